/*
 * Provides a cancelable dialog in MyDialogStyle. show() pins it to the bottom of the screen at
 * full display width with a 0.7 dim, and forces the soft keyboard visible when isEdit is true. The
 * constructors differ only in which flags they store. isEdit defaults to true, so the one-argument
 * constructor also gets the keyboard. Content is either set by a subclass or built up through
 * addView.
 */
package com.lorrovio.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.lorrovio.live.R;

public class BottomDialog extends Dialog {
    /**
     * 弹框布局
     **/
    private LinearLayout mLayoutContainer;
    private boolean isEdit = true;
    private boolean isSelf = false;
    private boolean isEnable = false;
    private boolean isAnswer = false;

    public BottomDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public BottomDialog(Context context, boolean isEdit) {
        super(context, R.style.MyDialogStyle);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        this.isEdit = isEdit;
    }

    public BottomDialog(Context context, boolean isSelf, boolean isEdit) {
        super(context, R.style.MyDialogStyle);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        this.isEdit = isEdit;
        this.isSelf = isSelf;
    }

    public BottomDialog(Context context, boolean isSelf, boolean isEnable, boolean isEdit) {
        super(context, R.style.MyDialogStyle);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        this.isEdit = isEdit;
        this.isSelf = isSelf;
        this.isEnable = isEnable;
    }

    public BottomDialog(Context context, boolean isSelf, boolean isEnable, boolean isAnswer, boolean isEdit) {
        super(context, R.style.MyDialogStyle);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        this.isEdit = isEdit;
        this.isSelf = isSelf;
        this.isEnable = isEnable;
        this.isAnswer = isAnswer;
    }

    /**
     * 中间布局点击添加对象. The first call makes the container the dialog's content.
     */
    public void addView(View view) {
        // The first call replaces whatever content view was set before with the new container.
        // Later calls add to it, and each view fills the container's width and height.
        if (mLayoutContainer == null) {
            mLayoutContainer = new LinearLayout(getContext());
            setContentView(mLayoutContainer);
        }
        mLayoutContainer.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * 覆盖父类 设置屏幕属性
     */
    @Override
    public void show() {
        // The window settings run after super.show(), so they are applied again on every show.
        super.show();
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        if (isEdit) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        int windowWidth;
        Display defaultDisplay = window.getWindowManager().getDefaultDisplay();
        // Example: on a display 1080 pixels wide, attributes.width becomes 1080 times 1, so the
        // dialog spans the full width.
        windowWidth = defaultDisplay.getWidth();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Dims what lies behind the dialog by 0.7 on the scale from 0 (no dim) to 1 (fully dark).
        attributes.dimAmount = 0.7f;
        attributes.width = windowWidth * 1; // 设置窗口宽度为屏幕宽度
        window.setAttributes(attributes);
    }

}
