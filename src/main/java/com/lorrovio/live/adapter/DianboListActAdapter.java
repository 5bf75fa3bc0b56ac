/*
 * Binds each list entry to an item_dianbolist row. convert shortens the exchange and viewer counts
 * into readable strings, and uses the category to decide which price and duration views to show.
 * It then fills the title, description and rounded-up duration text, loads the cover with a
 * rounded-corner transform, and shows a marker only when type is -1. addDataAt changes the list
 * that both this adapter and its base class read, then notifies only the inserted range.
 */
package com.lorrovio.live.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrovio.live.R;
import com.lorrovio.live.bean.DianboListBean;
import com.lorrovio.live.utils.CornerTransform;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DianboListActAdapter extends BaseQuickAdapter<DianboListBean.DataBean.ListBean, BaseViewHolder> {

    private   List<DianboListBean.DataBean.ListBean> dianboList =new ArrayList<>();
    private Context context;
    /**
     * Scratch state reused by every convert call; in each of the three count ranges expeople and
     * people are overwritten before they are shown, so nothing carries meaning from one row to the
     * next.
     */
    private BigDecimal bigDecimal;
    private   double bg ;
    private String expeople;
    private String people;

    /**
     * The list is kept by reference, not copied, so the caller's later changes show up after a
     * notify call; a null list makes getItemCount throw. The base class binds rows from the same
     * list.
     */
    public DianboListActAdapter(List data, Context context) {
        super(R.layout.item_dianbolist, data);
        dianboList = data;
        this.context=context;
    }

    /**
     * Inserts into the shared list first, then notifies only the new range so existing rows keep
     * their holders; position must lie between 0 and the current size or addAll throws, and an
     * empty newData inserts nothing.
     */
    public void addDataAt(int position,
                          List<DianboListBean.DataBean.ListBean> newData) {
        //  直接使用List的addAll添加数据
        dianboList.addAll(position,newData);
        notifyItemRangeInserted(position, newData.size());

    }

    @Override
    public int getItemCount() {
        // Both branches yield the list size, so an empty list simply gives 0.
        return dianboList.size() == 0 ? 0 : dianboList.size();
    }

    @Override
    public long getItemId(int position) {
        // Uses the bean's id as the row id; position must be a valid index into the shared list.
        return dianboList.get(position).getId();
    }

    @Override
    protected void convert(BaseViewHolder holder, DianboListBean.DataBean.ListBean item) {
        //兑换人数
        if (item.getExchangepeople() >= 1000 && item.getExchangepeople()<10000) {
            double a =item.getExchangepeople()/1000.0;
             bigDecimal = BigDecimal.valueOf(a);
            bg = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            expeople = bg + "千";
        }else if(item.getExchangepeople() >= 10000) {
            double a =item.getExchangepeople()/10000.0;
             bigDecimal= BigDecimal.valueOf(a);
             bg = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            expeople = bg + "万";
        }else  if (item.getExchangepeople() < 1000) {
            expeople = (int) item.getExchangepeople()+"";
        }

        //观看人数
        if (item.getPeople() >= 1000 && item.getPeople()<10000) {
            double a =item.getPeople()/1000.0;
            bigDecimal = BigDecimal.valueOf(a);
            bg = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            people = bg + "千";
        }else if(item.getPeople() >= 10000) {
            double a =item.getPeople()/10000.0;
            bigDecimal= BigDecimal.valueOf(a);
            bg = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            people = bg + "万";
        }else if (item.getPeople() < 1000) {
            people = (int) item.getPeople()+"";
            }
        // Each handled category sets every one of the price and duration views, because holders
        // are recycled. A category with no case here, such as 2, changes none of them, so the row
        // keeps whatever the previous binding left.
        switch (item.getCategory()) {
            case 0://免费
                holder.setVisible(R.id.tv_exchange,false);
                holder.setGone(R.id.dianbolist_jifen, false);
                holder.setGone(R.id.dianbolist_shichangll, false);
                //免费
                holder.setGone(R.id.dianbolist_mianfei,true);
                break;
            case 1: //积分  观众可兑换
                holder.setVisible(R.id.tv_exchange,true);
                holder.setGone(R.id.dianbolist_mianfei,false);
                holder.setGone(R.id.dianbolist_shichangll, false);
                //积分
                holder.setGone(R.id.dianbolist_jifen,true);
                holder.setText(R.id.dianbolist_jifen,item.getIntegral()+"积分");
                break;
            case 3: //有时长
                //观众不可兑换
                holder.setVisible(R.id.tv_exchange,false);
                holder.setGone(R.id.dianbolist_mianfei,false);
                //积分
                holder.setGone(R.id.dianbolist_jifen,false);
                //时长
                holder.setGone(R.id.dianbolist_shichangll, true);
                // The duration in the price area is divided by 60 and rounded up, so any remainder
                // adds one more minute.
                if (item.getLengthtime() % 60 > 0) {
                    holder.setText(R.id.dianbolist_shichang, (item.getLengthtime() / 60+1) + "分钟");
                }else
                    holder.setText(R.id.dianbolist_shichang, (item.getLengthtime() / 60) + "分钟");
                break;
            case 4: //有时长 观众可兑换
                //观众可兑换
                holder.setVisible(R.id.tv_exchange,true);

                holder.setGone(R.id.dianbolist_mianfei,false);
                //积分
                holder.setGone(R.id.dianbolist_jifen,true);
                holder.setGone(R.id.dianbolist_shichangll, true);
                // The trailing slash joins the points price to the duration shown beside it.
                holder.setText(R.id.dianbolist_jifen,item.getIntegral()+"积分/");

                if (item.getLengthtime() % 60 > 0) {
                    holder.setText(R.id.dianbolist_shichang, (item.getLengthtime() / 60+1) + "分钟");
                }else
                    holder.setText(R.id.dianbolist_shichang, (item.getLengthtime() / 60) + "分钟");
                break;
        }
        holder.setText(R.id.dianbolist_title,item.getName());
        holder.setText(R.id.dianbolist_message,item.getContent());
        // The general duration field uses the same round-up rule for every category, whatever the
        // switch chose.
        if (item.getLengthtime() % 60 > 0) {
            holder.setText(R.id.dianbolist_lengthtime, (item.getLengthtime() / 60+1) + "分钟");
        }else
        holder.setText(R.id.dianbolist_lengthtime, (item.getLengthtime() / 60) + "分钟");
        holder.setText(R.id.dianbolist_people,people);
        holder.setText(R.id.tv_exchange,expeople+"份已兑换");

        ImageView view = (ImageView)holder.getView(R.id.dianbolist_img);

        // A new transform with radius 16 is built on every bind.
        CornerTransform transformation = new CornerTransform(context, 16.0F);
        //只是绘制左上角和右上角圆角
        transformation.setExceptCorner(false, false, true, true);
        // skipMemoryCache(false) keeps the memory cache enabled, the same drawable covers both
        // loading and failure, and dontAnimate shows the bitmap without a fade.
        Glide.with(context)
                .asBitmap()
                .skipMemoryCache(false)
                .load(item.getImgcover())
                .placeholder(R.drawable.default_error)
                .error(R.drawable.default_error)
                .dontAnimate()
                .transform(transformation)
                .into(view);
        // Both branches set the marker, so a recycled row never keeps it from an earlier item.
        if (item.getType()==-1){
            holder.setGone(R.id.dianbo_xiajia,true);
        }else {
            holder.setGone(R.id.dianbo_xiajia,false);
        }

    }

}
