/*
 * Attaches InforShowActivity's complete and close images by id to its fields. Each gets a listener
 * that passes the tapped view to onViewClicked, which tells them apart by id. unbind nulls both
 * fields and removes both listeners. The click views are kept here because the activity's fields
 * are cleared first, and a second unbind throws IllegalStateException.
 */
package com.lorrovio.live.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrovio.live.R;

public class InforShowActivity_ViewBinding implements Unbinder {
  private InforShowActivity target;

  private View completeClickView;
  private View closeClickView;

  public InforShowActivity_ViewBinding(InforShowActivity target) {
    // Searches the window's decor view, so the layout must be set first, as onCreate does before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public InforShowActivity_ViewBinding(final InforShowActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.complete, "field 'complete' and method 'onViewClicked'");
    target.complete = Utils.castView(view, R.id.complete, "field 'complete'", ImageView.class);
    completeClickView = view;
    // Debouncing drops a tap that follows another before it has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InforShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.complete = null;
    target.close = null;

    completeClickView.setOnClickListener(null);
    completeClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
  }
}
