/*
 * Binds account records to item_accountlist rows: a title that depends on enable, the amount with
 * 元, and the add time. For recharge rows, watch time in seconds is rounded to whole minutes and
 * split into hours and minutes.
 */
package com.lorrovio.live.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrovio.live.R;
import com.lorrovio.live.bean.AccountListBean;

import java.util.ArrayList;
import java.util.List;

public class PayRecordAdapter extends BaseQuickAdapter<AccountListBean.DataBean.ListBean, BaseViewHolder> {

private List<AccountListBean.DataBean.ListBean> list = new ArrayList<>();
private Context context;
private int grade;

        public PayRecordAdapter(List list, Context context) {
        super(R.layout.item_accountlist, null);
        this.list = list;
        this.context = context;
        }

/**
 * Row count and the oid stable ids come from the constructor's list.
 */
@Override
public int getItemCount() {
        return (list.size() == 0) ? 0 : list.size();
        }

@Override
public long getItemId(int position) {
        return list.get(position).getOid();
        }

@Override
protected void convert(BaseViewHolder helper, AccountListBean.DataBean.ListBean datalist) {

        //观看时长（秒）四舍五入为分钟，再拆分为小时和分钟
        int hour = 0, min = 0;
        // A remainder above 30 seconds rounds up, but exactly 30 does not. 3690 → 61 → 1 h 1 min,
        // and 3691 → 62 → 1 h 2 min. Zero or negative time stays at 0 h 0 min.
        if (datalist.getWatchtime() > 0) {
        int a = datalist.getWatchtime() / 60;
        if (datalist.getWatchtime() % 60 > 30) {
        a = a + 1;
        }
        if (a >= 60) {
        hour = a / 60;
        min = a % 60;
        } else {
        min = a;
        }

        }


        // enable 0 gives a recharge title, with minutes left out when zero. 1 names the paid
        // video. Other values leave the title as recycled.
        switch (datalist.getEnable()) {
        case 0:
        if (min == 0) {
        helper.setText(R.id.account_title, datalist.getMoney() + "元充值" + hour + "小时");
        } else {
        helper.setText(R.id.account_title, datalist.getMoney() + "元充值" + hour + "小时" + min + "分钟");
        }
        break;
        case 1:
        helper.setText(R.id.account_title, "付费观看" + datalist.getVideoname());
        break;
        }
        helper.setText(R.id.account_price, datalist.getMoney() + "元");
        helper.setText(R.id.account_addtime, datalist.getAddtime());

        }
        }
