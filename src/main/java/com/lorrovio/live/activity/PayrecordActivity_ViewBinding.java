/*
 * Looks up PayrecordActivity's views in a root view, assigns them to the activity's fields and
 * routes title_back clicks to onViewClicked; unbind clears those fields and the listener again. It
 * must run after the activity's layout is set, because every lookup is required and throws when an
 * id is missing.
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

/**
 * Wires PayrecordActivity's list and refresh views; title_back calls onViewClicked.
 */
public class PayrecordActivity_ViewBinding implements Unbinder {
  private PayrecordActivity target;

  private View titleBackView;

  public PayrecordActivity_ViewBinding(PayrecordActivity target) {
    // The window's decor view is the search root, so the whole content layout is covered.
    this(target, target.getWindow().getDecorView());
  }

  public PayrecordActivity_ViewBinding(final PayrecordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    // DebouncingOnClickListener drops further clicks until the first has been handled, so a double
    // tap on back calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.payrecordRecycler = Utils.findRequiredViewAsType(source, R.id.payrecord_recycler, "field 'payrecordRecycler'", RecyclerView.class);
    target.payrecordNull = Utils.findRequiredViewAsType(source, R.id.payrecord_null, "field 'payrecordNull'", LinearLayout.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ClassicsHeader.class);
    target.foot = Utils.findRequiredViewAsType(source, R.id.foot, "field 'foot'", ClassicsFooter.class);
    target.refreshLayoutHome = Utils.findRequiredViewAsType(source, R.id.refreshLayoutHome, "field 'refreshLayoutHome'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PayrecordActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleName = null;
    target.titleRight = null;
    target.payrecordRecycler = null;
    target.payrecordNull = null;
    target.head = null;
    target.foot = null;
    target.refreshLayoutHome = null;

    // Clearing the listener drops its reference to the activity, along with the nulled fields.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
