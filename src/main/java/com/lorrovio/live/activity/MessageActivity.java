/*
 * Shows a paged list of system messages with pull-to-refresh and load-more, and lets the user
 * clear them all after confirming in a dialog. getMsgList posts the current page number as JSON
 * with the stored token. A refresh replaces the shared messageBeanList, a load-more appends to it,
 * and the adapter displays that same list. The page field is shared by both listeners and every
 * callback: load-more raises it before the request, and a failed or rejected load-more lowers it
 * back. Confirming the dialog calls getMsgDel, which on success closes the dialog and reloads in
 * refresh mode.
 */
package com.lorrovio.live.activity;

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

import com.google.gson.Gson;
import com.lorrovio.live.R;
import com.lorrovio.live.adapter.MessageAdapter;
import com.lorrovio.live.api.Api;
import com.lorrovio.live.api.ApiService;
import com.lorrovio.live.base.BaseActivity;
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

public class MessageActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.message_recycler)
    RecyclerView messageRecycler;
    @BindView(R.id.head)
    ClassicsHeader head;
    @BindView(R.id.foot)
    ClassicsFooter foot;
    @BindView(R.id.refreshLayoutHome)
    SmartRefreshLayout refreshLayoutHome;
    @BindView(R.id.message_null)
    LinearLayout messageNull;
    /**
     * This is the same list object handed to the adapter in initView, so changing it here and
     * notifying the adapter updates the screen.
     */
    List<MessageBean.DataBean.ListBean> messageBeanList = new ArrayList<>();
    MessageAdapter adapter;
    /**
     * Created each time the clear text is tapped; getMsgDel dismisses it, and it exists by then
     * because only its confirm button starts the delete.
     */
    CustomDialog dialog;

    /**
     * One-based page number sent to the server; refresh resets it to 1 and load-more increments it
     * before requesting.
     */
    int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        // initView runs first so the adapter and refresh layout exist before the first load's
        // callback uses them.
        initView();
        getMsgList(true);
    }

    private void initView() {
        titleName.setText("系统消息");
        titleRight.setText("清空");

        messageRecycler.setNestedScrollingEnabled(false);
        // A one-column grid lays the items out as a plain vertical list.
        GridLayoutManager manager = new GridLayoutManager(this, 1);
        messageRecycler.setLayoutManager(manager);
        adapter = new MessageAdapter(messageBeanList,this);
        messageRecycler.setAdapter(adapter);

        refreshLayoutHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reset before requesting so a refresh always fetches the first page.
                page = 1;
                getMsgList(true);
            }
        });
        refreshLayoutHome.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The callbacks undo this increment if the page fails to load, so a retry asks for
                // the same page; for example, with page 2 loaded, load-more sets 3 and a failure
                // returns it to 2.
                page++;
                getMsgList(false);
            }
        });
    }

    /**
     * isTrfresh true replaces the list with the response and false appends to it; each response
     * path finishes both the refresh and the load-more indicator, since the callback does not
     * track which gesture started the request.
     */
    private void getMsgList(boolean isTrfresh) {
        SetData data = new SetData();
        data.setPage(page + "");

        String s = new Gson().toJson(data);
        Api.getInstance().create(ApiService.class).getSystemMsg(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), s), PreferencesUtil.getString("token")).enqueue(new Callback<MessageBean>() {
            @Override
            public void onResponse(Call<MessageBean> call, Response<MessageBean> response) {
                // Retrofit leaves the body null for unsuccessful HTTP responses; a load-more's
                // increment is undone so the same page is requested again.
                if (response.body() == null) {
                    if (!isTrfresh) page--;
                    refreshLayoutHome.finishRefresh();
                    refreshLayoutHome.finishLoadmore();
                    return;
                }
                if (response.body().getCode() == 0) {
                    if (isTrfresh) {
                        messageBeanList.clear();
                        messageBeanList.addAll(response.body().getData().getList());
                    } else {
                        // Only later pages are appended; a load-more always arrives with page at
                        // least 2 because it incremented from 1 or more.
                        if (page > 1) {
                            messageBeanList.addAll(response.body().getData().getList());
                        }
                    }
                    // The empty-state view depends on the whole accumulated list, not only on the
                    // page just received.
                    if (messageBeanList.size() > 0) {
                        messageNull.setVisibility(View.GONE);
                    } else {
                        messageNull.setVisibility(View.VISIBLE);
                    }
                    adapter.setNewData(messageBeanList);
                    adapter.notifyDataSetChanged();
                } else {
                    // The server rejected the request: a load-more's increment is undone, then the
                    // code and message go to checkToken.
                    if (!isTrfresh) page--;
                    checkToken(response.body().getCode(), response.body().getMsg());
                }
                refreshLayoutHome.finishRefresh();
                refreshLayoutHome.finishLoadmore();
            }

            @Override
            public void onFailure(Call<MessageBean> call, Throwable t) {
                refreshLayoutHome.finishRefresh();
                refreshLayoutHome.finishLoadmore();
                if (!isTrfresh) page--;
                // A failed request shows the empty-state view only when no messages are listed.
                messageNull.setVisibility(messageBeanList.size() > 0 ? View.GONE : View.VISIBLE);
                ToastUtil.getInstance(MessageActivity.this).showShortToast(getString(R.string.defeated));
            }
        });
    }

    /**
     * Sends type "2" as JSON with the stored token to delete messages; a response with no body is
     * ignored.
     */
    private void getMsgDel() {
        SetData data = new SetData();
        data.setType("2");

        String s = new Gson().toJson(data);
        Api.getInstance().create(ApiService.class).getMsgDel(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), s), PreferencesUtil.getString("token")).enqueue(new Callback<MessageBean>() {
            @Override
            public void onResponse(Call<MessageBean> call, Response<MessageBean> response) {
                if (response.body() == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    dialog.dismiss();
                    // The list is reloaded in refresh mode, replacing it with whatever the server
                    // now returns and updating the empty-state view.
                    getMsgList(true);
                } else {
                    checkToken(response.body().getCode(), response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<MessageBean> call, Throwable t) {
                ToastUtil.getInstance(MessageActivity.this).showShortToast(getString(R.string.defeated));
            }
        });

    }

    /**
     * Back closes the activity; the right-hand title text opens the clear-all confirmation.
     */
    @OnClick({R.id.title_back, R.id.title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_right:
                dialog = new CustomDialog(MessageActivity.this, "确定要清空所有消息吗？",
                        "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getMsgDel();
                    }
                }, "取消");
                dialog.setCanotBackPress();
                // Touching outside the dialog does not close it.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                break;
        }
    }
}
