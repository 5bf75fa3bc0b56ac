/*
 * Assigns VideoActivity's views, found in a root view, to the activity's fields. Four of them,
 * play, replay_ll, video_back and video_bottombtn, also get a click listener that forwards the
 * clicked view to the one VideoActivity.onClick, which tells them apart by that view. unbind nulls
 * every field and removes those four listeners, and a second call throws.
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrovio.live.R;

/**
 * Wires VideoActivity's player views; play, replay_ll, video_bottombtn and video_back call onClick.
 */
public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  /**
   * The clickable views are kept apart from the activity's fields so unbind can still remove their
   * listeners after nulling those fields.
   */
  private View playView;

  private View replayLlView;

  private View videoBackView;

  private View videoBottombtnView;

  public VideoActivity_ViewBinding(VideoActivity target) {
    // Uses the decor view as the root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not of the given class, and
    // the message names the field.
    target.zhiboVolume = Utils.findRequiredViewAsType(source, R.id.zhibo_volume, "field 'zhiboVolume'", ProgressBar.class);
    target.runningtime = Utils.findRequiredViewAsType(source, R.id.runningtime, "field 'runningtime'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.alltime = Utils.findRequiredViewAsType(source, R.id.alltime, "field 'alltime'", TextView.class);
    // Uses the untyped lookup because the raw view is needed for the listener as well as for the
    // field.
    view = Utils.findRequiredView(source, R.id.play, "field 'play' and method 'onClick'");
    target.play = Utils.castView(view, R.id.play, "field 'play'", ImageView.class);
    playView = view;
    // Debounced, so a repeat click arriving before the first has been handled is dropped and a
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.surface = Utils.findRequiredViewAsType(source, R.id.surface, "field 'surface'", SurfaceView.class);
    // Kept as a plain View, so no class check is made.
    target.videoClick = Utils.findRequiredView(source, R.id.video_click, "field 'videoClick'");
    view = Utils.findRequiredView(source, R.id.replay_ll, "field 'replayLl' and method 'onClick'");
    target.replayLl = Utils.castView(view, R.id.replay_ll, "field 'replayLl'", LinearLayout.class);
    replayLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.liverl = Utils.findRequiredViewAsType(source, R.id.liverl, "field 'liverl'", RelativeLayout.class);
    target.videoTitlebtn = Utils.findRequiredViewAsType(source, R.id.video_titlebtn, "field 'videoTitlebtn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.video_back, "field 'videoBack' and method 'onClick'");
    target.videoBack = Utils.castView(view, R.id.video_back, "field 'videoBack'", ImageView.class);
    videoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.videoPrepared = Utils.findRequiredViewAsType(source, R.id.video_prepared, "field 'videoPrepared'", TextView.class);
    view = Utils.findRequiredView(source, R.id.video_bottombtn, "field 'videoBottombtn' and method 'onClick'");
    target.videoBottombtn = Utils.castView(view, R.id.video_bottombtn, "field 'videoBottombtn'", LinearLayout.class);
    videoBottombtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lightRelative = Utils.findRequiredViewAsType(source, R.id.light_relative, "field 'lightRelative'", RelativeLayout.class);
    target.lightProgress = Utils.findRequiredViewAsType(source, R.id.light_progress, "field 'lightProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    VideoActivity target = this.target;
    // target serves as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zhiboVolume = null;
    target.runningtime = null;
    target.seekBar = null;
    target.alltime = null;
    target.play = null;
    target.surface = null;
    target.videoClick = null;
    target.replayLl = null;
    target.liverl = null;
    target.videoTitlebtn = null;
    target.videoBack = null;
    target.videoPrepared = null;
    target.videoBottombtn = null;
    target.lightRelative = null;
    target.lightProgress = null;

    // Listeners are removed after the fields are cleared, using the views saved at bind time.
    playView.setOnClickListener(null);
    playView = null;
    replayLlView.setOnClickListener(null);
    replayLlView = null;
    videoBackView.setOnClickListener(null);
    videoBackView = null;
    videoBottombtnView.setOnClickListener(null);
    videoBottombtnView = null;
  }
}
