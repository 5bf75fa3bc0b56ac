/*
 * Shows a paged list of course entries and, on each refresh, a strip of exchange entries, both
 * loaded from getNewVodType using the current page and state. initView registers with EventBus,
 * starts the first load and wires the list adapter, pull-to-refresh and load-more; setState and a
 * "refreshVideo" event reload from page 1. Each successful response replaces or extends liveList,
 * and getDownload then marks the entries that match a finished local download. Tapping an entry
 * first asks getCheckVideo whether the user may enter, then opens the detail screen, the code
 * screen, a block dialog or a toast.
 */
package com.lorrovio.live.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lorrovio.live.R;
import com.lorrovio.live.activity.ExchangeClassListActivity;
import com.lorrovio.live.activity.LoginActivity;
import com.lorrovio.live.activity.ZhiboDetailActivity;
import com.lorrovio.live.adapter.CourseLiveExchangeAdapter;
import com.lorrovio.live.adapter.CourseZhiboListAdapter;
import com.lorrovio.live.api.Api;
import com.lorrovio.live.api.ApiService;
import com.lorrovio.live.base.BaseFragment;
import com.lorrovio.live.bean.CheckVideoBean;
import com.lorrovio.live.bean.CourseDataBean;
import com.lorrovio.live.bean.CourseLiveBean;
import com.lorrovio.live.bean.SetData;
import com.lorrovio.live.dialog.BlackDialog;
import com.lorrovio.live.dialog.CodeActivity;
import com.lorrovio.live.downloadvideo.FileModel;
import com.lorrovio.live.utils.PreferencesUtil;
import com.lorrovio.live.utils.SPUtil;
import com.lorrovio.live.utils.ToastUtil;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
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

public class LiveFragment extends BaseFragment {

    @BindView(R.id.rv_exchange)
    RecyclerView rvExchange;
    @BindView(R.id.refreshLayoutHome)
    SmartRefreshLayout refreshLayoutHome;
    @BindView(R.id.nocourse)
    LinearLayout noCourse;
    @BindView(R.id.rv_live)
    RecyclerView rvLive;

    /**
     * page is 1-based; load-more increments it before requesting, and a load-more that fails, has
     * no body or returns a non-zero code steps it back, so the same page is asked for next time.
     */
    int page = 1;
    /**
     * Sent as the request's state field; setState changes it and reloads from page 1.
     */
    int state = 0;

    /**
     * The adapter is built on this same list, so it is changed in place and followed by
     * notifyDataSetChanged rather than being reassigned.
     */
    List<CourseDataBean.DataBean.ListBean> liveList = new ArrayList<>();
    /**
     * Replaced by the restored finished downloads on every getDownload call.
     */
    private List<DownloadTask> finished = new ArrayList<>();
    private CourseZhiboListAdapter zhibolistAdapter;

    /**
     * An entry matches a finished task whose extra1 is a FileModel when its id equals vid, its
     * cishu equals cishu and the FileModel's list contains the stored mid; e.g. a task with vid
     * 12, cishu 3 and list [5, 9] marks entry 12/3 when mid is 9. A later matching task replaces
     * an earlier one's task on the same entry, and the flag is only ever set, never cleared.
     */
    private void getDownload() {
        finished = OkDownload.restore(DownloadManager.getInstance().getFinished());
        for (int i = 0; i < finished.size(); i++) {//本地
            for (int j = 0; j < liveList.size(); j++) {//网络
                FileModel fileModel = (FileModel) finished.get(i).progress.extra1;
                if (fileModel != null) {
                    if (fileModel.vid == liveList.get(j).getId() && fileModel.cishu == liveList.get(j).getCishu()
                            && fileModel.list.contains(PreferencesUtil.getInt("mid"))
                    ) {
                        liveList.get(j).setDownload(true);
                        liveList.get(j).setTask((finished.get(i)));
                    }
                }
            }
        }

    }

    /**
     * The guard keeps a re-created view from registering the same subscriber twice, which EventBus
     * rejects.
     */
    @Override
    public void initView(View view) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The request is asynchronous, so its callback runs only after the adapter below has been
        // created and attached.
        getLiveList(true);
        zhibolistAdapter = new CourseZhiboListAdapter(liveList, getActivity());
        rvLive.setAdapter(zhibolistAdapter);
        // The position indexes liveList directly, which lines up because the adapter was built on
        // this same list.
        zhibolistAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                toDetailActivity(liveList.get(position));
            }
        });
        // The button of an ended live's row opens it as the row does.
        zhibolistAdapter.setOnItemClickListener(new CourseZhiboListAdapter.OnItemClickListener() {
            @Override
            public void onButtonClicked(int position) {
                toDetailActivity(liveList.get(position));
            }
        });
        // Pull-to-refresh reloads from page 1 and replaces the list.
        refreshLayoutHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getLiveList(true);
            }
        });
        // page is advanced before the request; the response handler undoes this on failure, on a
        // missing body or on a non-zero code.
        refreshLayoutHome.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                page++;
                getLiveList(false);
            }
        });
    }

    /**
     * Delivered on the main thread, so it may touch views; every other String event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(String event) {
        if ("refreshVideo".equals(event)) {
            page = 1;
            getLiveList(true);
        }
    }

    /**
     * Always reloads from page 1 and replaces the list.
     */
    public void setState(int state) {
        this.state = state;
        getLiveList(true);
    }

    /**
     * flag true is a refresh: page resets to 1, the exchange strip is rebuilt and liveList is
     * cleared before new items go in; false appends the next page. The body is the SetData JSON
     * sent with a text/html content type, with the stored token passed alongside.
     */
    public void getLiveList(boolean flag) {
        if (flag) {
            page = 1;
        }
        SetData data = new SetData();
        Gson gson = new Gson();
        data.setPage(page + "");
        data.setType("0");
        data.setState(state + "");
        String json = gson.toJson(data);
        Api.getInstance().create(ApiService.class).getNewVodType(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), json), PreferencesUtil.getString("token")).enqueue(new Callback<CourseLiveBean>() {
            @Override
            public void onResponse(Call<CourseLiveBean> call, Response<CourseLiveBean> response) {
                // With no body, the refresh and load-more indicators are stopped and a load-more's
                // page step is undone, and lists and visibility stay as they were.
                if (response.body() == null) {
                    if (!flag) {
                        page--;
                    }
                    refreshLayoutHome.finishRefresh();
                    refreshLayoutHome.finishLoadmore();
                    return;
                }
                // Code 0 is success; any other code goes to checkToken together with the server
                // message.
                if (response.body().getCode() == 0) {
                    if (flag) {//是刷新
                        // The exchange list is saved under a key built from user_id and shown only
                        // when it is non-empty; otherwise its strip is hidden. On load-more the
                        // strip is left as it was.
                        if (response.body().getData().getChangelist() != null && response.body().getData().getChangelist().size() > 0) {
                            SPUtil.saveObjectExt(getActivity(), "exchange" + PreferencesUtil.getString("user_id"), response.body().getData().getChangelist());
                            noCourse.setVisibility(View.GONE);
                            CourseLiveExchangeAdapter liveExchangeAdapter = new CourseLiveExchangeAdapter(response.body().getData().getChangelist());
                            rvExchange.setAdapter(liveExchangeAdapter);
                            rvExchange.setVisibility(View.VISIBLE);
                            liveExchangeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    Intent intent = new Intent(getActivity(), ExchangeClassListActivity.class);
                                    // Reads the response captured by this callback, so the
                                    // position matches the list the exchange adapter was built
                                    // from.
                                    intent.putExtra("vid", response.body().getData().getChangelist().get(position).getVid());
                                    startActivity(intent);
                                }
                            });
                        } else {
                            rvExchange.setVisibility(View.GONE);
                        }
                    }


                    // Clearing only after a successful refresh response keeps the old items on
                    // screen when a refresh fails.
                    if (flag) {//是刷新
                        liveList.clear();
                    }
                    // An empty page adds nothing but is not treated as a failure, so after a
                    // load-more past the last page the incremented page number stays.
                    if (response.body().getData().getList() != null && response.body().getData().getList().size() > 0) {
                        LogUtils.i(response.body().getData().getList().get(0));
                        noCourse.setVisibility(View.GONE);
                        liveList.addAll(response.body().getData().getList());
                    }
                    // Runs over the whole list each time, so entries from earlier pages are
                    // matched again too.
                    getDownload();
                    // Visibility follows the whole list, not this page: an empty second page after
                    // ten items still leaves the list visible.
                    if (liveList.size() > 0) {
                        zhibolistAdapter.notifyDataSetChanged();
                        rvLive.setVisibility(View.VISIBLE);
                    } else {
                        rvLive.setVisibility(View.GONE);
                    }
                } else {
                    if (!flag) {
                        page--;
                    }
                    checkToken(response.body().getCode(), response.body().getMsg());
                }
                // The placeholder appears only when both lists are hidden; either non-empty result
                // above hides it again. After a non-zero code nothing above changed, so the
                // earlier visibility decides.
                if (rvLive.getVisibility() == View.GONE && rvExchange.getVisibility() == View.GONE) {//没有数据
                    noCourse.setVisibility(View.VISIBLE);
                }
                // Both indicators are finished whether this load came from a refresh or a
                // load-more.
                refreshLayoutHome.finishRefresh();
                refreshLayoutHome.finishLoadmore();
            }


            @Override
            public void onFailure(Call<CourseLiveBean> call, Throwable t) {
                // A network failure leaves lists and visibility as they were; only a load-more's
                // page step is undone.
                if (!flag) {
                    page--;
                }
                refreshLayoutHome.finishRefresh();
                refreshLayoutHome.finishLoadmore();
            }
        });
    }


    /**
     * When islogin is false the user goes straight to LoginActivity; otherwise getCheckVideo
     * decides, and the detail intent, carrying vid as a string and cishu as the entry's value, is
     * started only on the allowed branches below.
     */
    private void toDetailActivity(CourseDataBean.DataBean.ListBean homeListBean) {
        Intent intent = new Intent(context, ZhiboDetailActivity.class);
        intent.putExtra("vid", homeListBean.getId() + "");
        intent.putExtra("cishu", homeListBean.getCishu());
        if (islogin) {//已经登陆

            SetData data = new SetData();
            Gson gson = new Gson();
            data.setVid(homeListBean.getId() + "");
            data.setCishu(homeListBean.getCishu() + "");
            data.setRegistrationid(PreferencesUtil.getString("registrationId"));

            String json = gson.toJson(data);

            Api.getInstance().create(ApiService.class)
                    .getCheckVideo(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), json), PreferencesUtil.getString("token")).enqueue(new Callback<CheckVideoBean>() {
                @Override
                public void onResponse(Call<CheckVideoBean> call, Response<CheckVideoBean> response) {
                    // A missing body ends quietly, with no toast, unlike a network failure.
                    if (response.body() == null) {
                        return;
                    }
                    if (response.body().getCode() == 0) {
                        int type = response.body().getData().getInfo().getType();
                        // A type of -1 shows a toast and opens nothing.
                        if (type == -1) {
                            ToastUtil.getInstance(context).showShortToast("该直播间已关闭");
                            return;
                        }

                        // kickouttime picks the branch: -1 shows a kick toast, 0 goes on to the
                        // block and password checks, and any other value is read as seconds and
                        // shown as whole minutes.
                        if (response.body().getData().getInfo().getKickouttime() == -1) {
                            ToastUtil.getInstance(context).showShortToast("您已被管理员踢出直播间，不可观看本次直播");
                        } else if (response.body().getData().getInfo().getKickouttime() == 0) {
                            int blacktype = response.body().getData().getInfo().getBlacktype();
                            // blacktype 0 goes on, 1 shows BlackDialog, and any other value does
                            // nothing.
                            if (blacktype == 0) {
                                int encrypt = response.body().getData().getInfo().getEncrypt();
                                // encrypt 0 opens the detail; with encrypt 1 the detail opens only
                                // when encrypttype is 1, and any other encrypttype sends vid and
                                // cishu to CodeActivity; other encrypt values open nothing.
                                if (encrypt == 0) {
                                    startActivity(intent);
                                } else if (encrypt == 1) {
                                    //口令
                                    int encrypttype = response.body().getData().getInfo().getEncrypttype();

                                    if (encrypttype == 1) {
                                        startActivity(intent);
                                    } else {
                                        Intent intent1 = new Intent(context, CodeActivity.class);
                                        intent1.putExtra("vid", "" + homeListBean.getId());
                                        intent1.putExtra("cishu", homeListBean.getCishu());
                                        startActivity(intent1);
                                    }
                                }
                            } else if (blacktype == 1) {
                                new BlackDialog(context).show();
                            }
                        } else {
                            // Rounds up to whole minutes: 120 gives 120/60 = 2, while 121 gives
                            // 121/60 + 1 = 3.
                            if (response.body().getData().getInfo().getKickouttime() % 60 == 0) {
                                ToastUtil.getInstance(context).showShortToast("您已被管理员踢出直播间，" + response.body().getData().getInfo().getKickouttime() / 60 + "分钟内不可进入该直播间");
                            } else {
                                ToastUtil.getInstance(context).showShortToast("您已被管理员踢出直播间，" + (response.body().getData().getInfo().getKickouttime() / 60 + 1) + "分钟内不可进入该直播间");
                            }
                        }
                    } else {
                        // Non-zero codes go to checkToken with the server message, as in
                        // getLiveList.
                        checkToken(response.body().getCode(), response.body().getMsg());
                    }

                }

                @Override
                public void onFailure(Call<CheckVideoBean> call, Throwable t) {
                    // A network failure shows the shared defeated string resource.
                    ToastUtil.getInstance(context).showShortToast(context.getString(R.string.defeated));
                }
            });
        } else {
            startActivity(new Intent(context, LoginActivity.class));
        }
    }

    /**
     * The layout must contain the bound ids rv_exchange, refreshLayoutHome, nocourse and rv_live.
     */
    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_live;
    }
}
