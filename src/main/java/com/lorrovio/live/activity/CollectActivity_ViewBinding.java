/*
 * Binds CollectActivity's title, swipe list, empty-state, refresh header, footer and refresh
 * layout views to its fields by id. It also routes clicks on the back icon to the activity's
 * no-argument onViewClicked. unbind clears the fields and the listener once; a second call throws.
 */
package com.lorrovio.live.activity;

import android.view.View;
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
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class CollectActivity_ViewBinding implements Unbinder {
  private CollectActivity target;

  /**
   * Kept so unbind can detach the back icon's listener after the activity's own field has been
   * nulled.
   */
  private View titleBackView;

  public CollectActivity_ViewBinding(CollectActivity target) {
    // Searches from the window's decor view, so the content view must already be set;
    // CollectActivity binds right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public CollectActivity_ViewBinding(final CollectActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the target method takes no arguments.
        target.onViewClicked();
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.collectRecycler = Utils.findRequiredViewAsType(source, R.id.collect_recycler, "field 'collectRecycler'", SwipeRecyclerView.class);
    target.collectNull = Utils.findRequiredViewAsType(source, R.id.collect_null, "field 'collectNull'", LinearLayout.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ClassicsHeader.class);
    target.foot = Utils.findRequiredViewAsType(source, R.id.foot, "field 'foot'", ClassicsFooter.class);
    target.refreshLayoutHome = Utils.findRequiredViewAsType(source, R.id.refreshLayoutHome, "field 'refreshLayoutHome'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any repeated call fail at the check above.
    this.target = null;

    target.titleBack = null;
    target.titleName = null;
    target.collectRecycler = null;
    target.collectNull = null;
    target.head = null;
    target.foot = null;
    target.refreshLayoutHome = null;

    // The listener holds the activity, so it is removed to drop the view's reference to it.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
