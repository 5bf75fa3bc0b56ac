/*
 * Confirm-and-cancel dialog whose text and listeners come from the constructors and are applied
 * only when onCreate builds the view. Only the seven-argument constructor that takes a title sets
 * one, so every other form hides the title. Only the four-argument form with the confirm listener
 * last sets show to SHOW_ONE, which hides cancel. The confirm listener never dismisses the dialog
 * by itself, while cancel falls back to dismissing when no listener was given. setCanotBackPress
 * can be called on any instance to keep the back key from closing it.
 */
package com.lorrovio.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrovio.live.R;

/**
 * 自定义dialog
 */
public class CustomDialog extends Dialog {
    private String title;
    private String content;
    private String buttonConfirm;
    //默认是2个按钮，1个是只有确定按钮
    private int show=2;
    private String buttonCancel;
    private View.OnClickListener confirmClickListener;
    private View.OnClickListener cancelClickListener;
    /**
     * Value of show that hides the cancel button; otherwise show keeps its default of 2.
     */
    private static final int SHOW_ONE=1;
    /**
     * 无标题，带取消按钮
     */
    public CustomDialog(Context context,String content, View.OnClickListener confirmClickListener,
                        View.OnClickListener cancelClickListener,String buttonConfirm, String buttonCancel) {
        super(context, R.style.Dialog);
        this.content = content;
        this.buttonConfirm = buttonConfirm;
        this.buttonCancel=buttonCancel;
        this.confirmClickListener = confirmClickListener;
        this.cancelClickListener=cancelClickListener;
    }

    /**
     * 无标题，两个按钮
     */
    public CustomDialog(Context context,String content, View.OnClickListener confirmClickListener,String buttonConfirm, String buttonCancel) {
        // Takes the confirm listener before both labels, unlike the otherwise equal constructor
        // that takes the confirm label first. No cancel listener is kept, so cancel just
        // dismisses.
        super(context, R.style.Dialog);
        this.content = content;
        this.buttonConfirm = buttonConfirm;
        this.buttonCancel=buttonCancel;
        this.confirmClickListener = confirmClickListener;
    }

    /**
     * 无标题，只有确定按钮
     */
    public CustomDialog(Context context,String content,String buttonConfirm,View.OnClickListener confirmClickListener) {
        super(context, R.style.Dialog);
        this.content = content;
        this.buttonConfirm = buttonConfirm;
        this.confirmClickListener = confirmClickListener;
        this.show=SHOW_ONE;
    }

    public CustomDialog(Context context, String title, String content, View.OnClickListener confirmClickListener,
                        View.OnClickListener cancelClickListener,String buttonConfirm, String buttonCancel) {
        super(context, R.style.Dialog);
        this.title = title;
        this.content = content;
        this.buttonConfirm = buttonConfirm;
        this.buttonCancel=buttonCancel;
        this.confirmClickListener = confirmClickListener;
        this.cancelClickListener=cancelClickListener;
    }

    /**
     * 无标题，两个按钮
     */
    public CustomDialog(Context context,String content,String buttonConfirm, View.OnClickListener confirmClickListener,String buttonCancel ){
        // Same fields as the constructor that takes the listener second, but with the confirm
        // label before the listener.
        super(context, R.style.Dialog);
        this.content = content;
        this.buttonConfirm = buttonConfirm;
        this.buttonCancel=buttonCancel;
        this.confirmClickListener = confirmClickListener;
    }


    /**
     * 无标题两个按钮，带取消监听
     */
    public CustomDialog(Context context,String content,String buttonConfirm, View.OnClickListener confirmClickListener,
                        String buttonCancel,View.OnClickListener cancelClickListener){
        // Keeps both listeners, so a cancel tap runs cancelClickListener instead of dismissing.
        super(context, R.style.Dialog);
        this.content = content;
        this.buttonConfirm = buttonConfirm;
        this.buttonCancel=buttonCancel;
        this.confirmClickListener = confirmClickListener;
        this.cancelClickListener=cancelClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_dialog_layout);
        TextView customdialogTitle=(TextView)findViewById(R.id.customdialog_title);
        TextView customdialogContent= (TextView) findViewById(R.id.customdialog_content);
        TextView customdialogCconfirm= (TextView) findViewById(R.id.customdialog_confirm);
        TextView customdialogCancle= (TextView) findViewById(R.id.customdialog_cancle);
        LinearLayout linearLayout= (LinearLayout) findViewById(R.id.customdialog_ll);
        // Read from a dimension resource and converted to whole pixels each time the view is
        // built.
        linearLayout.setMinimumHeight(getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_150));
        if (!TextUtils.isEmpty(content)) {
            customdialogContent.setText(content);
        }else {
            customdialogContent.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(title)) {
            customdialogTitle.setText(title);
        }else {
            customdialogTitle.setVisibility(View.GONE);
        }
        // An empty or null label keeps whatever text the layout gives the button.
        if (!TextUtils.isEmpty(buttonConfirm)) {
            customdialogCconfirm.setText(buttonConfirm);
        }
        if (!TextUtils.isEmpty(buttonCancel)) {
            customdialogCancle.setText(buttonCancel);
        }
        if (show==SHOW_ONE) {
            customdialogCancle.setVisibility(View.GONE);
        }
        // Without a confirm listener nothing is attached here, so a confirm tap leaves the dialog
        // open.
        if (confirmClickListener != null) {
            customdialogCconfirm.setOnClickListener(confirmClickListener);
        }
        if (cancelClickListener!=null){
            customdialogCancle.setOnClickListener(cancelClickListener);
        }else {
            customdialogCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }


    /**
     * 禁止返回键返回
     */
    public void setCanotBackPress(){
        // Only the release of the back key is consumed. The dialog's own back handling acts on
        // that release, so the dialog stays open, while the press and all other keys pass on. This
        // replaces any key listener set before.
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                //监听手机上 返回键
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    return true;
                }
                return false;
            }
        });
    }
}
