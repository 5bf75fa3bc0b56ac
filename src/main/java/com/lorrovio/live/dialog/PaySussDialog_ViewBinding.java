/*
 * Binding helper for PaySussDialog's three TextView fields. The constructor resolves each id under
 * the source view, and findRequiredViewAsType fails if a view is missing or is not a TextView.
 * unbind sets the fields back to null.
 */
package com.lorrovio.live.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrovio.live.R;

public class PaySussDialog_ViewBinding implements Unbinder {
  private PaySussDialog target;

  public PaySussDialog_ViewBinding(PaySussDialog target) {
    // The decor view is the root that gets searched, so the dialog's content view must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public PaySussDialog_ViewBinding(PaySussDialog target, View source) {
    this.target = target;

    target.paySussTitle = Utils.findRequiredViewAsType(source, R.id.pay_suss_title, "field 'paySussTitle'", TextView.class);
    target.paySussTime = Utils.findRequiredViewAsType(source, R.id.pay_suss_time, "field 'paySussTime'", TextView.class);
    target.paySussOk = Utils.findRequiredViewAsType(source, R.id.pay_suss_ok, "field 'paySussOk'", TextView.class);
  }

  @Override
  public void unbind() {
    PaySussDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paySussTitle = null;
    target.paySussTime = null;
    target.paySussOk = null;
  }
}
