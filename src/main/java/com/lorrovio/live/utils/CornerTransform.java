/*
 * Draws the centre-cropped bitmap through a BitmapShader into a rounded rect on a pooled bitmap,
 * then paints plain rectangles over the corners picked by setExceptCorner. The radius is converted
 * from dp to pixels once, in the constructor. key() joins ID with every setting, and equals,
 * hashCode and the disk cache key all come from it, so instances with equal settings share Glide
 * cache entries.
 */
package com.lorrovio.live.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation: centre-crops the bitmap and rounds its corners with a radius in dp. A
 * corner passed as true to setExceptCorner stays square.
 */
public class CornerTransform extends BitmapTransformation {
    private static final String ID = "com.lorrovio.live.utils.CornerTransform";

    private float radius;
    private boolean exceptLeftTop, exceptRightTop, exceptLeftBottom, exceptRightBottom;

    public CornerTransform(Context context, float radius) {
        // Example: 8 dp at density 3.0 gives a radius of 24 px.
        this.radius = radius * context.getResources().getDisplayMetrics().density;
    }

    public void setExceptCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.exceptLeftTop = leftTop;
        this.exceptRightTop = rightTop;
        this.exceptLeftBottom = leftBottom;
        this.exceptRightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // source now has the requested size, so the CLAMP shader maps its pixels one to one onto
        // result.
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();
        // Glide's pool returns this bitmap cleared to transparent, so whatever lies outside the
        // rounded rect stays see-through.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // Marks the bitmap as having alpha, so the transparent corners are kept when it is drawn
        // or compressed.
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // Square corners are painted over the rounded ones.
        if (exceptLeftTop) {
            // Uses the same shader paint, so the square is filled with the image's own pixels;
            // with radius 24 this fills the box from (0,0) to (24,24).
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (exceptRightTop) {
            canvas.drawRect(width - radius, 0, width, radius, paint);
        }
        if (exceptLeftBottom) {
            canvas.drawRect(0, height - radius, radius, height, paint);
        }
        if (exceptRightBottom) {
            canvas.drawRect(width - radius, height - radius, width, height, paint);
        }
        return result;
    }

    private String key() {
        // Example: radius 24.0 with only the top-left corner square gives ID followed by
        // "24.0truefalsefalsefalse".
        return ID + radius + exceptLeftTop + exceptRightTop + exceptLeftBottom + exceptRightBottom;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Must change whenever the output would change; otherwise Glide serves a cached bitmap
        // made with other settings.
        messageDigest.update(key().getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        // Equality through the same key keeps equals and hashCode consistent with
        // updateDiskCacheKey for memory-cache lookups.
        return o instanceof CornerTransform && ((CornerTransform) o).key().equals(key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }
}
