/*
 * Binds SignDialogActivity's five views from a root view and routes clicks on the close icon to
 * onViewClicked. Every lookup is required and throws if its id is missing. unbind nulls those
 * fields, removes the listener, and throws if called twice.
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

public class SignDialogActivity_ViewBinding implements Unbinder {
  private SignDialogActivity target;

  /**
   * Kept only so unbind can remove the close icon's click listener.
   */
  private View view2131296571;

  public SignDialogActivity_ViewBinding(SignDialogActivity target) {
    // Searches the window's decor view, so the views are found once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public SignDialogActivity_ViewBinding(final SignDialogActivity target, View source) {
    this.target = target;

    View view;
    target.integralDay = Utils.findRequiredViewAsType(source, R.id.integral_day, "field 'integralDay'", TextView.class);
    target.integralDayll = Utils.findRequiredViewAsType(source, R.id.integral_dayll, "field 'integralDayll'", LinearLayout.class);
    target.mineRecycler = Utils.findRequiredViewAsType(source, R.id.mine_recycler, "field 'mineRecycler'", RecyclerView.class);
    target.mineCycle = Utils.findRequiredViewAsType(source, R.id.mine_cycle, "field 'mineCycle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_finish, "field 'dialogFinish' and method 'onViewClicked'");
    target.dialogFinish = Utils.castView(view, R.id.dialog_finish, "field 'dialogFinish'", ImageView.class);
    view2131296571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's onViewClicked takes no argument, so the clicked view is dropped here.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SignDialogActivity target = this.target;
    // target is set to null by the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.integralDay = null;
    target.integralDayll = null;
    target.mineRecycler = null;
    target.mineCycle = null;
    target.dialogFinish = null;

    view2131296571.setOnClickListener(null);
    view2131296571 = null;
  }
}
