/*
 * Binds the activity's views and click handling: the constructor finds each required view by id in
 * the source view, stores it in the target's field, and for the five clickable views attaches a
 * listener that forwards to onViewClicked. unbind reverses this, nulling the target's fields and
 * removing the listeners, and throws if called a second time. The one-argument constructor uses
 * the window's decor view as the search root.
 */
package com.lorrovio.live.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrovio.live.R;

public class TestAddActivity_ViewBinding implements Unbinder {
  private TestAddActivity target;

  /**
   * Kept only so unbind can remove the click listeners it set.
   */
  private View titleBackView;
  private View titleRightView;
  private View testaddAllView;
  private View testaddLeftView;
  private View testaddRightView;

  @UiThread
  public TestAddActivity_ViewBinding(TestAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestAddActivity_ViewBinding(final TestAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout lacks the id, so the layout must
    // contain every bound view.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before a previous
    // debounced click has been handled, adding to the activity's own 900 ms check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click binding are found and cast in a single call and need no stored
    // reference.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", TextView.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.testadd_all, "field 'testaddAll' and method 'onViewClicked'");
    target.testaddAll = Utils.castView(view, R.id.testadd_all, "field 'testaddAll'", ImageView.class);
    testaddAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.testadd_left, "field 'testaddLeft' and method 'onViewClicked'");
    target.testaddLeft = Utils.castView(view, R.id.testadd_left, "field 'testaddLeft'", LinearLayout.class);
    testaddLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.testadd_right, "field 'testaddRight' and method 'onViewClicked'");
    target.testaddRight = Utils.castView(view, R.id.testadd_right, "field 'testaddRight'", LinearLayout.class);
    testaddRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.testaddRecycler = Utils.findRequiredViewAsType(source, R.id.testadd_recycler, "field 'testaddRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestAddActivity target = this.target;
    // Nulling target first makes a second unbind fail here rather than clear views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleName = null;
    target.titleRight = null;
    target.testaddAll = null;
    target.testaddLeft = null;
    target.testaddRight = null;
    target.testaddRecycler = null;

    // Listeners are detached so the views no longer call back into the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    testaddAllView.setOnClickListener(null);
    testaddAllView = null;
    testaddLeftView.setOnClickListener(null);
    testaddLeftView = null;
    testaddRightView.setOnClickListener(null);
    testaddRightView = null;
  }
}
