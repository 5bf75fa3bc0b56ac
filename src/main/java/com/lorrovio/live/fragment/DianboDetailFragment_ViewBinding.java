/*
 * Assigns the fragment's RecyclerView from the source view by id and sets it to null on unbind.
 * The id must exist in the layout or construction fails, and unbind may run only once.
 */
package com.lorrovio.live.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrovio.live.R;

public class DianboDetailFragment_ViewBinding implements Unbinder {
  public DianboDetailFragment target;

  @UiThread
  public DianboDetailFragment_ViewBinding(DianboDetailFragment target, View source) {
    this.target = target;

    target.dianbodetailDetailrecycler = Utils.findRequiredViewAsType(source, R.id.dianbodetail_detailrecycler, "field 'dianbodetailDetailrecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DianboDetailFragment target = this.target;
    // Throws if unbind was already called, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dianbodetailDetailrecycler = null;
  }
}
