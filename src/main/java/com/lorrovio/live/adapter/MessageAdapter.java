/*
 * Shows notification messages with time and content, counting rows from the constructor's list and
 * using each message's xxid as its id.
 */
package com.lorrovio.live.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrovio.live.R;
import com.lorrovio.live.bean.MessageBean;

import java.util.ArrayList;
import java.util.List;

/**
 *  个人中心   通知消息适配器
 */
public class MessageAdapter extends BaseQuickAdapter<MessageBean.DataBean.ListBean, BaseViewHolder> {

    private List<MessageBean.DataBean.ListBean> listBeans = new ArrayList<>();
    private Context context;

    public MessageAdapter(List listBeans, Context context) {
        super(R.layout.item_message, null);
        this.listBeans = listBeans;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return listBeans.size() == 0 ? 0 : listBeans.size();
    }

    @Override
    public long getItemId(int position) {
        // xxid is narrowed with intValue() before it becomes the long id, so only its int value
        // identifies the row.
        return listBeans.get(position).getXxid().intValue();
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageBean.DataBean.ListBean item) {
        holder.setText(R.id.message_time, item.getAddtime());
        holder.setText(R.id.message_concent, item.getConcent());
    }
}
