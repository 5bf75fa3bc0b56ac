/*
 * Binds each teacher of a course-live entry to a small row by handing the avatar URL to the custom
 * round image view through setUrl; nothing else about the teacher is shown.
 */
package com.lorrovio.live.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrovio.live.R;
import com.lorrovio.live.bean.CourseLiveBean;
import com.lorrovio.live.view.MyRCImageView;

import java.util.List;

public class CourseLiveTeacherAdapter extends BaseQuickAdapter<CourseLiveBean.DataDTO.ChangelistDTO.TeacherlistDTO, BaseViewHolder> {
    public CourseLiveTeacherAdapter(List<CourseLiveBean.DataDTO.ChangelistDTO.TeacherlistDTO> data) {
        super(R.layout.item_teacher_head, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseLiveBean.DataDTO.ChangelistDTO.TeacherlistDTO item) {
        MyRCImageView iv = helper.itemView.findViewById(R.id.iv_head);
        iv.setUrl(item.getAvatar());
    }
}
