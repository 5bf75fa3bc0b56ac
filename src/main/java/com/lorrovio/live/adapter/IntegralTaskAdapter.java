/*
 * Shows the daily point tasks of the personal center. convert picks the icon, name and default
 * button label from enable (4 check-in, 5 invite, 6 watch), then styles the button from type: 0 is
 * open, golden with white text, 1 is done, gray with 已完成. The button is registered as a child
 * click target, so the host handles taps through the adapter's child click listener. The count
 * comes from the constructor's list and ids are positions.
 */
package com.lorrovio.live.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrovio.live.R;
import com.lorrovio.live.bean.IntegralBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心  积分任务适配器
 */
public class IntegralTaskAdapter extends BaseQuickAdapter<IntegralBean.DataBean.ListBean, BaseViewHolder> {

    private List<IntegralBean.DataBean.ListBean> listBeans = new ArrayList<>();
    private Context context;
    private String keyword;

    public IntegralTaskAdapter(List listBeans, Context context) {
        super(R.layout.item_integraltask, null);
        this.listBeans = listBeans;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return listBeans.size() == 0 ? 0 : listBeans.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    protected void convert(BaseViewHolder holder, IntegralBean.DataBean.ListBean item) {

        switch (item.getEnable()) {
            case 4:
                holder.setImageDrawable(R.id.task_img, context.getResources().getDrawable(R.drawable.gosign));
                holder.setText(R.id.task_name,"今日打卡");

                // The default label is set before the type check, so a type other than 0 or 1
                // still shows 打卡, with the color and background the recycled holder had.
                holder.setText(R.id.task_btn,"打卡");
                if (item.getType()==0){
                    holder.setText(R.id.task_btn,"打卡");
                    holder.setTextColor(R.id.task_btn, context.getResources().getColor(R.color.white));
                    holder.setBackgroundRes(R.id.task_btn,R.drawable.sign_goldenbg);
                }else if (item.getType()==1){
                    holder.setText(R.id.task_btn,"已完成");
                    holder.setTextColor(R.id.task_btn, context.getResources().getColor(R.color.gray99));
                    holder.setBackgroundRes(R.id.task_btn,R.drawable.sign_graybg);
                }
                break;
            case 5:
                holder.setImageDrawable(R.id.task_img, context.getResources().getDrawable(R.drawable.goshare));
                holder.setText(R.id.task_name, "成功邀请一位好友观看课程");
                holder.setText(R.id.task_btn,"去邀请");
                if (item.getType()==0){
                    holder.setText(R.id.task_btn,"去邀请");
                    holder.setTextColor(R.id.task_btn, context.getResources().getColor(R.color.white));
                    holder.setBackgroundRes(R.id.task_btn,R.drawable.sign_goldenbg);
                }else if (item.getType()==1){
                    holder.setText(R.id.task_btn,"已完成");
                    holder.setTextColor(R.id.task_btn, context.getResources().getColor(R.color.gray99));
                    holder.setBackgroundRes(R.id.task_btn,R.drawable.sign_graybg);
                }
                break;
            case 6:

                holder.setImageDrawable(R.id.task_img, context.getResources().getDrawable(R.drawable.golook));
                // cishu is shown as minutes, so 30 reads 观看课程30分钟; this case sets no label before
                // the type check, so types other than 0 and 1 keep the previous label.
                holder.setText(R.id.task_name, "观看课程" + item.getCishu() + "分钟");

                if (item.getType()==0){
                    holder.setText(R.id.task_btn,"去观看");
                    holder.setTextColor(R.id.task_btn, context.getResources().getColor(R.color.white));
                    holder.setBackgroundRes(R.id.task_btn,R.drawable.sign_goldenbg);
                }else if (item.getType()==1){
                    holder.setText(R.id.task_btn,"已完成");
                    holder.setTextColor(R.id.task_btn, context.getResources().getColor(R.color.gray99));
                    holder.setBackgroundRes(R.id.task_btn,R.drawable.sign_graybg);
                }

        }


        // Set for every enable value, so num 5 gives +5积分, while icon, name and button are set
        // only for enable 4, 5 and 6.
        holder.setText(R.id.task_integral,"+" + item.getNum() + "积分");

        //点击事件
        holder.addOnClickListener(R.id.task_btn);
    }
}
