/*
 * Looks up the views of the on-demand video detail screen in a layout and stores them in 77 fields
 * of a DianboDetailActivity, then attaches click handlers that forward taps back to that activity.
 * The constructor does every lookup and listener setup in one pass. unbind() reverses it by
 * nulling the activity's fields and detaching the listeners. The activity reference in `target` is
 * the only state shared between the two. It also marks whether the binding is still live, so
 * unbind() must come after construction and may run only once. Sixteen clickable views route to
 * onViewClicked and three route to onClick.
 */
package com.lorrovio.live.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrovio.live.R;
import com.lorrovio.live.view.MyRCImageView;
import com.lorrovio.live.view.StickyScrollView;
import com.lorrovio.live.view.ViewPagerForScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * Implements Butter Knife's Unbinder, so the holder of this object can tear down the bindings
 * through that interface without knowing the concrete view fields.
 */
public class DianboDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind() runs. unbind() reads it as its already-cleared flag,
   * so it must never be reset to null anywhere else.
   */
  private DianboDetailActivity target;

  /**
   * Each of these 19 fields keeps the untyped view that received a listener. unbind() can then
   * detach that listener without going through the activity's fields, which it has already nulled
   * by then.
   */
  private View dianbodetailDetailllView;
  private View dianbodetailPinglunllView;
  private View shareLlView;
  private View dianboBackView;
  private View dianboCollectView;
  private View dianboShareView;
  private View playView;
  private View quanpingView;
  private View replayLlView;
  private View totopView;
  private View zhiboReplayView;
  private View dianboClickView;
  private View classRelateView;
  private View classTestView;
  private View dianbodetailPinglunbottombtnView;
  private View askdetailBackView;
  private View askdetailAskcontentView;
  private View askdetailAskbottomView;
  /**
   * Unlike the other 18 listener views, this one has no matching activity field, so this binding
   * field is the only reference through which its listener can later be removed.
   */
  private View dianbodetailPinglunmoreView;

  /**
   * Searches the whole window from the decor view down. A lookup only succeeds if the activity's
   * content view is already set by the time this runs.
   */
  public DianboDetailActivity_ViewBinding(DianboDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Bindings run in source order, and each required lookup throws IllegalStateException as soon as
   * an id is missing or has the wrong type. A failure therefore leaves earlier fields assigned,
   * later ones untouched, and no Unbinder returned to the caller.
   */
  public DianboDetailActivity_ViewBinding(final DianboDetailActivity target, View source) {
    this.target = target;

    // Scratch variable reused for every view that needs both a field and a click listener. It
    // holds the raw lookup result until the listener field copies it.
    View view;
    // findRequiredViewAsType both finds and casts. The quoted text only goes into the exception
    // message, for example when dianbodetail_name is absent or is not a TextView.
    target.dianbodetailName = Utils.findRequiredViewAsType(source, R.id.dianbodetail_name, "field 'dianbodetailName'", TextView.class);
    target.dianbodetailContent = Utils.findRequiredViewAsType(source, R.id.dianbodetail_content, "field 'dianbodetailContent'", TextView.class);
    target.dianbodetailPrice = Utils.findRequiredViewAsType(source, R.id.dianbodetail_price, "field 'dianbodetailPrice'", TextView.class);
    target.dianbodetailCollect = Utils.findRequiredViewAsType(source, R.id.dianbodetail_collect, "field 'dianbodetailCollect'", TextView.class);
    target.dianbodetailDetailtext = Utils.findRequiredViewAsType(source, R.id.dianbodetail_detailtext, "field 'dianbodetailDetailtext'", TextView.class);
    // Bound with findRequiredView and no cast, so this field just needs to accept a plain View.
    target.dianbodetailDetailline = Utils.findRequiredView(source, R.id.dianbodetail_detailline, "field 'dianbodetailDetailline'");
    // Clickable views are found untyped first and cast in a second step. This keeps a View
    // reference for the listener field even when the activity field has a narrower type.
    view = Utils.findRequiredView(source, R.id.dianbodetail_detailll, "field 'dianbodetailDetailll' and method 'onViewClicked'");
    target.dianbodetailDetailll = Utils.castView(view, R.id.dianbodetail_detailll, "field 'dianbodetailDetailll'", LinearLayout.class);
    dianbodetailDetailllView = view;
    // The Butter Knife debouncing listener ignores a click while an earlier click is still pending
    // re-enable on the main thread. Its enabled flag is shared by every such listener, so
    // near-simultaneous taps on two of these views yield a single handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All sixteen onViewClicked routes pass the tapped view, so the activity has to tell them
        // apart by the view itself, for instance by its id.
        target.onViewClicked(p0);
      }
    });
    target.dianbodetailPingluntext = Utils.findRequiredViewAsType(source, R.id.dianbodetail_pingluntext, "field 'dianbodetailPingluntext'", TextView.class);
    target.dianbodetailPinglunline = Utils.findRequiredView(source, R.id.dianbodetail_pinglunline, "field 'dianbodetailPinglunline'");
    view = Utils.findRequiredView(source, R.id.dianbodetail_pinglunll, "field 'dianbodetailPinglunll' and method 'onViewClicked'");
    target.dianbodetailPinglunll = Utils.castView(view, R.id.dianbodetail_pinglunll, "field 'dianbodetailPinglunll'", LinearLayout.class);
    dianbodetailPinglunllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These six containers are bound without listeners, so any click behaviour they have must be
    // set up by the activity itself.
    target.dianbodetailDetailrecycler = Utils.findRequiredViewAsType(source, R.id.dianbodetail_detailrecycler, "field 'dianbodetailDetailrecycler'", RecyclerView.class);
    target.dianbodetailDetaillist = Utils.findRequiredViewAsType(source, R.id.dianbodetail_detaillist, "field 'dianbodetailDetaillist'", RelativeLayout.class);
    target.dianbodetailPinglunrecycler = Utils.findRequiredViewAsType(source, R.id.dianbodetail_pinglunrecycler, "field 'dianbodetailPinglunrecycler'", RecyclerView.class);
    target.dianbodetailPinglunlist = Utils.findRequiredViewAsType(source, R.id.dianbodetail_pinglunlist, "field 'dianbodetailPinglunlist'", LinearLayout.class);
    target.dianbodetailClass = Utils.findRequiredViewAsType(source, R.id.dianbodetail_class, "field 'dianbodetailClass'", LinearLayout.class);
    target.dianbodetailPinglunbottom = Utils.findRequiredViewAsType(source, R.id.dianbodetail_pinglunbottom, "field 'dianbodetailPinglunbottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.share_ll, "field 'shareLl' and method 'onViewClicked'");
    target.shareLl = Utils.castView(view, R.id.share_ll, "field 'shareLl'", LinearLayout.class);
    shareLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The SurfaceView is only looked up here. Whatever attaches playback to its surface is left to
    // the activity.
    target.surface = Utils.findRequiredViewAsType(source, R.id.surface, "field 'surface'", SurfaceView.class);
    view = Utils.findRequiredView(source, R.id.dianbo_back, "field 'dianboBack' and method 'onViewClicked'");
    // The activity field is liveBack while the quoted label says dianboBack. Only the label
    // appears in errors, so the assignment is what decides which field receives the view.
    target.liveBack = Utils.castView(view, R.id.dianbo_back, "field 'dianboBack'", ImageView.class);
    dianboBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dianbo_collect, "field 'dianboCollect' and method 'onViewClicked'");
    // Stored in the activity field dianbo_collect, and the click listener below is tied to the
    // same view.
    target.dianbo_collect = Utils.castView(view, R.id.dianbo_collect, "field 'dianboCollect'", ImageView.class);
    dianboCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dianbo_share, "field 'dianboShare' and method 'onViewClicked'");
    target.dianboShare = Utils.castView(view, R.id.dianbo_share, "field 'dianboShare'", ImageView.class);
    dianboShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.play, "field 'play' and method 'onViewClicked'");
    target.play = Utils.castView(view, R.id.play, "field 'play'", ImageView.class);
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The seek bar and the two time labels are bound as plain references. No change listener is
    // attached here, so seeking has to be wired by the activity.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.runningtime = Utils.findRequiredViewAsType(source, R.id.runningtime, "field 'runningtime'", TextView.class);
    target.alltime = Utils.findRequiredViewAsType(source, R.id.alltime, "field 'alltime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.quanping, "field 'quanping' and method 'onViewClicked'");
    target.quanping = Utils.castView(view, R.id.quanping, "field 'quanping'", ImageView.class);
    quanpingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view id is liverl but the activity field is livePlayRl. Renaming either side means
    // editing this line as well.
    target.livePlayRl = Utils.findRequiredViewAsType(source, R.id.liverl, "field 'liverl'", RelativeLayout.class);
    target.dianbolistMianfei = Utils.findRequiredViewAsType(source, R.id.dianbolist_mianfei, "field 'dianbolistMianfei'", TextView.class);
    target.dianbolistJifen = Utils.findRequiredViewAsType(source, R.id.dianbolist_jifen, "field 'dianbolistJifen'", TextView.class);
    target.dianbolistShichang = Utils.findRequiredViewAsType(source, R.id.dianbolist_shichang, "field 'dianbolistShichang'", TextView.class);
    target.dianbolistShichangll = Utils.findRequiredViewAsType(source, R.id.dianbolist_shichangll, "field 'dianbolistShichangll'", LinearLayout.class);
    target.titleImg = Utils.findRequiredViewAsType(source, R.id.title_img, "field 'titleImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.replay_ll, "field 'replayLl' and method 'onViewClicked'");
    target.replayLl = Utils.castView(view, R.id.replay_ll, "field 'replayLl'", LinearLayout.class);
    replayLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dianbodetailInvite = Utils.findRequiredViewAsType(source, R.id.dianbodetail_invite, "field 'dianbodetailInvite'", TextView.class);
    // The id is dianbo_prepared while the field and label use dianboPrepare. Only the id must
    // match the layout for the lookup to succeed.
    target.dianboPrepare = Utils.findRequiredViewAsType(source, R.id.dianbo_prepared, "field 'dianboPrepare'", TextView.class);
    view = Utils.findRequiredView(source, R.id.totop, "field 'totop' and method 'onViewClicked'");
    target.totop = Utils.castView(view, R.id.totop, "field 'totop'", ImageView.class);
    totopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", StickyScrollView.class);
    target.topview = Utils.findRequiredView(source, R.id.topview, "field 'topview'");
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPagerForScrollView.class);
    // The activity field dianbobottom receives the view with id dianbo_bottom, which is bound only
    // as a RelativeLayout.
    target.dianbobottom = Utils.findRequiredViewAsType(source, R.id.dianbo_bottom, "field 'dianboBottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.zhibo_replay, "field 'zhiboReplay' and method 'onViewClicked'");
    // The activity field replay holds this LinearLayout. Its listener is kept separately in
    // zhiboReplayView for unbind().
    target.replay = Utils.castView(view, R.id.zhibo_replay, "field 'zhiboReplay'", LinearLayout.class);
    zhiboReplayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tishi = Utils.findRequiredViewAsType(source, R.id.tishi, "field 'tishi'", TextView.class);
    target.zhiboReplayll = Utils.findRequiredViewAsType(source, R.id.zhibo_replayll, "field 'zhiboReplayll'", LinearLayout.class);
    target.dianbo_titlebtn = Utils.findRequiredViewAsType(source, R.id.dianbo_titlebtn, "field 'dianboTitlebtn'", LinearLayout.class);
    // livemiddle is kept as a plain View, so its field type must stay View or a supertype.
    view = Utils.findRequiredView(source, R.id.dianbo_click, "field 'dianboClick' and method 'onViewClicked'");
    target.livemiddle = view;
    dianboClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Requires the layout element with this id to be a ConstraintLayout. If the layout swaps it
    // for another container type, the cast throws.
    target.dianbo_bottombtn = Utils.findRequiredViewAsType(source, R.id.dianbo_bottombtn, "field 'dianboBottombtn'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.class_relate, "field 'classRelate' and method 'onViewClicked'");
    target.classRelate = Utils.castView(view, R.id.class_relate, "field 'classRelate'", LinearLayout.class);
    classRelateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_test, "field 'classTest' and method 'onViewClicked'");
    target.classTest = Utils.castView(view, R.id.class_test, "field 'classTest'", TextView.class);
    classTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lightProgress = Utils.findRequiredViewAsType(source, R.id.light_progress, "field 'lightProgress'", ProgressBar.class);
    target.lightRelative = Utils.findRequiredViewAsType(source, R.id.light_relative, "field 'lightRelative'", RelativeLayout.class);
    // The view with id zhibo_volume is stored in the field lightAndVolume, and it must be a
    // ProgressBar.
    target.lightAndVolume = Utils.findRequiredViewAsType(source, R.id.zhibo_volume, "field 'zhiboVolume'", ProgressBar.class);
    target.classTestText = Utils.findRequiredViewAsType(source, R.id.class_test_text, "field 'classTestText'", TextView.class);
    target.classTestImg = Utils.findRequiredViewAsType(source, R.id.class_test_img, "field 'classTestImg'", LinearLayout.class);
    target.pinglunlistNull = Utils.findRequiredViewAsType(source, R.id.pinglunlist_null, "field 'pinglunlistNull'", LinearLayout.class);
    target.pinglunlistRecycler = Utils.findRequiredViewAsType(source, R.id.pinglunlist_recycler, "field 'pinglunlistRecycler'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dianbodetail_pinglunbottombtn, "field 'dianbodetailPinglunbottombtn' and method 'onViewClicked'");
    target.dianbodetailPinglunbottombtn = Utils.castView(view, R.id.dianbodetail_pinglunbottombtn, "field 'dianbodetailPinglunbottombtn'", LinearLayout.class);
    dianbodetailPinglunbottombtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Two header, footer and refresh-layout sets exist: this one, and head2, foot2 and
    // refreshLayoutHome2 further down. They are separate views and must not be mixed when wiring
    // refresh callbacks.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ClassicsHeader.class);
    target.foot = Utils.findRequiredViewAsType(source, R.id.foot, "field 'foot'", ClassicsFooter.class);
    target.refreshLayoutHome = Utils.findRequiredViewAsType(source, R.id.refreshLayoutHome, "field 'refreshLayoutHome'", SmartRefreshLayout.class);
    // The three askdetail_* click targets call onClick rather than onViewClicked, so their
    // handling lives in a different activity method.
    view = Utils.findRequiredView(source, R.id.askdetail_back, "field 'askdetailBack' and method 'onClick'");
    target.askdetailBack = Utils.castView(view, R.id.askdetail_back, "field 'askdetailBack'", ImageView.class);
    askdetailBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.head2 = Utils.findRequiredViewAsType(source, R.id.head2, "field 'head2'", ClassicsHeader.class);
    target.askdetailAsk = Utils.findRequiredViewAsType(source, R.id.askdetail_ask, "field 'askdetailAsk'", TextView.class);
    target.askdetailAskimg = Utils.findRequiredViewAsType(source, R.id.askdetail_askimg, "field 'askdetailAskimg'", ImageView.class);
    target.askdetailAskname = Utils.findRequiredViewAsType(source, R.id.askdetail_askname, "field 'askdetailAskname'", TextView.class);
    target.askdetailAsktime = Utils.findRequiredViewAsType(source, R.id.askdetail_asktime, "field 'askdetailAsktime'", TextView.class);
    // askdetail_askcontent is a TextView that is also clickable, and its taps go to onClick
    // together with the other askdetail_* targets.
    view = Utils.findRequiredView(source, R.id.askdetail_askcontent, "field 'askdetailAskcontent' and method 'onClick'");
    target.askdetailAskcontent = Utils.castView(view, R.id.askdetail_askcontent, "field 'askdetailAskcontent'", TextView.class);
    askdetailAskcontentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.askdetailAnswercount = Utils.findRequiredViewAsType(source, R.id.askdetail_answercount, "field 'askdetailAnswercount'", TextView.class);
    target.askdetailAnswernull = Utils.findRequiredViewAsType(source, R.id.askdetail_answernull, "field 'askdetailAnswernull'", LinearLayout.class);
    target.askdetailAnswerrecycler = Utils.findRequiredViewAsType(source, R.id.askdetail_answerrecycler, "field 'askdetailAnswerrecycler'", RecyclerView.class);
    target.foot2 = Utils.findRequiredViewAsType(source, R.id.foot2, "field 'foot2'", ClassicsFooter.class);
    target.refreshLayoutHome2 = Utils.findRequiredViewAsType(source, R.id.refreshLayoutHome2, "field 'refreshLayoutHome2'", SmartRefreshLayout.class);
    // The last of the three onClick routes. Its listener view is kept in askdetailAskbottomView.
    view = Utils.findRequiredView(source, R.id.askdetail_askbottom, "field 'askdetailAskbottom' and method 'onClick'");
    target.askdetailAskbottom = Utils.castView(view, R.id.askdetail_askbottom, "field 'askdetailAskbottom'", TextView.class);
    askdetailAskbottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.askdetailView = Utils.findRequiredViewAsType(source, R.id.askdetail_view, "field 'askdetailView'", LinearLayout.class);
    // Must resolve to the app's MyRCImageView type, not just an ImageView, or the cast fails at
    // bind time.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", MyRCImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    // The label mentions only the method, because the view is never stored on the activity. Its
    // reference lives solely in dianbodetailPinglunmoreView.
    view = Utils.findRequiredView(source, R.id.dianbodetail_pinglunmore, "method 'onViewClicked'");
    dianbodetailPinglunmoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reverses the constructor. It first nulls the 77 activity fields, then removes the 19 click
   * listeners and drops the binding's own view references.
   */
  @Override
  public void unbind() {
    DianboDetailActivity target = this.target;
    // A second call finds target already null and throws. Callers must therefore unbind exactly
    // once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is touched, so a repeated call fails fast even if this call later
    // throws partway through.
    this.target = null;

    // After this point the activity's view fields read as null. Any activity code that runs after
    // unbinding has to tolerate that.
    target.dianbodetailName = null;
    target.dianbodetailContent = null;
    target.dianbodetailPrice = null;
    target.dianbodetailCollect = null;
    target.dianbodetailDetailtext = null;
    target.dianbodetailDetailline = null;
    target.dianbodetailDetailll = null;
    target.dianbodetailPingluntext = null;
    target.dianbodetailPinglunline = null;
    target.dianbodetailPinglunll = null;
    target.dianbodetailDetailrecycler = null;
    target.dianbodetailDetaillist = null;
    target.dianbodetailPinglunrecycler = null;
    target.dianbodetailPinglunlist = null;
    target.dianbodetailClass = null;
    target.dianbodetailPinglunbottom = null;
    target.shareLl = null;
    target.surface = null;
    target.liveBack = null;
    target.dianbo_collect = null;
    target.dianboShare = null;
    target.play = null;
    target.seekBar = null;
    target.runningtime = null;
    target.alltime = null;
    target.quanping = null;
    target.livePlayRl = null;
    target.dianbolistMianfei = null;
    target.dianbolistJifen = null;
    target.dianbolistShichang = null;
    target.dianbolistShichangll = null;
    target.titleImg = null;
    target.replayLl = null;
    target.dianbodetailInvite = null;
    target.dianboPrepare = null;
    target.totop = null;
    target.scroll = null;
    target.topview = null;
    target.pager = null;
    target.dianbobottom = null;
    target.replay = null;
    target.tishi = null;
    target.zhiboReplayll = null;
    target.dianbo_titlebtn = null;
    target.livemiddle = null;
    target.dianbo_bottombtn = null;
    target.classRelate = null;
    target.classTest = null;
    target.lightProgress = null;
    target.lightRelative = null;
    target.lightAndVolume = null;
    target.classTestText = null;
    target.classTestImg = null;
    target.pinglunlistNull = null;
    target.pinglunlistRecycler = null;
    target.dianbodetailPinglunbottombtn = null;
    target.head = null;
    target.foot = null;
    target.refreshLayoutHome = null;
    target.askdetailBack = null;
    target.head2 = null;
    target.askdetailAsk = null;
    target.askdetailAskimg = null;
    target.askdetailAskname = null;
    target.askdetailAsktime = null;
    target.askdetailAskcontent = null;
    target.askdetailAnswercount = null;
    target.askdetailAnswernull = null;
    target.askdetailAnswerrecycler = null;
    target.foot2 = null;
    target.refreshLayoutHome2 = null;
    target.askdetailAskbottom = null;
    target.askdetailView = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvDetail = null;
    target.tvLevel = null;

    // Detaching matters because each anonymous listener captured the final target parameter. A
    // view kept alive elsewhere would otherwise still reach the activity after the bindings are
    // cleared.
    dianbodetailDetailllView.setOnClickListener(null);
    dianbodetailDetailllView = null;
    dianbodetailPinglunllView.setOnClickListener(null);
    dianbodetailPinglunllView = null;
    shareLlView.setOnClickListener(null);
    shareLlView = null;
    dianboBackView.setOnClickListener(null);
    dianboBackView = null;
    dianboCollectView.setOnClickListener(null);
    dianboCollectView = null;
    dianboShareView.setOnClickListener(null);
    dianboShareView = null;
    playView.setOnClickListener(null);
    playView = null;
    quanpingView.setOnClickListener(null);
    quanpingView = null;
    replayLlView.setOnClickListener(null);
    replayLlView = null;
    totopView.setOnClickListener(null);
    totopView = null;
    zhiboReplayView.setOnClickListener(null);
    zhiboReplayView = null;
    dianboClickView.setOnClickListener(null);
    dianboClickView = null;
    classRelateView.setOnClickListener(null);
    classRelateView = null;
    classTestView.setOnClickListener(null);
    classTestView = null;
    dianbodetailPinglunbottombtnView.setOnClickListener(null);
    dianbodetailPinglunbottombtnView = null;
    askdetailBackView.setOnClickListener(null);
    askdetailBackView = null;
    askdetailAskcontentView.setOnClickListener(null);
    askdetailAskcontentView = null;
    askdetailAskbottomView.setOnClickListener(null);
    askdetailAskbottomView = null;
    // Last of the 19 detachments. A view added to the constructor's listener list needs a matching
    // pair of lines here too.
    dianbodetailPinglunmoreView.setOnClickListener(null);
    dianbodetailPinglunmoreView = null;
  }
}
