/*
 * BaseQuickAdapter that shows downloadable course items with their download state. convert fills
 * the cover, title, date and size, teacher, and length in minutes. It then derives myType from the
 * status of the attached DownloadTask and shows a finished or wait icon or a circular progress
 * bar. When a task is attached, a listener keyed by the task's own tag passes start and progress
 * updates to the holder. The holder then turns the bar and, on finish, posts an EventBus event,
 * reports completion to the server and redraws the list.
 */
package com.lorrovio.live.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lorrovio.live.R;
import com.lorrovio.live.api.Api;
import com.lorrovio.live.api.ApiService;
import com.lorrovio.live.base.BaseBean;
import com.lorrovio.live.bean.DownloadSelBean;
import com.lorrovio.live.bean.SetData;
import com.lorrovio.live.downloadvideo.FileModel;
import com.lorrovio.live.downloadvideo.LogDownloadListener;
import com.lorrovio.live.utils.DataCleanManager;
import com.lorrovio.live.utils.DateTimeHelper;
import com.lorrovio.live.utils.PreferencesUtil;
import com.lorrovio.live.view.CircleProgressBar;
import com.lorrovio.live.view.MyRCImageView;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadSelAdapter extends BaseQuickAdapter<DownloadSelBean.DataDTO.ListDTO, DownloadSelAdapter.ViewHolder> {

    public DownloadSelAdapter(List<DownloadSelBean.DataDTO.ListDTO> data) {
        // Every row inflates the item_download_sel layout.
        super(R.layout.item_download_sel, data);
    }

    @Override
    protected void convert(ViewHolder helper, DownloadSelBean.DataDTO.ListDTO item) {
        helper.ivClass.setUrl(item.getImgcover());
        helper.tvTitle.setText(item.getName());
        //直播时间
        helper.tvTime.
                setText(DateTimeHelper.getStrTime("" + item.getLivetime(), "MM月dd日") + " · " + DataCleanManager.getFormatSize(item.getDownloadfilesize()));
        // getTeacher() must not return null here. A teacher id of 0 hides both the avatar and the
        // name.
        if (item.getTeacher().getTeacherid() == 0) {
            helper.ivHead.setVisibility(View.GONE);
            helper.tvTeacher.setVisibility(View.GONE);

        } else {
            helper.ivHead.setVisibility(View.VISIBLE);
            helper.tvTeacher.setVisibility(View.VISIBLE);
            helper.ivHead.setUrl("" + item.getTeacher().getAvatar());
            helper.tvTeacher.setText(item.getTeacher().getNickname());
        }

        // Seconds are rounded up to whole minutes: 61 gives 1.0167, whose ceiling is 2, so the row
        // shows "2分钟". 120 gives 2, and 0 gives 0.
        String format = "" + (int) Math.ceil(((double) item.getDownloadlengthtime() / 60));
        helper.tvMinute.setText(format + "分钟");


        // 0 未开始  1已完成  2 点击重新下载  3 下载中
        if(item.getTask()==null){
            item.myType = 0;
        }else {
            DownloadTask task = item.getTask();
            String tag = createTag(task);
            // The tag has no type prefix, so each task carries one listener from this adapter, and
            // rebinding replaces it.
            task.register(new DownloadSelAdapter.ListDownloadListener(tag, helper)).register(new LogDownloadListener());
            helper.setTag(tag);
            helper.setTask(task);

            // WAITING also falls through to 2. A status outside these cases leaves myType as it
            // was.
            switch (item.getTask().progress.status) {
                case Progress.PAUSE:
                case Progress.NONE:
                case Progress.ERROR:
                    //暂停 失败都改变状态为点击重新下载
                case Progress.WAITING:
                    item.myType = 2;
                    break;
                case Progress.LOADING:
                    // 下载中
                    item.myType = 3;
                    break;
                case Progress.FINISH:
                    item.myType = 1;
                    break;
            }
        }

        // In state 3 the icon is INVISIBLE rather than GONE, so it keeps its space while the bar
        // is shown.
        switch (item.myType) {
            case 0:
                helper.ivFinish.setVisibility(View.GONE);
                helper.progressBar.setVisibility(View.GONE);
                break;
            case 1:
                //1已完成
                helper.ivFinish.setVisibility(View.VISIBLE);
                helper.ivFinish.setImageResource(R.drawable.ic_download_finish);
                helper.progressBar.setVisibility(View.GONE);
                break;
            case 2:
                //重新下载  点击
                helper.ivFinish.setVisibility(View.VISIBLE);
                helper.ivFinish.setImageResource(R.drawable.ic_download_wait);
                helper.progressBar.setVisibility(View.GONE);
                break;
            case 3:
                //正在下载
                helper.ivFinish.setVisibility(View.INVISIBLE);
                helper.progressBar.setVisibility(View.VISIBLE);
                break;
        }
    }


    /**
     * Just the task's own tag, unlike the type-prefixed tags of the other list adapters.
     */
    private String createTag(DownloadTask task) {
        return task.progress.tag;
    }

    /**
     * Holds the tag and task from its latest bind, and looks up its views by id once, in the
     * constructor.
     */
    public class ViewHolder extends BaseViewHolder {

        private String tag;
        private DownloadTask task;
        MyRCImageView ivClass, ivHead;
        TextView tvTitle, tvTime, tvTeacher, tvMinute;
        ImageView ivFinish;
        CircleProgressBar progressBar;

        public DownloadTask getTask() {
            return task;
        }

        public void setTask(DownloadTask task) {
            this.task = task;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public ViewHolder(View view) {
            super(view);
            ivClass = view.findViewById(R.id.iv_class);
            ivHead = view.findViewById(R.id.iv_head);
            tvTitle = view.findViewById(R.id.tv_title);
            tvTime = view.findViewById(R.id.tv_time);
            tvTeacher = view.findViewById(R.id.tv_teacher);
            tvMinute = view.findViewById(R.id.tv_minute);
            ivFinish = view.findViewById(R.id.iv_finish);
            progressBar = view.findViewById(R.id.progress_bar);
        }

        public void refresh(Progress progress) {

            // fraction runs from 0 to 1 and is scaled to degrees: 0.25 gives 90, and the cast
            // truncates 0.999 to 359.
            progressBar.update((int) (360 * progress.fraction), "");

            switch (progress.status) {
                case Progress.PAUSE:
                case Progress.NONE:
                case Progress.ERROR:
                case Progress.WAITING:
                    break;
                case Progress.LOADING:
                    break;
                case Progress.FINISH:
                    // 下载完成
                    EventBus.getDefault().post("DOWNLOAD_FINISH");
                    // On FINISH, extra1 must hold a FileModel, because its fields are read on the
                    // next line.
                    FileModel fileModel = (FileModel) progress.extra1;
                    getDownloadEnd(fileModel.mid, fileModel.vid, fileModel.cishu);
                    // Redraws every row so that convert recomputes myType as 1 for the finished
                    // task.
                    notifyDataSetChanged();
                    break;
            }
        }
    }


    private class ListDownloadListener extends DownloadListener {

        private ViewHolder holder;

        ListDownloadListener(Object tag, ViewHolder holder) {
            super(tag);
            this.holder = holder;
        }

        @Override
        public void onStart(Progress progress) {
            // Passes only while the holder still carries this listener's exact tag String.
            if (tag == holder.getTag()) {
                holder.refresh(progress);
            }
        }

        @Override
        public void onProgress(Progress progress) {
            if (tag == holder.getTag()) {
                holder.refresh(progress);
            }
        }

        @Override
        public void onError(Progress progress) {
            Throwable throwable = progress.exception;
            // Errors are only printed, and the row keeps its last drawn state.
            if (throwable != null) throwable.printStackTrace();
        }

        @Override
        public void onFinish(File file, Progress progress) {
        }

        @Override
        public void onRemove(Progress progress) {

        }
    }

    /**
     * 下载完成统计接口
     *
     * @param mid
     * @param vid
     * @param cishu
     */

    private void getDownloadEnd(int mid, int vid, int cishu) {
        // Each id is sent as a string: mid 12 becomes "12".
        SetData data = new SetData();
        data.setMid(mid + "");
        data.setVid(vid + "");
        data.setCishu(cishu + "");
        Gson gson = new Gson();
        String s = gson.toJson(data);
        // The JSON text is sent with the text/html UTF-8 media type, and the stored "token"
        // preference goes with the request.
        Call<BaseBean> call = Api.getInstance().create(ApiService.class).getDownloadEnd(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), s), PreferencesUtil.getString("token"));
        call.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                // A response without a body ends here.
                if (response.body() == null) {
                    return;
                }
                int code = response.body().getCode();
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {

            }
        });
    }
}
