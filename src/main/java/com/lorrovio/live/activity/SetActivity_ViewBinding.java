/*
 * Looks up SetActivity's views in a root view, stores them in the activity's fields, and wires
 * five of them to onViewClicked. Every lookup is required, so the constructor must run after
 * setContentView or it throws on the first missing id. unbind undoes this work: it nulls the
 * activity's fields, detaches each click listener, and refuses a second call.
 */
package com.lorrovio.live.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrovio.live.R;

public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private SetActivity target;

  /**
   * Each clickable view gets its own field so unbind can later detach its listener; the next four
   * fields follow the same pattern.
   */
  private View view2131297333;

  private View view2131296501;

  private View view2131296688;

  private View view2131296277;

  private View view2131296684;

  public SetActivity_ViewBinding(SetActivity target) {
    // The one-argument form searches the window's decor view, so any view in the activity's layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is missing, and castView checks
    // that the view is an ImageView before the field is set.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    view2131297333 = view;
    // The debouncing listener drops rapid repeat taps and passes the clicked view on, so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and type-checked in one call.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clearcache, "field 'clearcache' and method 'onViewClicked'");
    target.clearcache = Utils.castView(view, R.id.clearcache, "field 'clearcache'", LinearLayout.class);
    view2131296501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback, "field 'feedback' and method 'onViewClicked'");
    target.feedback = Utils.castView(view, R.id.feedback, "field 'feedback'", LinearLayout.class);
    view2131296688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about, "field 'about' and method 'onViewClicked'");
    target.about = Utils.castView(view, R.id.about, "field 'about'", LinearLayout.class);
    view2131296277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit, "field 'exit' and method 'onViewClicked'");
    target.exit = Utils.castView(view, R.id.exit, "field 'exit'", TextView.class);
    view2131296684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.setCache = Utils.findRequiredViewAsType(source, R.id.set_cache, "field 'setCache'", TextView.class);
    target.setSwitch = Utils.findRequiredViewAsType(source, R.id.set_switch, "field 'setSwitch'", Switch.class);
  }

  @Override
  public void unbind() {
    SetActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleName = null;
    target.clearcache = null;
    target.feedback = null;
    target.about = null;
    target.exit = null;
    target.setCache = null;
    target.setSwitch = null;

    // The listeners are removed as well as the fields, so these views stop holding anonymous
    // listeners that reference the activity.
    view2131297333.setOnClickListener(null);
    view2131297333 = null;
    view2131296501.setOnClickListener(null);
    view2131296501 = null;
    view2131296688.setOnClickListener(null);
    view2131296688 = null;
    view2131296277.setOnClickListener(null);
    view2131296277 = null;
    view2131296684.setOnClickListener(null);
    view2131296684 = null;
  }
}
