package com.lorrovio.live.utils;

public class DoubleClickUtils {
    private static final long SPACE_TIME = 500;
    private static long lastClickTime;

    /**
     * True when called again within 500 ms of the last accepted click.
     */
    public synchronized static boolean isFastDoubleClick() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < SPACE_TIME) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }
}
