/*
 * Connects an AllMessageActivity to its layout by finding each required view by id, casting it and
 * storing it in the matching activity field, and sends clicks on five of those views to the
 * activity's single onClick method. The one-argument constructor searches the activity's whole
 * window, while the two-argument one searches any given root view. unbind reverses both steps: it
 * clears the activity fields, then removes the click listeners through the views kept in this
 * object's private fields. After a successful unbind, a second call throws.
 */
package com.lorrovio.live.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrovio.live.R;

public class AllMessageActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null means the bindings are already cleared, which is
   * what the guard in unbind checks.
   */
  private AllMessageActivity target;

  /**
   * Kept so unbind can still reach the clickable views and remove their listeners after the
   * matching activity fields have been set to null.
   */
  private View titleBackView;
  private View titleRightView;
  private View xitongRlView;
  private View kechengRlView;
  private View hudongRlView;

  public AllMessageActivity_ViewBinding(AllMessageActivity target) {
    // The decor view is the root of the whole window, so any view the activity has set as its
    // content can be found; if the layout is not yet set, the required-view lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public AllMessageActivity_ViewBinding(final AllMessageActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is missing or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been let
    // through, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method, so onClick has to tell the views apart, for
        // example by the id of p0.
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one call, and no reference is kept in this
    // object.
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
    target.xitongImg = Utils.findRequiredViewAsType(source, R.id.xitong_img, "field 'xitongImg'", ImageView.class);
    target.xitongTitle = Utils.findRequiredViewAsType(source, R.id.xitong_title, "field 'xitongTitle'", TextView.class);
    target.xitongCotent = Utils.findRequiredViewAsType(source, R.id.xitong_cotent, "field 'xitongCotent'", TextView.class);
    target.xitongTime = Utils.findRequiredViewAsType(source, R.id.xitong_time, "field 'xitongTime'", TextView.class);
    target.xitongCount = Utils.findRequiredViewAsType(source, R.id.xitong_count, "field 'xitongCount'", TextView.class);
    // The whole row container, not its image or text, is the view that receives clicks.
    view = Utils.findRequiredView(source, R.id.xitong_rl, "field 'xitongRl' and method 'onClick'");
    target.xitongRl = Utils.castView(view, R.id.xitong_rl, "field 'xitongRl'", RelativeLayout.class);
    xitongRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.kechengImg = Utils.findRequiredViewAsType(source, R.id.kecheng_img, "field 'kechengImg'", ImageView.class);
    target.kechengTitle = Utils.findRequiredViewAsType(source, R.id.kecheng_title, "field 'kechengTitle'", TextView.class);
    target.kechengCotent = Utils.findRequiredViewAsType(source, R.id.kecheng_cotent, "field 'kechengCotent'", TextView.class);
    target.kechengTime = Utils.findRequiredViewAsType(source, R.id.kecheng_time, "field 'kechengTime'", TextView.class);
    target.kechengCount = Utils.findRequiredViewAsType(source, R.id.kecheng_count, "field 'kechengCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.kecheng_rl, "field 'kechengRl' and method 'onClick'");
    target.kechengRl = Utils.castView(view, R.id.kecheng_rl, "field 'kechengRl'", RelativeLayout.class);
    kechengRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.hudongImg = Utils.findRequiredViewAsType(source, R.id.hudong_img, "field 'hudongImg'", ImageView.class);
    target.hudongTitle = Utils.findRequiredViewAsType(source, R.id.hudong_title, "field 'hudongTitle'", TextView.class);
    target.hudongCotent = Utils.findRequiredViewAsType(source, R.id.hudong_cotent, "field 'hudongCotent'", TextView.class);
    target.hudongTime = Utils.findRequiredViewAsType(source, R.id.hudong_time, "field 'hudongTime'", TextView.class);
    target.hudongCount = Utils.findRequiredViewAsType(source, R.id.hudong_count, "field 'hudongCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hudong_rl, "field 'hudongRl' and method 'onClick'");
    target.hudongRl = Utils.castView(view, R.id.hudong_rl, "field 'hudongRl'", RelativeLayout.class);
    hudongRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AllMessageActivity target = this.target;
    // Stops a second unbind, which would otherwise try to call setOnClickListener on the private
    // view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views whose layout has been torn down.
    target.titleBack = null;
    target.titleName = null;
    target.titleRight = null;
    target.xitongImg = null;
    target.xitongTitle = null;
    target.xitongCotent = null;
    target.xitongTime = null;
    target.xitongCount = null;
    target.xitongRl = null;
    target.kechengImg = null;
    target.kechengTitle = null;
    target.kechengCotent = null;
    target.kechengTime = null;
    target.kechengCount = null;
    target.kechengRl = null;
    target.hudongImg = null;
    target.hudongTitle = null;
    target.hudongCotent = null;
    target.hudongTime = null;
    target.hudongCount = null;
    target.hudongRl = null;

    // Each listener captures target, so removing it breaks the link from the view back to the
    // activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    xitongRlView.setOnClickListener(null);
    xitongRlView = null;
    kechengRlView.setOnClickListener(null);
    kechengRlView = null;
    hudongRlView.setOnClickListener(null);
    hudongRlView = null;
  }
}
