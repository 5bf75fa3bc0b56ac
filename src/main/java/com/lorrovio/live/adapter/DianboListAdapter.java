/*
 * Binds each list entry to an item_dianbolist row. convert shortens the exchange and viewer counts
 * and picks the price and duration views by category. It computes one rounded-up minute value and
 * writes it to both duration fields on every row, loads the cover with a rounded-corner transform,
 * and shows a marker only for type -1. addDataAt inserts into the list the base class also reads,
 * then notifies that range.
 */
package com.lorrovio.live.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrovio.live.R;
import com.lorrovio.live.bean.ListDataBean;
import com.lorrovio.live.utils.CornerTransform;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DianboListAdapter extends BaseQuickAdapter<ListDataBean.DataBean.DianboBean, BaseViewHolder> {

    private   List<ListDataBean.DataBean.DianboBean> dianboList =new ArrayList<>();
    private Context context;
    /**
     * Scratch state shared by every convert call; expeople and people are rewritten for each row
     * before being displayed.
     */
    private BigDecimal bigDecimal;
    private   double bg ;
    private String expeople;
    private String people;

    /**
     * The list is kept by reference, not copied; a null list makes getItemCount throw. The base
     * class binds rows from the same list.
     */
    public DianboListAdapter(List data, Context context) {
        super(R.layout.item_dianbolist, data);
        dianboList = data;
        this.context=context;
    }

    /**
     * Inserts into the shared list, then notifies only the new range; position must be between 0
     * and the current size or addAll throws.
     */
    public void addDataAt(int position,
                          List<ListDataBean.DataBean.DianboBean> newData) {
        //  直接使用List的addAll添加数据
        dianboList.addAll(position,newData);
        notifyItemRangeInserted(position, newData.size());

    }

    @Override
    public int getItemCount() {
        // Both branches give the list size, so an empty list returns 0.
        return dianboList.size() == 0 ? 0 : dianboList.size();
    }

    @Override
    public long getItemId(int position) {
        // Row ids come from the bean; position must index the shared list.
        return dianboList.get(position).getId();
    }

    @Override
    protected void convert(BaseViewHolder helper, ListDataBean.DataBean.DianboBean item) {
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
            // Unlike the exchange count, the small viewer count is concatenated without an int
            // cast.
            people = item.getPeople()+"";
            }
        // Each handled category sets all of the price and duration views, since holders are
        // recycled. Any other category leaves them as the previous binding set them.
        switch (item.getCategory()) {
            case 0://免费
                helper.setVisible(R.id.tv_exchange,false);
                helper.setGone(R.id.dianbolist_jifen, false);
                helper.setGone(R.id.dianbolist_shichangll, false);
                //免费
                helper.setGone(R.id.dianbolist_mianfei,true);
                break;
            case 1: //积分  观众可兑换
                helper.setVisible(R.id.tv_exchange,true);
                helper.setGone(R.id.dianbolist_mianfei,false);
                helper.setGone(R.id.dianbolist_shichangll, false);
                //积分
                helper.setGone(R.id.dianbolist_jifen,true);
                helper.setText(R.id.dianbolist_jifen,item.getIntegral()+"积分");
                break;
            case 3: //有时长
                //观众不可兑换
                helper.setVisible(R.id.tv_exchange,false);
                helper.setGone(R.id.dianbolist_mianfei,false);
                //积分
                helper.setGone(R.id.dianbolist_jifen,false);
                //时长
                helper.setGone(R.id.dianbolist_shichangll, true);
                break;
            case 4: //有时长 观众可兑换
                //观众可兑换
                helper.setVisible(R.id.tv_exchange,true);

                helper.setGone(R.id.dianbolist_mianfei,false);
                //积分
                helper.setGone(R.id.dianbolist_jifen,true);
                helper.setGone(R.id.dianbolist_shichangll, true);
                // The trailing slash joins the points price to the duration shown next to it.
                helper.setText(R.id.dianbolist_jifen,item.getIntegral()+"积分/");
                break;
        }
        // 时长按分钟向上取整
        int minutes = item.getLengthtime() % 60 > 0 ? item.getLengthtime() / 60 + 1 : item.getLengthtime() / 60;
        // For example, 125 leaves remainder 5 and gives "3分钟", while 120 gives "2分钟". The value is
        // written on every bind, even when the duration area is hidden.
        helper.setText(R.id.dianbolist_shichang,minutes+"分钟");
        helper.setText(R.id.dianbolist_title,item.getName());
        helper.setText(R.id.dianbolist_message,item.getContent());
        helper.setText(R.id.dianbolist_lengthtime,minutes+"分钟");
        helper.setText(R.id.dianbolist_people,people);
        helper.setText(R.id.tv_exchange,expeople+"份已兑换");
        ImageView view = (ImageView)helper.getView(R.id.dianbolist_img);

        CornerTransform transformation = new CornerTransform(context, 16.0F);
        //只是绘制左上角和右上角圆角
        transformation.setExceptCorner(false, false, true, true);
        // One drawable covers both loading and failure, and no cache or animation options are set.
        Glide.with(context)
                .asBitmap()
                .load(item.getImgcover())
                .placeholder(R.drawable.default_img)
                .error(R.drawable.default_img)
                .transform(transformation)
                .into(view);
        // Passing the comparison straight in sets the marker on every bind, so it is visible only
        // for type -1.
        helper.setGone(R.id.dianbo_xiajia,item.getType()==-1);
    }

}
