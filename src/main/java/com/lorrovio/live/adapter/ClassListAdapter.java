/*
 * Binds course rows into item_classlist. It shortens the viewer and redemption counts, picks a
 * price badge from the category, writes the minutes, title and description, and loads a cover with
 * a corner transform. It also shows a marker when type is -1. The two formatted counts live in
 * fields shared by all rows and are rewritten in each convert call before use.
 */
package com.lorrovio.live.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrovio.live.R;
import com.lorrovio.live.bean.ClassListBean;
import com.lorrovio.live.utils.CornerTransform;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ClassListAdapter extends BaseQuickAdapter<ClassListBean.DataBean.ListBean, BaseViewHolder> {

    private List<ClassListBean.DataBean.ListBean> list = new ArrayList<>();
    private Context context;

    /**
     * The same data list backs both the base adapter and list, so getItemCount and getItemId read
     * the instance the base binds from; it must not be null.
     */
    public ClassListAdapter(List data, Context context) {
        super(R.layout.item_classlist, data);
        this.list = data;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Both arms of the conditional yield list.size(), so the count is just the list size.
        return list.size() == 0 ? 0 : list.size();
    }

    /**
     * Gives RecyclerView the course id for this row when stable ids are in use; a position outside
     * the list throws.
     */
    @Override
    public long getItemId(int position) {
        return list.get(position).getId();
    }

    /**
     * Scratch fields reused across rows; each convert call assigns them before reading, so no row
     * depends on another.
     */
    private BigDecimal bigDecimal;
    private String expeople, people;
    private double bg;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ClassListBean.DataBean.ListBean item) {
        // Counts from 1000 to 9999 are shown in thousands with one decimal, rounded half up: 1234
        // becomes 1.234, then 1.2, giving "1.2千". Counts of 10000 or more use units of ten
        // thousand: 15500 becomes 1.55, then 1.6, giving "1.6万". Smaller counts are shown as they
        // are.
        if (item.getExchangepeople() >= 1000 && item.getExchangepeople() < 10000) {
            bigDecimal = BigDecimal.valueOf((item.getExchangepeople() / 1000.0));
            bg = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            expeople = bg + "千";
        } else if (item.getExchangepeople() >= 10000) {
            bigDecimal = BigDecimal.valueOf((item.getExchangepeople() / 10000.0));
            bg = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            expeople = bg + "万";
        } else if (item.getExchangepeople() < 1000) {
            expeople = item.getExchangepeople() + "";
        }


        // Same scaling for the viewer count, which ends up in dianbolist_people.
        if (item.getPeople() >= 1000 && item.getPeople() < 10000) {
            bigDecimal = BigDecimal.valueOf((item.getPeople() / 1000.0));
            bg = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            people = bg + "千";
        } else if (item.getPeople() >= 10000) {
            bigDecimal = BigDecimal.valueOf((item.getPeople() / 10000.0));
            bg = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            people = bg + "万";
        } else if (item.getPeople() < 1000) {
            people = item.getPeople() + "";
        }
        // Category 0 shows only the free badge, 1 the points price and redemption count, 3 the
        // duration badge, and 4 both the points (with a trailing slash) and the duration badge.
        // Any other category leaves these views as the reused row last had them.
        switch (item.getCategory()) {
            case 0:
                baseViewHolder.setVisible(R.id.tv_exchange, false);
                baseViewHolder.setGone(R.id.dianbolist_jifen, false);
                baseViewHolder.setGone(R.id.dianbolist_shichangll, false);
                baseViewHolder.setGone(R.id.dianbolist_mianfei, true);
                break;
            case 1:
                baseViewHolder.setVisible(R.id.tv_exchange, true);
                baseViewHolder.setGone(R.id.dianbolist_mianfei, false);
                baseViewHolder.setGone(R.id.dianbolist_shichangll, false);
                baseViewHolder.setGone(R.id.dianbolist_jifen, true);
                baseViewHolder.setText(R.id.dianbolist_jifen, item.getIntegral() + "积分");
                break;
            case 3: //时长
                baseViewHolder.setVisible(R.id.tv_exchange, false);
                baseViewHolder.setGone(R.id.dianbolist_mianfei, false);
                baseViewHolder.setGone(R.id.dianbolist_jifen, false);
                baseViewHolder.setGone(R.id.dianbolist_shichangll, true);

                break;
            case 4: //时长
                baseViewHolder.setVisible(R.id.tv_exchange, true);
                baseViewHolder.setGone(R.id.dianbolist_mianfei, false);
                baseViewHolder.setGone(R.id.dianbolist_jifen, true);
                baseViewHolder.setGone(R.id.dianbolist_shichangll, true);
                baseViewHolder.setText(R.id.dianbolist_jifen, item.getIntegral() + "积分/");

                break;
        }
        // Length is divided by 60 and one is added before joining with the string, since + groups
        // from the left; for an integer 150 this gives 2 + 1 = 3, so "3分钟".
        baseViewHolder.setText(R.id.dianbolist_shichang, item.getLengthtime() / 60 + 1 + "分钟");
        baseViewHolder.setText(R.id.dianbolist_title, item.getName());
        baseViewHolder.setText(R.id.dianbolist_message, item.getContent());
        baseViewHolder.setText(R.id.dianbolist_lengthtime, item.getLengthtime() / 60 + 1 + "分钟");
        baseViewHolder.setText(R.id.dianbolist_people, people);//视屏观看人数
        baseViewHolder.setText(R.id.tv_exchange, expeople + "份已兑换");


        final ImageView img1 = baseViewHolder.getView(R.id.dianbolist_img);
        CornerTransform transformation = new CornerTransform(context, 16.0F);
        //只是绘制左上角和右上角圆角
        transformation.setExceptCorner(false, false, true, true);
        Glide.with(context)
                .asBitmap()
                .load(item.getImgcover())
                .placeholder(R.drawable.default_error)
                .error(R.drawable.default_error)
                .dontAnimate()
                .transform(transformation)
                .into(img1);
        // Type -1 shows the dianbo_xiajia overlay and every other type hides it, which resets rows
        // reused from a type -1 item.
        if (item.getType() == -1) {
            baseViewHolder.setGone(R.id.dianbo_xiajia, true);
        } else {
            baseViewHolder.setGone(R.id.dianbo_xiajia, false);
        }

    }


}
