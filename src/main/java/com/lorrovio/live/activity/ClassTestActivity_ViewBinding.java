/*
 * Binds the views of the ClassTestActivity layout to the activity's fields by id. It also wires
 * two clickable views, the back icon and the go-test text, to the activity's onViewClicked,
 * passing along the clicked view so the activity can tell them apart. The constructor must run
 * once the layout is in place, because every lookup is required and fails if its id is absent.
 * unbind undoes this work exactly once: it clears every field and then detaches both click
 * listeners.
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

public class ClassTestActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind sets it to null, which is how a second unbind is detected.
   */
  private ClassTestActivity target;

  /**
   * Kept only so unbind can remove this view's click listener after the activity's own field has
   * been cleared.
   */
  private View titleBackView;

  private View classtestGotestView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  public ClassTestActivity_ViewBinding(ClassTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClassTestActivity_ViewBinding(final ClassTestActivity target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain view first, because the same view serves both the field and the click
    // handler.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    // ButterKnife's debouncing listener forwards the click to the activity; both clickable views
    // reach the same handler with the clicked view as argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.classtestYouxiaorecycler = Utils.findRequiredViewAsType(source, R.id.classtest_youxiaorecycler, "field 'classtestYouxiaorecycler'", RecyclerView.class);
    target.classtestYouxiao = Utils.findRequiredViewAsType(source, R.id.classtest_youxiao, "field 'classtestYouxiao'", LinearLayout.class);
    target.classtestWuxiaorecycler = Utils.findRequiredViewAsType(source, R.id.classtest_wuxiaorecycler, "field 'classtestWuxiaorecycler'", RecyclerView.class);
    target.classtestWuxiao = Utils.findRequiredViewAsType(source, R.id.classtest_wuxiao, "field 'classtestWuxiao'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.classtest_gotest, "field 'classtestGotest' and method 'onViewClicked'");
    target.classtestGotest = Utils.castView(view, R.id.classtest_gotest, "field 'classtestGotest'", TextView.class);
    classtestGotestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.classActivity = Utils.findRequiredViewAsType(source, R.id.class_activity, "field 'classActivity'", LinearLayout.class);
    target.classtestTotalscore = Utils.findRequiredViewAsType(source, R.id.classtest_totalscore, "field 'classtestTotalscore'", TextView.class);
    target.classtestTotaltext = Utils.findRequiredViewAsType(source, R.id.classtest_totaltext, "field 'classtestTotaltext'", TextView.class);
    target.classtestTotalnum = Utils.findRequiredViewAsType(source, R.id.classtest_totalnum, "field 'classtestTotalnum'", TextView.class);
    target.classtestTestnum = Utils.findRequiredViewAsType(source, R.id.classtest_testnum, "field 'classtestTestnum'", TextView.class);
    target.classtestTime = Utils.findRequiredViewAsType(source, R.id.classtest_time, "field 'classtestTime'", TextView.class);
  }

  /**
   * Any call after the first throws IllegalStateException.
   */
  @Override
  public void unbind() {
    ClassTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields are cleared, so a repeated call stops at the null
    // check above.
    this.target = null;

    target.titleBack = null;
    target.titleName = null;
    target.classtestYouxiaorecycler = null;
    target.classtestYouxiao = null;
    target.classtestWuxiaorecycler = null;
    target.classtestWuxiao = null;
    target.classtestGotest = null;
    target.classActivity = null;
    target.classtestTotalscore = null;
    target.classtestTotaltext = null;
    target.classtestTotalnum = null;
    target.classtestTestnum = null;
    target.classtestTime = null;

    // The anonymous listeners hold the activity, so removing them drops the views' references to
    // it.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    classtestGotestView.setOnClickListener(null);
    classtestGotestView = null;
  }
}
