/*
 * Bottom sheet that shows a price and two option rows, and leaves the reaction to each tap to a
 * subclass. Taps on cancel, on the two rows and on the pay button all reach one dispatcher, which
 * calls the matching abstract hook. choose moves the check mark between the rows and re-enables
 * paying. The pay button disables itself before its hook runs, so only a later choose call turns
 * it back on.
 */
package com.lorrovio.live.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrovio.live.R;
import com.lorrovio.live.utils.PreferencesUtil;

public abstract class BottomPayDialog extends BottomDialog{
    @BindView(R.id.payment_cancle)
    TextView paymentCancle;
    @BindView(R.id.payment_price)
    TextView paymentPrice;
    @BindView(R.id.payment_wechat)
    LinearLayout paymentWechat;
    @BindView(R.id.payment_zhifubao)
    LinearLayout paymentZhifubao;
    @BindView(R.id.payment_pay)
    TextView paymentPay;
    @BindView(R.id.wechat_box)
    ImageView wechatBox;
    @BindView(R.id.zhifobao_box)
    ImageView zhifobaoBox;
    Context context;

    public BottomPayDialog(Context context, String price) {
        super(context, false);
        // The layout must be set before binding, because binding looks up every view by id in the
        // window and fails on any that is missing. The price text can only be set once binding is
        // done.
        setContentView(R.layout.dialog_bottompay);
        ButterKnife.bind(this);
        PreferencesUtil.init(context);
        this.context = context;
        paymentPrice.setText(price);
    }

    /**
     * Position 0 checks wechatBox, 1 checks zhifobaoBox, and any other value, such as -1, clears
     * both. The pay button is enabled in every case, even when nothing is checked.
     */
    public void choose(int position) {
        paymentPay.setEnabled(true);
        switch (position) {
            case 0:
                wechatBox.setImageDrawable(context.getResources().getDrawable(R.drawable.checked));
                zhifobaoBox.setImageDrawable(context.getResources().getDrawable(R.drawable.unchecked));
                break;
            case 1:
                wechatBox.setImageDrawable(context.getResources().getDrawable(R.drawable.unchecked));
                zhifobaoBox.setImageDrawable(context.getResources().getDrawable(R.drawable.checked));
                break;
            default:
                wechatBox.setImageDrawable(context.getResources().getDrawable(R.drawable.unchecked));
                zhifobaoBox.setImageDrawable(context.getResources().getDrawable(R.drawable.unchecked));
                break;
        }
    }


    @OnClick({R.id.payment_cancle, R.id.payment_wechat, R.id.payment_zhifubao, R.id.payment_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.payment_cancle:
                onCancleClicked();
                break;
            case R.id.payment_wechat:
                onWxClicked();
                break;
            case R.id.payment_zhifubao:
                onZfbClicked();
                break;
            case R.id.payment_pay:
                paymentPay.setEnabled(false);
                onPayClicked();
                break;
        }
    }

    public abstract void onWxClicked();

    public abstract void onZfbClicked();

    public abstract void onPayClicked();

    public abstract void onCancleClicked();
}
