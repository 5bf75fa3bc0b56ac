/*
 * Connects MyinviteActivity's annotated fields to views found by id under a root view, and routes
 * clicks on the back and invite views to onViewClicked. A required view that is missing or of the
 * wrong type throws with a message naming the field. unbind nulls every field and detaches both
 * click listeners, and it may run only once.
 */
package com.lorrovio.live.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrovio.live.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class MyinviteActivity_ViewBinding implements Unbinder {
  private MyinviteActivity target;

  /**
   * Kept so that unbind can remove the click listener from the back view.
   */
  private View view7f090435;

  private View view7f0902c1;

  @UiThread
  public MyinviteActivity_ViewBinding(MyinviteActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyinviteActivity_ViewBinding(final MyinviteActivity target, View source) {
    this.target = target;

    View view;
    // Throws if title_back is missing; the message names both the field and the click method that
    // depend on it.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    view7f090435 = view;
    // A debouncing listener drops a repeat click that arrives right after one it has already
    // handled, before onViewClicked runs again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.myinviteCount = Utils.findRequiredViewAsType(source, R.id.myinvite_count, "field 'myinviteCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myinvite_invite, "field 'myinviteInvite' and method 'onViewClicked'");
    target.myinviteInvite = Utils.castView(view, R.id.myinvite_invite, "field 'myinviteInvite'", TextView.class);
    view7f0902c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myinviteRecycler = Utils.findRequiredViewAsType(source, R.id.myinvite_recycler, "field 'myinviteRecycler'", RecyclerView.class);
    target.myinviteText1 = Utils.findRequiredViewAsType(source, R.id.myinvite_text1, "field 'myinviteText1'", TextView.class);
    target.myinviteText2 = Utils.findRequiredViewAsType(source, R.id.myinvite_text2, "field 'myinviteText2'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ClassicsHeader.class);
    target.foot = Utils.findRequiredViewAsType(source, R.id.foot, "field 'foot'", ClassicsFooter.class);
    target.refreshLayoutHome = Utils.findRequiredViewAsType(source, R.id.refreshLayoutHome, "field 'refreshLayoutHome'", SmartRefreshLayout.class);
    target.myinviteText3 = Utils.findRequiredViewAsType(source, R.id.myinvite_text3, "field 'myinviteText3'", TextView.class);
    target.myinviteText4 = Utils.findRequiredViewAsType(source, R.id.myinvite_text4, "field 'myinviteText4'", TextView.class);
    target.myinviteNull = Utils.findRequiredViewAsType(source, R.id.myinvite_null, "field 'myinviteNull'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyinviteActivity target = this.target;
    // A second call throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleName = null;
    target.myinviteCount = null;
    target.myinviteInvite = null;
    target.myinviteRecycler = null;
    target.myinviteText1 = null;
    target.myinviteText2 = null;
    target.head = null;
    target.foot = null;
    target.refreshLayoutHome = null;
    target.myinviteText3 = null;
    target.myinviteText4 = null;
    target.myinviteNull = null;

    // Removing the listeners stops clicks from reaching the activity after unbinding.
    view7f090435.setOnClickListener(null);
    view7f090435 = null;
    view7f0902c1.setOnClickListener(null);
    view7f0902c1 = null;
  }
}
