/*
 * Looks up the login screen's views under a given root view, stores them in the LoginActivity's
 * fields and sends clicks on four of them to its onViewClicked. The constructor does every lookup
 * at once. unbind then clears the same fields and removes the listeners, and it may run only once
 * per binding.
 */
package com.lorrovio.live.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrovio.live.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private LoginActivity target;

  /**
   * Each of the four view fields keeps a clickable view so that unbind can remove its listener.
   * Views that get no listener are not kept.
   */
  private View view7f090282;

  private View view7f090280;

  private View view7f090285;

  private View view7f090283;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so every id looked up below must exist in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws and puts the description string in the error when the id is missing.
    // A layout without this view fails here instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.login_close, "field 'loginClose' and method 'onViewClicked'");
    target.loginClose = Utils.castView(view, R.id.login_close, "field 'loginClose'", ImageView.class);
    view7f090282 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Gets no click listener, so no view field is kept for it.
    target.loginTelet = Utils.findRequiredViewAsType(source, R.id.login_telet, "field 'loginTelet'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_agreement, "field 'loginAgreement' and method 'onViewClicked'");
    target.loginAgreement = Utils.castView(view, R.id.login_agreement, "field 'loginAgreement'", TextView.class);
    view7f090280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_policy, "field 'loginPolicy' and method 'onViewClicked'");
    target.loginPolicy = Utils.castView(view, R.id.login_policy, "field 'loginPolicy'", TextView.class);
    view7f090285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_getcode, "field 'loginGetcode' and method 'onViewClicked'");
    target.loginGetcode = Utils.castView(view, R.id.login_getcode, "field 'loginGetcode'", ImageView.class);
    view7f090283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginCheck = Utils.findRequiredViewAsType(source, R.id.login_check, "field 'loginCheck'", CheckBox.class);
    target.welcomeback = Utils.findRequiredViewAsType(source, R.id.welcomeback, "field 'welcomeback'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind would otherwise work on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginClose = null;
    target.loginTelet = null;
    target.loginAgreement = null;
    target.loginPolicy = null;
    target.loginGetcode = null;
    target.loginCheck = null;
    target.welcomeback = null;

    // The removed listeners capture the activity, so after this the views no longer hold a
    // reference to it.
    view7f090282.setOnClickListener(null);
    view7f090282 = null;
    view7f090280.setOnClickListener(null);
    view7f090280 = null;
    view7f090285.setOnClickListener(null);
    view7f090285 = null;
    view7f090283.setOnClickListener(null);
    view7f090283 = null;
  }
}
