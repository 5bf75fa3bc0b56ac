/*
 * Fills a DianboPingjiaFragment's five view fields from a source view. It also attaches a
 * debouncing click listener to the more link that calls onViewClicked. unbind, allowed only once,
 * sets all five fields to null and removes that listener.
 */
package com.lorrovio.live.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrovio.live.R;

public class DianboPingjiaFragment_ViewBinding implements Unbinder {
  public DianboPingjiaFragment target;

  /**
   * Kept so unbind can remove the more link's listener after the fragment's field is cleared.
   */
  public View viewPinglunmore;

  @UiThread
  public DianboPingjiaFragment_ViewBinding(final DianboPingjiaFragment target, View source) {
    this.target = target;

    View view;
    target.pinglunCount = Utils.findRequiredViewAsType(source, R.id.pinglun_count, "field 'pinglunCount'", TextView.class);
    target.dianbodetailPinglunrecycler = Utils.findRequiredViewAsType(source, R.id.dianbodetail_pinglunrecycler, "field 'dianbodetailPinglunrecycler'", RecyclerView.class);
    // The more link is found as a plain view first, so the same reference serves both the field
    // and the listener.
    view = Utils.findRequiredView(source, R.id.dianbodetail_pinglunmore, "field 'dianbodetailPinglunmore' and method 'onViewClicked'");
    target.dianbodetailPinglunmore = Utils.castView(view, R.id.dianbodetail_pinglunmore, "field 'dianbodetailPinglunmore'", TextView.class);
    viewPinglunmore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is not passed on, because the fragment's handler takes no arguments.
        target.onViewClicked();
      }
    });
    target.dianbodetailPinglunlist = Utils.findRequiredViewAsType(source, R.id.dianbodetail_pinglunlist, "field 'dianbodetailPinglunlist'", LinearLayout.class);
    target.pingjiaNull = Utils.findRequiredViewAsType(source, R.id.pingjia_null, "field 'pingjiaNull'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DianboPingjiaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pinglunCount = null;
    target.dianbodetailPinglunrecycler = null;
    target.dianbodetailPinglunmore = null;
    target.dianbodetailPinglunlist = null;
    target.pingjiaNull = null;

    // Clearing the listener drops the anonymous class's reference to the fragment.
    viewPinglunmore.setOnClickListener(null);
    viewPinglunmore = null;
  }
}
