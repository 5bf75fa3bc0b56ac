/*
 * Connects a CourseFragment to the views in its inflated layout: the constructor finds each
 * required view by id, stores it in the fragment's fields and attaches click listeners. The unbind
 * method reverses this. Eight of the views are clickable, and each one sends its clicks to the
 * same target.onViewClicked method, which tells them apart by the clicked view. Those eight views
 * are also kept in this object's own fields, so unbind can detach their listeners after the
 * fragment's fields have been set to null.
 */
package com.lorrovio.live.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrovio.live.R;

public class CourseFragment_ViewBinding implements Unbinder {
  /**
   * This is non-null from construction until unbind runs; null means the bindings are already
   * cleared.
   */
  private CourseFragment target;

  /**
   * Holds the view with a listener attached so unbind can remove it. Each of the eight fields
   * below has the same role for one clickable view.
   */
  private View courseLoginView;
  private View courseZhibollView;
  private View courseDianbollView;
  private View ivDownloadView;
  private View tvAllView;
  private View tvExchangeView;
  private View tvBmView;
  private View tvCountView;

  /**
   * The source is the root of the inflated layout. Each lookup throws an IllegalStateException if
   * the id is missing or the view has the wrong type, so the layout must contain every id listed
   * here.
   */
  public CourseFragment_ViewBinding(CourseFragment target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the error message when the view is missing.
    view = Utils.findRequiredView(source, R.id.course_login, "field 'courseLogin' and method 'onViewClicked'");
    target.courseLogin = Utils.castView(view, R.id.course_login, "field 'courseLogin'", TextView.class);
    courseLoginView = view;
    // The debouncing listener drops a repeat click that arrives right after the last accepted one,
    // so a double tap does not start the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.courseNotlogin = Utils.findRequiredViewAsType(source, R.id.course_notlogin, "field 'courseNotlogin'", LinearLayout.class);
    target.courseZhibotv = Utils.findRequiredViewAsType(source, R.id.course_zhibotv, "field 'courseZhibotv'", TextView.class);
    // This one is bound as a plain View with no cast, so any view type with this id is accepted.
    target.courseZhiboline = Utils.findRequiredView(source, R.id.course_zhiboline, "field 'courseZhiboline'");
    view = Utils.findRequiredView(source, R.id.course_zhiboll, "field 'courseZhiboll' and method 'onViewClicked'");
    target.courseZhiboll = Utils.castView(view, R.id.course_zhiboll, "field 'courseZhiboll'", LinearLayout.class);
    courseZhibollView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.courseDianbotv = Utils.findRequiredViewAsType(source, R.id.course_dianbotv, "field 'courseDianbotv'", TextView.class);
    target.courseDianboline = Utils.findRequiredView(source, R.id.course_dianboline, "field 'courseDianboline'");
    view = Utils.findRequiredView(source, R.id.course_dianboll, "field 'courseDianboll' and method 'onViewClicked'");
    target.courseDianboll = Utils.castView(view, R.id.course_dianboll, "field 'courseDianboll'", LinearLayout.class);
    courseDianbollView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.courseIslogin = Utils.findRequiredViewAsType(source, R.id.course_islogin, "field 'courseIslogin'", LinearLayout.class);
    target.courseWeek = Utils.findRequiredViewAsType(source, R.id.course_week, "field 'courseWeek'", TextView.class);
    target.courseAll = Utils.findRequiredViewAsType(source, R.id.course_all, "field 'courseAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_download, "field 'ivDownload' and method 'onViewClicked'");
    target.ivDownload = Utils.castView(view, R.id.iv_download, "field 'ivDownload'", ImageView.class);
    ivDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The field name differs from the id, course_zhibo_title. Go by the id when matching a field
    // to the layout.
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.course_zhibo_title, "field 'llTitle'", LinearLayout.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    // tvAll, tvExchange and tvBm map to the ids course_zhibo_all, course_zhibo_exchange and
    // course_zhibo_baoming.
    view = Utils.findRequiredView(source, R.id.course_zhibo_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.course_zhibo_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_zhibo_exchange, "field 'tvExchange' and method 'onViewClicked'");
    target.tvExchange = Utils.castView(view, R.id.course_zhibo_exchange, "field 'tvExchange'", TextView.class);
    tvExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_zhibo_baoming, "field 'tvBm' and method 'onViewClicked'");
    target.tvBm = Utils.castView(view, R.id.course_zhibo_baoming, "field 'tvBm'", TextView.class);
    tvBmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_count, "field 'tvCount' and method 'onViewClicked'");
    target.tvCount = Utils.castView(view, R.id.tv_count, "field 'tvCount'", TextView.class);
    tvCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CourseFragment target = this.target;
    // A second call to unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the target == null check above stops any later
    // call.
    this.target = null;

    target.courseLogin = null;
    target.courseNotlogin = null;
    target.courseZhibotv = null;
    target.courseZhiboline = null;
    target.courseZhiboll = null;
    target.courseDianbotv = null;
    target.courseDianboline = null;
    target.courseDianboll = null;
    target.courseIslogin = null;
    target.courseWeek = null;
    target.courseAll = null;
    target.ivDownload = null;
    target.llTitle = null;
    target.img1 = null;
    target.pager = null;
    target.tvAll = null;
    target.tvExchange = null;
    target.tvBm = null;
    target.tvCount = null;

    // Each listener holds a reference to the target. Removing it keeps a view that outlives the
    // binding from still calling the fragment.
    courseLoginView.setOnClickListener(null);
    courseLoginView = null;
    courseZhibollView.setOnClickListener(null);
    courseZhibollView = null;
    courseDianbollView.setOnClickListener(null);
    courseDianbollView = null;
    ivDownloadView.setOnClickListener(null);
    ivDownloadView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvExchangeView.setOnClickListener(null);
    tvExchangeView = null;
    tvBmView.setOnClickListener(null);
    tvBmView = null;
    tvCountView.setOnClickListener(null);
    tvCountView = null;
  }
}
