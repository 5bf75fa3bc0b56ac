/*
 * Shows a single on-demand video lesson. It fetches an encrypted lesson form, prepares a
 * MediaPlayer on the SurfaceView, and lets a watch-type code, from that form or from socket
 * pushes, decide whether playback may start; blocked codes show dialogs that lead to exchange or
 * recharge screens. While playing, a 200 ms timer drives the seek bar and the reported position,
 * and a 5 s socket timer sends that position to the server; onPrepared resumes from the saved
 * watch time. Below the player, two tabs hold detail images and a paged question list, and a
 * question opens a slide-up panel with its own paged answers and reply, copy and delete actions.
 * Touch handling changes volume and brightness with vertical drags, toggles the controls through a
 * GestureDetector with a daemon auto-hide thread, and switches between portrait and full-screen
 * landscape.
 */
package com.lorrovio.live.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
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
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BrightnessUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lorrovio.live.AESAndRSA.AESUtils;
import com.lorrovio.live.AESAndRSA.EncryptUtils;
import com.lorrovio.live.R;
import com.lorrovio.live.adapter.AnswerListAdapter;
import com.lorrovio.live.adapter.DetailImgAdapter;
import com.lorrovio.live.adapter.PingjiaListAdapter;
import com.lorrovio.live.api.Api;
import com.lorrovio.live.api.ApiService;
import com.lorrovio.live.base.BaseActivity;
import com.lorrovio.live.base.BaseBean;
import com.lorrovio.live.base.BasePlayerActivity;
import com.lorrovio.live.bean.AnswerOneBean;
import com.lorrovio.live.bean.AskDeatilBean;
import com.lorrovio.live.bean.AskDeatilOneBean;
import com.lorrovio.live.bean.CommonOneBean;
import com.lorrovio.live.bean.EncryptBean;
import com.lorrovio.live.bean.PingjiaListBean2;
import com.lorrovio.live.bean.SetData;
import com.lorrovio.live.bean.ShareFormBean;
import com.lorrovio.live.bean.VideoFormBean;
import com.lorrovio.live.dialog.BottomAnswerDialog;
import com.lorrovio.live.dialog.BottomEditDialog;
import com.lorrovio.live.dialog.CustomDialog;
import com.lorrovio.live.dialog.ShareDialog;
import com.lorrovio.live.listener.DoubleClickListener;
import com.lorrovio.live.socketservice.bean.ObserverModel;
import com.lorrovio.live.socketservice.chatroom.BaseChatRoom;
import com.lorrovio.live.socketservice.chatroom.MainChatRoom;
import com.lorrovio.live.socketservice.socket.AppSocket;
import com.lorrovio.live.utils.PreferencesUtil;
import com.lorrovio.live.utils.ToastUtil;
import com.lorrovio.live.view.MyRCImageView;
import com.lorrovio.live.view.StickyScrollView;
import com.lorrovio.live.view.ViewPagerForScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements Observer so that MainChatRoom socket events reach update(), and
 * GestureDetector.OnGestureListener so that dispatchTouchEvent can feed every touch to the
 * detector, whose onDown callback toggles the player controls.
 */
public class DianboDetailActivity extends BasePlayerActivity implements Observer, GestureDetector.OnGestureListener {

    @BindView(R.id.dianbodetail_pinglunlist)
    LinearLayout dianbodetailPinglunlist;
    /**
     * Not annotated for ButterKnife; onCreate looks it up with findViewById after binding, and
     * getVideoForm shows or hides it depending on whether the lesson has a teacher with a non-zero
     * id.
     */
    ConstraintLayout clTeacher;
    /**
     * Rebuilt on each changeVideoSize call and set on both the surface and the cover image, so the
     * two always share the same size and centring rule.
     */
    RelativeLayout.LayoutParams layoutParams;
    @BindView(R.id.dianbolist_jifen)
    TextView dianbolistJifen;
    @BindView(R.id.dianbolist_shichang)
    TextView dianbolistShichang;
    @BindView(R.id.dianbolist_shichangll)
    LinearLayout dianbolistShichangll;
    @BindView(R.id.dianbolist_mianfei)
    TextView dianbolistMianfei;
    @BindView(R.id.dianbodetail_name)
    TextView dianbodetailName;
    @BindView(R.id.dianbodetail_price)
    TextView dianbodetailPrice;
    @BindView(R.id.dianbodetail_collect)
    TextView dianbodetailCollect;
    @BindView(R.id.dianbodetail_content)
    TextView dianbodetailContent;
    @BindView(R.id.dianbodetail_class)
    LinearLayout dianbodetailClass;
    @BindView(R.id.dianbodetail_detailrecycler)
    RecyclerView dianbodetailDetailrecycler;
    @BindView(R.id.dianbodetail_detaillist)
    RelativeLayout dianbodetailDetaillist;
    @BindView(R.id.dianbodetail_pinglunrecycler)
    RecyclerView dianbodetailPinglunrecycler;
    @BindView(R.id.dianbodetail_invite)
    TextView dianbodetailInvite;
    @BindView(R.id.dianbodetail_detailtext)
    TextView dianbodetailDetailtext;

    @BindView(R.id.dianbodetail_detailline)
    View dianbodetailDetailline;
    @BindView(R.id.dianbodetail_pingluntext)
    TextView dianbodetailPingluntext;
    @BindView(R.id.dianbodetail_pinglunline)
    View dianbodetailPinglunline;
    @BindView(R.id.dianbodetail_detailll)
    LinearLayout dianbodetailDetailll;
    @BindView(R.id.dianbodetail_pinglunll)
    LinearLayout dianbodetailPinglunll;
    @BindView(R.id.dianbodetail_pinglunbottom)
    LinearLayout dianbodetailPinglunbottom;
    @BindView(R.id.dianbodetail_pinglunbottombtn)
    LinearLayout dianbodetailPinglunbottombtn;
    /**
     * Lesson category from the video form. It picks which price labels are shown (0, 1, 3 or 4)
     * and which toast play() shows on the first start.
     */
    private int category;
    List<String> detaillist = new ArrayList<>();
    List<PingjiaListBean2.DataBean.ListBean> pingjialist = new ArrayList<>();
    private DetailImgAdapter imgAdapter;
    private PingjiaListAdapter pingjiaAdapter;
    private GridLayoutManager gridLayoutManagera;
    private GridLayoutManager gridLayoutManagera2;
    /**
     * Comes from the "playtype" intent extra and defaults to -1. The 403 paths set it to 0, and it
     * selects the 402 dialog text and the category-4 first-play toast.
     */
    private int playtype = -1;
    /**
     * Lesson id used in every request body and in the socket login and progress messages. It is
     * inserted into that JSON unquoted, and update() parses it with Integer.parseInt when
     * comparing pushed updates.
     */
    private String vid = "";
    /**
     * Exchange id from the video form. Each exchange dialog passes it to ExchangeActivity as the
     * "exid" extra.
     */
    private String exid = "";
    private String grade = "";
    /**
     * The user's member id, read as an int from preferences and kept as text so it can be
     * concatenated into the socket JSON.
     */
    private String mid = "";
    /**
     * True while the scroll offset is at or past topview. The share dialog's dismiss callback
     * reads it to decide whether the back-to-top button should reappear.
     */
    private boolean istop;
    /**
     * Measured once in onCreate. onDown uses screenWidth as the lower bound of the tap band in
     * landscape full screen, where the width measured in portrait becomes the visible height.
     */
    private int screenHeight;
    private int screenWidth;
    @BindView(R.id.totop)
    ImageView totop;
    Intent intent;
    @BindView(R.id.topview)
    View topview;
    private String title = "";
    private String data = "";
    private String urlWx = "";
    private String urlQq = "";
    /**
     * Share rewards and counters copied from the share form response and passed unchanged to
     * ShareDialog.
     */
    int share_integral;
    int invite_integral;
    int share_num;
    int invite_num;
    int share_num_today;
    int invite_num_today;

    /**
     * Container of the player. quanping switches its height between the 213 dimension in portrait
     * and MATCH_PARENT in full screen.
     */
    @BindView(R.id.liverl)
    RelativeLayout livePlayRl;
    @BindView(R.id.surface)
    SurfaceView surface;
    private SurfaceHolder surfaceHolder;
    @BindView(R.id.title_img)
    ImageView titleImg;
    @BindView(R.id.dianbo_back)
    ImageView liveBack;
    @BindView(R.id.alltime)
    TextView alltime;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.quanping)
    ImageView quanping;
    @BindView(R.id.share_ll)
    LinearLayout shareLl;
    @BindView(R.id.zhibo_replay)
    LinearLayout replay;
    @BindView(R.id.zhibo_replayll)
    LinearLayout zhiboReplayll;
    @BindView(R.id.replay_ll)
    LinearLayout replayLl;
    @BindView(R.id.runningtime)
    TextView runningtime;
    @BindView(R.id.play)
    ImageView play;
    @BindView(R.id.pager)
    ViewPagerForScrollView pager;
    /**
     * Message code shared by two handlers: myHandler re-applies immersive mode with it, and
     * handler treats it as the end of playback.
     */
    private final static int COMPLETED = 0;
    private MediaPlayer mediaPlayer;
    /**
     * Media URL from the video form. getVideoForm and replay both reset the player and prepare
     * this source again.
     */
    private String url_rtmp;
    /**
     * Progress timer created by play() with a 200 ms period. The completion handler, titleback and
     * onDestroy cancel it and set it to null, so the next play() builds a new one.
     */
    private Timer timer;
    /**
     * Player position in milliseconds, refreshed by the seek bar listener for the running-time
     * label.
     */
    private int position = 0;
    /**
     * Position in seconds captured when onPause pauses a playing player. It keeps its old value if
     * the player was already paused.
     */
    private int position2 = 0;
    private int duration = 0;
    /**
     * Lets the category toast in play() appear on the first start only; play() clears it after
     * that start.
     */
    boolean isFirstPlay = true;
    @BindView(R.id.dianbo_click)
    View livemiddle;


    private boolean isFull = false;

    /**
     * Set in onPrepared. A socket "connect" event enables the play button only after preparation
     * has finished.
     */
    private boolean prepared;
    @BindView(R.id.dianbo_collect)
    ImageView dianbo_collect;
    @BindView(R.id.dianbo_bottombtn)
    ConstraintLayout dianbo_bottombtn;
    @BindView(R.id.dianbo_titlebtn)
    LinearLayout dianbo_titlebtn;
    /**
     * Collect state and count from the video form. Collect() flips and adjusts them locally after
     * the server accepts the toggle, so no reload is needed.
     */
    private boolean isCollect = false;
    private int collectCount;
    /**
     * Lesson length in seconds. The completion handler reports it as the final watched time, and
     * the minute label rounds it up.
     */
    int lenghtime;
    /**
     * Member's remaining paid watch time from the form. A 403 push offers paid viewing only when
     * it is above zero.
     */
    int watchtime_total;
    /**
     * True between the start of getPinglunList and its callback. The "more" button shows a loading
     * toast instead of requesting while it is set.
     */
    private boolean isLoading;
    @BindView(R.id.head)
    ClassicsHeader head;
    @BindView(R.id.foot)
    ClassicsFooter foot;
    @BindView(R.id.refreshLayoutHome)
    SmartRefreshLayout refreshLayoutHome;
    @BindView(R.id.dianbo_share)
    ImageView dianboShare;
    @BindView(R.id.dianbo_prepared)
    TextView dianboPrepare;

    @BindView(R.id.class_test_text)
    TextView classTestText;
    @BindView(R.id.class_test_img)
    LinearLayout classTestImg;
    @BindView(R.id.class_test)
    TextView classTest;
    @BindView(R.id.class_relate)
    LinearLayout classRelate;


    @BindView(R.id.dianbo_bottom)
    RelativeLayout dianbobottom;


    @BindView(R.id.pinglunlist_null)
    LinearLayout pinglunlistNull;

    @BindView(R.id.pinglunlist_recycler)
    LinearLayout pinglunlistRecycler;

    @BindView(R.id.foot2)
    ClassicsFooter foot2;
    @BindView(R.id.head2)
    ClassicsHeader head2;
    @BindView(R.id.refreshLayoutHome2)
    SmartRefreshLayout refreshLayoutHome2;
    @BindView(R.id.askdetail_view)
    LinearLayout askdetailView;
    @BindView(R.id.askdetail_back)
    ImageView askdetailBack;
    @BindView(R.id.askdetail_askimg)
    ImageView askdetailAskimg;
    @BindView(R.id.askdetail_askname)
    TextView askdetailAskname;
    @BindView(R.id.askdetail_asktime)
    TextView askdetailAsktime;
    @BindView(R.id.askdetail_ask)
    TextView askdetailAsk;
    @BindView(R.id.askdetail_askbottom)
    TextView askdetailAskbottom;
    @BindView(R.id.askdetail_askcontent)
    TextView askdetailAskcontent;
    @BindView(R.id.askdetail_answerrecycler)
    RecyclerView askdetailAnswerrecycler;
    @BindView(R.id.askdetail_answercount)
    TextView askdetailAnswercount;
    @BindView(R.id.askdetail_answernull)
    LinearLayout askdetailAnswernull;
    /**
     * did is the question picked in the main list. hid and qid come from the intent when the page
     * opens on a specific question and answer. Every refresh or load-more clears hid and qid so
     * the pinned answer is not fetched again.
     */
    int did;
    int hid;
    int qid;

    private static final String TAG = "TOUCH";
    /**
     * Start point of a drag on the player area. The volume branch moves startY forward after each
     * step, so every further 150 px of travel gives one more step.
     */
    private float startY = 0;
    private float startX = 0;
    GestureDetector detector;
    private AudioManager audioManager;

    /**
     * Page of the question list, starting at 1. Load-more increments it, refresh resets it, and
     * failed load-mores roll it back.
     */
    private int page = 1;

    @BindView(R.id.tishi)
    TextView tishi;
    @BindView(R.id.zhibo_volume)
    ProgressBar lightAndVolume;
    @BindView(R.id.light_relative)
    RelativeLayout lightRelative;
    @BindView(R.id.light_progress)
    ProgressBar lightProgress;

    /**
     * Seconds watched, from the form or from socket pushes. Every question or reply dialog needs
     * it above 180 before it sends anything.
     */
    private int watchtimezong;
    /**
     * Result of the watch-type gate. The play and replay taps act only when initType leaves it
     * true.
     */
    private boolean canPlay = false;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.iv_head)
    MyRCImageView ivHead;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.scroll)
    StickyScrollView scroll;
    /**
     * Together with testnum, decides whether the completion dialog that offers the lesson test is
     * shown.
     */
    private boolean hasTest;
    private int testnum;
    /**
     * Code that initType and the socket handler map to playability and dialogs: 0, 401 and 404 are
     * playable, 101, 301, 402 and 403 block.
     */
    private int watchtype;
    /**
     * Resume point in seconds. onPrepared seeks to watchtime * 1000 ms, and replay sets it to 0.
     */
    private int watchtime;
    /**
     * Position in seconds sent in each progress message. The progress timer, onPause, replay and
     * the completion handler write it.
     */
    private int time;
    private String message;
    CustomDialog dialog;
    /**
     * Timer for the 5 s progress reports. sendMessage creates or cancels it according to whether
     * the player is playing.
     */
    private Timer socketTimer;
    /**
     * Selected tab: 0 for details, 1 for questions. Pull-to-refresh and load-more on the outer
     * layout stop at once on tab 0.
     */
    private int type = 0;

    /**
     * Re-enables both share buttons. onViewClicked disables them and posts this with a 1000 ms
     * delay, so taps within a second do not start a second share-form request.
     */
    private Handler mHandler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dianboShare.setEnabled(true);
            shareLl.setEnabled(true);
        }
    };

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dianbo_detail);
        // Keeps the screen on while the lesson page is open.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ButterKnife.bind(this);
        clTeacher = findViewById(R.id.cl_teacher);
        // The observer is registered before AppSocket.connect further down, so the "connect" event
        // that triggers the chat-room login reaches update().
        MainChatRoom.init();
        MainChatRoom.getInstance().addObserver(this);
        clipboardManager = (ClipboardManager) this.getSystemService(CLIPBOARD_SERVICE);
        // A value of 1 means the page was opened for a specific question; the qid and hid extras
        // are then read below.
        tiaozhuan = getIntent().getIntExtra("type", 0);
        // Builds the slide animations that showAskDetail and closeAskDetail start, so it must run
        // before any panel is opened.
        setAnimation();
        // Window brightness on the 0–255 scale that lightProgress uses.
        int light = BrightnessUtils.getWindowBrightness(getWindow());
        lightProgress.setMax(255);
        // When the system exposes a maximum-brightness integer, the value is scaled by integer
        // division. For example, with a maximum of 1023 the divisor is 1023 / 255 = 4, so 400
        // becomes 100.
        if (isMiUi10()) {
        int systemBright = light / (getBrightnessMax() / 255);
        BrightnessUtils.setWindowBrightness(getWindow(), systemBright);
        lightProgress.setProgress(systemBright);
        } else {
        lightProgress.setProgress(light);
        }
        // Starts the daemon that hides the controls after 3 s without a reset. onDestroy
        // interrupts it.
        startCountTimeThread();

        detector = new GestureDetector(this, this);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Scales the volume indicator to the music stream's own maximum, so the adjustStreamVolume
        // steps in the touch handler map one-to-one onto it.
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        lightAndVolume.setMax(maxVolume);
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        lightAndVolume.setProgress(currentVolume);

        seekBar.setProgress(0);

        vid = getIntent().getStringExtra("vid") + "";
        playtype = getIntent().getIntExtra("playtype", -1);
        // PreferencesUtil.getInt result turned into text for the socket JSON.
        mid = PreferencesUtil.getInt("mid") + "";

        AppSocket.getInstance().connect();

        // Real display metrics, used for the list minimum heights and the full-screen tap band in
        // onDown.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenHeight = (int) metrics.heightPixels;
        screenWidth = (int) metrics.widthPixels;
        int a = getResources().getDimensionPixelSize(R.dimen.qb_px_320);


        // Each tab's content gets at least the screen height minus the 320 dimension. For example,
        // 1920 px minus a 320 px dimension gives a 1600 px minimum, even when a list is short.
        int height = screenHeight - a;
        dianbodetailDetaillist.setMinimumHeight(height);
        dianbodetailPinglunlist.setMinimumHeight(height);



        // Shows the back-to-top button once the vertical offset t reaches the top of topview, and
        // records that state in istop.
        scroll.addScrollChangeListener(new StickyScrollView.ScrollChangeListener() {
            @Override
            public void onScrollChange(int l, int t, int oldl, int oldt) {
                if (t >= topview.getTop()) {
                    totop.setVisibility(View.VISIBLE);
                    istop = true;
                } else {
                    totop.setVisibility(View.GONE);
                    istop = false;
                }
            }
        });

        // Both initializers create the adapters that the fetches below fill, so they must run
        // before the first response arrives.
        initView();
        initAskDetail();
        getVideoForm();
        getPinglunList(true);
        // For a deep link, qid 0 means no question was named, so the details tab stays. Otherwise
        // the questions tab and the answer panel open and ask_did is loaded; a non-zero hid makes
        // that load pin one answer.
        if (tiaozhuan == 1) {
            showPinglun();
            qid = getIntent().getIntExtra("qid", 0);
            hid = getIntent().getIntExtra("hid", 0);
            ask_did = qid;
            if (ask_did == 0) {
                showDeatil();
            } else {
                showPinglun();
                askdetailView.setVisibility(View.VISIBLE);
                getDynamicForm(true);
            }
        } else {
            showDeatil();
        }



        // Creates the player and its listeners. The video form response checks that the player is
        // non-null before it sets the data source.
        initMedia();

        // The play button stays disabled with a preparing label until onPrepared or a later
        // connect event enables it.
        dianboPrepare.setVisibility(View.VISIBLE);
        play.setEnabled(false);

        // Scales the seek bar thumb to a 30-dimension square.
        final BitmapDrawable draw3 = getNewDrawable(this, R.drawable.seekbar_icon, getResources().getDimensionPixelSize(R.dimen.qb_px_30), getResources().getDimensionPixelSize(R.dimen.qb_px_30));
        seekBar.setThumb(draw3);

        // Vertical drags on the player area: the right half changes the volume, the left half the
        // brightness. Drags drifting more than 100 px sideways are ignored. The event is then
        // passed on to the activity's onTouchEvent.
        livemiddle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.e(TAG, "onTouch事件被触发了");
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
                        // Horizontal travel beyond ±100 px from the start ends the move handling,
                        // so a sideways swipe changes nothing.
                        if (-100 > distanceX || distanceX > 100) {
                            break;
                        }

                        // A step needs at least 150 px of vertical travel from startY in either
                        // direction.
                        if (distanceY > 150 || distanceY < -150) {
                                // Right half of the screen. Resetting startY here means dragging
                                // up 300 px raises the volume twice, once per 150 px.
                                if (startX > screenWidth / 2) {
                                startY = endY;
                                Log.e(TAG, "音量+-");
                                AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                                // The Y axis grows downward, so a positive startY - endY means the
                                // finger moved up and the volume is raised one step.
                                if (distanceY > 0.5 && Math.abs(distanceY) > 0.5) {
                                    Log.e(TAG, "音量++");
                                    audioManager.adjustStreamVolume(
                                            AudioManager.STREAM_MUSIC,
                                            AudioManager.ADJUST_RAISE,
                                            0
                                    );
                                    lightAndVolume.setVisibility(View.VISIBLE);
                                    int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                                    lightAndVolume.setProgress(currentVolume);
                                }
                                // A negative distance means a downward drag and lowers the volume
                                // one step; the indicator is updated from the stream's new level.
                                if (distanceY < 0.5 && Math.abs(distanceY) > 0.5) {
                                    Log.e(TAG, "音量--");
                                    audioManager.adjustStreamVolume(
                                            AudioManager.STREAM_MUSIC,
                                            AudioManager.ADJUST_LOWER,
                                            0
                                    );
                                    lightAndVolume.setVisibility(View.VISIBLE);
                                    int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                                    lightAndVolume.setProgress(currentVolume);
                                }
                            } else {
                                {
                                    Log.e(TAG, "屏幕亮度+-");
                                    lightRelative.setVisibility(View.VISIBLE);
                                    if (distanceY > 0.5 && Math.abs(distanceY) > 0.5) {
                                        int brightness = BrightnessUtils.getWindowBrightness(getWindow());
                                        Log.e(TAG, "屏幕亮度++,brightness:" + brightness);
                                        // The brightness stays within 0–255: raising stops at 255
                                        // and lowering stops at 0.
                                        if (brightness < 255) {
                                            BrightnessUtils.setWindowBrightness(getWindow(), brightness + 1);
                                            int newBrightness = BrightnessUtils.getWindowBrightness(getWindow());
                                            lightProgress.setProgress(newBrightness);
                                        }
                                    }
                                    if (distanceY < 0.5 && Math.abs(distanceY) > 0.5) {
                                        int brightness = BrightnessUtils.getWindowBrightness(getWindow());
                                        Log.e(TAG, "屏幕亮度--,brightness:" + brightness);
                                        if (brightness > 0) {
                                            BrightnessUtils.setWindowBrightness(getWindow(), brightness - 1);
                                            int newBrightness = BrightnessUtils.getWindowBrightness(getWindow());
                                            lightProgress.setProgress(newBrightness);

                                        }

                                    }
                                }
                            }
                        }
                        break;
                    // Lifting the finger hides both indicators.
                    case MotionEvent.ACTION_UP:
                        lightRelative.setVisibility(View.GONE);
                        lightAndVolume.setVisibility(View.GONE);
                        break;
                }

                // Lets the activity's own touch handling see the same event.
                return DianboDetailActivity.this.onTouchEvent(event);


            }
        });
    }

    /**
     * Sets up the answer list inside the question panel. Load-more requests the next ask_page and
     * refresh goes back to page 1; both clear hid and qid so getDynamicForm does not fetch and pin
     * the deep-linked answer again.
     */
    private void initAskDetail() {
        askdetailAnswerrecycler.setNestedScrollingEnabled(false);
        gridLayoutManagera3 = new GridLayoutManager(this, 1);
        askdetailAnswerrecycler.setLayoutManager(gridLayoutManagera3);
        answerListAdapter = new AnswerListAdapter(ask_list, this);
        askdetailAnswerrecycler.setAdapter(answerListAdapter);
        refreshLayoutHome2.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                hid = 0;
                qid = 0;
                ask_page = ask_page + 1;
                getDynamicForm(false);
            }
        });
        refreshLayoutHome2.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                hid = 0;
                qid = 0;
                ask_page = 1;
                getDynamicForm(true);
            }
        });
        answerListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the answer as the user's own when its author mid matches the stored mid,
                // and treats enable 0 as disabled. Both flags configure the action dialog.
                if (ask_list.get(position).getMid() == PreferencesUtil.getInt("mid")) {
                    ask_isSelf = true;
                } else {
                    ask_isSelf = false;
                }
                if (ask_list.get(position).getEnable() == 0) {
                    ask_isEnable = false;
                } else {
                    ask_isEnable = true;
                }
                answerDialog = new BottomAnswerDialog(DianboDetailActivity.this, ask_isSelf, ask_isEnable, true) {
                    @Override
                    public void onReply() {
                        answerDialog.dismiss();
                        // Reply opens an input dialog addressed to this answer's author.
                        editDialog = new BottomEditDialog(DianboDetailActivity.this, true, ask_list.get(position).getNickname()) {
                            @Override
                            public void onBottomEdittextSend(String text) {
                                ask_answertext = text.trim();
                                // Replies need more than 180 watched seconds. The trimmed text
                                // must have at least 4 characters and the raw text at most 60.
                                if (watchtimezong > 180) {
                                    if (ask_answertext.length() < 4) {
                                        ToastUtil.getInstance(DianboDetailActivity.this).showShortToast("不足字数限制");
                                    } else if (text.length() > 60) {
                                        ToastUtil.getInstance(DianboDetailActivity.this).showShortToast("超出字数限制");
                                    } else {
                                        // The reply is attached to the tapped answer's did.
                                        getDynamicComment(ask_list.get(position).getDid());
                                    }
                                } else {
                                    ToastUtil.getInstance(DianboDetailActivity.this).showShortToast("请观看一会课程后再提问哦~");
                                }

                            }
                        };
                        editDialog.setCanceledOnTouchOutside(true);
                        editDialog.onBackPressed();
                        editDialog.show();
                    }

                    @Override
                    public void onCopy() {
                        // Copies the answer text to the clipboard.
                        ClipData mClipData = ClipData.newPlainText("Label", ask_list.get(position).getText());
                        clipboardManager.setPrimaryClip(mClipData);
                        ToastUtil.getInstance(DianboDetailActivity.this).showShortToast("复制成功");
                        answerDialog.dismiss();
                    }

                    @Override
                    public void onDelete() {
                        // Deletes by the position captured when the dialog was opened.
                        getDynamicDel(position);

                    }

                    @Override
                    public void onCancle() {
                        answerDialog.dismiss();
                    }
                };
                answerDialog.setCanceledOnTouchOutside(true);
                answerDialog.onBackPressed();
                answerDialog.show();
            }
        });
    }

    /**
     * Deletes one answer. On code 0 it removes the entry at position locally and refreshes the
     * adapter instead of reloading the page. Other codes go to checkToken. Both paths and failures
     * dismiss the dialog.
     */
    private void getDynamicDel(final int position) {
        SetData data = new SetData();
        data.setDid(ask_list.get(position).getDid() + "");
        Gson gson = new Gson();
        String s = gson.toJson(data);
        // Sends the JSON body with a text/html media type and the stored token, like every request
        // in this class.
        Api.getInstance().create(ApiService.class).getDynamicDel(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), s), PreferencesUtil.getString("token")).enqueue(new Callback<AnswerOneBean>() {
            @Override
            public void onResponse(Call<AnswerOneBean> call, Response<AnswerOneBean> response) {
                if (response.body() == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    ToastUtil.getInstance(DianboDetailActivity.this).showShortToast("删除成功");
                    ask_list.remove(position);
                    answerListAdapter.setNewData(ask_list);
                    answerListAdapter.notifyDataSetChanged();
                } else {
                    checkToken(response.body().getCode(), response.body().getMsg());
                }
                answerDialog.dismiss();
            }

            @Override
            public void onFailure(Call<AnswerOneBean> call, Throwable t) {
                ToastUtil.getInstance(DianboDetailActivity.this).showShortToast(getString(R.string.defeated));
                answerDialog.dismiss();
            }
        });
    }

    /**
     * Posts a reply to did with ask_answertext. On success it turns the returned info into a list
     * entry and puts it at the top of ask_list, then scrolls to position 0.
     */
    private void getDynamicComment(int did) {
        SetData data = new SetData();
        data.setDid(did + "");
        data.setText("" + ask_answertext);
        Gson gson = new Gson();
        String s = gson.toJson(data);
        Api.getInstance().create(ApiService.class).getDynamicComment(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), s), PreferencesUtil.getString("token")).enqueue(new Callback<AnswerOneBean>() {
            @Override
            public void onResponse(Call<AnswerOneBean> call, Response<AnswerOneBean> response) {
                if (response.body() == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    ToastUtil.getInstance(DianboDetailActivity.this).showShortToast(response.body().getMsg());
                    AnswerOneBean.DataBean.InfoBean info = new AnswerOneBean.DataBean.InfoBean();
                    info = response.body().getData().getInfo();
                    AskDeatilBean.DataBean.ListBean listBean = new AskDeatilBean.DataBean.ListBean();
                    listBean.setDid(info.did);
                    listBean.setMid(info.mid);
                    listBean.setTomid(info.tomid);
                    listBean.setEnable(info.enable);
                    listBean.setText(info.text);
                    listBean.setAddtime(info.addtime);
                    listBean.setImg(info.img);
                    listBean.setNickname(info.nickname);
                    listBean.setCnickname(info.cnickname);
                    listBean.setType(info.type);
                    // With an empty list, the first page is reloaded so that the header count and
                    // the empty view are refreshed by getDynamicForm.
                    if (ask_list.size()==0){
                        ask_page = 1;
                        getDynamicForm(true);
                    } else if (ask_list.contains(listBean)) {
                        for (int i = 0; i < ask_list.size(); i++) {
                            if (ask_list.get(i).getDid()==listBean.getDid()){
                                ask_list.set(0,ask_list.get(i));
                                Collections.swap(ask_list, i, 0);
                            }
                        }
                    } else {
                        // A new reply goes in front of the list.
                        ask_list.add(0, listBean);
                    }
                    answerListAdapter.setNewData(ask_list);
                    answerListAdapter.notifyDataSetChanged();
                    askdetailAnswerrecycler.scrollToPosition(0);
                } else {
                    checkToken(response.body().getCode(), response.body().getMsg());
                }
                // The input dialog closes on any non-null response, success or error, and on
                // failure.
                editDialog.dismiss();
            }

            @Override
            public void onFailure(Call<AnswerOneBean> call, Throwable t) {
                ToastUtil.getInstance(DianboDetailActivity.this).showShortToast(getString(R.string.defeated));
                editDialog.dismiss();
            }
        });
    }

    /**
     * Header fields of the question currently shown in the panel, filled by getDynamicForm.
     */
    private String ask_askname = "";
    private String ask_addtime;
    private String ask_text;
    private String ask_img;
    private int ask_count;
    private int ask_mid;
    private int ask_enable;
    private boolean ask_isSelf;
    private boolean ask_isEnable;
    /**
     * Id of the question shown in the panel. Set from qid on a deep link or from the tapped list
     * item, and sent with every panel page request.
     */
    private int ask_did;
    private int ask_page = 1;
    List<AskDeatilBean.DataBean.ListBean> ask_list = new ArrayList<>();
    private GridLayoutManager gridLayoutManagera3;
    private BottomAnswerDialog answerDialog;
    AnswerListAdapter answerListAdapter;
    private BottomEditDialog editDialog;
    private ClipboardManager clipboardManager;
    private String ask_answertext = "";
    /**
     * Copy of the "type" intent extra; 1 opens the page on the questions tab.
     */
    private int tiaozhuan = 0;
    /**
     * Loads the panel's question header and one page of answers for ask_did. A refresh clears the
     * list only after a successful response, so a failed refresh keeps the old answers. A failed
     * load-more rolls ask_page back; for example, page 3 failing returns to 2, and the next
     * load-more asks for 3 again.
     */
    private void getDynamicForm(final boolean isRefresh) {
        SetData data = new SetData();
        data.setDid(ask_did + "");
        data.setPage(ask_page + "");
        Gson gson = new Gson();
        String s = gson.toJson(data);
        Api.getInstance().create(ApiService.class).getDynamicForm(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), s), PreferencesUtil.getString("token")).enqueue(new Callback<AskDeatilBean>() {
            @Override
            public void onResponse(Call<AskDeatilBean> call, Response<AskDeatilBean> response) {
                if (response.body() == null) {
                    if (!isRefresh) ask_page = ask_page - 1;
                    refreshLayoutHome2.finishLoadmore();
                    refreshLayoutHome2.finishRefresh();
                    return;
                }
                if (response.body().getCode() == 0) {
                    ask_askname = response.body().getData().getInfo().getNickname();
                    ask_mid = response.body().getData().getInfo().getMid();
                    ask_enable = response.body().getData().getInfo().getEnable();
                    ask_count = response.body().getData().getInfo().getCount();
                    ask_addtime = response.body().getData().getInfo().getAddtime();
                    ask_text = response.body().getData().getInfo().getText();
                    ask_img = response.body().getData().getInfo().getImg();
                    // The header labels are refreshed from the server even when the list tap
                    // already filled them from the list item.
                    askdetailAskname.setText(ask_askname);
                    askdetailAsktime.setText(ask_addtime);
                    askdetailAskbottom.setText("回复 " + ask_askname + "：");
                    askdetailAskcontent.setText(ask_text);
                    askdetailAnswercount.setText("共" + ask_count + "条回复");
                    if (isRefresh) {
                        ask_list.clear();
                    }
                    // Glide is started only while the activity is alive, as isDestroy reports.
                    if (!isDestroy(DianboDetailActivity.this)) {
                        Glide.with(DianboDetailActivity.this).asBitmap().load(ask_img).placeholder(R.drawable.head_normal).error(R.drawable.head_normal).centerCrop().into(new BitmapImageViewTarget(askdetailAskimg) {
                            @Override
                            protected void setResource(Bitmap resource) {
                                // Replaces the loaded bitmap with a circular drawable.
                                RoundedBitmapDrawable c = RoundedBitmapDrawableFactory.create(getResources(), resource);
                                c.setCircular(true);
                                askdetailAskimg.setImageDrawable(c);
                            }
                        });
                    }
                    ask_list.addAll(response.body().getData().getList());
                    // With a pinned answer, getCommonOne updates the empty view and the adapter
                    // after it places that answer, so that is skipped here.
                    if (hid != 0) {
                        getCommonOne();
                    } else {
                        if (ask_list.size() == 0) {
                            askdetailAnswernull.setVisibility(View.VISIBLE);
                            askdetailAnswerrecycler.setVisibility(View.GONE);
                        } else {
                            askdetailAnswernull.setVisibility(View.GONE);
                            askdetailAnswerrecycler.setVisibility(View.VISIBLE);
                        }
                        answerListAdapter.setNewData(ask_list);
                        answerListAdapter.notifyDataSetChanged();
                    }


                } else {
                    if (!isRefresh) ask_page = ask_page - 1;
                    checkToken(response.body().getCode(), response.body().getMsg());
                }
                // Both refresh indicators stop after any non-null response.
                refreshLayoutHome2.finishLoadmore();
                refreshLayoutHome2.finishRefresh();
            }

            @Override
            public void onFailure(Call<AskDeatilBean> call, Throwable t) {
                if (!isRefresh) ask_page = ask_page - 1;
                ToastUtil.getInstance(DianboDetailActivity.this).showShortToast(getString(R.string.defeated));
                refreshLayoutHome2.finishLoadmore();
                refreshLayoutHome2.finishRefresh();
            }
        });
    }
    /**
     * Fetches the answer hid and puts it first in ask_list: it is added to an empty list, swapped
     * to index 0 when already present, or inserted in front otherwise. Then the empty view and the
     * adapter are updated. The failure callback does nothing.
     */
    private void getCommonOne() {
        SetData data = new SetData();
        data.setDid(hid + "");
        Gson gson = new Gson();
        String s = gson.toJson(data);
        Api.getInstance().create(ApiService.class).getCommonOne(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), s), PreferencesUtil.getString("token")).enqueue(new Callback<CommonOneBean>() {
            @Override
            public void onResponse(retrofit2.Call<CommonOneBean> call, Response<CommonOneBean> response) {
                if (response.body() == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    AskDeatilBean.DataBean.ListBean bean = new AskDeatilBean.DataBean.ListBean();
                    bean.setCnickname(response.body().getData().getList().getCnickname());
                    bean.setAddtime(response.body().getData().getList().getAddtime());
                    bean.setDid(response.body().getData().getList().getDid());
                    bean.setEnable(response.body().getData().getList().getEnable());
                    bean.setImg(response.body().getData().getList().getImg());
                    bean.setMid(response.body().getData().getList().getMid());
                    bean.setNickname(response.body().getData().getList().getNickname());
                    bean.setText(response.body().getData().getList().getText());
                    bean.setTomid(response.body().getData().getList().getTomid());
                    bean.setType(response.body().getData().getList().getType());
                    Log.e("MESSAGE", "list的个数" + ask_list.size());
                    Log.e("MESSAGE", "bean的内容" + bean.toString());
                    if (ask_list.size() == 0) {
                        ask_list.add(bean);
                    } else {
                        if (ask_list.contains(bean)) {
                            for (int i = 0; i < ask_list.size(); i++) {
                                if (ask_list.get(i).equals(bean)) {
                                    // A match at index 4 swaps places with index 0, so the former
                                    // first answer moves to index 4.
                                    Collections.swap(ask_list, i, 0);
                                    Log.e("MESSAGE", "bean是否在集合内true");
                                }
                            }
                        } else {
                            ask_list.add(0, bean);
                        }
                    }
                    if (ask_list.size() == 0) {
                        askdetailAnswernull.setVisibility(View.VISIBLE);
                        askdetailAnswerrecycler.setVisibility(View.GONE);
                    } else {
                        askdetailAnswernull.setVisibility(View.GONE);
                        askdetailAnswerrecycler.setVisibility(View.VISIBLE);
                    }
                    answerListAdapter.setNewData(ask_list);
                    answerListAdapter.notifyDataSetChanged();

                }

            }


            @Override
            public void onFailure(Call<CommonOneBean> call, Throwable t) {

            }
        });
    }



    /**
     * Maps watchtype to canPlay and, for blocking codes, a dialog that only its buttons can close.
     * It runs after each video form and again on every play or replay tap, so a blocked lesson
     * shows its dialog on each tap. Code 102 shows a dialog without changing canPlay.
     */
    private void initType() {
        switch (watchtype) {
            case 0:
                canPlay = true;
                break;
            case 101:
                canPlay = false;
                dialog = new CustomDialog(this, "该视频需要兑换后观看",
                        "去兑换", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        intent = new Intent(DianboDetailActivity.this, ExchangeActivity.class);
                        intent.putExtra("exid", exid);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                });
                // Back presses and outside touches are blocked, so the dialog closes only through
                // its buttons.
                dialog.setCanotBackPress();
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                break;
            case 102:
                dialog = new CustomDialog(this, "您积分兑换的课程时长已观看结束，请兑换后继续观看？",
                        "去兑换", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        intent = new Intent(DianboDetailActivity.this, ExchangeActivity.class);
                        intent.putExtra("exid", exid);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                }, "取消");
                dialog.setCanotBackPress();
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                break;
            case 301:
                canPlay = false;
                dialog = new CustomDialog(this, "该视频需要充值后观看",
                        "去充值", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        intent = new Intent(DianboDetailActivity.this, ZhanghuActivity.class);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                });
                dialog.setCanotBackPress();
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                break;
            case 401:
            case 404:
                canPlay = true;
                break;
            case 403:
                dialog = new CustomDialog(this, "您积分兑换的课程时长已观看结束，是否使用时长付费观看？",
                        "使用", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Chooses paid-time viewing, asks for the form again and closes the
                        // dialog.
                        playtype = 0;
                        getVideoForm();
                        dialog.dismiss();
                    }
                }, "不使用");
                dialog.setCanotBackPress();
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                break;
            case 402:
                canPlay = false;
                // With playtype 0 the user is sent to recharge; otherwise to exchange with the
                // lesson's exid.
                if (playtype == 0) {
                    dialog = new CustomDialog(this, "您的观看时长已用尽，请您充值后继续观看",
                            "去充值", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            intent = new Intent(DianboDetailActivity.this, ZhanghuActivity.class);
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    }, "取消");
                } else {
                    dialog = new CustomDialog(this, "该视频需要兑换后观看",
                            "去兑换", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            intent = new Intent(DianboDetailActivity.this, ExchangeActivity.class);
                            intent.putExtra("exid", exid);
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    }, "稍后观看");
                }
                dialog.setCanotBackPress();
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                break;
        }
    }

    /**
     * Logs in to the lesson's room over the socket; mid and vid are written as bare JSON numbers.
     */
    private void chatRoom() {
        String login = "{\"mid\":" + mid + ",\"vid\":" + vid + "}";
        AppSocket.getInstance().login(login);
    }

    @Override
    public void update(final Observable o, final Object arg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (o instanceof BaseChatRoom) {

                    ObserverModel o1 = (ObserverModel) arg;
                    switch (o1.getEventType()) {
                        // After each connect, including reconnects, the room login is sent again
                        // and the reconnect bar is hidden. Play is enabled only if the media is
                        // already prepared.
                        case "connect":
                            chatRoom();
                            zhiboReplayll.setVisibility(View.GONE);
                            if (prepared) {
                                play.setEnabled(true);
                            }
                            break;

                        // Server-pushed watch state: watchtype and watchtimezong are refreshed,
                        // blocking codes pause the player, and initType uses the new code on the
                        // next tap.
                        case "watch_video_form":
                            ObserverModel.VIdeoForm videoForm = o1.getVideoForm();
                            watchtype = videoForm.getCode();
                            watchtimezong = videoForm.getWatchtimezong();
                            Log.e("SOCKET", "watchable===>>" +watchtype);
                            switch (videoForm.getCode()) {
                                case 0:
                                    canPlay = true;
                                    break;
                                case 101:
                                    canPlay = false;
                                    mediaPlayer.pause();
                                    play.setImageResource(R.drawable.play);
                                    break;
                                case 301:
                                    mediaPlayer.pause();
                                    canPlay = false;
                                    play.setImageResource(R.drawable.play);
                                    // isFirst5 lets this dialog appear once per page instance.
                                    // Later 301 pushes only pause.
                                    if (isFirst5) {
                                        dialog = new CustomDialog(DianboDetailActivity.this, "您的观看时长已用尽，请您充值后继续观看",
                                                "去充值", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                intent = new Intent(DianboDetailActivity.this, ZhanghuActivity.class);
                                                intent.putExtra("exid", exid);
                                                startActivity(intent);
                                                dialog.dismiss();
                                            }
                                        }, "取消");
                                        dialog.setCanotBackPress();
                                        dialog.setCanceledOnTouchOutside(false);
                                        if (!isDestroy(DianboDetailActivity.this)) {
                                            dialog.show();
                                        }
                                    }
                                    isFirst5 = false;
                                    // The player was paused above, so this cancels the 5 s
                                    // progress reports.
                                    sendMessage();
                                    break;
                                case 401:
                                case 404:
                                    canPlay = true;

                                    break;
                                case -1:
                                case 402:
                                    canPlay = false;
                                    mediaPlayer.pause();
                                    play.setImageResource(R.drawable.play);
                                    break;
                                case 403:

                                    mediaPlayer.pause();
                                    canPlay = false;
                                    playtype = 0;
                                    play.setImageResource(R.drawable.play);
                                    // isFirst6 limits the 403 dialog to the first such push.
                                    if (isFirst6) {
                                        // With paid time left, "use" resumes playback directly and
                                        // restarts the progress reports without reloading the
                                        // form.
                                        if (watchtime_total > 0) {
                                            dialog = new CustomDialog(DianboDetailActivity.this, "您积分兑换的课程时长已观看结束，是否使用时长付费观看？",
                                                    "使用", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    canPlay = true;
                                                    mediaPlayer.start();
                                                    play.setImageResource(R.drawable.pause);
                                                    sendMessage();
                                                    dialog.dismiss();
                                                }
                                            }, "不使用");
                                        } else {
                                            dialog = new CustomDialog(DianboDetailActivity.this, "您积分兑换的课程时长已观看结束，请您充值后继续观看",
                                                    "去充值", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    canPlay = false;
                                                    mediaPlayer.pause();
                                                    play.setImageResource(R.drawable.pause);
                                                    intent = new Intent(DianboDetailActivity.this, ZhanghuActivity.class);
                                                    intent.putExtra("exid", exid);
                                                    startActivity(intent);
                                                    dialog.dismiss();
                                                }
                                            }, "取消");
                                        }
                                        dialog.setCanotBackPress();
                                        dialog.setCanceledOnTouchOutside(false);
                                        if (!isDestroy(DianboDetailActivity.this)) {
                                            dialog.show();
                                        }
                                    }
                                    isFirst6 = false;
                                    sendMessage();
                                    break;
                            }
                            break;
                        case "new_msg_update_v110":
                            ObserverModel.NewUp newUp = o1.getNewUp();
                            // Pushes for other lessons are ignored. Code "60004" for this lesson
                            // reloads the video form, which resets and re-prepares the player.
                            if (newUp.getVid() == Integer.parseInt(vid)) {
                                switch (newUp.getCode()) {
                                    case "60004":
                                        getVideoForm();
                                        break;
                                }


                            }
                            break;
                        // connection problems fall through to pausing playback and showing the reconnect view
                        case "disconnect":
                            Log.e("SOCKET", "断开链接===>>>");
                        case "connect_error":
                            Log.e("SOCKET", "连接错误===>>>");
                        case "reconnect":
                            Log.e("SOCKET", "开始重连===>>>");
                        case "reconnect_attemtp":
                            Log.e("SOCKET", "尝试重连===>>>");
                        case "reconnecting":
                            Log.e("SOCKET", "重连中===>>>");
                        case "reconnect_error":
                            Log.e("SOCKET", "重连错误===>>>");
                        case "reconnect_failed":
                            Log.e("SOCKET", "重连失败===>>>");
                        case "reconnect_timeout":
                            Log.e("SOCKET", "重连超时===>>>");
                            // The player may already be released by titleback or onDestroy when a
                            // disconnect event arrives, so it is checked for null.
                            if (mediaPlayer!=null){
                                mediaPlayer.pause();
                            }
                            play.setImageDrawable(getResources().getDrawable(R.drawable.play));
                            zhiboReplayll.setVisibility(View.VISIBLE);
                            // Playback was just paused, so this stops the periodic reports while
                            // the socket is down.
                            sendMessage();
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * Decodes the resource, scales it to exactly width × height pixels and wraps it. A bitmap
     * without density information gets the display density as its target.
     */
    public BitmapDrawable getNewDrawable(Activity activity, int resId, int width, int height) {
        Bitmap b = BitmapFactory.decodeResource(activity.getResources(), resId);
        Bitmap bitmap = Bitmap.createScaledBitmap(b, width, height, true);
        BitmapDrawable bd = new BitmapDrawable(bitmap);
        if (bd.getBitmap().getDensity() == 0)
            bd.setTargetDensity(activity.getResources().getDisplayMetrics());
        return bd;
    }

    /**
     * Creates the player once and wires its listeners. The display is attached when the surface is
     * created, and the seek bar and double-tap are bound here.
     */
    private void initMedia() {
        if (surfaceHolder == null)
            surfaceHolder = surface.getHolder();

        if (null == mediaPlayer) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                LogUtils.i(what + "" + extra + "err");
                return false;
            }
        });
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Preparation done: hide the preparing label and cover, enable play, resume at the
                // saved time and set up the seek bar range in milliseconds.
                prepared = true;
                dianboPrepare.setVisibility(View.GONE);
                titleImg.setVisibility(View.GONE);
                play.setEnabled(true);
                duration = mediaPlayer.getDuration();
                // watchtime is in seconds. For example, 95 s resumes at 95000 ms.
                mediaPlayer.seekTo(watchtime*1000);
                // 3,600,000 ms is one hour. Once a lesson that long is prepared, the static
                // hasHour switches timeParse to HH:MM:SS.
                if (mediaPlayer.getDuration() / 3600000 > 0) {
                    hasHour = true;
                }
                alltime.setText(timeParse(mediaPlayer.getDuration()));
                runningtime.setText(timeParse(mediaPlayer.getCurrentPosition()));
                seekBar.setMax(duration);
                seekBar.setProgress(watchtime*1000);
                // After replay(), playback starts as soon as the source is prepared again.
                if (isReplay) {
                    play();
                }
            }
        });
        surfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // The video is drawn only after the surface exists, so the display is bound in
                // this callback.
                mediaPlayer.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });
        // The bar runs in milliseconds with max = duration. Labels are refreshed from the player
        // on every change, and a drag seeks when the finger lifts. isSeekbarChaning keeps the
        // progress timer from moving the thumb during the drag.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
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
                mediaPlayer.seekTo(seekBar.getProgress());
                runningtime.setText(timeParse(mediaPlayer.getCurrentPosition()));
                alltime.setText(timeParse(duration));
            }
        });

        // A double tap does the same as tapping play, including the initType gate.
        livemiddle.setOnClickListener(new DoubleClickListener() {
            @Override
            public void onDoubleClick(View v) {
                if (mediaPlayer == null) {
                    return;
                }
                play.performClick();
            }
        });
    }

    /**
     * Sets up the detail-image and question lists with one-column grids. Nested scrolling is off
     * so they scroll with the outer StickyScrollView.
     */
    private void initView() {
        dianbodetailDetailrecycler.setNestedScrollingEnabled(false);
        gridLayoutManagera = new GridLayoutManager(this, 1);
        dianbodetailDetailrecycler.setLayoutManager(gridLayoutManagera);
        imgAdapter = new DetailImgAdapter(detaillist, this);
        dianbodetailDetailrecycler.setAdapter(imgAdapter);


        dianbodetailPinglunrecycler.setNestedScrollingEnabled(false);
        gridLayoutManagera2 = new GridLayoutManager(this, 1);
        dianbodetailPinglunrecycler.setLayoutManager(gridLayoutManagera2);
        pingjiaAdapter = new PingjiaListAdapter(pingjialist, this,5);
        dianbodetailPinglunrecycler.setAdapter(pingjiaAdapter);

        pingjiaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // Tapping a question sets did and ask_did and clears hid and qid, so the panel
                // loads that question without a pinned answer.
                did = pingjialist.get(position).getDid();
                hid = 0;
                qid = 0;
                ask_did = did;
                // Enabled questions open the panel: page 1 is requested while the header is
                // pre-filled from the list item, so it shows before the response arrives.
                if (pingjialist.get(position).getEnable() == 1) {
                    ask_page = 1;
                    getDynamicForm(true);
                    String name = pingjialist.get(position).getNickname();
                    String content = pingjialist.get(position).getText();
                    String time = pingjialist.get(position).getAddtime();
                    int count = pingjialist.get(position).getCount();
                    askdetailAskname.setText(name);
                    askdetailAsktime.setText(time);
                    askdetailAskbottom.setText("回复 " + name + "：");
                    askdetailAskcontent.setText(content);
                    askdetailAnswercount.setText("共" + count + "条回复");
                    showAskDetail();
                    askdetailView.setVisibility(View.VISIBLE);
                } else {
                    Log.e("MID", "用户ID===>>>" + PreferencesUtil.getInt("mid"));
                    Log.e("ask_mid", "ask_mid===>>>" + ask_mid);
                    // The self check compares with ask_mid, which the latest getDynamicForm
                    // response set.
                    if (ask_mid == PreferencesUtil.getInt("mid")) {
                        ask_isSelf = true;
                    } else {
                        ask_isSelf = false;
                    }
                    // Disabled questions get only an action sheet. Reply just closes it, and
                    // delete removes the question by did.
                    answerDialog = new BottomAnswerDialog(DianboDetailActivity.this, ask_isSelf, false) {
                        @Override
                        public void onReply() {
                            answerDialog.dismiss();
                        }

                        @Override
                        public void onCopy() {
                            ClipData mClipData = ClipData.newPlainText("Label", pingjialist.get(position).getText());
                            clipboardManager.setPrimaryClip(mClipData);
                            ToastUtil.getInstance(DianboDetailActivity.this).showShortToast("复制成功");
                            answerDialog.dismiss();
                        }

                        @Override
                        public void onDelete() {
                            answerDialog.dismiss();
                            getDynamicDel();
                        }

                        @Override
                        public void onCancle() {
                            answerDialog.dismiss();
                        }
                    };
                    answerDialog.onBackPressed();
                    answerDialog.setCanceledOnTouchOutside(true);
                    answerDialog.show();
                }
            }
        });
        // Outer pull-to-load and refresh do work only on the questions tab; on the details tab
        // they stop at once.
        refreshLayoutHome.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                hid = 0;
                qid = 0;
                if (type == 0) {
                    refreshLayoutHome.finishLoadmore();
                } else {
                    page = page + 1;
                    getPinglunList(false);
                }
            }
        });
        refreshLayoutHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                hid = 0;
                qid = 0;
                if (type == 0) {
                    refreshLayoutHome.finishRefresh();
                } else {
                    page = 1;
                    getPinglunList(true);
                }
            }
        });
    }

    /**
     * Deletes the question did. On success the question list is reloaded from page 1 instead of
     * removing the item locally.
     */
    private void getDynamicDel() {
        SetData data = new SetData();
        data.setDid(did + "");
        Gson gson = new Gson();
        String s = gson.toJson(data);
        Api.getInstance().create(ApiService.class).getDynamicDel(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), s), PreferencesUtil.getString("token")).enqueue(new Callback<AnswerOneBean>() {
            @Override
            public void onResponse(Call<AnswerOneBean> call, Response<AnswerOneBean> response) {
                if (response.body() == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    ToastUtil.getInstance(DianboDetailActivity.this).showShortToast("删除成功");
                    page = 1;
                    getPinglunList(true);
                } else {
                    checkToken(response.body().getCode(), response.body().getMsg());
                }
                answerDialog.dismiss();
            }

            @Override
            public void onFailure(Call<AnswerOneBean> call, Throwable t) {
                ToastUtil.getInstance(DianboDetailActivity.this).showShortToast(getString(R.string.defeated));
                answerDialog.dismiss();
            }
        });
    }

    /**
     * Fetches the share texts, links and reward counters for this lesson, then opens the share
     * dialog. Error codes go to checkToken, and failures are ignored.
     */
    private void getShareFrom() {
        SetData data = new SetData();
        data.setVid(vid);
        Gson gson = new Gson();
        String s = gson.toJson(data);
        Api.getInstance().create(ApiService.class).getShareForm(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), s), PreferencesUtil.getString("token")).enqueue(new Callback<ShareFormBean>() {
            @Override
            public void onResponse(Call<ShareFormBean> call, Response<ShareFormBean> response) {
                if (response.body() == null) {
                    return;
                }
                if (response.body().getCode() == 0) {

                    ShareFormBean.DataBean.ListBean list = response.body().getData().getList();
                    urlWx = list.getUrlwx();
                    urlQq = list.getUrlqq();
                    title = list.getSharetitle();
                    share = list.getShare();
                    img = list.getShareimg();
                    content = list.getSharecontent();
                    share_integral = list.getShare_integral();
                    invite_integral = list.getInvite_integral();
                    share_num = list.getShare_num();
                    invite_num = list.getInvite_num();
                    share_num_today = list.getShare_num_today();
                    invite_num_today = list.getInvite_num_today();
                    showShare();
                } else {
                    checkToken(response.body().getCode(), response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<ShareFormBean> call, Throwable t) {

            }
        });
    }

    String share;
    String img;
    String content;

    /**
     * Requests the lesson form through an encrypted envelope, fills the page and (re)prepares the
     * player. Error codes go to checkToken. Every path except a parse failure dismisses the base
     * class's loading dialog.
     */
    private void getVideoForm() {
        SetData data = new SetData();
        data.setVid(vid);
        data.setCishu("");
        Gson gson = new Gson();
        String s = gson.toJson(data);

        // A fresh 32-character AES key is generated for each request. The request carries it
        // encrypted through EncryptUtils together with the AES-encrypted JSON.
        String AESKey = AESUtils.getRandomKey(32);
        String aesEncryptKey = EncryptUtils.getClientAesEncryptKey(AESKey);
        String aesEncryptData = EncryptUtils.getClientAesEncryptData(AESKey, s);
        EncryptBean encryptBean = new EncryptBean();
        encryptBean.setKey(aesEncryptKey);
        encryptBean.setData(aesEncryptData);
        final String jsonString = new Gson().toJson(encryptBean);
        Api.getInstance().create(ApiService.class).getVideoFormDecrypt(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), jsonString), PreferencesUtil.getString("token")).enqueue(new Callback<EncryptBean>() {
            @Override
            public void onResponse(Call<EncryptBean> call, Response<EncryptBean> response) {
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                    return;
                }
                String encryptkey = response.body().getEncryptkey();
                String encryptdata = response.body().getEncryptdata();

                // The response carries its own encrypted key; that key is recovered first and then
                // used to decrypt the form JSON.
                String serverAesKey = EncryptUtils.getServerAesKey(encryptkey);
                String decrypt = EncryptUtils.getDecryptData(encryptdata, serverAesKey);

                VideoFormBean videoinfo = new Gson().fromJson(decrypt, VideoFormBean.class);
                if (videoinfo.getCode() == 0) {
                    // A lesson type of -1 closes the page after a toast.
                    if (videoinfo.getData().getList().getType() == -1) {
                        ToastUtil.getInstance(DianboDetailActivity.this).showShortToast("该课程已下架");
                        finish();
                        return;
                    }
                    // The teacher card is shown only when the form contains a teacher with a
                    // non-zero id. A tap opens that teacher's class list.
                    if (videoinfo.getData().getList() != null && videoinfo.getData().getList().getTeacher() != null&&videoinfo.getData().getList().getTeacher().getTeacherid() != 0) {
                        final VideoFormBean.DataBean.TeacherBean teacherlistBean = videoinfo.getData().getList().getTeacher();
                        ivHead.setUrl(teacherlistBean.getAvatar());
                        clTeacher.setVisibility(View.VISIBLE);
                        tvName.setText(teacherlistBean.getNickname());
                        tvDetail.setText(teacherlistBean.getJobtitle());
                        if (TextUtils.isEmpty(teacherlistBean.getLevelname())) {
                            tvLevel.setVisibility(View.GONE);
                        } else {
                            tvLevel.setText(teacherlistBean.getLevelname());
                        }
                        clTeacher.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                intent = new Intent(DianboDetailActivity.this, TeacherClassActivity.class);
                                intent.putExtra("teacherid", teacherlistBean.getTeacherid() + "");
                                startActivity(intent);
                            }
                        });
                    } else{
                        clTeacher.setVisibility(View.GONE);
                    }


                    exid = videoinfo.getData().getList().getExid() + "";
                    watchtime_total = videoinfo.getData().getMember().getWatchtime_total();
                    watchtimezong = videoinfo.getData().getList().getWatchtimezong();
                    watchtime = videoinfo.getData().getList().getWatchtime();
                    watchtype = videoinfo.getData().getList().getWatch_type();
                    category = videoinfo.getData().getList().getCategory();
                    if (!isDestroy(DianboDetailActivity.this)) {
                        Glide.with(DianboDetailActivity.this)
                                .load(videoinfo.getData().getList().getImgcover())
                                .into(titleImg);
                    }
                    // Runs after watchtype has been updated above, so the gate and its dialog
                    // reflect this response.
                    initType();
                    // testtype 0 hides the test entry. Otherwise hasTest lets the completion
                    // handler offer the test.
                    if (videoinfo.getData().getList().getTesttype() == 0) {
                        hasTest = false;
                        classTest.setVisibility(View.GONE);
                        classTestText.setVisibility(View.VISIBLE);
                        classTestImg.setVisibility(View.GONE);
                    } else {
                        hasTest = true;
                        classTest.setVisibility(View.VISIBLE);
                        classTestText.setVisibility(View.GONE);
                        classTestImg.setVisibility(View.VISIBLE);
                    }
                    testnum = videoinfo.getData().getList().getTestnum();
                    collectCount = videoinfo.getData().getList().getCollect();
                    time = watchtime;
                    lenghtime = videoinfo.getData().getList().getLengthtime();
                    dianbodetailInvite.setText("成功邀请新用户最高可得" + videoinfo.getData().getList().getInviter() + "积分");
                    grade = videoinfo.getData().getList().getGrade() + "";

                    if (videoinfo.getData().getList().getCollecttype() == 0) {
                        dianbo_collect.setImageDrawable(getResources().getDrawable(R.drawable.star_null));
                        isCollect = false;
                    } else {
                        dianbo_collect.setImageDrawable(getResources().getDrawable(R.drawable.star_golden));
                        isCollect = true;
                    }

                    dianbodetailName.setText(videoinfo.getData().getList().getName());
                    dianbodetailContent.setText(videoinfo.getData().getList().getContent());
                    dianbodetailPrice.setText(videoinfo.getData().getList().getPeople() + "人最近在学");
                    dianbodetailCollect.setText(videoinfo.getData().getList().getCollect() + "");
                    // Minutes are rounded up. For example, 125 s gives 125 % 60 = 5 > 0, so 125 /
                    // 60 + 1 = 3 minutes; 120 s gives 2.
                    if (videoinfo.getData().getList().getLengthtime() % 60 > 0) {
                        dianbolistShichang.setText((videoinfo.getData().getList().getLengthtime() / 60 + 1) + "分钟");
                    } else {
                        dianbolistShichang.setText((videoinfo.getData().getList().getLengthtime() / 60) + "分钟");
                    }
                    // Price labels: 0 shows the free tag, 1 points, 3 the time label, and 4 both
                    // points and time.
                    switch (videoinfo.getData().getList().getCategory()) {
                        case 0:
                            dianbolistJifen.setVisibility(View.GONE);
                            dianbolistShichangll.setVisibility(View.GONE);
                            dianbolistMianfei.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            dianbolistJifen.setVisibility(View.VISIBLE);
                            dianbolistShichangll.setVisibility(View.GONE);
                            dianbolistMianfei.setVisibility(View.GONE);
                            dianbolistJifen.setText(videoinfo.getData().getList().getIntegral() + "积分");
                            break;
                        case 3:
                            dianbolistJifen.setVisibility(View.GONE);
                            dianbolistShichangll.setVisibility(View.VISIBLE);
                            dianbolistMianfei.setVisibility(View.GONE);
                            break;
                        case 4:
                            dianbolistJifen.setVisibility(View.VISIBLE);
                            dianbolistShichangll.setVisibility(View.VISIBLE);
                            dianbolistMianfei.setVisibility(View.GONE);
                            dianbolistJifen.setText(videoinfo.getData().getList().getIntegral() + "积分/");
                            break;
                    }
                    url_rtmp = videoinfo.getData().getList().getUrl_rtmp();

                    // The player may already hold a source from an earlier form, so reset returns
                    // it to the idle state that setDataSource requires. Preparation is
                    // asynchronous and ends in onPrepared.
                    try {
                        if (mediaPlayer != null) {
                            mediaPlayer.reset();
                            mediaPlayer.setDataSource(url_rtmp);
                            mediaPlayer.prepareAsync();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The detail images are replaced rather than appended.
                    detaillist.clear();
                    detaillist.addAll(videoinfo.getData().getList().getImgdetails());
                    imgAdapter.setNewData(detaillist);
                    imgAdapter.notifyDataSetChanged();
                    mLoadingDialog.dismiss();

                } else {
                    checkToken(videoinfo.getCode(), videoinfo.getMsg());
                    mLoadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<EncryptBean> call, Throwable t) {
                ToastUtil.getInstance(DianboDetailActivity.this).showShortToast(getString(R.string.defeated));
                mLoadingDialog.dismiss();
            }
        });
    }



    /**
     * Loads one page of questions for this lesson. A refresh clears the list only after success. A
     * failed load-more rolls page back. An empty result shows the placeholder instead of the list.
     */
    private void getPinglunList(final boolean isRefresh) {
        isLoading = true;
        SetData data = new SetData();
        data.setVid(vid);
        data.setPage(page + "");
        Gson gson = new Gson();
        String s = gson.toJson(data);
        Api.getInstance().create(ApiService.class).getDynamicListDian(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), s), PreferencesUtil.getString("token")).enqueue(new Callback<PingjiaListBean2>() {
            @Override
            public void onResponse(Call<PingjiaListBean2> call, Response<PingjiaListBean2> response) {
                isLoading = false;
                if (response.body() == null) {
                    if (!isRefresh) page = page - 1;
                    refreshLayoutHome.finishLoadmore();
                    refreshLayoutHome.finishRefresh();
                    return;
                }
                if (response.body().getCode() == 0) {
                    if (isRefresh) {
                        pingjialist.clear();
                    }
                    pingjialist.addAll(response.body().getData().getList());
                    if (pingjialist.size() == 0) {
                        pinglunlistRecycler.setVisibility(View.GONE);
                        pinglunlistNull.setVisibility(View.VISIBLE);
                    } else {
                        pinglunlistRecycler.setVisibility(View.VISIBLE);
                        pinglunlistNull.setVisibility(View.GONE);
                    }
                    pingjiaAdapter.setNewData(pingjialist);
                    pingjiaAdapter.notifyDataSetChanged();
                } else {
                    checkToken(response.body().getCode(), response.body().getMsg());
                }
                refreshLayoutHome.finishLoadmore();
                refreshLayoutHome.finishRefresh();
            }

            @Override
            public void onFailure(Call<PingjiaListBean2> call, Throwable t) {
                isLoading = false;
                if (!isRefresh) page = page - 1;
                ToastUtil.getInstance(DianboDetailActivity.this).showShortToast(getString(R.string.defeated));
                refreshLayoutHome.finishLoadmore();
                refreshLayoutHome.finishRefresh();
            }
        });
    }

    /**
     * Switches to the details tab after clearChoese has reset both tabs.
     */
    private void showDeatil() {
        clearChoese();
        dianbodetailDetailtext.setTextColor(getResources().getColor(R.color.black));
        dianbodetailDetailline.setVisibility(View.VISIBLE);
        dianbodetailDetaillist.setVisibility(View.VISIBLE);
        dianbodetailClass.setVisibility(View.VISIBLE);
        Log.e("DIANBODETAIL", "showdetail==" + istop);
    }

    private void stopscroll() {
        dianbodetailDetailrecycler.stopScroll();
        dianbodetailPinglunrecycler.stopScroll();
    }

    /**
     * Switches to the questions tab and shows the bottom ask bar that belongs to it.
     */
    private void showPinglun() {
        clearChoese();
        dianbodetailPingluntext.setTextColor(getResources().getColor(R.color.black));
        dianbodetailPinglunline.setVisibility(View.VISIBLE);
        dianbodetailPinglunlist.setVisibility(View.VISIBLE);
        dianbodetailPinglunbottom.setVisibility(View.VISIBLE);
        Log.e("DIANBODETAIL", "showPinglun==" + istop);
    }

    /**
     * Greys both tab titles and hides both underlines, both bodies and the ask bar, so each show
     * method reveals only its own tab.
     */
    private void clearChoese() {
        dianbodetailDetailtext.setTextColor(getResources().getColor(R.color.gray33));
        dianbodetailPingluntext.setTextColor(getResources().getColor(R.color.gray33));
        dianbodetailDetailline.setVisibility(View.INVISIBLE);
        dianbodetailPinglunline.setVisibility(View.INVISIBLE);

        dianbodetailDetaillist.setVisibility(View.GONE);
        dianbodetailPinglunlist.setVisibility(View.GONE);
        dianbodetailClass.setVisibility(View.GONE);
        dianbodetailPinglunbottom.setVisibility(View.GONE);
    }



    /**
     * Posts a new question for the lesson. On code 0 it clears and closes the input and reloads
     * the list from page 1. Other responses also close the input. On failure the dialog stays
     * open.
     */
    private void getDynamicDian(String text) {
        SetData data = new SetData();
        data.setVid(vid);
        data.setText(text);
        Gson gson = new Gson();
        String s = gson.toJson(data);
        Api.getInstance().create(ApiService.class).getDynamicDian(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), s), PreferencesUtil.getString("token")).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.body() == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    ToastUtil.getInstance(DianboDetailActivity.this).showShortToast("提问成功！提问内容经平台审核后显示");
                    editDialog.clear();
                    editDialog.dismiss();
                    page = 1;
                    getPinglunList(true);
                } else {
                    editDialog.clear();
                    editDialog.dismiss();
                    checkToken(response.code(), response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                ToastUtil.getInstance(DianboDetailActivity.this).showShortToast(getString(R.string.defeated));
            }
        });
    }

    public static int dp2px(Context context, float dp) {
        // Rounds to the nearest pixel. For example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Formats milliseconds for the time labels. hasHour is static and set by onPrepared, so every
     * label uses HH:MM:SS once a lesson of an hour or more has been prepared.
     */
    public static String timeParse(long duration) {
        if (hasHour) {
            // For example, 3,725,000 ms gives hour 1, minute 2 and second 5, shown as "01:02:05".
            long hour = duration / 3600000;
            long minute = (duration - hour * 60 * 60 * 1000) / 60000;
            long second = (duration - hour * 60 * 60 * 1000 - minute * 60 * 1000) / 1000;

            if (second >= 60) {
                second = second % 60;
                minute = minute + second / 60;
            }
            if (minute >= 60) {
                minute = minute % 60;
                hour = hour + minute / 60;
            }

            String str = "";
            if (hour < 10) {
                str += "0" + String.valueOf(hour);
            } else {
                str += String.valueOf(hour);
            }
            str += ":";
            if (minute < 10) {
                str += "0" + String.valueOf(minute);
            } else {
                str += String.valueOf(minute);
            }
            str += ":";
            if (second < 10) {
                str += "0" + String.valueOf(second);
            } else {
                str += String.valueOf(second);
            }

            return str;
        }

        // Without hours, seconds are rounded rather than truncated. For example, 125,400 ms gives
        // 2 minutes and round(5.4) = 5, shown as "02:05".
        long minute = duration / 60000;
        long seconds = Math.round((duration % 60000) / 1000.0f);

        String time = (minute < 10 ? "0" + minute : minute + "") + ":";
        time += seconds < 10 ? "0" + seconds : seconds + "";

        return time;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here records the position in seconds, so the reported time matches the paused
        // point.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            position2 = mediaPlayer.getCurrentPosition() / 1000;
        }
        time = position2;
        // Progress reports stop while the page is in the background.
        if (socketTimer != null) {
            socketTimer.cancel();
            socketTimer = null;
        }
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Interrupting makes the sleep throw, which ends the auto-hide loop.
        countTimeThread.interrupt();
        // The observer is removed before disconnecting, so disconnect events are not handled by a
        // destroyed page.
        MainChatRoom.getInstance().deleteObserver(this);
        AppSocket.getInstance().disConnnect();
        if (socketTimer != null) {
            socketTimer.cancel();
        }
        socketTimer = null;
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
        // The player is stopped only if playing, then released, and the field is cleared so later
        // callbacks see null.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying())
                mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }

    }


    /**
     * Sends the collect toggle for this lesson. Only on code 0 are the star icon, toast and count
     * flipped locally; failures are ignored.
     */
    private void Collect() {

        SetData data = new SetData();
        data.setVid(vid);
        Gson gson = new Gson();
        String s = gson.toJson(data);
        Api.getInstance().create(ApiService.class)
                .getCollectForm(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), s), PreferencesUtil.getString("token")).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.body() == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    isCollect = !isCollect;
                    if (isCollect) {
                        dianbo_collect.setImageDrawable(getResources().getDrawable(R.drawable.star_golden));
                        ToastUtil.getInstance(DianboDetailActivity.this).showShortToast("收藏成功");
                        collectCount = collectCount + 1;
                    } else {
                        dianbo_collect.setImageDrawable(getResources().getDrawable(R.drawable.star_null));
                        ToastUtil.getInstance(DianboDetailActivity.this).showShortToast("取消收藏");
                        collectCount = collectCount - 1;
                    }
                    dianbodetailCollect.setText(collectCount + "");
                } else {
                    checkToken(response.body().getCode(), response.body().getMsg());
                }
            }


            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
            }
        });
    }

    /**
     * Opens the share dialog full width at the bottom, lifted by the navigation bar height. Its
     * dismiss callback restores immersive mode in full screen, or the normal bars and the
     * back-to-top button otherwise.
     */
    private void showShare() {
        if (!isDestroy(this)){
            final ShareDialog ad = new ShareDialog(DianboDetailActivity.this, "1", title, share, img, content, share_integral, invite_integral, share_num, invite_num, share_num_today, invite_num_today, vid,
                    data, urlWx, urlQq, 0, isFull);
            Window window = ad.getWindow();
            Display d = getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams p = window.getAttributes();
            p.width = d.getWidth();
            p.y = -BaseActivity.getNavigationBarHeight(this);
            window.setAttributes(p);
            window.setGravity(Gravity.BOTTOM);
            ad.setListener(new ShareDialog.dismiss() {
                @Override
                public void dismiss() {
                    if (isFull) {
                        hideStatusNavigationBar(DianboDetailActivity.this);
                        totop.setVisibility(View.GONE);
                    } else {
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                        if (istop) {
                            totop.setVisibility(View.VISIBLE);
                        } else {
                            totop.setVisibility(View.GONE);
                        }
                    }
                    ad.dismiss();
                }
            });
            ad.show();
        }

    }

    /**
     * Single click dispatcher for the player, tab and list controls.
     */
    @OnClick({R.id.dianbo_back, R.id.dianbo_collect, R.id.totop,R.id.share_ll, R.id.dianbo_click,
            R.id.dianbo_share, R.id.quanping,  R.id.replay_ll, R.id.play, R.id.dianbodetail_detailll,
            R.id.dianbodetail_pinglunll, R.id.dianbodetail_pinglunbottombtn, R.id.zhibo_replay,
            R.id.dianbodetail_pinglunmore,R.id.class_test,R.id.class_relate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dianbo_back:
                titleback();
                break;
            case R.id.totop:
                scroll.scrollTo(0,0);
                break;
            case R.id.dianbo_collect:
                Collect();
                break;
            case R.id.dianbo_share:
            case R.id.share_ll:
                // Both share buttons are disabled until mHandler1 re-enables them one second
                // later.
                shareLl.setEnabled(false);
                dianboShare.setEnabled(false);
                getShareFrom();
                mHandler1.sendEmptyMessageDelayed(0, 1000);
                break;

            case R.id.dianbodetail_detailll:
                // type follows the selected tab so the outer refresh listeners know whether to
                // load questions.
                type = 0;
                showDeatil();
                break;
            case R.id.dianbodetail_pinglunll:
                type = 1;
                showPinglun();
                break;
            case R.id.dianbodetail_pinglunbottombtn:
                editDialog = new BottomEditDialog(DianboDetailActivity.this, true) {
                    @Override
                    public void onBottomEdittextSend(String text) {
                        // Questions need more than 180 watched seconds and 4 to 60 characters of
                        // raw text; the trimmed text is sent.
                        if (watchtimezong > 180) {
                            LogUtils.i("秒数" + watchtimezong);
                            if (text.length() < 4) {
                                ToastUtil.getInstance(DianboDetailActivity.this).showShortToast("不足字数限制");
                            } else if (text.length() > 60) {
                                ToastUtil.getInstance(DianboDetailActivity.this).showShortToast("超出字数限制");
                            } else {
                                getDynamicDian(text.trim());
                            }
                        } else {
                            ToastUtil.getInstance(DianboDetailActivity.this).showShortToast("请观看一会视频后再提问哦~");
                        }
                    }

                };
                editDialog.onBackPressed();
                editDialog.setCanceledOnTouchOutside(true);
                editDialog.show();
                break;
            case R.id.replay_ll:
                // Play and replay re-run the watch-type gate first, so a blocked lesson shows its
                // dialog again instead of starting.
                initType();
                if (canPlay) {
                    replay();
                }
                break;
            case R.id.play:
                initType();
                if (canPlay) {
                    play();
                }
                break;
            case R.id.quanping:
                quanping();
                break;
            case R.id.zhibo_replay:
                // Rebuilds the socket connection; the resulting connect event hides the reconnect
                // bar again.
                MainChatRoom.getInstance().initAppSocket();
                break;
            case R.id.dianbodetail_pinglunmore:
                // A second "more" tap during a load only shows a toast, so the page number is not
                // skipped.
                if (isLoading) {
                    ToastUtil.getInstance(this).showShortToast("加载中...");
                } else {
                    page++;
                    getPinglunList(false);
                }
                break;
            case R.id.class_test:
                Intent intent = new Intent(this, ClassTestActivity.class);
                intent.putExtra("vid", vid);
                startActivity(intent);
                break;
            case R.id.class_relate:
                this.intent = new Intent(this,ClassActivity.class);
                this.intent.putExtra("grade",grade);
                startActivity(this.intent);
                break;

        }
    }
    private void getDynamicDianOne(int did) {
        SetData data = new SetData();
        data.setDid(did + "");
        Gson gson = new Gson();
        String s = gson.toJson(data);
        Api.getInstance().create(ApiService.class).getDynamicOne(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), s), PreferencesUtil.getString("token")).enqueue(new Callback<AskDeatilOneBean>() {
            @Override
            public void onResponse(Call<AskDeatilOneBean> call, Response<AskDeatilOneBean> response) {
                if (response.body() == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    PingjiaListBean2.DataBean.ListBean listBean = new PingjiaListBean2.DataBean.ListBean();
                    listBean = response.body().getData().getList();
                    for (int i = 0; i < pingjialist.size(); i++) {
                        if (listBean.getDid().equals(pingjialist.get(i).getDid())) {
                            pingjialist.set(i, listBean);
                        }
                    }
                    pingjiaAdapter.setNewData(pingjialist);
                    pingjiaAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<AskDeatilOneBean> call, Throwable t) {

            }
        });
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is the back key. It leaves full screen first and otherwise releases the
        // player and closes the page.
        if (keyCode == 4) {
            titleback();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Restarts from zero: the resume time and reported time are cleared, and the source is reset
     * and prepared again. isReplay makes onPrepared start playback without a tap.
     */
    private void replay() {
        isReplay = true;
        watchtime = 0;
        time = 0;
        mediaPlayer.seekTo(1);
        play.setImageResource(R.drawable.play);
        play.setEnabled(false);
        replayLl.setVisibility(View.GONE);
        titleImg.setVisibility(View.VISIBLE);
        dianboPrepare.setVisibility(View.VISIBLE);
        try {
            if (mediaPlayer != null) {
                mediaPlayer.reset();
                mediaPlayer.setDataSource(url_rtmp);
                mediaPlayer.prepareAsync();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * In full screen, back only returns to portrait. Otherwise the progress timer and player are
     * released before finish, so no timer task touches a released player.
     */
    private void titleback() {
                if (isFull) {
                    quanping();
                } else {
                    if (timer != null) {
                        timer.cancel();
                    }
                    timer = null;
                    if (mediaPlayer != null) {
                        if (mediaPlayer.isPlaying())
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                    finish();
                }
    }


    /**
     * Sizes the surface and cover image for the current mode and centres them. Full screen uses a
     * 16:9 width derived from the surface width; portrait fills the parent.
     */
    public void changeVideoSize() {
        int videoWidth = mediaPlayer.getVideoWidth();
        int videoHeight = mediaPlayer.getVideoHeight();

        int surfaceWidth = surface.getWidth();
        int surfaceHeight = surface.getHeight();
        if (isFull) {
            // full screen: width widened by 16:9 from the current surface width
            int fullWidth = (int) Math.ceil(surfaceWidth * 1.7777778F);
            layoutParams = new RelativeLayout.LayoutParams(fullWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            Math.ceil(videoWidth * ((float) videoHeight / surfaceHeight));
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        surface.setLayoutParams(layoutParams);
        titleImg.setLayoutParams(layoutParams);
    }

    /**
     * Toggles full screen and restarts the auto-hide window. Portrait restores the 213-dimension
     * player height, the bottom area and, if it was open, the question panel. Landscape fills the
     * screen and hides the bottom area and the panel.
     */
    private void quanping() {
        countTimeThread.reset();
        if (isFull) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            int h2 = getResources().getDimensionPixelSize(R.dimen.qb_px_213);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, h2);
            livePlayRl.setLayoutParams(layoutParams);
            isFull = false;
            if (isShowAsk){
                askdetailView.setVisibility(View.VISIBLE);
            }else {
                askdetailView.setVisibility(View.GONE);
            }
            dianbobottom.setVisibility(View.VISIBLE);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            changeVideoSize();
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            livePlayRl.setLayoutParams(layoutParams);
            isFull = true;
            dianbobottom.setVisibility(View.GONE);
            askdetailView.setVisibility(View.GONE);
            changeVideoSize();
            hideStatusNavigationBar(this);
            // Immersive mode is applied again 600 ms later through myHandler, after the
            // orientation change has had time to apply.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(600);
                    } catch (InterruptedException ex) {
                        ex.printStackTrace();
                    }
                    Message message = new Message();
                    message.what = COMPLETED;
                    myHandler.sendMessage(message);
                }
            }).start();
            if (!mediaPlayer.isPlaying()) {
                play.setImageResource(R.drawable.play);
            }
        }
    }

    /**
     * Sticky immersive flags: the bars stay hidden, and content is laid out as if they were
     * absent.
     */
    public static void hideStatusNavigationBar(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    /**
     * Re-applies immersive mode when the delayed COMPLETED message from quanping arrives.
     */
    Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == COMPLETED) {
                hideStatusNavigationBar(DianboDetailActivity.this);
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Starts 5 s progress reports, the first one immediately, while the player is playing, and
     * cancels them otherwise. Callers invoke it after every play-state change so the reports
     * follow the player.
     */
    private void sendMessage() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            if (socketTimer == null) {
                socketTimer = new Timer();
            }
            socketTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Code 10005 carries the current watched second in "time", with mid and vid as
                    // bare numbers.
                    message = "{\"mid\":" + mid + ","
                            + "\"vid\":" + vid + ","
                            + "\"code\":10005,"
                            + "\"time\":" + time
                            + "}";
                    AppSocket.getInstance().sendMessage(message);
                    Log.e("SOCKET", message);
                }
            }, 0, 5000);
        } else {
            if (socketTimer != null) {
                socketTimer.cancel();
                socketTimer = null;
            }
        }
    }

    /**
     * Toggles playback. Starting shows the category toast on the first play, begins the 200 ms
     * progress timer and shows the pause icon. Pausing swaps the icon back. Both paths end with
     * sendMessage so the reports match the new state.
     */
    private void play() {
        if (!mediaPlayer.isPlaying()) {
            if (isFirstPlay) {
                switch (category) {
                    case 1:
                        ToastUtil.getInstance(DianboDetailActivity.this).showShortToast("您正在使用积分兑换的时长观看课程");
                        break;
                    case 3:
                        ToastUtil.getInstance(DianboDetailActivity.this).showShortToast("您正在使用时长付费观看课程");
                        break;
                    case 4:
                        // For category 4, playtype 0 means paid time is used; any other value
                        // means exchanged time.
                        if (playtype == 0) {
                            ToastUtil.getInstance(DianboDetailActivity.this).showShortToast("您正在使用时长付费观看课程");
                        } else {
                            ToastUtil.getInstance(DianboDetailActivity.this).showShortToast("您正在使用积分兑换的时长观看课程");
                        }
                        break;
                }
            }
            isFirstPlay = false;
            mediaPlayer.start();
            titleImg.setVisibility(View.GONE);
            if (timer == null) {
                timer = new Timer();
            }
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // While the user drags the seek bar, the timer leaves the thumb and the time
                    // alone.
                    if (!isSeekbarChaning) {
                        try {
                            if (mediaPlayer != null
                                    && mediaPlayer.isPlaying()) {
                                seekBar.setProgress(mediaPlayer.getCurrentPosition());
                                // time is kept in whole seconds for the progress message; for
                                // example, 95,800 ms gives 95.
                                time = mediaPlayer.getCurrentPosition() / 1000;
                                // Within 500 ms of the end, COMPLETED is posted to the main-thread
                                // handler, because the timer runs on its own thread.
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
        sendMessage();
    }

    private boolean isReplay;
    private boolean isSeekbarChaning;
    /**
     * isFirst5 and isFirst6 start from the same true value and are each set to false on their own
     * when their dialog first shows.
     */
    private Boolean isFirst4 = true;
    private Boolean isFirst5 = isFirst4;
    private Boolean isFirst6 = isFirst4;

    /**
     * Runs on the main thread when the progress timer sees the end of playback. It pins the seek
     * bar and label to the full duration, pauses, shows the replay bar and disables play. It stops
     * the progress timer and the 5 s reports and sends one final progress report.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == COMPLETED) {
                mediaPlayer.seekTo(mediaPlayer.getDuration());
                runningtime.setText(timeParse(mediaPlayer.getDuration()));
                seekBar.setProgress(mediaPlayer.getDuration());
                mediaPlayer.pause();
                replayLl.setVisibility(View.VISIBLE);
                play.setImageResource(R.drawable.play);
                play.setEnabled(false);
                if (timer != null) {
                    timer.cancel();
                }
                timer = null;
                // The player is paused now, so this cancels the 5 s report timer.
                DianboDetailActivity.this.sendMessage();
                // The final report sends the full lesson length rather than the last sampled
                // position.
                time = lenghtime;
                message = "{\"mid\":" + mid + ","
                        + "\"vid\":" + vid + ","
                        + "\"code\":10005,"
                        + "\"time\":" + time
                        + "}";
                AppSocket.getInstance().sendMessage(message);
                dialog = new CustomDialog(DianboDetailActivity.this, "恭喜您已完成本节课程的全部内容了，本节课程有考核，是否去参加考核", "马上去", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(DianboDetailActivity.this, ClassTestActivity.class);
                        intent.putExtra("vid", vid);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                }, "稍后去");
                dialog.setCanotBackPress();
                dialog.setCanceledOnTouchOutside(false);
                // The test dialog appears only when the lesson has a test and testnum is above
                // zero.
                if (hasTest) {
                    if (testnum > 0) {
                        dialog.show();
                    }
                }
            }
            super.handleMessage(msg);
        }

    };

    /**
     * Static, so it persists across instances once any lesson of an hour or more has been
     * prepared.
     */
    private static boolean hasHour;

    /**
     * Returns true when the system resources define a maximum-brightness integer, which makes
     * onCreate rescale the window brightness.
     */
    private boolean isMiUi10() {
        try {
            Resources resources = Resources.getSystem();
            int resId = resources.getIdentifier("config_screenBrightnessSettingMaximum", "integer", "android");
            if (resId != 0) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * Returns that system maximum, or 255 when it is absent or the lookup throws.
     */
    private int getBrightnessMax() {
        try {
            Resources resources = Resources.getSystem();
            int resId = resources.getIdentifier("config_screenBrightnessSettingMaximum", "integer", "android");
            if (resId != 0) {
                return resources.getInteger(resId);
            }
        } catch (Exception e) {
            return 255;
        }
        return 255;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to the page pauses the player and shows the cover. Play stays disabled until
        // the next onPrepared or a connect event after preparation, and the question list is
        // reloaded from page 1.
        isReplay = false;
        page = 1;
        getPinglunList(true);
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            titleImg.setVisibility(View.VISIBLE);
        }
        if (isFull) {
            hideStatusNavigationBar(this);
            if (mediaPlayer != null) {
                mediaPlayer.pause();
                titleImg.setVisibility(View.VISIBLE);
            }
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
        play.setImageResource(R.drawable.play);
        play.setEnabled(false);
    }

    /**
     * Holds the activity weakly so queued hide messages do not keep it alive. A hide runs only if
     * the activity still exists.
     */
    class MyHandler extends Handler {
        private final int MSG_HIDE = 1;
        private WeakReference<DianboDetailActivity> weakRef;

        public MyHandler(DianboDetailActivity activity) {
            weakRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            DianboDetailActivity activity = weakRef.get();
            if (activity != null) {
                if (msg.what == MSG_HIDE) {
                    activity.hide();
                }
            }
            super.handleMessage(msg);
        }

        public void sendHideControllMessage() {
            Message message = obtainMessage(MSG_HIDE);
            message.sendToTarget();
        }
    }

    /**
     * Auto-hides the player controls. It polls once a second and, after maxVisibleTime without a
     * reset(), posts a hide and starts a new window. It is a daemon thread so that it does not
     * keep the process alive. It loops until onDestroy interrupts it.
     */
    private class CountTimeThread extends Thread {

        private final long maxVisibleTime;
        private long startVisibleTime;

        public CountTimeThread(int maxVisTm) {
            // Converts seconds to milliseconds: 3 becomes 3000.
            maxVisibleTime = maxVisTm * 1000;
            setDaemon(true);
        }

        /**
         * Restarts the visible window; called from the UI thread when the controls are shown or
         * full screen is toggled.
         */
        private synchronized void reset() {
            startVisibleTime = System.currentTimeMillis();
        }

        @Override
        public void run() {
            startVisibleTime = System.currentTimeMillis();
            while (true) {
                // With a 3000 ms window, a hide is posted at the first one-second poll after the
                // deadline, so 3 to 4 s after the last reset.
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

    /**
     * Built at field initialization, so it exists before onCreate starts the auto-hide thread that
     * uses it.
     */
    MyHandler mHandler = new MyHandler(this);
    CountTimeThread countTimeThread;

    private void startCountTimeThread() {
        countTimeThread = new CountTimeThread(3);
        countTimeThread.start();
    }

    /**
     * Hides the title and bottom control bars; already hidden bars are left as they are.
     */
    private void hide() {
        if (dianbo_titlebtn.getVisibility() == View.VISIBLE) {
            dianbo_titlebtn.setVisibility(View.GONE);
        }
        if (dianbo_bottombtn.getVisibility() == View.VISIBLE) {
            dianbo_bottombtn.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch reaches the detector before the views, so onDown sees taps even when a child
        // consumes them.
        detector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Toggles the control bars when a touch lands in the player's band. In full screen that band
     * lies between the 70 dimension and screenWidth minus the 50 dimension; in portrait, between
     * the 70 and 193 dimensions. Showing the bars restarts the auto-hide window. Returning false
     * leaves the event to the views.
     */
    @Override
    public boolean onDown(MotionEvent event) {
        boolean isShow = dianbo_bottombtn.getVisibility() == View.VISIBLE;
        if (isFull && event.getRawY() > getResources().getDimensionPixelSize(R.dimen.qb_px_70) && event.getRawY() < screenWidth - getResources().getDimensionPixelSize(R.dimen.qb_px_50)) {
            if (!isShow) {
                countTimeThread.reset();
                dianbo_titlebtn.setVisibility(View.VISIBLE);
                dianbo_bottombtn.setVisibility(View.VISIBLE);
            } else {
                dianbo_titlebtn.setVisibility(View.GONE);
                dianbo_bottombtn.setVisibility(View.GONE);
            }
        }

        if (!isFull && getResources().getDimensionPixelSize(R.dimen.qb_px_70) < event.getRawY() && event.getRawY() < getResources().getDimensionPixelSize(R.dimen.qb_px_193)){
            if (!isShow) {
                countTimeThread.reset();
                dianbo_titlebtn.setVisibility(View.VISIBLE);
                dianbo_bottombtn.setVisibility(View.VISIBLE);
            } else {
                dianbo_titlebtn.setVisibility(View.GONE);
                dianbo_bottombtn.setVisibility(View.GONE);
            }
        }
        return false;
    }


    /**
     * Show slides the panel up from one own height below its place; close slides it back down.
     * Both take 300 ms.
     */
    public void setAnimation() {
        mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        mShowAction.setDuration(300);

        mCloseAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
        mCloseAction.setDuration(300);
        mCloseAction.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    private TranslateAnimation mCloseAction;
    private TranslateAnimation mShowAction;

    /**
     * Click handler for the question panel: the reply bar opens an input addressed to the
     * question's author, and back closes the panel and reloads the question list from page 1.
     */
    @OnClick({R.id.askdetail_askbottom, R.id.askdetail_back,R.id.askdetail_askcontent})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.askdetail_askbottom:
                editDialog = new BottomEditDialog(DianboDetailActivity.this, true, ask_askname) {
                    @Override
                    public void onBottomEdittextSend(String text) {
                        ask_answertext = text.trim();
                        // Replies to the question follow the same rules as replies to answers:
                        // more than 180 watched seconds and 4 to 60 trimmed characters.
                        if (watchtimezong > 180) {
                            if (ask_answertext.length() < 4) {
                                ToastUtil.getInstance(DianboDetailActivity.this).showShortToast("不足字数限制");
                            } else if (ask_answertext.length() > 60) {
                                ToastUtil.getInstance(DianboDetailActivity.this).showShortToast("超出字数限制");
                            } else {
                                getDynamicComment(ask_did);
                            }
                        } else {
                            ToastUtil.getInstance(DianboDetailActivity.this).showShortToast("请观看一会视频后再提问哦~");
                        }

                    }
                };
                editDialog.onBackPressed();
                editDialog.setCanceledOnTouchOutside(true);
                editDialog.show();
                break;
            case R.id.askdetail_back:
                closeAskDetail();
                // The view is hidden right after the close animation starts, and isShowAsk is
                // cleared, so full screen does not bring the panel back.
                askdetailView.setVisibility(View.GONE);
                page = 1;
                getPinglunList(true);
                break;
        }

    }

    private boolean isShowAsk;
    /**
     * Animates only when the panel is hidden and records isShowAsk, which quanping uses to restore
     * the panel after leaving full screen.
     */
    private void showAskDetail() {
        if (View.GONE == askdetailView.getVisibility()) {
            askdetailView.startAnimation(mShowAction);
            isShowAsk = true;
        }
    }

    /**
     * Runs only when the panel is visible; clearing isShowAsk keeps quanping from reopening it.
     */
    private void closeAskDetail() {
        if (View.VISIBLE == askdetailView.getVisibility()) {
            askdetailView.startAnimation(mCloseAction);
            isShowAsk = false;
        }
    }

    /**
     * Only onDown is used from the gesture listener; the other callbacks do nothing and return
     * false, leaving those events to the views.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
    @Override
    public void onLongPress(MotionEvent e) {
    }
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }
    @Override
    public void onShowPress(MotionEvent e) {
    }
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }
}
