/*
 * Connects ZhiboListActivity's annotated fields to views in its layout and sends taps on the back
 * arrow to onViewClicked. The one-argument constructor looks up views under the window's decor
 * view, so it needs setContentView to have run first. If a required id is missing, the lookup
 * throws. unbind clears every field and the stored click listener, and a second call throws
 * IllegalStateException.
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

public class ZhiboListActivity_ViewBinding implements Unbinder {
    private ZhiboListActivity target;

    /**
     * Keeps the title_back view so unbind can detach its click listener.
     */
    private View view7f090435;

    public ZhiboListActivity_ViewBinding(ZhiboListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ZhiboListActivity_ViewBinding(final ZhiboListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
        view7f090435 = view;
        // DebouncingOnClickListener ignores rapid repeat clicks. This is separate from the
        // activity's own timer for item taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ClassicsHeader.class);
        target.zhibolistactRecycler = Utils.findRequiredViewAsType(source, R.id.zhibolistact_recycler, "field 'zhibolistactRecycler'", RecyclerView.class);
        target.foot = Utils.findRequiredViewAsType(source, R.id.foot, "field 'foot'", ClassicsFooter.class);
        target.refreshLayoutHome = Utils.findRequiredViewAsType(source, R.id.refreshLayoutHome, "field 'refreshLayoutHome'", SmartRefreshLayout.class);
        target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
        target.listNull = Utils.findRequiredViewAsType(source, R.id.list_null, "field 'listNull'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ZhiboListActivity target = this.target;
        // target doubles as the bound flag, so calling unbind a second time fails here instead of
        // clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBack = null;
        target.titleName = null;
        target.head = null;
        target.zhibolistactRecycler = null;
        target.foot = null;
        target.refreshLayoutHome = null;
        target.titleRight = null;
        target.listNull = null;

        view7f090435.setOnClickListener(null);
        view7f090435 = null;
    }
}
