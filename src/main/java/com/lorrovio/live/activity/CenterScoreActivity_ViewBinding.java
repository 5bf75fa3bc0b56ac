/*
 * Wires CenterScoreActivity's view fields and click handling. The constructor finds each id under
 * the source view and casts it to its field's type. For the four clickable views it also installs
 * a debouncing listener that forwards the clicked view to onViewClicked. unbind reverses all of
 * this by nulling the activity's fields and detaching the listeners, and it may run only once.
 */
package com.lorrovio.live.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrovio.live.R;

public class CenterScoreActivity_ViewBinding implements Unbinder {
  /**
   * This is set in the constructor and cleared by unbind; a null value marks the bindings as
   * already released.
   */
  private CenterScoreActivity target;

  /**
   * These four fields keep the clickable views so that unbind can still detach their listeners
   * after the activity's own fields have been nulled.
   */
  private View view7f090435;

  private View view7f090249;

  private View view7f090424;

  private View view7f090420;

  public CenterScoreActivity_ViewBinding(CenterScoreActivity target) {
    // Using the window's decor view as the root lets the lookups search the whole content, so this
    // must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public CenterScoreActivity_ViewBinding(final CenterScoreActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and this text names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    view7f090435 = view;
    // The debouncing listener filters out rapid repeat clicks before forwarding to onViewClicked.
    // The activity then tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling only need findRequiredViewAsType, which does the lookup and the
    // cast in one call.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.testscoreScore = Utils.findRequiredViewAsType(source, R.id.testscore_score, "field 'testscoreScore'", TextView.class);
    target.scoreLl = Utils.findRequiredViewAsType(source, R.id.score_ll, "field 'scoreLl'", LinearLayout.class);
    target.testscoreAddtime = Utils.findRequiredViewAsType(source, R.id.testscore_addtime, "field 'testscoreAddtime'", TextView.class);
    target.timeLl = Utils.findRequiredViewAsType(source, R.id.time_ll, "field 'timeLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.jiexi_ll, "field 'jiexiLl' and method 'onViewClicked'");
    target.jiexiLl = Utils.castView(view, R.id.jiexi_ll, "field 'jiexiLl'", LinearLayout.class);
    view7f090249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.testscoreScoredetail = Utils.findRequiredViewAsType(source, R.id.testscore_scoredetail, "field 'testscoreScoredetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.testscore_testscore, "field 'testscoreTestscore' and method 'onViewClicked'");
    target.testscoreTestscore = Utils.castView(view, R.id.testscore_testscore, "field 'testscoreTestscore'", TextView.class);
    view7f090424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.testscore_again, "field 'testscoreAgain' and method 'onViewClicked'");
    target.testscoreAgain = Utils.castView(view, R.id.testscore_again, "field 'testscoreAgain'", TextView.class);
    view7f090420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.testscoreNum = Utils.findRequiredViewAsType(source, R.id.testscore_num, "field 'testscoreNum'", TextView.class);
  }

  @Override
  public void unbind() {
    CenterScoreActivity target = this.target;
    // A second call to unbind throws rather than failing later on the already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleName = null;
    target.titleRight = null;
    target.testscoreScore = null;
    target.scoreLl = null;
    target.testscoreAddtime = null;
    target.timeLl = null;
    target.jiexiLl = null;
    target.testscoreScoredetail = null;
    target.testscoreTestscore = null;
    target.testscoreAgain = null;
    target.testscoreNum = null;

    // Removing the listeners stops the views from holding a reference to the activity after
    // unbinding.
    view7f090435.setOnClickListener(null);
    view7f090435 = null;
    view7f090249.setOnClickListener(null);
    view7f090249 = null;
    view7f090424.setOnClickListener(null);
    view7f090424 = null;
    view7f090420.setOnClickListener(null);
    view7f090420 = null;
  }
}
