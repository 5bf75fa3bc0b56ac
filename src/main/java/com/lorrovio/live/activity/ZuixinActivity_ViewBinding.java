/*
 * Connects ZuixinActivity's fields to layout views. Taps on both title_back and title_right go to
 * the single onViewClicked(View) method, which is passed the tapped view. The one-argument
 * constructor searches the window's decor view, so setContentView must already have run, and
 * missing required ids throw during lookup. unbind clears the fields, detaches both listeners and
 * throws IllegalStateException if called twice.
 */
package com.lorrovio.live.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrovio.live.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class ZuixinActivity_ViewBinding implements Unbinder {
    private ZuixinActivity target;

    /**
     * Keeps the title_back view so unbind can remove its listener.
     */
    private View view7f090435;
    /**
     * Keeps the title_right view for the same reason.
     */
    private View view7f090438;

    public ZuixinActivity_ViewBinding(ZuixinActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ZuixinActivity_ViewBinding(final ZuixinActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
        view7f090435 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view, and the activity reads its id to tell the back arrow
                // from the right button.
                target.onViewClicked(p0);
            }
        });
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        // Uses findRequiredView and castView because the untyped view is also needed to attach the
        // click listener.
        view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
        target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", TextView.class);
        view7f090438 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.zuixinRecycler = Utils.findRequiredViewAsType(source, R.id.zuixin_recycler, "field 'zuixinRecycler'", RecyclerView.class);
        target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ClassicsHeader.class);
        target.refreshLayoutHome = Utils.findRequiredViewAsType(source, R.id.refreshLayoutHome, "field 'refreshLayoutHome'", SmartRefreshLayout.class);
        target.zuixinCount = Utils.findRequiredViewAsType(source, R.id.zuixin_count, "field 'zuixinCount'", TextView.class);
    }

    @Override
    public void unbind() {
        ZuixinActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBack = null;
        target.titleName = null;
        target.titleRight = null;
        target.zuixinRecycler = null;
        target.head = null;
        target.refreshLayoutHome = null;
        target.zuixinCount = null;

        view7f090435.setOnClickListener(null);
        view7f090435 = null;
        // Both stored views drop their listeners, so neither still refers to the activity after
        // unbind.
        view7f090438.setOnClickListener(null);
        view7f090438 = null;
    }
}
