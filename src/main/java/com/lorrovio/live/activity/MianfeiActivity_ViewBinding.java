/*
 * Connects MianfeiActivity's annotated fields and its back-arrow click to the views of its layout.
 * The constructor finds each view by id under a root view, casts it where the field needs a
 * specific type, and stores it straight into the activity's fields. It also attaches a debounced
 * click listener to the back arrow that calls onViewClicked. unbind clears every field and that
 * listener, and it may be called only once. ButterKnife.bind(this) in the activity's onCreate
 * creates this binding.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class MianfeiActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MianfeiActivity target;

  /**
   * Kept only so unbind can remove the click listener it attached.
   */
  private View titleBackClickView;

  @UiThread
  public MianfeiActivity_ViewBinding(MianfeiActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MianfeiActivity_ViewBinding(final MianfeiActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message that findRequiredView throws when the
    // id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackClickView = view;
    // ButterKnife's debouncing listener ignores another click that comes before it re-enables, so
    // a fast double tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.mianfeiZhibo = Utils.findRequiredViewAsType(source, R.id.mianfei_zhibo, "field 'mianfeiZhibo'", RecyclerView.class);
    target.mianfeiDianbo = Utils.findRequiredViewAsType(source, R.id.mianfei_dianbo, "field 'mianfeiDianbo'", RecyclerView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ClassicsHeader.class);
    target.foot = Utils.findRequiredViewAsType(source, R.id.foot, "field 'foot'", ClassicsFooter.class);
    target.refreshLayoutHome = Utils.findRequiredViewAsType(source, R.id.refreshLayoutHome, "field 'refreshLayoutHome'", SmartRefreshLayout.class);
    // Stored as a plain View, so no cast check is made for the placeholder.
    target.mianfeiZhanwei = Utils.findRequiredView(source, R.id.mianfei_zhanwei, "field 'mianfeiZhanwei'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MianfeiActivity target = this.target;
    // A second call throws instead of clearing fields that may already belong to a new binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleName = null;
    target.mianfeiZhibo = null;
    target.mianfeiDianbo = null;
    target.titleRight = null;
    target.head = null;
    target.foot = null;
    target.refreshLayoutHome = null;
    target.mianfeiZhanwei = null;

    // Removing the listener stops the view from still holding a reference back to the activity.
    titleBackClickView.setOnClickListener(null);
    titleBackClickView = null;
  }
}
