/*
 * BaseQuickAdapter for rows of downloading tasks, each showing a title, size, icon, status or
 * speed text, and a progress bar. convert writes the row's type-plus-task tag into itemView,
 * registers MyDownloadListener and the logging listener on the task, and fills the row from the
 * FileModel in extra1. The listener redraws the row while the row's tag still matches its own, and
 * reloads the list through updateData when the download finishes or is removed. The row count
 * comes from values, which starts as the constructor's list and is replaced by Progress records
 * from DownloadManager in updateData. convert still receives its items from the adapter's data.
 */
package com.lorrovio.live.adapter;

import android.content.Context;
import android.text.format.Formatter;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrovio.live.R;
import com.lorrovio.live.downloadvideo.FileModel;
import com.lorrovio.live.downloadvideo.LogDownloadListener;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class DownloadingListAdapter extends BaseQuickAdapter<DownloadTask, BaseViewHolder> {
    /**
     * Accepted values for updateData; type stays 0 until it is called.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_FINISH = 1;
    public static final int TYPE_ING = 2;
    private NumberFormat numberFormat;
    private Context context;
    /**
     * The row count comes from this list, which starts as the adapter's own data. The data passed
     * to the constructor must not be null, because getItemCount calls size() on it.
     */
    private List<Progress> values = new ArrayList<>();
    private int type;
    private String tag;
    private DownloadTask task;
    /**
     * Holds only the most recently bound holder; refresh writes into the holder it is given.
     */
    BaseViewHolder helper;

    /**
     * data must not be null, because it is also stored as values, whose size() getItemCount reads.
     */
    public DownloadingListAdapter(List data, Context context) {
        super(R.layout.item_downloading, data);
        this.values = data;
        this.context = context;
        numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMinimumFractionDigits(2);
    }


    /**
     * Replaces only values; the adapter's own data list, which supplies convert's items, is left
     * as it is.
     */
    public void updateData(int type) {
        this.type = type;
        if (type == TYPE_ALL)
            this.values = DownloadManager.getInstance().getAll();
        if (type == TYPE_FINISH)
            this.values = DownloadManager.getInstance().getFinished();
        if (type == TYPE_ING)
            this.values = DownloadManager.getInstance().getDownloading();
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // Both branches return values.size().
        return values.size() == 0 ? 0 : values.size();
    }


    @Override
    public long getItemId(int position) {
        // Row ids are their positions, so an id changes when rows shift.
        return position;
    }

    private String createTag(DownloadTask task) {
        return type + "_" + task.progress.tag;
    }

    public void setTask(DownloadTask task) {
        this.task = task;
    }

    @Override
    protected void convert(BaseViewHolder helper, DownloadTask item) {

        // The row keeps the tag of the task it shows. A listener passes the check in onProgress
        // only while its row still shows its task, and refresh draws into that row.
        this.helper = helper;
        String tag = createTag(item);
        // The adapter-wide tag and task are overwritten by every bind, so they always reflect the
        // last bound row.
        setTag(tag);
        // itemView carries the tag so that a listener can tell whether its row still shows its
        // task.
        helper.itemView.setTag(tag);
        setTask(item);
        //下载监听
        item.register(new DownloadingListAdapter.MyDownloadListener(tag, helper)).register(new LogDownloadListener());

        FileModel fileModel = (FileModel) item.progress.extra1;
        ImageView ivFile = helper.getView(R.id.item_downloading_img);
        if (fileModel != null) {
            //格式b转为mb
            double s1 = fileModel.filesSize / 1024.0 / 1024.0;
            double bg = BigDecimal.valueOf(s1).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            helper.setText(R.id.item_downloading_content, fileModel.title);
            helper.setText(R.id.item_downloading_size, bg + "M");
            Glide.with(context)
                    .load(fileModel.iconUrl)
                    .placeholder(R.drawable.default_error)
                    .error(R.drawable.default_error)
                    .dontAnimate()
                    .transform(new RoundedCorners(16))
                    .into(ivFile);
            // Casting fraction, which runs from 0 to 1, gives 0 until the download is complete.
            // refresh then overwrites this with a 0–10000 scale.
            helper.setProgress(R.id.download_downloading_progress, (int) item.progress.fraction);
            // Runs only when a FileModel is present, so a row without one keeps the text left by
            // its earlier bind.
            refresh(helper, item.progress);
        }
    }

    public void refresh(BaseViewHolder helper, Progress progress) {
        // NONE leaves the speed text unchanged; each other status writes its own label.
        switch (progress.status) {
            case Progress.NONE:
                break;
            case Progress.WAITING:
                helper.setText(R.id.item_downloading_speed, "等待下载");
                break;
            //下载中
            case Progress.LOADING:
                //速度
                String speed = Formatter.formatFileSize(context, progress.speed);
                // Shown as the formatted size per second, followed by "/s".
                helper.setText(R.id.item_downloading_speed, String.format("%s/s", speed));
                break;
            case Progress.PAUSE:
                helper.setText(R.id.item_downloading_speed, "已暂停");
                break;
            case Progress.ERROR:
                helper.setText(R.id.item_downloading_speed, "文件损坏");
                break;
            case Progress.FINISH:
                // 下载完成
                helper.setText(R.id.item_downloading_speed, "下载完成");
                break;
        }
        // Scaled to 10000 steps, which gives hundredth-of-a-percent resolution: 0.4567 becomes
        // 4567 of 10000.
        helper.setProgress(R.id.download_downloading_progress, (int) (progress.fraction * 10000), 10000);
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    private class MyDownloadListener extends DownloadListener {

        private BaseViewHolder helper;

        public MyDownloadListener(Object tag, BaseViewHolder helper) {
            super(tag);
            this.helper = helper;
        }

        @Override
        public void onStart(Progress progress) {

        }

        @Override
        public void onProgress(Progress progress) {
            // Identity comparison against the row's current tag, which is the String from the
            // row's latest bind.
            if (tag == helper.itemView.getTag()) {
                refresh(helper, progress);
                // Logs at error level on every update that passes the tag check.
                Log.e("DOWNLOADING", "走到了这里");
            }
        }

        @Override
        public void onError(Progress progress) {

        }

        @Override
        public void onFinish(File file, Progress progress) {
            // Reloads values for the current type once a download completes.
            updateData(type);
        }

        @Override
        public void onRemove(Progress progress) {
            // Removal also reloads values, so the row count drops for the removed task.
            updateData(type);

        }
    }


}
