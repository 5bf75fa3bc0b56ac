/*
 * Loads the lessons of one package with getDownloadSel and links each lesson to an existing
 * OkDownload task when this member already queued it. The user can toggle free rows (myType 0)
 * into the selected list. Starting the download sends one getDownloadStart per selected lesson,
 * and download builds the FileModel and saves the task only on a code 0 answer, so a refused
 * lesson is never queued. The list and selected fields are shared by the click handlers,
 * showSelected and the callbacks.
 */
package com.lorrovio.live.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lorrovio.live.R;
import com.lorrovio.live.adapter.DownloadSelAdapter;
import com.lorrovio.live.api.Api;
import com.lorrovio.live.api.ApiService;
import com.lorrovio.live.base.BaseActivity;
import com.lorrovio.live.base.BaseBean;
import com.lorrovio.live.bean.DownloadSelBean;
import com.lorrovio.live.bean.SetData;
import com.lorrovio.live.dialog.CustomDialog;
import com.lorrovio.live.downloadvideo.FileModel;
import com.lorrovio.live.downloadvideo.LogDownloadListener;
import com.lorrovio.live.utils.NetUtils;
import com.lorrovio.live.utils.PreferencesUtil;
import com.lorrovio.live.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Picks lessons of an exchanged course package (int extra "vid") and queues them for download the
 * way ZhiboDetailActivity does: getDownloadStart per lesson, then an OkDownload task keyed by the
 * url. Only rows not yet queued by this member can be picked; a paused or failed row restarts on a
 * tap.
 */
public class DownloadSelActivity extends BaseActivity {
    private RecyclerView rvDownload;
    private TextView tvSelectAll;
    private TextView tvDownloadStart;
    private DownloadSelAdapter adapter;
    /**
     * Holds the rows from the last getDownloadSel reply and backs the adapter; it is cleared and
     * refilled in place so the adapter keeps the same reference.
     */
    private List<DownloadSelBean.DataDTO.ListDTO> list = new ArrayList<>();
    /**
     * Holds the lessons picked for download, each added only from a myType 0 row; the order of
     * picking is the order in which getDownloadStart requests go out.
     */
    private List<DownloadSelBean.DataDTO.ListDTO> selected = new ArrayList<>();
    /**
     * Package id from the intent, 0 when the extra is missing; it is used only for the
     * getDownloadSel request.
     */
    private int vid;
    /**
     * Member id from preferences; it marks which tasks belong to this member and is sent with each
     * getDownloadStart.
     */
    private int mid;
    /**
     * Kept in a field so the dialog's own button can dismiss it.
     */
    private CustomDialog openMobileDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_sel);
        ((TextView) findViewById(R.id.title_name)).setText("选择下载");
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        vid = getIntent().getIntExtra("vid", 0);
        mid = PreferencesUtil.getInt("mid");
        rvDownload = findViewById(R.id.rv_download);
        tvSelectAll = findViewById(R.id.tv_select_all);
        tvDownloadStart = findViewById(R.id.tv_download_start);
        rvDownload.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DownloadSelAdapter(list);
        rvDownload.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // A myType 2 row restarts its existing task, a myType 0 row toggles its selection,
                // and a tap on any other type does nothing.
                DownloadSelBean.DataDTO.ListDTO item = list.get(position);
                if (item.myType == 2) {
                    item.getTask().start();
                } else if (item.myType == 0) {
                    // remove returns false when the lesson was not selected, so the one call both
                    // deselects and detects when an add is needed.
                    if (!selected.remove(item)) {
                        selected.add(item);
                    }
                    showSelected();
                }
            }
        });
        // Recycled rows get the selected state of the lesson they now show.
        rvDownload.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // getChildAdapterPosition gives -1 for a view with no bound position, and the
                // range check treats that view as unselected.
                int position = rvDownload.getChildAdapterPosition(view);
                view.setSelected(position >= 0 && position < list.size() && selected.contains(list.get(position)));
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
        tvSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<DownloadSelBean.DataDTO.ListDTO> free = new ArrayList<>();
                for (DownloadSelBean.DataDTO.ListDTO item : list) {
                    if (item.myType == 0) {
                        free.add(item);
                    }
                }
                // If every free row is already selected the click clears the selection; otherwise
                // it selects all free rows. With 5 free rows, 3 selected becomes 5 and 5 becomes
                // 0; with no free rows both sizes are 0 and nothing changes.
                boolean all = selected.size() == free.size();
                selected.clear();
                if (!all) {
                    selected.addAll(free);
                }
                showSelected();
            }
        });
        tvDownloadStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selected.isEmpty()) {
                    ToastUtil.getInstance(DownloadSelActivity.this).showShortToast("请选择要下载的课程");
                    return;
                }
                // Wi-Fi or the canMobile preference decides once, for the whole batch, whether
                // tasks start now or are only saved.
                boolean start = NetUtils.isWifi(DownloadSelActivity.this) || PreferencesUtil.getBoolean("canMobile", false);
                // Each call only enqueues a request, so clearing selected right after the loop
                // does not affect the lessons captured by the callbacks.
                for (DownloadSelBean.DataDTO.ListDTO item : selected) {
                    getDownloadStart(item, start);
                }
                selected.clear();
                showSelected();
                // This toast appears as soon as the requests are sent, before any server answer.
                if (start) {
                    ToastUtil.getInstance(DownloadSelActivity.this).showShortToast("已添加到下载列表");
                } else {
                    // On mobile data without permission the saved tasks stay unstarted; the
                    // dialog's confirm button closes it and opens SetActivity.
                    openMobileDialog = new CustomDialog(DownloadSelActivity.this, "已添加至下载列表，运营商网络下已为您暂停，如需使用流量下载可到“设置”页开启", "去开启", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openMobileDialog.dismiss();
                            startActivity(new Intent(DownloadSelActivity.this, SetActivity.class));
                        }
                    }, "暂不开启");
                    openMobileDialog.show();
                }
            }
        });
        getData();
    }

    /**
     * Marks the visible rows and shows the count on the start button.
     */
    private void showSelected() {
        // Updates only the rows now attached; rows scrolled in later get their state from the
        // attach listener.
        for (int i = 0; i < rvDownload.getChildCount(); i++) {
            View child = rvDownload.getChildAt(i);
            int position = rvDownload.getChildAdapterPosition(child);
            child.setSelected(position >= 0 && position < list.size() && selected.contains(list.get(position)));
        }
        // Three selected lessons give 开始下载(3); none give plain 开始下载.
        tvDownloadStart.setText(selected.isEmpty() ? "开始下载" : "开始下载(" + selected.size() + ")");
        // 取消全选 shows only when the selection is non-empty and covers every free row, the same rule
        // the select-all button toggles on.
        tvSelectAll.setText(!selected.isEmpty() && selected.size() == countFree() ? "取消全选" : "全选");
    }

    private int countFree() {
        int count = 0;
        for (DownloadSelBean.DataDTO.ListDTO item : list) {
            if (item.myType == 0) {
                count++;
            }
        }
        return count;
    }

    private void getData() {
        SetData setData = new SetData();
        setData.setVid(vid + "");
        String json = new Gson().toJson(setData);
        Api.getInstance().create(ApiService.class).getDownloadSel(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), json),
                PreferencesUtil.getString("token")).enqueue(new Callback<DownloadSelBean>() {
            @Override
            public void onResponse(Call<DownloadSelBean> call, Response<DownloadSelBean> response) {
                if (response.body() == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    list.clear();
                    // A null list from the server leaves the screen empty instead of failing.
                    if (response.body().getData().getList() != null) {
                        list.addAll(response.body().getData().getList());
                    }
                    // A lesson counts as queued only when this member's id is on its task.
                    for (DownloadSelBean.DataDTO.ListDTO item : list) {
                        // Looks tasks up by download url, the same key download uses when it
                        // creates them.
                        DownloadTask task = OkDownload.getInstance().getTask(item.getDownloadurl());
                        // A task queued only by other members stays unlinked, so this member can
                        // still pick and queue that lesson.
                        if (task != null && task.progress.extra1 != null && ((FileModel) task.progress.extra1).list.contains(mid)) {
                            item.setTask(task);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    showSelected();
                } else {
                    checkToken(response.body().getCode(), response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<DownloadSelBean> call, Throwable t) {
                ToastUtil.getInstance(DownloadSelActivity.this).showShortToast(getString(R.string.defeated));
            }
        });
    }

    /**
     * Asks the server whether the lesson may be downloaded; on code 0 the task is queued.
     */
    private void getDownloadStart(final DownloadSelBean.DataDTO.ListDTO item, final boolean start) {
        SetData setData = new SetData();
        // Unlike getData, the vid sent here is the lesson's own id, together with the member id
        // and the lesson's cishu.
        setData.setVid(item.getId() + "");
        setData.setMid(mid + "");
        setData.setCishu(item.getCishu() + "");
        String json = new Gson().toJson(setData);
        Api.getInstance().create(ApiService.class).getDownloadStart(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), json),
                PreferencesUtil.getString("token")).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.body() == null) {
                    return;
                }
                // On code 0 the task is built and the adapter redrawn so the row shows its task;
                // other codes go to checkToken and the lesson stays unqueued.
                if (response.body().getCode() == 0) {
                    download(item, start);
                    adapter.notifyDataSetChanged();
                } else {
                    checkToken(response.body().getCode(), response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                ToastUtil.getInstance(DownloadSelActivity.this).showShortToast(getString(R.string.defeated));
            }
        });
    }

    /**
     * Saves the task with the lesson's FileModel (keeping the members who queued it before) and
     * starts it when allowed on this network.
     */
    private void download(DownloadSelBean.DataDTO.ListDTO item, boolean start) {
        String url = item.getDownloadurl();
        FileModel videoModel = new FileModel();
        // When another member already queued this url, their member ids and load keys are copied
        // into the new model, so saving the task again keeps them.
        if (OkDownload.getInstance().hasTask(url)) {
            FileModel downloadModel = (FileModel) OkDownload.getInstance().getTask(url).progress.extra1;
            if (downloadModel != null) {
                videoModel.loadList.addAll(downloadModel.loadList);
                videoModel.list.addAll(downloadModel.list);
            }
        }
        videoModel.title = item.getName();
        videoModel.vid = item.getId();
        videoModel.cishu = item.getCishu();
        videoModel.content = item.getContent();
        videoModel.url = url;
        videoModel.iconUrl = item.getImgcover();
        videoModel.filesSize = item.getDownloadfilesize();
        videoModel.lengthtime = item.getDownloadlengthtime();
        videoModel.teacherName = item.getTeacher().getNickname() == null ? "" : item.getTeacher().getNickname();
        videoModel.teacherImg = item.getTeacher().getAvatar() == null ? "" : item.getTeacher().getAvatar();
        videoModel.livetime = item.getLivetime();
        videoModel.mid = mid;
        videoModel.list.add(mid);
        // The load key joins member id, lesson id and cishu as text: mid 7, id 12 and cishu 3 give
        // 7123.
        videoModel.loadList.add("" + mid + item.getId() + item.getCishu());

        // Files go to a gskt folder under external storage, and the folder is set again before
        // each request is built.
        OkDownload.getInstance().setFolder(Environment.getExternalStorageDirectory().getAbsolutePath() + "/gskt/");
        GetRequest<File> request = OkGo.get(url);
        // The task is keyed by url, the key getData looks up, and extra1 carries the merged
        // FileModel. save() stores the task record. The file name uses id and cishu the same way:
        // id 12 and cishu 3 give gskt123.gskt.
        DownloadTask task = OkDownload.request(url, request)
                .extra1(videoModel)
                .extra2(new FileModel())
                .fileName("gskt" + item.getId() + item.getCishu() + ".gskt").save()
                .register(new LogDownloadListener());
        // Without Wi-Fi or permission the task is saved but left unstarted.
        if (start) {
            task.start();
        }
        // Links the task to the row, as getData does for tasks it finds when the list loads.
        item.setTask(task);
    }
}
