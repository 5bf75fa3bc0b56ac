/*
 * Binds GetcodeActivity's phone label, action button, back arrow and code input. Clicks on the
 * action button and the back arrow go to onViewClicked(View), which branches on the view id. Every
 * lookup is required, so the layout must be inflated before construction. unbind nulls the fields
 * and removes both listeners, and a second unbind throws.
 */
package com.lorrovio.live.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrovio.live.R;
import com.lorrovio.live.view.CodeInputView;

public class GetcodeActivity_ViewBinding implements Unbinder {
  private GetcodeActivity target;

  private View getcodeLoginbtView;

  private View backView;

  public GetcodeActivity_ViewBinding(GetcodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GetcodeActivity_ViewBinding(final GetcodeActivity target, View source) {
    this.target = target;

    View view;
    // Looked up without a listener because the phone label only displays text.
    target.getcodeTel = Utils.findRequiredViewAsType(source, R.id.getcode_tel, "field 'getcodeTel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.getcode_loginbt, "field 'getcodeLoginbt' and method 'onViewClicked'");
    target.getcodeLoginbt = Utils.castView(view, R.id.getcode_loginbt, "field 'getcodeLoginbt'", TextView.class);
    getcodeLoginbtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The code field must be a CodeInputView; a view of another class under this id fails the type
    // check here with an IllegalStateException.
    target.tvVerycode = Utils.findRequiredViewAsType(source, R.id.tv_verycode, "field 'tvVerycode'", CodeInputView.class);
  }

  @Override
  public void unbind() {
    GetcodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.getcodeTel = null;
    target.getcodeLoginbt = null;
    target.back = null;
    target.tvVerycode = null;

    // Listeners are removed through the stored views because the activity's fields were already
    // nulled above.
    getcodeLoginbtView.setOnClickListener(null);
    getcodeLoginbtView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
