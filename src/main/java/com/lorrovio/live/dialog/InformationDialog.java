/*
 * Builds a dialog from three caller-supplied strings and an optional click listener. The
 * constructor stores them, and they are applied to the views only in onCreate, once the layout
 * exists. The button runs the listener, if any, and then dismisses. Calling setCanotBackPress
 * stops the back key from closing the dialog.
 */
package com.lorrovio.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.lorrovio.live.R;

/**
 * Points reward popup: title ("+N积分"), content and button text. The button calls the listener
 * and closes the dialog.
 */
public class InformationDialog extends Dialog {
    private String title;
    private String content;
    private String buttonText;
    private View.OnClickListener onButton;

    public InformationDialog(Context context, String title, String content, String buttonText, View.OnClickListener onButton) {
        super(context, R.style.Dialog);
        this.title = title;
        this.content = content;
        this.buttonText = buttonText;
        this.onButton = onButton;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_information);
        ((TextView) findViewById(R.id.information_title)).setText(title);
        ((TextView) findViewById(R.id.information_content)).setText(content);
        TextView button = findViewById(R.id.information_btn);
        button.setText(buttonText);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed, and the button then only dismisses. The listener
                // runs before dismiss, so the dialog is still showing while it runs.
                if (onButton != null) {
                    onButton.onClick(v);
                }
                dismiss();
            }
        });
    }

    /**
     * 禁止返回键返回
     */
    public void setCanotBackPress() {
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the back key's ACTION_UP, which is when a dialog cancels
                // on back, so the dialog stays open. ACTION_DOWN returns false and passes on. This
                // replaces any key listener set earlier.
                return keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP;
            }
        });
    }
}
