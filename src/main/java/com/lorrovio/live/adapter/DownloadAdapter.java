/*
 * Shows the user's unfinished video downloads as rows and lets the user start, pause, multi-select
 * and delete them. The rows are rebuilt from the download manager's stored tasks. Only tasks whose
 * extra1 FileModel lists the stored "mid" and that are not yet finished become rows. Each bound
 * row registers a listener under the task's progress tag, so progress events redraw that row. A
 * finished event or status reports completion to the server and rebuilds the list. The host sets
 * the long-press and selection listeners, switches edit mode through zhankai(), and calls
 * unRegister() to detach the row listeners.
 */
package com.lorrovio.live.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.gson.Gson;
import com.lorrovio.live.R;
import com.lorrovio.live.activity.SetActivity;
import com.lorrovio.live.api.Api;
import com.lorrovio.live.api.ApiService;
import com.lorrovio.live.base.BaseBean;
import com.lorrovio.live.bean.DownloadListBean;
import com.lorrovio.live.bean.SetData;
import com.lorrovio.live.dialog.CustomDialog;
import com.lorrovio.live.downloadvideo.FileModel;
import com.lorrovio.live.downloadvideo.LogDownloadListener;
import com.lorrovio.live.utils.DateTimeHelper;
import com.lorrovio.live.utils.DoubleClickUtils;
import com.lorrovio.live.utils.NetUtils;
import com.lorrovio.live.utils.PreferencesUtil;
import com.lorrovio.live.utils.ToastUtil;
import com.lorrovio.live.view.loadingview.LoadingDialog;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Rows come from list, whose beans wrap okserver DownloadTasks. Each task's progress carries two
 * FileModels: extra1 holds the display data and member ids, and extra2 holds the isPaused flag the
 * user set.
 */
public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.ViewHolder> {
    private List<DownloadListBean> list = new ArrayList<>();
    private List<DownloadTask> values;
    /**
     * Edit mode. When true, checkboxes are visible and a row tap toggles selection instead of
     * starting or pausing. A long press turns it on, and zhankai(false) turns it off.
     */
    private boolean zhankai;
    private Context context;
    public static final int TYPE_ALL = 0;
    public static final int TYPE_FINISH = 1;
    public static final int TYPE_ING = 2;
    private CustomDialog openMobileDialog;
    private OnLongListener onLongListener;
    private OnListener onListener;
    private int type;//0全部   1已下载   2正在下载
    private LayoutInflater inflater;
    private List<String> exchangeList = new ArrayList<>();
    /**
     * Shared by every holder and overwritten on each bind(), so it only holds the last bound row's
     * extra1.
     */
    private FileModel apk;
    private NumberFormat numberFormat;
    /**
     * Highest task priority seen so far. Each manual start raises it by one, so the tapped task
     * ranks above all earlier ones.
     */
    int priority;
    /**
     * Accumulates the priorities from every setNewData call and is never cleared, so priority is
     * the maximum over all calls.
     */
    List<Integer> prio = new ArrayList<>();
    LoadingDialog loadingDialog;

    public DownloadAdapter(Context context, List<DownloadListBean> list) {
        this.context = context;
        this.list = list;
        type = TYPE_ING;
        loadingDialog = new LoadingDialog(context);
        exchangeList.clear();
        exchangeList.addAll(PreferencesUtil.getListString("exchangevid"));

        // A percent formatter with two decimals, e.g. 0.1234 would format as 12.34%.
        numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMinimumFractionDigits(2);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    //更新数据
    public void setNewData(List<DownloadListBean> list) {
        // The given list is kept by reference, so later clears in updateData also empty the
        // caller's list.
        this.list = list;
        type = TYPE_ING;
        for (int i = 0; i < list.size(); i++) {
            // Example: priorities 0, 3 in one call and 1 in the next leave prio as [0, 3, 1] and
            // priority at 3.
            prio.add(list.get(i).getTask().progress.priority);
        }
        // If the list is empty and prio has nothing from earlier calls, priority keeps its
        // current value.
        if (!prio.isEmpty()) priority = Collections.max(prio);
        notifyDataSetChanged();
    }

    //更新数据
    public void updateData(int type) {
        // Rebuilds rows in place without notifying. Callers that need a redraw call
        // notifyDataSetChanged afterwards. New beans are created, so selection flags from before
        // are not carried over.
        list.clear();
        values = OkDownload.restore(DownloadManager.getInstance().getAll());
        for (int i = 0; i < values.size(); i++) {
            FileModel apk = new FileModel();
            apk = (FileModel) values.get(i).progress.extra1;
            // Tasks without an extra1 FileModel are skipped entirely.
            if (apk != null) {
                // Keeps only tasks whose member list contains the stored "mid", and only those not
                // yet finished.
                if (apk.list.contains(PreferencesUtil.getInt("mid"))) {
                    if (values.get(i).progress.status != Progress.FINISH) {
                        DownloadListBean bean = new DownloadListBean();
                        bean.setTask(values.get(i));
                        list.add(bean);
                    }
                }
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_downloading, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DownloadTask task = list.get(position).getTask();
        String tag = createTag(task);
        // The listener tag is the task's progress tag, the same key unRegister() passes, so the
        // two must stay built the same way by createTag.
        task.register(new ListDownloadListener(tag, holder)).register(new LogDownloadListener());
        holder.setTag(tag);
        holder.setTask(task);
        holder.bind();
        // Draws the current status right away instead of waiting for the next progress event.
        holder.refresh(task.progress);
    }


    //取消本界面的监听
    public void unRegister() {
        // Walks every task known to OkDownload, not just those in list, and removes the row
        // listener under each task's tag.
        for (DownloadTask task : OkDownload.getInstance().getTaskMap().values()) {
            task.unRegister(createTag(task));
        }
    }

    private String createTag(DownloadTask task) {
        return task.progress.tag;
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    private class ListDownloadListener extends DownloadListener {

        private ViewHolder holder;

        ListDownloadListener(Object tag, ViewHolder holder) {
            super(tag);
            this.holder = holder;
        }

        @Override
        public void onStart(Progress progress) {
            // Reference check that the holder still shows the task this listener was registered
            // for. After the holder is rebound to another task its tag differs, so the old task's
            // events no longer redraw it.
            if (tag == holder.getTag()) holder.refresh(progress);
        }

        @Override
        public void onProgress(Progress progress) {
            if (tag == holder.getTag()) holder.refresh(progress);
        }

        @Override
        public void onError(Progress progress) {
            // Errors are only printed here. The row's error text comes from refresh() when it sees
            // the ERROR status.
            Throwable throwable = progress.exception;
            if (throwable != null) throwable.printStackTrace();
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // The finished task drops out of list, and the rows are redrawn from here.
            updateData(type);
            notifyDataSetChanged();
        }

        @Override
        public void onRemove(Progress progress) {

        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_downloading_checkbox)
        CheckBox itemDownloadingCheckbox;
        @BindView(R.id.item_downloading_img)
        ImageView itemDownloadingImg;
        @BindView(R.id.item_downloading_content)
        TextView itemDownloadingContent;
        @BindView(R.id.download_downloading_progress)
        ProgressBar downloadDownloadingProgress;
        @BindView(R.id.item_downloading_speed)
        TextView itemDownloadingSpeed;
        @BindView(R.id.item_downloading_size)
        TextView itemDownloadingSize;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_minute)
        TextView tvMinute;
        @BindView(R.id.item_downloading)
        LinearLayout itemDownloading;
        private DownloadTask task;
        private String tag;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setTask(DownloadTask task) {
            this.task = task;
        }

        public void bind() {
            Progress progress = task.progress;
            apk = (FileModel) progress.extra1;
            // The checked state comes from the bean at the holder's current position, so
            // selections survive scrolling and recycling.
            itemDownloadingCheckbox.setChecked(list.get(getLayoutPosition()).isChecked());
            if (zhankai) {
                itemDownloadingCheckbox.setVisibility(View.VISIBLE);
            } else {
                itemDownloadingCheckbox.setVisibility(View.GONE);
            }
            itemDownloadingCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Writes through to the bean so delete() and the selection count can read it
                    // later.
                    list.get(getLayoutPosition()).setChecked(isChecked);
                }
            });
            // The long-press handler is only installed outside edit mode.
            if (!zhankai) {
                itemDownloading.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        // A long press while already in edit mode is consumed and does nothing.
                        if (zhankai) {
                            return true;
                        }
                        zhankai = true;
                        // Requires setOnLongListener to have been called before any long press.
                        // Returning false lets the press continue to other handlers.
                        onLongListener.LongListener(getLayoutPosition());
                        return false;
                    }
                });
            }

            if (apk != null) {
                Glide.with(context)
                        .load(apk.iconUrl)
                        .placeholder(R.drawable.default_error)
                        .error(R.drawable.default_error)
                        .dontAnimate()
                        .transform(new RoundedCorners(16))
                        .into(itemDownloadingImg);
                itemDownloadingContent.setText(apk.title);
                String teachername = "", time;
                if (apk.teacherName != null) {
                    teachername = apk.teacherName;
                }
                if (apk.livetime != 0) {
                    time = DateTimeHelper.getStrTime(apk.livetime + "", "MM月dd日");
                } else {
                    time = "";
                }
                // Duration is shown as lengthtime / 60 plus one, followed by the minutes label.
                tvMinute.setText((apk.lengthtime / 60 + 1) + "分钟");
                // The name line is hidden when both parts are empty and shows only the date when
                // there is no teacher. Otherwise it shows "teacher · date", which ends with the
                // separator if the date is empty.
                if (teachername.isEmpty() && time.isEmpty()) {
                    tvName.setVisibility(View.GONE);
                } else if (teachername.isEmpty()) {
                    tvName.setText(time);
                    tvName.setVisibility(View.VISIBLE);
                } else {
                    tvName.setText(teachername + " · " + time);
                    tvName.setVisibility(View.VISIBLE);
                }
                // Converts filesSize to megabytes, then rounds half-up to two decimals. For
                // example, a size of 1.125 becomes 1.13 and the text reads "1.13M".
                double size = apk.filesSize / 1024 / 1024;
                BigDecimal bigDecimal = new BigDecimal(size);
                double data = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                itemDownloadingSize.setText(data + "M");
            } else {
                // Without an extra1 FileModel only the file name is shown, and the image, size and
                // name line keep whatever they held before.
                itemDownloadingContent.setText(progress.fileName);
            }
        }

        public void refresh(Progress progress) {
            // Sets the status text and colour for the task's state. Pause, error and waiting use
            // the stop-style bar, and an active download uses the normal bar.
            switch (progress.status) {
                case Progress.PAUSE:
                    downloadDownloadingProgress.setProgressDrawable(context.getResources().getDrawable(R.drawable.downloadvideo_progressbar_stop));
                    // When connected, the "canMobile" preference or Wi-Fi gives an orange paused
                    // label. On a mobile network with the preference off, it shows gray text
                    // saying the download is paused on the carrier network. With no connection it
                    // shows red "no network".
                    if (NetUtils.isWifi(context) || NetUtils.isConnected(context)) {
                        if (PreferencesUtil.getBoolean("canMobile", false)) {
                            itemDownloadingSpeed.setTextColor(context.getResources().getColor(R.color.orange_text));
                            itemDownloadingSpeed.setText("已暂停");
                        } else {
                            if (NetUtils.isWifi(context)) {
                                itemDownloadingSpeed.setTextColor(context.getResources().getColor(R.color.orange_text));
                                itemDownloadingSpeed.setText("已暂停");
                            } else {
                                itemDownloadingSpeed.setTextColor(context.getResources().getColor(R.color.gray66));
                                itemDownloadingSpeed.setText("运营商网络下暂停");
                            }
                        }
                    } else {
                        itemDownloadingSpeed.setTextColor(context.getResources().getColor(R.color.red_text));
                        itemDownloadingSpeed.setText("无网络");
                    }
                    break;

                case Progress.NONE:
                    itemDownloadingSpeed.setTextColor(context.getResources().getColor(R.color.gray66));
                    itemDownloadingSpeed.setText("等待下载");
                    break;

                case Progress.ERROR:
                    downloadDownloadingProgress.setProgressDrawable(context.getResources().getDrawable(R.drawable.downloadvideo_progressbar_stop));
                    // Same network branches as PAUSE, but a connected error shows "waiting to
                    // download". The loading dialog is dismissed in every error case.
                    if (NetUtils.isWifi(context) || NetUtils.isConnected(context)) {
                        if (PreferencesUtil.getBoolean("canMobile", false)) {
                            itemDownloadingSpeed.setTextColor(context.getResources().getColor(R.color.gray66));
                            itemDownloadingSpeed.setText("等待下载");
                        } else {
                            if (NetUtils.isWifi(context)) {
                                itemDownloadingSpeed.setTextColor(context.getResources().getColor(R.color.gray66));
                                itemDownloadingSpeed.setText("等待下载");
                            } else {
                                itemDownloadingSpeed.setTextColor(context.getResources().getColor(R.color.gray66));
                                itemDownloadingSpeed.setText("运营商网络下暂停");
                            }
                        }
                    } else {
                        itemDownloadingSpeed.setTextColor(context.getResources().getColor(R.color.red_text));
                        itemDownloadingSpeed.setText("无网络");
                    }
                    loadingDialog.dismiss();
                    break;

                case Progress.WAITING:
                    downloadDownloadingProgress.setProgressDrawable(context.getResources().getDrawable(R.drawable.downloadvideo_progressbar_stop));
                    if (!NetUtils.isWifi(context) && !NetUtils.isConnected(context)) {
                        itemDownloadingSpeed.setTextColor(context.getResources().getColor(R.color.red_text));
                        itemDownloadingSpeed.setText("无网络");
                    } else {
                        downloadDownloadingProgress.setProgressDrawable(context.getResources().getDrawable(R.drawable.downloadvideo_progressbar_stop));
                        itemDownloadingSpeed.setTextColor(context.getResources().getColor(R.color.gray66));
                        itemDownloadingSpeed.setText("等待下载");
                    }
                    break;

                case Progress.LOADING:
                    if (!NetUtils.isWifi(context) && !NetUtils.isConnected(context)) {
                        downloadDownloadingProgress.setProgressDrawable(context.getResources().getDrawable(R.drawable.downloadvideo_progressbar_stop));
                        itemDownloadingSpeed.setTextColor(context.getResources().getColor(R.color.red_text));
                        itemDownloadingSpeed.setText("无网络");

                    } else {
                        downloadDownloadingProgress.setProgressDrawable(context.getResources().getDrawable(R.drawable.downloadvideo_progressbar));
                        itemDownloadingSpeed.setTextColor(context.getResources().getColor(R.color.gray66));
                        // Speed is formatted by Android as a readable size and given a per-second
                        // suffix.
                        String speed = Formatter.formatFileSize(context, progress.speed);
                        itemDownloadingSpeed.setText(String.format("%s/S", speed));
                    }
                    break;
                // Reports the finished download (mid, vid, cishu from extra1) to the server, then
                // rebuilds and redraws the rows. The finished task is filtered out of the rebuilt
                // list.
                case Progress.FINISH:
                    FileModel file = new FileModel();
                    file = (FileModel) progress.extra1;
                    getDownloadEnd(file.mid, file.vid, file.cishu);
                    updateData(type);
                    notifyDataSetChanged();
                    break;
            }
            // The bar runs from 0 to 10000 so fractions keep two extra decimals. For example, a
            // fraction of 0.5 sets progress to 5000.
            downloadDownloadingProgress.setMax(10000);
            downloadDownloadingProgress.setProgress((int) (progress.fraction * 10000));
        }

        @OnClick(R.id.item_downloading)
        public void start() {
            // Fast repeated taps are dropped, and a tap with no connection only shows a toast.
            if (DoubleClickUtils.isFastDoubleClick()) return;
            if (!NetUtils.isWifi(context) && !NetUtils.isConnected(context)) {
                ToastUtil.getInstance(context).showShortToast("网络未连接，请检查网络设置");
                return;
            }
            if (zhankai) {
                // In edit mode a tap flips the row's selection and reports the new count. This
                // requires setOnListener to have been called.
                list.get(getLayoutPosition()).setChecked(!list.get(getLayoutPosition()).isChecked());
                // The value sent is the number of checked rows. With 3 rows and 2 checked it is 2;
                // with 1 checked it is 1.
                int selectcount = 0;
                itemDownloadingCheckbox.setChecked(list.get(getLayoutPosition()).isChecked());
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isChecked()) {
                        selectcount++;
                    }
                }
                onListener.Listener(selectcount);
            } else {
                DownloadTask task = this.task;
                Progress progress = task.progress;

                // Outside edit mode the action depends on the task's status, and refresh() then
                // redraws the row with the status it had before the tap.
                switch (progress.status) {
                    case Progress.PAUSE:
                    case Progress.NONE:
                    case Progress.ERROR:
                    case Progress.WAITING:
                        // A task is started only on Wi-Fi or when the "canMobile" preference
                        // allows mobile data. Otherwise the user gets a dialog that can open the
                        // settings screen.
                        if (NetUtils.isWifi(context) || PreferencesUtil.getBoolean("canMobile", false)) {
                            // Everything is paused first. Then the tapped task is marked
                            // not-paused in extra2, given a priority one above the highest seen,
                            // and started. Every row whose extra2 is not marked paused is
                            // restarted, and the others are paused again.
                            OkDownload.getInstance().pauseAll();
                            FileModel fileModel0 = new FileModel();
                            fileModel0 = (FileModel) task.progress.extra2;
                            fileModel0.isPaused = false;
                            task.extra2(fileModel0).save();
                            priority++;
                            // Example: if priority was 5, this task is saved with priority 6 and
                            // priority stays 6 for the next tap.
                            task.priority(priority).save().start();
                            for (int i = 0; i < list.size(); i++) {
                                FileModel fileModel = (FileModel) list.get(i).getTask().progress.extra2;
                                if (fileModel != null && fileModel.isPaused == false) {
                                    list.get(i).getTask().start();
                                } else {
                                    list.get(i).getTask().pause();
                                }
                            }
                        } else {
                            itemDownloadingSpeed.setText("运营商网络下暂停");
                            openMobileDialog = new CustomDialog(context, "运营商网络下已为您暂停下载，连接Wi-Fi恢复下载，如需使用流量下载可到“设置”页开启", "去开启", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    openMobileDialog.dismiss();
                                    context.startActivity(new Intent(context, SetActivity.class));
                                }
                            }, "暂不开启");
                            openMobileDialog.show();
                        }
                        updateData(type);
                        break;
                    case Progress.LOADING:
                        //暂停下载
                        task.pause();
                        FileModel fileModel = (FileModel) task.progress.extra2;
                        fileModel.isPaused = true;
                        task.extra2(fileModel).save();
                        updateData(type);
                        break;
                    case Progress.FINISH:
                        break;

                    default:
                        throw new IllegalStateException("Unexpected value: " + progress.status);
                }
                refresh(progress);
            }


        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getTag() {
            return tag;
        }

        /**
         * Message 0 redraws the paused-status text with the same network branches as refresh()
         * uses for PAUSE. Message 3001 restarts every row not marked paused in extra2 and pauses
         * the rest.
         */
        private Handler mHandler1 = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 0:
                        downloadDownloadingProgress.setProgressDrawable(context.getResources().getDrawable(R.drawable.downloadvideo_progressbar_stop));
                        if (NetUtils.isWifi(context)||NetUtils.isConnected(context)) {
                            if (PreferencesUtil.getBoolean("canMobile", false)) {
                                itemDownloadingSpeed.setTextColor(context.getResources().getColor(R.color.orange_text));
                                itemDownloadingSpeed.setText("已暂停");
                            } else {
                                if (NetUtils.isWifi(context)) {
                                    itemDownloadingSpeed.setTextColor(context.getResources().getColor(R.color.orange_text));
                                    itemDownloadingSpeed.setText("已暂停");
                                } else {
                                    itemDownloadingSpeed.setTextColor(context.getResources().getColor(R.color.gray66));
                                    itemDownloadingSpeed.setText("运营商网络下暂停");
                                }
                            }
                        } else {
                            itemDownloadingSpeed.setTextColor(context.getResources().getColor(R.color.red_text));
                            itemDownloadingSpeed.setText("无网络");
                        }
                        break;

                    case 3001:
                        for (int i = 0; i < list.size(); i++) {
                            FileModel fileModel = (FileModel) list.get(i).getTask().progress.extra2;
                            if (fileModel != null && fileModel.isPaused == false) {
                                list.get(i).getTask().start();
                            } else {
                                list.get(i).getTask().pause();
                            }
                        }
                        break;
                }
            }
        };
    }

    /**
     * Switching edit mode redraws all rows so checkboxes show or hide and long-press handlers are
     * reinstalled.
     */
    public void zhankai(boolean zhankai) {
        this.zhankai = zhankai;
        notifyDataSetChanged();
    }

    public void setAllChecked(boolean isChecked) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setChecked(isChecked);
        }
        notifyDataSetChanged();
    }


    public void delete() {
        // Iterates from the end so removing index i never shifts rows not yet checked. For
        // example, with rows 0 to 2 and rows 1 and 2 checked, row 2 goes first, then row 1, and
        // row 0 stays.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).isChecked()) {
                OkDownload.getInstance().getTask(list.get(i).getTask().progress.tag).remove(true);
                list.remove(i);
            }
        }
        // Leaves edit mode and redraws before the list is rebuilt from the download manager.
        zhankai(false);
        updateData(type);
    }

    public void setOnLongListener(final OnLongListener onLongListener) {
        this.onLongListener = onLongListener;
    }

    public interface OnLongListener {
        void LongListener(int position);
    }

    public void setOnListener(final OnListener onListener) {
        this.onListener = onListener;
    }

    public interface OnListener {
        void Listener(int select);
    }

    /**
     * Sends mid, vid and cishu as strings in a JSON body, with the stored "token" passed
     * alongside. The reply does not change the list, and an empty body returns early.
     */
    private void getDownloadEnd(int mid, int vid, int cishu) {
        SetData setData = new SetData();
        setData.setVid(vid + "");
        setData.setMid(mid + "");
        setData.setCishu(cishu + "");
        String body = new Gson().toJson(setData);
        Call<BaseBean> call = Api.getInstance().create(ApiService.class).getDownloadEnd(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), body), PreferencesUtil.getString("token"));
        call.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.body() == null) {
                    return;
                }
                response.body().getCode();
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {

            }
        });
    }
}
