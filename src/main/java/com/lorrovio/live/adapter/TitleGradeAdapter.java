/*
 * Shows grade tabs labelled "name(count)", for example "A(5)". The tab whose gid equals the
 * current grade gets black text and a visible bar, and the others get grey text with the bar
 * hidden. setGradeBg changes which gid counts as selected.
 */
package com.lorrovio.live.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrovio.live.R;
import com.lorrovio.live.bean.GradeBean;

import java.util.ArrayList;
import java.util.List;

public class TitleGradeAdapter extends BaseQuickAdapter<GradeBean.DataBean.ListBean, BaseViewHolder> {
    private List<GradeBean.DataBean.ListBean> gradelist = new ArrayList<>();
    private Context context;
    private int grade;

    /**
     * The same list goes to the base adapter and is kept here for getItemCount and getItemId.
     */
    public TitleGradeAdapter(List gradelist, Context context, int grade) {
        super(R.layout.item_titlegrade, gradelist);
        this.gradelist = gradelist;
        this.context = context;
        this.grade = grade;
    }

    @Override
    public int getItemCount() {
        return gradelist.size() == 0 ? 0 : gradelist.size();
    }

    /**
     * Stores the selected gid only; the caller must refresh the adapter for the highlight to move.
     */
    public void setGradeBg(int grade) {
        this.grade = grade;
    }

    @Override
    public long getItemId(int i) {
        return gradelist.get(i).getGid();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GradeBean.DataBean.ListBean listBean) {
        baseViewHolder.setText(R.id.grade_text, listBean.getGradename() + "(" + listBean.getCount() + ")");
        // Selection is by gid, not position, so grade 3 highlights the tab whose gid is 3 wherever
        // it sits in the list.
        if (grade == listBean.getGid()) {
            baseViewHolder.setTextColor(R.id.grade_text, context.getResources().getColor(R.color.black));
            baseViewHolder.setVisible(R.id.grade_bar, true);
        } else {
            baseViewHolder.setTextColor(R.id.grade_text, context.getResources().getColor(R.color.gray66));
            baseViewHolder.setVisible(R.id.grade_bar, false);
        }
    }
}
