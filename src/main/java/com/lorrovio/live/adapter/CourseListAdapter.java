/*
 * Binds course entries into list rows: title, description, a learner count shortened to 千 or 万
 * units, the length rounded up to whole minutes, a watched percentage, and a study button whose
 * text and style follow how much has been watched. The list passed in is kept next to the base
 * adapter's data and gives the item count and stable ids. The people, bigDecimal and bg fields are
 * scratch values rewritten on each bind, so one row's values never carry into another.
 */
package com.lorrovio.live.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrovio.live.R;
import com.lorrovio.live.bean.CourseDataBean;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 课程列表的适配器
 */
public class CourseListAdapter extends BaseQuickAdapter<CourseDataBean.DataBean.ListBean, BaseViewHolder> {

    private Context context;
    private List<CourseDataBean.DataBean.ListBean> zhiboList = new ArrayList<>();
    /**
     * Each int falls in exactly one of the three ranges checked in convert, so this is reassigned
     * on every bind before it is used.
     */
    private String people;
    private BigDecimal bigDecimal;
    private double bg;

    /**
     * The list kept here drives the item count and ids below, and the base adapter itself is
     * given the same list.
     */
    public CourseListAdapter(List zhiboList, Context context) {
        super(R.layout.item_courselist, zhiboList);
        this.zhiboList = zhiboList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return zhiboList.size() == 0 ? 0 : zhiboList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the course id rather than the position, so an id stays with its course if
        // the list order changes.
        return zhiboList.get(position).getId();
    }


    @Override
    protected void convert(final BaseViewHolder helper, CourseDataBean.DataBean.ListBean bean) {
        SimpleDateFormat sfd3 = new SimpleDateFormat("MM月dd日·HH:mm");
        String time = sfd3.format(new Date(bean.getLivetime() * 1000L));

        ImageView iv_img = helper.getView(R.id.zhibolist_img);
        helper.setText(R.id.zhibolist_title, bean.getName());
        helper.setText(R.id.zhibolist_message, bean.getContent());
        // Type -1 passes true for the off-shelf label and false for the learner-count and minute
        // labels, and any other type reverses all three, so a recycled row never keeps the
        // previous row's flags.
        if (bean.getType() == -1) {
            helper.setGone(R.id.dianbo_xiajia, true);
            helper.setGone(R.id.course_dianbo_time, false);
            helper.setGone(R.id.tv_minute, false);
        } else {
            helper.setGone(R.id.dianbo_xiajia, false);
            helper.setGone(R.id.course_dianbo_time, true);
            helper.setGone(R.id.tv_minute, true);
        }
        // Counts keep one decimal with half-up rounding: 1234 gives 1.234 and then "1.2千", while
        // 12550 gives 1.255 and then "1.3万". Exactly 10000 gives "1.0万" because the double prints
        // as 1.0, and anything below 1000 shows as the plain number.
        if (bean.getPeople() >= 1000 && bean.getPeople() < 10000) {
            double dd = bean.getPeople() / 1000.0;
            bigDecimal = BigDecimal.valueOf(dd);
            bg = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            people = bg + "千";
        } else if (bean.getPeople() >= 10000) {
            double dd = bean.getPeople() / 10000.0;
            bigDecimal = BigDecimal.valueOf(dd);
            bg = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            people = bg + "万";
        } else if (bean.getPeople() < 1000) {
            people = bean.getPeople() + "";
        }

        Glide.with(context).load(bean.getImgcover())
                .skipMemoryCache(false)
                .placeholder(R.drawable.default_error)
                .error(R.drawable.default_error)
                .dontAnimate()
                .transform(new RoundedCorners(16))
                .into(iv_img);
        NumberFormat numberFormat = NumberFormat.getInstance();
        // 设置小数位数
        numberFormat.setMaximumFractionDigits(0);
        String progress;
        // Percentages from 99 up to but not including 100 are pinned to "99", because 995 of 1000
        // would otherwise round to 100 in the formatter. Those above 0 up to 1 are lifted to "1",
        // so a started course never reads 0. Anything else is rounded to a whole number, so 456 of
        // 1000 shows "46".
        if (((float) bean.getWatchtime() / bean.getLengthtime() * 100) < 100 && ((float) bean.getWatchtime() / bean.getLengthtime() * 100) >= 99) {
            progress = "99";
        } else if (((float) bean.getWatchtime() / bean.getLengthtime() * 100) <= 1 && ((float) bean.getWatchtime() / bean.getLengthtime() * 100) > 0) {
            progress = "1";
        } else {
            progress = numberFormat.format((float) bean.getWatchtime() / (float) bean.getLengthtime() * 100);
        }
        // Rounds the length up to whole minutes: 125 gives 2 + 1 = 3 and 120 gives 2. The integer
        // sum is worked out before the text is joined because + is evaluated left to right.
        if (bean.getLengthtime() % 60 > 0) {
            helper.setText(R.id.tv_minute, bean.getLengthtime() / 60 + 1 + "分钟");
        } else {
            helper.setText(R.id.tv_minute, bean.getLengthtime() / 60 + "分钟");
        }
        helper.setText(R.id.course_dianbo_time, people + "人最近在学");
        // The three checks run in order, and later ones override earlier ones. An unwatched course
        // matches the first and third and ends as "开始学习". A watched time above the length matches
        // none of them and leaves the button as it was.
        if (bean.getWatchtime() < bean.getLengthtime()) {
            helper.setBackgroundRes(R.id.zhibolist_btn, R.drawable.golden_bg);
            helper.setTextColor(R.id.zhibolist_btn, context.getResources().getColor(R.color.white));
            helper.setText(R.id.zhibolist_watch, "已学习：" + progress + "%");
            helper.setText(R.id.zhibolist_btn, "继续学习");
        }
        if (bean.getWatchtime() == bean.getLengthtime()) {
            helper.setBackgroundRes(R.id.zhibolist_btn, R.drawable.golden_xian);
            helper.setTextColor(R.id.zhibolist_btn, context.getResources().getColor(R.color.goldencolor));
            helper.setText(R.id.zhibolist_watch, "已学习结束");
            helper.setText(R.id.zhibolist_btn, "重新学习");
        }
        if (bean.getWatchtime() == 0) {
            helper.setBackgroundRes(R.id.zhibolist_btn, R.drawable.golden_bg);
            helper.setTextColor(R.id.zhibolist_btn, context.getResources().getColor(R.color.white));
            helper.setText(R.id.zhibolist_watch, "已学习：" + progress + "%");
            helper.setText(R.id.zhibolist_btn, "开始学习");
        }
    }
}
