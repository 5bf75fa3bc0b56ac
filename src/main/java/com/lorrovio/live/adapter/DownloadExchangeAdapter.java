/*
 * Fills each item_exchange_download row from a course exchange entry: name, total lesson count,
 * downloaded lesson count, and a nested list of teachers that is shown only when the entry has
 * any.
 */
package com.lorrovio.live.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrovio.live.R;
import com.lorrovio.live.bean.CourseLiveBean;

import java.util.List;

public class DownloadExchangeAdapter extends BaseQuickAdapter<CourseLiveBean.DataDTO.ChangelistDTO, BaseViewHolder> {
    public DownloadExchangeAdapter(List<CourseLiveBean.DataDTO.ChangelistDTO> data) {
        super(R.layout.item_exchange_download, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseLiveBean.DataDTO.ChangelistDTO data) {
        LogUtils.i(data.toString());
        // Concatenating with "" makes a null name display as the text "null" instead of throwing.
        holder.setText(R.id.tv_title, data.getNamechange() + "");
        holder.setText(R.id.tv_num, "共" + data.getTotalcishu() + "节课程");
        // The teacher section is shown only for a non-null, non-empty list; otherwise setGone
        // hides it.
        if (data.getTeacherlist() != null && data.getTeacherlist().size() > 0) {
            holder.setVisible(R.id.ll_teacher, true);
            RecyclerView recycle_view_teacher = holder.itemView.findViewById(R.id.rv_teacher);

            // Each bind gives the nested list a new adapter for this entry's teachers, replacing
            // whatever a recycled row held.
            CourseLiveTeacherAdapter courseLiveTeacherAdapter = new CourseLiveTeacherAdapter(data.getTeacherlist());
            recycle_view_teacher.setAdapter(courseLiveTeacherAdapter);
        } else {
            holder.setGone(R.id.ll_teacher, true);
        }
        holder.setText(R.id.tv_count, "已下载" + data.getCount() + "节课程");
    }


}
