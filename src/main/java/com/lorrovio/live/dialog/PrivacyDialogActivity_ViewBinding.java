/*
 * Wires PrivacyDialogActivity's views. It looks up six required views under the source root and
 * attaches a debouncing click listener to four of them that forwards to onViewClicked. It keeps
 * those four in fields so unbind can remove the listeners. The one-argument constructor searches
 * the activity window's decor view, so setContentView must already have run, and unbind works only
 * once.
 */
package com.lorrovio.live.dialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrovio.live.R;

public class PrivacyDialogActivity_ViewBinding implements Unbinder {
  private PrivacyDialogActivity target;

  private View view7f0904e9;

  private View view7f090319;

  private View view7f090318;

  private View view7f0904d8;

  public PrivacyDialogActivity_ViewBinding(PrivacyDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrivacyDialogActivity_ViewBinding(final PrivacyDialogActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. castView then checks that the
    // view is a TextView, and the message string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.zhengce, "field 'zhengce' and method 'onViewClicked'");
    target.zhengce = Utils.castView(view, R.id.zhengce, "field 'zhengce'", TextView.class);
    view7f0904e9 = view;
    // DebouncingOnClickListener ignores further clicks, on any view bound this way, until a posted
    // re-enable runs on the main thread. This keeps a quick double tap from running onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_yes, "field 'privacyYes' and method 'onViewClicked'");
    target.privacyYes = Utils.castView(view, R.id.privacy_yes, "field 'privacyYes'", TextView.class);
    view7f090319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_no, "field 'privacyNo' and method 'onViewClicked'");
    target.privacyNo = Utils.castView(view, R.id.privacy_no, "field 'privacyNo'", TextView.class);
    view7f090318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.xieyi, "field 'xieyi' and method 'onViewClicked'");
    target.xieyi = Utils.castView(view, R.id.xieyi, "field 'xieyi'", TextView.class);
    view7f0904d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The webview and text fields have no click handler, so they are not kept for unbind.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    PrivacyDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zhengce = null;
    target.privacyYes = null;
    target.privacyNo = null;
    target.xieyi = null;
    target.webview = null;
    target.text = null;

    // Detaching each listener stops the view from holding an anonymous listener that references
    // target.
    view7f0904e9.setOnClickListener(null);
    view7f0904e9 = null;
    view7f090319.setOnClickListener(null);
    view7f090319 = null;
    view7f090318.setOnClickListener(null);
    view7f090318 = null;
    view7f0904d8.setOnClickListener(null);
    view7f0904d8 = null;
  }
}
