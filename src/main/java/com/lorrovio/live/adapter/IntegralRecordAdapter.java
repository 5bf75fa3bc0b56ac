/*
 * Shows the points history: each row gets a title from the record's iid, its add time, and a
 * signed amount colored by direction. The count comes from the constructor's list and ids from
 * miid.
 */
package com.lorrovio.live.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrovio.live.R;
import com.lorrovio.live.bean.IntegralListBean;

import java.util.ArrayList;
import java.util.List;

/**
 *  积分任务记录适配器
 */
public class IntegralRecordAdapter extends BaseQuickAdapter<IntegralListBean.DataBean.ListBean, BaseViewHolder> {

    private List<IntegralListBean.DataBean.ListBean> list = new ArrayList<>();
    private Context context;

    public IntegralRecordAdapter(List list, Context context) {
        super(R.layout.item_integrallist, null);
        this.list = list;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list.size() == 0 ? 0 : list.size();
    }

    @Override
    public long getItemId(int position) {
        return list.get(position).getMiid();
    }

    @Override
    protected void convert(BaseViewHolder holder, IntegralListBean.DataBean.ListBean item) {
        // iid 1 puts 解锁 before the item name; 2 to 9 map to fixed labels; any other iid sets no
        // title, so the holder keeps what it showed before.
        switch (item.getIid()) {
            case 1:
                holder.setText(R.id.integral_title, "解锁 " + item.getName());
                break;
            case 2:
                holder.setText(R.id.integral_title, "首次注册");
                break;
            case 3:
                holder.setText(R.id.integral_title, "完善资料");
                break;
            case 4:
                holder.setText(R.id.integral_title, "每日打卡");
                break;
            case 5:
                holder.setText(R.id.integral_title, "分享");
                break;
            case 6:
                holder.setText(R.id.integral_title, "观看课程");
                break;
            case 7:
                holder.setText(R.id.integral_title, "累计打卡奖励");
                break;
            case 8:
                holder.setText(R.id.integral_title, "邀请新用户");
                break;
            case 9:
                holder.setText(R.id.integral_title, "充值");
                break;
        }
        holder.setText(R.id.integral_time, item.getAddtime());

        // set 0 shows the amount as spent, gray with a minus; set 1 as earned, golden with a plus,
        // so num 20 with set 1 reads +20. Other set values change neither text nor color.
        switch (item.getSet()) {
            case 0:
                holder.setTextColor(R.id.integral_integral, context.getResources().getColor(R.color.gray99));
                holder.setText(R.id.integral_integral, "-" + item.getNum());
                break;
            case 1:
                holder.setTextColor(R.id.integral_integral, context.getResources().getColor(R.color.goldencolor));
                holder.setText(R.id.integral_integral, "+" + item.getNum());
                break;
        }
    }
}
