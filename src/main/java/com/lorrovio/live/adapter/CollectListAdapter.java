/*
 * Binds a user's collected courses into item_searchdata rows, laying each item out as a live
 * session or a recorded course according to its enable value. convert first loads a rounded cover,
 * sets the teacher views, formats the start time, and scales the viewer and redemption counts into
 * fields shared across rows. A switch on enable then decides which live or recorded views, badges
 * and overlays are visible. For live items it also reloads the cover, with or without blur,
 * depending on the lock settings. Enable values other than 0 and 1 get only the shared part.
 */
package com.lorrovio.live.adapter;

import android.content.Context;
import android.widget.ImageView;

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

public class CollectListAdapter extends BaseQuickAdapter<CollectListBean.DataBean.ListBean, BaseViewHolder> {

    private List<CollectListBean.DataBean.ListBean> list = new ArrayList<>();
    private Context context;

    /**
     * The same data list backs the base adapter and list, so the counts and ids here match the
     * rows the base binds; it must not be null.
     */
    public CollectListAdapter(List data, Context context) {
        super(R.layout.item_searchdata, data);
        this.list = data;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list.size() == 0 ? 0 : list.size();
    }

    /**
     * Returns the collection id cid for this row, used by RecyclerView when stable ids are on.
     */
    @Override
    public long getItemId(int position) {
        return list.get(position).getCid();
    }

    /**
     * Scratch fields rewritten on each convert call before they are read; they carry nothing from
     * one row to the next.
     */
    private BigDecimal bigDecimal;
    private double bg;
    private String expeople, people;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CollectListBean.DataBean.ListBean item) {
        final ImageView img = baseViewHolder.getView(R.id.searchdata_img);
        // CenterCrop runs before RoundedCorners(16), so the corners are rounded on the cropped
        // image rather than on the raw bitmap.
        RequestOptions options = new RequestOptions()
                // 将图片进行剪切和圆角处理
                .transform(new CenterCrop(), new RoundedCorners(16));
        // For enable 0, a later load into the same ImageView replaces this request, since Glide
        // clears the previous request on a target; for enable 1 this image stays.
        Glide.with(context)
                .load(item.getImgcover())  // 要加载的图片URL
                .apply(options)  // 应用请求选项
                .into(img);  // 将图片加载到ImageView中
        // Both teacher header pairs, iv_head/tv_name and iv_head1/tv_name1, get the same avatar
        // and nickname, and a missing teacher or teacherid 0 hides all four. The enable switch
        // below sets these four views again for enable 0 and 1, so this block alone decides them
        // only for other enable values.
        if (item.getTeacher() != null) {
            if (item.getTeacher().getTeacherid() != 0) {
                baseViewHolder.setVisible(R.id.iv_head, true);
                baseViewHolder.setVisible(R.id.tv_name, true);
                // iv_head is cast to MyRCImageView to reach its setUrl, so the layout must hold
                // that view type under this id, and likewise for iv_head1.
                MyRCImageView imageView = (MyRCImageView) baseViewHolder.itemView.findViewById((R.id.iv_head));
                imageView.setUrl(item.getTeacher().getAvatar());
                baseViewHolder.setText(R.id.tv_name, item.getTeacher().getNickname());

                baseViewHolder.setVisible(R.id.iv_head1, true);
                baseViewHolder.setVisible(R.id.tv_name1, true);
                MyRCImageView imageView1 = (MyRCImageView) baseViewHolder.itemView.findViewById((R.id.iv_head1));
                imageView1.setUrl(item.getTeacher().getAvatar());
                baseViewHolder.setText(R.id.tv_name1, item.getTeacher().getNickname());
            } else {
                baseViewHolder.setVisible(R.id.iv_head, false);
                baseViewHolder.setVisible(R.id.tv_name, false);

                baseViewHolder.setVisible(R.id.iv_head1, false);
                baseViewHolder.setVisible(R.id.tv_name1, false);
            }
        } else {
            baseViewHolder.setVisible(R.id.iv_head, false);
            baseViewHolder.setVisible(R.id.tv_name, false);

            baseViewHolder.setVisible(R.id.iv_head1, false);
            baseViewHolder.setVisible(R.id.tv_name1, false);
        }

        //时间转换
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日·HH:mm");
        // livetime is multiplied by 1000L to turn seconds into the milliseconds Date expects; the
        // long operand keeps the product from overflowing int.
        String date = simpleDateFormat.format(new Date(item.getLivetime()*1000L));
        baseViewHolder.setText(R.id.searchdata_title, item.getName());
        baseViewHolder.setText(R.id.searchdata_message, item.getContent());
        // price must not be null, because the enable 0 branch compares it with equals.
        baseViewHolder.setText(R.id.searchdata_price, item.getPrice());

        // Thousands and ten-thousands get one decimal, rounded half up: 2450 gives 2.45, then 2.5,
        // so "2.5千", and 123456 gives 12.3456, then 12.3, so "12.3万". Below 1000 the value is used
        // whole.
        if (item.getPeople() >= 1000 && item.getPeople() < 10000) {
            bigDecimal = BigDecimal.valueOf(item.getPeople() / 1000.0);
            bg = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            people = bg + "千";
        } else if (item.getPeople() >= 10000) {
            bigDecimal = BigDecimal.valueOf(item.getPeople() / 10000.0);
            bg = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            people = bg + "万";
        } else if (item.getPeople() < 1000) {
            // If the getter returns a floating value, the int cast drops the fraction, so 5.0
            // prints as 5.
            people = (int) item.getPeople() + "";
        }

        // The redemption count gets the same scaling and is written only in the enable 1 branch.
        if (item.getExchangepeople() >= 1000 && item.getExchangepeople() < 10000) {
            bigDecimal = BigDecimal.valueOf(item.getExchangepeople() / 1000.0);
            bg = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            expeople = bg + "千";
        } else if (item.getExchangepeople() >= 10000) {
            bigDecimal = BigDecimal.valueOf(item.getExchangepeople() / 10000.0);
            bg = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            expeople = bg + "万";
        } else if (item.getExchangepeople() < 1000) {
            expeople = (int) item.getExchangepeople() + "";
        }


        // enable 0 lays the row out as a live session and enable 1 as a recorded course. Other
        // values leave the live and recorded views as the reused row last had them.
        switch (item.getEnable()) {
            case 0:
                // The teacher headers are shown here whatever the teacher block above chose.
                baseViewHolder.setVisible(R.id.iv_head, true);
                baseViewHolder.setVisible(R.id.tv_name, true);
                baseViewHolder.setVisible(R.id.iv_head1, true);
                baseViewHolder.setVisible(R.id.tv_name1, true);
                baseViewHolder.setGone(R.id.dianbolist_people, false);
                baseViewHolder.setGone(R.id.duihuan, false);
                baseViewHolder.setText(R.id.dianbo_xiajia, "直播已关闭");

                baseViewHolder.setGone(R.id.searchdata_type, true);
                baseViewHolder.setGone(R.id.searchdata_zhibo, true);
                baseViewHolder.setGone(R.id.searchdata_dianbo, false);
                baseViewHolder.setGone(R.id.searchdata_lengthtime, false);
                // A price of exactly "0.00" or "0" hides the price row and shows the free label;
                // any other string, such as "0.0", is treated as paid.
                if (item.getPrice().equals("0.00") || item.getPrice().equals("0")) {
                    baseViewHolder.setGone(R.id.price_ll, false);
                    baseViewHolder.setGone(R.id.zhibo_mianfei, true);
                } else {
                    baseViewHolder.setGone(R.id.price_ll, true);
                    baseViewHolder.setGone(R.id.zhibo_mianfei, false);
                }
                // Type 0 is a session yet to start. It gets a yellow tag, and the time line joins
                // the formatted start time with the sign-up count, e.g. "03月15日·19:30 · 1.2千人已报名".
                if (item.getType() == 0) {
                    baseViewHolder.setBackgroundRes(R.id.searchdata_type, R.drawable.shape_dba100_border_3);
                    baseViewHolder.setTextColor(R.id.searchdata_type, context.getResources().getColor(R.color.yellow_color));
                    baseViewHolder.setText(R.id.searchdata_type, "待开播");
                    baseViewHolder.setGone(R.id.searchdata_people, false);
                    baseViewHolder.setText(R.id.searchdata_people, people + "人已报名");
                    baseViewHolder.setVisible(R.id.searchdata_timell, true);
                    baseViewHolder.setGone(R.id.dianbo_xiajia, false);
                    baseViewHolder.setText(R.id.searchdata_time, date + " · "+people+"人已报名");
                } else if (item.getType() == 1) {
                    baseViewHolder.setGone(R.id.dianbo_xiajia, false);
                    baseViewHolder.setBackgroundRes(R.id.searchdata_type, R.drawable.shape_golden3);
                    baseViewHolder.setText(R.id.searchdata_type, "直播中");
                    baseViewHolder.setGone(R.id.searchdata_people, false);
                    baseViewHolder.setText(R.id.searchdata_people, people + "人正在观看");
                    baseViewHolder.setVisible(R.id.searchdata_timell, true);
                    baseViewHolder.setText(R.id.searchdata_time, people + "人正在观看");
                } else if(item.getType() == 2) {
                    baseViewHolder.setGone(R.id.dianbo_xiajia, false);
                    baseViewHolder.setBackgroundRes(R.id.searchdata_type, R.drawable.shape_gray3);
                    baseViewHolder.setText(R.id.searchdata_type, "已结束");
                    baseViewHolder.setGone(R.id.searchdata_people, false);
                    baseViewHolder.setText(R.id.searchdata_people, people + "人看过");
                    baseViewHolder.setVisible(R.id.searchdata_timell, true);
                    baseViewHolder.setGone(R.id.dianbo_xiajia, false);
                    baseViewHolder.setText(R.id.searchdata_time, people+"人看过");
                }else if(item.getType() == -1){
                    baseViewHolder.setGone(R.id.searchdata_people, false);
                    baseViewHolder.setGone(R.id.dianbo_xiajia, true);
                    baseViewHolder.setVisible(R.id.searchdata_timell, false);
                    baseViewHolder.setGone(R.id.searchdata_type, false);
                }

                // encrypt 0 shows neither lock icon. Otherwise, encrypttype 1 shows the unlock
                // icon, and any other value shows the lock icon and blurs the cover.
                if (item.getEncrypt() == 0) {
                    baseViewHolder.setVisible(R.id.zhibo_lock, false);
                    baseViewHolder.setVisible(R.id.zhibo_unlock, false);
                    Glide.with(context)
                            .load(item.getImgcover())
                            .placeholder(R.drawable.default_error)
                            .error(R.drawable.default_error)
                            .dontAnimate()
                            .transform(new RoundedCorners(16))
                            .into(img);
                } else {
                    //判断此课程是公开还是私密课程
                    if (item.getEncrypttype() == 1) {//公开课程
                        baseViewHolder.setVisible(R.id.zhibo_lock, false);
                        baseViewHolder.setVisible(R.id.zhibo_unlock, true);
                        Glide.with(context)
                                .load(item.getImgcover())
                                .placeholder(R.drawable.default_error)
                                .error(R.drawable.default_error)
                                .dontAnimate()
                                .transform(new RoundedCorners(16))
                                .into(img);
                    } else {//私密课程
                        baseViewHolder.setVisible(R.id.zhibo_lock, true);
                        baseViewHolder.setVisible(R.id.zhibo_unlock, false);
                        // Transforms run in order, so the cover is blurred first with radius 20
                        // and sampling 1, then given 16-pixel rounded corners.
                        Glide.with(context)
                                .load(item.getImgcover())
                                .placeholder(R.drawable.default_error)
                                .error(R.drawable.default_error)
                                .dontAnimate()
                                .transform(new BlurTransformation(20, 1), new RoundedCorners(16))
                                .into(img);

                    }
                }
                break;
            case 1:
                // The overlay text is set for every recorded row, but the overlay appears only
                // when type is -1.
                baseViewHolder.setText(R.id.dianbo_xiajia, "课程已下架");

                baseViewHolder.setVisible(R.id.iv_head, false);
                baseViewHolder.setVisible(R.id.tv_name, false);
                baseViewHolder.setVisible(R.id.iv_head1, false);
                baseViewHolder.setVisible(R.id.tv_name1, false);
                if (item.getType() == -1) {
                    baseViewHolder.setGone(R.id.dianbo_xiajia, true);
                } else {
                    baseViewHolder.setGone(R.id.dianbo_xiajia, false);
                }
                // Recorded rows hide the live tag, live section and time line, and show the
                // recorded section and its length.
                baseViewHolder.setGone(R.id.searchdata_type, false);
                baseViewHolder.setGone(R.id.searchdata_zhibo, false);
                baseViewHolder.setGone(R.id.searchdata_dianbo, true);
                baseViewHolder.setGone(R.id.searchdata_lengthtime, true);
                baseViewHolder.setVisible(R.id.searchdata_timell, false);

                // Length is divided by 60 and incremented before joining with "分钟", since + groups
                // from the left; an integer 90 gives 1 + 1 = 2.
                baseViewHolder.setText(R.id.searchdata_lengthtime, item.getLengthtime() / 60 + 1 + "分钟");
                baseViewHolder.setGone(R.id.searchdata_people, false);
                baseViewHolder.setText(R.id.searchdata_people, expeople + "份已兑换");
                baseViewHolder.setText(R.id.dianbolist_people, people);//视屏观看人数

                // The points text is set before the category check so category 1 shows "N积分";
                // category 4 then replaces it with the form ending in a slash.
                baseViewHolder.setText(R.id.searchdata_jifen, item.getIntegral() + "积分");
                // Category 0 shows only the free label, 1 the points, 3 the duration badge, and 4
                // the points and duration together. Other categories leave these badges as the
                // reused row had them.
                if (item.getCategory() == 0) {//公开课
                    baseViewHolder.setGone(R.id.searchdata_jifen, false);
                    baseViewHolder.setGone(R.id.searchdata_shichangll, false);
                    baseViewHolder.setGone(R.id.searchdata_mianfei, true);
                } else if (item.getCategory() == 1) {//收费
                    baseViewHolder.setGone(R.id.searchdata_mianfei, false);
                    baseViewHolder.setGone(R.id.searchdata_shichangll, false);
                    baseViewHolder.setGone(R.id.searchdata_jifen, true);
                } else if (item.getCategory() == 3) {//时长卡
                    baseViewHolder.setGone(R.id.searchdata_mianfei, false);
                    baseViewHolder.setGone(R.id.searchdata_jifen, false);
                    baseViewHolder.setGone(R.id.searchdata_shichangll, true);
                }
                else if (item.getCategory() == 4) {//时长卡
                    baseViewHolder.setGone(R.id.searchdata_mianfei, false);
                    baseViewHolder.setGone(R.id.searchdata_jifen, true);
                    baseViewHolder.setText(R.id.searchdata_jifen, item.getIntegral() + "积分/");
                    baseViewHolder.setGone(R.id.searchdata_shichangll, true);
                }
                break;
        }
    }

}
