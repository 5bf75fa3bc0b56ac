/*
 * Shows a payment-success dialog. onCreate inflates dialog_paysuss, writes the stored fee and time
 * into the title and time views, and the OK view dismisses the dialog.
 */
package com.lorrovio.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lorrovio.live.R;

//支付成功
public class PaySussDialog extends Dialog implements View.OnClickListener{
    Context context;
    @BindView(R.id.pay_suss_title)
    TextView paySussTitle;
    @BindView(R.id.pay_suss_time)
    TextView paySussTime;
    @BindView(R.id.pay_suss_ok)
    TextView paySussOk;
    boolean state;
    String money;
    String time;

    public PaySussDialog(Context context, String fee, String time){
        super(context, R.style.Dialog);
        this.context = context;
        this.money = fee;
        this.time = time;
    }

    /**
     * With this constructor, money and time stay null, so onCreate's string concatenation shows
     * them as the text "null".
     */
    public PaySussDialog(Context context){
        super(context, R.style.Dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_paysuss);
        paySussTitle = findViewById(R.id.pay_suss_title);
        paySussTime = findViewById(R.id.pay_suss_time);
        paySussOk = findViewById(R.id.pay_suss_ok);

        // For fee "30" and time "2", the title reads 已支付30元，到账2小时 and the line below reads +2小时.
        paySussTitle.setText("已支付" + money + "元，到账" + time + "小时");
        paySussTime.setText("+" + time + "小时");
        paySussOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        this.dismiss();
    }
}
