/*
 * Looks up the eight share-dialog views in a given root view, stores them in the matching
 * ShareDialog fields, and clears them again on unbind. The constructor does every lookup at once,
 * and ButterKnife's findRequiredViewAsType throws an exception naming the field when an id is
 * missing or has another type. unbind can run only once: it drops the target first, so a second
 * call throws IllegalStateException.
 */
package com.lorrovio.live.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrovio.live.R;

/**
 * Provides unbinding capabilities for <code>ShareDialog</code>.
 *
 */
public class ShareDialog_ViewBinding implements Unbinder {
  /**
   * Held only until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private ShareDialog target;

  public ShareDialog_ViewBinding(ShareDialog target, View source) {
    this.target = target;

    target.shareTitle = Utils.findRequiredViewAsType(source, R.id.share_title, "field 'shareTitle'", TextView.class);
    target.shareWechat = Utils.findRequiredViewAsType(source, R.id.share_wechat, "field 'shareWechat'", LinearLayout.class);
    target.shareSina = Utils.findRequiredViewAsType(source, R.id.share_sina, "field 'shareSina'", LinearLayout.class);
    target.shareQq = Utils.findRequiredViewAsType(source, R.id.share_qq, "field 'shareQq'", LinearLayout.class);
    target.shareWechatcircle = Utils.findRequiredViewAsType(source, R.id.share_wechatcircle, "field 'shareWechatcircle'", LinearLayout.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.shareShare = Utils.findRequiredViewAsType(source, R.id.share_share, "field 'shareShare'", TextView.class);
    target.shareInvite = Utils.findRequiredViewAsType(source, R.id.share_invite, "field 'shareInvite'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareTitle = null;
    target.shareWechat = null;
    target.shareSina = null;
    target.shareQq = null;
    target.shareWechatcircle = null;
    target.tvNo = null;
    target.shareShare = null;
    target.shareInvite = null;
  }
}
