/*
 * Binds SearchActivity's annotated fields and click handler to its layout. The constructor looks
 * up each view by id under the given root and stores it on the target, and fails with a message
 * naming the field when a required view is missing or of the wrong type. The cancel, clear-history
 * and clear-text views get a debounced click listener that forwards to onViewClicked. Those three
 * views are also kept here so unbind can detach their listeners. unbind nulls every bound field
 * and listener and may run only once.
 */
package com.lorrovio.live.activity;

import android.view.View;
import android.widget.EditText;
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

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private SearchActivity target;

  /**
   * Kept, like the two views below, only so unbind can remove its click listener.
   */
  private View searchCancleView;

  private View searchClearView;

  private View searchCleartextView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Searches the window's decor view, so this must run after setContentView has inflated the
    // layout, as SearchActivity's onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source, and the quoted text names the
    // field in that error.
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_cancle, "field 'searchCancle' and method 'onViewClicked'");
    // The view is cast in a separate step because it is also kept untyped for removing its
    // listener later.
    target.searchCancle = Utils.castView(view, R.id.search_cancle, "field 'searchCancle'", TextView.class);
    searchCancleView = view;
    // DebouncingOnClickListener drops rapid repeat clicks; each click that gets through reaches
    // onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Stored as a plain View, so no type cast is applied.
    target.searchHotZhanwei = Utils.findRequiredView(source, R.id.search_hotZhanwei, "field 'searchHotZhanwei'");
    target.searchHotRe = Utils.findRequiredViewAsType(source, R.id.search_hotRe, "field 'searchHotRe'", RecyclerView.class);
    target.searchHistoryTitle = Utils.findRequiredViewAsType(source, R.id.search_historyTitle, "field 'searchHistoryTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_clear, "field 'searchClear' and method 'onViewClicked'");
    target.searchClear = Utils.castView(view, R.id.search_clear, "field 'searchClear'", ImageView.class);
    searchClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.searchHistoryRe = Utils.findRequiredViewAsType(source, R.id.search_historyRe, "field 'searchHistoryRe'", RecyclerView.class);
    target.searchOld = Utils.findRequiredViewAsType(source, R.id.search_old, "field 'searchOld'", LinearLayout.class);
    target.searchRecycler = Utils.findRequiredViewAsType(source, R.id.search_recycler, "field 'searchRecycler'", RecyclerView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ClassicsHeader.class);
    target.foot = Utils.findRequiredViewAsType(source, R.id.foot, "field 'foot'", ClassicsFooter.class);
    target.refreshLayoutHome = Utils.findRequiredViewAsType(source, R.id.refreshLayoutHome, "field 'refreshLayoutHome'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.search_cleartext, "field 'searchCleartext' and method 'onViewClicked'");
    target.searchCleartext = Utils.castView(view, R.id.search_cleartext, "field 'searchCleartext'", ImageView.class);
    searchCleartextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.searchHistory = Utils.findRequiredViewAsType(source, R.id.search_history, "field 'searchHistory'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above catches any later call.
    this.target = null;

    target.searchEt = null;
    target.searchCancle = null;
    target.searchHotZhanwei = null;
    target.searchHotRe = null;
    target.searchHistoryTitle = null;
    target.searchClear = null;
    target.searchHistoryRe = null;
    target.searchOld = null;
    target.searchRecycler = null;
    target.head = null;
    target.foot = null;
    target.refreshLayoutHome = null;
    target.searchCleartext = null;
    target.searchHistory = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity.
    searchCancleView.setOnClickListener(null);
    searchCancleView = null;
    searchClearView.setOnClickListener(null);
    searchClearView = null;
    searchCleartextView.setOnClickListener(null);
    searchCleartextView = null;
  }
}
