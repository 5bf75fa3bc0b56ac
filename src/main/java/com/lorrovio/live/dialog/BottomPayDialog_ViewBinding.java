/*
 * Wires BottomPayDialog to its layout. The constructor finds each view by id, casts it to the
 * field's type and stores it straight into the dialog's package-private fields. The four clickable
 * views also get a listener that hands the clicked view to onViewClicked. unbind undoes all of
 * this once, nulling the dialog's fields and detaching the listeners.
 */
package com.lorrovio.live.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrovio.live.R;

public class BottomPayDialog_ViewBinding implements Unbinder {
  private BottomPayDialog target;

  /**
   * Kept only so unbind can remove the listeners from these views, since the dialog's own fields
   * are cleared first.
   */
  private View paymentCancleClickView;
  private View paymentWechatClickView;
  private View paymentZhifubaoClickView;
  private View paymentPayClickView;

  public BottomPayDialog_ViewBinding(BottomPayDialog target) {
    // Uses the decor view of the dialog's window as the search root, so the content view has to be
    // set before this runs, as the dialog's constructor does.
    this(target, target.getWindow().getDecorView());
  }

  public BottomPayDialog_ViewBinding(final BottomPayDialog target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw, and the quoted text names the field and the method in
    // that error.
    view = Utils.findRequiredView(source, R.id.payment_cancle, "field 'paymentCancle' and method 'onViewClicked'");
    target.paymentCancle = Utils.castView(view, R.id.payment_cancle, "field 'paymentCancle'", TextView.class);
    paymentCancleClickView = view;
    // The debouncing listener drops a click that arrives right after another one, before the first
    // has been handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.paymentPrice = Utils.findRequiredViewAsType(source, R.id.payment_price, "field 'paymentPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.payment_wechat, "field 'paymentWechat' and method 'onViewClicked'");
    target.paymentWechat = Utils.castView(view, R.id.payment_wechat, "field 'paymentWechat'", LinearLayout.class);
    paymentWechatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payment_zhifubao, "field 'paymentZhifubao' and method 'onViewClicked'");
    target.paymentZhifubao = Utils.castView(view, R.id.payment_zhifubao, "field 'paymentZhifubao'", LinearLayout.class);
    paymentZhifubaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payment_pay, "field 'paymentPay' and method 'onViewClicked'");
    target.paymentPay = Utils.castView(view, R.id.payment_pay, "field 'paymentPay'", TextView.class);
    paymentPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wechatBox = Utils.findRequiredViewAsType(source, R.id.wechat_box, "field 'wechatBox'", ImageView.class);
    target.zhifobaoBox = Utils.findRequiredViewAsType(source, R.id.zhifobao_box, "field 'zhifobaoBox'", ImageView.class);
  }

  @Override
  public void unbind() {
    BottomPayDialog target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentCancle = null;
    target.paymentPrice = null;
    target.paymentWechat = null;
    target.paymentZhifubao = null;
    target.paymentPay = null;
    target.wechatBox = null;
    target.zhifobaoBox = null;

    paymentCancleClickView.setOnClickListener(null);
    paymentCancleClickView = null;
    paymentWechatClickView.setOnClickListener(null);
    paymentWechatClickView = null;
    paymentZhifubaoClickView.setOnClickListener(null);
    paymentZhifubaoClickView = null;
    paymentPayClickView.setOnClickListener(null);
    paymentPayClickView = null;
  }
}
