/*
 * Fills a PayDialog's five view fields from a source view by id and clears them again on unbind;
 * no click listeners are attached.
 */
package com.lorrovio.live.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrovio.live.R;

public class PayDialog_ViewBinding implements Unbinder {
  public PayDialog target;

  @UiThread
  public PayDialog_ViewBinding(PayDialog target, View source) {
    this.target = target;

    // Each lookup fails if its id is missing from source or the view is not of the given class, so
    // the layout must contain all five views.
    target.paymentCancle = Utils.findRequiredViewAsType(source, R.id.payment_cancle, "field 'paymentCancle'", TextView.class);
    target.paymentPrice = Utils.findRequiredViewAsType(source, R.id.payment_price, "field 'paymentPrice'", TextView.class);
    target.paymentWechat = Utils.findRequiredViewAsType(source, R.id.payment_wechat, "field 'paymentWechat'", ImageView.class);
    target.paymentZhifubao = Utils.findRequiredViewAsType(source, R.id.payment_zhifubao, "field 'paymentZhifubao'", ImageView.class);
    target.paymentPay = Utils.findRequiredViewAsType(source, R.id.payment_pay, "field 'paymentPay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayDialog target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentCancle = null;
    target.paymentPrice = null;
    target.paymentWechat = null;
    target.paymentZhifubao = null;
    target.paymentPay = null;
  }
}
