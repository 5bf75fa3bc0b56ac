/*
 * Connects IntegralActivity's view fields to views looked up by id under a root view, and sends
 * clicks on the back and right-hand title views to the activity's onViewClicked. unbind() undoes
 * this once, nulling the fields and detaching both listeners.
 */
package com.lorrovio.live.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrovio.live.R;

public class IntegralActivity_ViewBinding implements Unbinder {
  private IntegralActivity target;

  private View titleBackClickable;
  /**
   * Only the two title views get listeners, so only those two are kept here for unbind to detach.
   */
  private View titleRightClickable;

  public IntegralActivity_ViewBinding(IntegralActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntegralActivity_ViewBinding(final IntegralActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field if the id is missing, and
    // castView throws if the view has a different class.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", TextView.class);
    titleRightClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tongzhill = Utils.findRequiredViewAsType(source, R.id.tongzhill, "field 'tongzhill'", LinearLayout.class);
    target.integralCount = Utils.findRequiredViewAsType(source, R.id.integral_count, "field 'integralCount'", TextView.class);
    target.integralDay = Utils.findRequiredViewAsType(source, R.id.integral_day, "field 'integralDay'", TextView.class);
    target.inregralRecycler = Utils.findRequiredViewAsType(source, R.id.inregral_recycler, "field 'inregralRecycler'", RecyclerView.class);
    target.integralReward = Utils.findRequiredViewAsType(source, R.id.integral_reward, "field 'integralReward'", TextView.class);
    // This field is declared as a plain View, so it is bound without a type check and any view
    // class at that id is accepted.
    target.integralTaskzhanwei = Utils.findRequiredView(source, R.id.integral_taskzhanwei, "field 'integralTaskzhanwei'");
    target.integralExzhanwei = Utils.findRequiredViewAsType(source, R.id.integral_exzhanwei, "field 'integralExzhanwei'", LinearLayout.class);
    target.integralTaskrecycler = Utils.findRequiredViewAsType(source, R.id.integral_taskrecycler, "field 'integralTaskrecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IntegralActivity target = this.target;
    // A second unbind call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleName = null;
    target.titleRight = null;
    target.tongzhill = null;
    target.integralCount = null;
    target.integralDay = null;
    target.inregralRecycler = null;
    target.integralReward = null;
    target.integralTaskzhanwei = null;
    target.integralExzhanwei = null;
    target.integralTaskrecycler = null;

    // Listeners are removed through the kept views, since the activity's fields were nulled just
    // above.
    titleBackClickable.setOnClickListener(null);
    titleBackClickable = null;
    titleRightClickable.setOnClickListener(null);
    titleRightClickable = null;
  }
}
