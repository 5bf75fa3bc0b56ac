/*
 * Connects DianboListActivity's view fields to views found by id under a source view and makes the
 * back arrow call onViewClicked; unbind reverses this. The one-argument constructor uses the
 * activity window's decor view as the source. The back view is kept in a field so unbind can
 * remove its click listener, and target is set to null so a second unbind throws.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class DianboListActivity_ViewBinding implements Unbinder {
  private DianboListActivity target;

  /**
   * Back arrow view, kept only so unbind can detach the listener set on it.
   */
  private View view7f090435;

  public DianboListActivity_ViewBinding(DianboListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DianboListActivity_ViewBinding(final DianboListActivity target, View source) {
    this.target = target;

    View view;
    // The description text names the field and method for the error raised when the layout lacks
    // this id.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    view7f090435 = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.dianboRec = Utils.findRequiredViewAsType(source, R.id.dianbo_rec, "field 'dianboRec'", RecyclerView.class);
    target.dianboGrade = Utils.findRequiredViewAsType(source, R.id.dianbo_grade, "field 'dianboGrade'", RecyclerView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ClassicsHeader.class);
    target.foot = Utils.findRequiredViewAsType(source, R.id.foot, "field 'foot'", ClassicsFooter.class);
    target.refreshLayoutHome = Utils.findRequiredViewAsType(source, R.id.refreshLayoutHome, "field 'refreshLayoutHome'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DianboListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleName = null;
    target.dianboRec = null;
    target.dianboGrade = null;
    target.head = null;
    target.foot = null;
    target.refreshLayoutHome = null;

    view7f090435.setOnClickListener(null);
    view7f090435 = null;
  }
}
