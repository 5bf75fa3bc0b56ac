/*
 * Connects the exchange-list screen's views to fields of ExchangeListActivity and sends the back
 * button's clicks to its onViewClicked method. The constructor finds each view by id under a root
 * view, casts it to the field's type and stores it on the activity. unbind later clears those
 * fields and the click listener. Every lookup is required, so the layout must be inflated before
 * binding.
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

public class ExchangeListActivity_ViewBinding implements Unbinder {
  private ExchangeListActivity target;

  private View titleBackView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public ExchangeListActivity_ViewBinding(ExchangeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeListActivity_ViewBinding(final ExchangeListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException carrying this description if the id is
    // absent, so a layout without title_back fails here rather than later.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    // Kept so unbind can still reach the view and detach its listener after the activity's field
    // is cleared.
    titleBackView = view;
    // The debouncing listener drops extra clicks that arrive before the first one is handled, so
    // one quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    ExchangeListActivity target = this.target;
    // Clearing target below makes a second unbind call fail here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleName = null;
    target.collectRecycler = null;
    target.collectNull = null;
    target.head = null;
    target.foot = null;
    target.refreshLayoutHome = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
