/*
 * Shows a list of image URLs, one picture per row, with a shared default image while loading or on
 * failure.
 */
package com.lorrovio.live.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrovio.live.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情文字图片展示
 */

public class DetailImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;
    private List<String> imglist = new ArrayList<>();

    /**
     * Images come from the list given here, which also sets the count and is passed to the base
     * adapter as its data.
     */
    public DetailImgAdapter(List zhiboList, Context context) {
        super(R.layout.item_detailimg, zhiboList);
        this.imglist = zhiboList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return imglist.size() == 0 ? 0 : imglist.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so two rows with the same URL still get different ids.
        return position;
    }


    @Override
    protected void convert(final BaseViewHolder helper, String zhibotemp) {
        ImageView iv_img = helper.getView(R.id.img);
        // asBitmap makes Glide decode every source as a still image, so an animated GIF shows only
        // its first frame.
        Glide.with(context).asBitmap().load(zhibotemp)
                .placeholder(R.drawable.default_error)
                .error(R.drawable.default_error)
                .dontAnimate()
                .into(iv_img);
    }
}
