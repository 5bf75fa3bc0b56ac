/*
 * Connects PayZhiboActivity's annotated fields and its click handler to the layout when
 * ButterKnife.bind is called in that activity's onCreate. The constructor looks up each view by id
 * in the source view, casts it and stores it on the activity. For the four clickable views it also
 * installs a listener that forwards to onViewClicked, and it keeps those views so unbind can
 * detach their listeners later. unbind clears every field it set and can succeed only once.
 */
package com.lorrovio.live.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrovio.live.R;

public class PayZhiboActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private PayZhiboActivity target;

  /**
   * The four views that received click listeners, kept only so unbind can remove those listeners.
   */
  private View titleBackClick;
  private View payZhiboPayClick;
  private View paymentWechatllClick;
  private View paymentZhifubaollClick;

  public PayZhiboActivity_ViewBinding(PayZhiboActivity target) {
    // Binding to an activity searches its whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PayZhiboActivity_ViewBinding(final PayZhiboActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler and is used in the error raised when
    // the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackClick = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
    // double tap reaches onViewClicked once; the clicked view is passed on so onViewClicked can
    // branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click binding are found and cast in a single step.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.payZhiboTitleimg = Utils.findRequiredViewAsType(source, R.id.pay_zhibo_titleimg, "field 'payZhiboTitleimg'", ImageView.class);
    target.payZhiboTitlename = Utils.findRequiredViewAsType(source, R.id.pay_zhibo_titlename, "field 'payZhiboTitlename'", TextView.class);
    target.payZhiboTitleprice = Utils.findRequiredViewAsType(source, R.id.pay_zhibo_titleprice, "field 'payZhiboTitleprice'", TextView.class);
    target.paymentWechat = Utils.findRequiredViewAsType(source, R.id.payment_wechat, "field 'paymentWechat'", ImageView.class);
    target.paymentZhifubao = Utils.findRequiredViewAsType(source, R.id.payment_zhifubao, "field 'paymentZhifubao'", ImageView.class);
    target.payZhiboName = Utils.findRequiredViewAsType(source, R.id.pay_zhibo_name, "field 'payZhiboName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_zhibo_pay, "field 'payZhiboPay' and method 'onViewClicked'");
    target.payZhiboPay = Utils.castView(view, R.id.pay_zhibo_pay, "field 'payZhiboPay'", TextView.class);
    payZhiboPayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.payment_wechatll, "field 'paymentWechatll' and method 'onViewClicked'");
    target.paymentWechatll = Utils.castView(view, R.id.payment_wechatll, "field 'paymentWechatll'", LinearLayout.class);
    paymentWechatllClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.payment_zhifubaoll, "field 'paymentZhifubaoll' and method 'onViewClicked'");
    target.paymentZhifubaoll = Utils.castView(view, R.id.payment_zhifubaoll, "field 'paymentZhifubaoll'", LinearLayout.class);
    paymentZhifubaollClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PayZhiboActivity target = this.target;
    // A second unbind call fails here instead of clearing fields on an activity that is already
    // detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleName = null;
    target.payZhiboTitleimg = null;
    target.payZhiboTitlename = null;
    target.payZhiboTitleprice = null;
    target.paymentWechat = null;
    target.paymentZhifubao = null;
    target.payZhiboName = null;
    target.payZhiboPay = null;
    target.titleRight = null;
    target.paymentWechatll = null;
    target.paymentZhifubaoll = null;

    // Listeners are removed from the kept views so that they no longer refer to the activity after
    // unbinding.
    titleBackClick.setOnClickListener(null);
    titleBackClick = null;
    payZhiboPayClick.setOnClickListener(null);
    payZhiboPayClick = null;
    paymentWechatllClick.setOnClickListener(null);
    paymentWechatllClick = null;
    paymentZhifubaollClick.setOnClickListener(null);
    paymentZhifubaollClick = null;
  }
}
