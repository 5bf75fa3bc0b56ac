/*
 * Binds a BottomEditDialog's text field, counter and send button from its window, wires the send
 * button to the dialog's no-argument onClick, and undoes both on unbind.
 */
package com.lorrovio.live.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrovio.live.R;

public class BottomEditDialog_ViewBinding implements Unbinder {
  private BottomEditDialog target;

  private View sendClickView;

  public BottomEditDialog_ViewBinding(BottomEditDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public BottomEditDialog_ViewBinding(final BottomEditDialog target, View source) {
    this.target = target;

    View view;
    target.bottomEdittextEdittext = Utils.findRequiredViewAsType(source, R.id.bottom_edittext_edittext, "field 'bottomEdittextEdittext'", EditText.class);
    target.bottomEdittextCount = Utils.findRequiredViewAsType(source, R.id.bottom_edittext_count, "field 'bottomEdittextCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bottom_edittext_send, "field 'bottomEdittextSend' and method 'onClick'");
    target.bottomEdittextSend = Utils.castView(view, R.id.bottom_edittext_send, "field 'bottomEdittextSend'", TextView.class);
    sendClickView = view;
    // The debouncing listener ignores clicks that arrive before its posted re-enable runs. It then
    // calls onClick, which applies its own double-click check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    BottomEditDialog target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomEdittextEdittext = null;
    target.bottomEdittextCount = null;
    target.bottomEdittextSend = null;

    sendClickView.setOnClickListener(null);
    sendClickView = null;
  }
}
