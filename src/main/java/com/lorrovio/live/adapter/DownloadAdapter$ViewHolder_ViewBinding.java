/*
 * Connects the fields of a download row holder to the views inside one inflated row, found by id.
 * Each lookup throws if its view is missing or has the wrong type. A click on the whole row goes
 * to the holder's start() through a debouncing listener. unbind() works only once and undoes both
 * the fields and the click wiring.
 */
package com.lorrovio.live.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrovio.live.R;

public class DownloadAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DownloadAdapter.ViewHolder target;

  /**
   * Kept so unbind() can remove the click listener after the holder's own field has been set to
   * null.
   */
  private View itemDownloadingView;

  public DownloadAdapter$ViewHolder_ViewBinding(final DownloadAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.itemDownloadingCheckbox = Utils.findRequiredViewAsType(source, R.id.item_downloading_checkbox, "field 'itemDownloadingCheckbox'", CheckBox.class);
    target.itemDownloadingImg = Utils.findRequiredViewAsType(source, R.id.item_downloading_img, "field 'itemDownloadingImg'", ImageView.class);
    target.itemDownloadingContent = Utils.findRequiredViewAsType(source, R.id.item_downloading_content, "field 'itemDownloadingContent'", TextView.class);
    target.downloadDownloadingProgress = Utils.findRequiredViewAsType(source, R.id.download_downloading_progress, "field 'downloadDownloadingProgress'", ProgressBar.class);
    target.itemDownloadingSpeed = Utils.findRequiredViewAsType(source, R.id.item_downloading_speed, "field 'itemDownloadingSpeed'", TextView.class);
    target.itemDownloadingSize = Utils.findRequiredViewAsType(source, R.id.item_downloading_size, "field 'itemDownloadingSize'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    // This view is looked up once and used both as the field and as the click source, so the field
    // and the listener always refer to the same view.
    view = Utils.findRequiredView(source, R.id.item_downloading, "field 'itemDownloading' and method 'start'");
    target.itemDownloading = Utils.castView(view, R.id.item_downloading, "field 'itemDownloading'", LinearLayout.class);
    itemDownloadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.start();
      }
    });
  }

  @Override
  public void unbind() {
    DownloadAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind() fail here rather than clear the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemDownloadingCheckbox = null;
    target.itemDownloadingImg = null;
    target.itemDownloadingContent = null;
    target.downloadDownloadingProgress = null;
    target.itemDownloadingSpeed = null;
    target.itemDownloadingSize = null;
    target.tvName = null;
    target.tvMinute = null;
    target.itemDownloading = null;

    itemDownloadingView.setOnClickListener(null);
    itemDownloadingView = null;
  }
}
