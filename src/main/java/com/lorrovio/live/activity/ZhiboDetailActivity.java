/*
 * Shows the page for one item keyed by vid and cishu. It loads an encrypted form from the server,
 * plays the form's url_rtmp address in an AliPlayer drawn on a SurfaceView, and lays out the
 * detail, comment, register or pay, share and download panels from that form. getVideoForm is the
 * hub: onCreate, onNewIntent, baoming and several socket codes call it, and its response decides
 * which tab shows, whether playback starts and the mute state. Socket events reach update()
 * through MainChatRoom while the activity is resumed; they add comments, refresh the viewer count,
 * run mute countdowns, and pause or resume the player, and isConnect decides whether playback may
 * start. Touch handling adjusts volume and brightness, shows or hides the controls, and passes
 * scrolls between the outer scroll view and the comment list, while a daemon thread hides the
 * controls after 3 idle seconds.
 */
package com.lorrovio.live.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.blankj.utilcode.util.BrightnessUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lorrovio.live.AESAndRSA.AESUtils;
import com.lorrovio.live.AESAndRSA.EncryptUtils;
import com.lorrovio.live.R;
import com.lorrovio.live.adapter.DetailImgAdapter;
import com.lorrovio.live.adapter.ZhiboPinglunAdapter;
import com.lorrovio.live.api.Api;
import com.lorrovio.live.api.ApiService;
import com.lorrovio.live.base.BaseActivity;
import com.lorrovio.live.base.BaseBean;
import com.lorrovio.live.base.BasePlayerActivity;
import com.lorrovio.live.bean.EncryptBean;
import com.lorrovio.live.bean.SetData;
import com.lorrovio.live.bean.ShareFormBean;
import com.lorrovio.live.bean.VideoFormBean;
import com.lorrovio.live.dialog.BlackDialog;
import com.lorrovio.live.dialog.CodeActivity;
import com.lorrovio.live.dialog.CustomDialog;
import com.lorrovio.live.dialog.ShareDialog;
import com.lorrovio.live.downloadvideo.FileModel;
import com.lorrovio.live.downloadvideo.LogDownloadListener;
import com.lorrovio.live.socketservice.bean.ObserverModel;
import com.lorrovio.live.socketservice.chatroom.BaseChatRoom;
import com.lorrovio.live.socketservice.chatroom.MainChatRoom;
import com.lorrovio.live.socketservice.socket.AppSocket;
import com.lorrovio.live.utils.CornerTransform;
import com.lorrovio.live.utils.NetUtils;
import com.lorrovio.live.utils.PreferencesUtil;
import com.lorrovio.live.utils.ToastUtil;
import com.lorrovio.live.view.MyRCImageView;
import com.lorrovio.live.view.StickyScrollView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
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
 * Observes MainChatRoom for socket events through update() and receives its own GestureDetector
 * callbacks through onDown and onScroll. mLoadingDialog, checkToken and refresh are not declared
 * in this class and come from the superclass chain, while BasePlayerActivity.isDestroy guards
 * every dialog that is shown after an asynchronous reply.
 */
public class ZhiboDetailActivity extends BasePlayerActivity implements Observer, GestureDetector.OnGestureListener {
    private static final int REQUEST_PERMISSION_STORAGE = 0x01;   // 权限动态申请
    /**
     * Display size in pixels, read once in onCreate. screenHeight sizes the tab lists and the
     * comment list; screenWidth is the lower limit of the tap band that toggles the controls in
     * full screen.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * Created by initPlayer from onResume (when still null) or from onNewIntent, and stopped,
     * released and set to null in titleback and onDestroy, which is why callbacks and socket
     * handlers test it for null before use.
     */
    AliPlayer aliPlayer;
    /**
     * A single UrlSource reused across reloads: getVideoForm sets its URI to the form's stream
     * address and hands it to the player after a reset.
     */
    private UrlSource source;
    @BindView(R.id.surface)
    SurfaceView surface;
    @BindView(R.id.liverl)
    RelativeLayout liverl;
    @BindView(R.id.zhibo_loading)
    TextView zhiboLoading;
    @BindView(R.id.zhibo_replay)
    LinearLayout zhiboReplay;
    @BindView(R.id.zhibo_replayll)
    LinearLayout zhiboReplayll;
    private SurfaceHolder surfaceHolder;
    @BindView(R.id.zhibo_time)
    TextView zhiboTime;
    @BindView(R.id.zhibo_qidai)
    TextView zhiboQidai;
    @BindView(R.id.zhibo_mianfei)
    TextView zhiboMianfei;
    @BindView(R.id.zhibo_timell)
    LinearLayout zhiboTimell;
    @BindView(R.id.zhibodetail_yibaoming)
    TextView zhibodetailYibaoming;
    @BindView(R.id.zhibodetail_yibaomingll)
    LinearLayout zhibodetailYibaomingll;
    @BindView(R.id.tishi)
    TextView tishi;
    @BindView(R.id.zhibodetail_baoming)
    TextView zhibodetailBaoming;

    @BindView(R.id.play)
    ImageView play;
    @BindView(R.id.dianbodetail_price)
    TextView dianbodetailPrice;
    @BindView(R.id.price_ll)
    LinearLayout priceLl;
    @BindView(R.id.zhibodetail_baomingll)
    LinearLayout zhibodetailBaomingll;
    @BindView(R.id.quanping)
    ImageView quanping;
    @BindView(R.id.dianbo_back)
    ImageView dianboBack;
    @BindView(R.id.title_img)
    ImageView titleImg;
    @BindView(R.id.dianbodetail_inputclear)
    ImageView dianbodetailInputclear;
    @BindView(R.id.dianbodetail_name)
    TextView dianbodetailName;
    @BindView(R.id.dianbodetail_content)
    TextView dianbodetailContent;
    @BindView(R.id.dianbodetail_detailtext)
    TextView dianbodetailDetailtext;
    @BindView(R.id.dianbodetail_detailline)
    View dianbodetailDetailline;
    @BindView(R.id.dianbodetail_detailll)
    LinearLayout dianbodetailDetailll;
    @BindView(R.id.dianbodetail_pingluntext)
    TextView dianbodetailPingluntext;
    @BindView(R.id.dianbodetail_pinglunline)
    View dianbodetailPinglunline;
    @BindView(R.id.dianbodetail_detailrecycler)
    RecyclerView dianbodetailDetailrecycler;
    @BindView(R.id.totop)
    ImageView totop;
    @BindView(R.id.dianbodetail_people)
    TextView dianbodetailPeople;
    @BindView(R.id.dianbodetail_input)
    EditText dianbodetailInput;
    @BindView(R.id.dianbodetail_pinglunbtn)
    TextView dianbodetailPinglunbtn;
    @BindView(R.id.dianbodetail_pinglunll)
    LinearLayout dianbodetailPinglunll;
    @BindView(R.id.zhibodetail_invite)
    TextView zhibodetailInvite;
    @BindView(R.id.dianbodetail_detaillist)
    RelativeLayout dianbodetailDetaillist;
    @BindView(R.id.dianbodetail_pinglunrecycler)
    RecyclerView dianbodetailPinglunrecycler;
    @BindView(R.id.dianbodetail_pinglunlist)
    RelativeLayout dianbodetailPinglunlist;
    @BindView(R.id.dianbodetail_classbottom)
    LinearLayout dianbodetailClassbottom;
    @BindView(R.id.dianbodetail_pinglunbottom)
    LinearLayout dianbodetailPinglunbottom;
    @BindView(R.id.dianbodetail_class)
    TextView dianbodetailClass;
    @BindView(R.id.zhibo_myscroll)
    StickyScrollView zhiboMyscroll;
    @BindView(R.id.dianbodetail_collect)
    TextView dianbodetailCollect;
    @BindView(R.id.dianbo_share)
    ImageView dianboShare;
    @BindView(R.id.share_ll)
    LinearLayout shareLl;
    @BindView(R.id.dianbo_collect)
    ImageView dianboCollect;
    @BindView(R.id.dianbodetail_class2)
    LinearLayout dianbodetailClass2;
    @BindView(R.id.zhibo_volume)
    ProgressBar zhiboVolume;
    @BindView(R.id.light_relative)
    RelativeLayout lightRelative;
    @BindView(R.id.light_progress)
    ProgressBar lightProgress;
    @BindView(R.id.detail_ll)
    LinearLayout detailLl;
    @BindView(R.id.zhibo_socketll)
    LinearLayout zhiboSocketll;
    @BindView(R.id.zhibo_socket)
    LinearLayout zhiboSocket;
    @BindView(R.id.tv_newmsg)
    TextView tvNewmsg;
    @BindView(R.id.jinyan)
    TextView jinyan;
    @BindView(R.id.dianbodetail_donwload)
    TextView dianbodetailDonwload;
    @BindView(R.id.dianbodetail_donwloadll)
    LinearLayout dianbodetailDonwloadll;
    @BindView(R.id.zhibo_click)
    View zhiboClick;
    @BindView(R.id.topview)
    View topview;
    @BindView(R.id.pinglun)
    LinearLayout pinglunlinear;
    @BindView(R.id.iv_head)
    MyRCImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.zhibo_bottom)
    RelativeLayout zhiboBottom;
    @BindView(R.id.zhibo_bottombtn)
    LinearLayout zhiboBottombtn;
    @BindView(R.id.zhibo_titlebtn)
    LinearLayout zhiboTitlebtn;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    private ConstraintLayout clTeacher;
    private AudioManager audioManager;
    Intent intent;
    /**
     * vid is sent in every request, inserted unquoted into the socket JSON strings and passed to
     * Integer.parseInt in update, so it is expected to hold digits only.
     */
    String vid = "";
    /**
     * cishu is sent with every request and with the socket login. Socket codes 60001, 60003 and
     * 60004 replace it with the value carried in the message before the form is reloaded.
     */
    int cishu;
    /**
     * Starts from the form's collect count. Collect adds or subtracts one on each successful
     * toggle rather than reloading the form.
     */
    private int collectCount;
    String grade = "";
    /**
     * Backing list of imgAdapter. getVideoForm clears and refills it in place, so the adapter
     * keeps working on the same list object.
     */
    List<String> detaillist = new ArrayList<>();
    int invite_integral, share_num, invite_num, share_num_today, invite_num_today, share_integral;
    String videoUrl = "";
    private ZhiboPinglunAdapter zhiboPinglunAdapter;
    private boolean visble = true;
    /**
     * Touch start point for the brightness and volume gesture on zhiboClick. On the volume side,
     * startY is moved to the current point after each step, so each further step needs a new 150
     * px of travel.
     */
    private float startY = 0;
    private float startX = 0;
    private GridLayoutManager gridLayoutManagera;
    private LinearLayoutManager gridLayoutManagera1;
    /**
     * Backing list of zhiboPinglunAdapter. This class only appends to it, from socket events, and
     * the adapter that onNewIntent creates receives the same list.
     */
    private List<ObserverModel.PingLun> pinglunlist = new ArrayList<>();
    /**
     * Whether the user counts as registered or paid. getVideoForm derives it from category and
     * unlock, baoming sets it on success, and showDeatil and the socket case 60002 read it.
     */
    private boolean isBaoming = false;
    CustomDialog dialog;
    /**
     * Selected tab: 0 means the comment tab (set by showPinglun) and 1 the detail tab (set by
     * showDeatil). update reads it to decide whether to show the new-message badge; onScroll reads
     * it to decide whether it manages scrolling at all.
     */
    private int showType;
    private DetailImgAdapter imgAdapter;
    private int minimumHeight;
    int category;
    /**
     * Player duration taken when sendMessage2 schedules its timer. Every report that timer sends
     * carries this same value as the time field until sendMessage2 runs again.
     */
    private long duration = 0;
    private LinearLayoutManager llm;
    /**
     * Height given to the comment RecyclerView by the outer scroll listener. It grows with the
     * scroll offset until the sticky point is reached and is then fixed.
     */
    private int recyclerHeight;
    private RelativeLayout.LayoutParams layoutParams;
    /**
     * Limits the trial-over dialog for the socket code 201 to one showing per activity instance.
     * Later 201 messages only pause the player.
     */
    private boolean isFirstShow = true;
    private String message;
    /**
     * Gates the class bar in showDeatil. getVideoForm sets it per form state, and socket case
     * 60002 sets it to true.
     */
    private boolean canShowClass = true;
    /**
     * Set by the outer scroll listener when the scroll offset reaches the top of topview. It then
     * controls the totop button, the scroll reset in showDeatil, nested scrolling in onScroll, and
     * whether system messages scroll the comment list.
     */
    private boolean istop;
    private ObserverModel.PingLun pingLun2;
    /**
     * True when the comment list cannot scroll further down (set from canScrollVertically), and
     * recomputed in update from the last visible item before new messages are appended.
     */
    private boolean isTop = false;
    /**
     * Unread comment count shown on tvNewmsg. It grows only while the list is scrolled away from
     * its last item and is reset to 0 when update scrolls to the end.
     */
    private int newMsgCount = 0;
    /**
     * Whether playback should run. The player state callbacks, the socket connect handler and
     * watch_video_form code 0 start or show loading only when it is true.
     */
    boolean isLive;
    /**
     * isAllJinyan is set while the server reports a room-wide mute. It stops a personal countdown
     * from being started or from uncovering the input while it lasts.
     */
    boolean isAllJinyan;
    boolean isJinyan;
    /**
     * Seconds left on the user's personal mute, with -1 meaning no end. A Timer thread subtracts
     * one every second and handler reads the value to update the label; 0 or less ends the
     * countdown.
     */
    int time;
    /**
     * Timer driving the personal mute countdown. Any running timer is cancelled before a new one
     * is created, and the room-wide mute cancels it and sets it to null.
     */
    private Timer jinyanTimer;
    /**
     * Copied from the form's commentconfig (0 gives false). The socket case 60002 reads it to
     * decide whether to switch back to the comment tab.
     */
    private boolean canShowPinglun;
    /**
     * Re-enables both share buttons; onViewClicked disables them and posts here with a 1 s delay,
     * so repeated taps within that second cannot start a second share request.
     */
    private Handler mHandler1 = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            dianboShare.setEnabled(true);
            shareLl.setEnabled(true);
            return false;
        }
    });
    /**
     * Full-screen landscape mode flag, toggled only by quanping. Back presses, system UI flags,
     * the totop button, the badge and the tap band all read it.
     */
    private boolean isFull = false;
    // 禁言倒计时，每秒刷新一次提示
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1001) {
                // Remaining seconds are shown as whole minutes rounded up: time 130 gives 130 % 60
                // = 10 > 0, so 130 / 60 + 1 = 3 minutes; time 120 gives exactly 2.
                if (time % 60 > 0) {
                    jinyan.setText("禁言中，约" + (time / 60 + 1) + "分钟后解禁");
                } else {
                    jinyan.setText("禁言中，约" + time / 60 + "分钟后解禁");
                }
                // The label is written before this test, so the tick that takes time to 0 or below
                // still writes a label before hiding it, uncovering the input and stopping the
                // timer.
                if (time <= 0) {
                    jinyan.setVisibility(View.GONE);
                    pinglunlinear.setVisibility(View.VISIBLE);
                    jinyanTimer.cancel();
                    jinyanTimer = null;
                }
            }
        }
    };
    private String imgUrl;
    private String name;
    private String money;
    /**
     * Passed to OkDownload as extra2, with isPaused set to false in getVideoForm.
     */
    private FileModel fileModel;
    /**
     * Download permission from the form: -1 hides the download row and shows the class bar, 0
     * shows a disabled grey button, 1 shows an enabled gold button.
     */
    private int downloadType;
    /**
     * Set to true by the socket connect event and to false by any disconnect or reconnect event.
     * Most start calls in getVideoForm and the replay click only start the player while it is
     * true.
     */
    private boolean isConnect;
    private String downloadurl;
    /**
     * Download description built in getVideoForm and stored as extra1 on the OkDownload task. Its
     * list holds mid values and its loadList holds the keys built as mid + vid + cishu.
     */
    private FileModel videoModel;
    private int downloadtvid, sharetype;
    int mid;
    private String share, urlQq, iconUrl;
    String title = "";
    String img, content, data = "";

    boolean isCollect;
    private DownloadManager okGoDownload;
    private long downloadlengthtime;
    private long downloadfilesize;
    private String downContent;
    private CustomDialog openMobileDialog;
    /**
     * extra1 of an existing task for downloadurl, or a fresh FileModel when there is none.
     * getVideoForm scans its list for the current mid to label the download button.
     */
    private FileModel downloadModel;
    private List<FileModel> apks;
    /**
     * Set to true on the socket connect event and to false on disconnect. The send button refuses
     * to post a comment while it is false.
     */
    private boolean socketLogin;
    private Intent downloadIntent;
    /**
     * Daemon thread started in onCreate and interrupted in onDestroy. quanping and onDown call
     * reset() to restart the 3 s idle window before the controls hide.
     */
    CountTimeThread countTimeThread;
    /**
     * Repeating 5 s report timer created by sendMessage2 when playback begins. It is cancelled on
     * player error, pause, disconnect, back and destroy.
     */
    private Timer socketTimer;
    private String urlWx;
    boolean isPlay;

    /**
     * Builds the screen in a fixed order: views are bound, brightness and volume indicators are
     * primed, the auto-hide thread starts, gesture handling is attached, vid, cishu and mid are
     * read, the tab lists are sized and the adapters are created. Only then is getVideoForm sent.
     * The player itself is created later, in onResume.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhibo_detail);
        // Keeps the screen on for the whole time this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ButterKnife.bind(this);
        clTeacher = findViewById(R.id.cl_teacher);

        // The detail tab stays disabled until getVideoForm enables it for viewers who may watch.
        dianbodetailDetailll.setEnabled(false);

        // maxBrightness is the current window brightness on the 0–255 scale of lightProgress,
        // despite the name.
        int maxBrightness = BrightnessUtils.getWindowBrightness(getWindow());
        lightProgress.setMax(255);

        // When the system defines a maximum brightness setting, the reading is scaled down by
        // getBrightnessMax() / 255 using integer division; for example, a maximum of 1023 gives a
        // divisor of 4, so a reading of 800 becomes 200.
        if (isMiUi10()) {
            int maxBrightness2 = maxBrightness / (getBrightnessMax() / 255);
            BrightnessUtils.setWindowBrightness(getWindow(), maxBrightness2);
            lightProgress.setProgress(maxBrightness / (getBrightnessMax() / 255));
        } else {
            lightProgress.setProgress(maxBrightness);
        }

        // 音量调节变量
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The volume bar uses the music stream's own range, so its progress matches
        // getStreamVolume directly.
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        zhiboVolume.setMax(maxVolume);
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        zhiboVolume.setProgress(currentVolume);
        // 开启一个线程,实现自动隐藏标题和导航条

        startCountTimeThread();

        // 获取屏幕宽高实际值
        DisplayMetrics dm = new DisplayMetrics();
        // The size is read once here and is not refreshed on rotation, so screenWidth keeps the
        // value measured at creation.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenHeight = dm.heightPixels;
        screenWidth = dm.widthPixels;

        // An empty click listener makes zhiboBottom clickable, so taps on it are consumed rather
        // than reaching views behind it.
        zhiboBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // The unread badge jumps the comment list to its last item; with an empty list nothing
        // happens.
        tvNewmsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pinglunlist != null && pinglunlist.size() > 0) {
                    dianbodetailPinglunrecycler.scrollToPosition(pinglunlist.size() - 1);
                }
            }
        });

        // Vertical drags on zhiboClick adjust volume on the right half of the screen and
        // brightness on the left half. Horizontal drags and short moves are ignored, and lifting
        // the finger hides both indicators.
        zhiboClick.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int width = ScreenUtils.getScreenWidth();

                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        // 记录手指按下的位置
                        startX = event.getX();
                        startY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Example: pressing at y = 1000 and moving to y = 820 with x nearly
                        // unchanged gives distanceY = 180 and distanceX ≈ 0, which passes the
                        // thresholds below.
                        float endY = event.getY();
                        float endX = event.getX();
                        // 手指上下滑动时的距离
                        float distanceY = startY - endY;
                        // 手指左右滑动时的距离
                        float distanceX = startX - endX;
                        // 左右滑动不超过100且上下滑动超过150时调节
                        if (!(-100 > distanceX || distanceX > 100) && (distanceY > 150 || distanceY < -150)) {
                            // 右半屏调节音量
                            if (startX > width / 2) {
                                AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                                // Moving startY to the current point means each later step needs
                                // another 150 px of travel; a 400 px upward drag therefore gives
                                // two raise steps.
                                startY = endY;
                                // distanceY is already beyond ±150 here, so the 0.5 tests only
                                // choose the direction: positive (finger moved up) raises the
                                // music stream by one step and negative lowers it. The bar is then
                                // refreshed from the field audioManager.
                                if (distanceY > 0.5 && Math.abs(distanceY) > 0.5) {
                                    // 调高声音，不显示系统声音调节板
                                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                                            AudioManager.ADJUST_RAISE,
                                            0);
                                    zhiboVolume.setVisibility(View.VISIBLE);
                                    int volume = ZhiboDetailActivity.this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                                    zhiboVolume.setProgress(volume);
                                }

                                if (distanceY < 0.5 && Math.abs(distanceY) > 0.5) {
                                    // 调低声音，不显示系统声音调节板
                                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                                            AudioManager.ADJUST_LOWER,
                                            0);
                                    zhiboVolume.setVisibility(View.VISIBLE);
                                    int volume2 = ZhiboDetailActivity.this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                                    zhiboVolume.setProgress(volume2);
                                }
                            } else {
                                // 左半屏调节亮度
                                lightRelative.setVisibility(View.VISIBLE);
                                // startY is not moved on this side, so once a drag passes 150 px,
                                // every further MOVE event changes brightness by another 5 while
                                // the current value is below 255 (raising) or above 0 (lowering).
                                if (distanceY > 0.5 && Math.abs(distanceY) > 0.5) {
                                    int windowBrightness = BrightnessUtils.getWindowBrightness(getWindow());
                                    if (windowBrightness < 255) {
                                        windowBrightness = windowBrightness + 5;
                                        BrightnessUtils.setWindowBrightness(getWindow(), windowBrightness);
                                        // The window brightness is read back after setting it, so
                                        // the bar shows the value the window actually holds.
                                        int windowBrightnes2 = BrightnessUtils.getWindowBrightness(getWindow());
                                        lightProgress.setProgress(windowBrightnes2);
                                    }
                                }
                                if (distanceY < 0.5 && Math.abs(distanceY) > 0.5) {
                                    int windowBrightness = BrightnessUtils.getWindowBrightness(getWindow());
                                    if (windowBrightness > 0) {
                                        windowBrightness = windowBrightness - 5;
                                        BrightnessUtils.setWindowBrightness(getWindow(), windowBrightness);
                                        int windowBrightnes2 = BrightnessUtils.getWindowBrightness(getWindow());
                                        lightProgress.setProgress(windowBrightnes2);
                                    }
                                }
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // Lifting the finger hides both level indicators; the value chosen stays
                        // in effect.
                        lightRelative.setVisibility(View.GONE);
                        zhiboVolume.setVisibility(View.GONE);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        break;
                }
                // The event is passed on to the activity's onTouchEvent, and that result becomes
                // this listener's return value.
                return onTouchEvent(event);
            }
        });

        //实例化手势监听器
        detector = new GestureDetector(this, this);
        // A "vid" stored in preferences wins over the intent and is removed once read, so it
        // applies only once. mid is loaded from preferences on both paths.
        if (!PreferencesUtil.getString("vid").isEmpty()) {
            // PreferencesUtil.getString is followed by isEmpty here, so this path relies on it
            // returning a non-null string when no vid is stored.
            vid = PreferencesUtil.getString("vid");
            cishu = PreferencesUtil.getInt("cishu");
            PreferencesUtil.remove(ZhiboDetailActivity.this, "vid");
            PreferencesUtil.remove(ZhiboDetailActivity.this, "cishu");
        } else {
            vid = getIntent().getStringExtra("vid");
            cishu = getIntent().getIntExtra("cishu", 0);
        }
        // mid identifies the current user in requests, socket messages, download keys and the
        // mute, kick and blacklist socket checks.
        mid = PreferencesUtil.getInt("mid");
        // The minimum height is the screen height minus a fixed dimension and the navigation bar
        // height. Both tab lists keep at least this height, so switching tabs with a short list
        // does not collapse the scrollable area.
        minimumHeight = screenHeight - getResources().getDimensionPixelSize(R.dimen.qb_px_310) - BaseActivity.getNavigationBarHeight(this);

        dianbodetailDetaillist.setMinimumHeight(minimumHeight);
        dianbodetailPinglunlist.setMinimumHeight(minimumHeight);

        // Once the scroll offset reaches topview, the comment list gets a fixed height of screen
        // height minus a dimension and totop appears (except in full screen). Above that point,
        // while the offset is still above detailLl, the height grows with the offset.
        zhiboMyscroll.addScrollChangeListener(new StickyScrollView.ScrollChangeListener() {
            @Override
            public void onScrollChange(int l, int t, int oldl, int oldt) {
                if (t >= topview.getTop()) {
                    if (!isFull) {
                        totop.setVisibility(View.VISIBLE);
                    }
                    // istop set here is what onScroll, showDeatil and the system-message cases
                    // read to decide who scrolls.
                    recyclerHeight = screenHeight - getResources().getDimensionPixelSize(R.dimen.qb_px_320);
                    istop = true;
                } else {
                    totop.setVisibility(View.GONE);
                    istop = false;
                    // Example: at an offset of 120 px the list is 120 px plus the 300 dimension;
                    // between detailLl and topview the previous height is kept.
                    if (t < detailLl.getTop()) {
                        recyclerHeight = t + getResources().getDimensionPixelSize(R.dimen.qb_px_300);
                    }
                }
                // The height is applied on every scroll callback, including when it has not
                // changed.
                ViewGroup.LayoutParams layoutParams = dianbodetailPinglunrecycler.getLayoutParams();
                layoutParams.height = recyclerHeight;
                dianbodetailPinglunrecycler.setLayoutParams(layoutParams);
            }
        });

        // The play button starts disabled; its click only flips isPlay.
        play.setEnabled(false);
        // A fresh source object here means a URI from an earlier form does not carry over.
        source = new UrlSource();

        // initView must run before getVideoForm because the response fills imgAdapter, which
        // initView creates. If the response arrives before onResume has created the player, the
        // stream is not prepared by that response.
        initView();
        getVideoForm();
        titleImg.setVisibility(View.VISIBLE);
    }

    private void initSurface() {
        //获取SurfaceHolder
        surfaceHolder = surface.getHolder();
        //添加SurfaceHolder回调函数
        surfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // The player draws only while a surface exists: it is attached and redrawn on
                // creation, redrawn on size change, and detached on destruction so it never holds
                // a dead surface.
                if (aliPlayer != null) {
                    aliPlayer.setDisplay(holder);
                    aliPlayer.redraw();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                if (aliPlayer != null) {
                    aliPlayer.redraw();
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if (aliPlayer != null) {
                    aliPlayer.setDisplay(null);
                }
            }
        });
    }

    /**
     * Creates the player with a 1000 network timeout and 2 retries, then wires its callbacks. The
     * callbacks switch the loading and replay overlays, start the 5 s socket report once rendering
     * is in the playing state, and restart playback after buffering when isLive is true.
     */
    private void initPlayer() {
        //创建播放器
        aliPlayer = AliPlayerFactory.createAliPlayer(this);
        //初始化播放器配置
        PlayerConfig config = aliPlayer.getConfig();
        config.mNetworkTimeout = 1000;
        //最大重试次数为2次
        config.mNetworkRetryCount = 2;
        aliPlayer.setConfig(config);

        aliPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                if (isLive) {
                    zhiboLoading.setVisibility(View.GONE);
                    zhiboReplayll.setVisibility(View.VISIBLE);
                }
                // After an error the periodic report timer is stopped; sendMessage2 creates a new
                // one when playback reaches the playing state again.
                if (socketTimer != null) {
                    socketTimer.cancel();
                    socketTimer = null;
                }
            }
        });
        //设置配置
        aliPlayer.setConfig(config);

        aliPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {

            }
        });

        // The cover image titleImg sits over the surface and is hidden once the first frame
        // renders.
        aliPlayer.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {

                titleImg.setVisibility(View.GONE);
            }
        });

        aliPlayer.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int i) {
                switch (i) {
                    // For this state the loading text is shown only when isLive is true; otherwise
                    // it is hidden.
                    case -1://状态未知
                        if (isLive) {
                            zhiboLoading.setVisibility(View.VISIBLE);
                        } else {
                            zhiboLoading.setVisibility(View.GONE);
                        }
                        break;
                    case 3://正在播放
                        // Entering the playing state restarts the 5 s report timer, so a pause and
                        // resume produces a fresh timer with the current duration.
                        sendMessage2();
                        zhiboReplayll.setVisibility(View.GONE);
                        zhiboLoading.setVisibility(View.GONE);
                        titleImg.setVisibility(View.GONE);
                        // A toast warns when the device is not on Wi-Fi; it repeats each time this
                        // state is entered.
                        if (!NetUtils.isWifi(ZhiboDetailActivity.this)) {
                            ToastUtil.getInstance(ZhiboDetailActivity.this).showShortToast("您正在使用运营商网络观看...");
                        }
                        break;
                    // Replay is offered only when isLive is true, matching the error listener
                    // above.
                    case 7://播放错误
                        if (isLive) {
                            zhiboLoading.setVisibility(View.GONE);
                            zhiboReplayll.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        });

        aliPlayer.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {

            }

            @Override
            public void onLoadingProgress(int i, float v) {

            }

            @Override
            public void onLoadingEnd() {
                // When buffering ends and isLive is true, start is called again, so playback
                // continues without user action.
                if (isLive) {
                    aliPlayer.start();
                }
            }
        });

        aliPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super is skipped for the back key, so titleback alone decides between leaving full
        // screen and closing the page.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            titleback();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /*
     * 初始化
     * */
    private void initView() {
        // Sets up the clear button for the input and the two tab lists. onNewIntent calls this
        // again, which adds another TextWatcher and replaces both adapters.
        dianbodetailInputclear.setVisibility(View.GONE);

        // The clear button is visible only while the input has text.
        dianbodetailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    dianbodetailInputclear.setVisibility(View.VISIBLE);
                } else {
                    dianbodetailInputclear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // 层级展示列表
        dianbodetailDetailrecycler.setNestedScrollingEnabled(false);
        // A one-column grid lays out the detail images vertically, with nested scrolling off so
        // the outer scroll view moves them.
        gridLayoutManagera = new GridLayoutManager(this, 1);
        dianbodetailDetailrecycler.setLayoutManager(gridLayoutManagera);
        imgAdapter = new DetailImgAdapter(detaillist, this);
        dianbodetailDetailrecycler.setAdapter(imgAdapter);

        // The comment list starts with nested scrolling on; onDown turns it off at each touch and
        // onScroll decides whether to turn it back on.
        dianbodetailPinglunrecycler.setNestedScrollingEnabled(true);
        gridLayoutManagera1 = new LinearLayoutManager(this);
        dianbodetailPinglunrecycler.setLayoutManager(gridLayoutManagera1);
        zhiboPinglunAdapter = new ZhiboPinglunAdapter(pinglunlist, this);
        dianbodetailPinglunrecycler.setAdapter(zhiboPinglunAdapter);
        dianbodetailPinglunrecycler.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // canScrollVertically(1) is false at the bottom, so isTop ends up true when the
                // list is showing its last item.
                if (dianbodetailPinglunrecycler.canScrollVertically(1)) {
                    isTop = false;
                } else {
                    isTop = true;
                }
            }
        });
    }

    /**
     * Requests the page form and applies it to every part of the screen. The JSON of vid and cishu
     * is sent encrypted with a fresh 32-character key, and the reply is decrypted with the server
     * key before Gson parses it. Code 0 rebuilds the panels, download state, access state, player
     * source and mute state; any other code goes to checkToken. A network failure does nothing
     * here.
     */
    private void getVideoForm() {
        SetData setData = new SetData();
        setData.setVid(vid);
        setData.setCishu(cishu + "");

        Gson gson = new Gson();
        String numberJson = gson.toJson(setData);

        // A new random key is made for every call, and EncryptUtils produces both the encrypted
        // key and the encrypted data from it.
        String randomKey = AESUtils.getRandomKey(32);
        String clientAesEncryptKey = EncryptUtils.getClientAesEncryptKey(randomKey);
        String clientAesEncryptData = EncryptUtils.getClientAesEncryptData(randomKey, numberJson);
        EncryptBean encryptBean = new EncryptBean();
        encryptBean.setKey(clientAesEncryptKey);
        encryptBean.setData(clientAesEncryptData);

        Gson gson1 = new Gson();
        String numberJson2 = gson1.toJson(encryptBean);

        // The body is the JSON of EncryptBean, which holds key and data, with the token passed
        // separately.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), numberJson2);
        Call<EncryptBean> call = Api.getInstance()
                .create(ApiService.class)
                .getVideoFormDecrypt(body, PreferencesUtil.getString("token"));
        call.enqueue(new Callback<EncryptBean>() {
            @Override
            public void onResponse(Call<EncryptBean> call, Response<EncryptBean> response) {

                // A reply with no body is dropped with no change to the screen or the loading
                // dialog.
                if (response.body() == null) {
                    return;
                }

                // The reply carries its own encrypted key; EncryptUtils derives the server key
                // from it before the data can be decrypted.
                String encryptkey = response.body().getEncryptkey();
                String serverKey = EncryptUtils.getServerAesKey(encryptkey);

                String serverEncryptData = response.body().getEncryptdata();
                String decryptData = EncryptUtils.getDecryptData(serverEncryptData, serverKey);


                VideoFormBean sportBean = new Gson().fromJson(decryptData, VideoFormBean.class);
                // Code 0 is success; the branches below read fields from getData().getList()
                // directly.
                if (sportBean.getCode() == 0) {

                    // Type -1 closes the page after a toast, before any view is filled.
                    if (sportBean.getData().getList().getType() == -1) {
                        ToastUtil.getInstance(ZhiboDetailActivity.this).showShortToast("直播间已关闭");
                        finish();
                        return;
                    }
                    // The teacher card appears only for a teacher with a non-zero id; tapping it
                    // opens TeacherClassActivity with that id as a string.
                    if (sportBean.getData().getList() != null && sportBean.getData().getList().getTeacher() != null && sportBean.getData().getList().getTeacher().getTeacherid() != 0) {
                        final VideoFormBean.DataBean.TeacherBean teacherlistBean = sportBean.getData().getList().getTeacher();
                        CornerTransform transformation = new CornerTransform(ZhiboDetailActivity.this, 8);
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
                                intent = new Intent(ZhiboDetailActivity.this, TeacherClassActivity.class);
                                intent.putExtra("teacherid", teacherlistBean.getTeacherid()+"");
                                startActivity(intent);
                            }
                        });

                    } else {
                        clTeacher.setVisibility(View.GONE);
                    }
                    // grade is kept as text for the class button, which passes it to
                    // ClassActivity.
                    grade = sportBean.getData().getList().getGrade() + "";
                    String urlzhibo = sportBean.getData().getList().getUrl_rtmp();
                    Log.e("ZHIBOCESHI", urlzhibo);

                    // 获取学习大纲
                    detaillist.clear();
                    // The adapter gets the same list object after the refill, followed by a full
                    // refresh.
                    detaillist.addAll(sportBean.getData().getList().getImgdetails());
                    imgAdapter.setNewData(detaillist);
                    imgAdapter.notifyDataSetChanged();
                    name = sportBean.getData().getList().getName();
                    downContent = sportBean.getData().getList().getContent();
                    imgUrl = sportBean.getData().getList().getImgcover();
                    money = sportBean.getData().getList().getPrice();
                    sharetype = sportBean.getData().getList().getSharetype();
                    dianbodetailName.setText(sportBean.getData().getList().getName());
                    dianbodetailContent.setText(sportBean.getData().getList().getContent());
                    dianbodetailCollect.setText(sportBean.getData().getList().getCollect() + "");

                    // The download fields are copied into fields because the download button,
                    // download() and getDownloadEnd read them later.
                    downloadtvid = sportBean.getData().getList().getVid();
                    downloadurl = sportBean.getData().getList().getDownloadurl();
                    downloadType = sportBean.getData().getList().getDownloadtype();
                    downloadfilesize = sportBean.getData().getList().getDownloadfilesize();
                    downloadlengthtime = sportBean.getData().getList().getDownloadlengthtime();
                    iconUrl = sportBean.getData().getList().getImgcover();

                    // Sharetype 0 hides both share buttons and 1 shows them; other values leave
                    // them as they were.
                    if (sharetype == 0) {
                        shareLl.setVisibility(View.GONE);
                        dianboShare.setVisibility(View.GONE);
                    } else if (sharetype == 1) {
                        shareLl.setVisibility(View.VISIBLE);
                        dianboShare.setVisibility(View.VISIBLE);
                    }

                    switch (downloadType) {
                        case -1:
                            dianbodetailDonwload.setEnabled(false);
                            dianbodetailClass.setVisibility(View.VISIBLE);
                            dianbodetailDonwloadll.setVisibility(View.GONE);
                            break;
                        case 0:
                            dianbodetailDonwload.setEnabled(false);
                            dianbodetailClass.setVisibility(View.GONE);
                            dianbodetailDonwloadll.setVisibility(View.VISIBLE);
                            dianbodetailDonwload.setText("无下载次数");
                            dianbodetailDonwload.setBackgroundColor(getResources().getColor(R.color.download_graybg));
                            break;
                        case 1:
                            dianbodetailDonwload.setEnabled(true);
                            dianbodetailClass.setVisibility(View.GONE);
                            dianbodetailDonwloadll.setVisibility(View.VISIBLE);
                            dianbodetailDonwload.setText("下载学习");
                            dianbodetailDonwload.setBackgroundColor(getResources().getColor(R.color.goldencolor));
                            break;

                    }

                    // Three fresh models are made on each reload. If OkDownload already has a task
                    // for this download URL, its stored extra1 replaces downloadModel, and its mid
                    // and key lists are copied into videoModel.
                    videoModel = new FileModel();
                    fileModel = new FileModel();
                    downloadModel = new FileModel();

                    if (OkDownload.getInstance().hasTask(downloadurl)) {
                        downloadModel = (FileModel) OkDownload.getInstance().getTask(downloadurl).progress.extra1;
                        videoModel.loadList.addAll(downloadModel.loadList);
                        videoModel.list.addAll(downloadModel.list);
                    }

                    // videoModel collects everything the download list needs: title, ids,
                    // description, URL, cover, size, length, teacher and live time. Teacher name
                    // and avatar fall back to empty strings when there is no teacher.
                    videoModel.title = name;
                    videoModel.vid = downloadtvid;
                    videoModel.cishu = cishu;
                    videoModel.content = downContent;
                    videoModel.url = downloadurl;
                    videoModel.iconUrl = iconUrl;
                    videoModel.filesSize = downloadfilesize;
                    videoModel.lengthtime = downloadlengthtime;
                    videoModel.teacherName = sportBean.getData().getList().getTeacher() == null ? "" : sportBean.getData().getList().getTeacher().getNickname();
                    videoModel.teacherImg = sportBean.getData().getList().getTeacher() == null ? "" : sportBean.getData().getList().getTeacher().getAvatar();
                    videoModel.livetime = sportBean.getData().getList().getLivetime();
                    videoModel.mid = PreferencesUtil.getInt("mid");

                    // The key is string concatenation, not a sum: mid 7, vid "12" and cishu 3 give
                    // "7123".
                    String loadKey = mid + vid + cishu + "";
                    videoModel.list.add(mid);
                    videoModel.loadList.add(loadKey);
                    Log.e("DOWNLOAD", videoModel.loadList.toString());
                    fileModel.isPaused = false;
                    category = sportBean.getData().getList().getCategory();

                    // commentconfig 0 turns comments off for the socket case 60002; the type
                    // switch below checks the same field again for live pages.
                    if (sportBean.getData().getList().getCommentconfig() == 0) {
                        canShowPinglun = false;
                    } else {
                        canShowPinglun = true;
                    }
                    // For every entry in the task's list that equals this user's mid, the button
                    // reads in progress, and it reads downloaded once the task's current size
                    // equals downloadfilesize. With no task, the lookups return null and the label
                    // set by downloadType stays.
                    if (null != downloadModel) {
                        for (int i = 0; i < downloadModel.list.size(); i++) {
                            if (downloadModel.list.get(i) == mid && OkDownload.getInstance().getTask(videoModel.url) != null) {
                                dianbodetailDonwload.setBackgroundColor(getResources().getColor(R.color.goldencolor));
                                dianbodetailDonwload.setText("下载中");
                            }
                            if (downloadModel.list.get(i) == mid && OkDownload.getInstance().getTask(videoModel.url) != null && OkDownload.getInstance().getTask(videoModel.url).progress.currentSize == downloadfilesize) {
                                dianbodetailDonwload.setEnabled(true);
                                dianbodetailDonwload.setBackgroundColor(getResources().getColor(R.color.goldencolor));
                                dianbodetailDonwload.setText("已下载去学习");
                            }
                        }
                    }

                    // kickouttime -1 closes the page for good, 0 goes on to the blacklist check,
                    // and any other value is seconds of exclusion, shown rounded up to minutes
                    // before closing: 130 gives 3 minutes and 120 gives 2.
                    switch (sportBean.getData().getList().getKickouttime()) {
                        case -1:
                            ToastUtil.getInstance(ZhiboDetailActivity.this).showShortToast("您已被管理员踢出直播间，不可观看本次直播");
                            finish();
                            break;
                        case 0:
                            // Blacktype 0 leads to the code check and 1 to BlackDialog and close;
                            // other values change nothing.
                            switch (sportBean.getData().getList().getBlacktype()) {
                                case 0:
                                    // When encrypt is 1 and encrypttype is not 1, the user is sent
                                    // to CodeActivity with vid and cishu and this page closes.
                                    if (sportBean.getData().getList().getEncrypt() == 1 && sportBean.getData().getList().getEncrypttype() != 1) {
                                        Intent intent = new Intent(ZhiboDetailActivity.this, CodeActivity.class);
                                        intent.putExtra("vid", sportBean.getData().getList().getVid() + "");
                                        intent.putExtra("cishu", sportBean.getData().getList().getCishu());
                                        startActivity(intent);
                                        finish();
                                    }
                                    break;
                                case 1:
                                    new BlackDialog(ZhiboDetailActivity.this).show();
                                    finish();
                                    break;
                            }
                            break;
                        default:
                            if (sportBean.getData().getList().getKickouttime() % 60 != 0) {
                                ToastUtil.getInstance(ZhiboDetailActivity.this).showShortToast("您已被管理员踢出直播间，" + (sportBean.getData().getList().getKickouttime() / 60 + 1) + "分钟内不可进入该直播间");
                            } else {
                                ToastUtil.getInstance(ZhiboDetailActivity.this).showShortToast("您已被管理员踢出直播间，" + sportBean.getData().getList().getKickouttime() / 60 + "分钟内不可进入该直播间");
                            }
                            finish();
                            break;
                    }
                    // Category 0 is free, counts as registered and shows the free label. Category
                    // 2 shows the price and starts unregistered. Other categories leave isBaoming
                    // and the price row as they were until unlock sets them below.
                    switch (category) {
                        case 0:
                            priceLl.setVisibility(View.GONE);
                            zhiboMianfei.setVisibility(View.VISIBLE);
                            isBaoming = true;
                            break;
                        case 2:
                            isBaoming = false;
                            priceLl.setVisibility(View.VISIBLE);
                            zhiboMianfei.setVisibility(View.GONE);
                            dianbodetailPrice.setText(sportBean.getData().getList().getPrice() + "");
                            break;
                    }
                    // Collecttype 0 shows the empty star; any other value shows the gold star and
                    // marks the item collected.
                    collectCount = sportBean.getData().getList().getCollect();
                    if (sportBean.getData().getList().getCollecttype() == 0) {
                        isCollect = false;
                        dianboCollect.setImageDrawable(getResources().getDrawable(R.drawable.star_null));
                    } else {
                        isCollect = true;
                        dianboCollect.setImageDrawable(getResources().getDrawable(R.drawable.star_golden));
                    }
                    zhibodetailInvite.setText("成功邀请新用户最高可得" + sportBean.getData().getList().getInviter() + "积分");

                    videoUrl = sportBean.getData().getList().getUrl_rtmp();
                    // The player is reset before the new URI is set, so a reload from a socket
                    // event replaces any stream already loaded; prepare then runs asynchronously
                    // and the state callbacks take over.
                    if (aliPlayer != null) {
                        //设置播放源
                        aliPlayer.reset();
                        source.setUri(videoUrl);
                        aliPlayer.setDataSource(source);

                        //进行播放前的准备，异步函数，会触发一系列状态的回调
                        aliPlayer.prepare();
                    }

                    // Glide is not started for a destroyed activity.
                    if (!BasePlayerActivity.isDestroy(ZhiboDetailActivity.this)) {
                        Glide.with(ZhiboDetailActivity.this).load(sportBean.getData().getList().getImgcover()).into(titleImg);
                    }

                    // livetime is in seconds and is multiplied by 1000 for Date. The first four
                    // characters of the formatted text are its year, which is compared with the
                    // current year.
                    SimpleDateFormat format = new SimpleDateFormat("YYYY年MM月dd日·HH:mm");
                    long liveTime = (long) sportBean.getData().getList().getLivetime() * 1000;
                    String lastStartTime = format.format(new Date(liveTime));
                    String time2 = lastStartTime.substring(0, 4);

                    Calendar cal = Calendar.getInstance();
                    int year = cal.get(Calendar.YEAR);// 获取年份
                    // A live time in an earlier year keeps the year in the label; otherwise the
                    // shorter month, day and time form is used.
                    if (year > Integer.parseInt(time2)) {
                        lastStartTime = new SimpleDateFormat("YYYY年MM月dd日·HH:mm").format(new Date(liveTime));
                    } else {
                        lastStartTime = new SimpleDateFormat("MM月dd日·HH:mm").format(new Date(liveTime));
                    }

                    // Type 0 is before the broadcast, 1 during and 2 after. Each branch sets
                    // isLive, the people label, the tab shown, the register panels and whether the
                    // player may start.
                    switch (sportBean.getData().getList().getType()) {
                        case 0:
                            isLive = false;
                            zhiboTimell.setVisibility(View.VISIBLE);
                            zhiboTime.setText("直播时间：" + lastStartTime);
                            dianbodetailPeople.setText(sportBean.getData().getList().getPeople() + "人已报名");

                            // Before the broadcast, unlock 0 shows the register panel and, for
                            // paid categories, a dialog that cannot be dismissed with back or an
                            // outside tap. Unlock 1 shows the registered panel.
                            switch (sportBean.getData().getList().getUnlock()) {
                                // With category 0, isBaoming was set true by the category switch,
                                // but unlock 0 resets it to false here.
                                case 0:
                                    isBaoming = false;
                                    canShowClass = false;
                                    showDeatil();
                                    clearChoese();
                                    zhibodetailYibaomingll.setVisibility(View.GONE);
                                    dianbodetailDetailtext.setTextColor(getResources().getColor(R.color.black));
                                    dianbodetailDetailline.setVisibility(View.VISIBLE);
                                    dianbodetailDetaillist.setVisibility(View.VISIBLE);
                                    dianbodetailClassbottom.setVisibility(View.GONE);
                                    dianbodetailPinglunll.setVisibility(View.GONE);
                                    zhibodetailBaomingll.setVisibility(View.VISIBLE);

                                    if (category != 0) {
                                        // Any earlier dialog is dismissed first so that at most
                                        // one access dialog is held in dialog.
                                        if (null != dialog) {
                                            dialog.dismiss();
                                            dialog = null;
                                        }
                                        if (BasePlayerActivity.isDestroy(ZhiboDetailActivity.this) == false) {
                                            dialog = new CustomDialog(ZhiboDetailActivity.this, "该直播需报名后观看！", "立即报名",
                                                    new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {
                                                            if (category == 0) {
                                                                baoming();
                                                                dialog.dismiss();
                                                            } else {
                                                                Intent intent4 = new Intent(ZhiboDetailActivity.this, PayZhiboActivity.class);
                                                                intent4.putExtra("vid", vid);
                                                                intent4.putExtra("cishu", cishu);
                                                                intent4.putExtra("money", money);
                                                                intent4.putExtra("name", name);
                                                                intent4.putExtra("imgUrl", imgUrl);
                                                                startActivity(intent4);
                                                                dialog.dismiss();
                                                            }

                                                        }
                                                    });
                                            dialog.setCanotBackPress();
                                            dialog.setCanceledOnTouchOutside(false);
                                            dialog.show();
                                        }
                                    }
                                    break;
                                // Registered before the start: showDeatil is called while
                                // isBaoming is true, then the panels are set directly so only the
                                // registered notice remains.
                                case 1:
                                    isBaoming = true;
                                    canShowClass = false;
                                    showDeatil();
                                    clearChoese();
                                    dianbodetailPinglunll.setVisibility(View.GONE);
                                    zhibodetailBaomingll.setVisibility(View.GONE);
                                    dianbodetailClassbottom.setVisibility(View.GONE);
                                    dianbodetailPinglunbottom.setVisibility(View.GONE);
                                    dianbodetailDetaillist.setVisibility(View.VISIBLE);

                                    zhibodetailYibaomingll.setVisibility(View.VISIBLE);
                                    zhibodetailYibaoming.setVisibility(View.VISIBLE);
                                    break;
                            }


                            break;
                        // During the broadcast, the people label switches to the current viewer
                        // count; category 0 may watch at once, other categories depend on unlock.
                        case 1:
                            zhiboTimell.setVisibility(View.GONE);
                            dianbodetailPeople.setText(sportBean.getData().getList().getPeople() + "人正在观看");
                            switch (sportBean.getData().getList().getCategory()) {
                                case 0:
                                    canShowClass = true;
                                    dianbodetailDetailll.setEnabled(true);
                                    zhibodetailBaomingll.setVisibility(View.GONE);
                                    showPinglun();

                                    if (aliPlayer != null) {
                                        isLive = true;
                                        // start is called only when the socket is connected;
                                        // otherwise the connect event in update starts it later
                                        // because isLive is already true.
                                        if (isConnect) {
                                            aliPlayer.start();
                                        }
                                    }
                                    // commentconfig 0 keeps the viewer on the detail tab without
                                    // the comment tab; otherwise the comment tab opens.
                                    if (sportBean.getData().getList().getCommentconfig() == 0) {
                                        dianbodetailPinglunll.setVisibility(View.GONE);
                                        dianbodetailPinglunbottom.setVisibility(View.GONE);
                                        showDeatil();
                                    } else {
                                        dianbodetailPinglunll.setVisibility(View.VISIBLE);
                                        dianbodetailPinglunbottom.setVisibility(View.VISIBLE);
                                        showPinglun();
                                    }
                                    break;
                                default:
                                    // Paid category during the broadcast. Unlock 0 means not paid:
                                    // there is a trial when zongfreewatchtime and freewatchtime
                                    // are both positive, a trial-over dialog when only the total
                                    // is positive, and a register dialog otherwise.
                                    switch (sportBean.getData().getList().getUnlock()) {
                                        case 0:
                                            isBaoming = false;
                                            isLive = false;
                                            canShowClass = false;
                                            clearChoese();
                                            dianbodetailDetailtext.setTextColor(getResources().getColor(R.color.black));
                                            dianbodetailDetailline.setVisibility(View.VISIBLE);
                                            dianbodetailDetaillist.setVisibility(View.VISIBLE);
                                            dianbodetailPinglunll.setVisibility(View.GONE);
                                            dianbodetailClassbottom.setVisibility(View.GONE);
                                            zhibodetailBaomingll.setVisibility(View.VISIBLE);
                                            if (category != 0) {
                                                if (null != dialog) {
                                                    dialog.dismiss();
                                                    dialog = null;
                                                }
                                                if (sportBean.getData().getList().getZongfreewatchtime() > 0) {
                                                    if (sportBean.getData().getList().getFreewatchtime() > 0) {
                                                        int time3 = 0;
                                                        // Trial seconds are shown as minutes rounded up: 150
                                                        // gives 150 % 60 = 30 > 0, so 2 + 1 = 3 minutes; 120
                                                        // gives 2.
                                                        if (sportBean.getData().getList().getFreewatchtime() % 60 > 0) {
                                                            time3 = sportBean.getData().getList().getFreewatchtime() / 60 + 1;
                                                        } else {
                                                            time3 = sportBean.getData().getList().getFreewatchtime() / 60;
                                                        }

                                                        dianbodetailPinglunll.setVisibility(View.GONE);
                                                        dianbodetailClassbottom.setVisibility(View.GONE);
                                                        zhibodetailBaomingll.setVisibility(View.VISIBLE);
                                                        // isLive is set only when the player exists; the
                                                        // trial toast and start run only when the socket is
                                                        // connected.
                                                        if (aliPlayer != null) {
                                                            isLive = true;
                                                            if (isConnect) {
                                                                dianbodetailDetailll.setEnabled(true);
                                                                ToastUtil.getInstance(ZhiboDetailActivity.this).showShortToast("可试看" + time3 + "分钟，付费完整可观看本次直播");
                                                                aliPlayer.start();
                                                            }
                                                        }
                                                        if (sportBean.getData().getList().getCommentconfig() == 0) {
                                                            dianbodetailPinglunll.setVisibility(View.GONE);
                                                            dianbodetailPinglunbottom.setVisibility(View.GONE);
                                                            showDeatil();
                                                        } else {
                                                            dianbodetailPinglunll.setVisibility(View.VISIBLE);
                                                            dianbodetailPinglunbottom.setVisibility(View.VISIBLE);
                                                            showPinglun();
                                                        }
                                                    } else {
                                                        // With no trial time left, the detail tab is
                                                        // disabled and a dialog offers payment or later
                                                        // viewing.
                                                        canShowClass = false;
                                                        dianbodetailDetailll.setEnabled(false);
                                                        dianbodetailPinglunll.setVisibility(View.GONE);
                                                        dianbodetailClassbottom.setVisibility(View.GONE);
                                                        zhibodetailBaomingll.setVisibility(View.VISIBLE);
                                                        // Both choices dismiss the dialog. The first
                                                        // registers for category 0 or opens PayZhiboActivity
                                                        // with vid, cishu, price, name and cover.
                                                        dialog = new CustomDialog(ZhiboDetailActivity.this, "试看结束，请付费观看完整直播", "现在就去", new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View view) {

                                                                if (category == 0) {
                                                                    baoming();
                                                                    dialog.dismiss();
                                                                } else {
                                                                    Intent intent4 = new Intent(ZhiboDetailActivity.this, PayZhiboActivity.class);
                                                                    intent4.putExtra("vid", vid);
                                                                    intent4.putExtra("cishu", cishu);
                                                                    intent4.putExtra("money", money);
                                                                    intent4.putExtra("name", name);
                                                                    intent4.putExtra("imgUrl", imgUrl);
                                                                    startActivity(intent4);
                                                                    dialog.dismiss();
                                                                }
                                                            }
                                                        },
                                                                "稍后观看", new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View view) {
                                                                dialog.dismiss();
                                                            }
                                                        });
                                                        dialog.setCanotBackPress();
                                                        dialog.setCanceledOnTouchOutside(false);
                                                        dialog.show();
                                                    }
                                                } else {
                                                    // The register dialog is only built for an activity
                                                    // that is not destroyed.
                                                    if (BasePlayerActivity.isDestroy(ZhiboDetailActivity.this) == false) {
                                                        canShowClass = false;
                                                        dianbodetailDetailll.setEnabled(false);
                                                        dianbodetailPinglunll.setVisibility(View.GONE);
                                                        dianbodetailClassbottom.setVisibility(View.GONE);
                                                        zhibodetailBaomingll.setVisibility(View.VISIBLE);
                                                        dialog = new CustomDialog(ZhiboDetailActivity.this, "该直播需报名后观看！", "立即报名",
                                                                new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View view) {
                                                                        if (category == 0) {
                                                                            baoming();
                                                                            dialog.dismiss();
                                                                        } else {
                                                                            Intent intent4 = new Intent(ZhiboDetailActivity.this, PayZhiboActivity.class);
                                                                            intent4.putExtra("vid", vid);
                                                                            intent4.putExtra("cishu", cishu);
                                                                            intent4.putExtra("money", money);
                                                                            intent4.putExtra("name", name);
                                                                            intent4.putExtra("imgUrl", imgUrl);
                                                                            startActivity(intent4);
                                                                            dialog.dismiss();
                                                                        }
                                                                    }
                                                                });
                                                        dialog.setCanotBackPress();
                                                        dialog.setCanceledOnTouchOutside(false);
                                                        dialog.show();
                                                    }
                                                }
                                            } else {
                                                if (isConnect) {
                                                    aliPlayer.start();
                                                }
                                            }
                                            break;
                                        // Unlock 1 during the broadcast is a paid viewer: the
                                        // class bar and detail tab are enabled and playback starts
                                        // when connected.
                                        case 1:
                                            isBaoming = true;
                                            canShowClass = true;
                                            dianbodetailDetailll.setEnabled(true);
                                            zhibodetailYibaomingll.setVisibility(View.GONE);
                                            dianbodetailDetaillist.setVisibility(View.VISIBLE);
                                            zhibodetailBaomingll.setVisibility(View.GONE);
                                            showPinglun();

                                            if (aliPlayer != null) {
                                                isLive = true;
                                                if (isConnect) {
                                                    aliPlayer.start();
                                                }
                                            }
                                            if (sportBean.getData().getList().getCommentconfig() == 0) {
                                                dianbodetailPinglunll.setVisibility(View.GONE);
                                                dianbodetailPinglunbottom.setVisibility(View.GONE);
                                                showDeatil();
                                            } else {
                                                dianbodetailPinglunll.setVisibility(View.VISIBLE);
                                                dianbodetailPinglunbottom.setVisibility(View.VISIBLE);
                                                showPinglun();
                                            }
                                            break;
                                    }
                                    break;
                            }
                            // The mute state is applied only for type 1. The room-wide mute wins
                            // and cancels any personal countdown; otherwise a personal mute shows
                            // the label and, when it has an end, starts the countdown.
                            if (sportBean.getData().getList().getAllnospeaks() == 1) {
                                isAllJinyan = true;
                                pinglunlinear.setVisibility(View.GONE);
                                jinyan.setVisibility(View.VISIBLE);
                                if (jinyanTimer != null) {
                                    jinyanTimer.cancel();
                                    jinyanTimer = null;
                                }
                                jinyan.setText("全员禁言中");
                            } else {
                                isAllJinyan = false;
                                // nospeckstime is the number of seconds left; -1 shows a label
                                // with no countdown.
                                if (sportBean.getData().getList().getNospecks() == 1) {
                                    isJinyan = true;
                                    time = sportBean.getData().getList().getNospeckstime();
                                    pinglunlinear.setVisibility(View.GONE);
                                    jinyan.setVisibility(View.VISIBLE);
                                    if (time == -1) {
                                        jinyan.setText("禁言中");
                                    } else {
                                        if (jinyanTimer != null) {
                                            jinyanTimer.cancel();
                                        }
                                        // The task runs at once and then every 1000 ms on the
                                        // Timer thread. It only decrements time and posts 1001, so
                                        // handler updates the views on the main thread.
                                        jinyanTimer = new Timer();
                                        jinyanTimer.schedule(new TimerTask() {
                                            @Override
                                            public void run() {
                                                time--;
                                                Message msg = new Message();
                                                msg.what = 1001;
                                                handler.sendMessage(msg);
                                            }
                                        }, 0, 1000);
                                    }
                                } else {
                                    isJinyan = false;
                                }
                            }
                            break;
                        // After the broadcast, collect is hidden, the detail tab is shown with the
                        // class bar and both register panels are hidden.
                        case 2:
                            llCollect.setVisibility(View.GONE);
                            canShowClass = true;
                            showDeatil();
                            zhiboTimell.setVisibility(View.VISIBLE);
                            zhiboTime.setText("直播已结束！");
                            zhiboQidai.setVisibility(View.GONE);

                            dianbodetailPeople.setText(sportBean.getData().getList().getPeople() + "人看过");
                            zhibodetailBaomingll.setVisibility(View.GONE);
                            zhibodetailYibaomingll.setVisibility(View.GONE);
                            break;
                    }
                    // The loading dialog is dismissed once every branch has run; the type -1 and
                    // kick paths above call finish first.
                    mLoadingDialog.dismiss();
                } else {
                    // Non-zero codes go to checkToken with the server message, and the loading
                    // dialog is dismissed.
                    checkToken(sportBean.getCode(), sportBean.getMsg());
                    mLoadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<EncryptBean> call, Throwable t) {
            }
        });
    }

    private void sendMessage2() {
        // Cancels a running Timer first, so only the task scheduled here repeats every 5 s.
        if (socketTimer != null) {
            socketTimer.cancel();
        }
        socketTimer = new Timer();

        if (aliPlayer != null) {
            duration = aliPlayer.getDuration();
        }

        // Every 5 s a code 10005 message with mid, vid and the captured duration is sent through
        // AppSocket. vid goes in unquoted.
        socketTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                message = "{\"mid\":" + mid + ",\"vid\":" + vid + "" +
                        ",\"code\":10005" +
                        ",\"time\":" + duration + "}";
                AppSocket.getInstance().sendMessage(message);
            }
        }, 0, 5 * 1000);
    }

    /**
     * Logs into the socket room with mid, vid and cishu. update calls it on each connect event, so
     * a reconnect logs in again.
     */
    private void chatRoom() {
        String json = "{\"mid\":" + mid + ",\"vid\":" + vid + ",\"cishu\":" + cishu + "}";
        AppSocket.getInstance().login(json);
    }

    /*
     * 显示详情
     * */
    private void showDeatil() {
        // Switches to the detail tab: the badge is hidden, both tabs are reset, the detail tab is
        // highlighted and the class bar is shown when allowed.
        tvNewmsg.setVisibility(View.GONE);
        showType = 1;
        clearChoese();
        dianbodetailDetailtext.setTextColor(getResources().getColor(R.color.black));
        dianbodetailDetailline.setVisibility(View.VISIBLE);
        dianbodetailDetaillist.setVisibility(View.VISIBLE);
        if (canShowClass) {
            dianbodetailClassbottom.setVisibility(View.VISIBLE);
        }

        // A registered viewer during a broadcast sees neither panel. A registered viewer at other
        // times sees the registered notice, and anyone else sees the register panel.
        if (isLive && isBaoming) {
            zhibodetailBaomingll.setVisibility(View.GONE);
            zhibodetailYibaomingll.setVisibility(View.GONE);
        } else if (isBaoming) {
            zhibodetailBaomingll.setVisibility(View.GONE);
            zhibodetailYibaomingll.setVisibility(View.VISIBLE);
        } else {
            zhibodetailBaomingll.setVisibility(View.VISIBLE);
            zhibodetailYibaomingll.setVisibility(View.GONE);
        }
        // When the outer view is past the sticky point, the scroll back runs in a posted task
        // after the visibility changes, and the comment list's own fling is stopped.
        if (istop) {
            zhiboMyscroll.post(new Runnable() {
                @Override
                public void run() {
                    zhiboMyscroll.scrollTo(0, zhiboMyscroll.getTop());
                    stopscroll();
                }
            });
        }
    }

    /*
     * 显示评论
     * */
    private void showPinglun() {
        // Switches to the comment tab: the badge is shown if unread messages are waiting, and both
        // register panels are hidden.
        if (newMsgCount > 0) {
            tvNewmsg.setVisibility(View.VISIBLE);
        } else {
            tvNewmsg.setVisibility(View.GONE);
        }
        showType = 0;
        clearChoese();
        dianbodetailPingluntext.setTextColor(getResources().getColor(R.color.black));
        dianbodetailPinglunline.setVisibility(View.VISIBLE);
        dianbodetailPinglunlist.setVisibility(View.VISIBLE);
        dianbodetailPinglunbottom.setVisibility(View.VISIBLE);
        zhibodetailBaomingll.setVisibility(View.GONE);
        zhibodetailYibaomingll.setVisibility(View.GONE);
    }

    /*
     * 清除选择
     * */
    private void clearChoese() {
        // Resets both tabs to grey with hidden lines, lists and bottom bars; showDeatil and
        // showPinglun call it before highlighting one tab.
        dianbodetailDetailtext.setTextColor(getResources().getColor(R.color.gray33));
        dianbodetailPingluntext.setTextColor(getResources().getColor(R.color.gray33));
        dianbodetailDetailline.setVisibility(View.GONE);
        dianbodetailPinglunline.setVisibility(View.GONE);
        dianbodetailDetaillist.setVisibility(View.GONE);
        dianbodetailPinglunlist.setVisibility(View.GONE);
        dianbodetailClassbottom.setVisibility(View.GONE);
        dianbodetailPinglunbottom.setVisibility(View.GONE);
    }

    /*
     * 收藏/取消收藏
     * */
    private void Collect() {
        // Toggles collect for vid and cishu on the server. The star, the count and the toast
        // change only when the reply code is 0; other codes go to checkToken.
        SetData setData = new SetData();
        setData.setVid(vid);
        setData.setCishu(cishu + "");

        Gson gson = new Gson();
        String numberJson = gson.toJson(setData);
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), numberJson);
        Call<BaseBean> call = Api.getInstance()
                .create(ApiService.class)
                .getCollectForm(body, PreferencesUtil.getString("token"));
        call.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.body() == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    // The toggle is applied locally from the previous state, so the icon and count
                    // follow the server only as long as each request succeeds.
                    isCollect = !isCollect;
                    if (isCollect) {
                        collectCount++;
                        dianboCollect.setImageDrawable(getResources().getDrawable(R.drawable.star_golden));
                        ToastUtil.getInstance(ZhiboDetailActivity.this).showShortToast("收藏成功");
                    } else {
                        collectCount--;
                        dianboCollect.setImageDrawable(getResources().getDrawable(R.drawable.star_null));
                        ToastUtil.getInstance(ZhiboDetailActivity.this).showShortToast("取消收藏");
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

    @OnClick({R.id.dianbo_back, R.id.dianbodetail_inputclear, R.id.quanping, R.id.dianbodetail_detailll, R.id.dianbodetail_pinglunll, R.id.dianbodetail_pinglunbtn, R.id.dianbodetail_class, R.id.totop, R.id.zhibo_click, R.id.zhibodetail_baoming, R.id.zhibo_replay, R.id.zhibo_socket, R.id.dianbo_collect, R.id.dianbo_share, R.id.share_ll, R.id.dianbodetail_donwload, R.id.dianbodetail_class2,R.id.play})
    public void onViewClicked(View view) {
        // Click dispatch for the ids bound by the annotation above; several actions repeat paths
        // also used by dialogs and socket events.
        switch (view.getId()) {
            case R.id.dianbo_back:
                titleback();
                break;
            case R.id.quanping:
                quanping();

                break;
            case R.id.dianbodetail_detailll:
                showDeatil();
                break;
            case R.id.dianbodetail_pinglunll:
                showPinglun();
                break;
            // A comment is sent only with non-empty text and after the socket has logged in; each
            // refusal shows a toast and leaves the text in place.
            case R.id.dianbodetail_pinglunbtn:
                if (dianbodetailInput.getText().toString().isEmpty()) {
                    ToastUtil.getInstance(ZhiboDetailActivity.this).showShortToast("请输入想要说的话");
                    break;
                }
                if (socketLogin == false) {
                    ToastUtil.getInstance(ZhiboDetailActivity.this).showShortToast("连接服务器失败，请重试");
                    break;
                }
                sendMessage();
                break;
            // Both class buttons open ClassActivity with the grade text from the form.
            case R.id.dianbodetail_class:
            case R.id.dianbodetail_class2:
                intent = new Intent(this, ClassActivity.class);
                intent.putExtra("grade", grade);
                startActivity(intent);
                break;
            case R.id.dianbodetail_inputclear:
                dianbodetailInput.setText("");
                break;
            case R.id.totop:
                // The comment list's fling is stopped before the outer view scrolls back to the
                // top, in a posted task.
                zhiboMyscroll.post(new Runnable() {
                    @Override
                    public void run() {
                        stopscroll();
                        zhiboMyscroll.scrollTo(0, 0);
                    }
                });
                break;
            // visble is flipped here and set to true in onResume.
            case R.id.zhibo_click:
                visble = !visble;
                break;
            // Category 0 registers directly and reloads the form; other categories open
            // PayZhiboActivity with vid, cishu, price, name and cover.
            case R.id.zhibodetail_baoming:
                if (category == 0) {
                    baoming();
                } else {
                    Intent intent4 = new Intent(ZhiboDetailActivity.this, PayZhiboActivity.class);
                    intent4.putExtra("vid", vid);
                    intent4.putExtra("cishu", cishu);
                    intent4.putExtra("money", money);
                    intent4.putExtra("name", name);
                    intent4.putExtra("imgUrl", imgUrl);
                    startActivity(intent4);
                }
                break;
            // Replay prepares the loaded source again, marks the page live and starts playback
            // only if the socket is connected; the loading text stays until the playing state
            // hides it.
            case R.id.zhibo_replay:
                if (aliPlayer != null) {
                    //进行播放前的准备，异步函数，会触发一系列状态的回调
                    aliPlayer.prepare();
                    isLive = true;
                    if (isConnect) {
                        aliPlayer.start();
                    }

                }
                zhiboReplayll.setVisibility(View.GONE);
                zhiboLoading.setVisibility(View.VISIBLE);
                break;
            // Asks MainChatRoom to set up the socket again; the connect event in update then hides
            // the socket bar.
            case R.id.zhibo_socket:
                MainChatRoom.getInstance().initAppSocket();
                break;
            case R.id.dianbo_collect:
                Collect();
                break;
            // Both share buttons are disabled and re-enabled by mHandler1 after 1000 ms while
            // getShareFrom fetches the share form.
            case R.id.dianbo_share:
            case R.id.share_ll:
                dianboShare.setEnabled(false);
                shareLl.setEnabled(false);
                getShareFrom();
                mHandler1.sendEmptyMessageDelayed(0, 1000);
                break;

            // If a task exists for this URL and its extra1 list contains this user's mid, the
            // download list page opens; otherwise a new download record is requested.
            case R.id.dianbodetail_donwload:
                if (OkDownload.getInstance().hasTask(videoModel.url)) {
                    FileModel ok = new FileModel();
                    ok = (FileModel) OkDownload.getInstance().getTask(videoModel.url).progress.extra1;
                    downloadIntent = new Intent(ZhiboDetailActivity.this, MyDownloadActivity.class);
                    if (ok.list.contains(mid)) {
                        // 跳转一个新页面查看下载进度
                        startActivity(downloadIntent);
                    } else {
                        getDownloadStart();
                    }
                } else {
                    getDownloadStart();
                }
                break;

            // The play button only flips isPlay.
            case R.id.play:

                isPlay = !isPlay;
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 3 comes from requestPermission. On API 30 and up, all-files access is
        // checked again, and if it is still missing a long toast says downloads will not work.
        if(requestCode == 3) {
            if (Build.VERSION.SDK_INT >= 30) {
                boolean isAllow = Environment.isExternalStorageManager(); // 先判断有没有权限

                if(!isAllow){
                    ToastUtil.getInstance(ZhiboDetailActivity.this).showLongToast("获取存储权限失败,将无法下载");
                }
            }
        }
    }

    private void requestPermission() {
        // On API 30 and up without all-files access, the settings page for this package is opened
        // with request code 3; on older versions nothing happens.
        if (Build.VERSION.SDK_INT >= 30) {
            boolean isAllow = Environment.isExternalStorageManager(); // 先判断有没有权限

            if(!isAllow) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                Uri uri = Uri.parse("package:" + getPackageName());
                intent.setData(uri);
                startActivityForResult(intent, 3); // 这里请求跳转的回调
            }
        }
    }

    /**
     * 检查存储权限后请求开始下载记录，成功后启动下载流程。
     */
    private void getDownloadStart() {
        // On API 30 and up without all-files access, a dialog offers the settings page and the
        // request is not sent. Otherwise the server is asked to record the start for vid, mid and
        // cishu, and download() runs only on code 0.
        if (Build.VERSION.SDK_INT >= 30) {
            boolean isAllow = Environment.isExternalStorageManager(); // 先判断有没有权限

            if (!isAllow) {
                dialog = new CustomDialog(this, "需开启存储权限，使用下载功能 ", "去授权", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        requestPermission();
                        dialog.dismiss();
                    }
                }, "取消");
                dialog.show();
                return;
            }
        }
        SetData setData = new SetData();
        setData.setVid(vid);
        setData.setMid(mid + "");
        setData.setCishu(cishu + "");

        Gson gson = new Gson();
        String numberJson = gson.toJson(setData);
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), numberJson);
        Call<BaseBean> call = Api.getInstance()
                .create(ApiService.class)
                .getDownloadStart(body, PreferencesUtil.getString("token"));
        call.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.body() == null) {
                    return;
                }
                if (0 == response.body().getCode()) {
                    download();
                } else {
                    checkToken(response.body().getCode(), response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                // Network failure shows the generic failure text from resources.
                ToastUtil.getInstance(ZhiboDetailActivity.this).showShortToast(getString(R.string.defeated));
            }
        });
    }

    /*
    * 关闭详情滑动*/
    private void stopscroll() {
        dianbodetailPinglunrecycler.stopScroll();
    }

    /**
     * Looks up the system integer config_screenBrightnessSettingMaximum by name. The default of
     * 255 is returned when the resource is absent or the lookup throws.
     */
    private int getBrightnessMax() {
        int defMaxBrightness = 255;
        try {
            Resources system = Resources.getSystem();
            int resId = system.getIdentifier("config_screenBrightnessSettingMaximum", "integer", "android");
            if (resId != 0) {
                defMaxBrightness = system.getInteger(resId);
            }
        } catch (Exception ignored) {
        }
        return defMaxBrightness;
    }

    /**
     * 判断系统是否配置了最大亮度值
     */
    private boolean isMiUi10() {
        // Uses the same lookup as getBrightnessMax and returns true only when the resource id
        // exists.
        try {
            Resources system = Resources.getSystem();
            int resId = system.getIdentifier("config_screenBrightnessSettingMaximum", "integer", "android");
            if (resId != 0) {
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The player and surface callback are created on the first resume, or when the player is
        // null at resume.
        if (aliPlayer == null) {
            initSurface();
            initPlayer();
        }
        visble = true;
        // System UI flags are restored each time the page comes back, since another window may
        // have changed them.
        if (isFull) {
            hideStatusNavigationBar(this);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.VISIBLE);
        }

        // The observer is added on each resume and removed on each pause, so socket events reach
        // update only while the page is in the foreground.
        MainChatRoom.init();
        MainChatRoom.getInstance().addObserver(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the foreground pauses playback, stops the 5 s reports, removes the observer and
        // disconnects the socket. onResume re-adds the observer; the connect event in update then
        // logs in again and resumes playback when isLive is true.
        if (aliPlayer != null) {
            aliPlayer.pause();
        }

        if (socketTimer != null) {
            socketTimer.cancel();
            socketTimer = null;
        }
        MainChatRoom.getInstance().deleteObserver(this);
        AppSocket.getInstance().disConnnect();
    }

    /**
     * Registers the user for vid. On code 0 a toast is shown and the whole form is reloaded, so
     * all access-dependent panels are rebuilt from the server state.
     */
    private void baoming() {
        SetData setData = new SetData();
        setData.setVid(vid);

        Gson gson = new Gson();
        String numberJson = gson.toJson(setData);
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), numberJson);
        Call<BaseBean> call = Api.getInstance()
                .create(ApiService.class)
                .getJoinForm(body, PreferencesUtil.getString("token"));
        call.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.body() == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    ToastUtil.getInstance(ZhiboDetailActivity.this).showShortToast("报名成功~");
                    getVideoForm();
                    isBaoming = true;
                } else {
                    checkToken(response.body().getCode(), response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
            }
        });
    }

    /*
     * 点击返回键
     * */
    private void titleback() {
        // In full screen, back only leaves full screen. Otherwise the player is stopped and
        // released, the report timer is cancelled and the page closes.
        if (isFull) {
            quanping();
        } else {
            if (aliPlayer != null) {
                aliPlayer.stop();
                aliPlayer.release();
                aliPlayer = null;
            }
            if (socketTimer != null) {
                socketTimer.cancel();
                socketTimer = null;
            }
            finish();
        }
    }

    /**
     * 隐藏状态栏和导航栏
     */
    @SuppressLint("ObsoleteSdkInt")
    public static void hideStatusNavigationBar(Activity activity) {
        // Below API 16 only the window's full-screen flag is set. From 16 on, immersive sticky
        // flags hide both the status and navigation bars, and the layout still extends under them.
        int i = Build.VERSION.SDK_INT;
        if (i < 16) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            View v = activity.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    /*
     * 根据是否全屏 改变封面大小
     * */
    public void changeVideoSize() {
        // Sizes the cover image titleImg, not the surface, to match the mode. In full screen its
        // width is the surface width times 16/9 rounded up, with full height; otherwise it fills
        // its parent. It is centred in both cases.
        DisplayMetrics metrics = new DisplayMetrics();
        int videoWidth = aliPlayer.getVideoWidth();
        int videoHeight = aliPlayer.getVideoHeight();
        int surfaceWidth = surface.getWidth();
        int surfaceHeight = surface.getHeight();
        float max;
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        if (isFull) {
            // 按16:9计算全屏宽度
            max = (float) 16 / 9;
            // Example: a surface 1080 px wide gives ceil(1080 × 16 / 9) = 1920 px.
            surfaceWidth = (int) Math.ceil((float) surfaceWidth * max);
            layoutParams = new RelativeLayout.LayoutParams(surfaceWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            max = (float) videoHeight / surfaceHeight;
            surfaceWidth = (int) Math.ceil(videoWidth * max);
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleImg.setLayoutParams(layoutParams);
    }

    /**
     * 全屏布局
     * 竖屏转横屏，  横屏转竖屏。
     */
    private void quanping() {
        // Each switch restarts the auto-hide window so the controls stay up for 3 s after the
        // change.
        countTimeThread.reset();
        if (isFull) {
            if (newMsgCount > 0) {
                tvNewmsg.setVisibility(View.VISIBLE);
            }
            // Leaving full screen: portrait is requested, the player area returns to the fixed 213
            // height, the bottom bar comes back, totop follows istop and the badge reappears if
            // messages are waiting.
            ZhiboDetailActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    getResources().getDimensionPixelSize(R.dimen.qb_px_213));
            liverl.setLayoutParams(layoutParams);
            isFull = false;
            getWindow().getDecorView().setSystemUiVisibility(View.VISIBLE);
            if (istop) {
                if (!isFull) {
                    totop.setVisibility(View.VISIBLE);
                }
            } else {
                totop.setVisibility(View.GONE);
            }
            zhiboBottom.setVisibility(View.VISIBLE);
            changeVideoSize();
        } else {
            // Entering full screen: landscape is requested, the player area wraps its content, the
            // badge, bottom bar and totop are hidden and the system bars are hidden.
            tvNewmsg.setVisibility(View.GONE);
            ZhiboDetailActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            liverl.setLayoutParams(layoutParams);
            isFull = true;
            zhiboBottom.setVisibility(View.GONE);
            totop.setVisibility(View.GONE);
            hideStatusNavigationBar(this);
            changeVideoSize();
        }
    }

    /**
     * Daemon thread that sends a hide message once maxVisibleTime has passed since the last reset,
     * then starts a new window. The check runs once per second, so hiding happens between 3 and
     * about 4 s after the last reset.
     */
    private class CountTimeThread extends Thread {
        private final long maxVisibleTime;
        private long startVisibleTime;

        public CountTimeThread(int maxVisibleTime) {
            // Seconds are stored as milliseconds: 3 becomes 3000.
            this.maxVisibleTime = maxVisibleTime * 1000;
            // As a daemon, the thread does not keep the process alive on its own.
            setDaemon(true);
        }

        /**
         * reset is called from the UI thread by quanping and onDown to restart the window.
         */
        private synchronized void reset() {
            this.startVisibleTime = System.currentTimeMillis();
        }

        @Override
        public void run() {
            this.startVisibleTime = System.currentTimeMillis();
            while (true) {
                // After a hide message, the start time moves forward, so a further hide is sent
                // every 3 s while nothing resets it.
                if (this.startVisibleTime + this.maxVisibleTime < System.currentTimeMillis()) {
                    mHandler.sendHideControllMessage();
                    this.startVisibleTime = System.currentTimeMillis();
                }
                try {
                    // An interrupt during the sleep, such as the one from onDestroy, ends the
                    // thread through this catch.
                    Thread.sleep(1000L);
                } catch (Exception e2) {
                    return;
                }
            }
        }
    }

    /**
     * Created as a field while the activity is constructed on the main thread, so its messages,
     * including those from CountTimeThread, are handled there.
     */
    class MyHandler extends Handler {
        private final int MSG_HIDE = 1;
        private WeakReference<ZhiboDetailActivity> weakRef;

        public MyHandler(ZhiboDetailActivity activity) {
            this.weakRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // The weak reference is checked before hiding, and only message 1 hides the controls.
            if (((ZhiboDetailActivity) this.weakRef.get()) != null &&
                    msg.what == 1) {
                hide();
            }
            super.handleMessage(msg);
        }

        public void sendHideControllMessage() {
            obtainMessage(1).sendToTarget();
        }
    }

    /**
     * Initialised with the activity, before onCreate starts CountTimeThread, so the thread always
     * has a handler to post to.
     */
    MyHandler mHandler = new MyHandler(this);

    // 开启一个线程,实现自动隐藏标题和导航条
    private void startCountTimeThread() {
        // 3 seconds of inactivity before the title and bottom controls hide.
        countTimeThread = new CountTimeThread(3);
        countTimeThread.start();
    }

    private void hide() {
        // Hides the title and bottom control bars; onDown shows them again.
        if (zhiboTitlebtn.getVisibility() == View.VISIBLE) {
            zhiboTitlebtn.setVisibility(View.GONE);
        }
        if (zhiboBottombtn.getVisibility() == View.VISIBLE) {
            zhiboBottombtn.setVisibility(View.GONE);
        }
    }


    private void getShareFrom() {
        // Fetches the share form for vid. On code 0 the titles, links, image, text and share or
        // invite counters are copied into fields and the dialog opens; other codes go to
        // checkToken.
        SetData setData = new SetData();
        setData.setVid(vid);

        Gson gson = new Gson();
        String numberJson = gson.toJson(setData);
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), numberJson);
        Call<ShareFormBean> call = Api.getInstance()
                .create(ApiService.class)
                .getShareForm(body, PreferencesUtil.getString("token"));
        call.enqueue(new Callback<ShareFormBean>() {
            @Override
            public void onResponse(Call<ShareFormBean> call, Response<ShareFormBean> response) {
                if (response.body() == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    ShareFormBean.DataBean.ListBean bean = response.body().getData().getList();
                    title = bean.getSharetitle();
                    share = bean.getShare();
                    urlQq = bean.getUrlqq();
                    urlWx = bean.getUrlwx();
                    img = bean.getShareimg();
                    content = bean.getSharecontent();
                    share_integral = bean.getShare_integral();
                    invite_integral = bean.getInvite_integral();
                    share_num = bean.getShare_num();
                    invite_num = bean.getInvite_num();
                    share_num_today = bean.getShare_num_today();
                    invite_num_today = bean.getInvite_num_today();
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

    private void showShare() {
        // The system UI is reset to match isFull before the dialog opens.
        if (isFull) {
            hideStatusNavigationBar(this);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.VISIBLE);
        }
        if (!BasePlayerActivity.isDestroy(this)) {
            // The dialog receives "0" as its first value together with the share fields, vid,
            // data, both links, cishu and the full-screen state.
            ShareDialog ad = new ShareDialog(this, "0", title, share, img, content, share_integral, invite_integral, share_num, invite_num, share_num_today, invite_num_today, vid, data, urlWx, urlQq, cishu,isFull);
            Window win = ad.getWindow();
            // 获取和当前Activity关联的窗口manager对象
            WindowManager wm = getWindowManager();
            // 获取当前窗口对象的参数对象
            WindowManager.LayoutParams params = win.getAttributes();
            // 获取当前Activity所在的窗体
            Display display = wm.getDefaultDisplay();
            // 向上偏移导航栏的高度
            params.y = -BaseActivity.getNavigationBarHeight(this);
            // 设置dialog的宽度为当前手机屏幕的宽度
            params.width = display.getWidth();
            // The dialog spans the display width, is anchored to the bottom and is raised by the
            // navigation bar height through a negative y offset.
            win.setAttributes(params);
            // 使dialog在底部显示
            win.setGravity(Gravity.BOTTOM);
            // On dismissal, full screen hides the system bars and totop again; otherwise the bars
            // come back and totop follows istop.
            ad.setListener(new ShareDialog.dismiss() {
                @Override
                public void dismiss() {
                    if (isFull) {
                        hideStatusNavigationBar(ZhiboDetailActivity.this);
                        totop.setVisibility(View.GONE);
                    } else {
                        getWindow().getDecorView().setSystemUiVisibility(View.VISIBLE);
                        if (istop) {
                            totop.setVisibility(View.VISIBLE);
                        } else {
                            totop.setVisibility(View.GONE);
                        }
                    }
                    ShareDialog.dismiss();
                }
            });
            ad.show();
        }
    }

    private void sendMessage() {
        // Builds a code 10001 comment message by hand. The typed text is passed through Gson as a
        // JSON string, so quotes are escaped: He said "hi" becomes "He said \"hi\"". The input is
        // cleared after sending.
        message = "{\"mid\":" + mid + ",\"vid\":" + vid + "" +
                ",\"cishu\":" + cishu +
                ",\"code\":10001"
                + ",\"text\":" + new Gson().toJson(dianbodetailInput.getText().toString()) + "}";
        LogUtils.i(message + "发的消息");
        AppSocket.getInstance().sendMessage(message);
        dianbodetailInput.setText("");
    }

    //    socket收到消息
    @Override
    public void update(Observable observable, final Object arg) {
        // Socket callbacks may arrive off the main thread, so all handling runs in runOnUiThread.
        // Only events from a BaseChatRoom are handled, and the event type string selects the
        // branch.
        LogUtils.i("收到新消息");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (observable instanceof BaseChatRoom) {
                    ObserverModel resultBean = (ObserverModel) arg;
                    switch (resultBean.getEventType()) {
                        case "new_msg_v122":
                            // Checked before appending: if the last visible row is the last
                            // comment, the user is following along and the list scrolls to the new
                            // end; otherwise the unread count grows.
                            if (gridLayoutManagera1.findLastVisibleItemPosition() == pinglunlist.size() - 1) {
                                isTop = false;
                            } else {
                                isTop = true;
                            }
                            ArrayList<ObserverModel.PingLun> dataList = resultBean.getPingLun();
                            pinglunlist.addAll(dataList);
                            zhiboPinglunAdapter.setNewData(pinglunlist);
                            zhiboPinglunAdapter.notifyDataSetChanged();
                            if (isTop == true) {
                                // The badge appears only on the comment tab and outside full
                                // screen. Counts above 99 show as 99+: 95 unread plus 10 new gives
                                // 105, shown as "99+条新消息".
                                newMsgCount += dataList.size();
                                if (newMsgCount > 0 && showType == 0) {
                                    if (!isFull) {
                                        tvNewmsg.setVisibility(View.VISIBLE);
                                        if (newMsgCount > 99) {
                                            tvNewmsg.setText("99+条新消息");
                                        } else {
                                            tvNewmsg.setText(newMsgCount + "条新消息");
                                        }
                                    }
                                }
                            } else {
                                // Following along clears the badge and resets the count to 0.
                                dianbodetailPinglunrecycler.scrollToPosition(pinglunlist.size() - 1);
                                tvNewmsg.setVisibility(View.GONE);
                                newMsgCount = 0;
                            }
                            break;
                        case "new_num":
                            ObserverModel.NewNum number = resultBean.getNewNum();
                            // The watcher count updates only during a broadcast and only for
                            // messages about the current cishu.
                            if (isLive && cishu == number.getCishu()) {
                                dianbodetailPeople.setText(number.getNum() + "人正在观看");
                            }
                            break;
                        case "reconnect_error":
                        case "reconnecting":
                        case "connect_error":
                        case "disconnect":
                        case "reconnect_failed":
                        case "reconnect_timeout":
                        case "reconnect_attemtp":
                        case "reconnect":
                            // Every disconnect or reconnect state blocks playback. With a player
                            // present it is paused, the socket bar replaces the time bar, reports
                            // stop and comment sending is refused.
                            isConnect = false;
                            if (aliPlayer != null) {
                                aliPlayer.pause();
                                zhiboSocketll.setVisibility(View.VISIBLE);
                                zhiboTimell.setVisibility(View.GONE);

                                if (socketTimer != null) {
                                    socketTimer.cancel();
                                    socketTimer = null;
                                }

                                socketLogin = false;
                            }
                            break;
                        case "connect":
                            // A connection logs into the room again, hides the socket bar, allows
                            // comments and resumes playback if isLive is true.
                            isConnect = true;
                            chatRoom();
                            zhiboSocketll.setVisibility(View.GONE);
                            socketLogin = true;
                            if (aliPlayer != null) {
                                if (isLive) {
                                    aliPlayer.start();
                                }
                            }

                            break;
                        case "new_msg_update_v110":
                            ObserverModel.NewUp data = resultBean.getNewUp();
                            // Only updates for this vid are handled; vid must be numeric text for
                            // the comparison.
                            if (data.getVid() == Integer.parseInt(vid)) {
                                switch (data.getCode()) {
                                    // Takes the new cishu, hides the cover and time bars and
                                    // reloads the form, then marks the page live so the connect
                                    // and loading paths restart playback.
                                    case "60001":
                                        titleImg.setVisibility(View.GONE);
                                        zhiboTimell.setVisibility(View.GONE);
                                        zhibodetailYibaomingll.setVisibility(View.GONE);
                                        cishu = data.getCishu();
                                        getVideoForm();
                                        isLive = true;
                                        break;
                                    // Both codes show the cover, take the new cishu and reload the
                                    // form with isLive false.
                                    case "60003":
                                    case "60004":
                                        titleImg.setVisibility(View.VISIBLE);
                                        zhiboTimell.setVisibility(View.GONE);
                                        cishu = data.getCishu();
                                        getVideoForm();
                                        isLive = false;
                                        break;

                                    // Ends the broadcast view locally without reloading: the class
                                    // bar is allowed, the comment tab is kept only for a
                                    // registered user with comments on, the panels are hidden and
                                    // the player is paused.
                                    case "60002":
                                        isLive = false;
                                        canShowClass = true;
                                        if (isBaoming == true && canShowPinglun == true) {
                                            showDeatil();
                                            showPinglun();
                                        } else {
                                            showDeatil();
                                        }
                                        zhiboTime.setText("直播已结束！");
                                        zhiboQidai.setVisibility(View.GONE);
                                        zhiboReplayll.setVisibility(View.GONE);
                                        titleImg.setVisibility(View.VISIBLE);
                                        zhiboTimell.setVisibility(View.VISIBLE);
                                        zhibodetailBaomingll.setVisibility(View.GONE);
                                        zhibodetailYibaomingll.setVisibility(View.GONE);
                                        if (aliPlayer != null) {
                                            aliPlayer.pause();
                                        }
                                        break;
                                    case "61001":
                                        // The mute only applies when the message names this user.
                                        // The toast rounds down (90 s shows 1 minute) while the
                                        // countdown label rounds up (about 2 minutes).
                                        if (mid == data.getMid()) {
                                            time = data.getTime();
                                            isJinyan = true;
                                            pinglunlinear.setVisibility(View.GONE);
                                            jinyan.setVisibility(View.VISIBLE);
                                            if (time == -1) {
                                                jinyan.setText("禁言中");
                                                ToastUtil.getInstance(ZhiboDetailActivity.this).showShortToast("您已被管理员禁言");
                                            } else {
                                                ToastUtil.getInstance(ZhiboDetailActivity.this).showShortToast("您已被管理员禁言，" + data.getTime() / 60 + "分钟之后解禁");
                                                // Under a room-wide mute the countdown is not
                                                // started; time keeps the value so code 61004 can
                                                // resume it later.
                                                if (!isAllJinyan) {
                                                    if (jinyanTimer != null) {
                                                        jinyanTimer.cancel();
                                                    }
                                                    jinyanTimer = new Timer();
                                                    jinyanTimer.schedule(new TimerTask() {
                                                        @Override
                                                        public void run() {
                                                            time--;
                                                            Message msg = new Message();
                                                            msg.what = 1001;
                                                            handler.sendMessage(msg);
                                                        }
                                                    }, 0, 1000);
                                                }
                                            }
                                        }
                                        // Every user sees the system message (type 3) naming the
                                        // muted user; the list scrolls to it unless the outer view
                                        // is past the sticky point.
                                        pingLun2 = new ObserverModel.PingLun();
                                        pingLun2.setType(3);
                                        pingLun2.setNickname("系统消息");
                                        pingLun2.setText("由于" + data.getNickname() + "在直播间中存在言论不当，已禁止发言。");
                                        pinglunlist.add(pingLun2);

                                        zhiboPinglunAdapter.setNewData(pinglunlist);
                                        zhiboPinglunAdapter.notifyDataSetChanged();
                                        if (!istop) {
                                            dianbodetailPinglunrecycler.scrollToPosition(pinglunlist.size() - 1);
                                        }
                                        break;
                                    case "61002":
                                        isJinyan = false;
                                        if (mid == data.getMid()) {
                                            if (!isAllJinyan) {
                                                pinglunlinear.setVisibility(View.VISIBLE);
                                                jinyan.setVisibility(View.GONE);
                                            }
                                            // Setting time to 0 means the next countdown tick
                                            // takes it to -1, so handler hides the label, shows
                                            // the input and stops the timer.
                                            time = 0;
                                        }
                                        break;
                                    // Room-wide mute hides the input, cancels any personal
                                    // countdown and adds a system message; time is left as it was.
                                    case "61003":
                                        isAllJinyan = true;
                                        pinglunlinear.setVisibility(View.GONE);
                                        jinyan.setVisibility(View.VISIBLE);
                                        pingLun2 = new ObserverModel.PingLun();
                                        pingLun2.setType(3);
                                        pingLun2.setNickname("系统消息");
                                        pingLun2.setText("管理员已开启全员禁言。");
                                        jinyan.setText("全员禁言中");
                                        if (jinyanTimer != null) {
                                            jinyanTimer.cancel();
                                            jinyanTimer = null;
                                        }
                                        pinglunlist.add(pingLun2);

                                        zhiboPinglunAdapter.setNewData(pinglunlist);
                                        zhiboPinglunAdapter.notifyDataSetChanged();
                                        if (!istop) {
                                            dianbodetailPinglunrecycler.scrollToPosition(pinglunlist.size() - 1);
                                        }
                                        break;
                                    // Lifting the room-wide mute shows the input and adds a system
                                    // message, and this branch scrolls to it regardless of istop.
                                    // The personal mute is then applied again from time.
                                    case "61004":
                                        isAllJinyan = false;
                                        pinglunlinear.setVisibility(View.VISIBLE);
                                        jinyan.setVisibility(View.GONE);
                                        pingLun2 = new ObserverModel.PingLun();
                                        pingLun2.setType(3);
                                        pingLun2.setNickname("系统消息");
                                        pingLun2.setText("管理员已解除全员禁言。");
                                        pinglunlist.add(pingLun2);

                                        zhiboPinglunAdapter.setNewData(pinglunlist);
                                        zhiboPinglunAdapter.notifyDataSetChanged();
                                        dianbodetailPinglunrecycler.scrollToPosition(pinglunlist.size() - 1);
                                        // With seconds left, the countdown restarts from the
                                        // stored time, and the input is hidden again.
                                        if (time > 0) {
                                            if (jinyanTimer != null) {
                                                jinyanTimer.cancel();
                                            }
                                            jinyanTimer = new Timer();
                                            jinyan.setVisibility(View.VISIBLE);
                                            pinglunlinear.setVisibility(View.GONE);
                                            jinyanTimer.schedule(new TimerTask() {
                                                @Override
                                                public void run() {
                                                    time--;
                                                    Message msg = new Message();
                                                    msg.what = 1001;
                                                    handler.sendMessage(msg);
                                                }
                                            }, 0, 1000);
                                        }
                                        // An open-ended personal mute (-1) keeps the input hidden
                                        // with the plain label.
                                        if (time == -1) {
                                            jinyan.setText("禁言中");
                                            jinyan.setVisibility(View.VISIBLE);
                                            pinglunlinear.setVisibility(View.GONE);
                                        }

                                        break;


                                    // All users see a system message about the removed user.
                                    case "62001":
                                        pingLun2 = new ObserverModel.PingLun();
                                        pingLun2.setType(3);
                                        pingLun2.setNickname("系统消息");
                                        pingLun2.setText("由于" + data.getNickname() + "在直播间中存在严重不良言论行为，已被管理员移出直播间，请大家注意自己的发言。");
                                        pinglunlist.add(pingLun2);

                                        zhiboPinglunAdapter.setNewData(pinglunlist);
                                        zhiboPinglunAdapter.notifyDataSetChanged();
                                        if (!istop) {
                                            dianbodetailPinglunrecycler.scrollToPosition(pinglunlist.size() - 1);
                                        }
                                        // When this user is the one removed, -1 means for the rest
                                        // of the broadcast, and seconds are shown as minutes
                                        // rounded up, as in getVideoForm. The page then closes.
                                        if (mid == data.getMid()) {
                                            if (data.getTime() == -1) {
                                                ToastUtil.getInstance(ZhiboDetailActivity.this).showShortToast("您已被管理员踢出直播间，不可观看本次直播");
                                            } else if (data.getTime() % 60 > 0) {
                                                ToastUtil.getInstance(ZhiboDetailActivity.this).showShortToast("您已被管理员踢出直播间，" + (data.getTime() / 60 + 1) + "分钟内不可进入该直播间");
                                            } else {
                                                ToastUtil.getInstance(ZhiboDetailActivity.this).showShortToast("您已被管理员踢出直播间，" + data.getTime() / 60 + "分钟内不可进入该直播间");
                                            }
                                            finish();
                                        }
                                        break;
                                    case "63001":
                                        // A blacklist entry for this user shows a toast and closes
                                        // the page.
                                        if (mid == data.getMid()) {
                                            ToastUtil.getInstance(ZhiboDetailActivity.this).showShortToast("您已被管理员加入该直播间的黑名单。");
                                            finish();
                                        }
                                        break;
                                }
                            }

                            break;
                        case "watch_video_form":
                            switch (resultBean.getVideoForm().getCode()) {
                                // Server playback control. -1, 203 and any unknown code pause the
                                // player, 202 and 204 start it, and 0 starts it only during a
                                // broadcast.
                                case -1:
                                    //停止播放
                                    if (aliPlayer != null) {
                                        aliPlayer.pause();
                                    }
                                    break;
                                case 0:
                                    if (isLive && aliPlayer != null) {
                                        aliPlayer.start();
                                    }
                                    break;
                                case 201:
                                    // The dialog is shown on the first 201 only; every 201 pauses
                                    // the player, and this branch calls pause without a null test.
                                    if (isFirstShow) {
                                        dialog = new CustomDialog(ZhiboDetailActivity.this, "试看结束，请付费观看完整直播", "现在就去",
                                                new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        if (category == 0) {
                                                            baoming();
                                                            dialog.dismiss();
                                                        } else {
                                                            dialog.dismiss();
                                                            Intent intent3 = new Intent(ZhiboDetailActivity.this, PayZhiboActivity.class);
                                                            intent3.putExtra("vid", vid);
                                                            intent3.putExtra("cishu", cishu);
                                                            intent3.putExtra("money", money);
                                                            intent3.putExtra("name", name);
                                                            intent3.putExtra("imgUrl", imgUrl);
                                                            startActivity(intent3);
                                                        }

                                                    }
                                                },
                                                "稍后观看", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                dialog.dismiss();
                                            }
                                        });
                                        dialog.setCanotBackPress();
                                        dialog.setCanceledOnTouchOutside(false);
                                        dialog.show();
                                    }
                                    isFirstShow = false;
                                    aliPlayer.pause();
                                    break;
                                case 202:
                                    //开始播放
                                    if (aliPlayer != null) {
                                        aliPlayer.start();
                                    }
                                    break;
                                case 203:
                                    //暂停播放
                                    if (aliPlayer != null) {
                                        aliPlayer.pause();
                                    }
                                    break;
                                case 204:
                                    //继续播放
                                    if (aliPlayer != null) {
                                        aliPlayer.start();
                                    }
                                    break;
                                default:
                                    if (aliPlayer != null) {
                                        aliPlayer.pause();
                                    }
                                    break;
                            }
                            break;

                    }
                }
            }
        });

    }

    /**
     * vid and cishu are read in the same order as onCreate. Adapters, surface callback and player
     * are then built again, the old player stopped and released, before the form is reloaded.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        // The form is reloaded after the new player exists, so its response can prepare the stream
        // right away.
        super.onNewIntent(intent);
        if (!PreferencesUtil.getString("vid").isEmpty()) {
            vid = PreferencesUtil.getString("vid");
            cishu = PreferencesUtil.getInt("cishu");
            PreferencesUtil.remove(ZhiboDetailActivity.this, "vid");
            PreferencesUtil.remove(ZhiboDetailActivity.this, "cishu");
        } else {
            vid = intent.getStringExtra("vid");
            cishu = intent.getIntExtra("cishu", 0);
        }
        mid = PreferencesUtil.getInt("mid");

        // The observer is added again here, as onResume does, before the views and player are
        // rebuilt.
        MainChatRoom.init();
        MainChatRoom.getInstance().addObserver(this);
        play.setEnabled(false);
        source = new UrlSource();

        initView();
        titleImg.setVisibility(View.VISIBLE);
        // A new surface callback is added and a new player is made after the old one is stopped
        // and released.
        initSurface();
        if (aliPlayer != null) {
            aliPlayer.stop();
            aliPlayer.release();
        }
        initPlayer();
        getVideoForm();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Interrupting the auto-hide thread ends its loop; the observer, socket, report timer and
        // player are then released.
        countTimeThread.interrupt();

        MainChatRoom.getInstance().deleteObserver(this);
        AppSocket.getInstance().disConnnect();
        if (socketTimer != null) {
            socketTimer.cancel();
            socketTimer = null;
        }
        if (aliPlayer != null) {
            aliPlayer.stop();
            aliPlayer.release();
            aliPlayer = null;
        }
    }

    private static final String TAG = "TOUCH";
    GestureDetector detector;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch passes through the gesture detector first, so onDown and onScroll see it,
        // and is then dispatched normally.
        detector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        // Both lists lose nested scrolling at the start of each touch; onScroll turns it back on
        // for the comment list when the list should scroll.
        dianbodetailPinglunrecycler.setNestedScrollingEnabled(false);
        dianbodetailDetailrecycler.setNestedScrollingEnabled(false);
        boolean top;
        top = zhiboBottombtn.getVisibility() == View.VISIBLE;
        // In full screen a tap toggles the controls when its raw y lies between the 70 dimension
        // and screenWidth minus the 50 dimension. screenWidth is used because the display is
        // turned to landscape in full screen.
        if (isFull && motionEvent.getRawY() > getResources().getDimensionPixelSize(R.dimen.qb_px_70)
                && motionEvent.getRawY() < screenWidth - getResources().getDimensionPixelSize(R.dimen.qb_px_50)) {
            // Showing the controls restarts the 3 s hide timer; hiding them does not.
            if (!top) {
                countTimeThread.reset();
                zhiboTitlebtn.setVisibility(View.VISIBLE);
                zhiboBottombtn.setVisibility(View.VISIBLE);
            } else {
                zhiboTitlebtn.setVisibility(View.GONE);
                zhiboBottombtn.setVisibility(View.GONE);
            }
        }
        // Outside full screen the tap band is between the 70 and 193 dimensions, which is the
        // player area.
        if (!isFull && getResources().getDimensionPixelSize(R.dimen.qb_px_70) < motionEvent.getRawY() &&
                motionEvent.getRawY() < getResources().getDimensionPixelSize(R.dimen.qb_px_193)) {
            if (!top) {
                countTimeThread.reset();
                zhiboTitlebtn.setVisibility(View.VISIBLE);
                zhiboBottombtn.setVisibility(View.VISIBLE);
            } else {
                zhiboTitlebtn.setVisibility(View.GONE);
                zhiboBottombtn.setVisibility(View.GONE);
            }
        }
        // Returning false leaves the event to the normal dispatch that follows.
        return false;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float v, float v1) {
        // Only the comment tab decides who scrolls. Dragging up lets the comment list scroll once
        // the outer view is at its sticky point; otherwise the outer view takes the drag.
        if (showType == 0) {
            zhiboMyscroll.requestDisallowInterceptTouchEvent(true);
            if (e1.getY() - e2.getY() > 0) {
                if (istop) {
                    zhiboMyscroll.requestDisallowInterceptTouchEvent(true);
                    dianbodetailPinglunrecycler.setNestedScrollingEnabled(true);
                } else {
                    zhiboMyscroll.requestDisallowInterceptTouchEvent(false);
                    dianbodetailPinglunrecycler.setNestedScrollingEnabled(false);
                }
            } else if (gridLayoutManagera1.findFirstCompletelyVisibleItemPosition() != 0 && pinglunlist.size() != 0) {
                zhiboMyscroll.requestDisallowInterceptTouchEvent(true);
                dianbodetailPinglunrecycler.setNestedScrollingEnabled(true);
            } else {
                zhiboMyscroll.requestDisallowInterceptTouchEvent(false);
                dianbodetailPinglunrecycler.setNestedScrollingEnabled(false);
            }
        }

        return false;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }

    /*
     * 下载
     * */
    private void download() {

        // Downloads are saved under a gskt folder in external storage.
        OkDownload.getInstance().setFolder(Environment.getExternalStorageDirectory().getAbsolutePath() + "/gskt/");

        GetRequest<File> request = OkGo.get(videoModel.url);

        // On Wi-Fi, or when canMobile is set, the task is saved with both models as extras,
        // registered with LogDownloadListener and started, and refresh runs on a background thread
        // after 500 ms.
        if (NetUtils.isWifi(this) || PreferencesUtil.getBoolean("canMobile", false) == true) {
            ToastUtil.getInstance(ZhiboDetailActivity.this).showShortToast("已添加到下载列表");
            // The file name is "gskt" + vid + cishu + ".gskt": vid "12" and cishu 3 give
            // gskt123.gskt.
            OkDownload.request(videoModel.url, request) //
                    .extra1(videoModel)
                    .extra2(fileModel)
                    .fileName("gskt" + vid + cishu + ".gskt").save()
                    .register(new LogDownloadListener())
                    .start();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(500);
                        refresh();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();

        } else {
            // 不允许移动网络下载时只加入下载列表，不开始下载
            OkDownload.request(videoModel.url, request) //
                    .extra1(videoModel)
                    .extra2(fileModel)
                    .fileName("gskt" + vid + cishu + ".gskt").save()
                    .register(new LogDownloadListener());

            // Otherwise the task is saved and registered but not started, and a dialog offers
            // SetActivity to allow mobile downloads.
            openMobileDialog = new CustomDialog(ZhiboDetailActivity.this, "已添加至下载列表，运营商网络下已为您暂停，如需使用流量下载可到“设置”页开启", "去开启", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openMobileDialog.dismiss();
                    // 跳转到设置页面开启移动网络下载
                    Intent intent1 = new Intent(ZhiboDetailActivity.this, SetActivity.class);
                    startActivity(intent1);
                }
            }, "暂不开启");
            openMobileDialog.show();
        }

        // The button reads in progress right away. If the task's current size already equals the
        // expected size, it is marked done and the end is reported with getDownloadEnd.
        dianbodetailDonwload.setText("下载中");
        if (OkDownload.getInstance().getTask(videoModel.url) != null && OkDownload.getInstance().getTask(videoModel.url).progress.currentSize == downloadfilesize) {
            dianbodetailDonwload.setBackgroundColor(getResources().getColor(R.color.download_orangebg));
            dianbodetailDonwload.setText("已下载去学习");
            getDownloadEnd(mid, vid, cishu);
        }
    }

    private void getDownloadEnd(int mid, String vid, int cishu) {

        // Reports a finished download for vid, mid and cishu. The reply code is read with nothing
        // done with it, and a failure shows the generic failure text.
        SetData setData = new SetData();
        setData.setVid(vid + "");
        setData.setMid(mid + "");
        setData.setCishu(cishu + "");

        Gson gson = new Gson();
        String numberJson = gson.toJson(setData);
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), numberJson);
        Call<BaseBean> call = Api.getInstance()
                .create(ApiService.class)
                .getDownloadEnd(body, PreferencesUtil.getString("token"));
        call.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.body() == null) {
                    return;
                }
                response.body().getCode();
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                ToastUtil.getInstance(ZhiboDetailActivity.this).showShortToast(getString(R.string.defeated));
            }
        });

    }

}
