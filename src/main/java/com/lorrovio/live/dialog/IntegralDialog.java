/*
 * Plain dialog that shows the dialog_integral layout with no logic of its own; each constructor
 * passes its arguments straight to Dialog.
 */
package com.lorrovio.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.lorrovio.live.R;

public class IntegralDialog extends Dialog {


    public IntegralDialog(Context context) {
        super(context);

    }

    public IntegralDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public IntegralDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set when the dialog is first created, so its views exist only once it has
        // been shown.
        setContentView(R.layout.dialog_integral);
    }

}
