/*
 * Renders each live session into an item_zhibolist row. The start time comes from an epoch-seconds
 * string, and the audience count is shortened to a 千 or 万 figure. The teacher block appears only
 * when a teacher id is set, and the session type and encryption flags choose the status label, the
 * lock icons and whether the cover is blurred. Row count and item ids come from the list handed to
 * the constructor. convert writes the shared people, bigDecimal and bg fields and reads them back
 * within the same call, so they carry nothing between rows.
 */
package com.lorrovio.live.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrovio.live.R;
import com.lorrovio.live.bean.MianfeiBean;
import com.lorrovio.live.view.MyRCImageView;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class MianfeizhiboAdapter extends BaseQuickAdapter<MianfeiBean.DataBean.ZhiboBean, BaseViewHolder> {
    /**
     * Shortened audience text, built at the top of convert and reused by every label later in the
     * same call.
     */
    private String people;
    private BigDecimal bigDecimal;
    private Context context;
    /**
     * Replaced by the constructor argument; getItemCount and getItemId read this list.
     */
    private List<MianfeiBean.DataBean.ZhiboBean> zhiboList = new ArrayList<>();
    private double bg;

    public MianfeizhiboAdapter(List<MianfeiBean.DataBean.ZhiboBean> zhiboList, Context context) {
        // Every row is inflated from item_zhibolist; no data list is given to the base class here.
        super(R.layout.item_zhibolist, null);
        this.zhiboList = zhiboList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return zhiboList.size() == 0 ? 0 : zhiboList.size();
    }

    @Override
    public long getItemId(int position) {
        // Uses the bean's own id, so position must be a valid index into zhiboList.
        return zhiboList.get(position).getId();
    }

    @Override
    protected void convert(BaseViewHolder helper, MianfeiBean.DataBean.ZhiboBean item) {
        // The pattern gives month, day, then 24-hour hours and minutes, in the device's default
        // time zone.
        SimpleDateFormat simp = new SimpleDateFormat("MM月dd日·HH:mm");
        // livetime holds whole seconds as a string, and a non-numeric value throws
        // NumberFormatException. Multiplying by 1000L makes the product a long count of
        // milliseconds, so large second counts do not overflow int.
        int data = Integer.parseInt(item.getLivetime());
        String date = simp.format(data * 1000L);
        ImageView imageView = helper.getView(R.id.zhibolist_img);
        // Counts are shortened by tier: 1500 becomes 1.5 and then "1.5千", 12345 becomes 1.2345,
        // rounded half-up to one place as "1.2万", and 999.9 is truncated to "999". Because
        // rounding happens after dividing, 9999 gives "10.0千" rather than moving to the 万 tier.
        if (item.getPeople() >= 1000.0 && item.getPeople() < 10000.0) {
            double p = item.getPeople() / 1000.0;
            bigDecimal = BigDecimal.valueOf(p);
            // BigDecimal.valueOf uses the double's shortest decimal form, so HALF_UP rounds 1.25
            // to 1.3. Concatenating the double keeps a trailing .0, as in "1.0千".
            bg = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            people = bg + "千";
        } else if (item.getPeople() >= 10000.0) {
            double p = item.getPeople() / 10000.0;
            bigDecimal = BigDecimal.valueOf(p);
            bg = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            people = bg + "万";
        } else if (item.getPeople() < 1000.0) {
            people = (int) item.getPeople() + "";
        }
        helper.setText(R.id.zhibolist_title, item.getName());
        helper.setText(R.id.zhibolist_message, item.getContent());
        helper.setText(R.id.zhibolist_price, item.getPrice());
        helper.setText(R.id.zhibolist_people2, people + "");
        // Cases 0 and 1 below overwrite this time text; only type -1 keeps the plain date.
        helper.setText(R.id.zhibolist_time, date);
        // Views are recycled, so the lock is cleared first; type -1 never touches it and therefore
        // always leaves it hidden.
        helper.setVisible(R.id.zhibo_lock, false);
        // setGone with false collapses the avatar and name to GONE, whereas the other branch uses
        // setVisible with true to make them VISIBLE again.
        if (item.getTeacher() == null || item.getTeacher().getTeacherid() == 0) {
            helper.setGone(R.id.iv_head, false);
            helper.setGone(R.id.tv_name, false);
        } else {
            helper.setVisible(R.id.iv_head, true);
            helper.setVisible(R.id.tv_name, true);
            MyRCImageView imageView2 = helper.itemView.findViewById(R.id.iv_head);
            imageView2.setUrl(item.getTeacher().getAvatar());
            helper.setText(R.id.tv_name, item.getTeacher().getNickname());
        }
        // Only types 0, 1 and -1 set the status label and load a cover.
        switch (item.getType()) {
            // Type 0 shows a yellow label and appends the sign-up count to the date line.
            case 0:
                helper.setBackgroundRes(R.id.zhibolist_type, R.drawable.shape_dba100_border_3);
                helper.setTextColor(R.id.zhibolist_type, context.getResources().getColor(R.color.yellow_color));
                helper.setText(R.id.zhibolist_type, "待开播");
                helper.setText(R.id.zhibolist_people, people + "人已报名");
                helper.setVisible(R.id.zhibolist_timell, true);
                helper.setText(R.id.zhibolist_time, date + " · " + people + "人已报名");
                //加密状态
                if (item.getEncrypt() == 0) {//未加密
                    helper.setVisible(R.id.zhibo_lock, false);
                    helper.setVisible(R.id.zhibo_unlock, false);
                    Glide.with(context)
                            .load(item.getImgcover())
                            .placeholder(R.drawable.default_error)
                            .error(R.drawable.default_error)
                            .dontAnimate()
                            .transform(new RoundedCorners(16))
                            .into(imageView);
                } else if (item.getEncrypttype() == 1) {
                    // An encrypted session with encrypttype 1 shows the unlock icon over an
                    // unblurred cover; any other encrypttype falls to the next branch.
                    helper.setVisible(R.id.zhibo_lock, false);
                    helper.setVisible(R.id.zhibo_unlock, true);
                    Glide.with(context)
                            .load(item.getImgcover())
                            .placeholder(R.drawable.default_error)
                            .error(R.drawable.default_error)
                            .dontAnimate()
                            .transform(new RoundedCorners(16))
                            .into(imageView);
                } else {
                    // BlurTransformation(20, 1) runs first, and RoundedCorners(16) is applied to
                    // the blurred result.
                    helper.setVisible(R.id.zhibo_lock, true);
                    helper.setVisible(R.id.zhibo_unlock, false);
                    Glide.with(context)
                            .load(item.getImgcover())
                            .placeholder(R.drawable.default_error)
                            .error(R.drawable.default_error)
                            .dontAnimate()
                            .transform(new BlurTransformation(20, 1), new RoundedCorners(16))
                            .into(imageView);
                }
                break;
            // Type 1 uses white text on a golden label and replaces the time line with the viewer
            // count; its encryption branches match type 0.
            case 1:
                helper.setTextColor(R.id.zhibolist_type, context.getResources().getColor(R.color.white));
                helper.setBackgroundRes(R.id.zhibolist_type, R.drawable.shape_golden3);
                helper.setText(R.id.zhibolist_type, "直播中");
                helper.setText(R.id.zhibolist_people, people + "人正在观看");
                helper.setVisible(R.id.zhibolist_timell, true);
                helper.setText(R.id.zhibolist_time, people + "人正在观看");
                //加密状态
                if (item.getEncrypt() == 0) {//未加密
                    helper.setVisible(R.id.zhibo_lock, false);
                    helper.setVisible(R.id.zhibo_unlock, false);
                    Glide.with(context)
                            .load(item.getImgcover())
                            .placeholder(R.drawable.default_error)
                            .error(R.drawable.default_error)
                            .dontAnimate()
                            .transform(new RoundedCorners(16))
                            .into(imageView);
                } else if (item.getEncrypttype() == 1) {
                    helper.setVisible(R.id.zhibo_lock, false);
                    helper.setVisible(R.id.zhibo_unlock, true);
                    Glide.with(context)
                            .load(item.getImgcover())
                            .placeholder(R.drawable.default_error)
                            .error(R.drawable.default_error)
                            .dontAnimate()
                            .transform(new RoundedCorners(16))
                            .into(imageView);
                } else {
                    helper.setVisible(R.id.zhibo_lock, true);
                    helper.setVisible(R.id.zhibo_unlock, false);
                    Glide.with(context)
                            .load(item.getImgcover())
                            .placeholder(R.drawable.default_error)
                            .error(R.drawable.default_error)
                            .dontAnimate()
                            .transform(new BlurTransformation(20, 1), new RoundedCorners(16))
                            .into(imageView);
                }
                break;
            // Type -1 clears the label and shows a plain cover. It is marked by showing the
            // dianbo_xiajia view below.
            case -1:
                // Background resource 0 removes any background left from a recycled type 0 or type
                // 1 row.
                helper.setText(R.id.zhibolist_type, "");
                helper.setBackgroundRes(R.id.zhibolist_type, 0);
                helper.setText(R.id.zhibolist_people, people + "");
                helper.setVisible(R.id.zhibo_unlock, false);
                Glide.with(context)
                        .load(item.getImgcover())
                        .placeholder(R.drawable.default_error)
                        .error(R.drawable.default_error)
                        .dontAnimate()
                        .transform(new RoundedCorners(16))
                        .into(imageView);
                break;
        }
        // Both branches collapse the price row and the free badge, so neither is shown, whatever
        // the price.
        if (item.getPrice().equals("0.00") || item.getPrice().isEmpty()) {
            helper.setGone(R.id.pricell, false);
            helper.setGone(R.id.zhibo_mianfei, false);
        } else {
            helper.setGone(R.id.pricell, false);
            helper.setGone(R.id.zhibo_mianfei, false);
        }
        // Set on every bind so that a recycled row drops the marker once its type is no longer -1.
        if (item.getType() == -1) {
            helper.setGone(R.id.dianbo_xiajia, true);
        } else {
            helper.setGone(R.id.dianbo_xiajia, false);
        }
    }
}
