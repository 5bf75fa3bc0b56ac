/*
 * Looks up MainActivity2's input field, two buttons and eight text views by id under a root view
 * and stores them in its fields, and sends clicks on both buttons to its onViewClicked. The
 * constructor keeps the two clickable views so unbind can detach their listeners. Unbind nulls
 * every field and can run only once.
 */
package com.lorrovio.live.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrovio.live.R;

public class MainActivity2_ViewBinding implements Unbinder {
  private MainActivity2 target;

  private View updatebtnView;

  private View getbtnView;

  public MainActivity2_ViewBinding(MainActivity2 target) {
    // The window's decor view serves as the root, so the content view must already be set;
    // otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity2_ViewBinding(final MainActivity2 target, View source) {
    this.target = target;

    View view;
    target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
    // The view is fetched uncast and then cast separately, so the same object can be stored in the
    // field and also given the click listener.
    view = Utils.findRequiredView(source, R.id.updatebtn, "field 'updatebtn' and method 'onViewClicked'");
    target.updatebtn = Utils.castView(view, R.id.updatebtn, "field 'updatebtn'", Button.class);
    updatebtnView = view;
    // Both buttons share one handler, so onViewClicked must tell them apart by the clicked view's
    // id. A repeat click that comes before the first has been handled is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.updateDataBefore = Utils.findRequiredViewAsType(source, R.id.update_data_before, "field 'updateDataBefore'", TextView.class);
    target.updateKeyBefore = Utils.findRequiredViewAsType(source, R.id.update_key_before, "field 'updateKeyBefore'", TextView.class);
    target.updateKeyAfter = Utils.findRequiredViewAsType(source, R.id.update_key_after, "field 'updateKeyAfter'", TextView.class);
    target.updateDataAfter = Utils.findRequiredViewAsType(source, R.id.update_data_after, "field 'updateDataAfter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.getbtn, "field 'getbtn' and method 'onViewClicked'");
    target.getbtn = Utils.castView(view, R.id.getbtn, "field 'getbtn'", Button.class);
    getbtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.getDataBefore = Utils.findRequiredViewAsType(source, R.id.get_data_before, "field 'getDataBefore'", TextView.class);
    target.getKeyBefore = Utils.findRequiredViewAsType(source, R.id.get_key_before, "field 'getKeyBefore'", TextView.class);
    target.getKeyAfter = Utils.findRequiredViewAsType(source, R.id.get_key_after, "field 'getKeyAfter'", TextView.class);
    target.getDataAfter = Utils.findRequiredViewAsType(source, R.id.get_data_after, "field 'getDataAfter'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity2 target = this.target;
    // Target is cleared on the first call, so a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.input = null;
    target.updatebtn = null;
    target.updateDataBefore = null;
    target.updateKeyBefore = null;
    target.updateKeyAfter = null;
    target.updateDataAfter = null;
    target.getbtn = null;
    target.getDataBefore = null;
    target.getKeyBefore = null;
    target.getKeyAfter = null;
    target.getDataAfter = null;

    // The anonymous listener holds the activity, so removing it stops the view from keeping the
    // activity reachable.
    updatebtnView.setOnClickListener(null);
    updatebtnView = null;
    getbtnView.setOnClickListener(null);
    getbtnView = null;
  }
}
