/*
 * Shows downloaded videos. Each DownloadListBean's tag selects an OkDownload task, and the
 * FileModel stored in that task's progress extra1 supplies the title, size, date, teacher, cover,
 * duration and how much has been watched. The checkbox state comes from the bean itself, and the
 * zhankai flag decides whether checkboxes are visible in every row. updateData, zhankai, setCheck
 * and setAllChecked each store their arguments and then redraw all rows with notifyDataSetChanged.
 */
package com.lorrovio.live.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrovio.live.R;
import com.lorrovio.live.bean.DownloadListBean;
import com.lorrovio.live.downloadvideo.FileModel;
import com.lorrovio.live.utils.DateTimeHelper;
import com.lorrovio.live.view.MyRCImageView;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class MineDownloadAdapter extends BaseQuickAdapter<DownloadListBean, BaseViewHolder> {
    private List<Progress> values;
    private List<DownloadListBean> list = new ArrayList<>();
    private Context context;

    /**
     * Selectors for updateData: all records, finished ones, or ones still downloading.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_FINISH = 1;
    public static final int TYPE_ING = 2;
    private NumberFormat numberFormat;
    private boolean zhankai;
    private int position;
    private int vid;
    private boolean checked;
    private boolean allChecked;
    int type;

    public MineDownloadAdapter(List<DownloadListBean> list, Context context) {
        super(R.layout.item_download, null);
        this.list = list;
        this.context = context;
        // Percent formatter with at least two decimals, so 0.375 formats as 37.50% in an English
        // locale.
        numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMinimumFractionDigits(2);
    }

    /**
     * Any type other than the three constants leaves values as it was but still redraws.
     */
    public void updateData(int type) {
        this.type = type;
        if (type == TYPE_ALL) {
            values = DownloadManager.getInstance().getAll();
        }
        if (type == TYPE_FINISH) {
            values = DownloadManager.getInstance().getFinished();
        }
        if (type == TYPE_ING) {
            values = DownloadManager.getInstance().getDownloading();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size() == 0 ? 0 : list.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, so it changes whenever rows move.
        return position;
    }

    @Override
    protected void convert(BaseViewHolder helper, DownloadListBean item) {
        FileModel fileData = new FileModel();//创建对象封装视频数据
        //获得进度对象，可以从这里面获取当前上传的状态，进度，网速。
        Progress progress = OkDownload.getInstance().getTask(item.getTag()).progress;
        // A task whose extra1 is not a FileModel throws ClassCastException; when extra1 is null,
        // nothing in the row is set.
        fileData = (FileModel) progress.extra1;
        if (fileData != null) {
            ImageView imageView = helper.getView(R.id.item_download_img);
            helper.setChecked(R.id.item_download_checkbox, item.isChecked());
            // filesSize is in bytes, and dividing by 1024 twice gives megabytes: 1,572,864 bytes
            // is 1.5.
            double mFilesSize = fileData.filesSize / 1024f / 1024f;//把视频大小的单位从B转为M
            // new BigDecimal takes the double's exact binary value before the half-up rounding to
            // one decimal, so 1.5 displays as "1.5M".
            BigDecimal bigDecimal = new BigDecimal(mFilesSize);
            double v = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();//对视频大小四舍五入，并保留一位小数
            helper.setText(R.id.item_download_title, fileData.title);
            helper.setText(R.id.item_download_size, v + "M");
            String date = "";
            // A livetime of 0 means no date, which leaves only " · " in the time text.
            if (fileData.livetime != 0) {
                date = DateTimeHelper.getStrTime(fileData.livetime + "", "MM月dd日");
            }

            helper.setText(R.id.tv_time, date + " · ");
            MyRCImageView imageView2 = helper.itemView.findViewById(R.id.iv_head);
            // The avatar is removed from the layout when there is no teacher image URL; the name
            // below is blanked rather than hidden.
            if (fileData.teacherImg.isEmpty()) {
                imageView2.setVisibility(View.GONE);
            } else {
                imageView2.setVisibility(View.VISIBLE);
                imageView2.setUrl(fileData.teacherImg);

            }
            if (fileData.teacherName.isEmpty()) {
                helper.setText(R.id.tv_name, "");
            } else {
                helper.setText(R.id.tv_name, fileData.teacherName);
            }
            Glide.with(context).load(fileData.iconUrl)
                    .placeholder(R.drawable.default_error)
                    .error(R.drawable.default_error)
                    .dontAnimate()
                    .transform(new RoundedCorners(16))
                    .into(imageView);
            // Duration is rounded up to whole minutes: 125 divided by 60 is 2 with remainder 5, so
            // it shows 3分钟, while 120 shows 2分钟.
            if (fileData.lengthtime % 60 > 0) {
                //表示有余数，有余数则分钟加+1
                helper.setText(R.id.item_download_time, (fileData.lengthtime / 60 + 1) + "分钟");
            } else {
                helper.setText(R.id.item_download_time, (fileData.lengthtime / 60) + "分钟");
            }
            helper.setText(R.id.item_download_content, fileData.content);
            if (fileData.progress == 0) {
                Log.e("VIDEO", "播放的进度===>>>" + fileData.progress);
                Log.e("VIDEO", "视频的大小===>>>" + fileData.lengthtime);

                helper.setText(R.id.item_download_progress, "已学习: " + 0 + "%");
            } else if (fileData.progress >= fileData.lengthtime) {
                Log.e("VIDEO", "播放的进度===>>>" + fileData.progress);
                Log.e("VIDEO", "视频的大小===>>>" + fileData.lengthtime);
                helper.setText(R.id.item_download_progress, "已学习结束");
            } else {
                Log.e("VIDEO", "播放的进度===>>>" + fileData.progress);
                Log.e("VIDEO", "视频的大小===>>>" + fileData.lengthtime);
                // Truncates rather than rounds: 45 of 120 gives 37.5, shown as 37%.
                helper.setText(R.id.item_download_progress, "已学习: " + ((int) (((float) fileData.progress / (float) fileData.lengthtime) * 100)) + "%");
            }
            // setGone with true makes the checkbox VISIBLE; with false it collapses to GONE.
            if (zhankai) {
                helper.setGone(R.id.item_download_checkbox, true);
            } else {
                helper.setGone(R.id.item_download_checkbox, false);
            }
        }
    }

    public void zhankai(boolean zhankai) {
        this.zhankai = zhankai;
        notifyDataSetChanged();
    }

    /**
     * Stores the last row touched and redraws every row; each checkbox itself is drawn from
     * item.isChecked().
     */
    public void setCheck(int position, int vid, boolean checked) {
        this.position = position;
        this.vid = vid;
        this.checked = checked;
        notifyDataSetChanged();
    }

    public void setAllChecked(boolean allChecked) {
        this.allChecked = allChecked;
        notifyDataSetChanged();
    }
}
