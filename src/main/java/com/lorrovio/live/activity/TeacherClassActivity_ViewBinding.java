/*
 * Connects the activity's view fields to their views by id, and later detaches them.
 * ButterKnife.bind(this) in the activity's onCreate creates this object, which by default searches
 * the window's decor view. The second constructor searches any given root. unbind sets every field
 * back to null and refuses to run a second time.
 */
package com.lorrovio.live.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrovio.live.R;
import com.lorrovio.live.view.MyRCImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class TeacherClassActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private TeacherClassActivity target;

  public TeacherClassActivity_ViewBinding(TeacherClassActivity target) {
    // The decor view is the window's root, so it contains every id from the layout set with
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public TeacherClassActivity_ViewBinding(TeacherClassActivity target, View source) {
    this.target = target;

    // If an id is missing or its view has another type, the lookup fails with an error that names
    // the quoted field.
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ClassicsHeader.class);
    target.foot = Utils.findRequiredViewAsType(source, R.id.foot, "field 'foot'", ClassicsFooter.class);
    target.refreshLayoutHome = Utils.findRequiredViewAsType(source, R.id.refreshLayoutHome, "field 'refreshLayoutHome'", SmartRefreshLayout.class);
    target.ivTeacher = Utils.findRequiredViewAsType(source, R.id.iv_teacher, "field 'ivTeacher'", MyRCImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rvLive = Utils.findRequiredViewAsType(source, R.id.rv_live, "field 'rvLive'", RecyclerView.class);
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    target.tvLive = Utils.findRequiredViewAsType(source, R.id.tv_live, "field 'tvLive'", TextView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
  }

  @Override
  public void unbind() {
    TeacherClassActivity target = this.target;
    // A second unbind throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this object no longer refers to the activity.
    this.target = null;

    // This list mirrors the constructor's assignments, so any added binding needs a matching line
    // in both.
    target.titleBack = null;
    target.titleName = null;
    target.titleRight = null;
    target.head = null;
    target.foot = null;
    target.refreshLayoutHome = null;
    target.ivTeacher = null;
    target.tvName = null;
    target.tvLevel = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.rvLive = null;
    target.rvVideo = null;
    target.tvLive = null;
    target.tvVideo = null;
  }
}
