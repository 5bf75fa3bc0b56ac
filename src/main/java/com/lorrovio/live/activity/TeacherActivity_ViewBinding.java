/*
 * Connects TeacherActivity's annotated fields to views found by id, sends title-back clicks to
 * onViewClicked, and undoes both on unbind. Every lookup requires its view, and the quoted field
 * name is used in the error when the id is missing from the layout.
 */
package com.lorrovio.live.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrovio.live.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class TeacherActivity_ViewBinding implements Unbinder {
  private TeacherActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View titleBackView;

  /**
   * Searches the activity's whole decor view, so setContentView must already have run.
   */
  public TeacherActivity_ViewBinding(TeacherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeacherActivity_ViewBinding(final TeacherActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, then
    // calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ClassicsHeader.class);
    target.listNull = Utils.findRequiredViewAsType(source, R.id.list_null, "field 'listNull'", LinearLayout.class);
    target.zhibolistactRecycler = Utils.findRequiredViewAsType(source, R.id.zhibolistact_recycler, "field 'zhibolistactRecycler'", RecyclerView.class);
    target.foot = Utils.findRequiredViewAsType(source, R.id.foot, "field 'foot'", ClassicsFooter.class);
    target.refreshLayoutHome = Utils.findRequiredViewAsType(source, R.id.refreshLayoutHome, "field 'refreshLayoutHome'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TeacherActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what lets the check above detect repeat calls.
    this.target = null;

    target.titleBack = null;
    target.titleName = null;
    target.head = null;
    target.listNull = null;
    target.zhibolistactRecycler = null;
    target.foot = null;
    target.refreshLayoutHome = null;

    // Removes the listener so the view no longer refers to the activity through it.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
