/*
 * Wires MyDownloadActivity to its layout: the constructor finds each view by id, checks its type
 * and stores it in the activity's field. Five views (back, edit, the downloading row, select-all
 * and delete) get debounced click listeners that all call the activity's onClick(View). unbind
 * clears those fields and listeners and can run only once.
 */
package com.lorrovio.live.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrovio.live.R;

/**
 * Holds the activity until unbind, which sets it to null to mark the bindings cleared.
 */
public class MyDownloadActivity_ViewBinding implements Unbinder {
  private MyDownloadActivity target;

  /**
   * The five click targets are kept so unbind can detach their listeners.
   */
  private View titleBackClickTarget;

  private View titleRightClickTarget;

  private View downloadDownloadingClickTarget;

  private View mineDownloadSelectAllClickTarget;

  private View mineDownloadDeleteClickTarget;

  /**
   * Uses the window's decor view as the root in which to look up the views.
   */
  public MyDownloadActivity_ViewBinding(MyDownloadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an error naming the field when the id is missing or its view has
   * another type.
   */
  public MyDownloadActivity_ViewBinding(final MyDownloadActivity target, View source) {
    this.target = target;

    View view;
    // The view is found first and cast separately because it is both stored in a field and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackClickTarget = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onClick'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", TextView.class);
    titleRightClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.downloadDownloadingImg = Utils.findRequiredViewAsType(source, R.id.download_downloading_img, "field 'downloadDownloadingImg'", ImageView.class);
    target.downloadDownloadingCount = Utils.findRequiredViewAsType(source, R.id.download_downloading_count, "field 'downloadDownloadingCount'", TextView.class);
    target.downloadDownloadingType = Utils.findRequiredViewAsType(source, R.id.download_downloading_type, "field 'downloadDownloadingType'", TextView.class);
    target.downloadDownloadingName = Utils.findRequiredViewAsType(source, R.id.download_downloading_name, "field 'downloadDownloadingName'", TextView.class);
    target.downloadDownloadingProgress = Utils.findRequiredViewAsType(source, R.id.download_downloading_progress, "field 'downloadDownloadingProgress'", ProgressBar.class);
    target.downloadDownloadingSpeed = Utils.findRequiredViewAsType(source, R.id.download_downloading_speed, "field 'downloadDownloadingSpeed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.download_downloading, "field 'downloadDownloading' and method 'onClick'");
    target.downloadDownloading = Utils.castView(view, R.id.download_downloading, "field 'downloadDownloading'", LinearLayout.class);
    downloadDownloadingClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.downloadRecycler = Utils.findRequiredViewAsType(source, R.id.download_recycler, "field 'downloadRecycler'", RecyclerView.class);
    target.mineDownloadNull = Utils.findRequiredViewAsType(source, R.id.mine_download_null, "field 'mineDownloadNull'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mine_download_selectAll, "field 'mineDownloadSelectAll' and method 'onClick'");
    target.mineDownloadSelectAll = Utils.castView(view, R.id.mine_download_selectAll, "field 'mineDownloadSelectAll'", TextView.class);
    mineDownloadSelectAllClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_download_delete, "field 'mineDownloadDelete' and method 'onClick'");
    target.mineDownloadDelete = Utils.castView(view, R.id.mine_download_delete, "field 'mineDownloadDelete'", TextView.class);
    mineDownloadDeleteClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mineDownloadBottom = Utils.findRequiredViewAsType(source, R.id.mine_download_bottom, "field 'mineDownloadBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyDownloadActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field references are nulled so the activity no longer holds its views.
    target.titleBack = null;
    target.titleName = null;
    target.titleRight = null;
    target.downloadDownloadingImg = null;
    target.downloadDownloadingCount = null;
    target.downloadDownloadingType = null;
    target.downloadDownloadingName = null;
    target.downloadDownloadingProgress = null;
    target.downloadDownloadingSpeed = null;
    target.downloadDownloading = null;
    target.downloadRecycler = null;
    target.mineDownloadNull = null;
    target.mineDownloadSelectAll = null;
    target.mineDownloadDelete = null;
    target.mineDownloadBottom = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    titleBackClickTarget.setOnClickListener(null);
    titleBackClickTarget = null;
    titleRightClickTarget.setOnClickListener(null);
    titleRightClickTarget = null;
    downloadDownloadingClickTarget.setOnClickListener(null);
    downloadDownloadingClickTarget = null;
    mineDownloadSelectAllClickTarget.setOnClickListener(null);
    mineDownloadSelectAllClickTarget = null;
    mineDownloadDeleteClickTarget.setOnClickListener(null);
    mineDownloadDeleteClickTarget = null;
  }
}
