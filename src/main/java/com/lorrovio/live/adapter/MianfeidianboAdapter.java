/*
 * Binds recommended video rows on the home page: title, description, duration in minutes, a
 * shortened viewer count, a rounded cover and an off-shelf marker. The count and ids come from the
 * constructor's list, read as ListDataBean items, while convert receives MianfeiBean items from
 * the base adapter.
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
import com.lorrovio.live.bean.MianfeiBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页 推荐电播list适配器
 */
public class MianfeidianboAdapter extends BaseQuickAdapter<MianfeiBean.DataBean.DianboBean, BaseViewHolder> {

    private List<ListDataBean.DataBean.DianboBean> dianboList = new ArrayList<>();
    /**
     * bigDecimal, bg and people are scratch state rewritten by each convert call; the three
     * branches below cover every value, so people is always reassigned before it is shown.
     */
    private BigDecimal bigDecimal;
    private Context context;
    private double bg;
    private String people;

    public MianfeidianboAdapter(List dianboList, Context context) {
        super(R.layout.item_mianfeidianbolist, null);
        this.dianboList = dianboList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return dianboList.size() == 0 ? 0 : dianboList.size();
    }

    @Override
    public long getItemId(int position) {
        return dianboList.get(position).getId();
    }

    @Override
    protected void convert(BaseViewHolder holder, MianfeiBean.DataBean.DianboBean item) {

        // 1000 to 9999 become thousands and 10000 and up ten-thousands, rounded half-up to one
        // decimal: 1250 gives 1.3千, 12345 gives 1.2万, and 9999 gives 10.0千; below 1000 the raw
        // number is used.
        if (item.getPeople() >= 1000 && item.getPeople() < 10000) {
            bigDecimal = new BigDecimal((double) item.getPeople() / 1000);
            bg = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            people = bg + "千";
        } else if (item.getPeople() >= 10000) {
            bigDecimal = new BigDecimal((double) item.getPeople() / 10000);
            bg = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            people = bg + "万";
        } else if (item.getPeople() < 1000) {
            people = item.getPeople() + "";
        }

        holder.setText(R.id.dianbolist_title, item.getName());
        holder.setText(R.id.dianbolist_message, item.getContent());
        // lengthtime / 60 + 1 is summed before the string join; with an integer lengthtime of 59
        // it shows 1分钟.
        holder.setText(R.id.dianbolist_lengthtime, item.getLengthtime() / 60 + 1 + "分钟");
        holder.setText(R.id.dianbolist_people, people + "");
        ImageView imge = holder.getView(R.id.dianbolist_img);

        Glide.with(context)
                .asBitmap()
                .load(item.getImgcover())
                .placeholder(R.drawable.default_error)
                .error(R.drawable.default_error)
                .dontAnimate()
                .transform(new RoundedCorners(16))
                .into(imge);

        // setGone(id, true) makes the view VISIBLE in this holder, so only type -1 shows
        // dianbo_xiajia; both branches set it, so recycled rows reset.
        if (item.getType() == -1) {
            holder.setGone(R.id.dianbo_xiajia, true);
        } else {
            holder.setGone(R.id.dianbo_xiajia, false);
        }
    }
}
