/*
 * Finds BannerUrlActivitiy's back button, title texts and WebView by id inside a root view and
 * assigns them to the activity's fields; a missing view or one of the wrong type raises an error
 * naming that field. The back button's clicks are forwarded to onViewClicked. unbind nulls the
 * fields and removes the listener, and it can run only once.
 */
package com.lorrovio.live.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrovio.live.R;

public class BannerUrlActivitiy_ViewBinding implements Unbinder {
  private BannerUrlActivitiy target;

  private View view2131297333;

  public BannerUrlActivitiy_ViewBinding(BannerUrlActivitiy target) {
    // The decor view as root means this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public BannerUrlActivitiy_ViewBinding(final BannerUrlActivitiy target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    view2131297333 = view;
    // Debounced, so repeated taps before the reset run finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.bannerurlWeb = Utils.findRequiredViewAsType(source, R.id.bannerurl_web, "field 'bannerurlWeb'", WebView.class);
  }

  @Override
  public void unbind() {
    BannerUrlActivitiy target = this.target;
    // Throws if unbind is called again after the fields were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleName = null;
    target.titleRight = null;
    target.bannerurlWeb = null;

    // Clearing the listener releases the back button's reference to the activity.
    view2131297333.setOnClickListener(null);
    view2131297333 = null;
  }
}
