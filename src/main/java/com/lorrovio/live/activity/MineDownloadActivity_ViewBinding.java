/*
 * Binds an activity's layout views to its fields and routes their clicks, in the pattern of the
 * Butterknife library it uses. The constructor looks up each view by resource id, casts it and
 * stores it on the activity. Five clickable views also get a debouncing listener that forwards to
 * the activity's one onClick method. unbind later clears every field and listener, and it can run
 * only once per binding.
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

public class MineDownloadActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null, and that null is the sign that bindings
   * were already cleared.
   */
  private MineDownloadActivity target;

  /**
   * Only views with click handlers are kept here, so unbind can detach their listeners. Views
   * bound only as fields are not stored.
   */
  private View titleBackView;

  private View titleRightView;

  private View downloadingView;

  private View selectAllView;

  private View deleteView;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole activity layout.
   * The content view must already be set, or the required lookups fail.
   */
  public MineDownloadActivity_ViewBinding(MineDownloadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineDownloadActivity_ViewBinding(final MineDownloadActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted text names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    // castView checks that the found view is an ImageView before it is assigned, so a layout type
    // mismatch fails here rather than at first use.
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    // All five listeners call the same target.onClick, so that method must tell the sources apart
    // by the view passed in. DebouncingOnClickListener drops repeat clicks that arrive before it
    // resets on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are found and cast in one call, and no reference is kept for
    // unbind.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onClick'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", TextView.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.downloadDownloadingImg = Utils.findRequiredViewAsType(source, R.id.download_downloading_img, "field 'downloadDownloadingImg'", ImageView.class);
    target.downloadDownloadingCount = Utils.findRequiredViewAsType(source, R.id.download_downloading_count, "field 'downloadDownloadingCount'", TextView.class);
    target.downloadDownloadingType = Utils.findRequiredViewAsType(source, R.id.download_downloading_type, "field 'downloadDownloadingType'", TextView.class);
    target.downloadDownloadingName = Utils.findRequiredViewAsType(source, R.id.download_downloading_name, "field 'downloadDownloadingName'", TextView.class);
    target.downloadDownloadingProgress = Utils.findRequiredViewAsType(source, R.id.download_downloading_progress, "field 'downloadDownloadingProgress'", ProgressBar.class);
    target.downloadDownloadingSpeed = Utils.findRequiredViewAsType(source, R.id.download_downloading_speed, "field 'downloadDownloadingSpeed'", TextView.class);
    // The whole downloading row is the click target, not its inner image, text or progress views
    // bound above.
    view = Utils.findRequiredView(source, R.id.download_downloading, "field 'downloadDownloading' and method 'onClick'");
    target.downloadDownloading = Utils.castView(view, R.id.download_downloading, "field 'downloadDownloading'", LinearLayout.class);
    downloadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.downloadRecycler = Utils.findRequiredViewAsType(source, R.id.download_recycler, "field 'downloadRecycler'", RecyclerView.class);
    target.mineDownloadNull = Utils.findRequiredViewAsType(source, R.id.mine_download_null, "field 'mineDownloadNull'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mine_download_selectAll, "field 'mineDownloadSelectAll' and method 'onClick'");
    target.mineDownloadSelectAll = Utils.castView(view, R.id.mine_download_selectAll, "field 'mineDownloadSelectAll'", TextView.class);
    selectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_download_delete, "field 'mineDownloadDelete' and method 'onClick'");
    target.mineDownloadDelete = Utils.castView(view, R.id.mine_download_delete, "field 'mineDownloadDelete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mineDownloadBottom = Utils.findRequiredViewAsType(source, R.id.mine_download_bottom, "field 'mineDownloadBottom'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tvDownload'", TextView.class);
    target.llTeacher = Utils.findRequiredViewAsType(source, R.id.ll_teacher, "field 'llTeacher'", LinearLayout.class);
    target.rvTeacher = Utils.findRequiredViewAsType(source, R.id.rv_teacher, "field 'rvTeacher'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The field is copied into a local first, so it can be nulled early while the remaining fields
    // of the same activity are still cleared.
    MineDownloadActivity target = this.target;
    // A second unbind call fails loudly instead of dereferencing the null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.tvTitle = null;
    target.tvNum = null;
    target.tvDownload = null;
    target.llTeacher = null;
    target.rvTeacher = null;

    // Each anonymous listener captures the final target parameter, so removing the listeners stops
    // these views from still reaching the activity after unbind.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    downloadingView.setOnClickListener(null);
    downloadingView = null;
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
