/*
 * Binds MineFragment's layout to its fields and click handling. The constructor looks up each
 * required view in the source hierarchy by resource id, casts it to the field's declared type and
 * stores it on the target fragment. Fourteen of those views also get a debouncing click listener
 * that forwards to target.onViewClicked, and each of those views is kept in a private field of
 * this class so its listener can be detached later. unbind is meant to run once, after the
 * constructor: it nulls every fragment field the constructor set and removes every listener, and a
 * second call throws.
 */
package com.lorrovio.live.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrovio.live.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields get filled in; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private MineFragment target;

  /**
   * Each of the fourteen View fields holds a clickable view found in the constructor, kept only so
   * unbind can remove its listener; the fragment's own field for the same view is cleared
   * separately.
   */
  private View mineMessageView;

  private View mineSetView;

  private View mineInformationView;

  private View mineSignView;

  private View mineIntegralView;

  private View mineRecordView;

  private View mineCollectView;

  private View mineHeadView;

  private View mineNicknameView;

  private View mineZhanghuView;

  private View mineInviteView;

  private View mineTestView;

  private View mineExchangeView;

  private View mineDownloadView;

  /**
   * The source hierarchy must already contain every id looked up here; findRequiredView throws
   * with the description string naming the missing field, and castView throws when the view found
   * is not of the expected class, so a layout change that drops or retypes a view fails here at
   * bind time.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // The shared local variable lets one lookup feed both the typed fragment field and the
    // listener-tracking field below it.
    view = Utils.findRequiredView(source, R.id.mine_message, "field 'mineMessage' and method 'onViewClicked'");
    target.mineMessage = Utils.castView(view, R.id.mine_message, "field 'mineMessage'", ImageView.class);
    mineMessageView = view;
    // DebouncingOnClickListener suppresses a repeated click arriving before the previous one has
    // been handled; all fourteen listeners call the same onViewClicked, which can tell them apart
    // only through the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_set, "field 'mineSet' and method 'onViewClicked'");
    target.mineSet = Utils.castView(view, R.id.mine_set, "field 'mineSet'", LinearLayout.class);
    mineSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_information, "field 'mineInformation' and method 'onViewClicked'");
    target.mineInformation = Utils.castView(view, R.id.mine_information, "field 'mineInformation'", LinearLayout.class);
    mineInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_sign, "field 'mineSign' and method 'onViewClicked'");
    target.mineSign = Utils.castView(view, R.id.mine_sign, "field 'mineSign'", TextView.class);
    mineSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The seven sign images are only looked up and typed, with no listener, so they have no
    // matching View field and unbind only nulls them on the fragment.
    target.signImg1 = Utils.findRequiredViewAsType(source, R.id.sign_img_1, "field 'signImg1'", ImageView.class);
    target.signImg2 = Utils.findRequiredViewAsType(source, R.id.sign_img_2, "field 'signImg2'", ImageView.class);
    target.signImg3 = Utils.findRequiredViewAsType(source, R.id.sign_img_3, "field 'signImg3'", ImageView.class);
    target.signImg4 = Utils.findRequiredViewAsType(source, R.id.sign_img_4, "field 'signImg4'", ImageView.class);
    target.signImg5 = Utils.findRequiredViewAsType(source, R.id.sign_img_5, "field 'signImg5'", ImageView.class);
    target.signImg6 = Utils.findRequiredViewAsType(source, R.id.sign_img_6, "field 'signImg6'", ImageView.class);
    target.signImg7 = Utils.findRequiredViewAsType(source, R.id.sign_img_7, "field 'signImg7'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mine_integral, "field 'mineIntegral' and method 'onViewClicked'");
    target.mineIntegral = Utils.castView(view, R.id.mine_integral, "field 'mineIntegral'", RelativeLayout.class);
    mineIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_record, "field 'mineRecord' and method 'onViewClicked'");
    target.mineRecord = Utils.castView(view, R.id.mine_record, "field 'mineRecord'", LinearLayout.class);
    mineRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_collect, "field 'mineCollect' and method 'onViewClicked'");
    target.mineCollect = Utils.castView(view, R.id.mine_collect, "field 'mineCollect'", LinearLayout.class);
    mineCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_head, "field 'mineHead' and method 'onViewClicked'");
    target.mineHead = Utils.castView(view, R.id.mine_head, "field 'mineHead'", ImageView.class);
    mineHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_nickname, "field 'mineNickname' and method 'onViewClicked'");
    target.mineNickname = Utils.castView(view, R.id.mine_nickname, "field 'mineNickname'", TextView.class);
    mineNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from here through mineBanlance are display-only, so they use
    // findRequiredViewAsType, which does the lookup and the cast in one step.
    target.mineIntegralCount = Utils.findRequiredViewAsType(source, R.id.mine_integral_count, "field 'mineIntegralCount'", TextView.class);
    target.mineRecycler = Utils.findRequiredViewAsType(source, R.id.mine_recycler, "field 'mineRecycler'", RecyclerView.class);
    target.mineCycle = Utils.findRequiredViewAsType(source, R.id.mine_cycle, "field 'mineCycle'", TextView.class);
    // head must be a ClassicsHeader and, further down, refreshLayoutHome a SmartRefreshLayout in
    // the layout, or the cast fails when binding.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ClassicsHeader.class);
    target.mineAddress = Utils.findRequiredViewAsType(source, R.id.mine_address, "field 'mineAddress'", TextView.class);
    target.mineGrade = Utils.findRequiredViewAsType(source, R.id.mine_grade, "field 'mineGrade'", TextView.class);
    target.zhanghuImg = Utils.findRequiredViewAsType(source, R.id.zhanghu_img, "field 'zhanghuImg'", ImageView.class);
    target.mineBanlance = Utils.findRequiredViewAsType(source, R.id.mine_banlance, "field 'mineBanlance'", TextView.class);
    // mineZhanghu is clickable, while zhanghuImg above it is only bound, so clicks reach
    // onViewClicked only when they land on this RelativeLayout's own listener.
    view = Utils.findRequiredView(source, R.id.mine_zhanghu, "field 'mineZhanghu' and method 'onViewClicked'");
    target.mineZhanghu = Utils.castView(view, R.id.mine_zhanghu, "field 'mineZhanghu'", RelativeLayout.class);
    mineZhanghuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.huiyuan = Utils.findRequiredViewAsType(source, R.id.huiyuan, "field 'huiyuan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mine_invite, "field 'mineInvite' and method 'onViewClicked'");
    target.mineInvite = Utils.castView(view, R.id.mine_invite, "field 'mineInvite'", LinearLayout.class);
    mineInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // refreshLayoutHome and mineXian get no listener; refresh behaviour, if any, has to be
    // attached by the fragment itself.
    target.refreshLayoutHome = Utils.findRequiredViewAsType(source, R.id.refreshLayoutHome, "field 'refreshLayoutHome'", SmartRefreshLayout.class);
    target.mineXian = Utils.findRequiredViewAsType(source, R.id.mine_xian, "field 'mineXian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_test, "field 'mineTest' and method 'onViewClicked'");
    target.mineTest = Utils.castView(view, R.id.mine_test, "field 'mineTest'", LinearLayout.class);
    mineTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_exchange, "field 'mineExchange' and method 'onViewClicked'");
    target.mineExchange = Utils.castView(view, R.id.mine_exchange, "field 'mineExchange'", LinearLayout.class);
    mineExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_download, "field 'mineDownload' and method 'onViewClicked'");
    target.mineDownload = Utils.castView(view, R.id.mine_download, "field 'mineDownload'", LinearLayout.class);
    mineDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * target is copied to a local and cleared before anything else, so a second call hits the null
   * check and throws instead of calling setOnClickListener on View fields that are already null.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's references lets the bound views be released even while the fragment
    // object itself is still held.
    target.mineMessage = null;
    target.mineSet = null;
    target.mineInformation = null;
    target.mineSign = null;
    target.signImg1 = null;
    target.signImg2 = null;
    target.signImg3 = null;
    target.signImg4 = null;
    target.signImg5 = null;
    target.signImg6 = null;
    target.signImg7 = null;
    target.mineIntegral = null;
    target.mineRecord = null;
    target.mineCollect = null;
    target.mineHead = null;
    target.mineNickname = null;
    target.mineIntegralCount = null;
    target.mineRecycler = null;
    target.mineCycle = null;
    target.head = null;
    target.mineAddress = null;
    target.mineGrade = null;
    target.zhanghuImg = null;
    target.mineBanlance = null;
    target.mineZhanghu = null;
    target.huiyuan = null;
    target.mineInvite = null;
    target.refreshLayoutHome = null;
    target.mineXian = null;
    target.mineTest = null;
    target.mineExchange = null;
    target.mineDownload = null;

    // Each anonymous listener captured the constructor's target, so removing it stops clicks from
    // reaching onViewClicked on a fragment whose view fields are now null.
    mineMessageView.setOnClickListener(null);
    mineMessageView = null;
    mineSetView.setOnClickListener(null);
    mineSetView = null;
    mineInformationView.setOnClickListener(null);
    mineInformationView = null;
    mineSignView.setOnClickListener(null);
    mineSignView = null;
    mineIntegralView.setOnClickListener(null);
    mineIntegralView = null;
    mineRecordView.setOnClickListener(null);
    mineRecordView = null;
    mineCollectView.setOnClickListener(null);
    mineCollectView = null;
    mineHeadView.setOnClickListener(null);
    mineHeadView = null;
    mineNicknameView.setOnClickListener(null);
    mineNicknameView = null;
    mineZhanghuView.setOnClickListener(null);
    mineZhanghuView = null;
    mineInviteView.setOnClickListener(null);
    mineInviteView = null;
    mineTestView.setOnClickListener(null);
    mineTestView = null;
    mineExchangeView.setOnClickListener(null);
    mineExchangeView = null;
    mineDownloadView.setOnClickListener(null);
    mineDownloadView = null;
  }
}
