package com.lorrovio.live.dialog;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorrovio.live.R;

/**
 * Holds five payment views as fields; PayDialog_ViewBinding assigns them from a source view and
 * sets them back to null on unbind, so they are null outside that span.
 */
public class PayDialog {
    @BindView(R.id.payment_cancle)
    public TextView paymentCancle;
    @BindView(R.id.payment_price)
    public TextView paymentPrice;
    @BindView(R.id.payment_wechat)
    public ImageView paymentWechat;
    @BindView(R.id.payment_zhifubao)
    public ImageView paymentZhifubao;
    @BindView(R.id.payment_pay)
    public TextView paymentPay;
}
