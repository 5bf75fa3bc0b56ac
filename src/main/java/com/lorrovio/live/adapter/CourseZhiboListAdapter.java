/*
 * Binds course entries into live-session rows whose badge, time line, button and progress depend
 * on the type: 0 waiting to start, 1 live, 2 ended, -1 closed. The learner count is shortened to 千
 * or 万 as in the course list. A teacher head and name appear only when the entry has a teacher
 * with a nonzero id. Ended rows may offer a download or, once downloaded, show watch progress read
 * from the download task's FileModel, and taps on their button go to the listener given to
 * setOnItemClickListener.
 */
package com.lorrovio.live.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrovio.live.R;
import com.lorrovio.live.bean.CourseDataBean;
import com.lorrovio.live.downloadvideo.FileModel;
import com.lorrovio.live.view.MyRCImageView;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 课程直播列表的适配器
 */
public class CourseZhiboListAdapter extends BaseQuickAdapter<CourseDataBean.DataBean.ListBean, BaseViewHolder> {

    private Context context;
    private List<CourseDataBean.DataBean.ListBean> zhiboList = new ArrayList<>();
    private String people;
    private BigDecimal bigDecimal;
    private double bg;
    private OnItemClickListener mOnItemClickListener;
    public interface OnItemClickListener{
        void onButtonClicked(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * The list kept here gives the item count and ids and is also the base adapter's data.
     */
    public CourseZhiboListAdapter(List zhiboList, Context context) {
        super(R.layout.item_courselist2, zhiboList);
        this.zhiboList = zhiboList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return zhiboList.size() == 0 ? 0 : zhiboList.size();
    }

    @Override
    public long getItemId(int position) {
        // Stable ids come from the course id, not the position.
        return zhiboList.get(position).getId();
    }


    @Override
    protected void convert(final BaseViewHolder helper, CourseDataBean.DataBean.ListBean bean) {
        LogUtils.i(bean.toString());
        // Unlike the course list, this builds the BigDecimal from the exact binary value of the
        // double. So 11500 gives 1.15 stored as 1.1499…, which rounds half-up to "1.1万", while
        // 1234 still gives "1.2千".
        if (bean.getPeople() >= 1000 && bean.getPeople() < 10000) {
            double dd = bean.getPeople() / 1000.0;
            bigDecimal = new BigDecimal(dd);
            bg = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            people = bg + "千";
        } else if (bean.getPeople() >= 10000) {
            double dd = bean.getPeople() / 10000.0;
            bigDecimal = new BigDecimal(dd);
            bg = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            people = bg + "万";
        } else if (bean.getPeople() < 1000) {
            people = bean.getPeople() + "";
        }
        MyRCImageView iv_head = helper.itemView.findViewById(R.id.iv_head);
        TextView tv_name = helper.itemView.findViewById(R.id.tv_teacher);
        // Both teacher views are set in each branch, so a recycled row never shows the previous
        // teacher.
        if (bean.getTeacher() != null && bean.getTeacher().getTeacherid() != 0){
            iv_head.setVisibility(View.VISIBLE);
            tv_name.setVisibility(View.VISIBLE);
            iv_head.setUrl(bean.getTeacher().getAvatar());
            tv_name.setText(bean.getTeacher().getNickname());
        }else {
            iv_head.setVisibility(View.GONE);
            tv_name.setVisibility(View.GONE);
        }

        // livetime is in seconds and is scaled to milliseconds. The full date-and-time form feeds
        // the waiting row's time line, and the date-only form feeds the ended row's.
        SimpleDateFormat sfd3 = new SimpleDateFormat("MM月dd日·HH:mm");
        String time = sfd3.format(new Date(bean.getLivetime() * 1000L));

        SimpleDateFormat sfd5 = new SimpleDateFormat("MM月dd日");
        String time5 = sfd5.format(new Date(bean.getLivetime() * 1000L));

        ImageView iv_img = helper.getView(R.id.zhibolist_img);
        helper.setText(R.id.zhibolist_title, bean.getName());
        helper.setText(R.id.zhibolist_message, bean.getContent());
        if (bean.getType() == -1) {
            helper.setGone(R.id.dianbo_xiajia, true);
        } else {
            helper.setGone(R.id.dianbo_xiajia, false);
        }
        // The closed text and the white button colour are set for every row before the type
        // branches, which may then override them.
        helper.setText(R.id.dianbo_xiajia, "直播已关闭");
        helper.setTextColor(R.id.zhibolist_btn, context.getResources().getColor(R.color.white));
        // In this branch the button's later setVisible(false) call decides its final state after
        // setGone. The time line shows the start time followed by the sign-up count.
        if (bean.getType() == 0) {
            helper.setText(R.id.zhibolist_type, "待开播");
            helper.setBackgroundRes(R.id.zhibolist_type, R.drawable.shape_dba100_border_3);
            helper.setTextColor(R.id.zhibolist_type, context.getResources().getColor(R.color.yellow_color));
            helper.setVisible(R.id.zhibolist_timell, true);
            helper.setGone(R.id.zhibolist_btn, true);
            helper.setBackgroundRes(R.id.zhibolist_btn, R.drawable.gray_bg);
            helper.setText(R.id.zhibolist_type, "待开播");
            helper.setText(R.id.zhibolist_btn, "待开播");
            helper.setVisible(R.id.zhibolist_btn, false);
            helper.setTextColor(R.id.zhibolist_btn, context.getResources().getColor(R.color.white));
            helper.setVisible(R.id.view_lately, false);
            helper.setVisible(R.id.duihuan, false);
            helper.setVisible(R.id.tv_minute, false);
            helper.setText(R.id.zhibolist_time, time + " · " + people + "人已报名");
            helper.setVisible(R.id.ll_pro,false);
        } else if (bean.getType() == 1) {
            helper.setVisible(R.id.ll_pro,false);
            helper.setBackgroundRes(R.id.zhibolist_type, R.drawable.shape_golden3);
            helper.setTextColor(R.id.zhibolist_type, context.getResources().getColor(R.color.white));
            helper.setText(R.id.zhibolist_type, "直播中");
            helper.setVisible(R.id.zhibolist_timell, true);
            helper.setVisible(R.id.tv_minute, false);
            helper.setGone(R.id.zhibolist_btn, true);
            helper.setVisible(R.id.zhibolist_btn, false);
            helper.setBackgroundRes(R.id.zhibolist_btn, R.drawable.golden_bg);
            helper.setText(R.id.zhibolist_type, "直播中");
            helper.setText(R.id.zhibolist_btn, "观看直播");
            helper.setTextColor(R.id.zhibolist_btn, context.getResources().getColor(R.color.white));
            helper.setVisible(R.id.view_lately, false);
            helper.setVisible(R.id.duihuan, false);
            helper.setText(R.id.zhibolist_time, people + "人正在观看");
        } else if (bean.getType() == 2) {
            helper.setBackgroundRes(R.id.zhibolist_type, R.drawable.shape_gray3);
            helper.setTextColor(R.id.zhibolist_type, context.getResources().getColor(R.color.white));
            helper.setVisible(R.id.zhibolist_timell, true);
            helper.setGone(R.id.zhibolist_btn, true);
            helper.setVisible(R.id.view_lately, true);
            helper.setVisible(R.id.duihuan, true);
            helper.setText(R.id.dianbolist_people, people);
            helper.setBackgroundRes(R.id.zhibolist_btn, R.drawable.gray_bg);
            helper.setText(R.id.zhibolist_type, "已结束");
            helper.setVisible(R.id.zhibolist_btn, false);
            helper.setText(R.id.zhibolist_time, time5);
            helper.setText(R.id.zhibolist_btn, "已结束");
            helper.setVisible(R.id.ll_pro,false);
            helper.setTextColor(R.id.zhibolist_btn, context.getResources().getColor(R.color.white));
            // Types -1 and 0 keep the button hidden, and type 1 turns it into a gold download
            // button. Any other value leaves it as set above.
            switch (bean.getDownloadtype()) {
                case -1:
                case 0:
                    helper.setVisible(R.id.zhibolist_btn, false);
                    break;
                case 1:     //下载
                    helper.setVisible(R.id.zhibolist_btn, true);
                    helper.setText(R.id.zhibolist_btn, "下载学习");
                    helper.setBackgroundRes(R.id.zhibolist_btn, R.drawable.ic_godownload_bg);
                    helper.setTextColor(R.id.zhibolist_btn, Color.parseColor("#DBA100"));
                    break;
            }
            // A downloaded entry needs a task whose progress.extra1 holds a FileModel, because
            // that value is cast and read directly. Its progress decides between start, finished
            // and continue.
            if (bean.isDownload()) {
                FileModel fileModel = (FileModel) bean.getTask().progress.extra1;
                String url = fileModel.url;
                helper.setText(R.id.zhibolist_type, "已下载");
                helper.setBackgroundRes(R.id.zhibolist_type, R.drawable.shape_orange3);
                if (fileModel.progress == 0) {
                    helper.setText(R.id.zhibolist_watch, "已学习：0%");
                    helper.setText(R.id.zhibolist_btn, "开始学习");
                    helper.setVisible(R.id.ll_pro,true);
                    helper.setVisible(R.id.zhibolist_btn, true);
                    helper.setTextColor(R.id.zhibolist_btn, Color.parseColor("#ffffff"));
                    helper.setBackgroundRes(R.id.zhibolist_btn, R.drawable.golden_bg);
                } else if (fileModel.progress >= fileModel.lengthtime) {
                    helper.setText(R.id.zhibolist_watch, "已学习结束");
                    helper.setText(R.id.zhibolist_btn, "重新学习");
                    helper.setVisible(R.id.zhibolist_btn, true);
                    helper.setVisible(R.id.ll_pro,true);
                    helper.setTextColor(R.id.zhibolist_btn, context.getResources().getColor(R.color.goldencolor));
                    helper.setBackgroundRes(R.id.zhibolist_btn, R.drawable.golden_xian);
                } else {
                    Log.e("VIDEO", "播放的进度===>>>" + fileModel.progress);
                    Log.e("VIDEO", "视频的大小===>>>" + fileModel.lengthtime);
                    helper.setVisible(R.id.ll_pro,true);
                    helper.setText(R.id.zhibolist_btn, "继续学习");
                    helper.setVisible(R.id.zhibolist_btn, true);
                    helper.setTextColor(R.id.zhibolist_btn, Color.parseColor("#ffffff"));
                    helper.setBackgroundRes(R.id.zhibolist_btn, R.drawable.golden_bg);
                    // The percentage is truncated, not rounded: 150 of 600 gives 25%, and 599 of
                    // 600 gives 99.83, shown as 99%.
                    helper.setText(R.id.zhibolist_watch, "已学习：" + ((int)((float)fileModel.progress / (float)fileModel.lengthtime * 100)) + "%");
                }
            }
            // Only ended rows attach the handler here. It reads the layout position at tap time,
            // so a row that moved after binding reports where it is now. The listener must already
            // be set, because it is called directly.
            helper.setOnClickListener(R.id.zhibolist_btn, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onButtonClicked(helper.getLayoutPosition());
                }
            });
        } else if (bean.getType() == -1) {
            helper.setGone(R.id.zhibolist_type, false);
            helper.setVisible(R.id.zhibolist_timell, false);
            helper.setGone(R.id.zhibolist_btn, false);
        }
        // An unencrypted entry shows neither icon. An encrypted one shows the unlock icon when
        // encrypttype is 1 and the lock icon for any other value.
        if(bean.getEncrypt() == 0){
            helper.setVisible(R.id.zhibo_lock, false);
            helper.setVisible(R.id.zhibo_unlock, false);
        }else if(bean.getEncrypttype()==1){
            helper.setVisible(R.id.zhibo_lock, false);
            helper.setVisible(R.id.zhibo_unlock, true);
        }else{
            helper.setVisible(R.id.zhibo_lock, true);
            helper.setVisible(R.id.zhibo_unlock, false);
        }

        // The cover is drawn with 16-pixel rounded corners, and the same default image stands in
        // while loading and on failure.
        Glide.with(context).load(bean.getImgcover())
                .skipMemoryCache(false)
                .placeholder(R.drawable.default_error)
                .error(R.drawable.default_error)
                .dontAnimate()
                .transform(new RoundedCorners(16))
                .into(iv_img);

    }
}
