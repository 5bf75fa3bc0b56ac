package com.lorrovio.live.utils;

import android.graphics.Bitmap;

import com.lorrovio.live.applation.MyApplication;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Writes bitmaps to the app's cache directory, one PNG file per key (a later write replaces it).
 */
public class LocalCacheUtils {

    public void setBitmap2Local(String key, Bitmap bitmap) {
        File file = new File(MyApplication.getInstance().getCacheDir(), key + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
