/*
 * Shows sign-in days, each row with the day label (the name plus "天") and the reward prefixed with
 * "+". The type picks a gray background with the sign_normal image for 0, or a golden background
 * with the sign_right image for 1. Row count comes from the constructor's list, and ids are
 * positions.
 */
package com.lorrovio.live.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrovio.live.R;
import com.lorrovio.live.bean.SignDataBean;

import java.util.ArrayList;
import java.util.List;

public class SignListAdapter extends BaseQuickAdapter<SignDataBean.DataBean.InfoBean, BaseViewHolder> {
    private List<SignDataBean.DataBean.InfoBean> infoBeans = new ArrayList<>();
    private Context context;

    public SignListAdapter(List infoBeans, Context context) {
        super(R.layout.item_signlist, null);
        this.infoBeans = infoBeans;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return infoBeans.size() == 0 ? 0 : infoBeans.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, SignDataBean.DataBean.InfoBean item) {
        helper.setText(R.id.sign_name, item.getName() + "天");
        helper.setText(R.id.sign_num, "+" + item.getNum());
        // Only types 0 and 1 set the background and image; any other type leaves what the recycled
        // row had.
        if (item.getType() == 0) {
            helper.setBackgroundRes(R.id.sign_bg, R.drawable.shape_signgray);
            helper.setImageDrawable(R.id.sign_img, context.getResources().getDrawable(R.drawable.sign_normal));
        } else if (item.getType() == 1) {
            helper.setBackgroundRes(R.id.sign_bg, R.drawable.shape_signgolden);
            helper.setImageDrawable(R.id.sign_img, context.getResources().getDrawable(R.drawable.sign_right));
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
