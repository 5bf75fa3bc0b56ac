/*
 * Shows a paged list of courses that can refresh, filtered by a state of 0, 1 or 2 that the user
 * picks with three header tabs. getVodType posts the page and state to the server and replaces or
 * appends the list. It then marks items whose finished download belongs to the current "mid" and
 * sends formatted week and total study times to the parent fragment. Tapping an item checks login,
 * and for a logged-in user it asks the server whether the course can be opened. Depending on the
 * answer it opens the detail screen, the code screen or a dialog, or shows a toast. The page and
 * state fields are shared by the refresh, load-more, tab and event paths, and the failure
 * callbacks keep them consistent.
 */
package com.lorrovio.live.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lorrovio.live.R;
import com.lorrovio.live.activity.LoginActivity;
import com.lorrovio.live.activity.VideoActivity;
import com.lorrovio.live.activity.ZhiboDetailActivity;
import com.lorrovio.live.adapter.CourseZhiboListAdapter;
import com.lorrovio.live.api.Api;
import com.lorrovio.live.api.ApiService;
import com.lorrovio.live.base.BaseFragment;
import com.lorrovio.live.bean.CheckVideoBean;
import com.lorrovio.live.bean.CourseDataBean;
import com.lorrovio.live.bean.DownloadListBean;
import com.lorrovio.live.bean.SetData;
import com.lorrovio.live.dialog.BlackDialog;
import com.lorrovio.live.dialog.CodeActivity;
import com.lorrovio.live.downloadvideo.FileModel;
import com.lorrovio.live.utils.PreferencesUtil;
import com.lorrovio.live.utils.ToastUtil;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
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

public class CourseZhiboFragment extends BaseFragment {
    @BindView(R.id.course_zhibo_title)
    LinearLayout courseZhiboTitle;
    @BindView(R.id.course_zhibo_all)
    TextView courseZhiboAll;
    @BindView(R.id.course_zhibo_exchange)
    TextView courseZhiboExchange;
    @BindView(R.id.course_zhibo_baoming)
    TextView courseZhiboBaoming;
    @BindView(R.id.nocourse)
    LinearLayout nocourse;
    @BindView(R.id.head)
    ClassicsHeader head;
    @BindView(R.id.foot)
    ClassicsFooter foot;
    @BindView(R.id.zhiborecycler)
    RecyclerView zhiborecycler;
    @BindView(R.id.refreshLayoutHome)
    SmartRefreshLayout refreshLayoutHome;
    /**
     * page starts at 1, and state is the tab index sent to the server. type is written by the
     * first tab but is not part of the request.
     */
    int type = 0;
    int page = 1;
    int state = 0;
    CourseZhiboListAdapter zhibolistAdapter;
    /**
     * This single list is shared with the adapter, so clearing it or appending to it changes what
     * the adapter shows.
     */
    private List<CourseDataBean.DataBean.ListBean> zhibolist = new ArrayList<>();
    private List<DownloadListBean> downloadList = new ArrayList<>();
    private List<DownloadTask> finished = new ArrayList<>();
    CallBackValue callBackValue;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_zhibo;
    }

    @Override
    public void initView(View view) {
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        // The parent fragment must implement CallBackValue. Otherwise this cast throws a
        // ClassCastException.
        callBackValue = (CallBackValue) getParentFragment();
        setManager();
        getVodType(true);
    }

    /**
     * Matches each restored finished task against each list item by id and cishu. An item is
     * marked as downloaded only when the task's FileModel list contains the stored "mid". If two
     * tasks match one item, the later task wins. The cost is tasks × items per call.
     */
    private void getDownload() {
        finished = OkDownload.restore(DownloadManager.getInstance().getFinished());
        for (int j = 0; j < finished.size(); j++) {
            for (int i = 0; i < zhibolist.size(); i++) {
                FileModel fileModel = new FileModel();
                // The FileModel was stored in the task's extra1. Tasks without one are skipped.
                fileModel = (FileModel) finished.get(j).progress.extra1;
                if (fileModel != null) {
                    if (fileModel.vid == zhibolist.get(i).getId() && fileModel.cishu == zhibolist.get(i).getCishu()) {
                        if (fileModel.list.contains(PreferencesUtil.getInt("mid"))) {
                            zhibolist.get(i).setDownload(true);
                            zhibolist.get(i).setTask(finished.get(j));
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(String message) {
        if ("refreshVideo".equals(message)) {
            page = 1;
            getVodType(true);
        }
    }

    private void setManager() {
        zhiborecycler.setNestedScrollingEnabled(false);
        // A one-column grid lays out the items like a vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 1);
        zhiborecycler.setLayoutManager(gridLayoutManager);
        zhibolistAdapter = new CourseZhiboListAdapter(zhibolist, context);
        zhiborecycler.setAdapter(zhibolistAdapter);
        zhibolistAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                toDetailActivity(position);
            }
        });
        // This adapter-specific listener handles the item's button, while the one above handles
        // taps on the whole item.
        zhibolistAdapter.setOnItemClickListener(new CourseZhiboListAdapter.OnItemClickListener() {
            @Override
            public void onButtonClicked(int position) {
                FileModel fileModel = new FileModel();
                // Only an item with an attached task, whose FileModel lists the current "mid" and
                // which is flagged downloaded, plays the saved url in VideoActivity. An item
                // without a task goes to the detail flow.
                if (zhibolist.get(position).getTask() != null) {
                    fileModel = (FileModel) zhibolist.get(position).getTask().progress.extra1;
                    if (fileModel != null) {
                        if (fileModel.list.contains(PreferencesUtil.getInt("mid"))) {
                            String path = fileModel.url;
                            /*跳转播放页面*/
                            Intent intent = new Intent(context, VideoActivity.class);
                            intent.putExtra("video", path);
                            if (zhibolist.get(position).isDownload()) {
                                startActivity(intent);
                            } else {
                                toDetailActivity(position);
                            }
                        }
                    }
                } else {
                    toDetailActivity(position);
                }
            }
        });
        //刷新加载
        refreshLayoutHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getVodType(true);
            }
        });
        refreshLayoutHome.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page advances before the request is sent, and steps back when the request
                // fails.
                page++;
                getVodType(false);
            }
        });
    }

    /**
     * The intent is built first so that the allow branches below can start it unchanged. When the
     * user is logged out, this method only opens LoginActivity and makes no request.
     */
    private void toDetailActivity(int position) {
        Intent intent = new Intent(context, ZhiboDetailActivity.class);
        intent.putExtra("vid", zhibolist.get(position).getId() + "");
        intent.putExtra("cishu", zhibolist.get(position).getCishu());
        if (islogin) {
            SetData setData = new SetData();
            Gson gson = new Gson();
            setData.setVid(zhibolist.get(position).getId() + "");
            setData.setCishu(zhibolist.get(position).getCishu() + "");
            setData.setRegistrationid(PreferencesUtil.getString("registrationId"));
            String postBody = gson.toJson(setData);
            Api.getInstance().create(ApiService.class).getCheckVideo(
                    RequestBody.create(MediaType.parse("text/html;charset=utf-8"), postBody),
                    PreferencesUtil.getString("token")).enqueue(new Callback<CheckVideoBean>() {
                @Override
                public void onResponse(Call<CheckVideoBean> call, Response<CheckVideoBean> response) {
                    if (response.body() == null) {
                        return;
                    }
                    // With code 0, a type of -1 closes the room. Otherwise kickouttime decides: 0
                    // goes on to the black and encrypt checks, -1 is a permanent kick, and any
                    // other value is a timed kick.
                    if (response.body().getCode() == 0) {
                        if (response.body().getData().getInfo().getType() == -1) {
                            ToastUtil.getInstance(context).showShortToast("该直播间已关闭");
                        } else {
                            switch (response.body().getData().getInfo().getKickouttime()) {
                                case 0:
                                    // A blacktype of 1 shows BlackDialog, and 0 goes on. Any other
                                    // value does nothing.
                                    switch (response.body().getData().getInfo().getBlacktype()) {
                                        case 1:
                                            new BlackDialog(context).show();
                                            break;
                                        case 0:
                                            switch (response.body().getData().getInfo().getEncrypt()) {
                                                case 0:
                                                    //跳转
                                                    startActivity(intent);
                                                    break;
                                                // When encrypt is 1, an encrypttype of 1 opens the
                                                // detail screen directly. Any other encrypttype
                                                // opens CodeActivity with the same vid and cishu, so
                                                // the user can enter a code first.
                                                case 1:
                                                    //跳转获取暗号页面
                                                    switch (response.body().getData().getInfo().getEncrypttype()) {
                                                        case 1:
                                                            startActivity(intent);
                                                            break;
                                                        default:
                                                            Intent intent1 = new Intent(context, CodeActivity.class);
                                                            intent1.putExtra("vid", zhibolist.get(position).getId() + "");
                                                            intent1.putExtra("cishu", zhibolist.get(position).getCishu());
                                                            startActivity(intent1);
                                                            break;
                                                    }
                                                    break;
                                            }
                                            break;
                                    }
                                    break;
                                case -1:
                                    ToastUtil.getInstance(context).showShortToast("您已被管理员踢出直播间，不可观看本次直播");
                                    break;
                                default:
                                    // The value is turned into whole minutes, rounded up. For
                                    // example, 90 gives 90 % 60 = 30, so the toast shows 90 / 60 +
                                    // 1 = 2 minutes, while 120 divides exactly and shows 2.
                                    if (response.body().getData().getInfo().getKickouttime() % 60 != 0) {
                                        int time = response.body().getData().getInfo().getKickouttime() / 60 + 1;
                                        ToastUtil.getInstance(context).showShortToast("您已被管理员踢出直播间，" + time + "分钟内不可进入该直播间");
                                    } else {
                                        int time = response.body().getData().getInfo().getKickouttime() / 60;
                                        ToastUtil.getInstance(context).showShortToast("您已被管理员踢出直播间，" + time + "分钟内不可进入该直播间");
                                    }
                                    break;

                            }
                        }
                    } else {
                        // A non-zero code passes the code and message to checkToken in the base
                        // fragment.
                        checkToken(response.body().getCode(), response.body().getMsg());
                    }
                }

                // A network failure shows a toast, and the user stays on the list.
                @Override
                public void onFailure(Call<CheckVideoBean> call, Throwable t) {
                    ToastUtil.getInstance(context).showShortToast(context.getString(R.string.defeated));
                }
            });
        } else {
            startActivity(new Intent(context, LoginActivity.class));
        }
    }

    @Override
    public void onResume() {
        // The list is reloaded from page 1 each time the fragment resumes, so it also reflects
        // downloads finished on another screen.
        super.onResume();
        page = 1;
        getVodType(true);
    }

    /**
     * When isClear is true, the request starts again from page 1 and the list is cleared once the
     * reply arrives. When it is false, the next page is appended. The request always sends type
     * "0" with the current page and state.
     */
    private void getVodType(boolean isClear) {
        SetData setData = new SetData();
        Gson gson = new Gson();
        if (isClear) {
            page = 1;
        }
        setData.setPage(page + "");
        setData.setType("0");
        setData.setState(state + "");
        String postBody = gson.toJson(setData);
        Api.getInstance().create(ApiService.class).getVodType(
                RequestBody.create(MediaType.parse("text/html;charset=utf-8"), postBody),
                PreferencesUtil.getString("token")).enqueue(new Callback<CourseDataBean>() {
            @Override
            public void onResponse(Call<CourseDataBean> call, Response<CourseDataBean> response) {
                // An empty body is handled like a network failure: a load-more steps page back and
                // both refresh indicators stop.
                if (response.body() == null) {
                    if (!isClear) {
                        page--;
                    }
                    refreshLayoutHome.finishRefresh();
                    refreshLayoutHome.finishLoadmore();
                    return;
                }
                if (response.body().getCode() == 0) {
                    int week = 0;
                    int month = 0;
                    int weekTime = 0;
                    int monthTime = 0;
                    if (response.body().getData().getMember().getStudy_use() > 0) {
                        // Seconds are rounded to minutes, with anything over 30 rounding up, and
                        // 60 or more minutes are split into hours. For example, 3700 gives 3700 %
                        // 60 = 40 > 30, so 61 + 1 = 62 minutes, which becomes 1 hour 2 minutes.
                        monthTime = (response.body().getData().getMember().getStudy_use() % 60) > 30 ? ((response.body().getData().getMember().getStudy_use() / 60) + 1) : (response.body().getData().getMember().getStudy_use() / 60);
                        if (monthTime >= 60) {
                            month = monthTime / 60;
                            monthTime = monthTime % 60;
                        }
                    }
                    // The weekly total goes through the same rounding and split as the value
                    // above.
                    if (response.body().getData().getMember().getStudy_week() > 0) {
                        weekTime = (response.body().getData().getMember().getStudy_week() % 60) > 30 ? ((response.body().getData().getMember().getStudy_week() / 60) + 1) : (response.body().getData().getMember().getStudy_week() / 60);
                        if (weekTime >= 60) {
                            week = weekTime / 60;
                            weekTime = weekTime % 60;
                        }
                    }
                    // When a value is zero or less, it stays at 0 and shows as 0 hours 0 minutes.
                    String week1 = week + "时" + weekTime + "分";
                    String month1 = month + "时" + monthTime + "分";
                    callBackValue.SendMessageValue(week1, month1);
                    if (isClear) {
                        zhibolist.clear();
                    }
                    // The list must be filled before getDownload runs, because that method matches
                    // tasks only against items already in it.
                    zhibolist.addAll(response.body().getData().getList());
                    getDownload();
                    // The same list object is passed back to the adapter, followed by a full
                    // redraw.
                    zhibolistAdapter.setNewData(zhibolist);
                    zhibolistAdapter.notifyDataSetChanged();
                    // The empty placeholder is shown only when no items are left after this load.
                    if (zhibolist.size() > 0) {
                        nocourse.setVisibility(View.GONE);
                        zhiborecycler.setVisibility(View.VISIBLE);
                    } else {
                        nocourse.setVisibility(View.VISIBLE);
                        zhiborecycler.setVisibility(View.GONE);
                    }
                } else {
                    checkToken(response.body().getCode(), response.body().getMsg());
                }
                // Both indicators are stopped on every path, whichever one started the request.
                refreshLayoutHome.finishRefresh();
                refreshLayoutHome.finishLoadmore();
            }

            @Override
            public void onFailure(Call<CourseDataBean> call, Throwable t) {
                // Only a load-more steps page back, since a refresh was already set to 1.
                if (!isClear) {
                    page--;
                }
                refreshLayoutHome.finishRefresh();
                refreshLayoutHome.finishLoadmore();
                if (zhibolist.size() > 0) {
                    nocourse.setVisibility(View.GONE);
                    zhiborecycler.setVisibility(View.VISIBLE);
                } else {
                    nocourse.setVisibility(View.VISIBLE);
                    zhiborecycler.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Resets all three tabs to gray, then turns the tab for the current state black. A state
     * outside 0 to 2 leaves all three gray.
     */
    private void setZhiboChoose() {
        clearZhiboChoose();
        switch (state) {
            case 0:
                courseZhiboAll.setTextColor(context.getResources().getColor(R.color.black));
                break;
            case 1:
                courseZhiboExchange.setTextColor(context.getResources().getColor(R.color.black));
                break;
            case 2:
                courseZhiboBaoming.setTextColor(context.getResources().getColor(R.color.black));
                break;
        }
    }

    private void clearZhiboChoose() {
        courseZhiboAll.setTextColor(context.getResources().getColor(R.color.gray99));
        courseZhiboExchange.setTextColor(context.getResources().getColor(R.color.gray99));
        courseZhiboBaoming.setTextColor(context.getResources().getColor(R.color.gray99));

    }

    @OnClick({R.id.course_zhibo_all, R.id.course_zhibo_exchange, R.id.course_zhibo_baoming})
    public void onClick(View view) {
        switch (view.getId()) {
            // Each tab sets its state, restarts at page 1 and reloads, replacing the list.
            case R.id.course_zhibo_all:
                page = 1;
                type = 0;
                state = 0;
                setZhiboChoose();
                getVodType(true);
                break;
            case R.id.course_zhibo_exchange:
                page = 1;
                state = 1;
                setZhiboChoose();
                getVodType(true);
                break;
            case R.id.course_zhibo_baoming:
                page = 1;
                state = 2;
                setZhiboChoose();
                getVodType(true);
                break;
        }
    }

    /**
     * Implemented by the parent fragment, which receives the formatted week time first and the
     * total second.
     */
    public interface CallBackValue {
        public void SendMessageValue(String strValue, String strValue1);
    }

}
