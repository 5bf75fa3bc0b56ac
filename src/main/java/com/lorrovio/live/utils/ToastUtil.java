package com.lorrovio.live.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Shows centered toasts through one shared Toast built on the application context, reusing it for
 * every message rather than creating one per call.
 */
public class ToastUtil {
    private static Toast mToast;
    private static ToastUtil toastUtil;

    private ToastUtil(Context context){
        if (mToast == null) {
            // Built once with empty text and a long duration; each show method then sets gravity,
            // text and duration before showing.
            mToast = Toast.makeText(context.getApplicationContext(), "",Toast.LENGTH_LONG);
        }
    }

    public static ToastUtil getInstance(Context context){
        if (toastUtil == null) {
            // The first caller's context creates the instance, and later contexts are ignored.
            toastUtil = new ToastUtil(context.getApplicationContext());
        }
        return toastUtil;
    }

    public void showShortToast(String msg) {
        if (mToast == null) {
            return;
        }
        mToast.setGravity(Gravity.CENTER,0,0);
        mToast.setText(msg);
        // Overrides the long duration set at construction, as the shared Toast keeps whatever was
        // last set.
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.show();
    }

    public void showLongToast(String msg) {
        if (mToast == null) {
            return;
        }
        mToast.setGravity(Gravity.CENTER,0,0);
        mToast.setText(msg);
        mToast.setDuration(Toast.LENGTH_LONG);
        mToast.show();
    }
}
