/*
 * Shows identity options as text chips and styles the one whose gid equals grade as selected,
 * counting rows from the constructor's list.
 */
package com.lorrovio.live.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrovio.live.R;
import com.lorrovio.live.bean.GradeBean;

import java.util.ArrayList;
import java.util.List;

/**
 *  身份选择界面适配器
 */
public class GradeListAdapter extends BaseQuickAdapter<GradeBean.DataBean.ListBean, BaseViewHolder> {

    private List<GradeBean.DataBean.ListBean> gradelist = new ArrayList<>();
    private Context context;
    /**
     * gid of the selected option, compared against each row in convert.
     */
    private int grade;

    public GradeListAdapter(List gradelist, Context context, int grade) {
        super(R.layout.item_gradelist, null);
        this.gradelist = gradelist;
        this.context = context;
        this.grade = grade;
    }

    @Override
    public int getItemCount() {
        return gradelist.size() == 0 ? 0 : gradelist.size();
    }

    //设置 身份样式
    public void setGradeBg(int grade){
        this.grade = grade;
    }

    @Override
    public long getItemId(int position) {
        return gradelist.get(position).getGid();
    }

    @Override
    protected void convert(BaseViewHolder holder, GradeBean.DataBean.ListBean item) {
        holder.setText(R.id.grade_text, item.getGradename());

        // With grade 3, the row with gid 3 gets shape_golden16 and white text and all others get
        // shape_gray16 and gray33 text; both branches set both, so recycled rows reset.
        if (grade == item.getGid()) {
            holder.setBackgroundRes(R.id.grade_text, R.drawable.shape_golden16);
            holder.setTextColor(R.id.grade_text, context.getResources().getColor(R.color.white));
        } else {
            holder.setBackgroundRes(R.id.grade_text, R.drawable.shape_gray16);
            holder.setTextColor(R.id.grade_text, context.getResources().getColor(R.color.gray33));
        }
    }
}
