/*
 * Links a BlackDialog's blackBtn field to the black_btn TextView in its window and clears that
 * link on unbind.
 */
package com.lorrovio.live.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrovio.live.R;

public class BlackDialog_ViewBinding implements Unbinder {
  private BlackDialog target;

  /**
   * Searches the dialog's window decor view, so the content view must already be set.
   */
  public BlackDialog_ViewBinding(BlackDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public BlackDialog_ViewBinding(BlackDialog target, View source) {
    this.target = target;

    target.blackBtn = Utils.findRequiredViewAsType(source, R.id.black_btn, "field 'blackBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    BlackDialog target = this.target;
    // A second unbind throws, since target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blackBtn = null;
  }
}
