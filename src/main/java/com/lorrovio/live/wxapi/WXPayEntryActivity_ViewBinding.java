/*
 * Connects WXPayEntryActivity's annotated fields to views in its layout and routes clicks on the
 * wxpay_ok and wxpay_deok buttons to the activity's onViewClicked. The constructor assigns the
 * fields and attaches the listeners, and unbind clears them. The two clickable views are kept so
 * their listeners can be detached later. An instance can be unbound only once.
 */
package com.lorrovio.live.wxapi;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrovio.live.R;

public class WXPayEntryActivity_ViewBinding implements Unbinder {
  private WXPayEntryActivity target;

  private View wxpayOkView;
  private View wxpayDeokView;

  public WXPayEntryActivity_ViewBinding(WXPayEntryActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public WXPayEntryActivity_ViewBinding(final WXPayEntryActivity target, View source) {
    this.target = target;

    View view;
    // Throws an exception that names the field if the view is missing or is not a TextView.
    target.wxpayTitle = Utils.findRequiredViewAsType(source, R.id.wxpay_title, "field 'wxpayTitle'", TextView.class);
    target.wxpayTime = Utils.findRequiredViewAsType(source, R.id.wxpay_time, "field 'wxpayTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wxpay_ok, "field 'wxpayOk' and method 'onViewClicked'");
    target.wxpayOk = Utils.castView(view, R.id.wxpay_ok, "field 'wxpayOk'", TextView.class);
    // Kept so that unbind can remove the listener set on the next line.
    wxpayOkView = view;
    // The debouncing listener suppresses rapid repeated clicks before it forwards one to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.wxpaySuss = Utils.findRequiredViewAsType(source, R.id.wxpay_suss, "field 'wxpaySuss'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.wxpay_deok, "field 'wxpayDeok' and method 'onViewClicked'");
    target.wxpayDeok = Utils.castView(view, R.id.wxpay_deok, "field 'wxpayDeok'", TextView.class);
    wxpayDeokView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.wxpayDefeat = Utils.findRequiredViewAsType(source, R.id.wxpay_defeat, "field 'wxpayDefeat'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WXPayEntryActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wxpayTitle = null;
    target.wxpayTime = null;
    target.wxpayOk = null;
    target.wxpaySuss = null;
    target.wxpayDeok = null;
    target.wxpayDefeat = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which refer to
    // the activity.
    wxpayOkView.setOnClickListener(null);
    wxpayOkView = null;
    wxpayDeokView.setOnClickListener(null);
    wxpayDeokView = null;
  }
}
