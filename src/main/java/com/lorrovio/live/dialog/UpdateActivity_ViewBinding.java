/*
 * Connects the UpdateActivity fields to the views in its layout and sends clicks on the three
 * buttons to onViewClicked. The constructor looks up each view by ID in the given root and stores
 * the three clickable views, so unbind can later remove their listeners. unbind clears every field
 * it set and can run only once per binding.
 */
package com.lorrovio.live.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrovio.live.R;

public class UpdateActivity_ViewBinding implements Unbinder {
    private UpdateActivity target;

    private View upBtnView;
    private View upCancleView;
    private View upOkView;

    public UpdateActivity_ViewBinding(UpdateActivity target) {
        // Uses the window's decor view as the search root, so setContentView must already have
        // run, as it does in onCreate before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    public UpdateActivity_ViewBinding(final UpdateActivity target, View source) {
        this.target = target;

        // The description string names the field in the error thrown when the layout has no view
        // with this ID.
        target.upTitle = Utils.findRequiredViewAsType(source, R.id.up_title, "field 'upTitle'", TextView.class);
        target.upVersion = Utils.findRequiredViewAsType(source, R.id.up_version, "field 'upVersion'", TextView.class);
        target.upContent = Utils.findRequiredViewAsType(source, R.id.up_content, "field 'upContent'", TextView.class);
        View viewupBtnView = Utils.findRequiredView(source, R.id.up_btn, "field 'upBtn' and method 'onViewClicked'");
        target.upBtn = Utils.castView(viewupBtnView, R.id.up_btn, "field 'upBtn'", TextView.class);
        upBtnView = viewupBtnView;
        // DebouncingOnClickListener ignores further clicks until its reset runs on the main
        // thread, which adds to the double-click check in onViewClicked.
        viewupBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        View viewupCancleView = Utils.findRequiredView(source, R.id.up_cancle, "field 'upCancle' and method 'onViewClicked'");
        target.upCancle = Utils.castView(viewupCancleView, R.id.up_cancle, "field 'upCancle'", TextView.class);
        upCancleView = viewupCancleView;
        viewupCancleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        View viewupOkView = Utils.findRequiredView(source, R.id.up_ok, "field 'upOk' and method 'onViewClicked'");
        target.upOk = Utils.castView(viewupOkView, R.id.up_ok, "field 'upOk'", TextView.class);
        upOkView = viewupOkView;
        viewupOkView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.upBottom = Utils.findRequiredViewAsType(source, R.id.up_bottom, "field 'upBottom'", LinearLayout.class);
        target.upProgress = Utils.findRequiredViewAsType(source, R.id.up_progress, "field 'upProgress'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        UpdateActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.upTitle = null;
        target.upVersion = null;
        target.upContent = null;
        target.upBtn = null;
        target.upCancle = null;
        target.upOk = null;
        target.upBottom = null;
        target.upProgress = null;

        // Removing the listeners stops these views from keeping the activity reachable through the
        // click callbacks.
        upBtnView.setOnClickListener(null);
        upBtnView = null;
        upCancleView.setOnClickListener(null);
        upCancleView = null;
        upOkView.setOnClickListener(null);
        upOkView = null;
    }
}
