/*
 * Binds account entries into item_zhanghu rows, showing each entry's time in hours and its money
 * after a ¥ sign. The row whose cpid equals the value last passed to setZhanghuBg is highlighted.
 * Row count and stable ids come from the list handed to the constructor, and each entry's cpid
 * doubles as its item id.
 */
package com.lorrovio.live.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrovio.live.R;
import com.lorrovio.live.bean.AccountFormBean;

import java.util.ArrayList;
import java.util.List;

public class ZhanghuAdapter extends BaseQuickAdapter<AccountFormBean.DataBean.ListBean, BaseViewHolder> {

    private List<AccountFormBean.DataBean.ListBean> list = new ArrayList<>();
    private Context context;
    private int cpid;

    public ZhanghuAdapter(List list, Context context) {
        super(R.layout.item_zhanghu, null);
        this.list = list;
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return list.size() == 0 ? 0 : list.size();
    }

    /**
     * Only stores the selected cpid; a row changes style only when it is next bound.
     */
    public void setZhanghuBg(int cpid) {
        this.cpid = cpid;
    }

    @Override
    public long getItemId(int position) {
        return list.get(position).getCpid();
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountFormBean.DataBean.ListBean item) {
        // Time is divided by 3600 to give hours, so 7200 shows as 2小时; if getTime returns an
        // integer type, 5400 truncates to 1.
        helper.setText(R.id.zhanghu_item_time, item.getTime() / 3600 + "小时");
        helper.setText(R.id.zhanghu_item_money, "¥" + item.getMoney());

        // Both branches set the background and both text colours, so a recycled row that was
        // highlighted is fully reset to the normal style.
        if (cpid == item.getCpid()) {
            helper.setBackgroundRes(R.id.zhanghu_item_bg, R.drawable.shape_zhanghu_select);
            helper.setTextColor(R.id.zhanghu_item_time, context.getResources().getColor(R.color.golden_text));
            helper.setTextColor(R.id.zhanghu_item_money, context.getResources().getColor(R.color.golden_text));
        } else {
            helper.setBackgroundRes(R.id.zhanghu_item_bg, R.drawable.shape_zhanghu_normal);
            helper.setTextColor(R.id.zhanghu_item_time, context.getResources().getColor(R.color.black));
            helper.setTextColor(R.id.zhanghu_item_money, context.getResources().getColor(R.color.gray66));
        }

    }
}
