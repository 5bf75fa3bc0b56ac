/*
 * Lists exchanged video packages: the name, 共N节课程 with N from totalcishu, and the add time, with a
 * divider on every row but the first. It passes its list to the base adapter and counts rows
 * through getData().
 */
package com.lorrovio.live.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrovio.live.R;
import com.lorrovio.live.bean.ExchangeListBean;

import java.util.List;

/**
 * 兑换视频列表 adapter
 */
public class ExchangeListAdapter extends BaseQuickAdapter<ExchangeListBean.DataDTO.ListDTO, BaseViewHolder> {

    public ExchangeListAdapter(List<ExchangeListBean.DataDTO.ListDTO> list) {
        super(R.layout.item_exchange_list, list);
    }

    @Override
    public int getItemCount() {
        return getData().size();
    }

    @Override
    protected void convert(BaseViewHolder holder, ExchangeListBean.DataDTO.ListDTO item) {
        holder.setText(R.id.tv_title, item.getNamechange());
        holder.setText(R.id.tv_total, "共"+item.getTotalcishu()+"节课程");
        holder.setText(R.id.tv_time, item.getAddtime());
        // Both branches set the divider, so a recycled holder never keeps the wrong state;
        // setVisible(false) makes it INVISIBLE, so it keeps its space.
        if (holder.getAdapterPosition() == 0) {
            holder.setVisible(R.id.view_line, false);
        }else {
            holder.setVisible(R.id.view_line, true);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
