/*
 * Lists OkDownload download tasks in a RecyclerView, one row per DownloadTask. updateData picks
 * which stored records to show (all, finished or in progress), restores them as tasks and redraws
 * every row. onBindViewHolder registers a per-row listener under the task's progress tag, so
 * progress callbacks redraw the row still showing that task, and a finished download reloads the
 * list for the current type. Each row takes its title, icon and size from the FileModel in the
 * progress extras, and its status text from the download state, the network state and the stored
 * "canMobile" preference. Tapping a row starts or pauses its task; unRegister removes the listener
 * stored under each known task's tag.
 */
package com.lorrovio.live.adapter;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.gson.Gson;
import com.lorrovio.live.R;
import com.lorrovio.live.api.Api;
import com.lorrovio.live.api.ApiService;
import com.lorrovio.live.base.BaseBean;
import com.lorrovio.live.bean.SetData;
import com.lorrovio.live.downloadvideo.FileModel;
import com.lorrovio.live.downloadvideo.LogDownloadListener;
import com.lorrovio.live.utils.DoubleClickUtils;
import com.lorrovio.live.utils.NetUtils;
import com.lorrovio.live.utils.PreferencesUtil;
import com.lorrovio.live.utils.ToastUtil;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadAdapter2 extends RecyclerView.Adapter<DownloadAdapter2.ViewHolder> {

    /**
     * Both fields are written by ViewHolder.bind from the progress extras of the task being bound
     * and are shared by all rows, so they hold whichever row was bound last.
     */
    private FileModel fileModel;
    private FileModel apk;
    private Context context;
    private List<DownloadTask> values;
    private LayoutInflater inflater;
    private boolean zhankai;
    private OnLongListener onLongListener;
    private OnListener onListener;
    public static final int TYPE_ALL = 0;
    public static final int TYPE_FINISH = 1;
    public static final int TYPE_ING = 2;
    /**
     * Chooses the list that updateData loads; it starts as TYPE_ING and onFinish reuses it to
     * reload the same list.
     */
    private int type;

    public DownloadAdapter2(Context context) {
        this.context = context;
        type = TYPE_ING;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    //更新数据
    public void updateData(int type) {
        // Storing type lets a finished download reload the same kind of list. A value matching
        // none of the three constants keeps the previous list, but the rows are still redrawn.
        this.type = type;
        if (type == TYPE_ALL) {
            values = OkDownload.restore(DownloadManager.getInstance().getAll());
        }
        if (type == TYPE_FINISH) {
            values = OkDownload.restore(DownloadManager.getInstance().getFinished());
        }
        if (type == TYPE_ING) {
            values = OkDownload.restore(DownloadManager.getInstance().getDownloading());
        }
        // Every row is rebound after this, which registers its listener again and resets its tag.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.item_downloading, parent, false);

        ViewHolder holder = new ViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final DownloadTask task = values.get(position);
        // The listener is keyed by the task's progress tag, so unRegister can later remove it with
        // that same tag.
        String tag = createTag(task);
        task.register(new ListDownloadListener(tag, holder)).register(new LogDownloadListener());
        // The tag must be set before progress callbacks arrive. ListDownloadListener compares it
        // with its own tag, so when a recycled holder is rebound to another task, the old task's
        // listener stops updating it.
        holder.setTag(tag);
        holder.setTask(task);
        // bind() fills the fixed fields (icon, title, size); refresh() then sets the status text
        // and progress bar from the task's current progress.
        holder.bind();

        Progress progress = task.progress;
        holder.refresh(progress);
    }


    public void unRegister() {
        // Walks every task OkDownload holds, not only those in values, so tasks no longer listed
        // also lose their row listener.
        Map<String, DownloadTask> taskMap = OkDownload.getInstance().getTaskMap();
        for (DownloadTask task : taskMap.values()) {
            String tag = createTag(task);
            task.unRegister(tag);
        }
    }


    private String createTag(DownloadTask task) {
        return task.progress.tag;
    }

    @Override
    public int getItemCount() {
        // values stays null until updateData first runs, so the list shows no rows until then.
        return values == null ? 0 : values.size();
    }

    public void zhankai(boolean zhankai) {
        this.zhankai = zhankai;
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
        @BindView(R.id.item_downloading)
        LinearLayout itemDownloading;
        private DownloadTask task;
        private String tag;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields and routes a tap on the row container to start().
            ButterKnife.bind(this, itemView);
        }

        public void setTask(DownloadTask task) {
            this.task = task;
        }

        public void bind() {
            Progress progress = task.progress;
            // extra1 holds the display model (icon URL, title, size in bytes); extra2 holds the
            // isPaused and isLoading flags read by refresh.
            apk = (FileModel) progress.extra1;
            fileModel = (FileModel) progress.extra2;
            if (apk != null) {
                // Without an extra1 model the title falls back to the file name, the image shows
                // the default drawable and the size is left blank.
                Glide.with(context).load(apk.iconUrl).placeholder(R.drawable.default_error).error(R.drawable.default_error).dontAnimate().transform(new RoundedCorners(16)).into(itemDownloadingImg);
                itemDownloadingContent.setText(apk.title);
                // Converts bytes to MB with 1024-based division; for example, 1,500,000 bytes
                // gives 1.4305..., which rounds to 1.43 and shows as "1.43M".
                double l = apk.filesSize / 1024.0 / 1024.0;
                BigDecimal b = new BigDecimal(l);
                // Rounds half-up to two decimals; doubleValue() then drops trailing zeros, so 5.50
                // is shown as "5.5M".
                double m = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                itemDownloadingSize.setText(m + "M");
            } else {
                // Clearing cancels any Glide load still pending for this recycled view, so an icon
                // from a previously bound row cannot arrive afterwards.
                Glide.with(context).clear(itemDownloadingImg);
                itemDownloadingImg.setImageResource(R.drawable.default_error);
                itemDownloadingSize.setText("");
                itemDownloadingContent.setText(progress.fileName);
            }
        }

        public void refresh(Progress progress) {
            // This local shadows the adapter field and is read from the progress passed in, so the
            // flags match the task being refreshed. In the NONE, ERROR, PAUSE and WAITING states
            // extra2 must hold a FileModel, since it is dereferenced there.
            FileModel fileModel = (FileModel) progress.extra2;
            switch (progress.status) {
                case Progress.NONE:
                case Progress.ERROR:
                    downloadDownloadingProgress.setProgressDrawable(context.getResources().getDrawable(R.drawable.downloadvideo_progressbar_stop));
                    // With a connection, the text shows paused or waiting according to isPaused,
                    // provided mobile data is allowed by "canMobile" or the device is on Wi-Fi. On
                    // mobile data without that permission it shows the paused-on-carrier-network
                    // text instead, and with no connection it shows the no-network text in red.
                    if (NetUtils.isWifi(context) || NetUtils.isConnected(context)) {
                        if (PreferencesUtil.getBoolean("canMobile", false)) {
                            if (fileModel.isPaused) {
                                itemDownloadingSpeed.setTextColor(context.getResources().getColor(R.color.orange_text));
                                itemDownloadingSpeed.setText("已暂停");
                            } else {
                                itemDownloadingSpeed.setTextColor(context.getResources().getColor(R.color.orange_text));
                                itemDownloadingSpeed.setText("等待下载");
                            }
                        } else {
                            if (NetUtils.isWifi(context)) {
                                if (fileModel.isPaused) {
                                    itemDownloadingSpeed.setTextColor(context.getResources().getColor(R.color.orange_text));
                                    itemDownloadingSpeed.setText("已暂停");
                                } else {
                                    itemDownloadingSpeed.setTextColor(context.getResources().getColor(R.color.orange_text));
                                    itemDownloadingSpeed.setText("等待下载");
                                }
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
                case Progress.WAITING:
                    // isLoading separates a waiting task that is preparing resources (active bar
                    // style) from one that is only queued (stopped bar style).
                    if (fileModel.isLoading) {
                        downloadDownloadingProgress.setProgressDrawable(context.getResources().getDrawable(R.drawable.downloadvideo_progressbar));
                        itemDownloadingSpeed.setTextColor(context.getResources().getColor(R.color.gray66));
                        itemDownloadingSpeed.setText("正在准备资源");
                    } else {
                        downloadDownloadingProgress.setProgressDrawable(context.getResources().getDrawable(R.drawable.downloadvideo_progressbar_stop));
                        itemDownloadingSpeed.setTextColor(context.getResources().getColor(R.color.gray66));
                        itemDownloadingSpeed.setText("等待下载");
                    }
                    break;
                case Progress.PAUSE:
                    // PAUSE picks its text with exactly the same network and preference rules as
                    // NONE and ERROR.
                    downloadDownloadingProgress.setProgressDrawable(context.getResources().getDrawable(R.drawable.downloadvideo_progressbar_stop));
                    if (NetUtils.isWifi(context) || NetUtils.isConnected(context)) {
                        if (PreferencesUtil.getBoolean("canMobile", false)) {
                            if (fileModel.isPaused) {
                                itemDownloadingSpeed.setTextColor(context.getResources().getColor(R.color.orange_text));
                                itemDownloadingSpeed.setText("已暂停");
                            } else {
                                itemDownloadingSpeed.setTextColor(context.getResources().getColor(R.color.orange_text));
                                itemDownloadingSpeed.setText("等待下载");
                            }
                        } else {
                            if (NetUtils.isWifi(context)) {
                                if (fileModel.isPaused) {
                                    itemDownloadingSpeed.setTextColor(context.getResources().getColor(R.color.orange_text));
                                    itemDownloadingSpeed.setText("已暂停");
                                } else {
                                    itemDownloadingSpeed.setTextColor(context.getResources().getColor(R.color.orange_text));
                                    itemDownloadingSpeed.setText("等待下载");
                                }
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
                case Progress.LOADING:
                    if (NetUtils.isWifi(context) || NetUtils.isConnected(context)) {
                        downloadDownloadingProgress.setProgressDrawable(context.getResources().getDrawable(R.drawable.downloadvideo_progressbar));
                        itemDownloadingSpeed.setTextColor(context.getResources().getColor(R.color.gray66));
                        // progress.speed is formatted as a file size, and "/S" is appended to show
                        // a per-second rate.
                        String downloadLength = Formatter.formatFileSize(context, progress.speed);
                        itemDownloadingSpeed.setText(String.format("%s/S", downloadLength));
                    } else {
                        downloadDownloadingProgress.setProgressDrawable(context.getResources().getDrawable(R.drawable.downloadvideo_progressbar_stop));
                        itemDownloadingSpeed.setTextColor(context.getResources().getColor(R.color.red_text));
                        itemDownloadingSpeed.setText("无网络");
                    }
                    break;
                case Progress.FINISH:
                    // For FINISH the bar style and status text are left as they were; only the bar
                    // value below changes.
                    break;
            }
            // A maximum of 10000 gives 0.01% steps: a fraction of 0.4567 sets the progress to
            // 4567.
            downloadDownloadingProgress.setMax(10000);
            downloadDownloadingProgress.setProgress((int) (progress.fraction * 10000));
        }

        @OnClick(R.id.item_downloading)
        public void start() {
            if (DoubleClickUtils.isFastDoubleClick())
                return;
            // With neither Wi-Fi nor a connection, the tap only shows a toast and the task state
            // is left unchanged.
            if (!NetUtils.isWifi(context) && !NetUtils.isConnected(context)) {
                ToastUtil.getInstance(context).showShortToast("网络未连接，请检查网络设置");
                return;
            }
            Progress progress = task.progress;
            switch (progress.status) {
                case Progress.NONE:
                case Progress.ERROR:
                    // Pausing every task first makes the tapped task the one that gets started, in
                    // place of whatever was running.
                    OkDownload.getInstance().pauseAll();
                    task.start();
                    break;
                case Progress.FINISH:
                    break;
                case Progress.PAUSE:
                case Progress.WAITING:
                    OkDownload.getInstance().pauseAll();
                    task.start();
                    break;
                case Progress.LOADING:
                    // A running task is paused by a tap; a finished one ignores it.
                    task.pause();
                    break;
            }
            // Redraws at once with the task's progress object instead of waiting for the next
            // listener callback.
            refresh(progress);
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getTag() {
            return tag;
        }
    }

    /**
     * Per-row listener: it redraws its holder on progress while the holder still shows this tag,
     * prints error stack traces, and reloads the list when a download finishes.
     */
    private class ListDownloadListener extends DownloadListener {

        private ViewHolder holder;

        ListDownloadListener(Object tag, ViewHolder holder) {
            super(tag);
            this.holder = holder;
        }

        @Override
        public void onStart(Progress progress) {

        }

        @Override
        public void onProgress(Progress progress) {
            // Compares by reference the tag passed to the constructor with the one the holder
            // received in onBindViewHolder; both come from the task's progress.tag.
            if (tag == holder.getTag()) {
                holder.refresh(progress);
            }
        }

        @Override
        public void onError(Progress progress) {
            Throwable throwable = progress.exception;
            if (throwable != null) {
                throwable.printStackTrace();
            }
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // Reloads the current list type from the download records and redraws every row.
            updateData(type);
        }

        @Override
        public void onRemove(Progress progress) {

        }

    }

    public void delete() {
    }

    public interface OnLongListener {
        void LongListener(int position);
    }

    public void setOnLongListener(OnLongListener onLongListener) {
        this.onLongListener = onLongListener;
    }

    public interface OnListener {
        void Listener(int position);
    }

    public void setOnListener(OnListener onListener) {
        this.onListener = onListener;
    }

    /**
     * Serialises vid, mid and cishu as strings into a SetData JSON body sent as
     * "text/html;charset=utf-8", passes the stored token, and sends the call asynchronously
     * through Retrofit.
     */
    private void getDownloadEnd(int mid, int vid, int cishu) {

        String token = PreferencesUtil.getString("token");
        SetData setData = new SetData();
        setData.setVid("" + vid);
        setData.setMid("" + mid);
        setData.setCishu("" + cishu);
        Gson gson = new Gson();
        String json = gson.toJson(setData);

        Api.getInstance().create(ApiService.class).getDownloadEnd(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), json), token).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                // A response with no body is ignored; otherwise the code is read and nothing
                // further is done with it.
                if (response.body() == null) return;
                response.body().getCode();
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                // Only a transport failure reaches this callback and shows the failure toast;
                // server-side error codes arrive in onResponse.
                ToastUtil.getInstance(context).showShortToast(context.getString(R.string.defeated));
            }
        });
    }
}
