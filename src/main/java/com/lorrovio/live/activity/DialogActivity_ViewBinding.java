/*
 * Connects DialogActivity's recycler and close-button fields to views found in a layout tree,
 * sends debounced close-button clicks to onViewClicked, and undoes both links in unbind.
 */
package com.lorrovio.live.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrovio.live.R;

public class DialogActivity_ViewBinding implements Unbinder {
  private DialogActivity target;

  private View dialogFinishClickView;

  public DialogActivity_ViewBinding(DialogActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DialogActivity_ViewBinding(final DialogActivity target, View source) {
    this.target = target;

    View view;
    target.gradeRecycler = Utils.findRequiredViewAsType(source, R.id.grade_recycler, "field 'gradeRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dialog_finish, "field 'dialogFinish' and method 'onViewClicked'");
    target.dialogFinish = Utils.castView(view, R.id.dialog_finish, "field 'dialogFinish'", ImageView.class);
    dialogFinishClickView = view;
    // The debouncing listener ignores a second click arriving right after the first, so a double
    // tap does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DialogActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gradeRecycler = null;
    target.dialogFinish = null;

    // Removing the listener drops the activity reference that the anonymous listener captured.
    dialogFinishClickView.setOnClickListener(null);
    dialogFinishClickView = null;
  }
}
