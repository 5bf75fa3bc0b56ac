/*
 * Binds DownloadingActivity's views and click handling to a view hierarchy. The constructor looks
 * up each required view by id and casts it into the activity's field. It gives the four clickable
 * views (back, right title, select-all and delete) a DebouncingOnClickListener that forwards to
 * the activity's onClick, which switches on the view id. unbind reverses this by clearing the
 * fields and listeners, and a second call throws IllegalStateException.
 */
package com.lorrovio.live.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrovio.live.R;

public class DownloadingActivity_ViewBinding implements Unbinder {
  private DownloadingActivity target;

  private View titleBackView;

  private View titleRightView;

  private View selectAllView;

  private View deleteView;

  /**
   * Uses the window's decor view as the root for the lookups, so it must run after setContentView
   * has installed the layout.
   */
  public DownloadingActivity_ViewBinding(DownloadingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DownloadingActivity_ViewBinding(final DownloadingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    // The debouncing listener drops a click that arrives in quick succession after another, so the
    // activity's onClick runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one step.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onClick'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", TextView.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.downloadingRecycler = Utils.findRequiredViewAsType(source, R.id.downloading_recycler, "field 'downloadingRecycler'", RecyclerView.class);
    target.mineDownloadNull = Utils.findRequiredViewAsType(source, R.id.mine_download_null, "field 'mineDownloadNull'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mine_download_selectAll, "field 'mineDownloadSelectAll' and method 'onClick'");
    target.mineDownloadSelectAll = Utils.castView(view, R.id.mine_download_selectAll, "field 'mineDownloadSelectAll'", TextView.class);
    selectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_download_delete, "field 'mineDownloadDelete' and method 'onClick'");
    target.mineDownloadDelete = Utils.castView(view, R.id.mine_download_delete, "field 'mineDownloadDelete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mineDownloadBottom = Utils.findRequiredViewAsType(source, R.id.mine_download_bottom, "field 'mineDownloadBottom'", LinearLayout.class);
  }

  /**
   * The target reference is cleared first, so a repeated unbind fails fast instead of nulling the
   * fields twice.
   */
  @Override
  public void unbind() {
    DownloadingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleName = null;
    target.titleRight = null;
    target.downloadingRecycler = null;
    target.mineDownloadNull = null;
    target.mineDownloadSelectAll = null;
    target.mineDownloadDelete = null;
    target.mineDownloadBottom = null;

    // Removing the listeners drops the references to the activity that the anonymous listener
    // classes hold.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
