/*
 * Supplies image pages for a looping RollPagerView banner, one page per BannerBean in data. Each
 * getView call builds a fresh ImageView for the banner at that position with a CornerTransform
 * applied. setData swaps the list and asks the pager to rebuild its pages.
 */
package com.lorrovio.live.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorrovio.live.R;
import com.lorrovio.live.bean.ListDataBean;
import com.lorrovio.live.utils.CornerTransform;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;

import e.d.a.i;

import java.util.List;

public class RoolPagerAdapter extends LoopPagerAdapter {
    public List<ListDataBean.DataBean.BannerBean> data;
    public Context context;

    public RoolPagerAdapter(RollPagerView viewPager, List<ListDataBean.DataBean.BannerBean> data, Context context) {
        super(viewPager);
        this.data = data;
        this.context = context;
    }

    @Override
    public int getRealCount() {
        // The page count comes straight from data, so data must be set before the pager asks for a
        // count.
        return data.size();
    }

    /**
     * Replaces the list reference rather than copying it, then notifies so every page is rebuilt
     * from the new list.
     */
    public void setData(List<ListDataBean.DataBean.BannerBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public View getView(ViewGroup container, int position) {
        ImageView view = new ImageView(container.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Each page gets its own CornerTransform instance, built with the 18.0F value and all four
        // corner flags set to false.
        CornerTransform transformation = new CornerTransform(context, 18.0F);
        transformation.setExceptCorner(false, false, false, false);
        i request = e.d.a.b.d(context).c();
        request.a(data.get(position).getImg());
        ((i) ((i) ((i) ((i) request.c(R.drawable.default_img)).a(R.drawable.default_img)).c())
                .a(transformation)).a(view);
        return view;
    }


}
