/*
 * Binds CourseZhiboFragment's fields to views found in an inflated layout, and routes clicks on
 * the three text buttons to the fragment's single onClick. The constructor looks up each required
 * view in source, casts it into the matching fragment field, and keeps the clickable ones in this
 * object. unbind later clears every fragment field and detaches those listeners. Create the
 * binding once per inflated view and unbind it exactly once.
 */
package com.lorrovio.live.fragment;

import android.view.View;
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

public class CourseZhiboFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here is what marks the bindings as already
   * cleared.
   */
  private CourseZhiboFragment target;

  /**
   * Each view that gets a click listener is also held here, because unbind nulls the fragment's
   * own fields first and still needs these views to detach the listeners.
   */
  private View view7f090115;

  private View view7f090117;

  private View view7f090116;

  /**
   * source must contain every id looked up here: findRequiredView fails with the quoted field and
   * method text when an id is absent, and castView fails when the view is not the stated class.
   */
  public CourseZhiboFragment_ViewBinding(final CourseZhiboFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.course_zhibo_all, "field 'courseZhiboAll' and method 'onClick'");
    target.courseZhiboAll = Utils.castView(view, R.id.course_zhibo_all, "field 'courseZhiboAll'", TextView.class);
    view7f090115 = view;
    // All three buttons share target.onClick, so the fragment has to tell them apart by the
    // clicked view; the debouncing base drops a click that arrives before it re-enables after the
    // previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_zhibo_exchange, "field 'courseZhiboExchange' and method 'onClick'");
    target.courseZhiboExchange = Utils.castView(view, R.id.course_zhibo_exchange, "field 'courseZhiboExchange'", TextView.class);
    view7f090117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_zhibo_baoming, "field 'courseZhiboBaoming' and method 'onClick'");
    target.courseZhiboBaoming = Utils.castView(view, R.id.course_zhibo_baoming, "field 'courseZhiboBaoming'", TextView.class);
    view7f090116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views get only a field and no listener, so unbind has nothing to detach for them.
    target.courseZhiboTitle = Utils.findRequiredViewAsType(source, R.id.course_zhibo_title, "field 'courseZhiboTitle'", LinearLayout.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ClassicsHeader.class);
    target.nocourse = Utils.findRequiredViewAsType(source, R.id.nocourse, "field 'nocourse'", LinearLayout.class);
    target.zhiborecycler = Utils.findRequiredViewAsType(source, R.id.zhiborecycler, "field 'zhiborecycler'", RecyclerView.class);
    target.foot = Utils.findRequiredViewAsType(source, R.id.foot, "field 'foot'", ClassicsFooter.class);
    target.refreshLayoutHome = Utils.findRequiredViewAsType(source, R.id.refreshLayoutHome, "field 'refreshLayoutHome'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CourseZhiboFragment target = this.target;
    // A second unbind throws instead of repeating; the target reference is dropped before any
    // field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseZhiboAll = null;
    target.courseZhiboExchange = null;
    target.courseZhiboBaoming = null;
    target.courseZhiboTitle = null;
    target.head = null;
    target.nocourse = null;
    target.zhiborecycler = null;
    target.foot = null;
    target.refreshLayoutHome = null;

    // Each listener captures target, so removing them breaks the path from the views back to the
    // fragment.
    view7f090115.setOnClickListener(null);
    view7f090115 = null;
    view7f090117.setOnClickListener(null);
    view7f090117 = null;
    view7f090116.setOnClickListener(null);
    view7f090116 = null;
  }
}
