/*
 * Binds course list items to item_dianbolist rows. convert turns the exchange and viewer counts
 * into short labels and toggles the points, duration and free views by category. It then fills in
 * the title, description, duration, counts and a rounded cover, and shows the withdrawn label when
 * type is -1. Row count and stable ids come from the list given to the constructor.
 */
package com.lorrovio.live.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrovio.live.R;
import com.lorrovio.live.bean.NewListBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class NewListAdapter extends BaseQuickAdapter<NewListBean.DataBean.ListBean, BaseViewHolder> {

private List<NewListBean.DataBean.ListBean> newList = new ArrayList<>();
private Context context;
private BigDecimal bigDecimal;
private String expeople;
private String people;
private double re1;

        public NewListAdapter(List list, Context context) {
        super(R.layout.item_dianbolist, null);
        this.newList = list;
        this.context = context;
        }

/**
 * The count comes from the constructor's list, not from the base adapter's data. An empty list
 * gives 0.
 */
@Override
public int getItemCount() {
        return (newList.size() == 0) ? 0 : newList.size();
        }

/**
 * The item's id serves as the stable id. The position must lie within the constructor's list.
 */
@Override
public long getItemId(int position) {
        return newList.get(position).getId();
        }

@Override
protected void convert(BaseViewHolder helper, NewListBean.DataBean.ListBean datalist) {

        // Shortens the exchange count. 1000–9999 becomes thousands with 千 and 10000 or more
        // becomes ten-thousands with 万, both rounded half-up to one decimal, e.g. 12345 → 1.2345 →
        // "1.2万". Smaller counts print as whole numbers.
        if (datalist.getExchangepeople() >= 1000 && datalist.getExchangepeople() < 10000) {
        double exchangeNum = (double) datalist.getExchangepeople();
        bigDecimal = BigDecimal.valueOf(exchangeNum / 1000);
        re1 = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        expeople = re1 + "千";
        } else if (datalist.getExchangepeople() >= 10000) {
        double exchangeNum = (double) datalist.getExchangepeople() / 10000;
        bigDecimal = BigDecimal.valueOf(exchangeNum);
        re1 = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        expeople = re1 + "万";
        } else if (datalist.getExchangepeople() < 1000) {
        expeople = (int) datalist.getExchangepeople() + "";
        }

        // Shortens the viewer count the same way, e.g. 2750 → 2.75 → "2.8千".
        if (datalist.getPeople() >= 1000 && datalist.getPeople() < 10000) {
        double v1 = (double) datalist.getPeople();
        bigDecimal = BigDecimal.valueOf(v1 / 1000);
        re1 = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        people = re1 + "千";
        } else if (datalist.getPeople() >= 10000) {
        double v1 = (double) datalist.getPeople() / 10000;
        bigDecimal = BigDecimal.valueOf(v1);
        re1 = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        people = re1 + "万";
        } else if (datalist.getPeople() < 1000) {
        people = (int) datalist.getPeople() + "";
        }

        // In BaseViewHolder, setGone(id, true) makes a view VISIBLE and false makes it GONE.
        // setVisible(id, false) makes it INVISIBLE, so tv_exchange keeps its space. Category 2, or
        // any value not listed, changes none of these views.
        switch (datalist.getCategory()) {
        case 0:
        helper.setVisible(R.id.tv_exchange, false);
        helper.setGone(R.id.dianbolist_jifen, false);
        helper.setGone(R.id.dianbolist_shichangll, false);
        helper.setGone(R.id.dianbolist_mianfei, true);
        break;
        case 1:
        helper.setVisible(R.id.tv_exchange, true);
        helper.setGone(R.id.dianbolist_mianfei, false);
        helper.setGone(R.id.dianbolist_shichangll, false);
        helper.setGone(R.id.dianbolist_jifen, true);
        helper.setText(R.id.dianbolist_jifen, datalist.getIntegral() + "积分");
        break;
        case 3:
        helper.setVisible(R.id.tv_exchange, false);
        helper.setGone(R.id.dianbolist_mianfei, false);
        helper.setGone(R.id.dianbolist_jifen, false);
        helper.setGone(R.id.dianbolist_shichangll, true);
        helper.setText(R.id.dianbolist_shichang, datalist.getLengthtime() / 60 + 1 + "分钟");
        break;
        case 4:
        helper.setVisible(R.id.tv_exchange, true);
        helper.setGone(R.id.dianbolist_mianfei, false);
        helper.setGone(R.id.dianbolist_jifen, true);
        helper.setGone(R.id.dianbolist_shichangll, true);
        helper.setText(R.id.dianbolist_jifen, datalist.getIntegral() + "积分/");
        helper.setText(R.id.dianbolist_shichang, datalist.getLengthtime() / 60 + 1 + "分钟");
        break;
        }


        helper.setText(R.id.dianbolist_title, datalist.getName());
        helper.setText(R.id.dianbolist_message, datalist.getContent());
        // The division and +1 run before concatenation, so an integer 59 gives 0 + 1 → "1分钟".
        helper.setText(R.id.dianbolist_lengthtime, datalist.getLengthtime() / 60 + 1 + "分钟");
        helper.setText(R.id.dianbolist_people, people);
        // The exchange text is set for every row, but only categories 1 and 4 make it visible.
        helper.setText(R.id.tv_exchange, expeople + "份已兑换");
        ImageView img = (ImageView) helper.getView(R.id.dianbolist_img);
        // Loads the cover as a bitmap with 16 px rounded corners. default_error serves as both the
        // placeholder and the error image.
        Glide.with(context).asBitmap()
        .load(datalist.getImgcover())
        .placeholder(R.drawable.default_error)
        .error(R.drawable.default_error)
        .dontAnimate()
        .transform(new RoundedCorners(16))
        .into(img);

        // The withdrawn label shows only for type -1. It is set to GONE otherwise, so a recycled
        // row does not keep it.
        if (datalist.getType() == -1) {
        helper.setGone(R.id.dianbo_xiajia, true);
        }else{
        helper.setGone(R.id.dianbo_xiajia, false);
        }

        }
        }
