/*
 * Looks up every view that DianboDetailActivity2 uses by resource id and stores it into the
 * activity's fields, checking each one's type. Twelve of those views also get a debounced click
 * listener that forwards the clicked view to the activity's single onViewClicked(View) method,
 * which can tell them apart by that argument. Each of the twelve is also kept in a private field
 * here so that unbind can detach its listener later. unbind clears target first, then nulls every
 * activity field and removes every listener; calling it twice throws.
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
import com.lorrovio.live.view.ViewPagerForScrollView;

public class DianboDetailActivity2_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private DianboDetailActivity2 target;

  /**
   * This field and the eleven that follow hold the clickable views only so unbind can remove their
   * listeners; nothing else reads them.
   */
  private View detailllClickView;

  private View pinglunllClickView;

  private View pinglunmoreClickView;

  private View classClickView;

  private View inputclearClickView;

  private View pinglunbtnClickView;

  private View shareLlClickView;

  private View dianboCollectClickView;

  private View dianboShareClickView;

  private View totopClickView;

  private View zhiboReplayClickView;

  private View classTestClickView;

  public DianboDetailActivity2_ViewBinding(DianboDetailActivity2 target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must be in place
    // first, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public DianboDetailActivity2_ViewBinding(final DianboDetailActivity2 target, View source) {
    this.target = target;

    // Reused holder for each clickable view between the lookup, the cast and the listener setup.
    View view;
    // A required lookup fails if the id is absent from the tree or the view is not a TextView; the
    // quoted text names the field in that error.
    target.dianbodetailName = Utils.findRequiredViewAsType(source, R.id.dianbodetail_name, "field 'dianbodetailName'", TextView.class);
    target.dianbodetailContent = Utils.findRequiredViewAsType(source, R.id.dianbodetail_content, "field 'dianbodetailContent'", TextView.class);
    target.dianbodetailPrice = Utils.findRequiredViewAsType(source, R.id.dianbodetail_price, "field 'dianbodetailPrice'", TextView.class);
    target.dianbodetailCollect = Utils.findRequiredViewAsType(source, R.id.dianbodetail_collect, "field 'dianbodetailCollect'", TextView.class);
    target.dianbodetailDetailtext = Utils.findRequiredViewAsType(source, R.id.dianbodetail_detailtext, "field 'dianbodetailDetailtext'", TextView.class);
    // Stored as a plain View, so no type check is made for this id.
    target.dianbodetailDetailline = Utils.findRequiredView(source, R.id.dianbodetail_detailline, "field 'dianbodetailDetailline'");
    // Clickable views take two steps, an untyped lookup and then a cast, so that the same View
    // object becomes both the field value and the listener owner.
    view = Utils.findRequiredView(source, R.id.dianbodetail_detailll, "field 'dianbodetailDetailll' and method 'onViewClicked'");
    target.dianbodetailDetailll = Utils.castView(view, R.id.dianbodetail_detailll, "field 'dianbodetailDetailll'", LinearLayout.class);
    detailllClickView = view;
    // Debounced so a quick repeated tap produces one call; p0 is the tapped view and is passed
    // through unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dianbodetailPingluntext = Utils.findRequiredViewAsType(source, R.id.dianbodetail_pingluntext, "field 'dianbodetailPingluntext'", TextView.class);
    target.dianbodetailPinglunline = Utils.findRequiredView(source, R.id.dianbodetail_pinglunline, "field 'dianbodetailPinglunline'");
    // Same two-step pattern; onViewClicked receives this view and has to tell it apart from
    // detailll by its id or identity.
    view = Utils.findRequiredView(source, R.id.dianbodetail_pinglunll, "field 'dianbodetailPinglunll' and method 'onViewClicked'");
    target.dianbodetailPinglunll = Utils.castView(view, R.id.dianbodetail_pinglunll, "field 'dianbodetailPinglunll'", LinearLayout.class);
    pinglunllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dianbodetailDetailrecycler = Utils.findRequiredViewAsType(source, R.id.dianbodetail_detailrecycler, "field 'dianbodetailDetailrecycler'", RecyclerView.class);
    // Type checks follow the layout: if this id is not a RelativeLayout the lookup fails here at
    // bind time, not later at use.
    target.dianbodetailDetaillist = Utils.findRequiredViewAsType(source, R.id.dianbodetail_detaillist, "field 'dianbodetailDetaillist'", RelativeLayout.class);
    target.dianbodetailPinglunrecycler = Utils.findRequiredViewAsType(source, R.id.dianbodetail_pinglunrecycler, "field 'dianbodetailPinglunrecycler'", RecyclerView.class);
    // Every clickable view in this class routes to the same onViewClicked method, so adding a new
    // one means handling its id there as well.
    view = Utils.findRequiredView(source, R.id.dianbodetail_pinglunmore, "field 'dianbodetailPinglunmore' and method 'onViewClicked'");
    target.dianbodetailPinglunmore = Utils.castView(view, R.id.dianbodetail_pinglunmore, "field 'dianbodetailPinglunmore'", TextView.class);
    pinglunmoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dianbodetailPinglunlist = Utils.findRequiredViewAsType(source, R.id.dianbodetail_pinglunlist, "field 'dianbodetailPinglunlist'", LinearLayout.class);
    // Bound as a LinearLayout, so the click covers the whole container, not a single child.
    view = Utils.findRequiredView(source, R.id.dianbodetail_class, "field 'dianbodetailClass' and method 'onViewClicked'");
    target.dianbodetailClass = Utils.castView(view, R.id.dianbodetail_class, "field 'dianbodetailClass'", LinearLayout.class);
    classClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The input field gets no listener here; only the clear and send views beside it are
    // clickable.
    target.dianbodetailInput = Utils.findRequiredViewAsType(source, R.id.dianbodetail_input, "field 'dianbodetailInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.dianbodetail_inputclear, "field 'dianbodetailInputclear' and method 'onViewClicked'");
    target.dianbodetailInputclear = Utils.castView(view, R.id.dianbodetail_inputclear, "field 'dianbodetailInputclear'", ImageView.class);
    inputclearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Clickable view whose listener again calls onViewClicked with the tapped view.
    view = Utils.findRequiredView(source, R.id.dianbodetail_pinglunbtn, "field 'dianbodetailPinglunbtn' and method 'onViewClicked'");
    target.dianbodetailPinglunbtn = Utils.castView(view, R.id.dianbodetail_pinglunbtn, "field 'dianbodetailPinglunbtn'", TextView.class);
    pinglunbtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dianbodetailPinglunbottom = Utils.findRequiredViewAsType(source, R.id.dianbodetail_pinglunbottom, "field 'dianbodetailPinglunbottom'", LinearLayout.class);
    target.pinglunCount = Utils.findRequiredViewAsType(source, R.id.pinglun_count, "field 'pinglunCount'", TextView.class);
    // Clickable container; its taps go to onViewClicked just like the separate dianbo_share image
    // below.
    view = Utils.findRequiredView(source, R.id.share_ll, "field 'shareLl' and method 'onViewClicked'");
    target.shareLl = Utils.castView(view, R.id.share_ll, "field 'shareLl'", LinearLayout.class);
    shareLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Clickable ImageView; the tapped view is forwarded to onViewClicked unchanged.
    view = Utils.findRequiredView(source, R.id.dianbo_collect, "field 'dianboCollect' and method 'onViewClicked'");
    target.dianboCollect = Utils.castView(view, R.id.dianbo_collect, "field 'dianboCollect'", ImageView.class);
    dianboCollectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dianbo_share, "field 'dianboShare' and method 'onViewClicked'");
    target.dianboShare = Utils.castView(view, R.id.dianbo_share, "field 'dianboShare'", ImageView.class);
    dianboShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next seven fields are display-only lookups with no listener and no kept reference, so
    // unbind only nulls them.
    target.liverl = Utils.findRequiredViewAsType(source, R.id.liverl, "field 'liverl'", RelativeLayout.class);
    target.dianbolistMianfei = Utils.findRequiredViewAsType(source, R.id.dianbolist_mianfei, "field 'dianbolistMianfei'", TextView.class);
    target.dianbolistJifen = Utils.findRequiredViewAsType(source, R.id.dianbolist_jifen, "field 'dianbolistJifen'", TextView.class);
    target.dianbolistShichang = Utils.findRequiredViewAsType(source, R.id.dianbolist_shichang, "field 'dianbolistShichang'", TextView.class);
    target.dianbolistShichangll = Utils.findRequiredViewAsType(source, R.id.dianbolist_shichangll, "field 'dianbolistShichangll'", LinearLayout.class);
    target.titleImg = Utils.findRequiredViewAsType(source, R.id.title_img, "field 'titleImg'", ImageView.class);
    target.dianbodetailInvite = Utils.findRequiredViewAsType(source, R.id.dianbodetail_invite, "field 'dianbodetailInvite'", TextView.class);
    // Clickable ImageView; like every other clickable view it is remembered in a private field for
    // unbind.
    view = Utils.findRequiredView(source, R.id.totop, "field 'totop' and method 'onViewClicked'");
    target.totop = Utils.castView(view, R.id.totop, "field 'totop'", ImageView.class);
    totopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Custom view classes: the element in the layout must be this class or a subclass, or the
    // typed lookup fails.
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", StickyScrollView.class);
    target.topview = Utils.findRequiredView(source, R.id.topview, "field 'topview'");
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPagerForScrollView.class);
    target.dianboBottom = Utils.findRequiredViewAsType(source, R.id.dianbo_bottom, "field 'dianboBottom'", RelativeLayout.class);
    // Clickable container whose taps reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.zhibo_replay, "field 'zhiboReplay' and method 'onViewClicked'");
    target.zhiboReplay = Utils.castView(view, R.id.zhibo_replay, "field 'zhiboReplay'", LinearLayout.class);
    zhiboReplayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zhiboReplayll = Utils.findRequiredViewAsType(source, R.id.zhibo_replayll, "field 'zhiboReplayll'", LinearLayout.class);
    target.dianboTitlebtn = Utils.findRequiredViewAsType(source, R.id.dianbo_titlebtn, "field 'dianboTitlebtn'", LinearLayout.class);
    // The field name differs from the id: the player view is found under video_view and stored in
    // mAliyunVodPlayerView.
    target.mAliyunVodPlayerView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mAliyunVodPlayerView'", AliyunVodPlayerView.class);
    target.tishi = Utils.findRequiredViewAsType(source, R.id.tishi, "field 'tishi'", TextView.class);
    target.classRelate = Utils.findRequiredViewAsType(source, R.id.class_relate, "field 'classRelate'", LinearLayout.class);
    // Last clickable view bound; twelve listeners are set in total, matching the twelve private
    // click-view fields.
    view = Utils.findRequiredView(source, R.id.class_test, "field 'classTest' and method 'onViewClicked'");
    target.classTest = Utils.castView(view, R.id.class_test, "field 'classTest'", TextView.class);
    classTestClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DianboDetailActivity2 target = this.target;
    // Guards against a double release; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even a partly finished unbind counts as done.
    this.target = null;

    // Nulling these fields drops the activity's references to its views after unbind.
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
    target.dianbodetailPinglunmore = null;
    target.dianbodetailPinglunlist = null;
    target.dianbodetailClass = null;
    target.dianbodetailInput = null;
    target.dianbodetailInputclear = null;
    target.dianbodetailPinglunbtn = null;
    target.dianbodetailPinglunbottom = null;
    target.pinglunCount = null;
    target.shareLl = null;
    target.dianboCollect = null;
    target.dianboShare = null;
    target.liverl = null;
    target.dianbolistMianfei = null;
    target.dianbolistJifen = null;
    target.dianbolistShichang = null;
    target.dianbolistShichangll = null;
    target.titleImg = null;
    target.dianbodetailInvite = null;
    target.totop = null;
    target.scroll = null;
    target.topview = null;
    target.pager = null;
    target.dianboBottom = null;
    target.zhiboReplay = null;
    target.zhiboReplayll = null;
    target.dianboTitlebtn = null;
    target.mAliyunVodPlayerView = null;
    target.tishi = null;
    target.classRelate = null;
    target.classTest = null;

    // Each listener captured the final target, so detaching it stops the view from keeping the
    // activity reachable; setting the field to null then drops the binding's own reference.
    detailllClickView.setOnClickListener(null);
    detailllClickView = null;
    pinglunllClickView.setOnClickListener(null);
    pinglunllClickView = null;
    pinglunmoreClickView.setOnClickListener(null);
    pinglunmoreClickView = null;
    classClickView.setOnClickListener(null);
    classClickView = null;
    inputclearClickView.setOnClickListener(null);
    inputclearClickView = null;
    pinglunbtnClickView.setOnClickListener(null);
    pinglunbtnClickView = null;
    shareLlClickView.setOnClickListener(null);
    shareLlClickView = null;
    dianboCollectClickView.setOnClickListener(null);
    dianboCollectClickView = null;
    dianboShareClickView.setOnClickListener(null);
    dianboShareClickView = null;
    totopClickView.setOnClickListener(null);
    totopClickView = null;
    zhiboReplayClickView.setOnClickListener(null);
    zhiboReplayClickView = null;
    // The last of the twelve detach pairs; a new clickable view needs its own pair here, or its
    // listener stays attached.
    classTestClickView.setOnClickListener(null);
    classTestClickView = null;
  }
}
