/*
 * Lists the courses of one exchange package, identified by a vid intent extra, with a teacher
 * header and pull-to-refresh. Each list response fills liveList, then getDownload marks items
 * whose video is already downloaded for the current user, and the adapter is redrawn. Tapping a
 * row, or its button when no local copy applies, goes through toDetailActivity, which asks the
 * server whether the live room may be entered before opening it, a password screen or a notice. A
 * downloaded item's button plays the local file directly.
 */
package com.lorrovio.live.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lorrovio.live.R;
import com.lorrovio.live.adapter.CourseLiveTeacherAdapter;
import com.lorrovio.live.adapter.CourseZhiboListAdapter;
import com.lorrovio.live.api.Api;
import com.lorrovio.live.api.ApiService;
import com.lorrovio.live.base.BaseActivity;
import com.lorrovio.live.bean.CheckVideoBean;
import com.lorrovio.live.bean.CourseDataBean;
import com.lorrovio.live.bean.ExchangeClassListBean;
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
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExchangeClassListActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.rv_live)
    RecyclerView rvList;
    @BindView(R.id.refreshLayoutHome)
    SmartRefreshLayout refreshLayoutHome;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.ll_teacher)
    LinearLayout llTeacher;
    @BindView(R.id.rv_teacher)
    RecyclerView rvTeacher;
    private CourseZhiboListAdapter zhibolistAdapter;
    int page = 1;
    int vid = 0;
    /**
     * Backing list of the course adapter; getDownload mutates its items in place, and getLiveList
     * clears or appends to it.
     */
    List<CourseDataBean.DataBean.ListBean> liveList = new ArrayList<>();
    /**
     * Finished download tasks, restored from the download database on each getDownload call.
     */
    private List<DownloadTask> finished = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_class_list);
        ButterKnife.bind(this);
        titleName.setText("兑换课程");
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        zhibolistAdapter = new CourseZhiboListAdapter(liveList, this);
        rvList.setAdapter(zhibolistAdapter);
        zhibolistAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Row taps always go to the detail check, whatever the download state.
                toDetailActivity(liveList.get(position));

            }
        });
        // A separate listener type from the adapter itself, used for the per-item button.
        zhibolistAdapter.setOnItemClickListener(new CourseZhiboListAdapter.OnItemClickListener() {
            @Override
            public void onButtonClicked(int postion) {
                FileModel fileModel = new FileModel();
                String url = "";
                // A task is attached only by getDownload, so its presence means a finished
                // download matched this item; its FileModel in extra1 must also list the current
                // user's mid before the local file is used.
                if (liveList.get(postion).getTask() != null) {
                    fileModel = (FileModel) liveList.get(postion).getTask().progress.extra1;
                    if (fileModel != null && fileModel.list.contains(PreferencesUtil.getInt("mid"))) {
                        // 播放下载好的视频
                        url = fileModel.url;

                        Intent intent = new Intent(ExchangeClassListActivity.this, VideoActivity.class);
                        intent.putExtra("video", url);
                        // Plays the local file when the item is flagged downloaded, otherwise
                        // falls back to the detail check.
                        if (liveList.get(postion).isDownload()) {
                            startActivity(intent);
                        } else {
                            toDetailActivity(liveList.get(postion));
                        }
                    }
                } else {
                    toDetailActivity(liveList.get(postion));
                }

            }
        });
        refreshLayoutHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from the first page and replaces the list.
                page = 1;
                getLiveList(true);

            }
        });
        refreshLayoutHome.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                page++;
                getLiveList(false);
            }
        });
        // Load-more is switched off, so only pull-to-refresh triggers reloads after the first
        // load.
        refreshLayoutHome.setEnableLoadmore(false);
        // vid defaults to 0 when the extra is missing; it must be read before getLiveList, whose
        // request carries it.
        vid = getIntent().getIntExtra("vid", 0);
        getLiveList(true);

        tvDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(ExchangeClassListActivity.this, DownloadSelActivity.class);
                // The download selection screen gets the same package id.
                intent.putExtra("vid", vid);
                startActivity(intent);
            }
        });
    }

    /**
     * Matches every finished download against every list item; a match needs equal vid and id,
     * equal cishu, and the current user's mid in the model's list. For example a task for vid 12,
     * cishu 3 marks the item with id 12 and cishu 3. Items that do not match keep whatever flag
     * and task they already had.
     */
    private void getDownload() {
        finished = OkDownload.restore(DownloadManager.getInstance().getFinished());
        for (int i = 0; i < finished.size(); i++) {
            for (int j = 0; j < liveList.size(); j++) {
                FileModel fileModel2 = new FileModel();
                fileModel2 = (FileModel) finished.get(i).progress.extra1;
                // The null check skips tasks saved without a FileModel in extra1.
                if (fileModel2 != null && fileModel2.vid == liveList.get(j).getId() && fileModel2.cishu == liveList.get(j).getCishu() && fileModel2.list.contains(PreferencesUtil.getInt("mid"))) {
                    liveList.get(j).setDownload(true);
                    liveList.get(j).setTask(finished.get(i));
                }

            }
        }

    }

    /**
     * With showProgress true this is a full reload: page resets, the header is refreshed and the
     * list is replaced; with false the result is appended. The request body holds only the vid.
     */
    public void getLiveList(boolean showProgress) {
        if (showProgress) {
            page = 1;
        }
        SetData setData = new SetData();
        Gson gson = new Gson();
        setData.setVid(vid + "");
        String strEntity = gson.toJson(setData);
        // The JSON body is sent with a text/html media type and the stored token goes as a
        // separate argument; Retrofit on Android runs these callbacks on the main thread, so views
        // are updated directly.
        Api.getInstance().create(ApiService.class).getExchangeList(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), strEntity), PreferencesUtil.getString("token")).enqueue(new Callback<ExchangeClassListBean>() {
            @Override
            public void onResponse(Call<ExchangeClassListBean> call, Response<ExchangeClassListBean> response) {
                // An empty body still stops both spinners so the refresh layout does not stay
                // busy.
                if (response.body() == null) {
                    refreshLayoutHome.finishRefresh();
                    refreshLayoutHome.finishLoadmore();
                    return;
                }
                // Code 0 is success; any other code and its message go to checkToken from the base
                // activity.
                if (response.body().getCode() == 0) {
                    if (showProgress) {
                        // The header is filled only on full reloads; a null teacher leaves the
                        // previous header text in place.
                        ExchangeClassListBean.DataDTO.TeacherDTO teacherDTO = response.body().getData().getTeacher();
                        if (teacherDTO != null) {
                            tvTitle.setText(teacherDTO.getNamechange());
                            // Shows the total lesson count, e.g. a totalcishu of 8 reads as 共8节课程.
                            tvNum.setText("共" + teacherDTO.getTotalcishu() + "节课程");
                            // The teacher strip is shown only when the list has at least one
                            // entry.
                            if (teacherDTO.getTeacherlist() != null && teacherDTO.getTeacherlist().size() > 0) {
                                llTeacher.setVisibility(View.VISIBLE);
                                //设置主播信息
                                CourseLiveTeacherAdapter mTeacherListAdapter = new CourseLiveTeacherAdapter(teacherDTO.getTeacherlist());
                                rvTeacher.setAdapter(mTeacherListAdapter);
                            } else {
                                llTeacher.setVisibility(View.GONE);
                            }
                        }

                    }
                    if (showProgress) {
                        liveList.clear();
                    }
                    if (response.body().getData().getList() != null && response.body().getData().getList().size() > 0) {
                        LogUtils.i(response.body().getData().getList().get(0));
                        liveList.addAll(response.body().getData().getList());
                    }
                    // Runs after addAll so the newly added items get their download flags before
                    // the redraw.
                    getDownload();
                    // A full reload redraws even when empty, so stale rows disappear; an append
                    // redraws only if the list holds items.
                    if (showProgress || liveList.size() > 0) {
                        zhibolistAdapter.notifyDataSetChanged();
                    }
                } else {
                    checkToken(response.body().getCode(), response.body().getMsg());
                }
                refreshLayoutHome.finishRefresh();
                refreshLayoutHome.finishLoadmore();
            }

            @Override
            public void onFailure(Call<ExchangeClassListBean> call, Throwable t) {
                refreshLayoutHome.finishRefresh();
                refreshLayoutHome.finishLoadmore();
            }
        });
    }

    /**
     * Builds the detail intent up front but starts it only after the server check allows entry; a
     * guest is sent to login instead.
     */
    private void toDetailActivity(CourseDataBean.DataBean.ListBean listBean) {
        Intent intent = new Intent(ExchangeClassListActivity.this, ZhiboDetailActivity.class);
        intent.putExtra("vid", listBean.getId() + "");
        intent.putExtra("cishu", listBean.getCishu());
        // islogin comes from the base activity.
        if (islogin) {
            SetData setData = new SetData();
            Gson gson = new Gson();
            setData.setVid(listBean.getId() + "");
            setData.setCishu(listBean.getCishu() + "");
            // The device's stored registration id goes along with vid and cishu.
            setData.setRegistrationid(PreferencesUtil.getString("registrationId"));
            String strEntity = gson.toJson(setData);
            Api.getInstance().create(ApiService.class).getCheckVideo(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), strEntity),
                    PreferencesUtil.getString("token")).enqueue(new Callback<CheckVideoBean>() {
                @Override
                public void onResponse(Call<CheckVideoBean> call, Response<CheckVideoBean> response) {
                    if (response.body() == null) {
                        return;
                    }
                    if (response.body().getCode() == 0) {
                        // type -1 means the room is closed; nothing else is checked.
                        if (response.body().getData().getInfo().getType() == -1) {
                            ToastUtil.getInstance(ExchangeClassListActivity.this).showShortToast("该直播间已关闭");
                            return;
                        } else if (response.body().getData().getInfo().getKickouttime() == -1) {
                            ToastUtil.getInstance(ExchangeClassListActivity.this).showShortToast("您已被管理员踢出直播间，不可观看本次直播");
                        } else if (response.body().getData().getInfo().getKickouttime() == 0) {
                            // With no kick, blacktype 0 allows entry and blacktype 1 shows the
                            // blacklist dialog.
                            if (response.body().getData().getInfo().getBlacktype() == 0) {
                                // encrypt 0 opens directly; encrypt 1 opens directly only for
                                // encrypttype 1, otherwise the password screen gets vid and cishu.
                                if (response.body().getData().getInfo().getEncrypt() == 0) {
                                    startActivity(intent);
                                } else if (response.body().getData().getInfo().getEncrypt() == 1) {
                                    if (response.body().getData().getInfo().getEncrypttype() == 1) {
                                        startActivity(intent);
                                    } else {
                                        Intent codeIntent = new Intent(ExchangeClassListActivity.this, CodeActivity.class);
                                        codeIntent.putExtra("vid", listBean.getId() + "");
                                        codeIntent.putExtra("cishu", listBean.getCishu());
                                        startActivity(codeIntent);
                                    }

                                }
                            } else if (response.body().getData().getInfo().getBlacktype() == 1) {
                                new BlackDialog(ExchangeClassListActivity.this).show();
                            }
                        } else {
                            // Rounds the remaining seconds up to whole minutes: 90 gives 90/60+1 =
                            // 2, while 120 gives exactly 2.
                            if (response.body().getData().getInfo().getKickouttime() % 60 != 0) {
                                int minute = response.body().getData().getInfo().getKickouttime() / 60 + 1;
                                ToastUtil.getInstance(ExchangeClassListActivity.this).showShortToast("您已被管理员踢出直播间，" + minute + "分钟内不可进入该直播间");
                            } else {
                                int minute = response.body().getData().getInfo().getKickouttime() / 60;
                                ToastUtil.getInstance(ExchangeClassListActivity.this).showShortToast("您已被管理员踢出直播间，" + minute + "分钟内不可进入该直播间");
                            }

                        }

                    } else {
                        checkToken(response.body().getCode(), response.body().getMsg());
                    }


                }

                @Override
                public void onFailure(Call<CheckVideoBean> call, Throwable t) {
                    // Network failures show the generic failure string and open nothing.
                    ToastUtil.getInstance(ExchangeClassListActivity.this).showShortToast(getString(R.string.defeated));
                }
            });
        } else {
            startActivity(new Intent(ExchangeClassListActivity.this, LoginActivity.class));
        }
    }
}
