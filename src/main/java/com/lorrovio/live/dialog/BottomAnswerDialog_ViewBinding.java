/*
 * Wires a BottomAnswerDialog to its layout. Each of the four action TextViews is found, cast,
 * stored in the dialog and given a click listener that passes the view to the dialog's onClick.
 * The two row layouts are bound as fields only, with no listener. Each clickable view is also kept
 * in a private field, so unbind can detach its listener after the dialog's fields are cleared.
 */
package com.lorrovio.live.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrovio.live.R;

public class BottomAnswerDialog_ViewBinding implements Unbinder {
  private BottomAnswerDialog target;

  private View replyClickView;
  private View copyClickView;
  private View deleteClickView;
  private View cancleClickView;

  /**
   * Uses the dialog window's decor view as the search root, so the dialog's content must be set
   * before this runs.
   */
  public BottomAnswerDialog_ViewBinding(BottomAnswerDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public BottomAnswerDialog_ViewBinding(final BottomAnswerDialog target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredView throws when the id is missing from source, and the
    // description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.bottomanswer_reply, "field 'bottomanswerReply' and method 'onClick'");
    target.bottomanswerReply = Utils.castView(view, R.id.bottomanswer_reply, "field 'bottomanswerReply'", TextView.class);
    replyClickView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs on the
    // main thread. It then calls doClick, which forwards the clicked view so onClick can switch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottomanswer_copy, "field 'bottomanswerCopy' and method 'onClick'");
    target.bottomanswerCopy = Utils.castView(view, R.id.bottomanswer_copy, "field 'bottomanswerCopy'", TextView.class);
    copyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottomanswer_delete, "field 'bottomanswerDelete' and method 'onClick'");
    target.bottomanswerDelete = Utils.castView(view, R.id.bottomanswer_delete, "field 'bottomanswerDelete'", TextView.class);
    deleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottomanswerDeletell = Utils.findRequiredViewAsType(source, R.id.bottomanswer_deletell, "field 'bottomanswerDeletell'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bottomanswer_cancle, "field 'bottomanswerCancle' and method 'onClick'");
    target.bottomanswerCancle = Utils.castView(view, R.id.bottomanswer_cancle, "field 'bottomanswerCancle'", TextView.class);
    cancleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottomanswerReplyll = Utils.findRequiredViewAsType(source, R.id.bottomanswer_replyll, "field 'bottomanswerReplyll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BottomAnswerDialog target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomanswerReply = null;
    target.bottomanswerCopy = null;
    target.bottomanswerDelete = null;
    target.bottomanswerDeletell = null;
    target.bottomanswerCancle = null;
    target.bottomanswerReplyll = null;

    // Listeners are removed so the views no longer call into the dialog after unbind.
    replyClickView.setOnClickListener(null);
    replyClickView = null;
    copyClickView.setOnClickListener(null);
    copyClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
    cancleClickView.setOnClickListener(null);
    cancleClickView = null;
  }
}
