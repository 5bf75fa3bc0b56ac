/*
 * Shows the finished downloads of one course, whose vid comes from the intent, plus a summary row
 * for downloads still in progress. onResume calls getData, which rebuilds both lists from the
 * OkDownload database and registers a DownloadingListener on each unfinished task; onPause removes
 * those listeners again. Progress events go to refresh, which redraws the summary row and, once a
 * task finishes, reloads the lists and reports the finish to the server through getDownloadEnd.
 * The title button, a long press and the bottom bar drive an edit mode in which checked finished
 * items can be deleted.
 */
package com.lorrovio.live.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lorrovio.live.R;
import com.lorrovio.live.adapter.CourseLiveTeacherAdapter;
import com.lorrovio.live.adapter.MineDownloadAdapter;
import com.lorrovio.live.api.Api;
import com.lorrovio.live.api.ApiService;
import com.lorrovio.live.base.BaseActivity;
import com.lorrovio.live.base.BaseBean;
import com.lorrovio.live.bean.CourseLiveBean;
import com.lorrovio.live.bean.DownloadListBean;
import com.lorrovio.live.bean.SetData;
import com.lorrovio.live.downloadvideo.FileModel;
import com.lorrovio.live.utils.NetUtils;
import com.lorrovio.live.utils.PreferencesUtil;
import com.lorrovio.live.utils.ToastUtil;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Timer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * <pre>
 *       我的下载页面
 * </pre>
 */

public class MineDownloadActivity extends BaseActivity {

    /**
     * Lists only the finished downloads held in list; nested scrolling is switched off in
     * initView.
     */
    @BindView(R.id.download_recycler)
    RecyclerView downloadRecycler;
    /**
     * Summary row for unfinished downloads; getData hides it when listdownloading is empty, and
     * tapping it opens DownloadingActivity.
     */
    @BindView(R.id.download_downloading)
    LinearLayout downloadDownloading;
    @BindView(R.id.download_downloading_img)
    ImageView downloadDownloadingImg;
    @BindView(R.id.download_downloading_name)
    TextView downloadDownloadingName;
    @BindView(R.id.download_downloading_count)
    TextView downloadDownloadingCount;
    @BindView(R.id.download_downloading_type)
    TextView downloadDownloadingType;
    @BindView(R.id.download_downloading_speed)
    TextView downloadDownloadingSpeed;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right)
    TextView titleRight;
    /**
     * Its text color shows whether any item is selected: black when at least one is checked,
     * gray99 otherwise.
     */
    @BindView(R.id.mine_download_delete)
    TextView mineDownloadDelete;
    @BindView(R.id.mine_download_selectAll)
    TextView mineDownloadSelectAll;
    /**
     * Empty view, shown only when both the finished list and the downloading list are empty.
     */
    @BindView(R.id.mine_download_null)
    LinearLayout mineDownloadNull;
    /**
     * Bottom bar with delete and select-all, visible only while the zhankai flag is true.
     */
    @BindView(R.id.mine_download_bottom)
    LinearLayout mineDownloadBottom;
    /**
     * refresh sets its max to 10000, so progress is in hundredths of a percent.
     */
    @BindView(R.id.download_downloading_progress)
    ProgressBar downloadDownloadingProgress;
    @BindView(R.id.rv_teacher)
    RecyclerView rvTeacher;
    @BindView(R.id.ll_teacher)
    LinearLayout llTeacher;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_download)
    TextView tvDownload;

    /**
     * Unfinished tasks restored from DownloadManager on each getData call; the list is replaced,
     * not refilled.
     */
    private List<DownloadTask> values = new ArrayList<>();
    /**
     * Finished tasks restored from DownloadManager; like values, a new list is assigned on each
     * getData call.
     */
    private List<DownloadTask> finished = new ArrayList<>();
    /**
     * Finished items for this course and user; the adapter holds this same list object, so changes
     * here show after notifyDataSetChanged.
     */
    private List<DownloadListBean> list = new ArrayList<>();
    /**
     * Unfinished items belonging to the current user; only its size is shown in the summary row.
     */
    private List<DownloadListBean> listdownloading = new ArrayList<>();
    MineDownloadAdapter downloadListAdapter;
    private DownloadListBean listBean;
    /**
     * Edit mode flag: while true, item taps toggle a checkbox instead of playing the video.
     */
    boolean zhankai = false;
    /**
     * Select-all toggle state; the title button resets it to false when entering or leaving edit
     * mode.
     */
    private boolean isAllChecked = false;
    private Timer timer;
    /**
     * Holds the tag of the last task registered in getData.
     */
    private String tag;
    private FileModel fileModel;
    private FileModel fileModel1;
    CourseLiveBean.DataDTO.ChangelistDTO videoBean;
    /**
     * Stays 0 when the intent has no "vid" extra, and then only finished tasks whose FileModel vid
     * is 0 pass the filter in getData.
     */
    private int vid = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_download);
        ButterKnife.bind(this);
        // Data is not loaded here; onResume calls getData after onCreate, and again each time the
        // page returns to the foreground.
        initView();
    }

    private void initView() {
        titleName.setText("我的下载");
        titleRight.setText("编辑");
        // The extra is cast to a ChangelistDTO, so callers must pass that type under "vid"; its
        // vid then filters the finished list and is forwarded to DownloadSelActivity.
        Serializable vid1 = getIntent().getSerializableExtra("vid");
        if (vid1 != null) {
            videoBean = (CourseLiveBean.DataDTO.ChangelistDTO) vid1;
            vid = videoBean.getVid();
            if (videoBean != null) {
                tvTitle.setText(videoBean.getNamechange());
                // Header text of the form "total X lessons / downloaded Y lessons", built from
                // getTotalcishu and getCount of the passed bean.
                tvNum.setText("共" + videoBean.getTotalcishu() + "节课程/已下载" + videoBean.getCount() + "节课程");
                if (videoBean.getTeacherlist() != null && videoBean.getTeacherlist().size() > 0) {
                    llTeacher.setVisibility(View.VISIBLE);
                    CourseLiveTeacherAdapter courseLiveTeacherAdapter = new CourseLiveTeacherAdapter(videoBean.getTeacherlist());
                    rvTeacher.setAdapter(courseLiveTeacherAdapter);
                } else {
                    llTeacher.setVisibility(View.GONE);
                }
            }
        }

        downloadRecycler.setNestedScrollingEnabled(false);
        // A one-column grid, which lays items out like a vertical list.
        GridLayoutManager manager = new GridLayoutManager(this, 1);
        downloadRecycler.setLayoutManager(manager);
        downloadListAdapter = new MineDownloadAdapter(list, this);
        downloadRecycler.setAdapter(downloadListAdapter);
        downloadListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MineDownloadActivity.this, VideoActivity.class);
                // The intent is built before the edit-mode check, so the task for this tag must
                // exist in OkDownload even when the tap only toggles a checkbox.
                intent.putExtra("video", OkDownload.getInstance().getTask(list.get(position).getTag()).progress.url);
                if (zhankai) {
                    FileModel fileModel = new FileModel();
                    // Edit mode: flip this item's checked state, then count all checked items to
                    // color the delete button.
                    FileModel model = (FileModel) list.get(position).getTask().progress.extra1;
                    list.get(position).setChecked(!list.get(position).isChecked());
                    downloadListAdapter.notifyDataSetChanged();
                    int count = 0;
                    for (int i = 0; i < list.size(); i++) {

                        if (list.get(i).isChecked()) {
                            count++;
                        }
                    }
                    // For example, unchecking the only checked item gives count 0, so the delete
                    // button turns gray99.
                    if (count > 0) {
                        mineDownloadDelete.setTextColor(getResources().getColor(R.color.black));

                    } else {
                        mineDownloadDelete.setTextColor(getResources().getColor(R.color.gray99));

                    }
                } else {
                    startActivity(intent);
                }
            }
        });
        downloadListAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // A long press while already in edit mode is consumed without changing the
                // selection.
                if (zhankai) {
                    return true;
                }
                zhankai = true;
                // Entering edit mode clears every checkbox and then checks only the pressed item,
                // so the delete button can start out black.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setChecked(false);
                }
                list.get(position).setChecked(true);
                titleRight.setText("取消");
                mineDownloadBottom.setVisibility(View.VISIBLE);
                downloadListAdapter.zhankai(zhankai);
                mineDownloadDelete.setTextColor(getResources().getColor(R.color.black));
                return true;
            }
        });
        tvDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MineDownloadActivity.this, DownloadSelActivity.class);
                // Passes the course vid, which is 0 if no course was supplied.
                intent.putExtra("vid", vid);
                startActivity(intent);
            }
        });
    }

    /**
     * Rebuilds both lists from the download database; called from onResume, after a deletion and
     * when refresh sees a finished task.
     */
    private void getData() {
        values.clear();
        finished.clear();
        List<Progress> downloading = DownloadManager.getInstance().getDownloading();
        values = OkDownload.restore(downloading);
        List<Progress> finished1 = DownloadManager.getInstance().getFinished();
        finished = OkDownload.restore(finished1);
        listdownloading.clear();
        for (int i = 0; i < values.size(); i++) {
            FileModel fileModel;
            fileModel = new FileModel();
            FileModel model = (FileModel) values.get(i).progress.extra1;
            listBean = new DownloadListBean();
            // A task belongs to the current user only if its FileModel list holds the stored "mid"
            // and its loadList holds the string mid+vid+cishu, e.g. mid 12, vid 3, cishu 4 gives
            // "1234".
            String mid = PreferencesUtil.getInt("mid") + "";
            String vid1 = model.vid + "";
            String cishu = model.cishu + "";

            String tt = "" + mid + vid1 + cishu;
            // A null model.list skips the task here, but model itself and model.loadList are used
            // without a null check.
            if (model.list != null && model.list.contains(PreferencesUtil.getInt("mid")) && model.loadList.contains(tt)) {
                //返回当前任务的状态常量： None = 0 等待 = 1 下载中 = 2 暂停 = 3 错误 = 4 完成 = 5
                if (values.get(i).progress.status != 5) {
                    tag = values.get(i).progress.tag;
                    // Each unfinished task gets a listener keyed by its own progress tag;
                    // unRegister in onPause removes it by the same tag.
                    values.get(i).register(new MineDownloadActivity.DownloadingListener(tag));
                    listBean.setTask(values.get(i));
                    listBean.setTag(tag);
                    listdownloading.add(listBean);
                    if (!isDestroyed()) {
                        // Every matching task overwrites the icon, name and progress in the
                        // summary row, so the row shows the last matching task; isDestroyed guards
                        // Glide against a destroyed activity.
                        Glide.with(this).load(model.iconUrl)
                                .placeholder(R.drawable.default_error)
                                .error(R.drawable.default_error)
                                .dontAnimate()
                                .transform(new RoundedCorners(16))
                                .into(downloadDownloadingImg);
                    }
                    downloadDownloadingName.setText(model.title + "等直播");
                    refresh(values.get(i).progress);
                }
            }
        }

        // The count is set here and again below when the row is made visible.
        downloadDownloadingCount.setText(listdownloading.size() + "节课程");

        list.clear();
        for (int i = 0; i < finished.size(); i++) {

            listBean = new DownloadListBean();
            FileModel model = (FileModel) finished.get(i).progress.extra1;
            Log.e("DOWNLOAD", model.loadList.toString());
            Log.e("DOWNLOAD", "下载状态===>>>" + PreferencesUtil.getInt("mid") + model.vid + model.cishu);
            Log.e("DOWNLOAD", model.list.toString());
            Log.e("DOWNLOAD", "下载MID===>>>" + PreferencesUtil.getInt("mid"));
            // Same user check as for unfinished tasks, followed by the course filter: only tasks
            // whose FileModel vid equals this page's vid are added.
            if (model != null && model.list.contains(PreferencesUtil.getInt("mid")) && model.loadList.contains("" + PreferencesUtil.getInt("mid") + model.vid + model.cishu)) {
                listBean.setTask(finished.get(i));
                listBean.setTag(finished.get(i).progress.tag);

                if (model.vid == vid) {
                    list.add(listBean);
                }
            }
        }
        // The edit button is usable only when there is at least one finished item to select.
        if (list.size() > 0) {
            titleRight.setEnabled(true);
        } else {
            titleRight.setEnabled(false);
        }

        // When both lists are empty the empty view replaces everything, and the summary row is
        // hidden too.
        if (list.size() == 0 && listdownloading.size() == 0) {
            mineDownloadNull.setVisibility(View.VISIBLE);
            downloadDownloading.setVisibility(View.GONE);
        } else {
            mineDownloadNull.setVisibility(View.GONE);
        }

        if (listdownloading.size() == 0) {
            downloadDownloading.setVisibility(View.GONE);
        } else {
            downloadDownloading.setVisibility(View.VISIBLE);
            downloadDownloadingCount.setText(listdownloading.size() + "节课程");
        }

        // setNewData is given the same list object the adapter already holds, then updateData and
        // notifyDataSetChanged redraw it.
        downloadListAdapter.setNewData(list);
        downloadListAdapter.updateData(1);
        downloadListAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();

        getData();
    }

    /**
     * UI显示刷新，必须在主线程中执行
     */
    public void refresh(Progress progress) {
        // Status constants come from the okgo Progress class; NONE and PAUSE share one branch, and
        // ERROR shows the same texts.
        switch (progress.status) {
            case Progress.NONE:
            case Progress.PAUSE:
                downloadDownloadingProgress.setProgressDrawable(getResources().getDrawable(R.drawable.downloadvideo_progressbar_stop));
                // With a network, the text depends on the "canMobile" preference (default false):
                // allowed, or on Wi-Fi, it reads "paused" in orange; on a mobile network without
                // permission it reads "paused on carrier network" in gray.
                if (NetUtils.isWifi(this) || NetUtils.isConnected(this)) {
                    if (PreferencesUtil.getBoolean("canMobile",false)) {
                        downloadDownloadingSpeed.setTextColor(getResources().getColor(R.color.orange_text));
                        downloadDownloadingSpeed.setText("已暂停");
                    } else if (NetUtils.isWifi(this)) {
                        downloadDownloadingSpeed.setText("已暂停");
                        downloadDownloadingSpeed.setTextColor(getResources().getColor(R.color.orange_text));
                    } else {
                        downloadDownloadingSpeed.setTextColor(getResources().getColor(R.color.gray66));
                        downloadDownloadingSpeed.setText("运营商网络下暂停");
                    }

                } else {
                    downloadDownloadingSpeed.setTextColor(getResources().getColor(R.color.red_text));
                    downloadDownloadingSpeed.setText("无网络");
                }
                break;
            case Progress.ERROR:
                downloadDownloadingProgress.setProgressDrawable(getResources().getDrawable(R.drawable.downloadvideo_progressbar_stop));
                if (NetUtils.isWifi(this) || NetUtils.isConnected(this)) {
                    if (PreferencesUtil.getBoolean("canMobile",false)) {
                        downloadDownloadingSpeed.setTextColor(getResources().getColor(R.color.orange_text));
                        downloadDownloadingSpeed.setText("已暂停");
                    } else if (NetUtils.isWifi(this)) {
                        downloadDownloadingSpeed.setText("已暂停");
                        downloadDownloadingSpeed.setTextColor(getResources().getColor(R.color.orange_text));
                    } else {
                        downloadDownloadingSpeed.setTextColor(getResources().getColor(R.color.gray66));
                        downloadDownloadingSpeed.setText("运营商网络下暂停");
                    }
                } else {
                    downloadDownloadingSpeed.setTextColor(getResources().getColor(R.color.red_text));
                    downloadDownloadingSpeed.setText("无网络");
                }
                break;
            case Progress.FINISH:
                // A finished task leaves the unfinished list, so both lists are reloaded before
                // the server is told about it.
                getData();
                FileModel model = (FileModel) progress.extra1;

                // Uses mid, vid and cishu stored in the task's FileModel, not this page's vid.
                getDownloadEnd(model.mid, model.vid, model.cishu);
                Log.e("DOWNLOAD", model.title + "下载完成");
                break;
            case Progress.LOADING:
                if (NetUtils.isWifi(this) || NetUtils.isConnected(this)) {
                    Log.e("DOWNLOAD", "我的下载===>>>下载中...");
                    downloadDownloadingProgress.setProgressDrawable(getResources().getDrawable(R.drawable.downloadvideo_progressbar));
                    downloadDownloadingSpeed.setTextColor(getResources().getColor(R.color.gray66));
                    String speed = Formatter.formatFileSize(this, progress.speed);
                    // A LOADING task with speed 0 is drawn as paused; otherwise the speed is
                    // shown, e.g. 1536 bytes per second formatted by Formatter.formatFileSize with
                    // "/S" appended.
                    if (progress.speed == 0) {
                        downloadDownloadingProgress.setProgressDrawable(getResources().getDrawable(R.drawable.downloadvideo_progressbar_stop));
                        downloadDownloadingSpeed.setTextColor(getResources().getColor(R.color.orange_text));
                        downloadDownloadingSpeed.setText("已暂停");
                    } else {
                        downloadDownloadingProgress.setProgressDrawable(getResources().getDrawable(R.drawable.downloadvideo_progressbar));
                        downloadDownloadingSpeed.setTextColor(getResources().getColor(R.color.gray66));
                        downloadDownloadingSpeed.setText(String.format("%s/S", speed));
                    }
                } else {
                    downloadDownloadingSpeed.setTextColor(getResources().getColor(R.color.red_text));
                    downloadDownloadingSpeed.setText("无网络");
                }
                break;
            case Progress.WAITING:
                if (NetUtils.isWifi(this) || NetUtils.isConnected(this)) {
                    downloadDownloadingSpeed.setTextColor(getResources().getColor(R.color.gray66));
                    downloadDownloadingSpeed.setText("等待下载");
                } else {
                    downloadDownloadingSpeed.setTextColor(getResources().getColor(R.color.red_text));
                    downloadDownloadingSpeed.setText("无网络");
                }
                break;
        }
        // fraction runs from 0 to 1 and is scaled to the max, e.g. 0.4567 becomes 4567 of 10000;
        // this runs after every branch, including FINISH.
        downloadDownloadingProgress.setMax(10000);
        downloadDownloadingProgress.setProgress((int) (progress.fraction * 10000));
    }

    /**
     * Sends the three ids as JSON strings in the request body, with the stored "token" as a
     * separate argument.
     */
    private void getDownloadEnd(int mid, int vid, int cishu) {
        SetData setData = new SetData();
        setData.setVid(vid + "");
        setData.setMid(mid + "");
        setData.setCishu(cishu + "");
        String toJson = new Gson().toJson(setData);
        Api.getInstance().create(ApiService.class)
                .getDownloadEnd(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), toJson), PreferencesUtil.getString("token"))
                .enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        // An empty body ends the callback with no further action; only a network
                        // failure shows the "defeated" toast.
                        if (response.body() == null) {
                            return;
                        }
                        int code = response.body().getCode();
                    }

                    @Override
                    public void onFailure(Call<BaseBean> call, Throwable t) {
                        ToastUtil.getInstance(MineDownloadActivity.this).showShortToast(getString(R.string.defeated));
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Listeners are removed whenever the page leaves the foreground and added again by getData
        // in onResume, so no task keeps a listener bound to a paused page.
        unRegister();
    }

    /**
     * 页面暂停的时候解除所有任务的监听
     */
    public void unRegister() {
        // Walks every task OkDownload holds, not only the ones this page registered.
        Collection<DownloadTask> tasks = OkDownload.getInstance().getTaskMap().values();
        for (DownloadTask task : tasks) {
            // Removes the listener whose tag equals the task's own tag, which is the tag
            // DownloadingListener was created with.
            task.unRegister(task.progress.tag);
        }
    }


    @OnClick({R.id.title_back, R.id.title_right, R.id.mine_download_delete, R.id.mine_download_selectAll, R.id.download_downloading})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_right:
                // Each tap toggles edit mode; both directions clear all checkboxes, and leaving
                // edit mode also grays the delete button.
                zhankai = !zhankai;
                isAllChecked = false;
                if (zhankai) {
                    titleRight.setText("取消");
                    mineDownloadBottom.setVisibility(View.VISIBLE);
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setChecked(false);
                    }
                } else {
                    titleRight.setText("编辑");
                    mineDownloadBottom.setVisibility(View.GONE);
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setChecked(false);
                    }
                    mineDownloadDelete.setTextColor(getResources().getColor(R.color.gray99));
                }
                downloadListAdapter.zhankai(zhankai);
                break;
            case R.id.mine_download_delete:
                if (list != null && list.size() > 0) {
                    // Walks from the end so that removing index i does not shift items not yet
                    // visited.
                    for (int i = list.size() - 1; i >= 0; i--) {
                        if (list.get(i).isChecked()) {
                            DownloadTask task = OkDownload.getInstance().getTask(list.get(i).getTask().progress.tag);
                            // Removes the task from OkDownload; with true, the downloaded file is
                            // deleted as well.
                            task.remove(true);
                            list.remove(i);
                        }
                    }
                }
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setChecked(false);
                }
                // Reloads from the database, so the list reflects the tasks that remain after
                // removal.
                getData();
                titleRight.setText("编辑");
                mineDownloadBottom.setVisibility(View.GONE);
                // Deleting always leaves edit mode, even if nothing was checked.
                zhankai = false;
                downloadListAdapter.zhankai(zhankai);
                downloadListAdapter.setNewData(list);
                downloadListAdapter.notifyDataSetChanged();
                break;
            //全选
            case R.id.mine_download_selectAll:
                // The select-all state is tracked in a separate flag, so manual checks made after
                // a select-all do not change what the next tap does.
                isAllChecked = !isAllChecked;
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setChecked(isAllChecked);
                }
                if (isAllChecked) {
                    mineDownloadDelete.setTextColor(getResources().getColor(R.color.black));
                } else {
                    mineDownloadDelete.setTextColor(getResources().getColor(R.color.gray99));
                }
                downloadListAdapter.notifyDataSetChanged();
                break;
            case R.id.download_downloading:
                // Opening the downloading page resets the edit UI and checkboxes, but the zhankai
                // flag itself is not changed here.
                titleRight.setText("编辑");
                mineDownloadBottom.setVisibility(View.GONE);
                downloadListAdapter.zhankai(false);
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setChecked(false);
                    }
                }
                downloadListAdapter.notifyDataSetChanged();
                startActivity(new Intent(MineDownloadActivity.this, DownloadingActivity.class));
                break;

        }
    }

    /**
     * Forwards progress updates of one task to refresh; the other callbacks do nothing.
     */
    private class DownloadingListener extends DownloadListener {

        public DownloadingListener(Object tag) {
            // The tag given to the parent is the task's progress tag, which is what unRegister
            // later matches.
            super(tag);
        }
        @Override
        public void onStart(Progress progress) {
        }

        @Override
        public void onProgress(Progress progress) {
            // The condition compares the activity's tag field with itself, so refresh runs on
            // every progress event this listener receives.
            if (tag.equals(tag)) {
                refresh(progress);
            }
        }

        @Override
        public void onError(Progress progress) {
        }

        @Override
        public void onFinish(File file, Progress progress) {
        }

        @Override
        public void onRemove(Progress progress) {

        }
    }
}
