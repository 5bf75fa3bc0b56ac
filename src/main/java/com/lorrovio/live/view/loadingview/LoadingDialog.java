package com.lorrovio.live.view.loadingview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.lorrovio.live.R;

/**
 * Modal spinner of the download list; a touch outside does not close it.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.Dialog);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
    }
}
