/*
 * Tells whether a call came within 800 ms of the previous one, using one static timestamp shared
 * by all callers.
 */
package com.lorrovio.live.utils;

public class NoDoubleClickUtils {


    private static final int SPACE_TIME = 800;
    private static long lastClickTime;

    /**
     * 判断是否是点击了两次，如果两次点击时间间隔不超过SPACE_TIME，则判定为第二次点击了
     * @return 返回true，表示是快速点击了两次；返回false，表示没有点击两次
     */
    public synchronized static boolean isDoubleClick() {
        long currentTime = System.currentTimeMillis();
        // Calls at 1000 and 1700 give 700 ≤ 800, so true; the first call compares against 0 and is
        // false.
        boolean isRight = currentTime - lastClickTime <= SPACE_TIME;
        // The timestamp moves on every call, so steady calls 500 ms apart keep returning true.
        lastClickTime = currentTime;

        return isRight;
    }
}
