/*
 * Shows a banner detail screen with two images and a video played on a SurfaceView. onCreate binds
 * the views, wires the player, and requests the banner by its id. The response sizes the lower
 * image from the second image's height-to-width ratio, loads both images with Glide, and passes
 * the video URL to the MediaPlayer for asynchronous preparation. Once prepared, the play controls
 * become usable; each start schedules a 100 ms timer task that moves the seek bar and, near the
 * end, posts a message that pauses and rewinds. Lifecycle callbacks pause on leaving, restore the
 * paused position on return, and release the player on destroy.
 */
package com.lorrovio.live.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lorrovio.live.R;
import com.lorrovio.live.api.Api;
import com.lorrovio.live.api.ApiService;
import com.lorrovio.live.base.BaseActivity;
import com.lorrovio.live.bean.BannerDataBean;
import com.lorrovio.live.bean.SetData;
import com.lorrovio.live.utils.PreferencesUtil;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BannerVideoActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.bannervideo_top)
    ImageView bannervideoTop;
    @BindView(R.id.bannervideo_bottom)
    ImageView bannervideoBottom;
    @BindView(R.id.bannervideo_scroll)
    ScrollView bannervideoScroll;
    @BindView(R.id.surface)
    SurfaceView surface;
    @BindView(R.id.title_img)
    ImageView titleImg;
    @BindView(R.id.dianbo_click)
    View dianboClick;
    @BindView(R.id.play)
    ImageView play;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.runningtime)
    TextView runningtime;
    @BindView(R.id.alltime)
    TextView alltime;
    @BindView(R.id.dianbo_bottombtn)
    LinearLayout dianboBottombtn;
    @BindView(R.id.dianbo_prepared)
    TextView dianboPrepare;
    @BindView(R.id.bannervideo_play)
    ImageView bannervideoPlay;
    @BindView(R.id.liverl)
    RelativeLayout liverl;
    @BindView(R.id.bannervideo_playll)
    LinearLayout bannervideoPlayll;

    /**
     * Banner id taken from the launching Intent; it is null if the extra is absent and is sent
     * unchanged in the request.
     */
    String id = "";
    /**
     * Height-to-width ratio used to size the lower image; 0.8 until a successful response replaces
     * it.
     */
    double bili = 0.8;
    private int duration = 0;
    private int position = 0;
    /**
     * Playback position in ms saved by onPause while playing and restored by onResume; stays 0 if
     * playback was never running when the screen was left.
     */
    private int position2 = 0;
    private MediaPlayer mediaPlayer;
    private SurfaceHolder surfaceHolder;
    private Timer timer;
    /**
     * Set once onPrepared runs; the error listener only changes the loading text while this is
     * still false.
     */
    private boolean prepared;
    private boolean istop;
    /**
     * True while the user drags the seek bar, so the timer task skips its updates instead of
     * moving the thumb under the finger.
     */
    private boolean isSeekbarChaning;
    /**
     * Built during construction on the main thread, so messages sent from the Timer thread are
     * handled on the UI thread where views may be touched. A -100 message means playback reached
     * the end: it pauses, swaps the bottom bar for the large play button, and rewinds to 0.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == -100) {
                mediaPlayer.pause();
                dianboBottombtn.setVisibility(View.GONE);
                bannervideoPlayll.setVisibility(View.VISIBLE);
                play.setImageResource(R.drawable.play);
                position = 0;
                mediaPlayer.seekTo(position);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner_video);
        ButterKnife.bind(this);
        seekBar.setProgress(0);
        id = getIntent().getStringExtra("id");
        // Disabled until onPrepared enables it, so the player cannot be started before it is
        // prepared.
        play.setEnabled(false);
        bannervideoPlayll.setVisibility(View.GONE);
        initView();
        getBannerData();
        // Runs after getBannerData only in code order. The response is delivered after onCreate
        // returns, so the prepared listener is already set before prepareAsync() is called.
        initMedia();
        // The seek bar thumb is rescaled to a square whose side is the qb_px_30 dimension.
        BitmapDrawable sd = getNewDrawable(this, R.drawable.seekbar_icon, getResources().getDimensionPixelSize(R.dimen.qb_px_30), getResources().getDimensionPixelSize(R.dimen.qb_px_30));
        seekBar.setThumb(sd);
    }

    /**
     * Creates the holder and player only once, then installs the prepare, error, surface and seek
     * bar listeners on them. It must run before any prepareAsync call so that onPrepared is not
     * missed.
     */
    private void initMedia() {
        if (surfaceHolder == null) {
            surfaceHolder = surface.getHolder();
        }
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();

            // reset leaves the new player in the Idle state; the stream type has to be set before
            // preparation.
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                //播放器准备完毕
                prepared = true;
                dianboPrepare.setVisibility(View.GONE);
                bannervideoPlayll.setVisibility(View.VISIBLE);
                play.setEnabled(true);
                duration = mediaPlayer.getDuration();
                alltime.setText(timeParse(mediaPlayer.getDuration()));
                runningtime.setText(timeParse(mediaPlayer.getCurrentPosition()));
                // Using the duration in ms as the maximum makes seek bar progress equal to the
                // player position in ms, which onStopTrackingTouch and the timer task rely on.
                seekBar.setMax(duration);
                mediaPlayer.seekTo(0);
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (!prepared) {
                    dianboPrepare.setText("视频加载失败");
                }
                return true;
            }
        });
        surfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Video output is attached only when the surface exists; surfaceDestroyed does not
                // detach it.
                mediaPlayer.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {

            }
        });
        // seekbar的监听
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar arg0) {
                isSeekbarChaning = false;
                // Progress is already in ms because the maximum was set to the duration, so it can
                // be passed straight to seekTo.
                mediaPlayer.seekTo(arg0.getProgress());
                runningtime.setText(timeParse(mediaPlayer.getCurrentPosition()));
                alltime.setText(timeParse(duration));
            }

            @Override
            public void onStartTrackingTouch(SeekBar arg0) {
                isSeekbarChaning = true;
            }

            @Override
            public void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) {
                if (mediaPlayer != null) {
                    duration = mediaPlayer.getDuration();
                    position = mediaPlayer.getCurrentPosition();
                    runningtime.setText(timeParse(position));
                    alltime.setText(timeParse(duration));
                }


            }
        });
    }

    /**
     * Formats ms as zero-padded "mm:ss", rounding the seconds. For example, 125600 gives minute 2
     * and remainder 5600, which rounds to 6, so the result is "02:06". For 119600 the remainder
     * 59600 rounds to 60, which carries into the minute to give "02:00". Minutes are not split
     * into hours, so 3600000 gives "60:00".
     */
    public static String timeParse(long duration) {
        String time = "";
        long minute = duration / 60000;
        long seconds = duration % 60000;

        long second = Math.round((float) seconds / 1000);
        if (second == 60) {
            minute++;
            second = 0;
        }

        if (minute < 10) {
            time += "0";
        }
        time += minute + ":";

        if (second < 10) {
            time += "0";
        }
        time += second;

        return time;
    }


    /**
     * Decodes the drawable and scales it to exactly newWidth by newHeight, without keeping its
     * aspect ratio. The display density is applied only when the bitmap carries no density of its
     * own.
     */
    public BitmapDrawable getNewDrawable(Activity act, int dawableId, int newWidth, int newHeight) {
        // 获得Bitmap对象

        Bitmap bitmapOrg = BitmapFactory.decodeResource(act.getResources(), dawableId);

        Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmapOrg, newWidth, newHeight, true);

        BitmapDrawable newbmd = new BitmapDrawable(resizedBitmap);

        if (newbmd.getBitmap().getDensity() == Bitmap.DENSITY_NONE) {
            newbmd.setTargetDensity(act.getResources().getDisplayMetrics());
        }
        return newbmd;

    }


    /**
     * Sends the id as a JSON body together with the stored token. Retrofit delivers the callback
     * on the main thread, so the views can be changed directly inside it.
     */
    private void getBannerData() {
        SetData setData = new SetData();
        setData.setId(id);
        Gson gson = new Gson();
        String s = gson.toJson(setData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), s);
        Api.getInstance().create(ApiService.class).getBannerData(requestBody, PreferencesUtil.getString("token")).enqueue(new Callback<BannerDataBean>() {
            @Override
            public void onResponse(Call<BannerDataBean> call, Response<BannerDataBean> response) {
                // A missing body ends silently, and onFailure does nothing, so in both cases the
                // loading text stays on screen.
                if (response.body() == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    int centerwidth = getWindowManager().getDefaultDisplay().getWidth();
                    // Uses the second image entry. For example, with width 1080, height 600 and
                    // weight 1200 the ratio is 0.5, so centerHeight is 540 px.
                    bili = (double) response.body().getData().getBanner().getImgdetails().get(1).getHeight() / response.body().getData().getBanner().getImgdetails().get(1).getWeight();
                    int centerHeight = (int) (centerwidth * bili);
                    bannervideoBottom.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, centerHeight));
                    bannervideoBottom.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    try {
                        // mediaPlayer is null after onDestroy, so a response arriving after the
                        // screen closes does not touch a released player.
                        if (mediaPlayer != null) {
                            // reset returns the player to Idle, the only state in which
                            // setDataSource is accepted.
                            mediaPlayer.reset();
                            mediaPlayer.setDataSource(response.body().getData().getBanner().getUrl());
                            mediaPlayer.prepareAsync();
                        }
                    } catch (Exception e) {
                        // Only failures in setting the source land here; errors during preparation
                        // arrive through onError instead.
                        e.printStackTrace();
                        dianboPrepare.setText("视频加载失败");
                    }
                    // Image loading sits in its own try block, so a failure there does not affect
                    // the video setup above.
                    try {
                        Glide.with(BannerVideoActivity.this)
                                .asBitmap()
                                .load(response.body().getData().getBanner().getImgdetails().get(0).getImg())
                                .placeholder(R.drawable.default_error)
                                .error(R.drawable.default_error)
                                .dontAnimate()
                                .into(bannervideoTop);

                        Glide.with(BannerVideoActivity.this)
                                .asBitmap()
                                .load(response.body().getData().getBanner().getImgdetails().get(1).getImg())
                                .placeholder(R.drawable.default_error)
                                .error(R.drawable.default_error)
                                .dontAnimate()
                                .into(bannervideoBottom);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<BannerDataBean> call, Throwable t) {
            }
        });
    }

    private void initView() {
        titleName.setText("视频详情");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The position is saved only while playing, so a paused or unprepared player keeps the
        // earlier saved value.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            position2 = mediaPlayer.getCurrentPosition();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs right after onCreate. Each return shows the play icon and title image and
        // seeks to the saved position, so the user must press play again to resume.
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            play.setImageResource(R.drawable.play);
            titleImg.setVisibility(View.VISIBLE);
            mediaPlayer.seekTo(position2);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further timer runs and drops queued end-of-video messages before the player is
        // released and set to null.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        handler.removeMessages(-100);
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Toggles playback. Starting creates the Timer once and schedules a repeating 100 ms task on
     * it, and each start adds another task. Tasks stop only when onDestroy cancels the Timer.
     */
    private void play() {
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            titleImg.setVisibility(View.GONE);
            if (timer == null) {
                timer = new Timer();
            }
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer thread. The IllegalStateException catch covers player
                    // calls made while the player is in a state that rejects them.
                    if (!isSeekbarChaning) {
                        try {
                            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                seekBar.setProgress(mediaPlayer.getCurrentPosition());
                                // Playback within 500 ms of the end counts as finished. With a
                                // 30000 ms duration, this fires from 29500 on.
                                if (mediaPlayer.getCurrentPosition() >= mediaPlayer.getDuration() - 500) {
                                    Message msg = new Message();
                                    msg.what = -100;
                                    handler.sendMessage(msg);
                                }
                            }
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }, 0, 100);
            play.setImageResource(R.drawable.pause);
        } else {
            mediaPlayer.pause();
            play.setImageResource(R.drawable.play);
        }
    }

    @OnClick({R.id.title_back, R.id.play, R.id.bannervideo_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            // The large overlay button is swapped for the bottom control bar before the first
            // play.
            case R.id.bannervideo_play:
                if (mediaPlayer != null) {
                    bannervideoPlayll.setVisibility(View.GONE);
                    dianboBottombtn.setVisibility(View.VISIBLE);
                    play();
                }
                break;
            case R.id.play:
                play();
                break;
        }
    }
}
