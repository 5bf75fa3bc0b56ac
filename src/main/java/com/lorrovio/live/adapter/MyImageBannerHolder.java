/*
 * Holds one banner page whose root view must itself be a MyRCImageView, otherwise the cast throws
 * ClassCastException; default_error is passed to its setErr.
 */
package com.lorrovio.live.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrovio.live.R;
import com.lorrovio.live.view.MyRCImageView;

public class MyImageBannerHolder extends RecyclerView.ViewHolder {
    public MyRCImageView imageView;

    public MyImageBannerHolder(View view) {
        super(view);
        this.imageView = (MyRCImageView) view;
        imageView.setErr(view.getResources().getDrawable(R.drawable.default_error));
    }
}
