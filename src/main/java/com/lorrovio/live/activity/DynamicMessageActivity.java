/*
 * Shows the user's course messages in a paged list that supports pull to refresh and loads more at
 * the bottom. getDynamicMsg posts the current page number as JSON with the stored token. It either
 * replaces the shared list (refresh) or appends to it (load more), then finishes both refresh
 * indicators. Tapping a row opens DianboDetailActivity for that message, and the right title
 * button asks for confirmation before getMsgDel clears messages on the server and reloads the
 * first page. The page field is shared state: refresh and a successful clear set it to 1,
 * load-more raises it and a failed load-more lowers it again.
 */
package com.lorrovio.live.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lorrovio.live.R;
import com.lorrovio.live.adapter.DynamicMessageAdapter;
import com.lorrovio.live.api.Api;
import com.lorrovio.live.api.ApiService;
import com.lorrovio.live.base.BaseActivity;
import com.lorrovio.live.bean.DynamicMessageBean;
import com.lorrovio.live.bean.MessageBean;
import com.lorrovio.live.bean.SetData;
import com.lorrovio.live.dialog.CustomDialog;
import com.lorrovio.live.utils.PreferencesUtil;
import com.lorrovio.live.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DynamicMessageActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.head)
    ClassicsHeader head;
    @BindView(R.id.message_null)
    LinearLayout messageNull;
    @BindView(R.id.classmessagerecycler)
    RecyclerView classmessagerecycler;
    @BindView(R.id.foot)
    ClassicsFooter foot;
    @BindView(R.id.refreshLayoutHome)
    SmartRefreshLayout refreshLayoutHome;
    /**
     * Backing list for the adapter, refilled in place by getDynamicMsg.
     */
    private List<DynamicMessageBean.DataBean.ListBean> messageBeanList = new ArrayList<>();
    /**
     * Next page to request, starting at 1.
     */
    int page = 1;
    DynamicMessageAdapter adapter;
    /**
     * Confirmation dialog from the last clear tap; getMsgDel dismisses it once the server reports
     * success.
     */
    CustomDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_message);
        ButterKnife.bind(this);
        initView();
        // Initial load, with page still at 1.
        getDynamicMsg(true);
    }

    private void initView() {
        titleName.setText("课程消息");
        titleRight.setText("清空");
        classmessagerecycler.setNestedScrollingEnabled(false);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        classmessagerecycler.setLayoutManager(gridLayoutManager);
        adapter = new DynamicMessageAdapter(messageBeanList, this);
        classmessagerecycler.setAdapter(adapter);
        refreshLayoutHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh always restarts from the first page.
                page = 1;
                getDynamicMsg(true);
            }
        });

        refreshLayoutHome.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // page advances before the request is sent and is stepped back when the
                // request fails.
                page++;
                getDynamicMsg(false);
            }
        });
        // Row taps open the detail screen with type 1 and the message's ids; vid is concatenated
        // into a String, while hid and qid are passed as their getters return them.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(DynamicMessageActivity.this, DianboDetailActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("vid", "" + messageBeanList.get(position).getVid());
                intent.putExtra("hid", messageBeanList.get(position).getHid());
                intent.putExtra("qid", messageBeanList.get(position).getQid());
                startActivity(intent);
            }
        });
    }

    /**
     * isRefresh chooses between replacing and appending; the request carries only page, serialized
     * from SetData by Gson and sent with the token from preferences.
     */
    private void getDynamicMsg(boolean isRefresh) {
        SetData setData = new SetData();
        setData.setPage(page + "");
        Gson gson = new Gson();
        String json = gson.toJson(setData);
        // The JSON body is labelled text/html with UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), json);
        String token = PreferencesUtil.getString("token");
        Api.getInstance().create(ApiService.class).getDynamicMsg(body, token).enqueue(new Callback<DynamicMessageBean>() {
            @Override
            public void onResponse(Call<DynamicMessageBean> call, Response<DynamicMessageBean> response) {
                // A null body finishes the refresh and load-more indicators and returns here.
                if (response.body() == null) {
                    refreshLayoutHome.finishRefresh();
                    refreshLayoutHome.finishLoadmore();
                    return;
                }
                // Code 0 is success; any other code goes to checkToken with the server message and
                // leaves the list unchanged.
                if (response.body().getCode() == 0) {
                    // Example: a load-more after page 1 sets page to 2, so a successful response
                    // appends that page's items; a non-refresh call with page still at 1 adds
                    // nothing.
                    if (isRefresh) {
                        messageBeanList.clear();
                        messageBeanList.addAll(response.body().getData().getList());
                    } else if (page > 1) {
                        messageBeanList.addAll(response.body().getData().getList());
                    }
                    // An empty result shows the empty-message view; a failed request leaves that
                    // view as it was.
                    if (messageBeanList.size() > 0) {
                        messageNull.setVisibility(View.GONE);
                    } else {
                        messageNull.setVisibility(View.VISIBLE);
                    }
                    adapter.setNewData(messageBeanList);
                    adapter.notifyDataSetChanged();
                } else {
                    checkToken(response.body().getCode(), response.body().getMsg());
                }
                // Both indicators are finished because this callback doesn't track which gesture
                // started the request.
                refreshLayoutHome.finishRefresh();
                refreshLayoutHome.finishLoadmore();
            }

            @Override
            public void onFailure(Call<DynamicMessageBean> call, Throwable t) {
                // Only a load-more rolls back. For example, a failed request for page 3 returns
                // page to 2, so the next load-more asks for 3 again.
                if (!isRefresh && page > 1) {
                    page--;
                }
                refreshLayoutHome.finishRefresh();
                refreshLayoutHome.finishLoadmore();
                ToastUtil.getInstance(DynamicMessageActivity.this).showShortToast(getString(R.string.defeated));
            }
        });
    }

    /**
     * Sends type "5" with the token. On success it dismisses the dialog and reloads, on a non-zero
     * code it defers to checkToken, and a null body or network failure does nothing here.
     */
    private void getMsgDel() {
        SetData setData = new SetData();
        setData.setType("5");
        Gson gson = new Gson();
        String json = gson.toJson(setData);
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), json);
        String token = PreferencesUtil.getString("token");
        Api.getInstance().create(ApiService.class).getMsgDel(body, token).enqueue(new Callback<MessageBean>() {
            @Override
            public void onResponse(Call<MessageBean> call, Response<MessageBean> response) {
                if (response.body() == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    // dialog is non-null here because getMsgDel is only called from that dialog's
                    // confirm button.
                    dialog.dismiss();
                    // page is reset here, so the reload asks for the first page.
                    page = 1;
                    getDynamicMsg(true);
                } else {
                    checkToken(response.body().getCode(), response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<MessageBean> call, Throwable t) {

            }
        });
    }

    @OnClick({R.id.title_back, R.id.title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_right:
                // Each tap builds a new dialog whose confirm button calls getMsgDel; touches
                // outside the dialog don't cancel it.
                dialog = new CustomDialog(DynamicMessageActivity.this, "确定要清空所有消息吗？", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getMsgDel();
                    }
                }, "取消");
                dialog.setCanotBackPress();
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                break;
        }
    }


}
