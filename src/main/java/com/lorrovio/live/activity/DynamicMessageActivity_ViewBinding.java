/*
 * Binds DynamicMessageActivity's views. The constructor finds each required view by id and assigns
 * it to the activity's field, giving the back and right title views a DebouncingOnClickListener
 * that forwards to the activity's onClick. The refresh layout, header, footer, empty view and
 * recycler are bound without click handling. unbind clears every field and both listeners, and
 * throws IllegalStateException if called again.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class DynamicMessageActivity_ViewBinding implements Unbinder {
  private DynamicMessageActivity target;

  private View titleBackView;

  private View titleRightView;

  /**
   * Looks views up under the window's decor view, so the activity's layout must already be set.
   */
  public DynamicMessageActivity_ViewBinding(DynamicMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DynamicMessageActivity_ViewBinding(final DynamicMessageActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, and the string names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onClick'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", TextView.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are found and cast in one call each, without listeners.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ClassicsHeader.class);
    target.messageNull = Utils.findRequiredViewAsType(source, R.id.message_null, "field 'messageNull'", LinearLayout.class);
    target.classmessagerecycler = Utils.findRequiredViewAsType(source, R.id.classmessagerecycler, "field 'classmessagerecycler'", RecyclerView.class);
    target.foot = Utils.findRequiredViewAsType(source, R.id.foot, "field 'foot'", ClassicsFooter.class);
    target.refreshLayoutHome = Utils.findRequiredViewAsType(source, R.id.refreshLayoutHome, "field 'refreshLayoutHome'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DynamicMessageActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleName = null;
    target.titleRight = null;
    target.head = null;
    target.messageNull = null;
    target.classmessagerecycler = null;
    target.foot = null;
    target.refreshLayoutHome = null;

    // Only the two clickable views hold listeners, so only they are reset here.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
  }
}
