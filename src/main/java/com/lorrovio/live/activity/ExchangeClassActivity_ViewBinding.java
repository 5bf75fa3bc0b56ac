/*
 * Binds the views of ExchangeClassActivity to its fields and routes clicks on the back arrow and
 * the commit button to the activity's onClick; unbind later clears those fields and listeners, and
 * may run only once.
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

public class ExchangeClassActivity_ViewBinding implements Unbinder {
  private ExchangeClassActivity target;

  private View titleBackView;

  private View exchangeclassCommitView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public ExchangeClassActivity_ViewBinding(ExchangeClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeClassActivity_ViewBinding(final ExchangeClassActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the quoted text only names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    // Kept so unbind can detach the listener again.
    titleBackView = view;
    // The debouncing listener ignores further clicks until a queued reset has run on the main
    // thread, so one rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.exchangeclassEt = Utils.findRequiredViewAsType(source, R.id.exchangeclass_et, "field 'exchangeclassEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.exchangeclass_commit, "field 'exchangeclassCommit' and method 'onClick'");
    target.exchangeclassCommit = Utils.castView(view, R.id.exchangeclass_commit, "field 'exchangeclassCommit'", TextView.class);
    exchangeclassCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ExchangeClassActivity target = this.target;
    // A second unbind fails fast instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleName = null;
    target.titleRight = null;
    target.exchangeclassEt = null;
    target.exchangeclassCommit = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    exchangeclassCommitView.setOnClickListener(null);
    exchangeclassCommitView = null;
  }
}
