/*
 * Connects RecordActivity's annotated fields to views found by id under a root view, and routes
 * clicks on the back and right title views to onViewClicked. Each required lookup fails when its
 * id is absent, so binding must happen after the layout is set. unbind reverses the work by
 * nulling every field and removing both listeners, and it can run only once.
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

public class RecordActivity_ViewBinding implements Unbinder {
  private RecordActivity target;

  private View titleBackView;

  private View titleRightView;

  public RecordActivity_ViewBinding(RecordActivity target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public RecordActivity_ViewBinding(final RecordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    // The back and right title views are kept so unbind can detach their listeners.
    titleBackView = view;
    // ButterKnife's debouncing listener drops a repeat tap that arrives in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.recordNull = Utils.findRequiredViewAsType(source, R.id.record_null, "field 'recordNull'", LinearLayout.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ClassicsHeader.class);
    target.foot = Utils.findRequiredViewAsType(source, R.id.foot, "field 'foot'", ClassicsFooter.class);
    target.refreshLayoutHome = Utils.findRequiredViewAsType(source, R.id.refreshLayoutHome, "field 'refreshLayoutHome'", SmartRefreshLayout.class);
    target.recordExpand = Utils.findRequiredViewAsType(source, R.id.record_expand, "field 'recordExpand'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    RecordActivity target = this.target;
    // The first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleName = null;
    target.titleRight = null;
    target.recordNull = null;
    target.head = null;
    target.foot = null;
    target.refreshLayoutHome = null;
    target.recordExpand = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
  }
}
