/*
 * Binds shop rows for points exchange: title, points cost, exchange count, duration in minutes, a
 * clock icon chosen by category, and a cover image with a corner transform. The count comes from
 * the constructor's list and ids are positions.
 */
package com.lorrovio.live.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrovio.live.R;
import com.lorrovio.live.bean.ExchangeBean;
import com.lorrovio.live.utils.CornerTransform;

import java.util.ArrayList;
import java.util.List;

/**
 *  积分兑换视频 商城适配器
 */
public class ExchangeAdapter extends BaseQuickAdapter<ExchangeBean.DataBean.ListBean, BaseViewHolder> {

    private List<ExchangeBean.DataBean.ListBean> exchangelist = new ArrayList<>();
    private Context context;

    public ExchangeAdapter(List exchangelist, Context context) {
        super(R.layout.item_exchange, null);
        this.exchangelist = exchangelist;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return exchangelist.size() == 0 ? 0 : exchangelist.size();
    }

    @Override
    protected void convert(BaseViewHolder holder, ExchangeBean.DataBean.ListBean item) {
        holder.setText(R.id.exchange_title, item.getName());
        holder.setText(R.id.exchange_integral, item.getIntegral() + "积分");
        holder.setText(R.id.exchange_usenum, item.getUsenum() + "份已兑换");
        // Duration is lengthtime / 60 + 1; with an integer lengthtime of 150 this is 2 + 1 = 3分钟.
        holder.setText(R.id.exchange_money, (item.getLengthtime() / 60 + 1) + "分钟");

        // In this holder setGone(id, false) makes the view GONE, so category 1 hides the clock and
        // category 4 shows it; other categories leave the state the recycled holder had.
        switch ((int) item.getCategory()) {
            case 1:
                holder.setGone(R.id.exchange_clock, false);
                break;
            case 4:
                holder.setGone(R.id.exchange_clock, true);
                break;
        }

        ImageView imge = holder.getView(R.id.exchange_img);
        // A new CornerTransform is built on each bind with 16.0F and the corner flags false,
        // false, true, true; dontAnimate below skips Glide's fade when rows are recycled.
        CornerTransform transformation = new CornerTransform(context, 16.0F);

        transformation.setExceptCorner(false, false, true, true);
        Glide.with(context)
                .asBitmap()
                .load(item.getImgcover())
                .placeholder(R.drawable.default_error)
                .error(R.drawable.default_error)
                .dontAnimate()
                .transform(transformation)
                .into(imge);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
