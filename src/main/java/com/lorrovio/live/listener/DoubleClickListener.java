/*
 * Calls onDoubleClick when two clicks arrive under 500 ms apart; lastClickTime is static, so all
 * instances share one timer.
 */
package com.lorrovio.live.listener;

import android.view.View;

public abstract class DoubleClickListener implements View.OnClickListener {

    private static final long DOUBLE_TIME = 500; // 双击之间的间隔时间
    private static long lastClickTime;

    @Override
    public void onClick(View v) {
        // 如果间隔小于约定间隔则是双击，反正则不是双击事件
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < DOUBLE_TIME){
            onDoubleClick(v);
        }
        // Updated on every click, so clicks at 0, 300 and 600 ms fire twice.
        lastClickTime = currentTime;
    }

    public abstract void onDoubleClick(View v);
}
