/*
 * Binds the five view fields of CourseDianboFragment from an inflated layout, and clears them
 * again on unbind. The constructor looks up each view by id in source and casts it, failing at
 * once if a view is missing or of another type. unbind nulls the same fields and drops the target.
 */
package com.lorrovio.live.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrovio.live.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class CourseDianboFragment_ViewBinding implements Unbinder {
  private CourseDianboFragment target;

  public CourseDianboFragment_ViewBinding(CourseDianboFragment target, View source) {
    this.target = target;

    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ClassicsHeader.class);
    target.nocourse = Utils.findRequiredViewAsType(source, R.id.nocourse, "field 'nocourse'", LinearLayout.class);
    target.dianborecycler = Utils.findRequiredViewAsType(source, R.id.dianborecycler, "field 'dianborecycler'", RecyclerView.class);
    target.foot = Utils.findRequiredViewAsType(source, R.id.foot, "field 'foot'", ClassicsFooter.class);
    target.refreshLayoutHome = Utils.findRequiredViewAsType(source, R.id.refreshLayoutHome, "field 'refreshLayoutHome'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CourseDianboFragment target = this.target;
    // Guards against unbinding twice. target is nulled before the fields, so any later call trips
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.nocourse = null;
    target.dianborecycler = null;
    target.foot = null;
    target.refreshLayoutHome = null;
  }
}
