/*
 * Binds up to three live-stream entries into item_zhibolist cards: title, description, price, a
 * raw and a compact audience count, start time, optional host avatar and name, a status label,
 * lock overlays and a cover. The status type (0 or 1) picks the label, its colours and the count
 * wording. The encrypt/encrypttype pair picks a plain cover, an unlock icon, or a lock icon with a
 * blurred cover. The category field finally decides whether pricell or zhibo_mianfei is shown.
 * Stable ids come from each entry's id.
 */
package com.lorrovio.live.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrovio.live.R;
import com.lorrovio.live.bean.ListDataBean;
import com.lorrovio.live.view.MyRCImageView;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class ZhiboListAdapter extends BaseQuickAdapter<ListDataBean.DataBean.ZhiboBean, BaseViewHolder> {

    private List<ListDataBean.DataBean.ZhiboBean> zhiboList = new ArrayList<>();
    private Context context;
    private double bg;
    private String people;
    private BigDecimal bigDecimal;

    public ZhiboListAdapter(List zhiboList, Context context) {
        super(R.layout.item_zhibolist, null);
        this.zhiboList = zhiboList;
        this.context = context;
    }


    @Override
    public int getItemCount() {
        // Caps the row count at three: a list of five shows three rows, a list of two shows two.
        if (zhiboList.size() < 3) {
            return zhiboList.size();
        } else {
            return 3;
        }
    }

    @Override
    public long getItemId(int position) {
        return zhiboList.get(position).getId();
    }

    @Override
    protected void convert(BaseViewHolder helper, ListDataBean.DataBean.ZhiboBean item) {

        // A new formatter is built per bind and uses the default locale and time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日·HH:mm");

        long lt = Long.valueOf(item.getLivetime());

        // livetime must be a numeric string of seconds, since parseInt throws
        // NumberFormatException otherwise. The 1000L factor makes the millisecond product long, so
        // large second values don't overflow int.
        int times = Integer.parseInt(item.getLivetime());

        String ltres = formatter.format(new Date(times * 1000L));

        ImageView imageView = helper.getView(R.id.zhibolist_img);

        helper.setText(R.id.zhibolist_title, item.getName());

        helper.setText(R.id.zhibolist_message, item.getContent());

        helper.setText(R.id.zhibolist_price, item.getPrice());

        // zhibolist_people2 gets the raw count, unlike the compact form built below for the status
        // texts.
        helper.setText(R.id.zhibolist_people2, item.getPeople() + "");
        helper.setText(R.id.zhibolist_time, ltres);
        // zhibo_lock starts hidden, so types without an encryption branch show no lock.
        helper.setVisible(R.id.zhibo_lock, false);

        double nums;
        // Scales counts to one decimal, rounded half up: 1500 gives 1.5千, 12345 gives 1.2万, 9999
        // gives 10.0千. Counts under 1000 are cast to a whole number, e.g. 999.
        if (item.getPeople() >= 1000 && item.getPeople() < 10000) {
            nums = (item.getPeople() / 1000d);
            bigDecimal = BigDecimal.valueOf(nums);
            bg = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            people = bg + "千";
        } else if (item.getPeople() >= 10000) {

            nums = (item.getPeople() / 10000d);
            bigDecimal = BigDecimal.valueOf(nums);
            bg = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            people = bg + "万";
        } else if (item.getPeople() < 1000) {
            people = "" + (int) item.getPeople();
        }

        // setGone(id, false) makes the avatar and name GONE, so without a host with a nonzero id
        // they take no space. setVisible(true) restores them on rows that are reused.
        if (item.getTeacher() != null && item.getTeacher().getTeacherid() != 0) {
            helper.setVisible(R.id.iv_head, true);
            helper.setVisible(R.id.tv_name, true);
            MyRCImageView img_head = helper.itemView.findViewById(R.id.iv_head);
            img_head.setUrl(item.getTeacher().getAvatar());
            helper.setText(R.id.tv_name, item.getTeacher().getNickname());
        } else {
            helper.setGone(R.id.iv_head, false);
            helper.setGone(R.id.tv_name, false);
        }


        // Type 0 gets a yellow bordered 待开播 label, and the time row joins the start time with the
        // signup count, e.g. date · 1.2万人已报名.
        if (item.getType() == 0) {
            helper.setBackgroundRes(R.id.zhibolist_type, R.drawable.shape_dba100_border_3);

            helper.setTextColor(R.id.zhibolist_type, context.getResources().getColor(R.color.yellow_color));
            helper.setText(R.id.zhibolist_type, "待开播");

            helper.setText(R.id.zhibolist_people, people + "人已报名");

            helper.setVisible(R.id.zhibolist_timell, true);

            helper.setText(R.id.zhibolist_time, ltres + " · " + people + "人已报名");


            // With encrypt 0, both overlays are hidden and the cover loads with 16 px rounded
            // corners, using default_error while loading and on failure.
            if (item.getEncrypt() == 0) {
                //没加密
                helper.setVisible(R.id.zhibo_lock, false);
                helper.setVisible(R.id.zhibo_unlock, false);
                Glide.with(context)
                        .load(item.getImgcover())
                        .placeholder(R.drawable.default_error)
                        .error(R.drawable.default_error)
                        .dontAnimate()
                        .transform(new RoundedCorners(16))
                        .into(imageView);
            } else {

                // encrypttype 1 shows the unlock icon over a sharp cover. Any other encrypttype
                // shows the lock icon and blurs the cover (radius 20, sampling 1) before rounding.
                if (item.getEncrypttype() == 1) {
                    //1密码加密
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
                    //私密，封面模糊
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

            }

        } else if (item.getType() == 1) {

            // Type 1 gets white text on a golden 直播中 label; the time row shows only the viewer
            // count, without the date.
            helper.setTextColor(R.id.zhibolist_type, context.getResources().getColor(R.color.white));
            helper.setBackgroundRes(R.id.zhibolist_type, R.drawable.shape_golden3);
            helper.setText(R.id.zhibolist_type, "直播中");
            helper.setText(R.id.zhibolist_people, people + "人正在观看");

            helper.setVisible(R.id.zhibolist_timell, true);
            helper.setText(R.id.zhibolist_time, people + "人正在观看");

            // Same cover and overlay rules as type 0.
            if (item.getEncrypt() == 0) {

                helper.setVisible(R.id.zhibo_lock, false);

                helper.setVisible(R.id.zhibo_unlock, false);

                Glide.with(context)
                        .load(item.getImgcover())
                        .placeholder(R.drawable.default_error)
                        .error(R.drawable.default_error)
                        .dontAnimate()
                        .transform(new RoundedCorners(16))
                        .into(imageView);

            } else {

                if (item.getEncrypttype() == 1) {
                    //1密码加密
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
                    //私密，封面模糊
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

            }

        }

        // A price of "0.00" or empty shows zhibo_mianfei, and any other price shows pricell. The
        // category test right after sets both views again, so category decides what is finally
        // shown.
        if (item.getPrice().equals("0.00") || item.getPrice().isEmpty()) {
            helper.setGone(R.id.pricell, false);
            helper.setGone(R.id.zhibo_mianfei, true);
        }else {
            helper.setGone(R.id.pricell, true);
            helper.setGone(R.id.zhibo_mianfei, false);
        }
        // Category 0 shows zhibo_mianfei and hides pricell; any other category does the reverse.
        if (item.getCategory() == 0) {
            helper.setGone(R.id.pricell, false);
            helper.setGone(R.id.zhibo_mianfei, true);
        } else {
            helper.setGone(R.id.pricell, true);
            helper.setGone(R.id.zhibo_mianfei, false);
        }

        // Only type -1 shows dianbo_xiajia. Types other than 0 and 1 skip the label, cover and
        // overlay settings above.
        if (item.getType() == -1) {
            helper.setGone(R.id.dianbo_xiajia, true);
        } else {
            helper.setGone(R.id.dianbo_xiajia, false);
        }

    }
}
