/*
 * Connects TestActivity to its layout. It looks up each view by id, casts it and stores it in the
 * matching field, and makes title_back call onViewClicked; unbind undoes all of this.
 */
package com.lorrovio.live.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrovio.live.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class TestActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the fields can be cleared; null marks the bindings as already cleared.
   */
  private TestActivity target;

  /**
   * The title_back view is kept so unbind can remove its click listener.
   */
  private View view7f090435;

  public TestActivity_ViewBinding(TestActivity target) {
    // With only an activity given, views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TestActivity_ViewBinding(final TestActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent from the source, naming the field and the
    // method in the message.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    view7f090435 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the previous click has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ClassicsHeader.class);
    target.testNull = Utils.findRequiredViewAsType(source, R.id.test_null, "field 'testNull'", LinearLayout.class);
    target.testExpand = Utils.findRequiredViewAsType(source, R.id.test_expand, "field 'testExpand'", ExpandableListView.class);
    target.foot = Utils.findRequiredViewAsType(source, R.id.foot, "field 'foot'", ClassicsFooter.class);
    target.refreshLayoutHome = Utils.findRequiredViewAsType(source, R.id.refreshLayoutHome, "field 'refreshLayoutHome'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TestActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleName = null;
    target.titleRight = null;
    target.head = null;
    target.testNull = null;
    target.testExpand = null;
    target.foot = null;
    target.refreshLayoutHome = null;

    // Detaching the listener drops the anonymous listener's captured reference to target.
    view7f090435.setOnClickListener(null);
    view7f090435 = null;
  }
}
