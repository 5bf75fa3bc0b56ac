/*
 * Shows a paged, pull-to-refresh list of live rooms from the teacher-list endpoint, and checks
 * whether a tapped room may be entered before opening it. getTeacherList posts the current page
 * number and then either replaces or extends videolist, which the adapter shows directly. The
 * refresh listener, the load-more listener and onResume each set page before calling it. Item taps
 * are throttled, then a second request chooses between opening the room, opening a code-entry
 * screen, showing a blocking dialog and showing a toast.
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
import com.lorrovio.live.adapter.ZhiboListActAdapter;
import com.lorrovio.live.api.Api;
import com.lorrovio.live.api.ApiService;
import com.lorrovio.live.base.BaseActivity;
import com.lorrovio.live.bean.CheckVideoBean;
import com.lorrovio.live.bean.SetData;
import com.lorrovio.live.bean.ZhiboListBean;
import com.lorrovio.live.dialog.BlackDialog;
import com.lorrovio.live.dialog.CodeActivity;
import com.lorrovio.live.utils.PreferencesUtil;
import com.lorrovio.live.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeacherActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.head)
    ClassicsHeader head;

    @BindView(R.id.list_null)
    LinearLayout listNull;
    @BindView(R.id.zhibolistact_recycler)
    RecyclerView zhibolistactRecycler;
    @BindView(R.id.foot)
    ClassicsFooter foot;
    @BindView(R.id.refreshLayoutHome)
    SmartRefreshLayout refreshLayoutHome;

    /**
     * Built over videolist itself, so changes to that list appear once notifyDataSetChanged runs.
     */
    private ZhiboListActAdapter listActAdapter;
    /**
     * Holds every row loaded so far across pages; it is cleared only when a refresh request
     * succeeds.
     */
    private List<ZhiboListBean.DataBean.ListBean> videolist = new ArrayList<ZhiboListBean.DataBean.ListBean>();

    /**
     * One-based page number sent to the server; load-more raises it before the request, and a
     * failed load-more lowers it again.
     */
    int page = 1;
    public static final int MIN_CLICK_DELAY_TIME = 900;//延迟点击时间
    /**
     * Time of the last accepted item tap in milliseconds; dropped taps leave it unchanged, so
     * steady tapping still lets one tap through every 900 ms.
     */
    private long lastClickTime = 0;//上次点击时间

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhibo_list);
        // Binding must come before initView, which uses the bound views.
        ButterKnife.bind(this);
        initView();
        getTeacherList(true);
    }

    /**
     * When isRefrash is true the response page replaces the list, and when false it is appended.
     * Every path, including an empty body or a failure, stops both the refresh and the load-more
     * animations.
     */
    private void getTeacherList(final boolean isRefrash) {
        SetData setData = new SetData();
        setData.setPage(page + "");
        Gson gson = new Gson();
        String s = gson.toJson(setData);
        // The page goes out as Gson's JSON of SetData, with the stored token passed as a separate
        // argument.
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), s);
        Api.getInstance().create(ApiService.class)
                .getTeacherList(requestBody, PreferencesUtil.getString("token"))
                .enqueue(new Callback<ZhiboListBean>() {
                    @Override
                    public void onResponse(Call<ZhiboListBean> call, Response<ZhiboListBean> response) {
                        if (response.body() == null) {
                            refreshLayoutHome.finishRefresh();
                            refreshLayoutHome.finishLoadmore();
                            return;
                        }
                        // Code 0 is success; any other code goes to checkToken with the server
                        // message, and videolist stays as it was.
                        if (response.body().getCode() == 0) {
                            if (isRefrash) {
                                videolist.clear();
                                videolist.addAll(response.body().getData().getList());
                            } else {
                                // Load-more always raises page first, so this holds for every
                                // load-more response.
                                if (page > 1) {
                                    videolist.addAll(response.body().getData().getList());
                                }
                            }
                            // An empty result shows the listNull placeholder instead of the list.
                            if (videolist.size() > 0) {
                                listNull.setVisibility(View.GONE);
                                zhibolistactRecycler.setVisibility(View.VISIBLE);
                            } else {
                                listNull.setVisibility(View.VISIBLE);
                                zhibolistactRecycler.setVisibility(View.GONE);
                            }
                        } else {
                            checkToken(response.body().getCode(), response.body().getMsg());
                        }
                        // Runs for success and error codes alike, so the adapter is pointed at
                        // videolist again either way.
                        listActAdapter.setNewData(videolist);
                        listActAdapter.notifyDataSetChanged();
                        refreshLayoutHome.finishRefresh();
                        refreshLayoutHome.finishLoadmore();
                    }

                    @Override
                    public void onFailure(Call<ZhiboListBean> call, Throwable t) {
                        // Undoes the increment made in onLoadmore so the same page is requested
                        // next time: page 2 becomes 3, the call fails, page goes back to 2, and
                        // the next load-more asks for 3 again. A failed refresh leaves page at 1.
                        if (!isRefrash && page > 1) {
                            page -= 1;
                        }
                        refreshLayoutHome.finishRefresh();
                        refreshLayoutHome.finishLoadmore();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to the screen reloads from the first page.
        page = 1;
        getTeacherList(true);
    }

    private void initView() {
        titleName.setText("教师培训");
        zhibolistactRecycler.setNestedScrollingEnabled(true);
        // A grid with one column lays the items out as a single vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        zhibolistactRecycler.setLayoutManager(layoutManager);
        listActAdapter = new ZhiboListActAdapter(videolist, this, false);
        zhibolistactRecycler.setAdapter(listActAdapter);
        listActAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                long currentTime = Calendar.getInstance().getTimeInMillis();
                // Example: the last accepted tap was at 10,000 ms and a new tap comes at 10,500
                // ms. The difference of 500 is not above 900, so the tap is dropped.
                if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                    lastClickTime = currentTime;
                    if (videolist != null && videolist.size() > 0) {
                        // Built before the check with the room id and count, so the branches below
                        // that open the room can start it unchanged.
                        final Intent intent = new Intent(TeacherActivity.this, ZhiboDetailActivity.class);
                        // Keeps the tapped row so the code-entry branch can read its id and count
                        // when the response arrives.
                        final ZhiboListBean.DataBean.ListBean item = videolist.get(position);
                        intent.putExtra("vid", videolist.get(position).getId() + "");
                        intent.putExtra("cishu", videolist.get(position).getCishu());
                        //检查此直播间是否能访问
                        SetData setData = new SetData();
                        Gson gson = new Gson();
                        setData.setVid(videolist.get(position).getId() + "");
                        setData.setCishu(videolist.get(position).getCishu() + "");
                        // The access check sends the room id, the count and the stored
                        // registration id.
                        setData.setRegistrationid(PreferencesUtil.getString("registrationId"));
                        String s = gson.toJson(setData);
                        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), s);
                        Api.getInstance().create(ApiService.class)
                                .getCheckVideo(requestBody, PreferencesUtil.getString("token"))
                                .enqueue(new Callback<CheckVideoBean>() {
                                    @Override
                                    public void onResponse(Call<CheckVideoBean> call, Response<CheckVideoBean> response) {
                                        // A missing body or a non-zero code opens nothing and
                                        // shows nothing; a network failure shows a toast.
                                        if (response.body() == null) {
                                            return;
                                        }
                                        if (response.body().getCode() == 0) {
                                            //直播间是否开启
                                            if (response.body().getData().getInfo().getType() == -1) {
                                                ToastUtil.getInstance(TeacherActivity.this).showShortToast("直播间已关闭");
                                                return;
                                            }
                                            // A value of -1 blocks this broadcast and 0 means not
                                            // kicked out. Any other value is a wait that is shown
                                            // in minutes.
                                            int kickouttime = response.body().getData().getInfo().getKickouttime();
                                            //一直为已被踢出
                                            if (kickouttime == -1) {
                                                ToastUtil.getInstance(TeacherActivity.this)
                                                        .showShortToast("您已被管理员踢出直播间，不可观看本次直播");
                                                return;
                                            } else if (kickouttime == 0) {
                                                int blacktype = response.body().getData().getInfo().getBlacktype();
                                                // blacktype 0 allows entry, subject to the
                                                // encryption check; 1 shows BlackDialog instead, and
                                                // any other value does nothing.
                                                switch (blacktype) {
                                                    case 0:
                                                        //加密类型
                                                        int encrypt = response.body().getData().getInfo().getEncrypt();
                                                        // encrypt 0 opens the room directly. With encrypt 1,
                                                        // encrypttype 1 also opens it directly, and any
                                                        // other type goes through CodeActivity with the same
                                                        // id and count. Any other encrypt value opens
                                                        // nothing.
                                                        switch (encrypt) {
                                                            case 0:
                                                                startActivity(intent);
                                                                break;
                                                            case 1:
                                                                int encrypttype = response.body().getData().getInfo().getEncrypttype();
                                                                if (encrypttype == 1) {
                                                                    startActivity(intent);
                                                                } else {
                                                                    // This local intent hides the outer one and targets
                                                                    // CodeActivity instead of the detail screen.
                                                                    Intent intent = new Intent(TeacherActivity.this, CodeActivity.class);
                                                                    intent.putExtra("vid", item.getId() + "");
                                                                    intent.putExtra("cishu", item.getCishu());
                                                                    startActivity(intent);
                                                                }
                                                                break;
                                                        }
                                                        break;
                                                    case 1:
                                                        BlackDialog dialog = new BlackDialog(TeacherActivity.this);
                                                        dialog.show();
                                                        break;
                                                }
                                            } else {
                                                // Rounds up to whole minutes: 130 gives 130 / 60 + 1
                                                // = 3, while 120 divides evenly and gives 2.
                                                if (response.body().getData().getInfo().getKickouttime() % 60 != 0) {
                                                    ToastUtil.getInstance(TeacherActivity.this)
                                                            .showShortToast("您已被管理员踢出直播间，" + (response.body().getData().getInfo().getKickouttime() / 60 + 1) + "分钟内不可进入该直播间");
                                                } else {
                                                    ToastUtil.getInstance(TeacherActivity.this)
                                                            .showShortToast("您已被管理员踢出直播间，" + (response.body().getData().getInfo().getKickouttime() / 60) + "分钟内不可进入该直播间");
                                                }
                                                return;
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<CheckVideoBean> call, Throwable t) {
                                        // Only a transport failure reaches this point; server
                                        // replies are all handled in onResponse.
                                        ToastUtil.getInstance(TeacherActivity.this).showShortToast(getString(R.string.defeated));
                                    }
                                });
                    }
                }
            }
        });

        //刷新
        refreshLayoutHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pulling down always restarts from page 1 and replaces the list.
                page = 1;
                getTeacherList(true);
            }
        });
        //加载
        refreshLayoutHome.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Raised before the request is sent; onFailure lowers it again if the request
                // fails.
                page += 1;
                getTeacherList(false);
            }
        });
    }

    /**
     * The generated binding routes clicks on the title back arrow here.
     */
    @OnClick(R.id.title_back)
    public void onViewClicked() {
        finish();
    }
}
