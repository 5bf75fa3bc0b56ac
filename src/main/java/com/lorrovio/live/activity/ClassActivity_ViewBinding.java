/*
 * Binds ClassActivity's back button, title and grid by id, and makes the back button call the
 * no-argument onViewClicked through a debouncing listener. unbind nulls those fields, detaches the
 * listener, and throws if it is run twice.
 */
package com.lorrovio.live.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrovio.live.R;

public class ClassActivity_ViewBinding implements Unbinder {
  private ClassActivity target;

  private View view7f090435;

  public ClassActivity_ViewBinding(ClassActivity target) {
    // The decor view is the lookup root, so binding has to follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ClassActivity_ViewBinding(final ClassActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    view7f090435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.classRecycler = Utils.findRequiredViewAsType(source, R.id.class_recycler, "field 'classRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleName = null;
    target.classRecycler = null;

    // The saved view lets the listener be removed after the activity's titleBack field has already
    // been nulled.
    view7f090435.setOnClickListener(null);
    view7f090435 = null;
  }
}
