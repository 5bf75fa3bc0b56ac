/*
 * Shows the user's downloaded courses as a summary row for downloads still in progress and a list
 * of exchange entries, each listed only when at least one finished download has the same vid. Each
 * refresh rebuilds both groups from OkDownload's stored tasks and keeps only those whose FileModel
 * lists the current "mid" preference and whose loadList holds the key made from mid, vid and
 * cishu. getData runs on resume, again 600 ms later through myHandler, on the "netChange" and
 * "DOWNLOAD_FINISH" EventBus strings, and after deletes. In-progress tasks get a
 * DownloadingListener that feeds refresh(Progress), which draws the status text and bar; a
 * finished task triggers getData and a report to the server.
 */
package com.lorrovio.live.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lorrovio.live.R;
import com.lorrovio.live.adapter.DownloadExchangeAdapter;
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
import com.lorrovio.live.utils.SPUtil;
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
import java.util.Map;
import java.util.Timer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Listeners are attached in getData and detached in onPause, so progress reaches this screen only
 * between onResume and onPause.
 */
public class MyDownloadActivity extends BaseActivity {

    /**
     * Tasks restored from the downloading table; getData replaces this list on each call.
     */
    private List<DownloadTask> values = new ArrayList<>();
    private List<DownloadTask> finished = new ArrayList<>();
    /**
     * Finished downloads that pass the mid and loadList filter; edit, select-all and delete act on
     * these entries, and the exchange counts are computed from them.
     */
    private List<DownloadListBean> list = new ArrayList<>();
    /**
     * In-progress matches; only its size is shown, as the course count in the summary row.
     */
    private List<DownloadListBean> listdownloading = new ArrayList<>();
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.download_downloading_img)
    ImageView downloadDownloadingImg;
    @BindView(R.id.download_downloading_count)
    TextView downloadDownloadingCount;
    @BindView(R.id.download_downloading_type)
    TextView downloadDownloadingType;
    @BindView(R.id.download_downloading_name)
    TextView downloadDownloadingName;
    @BindView(R.id.download_downloading_progress)
    ProgressBar downloadDownloadingProgress;
    @BindView(R.id.download_downloading_speed)
    TextView downloadDownloadingSpeed;
    @BindView(R.id.download_downloading)
    LinearLayout downloadDownloading;
    @BindView(R.id.download_recycler)
    RecyclerView downloadRecycler;
    @BindView(R.id.mine_download_null)
    LinearLayout mineDownloadNull;
    @BindView(R.id.mine_download_selectAll)
    TextView mineDownloadSelectAll;
    @BindView(R.id.mine_download_delete)
    TextView mineDownloadDelete;
    @BindView(R.id.mine_download_bottom)
    LinearLayout mineDownloadBottom;

    private String tag;
    /**
     * Hold the model read last in the finished loop and the downloading loop of getData; each pass
     * overwrites them.
     */
    private FileModel fileModel, fileModel1;
    private Timer timer;

    private
    DownloadListBean listBean;
    /**
     * True while edit mode shows the bottom bar with select-all and delete.
     */
    boolean zhankai = false;//是否展开
    private boolean isAllChecked = false;//全选
    DownloadExchangeAdapter downloadExchangeListAdapter;
    /**
     * Loaded once per user in initView; getData rewrites each entry's count on every refresh.
     */
    private ArrayList<CourseLiveBean.DataDTO.ChangelistDTO> exchangeList = new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unregistered only in onDestroy, so the String subscriber keeps receiving events while
        // the screen is paused.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_my_download);
        // Must run before initView, which reads the bound views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleName.setText("下载课程");
        titleRight.setVisibility(View.GONE);
        // 使用时取出数据
        Object object = SPUtil.readObjectExt(  this,"exchange"+PreferencesUtil.getString("user_id"));
        if (object != null) {
            // The stored object must be an ArrayList of ChangelistDTO, or this cast throws
            // ClassCastException.
            exchangeList = (ArrayList<CourseLiveBean.DataDTO.ChangelistDTO>) object;
            LogUtils.i(exchangeList);
        }
        downloadRecycler.setNestedScrollingEnabled(false);
        // A span of 1 makes the grid a single-column list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        downloadRecycler.setLayoutManager(gridLayoutManager);
        // Starts with the full stored list; getData later swaps in only the entries with a
        // non-zero count.
        downloadExchangeListAdapter = new DownloadExchangeAdapter(exchangeList);
        downloadRecycler.setAdapter(downloadExchangeListAdapter);
    }

    /**
     * Runs on the main thread, where getData updates views; strings other than the two below are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(String event) {
        if ("netChange".equals(event)) {
            getData();
        }
        if ("DOWNLOAD_FINISH".equals(event)) {
            getData();
        }
    }

    /**
     * Rebuilds listdownloading and list from the download database, updates the summary row, empty
     * state and edit button, then recounts and filters the exchange entries.
     */
    private void getData() {
        values.clear();
        finished.clear();
        // restore creates task objects from the stored records, replacing the lists cleared above.
        values = OkDownload.restore(DownloadManager.getInstance().getDownloading());
        finished = OkDownload.restore(DownloadManager.getInstance().getFinished());
        listdownloading.clear();
        //  正在下载的课程
        for (int i = 0; i < values.size(); i++) {
            fileModel1 = new FileModel();
            fileModel1 = (FileModel) values.get(i).progress.extra1;
            listBean = new DownloadListBean();
            // Ints are joined as text, so mid 7, vid 12 and cishu 3 give the key "7123".
            String downloadcishuid = "" + PreferencesUtil.getInt("mid")+fileModel1.vid+fileModel1.cishu;
            if (fileModel1.list!=null && fileModel1.list.contains(PreferencesUtil.getInt("mid"))) {
                if(fileModel1.loadList.contains(downloadcishuid)){
                    // Records in the downloading table that already report FINISH are left out of
                    // the count.
                    if (values.get(i).progress.status != Progress.FINISH){
                        tag = values.get(i).progress.tag;
                        // The listener is keyed by the task tag; unRegister removes it by that
                        // same tag.
                        values.get(i).register(new DownloadingListener(tag));
                        listBean.setTask(values.get(i));
                        listBean.setTag(tag);
                        listdownloading.add(listBean);

                        if (!isDestroyed()) {
                            // Glide rejects loads for a destroyed activity, hence the isDestroyed
                            // check.
                            Glide.with(this)
                                    .load(fileModel1.iconUrl)
                                    .placeholder(R.drawable.default_error)
                                    .error(R.drawable.default_error)
                                    .dontAnimate()
                                    .transform(new RoundedCorners(16))
                                    .into(downloadDownloadingImg);
                        }
                        // Each matching task overwrites image, name and progress, so the row ends
                        // up showing the last match.
                        downloadDownloadingName.setText(fileModel1.title + "等直播");
                        // Calls the Progress overload, not the EventBus String handler.
                        refresh(values.get(i).progress);
                    }
                }
            }

        }
        downloadDownloadingCount.setText(listdownloading.size() + "节课程");

        list.clear();
        //  下载完成的课程
        for (int i = 0; i < finished.size(); i++) {
            listBean = new DownloadListBean();
            fileModel = (FileModel) finished.get(i).progress.extra1;
            if (fileModel != null) {
                Log.e("DOWNLOAD",String.valueOf(fileModel.loadList));
                Log.e("DOWNLOAD","下载状态===>>>"+PreferencesUtil.getInt("mid")+fileModel.vid+fileModel.cishu);
                Log.e("DOWNLOAD",String.valueOf(fileModel.list));
            }
            Log.e("DOWNLOAD","下载MID===>>>"+PreferencesUtil.getInt("mid"));
            // Same filter as the downloading loop, with a null model skipped here.
            if (fileModel!=null && fileModel.list!=null && fileModel.list.contains(PreferencesUtil.getInt("mid")) ) {
                if(fileModel.loadList.contains("" + PreferencesUtil.getInt("mid") +fileModel.vid+fileModel.cishu)){
                    listBean.setTask(finished.get(i));
                    listBean.setTag(finished.get(i).progress.tag);
                    list.add(listBean);
                }

            }
        }

        // The edit button works only when there is at least one finished download to select.
        if (list.size() > 0) {
            titleRight.setEnabled(true);
        } else {
            titleRight.setEnabled(false);
        }

        // With both groups empty, the empty-state view replaces the summary row.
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
        // For each exchange entry, count the finished downloads with the same vid. The count is
        // reset first, then setCount runs on each match with the running count, so after the loop
        // it holds the total. An entry with no match ends with a count of zero.
        if (exchangeList!=null && exchangeList.size() > 0 ){
            for (int m = 0; m < exchangeList.size(); m++) {
                int count = 0;
                exchangeList.get(m).setCount(count);
                for (DownloadListBean downloadListBean : list) {
                    FileModel fileModel = new FileModel();
                    DownloadTask task_finished = downloadListBean.getTask();
                    fileModel = (FileModel) task_finished.progress.extra1;
                    if (fileModel.vid == (exchangeList.get(m).getVid())) {
                        count++;
                        exchangeList.get(m).setCount(count);
                    }
                }
            }
            // Only entries with at least one finished download are handed to the adapter, so
            // adapter positions match this list.
            ArrayList<CourseLiveBean.DataDTO.ChangelistDTO> myExchangeList = new ArrayList<>();
            for (int m = 0; m < exchangeList.size(); m++) {
                if(exchangeList.get(m).getCount() !=0){
                    myExchangeList.add(exchangeList.get(m));
                }
            }
            downloadExchangeListAdapter.setNewData(myExchangeList);
            downloadExchangeListAdapter.notifyDataSetChanged();

            // Set again on every refresh so the click handler indexes the list shown now.
            downloadExchangeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter mAdapter, View view, int position) {
                    Intent intent = new Intent(MyDownloadActivity.this, MineDownloadActivity.class);
                    // The entry is passed as a Serializable extra, so ChangelistDTO must implement
                    // Serializable or this cast throws.
                    intent.putExtra("vid", (Serializable) myExchangeList.get(position));
                    startActivity(intent);
                }
            });
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds at once, then the thread below triggers a second rebuild.
        getData();

        // 延迟后再刷新一次
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Sleeps off the main thread; the message then makes myHandler call getData on
                    // the main thread.
                    Thread.sleep(600);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Message msg = new Message();
                msg.what = 0;
                myHandler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Created with the activity, so messages run on the thread that built it; what 0 is the
     * delayed refresh from onResume.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    getData();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Maps a task's status to the speed text, its colour and the bar drawable, then sets the bar
     * from progress.fraction.
     */
    public void refresh(Progress progress) {

        switch (progress.status) {
            case Progress.NONE:
            case Progress.PAUSE:
                //停止下载
                downloadDownloadingProgress.setProgressDrawable(getResources().getDrawable(R.drawable.downloadvideo_progressbar_stop));
                // With a connection and "canMobile" set, any network shows "已暂停"; without it,
                // Wi-Fi shows "已暂停" and a mobile network shows the mobile-pause text.
                if (NetUtils.isWifi(this) || NetUtils.isConnected(this)) {
                    //是否设置运营商流量下载
                    if (PreferencesUtil.getBoolean("canMobile", false)) {
                        downloadDownloadingSpeed.setTextColor(getResources().getColor(R.color.orange_text));
                        downloadDownloadingSpeed.setText("已暂停");
                    } else {
                        if (NetUtils.isWifi(this)) {
                            downloadDownloadingSpeed.setText("已暂停");
                            downloadDownloadingSpeed.setTextColor(getResources().getColor(R.color.orange_text));
                        } else {
                            downloadDownloadingSpeed.setTextColor(getResources().getColor(R.color.gray66));
                            downloadDownloadingSpeed.setText("运营商网络下暂停");
                        }
                    }
                } else {
                    downloadDownloadingSpeed.setTextColor(getResources().getColor(R.color.red_text));
                    downloadDownloadingSpeed.setText("无网络");
                }
                break;
            // An error is shown with the same texts as a pause.
            case Progress.ERROR:
                //停止下载
                downloadDownloadingProgress.setProgressDrawable(getResources().getDrawable(R.drawable.downloadvideo_progressbar_stop));
                if (NetUtils.isWifi(this) || NetUtils.isConnected(this)) {
                    //是否设置运营商流量下载
                    if (PreferencesUtil.getBoolean("canMobile", false)) {
                        downloadDownloadingSpeed.setTextColor(getResources().getColor(R.color.orange_text));
                        downloadDownloadingSpeed.setText("已暂停");
                    } else {
                        if (NetUtils.isWifi(this)) {
                            downloadDownloadingSpeed.setText("已暂停");
                            downloadDownloadingSpeed.setTextColor(getResources().getColor(R.color.orange_text));
                        } else {
                            downloadDownloadingSpeed.setTextColor(getResources().getColor(R.color.gray66));
                            downloadDownloadingSpeed.setText("运营商网络下暂停");
                        }
                    }
                } else {
                    downloadDownloadingSpeed.setTextColor(getResources().getColor(R.color.red_text));
                    downloadDownloadingSpeed.setText("无网络");
                }
                break;
            case Progress.WAITING:
                // Waiting shows a grey wait text when connected, else the red no-network text.
                if (NetUtils.isWifi(this) || NetUtils.isConnected(this)) {
                    downloadDownloadingSpeed.setTextColor(getResources().getColor(R.color.gray66));
                    downloadDownloadingSpeed.setText("等待下载");
                } else {
                    downloadDownloadingSpeed.setTextColor(getResources().getColor(R.color.red_text));
                    downloadDownloadingSpeed.setText("无网络");
                }

                break;
            case Progress.LOADING:
                //正在下载
                if (NetUtils.isWifi(this) || NetUtils.isConnected(this)) {
                    Log.e("DOWNLOAD","我的下载===>>>下载中...");
                    downloadDownloadingProgress.setProgressDrawable(getResources().getDrawable(R.drawable.downloadvideo_progressbar));
                    downloadDownloadingSpeed.setTextColor(getResources().getColor(R.color.gray66));
                    String string = Formatter.formatFileSize(this, progress.speed);
                    // A loading task with zero speed is shown as paused, not as "0 B/S".
                    if (progress.speed == 0) {
                        downloadDownloadingProgress.setProgressDrawable(getResources().getDrawable(R.drawable.downloadvideo_progressbar_stop));
                        downloadDownloadingSpeed.setTextColor(getResources().getColor(R.color.orange_text));
                        downloadDownloadingSpeed.setText("已暂停");
                    } else {
                        downloadDownloadingProgress.setProgressDrawable(getResources().getDrawable(R.drawable.downloadvideo_progressbar));
                        downloadDownloadingSpeed.setTextColor(getResources().getColor(R.color.gray66));
                        // formatFileSize turns bytes per second into a readable size, then "/S" is
                        // added.
                        downloadDownloadingSpeed.setText(String.format("%s/S", string));

                    }

                } else {
                    downloadDownloadingSpeed.setTextColor(getResources().getColor(R.color.red_text));
                    downloadDownloadingSpeed.setText("无网络");
                }

                break;
            case Progress.FINISH:

                // Rebuilding moves the task out of the downloading group into the finished list.
                getData();

                FileModel fileModel = (FileModel) progress.extra1;
                // Needs progress.extra1 to be a non-null FileModel.
                getDownloadEnd(fileModel.mid, fileModel.vid,fileModel.cishu);// 下载完成返回
                Log.e("DOWNLOAD",fileModel.title + "下载完成");

                break;
        }
        downloadDownloadingProgress.setMax(10000);
        // The bar counts to 10000, so fraction 0.4567 gives 4567, two decimals of a percent.
        downloadDownloadingProgress.setProgress((int) (progress.fraction * 10000));
    }


    //  下载完成返回↓
    private void getDownloadEnd(int mid, int vid, int cishu) {
        SetData setData = new SetData();
        setData.setVid( vid+"");
        setData.setMid( mid+"");
        setData.setCishu(cishu+"" );
        String strEntity = new Gson().toJson(setData);
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), strEntity);

        Api.getInstance().create(ApiService.class).getDownloadEnd(body, PreferencesUtil.getString("token")).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                // A response with no body is ignored.
                if (response.body() == null) return;
                response.body().getCode();

            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                // A failed call only shows the short "defeated" string toast.
                ToastUtil.getInstance(MyDownloadActivity.this).showShortToast(getString(R.string.defeated));
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Detaching every task's listener here stops refresh calls while the screen is hidden;
        // onResume's getData attaches them again.
        unRegister();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only onProgress acts; the other callbacks are empty and finishing is handled through the
     * FINISH status in refresh.
     */
    private class DownloadingListener extends DownloadListener {

        public DownloadingListener(Object tag) {
            super(tag);
        }

        @Override
        public void onStart(Progress progress) {

        }

        @Override
        public void onProgress(Progress progress) {
            if (tag.equals(tag)) {
                // Every progress update goes to refresh, which draws the one shared summary row.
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

    /**
     * Walks every task in OkDownload's map, not only those this screen registered, and removes the
     * listener keyed by its tag.
     */
    public void unRegister() {
        Map<String, DownloadTask> taskMap = OkDownload.getInstance().getTaskMap();
        Collection<DownloadTask> values = taskMap.values();
        for (DownloadTask task : values) {
            task.unRegister(task.progress.tag);
        }
    }

    @OnClick({R.id.title_back, R.id.title_right, R.id.download_downloading, R.id.mine_download_selectAll, R.id.mine_download_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_right:
                // Entering or leaving edit mode resets select-all and clears every check.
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
                break;
            // Opening the downloading screen clears the checks and hides the bottom bar first.
            case R.id.download_downloading:
                titleRight.setText("编辑");
                mineDownloadBottom.setVisibility(View.GONE);
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setChecked(false);
                    }
                }
                startActivity(new Intent(this, DownloadingActivity.class));
                break;
            case R.id.mine_download_delete:
                if (list != null && list.size() > 0) {
                    // Walks backwards so remove(i) never shifts an entry still to be visited; with
                    // checks on 0 and 2 of three, index 2 goes first and 0 stays put.
                    for (int i = list.size() - 1; i >= 0; i--) {
                        DownloadTask task;
                        if (list.get(i).isChecked()) {
                            task = OkDownload.getInstance().getTask(list.get(i).getTask().progress.tag);
                            // Looks up the live task by tag; remove(true) also deletes the
                            // downloaded file.
                            task.remove(true);
                            list.remove(i);
                        }

                    }
                }

                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setChecked(false);
                }
                // Rebuilds from the database after the removals and leaves edit mode.
                getData();
                titleRight.setText("编辑");
                mineDownloadBottom.setVisibility(View.GONE);
                zhankai = false;

                break;
            case R.id.mine_download_selectAll:
                // Delete text turns black only while everything is selected.
                isAllChecked = !isAllChecked;
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setChecked(isAllChecked);
                }
                if (isAllChecked) {
                    mineDownloadDelete.setTextColor(getResources().getColor(R.color.black));
                } else {
                    mineDownloadDelete.setTextColor(getResources().getColor(R.color.gray99));
                }

                break;

        }
    }


}
