/*
 * Connects ExchangeActivity's annotated fields to views in its layout and routes four views'
 * clicks to onViewClicked. The constructor looks up each id under the source view, casts it and
 * stores it on the target, failing at once if an id is absent or of the wrong type. unbind
 * reverses this by clearing the fields and detaching the listeners, and it may be called only
 * once.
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
import com.lorrovio.live.view.MyRCImageView;

public class ExchangeActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields. It becomes null after unbind, which is how a
   * second call is detected.
   */
  private ExchangeActivity target;

  /**
   * The four click views are kept so unbind can detach their listeners.
   */
  private View backClickView;

  private View duihuanClickView;

  private View shichangClickView;

  private View integralgoClickView;

  public ExchangeActivity_ViewBinding(ExchangeActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeActivity_ViewBinding(final ExchangeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not of the given class;
    // the quoted text names the field in that error.
    target.exchangeTitleimg = Utils.findRequiredViewAsType(source, R.id.exchange_titleimg, "field 'exchangeTitleimg'", ImageView.class);
    View view;
    // Views that are both a field and a click target are found once as plain views, so a single
    // lookup serves both the cast and the listener.
    view = Utils.findRequiredView(source, R.id.exchange_back, "field 'exchangeBack' and method 'onViewClicked'");
    target.exchangeBack = Utils.castView(view, R.id.exchange_back, "field 'exchangeBack'", ImageView.class);
    backClickView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled. A quick double tap on exchange_duihuan therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.exchangeName = Utils.findRequiredViewAsType(source, R.id.exchange_name, "field 'exchangeName'", TextView.class);
    target.exchangeIntegral = Utils.findRequiredViewAsType(source, R.id.exchange_integral, "field 'exchangeIntegral'", TextView.class);
    target.exchangeCount = Utils.findRequiredViewAsType(source, R.id.exchange_count, "field 'exchangeCount'", TextView.class);
    target.exchangeTime = Utils.findRequiredViewAsType(source, R.id.exchange_time, "field 'exchangeTime'", TextView.class);
    target.exchangeRecycler = Utils.findRequiredViewAsType(source, R.id.exchange_recycler, "field 'exchangeRecycler'", RecyclerView.class);
    target.exchangeIntegralnull = Utils.findRequiredViewAsType(source, R.id.exchange_integralnull, "field 'exchangeIntegralnull'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.exchange_duihuan, "field 'exchangeDuihuan' and method 'onViewClicked'");
    target.exchangeDuihuan = Utils.castView(view, R.id.exchange_duihuan, "field 'exchangeDuihuan'", TextView.class);
    duihuanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.exchange_shichang, "field 'exchangeShichang' and method 'onViewClicked'");
    target.exchangeShichang = Utils.castView(view, R.id.exchange_shichang, "field 'exchangeShichang'", TextView.class);
    shichangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.exchangeMoney = Utils.findRequiredViewAsType(source, R.id.exchange_money, "field 'exchangeMoney'", TextView.class);
    target.exchangeClock = Utils.findRequiredViewAsType(source, R.id.exchange_clock, "field 'exchangeClock'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.exchange_integralgo, "field 'exchangeIntegralgo' and method 'onViewClicked'");
    target.exchangeIntegralgo = Utils.castView(view, R.id.exchange_integralgo, "field 'exchangeIntegralgo'", TextView.class);
    integralgoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // ivHead through tvStudy are plain lookups with no listeners.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", MyRCImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvStudy = Utils.findRequiredViewAsType(source, R.id.tv_study, "field 'tvStudy'", TextView.class);
  }

  @Override
  public void unbind() {
    ExchangeActivity target = this.target;
    // Guards against a second unbind, which would otherwise find the click views already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exchangeTitleimg = null;
    target.exchangeBack = null;
    target.exchangeName = null;
    target.exchangeIntegral = null;
    target.exchangeCount = null;
    target.exchangeTime = null;
    target.exchangeRecycler = null;
    target.exchangeIntegralnull = null;
    target.exchangeDuihuan = null;
    target.exchangeShichang = null;
    target.exchangeMoney = null;
    target.exchangeClock = null;
    target.exchangeIntegralgo = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvDetail = null;
    target.tvLevel = null;
    target.tvStudy = null;

    // Each listener is removed before its reference is dropped, so the view no longer points back
    // at the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    duihuanClickView.setOnClickListener(null);
    duihuanClickView = null;
    shichangClickView.setOnClickListener(null);
    shichangClickView = null;
    integralgoClickView.setOnClickListener(null);
    integralgoClickView = null;
  }
}
