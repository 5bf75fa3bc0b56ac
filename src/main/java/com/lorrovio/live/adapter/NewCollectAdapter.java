/*
 * Binds each collected item to an item_collect row and picks one of two layouts by the item's
 * enable flag. With enable 0 the row is a live session showing a status badge, lock state, teacher
 * and price. With enable 1 it is a course showing duration, viewer count and a price, points or
 * free label chosen by category. convert first looks up every child view, loads the cover, and
 * turns the viewer and exchange counts into short labels held in instance fields that the later
 * branches read. Rows are recycled, so each branch sets visibility itself for the views it relies
 * on.
 */
package com.lorrovio.live.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrovio.live.R;
import com.lorrovio.live.bean.CollectListBean;
import com.lorrovio.live.view.MyRCImageView;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Keeps a Context for Glide and for resource lookups. Its scratch fields are shared between binds,
 * so convert sets them before reading them within the same call.
 */
public class NewCollectAdapter extends BaseQuickAdapter<CollectListBean.DataBean.ListBean, BaseViewHolder> {

private List<CollectListBean.DataBean.ListBean> list = new ArrayList<>();
private Context context;
/**
 * Scratch values for count formatting: bigDecimal and re1 hold the rounded quotient, and people
 * and expeople hold the finished labels.
 */
private BigDecimal bigDecimal;
private String expeople;
private String people;
private double re1;

        /**
         * Uses the item_collect layout for every row. The Context is kept for image loading and
         * for reading colors and drawables.
         */
        public NewCollectAdapter(List list, Context context) {
        super(R.layout.item_collect, null);
        this.list = list;
        this.context = context;
        }




/**
 * Binds one item. The count labels are built before the enable switch because the enable-0 status
 * tips and the enable-1 viewer and exchange texts are made from them.
 */
@Override
protected void convert(BaseViewHolder helper, CollectListBean.DataBean.ListBean datalist) {

        TextView type = helper.itemView.findViewById(R.id.searchdata_type);
        TextView title = helper.itemView.findViewById(R.id.searchdata_title);
        ImageView img = helper.itemView.findViewById(R.id.searchdata_img);
        TextView lengthtime = helper.itemView.findViewById(R.id.searchdata_lengthtime);
        LinearLayout ll_lock = helper.itemView.findViewById(R.id.zhibo_lock);
        ImageView unlock = helper.itemView.findViewById(R.id.zhibo_unlock);
        TextView tv_xiajia = helper.itemView.findViewById(R.id.dianbo_xiajia);
        LinearLayout ll_exchange = helper.itemView.findViewById(R.id.duihuan);
        TextView tv_peopleNum = helper.itemView.findViewById(R.id.dianbolist_people);
        TextView tv_content = helper.itemView.findViewById(R.id.tv_content);
        TextView tv_zhibo_tip = helper.itemView.findViewById(R.id.tv_zhibo_tip);
        TextView tv_dianbo_tip = helper.itemView.findViewById(R.id.tv_dianbo_tip);
        MyRCImageView iv_head = helper.itemView.findViewById(R.id.iv_head_zhibo);
        TextView tv_teacher = helper.itemView.findViewById(R.id.tv_teacher);
        TextView tv_mianfei = helper.itemView.findViewById(R.id.tv_mianfei);
        LinearLayout ll_price = helper.itemView.findViewById(R.id.ll_price);
        TextView tv_price = helper.itemView.findViewById(R.id.tv_price);
        LinearLayout ll_jifen = helper.itemView.findViewById(R.id.ll_jifen);
        TextView tv_jifen = helper.itemView.findViewById(R.id.tv_jifen);
        LinearLayout ll_shichang = helper.itemView.findViewById(R.id.ll_shichang);
        TextView tv_shichang = helper.itemView.findViewById(R.id.tv_shichang);


        title.setText(datalist.getName());

        // Loads the cover center-cropped with 16 px rounded corners. For enable 0 rows a later
        // load into the same ImageView replaces this request, because Glide cancels a target's
        // earlier request.
        RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(16));
        Glide.with(context).load(datalist.getImgcover()).apply(options).into(img);

        // livetime is multiplied by 1000 because Date takes milliseconds, so the value is read as
        // seconds. The pattern gives month and day, then hour and minute.
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日·HH:mm");
        String times = format.format(new Date(datalist.getLivetime() * 1000L));
        tv_content.setText(datalist.getContent());
        // Shortens the viewer count. Values from 1000 to 9999 are divided by 1000 and rounded
        // half-up to one decimal with suffix 千, e.g. 1250 → 1.25 → "1.3千". From 10000 up the count
        // is divided by 10000 with suffix 万, e.g. 23456 → 2.3456 → "2.3万". Below 1000 it prints as
        // a whole number.
        if (datalist.getPeople() >= 1000 && datalist.getPeople() < 10000) {
            double v1 = (double) datalist.getPeople();
            bigDecimal = BigDecimal.valueOf(v1 / 1000);
            re1 = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            people = re1 +"千";
        }else if (datalist.getPeople() >= 10000) {
            double v1 = (double) datalist.getPeople() / 10000;
            bigDecimal = BigDecimal.valueOf(v1);
            re1 = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            people = re1 + "万";
        }else if (datalist.getPeople() < 1000) {
            people = (int) datalist.getPeople() + "";
        }
        // Applies the same scheme to the exchange count, e.g. 4560 → 4.56 → "4.6千" and 512 →
        // "512".
        if (datalist.getExchangepeople() >= 1000 && datalist.getExchangepeople() < 10000) {
            double exchangeNum = (double) datalist.getExchangepeople();
            bigDecimal = BigDecimal.valueOf(exchangeNum / 1000);
            re1 = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            expeople = re1 +"千";
        }else if (datalist.getExchangepeople() >= 10000) {
            double exchangeNum = (double) datalist.getExchangepeople() / 10000;
            bigDecimal = BigDecimal.valueOf(exchangeNum);
            re1 = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            expeople = re1 + "万";
        }else if (datalist.getExchangepeople() < 1000) {
            expeople = (int) datalist.getExchangepeople() + "";
        }


        // enable chooses the row flavor. Any value other than 0 or 1 touches no view, so the row
        // keeps whatever state its recycled views held.
        switch (datalist.getEnable()) {
            // Live row: the course-only views are hidden first, so the branches below only need to
            // switch on what they use.
            case 0:
                tv_dianbo_tip.setVisibility(View.GONE);
                tv_xiajia.setVisibility(View.GONE);
                lengthtime.setVisibility(View.GONE);
                ll_exchange.setVisibility(View.GONE);
                ll_price.setVisibility(View.GONE);
                ll_jifen.setVisibility(View.GONE);
                tv_mianfei.setVisibility(View.GONE);

                // type is the broadcast state. 0 means upcoming, with start time and sign-up
                // count. 1 means live, with the watcher count. 2 means ended, with the viewed
                // count. -1 means closed: the badge and tip are hidden and the xiajia text is
                // shown instead.
                switch (datalist.getType()) {
                    case 0:
                        tv_xiajia.setVisibility(View.GONE);
                        type.setVisibility(View.VISIBLE);
                        type.setBackground(context.getResources().getDrawable(R.drawable.shape_dba100_border_3));
                        type.setText("待开播");
                        type.setTextColor(context.getResources().getColor(R.color.yellow_color));
                        tv_zhibo_tip.setText(times + " · " + people + "人已报名");
                        tv_zhibo_tip.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        tv_xiajia.setVisibility(View.GONE);
                        type.setVisibility(View.VISIBLE);
                        type.setText("直播中");
                        type.setTextColor(context.getResources().getColor(R.color.white));
                        type.setBackground(context.getResources().getDrawable(R.drawable.shape_golden3));
                        tv_zhibo_tip.setText(people + "人正在观看");
                        tv_zhibo_tip.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        tv_xiajia.setVisibility(View.GONE);
                        type.setVisibility(View.VISIBLE);
                        type.setText("已结束");
                        type.setTextColor(context.getResources().getColor(R.color.white));
                        type.setBackground(context.getResources().getDrawable(R.drawable.shape_gray3));
                        tv_zhibo_tip.setText(people + "人看过");
                        tv_zhibo_tip.setVisibility(View.VISIBLE);
                        break;
                    case -1:
                        tv_xiajia.setText("直播已关闭");
                        tv_xiajia.setVisibility(View.VISIBLE);
                        type.setVisibility(View.GONE);
                        tv_zhibo_tip.setVisibility(View.GONE);
                        break;
                }
                // encrypt 0 means no lock. Otherwise, encrypttype 1 shows the unlock icon over a
                // clear cover, and any other value shows the lock layout over a cover blurred with
                // radius 20 and sampling 1 before the corners are rounded.
                if (datalist.getEncrypt() == 0) {
                    ll_lock.setVisibility(View.GONE);
                    unlock.setVisibility(View.GONE);
                    Glide.with(context).load(datalist.getImgcover()).placeholder(R.drawable.default_error).error(R.drawable.default_error).dontAnimate().transform(new RoundedCorners(16)).into(img);
                } else {
                    if (datalist.getEncrypttype() == 1) {
                        ll_lock.setVisibility(View.GONE);
                        unlock.setVisibility(View.VISIBLE);
                        Glide.with(context).load(datalist.getImgcover()).placeholder(R.drawable.default_error).error(R.drawable.default_error).dontAnimate().transform(new RoundedCorners(16)).into(img);
                    } else {
                        ll_lock.setVisibility(View.VISIBLE);
                        unlock.setVisibility(View.GONE);
                        Glide.with(context).load(datalist.getImgcover()).placeholder(R.drawable.default_error).error(R.drawable.default_error).dontAnimate().transform(new BlurTransformation(20, 1), new RoundedCorners(16)).into(img);
                    }
                }

                // The price is compared as text, so only exactly "0.00" or "0" counts as free;
                // "0.0", for example, is shown as a price. getPrice must be non-null here because
                // equals is called on it.
                if (datalist.getPrice().equals("0.00") || datalist.getPrice().equals("0")) {
                    tv_mianfei.setVisibility(View.VISIBLE);
                    ll_price.setVisibility(View.GONE);
                } else {
                    tv_mianfei.setVisibility(View.GONE);
                    tv_price.setText(datalist.getPrice());
                    ll_price.setVisibility(View.VISIBLE);
                }

                // The avatar and teacher name are shown only when a teacher object exists and its
                // teacherid is non-zero.
                if (datalist.getTeacher() == null || datalist.getTeacher().getTeacherid() == 0) {
                    iv_head.setVisibility(View.GONE);
                    tv_teacher.setVisibility(View.GONE);
                }else{
                    iv_head.setUrl(datalist.getTeacher().getAvatar());
                    tv_teacher.setText(datalist.getTeacher().getNickname());
                    iv_head.setVisibility(View.VISIBLE);
                    tv_teacher.setVisibility(View.VISIBLE);
                }

                break;
            // Course row: the live-only views (lock, teacher, badge, live tip) are hidden before
            // the course fields are filled.
            case 1:
                ll_lock.setVisibility(View.GONE);
                unlock.setVisibility(View.GONE);
                iv_head.setVisibility(View.GONE);
                tv_teacher.setVisibility(View.GONE);
                tv_zhibo_tip.setVisibility(View.GONE);
                type.setVisibility(View.GONE);
                tv_dianbo_tip.setVisibility(View.GONE);

                lengthtime.setVisibility(View.VISIBLE);
                ll_price.setVisibility(View.GONE);
                // The arithmetic runs before the string join. For an integer 125 this gives 125 /
                // 60 = 2, then 2 + 1 = 3, then "3分钟". One minute is added after truncation, so 120
                // also shows 3.
                lengthtime.setText(datalist.getLengthtime() / 60 + 1 + "分钟");
                tv_peopleNum.setText(people);
                // type -1 marks a withdrawn course, and the xiajia label takes the place of the
                // exchange area.
                if (datalist.getType() == -1) {
                    tv_xiajia.setText("课程已下架");
                    tv_xiajia.setVisibility(View.VISIBLE);
                    ll_exchange.setVisibility(View.GONE);
                } else {
                    ll_exchange.setVisibility(View.VISIBLE);
                    tv_xiajia.setVisibility(View.GONE);
                }

                // Sets the default price display. The category switch below may override it.
                if (datalist.getPrice().equals("0.00") || datalist.getPrice().equals("0")) {
                    tv_mianfei.setVisibility(View.VISIBLE);
                    ll_price.setVisibility(View.GONE);
                } else {
                    tv_mianfei.setVisibility(View.GONE);
                    tv_price.setText(datalist.getPrice());
                    ll_price.setVisibility(View.VISIBLE);
                }

                // category decides the final pricing area: 0 free, 1 points with the exchanged
                // count, 3 cash price, 4 points plus duration. Any other category keeps the result
                // of the price check above. ll_shichang is set only in cases 1 and 4, so other
                // cases leave it as it was recycled.
                switch (datalist.getCategory()) {
                    case 0:
                        ll_price.setVisibility(View.GONE);
                        ll_jifen.setVisibility(View.GONE);
                        tv_mianfei.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        ll_price.setVisibility(View.GONE);
                        ll_jifen.setVisibility(View.VISIBLE);
                        ll_shichang.setVisibility(View.GONE);
                        tv_mianfei.setVisibility(View.GONE);
                        tv_jifen.setText(datalist.getIntegral() + "积分");
                        tv_dianbo_tip.setText(expeople + "份已兑换");
                        tv_dianbo_tip.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        ll_price.setVisibility(View.VISIBLE);
                        ll_jifen.setVisibility(View.GONE);
                        tv_mianfei.setVisibility(View.GONE);
                        tv_price.setText(datalist.getPrice());
                        break;
                    case 4:
                        ll_price.setVisibility(View.GONE);
                        ll_jifen.setVisibility(View.VISIBLE);
                        ll_shichang.setVisibility(View.VISIBLE);
                        tv_mianfei.setVisibility(View.GONE);
                        tv_dianbo_tip.setText(expeople + "份已兑换");
                        tv_dianbo_tip.setVisibility(View.VISIBLE);
                        // The trailing slash separates the points from the duration text that
                        // follows in ll_shichang.
                        tv_jifen.setText(datalist.getIntegral() + "积分/");
                        tv_shichang.setText(datalist.getLengthtime() / 60 + 1 + "分钟");
                        break;
                }
                break;
        }


        }
        }
