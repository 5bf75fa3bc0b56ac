/*
 * Looks up the nine views of ExchangeClassListActivity by id and assigns them to its fields;
 * unbind sets them all back to null and refuses to run twice. No listeners are attached here, so
 * click handling stays in the activity itself.
 */
package com.lorrovio.live.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrovio.live.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExchangeClassListActivity_ViewBinding implements Unbinder {
  private ExchangeClassListActivity target;

  public ExchangeClassListActivity_ViewBinding(ExchangeClassListActivity target) {
    // Uses the decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeClassListActivity_ViewBinding(ExchangeClassListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or is not of the given class; the quoted text
    // names the field in that error.
    target.refreshLayoutHome = Utils.findRequiredViewAsType(source, R.id.refreshLayoutHome, "field 'refreshLayoutHome'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tvDownload'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_live, "field 'rvList'", RecyclerView.class);
    target.llTeacher = Utils.findRequiredViewAsType(source, R.id.ll_teacher, "field 'llTeacher'", LinearLayout.class);
    target.rvTeacher = Utils.findRequiredViewAsType(source, R.id.rv_teacher, "field 'rvTeacher'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExchangeClassListActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity holds no stale views after unbinding.
    target.refreshLayoutHome = null;
    target.tvTitle = null;
    target.titleName = null;
    target.titleBack = null;
    target.tvNum = null;
    target.tvDownload = null;
    target.rvList = null;
    target.llTeacher = null;
    target.rvTeacher = null;
  }
}
