/*
 * Binds MainActivity's pager and three tab groups to the activity's fields, and sends clicks on
 * the three tab layouts to onViewClicked. Each group is an image, a label and a clickable layout.
 * The constructor resolves every view by id under the given root and keeps the three layouts so
 * unbind can remove their listeners. Unbind clears all fields and is allowed once.
 */
package com.lorrovio.live.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrovio.live.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View homellView;

  private View coursellView;

  private View minellView;

  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the lookup root, so setContentView must have run first; any missing id
    // makes the constructor throw with the field name in the message.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.homeimg = Utils.findRequiredViewAsType(source, R.id.homeimg, "field 'homeimg'", ImageView.class);
    target.hometext = Utils.findRequiredViewAsType(source, R.id.hometext, "field 'hometext'", TextView.class);
    // The view is kept uncast so one object can be both assigned to homell and given a listener. A
    // view that is not a LinearLayout fails in castView with an error naming the field.
    view = Utils.findRequiredView(source, R.id.homell, "field 'homell' and method 'onViewClicked'");
    target.homell = Utils.castView(view, R.id.homell, "field 'homell'", LinearLayout.class);
    homellView = view;
    // All three layouts call the same onViewClicked, so the handler must branch on the view id.
    // Taps that come again before the last one is handled are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.courseimg = Utils.findRequiredViewAsType(source, R.id.courseimg, "field 'courseimg'", ImageView.class);
    target.coursetext = Utils.findRequiredViewAsType(source, R.id.coursetext, "field 'coursetext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.coursell, "field 'coursell' and method 'onViewClicked'");
    target.coursell = Utils.castView(view, R.id.coursell, "field 'coursell'", LinearLayout.class);
    coursellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mineimg = Utils.findRequiredViewAsType(source, R.id.mineimg, "field 'mineimg'", ImageView.class);
    target.minetext = Utils.findRequiredViewAsType(source, R.id.minetext, "field 'minetext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.minell, "field 'minell' and method 'onViewClicked'");
    target.minell = Utils.castView(view, R.id.minell, "field 'minell'", LinearLayout.class);
    minellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // The first unbind nulls target, so any later call throws here before touching the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.homeimg = null;
    target.hometext = null;
    target.homell = null;
    target.courseimg = null;
    target.coursetext = null;
    target.coursell = null;
    target.mineimg = null;
    target.minetext = null;
    target.minell = null;

    // Taking the listeners off releases their hold on the activity through the still-living views.
    homellView.setOnClickListener(null);
    homellView = null;
    coursellView.setOnClickListener(null);
    coursellView = null;
    minellView.setOnClickListener(null);
    minellView = null;
  }
}
