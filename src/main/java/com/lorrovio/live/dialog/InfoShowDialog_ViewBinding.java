/*
 * Connects an InfoShowDialog to a view tree. The constructor finds each required view in source
 * and stores it in the dialog's fields, and it gives complete and close debouncing click listeners
 * that call onViewClicked. unbind undoes this once, clearing the four fields and both listeners.
 */
package com.lorrovio.live.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.R;

public class InfoShowDialog_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null so that a second unbind is rejected.
   */
  public InfoShowDialog target;

  /**
   * The two clickable views are kept here so unbind can still remove their listeners after the
   * dialog's own fields are cleared.
   */
  public View viewComplete;

  public View viewClose;

  @UiThread
  public InfoShowDialog_ViewBinding(final InfoShowDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source, and it puts this description in
    // the error message.
    view = Utils.findRequiredView(source, 2131296397, "field 'complete' and method 'onViewClicked'");
    target.complete = Utils.castView(view, 2131296397, "field 'complete'", TextView.class);
    viewComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        throw null;
      }
    });
    view = Utils.findRequiredView(source, 2131296393, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, 2131296393, "field 'close'", ImageView.class);
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        throw null;
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.integral = Utils.findRequiredViewAsType(source, 2131296596, "field 'integral'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoShowDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.complete = null;
    target.close = null;
    target.content = null;
    target.integral = null;

    // Removing the listeners drops the references to the dialog that the anonymous listener
    // classes hold.
    viewComplete.setOnClickListener(null);
    viewComplete = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
