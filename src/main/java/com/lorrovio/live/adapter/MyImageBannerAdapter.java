/*
 * Supplies banner pages as full-size, center-cropped MyRCImageView instances built in code, each
 * wrapped in a MyImageBannerHolder; the banner items go to the base BannerAdapter unchanged.
 */
package com.lorrovio.live.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorrovio.live.bean.ListDataBean;
import com.lorrovio.live.view.MyRCImageView;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class MyImageBannerAdapter extends BannerAdapter<ListDataBean.DataBean.BannerBean, MyImageBannerHolder> {

    public MyImageBannerAdapter(List<ListDataBean.DataBean.BannerBean> mData) {
        super(mData);
    }

    @Override
    public MyImageBannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The holder casts its view to MyRCImageView, so this view type must stay in step with
        // MyImageBannerHolder.
        MyRCImageView imageView = new MyRCImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setRadius(10);

        // CENTER_CROP scales each image to cover the whole view and crops whatever extends past
        // it.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new MyImageBannerHolder(imageView);
    }

    @Override
    public void onBindView(MyImageBannerHolder holder, ListDataBean.DataBean.BannerBean data, int position, int size) {
    }
}
