/*
 * Lists invited users with nickname and add time, counting rows from the constructor's list and
 * using inid as each row's id.
 */
package com.lorrovio.live.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrovio.live.R;
import com.lorrovio.live.bean.InviteListBean;

import java.util.ArrayList;
import java.util.List;

/**
 *  邀请列表适配器
 */
public class InviteAdapter extends BaseQuickAdapter<InviteListBean.DataBean.ListBean, BaseViewHolder> {

    private List<InviteListBean.DataBean.ListBean> list = new ArrayList<>();
    private Context context;
    private int grade;

    public InviteAdapter(List list, Context context) {
        super(R.layout.item_invite, null);
        this.list = list;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list.size() == 0 ? 0 : list.size();
    }

    @Override
    public long getItemId(int position) {
        // Reads from the constructor's list, so position must be below that list's size.
        return list.get(position).getInid();
    }

    @Override
    protected void convert(BaseViewHolder holder, InviteListBean.DataBean.ListBean item) {
        holder.setText(R.id.invite_name, item.getNickname());
        holder.setText(R.id.invite_addtime, item.getAddtime());
    }
}
