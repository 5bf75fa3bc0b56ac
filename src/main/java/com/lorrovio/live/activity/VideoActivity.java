/*
 * Plays a downloaded video file full-screen in landscape, getting its local path and saved watch
 * position from the OkDownload task whose key comes in the "video" intent extra. The SurfaceHolder
 * callback registered on the first onResume builds and prepares a MediaPlayer, seeks to the saved
 * second and starts playback. A Timer then moves the seek bar every 200 ms and posts to a
 * main-thread Handler when the end is near. Vertical swipes on the touch layer step the music
 * volume on the right half and the window brightness on the left half. A GestureDetector fed from
 * dispatchTouchEvent toggles the title and bottom bars, and a background thread hides them after
 * three seconds; onPause and onDestroy save the position back, in whole seconds, into the task's
 * FileModel.
 */
package com.lorrovio.live.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BrightnessUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.lorrovio.live.R;
import com.lorrovio.live.base.BasePlayerActivity;
import com.lorrovio.live.downloadvideo.FileModel;
import com.lorrovio.live.listener.DoubleClickListener;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements GestureDetector.OnGestureListener only for onDown, which toggles the control bars;
 * the other gesture callbacks do nothing and return false.
 */
public class VideoActivity extends BasePlayerActivity implements GestureDetector.OnGestureListener {
    @BindView(R.id.zhibo_volume)
    ProgressBar zhiboVolume;
    @BindView(R.id.runningtime)
    TextView runningtime;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.alltime)
    TextView alltime;
    @BindView(R.id.play)
    ImageView play;
    @BindView(R.id.surface)
    SurfaceView surface;
    @BindView(R.id.video_click)
    View videoClick;
    @BindView(R.id.replay_ll)
    LinearLayout replayLl;
    @BindView(R.id.liverl)
    RelativeLayout liverl;

    @BindView(R.id.video_titlebtn)
    LinearLayout videoTitlebtn;
    @BindView(R.id.video_back)
    ImageView videoBack;

    /**
     * Current playback position in whole seconds, set by the timer task, onPause and onDestroy;
     * onPause and onDestroy store it as the saved progress.
     */
    private long time = 0;
    private MediaPlayer mediaPlayer;

    private RelativeLayout.LayoutParams layoutParams;
    private int duration = 0;
    private int position = 0;
    /**
     * True while the user drags the seek bar, so the timer task stops overwriting the bar's
     * progress during the drag.
     */
    private boolean isSeekbarChaning = false;
    private SurfaceHolder surfaceHolder;
    private int screenHeight;
    private int screenWidth;
    /**
     * Last player position in milliseconds read on pause or destroy, kept so onPause can still
     * compute a time when the player is null.
     */
    private long position2 = 0;
    private Timer timer;
    private boolean isReplay;
    @BindView(R.id.video_prepared)
    TextView videoPrepared;
    private static final String TAG = "TOUCH";
    private static final int COMPLETED = 0;
    AudioManager audioManager;
    /**
     * Where the current swipe started on the touch layer; the ACTION_MOVE branch measures
     * distances from it, and the volume branch moves startY forward after each step.
     */
    private float startY = 0;
    private float startX = 0;
    long lenghtime;
    @BindView(R.id.video_bottombtn)
    LinearLayout videoBottombtn;
    @BindView(R.id.light_relative)
    RelativeLayout lightRelative;
    @BindView(R.id.light_progress)
    ProgressBar lightProgress;
    GestureDetector detector;
    private int height;
    private FileModel fileModel;
    /**
     * Saved watch position in seconds from the FileModel; onPrepared multiplies it by 1000 to seek
     * and to place the seek bar.
     */
    private long watchtime;
    private String url;
    private String path;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        // Binding must run before the init calls below, because they all use the bound views.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//设置屏幕常亮
        ButterKnife.bind(this);
        Log.e("VIDEO", "播放的文件===>>>" + path);

        // The player is not built here; it is created when the surface exists, through the
        // callback that onResume registers.
        initFull();
        initView();
        initLight();
        initVolume();
        startCountTimeThread();
    }

    /**
     * Reads the task key from the intent, then takes the local file path from the download
     * progress and the length and saved progress from the FileModel kept in extra1. It runs inside
     * surfaceCreated, so each new surface rereads the latest saved progress.
     */
    private void getData() {
        url = getIntent().getStringExtra("video");
        DownloadTask task = OkDownload.getInstance().getTask(url);
        fileModel = (FileModel) task.progress.extra1;
        path = task.progress.filePath;
        lenghtime = fileModel.lengthtime;
        watchtime = fileModel.progress;
    }

    /**
     * Forces landscape, stretches the root layout to the full window, hides the system bars and
     * then widens the surface.
     */
    private void initFull() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        liverl.setLayoutParams(layoutParams);
        hideStatusNavigationBar(this);
        changeVideoSize();
    }

    /**
     * With IMMERSIVE_STICKY, a swipe from the edge shows the bars only for a short time before
     * they hide again; onResume calls this again so the flags hold after returning to the
     * activity.
     */
    public static void hideStatusNavigationBar(Activity activity) {
        //隐藏状态栏和虚拟按键
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }


    /**
     * Sets the surface width from the display metrics and keeps height MATCH_PARENT, centred in
     * its parent, so the surface can be wider than the screen and its sides lie outside the
     * visible area. The logged widths come from before the next layout pass, so the second log
     * still shows the old width.
     */
    public void changeVideoSize() {
        surface.getWidth();
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        // 宽度按屏幕宽的 16/9 倍计算
        int newwidth = (int) Math.ceil(screenWidth * 1.7777778F);
        // Example: a display metrics width of 1080 gives ceil(1080 × 1.7777778) = 1920 px.
        layoutParams = new RelativeLayout.LayoutParams(newwidth, ViewGroup.LayoutParams.MATCH_PARENT);
        Log.e("VIDEOWIDTH", "屏幕的宽===>>>" + screenWidth);
        Log.e("VIDEOWIDTH", "surface的宽1===>>>" + surface.getWidth());
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        surface.setLayoutParams(layoutParams);
        Log.e("VIDEOWIDTH", "surface的宽2===>>>" + surface.getWidth());

    }

    /**
     * Caches the display size; onDown uses the smaller side as the screen height in landscape.
     */
    private void initView() {
        detector = new GestureDetector(this, this);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenHeight = dm.heightPixels;
        screenWidth = dm.widthPixels;
    }

    /**
     * 初始化播放
     */
    private void getVideo() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            try {
                mediaPlayer.setDataSource(path);
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The surfaceHolder guard makes this run only once, even though onResume calls it on every
     * resume; the callback and listeners stay registered for the life of the activity.
     */
    private void initMedia() {
        if (surfaceHolder != null) {
            return;
        }
        surfaceHolder = surface.getHolder();
        surfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // The surface can be created again after the activity comes back to the
                // foreground, so the path and saved progress are reread and the player is reset
                // each time.
                getData();
                if (mediaPlayer == null) {
                    mediaPlayer = new MediaPlayer();
                }
                try {
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(path);
                } catch (IOException e) {
                    e.printStackTrace();
                    // Without a data source the player cannot be prepared, so setup stops here and
                    // the loading text stays visible.
                    return;
                }
                // The display and scaling must be set before the asynchronous prepare finishes;
                // the prepared listener is attached after prepareAsync, and it then starts
                // playback.
                mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                mediaPlayer.setDisplay(holder);
                mediaPlayer.prepareAsync();

                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        videoPrepared.setVisibility(View.GONE);
                        play.setEnabled(true);
                        duration = mediaPlayer.getDuration();
                        // The seek bar max is the duration in milliseconds, so the saved seconds
                        // are converted to ms for both the seek and the bar. Example: 13 saved
                        // seconds seek to 13000 ms.
                        mediaPlayer.seekTo((int) watchtime * 1000);
                        alltime.setText(timeParse(mediaPlayer.getDuration()));
                        runningtime.setText(timeParse(mediaPlayer.getCurrentPosition()));
                        seekBar.setMax(duration);
                        seekBar.setProgress((int) watchtime * 1000);
                        // play() starts the player and the progress timer because the player is
                        // not yet playing.
                        play();
                    }
                });
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {

            }
        });

        // The seek bar thumb is redrawn at a fixed pixel size taken from the qb_px_30 dimension,
        // for both width and height.
        BitmapDrawable bitmapDrawablenew = getNewDrawable(this, R.drawable.seekbar_icon, getResources().getDimensionPixelSize(R.dimen.qb_px_30), getResources().getDimensionPixelSize(R.dimen.qb_px_30));
        seekBar.setThumb(bitmapDrawablenew);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This fires for user drags and for the timer's setProgress calls alike; the
                // labels show the player's real position, not the progress argument.
                if (mediaPlayer != null) {
                    duration = mediaPlayer.getDuration();
                    position = mediaPlayer.getCurrentPosition();
                    runningtime.setText(timeParse(position));
                    alltime.setText(timeParse(duration));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isSeekbarChaning = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isSeekbarChaning = false;
                // Progress is in milliseconds because setMax used the duration, so it can be
                // passed straight to seekTo.
                mediaPlayer.seekTo(seekBar.getProgress());
                runningtime.setText(timeParse(mediaPlayer.getCurrentPosition()));
                alltime.setText(timeParse(duration));
            }
        });

        videoClick.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.e(TAG, "onTouch事件被触发了");
                // The halfway split is taken from the full screen width on each touch, not from
                // the touch view's width.
                int screenWidth = ScreenUtils.getScreenWidth();
                Log.e(TAG, "screenWidth:" + screenWidth);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = event.getX();
                        startY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float endY = event.getY();
                        float endX = event.getX();
                        float distanceY = startY - endY;
                        float distanceX = startX - endX;
                        Log.e(TAG, "distanceY==>>" + distanceY);
                        Log.e(TAG, "startY==>>" + startY);
                        Log.e(TAG, "endY==>>" + endY);
                        // A swipe counts only when it stays within 100 px horizontally and has
                        // moved more than 150 px vertically. distanceY is positive for an upward
                        // swipe.
                        if (!(-100 > distanceX || distanceX > 100)) {
                            if (distanceY > 150 || distanceY < -150) {
                                if (startX > screenWidth / 2) {
                                    //屏幕右半边 上下滑声音变化

                                    startY = endY;
                                    Log.e(TAG, "音量+-");
                                    AudioManager audioManager = (AudioManager) VideoActivity.this.getSystemService(Context.AUDIO_SERVICE);
                                    // Past the 150 px threshold, these two tests only check the
                                    // sign: up raises and down lowers the music stream by one
                                    // step.
                                    if (distanceY > 0.5 && Math.abs(distanceY) > 0.5) {
                                        Log.e(TAG, "音量++");
                                        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, 0);
                                        zhiboVolume.setVisibility(View.VISIBLE);
                                        int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);//获取当前音量值
                                        // The bar's max is the stream's max volume (set in
                                        // initVolume), so the raw volume index is shown directly.
                                        zhiboVolume.setProgress(volume);
                                    }
                                    if (distanceY < 0.5 && Math.abs(distanceY) > 0.5) {
                                        Log.e(TAG, "音量--");
                                        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, 0);
                                        zhiboVolume.setVisibility(View.VISIBLE);
                                        int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);//获取当前音量值
                                        zhiboVolume.setProgress(volume);
                                    }
                                } else {
                                    //屏幕左半边 上下滑亮度变化
                                    Log.e(TAG, "屏幕亮度+-");
                                    // startY is not moved in this branch, so once past 150 px
                                    // every further move event changes the brightness by one,
                                    // within 0 to 255, matching the bar's max of 255.
                                    lightRelative.setVisibility(View.VISIBLE);
                                    if (distanceY > 0.5 && Math.abs(distanceY) > 0.5) {
                                        int brightness = BrightnessUtils.getWindowBrightness(getWindow());
                                        Log.e(TAG, "屏幕亮度++,brightness:" + brightness);
                                        if (brightness < 255) {
                                            BrightnessUtils.setWindowBrightness(getWindow(), brightness + 1);
                                            int newbrightness = BrightnessUtils.getWindowBrightness(getWindow());
                                            lightProgress.setProgress(newbrightness);
                                        }
                                    }
                                    if (distanceY < 0.5 && Math.abs(distanceY) > 0.5) {
                                        int brightness = BrightnessUtils.getWindowBrightness(getWindow());
                                        Log.e(TAG, "屏幕亮度--,brightness:" + brightness);
                                        if (brightness > 0) {
                                            BrightnessUtils.setWindowBrightness(getWindow(), brightness - 1);
                                            int newbrightness = BrightnessUtils.getWindowBrightness(getWindow());
                                            lightProgress.setProgress(newbrightness);
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // Lifting the finger hides both the volume and brightness indicators.
                        lightRelative.setVisibility(View.GONE);
                        zhiboVolume.setVisibility(View.GONE);
                        break;
                }
                // When this returns false, the view's own touch handling, and with it the
                // double-click listener below, still receives the event.
                return onTouchEvent(event);
            }
        });
        videoClick.setOnClickListener(new DoubleClickListener() {
            @Override
            public void onDoubleClick(View v) {
                if (mediaPlayer == null) {
                    return;
                }
                // A double tap acts like pressing the play button, toggling between play and pause
                // through onClick.
                play.performClick();
            }
        });
    }

    /**
     * Decodes the resource, scales it to the given pixel size with filtering and wraps it in a
     * drawable; when the bitmap has no density, the display's density is used as the target.
     */
    public BitmapDrawable getNewDrawable(Activity context, int id, int newWidth, int newHeight) {
        Bitmap bitmapTmp = BitmapFactory.decodeResource(context.getResources(), id);
        Bitmap bitmapNew = Bitmap.createScaledBitmap(bitmapTmp, newWidth, newHeight, true);
        BitmapDrawable drawableNew = new BitmapDrawable(bitmapNew);
        if (drawableNew.getBitmap().getDensity() == Bitmap.DENSITY_NONE) {
            drawableNew.setTargetDensity(context.getResources().getDisplayMetrics());
        }
        return drawableNew;
    }

    @SuppressLint({"ClickableViewAccessibility", "ObsoleteSdkInt"})
    private void play() {
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();//播放
            // A cancelled Timer cannot schedule new tasks, which is why the completion handler
            // sets the field to null; a new Timer is then made here on replay.
            if (timer == null) {
                timer = new Timer();
            }
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    //滑动条的移动
                    if (!isSeekbarChaning) {
                        try {
                            // The task runs on the Timer's own thread, so the player can be
                            // released at any time; the null check and the IllegalStateException
                            // catch cover that.
                            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                seekBar.setProgress(mediaPlayer.getCurrentPosition());
                                time = (mediaPlayer.getCurrentPosition() / 1000);
                                // Playback counts as finished 500 ms before the reported duration.
                                // The UI work is handed to the main-thread handler through a
                                // COMPLETED message.
                                if (mediaPlayer.getCurrentPosition() >= mediaPlayer.getDuration() - 500) {
                                    Message message = new Message();
                                    message.what = COMPLETED;
                                    handler.sendMessage(message);
                                }
                            }
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }, 0, 200);
            play.setImageResource(R.drawable.pause);
        } else {
            mediaPlayer.pause();
            play.setImageResource(R.drawable.play);
        }

    }

    /**
     * 毫秒转化为 分:秒
     *
     * @param ms
     */
    public static String timeParse(long ms) {
        String ftime = "";
        // Minutes are not capped at two digits, so 100 minutes gives "100:00". For example, 125400
        // ms rounds to 125 seconds, which shows as "02:05".
        ms = Math.round(ms / 1000d) * 1000;
        long minutes = ms / (60 * 1000);
        ms = (long) ms % (60 * 1000);
        long seconds = Math.round((float) ms / 1000);
        if (minutes < 10) {
            ftime += "0";
        }
        ftime += minutes + ":";
        if (seconds < 10) {
            ftime += "0";
        }
        ftime += seconds;
        return ftime;
    }

    /**
     * Using the stream's max volume as the bar max lets the touch handler pass raw volume indexes
     * to setProgress.
     */
    private void initVolume() {
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        int currentVolume, maxVolume;
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC); // 获取最大音量
        zhiboVolume.setMax(maxVolume);

        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);//获取当前音量值
        zhiboVolume.setProgress(currentVolume);



    }

    /**
     * The bar range 0..255 matches the limits the left-half swipe keeps the window brightness
     * within.
     */
    private void initLight() {
        int brightness = BrightnessUtils.getWindowBrightness(getWindow());
        lightProgress.setMax(255);
        if (isMiUi10()) {
            // The divisor uses integer division of the framework maximum by 255. Example: a
            // maximum of 1023 gives a divisor of 4, so a brightness of 400 is set and shown as
            // 100.
            BrightnessUtils.setWindowBrightness(getWindow(), brightness / (getBrightnessMax() / 255));
            lightProgress.setProgress(brightness / (getBrightnessMax() / 255));
        } else {
            lightProgress.setProgress(brightness);
        }

    }

    @SuppressLint("PrivateApi")
    private boolean isMiUi10() {
        try {
            // 获取framework资源
            Resources mResources = Resources.getSystem();
            // 资源 id 为 0 时表示系统未定义亮度最大值配置
            int resourcesId = mResources.getIdentifier("config_screenBrightnessSettingMaximum", "integer", "android");

            return resourcesId != 0;
        } catch (Exception e) {
            return false;
        }
    }

    @SuppressLint("PrivateApi")
    private int getBrightnessMax() {
        try {
            Resources mResources = Resources.getSystem();
            int resourcesId = mResources.getIdentifier("config_screenBrightnessSettingMaximum", "integer", "android");
            if (resourcesId != 0) {
                return mResources.getInteger(resourcesId);
            }
        } catch (Exception e) {
        }
        return 255;
    }

    private void startCountTimeThread() {
        // The bars hide after 3 seconds without a reset; onDown resets the count each time it
        // shows them.
        countTimeThread = new CountTimeThread(3);
        countTimeThread.start();
    }

    /**
     * Created during construction on the main thread, so handleMessage runs there even though the
     * Timer thread sends the message.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == COMPLETED) {
                //播放结束时同步滑块为最大值，否则滑块会停在中间
                mediaPlayer.seekTo(mediaPlayer.getDuration());
                seekBar.setProgress(mediaPlayer.getDuration());
                runningtime.setText(timeParse(mediaPlayer.getDuration()));
                mediaPlayer.pause();
                replayLl.setVisibility(View.VISIBLE);
                play.setImageResource(R.drawable.play);
                play.setEnabled(false);
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                // The total length from the FileModel replaces the current time, so a later save
                // stores the full length as the progress.
                time = lenghtime;
            }
        }
    };

    /**
     * 当触摸屏幕时调用该方法
     *
     * @param event
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        //将该事件传递给手势识别类
        detector.onTouchEvent(event);
        // The detector only observes here; normal dispatch still runs, so the touch layer's
        // listeners get the same events.
        return super.dispatchTouchEvent(event);
    }


    /**
     * 当按下事件发生时调用该方法
     */
    @Override
    public boolean onDown(MotionEvent e) {
        // Only touches between the title-bar margin at the top and the bottom-bar margin toggle
        // the bars, so taps on the bars themselves do not hide them.
        boolean visibled = videoBottombtn.getVisibility() == View.VISIBLE;//btn 控制条是否可见
        // In landscape the smaller side of the cached display size is the visible height.
        height = Math.min(screenWidth, screenHeight);
        if (e.getRawY() > getResources().getDimensionPixelSize(R.dimen.qb_px_70) && e.getRawY() < (height - getResources().getDimensionPixelSize(R.dimen.qb_px_50))) {
            if (!visibled) {
                // Showing the bars restarts the three-second count so they do not hide at once.
                countTimeThread.reset();
                videoTitlebtn.setVisibility(View.VISIBLE);
                videoBottombtn.setVisibility(View.VISIBLE);
            } else {
                videoTitlebtn.setVisibility(View.GONE);
                videoBottombtn.setVisibility(View.GONE);
            }
        }
        // Returning false leaves the rest of the gesture to normal view handling.
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    /**
     * Called from MyHandler on the main thread when CountTimeThread reports the visible time has
     * passed.
     */
    private void hide() {
        if (videoTitlebtn.getVisibility() == View.VISIBLE) {
            videoTitlebtn.setVisibility(View.GONE);
        }
        if (videoBottombtn.getVisibility() == View.VISIBLE) {
            videoBottombtn.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            position2 = mediaPlayer.getCurrentPosition();
        }
        // The position is rounded up to whole seconds. Example: 12,300 ms is saved as 13, and
        // onPrepared later seeks to 13000 ms.
        time = (int) Math.ceil(position2 / 1000d);  //计算当前时间
        if (fileModel != null) {
            fileModel.progress = time;
            // The updated FileModel is written back into the task's extra1 and saved, so the next
            // surfaceCreated reads it through getData.
            OkDownload.getInstance().getTask(url).extra1(fileModel).save();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        if (mediaPlayer != null) {
            // Playback stays paused after returning; the user must press play, which the play icon
            // shows.
            mediaPlayer.pause();
        }
        play.setImageResource(R.drawable.play);
        hideStatusNavigationBar(this);
        initMedia();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Interrupting wakes the thread from its sleep and ends its loop.
        countTimeThread.interrupt();
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
        // Progress is saved before release, using the same whole-second rounding as onPause; the
        // player is set to null so later null checks skip it.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            position2 = mediaPlayer.getCurrentPosition();
            time = (int) Math.ceil(position2 / 1000d);  //计算当前时间
            fileModel.progress = time;
            OkDownload.getInstance().getTask(url).extra1(fileModel).save();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }


    /**
     * The bottom bar is bound too, so that taps on it are consumed and do nothing.
     */
    @OnClick({R.id.play, R.id.replay_ll, R.id.video_bottombtn, R.id.video_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.play:
                play();
                break;
            case R.id.replay_ll:
                replayLl.setVisibility(View.GONE);
                // The replay path seeks to the start and enables the play button again, then
                // play() starts the player and a new Timer, since the completion handler cleared
                // the old one.
                mediaPlayer.seekTo(0);
                play.setEnabled(true);
                play();
                break;
            case R.id.video_back:
                finish();
                break;
            case R.id.video_bottombtn:
                break;
            default:
                break;
        }
    }


    /**
     * 计时器
     */
    private class CountTimeThread extends Thread {
        private final long maxVisibleTime;

        /**
         * Time in milliseconds when the current visible period began; reset() moves it forward
         * from the main thread.
         */
        private long startVisibleTime;

        public CountTimeThread(int maxVisibleSecond) {
            super();
            // Example: 3 seconds gives 3000 ms.
            this.maxVisibleTime = (maxVisibleSecond * 1000);
            // As a daemon thread it does not keep the process alive. Its loop ends when the thread is interrupted.
            setDaemon(true);
        }

        private synchronized void reset() {
            startVisibleTime = System.currentTimeMillis();
        }

        @Override
        public void run() {
            startVisibleTime = System.currentTimeMillis();

            // Checks once a second, so the bars hide between 3 and 4 seconds after the last reset.
            // After each hide message the period starts again, so a message is sent every few
            // seconds even when the bars are already hidden.
            while (true) {
                if (startVisibleTime + maxVisibleTime < System.currentTimeMillis()) {
                    mHandler.sendHideControllMessage();
                    startVisibleTime = System.currentTimeMillis();
                }
                try {
                    Thread.sleep(1000);
                } catch (Exception e) {
                    return;
                }
            }
        }

    }

    CountTimeThread countTimeThread;

    /**
     * Created on the main thread, so hide() runs there even though CountTimeThread sends the
     * message.
     */
    MyHandler mHandler = new MyHandler(this);

    /**
     * 隐藏控制条的 handler
     */
    class MyHandler extends Handler {
        private final int MSG_HIDE = 1;

        private WeakReference<VideoActivity> weakRef;

        public MyHandler(VideoActivity act) {
            weakRef = new WeakReference<VideoActivity>(act);
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages that arrive after the activity has been collected are ignored.
            VideoActivity act = weakRef.get();
            if (act != null) {
                switch (msg.what) {
                    case MSG_HIDE:
                        hide();
                        break;
                    default:
                        break;
                }
            }
            super.handleMessage(msg);
        }

        public void sendHideControllMessage() {
            // Callable from any thread; the message is queued to the thread that owns this
            // handler.
            obtainMessage(MSG_HIDE).sendToTarget();
        }
    }

}
