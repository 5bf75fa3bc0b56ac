/*
 * Connects ZhanghuActivity's annotated view fields and its click handler to the inflated layout.
 * The constructor looks up each view by id in the given root, casts it to the field's type and
 * assigns it. The three clickable views get debounced listeners that all call onViewClicked, which
 * tells them apart by view id. unbind clears the fields and listeners and may run once.
 */
package com.lorrovio.live.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrovio.live.R;

public class ZhanghuActivity_ViewBinding implements Unbinder {
  private ZhanghuActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View titleBackView;

  private View titleRightView;

  private View zhanghuPayView;

  @UiThread
  public ZhanghuActivity_ViewBinding(ZhanghuActivity target) {
    // The activity's decor view serves as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhanghuActivity_ViewBinding(final ZhanghuActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, using the description string in its message.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    // DebouncingOnClickListener drops a further click that arrives before the previous one has
    // been released.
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
    target.zhanghuHour = Utils.findRequiredViewAsType(source, R.id.zhanghu_hour, "field 'zhanghuHour'", TextView.class);
    target.zhanghuMinutes = Utils.findRequiredViewAsType(source, R.id.zhanghu_minutes, "field 'zhanghuMinutes'", TextView.class);
    target.zhanghuRecycler = Utils.findRequiredViewAsType(source, R.id.zhanghu_recycler, "field 'zhanghuRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.zhanghu_pay, "field 'zhanghuPay' and method 'onViewClicked'");
    target.zhanghuPay = Utils.castView(view, R.id.zhanghu_pay, "field 'zhanghuPay'", TextView.class);
    zhanghuPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhanghuActivity target = this.target;
    // A second unbind call fails here instead of clearing nulls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding no longer refers to the activity.
    this.target = null;

    target.titleBack = null;
    target.titleName = null;
    target.titleRight = null;
    target.zhanghuHour = null;
    target.zhanghuMinutes = null;
    target.zhanghuRecycler = null;
    target.zhanghuPay = null;

    // Listeners are detached so the views no longer call into the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    zhanghuPayView.setOnClickListener(null);
    zhanghuPayView = null;
  }
}
