/*
 * Shows the signed-in user's invite count, a set of numbered reward rules and a paged list of
 * invitees, and opens a share dialog from the invite button. Both network calls send the saved
 * "token" preference with a JSON body built from SetData and report a non-zero code to checkToken.
 * getInvitrList fills the list and the rule texts, and pull-to-refresh and load-more both feed it
 * through the shared page counter. The invite button disables itself for one second and calls
 * getShareFrom, which stores the share settings in fields before showShare builds the dialog from
 * them.
 */
package com.lorrovio.live.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.lorrovio.live.adapter.InviteAdapter;
import com.lorrovio.live.api.Api;
import com.lorrovio.live.api.ApiService;
import com.lorrovio.live.base.BaseActivity;
import com.lorrovio.live.bean.InviteListBean;
import com.lorrovio.live.bean.SetData;
import com.lorrovio.live.bean.ShareFormBean;
import com.lorrovio.live.dialog.ShareDialog;
import com.lorrovio.live.utils.PreferencesUtil;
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

public class MyinviteActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.myinvite_count)
    TextView myinviteCount;
    @BindView(R.id.myinvite_invite)
    TextView myinviteInvite;
    @BindView(R.id.myinvite_recycler)
    RecyclerView myinviteRecycler;
    @BindView(R.id.head)
    ClassicsHeader head;
    @BindView(R.id.foot)
    ClassicsFooter foot;
    @BindView(R.id.refreshLayoutHome)
    SmartRefreshLayout refreshLayoutHome;
    @BindView(R.id.myinvite_text1)
    TextView myinviteText1;
    @BindView(R.id.myinvite_text2)
    TextView myinviteText2;
    @BindView(R.id.myinvite_text3)
    TextView myinviteText3;
    @BindView(R.id.myinvite_text4)
    TextView myinviteText4;
    @BindView(R.id.myinvite_null)
    LinearLayout myinviteNull;
    /**
     * One-based page number sent to the list request: reset to 1 on refresh, incremented before
     * each load-more, and decremented again when that load gets no body or fails.
     */
    int page = 1;
    /**
     * Passed unchanged to ShareDialog; nothing in this class assigns it.
     */
    String data = "";
    /**
     * The same list instance is handed to the adapter in initView and again via setNewData, so
     * clearing or appending here changes what the adapter shows.
     */
    private List<InviteListBean.DataBean.ListBean> listBeans = new ArrayList<>();
    InviteAdapter adapter;
    private ShareDialog shareDialog;
    /**
     * This field and those below it hold the share settings from the last successful getShareFrom
     * call; showShare reads them, so they must be set before it runs.
     */
    private String title;
    private String share;
    private String img;
    private String content;
    private int share_integral;
    private int invite_integral;
    private int share_num;
    private int invite_num;
    private String urlWx = "";
    private String urlQq = "";
    private int share_num_today;
    private int invite_num_today;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myinvite);
        ButterKnife.bind(this);
        initView();
        // The first load runs as a refresh with page still at 1.
        getInvitrList(true);
    }

    /**
     * With isRefresh true the response replaces the list; with false it is treated as the next
     * page for load-more, and page is rolled back if that load fails.
     */
    private void getInvitrList(boolean isRefresh) {
        SetData setData = new SetData();
        setData.setPage(page + "");
        String s = new Gson().toJson(setData);
        // The page goes into SetData as a string, so page 3 is sent as "3".
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), s);
        String token = PreferencesUtil.getString("token");
        Api.getInstance().create(ApiService.class).getInvitrList(requestBody, token).enqueue(new Callback<InviteListBean>() {
            @Override
            public void onResponse(Call<InviteListBean> call, Response<InviteListBean> response) {
                // With no body, both spinners are stopped before the method returns.
                if (response.body() == null) {
                    if (!isRefresh) {
                        page--;
                    }
                    refreshLayoutHome.finishLoadmore();
                    refreshLayoutHome.finishRefresh();
                    return;
                }
                // Code 0 is success; any other code goes to checkToken with the server message.
                if (response.body().getCode() == 0) {
                    InviteListBean.DataBean.InfoBean info = response.body().getData().getInfo();
                    myinviteCount.setText(response.body().getData().getCount() + "");
                    // Each count picks one wording: -2 hides that rule, -1 shows the reward with
                    // no daily cap, and any other value shows a cap of reward × count. With
                    // share_integral 10 and share_num 5 the share line states a cap of 50. The
                    // numbering of text2 to text4 shifts so the visible lines stay consecutive:
                    // with both counts at -2, text3 and text4 are numbered 1 and 2.
                    switch (info.getShare_num()) {
                        case -2:
                            myinviteText1.setVisibility(View.GONE);
                            switch (info.getInvite_num()) {
                                case -2:
                                    myinviteText2.setVisibility(View.GONE);
                                    myinviteText3.setText("1．同一用户只能被邀请一次");
                                    myinviteText4.setText("2．本活动最终解释权归本平台所有");
                                    break;
                                case -1:
                                    myinviteText2.setVisibility(View.VISIBLE);
                                    myinviteText2.setText("1．成功邀请一位新用户注册，获得" + info.getInvite_integral() + "积分");
                                    myinviteText3.setText("2．同一用户只能被邀请一次");
                                    myinviteText4.setText("3．本活动最终解释权归本平台所有");
                                    break;
                                default:
                                    myinviteText2.setVisibility(View.VISIBLE);
                                    myinviteText2.setText("1．成功邀请一位新用户注册，获得" + info.getInvite_integral() + "积分（每日邀请获得积分上限" + info.getInvite_integral() * info.getInvite_num() + "分）");
                                    myinviteText3.setText("2．同一用户只能被邀请一次");
                                    myinviteText4.setText("3．本活动最终解释权归本平台所有");
                                    break;
                            }
                            break;
                        case -1:
                            myinviteText1.setVisibility(View.VISIBLE);
                            myinviteText1.setText("1．分享立即获得" + info.getShare_integral() + "积分");
                            switch (info.getInvite_num()) {
                                case -2:
                                    myinviteText2.setVisibility(View.GONE);
                                    myinviteText3.setText("2．同一用户只能被邀请一次");
                                    myinviteText4.setText("3．本活动最终解释权归本平台所有");
                                    break;
                                case -1:
                                    myinviteText2.setVisibility(View.VISIBLE);
                                    myinviteText2.setText("2．成功邀请一位新用户注册，获得" + info.getInvite_integral() + "积分");
                                    myinviteText3.setText("3．同一用户只能被邀请一次");
                                    myinviteText4.setText("4．本活动最终解释权归本平台所有");
                                    break;
                                default:
                                    myinviteText2.setVisibility(View.VISIBLE);
                                    myinviteText2.setText("2．成功邀请一位新用户注册，获得" + info.getInvite_integral() + "积分（每日邀请获得积分上限" + info.getInvite_integral() * info.getInvite_num() + "分）");
                                    myinviteText3.setText("3．同一用户只能被邀请一次");
                                    myinviteText4.setText("4．本活动最终解释权归本平台所有");
                                    break;
                            }
                            break;
                        default:
                            myinviteText1.setVisibility(View.VISIBLE);
                            myinviteText1.setText("1．分享立即获得" + info.getShare_integral() + "积分（每日分享获得积分上限" + info.getShare_integral() * info.getShare_num() + "分）");
                            switch (info.getInvite_num()) {
                                case -2:
                                    myinviteText2.setVisibility(View.GONE);
                                    myinviteText3.setText("2．同一用户只能被邀请一次");
                                    myinviteText4.setText("3．本活动最终解释权归本平台所有");
                                    break;
                                case -1:
                                    myinviteText2.setVisibility(View.VISIBLE);
                                    myinviteText2.setText("2．成功邀请一位新用户注册，获得" + info.getInvite_integral() + "积分");
                                    myinviteText3.setText("3．同一用户只能被邀请一次");
                                    myinviteText4.setText("4．本活动最终解释权归本平台所有");
                                    break;
                                default:
                                    myinviteText2.setVisibility(View.VISIBLE);
                                    myinviteText2.setText("2．成功邀请一位新用户注册，获得" + info.getInvite_integral() + "积分（每日邀请获得积分上限" + info.getInvite_integral() * info.getInvite_num() + "分）");
                                    myinviteText3.setText("3．同一用户只能被邀请一次");
                                    myinviteText4.setText("4．本活动最终解释权归本平台所有");
                                    break;
                            }
                    }
                    // Refresh replaces the whole list, while load-more appends the new page to
                    // what is already shown.
                    if (isRefresh) {
                        listBeans.clear();
                        listBeans.addAll(response.body().getData().getList());
                    } else {
                        if (page > 1) {
                            listBeans.addAll(response.body().getData().getList());
                        }
                    }
                    // Both calls run after either branch, so the adapter redraws the full list.
                    adapter.setNewData(listBeans);
                    adapter.notifyDataSetChanged();
                    // An empty list shows the myinviteNull view in place of the RecyclerView, and
                    // that includes a refresh that returns no items.
                    if (listBeans.size() > 0) {
                        myinviteNull.setVisibility(View.GONE);
                        myinviteRecycler.setVisibility(View.VISIBLE);
                    } else {
                        myinviteNull.setVisibility(View.VISIBLE);
                        myinviteRecycler.setVisibility(View.GONE);
                    }
                } else {
                    checkToken(response.body().getCode(), response.body().getMsg());
                }
                // Both spinners are stopped on every response with a body, including error codes,
                // so neither indicator keeps spinning.
                refreshLayoutHome.finishLoadmore();
                refreshLayoutHome.finishRefresh();
            }

            @Override
            public void onFailure(Call<InviteListBean> call, Throwable t) {
                // Only load-more rolls back the page; a refresh keeps page at 1.
                if (!isRefresh) {
                    page--;
                }
                refreshLayoutHome.finishLoadmore();
                refreshLayoutHome.finishRefresh();
            }
        });
    }

    /**
     * Fetches the share settings with an empty SetData body, copies them into fields and then
     * opens the dialog. A null body or a network failure does nothing, so no dialog appears and
     * the invite button is re-enabled only by the one-second handler.
     */
    private void getShareFrom() {
        SetData setData = new SetData();
        String s = new Gson().toJson(setData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), s);
        String token = PreferencesUtil.getString("token");
        Api.getInstance().create(ApiService.class).getShareForm(requestBody, token).enqueue(new Callback<ShareFormBean>() {
            @Override
            public void onResponse(Call<ShareFormBean> call, Response<ShareFormBean> response) {
                if (response.body() == null){
                    return;
                }
                if (response.body().getCode() == 0) {
                    ShareFormBean.DataBean.ListBean list = response.body().getData().getList();
                    title = list.getSharetitle();
                    urlWx = list.getUrlwx();
                    urlQq = list.getUrlqq();
                    share = list.getShare();
                    img = list.getShareimg();
                    content = list.getSharecontent();
                    share_integral = list.getShare_integral();
                    invite_integral = list.getInvite_integral();
                    share_num = list.getShare_num();
                    invite_num = list.getInvite_num();
                    share_num_today = list.getShare_num_today();
                    invite_num_today = list.getInvite_num_today();
                    // Called only after every field above has been assigned, because showShare
                    // passes them all to the dialog.
                    showShare();
                } else {
                    checkToken(response.body().getCode(), response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<ShareFormBean> call, Throwable t) {

            }
        });
    }

    private void showShare() {
        // The response can arrive after the activity has been closed, so the dialog is not created
        // in that case.
        if (isDestroy(this)) {
            return;
        }
        // Builds the dialog from the stored share settings together with fixed arguments "2",
        // "-100", 0 and false, whose meaning is set inside ShareDialog.
        shareDialog = new ShareDialog(this, "2", title, share,img,content, share_integral, invite_integral, share_num, invite_num, share_num_today, invite_num_today, "-100",
                data, urlWx, urlQq,0,false);
        Window window = shareDialog.getWindow();
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Stretches the dialog to the full width of the default display.
        lp.width = d.getWidth();
        window.setAttributes(lp);
        lp.y = -getNavigationBarHeight(MyinviteActivity.this);
        // Anchors the dialog to the bottom of the screen, with lp.y offset by the navigation bar
        // height.
        window.setGravity(Gravity.BOTTOM);

        // The dialog's own dismiss callback just closes it; a new dialog is created on each
        // successful fetch.
        shareDialog.setListener(new ShareDialog.dismiss() {
            @Override
            public void dismiss() {
                shareDialog.dismiss();
            }
        });
        shareDialog.show();
    }

    /**
     * Must run before the first getInvitrList, because the response handler uses adapter and the
     * listeners set here.
     */
    private void initView() {
        titleName.setText("我的邀请");
        myinviteRecycler.setNestedScrollingEnabled(true);
        // A span count of 1 lays the items out as a single-column list.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        myinviteRecycler.setLayoutManager(layoutManager);
        adapter = new InviteAdapter(listBeans, this);
        myinviteRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        //刷新监听
        refreshLayoutHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always restarts at the first page, whatever load-more had reached.
                page = 1;
                getInvitrList(true);
            }
        });
        refreshLayoutHome.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is incremented before the request and is rolled back if the request
                // fails or returns no body.
                page++;
                getInvitrList(false);
            }
        });
    }

    //延迟
    private Handler mHandler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any message re-enables the invite button; its what value is ignored.
            myinviteInvite.setEnabled(true);
        }
    };

    /**
     * Bound by the view binding, which attaches debounced listeners to both ids.
     */
    @OnClick({R.id.title_back, R.id.myinvite_invite})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                // Closes the screen with no result.
                finish();
                break;
            case R.id.myinvite_invite:
                //防止连点
                myinviteInvite.setEnabled(false);
                // The button re-enables after 1000 ms whether or not the share request has
                // finished.
                mHandler1.sendEmptyMessageDelayed(0, 1 * 1000);
                getShareFrom();
                break;
        }
    }
}
