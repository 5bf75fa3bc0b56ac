/*
 * Walks cache directories recursively: getTotalCacheSize adds up file lengths and formats the
 * total, and clearAllCache deletes contents depth first. The external cache is used only while the
 * storage state is MEDIA_MOUNTED.
 */
package com.lorrovio.live.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's cache directories (internal, and external when mounted).
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    private static void deleteDir(File dir) {
        // A null directory, or one whose listFiles returns null, ends the walk quietly. Only the
        // contents are removed; the directory itself is never deleted.
        File[] children = dir != null ? dir.listFiles() : null;
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Children go first because File.delete fails on a non-empty directory; results of
                // failed deletes are ignored.
                deleteDir(child);
            }
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        File[] children = file != null ? file.listFiles() : null;
        if (children == null) {
            return 0;
        }
        long size = 0;
        for (File child : children) {
            // Only file lengths are counted; a directory adds size only through its contents.
            size += child.isDirectory() ? getFolderSize(child) : child.length();
        }
        return size;
    }

    /**
     * Bytes as text: under 1 KB gives "0K", then K, MB, GB and TB with two decimals.
     */
    public static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        String[] units = {"K", "MB", "GB", "TB"};
        int unit = 0;
        // Example: 1,572,864 bytes is 1536 K, which one division turns into 1.5, giving "1.50MB".
        // The loop stops at TB, so 2048 TB prints as "2048.00TB".
        while (kiloByte >= 1024 && unit < units.length - 1) {
            kiloByte /= 1024;
            unit++;
        }
        return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}
