/*
 * Shows a paged, pull-to-refresh list of courses fetched from the server and reports the user's
 * weekly and total study time to the parent fragment. initView wires up the list and loads page 1.
 * Pull-down, load-more and the "refreshVideo" bus event all go through getVodType, which either
 * replaces or appends to zhibolist depending on its flag. Tapping an item first posts a check
 * request for that course, and only when the server answers does it open the exchange screen or
 * the detail screen. The parent fragment must implement CallBackValue, because every successful
 * list response pushes the two time strings to it.
 */
package com.lorrovio.live.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lorrovio.live.R;
import com.lorrovio.live.activity.DianboDetailActivity;
import com.lorrovio.live.activity.ExchangeActivity;
import com.lorrovio.live.activity.LoginActivity;
import com.lorrovio.live.adapter.CourseListAdapter;
import com.lorrovio.live.api.Api;
import com.lorrovio.live.api.ApiService;
import com.lorrovio.live.base.BaseFragment;
import com.lorrovio.live.bean.CheckVideoBean;
import com.lorrovio.live.bean.CourseDataBean;
import com.lorrovio.live.bean.SetData;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CourseDianboFragment extends BaseFragment {
    @BindView(R.id.head)
    ClassicsHeader head;
    @BindView(R.id.nocourse)
    LinearLayout nocourse;
    @BindView(R.id.dianborecycler)
    RecyclerView dianborecycler;
    @BindView(R.id.foot)
    ClassicsFooter foot;
    @BindView(R.id.refreshLayoutHome)
    SmartRefreshLayout refreshLayoutHome;
    CourseListAdapter zhibolistAdapter;
    /**
     * Backing list shared with the adapter. getVodType clears it on a fresh load and appends to it
     * on load-more, and item clicks read from it by adapter position.
     */
    private List<CourseDataBean.DataBean.ListBean> zhibolist = new ArrayList<>();
    int type = 0;
    /**
     * One-based page number sent with each list request. Load-more bumps it before the request and
     * rolls it back if the request fails or returns no body, so a retried load-more asks for the
     * same page again.
     */
    int page = 1;
    int state = 0;
    Intent intent;
    /**
     * Parent fragment cast in initView; it receives the weekly and total study time after each
     * successful list load.
     */
    CallBackValue callBackValue;
    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_dianbo;
    }

    @Override
    public void initView(View view) {
        // Guarded so that running initView again does not register twice, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Throws ClassCastException if the parent fragment does not implement CallBackValue;
        // CourseFragment, which hosts this page, does implement it.
        callBackValue = (CallBackValue)this.getParentFragment();
        setManager();
        getVodType(true);
    }

    /**
     * Receives plain String posts, such as the one CourseFragment.getDownLoadCount sends, and
     * ignores any other string. On a match it resets to page 1 and replaces the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(String type) {
        if("refreshVideo".equals(type)){
            page=1;
            getVodType(true);
        }
    }

    private void setManager() {
        dianborecycler.setNestedScrollingEnabled(false);
        // A grid with one span lays the items out as a single column.
        GridLayoutManager manager = new GridLayoutManager(context, 1);
        dianborecycler.setLayoutManager(manager);
        zhibolistAdapter = new CourseListAdapter(zhibolist, context);
        dianborecycler.setAdapter(zhibolistAdapter);

        zhibolistAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, final int position) {
                // islogin comes from BaseFragment. Logged-out users go straight to LoginActivity
                // and no request is sent.
                if (islogin){
                    SetData setData = new SetData();
                    Gson gson = new Gson();
                    setData.setVid("" + zhibolist.get(position).getId());
                    setData.setCishu(""+zhibolist.get(position).getCishu());
                    setData.setRegistrationid(PreferencesUtil.getString("registrationId"));
                    String route = gson.toJson(setData);
                    // The JSON is sent as the raw request body with the token alongside it.
                    // Nothing opens until the server answers.
                    Api.getInstance().create(ApiService.class)
                            .getCheckVideo(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route), PreferencesUtil.getString("token"))
                            .enqueue(new Callback<CheckVideoBean>() {
                                @Override
                                public void onResponse(Call<CheckVideoBean> call, Response<CheckVideoBean> response) {
                                    // A null body, which Retrofit gives for non-2xx responses, is
                                    // dropped without any feedback.
                                    if (response.body() != null) {
                                        if (response.body().getCode() == 0) {
                                            // An info type of -1 blocks opening and shows a toast.
                                            // Any other type falls through to the unlock check.
                                            if (response.body().getData().getInfo().getType() == -1) {
                                                ToastUtil.getInstance(context).showShortToast("该课程已下架");
                                            } else {
                                                // Unlock 0 sends the user to ExchangeActivity with
                                                // the item's exid. Any other value opens
                                                // DianboDetailActivity with vid as a string and the
                                                // item's cishu value.
                                                if (zhibolist.get(position).getUnlock() == 0) {
                                                    intent = new Intent(context, ExchangeActivity.class);
                                                    intent.putExtra("exid", "" + zhibolist.get(position).getExid());
                                                    startActivity(intent);
                                                } else {
                                                    intent = new Intent(context, DianboDetailActivity.class);
                                                    intent.putExtra("vid", "" + zhibolist.get(position).getId());
                                                    intent.putExtra("cishu", zhibolist.get(position).getCishu());
                                                    startActivity(intent);
                                                }
                                            }
                                        } else {
                                            checkToken(response.body().getCode(), response.body().getMsg());
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<CheckVideoBean> call, Throwable t) {
                                    ToastUtil.getInstance(context).showShortToast("网络异常，请稍后重试");
                                }
                            });
                }else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
            }
        });
        // Pull-down always restarts from page 1 and replaces the list.
        refreshLayoutHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getVodType(true);
            }
        });
        refreshLayoutHome.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Incremented before the request. getVodType(false) appends the new page, and
                // undoes this increment if the request fails.
                page++;
                getVodType(false);
            }
        });
    }


    /**
     * Requests one page of the list with type fixed to "1" plus the current page and state. A flag
     * of true replaces the list (refresh); false appends to it (load-more). Both finish calls run
     * on every outcome, so whichever indicator is spinning stops.
     */
    private void getVodType(final boolean flag) {
        SetData setData = new SetData();
        Gson gson = new Gson();
        setData.setPage("" + page);
        setData.setType("1");
        setData.setState("" + state);
        String route = gson.toJson(setData);
        Api.getInstance().create(ApiService.class)
                .getVodType(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), route),
                        PreferencesUtil.getString("token"))
                .enqueue(new Callback<CourseDataBean>() {
                    @Override
                    public void onResponse(Call<CourseDataBean> call,
                                           Response<CourseDataBean> response) {
                        // No body: undo a load-more page bump and stop both indicators, leaving
                        // the list and the empty view as they were.
                        if (response.body() == null) {
                            if (!flag) {
                                page--;
                            }
                            refreshLayoutHome.finishRefresh();
                            refreshLayoutHome.finishLoadmore();
                            return;
                        }
                        if (response.body().getCode() == 0) {
                            //我的学习时长
                            int hour = 0;
                            int minute = 0;
                            int study_use = response.body().getData().getMember().getStudy_use();
                            // Divides study_use by 60, rounding up only when the remainder exceeds
                            // 30, then splits the result into hours and minutes. Example: 3700 is
                            // 61 remainder 40, which rounds to 62 and becomes 1 hour 2 minutes. 90
                            // has remainder 30, so it stays at 1 minute. Zero or a negative value
                            // leaves both at 0.
                            if (study_use > 0) {
                                if (study_use % 60 > 30) {
                                    study_use = study_use / 60 + 1;
                                } else {
                                    study_use = study_use / 60;
                                }
                                if (study_use < 60) {
                                    minute = study_use;
                                } else {
                                    hour = study_use / 60;
                                    minute = study_use % 60;
                                }
                            }

                            //我的本周学习时长
                            int weekhour = 0;
                            int weekminute = 0;
                            int study_week = response.body().getData().getMember().getStudy_week();
                            // Same rounding and split as the total, applied to the weekly value.
                            // For example, 1830 has remainder 30 and becomes 30 minutes.
                            if (study_week > 0) {
                                if (study_week % 60 > 30) {
                                    study_week = study_week / 60 + 1;
                                } else {
                                    study_week = study_week / 60;
                                }
                                if (study_week < 60) {
                                    weekminute = study_week;
                                } else {
                                    weekhour = study_week / 60;
                                    weekminute = study_week % 60;
                                }
                            }

                            // The weekly string goes first and the total second, each formatted
                            // like 1时2分. This runs on every successful page, including load-more
                            // pages.
                            callBackValue.SendMessageValue(weekhour + "时" + weekminute + "分", hour + "时" + minute + "分");
                            if (flag) {
                                zhibolist.clear();
                            }
                            zhibolist.addAll(response.body().getData().getList());
                            // setNewData is handed the same list object the adapter already holds,
                            // and notifyDataSetChanged then redraws it.
                            zhibolistAdapter.setNewData(zhibolist);
                            zhibolistAdapter.notifyDataSetChanged();
                            // The empty view shows only when the combined list is empty, so an
                            // empty load-more page after earlier results keeps the list visible.
                            if (zhibolist.size()>0){
                                nocourse.setVisibility(View.GONE);
                                dianborecycler.setVisibility(View.VISIBLE);
                            }else {
                                nocourse.setVisibility(View.VISIBLE);
                                dianborecycler.setVisibility(View.GONE);
                            }
                        } else {
                            checkToken(response.body().getCode(), response.body().getMsg());
                        }
                        refreshLayoutHome.finishRefresh();
                        refreshLayoutHome.finishLoadmore();
                    }

                    @Override
                    public void onFailure(Call<CourseDataBean> call, Throwable t) {
                        // Same page rollback as the null-body case. The empty view is still
                        // recomputed from whatever is already loaded.
                        if (!flag) {
                            page--;
                        }
                        refreshLayoutHome.finishRefresh();
                        refreshLayoutHome.finishLoadmore();
                        if (zhibolist.size()>0){
                            nocourse.setVisibility(View.GONE);
                            dianborecycler.setVisibility(View.VISIBLE);
                        }else {
                            nocourse.setVisibility(View.VISIBLE);
                            dianborecycler.setVisibility(View.GONE);
                        }
                    }
                });
    }

    //回调父Fragment
    public interface CallBackValue{
        /**
         * Implemented by the parent fragment. str is the weekly study time and str1 the total,
         * both already formatted as hours and minutes.
         */
        public void SendMessageValue(String str,String str1);
    }
}
