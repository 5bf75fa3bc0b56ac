/*
 * Binds course-live exchange entries into rows with a title, the total lesson count, an optional
 * nested teacher list, and a coloured status label chosen from the entry's type and the lessons
 * held so far.
 */
package com.lorrovio.live.adapter;

import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrovio.live.R;
import com.lorrovio.live.bean.CourseLiveBean;

import java.util.List;

public class CourseLiveExchangeAdapter extends BaseQuickAdapter<CourseLiveBean.DataDTO.ChangelistDTO, BaseViewHolder> {
    public CourseLiveExchangeAdapter(List<CourseLiveBean.DataDTO.ChangelistDTO> data) {
        super(R.layout.item_live_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseLiveBean.DataDTO.ChangelistDTO item) {
        LogUtils.i(item.toString());
        // Joining with "" turns a null name into the text "null" instead of failing.
        helper.setText(R.id.tv_title,  item.getNamechange() + "");
        helper.setText(R.id.tv_num,"共" + item.getTotalcishu() + "节课程");
        // A new teacher adapter is built on every bind and replaces whatever adapter a recycled
        // row held.
        if (item.getTeacherlist() != null && item.getTeacherlist().size() > 0) {
            helper.setVisible(R.id.ll_teacher,true);
            RecyclerView recyclerView = helper.itemView.findViewById(R.id.rv_teacher);
            CourseLiveTeacherAdapter mAdapter = new CourseLiveTeacherAdapter(item.getTeacherlist());
            recyclerView.setAdapter(mAdapter);
        }else {
            helper.setGone(R.id.ll_teacher,true);
        }
        // Types other than -1, 0, 1 and 2 set no status, so the label keeps a recycled row's text
        // and colour.
        switch (item.getType()) {
            case -1:
                helper.setText(R.id.tv_state, "课程已下架");
                helper.setTextColor(R.id.tv_state, Color.parseColor("#999999"));
                break;
            case 0:
                // Zero lessons held reads as not started; otherwise the held count is shown as it
                // is.
                if (item.getCishu() == 0) {
                    helper.setText(R.id.tv_state, "课程未开始");
                    helper.setTextColor(R.id.tv_state, Color.parseColor("#333333"));
                } else {
                    helper.setText(R.id.tv_state, "已直播" + item.getCishu() + "节课");
                    helper.setTextColor(R.id.tv_state, Color.parseColor("#333333"));
                }

                break;
            case 1:
                helper.setText(R.id.tv_state, "课程直播中");
                helper.setTextColor(R.id.tv_state, Color.parseColor("#DBA100"));
                break;
            case 2:
                // Here the count runs one below the lessons held. With 10 lessons in total, cishu
                // 9 shows "直播已完结" and cishu 4 shows "已直播5节课".
                if (item.getCishu() == (item.getTotalcishu() -  1)) {
                    helper.setText(R.id.tv_state, "直播已完结");
                    helper.setTextColor(R.id.tv_state, Color.parseColor("#999999"));
                }else {
                    helper.setText(R.id.tv_state, "已直播" + (item.getCishu() + 1) + "节课");
                    helper.setTextColor(R.id.tv_state, Color.parseColor("#333333"));
                }
                break;
        }

    }
}
