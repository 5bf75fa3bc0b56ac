/*
 * Connects a DownloadAdapter2.ViewHolder to the views of its row. The constructor looks up each
 * required child view by id, casts it to the type of the matching field and stores it on the
 * holder. It also puts a debounced click listener on the row container that calls the holder's
 * start(). unbind() undoes this exactly once: it clears every view field and the listener, so the
 * holder no longer points at the row.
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

public class DownloadAdapter2$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() sets it to null, and that is how a second
   * call is detected.
   */
  private DownloadAdapter2.ViewHolder target;

  /**
   * Kept apart from the holder's field so that unbind() can still detach the click listener after
   * target.itemDownloading has been nulled.
   */
  private View itemDownloadingClickView;

  public DownloadAdapter2$ViewHolder_ViewBinding(DownloadAdapter2.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.itemDownloadingCheckbox = Utils.findRequiredViewAsType(source, R.id.item_downloading_checkbox, "field 'itemDownloadingCheckbox'", CheckBox.class);
    target.itemDownloadingImg = Utils.findRequiredViewAsType(source, R.id.item_downloading_img, "field 'itemDownloadingImg'", ImageView.class);
    target.itemDownloadingContent = Utils.findRequiredViewAsType(source, R.id.item_downloading_content, "field 'itemDownloadingContent'", TextView.class);
    target.downloadDownloadingProgress = Utils.findRequiredViewAsType(source, R.id.download_downloading_progress, "field 'downloadDownloadingProgress'", ProgressBar.class);
    target.itemDownloadingSpeed = Utils.findRequiredViewAsType(source, R.id.item_downloading_speed, "field 'itemDownloadingSpeed'", TextView.class);
    target.itemDownloadingSize = Utils.findRequiredViewAsType(source, R.id.item_downloading_size, "field 'itemDownloadingSize'", TextView.class);
    // One lookup serves two roles: the same row view becomes the itemDownloading field and the
    // click target.
    view = Utils.findRequiredView(source, R.id.item_downloading, "field 'itemDownloading' and method 'start'");
    target.itemDownloading = Utils.castView(view, R.id.item_downloading, "field 'itemDownloading'", LinearLayout.class);
    itemDownloadingClickView = view;
    // Repeated taps in quick succession are collapsed here before start() runs, and start() makes
    // its own fast-double-click check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.start();
      }
    });
  }

  @Override
  public void unbind() {
    // The holder is held in a local so the binding can be marked cleared first and the fields
    // nulled afterwards.
    DownloadAdapter2.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemDownloadingCheckbox = null;
    target.itemDownloadingImg = null;
    target.itemDownloadingContent = null;
    target.downloadDownloadingProgress = null;
    target.itemDownloadingSpeed = null;
    target.itemDownloadingSize = null;
    target.itemDownloading = null;

    itemDownloadingClickView.setOnClickListener(null);
    itemDownloadingClickView = null;
  }
}
