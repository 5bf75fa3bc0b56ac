/*
 * Binds CodeDialog's close image and code input by id into its fields, and sends a close tap to
 * onViewClicked, which dismisses the dialog. unbind clears both fields and that listener, and
 * throws IllegalStateException if called again.
 */
package com.lorrovio.live.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrovio.live.R;
import com.lorrovio.live.view.CodeInputView;

public class CodeDialog_ViewBinding implements Unbinder {
  private CodeDialog target;

  private View codeCloseClickView;

  public CodeDialog_ViewBinding(CodeDialog target) {
    // Searching from the decor view finds the views only after the dialog's content has been set,
    // as CodeDialog does in onCreate before binding.
    this(target, target.getWindow().getDecorView());
  }

  public CodeDialog_ViewBinding(final CodeDialog target, View source) {
    this.target = target;

    View view;
    // A missing id throws here with the quoted text in the message.
    view = Utils.findRequiredView(source, R.id.code_close, "field 'codeClose' and method 'onViewClicked'");
    target.codeClose = Utils.castView(view, R.id.code_close, "field 'codeClose'", ImageView.class);
    codeCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.codeInput = Utils.findRequiredViewAsType(source, R.id.code_input, "field 'codeInput'", CodeInputView.class);
  }

  @Override
  public void unbind() {
    CodeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeClose = null;
    target.codeInput = null;

    codeCloseClickView.setOnClickListener(null);
    codeCloseClickView = null;
  }
}
