/*
 * Binding helper that sets PayDefeatDialog.payDefeatOk from a root view and clears it in unbind.
 * The one-argument constructor searches the dialog window's decor view, so the dialog's content
 * must already be set.
 */
package com.lorrovio.live.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrovio.live.R;

public class PayDefeatDialog_ViewBinding implements Unbinder {
  private PayDefeatDialog target;

  public PayDefeatDialog_ViewBinding(PayDefeatDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayDefeatDialog_ViewBinding(PayDefeatDialog target, View source) {
    this.target = target;

    target.payDefeatOk = Utils.findRequiredViewAsType(source, R.id.pay_defeat_ok, "field 'payDefeatOk'", TextView.class);
  }

  @Override
  public void unbind() {
    PayDefeatDialog target = this.target;
    // A second unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payDefeatOk = null;
  }
}
