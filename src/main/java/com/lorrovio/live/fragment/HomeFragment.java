/*
 * The home screen of the app: it checks for an app update, loads the user's profile to pick a
 * grade, and then fills a top banner and two lists from the server. initView registers for
 * EventBus, works out whether the stored cancel day is earlier than today, and calls checkUp. The
 * version response either opens UpdateActivity or goes straight on to getGrzlData. getGrzlData
 * chooses a grade id and calls getListData, which fills the shared lists that the adapters show.
 * onResume rebuilds the adapters and listeners through init, and it reloads only after
 * isUpdateShow is set. Taps on either list share one debounce timestamp and go through a
 * check-video request before a detail screen opens.
 */
package com.lorrovio.live.fragment;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lorrovio.live.R;
import com.lorrovio.live.activity.AllMessageActivity;
import com.lorrovio.live.activity.BannerUrlActivitiy;
import com.lorrovio.live.activity.BannerVideoActivity;
import com.lorrovio.live.activity.DialogActivity;
import com.lorrovio.live.activity.DianboDetailActivity;
import com.lorrovio.live.activity.DianboListActivity;
import com.lorrovio.live.activity.ExchangeActivity;
import com.lorrovio.live.activity.LoginActivity;
import com.lorrovio.live.activity.MianfeiActivity;
import com.lorrovio.live.activity.SearchActivity;
import com.lorrovio.live.activity.TeacherActivity;
import com.lorrovio.live.activity.ZhiboDetailActivity;
import com.lorrovio.live.activity.ZhiboListActivity;
import com.lorrovio.live.activity.ZuixinActivity;
import com.lorrovio.live.adapter.DianboListAdapter;
import com.lorrovio.live.adapter.MyImageBannerAdapter;
import com.lorrovio.live.adapter.MyImageBannerHolder;
import com.lorrovio.live.adapter.ZhiboListAdapter;
import com.lorrovio.live.api.Api;
import com.lorrovio.live.api.ApiService;
import com.lorrovio.live.base.BaseFragment;
import com.lorrovio.live.bean.CheckVideoBean;
import com.lorrovio.live.bean.GrzlDataBean;
import com.lorrovio.live.bean.ListDataBean;
import com.lorrovio.live.bean.SetData;
import com.lorrovio.live.bean.VersionBean;
import com.lorrovio.live.dialog.BlackDialog;
import com.lorrovio.live.dialog.CodeActivity;
import com.lorrovio.live.dialog.InforShowActivity;
import com.lorrovio.live.dialog.UpdateActivity;
import com.lorrovio.live.utils.PreferencesUtil;
import com.lorrovio.live.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.util.BannerUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.mybanner)
    Banner myBanner;
    @BindView(R.id.indicator)
    RectangleIndicator indicator;
    @BindView(R.id.message)
    ImageView message;
    @BindView(R.id.gradetext)
    TextView gradetext;
    @BindView(R.id.gradell)
    LinearLayout gradell;
    @BindView(R.id.zuixin_ll)
    LinearLayout zuixinLl;
    @BindView(R.id.search_tv)
    TextView searchTt;
    @BindView(R.id.search_img)
    ImageView searchImg;
    @BindView(R.id.head)
    ClassicsHeader head;
    @BindView(R.id.refreshLayoutHome)
    SmartRefreshLayout refreshLayoutHome;
    @BindView(R.id.zhibo_all)
    LinearLayout zhiboAll;
    @BindView(R.id.zhibo_ll)
    LinearLayout zhiboLl;
    @BindView(R.id.zhibo_recycler)
    RecyclerView zhiboRecycler;
    @BindView(R.id.mianfei_ll)
    LinearLayout mianfeiLl;
    @BindView(R.id.teacher_ll)
    LinearLayout teacherLl;
    @BindView(R.id.dianbo_ll)
    LinearLayout dianboLl;
    @BindView(R.id.dianborecycler)
    RecyclerView dianborecycler;
    @BindView(R.id.dianbo_zhanwei)
    LinearLayout dianboZhanwei;
    private String versionContent;

    /**
     * The banner list is filled only while it is empty, so banners are set up once per fragment
     * instance even though getListData runs on every refresh.
     */
    private List<ListDataBean.DataBean.BannerBean> bannerList = new ArrayList<>();
    /**
     * getListData clears and refills this list and the next one in place. The adapters and click
     * handlers keep using the same list objects, so positions in the click callbacks index the
     * current data.
     */
    private List<ListDataBean.DataBean.ZhiboBean> zhiboList = new ArrayList<>();
    private List<ListDataBean.DataBean.DianboBean> dianboList = new ArrayList<>();
    private ZhiboListAdapter zhiboListAdapter;
    private DianboListAdapter dianboListAdapter;
    /**
     * true only when no "gid" preference is stored and the "isfirst" preference is true or
     * missing. getGrzlData uses it to decide whether to open the grade picker when the server
     * grade is 0.
     */
    private boolean isFirst = true;
    /**
     * 0 means no grade has been chosen. getListData is still called with 0 in that case, and the
     * same 0 is sent as the grade.
     */
    private int selectGid = 0;//选中的年级id
    private String selectGradeName;//选中的年级名称


    /**
     * Stays -1 until a profile response arrives. Only the value 2 suppresses InforShowActivity, so
     * the default -1 allows it.
     */
    int personaltype = -1;

    /**
     * Shared by the banner, the grid and the header click handlers; each one overwrites it before
     * use.
     */
    private Intent intent;

    /**
     * Set from the banner count in getListData and only logged.
     */
    int bannerSize = 1;

    /**
     * Re-read from the "isChoose" preference on every resume. When it is false and the server
     * reports a non-zero grade, the server grade wins over selectGid.
     */
    private boolean isChoose = false;//是否手动选择过年级

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_home;
    }

    /**
     * One timestamp serves both list click listeners. A tap on either list within the delay of the
     * last accepted tap on either list is ignored.
     */
    private long lastClickTime = 0;
    /**
     * Defaults to true, and it keeps its value when date parsing throws ParseException. So a
     * failed parse still allows the once-a-day update prompt.
     */
    private boolean isNewDay = true;


    /**
     * Accepted only when the gap is strictly greater. Taps at 1000 ms and 1800 ms give a gap of
     * 800, so the second is ignored. A tap at 1901 ms gives 901 and is accepted.
     */
    public static final int MIN_CLICK_DELAY_TIME = 900;// 两次点击的最小间隔(ms)


    @Override
    public void initView(View view) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // A stored false here makes checkUp skip type 2 updates.
        canShow = PreferencesUtil.getBoolean("update_show", true);
        oldTime = PreferencesUtil.getString("update_cancle");
        Date date = new Date();
        // Both strings are parsed with the same day-only pattern, so before() compares whole days.
        // A stored day one day earlier than today gives true, and the same day gives false.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        nowTime = sdf.format(date);
        try {
            Date dt1 = sdf.parse(oldTime);
            Date dt2 = sdf.parse(nowTime);
            if (dt1 != null && dt2 != null && dt1.before(dt2)) {
                isNewDay = true;
            } else {
                isNewDay = false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // checkUp starts the chain that loads the home data. Its callback calls getGrzlData on
        // every path except the ones that open UpdateActivity.
        checkUp();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private String nowTime;
    private String oldTime;

    /**
     * Receives every String posted on the default bus, on the main thread. Only "noupdate" has an
     * effect: it lets the next onResume call getGrzlData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(String result) {
        if ("noupdate".equals(result)) {
            isUpdateShow = true;
        }
    }

    private String version;
    private String versionName;
    private boolean canShow = true;
    @Override
    public void onResume() {
        init();
        // Before checkUp's response this flag is false, so the first resume does not load profile
        // data twice. After any non-prompting version result it stays true, and every later resume
        // reloads.
        if (isUpdateShow) {
            getGrzlData();
        }
        super.onResume();
    }

    private boolean isUpdateShow = false;

    /**
     * Must run after the views are bound, because it touches both RecyclerViews and the refresh
     * layout directly.
     */
    private void init() {
        if (zhiboListAdapter == null) {
            zhiboListAdapter = new ZhiboListAdapter(zhiboList,context);
        }


        if (dianboListAdapter == null) {
            dianboListAdapter = new DianboListAdapter(dianboList,context);
        }

        // A non-zero stored "gid" always turns off the first-run grade prompt. Otherwise the
        // "isfirst" preference decides, and it defaults to true.
        if (PreferencesUtil.getInt("gid") == 0) {
            isFirst = PreferencesUtil.getBoolean("isfirst", true);
        } else {
            isFirst = false;
        }


        isChoose = PreferencesUtil.getBoolean("isChoose", false);
        selectGid = PreferencesUtil.getInt("selectGid");
        selectGradeName = PreferencesUtil.getString("selectgrademame");

        // Nested scrolling is turned off so that the outer layout scrolls. A grid with span 1 lays
        // the items out as a single column.
        zhiboRecycler.setNestedScrollingEnabled(false);
        GridLayoutManager manager = new GridLayoutManager(context, 1);
        zhiboRecycler.setLayoutManager(manager);
        zhiboRecycler.setAdapter(zhiboListAdapter);
        zhiboListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                long currentTime = Calendar.getInstance().getTimeInMillis();
                // Uses wall-clock time from Calendar, so the check depends on the system clock and
                // not on uptime.
                if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                    lastClickTime = currentTime;

                    // 进行点击事件后的逻辑操作



                    if (zhiboList != null && zhiboList.size() > 0) {
                        intent = new Intent(context, ZhiboDetailActivity.class);
                        // Start-up happens in the response callback through a local copy of this
                        // intent, so later taps that reuse the field do not change it.
                        intent.putExtra("vid", zhiboList.get(position).getId() + "");
                        intent.putExtra("cishu", zhiboList.get(position).getCishu());
                        final Intent detailIntent = intent;
                        // A signed-out user is sent to LoginActivity and no request is made. A
                        // signed-in user has access checked on the server before anything opens.
                        if (islogin) {
                            // The body is the JSON of SetData with vid, cishu and the registration
                            // id stored in preferences. It is sent with a text/html UTF-8 media
                            // type, and the token goes as a separate argument.
                            SetData setData = new SetData();
                            Gson gson = new Gson();
                            setData.setVid(zhiboList.get(position).getId() + "");
                            setData.setCishu(zhiboList.get(position).getCishu() + "");
                            setData.setRegistrationid(PreferencesUtil.getString("registrationId"));
                            String json = gson.toJson(setData);

                            Api
                                    .getInstance()
                                    .create(ApiService.class)
                                    .getCheckVideo(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), json), PreferencesUtil.getString("token"))
                                    .enqueue(new Callback<CheckVideoBean>() {
                                        @Override
                                        public void onResponse(Call<CheckVideoBean> call, Response<CheckVideoBean> response) {
                                            // Retrofit gives a null body for non-success HTTP
                                            // responses. That case, and any non-zero code below,
                                            // ends the tap with no feedback.
                                            if (response.body() == null) {
                                                return;
                                            }
                                            if (response.body().getCode() == 0) {
                                                // A type of -1 stops here before any kick or block
                                                // check.
                                                if (response.body().getData().getInfo().getType() == -1) {
                                                    return;
                                                }
                                                // -1 means a permanent kick and shows a toast. 0
                                                // means not kicked and moves on to the block and
                                                // encryption checks. Any other value is shown as
                                                // whole minutes, rounded up.
                                                if (response.body().getData().getInfo().getKickouttime() == -1) {
                                                    ToastUtil.getInstance(context).showShortToast("您已被管理员踢出直播间，不可观看本次直播");
                                                } else if (response.body().getData().getInfo().getKickouttime() == 0) {
                                                    // Blacktype 0 goes on to the encryption check, 1
                                                    // shows BlackDialog, and any other value does
                                                    // nothing.
                                                    if (response.body().getData().getInfo().getBlacktype() == 0) {
                                                        // Encrypt 0, or encrypt 1 with encrypttype 1, opens
                                                        // the detail screen directly. Encrypt 1 with any
                                                        // other encrypttype opens CodeActivity with the same
                                                        // vid and cishu. Any other encrypt value opens
                                                        // nothing.
                                                        if (response.body().getData().getInfo().getEncrypt() == 0) {
                                                            startActivity(detailIntent);
                                                        } else if (response.body().getData().getInfo().getEncrypt() == 1) {
                                                            if (response.body().getData().getInfo().getEncrypttype() == 1) {
                                                                startActivity(detailIntent);
                                                            } else {
                                                                Intent intent = new Intent(context, CodeActivity.class);
                                                                intent.putExtra("vid", zhiboList.get(position).getId() + "");
                                                                intent.putExtra("cishu", zhiboList.get(position).getCishu());
                                                                startActivity(intent);
                                                            }
                                                        }
                                                    } else if (response.body().getData().getInfo().getBlacktype() == 1) {
                                                        BlackDialog dialog = new BlackDialog(context);
                                                        dialog.show();
                                                    }
                                                } else {
                                                    // For example, 90 gives 90 % 60 = 30, so the toast
                                                    // shows 90 / 60 + 1 = 2 minutes. A value of 120
                                                    // divides evenly and also shows 2 minutes.
                                                    if ((response.body().getData().getInfo().getKickouttime() % 60) != 0) {
                                                        ToastUtil.getInstance(context).showShortToast("您已被管理员踢出直播间，" + (response.body().getData().getInfo().getKickouttime() / 60 + 1) + "分钟内不可进入该直播间");
                                                    } else {
                                                        ToastUtil.getInstance(context).showShortToast("您已被管理员踢出直播间，" + response.body().getData().getInfo().getKickouttime() / 60 + "分钟内不可进入该直播间");
                                                    }
                                                }
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<CheckVideoBean> call, Throwable t) {
                                            // Network failure only shows the generic failure
                                            // string; lastClickTime has already moved, so the next
                                            // tap must wait out the delay.
                                            ToastUtil.getInstance(context).showShortToast(context.getString(R.string.defeated));
                                        }
                                    });

                        } else {
                            startActivity(new Intent(context, LoginActivity.class));
                        }
                    }
                }
            }
        });

        dianborecycler.setNestedScrollingEnabled(false);
        // Two columns for the second list.
        GridLayoutManager manager1 = new GridLayoutManager(context, 2);
        dianborecycler.setLayoutManager(manager1);
        dianborecycler.setAdapter(dianboListAdapter);
        dianboListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Shares lastClickTime with the first list, so the two lists debounce each other.
                long currentTime = Calendar.getInstance().getTimeInMillis();
                if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                    lastClickTime = currentTime;

                    // 进行点击事件后的逻辑操作


                    if (dianboList != null && dianboList.size() > 0) {


                        if (islogin) {
                            SetData setData = new SetData();
                            Gson gson = new Gson();
                            // Unlike the first list, no cishu is sent here.
                            setData.setVid(dianboList.get(position).getId() + "");
                            setData.setRegistrationid(PreferencesUtil.getString("registrationId"));
                            String json = gson.toJson(setData);

                            Api
                                    .getInstance()
                                    .create(ApiService.class)
                                    .getCheckVideo(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), json), PreferencesUtil.getString("token"))
                                    .enqueue(new Callback<CheckVideoBean>() {
                                        @Override
                                        public void onResponse(Call<CheckVideoBean> call, Response<CheckVideoBean> response) {
                                            if (response.body() == null) {
                                                return;
                                            }
                                            // Unlike the first list's callback, a non-zero code
                                            // here goes to checkToken from the base class with the
                                            // server code and message.
                                            if (response.body().getCode() != 0) {
                                                checkToken(response.body().getCode(), response.body().getMsg());
                                            } else {
                                                if (response.body().getData().getInfo().getType() == -1) {
                                                    return;
                                                }

                                                // Items with unlock 1, or category 3 or 0, open
                                                // DianboDetailActivity, and all others open
                                                // ExchangeActivity. For example, unlock 0 with
                                                // category 1 goes to ExchangeActivity. Both targets
                                                // receive exid and vid as strings.
                                                if (dianboList.get(position).getUnlock() == 1 || dianboList.get(position).getCategory() == 3 || dianboList.get(position).getCategory() == 0) {
                                                    intent = new Intent(context, DianboDetailActivity.class);
                                                } else {
                                                    intent = new Intent(context, ExchangeActivity.class);
                                                }
                                                intent.putExtra("exid", dianboList.get(position).getExid() + "");
                                                intent.putExtra("vid", dianboList.get(position).getId() + "");
                                                startActivity(intent);
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<CheckVideoBean> call, Throwable t) {
                                            ToastUtil.getInstance(context).showShortToast(context.getString(R.string.defeated));
                                        }
                                    });

                        } else {
                            startActivity(new Intent(context, LoginActivity.class));
                        }
                    }
                }
            }
        });


        // Sets the section visibility from whatever the lists already hold, so a resume after a
        // load keeps the sections shown before any new response arrives.
        if (zhiboList.size() == 0) {
            zhiboAll.setVisibility(View.GONE);
        } else {
            zhiboAll.setVisibility(View.VISIBLE);
        }
        if (dianboList.size() == 0) {
            dianboZhanwei.setVisibility(View.VISIBLE);
        } else {
            dianboZhanwei.setVisibility(View.GONE);
        }

        // A pull only calls getGrzlData. The spinner stops when that call or the getListData it
        // starts calls finishRefresh.
        refreshLayoutHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getGrzlData();
            }
        });
        // Blocks touches on the content while a refresh or load is running, so list taps cannot
        // hit positions that are being cleared.
        refreshLayoutHome.setDisableContentWhenRefresh(true);
        refreshLayoutHome.setDisableContentWhenLoading(true);
    }
    //检查版本更新
    private void checkUp() {
        try {
            PackageManager packageManager = getActivity().getApplicationContext().getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(getActivity().getPackageName(), 0);
            version = packInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        SetData setData = new SetData();
        Gson gson = new Gson();
        setData.setType("0");
        setData.setVersion(version);
        String json = gson.toJson(setData);

        // The version request carries no token, unlike the other three requests.
        Api
                .getInstance()
                .create(ApiService.class)
                .getVersionData(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), json))
                .enqueue(new Callback<VersionBean>() {
                    @Override
                    public void onResponse(Call<VersionBean> call, Response<VersionBean> response) {
                        // A missing body is treated as "no update", so the home data still loads.
                        if (response.body() == null) {
                            isUpdateShow = true;
                            getGrzlData();
                            return;
                        }
                        // A non-zero code is treated like "no update", so the home data still
                        // loads.
                        if (response.body().getCode() == 0) {
                            versionName = response.body().getData().getVersion();
                            versionContent = response.body().getData().getContent();
                            //根据更新类型决定是否弹出更新页面
                            Intent intent = new Intent(getActivity(), UpdateActivity.class);
                            intent.putExtra("versiontype", response.body().getData().getType());
                            intent.putExtra("versionname", response.body().getData().getVersion());
                            intent.putExtra("versioncontent", response.body().getData().getContent());
                            intent.putExtra("versionurl", response.body().getData().getLink());
                            // Type 0 always opens the update screen. Type 1 opens it only when
                            // isNewDay is true. Type 2 opens it only when canShow is true. Any
                            // other type skips it. Whenever the screen opens, getGrzlData is not
                            // called here; the load waits for the "noupdate" event and the next
                            // resume.
                            if (response.body().getData().getType() == 0) {
                                startActivity(intent);
                            } else if (response.body().getData().getType() == 1) {
                                if (isNewDay) {
                                    startActivity(intent);
                                } else {
                                    isUpdateShow = true;
                                    getGrzlData();
                                }
                            } else if (response.body().getData().getType() == 2) {
                                if (canShow) {
                                    startActivity(intent);
                                } else {
                                    isUpdateShow = true;
                                    getGrzlData();
                                }
                            } else {
                                isUpdateShow = true;
                                getGrzlData();
                            }

                        } else {
                            isUpdateShow = true;
                            getGrzlData();
                        }
                    }

                    @Override
                    public void onFailure(Call<VersionBean> call, Throwable t) {
                        isUpdateShow = true;
                        getGrzlData();
                    }
                });

    }

    /**
     * 获取首页数据
     *
     * @param gradeId 级别id变量
     */

    private void getListData(int gradeId) {

        SetData setData = new SetData();
        Gson gson = new Gson();
        setData.setGrade(gradeId + "");
        setData.setRegistrationid(JPushInterface.getRegistrationID(context));
        String json = gson.toJson(setData);

        Api
                .getInstance()
                .create(ApiService.class)
                .getListData(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), json), PreferencesUtil.getString("token"))
                .enqueue(new Callback<ListDataBean>() {
                    @Override
                    public void onResponse(Call<ListDataBean> call, Response<ListDataBean> response) {
                        // On a null body the loading dialog is left as it is; only the refresh
                        // spinner is stopped.
                        if (response.body() == null) {
                            refreshLayoutHome.finishRefresh();
                            return;
                        }
                        if (response.body().getCode() == 0) {
                            try {
                                // Any exception from a missing banner list or from banner setup is
                                // swallowed, so the two lists below still update.
                                if (bannerList.size() == 0) {
                                    bannerList.addAll(response.body().getData().getBanner());
                                    bannerSize = bannerList.size();
                                    LogUtils.i(bannerSize + "..数量");
                                    initTopBanner(bannerList);
                                }
                            } catch (Exception e) {

                            }
                            // The lists are cleared and refilled in place rather than replaced,
                            // because the adapters and click handlers keep references to these
                            // same objects.
                            zhiboList.clear();
                            dianboList.clear();
                            zhiboList.addAll(response.body().getData().getZhibo());
                            dianboList.addAll(response.body().getData().getDianbo());
                            // setNewData receives the same list objects that the adapters were
                            // built with; notifyDataSetChanged below then redraws both grids.
                            zhiboListAdapter.setNewData(zhiboList);
                            dianboListAdapter.setNewData(dianboList);
                            // An empty first list hides its whole section, while an empty second
                            // list shows its placeholder instead.
                            if (zhiboList.size() == 0) {
                                zhiboAll.setVisibility(View.GONE);
                            } else {
                                zhiboAll.setVisibility(View.VISIBLE);
                            }
                            if (dianboList.size() == 0) {
                                dianboZhanwei.setVisibility(View.VISIBLE);
                            } else {
                                dianboZhanwei.setVisibility(View.GONE);
                            }
                            zhiboListAdapter.notifyDataSetChanged();
                            dianboListAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.getInstance(context).showShortToast(response.body().getMsg());
                        }
                        // The dialog field comes from the base class and is dismissed after both
                        // the success and the error-code branches.
                        mLoadingDialog.dismiss();

                        refreshLayoutHome.finishRefresh();
                    }

                    @Override
                    public void onFailure(Call<ListDataBean> call, Throwable t) {
                        // On failure the visibility shows the empty state, but the lists keep
                        // their old items.
                        mLoadingDialog.dismiss();
                        ToastUtil.getInstance(context).showShortToast("网络请求失败~");
                        refreshLayoutHome.finishRefresh();
                        zhiboAll.setVisibility(View.GONE);
                        dianboZhanwei.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * 顶部banner图
     */
    private void initTopBanner(List<ListDataBean.DataBean.BannerBean> topBannerUrl) {
        LogUtils.i("执行了吗");
        if (topBannerUrl == null || topBannerUrl.size() == 0) {
            return;
        }
        // The lifecycle observer ties the banner's auto-play to this fragment's lifecycle. Each
        // holder's image is bound by position from the passed list.
        myBanner.addBannerLifecycleObserver(this).setAdapter(new MyImageBannerAdapter(topBannerUrl) {
            @Override
            public void onBindView(MyImageBannerHolder holder, ListDataBean.DataBean.BannerBean data, int position, int size) {
                //图片加载自己实现
                holder.imageView.setUrl(topBannerUrl.get(position).getImg());
            }
        }).setIndicator(indicator, false)
                .setIndicatorWidth(BannerUtils.dp2px(10), BannerUtils.dp2px(12))
                .setIndicatorHeight(BannerUtils.dp2px(4))
                .setIndicatorSelectedColor(getResources().getColor(R.color.goldencolor))
                .setIndicatorNormalColor(getResources().getColor(R.color.grayc5));
        // Leixing 1 opens BannerVideoActivity with the banner id, and 2 opens BannerUrlActivitiy
        // with its url. 3 and any other value do nothing.
        myBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object o, int position) {
                // Reads bannerList and not the parameter. getListData passes that same list, so
                // the positions match.
                switch (bannerList.get(position).getLeixing()) {
                    case 1:
                        intent = new Intent(context, BannerVideoActivity.class);
                        intent.putExtra("id", bannerList.get(position).getId() + "");
                        startActivity(intent);
                        break;
                    case 2:
                        intent = new Intent(context, BannerUrlActivitiy.class);
                        intent.putExtra("url", bannerList.get(position).getUrl());
                        startActivity(intent);
                        break;
                    case 3:
                        break;
                    default:
                        break;
                }
            }
        });
    }


    /**
     * 获取个人中心的数据
     */
    private void getGrzlData() {
        SetData setData = new SetData();
        Gson gson = new Gson();
        String json = gson.toJson(setData);
        Api
                .getInstance()
                .create(ApiService.class)
                .getGrzlData(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), json), PreferencesUtil.getString("token"))
                .enqueue(new Callback<GrzlDataBean>() {
                    @Override
                    public void onResponse(Call<GrzlDataBean> call, Response<GrzlDataBean> response) {
                        // Neither the null-body path nor the failure path calls getListData, so
                        // the lists keep their previous content.
                        if (response.body() == null) {
                            mLoadingDialog.dismiss();
                            refreshLayoutHome.finishRefresh();
                            return;
                        }
                        if (response.body().getCode() == 0) {
                            personaltype = response.body().getData().getPersonaltype();
                            // Server grade 0 with isFirst opens the grade picker for result 1 and
                            // loads nothing yet. A non-zero server grade with isChoose false uses
                            // the server's grade. Otherwise a saved selectGid is used, or 0. For
                            // example, server grade 5 with isChoose true and selectGid 3 loads
                            // grade 3.
                            if (response.body().getData().getGrade() == 0 && isFirst) {
                                Intent intent = new Intent(getActivity(), DialogActivity.class);
                                startActivityForResult(intent, 1);
                            } else if (response.body().getData().getGrade() != 0 && !isChoose) {
                                gradetext.setText(response.body().getData().getGradename());
                                getListData(response.body().getData().getGrade());
                            }else {
                                if (selectGid != 0) {
                                    gradetext.setText(selectGradeName);
                                    getListData(selectGid);
                                } else {
                                    getListData(selectGid);
                                    // A missing "infoshow" counts as false on this path.
                                    // onActivityResult treats a missing flag as true.
                                    if (PreferencesUtil.getBoolean("infoshow", false)) {
                                        // The flag is cleared only when the screen actually opens,
                                        // so a personaltype of 2 leaves it set.
                                        if (personaltype != 2) {
                                            startActivity(new Intent(context, InforShowActivity.class));
                                            PreferencesUtil.putBoolean("infoshow", false);
                                            PreferencesUtil.commit();
                                        }
                                    }
                                }
                            }
                            // Refreshed only on a zero code; a non-zero code keeps the previous
                            // icon.
                            if (response.body().getData().getMsgcount() > 0) {
                                message.setImageResource(R.drawable.message_dian);
                            } else {
                                message.setImageResource(R.drawable.message_null);
                            }
                        } else {
                            // A non-zero profile code still loads the lists, using grade 0.
                            getListData(0);
                        }
                    }

                    @Override
                    public void onFailure(Call<GrzlDataBean> call, Throwable t) {
                        // Only a failure here shows a toast; a null body ends silently.
                        mLoadingDialog.dismiss();
                        refreshLayoutHome.finishRefresh();
                        ToastUtil.getInstance(context).showShortToast(getString(R.string.defeated));
                    }
                });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 3) {
            String grade = data.getStringExtra("gradename");
            selectGid = data.getIntExtra("gid", 0);
            gradetext.setText(grade);
            PreferencesUtil.putInt("selectGid", selectGid);
            PreferencesUtil.commit();
        }

        // Runs for every result, whatever the request or result code. Here a missing "infoshow"
        // counts as true, so the first return shows InforShowActivity unless personaltype is 2.
        // After that the flag is stored as false.
        if (PreferencesUtil.getBoolean("infoshow", true)) {
            if (personaltype != 2) {
                startActivity(new Intent(context, InforShowActivity.class));
                PreferencesUtil.putBoolean("infoshow", false);
                PreferencesUtil.commit();
            }
        }
    }

    /**
     * Every handled view needs a signed-in user; otherwise LoginActivity opens. Ids not listed in
     * the switch fall to the default case and do nothing.
     */
    @OnClick({R.id.gradell, R.id.zuixin_ll, R.id.search_tv, R.id.search_img, R.id.zhibo_ll, R.id.message, R.id.teacher_ll, R.id.dianbo_ll, R.id.mianfei_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.gradell:
                if (islogin) {
                    // Opened for result code 1 with the current grade name and selectGid.
                    // onActivityResult then handles the picker's answer.
                    intent = new Intent(getActivity(), DialogActivity.class);
                    intent.putExtra("gradename", gradetext.getText());
                    intent.putExtra("selectGid", selectGid);
                    startActivityForResult(intent, 1);
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }

                break;
            case R.id.zuixin_ll:
                if (islogin) {
                    intent = new Intent(context, ZuixinActivity.class);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case R.id.search_tv:
                if (islogin) {
                    intent = new Intent(context, SearchActivity.class);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case R.id.zhibo_ll:
                if (islogin) {
                    startActivity(new Intent(context, ZhiboListActivity.class));
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case R.id.message:
                if (islogin) {
                    startActivity(new Intent(context, AllMessageActivity.class));
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case R.id.teacher_ll:
                if (islogin) {
                    intent = new Intent(context, TeacherActivity.class);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case R.id.dianbo_ll:
                if (islogin) {
                    intent = new Intent(context, DianboListActivity.class);
                    // Passes the same grade name and selectGid as the picker, so the list screen
                    // starts on the grade shown here.
                    intent.putExtra("gradename", gradetext.getText());
                    intent.putExtra("selectGid", selectGid);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case R.id.mianfei_ll:
                if (islogin) {
                    intent = new Intent(context, MianfeiActivity.class);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            default: {
                break;
            }
        }
    }
}
