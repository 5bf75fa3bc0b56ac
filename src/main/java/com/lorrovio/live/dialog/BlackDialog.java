/*
 * Shows a fixed-layout dialog, themed with R.style.Dialog, whose only button dismisses it.
 */
package com.lorrovio.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrovio.live.R;

/**
 * Tells the user they are blocked from a room or course; the button closes it.
 */
public class BlackDialog extends Dialog {
    @BindView(R.id.black_btn)
    TextView blackBtn;

    public BlackDialog(Context context) {
        super(context, R.style.Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_black);
        // Binding must follow setContentView because it looks up blackBtn in the content view.
        // Before that the field is null, and the next line would throw.
        ButterKnife.bind(this);
        blackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
