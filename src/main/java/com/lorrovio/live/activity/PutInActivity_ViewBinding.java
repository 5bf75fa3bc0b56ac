/*
 * Binds PutInActivity's annotated views. The constructor looks up each view by id in the source
 * view, the decor view by default, and stores it in the activity's field. The back, confirm and
 * clear views also get debounced click listeners that all call onViewClicked. unbind undoes this
 * and may run only once.
 */
package com.lorrovio.live.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrovio.live.R;

public class PutInActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity. It is null after unbind, which marks the bindings as cleared.
   */
  private PutInActivity target;

  /**
   * Clickable views are kept so unbind can remove their listeners.
   */
  private View view2131297333;

  private View view2131297336;

  private View view2131297089;

  public PutInActivity_ViewBinding(PutInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PutInActivity_ViewBinding(final PutInActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    view2131297333 = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap on confirm does
    // not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", TextView.class);
    view2131297336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.putinEt = Utils.findRequiredViewAsType(source, R.id.putin_et, "field 'putinEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.putin_clear, "field 'putinClear' and method 'onViewClicked'");
    target.putinClear = Utils.castView(view, R.id.putin_clear, "field 'putinClear'", ImageView.class);
    view2131297089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PutInActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleName = null;
    target.titleRight = null;
    target.putinEt = null;
    target.putinClear = null;

    // Removing the listeners drops the views' references to the activity.
    view2131297333.setOnClickListener(null);
    view2131297333 = null;
    view2131297336.setOnClickListener(null);
    view2131297336 = null;
    view2131297089.setOnClickListener(null);
    view2131297089 = null;
  }
}
