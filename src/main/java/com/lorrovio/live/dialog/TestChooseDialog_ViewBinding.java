/*
 * Binds TestChooseDialog's annotated fields to their views by id and routes taps on the cancel
 * view to onViewClicked; unbind undoes both. The one-argument constructor searches the dialog
 * window's decor view. A view that is missing or has the wrong type makes binding throw, with a
 * message naming the field.
 */
package com.lorrovio.live.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrovio.live.R;

public class TestChooseDialog_ViewBinding implements Unbinder {
  private TestChooseDialog target;

  private View view7f0900d7;

  public TestChooseDialog_ViewBinding(TestChooseDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestChooseDialog_ViewBinding(final TestChooseDialog target, View source) {
    this.target = target;

    View view;
    target.chooseName = Utils.findRequiredViewAsType(source, R.id.choose_name, "field 'chooseName'", TextView.class);
    target.chooseNum = Utils.findRequiredViewAsType(source, R.id.choose_num, "field 'chooseNum'", TextView.class);
    target.chooseCount = Utils.findRequiredViewAsType(source, R.id.choose_count, "field 'chooseCount'", TextView.class);
    target.chooseRecycler = Utils.findRequiredViewAsType(source, R.id.choose_recycler, "field 'chooseRecycler'", RecyclerView.class);
    // The cancel view is kept in view7f0900d7 so that unbind can remove its listener later. The
    // debouncing listener ignores further clicks until it re-enables itself on the main thread.
    view = Utils.findRequiredView(source, R.id.choose_cancle, "field 'chooseCancle' and method 'onViewClicked'");
    target.chooseCancle = Utils.castView(view, R.id.choose_cancle, "field 'chooseCancle'", TextView.class);
    view7f0900d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.testchooseTitle = Utils.findRequiredViewAsType(source, R.id.testchoose_title, "field 'testchooseTitle'", TextView.class);
    target.relall = Utils.findRequiredViewAsType(source, R.id.relall, "field 'relall'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TestChooseDialog target = this.target;
    // target is cleared first, so a second unbind call throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chooseName = null;
    target.chooseNum = null;
    target.chooseCount = null;
    target.chooseRecycler = null;
    target.chooseCancle = null;
    target.testchooseTitle = null;
    target.relall = null;

    // Removing the listener stops the view from keeping a reference to the dialog after unbinding.
    view7f0900d7.setOnClickListener(null);
    view7f0900d7 = null;
  }
}
