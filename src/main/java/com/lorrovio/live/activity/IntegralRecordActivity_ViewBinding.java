/*
 * Connects IntegralRecordActivity to its layout. The constructor finds each view by id, stores it
 * in the activity's matching field and attaches click listeners, and unbind undoes all of it. Five
 * views are clickable: the back arrow calls the no-argument onViewClicked, and the other four call
 * onViewClicked(View), which switches on the view id. Those five views are also kept in private
 * fields here, so unbind can detach their listeners after the activity's fields are cleared.
 */
package com.lorrovio.live.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrovio.live.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class IntegralRecordActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. unbind sets it to null, which also marks this binding as
   * spent.
   */
  private IntegralRecordActivity target;

  /**
   * Clickable views are held here only so unbind can remove their listeners later.
   */
  private View titleBackView;

  private View wenhaoView;

  private View detailllView;

  private View recordllView;

  private View timeView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   */
  public IntegralRecordActivity_ViewBinding(IntegralRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntegralRecordActivity_ViewBinding(final IntegralRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout. A
    // missing view is therefore reported when binding happens, not later as a null field.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    // castView checks the found view against ImageView and names the field if the type does not
    // match.
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Views with no click handler are found and cast in one step.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.integralrecord_wenhao, "field 'integralrecordWenhao' and method 'onViewClicked'");
    target.integralrecordWenhao = Utils.castView(view, R.id.integralrecord_wenhao, "field 'integralrecordWenhao'", ImageView.class);
    wenhaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked(View) can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.integralrecordCount = Utils.findRequiredViewAsType(source, R.id.integralrecord_count, "field 'integralrecordCount'", TextView.class);
    target.integralrecordGet = Utils.findRequiredViewAsType(source, R.id.integralrecord_get, "field 'integralrecordGet'", TextView.class);
    target.integralrecordUsed = Utils.findRequiredViewAsType(source, R.id.integralrecord_used, "field 'integralrecordUsed'", TextView.class);
    target.integralrecordDetailtext = Utils.findRequiredViewAsType(source, R.id.integralrecord_detailtext, "field 'integralrecordDetailtext'", TextView.class);
    // The underline is kept as a plain View, so no cast is needed.
    target.integralrecordDetailline = Utils.findRequiredView(source, R.id.integralrecord_detailline, "field 'integralrecordDetailline'");
    view = Utils.findRequiredView(source, R.id.integralrecord_detailll, "field 'integralrecordDetailll' and method 'onViewClicked'");
    target.integralrecordDetailll = Utils.castView(view, R.id.integralrecord_detailll, "field 'integralrecordDetailll'", LinearLayout.class);
    detailllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.integralrecordRecordtext = Utils.findRequiredViewAsType(source, R.id.integralrecord_recordtext, "field 'integralrecordRecordtext'", TextView.class);
    target.integralrecordRecordline = Utils.findRequiredView(source, R.id.integralrecord_recordline, "field 'integralrecordRecordline'");
    view = Utils.findRequiredView(source, R.id.integralrecord_recordll, "field 'integralrecordRecordll' and method 'onViewClicked'");
    target.integralrecordRecordll = Utils.castView(view, R.id.integralrecord_recordll, "field 'integralrecordRecordll'", LinearLayout.class);
    recordllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ClassicsHeader.class);
    target.integralrecordRecycler = Utils.findRequiredViewAsType(source, R.id.integralrecord_recycler, "field 'integralrecordRecycler'", RecyclerView.class);
    target.foot = Utils.findRequiredViewAsType(source, R.id.foot, "field 'foot'", ClassicsFooter.class);
    target.refreshLayoutHome = Utils.findRequiredViewAsType(source, R.id.refreshLayoutHome, "field 'refreshLayoutHome'", SmartRefreshLayout.class);
    target.integralrecordTimetext = Utils.findRequiredViewAsType(source, R.id.integralrecord_timetext, "field 'integralrecordTimetext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.integralrecord_time, "field 'integralrecordTime' and method 'onViewClicked'");
    target.integralrecordTime = Utils.castView(view, R.id.integralrecord_time, "field 'integralrecordTime'", LinearLayout.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pickerView = Utils.findRequiredViewAsType(source, R.id.picker_view, "field 'pickerView'", RelativeLayout.class);
    target.collectNull = Utils.findRequiredViewAsType(source, R.id.collect_null, "field 'collectNull'", LinearLayout.class);
  }

  /**
   * May be called only once. A second call throws, because target is already null.
   */
  @Override
  public void unbind() {
    IntegralRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to its views.
    target.titleBack = null;
    target.titleName = null;
    target.integralrecordWenhao = null;
    target.integralrecordCount = null;
    target.integralrecordGet = null;
    target.integralrecordUsed = null;
    target.integralrecordDetailtext = null;
    target.integralrecordDetailline = null;
    target.integralrecordDetailll = null;
    target.integralrecordRecordtext = null;
    target.integralrecordRecordline = null;
    target.integralrecordRecordll = null;
    target.head = null;
    target.integralrecordRecycler = null;
    target.foot = null;
    target.refreshLayoutHome = null;
    target.integralrecordTimetext = null;
    target.integralrecordTime = null;
    target.pickerView = null;
    target.collectNull = null;

    // Removing the listeners breaks each view's link back to the activity through the click
    // callbacks.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    wenhaoView.setOnClickListener(null);
    wenhaoView = null;
    detailllView.setOnClickListener(null);
    detailllView = null;
    recordllView.setOnClickListener(null);
    recordllView = null;
    timeView.setOnClickListener(null);
    timeView = null;
  }
}
