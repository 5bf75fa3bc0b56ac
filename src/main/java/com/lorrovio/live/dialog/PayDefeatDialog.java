/*
 * Shows a payment-failure dialog. onCreate inflates dialog_paydefeat under the R.style.Dialog
 * theme, and tapping the single OK view closes the dialog through onClick.
 */
package com.lorrovio.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lorrovio.live.R;

//支付失败
public class PayDefeatDialog extends Dialog implements View.OnClickListener{
    Context context;
    @BindView(R.id.pay_defeat_ok)
    TextView payDefeatOk;
    String money;
    String time;

    public PayDefeatDialog(Context context, String fee, String time){
        super(context, R.style.Dialog);
        this.context = context;
        this.money = fee;
        this.time = time;
    }

    public PayDefeatDialog(Context context){
        super(context, R.style.Dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_paydefeat);
        // findViewById fills this field here, not a ButterKnife.bind call. The pay_defeat_ok view
        // must exist in dialog_paydefeat, or the next line throws a NullPointerException.
        payDefeatOk = findViewById(R.id.pay_defeat_ok);
        payDefeatOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        this.dismiss();
    }
}
