/*
 * Connects TestScoreActivity's annotated fields to views looked up by id under a source view,
 * which defaults to the window's decor view. Clicks on the back icon, the review row and the
 * retake button are routed to onViewClicked through debouncing listeners. Those three clickable
 * views are kept in fields so that unbind can detach their listeners. unbind also nulls every
 * bound field and can run only once per binding.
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

public class TestScoreActivity_ViewBinding implements Unbinder {
    private TestScoreActivity target;

    /**
     * These are held only so unbind can clear the click listeners; each is assigned in the
     * constructor.
     */
    private View view7f090435;
    private View view7f090249;
    private View view7f090420;

    public TestScoreActivity_ViewBinding(TestScoreActivity target) {
        // The decor view is the search root, so setContentView must already have run or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public TestScoreActivity_ViewBinding(final TestScoreActivity target, View source) {
        this.target = target;

        View view;
        // Clickable views are found untyped first so the same view can be cast into the field and
        // also given a listener; the description string appears in the error if the id is missing
        // or has the wrong type.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
        view7f090435 = view;
        // The debouncing listener ignores a click that comes right after one it has handled, so a
        // quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that need no listener are found and cast in a single call.
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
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
        TestScoreActivity target = this.target;
        // A second call throws, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity holds no references to the bound views.
        target.titleBack = null;
        target.titleName = null;
        target.testscoreScore = null;
        target.scoreLl = null;
        target.testscoreAddtime = null;
        target.timeLl = null;
        target.jiexiLl = null;
        target.testscoreScoredetail = null;
        target.testscoreAgain = null;
        target.testscoreNum = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the detached target.
        view7f090435.setOnClickListener(null);
        view7f090435 = null;
        view7f090249.setOnClickListener(null);
        view7f090249 = null;
        view7f090420.setOnClickListener(null);
        view7f090420 = null;
    }
}
