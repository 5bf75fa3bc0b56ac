/*
 * Clips the image to a rounded rectangle the size of the view. The radius is stored in pixels:
 * setRadius multiplies by screen density and redraws. setUrl reads err at call time, so setErr
 * must come first to apply to that load.
 */
package com.lorrovio.live.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

/**
 * ImageView with rounded corners (radius in dp, 5 by default) that loads its own URL with Glide;
 * setErr gives the placeholder and error image.
 */
public class MyRCImageView extends AppCompatImageView {
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private float radius;
    private Drawable err;

    public MyRCImageView(Context context) {
        this(context, null);
    }

    public MyRCImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRadius(5);
    }

    public void setRadius(int radius) {
        // For example, radius 5 on a density-2 screen gives 10 px. It is used for both corner
        // radii.
        this.radius = radius * getResources().getDisplayMetrics().density;
        invalidate();
    }

    public void setErr(Drawable err) {
        this.err = err;
    }

    public void setUrl(String url) {
        Glide.with(getContext()).load(url).placeholder(err).error(err).into(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt from the current width and height on every draw, so a resize or a
        // new radius needs no extra step. Path and rect are reused so that onDraw allocates
        // nothing.
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // save and restore keep the clip limited to this view's own drawing. Without restore, the
        // clip would stay on the canvas the parent passed in.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
