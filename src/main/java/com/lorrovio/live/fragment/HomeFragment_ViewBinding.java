/*
 * Binds HomeFragment's fields to the views of its inflated layout and gives nine of them click
 * listeners that all call the fragment's onViewClicked. The constructor finds each required view
 * in source, casts it into the matching fragment field, and for the clickable ones also stores the
 * view in a field of this binding. unbind clears all eighteen fragment fields and then uses those
 * stored views to remove the listeners. The binding is created once per layout and unbound once; a
 * second unbind throws.
 */
package com.lorrovio.live.fragment;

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
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; nulling it is what lets a repeated unbind be
   * detected.
   */
  private HomeFragment target;

  /**
   * One field per clickable view, nine in all, each paired with a setOnClickListener(null) call in
   * unbind; a new clickable binding needs both the field and that pairing.
   */
  private View view7f0901cc;

  private View view7f09038a;

  private View view7f090391;

  private View view7f09028d;

  private View view7f090143;

  private View view7f0904ee;

  private View view7f090516;

  private View view7f090293;

  private View view7f090408;

  /**
   * Any absent id or wrong view class throws at that lookup, so the views after it in this
   * constructor stay unbound.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // view is reused for each clickable lookup so the found view can be both cast into the
    // fragment field and kept in this binding for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.gradell, "field 'gradell' and method 'onViewClicked'");
    target.gradell = Utils.castView(view, R.id.gradell, "field 'gradell'", LinearLayout.class);
    view7f0901cc = view;
    // Every listener here forwards to the same onViewClicked, so HomeFragment has to branch on the
    // clicked view; the debouncing base drops a click that arrives before it re-enables.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_img, "field 'searchImg' and method 'onViewClicked'");
    target.searchImg = Utils.castView(view, R.id.search_img, "field 'searchImg'", ImageView.class);
    view7f09038a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_tv, "field 'searchTt' and method 'onViewClicked'");
    target.searchTt = Utils.castView(view, R.id.search_tv, "field 'searchTt'", TextView.class);
    view7f090391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message, "field 'message' and method 'onViewClicked'");
    target.message = Utils.castView(view, R.id.message, "field 'message'", ImageView.class);
    view7f09028d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are bound straight by type and get no listener, so the binding keeps no
    // copy of them.
    target.gradetext = Utils.findRequiredViewAsType(source, R.id.gradetext, "field 'gradetext'", TextView.class);
    target.dianborecycler = Utils.findRequiredViewAsType(source, R.id.dianborecycler, "field 'dianborecycler'", RecyclerView.class);
    target.zhiboRecycler = Utils.findRequiredViewAsType(source, R.id.zhibo_recycler, "field 'zhiboRecycler'", RecyclerView.class);
    target.dianboZhanwei = Utils.findRequiredViewAsType(source, R.id.dianbo_zhanwei, "field 'dianboZhanwei'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dianbo_ll, "field 'dianboLl' and method 'onViewClicked'");
    target.dianboLl = Utils.castView(view, R.id.dianbo_ll, "field 'dianboLl'", LinearLayout.class);
    view7f090143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhibo_ll, "field 'zhiboLl' and method 'onViewClicked'");
    target.zhiboLl = Utils.castView(view, R.id.zhibo_ll, "field 'zhiboLl'", LinearLayout.class);
    view7f0904ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zuixin_ll, "field 'zuixinLl' and method 'onViewClicked'");
    target.zuixinLl = Utils.castView(view, R.id.zuixin_ll, "field 'zuixinLl'", LinearLayout.class);
    view7f090516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mianfei_ll, "field 'mianfeiLl' and method 'onViewClicked'");
    target.mianfeiLl = Utils.castView(view, R.id.mianfei_ll, "field 'mianfeiLl'", LinearLayout.class);
    view7f090293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The banner, its rectangle indicator and the refresh header and layout come from third-party
    // libraries but are found and class-checked the same way as platform widgets.
    target.myBanner = Utils.findRequiredViewAsType(source, R.id.mybanner, "field 'myBanner'", Banner.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", RectangleIndicator.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ClassicsHeader.class);
    target.refreshLayoutHome = Utils.findRequiredViewAsType(source, R.id.refreshLayoutHome, "field 'refreshLayoutHome'", SmartRefreshLayout.class);
    // teacher_ll is the ninth and last clickable view; like the others it is stored here so unbind
    // can detach its listener.
    view = Utils.findRequiredView(source, R.id.teacher_ll, "field 'teacherLl' and method 'onViewClicked'");
    target.teacherLl = Utils.castView(view, R.id.teacher_ll, "field 'teacherLl'", LinearLayout.class);
    view7f090408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // zhiboAll gets only a field; it is the last lookup, so reaching it means every earlier
    // binding succeeded.
    target.zhiboAll = Utils.findRequiredViewAsType(source, R.id.zhibo_all, "field 'zhiboAll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // After the first unbind, target is null and this throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all eighteen fields drops the fragment's references to the views of the layout being
    // torn down.
    target.gradell = null;
    target.searchImg = null;
    target.searchTt = null;
    target.message = null;
    target.gradetext = null;
    target.dianborecycler = null;
    target.zhiboRecycler = null;
    target.dianboZhanwei = null;
    target.dianboLl = null;
    target.zhiboLl = null;
    target.zuixinLl = null;
    target.mianfeiLl = null;
    target.myBanner = null;
    target.indicator = null;
    target.head = null;
    target.refreshLayoutHome = null;
    target.teacherLl = null;
    target.zhiboAll = null;

    // Listeners are removed after the fragment fields are nulled; this still works because the
    // binding's own copies of the nine views are set until this point.
    view7f0901cc.setOnClickListener(null);
    view7f0901cc = null;
    view7f09038a.setOnClickListener(null);
    view7f09038a = null;
    view7f090391.setOnClickListener(null);
    view7f090391 = null;
    view7f09028d.setOnClickListener(null);
    view7f09028d = null;
    view7f090143.setOnClickListener(null);
    view7f090143 = null;
    view7f0904ee.setOnClickListener(null);
    view7f0904ee = null;
    view7f090516.setOnClickListener(null);
    view7f090516 = null;
    view7f090293.setOnClickListener(null);
    view7f090293 = null;
    view7f090408.setOnClickListener(null);
    view7f090408 = null;
  }
}
