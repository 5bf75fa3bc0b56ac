/*
 * Shows a paged list of course messages with pull-to-refresh and load-more, and lets the user
 * clear all of them after confirming in a dialog. onCreate binds the views, wires the list and the
 * two refresh listeners, then loads page 1. A refresh resets the shared page counter to 1 and
 * replaces the list; a load-more advances the counter and appends. Whenever a load-more request
 * fails, the counter is moved back, so the next load-more asks for the same page again. Clearing
 * sends a delete request and, on success, reloads page 1.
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
import com.lorrovio.live.adapter.ClassMessageAdapter;
import com.lorrovio.live.api.Api;
import com.lorrovio.live.api.ApiService;
import com.lorrovio.live.base.BaseActivity;
import com.lorrovio.live.bean.MessageBean;
import com.lorrovio.live.bean.SetData;
import com.lorrovio.live.bean.VideoMessageBean;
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

public class ClassMessageActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.message_null)
    LinearLayout messageNull;
    @BindView(R.id.classmessagerecycler)
    RecyclerView classmessagerecycler;
    @BindView(R.id.head)
    ClassicsHeader head;
    @BindView(R.id.foot)
    ClassicsFooter foot;
    @BindView(R.id.refreshLayoutHome)
    SmartRefreshLayout refreshLayoutHome;
    /**
     * Built over messageBeanList itself, so changes made to that list in place are what the
     * adapter displays.
     */
    ClassMessageAdapter adapter;
    /**
     * 1-based page number sent to the server. The listeners change it before each request, and a
     * failed load-more undoes the increment.
     */
    int page = 1;
    /**
     * Backing list shared with the adapter. It is cleared or appended to in place and never
     * replaced.
     */
    List<VideoMessageBean.DataBean.ListBean> messageBeanList = new ArrayList<>();
    /**
     * Kept in a field so that getMsgDel can dismiss the dialog once the server confirms the
     * delete.
     */
    CustomDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_message);
        ButterKnife.bind(this);
        initView();
        // The first load counts as a refresh, so page 1 replaces the empty list.
        getVideoMsg(true);
    }

    private void initView() {
        titleName.setText("课程消息");
        titleRight.setText("清空");
        classmessagerecycler.setNestedScrollingEnabled(false);
        // A one-column grid lays the items out as a plain vertical list.
        GridLayoutManager manager = new GridLayoutManager(this,1);
        classmessagerecycler.setLayoutManager(manager);
        adapter = new ClassMessageAdapter(messageBeanList,this);
        classmessagerecycler.setAdapter(adapter);
        //刷新控件
        refreshLayoutHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before the request so that a pull-down always fetches the first page
                // again.
                page = 1;
                getVideoMsg(true);
            }
        });
        refreshLayoutHome.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Incremented before the request. For example, with pages 1 and 2 shown, this asks
                // for page 3; if that call fails, page drops back to 2.
                page++;
                getVideoMsg(false);
            }
        });
    }

    /**
     * Sends the page number as a string in a JSON body, together with the stored token. isRefresh
     * decides whether the result replaces the list or is appended to it, and whether a failure
     * must undo the page increment.
     */
    private void getVideoMsg(boolean isRefresh){
        SetData data = new SetData();
        data.setPage(page+"");
        Gson gson = new Gson();
        String param = gson.toJson(data);
        Api.getInstance().create(ApiService.class).getVideoMsg(RequestBody.create(MediaType.parse("text/html;charset=utf-8"),param),PreferencesUtil.getString("token")).enqueue(new Callback<VideoMessageBean>() {
            @Override
            public void onResponse(Call<VideoMessageBean> call, Response<VideoMessageBean> response) {
                // Retrofit gives a null body for unsuccessful HTTP responses. The load-more
                // increment is undone and both indicators are stopped, so the spinner does not
                // keep running.
                if (response.body() == null) {
                    if (!isRefresh) page--;
                    refreshLayoutHome.finishRefresh();
                    refreshLayoutHome.finishLoadmore();
                    return;
                }
                if (response.body().getCode() == 0){
                    if (isRefresh){
                        messageBeanList.clear();
                        messageBeanList.addAll(response.body().getData().getList());
                    }else {
                        // A load-more result is appended only while page is above 1, which it is
                        // after any increment from the starting value.
                        if (page>1){
                            //获取更多
                            messageBeanList.addAll(response.body().getData().getList());
                        }
                    }
                    // The empty-state view is toggled from the merged list, so a refresh that
                    // returns no items shows it.
                    if (messageBeanList.size()>0){
                        messageNull.setVisibility(View.GONE);
                    }else {
                        messageNull.setVisibility(View.VISIBLE);
                    }
                    adapter.setNewData(messageBeanList);
                    adapter.notifyDataSetChanged();
                }else {
                    // A non-zero code counts as failure: the increment is undone, and the code and
                    // message are passed to checkToken.
                    if (!isRefresh) page--;
                    checkToken(response.body().getCode(),response.body().getMsg());
                }
                // Both finish calls run on every path, so whichever indicator started this request
                // is stopped.
                refreshLayoutHome.finishRefresh();
                refreshLayoutHome.finishLoadmore();
            }

            @Override
            public void onFailure(Call<VideoMessageBean> call, Throwable t) {
                // On a network error the page is rolled back, the indicators are stopped and a
                // failure toast is shown.
                if (!isRefresh) page--;
                refreshLayoutHome.finishRefresh();
                refreshLayoutHome.finishLoadmore();
                ToastUtil.getInstance(ClassMessageActivity.this).showShortToast(getString(R.string.defeated));
            }
        });
    }

    /**
     * Sends type "4" with the token. On code 0 it closes the confirmation dialog and reloads from
     * page 1. A non-zero code goes to checkToken. A null body or a network failure leaves the
     * dialog open.
     */
    private void getMsgDel(){
        SetData data = new SetData();
        data.setType("4");
        Gson gson = new Gson();
        String param = gson.toJson(data);
        Api.getInstance().create(ApiService.class).getMsgDel(RequestBody.create(MediaType.parse("text/html;charset=utf-8"),param),PreferencesUtil.getString("token")).enqueue(new Callback<MessageBean>() {
            @Override
            public void onResponse(Call<MessageBean> call, Response<MessageBean> response) {
                if (response.body() == null){
                    return;
                }
                if (response.body().getCode() == 0){
                    dialog.dismiss();
                    page = 1;
                    getVideoMsg(true);
                }else {
                    checkToken(response.body().getCode(),response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<MessageBean> call, Throwable t) {

            }
        });
    }

    /**
     * The back arrow closes the screen. The right title ("清空") opens a confirmation dialog whose
     * confirm button starts the delete.
     */
    @OnClick({R.id.title_back, R.id.title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_right:
                dialog = new CustomDialog(this, "确定要清空所有消息吗？", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //清空消息
                        getMsgDel();
                    }
                },"取消");
                dialog.setCanotBackPress();
                // Taps outside the dialog do not close it, so it only goes away through its own
                // buttons or a successful delete.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                break;
        }
    }
}
