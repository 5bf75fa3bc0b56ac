/*
 * Connects BannerVideoActivity's annotated fields to views found under a source view, and routes
 * clicks on three of them to onViewClicked. The one-argument constructor uses the window's decor
 * view as the source. The two-argument constructor looks up each id through Utils, which fails if
 * a required view is absent, casts each view to its field type, and keeps the three clickable
 * views. unbind clears every bound field and detaches those listeners; it works once, and a second
 * call throws IllegalStateException.
 */
package com.lorrovio.live.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrovio.live.R;

public class BannerVideoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which treats null as "already cleared".
     */
    private BannerVideoActivity target;

    /**
     * These three fields hold the clickable views only so that unbind can remove their listeners.
     */
    private View view2131297040;
    private View view2131296424;
    private View view2131297333;

    public BannerVideoActivity_ViewBinding(BannerVideoActivity target) {
        // The decor view contains the whole window, so the lookup finds the ids only after the
        // content layout has been set, as onCreate does before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    public BannerVideoActivity_ViewBinding(final BannerVideoActivity target, View source) {
        this.target = target;

        View view;
        // The raw View is fetched first and then cast, because it is needed both for the field and
        // for storing the listener target. The string names the field and method in the error
        // message if the view is missing.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
        view2131297333 = view;
        // The debouncing listener drops clicks that arrive in quick succession before forwarding
        // them to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
        target.bannervideoTop = Utils.findRequiredViewAsType(source, R.id.bannervideo_top, "field 'bannervideoTop'", ImageView.class);
        target.bannervideoBottom = Utils.findRequiredViewAsType(source, R.id.bannervideo_bottom, "field 'bannervideoBottom'", ImageView.class);
        target.bannervideoScroll = Utils.findRequiredViewAsType(source, R.id.bannervideo_scroll, "field 'bannervideoScroll'", ScrollView.class);
        target.surface = Utils.findRequiredViewAsType(source, R.id.surface, "field 'surface'", SurfaceView.class);
        target.titleImg = Utils.findRequiredViewAsType(source, R.id.title_img, "field 'titleImg'", ImageView.class);
        // Bound as a plain View with no click handler.
        target.dianboClick = Utils.findRequiredView(source, R.id.dianbo_click, "field 'dianboClick'");
        view = Utils.findRequiredView(source, R.id.play, "field 'play' and method 'onViewClicked'");
        target.play = Utils.castView(view, R.id.play, "field 'play'", ImageView.class);
        view2131297040 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
        target.runningtime = Utils.findRequiredViewAsType(source, R.id.runningtime, "field 'runningtime'", TextView.class);
        target.alltime = Utils.findRequiredViewAsType(source, R.id.alltime, "field 'alltime'", TextView.class);
        target.dianboBottombtn = Utils.findRequiredViewAsType(source, R.id.dianbo_bottombtn, "field 'dianboBottombtn'", LinearLayout.class);
        target.dianboPrepare = Utils.findRequiredViewAsType(source, R.id.dianbo_prepared, "field 'dianboPrepare'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bannervideo_play, "field 'bannervideoPlay' and method 'onViewClicked'");
        target.bannervideoPlay = Utils.castView(view, R.id.bannervideo_play, "field 'bannervideoPlay'", ImageView.class);
        view2131296424 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.liverl = Utils.findRequiredViewAsType(source, R.id.liverl, "field 'liverl'", RelativeLayout.class);
        target.bannervideoPlayll = Utils.findRequiredViewAsType(source, R.id.bannervideo_playll, "field 'bannervideoPlayll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BannerVideoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so a repeated call hits the guard above.
        this.target = null;

        target.titleBack = null;
        target.titleName = null;
        target.titleRight = null;
        target.bannervideoTop = null;
        target.bannervideoBottom = null;
        target.bannervideoScroll = null;
        target.surface = null;
        target.titleImg = null;
        target.dianboClick = null;
        target.play = null;
        target.seekBar = null;
        target.runningtime = null;
        target.alltime = null;
        target.dianboBottombtn = null;
        target.dianboPrepare = null;
        target.bannervideoPlay = null;
        target.liverl = null;
        target.bannervideoPlayll = null;

        // Removing the listeners stops these views from holding the activity through the anonymous
        // click classes.
        view2131297333.setOnClickListener(null);
        view2131297333 = null;
        view2131297040.setOnClickListener(null);
        view2131297040 = null;
        view2131296424.setOnClickListener(null);
        view2131296424 = null;
    }
}
