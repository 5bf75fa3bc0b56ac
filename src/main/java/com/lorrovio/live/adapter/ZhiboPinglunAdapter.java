/*
 * Binds chat comments into item_zhibopinglun rows as the nickname followed by the text. The
 * comment type chooses which badge appears and how the name and text are coloured. Row count and
 * stable ids (each comment's did) come from the constructor's list.
 */
package com.lorrovio.live.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrovio.live.R;
import com.lorrovio.live.socketservice.bean.ObserverModel;

import java.util.ArrayList;
import java.util.List;

public class ZhiboPinglunAdapter extends BaseQuickAdapter<ObserverModel.PingLun,BaseViewHolder> {

    private List<ObserverModel.PingLun> list = new ArrayList<>();
    private Context context;
    private String pinglun;


    public ZhiboPinglunAdapter(List list, Context context) {
        super(R.layout.item_zhibopinglun, null);
        this.list = list;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list.size() == 0 ? 0 : list.size();
    }

    @Override
    public long getItemId(int position) {
        return list.get(position).getDid();
    }

    @Override
    protected void convert(BaseViewHolder helper, ObserverModel.PingLun item) {

        // The nickname gets an ASCII colon suffix, so a nickname A shows as A:.
        helper.setText(R.id.pinglun_name, item.getNickname() + ":");
        helper.setText(R.id.pinglun_text, item.getText());

        pinglun = item.getNickname() + "：" + item.getText();

        // Types 1 and 2 hide both badges and use black text with a golden name. Type 0 shows
        // pinglun_admin with a blue name. Type 3 shows pinglun_xitong and colours both name and
        // text golden_pinglun. Any other type changes neither badges nor colours.
        if (item.getType() == 1||item.getType() == 2) {

            helper.setGone(R.id.pinglun_admin, false);
            helper.setGone(R.id.pinglun_xitong, false);
            helper.setTextColor(R.id.pinglun_text, context.getResources().getColor(R.color.black));
            helper.setTextColor(R.id.pinglun_name, context.getResources().getColor(R.color.goldencolor));
        } else if (item.getType() == 0) {
            helper.setGone(R.id.pinglun_admin, true);
            helper.setGone(R.id.pinglun_xitong, false);
            helper.setTextColor(R.id.pinglun_text, context.getResources().getColor(R.color.black));
            helper.setTextColor(R.id.pinglun_name, context.getResources().getColor(R.color.bluecolor));
        } else if (item.getType() == 3) {
            helper.setGone(R.id.pinglun_admin, false);
            helper.setGone(R.id.pinglun_xitong, true);
            helper.setTextColor(R.id.pinglun_name, context.getResources().getColor(R.color.golden_pinglun));
            helper.setTextColor(R.id.pinglun_text, context.getResources().getColor(R.color.golden_pinglun));

        }



    }
}
