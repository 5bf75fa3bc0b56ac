/*
 * Finds each view that AskDetailActivity binds by id inside a root view and assigns it to the
 * matching activity field; a missing view or one of the wrong type raises an error naming that
 * field. The back button, the post content and the bottom reply bar also get click listeners that
 * forward to the activity's onClick. unbind undoes this: it nulls every bound field and removes
 * the three listeners, and it can run only once.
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

public class AskDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the next unbind call detects this and throws.
   */
  private AskDetailActivity target;

  /**
   * The clickable views are kept here only so that unbind can remove their listeners.
   */
  private View view2131296405;

  private View view2131296401;

  private View view2131296400;

  public AskDetailActivity_ViewBinding(AskDetailActivity target) {
    // Uses the window's decor view as the search root, so it must run after setContentView has set
    // the layout.
    this(target, target.getWindow().getDecorView());
  }

  public AskDetailActivity_ViewBinding(final AskDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.askdetail_back, "field 'askdetailBack' and method 'onClick'");
    target.askdetailBack = Utils.castView(view, R.id.askdetail_back, "field 'askdetailBack'", ImageView.class);
    view2131296405 = view;
    // The debouncing listener drops repeat clicks until its posted reset runs, so a quick double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.askdetailAsk = Utils.findRequiredViewAsType(source, R.id.askdetail_ask, "field 'askdetailAsk'", TextView.class);
    target.askdetailAskimg = Utils.findRequiredViewAsType(source, R.id.askdetail_askimg, "field 'askdetailAskimg'", ImageView.class);
    target.askdetailAskname = Utils.findRequiredViewAsType(source, R.id.askdetail_askname, "field 'askdetailAskname'", TextView.class);
    target.askdetailAsktime = Utils.findRequiredViewAsType(source, R.id.askdetail_asktime, "field 'askdetailAsktime'", TextView.class);
    // The post content view is looked up the same way and gets a listener that forwards to the
    // same onClick.
    view = Utils.findRequiredView(source, R.id.askdetail_askcontent, "field 'askdetailAskcontent' and method 'onClick'");
    target.askdetailAskcontent = Utils.castView(view, R.id.askdetail_askcontent, "field 'askdetailAskcontent'", TextView.class);
    view2131296401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.askdetailAnswercount = Utils.findRequiredViewAsType(source, R.id.askdetail_answercount, "field 'askdetailAnswercount'", TextView.class);
    target.askdetailAnswerrecycler = Utils.findRequiredViewAsType(source, R.id.askdetail_answerrecycler, "field 'askdetailAnswerrecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.askdetail_askbottom, "field 'askdetailAskbottom' and method 'onClick'");
    target.askdetailAskbottom = Utils.castView(view, R.id.askdetail_askbottom, "field 'askdetailAskbottom'", TextView.class);
    view2131296400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.head2 = Utils.findRequiredViewAsType(source, R.id.head2, "field 'head2'", ClassicsHeader.class);
    target.foot2 = Utils.findRequiredViewAsType(source, R.id.foot2, "field 'foot2'", ClassicsFooter.class);
    target.refreshLayoutHome2 = Utils.findRequiredViewAsType(source, R.id.refreshLayoutHome2, "field 'refreshLayoutHome2'", SmartRefreshLayout.class);
    target.askdetailAnswernull = Utils.findRequiredViewAsType(source, R.id.askdetail_answernull, "field 'askdetailAnswernull'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AskDetailActivity target = this.target;
    // A second unbind fails fast instead of nulling fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.askdetailBack = null;
    target.askdetailAsk = null;
    target.askdetailAskimg = null;
    target.askdetailAskname = null;
    target.askdetailAsktime = null;
    target.askdetailAskcontent = null;
    target.askdetailAnswercount = null;
    target.askdetailAnswerrecycler = null;
    target.askdetailAskbottom = null;
    target.head2 = null;
    target.foot2 = null;
    target.refreshLayoutHome2 = null;
    target.askdetailAnswernull = null;

    // Removing the listeners stops the views from keeping a reference to the activity through
    // their click handlers.
    view2131296405.setOnClickListener(null);
    view2131296405 = null;
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
    view2131296400.setOnClickListener(null);
    view2131296400 = null;
  }
}
