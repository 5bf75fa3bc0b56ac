/*
 * Connects CodeActivity to its layout by finding the close image and the code input by id and
 * storing them in the activity's fields. A close tap is routed to the no-argument onViewClicked,
 * which finishes the activity. unbind clears both fields and the listener and may run only once; a
 * second call throws IllegalStateException.
 */
package com.lorrovio.live.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrovio.live.R;
import com.lorrovio.live.view.CodeInputView;

public class CodeActivity_ViewBinding implements Unbinder {
  private CodeActivity target;

  private View codeCloseClickView;

  public CodeActivity_ViewBinding(CodeActivity target) {
    // Searches from the window's decor view, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  public CodeActivity_ViewBinding(final CodeActivity target, View source) {
    this.target = target;

    View view;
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
    CodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeClose = null;
    target.codeInput = null;

    codeCloseClickView.setOnClickListener(null);
    codeCloseClickView = null;
  }
}
