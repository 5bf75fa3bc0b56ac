/*
 * Connects an activity's layout to its view fields and click handling, in the ButterKnife style.
 * The constructor looks up each required view by resource id under a root view and stores it in
 * the matching field of the target activity. Twelve of those views also get a debouncing click
 * listener that passes the click to the activity's single onViewClicked method. The binding keeps
 * those twelve clickable views so that unbind can detach their listeners. unbind also nulls every
 * field it set and may only run once per binding.
 */
package com.lorrovio.live.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.lorrovio.live.R;
import com.lorrovio.live.view.StickyScrollView;

/**
 * One instance serves one activity for one bind/unbind cycle. Its state is the target reference
 * plus one saved view for each click-bound id, and unbind relies on all of that state being set.
 */
public class ZhiboDetailActivity2_ViewBinding implements Unbinder {
  /**
   * This is non-null from construction until unbind. unbind clears it, and that is what marks the
   * binding as finished, so a second unbind call fails.
   */
  private ZhiboDetailActivity2 target;

  /**
   * Click-bound views are kept as plain View references because unbind only needs
   * setOnClickListener. They are kept separately from the activity's typed fields because those
   * fields are nulled first. The same holds for each ...ClickView field below.
   */
  private View pinglunllClickView;

  private View detaillClickView;

  private View classClickView;

  private View inputclearClickView;

  private View pinglunbtnClickView;

  private View shareClickView;

  private View baomingClickView;

  private View shareLlClickView;

  private View replayClickView;

  private View totopClickView;

  private View socketClickView;

  private View collectClickView;

  /**
   * This constructor binds against the activity's whole window hierarchy. The layout must already
   * be inflated into the window, for example by setContentView, or the first required lookup
   * throws.
   */
  public ZhiboDetailActivity2_ViewBinding(ZhiboDetailActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup here is required, so a layout missing any listed id, or holding one of the wrong
   * class, stops binding with an exception. Fields assigned before the failure stay set, and later
   * fields and listeners are not attached.
   */
  public ZhiboDetailActivity2_ViewBinding(final ZhiboDetailActivity2 target, View source) {
    this.target = target;

    // This local is reused for every view that needs both a field and a click listener. It is
    // overwritten at each such id before being cast, saved and given its listener.
    View view;
    // findRequiredViewAsType searches source for the id and casts the result to the given class.
    // If the id is absent it throws, and the quoted text names the field in that error message.
    target.dianbodetailName = Utils.findRequiredViewAsType(source, R.id.dianbodetail_name, "field 'dianbodetailName'", TextView.class);
    target.dianbodetailContent = Utils.findRequiredViewAsType(source, R.id.dianbodetail_content, "field 'dianbodetailContent'", TextView.class);
    target.dianbodetailPrice = Utils.findRequiredViewAsType(source, R.id.dianbodetail_price, "field 'dianbodetailPrice'", TextView.class);
    target.dianbodetailCollect = Utils.findRequiredViewAsType(source, R.id.dianbodetail_collect, "field 'dianbodetailCollect'", TextView.class);
    target.dianbodetailPingluntext = Utils.findRequiredViewAsType(source, R.id.dianbodetail_pingluntext, "field 'dianbodetailPingluntext'", TextView.class);
    // This view has no class argument, so the field receives it as a bare View with no cast and no
    // type check.
    target.dianbodetailPinglunline = Utils.findRequiredView(source, R.id.dianbodetail_pinglunline, "field 'dianbodetailPinglunline'");
    // The description names both the field and the handler. A missing id is then reported as
    // breaking the click binding as well as the field.
    view = Utils.findRequiredView(source, R.id.dianbodetail_pinglunll, "field 'dianbodetailPinglunll' and method 'onViewClicked'");
    // castView checks the view found above against LinearLayout and throws if it is some other
    // class. The field therefore gets a typed reference, while the untyped local is still used for
    // the listener.
    target.dianbodetailPinglunll = Utils.castView(view, R.id.dianbodetail_pinglunll, "field 'dianbodetailPinglunll'", LinearLayout.class);
    // The view is saved before the listener is attached, so unbind can later reach this exact
    // instance to remove the listener.
    pinglunllClickView = view;
    // DebouncingOnClickListener suppresses a click that arrives while an earlier debounced click
    // is still being handled. A rapid double tap on this or any other bound view gives only one
    // handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every click-bound view sends its click to this same method, passing the view itself. The
        // activity has to tell them apart, for example by the clicked view's id, so adding a
        // clickable id means extending that method.
        target.onViewClicked(clickedView);
      }
    });
    target.dianbodetailDetailtext = Utils.findRequiredViewAsType(source, R.id.dianbodetail_detailtext, "field 'dianbodetailDetailtext'", TextView.class);
    target.dianbodetailDetailline = Utils.findRequiredView(source, R.id.dianbodetail_detailline, "field 'dianbodetailDetailline'");
    view = Utils.findRequiredView(source, R.id.dianbodetail_detailll, "field 'dianbodetailDetailll' and method 'onViewClicked'");
    target.dianbodetailDetailll = Utils.castView(view, R.id.dianbodetail_detailll, "field 'dianbodetailDetailll'", LinearLayout.class);
    detaillClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.dianbodetailDetailrecycler = Utils.findRequiredViewAsType(source, R.id.dianbodetail_detailrecycler, "field 'dianbodetailDetailrecycler'", RecyclerView.class);
    target.dianbodetailDetaillist = Utils.findRequiredViewAsType(source, R.id.dianbodetail_detaillist, "field 'dianbodetailDetaillist'", RelativeLayout.class);
    target.dianbodetailPinglunrecycler = Utils.findRequiredViewAsType(source, R.id.dianbodetail_pinglunrecycler, "field 'dianbodetailPinglunrecycler'", RecyclerView.class);
    target.dianbodetailPinglunlist = Utils.findRequiredViewAsType(source, R.id.dianbodetail_pinglunlist, "field 'dianbodetailPinglunlist'", RelativeLayout.class);
    // StickyScrollView is an app-level class. A layout that declares a different scroll container
    // under this id fails the type check and stops binding here.
    target.zhiboMyscroll = Utils.findRequiredViewAsType(source, R.id.zhibo_myscroll, "field 'zhiboMyscroll'", StickyScrollView.class);
    view = Utils.findRequiredView(source, R.id.dianbodetail_class, "field 'dianbodetailClass' and method 'onViewClicked'");
    target.dianbodetailClass = Utils.castView(view, R.id.dianbodetail_class, "field 'dianbodetailClass'", TextView.class);
    classClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The input field is bound only as a field. Its clear button, bound next, is the clickable
    // part that reaches onViewClicked.
    target.dianbodetailInput = Utils.findRequiredViewAsType(source, R.id.dianbodetail_input, "field 'dianbodetailInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.dianbodetail_inputclear, "field 'dianbodetailInputclear' and method 'onViewClicked'");
    target.dianbodetailInputclear = Utils.castView(view, R.id.dianbodetail_inputclear, "field 'dianbodetailInputclear'", ImageView.class);
    inputclearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.dianbodetail_pinglunbtn, "field 'dianbodetailPinglunbtn' and method 'onViewClicked'");
    target.dianbodetailPinglunbtn = Utils.castView(view, R.id.dianbodetail_pinglunbtn, "field 'dianbodetailPinglunbtn'", TextView.class);
    pinglunbtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.dianbodetailPinglunbottom = Utils.findRequiredViewAsType(source, R.id.dianbodetail_pinglunbottom, "field 'dianbodetailPinglunbottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dianbo_share, "field 'dianboShare' and method 'onViewClicked'");
    target.dianboShare = Utils.castView(view, R.id.dianbo_share, "field 'dianboShare'", ImageView.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The run of plain lookups from here down to the next clickable view only fills fields. None
    // of these views gets a listener, so taps on them are not routed to onViewClicked.
    target.liverl = Utils.findRequiredViewAsType(source, R.id.liverl, "field 'liverl'", RelativeLayout.class);
    target.priceLl = Utils.findRequiredViewAsType(source, R.id.price_ll, "field 'priceLl'", LinearLayout.class);
    target.dianbodetailPeople = Utils.findRequiredViewAsType(source, R.id.dianbodetail_people, "field 'dianbodetailPeople'", TextView.class);
    target.zhiboTime = Utils.findRequiredViewAsType(source, R.id.zhibo_time, "field 'zhiboTime'", TextView.class);
    target.zhiboQidai = Utils.findRequiredViewAsType(source, R.id.zhibo_qidai, "field 'zhiboQidai'", TextView.class);
    target.zhiboTimell = Utils.findRequiredViewAsType(source, R.id.zhibo_timell, "field 'zhiboTimell'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.zhibodetail_baoming, "field 'zhibodetailBaoming' and method 'onViewClicked'");
    target.zhibodetailBaoming = Utils.castView(view, R.id.zhibodetail_baoming, "field 'zhibodetailBaoming'", TextView.class);
    baomingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.zhibodetailBaomingll = Utils.findRequiredViewAsType(source, R.id.zhibodetail_baomingll, "field 'zhibodetailBaomingll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.share_ll, "field 'shareLl' and method 'onViewClicked'");
    target.shareLl = Utils.castView(view, R.id.share_ll, "field 'shareLl'", LinearLayout.class);
    shareLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.zhibodetailInvite = Utils.findRequiredViewAsType(source, R.id.zhibodetail_invite, "field 'zhibodetailInvite'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zhibo_replay, "field 'zhiboReplay' and method 'onViewClicked'");
    target.zhiboReplay = Utils.castView(view, R.id.zhibo_replay, "field 'zhiboReplay'", LinearLayout.class);
    replayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.zhiboReplayll = Utils.findRequiredViewAsType(source, R.id.zhibo_replayll, "field 'zhiboReplayll'", LinearLayout.class);
    target.zhibodetailYibaomingll = Utils.findRequiredViewAsType(source, R.id.zhibodetail_yibaomingll, "field 'zhibodetailYibaomingll'", LinearLayout.class);
    target.detailLl = Utils.findRequiredViewAsType(source, R.id.detail_ll, "field 'detailLl'", LinearLayout.class);
    target.zhibodetailYibaoming = Utils.findRequiredViewAsType(source, R.id.zhibodetail_yibaoming, "field 'zhibodetailYibaoming'", TextView.class);
    // The to-top image is click-bound like the others, and topview just below is stored only as a
    // bare View for the activity to use.
    view = Utils.findRequiredView(source, R.id.totop, "field 'totop' and method 'onViewClicked'");
    target.totop = Utils.castView(view, R.id.totop, "field 'totop'", ImageView.class);
    totopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.topview = Utils.findRequiredView(source, R.id.topview, "field 'topview'");
    target.zhiboMianfei = Utils.findRequiredViewAsType(source, R.id.zhibo_mianfei, "field 'zhiboMianfei'", TextView.class);
    target.zhiboBottom = Utils.findRequiredViewAsType(source, R.id.zhibo_bottom, "field 'zhiboBottom'", RelativeLayout.class);
    target.tishi = Utils.findRequiredViewAsType(source, R.id.tishi, "field 'tishi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zhibo_socket, "field 'zhiboSocket' and method 'onViewClicked'");
    target.zhiboSocket = Utils.castView(view, R.id.zhibo_socket, "field 'zhiboSocket'", LinearLayout.class);
    socketClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.zhiboSocketll = Utils.findRequiredViewAsType(source, R.id.zhibo_socketll, "field 'zhiboSocketll'", LinearLayout.class);
    target.zhiboTitlebtn = Utils.findRequiredViewAsType(source, R.id.zhibo_titlebtn, "field 'zhiboTitlebtn'", LinearLayout.class);
    // The field name differs from the id here: pinglunlinear is filled from R.id.pinglun. Renaming
    // either side has to keep this pairing in mind.
    target.pinglunlinear = Utils.findRequiredViewAsType(source, R.id.pinglun, "field 'pinglunlinear'", LinearLayout.class);
    target.jinyan = Utils.findRequiredViewAsType(source, R.id.jinyan, "field 'jinyan'", TextView.class);
    // The player view is located and cast like any other view. Binding does not set up playback,
    // so any player configuration happens in the activity after binding.
    target.mAliyunVodPlayerView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mAliyunVodPlayerView'", AliyunVodPlayerView.class);
    view = Utils.findRequiredView(source, R.id.dianbo_collect, "field 'dianboCollect' and method 'onViewClicked'");
    target.dianboCollect = Utils.castView(view, R.id.dianbo_collect, "field 'dianboCollect'", ImageView.class);
    collectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This is the last lookup. Once it succeeds, every field and all twelve listeners are in
    // place.
    target.titleImg = Utils.findRequiredViewAsType(source, R.id.title_img, "field 'titleImg'", ImageView.class);
  }

  /**
   * unbind reverses the constructor. It drops this binding's hold on the activity, clears the
   * activity's bound fields, and detaches each click listener, so the view tree no longer holds
   * callbacks into the activity.
   */
  @Override
  public void unbind() {
    ZhiboDetailActivity2 target = this.target;
    // A second call finds target already null and throws, so unbind is valid exactly once per
    // constructed binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the rest of the work, which keeps the guard above reliable even
    // though the cleanup continues on the local copy.
    this.target = null;

    // Every field the constructor assigned is set to null here. Activity code that reads a view
    // field after unbind, for example in a late callback, gets null.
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
    target.dianboShare = null;
    target.liverl = null;
    target.priceLl = null;
    target.dianbodetailPeople = null;
    target.zhiboTime = null;
    target.zhiboQidai = null;
    target.zhiboTimell = null;
    target.zhibodetailBaoming = null;
    target.zhibodetailBaomingll = null;
    target.shareLl = null;
    target.zhibodetailInvite = null;
    target.zhiboReplay = null;
    target.zhiboReplayll = null;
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
    target.pinglunlinear = null;
    target.jinyan = null;
    target.mAliyunVodPlayerView = null;
    target.dianboCollect = null;
    target.titleImg = null;

    // Removing the listener stops a queued or later click from calling onViewClicked on an
    // activity whose fields are now null. Each saved view is then dropped in turn.
    pinglunllClickView.setOnClickListener(null);
    pinglunllClickView = null;
    detaillClickView.setOnClickListener(null);
    detaillClickView = null;
    classClickView.setOnClickListener(null);
    classClickView = null;
    inputclearClickView.setOnClickListener(null);
    inputclearClickView = null;
    pinglunbtnClickView.setOnClickListener(null);
    pinglunbtnClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    baomingClickView.setOnClickListener(null);
    baomingClickView = null;
    shareLlClickView.setOnClickListener(null);
    shareLlClickView = null;
    replayClickView.setOnClickListener(null);
    replayClickView = null;
    totopClickView.setOnClickListener(null);
    totopClickView = null;
    socketClickView.setOnClickListener(null);
    socketClickView = null;
    collectClickView.setOnClickListener(null);
    // After this line the binding holds no views and no target. Nothing can rebind it, so binding
    // again requires a new instance.
    collectClickView = null;
  }
}
