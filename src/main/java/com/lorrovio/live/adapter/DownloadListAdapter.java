/*
 * RecyclerView adapter that lists OkDownload tasks, restored from DownloadManager records and
 * filtered by type: all, finished or downloading. updateData loads the list and redraws it. Each
 * bind registers a per-row listener keyed by a type-plus-task tag, along with a logging listener,
 * on the task. It then sets the holder's tag and task and draws the title, icon and size from the
 * FileModel in extra1. Selection (isSelect) and checkbox visibility (selecte) are single
 * adapter-wide flags, so they apply to every row at once. unRegister rebuilds tags with the
 * current type, so it reaches only listeners registered under that type.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.lorrovio.live.R;
import com.lorrovio.live.downloadvideo.FileModel;
import com.lorrovio.live.downloadvideo.LogDownloadListener;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.List;

public class DownloadListAdapter extends RecyclerView.Adapter<DownloadListAdapter.ViewHolder> {

    /**
     * Accepted values for updateData; any other value still sets type but keeps the previous list.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_FINISH = 1;
    public static final int TYPE_ING = 2;
    /**
     * Percent formatter that shows at least two fraction digits.
     */
    private NumberFormat numberFormat;
    private Context context;
    private LayoutInflater inflater;
    private List<DownloadTask> values;
    private int type;
    /**
     * One checked state shared by every row, not one per task.
     */
    private boolean isSelect;
    /**
     * Whether the row checkboxes are shown at all.
     */
    private boolean selecte;

    public DownloadListAdapter(Context context) {
        this.context = context;
        numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMinimumFractionDigits(2);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    /**
     * The three checks are independent, and each one replaces values with tasks that
     * OkDownload.restore rebuilds from the stored records.
     */
    public void updateData(int type) {
        this.type = type;
        if (type == TYPE_ALL)
            this.values = OkDownload.restore(DownloadManager.getInstance().getAll());
        if (type == TYPE_FINISH)
            this.values = OkDownload.restore(DownloadManager.getInstance().getFinished());
        if (type == TYPE_ING)
            this.values = OkDownload.restore(DownloadManager.getInstance().getDownloading());
        notifyDataSetChanged();
    }

    @Override
    public DownloadListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_download, parent, false);
        return new DownloadListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DownloadListAdapter.ViewHolder holder, int position) {
        // Reached only after updateData, since getItemCount reports 0 while values is null.
        DownloadTask task = values.get(position);
        String tag = createTag(task);
        // OkServer keys listeners by tag, so rebinding the same task in the same type list
        // replaces its earlier row listener instead of adding another one.
        task.register(new ListDownloadListener(tag, holder)).register(new LogDownloadListener());
        // The tag must be set on the holder, as the same String object, before updates arrive, or
        // ListDownloadListener's identity check fails.
        holder.setTag(tag);
        holder.setTask(task);
        holder.bind();
        // Draws the task's current status immediately instead of waiting for the next callback.
        holder.refresh(task.progress);
    }

    public void unRegister() {
        for (DownloadTask task : OkDownload.getInstance().getTaskMap().values()) {
            // Covers every task in OkDownload's map and removes only the tag built with the
            // current type.
            task.unRegister(createTag(task));
        }
    }

    private String createTag(DownloadTask task) {
        // For example, type 2 and task tag "abc" give "2_abc", so lists of different types
        // register separate listeners on the same task.
        return type + "_" + task.progress.tag;
    }

    @Override
    public int getItemCount() {
        // values is null until the first updateData.
        return values == null ? 0 : values.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_download_checkbox)
        CheckBox itemDownloadCheckbox;
        @BindView(R.id.item_download_title)
        TextView itemDownloadTitle;
        @BindView(R.id.item_download_img)
        ImageView itemDownloadImg;
        @BindView(R.id.item_download_lengthtime)
        TextView itemDownloadLengthtime;
        @BindView(R.id.item_download_content)
        TextView itemDownloadContent;
        @BindView(R.id.item_download_progress)
        TextView itemDownloadProgress;
        @BindView(R.id.item_download_size)
        TextView itemDownloadSize;
        @BindView(R.id.item_download_ll)
        LinearLayout itemDownloadLl;

        /**
         * The String from the latest bind, compared by identity in ListDownloadListener.
         */
        private String tag;
        private DownloadTask task;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setTask(DownloadTask task) {
            this.task = task;
        }

        public void bind() {

            // Checkbox visibility follows the adapter-wide selecte flag.
            if (selecte)
                itemDownloadCheckbox.setVisibility(View.VISIBLE);
            else
                itemDownloadCheckbox.setVisibility(View.GONE);

            // The checked state comes from the shared isSelect, so every row shows the same value.
            itemDownloadCheckbox.setChecked(isSelect);
            Progress progress = task.progress;

            // extra1 is expected to hold a FileModel; without one the file name is set and the
            // image and size are cleared.
            FileModel fileModel = (FileModel) progress.extra1;
            if (fileModel != null) {
                Glide.with(context)
                        .load(fileModel.iconUrl)
                        .placeholder(R.drawable.default_error)
                        .error(R.drawable.default_error)
                        .dontAnimate()
                        .transform(new RoundedCorners(16))
                        .into(itemDownloadImg);
                itemDownloadTitle.setText(fileModel.name);
                //格式b转为mb
                double s1 = fileModel.filesSize / 1024.0 / 1024.0;
                double bg = BigDecimal.valueOf(s1).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                itemDownloadSize.setText(bg + "M");
            } else {
                itemDownloadTitle.setText(progress.fileName);
                // Clears any icon a recycled row still shows from an earlier task.
                Glide.with(context).clear(itemDownloadImg);
                itemDownloadSize.setText("");
            }
        }

        public void refresh(Progress progress) {
            switch (progress.status) {
                case Progress.PAUSE:

                    break;
                case Progress.NONE:
                    break;
                case Progress.ERROR:
                    break;
                case Progress.WAITING:

                    break;
                case Progress.LOADING:
                    String speed = Formatter.formatFileSize(context, progress.speed);
                    break;
                case Progress.FINISH:
                    break;
            }
        }

        @OnClick(R.id.item_download_ll)
        public void select() {
            // Flips the adapter-wide flag, so a click on any row changes every row's checkbox once
            // notifyDataSetChanged redraws them.
            isSelect = !isSelect;
            itemDownloadCheckbox.setChecked(isSelect);
            notifyDataSetChanged();
        }

        public void remove() {
            // Acts only while the shared flag is set. remove(true) also deletes the downloaded
            // file, and the list is then reloaded for the current type.
            if (isSelect) {
                task.remove(true);
                updateData(type);
            }
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getTag() {
            return tag;
        }
    }

    /**
     * Tied to one holder, with the type-plus-task tag as its listener tag.
     */
    private class ListDownloadListener extends DownloadListener {

        private DownloadListAdapter.ViewHolder holder;

        ListDownloadListener(Object tag, DownloadListAdapter.ViewHolder holder) {
            super(tag);
            this.holder = holder;
        }

        @Override
        public void onStart(Progress progress) {

        }

        @Override
        public void onProgress(Progress progress) {
            // Identity comparison: it holds only while the holder still has the exact tag String
            // given to this listener. A holder rebound to another task fails it.
            if (tag == holder.getTag()) {
                holder.refresh(progress);
            }
        }

        @Override
        public void onError(Progress progress) {
            Throwable throwable = progress.exception;
            // Errors are only printed; the row is not redrawn.
            if (throwable != null) throwable.printStackTrace();
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // Reloading on finish makes a completed task leave the downloading list or move into
            // the finished one.
            updateData(type);
        }

        @Override
        public void onRemove(Progress progress) {

        }
    }

    /**
     * Sets the shared checked state for all rows.
     */
    public void selectAll(boolean b) {
        isSelect = b;
        notifyDataSetChanged();
    }

    /**
     * Shows or hides the checkboxes in all rows.
     */
    public void checkSlecte(boolean b) {
        this.selecte = b;
        notifyDataSetChanged();
    }
}
