/*
 * Connects ClassMessageActivity's fields to the views in its layout and sends clicks on the back
 * arrow and the right title to its onClick. The constructor finds each view by id, casts it to the
 * field's type, and attaches debounced click listeners to the two clickable views. It keeps those
 * two views so that unbind can detach their listeners. unbind clears every field and listener and
 * may run only once.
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

public class ClassMessageActivity_ViewBinding implements Unbinder {
  private ClassMessageActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on this view.
   */
  private View view7f090435;

  private View view7f090438;

  public ClassMessageActivity_ViewBinding(ClassMessageActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ClassMessageActivity_ViewBinding(final ClassMessageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout. The description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    view7f090435 = view;
    // The debouncing listener drops repeated clicks that arrive together, so one tap cannot
    // trigger onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onClick'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", TextView.class);
    view7f090438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.messageNull = Utils.findRequiredViewAsType(source, R.id.message_null, "field 'messageNull'", LinearLayout.class);
    target.classmessagerecycler = Utils.findRequiredViewAsType(source, R.id.classmessagerecycler, "field 'classmessagerecycler'", RecyclerView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ClassicsHeader.class);
    target.foot = Utils.findRequiredViewAsType(source, R.id.foot, "field 'foot'", ClassicsFooter.class);
    target.refreshLayoutHome = Utils.findRequiredViewAsType(source, R.id.refreshLayoutHome, "field 'refreshLayoutHome'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ClassMessageActivity target = this.target;
    // Nulling target below makes a second unbind throw here instead of clearing the bindings
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleName = null;
    target.titleRight = null;
    target.messageNull = null;
    target.classmessagerecycler = null;
    target.head = null;
    target.foot = null;
    target.refreshLayoutHome = null;

    // Listeners are detached so the views no longer call into the released activity.
    view7f090435.setOnClickListener(null);
    view7f090435 = null;
    view7f090438.setOnClickListener(null);
    view7f090438 = null;
  }
}
