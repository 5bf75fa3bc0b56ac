/*
 * Binds search results into rows with a cover image, a title built from the name and the current
 * keyword, a price, a time and audience counts. Each result is either a live session or an
 * on-demand video. convert first fills the parts both kinds share and formats the people and
 * exchange counts. Then the enable value picks the live layout (0) or the on-demand layout (1),
 * and an item type of -1 finally shows the removed label. The formatted counts sit in instance
 * fields that each bind overwrites before it reads them.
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
import com.lorrovio.live.bean.SearchDataBean;
import com.lorrovio.live.utils.FindUtil;
import com.lorrovio.live.view.MyRCImageView;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * 搜索得到的数据的适配器
 */
public class SearchDataAdapter extends BaseQuickAdapter<SearchDataBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * Row count and row ids come from this list, which the constructor takes; the base adapter
     * itself is built with null data.
     */
    private List<SearchDataBean.DataBean.ListBean> searchlist = new ArrayList<>();
    private Context context;
    /**
     * Scratch values reused by every bind for the count formatting below.
     */
    private double scaled;
    private BigDecimal bigDecimal;
    private String people, expeople;
    private String keyword;


    public SearchDataAdapter(List searchlist, Context context) {
        super(R.layout.item_searchdata, null);
        this.searchlist = searchlist;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Both arms yield the size, so an empty list gives 0 either way.
        return searchlist.size() == 0 ? 0 : searchlist.size();
    }

    /**
     * The keyword is only read when a row's title is built in convert, so setting it does not
     * redraw rows already shown.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public long getItemId(int position) {
        return searchlist.get(position).getId();
    }


    @Override
    protected void convert(BaseViewHolder helper, SearchDataBean.DataBean.ListBean item) {
        ImageView imageView = helper.getView(R.id.searchdata_img);
        // First cover load: center crop, then 16 px rounded corners. For enable 0 rows the cover
        // is loaded again into the same view with other transforms, and that later request
        // replaces this one.
        RequestOptions requestOptions = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(16));
        Glide.with(context).load(item.getImgcover()).apply(requestOptions).into(imageView);
        // The pattern gives month, day, hour and minute in the device's default time zone, with
        // literal Chinese separators.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日·HH:mm");
        Long.valueOf(item.getLivetime());
        // livetime is a count of seconds held as text. parseInt throws NumberFormatException if it
        // is not an int, and multiplying by 1000L in long arithmetic turns seconds into
        // milliseconds, so 90 becomes 90000.
        int time = Integer.parseInt(item.getLivetime());
        String liveTime = simpleDateFormat.format(new Date(time * 1000L));
        // The title text is whatever FindUtil.findSearch returns for the golden color, the item
        // name and the keyword, which is null if setKeyword was never called.
        helper.setText(R.id.searchdata_title, FindUtil.findSearch(context.getResources().getColor(R.color.goldencolor), item.getName(), keyword));
        helper.setText(R.id.searchdata_message, item.getContent());
        helper.setText(R.id.searchdata_price, item.getPrice());
        // This start time stays only when no branch rewrites it. Live rows of type 0 or 1 and
        // every on-demand row replace it below.
        helper.setText(R.id.searchdata_time, liveTime);

        // Counts from 1000 up are divided, rounded half up to one decimal and given a suffix. For
        // example, 1234 gives 1.234, then 1.2, then "1.2千". 9960 gives "10.0千" because the
        // rounding carries past the range check. 2000 shows as "2.0千" since the double prints its
        // trailing zero.
        if (item.getPeople() >= 1000 && item.getPeople() < 10000) {  //　1.2千、3.4千
            bigDecimal = BigDecimal.valueOf(item.getPeople() / 1000.0);
            scaled = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            people = scaled + "千";
        } else if (item.getPeople() >= 10000) {    //　1.2万、3.4万
            bigDecimal = BigDecimal.valueOf(item.getPeople() / 10000.0);
            scaled = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            people = scaled + "万";
        } else if (item.getPeople() < 1000) {      //      345人
            int peo = (int) item.getPeople();
            people = peo + "";
        }

        // Same three-way formatting for the exchange count, which only on-demand rows display.
        if (item.getExchangepeople() >= 1000 && item.getExchangepeople() < 10000) {  //　1.2千、3.4千
            bigDecimal = BigDecimal.valueOf(item.getExchangepeople() / 1000.0);
            scaled = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            expeople = scaled + "千";
        } else if (item.getExchangepeople() >= 10000) {    //　1.2万、3.4万
            bigDecimal = BigDecimal.valueOf(item.getExchangepeople() / 10000.0);
            scaled = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            expeople = scaled + "万";
        } else if (item.getExchangepeople() < 1000) {      //      345人
            int peo = (int) item.getExchangepeople();
            expeople = peo + "";
        }

        // In this adapter library, setGone(id, false) makes a view GONE so it takes no space,
        // while setVisible(id, false) makes it INVISIBLE and keeps its space. A missing teacher or
        // a teacher id of 0 removes both the avatar and the name.
        if (item.getTeacher() == null || item.getTeacher().getTeacherid() == 0) { //若为平台
            helper.setGone(R.id.iv_head, false);
            helper.setGone(R.id.tv_name, false);
        } else {
            helper.setVisible(R.id.iv_head, true);
            helper.setVisible(R.id.tv_name, true);
            MyRCImageView myRCImageView = (MyRCImageView) helper.itemView.findViewById(R.id.iv_head);
            myRCImageView.setUrl(item.getTeacher().getAvatar());
            helper.setText(R.id.tv_name, item.getTeacher().getNickname());
        }
        // enable 0 builds the live layout and enable 1 the on-demand layout. Any other value sets
        // none of these views, so a recycled row keeps whatever its last bind left.
        switch (item.getEnable()) {
            case 0:
                // The removed label text is set here so that the type -1 check at the end shows
                // the live wording.
                helper.setVisible(R.id.duihuan, false);
                helper.setText(R.id.dianbo_xiajia, "直播已关闭");
                helper.setGone(R.id.searchdata_type, true);
                helper.setGone(R.id.searchdata_zhibo, true);
                helper.setGone(R.id.searchdata_dianbo, false);
                helper.setGone(R.id.searchdata_lengthtime, false);
                // Only types 0 and 1 are handled. Any other type, including -1, leaves the badge,
                // the counts and the lock icons as the last bind set them.
                switch (item.getType()) {   //     0-未开播/1-直播中
                    case 0:
                        helper.setBackgroundRes(R.id.searchdata_type, R.drawable.shape_dba100_border_3);
                        helper.setTextColor(R.id.searchdata_type, context.getResources().getColor(R.color.yellow_color));
                        helper.setText(R.id.searchdata_type, "待开播");
                        helper.setText(R.id.searchdata_people, people + "人已报名");
                        helper.setVisible(R.id.searchdata_timell, true);
                        helper.setText(R.id.searchdata_time, liveTime + " · " + people + "人已报名");
                        // Lock handling: encrypt 0 shows the plain cover with no icon. encrypttype
                        // 1 shows the unlock icon. Any other encrypttype shows the lock icon and
                        // blurs the cover.
                        if (item.getEncrypt() == 0) {
                            helper.setVisible(R.id.zhibo_lock, false);
                            helper.setVisible(R.id.zhibo_unlock, false);
                            // This load applies rounded corners only, so it drops the center crop
                            // of the first load; dontAnimate turns off the fade-in.
                            Glide.with(context)
                                    .load(item.getImgcover())
                                    .placeholder(R.drawable.default_error)//加载站位图
                                    .error(R.drawable.default_error)//加载失败站位图
                                    .dontAnimate()
                                    .transform(new RoundedCorners(16))
                                    .into(imageView);

                        } else {
                            if (item.getEncrypttype() == 1) {
                                helper.setVisible(R.id.zhibo_lock, false);
                                helper.setVisible(R.id.zhibo_unlock, true);
                                Glide.with(context)
                                        .load(item.getImgcover())
                                        .placeholder(R.drawable.default_error)//加载站位图
                                        .error(R.drawable.default_error)//加载失败站位图
                                        .dontAnimate()
                                        .transform(new RoundedCorners(16))
                                        .into(imageView);
                            } else {                //2-加密
                                // Locked covers are blurred first, and the corners are then
                                // rounded on the blurred image.
                                helper.setVisible(R.id.zhibo_lock, true);
                                helper.setVisible(R.id.zhibo_unlock, false);
                                Glide.with(context)
                                        .load(item.getImgcover())
                                        .placeholder(R.drawable.default_error)//加载站位图
                                        .error(R.drawable.default_error)//加载失败站位图
                                        .dontAnimate()//glide实际上自带淡入淡出效果 使用DrawableCrossFadeFactory可以控制动画效果
                                        .transform(new BlurTransformation(20, 1), new RoundedCorners(16))//添加圆角转化
                                        .into(imageView);
                            }
                        }
                        break;
                    case 1:
                        helper.setBackgroundRes(R.id.searchdata_type, R.drawable.shape_golden3);
                        helper.setText(R.id.searchdata_type, "直播中");
                        helper.setText(R.id.searchdata_people, people + "人正在观看");
                        helper.setVisible(R.id.searchdata_timell, true);
                        // Live rows show the viewer count on the time line instead of the start
                        // time.
                        helper.setText(R.id.searchdata_time, people + "人正在观看");
                        if (item.getEncrypt() == 0) {
                            helper.setVisible(R.id.zhibo_lock, false);
                            helper.setVisible(R.id.zhibo_unlock, false);
                            Glide.with(context)
                                    .load(item.getImgcover())
                                    .placeholder(R.drawable.default_error)//加载站位图
                                    .error(R.drawable.default_error)//加载失败站位图
                                    .dontAnimate()
                                    .transform(new RoundedCorners(16))
                                    .into(imageView);
                        } else {
                            if (item.getEncrypttype() == 1) {
                                helper.setVisible(R.id.zhibo_lock, false);
                                helper.setVisible(R.id.zhibo_unlock, true);
                                Glide.with(context)
                                        .load(item.getImgcover())
                                        .placeholder(R.drawable.default_error)//加载站位图
                                        .error(R.drawable.default_error)//加载失败站位图
                                        .dontAnimate()
                                        .transform(new RoundedCorners(16))
                                        .into(imageView);
                            } else {                //2-加密
                                helper.setVisible(R.id.zhibo_lock, true);
                                helper.setVisible(R.id.zhibo_unlock, false);
                                Glide.with(context)
                                        .load(item.getImgcover())
                                        .placeholder(R.drawable.default_error)//加载站位图
                                        .error(R.drawable.default_error)//加载失败站位图
                                        .dontAnimate()//glide实际上自带淡入淡出效果 使用DrawableCrossFadeFactory可以控制动画效果
                                        .transform(new BlurTransformation(20, 1), new RoundedCorners(16))//添加圆角转化
                                        .into(imageView);
                            }
                        }
                        break;
                }

                // A free row shows the free label and removes the price block; any other category
                // shows the price.
                if (item.getCategory() == 0) { //0-免费/1-积分
                    helper.setGone(R.id.price_ll, false);
                    helper.setGone(R.id.zhibo_mianfei, true);
                } else {
                    helper.setGone(R.id.price_ll, true);
                    helper.setGone(R.id.zhibo_mianfei, false);
                }
                break;
            case 1:
                // On-demand rows remove the live badge and live block, show the duration and
                // on-demand block, and make the exchange view visible.
                helper.setText(R.id.dianbo_xiajia, "点播已下架");
                helper.setGone(R.id.searchdata_type, false);
                helper.setGone(R.id.searchdata_zhibo, false);
                helper.setGone(R.id.searchdata_dianbo, true);
                helper.setGone(R.id.searchdata_lengthtime, true);
                helper.setVisible(R.id.searchdata_timell, false);
                helper.setText(R.id.searchdata_time, expeople + "份已兑换");
                int leng = item.getLengthtime();
                // lengthtime is in seconds, and one minute is always added after integer division.
                // So 125 gives 2 + 1 = 3, an exact 120 also gives 3, and 0 gives 1.
                leng = leng / 60 + 1;
                helper.setText(R.id.searchdata_lengthtime, leng + "分钟");
                helper.setText(R.id.searchdata_people, expeople + "份已兑换");
                helper.setVisible(R.id.duihuan, true);
                // Shows the formatted people count on its own, without the suffix word used
                // elsewhere.
                helper.setText(R.id.dianbolist_people, people);

                // Category 0 shows the free label; 1 shows points; 3 shows only the shichangll
                // block; 4 shows points with a trailing slash plus the shichangll block. Any other
                // category, such as 2, leaves these views as last bound.
                if (item.getCategory() == 0) {//0-免费/1-积分

                    helper.setVisible(R.id.searchdata_timell, false);
                    helper.setGone(R.id.searchdata_jifen, false);
                    helper.setGone(R.id.searchdata_shichangll, false);
                    helper.setGone(R.id.searchdata_mianfei, true);
                } else if (item.getCategory() == 1) {
                    helper.setVisible(R.id.searchdata_timell, true);
                    helper.setText(R.id.searchdata_jifen, item.getIntegral() + "积分");
                    helper.setGone(R.id.searchdata_mianfei, false);
                    helper.setGone(R.id.searchdata_shichangll, false);
                    helper.setGone(R.id.searchdata_jifen, true);
                } else if (item.getCategory() == 3) {
                    helper.setVisible(R.id.searchdata_timell, false);
                    helper.setGone(R.id.searchdata_mianfei, false);
                    helper.setGone(R.id.searchdata_jifen, false);
                    helper.setGone(R.id.searchdata_shichangll, true);
                } else if (item.getCategory() == 4) {
                    helper.setVisible(R.id.searchdata_timell, true);
                    helper.setText(R.id.searchdata_jifen, item.getIntegral() + "积分/");
                    helper.setGone(R.id.searchdata_mianfei, false);
                    helper.setGone(R.id.searchdata_jifen, true);
                    helper.setGone(R.id.searchdata_shichangll, true);
                }
                break;
        }
        //-1为已下架
        if (item.getType() == -1) {
            helper.setGone(R.id.dianbo_xiajia, true);
        } else {
            helper.setGone(R.id.dianbo_xiajia, false);
        }
    }
}
