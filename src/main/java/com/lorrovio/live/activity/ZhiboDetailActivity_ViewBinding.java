/*
 * Binds the views of a live-stream or recorded-lesson detail screen to fields of
 * ZhiboDetailActivity, and connects a subset of them to a single click handler. Construction looks
 * up every view by resource id under a root view, casts it to the field's type, and stores it on
 * the activity. For each clickable view it also keeps a private reference and attaches a debounced
 * listener that forwards to target.onViewClicked. unbind() reverses this: it nulls the activity's
 * fields, detaches every listener, and marks the binding as spent so that a second call fails.
 */
package com.lorrovio.live.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrovio.live.R;
import com.lorrovio.live.view.MyRCImageView;
import com.lorrovio.live.view.StickyScrollView;

/**
 * Implements ButterKnife's Unbinder, so the activity can hold this object and call unbind() when
 * its views should be released; one instance serves one activity and can be unbound only once.
 */
public class ZhiboDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity being bound; set in the constructor and cleared by unbind(), so a null
     * value means the bindings are already gone.
     */
    private ZhiboDetailActivity target;

    /**
     * Each viewNNN field keeps a clickable view that was given a listener, because the activity's
     * field may have been reassigned by the time unbind() runs; these private copies are what
     * unbind() uses to remove the listeners.
     */
    private View view375;

    private View view377;

    private View view378;

    private View view379;

    private View view381;

    private View view382;

    private View view383;

    private View view384;

    private View view385;

    private View view387;

    private View view388;

    private View view389;

    private View view390;

    private View view391;

    private View view392;

    private View view393;

    private View view394;

    private View view395;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set; otherwise the required lookups below find nothing and throw.
     */
    public ZhiboDetailActivity_ViewBinding(ZhiboDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Order within this constructor only matters for failures: the first missing or wrongly typed
     * view throws an IllegalStateException, and the fields after it stay unassigned.
     */
    public ZhiboDetailActivity_ViewBinding(final ZhiboDetailActivity target, View source) {
        this.target = target;

        // One local is reused for every clickable view, so that the lookup result can be both cast
        // into the field and kept in a viewNNN field.
        View view;
        // findRequiredViewAsType finds the view and casts it in one call; the quoted text only
        // names the field in the exception thrown when the id is absent or the view has another
        // class.
        target.dianbodetailName = Utils.findRequiredViewAsType(source, R.id.dianbodetail_name, "field 'dianbodetailName'", TextView.class);
        target.dianbodetailContent = Utils.findRequiredViewAsType(source, R.id.dianbodetail_content, "field 'dianbodetailContent'", TextView.class);
        target.dianbodetailPrice = Utils.findRequiredViewAsType(source, R.id.dianbodetail_price, "field 'dianbodetailPrice'", TextView.class);
        target.dianbodetailCollect = Utils.findRequiredViewAsType(source, R.id.dianbodetail_collect, "field 'dianbodetailCollect'", TextView.class);
        target.dianbodetailPingluntext = Utils.findRequiredViewAsType(source, R.id.dianbodetail_pingluntext, "field 'dianbodetailPingluntext'", TextView.class);
        // Bound with findRequiredView and no cast, so this field is typed as plain View and any
        // view class in the layout is accepted.
        target.dianbodetailPinglunline = Utils.findRequiredView(source, R.id.dianbodetail_pinglunline, "field 'dianbodetailPinglunline'");
        // Clickable views take two steps: find as a plain View first, then cast into the field,
        // keeping the uncast reference for the listener and for unbind().
        view = Utils.findRequiredView(source, R.id.dianbodetail_pinglunll, "field 'dianbodetailPinglunll' and method 'onViewClicked'");
        // castView throws if the found view is not a LinearLayout or a subclass of it, so changing
        // this view's class in the layout means changing the field type as well.
        target.dianbodetailPinglunll = Utils.castView(view, R.id.dianbodetail_pinglunll, "field 'dianbodetailPinglunll'", LinearLayout.class);
        // Stored so unbind() can call setOnClickListener(null) on exactly this view.
        view375 = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier one
        // is still being handled, so rapid double taps reach doClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target here is the final constructor parameter, not this.target, so the listener
                // keeps the activity reachable even after unbind() clears the field; this is why
                // unbind() must also detach the listeners.
                target.onViewClicked(v);
            }
        });
        target.dianbodetailDetailtext = Utils.findRequiredViewAsType(source, R.id.dianbodetail_detailtext, "field 'dianbodetailDetailtext'", TextView.class);
        target.dianbodetailDetailline = Utils.findRequiredView(source, R.id.dianbodetail_detailline, "field 'dianbodetailDetailline'");
        // Same handler as the comment tab above; onViewClicked receives the view itself, so one
        // method serves every clickable view bound here.
        view = Utils.findRequiredView(source, R.id.dianbodetail_detailll, "field 'dianbodetailDetailll' and method 'onViewClicked'");
        target.dianbodetailDetailll = Utils.castView(view, R.id.dianbodetail_detailll, "field 'dianbodetailDetailll'", LinearLayout.class);
        view377 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The comment-list and detail-list RecyclerViews are only located here; nothing in this
        // class sets an adapter or layout manager on them.
        target.dianbodetailDetailrecycler = Utils.findRequiredViewAsType(source, R.id.dianbodetail_detailrecycler, "field 'dianbodetailDetailrecycler'", RecyclerView.class);
        target.dianbodetailDetaillist = Utils.findRequiredViewAsType(source, R.id.dianbodetail_detaillist, "field 'dianbodetailDetaillist'", RelativeLayout.class);
        target.dianbodetailPinglunrecycler = Utils.findRequiredViewAsType(source, R.id.dianbodetail_pinglunrecycler, "field 'dianbodetailPinglunrecycler'", RecyclerView.class);
        target.dianbodetailPinglunlist = Utils.findRequiredViewAsType(source, R.id.dianbodetail_pinglunlist, "field 'dianbodetailPinglunlist'", RelativeLayout.class);
        target.zhiboMyscroll = Utils.findRequiredViewAsType(source, R.id.zhibo_myscroll, "field 'zhiboMyscroll'", StickyScrollView.class);
        view = Utils.findRequiredView(source, R.id.dianbodetail_class, "field 'dianbodetailClass' and method 'onViewClicked'");
        target.dianbodetailClass = Utils.castView(view, R.id.dianbodetail_class, "field 'dianbodetailClass'", TextView.class);
        view378 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The input field has no listener of its own; only the clear icon next to it and the send
        // button below route clicks to onViewClicked.
        target.dianbodetailInput = Utils.findRequiredViewAsType(source, R.id.dianbodetail_input, "field 'dianbodetailInput'", EditText.class);
        view = Utils.findRequiredView(source, R.id.dianbodetail_inputclear, "field 'dianbodetailInputclear' and method 'onViewClicked'");
        target.dianbodetailInputclear = Utils.castView(view, R.id.dianbodetail_inputclear, "field 'dianbodetailInputclear'", ImageView.class);
        view379 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dianbodetail_pinglunbtn, "field 'dianbodetailPinglunbtn' and method 'onViewClicked'");
        target.dianbodetailPinglunbtn = Utils.castView(view, R.id.dianbodetail_pinglunbtn, "field 'dianbodetailPinglunbtn'", TextView.class);
        view381 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.dianbodetailPinglunbottom = Utils.findRequiredViewAsType(source, R.id.dianbodetail_pinglunbottom, "field 'dianbodetailPinglunbottom'", LinearLayout.class);
        // The SurfaceView is only bound here; this class attaches no surface callbacks to it.
        target.surface = Utils.findRequiredViewAsType(source, R.id.surface, "field 'surface'", SurfaceView.class);
        view = Utils.findRequiredView(source, R.id.dianbo_back, "field 'dianboBack' and method 'onViewClicked'");
        target.dianboBack = Utils.castView(view, R.id.dianbo_back, "field 'dianboBack'", ImageView.class);
        view382 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dianbo_collect, "field 'dianboCollect' and method 'onViewClicked'");
        target.dianboCollect = Utils.castView(view, R.id.dianbo_collect, "field 'dianboCollect'", ImageView.class);
        view383 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dianbo_share, "field 'dianboShare' and method 'onViewClicked'");
        target.dianboShare = Utils.castView(view, R.id.dianbo_share, "field 'dianboShare'", ImageView.class);
        view384 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Play, fullscreen, back, collect and share all use the same forwarding pattern, so adding
        // a new clickable control needs a field, a listener and matching lines in unbind().
        view = Utils.findRequiredView(source, R.id.play, "field 'play' and method 'onViewClicked'");
        target.play = Utils.castView(view, R.id.play, "field 'play'", ImageView.class);
        view385 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.quanping, "field 'quanping' and method 'onViewClicked'");
        target.quanping = Utils.castView(view, R.id.quanping, "field 'quanping'", ImageView.class);
        view387 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here to the sign-up button, the views are bound without listeners, so clicks on
        // them are not forwarded by this class.
        target.liverl = Utils.findRequiredViewAsType(source, R.id.liverl, "field 'liverl'", RelativeLayout.class);
        target.priceLl = Utils.findRequiredViewAsType(source, R.id.price_ll, "field 'priceLl'", LinearLayout.class);
        target.dianbodetailPeople = Utils.findRequiredViewAsType(source, R.id.dianbodetail_people, "field 'dianbodetailPeople'", TextView.class);
        target.zhiboTime = Utils.findRequiredViewAsType(source, R.id.zhibo_time, "field 'zhiboTime'", TextView.class);
        target.zhiboQidai = Utils.findRequiredViewAsType(source, R.id.zhibo_qidai, "field 'zhiboQidai'", TextView.class);
        target.zhiboTimell = Utils.findRequiredViewAsType(source, R.id.zhibo_timell, "field 'zhiboTimell'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.zhibodetail_baoming, "field 'zhibodetailBaoming' and method 'onViewClicked'");
        target.zhibodetailBaoming = Utils.castView(view, R.id.zhibodetail_baoming, "field 'zhibodetailBaoming'", TextView.class);
        view388 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.zhibodetailBaomingll = Utils.findRequiredViewAsType(source, R.id.zhibodetail_baomingll, "field 'zhibodetailBaomingll'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.share_ll, "field 'shareLl' and method 'onViewClicked'");
        target.shareLl = Utils.castView(view, R.id.share_ll, "field 'shareLl'", LinearLayout.class);
        view389 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // titleImg and zhibodetailInvite are looked up without listeners, so any click handling
        // for them has to be attached elsewhere.
        target.titleImg = Utils.findRequiredViewAsType(source, R.id.title_img, "field 'titleImg'", ImageView.class);
        target.zhibodetailInvite = Utils.findRequiredViewAsType(source, R.id.zhibodetail_invite, "field 'zhibodetailInvite'", TextView.class);
        view = Utils.findRequiredView(source, R.id.zhibo_replay, "field 'zhiboReplay' and method 'onViewClicked'");
        target.zhiboReplay = Utils.castView(view, R.id.zhibo_replay, "field 'zhiboReplay'", LinearLayout.class);
        view390 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.zhiboReplayll = Utils.findRequiredViewAsType(source, R.id.zhibo_replayll, "field 'zhiboReplayll'", LinearLayout.class);
        target.zhiboLoading = Utils.findRequiredViewAsType(source, R.id.zhibo_loading, "field 'zhiboLoading'", TextView.class);
        target.zhibodetailYibaomingll = Utils.findRequiredViewAsType(source, R.id.zhibodetail_yibaomingll, "field 'zhibodetailYibaomingll'", LinearLayout.class);
        target.detailLl = Utils.findRequiredViewAsType(source, R.id.detail_ll, "field 'detailLl'", LinearLayout.class);
        target.zhibodetailYibaoming = Utils.findRequiredViewAsType(source, R.id.zhibodetail_yibaoming, "field 'zhibodetailYibaoming'", TextView.class);
        view = Utils.findRequiredView(source, R.id.totop, "field 'totop' and method 'onViewClicked'");
        target.totop = Utils.castView(view, R.id.totop, "field 'totop'", ImageView.class);
        view391 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Like the comment and detail divider lines, topview is kept as a plain View because no
        // cast is requested.
        target.topview = Utils.findRequiredView(source, R.id.topview, "field 'topview'");
        target.zhiboMianfei = Utils.findRequiredViewAsType(source, R.id.zhibo_mianfei, "field 'zhiboMianfei'", TextView.class);
        target.zhiboBottom = Utils.findRequiredViewAsType(source, R.id.zhibo_bottom, "field 'zhiboBottom'", RelativeLayout.class);
        target.tishi = Utils.findRequiredViewAsType(source, R.id.tishi, "field 'tishi'", TextView.class);
        view = Utils.findRequiredView(source, R.id.zhibo_socket, "field 'zhiboSocket' and method 'onViewClicked'");
        target.zhiboSocket = Utils.castView(view, R.id.zhibo_socket, "field 'zhiboSocket'", LinearLayout.class);
        view392 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.zhiboSocketll = Utils.findRequiredViewAsType(source, R.id.zhibo_socketll, "field 'zhiboSocketll'", LinearLayout.class);
        target.zhiboTitlebtn = Utils.findRequiredViewAsType(source, R.id.zhibo_titlebtn, "field 'zhiboTitlebtn'", LinearLayout.class);
        target.zhiboBottombtn = Utils.findRequiredViewAsType(source, R.id.zhibo_bottombtn, "field 'zhiboBottombtn'", LinearLayout.class);
        // The only clickable view that is not cast: the field takes the View directly, so the
        // layout may use any view class for this id.
        view = Utils.findRequiredView(source, R.id.zhibo_click, "field 'zhiboClick' and method 'onViewClicked'");
        target.zhiboClick = view;
        view393 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The field name does not follow the id here (R.id.pinglun bound to pinglunlinear), so
        // searching by id name will not find this field.
        target.pinglunlinear = Utils.findRequiredViewAsType(source, R.id.pinglun, "field 'pinglunlinear'", LinearLayout.class);
        target.jinyan = Utils.findRequiredViewAsType(source, R.id.jinyan, "field 'jinyan'", TextView.class);
        // Both progress bars must be ProgressBar or a subclass in the layout, or castView fails
        // when the screen opens.
        target.zhiboVolume = Utils.findRequiredViewAsType(source, R.id.zhibo_volume, "field 'zhiboVolume'", ProgressBar.class);
        target.lightProgress = Utils.findRequiredViewAsType(source, R.id.light_progress, "field 'lightProgress'", ProgressBar.class);
        target.lightRelative = Utils.findRequiredViewAsType(source, R.id.light_relative, "field 'lightRelative'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.dianbodetail_class2, "field 'dianbodetailClass2' and method 'onViewClicked'");
        target.dianbodetailClass2 = Utils.castView(view, R.id.dianbodetail_class2, "field 'dianbodetailClass2'", LinearLayout.class);
        view394 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dianbodetail_donwload, "field 'dianbodetailDonwload' and method 'onViewClicked'");
        target.dianbodetailDonwload = Utils.castView(view, R.id.dianbodetail_donwload, "field 'dianbodetailDonwload'", TextView.class);
        view395 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.dianbodetailClassbottom = Utils.findRequiredViewAsType(source, R.id.dianbodetail_classbottom, "field 'dianbodetailClassbottom'", LinearLayout.class);
        target.dianbodetailDonwloadll = Utils.findRequiredViewAsType(source, R.id.dianbodetail_donwloadll, "field 'dianbodetailDonwloadll'", LinearLayout.class);
        // The avatar must be a MyRCImageView in the layout; a plain ImageView with this id would
        // fail the cast and throw.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", MyRCImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
        target.tvNewmsg = Utils.findRequiredViewAsType(source, R.id.tv_newmsg, "field 'tvNewmsg'", TextView.class);
        // Once this line is reached, every field bound above is non-null until unbind() runs.
        target.llCollect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    }

    /**
     * Releases view references and listeners. Call it at most once, after which the activity's
     * bound fields read as null.
     */
    @Override
    public void unbind() {
        ZhiboDetailActivity target = this.target;
        // A second call finds target already null and throws, so callers must make sure unbind()
        // runs once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so a re-entrant or later call hits the check above
        // instead of running the teardown again.
        this.target = null;

        // Nulls each bound field on the activity; code in the activity that touches these views
        // after unbind() will get null, not a stale view.
        target.dianbodetailName = null;
        target.dianbodetailContent = null;
        target.dianbodetailPrice = null;
        target.dianbodetailCollect = null;
        target.dianbodetailPingluntext = null;
        target.dianbodetailPinglunline = null;
        target.dianbodetailPinglunll = null;
        target.dianbodetailDetailtext = null;
        target.dianbodetailDetailline = null;
        target.dianbodetailDetailll = null;
        target.dianbodetailDetailrecycler = null;
        target.dianbodetailDetaillist = null;
        target.dianbodetailPinglunrecycler = null;
        target.dianbodetailPinglunlist = null;
        target.zhiboMyscroll = null;
        target.dianbodetailClass = null;
        target.dianbodetailInput = null;
        target.dianbodetailInputclear = null;
        target.dianbodetailPinglunbtn = null;
        target.dianbodetailPinglunbottom = null;
        target.surface = null;
        target.dianboBack = null;
        target.dianboCollect = null;
        target.dianboShare = null;
        target.play = null;
        target.quanping = null;
        target.liverl = null;
        target.priceLl = null;
        target.dianbodetailPeople = null;
        target.zhiboTime = null;
        target.zhiboQidai = null;
        target.zhiboTimell = null;
        target.zhibodetailBaoming = null;
        target.zhibodetailBaomingll = null;
        target.shareLl = null;
        target.titleImg = null;
        target.zhibodetailInvite = null;
        target.zhiboReplay = null;
        target.zhiboReplayll = null;
        target.zhiboLoading = null;
        target.zhibodetailYibaomingll = null;
        target.detailLl = null;
        target.zhibodetailYibaoming = null;
        target.totop = null;
        target.topview = null;
        target.zhiboMianfei = null;
        target.zhiboBottom = null;
        target.tishi = null;
        target.zhiboSocket = null;
        target.zhiboSocketll = null;
        target.zhiboTitlebtn = null;
        target.zhiboBottombtn = null;
        target.zhiboClick = null;
        target.pinglunlinear = null;
        target.jinyan = null;
        target.zhiboVolume = null;
        target.lightProgress = null;
        target.lightRelative = null;
        target.dianbodetailClass2 = null;
        target.dianbodetailDonwload = null;
        target.dianbodetailClassbottom = null;
        target.dianbodetailDonwloadll = null;
        target.ivHead = null;
        target.tvName = null;
        target.tvDetail = null;
        target.tvLevel = null;
        target.tvNewmsg = null;
        target.llCollect = null;

        // Removing each listener breaks the link from the view to the anonymous listener, and
        // through it to the activity, which nulling the fields alone would not do.
        view375.setOnClickListener(null);
        // Nulled after detaching, so this binding no longer holds the view either; the same two
        // steps repeat for each stored clickable view.
        view375 = null;
        view377.setOnClickListener(null);
        view377 = null;
        view378.setOnClickListener(null);
        view378 = null;
        view379.setOnClickListener(null);
        view379 = null;
        view381.setOnClickListener(null);
        view381 = null;
        view382.setOnClickListener(null);
        view382 = null;
        view383.setOnClickListener(null);
        view383 = null;
        view384.setOnClickListener(null);
        view384 = null;
        view385.setOnClickListener(null);
        view385 = null;
        view387.setOnClickListener(null);
        view387 = null;
        view388.setOnClickListener(null);
        view388 = null;
        view389.setOnClickListener(null);
        view389 = null;
        view390.setOnClickListener(null);
        view390 = null;
        view391.setOnClickListener(null);
        view391 = null;
        view392.setOnClickListener(null);
        view392 = null;
        view393.setOnClickListener(null);
        view393 = null;
        view394.setOnClickListener(null);
        view394 = null;
        // The last stored view gets the same treatment; a clickable view added to the constructor
        // without a matching pair here would keep its listener and its reference to the activity.
        view395.setOnClickListener(null);
        view395 = null;
    }
}
