/*
 * Shows a list of score records, one row per record, with the score wrapped in a points label and
 * the time it was added. Row count and row ids are read from the list passed to the constructor,
 * not from the base adapter's data.
 */
package com.lorrovio.live.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrovio.live.R;
import com.lorrovio.live.bean.TestFormBean;

import java.util.ArrayList;
import java.util.List;

public class ScoreAdapter extends BaseQuickAdapter<TestFormBean.DataBean.RightsocoreBean, BaseViewHolder> {

    private List<TestFormBean.DataBean.RightsocoreBean> list = new ArrayList<>();
    private Context context;

    public ScoreAdapter(List list, Context context) {
        super(R.layout.item_score, null);
        this.list = list;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the constructor's list, so that list must not be null.
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        return list.get(position).getId();
    }


    @Override
    protected void convert(BaseViewHolder helper, TestFormBean.DataBean.RightsocoreBean item) {
        helper.setText(R.id.score_score,"得分【"+item.getScore()+"分】");
        helper.setText(R.id.score_addtime,item.getAddtime());
    }
}
