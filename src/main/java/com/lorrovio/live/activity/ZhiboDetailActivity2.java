/*
 * Runs the detail page of a single live broadcast: it fetches the broadcast's details from the
 * server, shapes the page from the result, loads the stream address into the player view and joins
 * a socket chat room for comments and live events. getVideoForm runs on every resume and after
 * socket status events, and it rewrites shared flags such as isLive, isBaoming, category,
 * watchtype and the mute state. update receives chat-room events on the UI thread and reacts to
 * new comments, viewer counts, broadcast status changes, mutes, kicks and playback permission.
 * Playback starts only when the socket is connected (isConnect) and the page is in a live state. A
 * gesture detector decides whether drags move the outer sticky scroll view or the comment list.
 */
package com.lorrovio.live.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.player.IPlayer;
import com.aliyun.player.alivcplayerexpand.util.AliyunScreenMode;
import com.aliyun.player.alivcplayerexpand.util.ScreenUtils;
import com.aliyun.player.alivcplayerexpand.view.control.ControlView;
import com.aliyun.player.alivcplayerexpand.view.gesturedialog.BrightnessDialog;
import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;
import com.aliyun.utils.VcPlayerLog;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lorrovio.live.R;
import com.lorrovio.live.adapter.DetailImgAdapter;
import com.lorrovio.live.adapter.ZhiboPinglunAdapter;
import com.lorrovio.live.api.Api;
import com.lorrovio.live.api.ApiService;
import com.lorrovio.live.base.BaseActivity;
import com.lorrovio.live.base.BaseBean;
import com.lorrovio.live.base.BasePlayerActivity;
import com.lorrovio.live.bean.SetData;
import com.lorrovio.live.bean.ShareFormBean;
import com.lorrovio.live.bean.VideoFormBean;
import com.lorrovio.live.dialog.BlackDialog;
import com.lorrovio.live.dialog.CodeActivity;
import com.lorrovio.live.dialog.CustomDialog;
import com.lorrovio.live.dialog.ShareDialog;
import com.lorrovio.live.socketservice.bean.ObserverModel;
import com.lorrovio.live.socketservice.chatroom.BaseChatRoom;
import com.lorrovio.live.socketservice.chatroom.MainChatRoom;
import com.lorrovio.live.socketservice.socket.AppSocket;
import com.lorrovio.live.utils.PreferencesUtil;
import com.lorrovio.live.utils.ToastUtil;
import com.lorrovio.live.view.StickyScrollView;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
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
 * 播放详情/直播页
 */

public class ZhiboDetailActivity2 extends BasePlayerActivity implements Observer, GestureDetector.OnGestureListener {
    /**
     * Views injected by ButterKnife.bind in onCreate. They stay null until that call, so nothing
     * that touches them can run before the bind.
     */
    @BindView(R.id.video_view)
    AliyunVodPlayerView mAliyunVodPlayerView;
    @BindView(R.id.title_img)
    ImageView titleImg;
    @BindView(R.id.zhibo_time)
    TextView zhiboTime;
    @BindView(R.id.zhibo_qidai)
    TextView zhiboQidai;
    @BindView(R.id.zhibo_replay)
    LinearLayout zhiboReplay;//回看
    @BindView(R.id.zhibo_timell)
    LinearLayout zhiboTimell;
    @BindView(R.id.zhibo_replayll)
    LinearLayout zhiboReplayll;//回看按钮ll
    @BindView(R.id.zhibo_mianfei)
    TextView zhiboMianfei;//免费字样
    @BindView(R.id.dianbodetail_name)
    TextView dianbodetailName;
    @BindView(R.id.dianbodetail_content)
    TextView dianbodetailContent;
    @BindView(R.id.dianbodetail_price)
    TextView dianbodetailPrice;//价格
    @BindView(R.id.dianbodetail_class)
    TextView dianbodetailClass;//专区
    @BindView(R.id.dianbo_collect)
    ImageView dianboCollect;//收藏
    @BindView(R.id.dianbo_share)
    ImageView dianboShare;//分享
    @BindView(R.id.dianbodetail_collect)
    TextView dianbodetailCollect;//收藏数量
    @BindView(R.id.dianbodetail_people)
    TextView dianbodetailPeople;//参与人数
    @BindView(R.id.zhibo_myscroll)
    StickyScrollView zhiboMyscroll;//整体滚动的scrollview
    @BindView(R.id.dianbodetail_detailtext)
    TextView dianbodetailDetailtext;
    @BindView(R.id.dianbodetail_detailline)
    View dianbodetailDetailline;
    @BindView(R.id.dianbodetail_detailll)
    LinearLayout dianbodetailDetailll;//点击布局
    @BindView(R.id.dianbodetail_pingluntext)
    TextView dianbodetailPingluntext;
    @BindView(R.id.dianbodetail_pinglunline)
    View dianbodetailPinglunline;//线
    @BindView(R.id.dianbodetail_pinglunll)
    LinearLayout dianbodetailPinglunll;//点击布局
    @BindView(R.id.dianbodetail_detaillist)
    RelativeLayout dianbodetailDetaillist;//详情布局
    @BindView(R.id.dianbodetail_pinglunlist)
    RelativeLayout dianbodetailPinglunlist;//评论布局
    @BindView(R.id.detail_ll)
    LinearLayout detailLl;
    @BindView(R.id.dianbodetail_detailrecycler)
    RecyclerView dianbodetailDetailrecycler;//详情的recycler
    @BindView(R.id.dianbodetail_pinglunrecycler)
    RecyclerView dianbodetailPinglunrecycler;//评论recycler
    @BindView(R.id.zhibo_socket)
    LinearLayout zhiboSocket;
    @BindView(R.id.zhibo_socketll)
    LinearLayout zhiboSocketll;
    @BindView(R.id.liverl)
    RelativeLayout liverl;
    @BindView(R.id.topview)
    View topview;
    @BindView(R.id.totop)
    ImageView totop;
    @BindView(R.id.zhibo_bottom)
    RelativeLayout zhiboBottom;
    @BindView(R.id.dianbodetail_inputclear)
    ImageView dianbodetailInputclear;
    @BindView(R.id.dianbodetail_input)
    EditText dianbodetailInput;
    @BindView(R.id.dianbodetail_pinglunbtn)
    TextView dianbodetailPinglunbtn;
    @BindView(R.id.dianbodetail_pinglunbottom)
    LinearLayout dianbodetailPinglunbottom;
    @BindView(R.id.tishi)
    TextView tishi;//屏蔽提示
    @BindView(R.id.pinglun)
    LinearLayout pinglunlinear;
    @BindView(R.id.jinyan)
    TextView jinyan;
    @BindView(R.id.zhibo_titlebtn)
    LinearLayout zhiboTitlebtn;
    @BindView(R.id.zhibodetail_yibaoming)
    TextView zhibodetailYibaoming;
    @BindView(R.id.zhibodetail_yibaomingll)
    LinearLayout zhibodetailYibaomingll;
    @BindView(R.id.zhibodetail_invite)
    TextView zhibodetailInvite;
    @BindView(R.id.zhibodetail_baomingll)
    LinearLayout zhibodetailBaomingll;
    @BindView(R.id.zhibodetail_baoming)
    TextView zhibodetailBaoming;
    @BindView(R.id.share_ll)
    LinearLayout shareLl;
    @BindView(R.id.price_ll)
    LinearLayout priceLl;

    /**
     * Set to true on every resume and flipped by the zhibo_click case of onViewClicked.
     */
    private boolean visble = true;//是否显示隐藏
    private LinearLayoutManager llm;
    private GridLayoutManager gridLayoutManagera;//详情
    private GridLayoutManager gridLayoutManagera1;//评论
    /**
     * String id of the broadcast, taken from preferences or from the intent. update parses it with
     * Integer.parseInt to match socket events, and it is spliced unquoted into the socket JSON, so
     * it has to hold a plain integer.
     */
    String vid = "";//视频id
    /**
     * Set true by the socket "connect" event and false by "disconnect". Sending a chat message is
     * refused while it is false.
     */
    private boolean socketLogin;// socket是否登录Socket
    int mid;//用户id
    /**
     * Repeating timer created by sendMessage2. It is cancelled and cleared in onPause, in
     * onDestroy and on socket disconnect, so the next call starts a fresh one.
     */
    private Timer socketTimer;//socket计时器
    private ZhiboPinglunAdapter zhiboPinglunAdapter;//评论的适配器
    Intent intent;
    /**
     * True once the outer scroll position has reached topview's top. It drives the back-to-top
     * button, the extra scroll in showDeatil and the nested-scroll hand-off in onScroll.
     */
    private boolean istop;//是否触底了
    /**
     * Written by getVideoForm, by the replay button and by socket status events. When the socket
     * connects, the player is started only if this is true.
     */
    boolean isLive;//正在直播还是等待中的状态
    private String message;//发送的文本消息
    String content;
    /**
     * Window size in pixels, captured once in onCreate. It is not updated when the screen rotates.
     */
    private int screenHeight;//宽高
    private int screenWidth;
    /**
     * Height given to the comment list on each scroll event. The rules for it are in the scroll
     * listener in onCreate.
     */
    private int recyclerHeight;//评论列表高度
    String img;
    private String share;
    boolean isCollect;
    /**
     * Screen height minus the qb_px_320 dimension and the navigation bar height, computed in
     * onCreate. It is applied as the minimum height of both the details box and the comments box.
     */
    private int minimumHeight;//详情\评论最小高
    List<String> detaillist = new ArrayList<>();
    String videoUrl = "";
    String data = "";
    /**
     * Which tab was last chosen: 1 after showDeatil and 0 after showPinglun. onScroll only steers
     * touches while it is 0.
     */
    private int showType;//查看详情/评论的状态
    private List<ObserverModel.PingLun> pinglunlist = new ArrayList<>();
    /**
     * Server category of the broadcast. 0 hides the price row and marks the broadcast free. 2
     * shows the price. Any other value leaves those views as they were.
     */
    int category;//价格   0免费  2付费
    /**
     * Whether the user counts as registered for the broadcast. getVideoForm sets it from category
     * and the unlock flag, baoming sets it after a successful join, and the end-of-broadcast event
     * reads it to decide whether the comments tab is shown.
     */
    private boolean isBaoming = false;
    /**
     * Mirrors the socket connection state from update. Every shown start() call on a fresh details
     * response or on replay checks it first.
     */
    private boolean isConnect;//是否连接了
    private long duration = 0;//视频的时长
    private String name;//标题
    private String imgUrl;//封面图
    private String money;//直播价格
    boolean canPlay;
    /**
     * Watch permission code from the details response, -1 until the first response arrives.
     * initType turns it into canPlay when the play button is pressed.
     */
    int watchtype = -1;
    private String urlQq;
    private String urlWx;
    boolean isAllJinyan;
    boolean isJinyan;
    CustomDialog dialog;
    /**
     * Created on the main thread, so it handles messages on the main looper. It re-enables both
     * share buttons when the message posted 1000 ms after a share tap arrives, which stops
     * repeated taps from firing several share requests within that second.
     */
    private Handler mHandler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dianboShare.setEnabled(true);
            shareLl.setEnabled(true);
        }
    };
    /**
     * Per-second countdown for a personal mute. Each tick decrements time and posts message 1001
     * to handler. It is cancelled whenever a mute-everyone state takes over or the countdown
     * reaches zero.
     */
    private Timer jinyanTimer;
    String grade = "";
    int invite_num;
    int share_num_today;
    int invite_num_today;
    int share_num;
    /**
     * Session number sent with detail requests and passed on to the payment and code screens.
     * Socket status events replace it with the server's new value before the details are fetched
     * again.
     */
    int cishu;
    int invite_integral;
    int share_integral;
    /**
     * When true, resuming the page and opening or closing the share dialog hide the status and
     * navigation bars instead of showing them.
     */
    private boolean isFull = false;
    /**
     * Receives every touch from dispatchTouchEvent. This activity is its listener, so its
     * callbacks are onDown, onScroll and the rest below.
     */
    GestureDetector detector;
    String title = "";
    /**
     * Player source. It is replaced with a new UrlSource holding the stream address on each
     * successful details response.
     */
    private UrlSource source;

    /**
     * The view bind has to come before any view access. The vid is resolved before the player and
     * listeners are set up. The details fetch itself is left to onResume, which follows onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhibo_detail2);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ButterKnife.bind(this);
        // The details tab cannot be tapped until a live-state response enables it.
        dianbodetailDetailll.setEnabled(false);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;
        detector = new GestureDetector(this, this);
        // A vid stored in preferences takes priority over the intent extra. It is removed right
        // after it is read, so it is used only once. Without it, the intent's "vid" and "cishu"
        // are used, and cishu defaults to 0.
        if (!PreferencesUtil.getString("vid").isEmpty()) {
            vid = PreferencesUtil.getString("vid");
            cishu = PreferencesUtil.getInt("cishu");
            PreferencesUtil.remove(ZhiboDetailActivity2.this, "vid");
            PreferencesUtil.remove(ZhiboDetailActivity2.this, "cishu");
        } else {
            vid = getIntent().getStringExtra("vid");
            cishu = getIntent().getIntExtra("cishu", 0);
        }
        mid = PreferencesUtil.getInt("mid");
        // Example: on a 2000 px screen, with qb_px_320 resolving to 320 px and a 100 px navigation
        // bar, both boxes get a minimum height of 1580 px. This keeps the tab content tall enough
        // to scroll the tabs up to the sticky position even when a list is short.
        minimumHeight = screenHeight - getResources().getDimensionPixelSize(R.dimen.qb_px_320) - BaseActivity.getNavigationBarHeight(this);
        //设置详情评论盒子最小高
        dianbodetailDetaillist.setMinimumHeight(minimumHeight);
        dianbodetailPinglunlist.setMinimumHeight(minimumHeight);
        //监听scrollview滚动
        zhiboMyscroll.addScrollChangeListener(new StickyScrollView.ScrollChangeListener() {
            @Override
            public void onScrollChange(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Past topview, the comment list gets a fixed height of the screen height minus
                // qb_px_320. Above detailLl, it follows the scroll: at scrollY 100 with qb_px_300
                // at 300 px, the height is 400. Between detailLl's top and topview's top,
                // recyclerHeight keeps its last value. The result is written back through
                // setLayoutParams on every scroll event.
                if (scrollY >= topview.getTop()) {
                    totop.setVisibility(View.VISIBLE);
                    recyclerHeight = screenHeight - getResources().getDimensionPixelSize(R.dimen.qb_px_320);
                    istop = true;
                } else {
                    totop.setVisibility(View.GONE);
                    istop = false;
                    if (scrollY < detailLl.getTop()) {
                        recyclerHeight = scrollY + getResources().getDimensionPixelSize(R.dimen.qb_px_300);
                    }
                }
                ViewGroup.LayoutParams layoutParams = dianbodetailPinglunrecycler.getLayoutParams();
                layoutParams.height = recyclerHeight;
                dianbodetailPinglunrecycler.setLayoutParams(layoutParams);
            }
        });
        // Empty placeholder until getVideoForm supplies the stream address.
        source = new UrlSource();//视频源
        initView();
        initListener();
        mAliyunVodPlayerView.setKeepScreenOn(true);

        // No looping and no automatic start. Playback begins only through the explicit start()
        // calls, each of which is gated on the connection state or on canPlay.
        mAliyunVodPlayerView.setCirclePlay(false);
        mAliyunVodPlayerView.setAutoPlay(false);

    }

    /**
     * 播放器监听事件
     */
    private void initListener() {
        // Each listener receives this activity wrapped in a weak reference, so the player's
        // callbacks do not keep a finished activity reachable through the listener objects.
        mAliyunVodPlayerView.setOnPreparedListener(new PlayerPreparedListener(this));

        mAliyunVodPlayerView.setOnCompletionListener(new PlayerCompletionListener(this));

        mAliyunVodPlayerView.setOnInfoListener(new PlayerInfoListener(this));
        //屏幕方向更改监听
        mAliyunVodPlayerView.setOrientationChangeListener(new PlayerOrientationChangeListner(this));
        //亮度更改监听
        mAliyunVodPlayerView.setOnScreenBrightness(new PlayerControlViewScreenBrightnessListener(this));

        mAliyunVodPlayerView.setOnControlViewHideListener(new PlayerControlViewHideListener(this));

        // Starts the player's brightness control from the activity's current brightness, so the
        // gesture dialog opens at the value already on screen.
        mAliyunVodPlayerView.setScreenBrightness(BrightnessDialog.getActivityBrightness(this));

        mAliyunVodPlayerView.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo arg0) {

            }
        });
        //播放按钮点击
        mAliyunVodPlayerView.setOnPlayStateBtnClickListener(new AliyunVodPlayerView.OnPlayStateBtnClickListener() {

            // initType runs first because it recomputes canPlay from the latest watchtype, and it
            // may also open the payment dialog. Playback starts only when the player is idle and
            // canPlay is true.
            @Override
            public void onPlayBtnClick(int playerState) {
                //启动视频播放
                initType();
                if (!mAliyunVodPlayerView.isPlaying()) {
                    if (canPlay) {
                        mAliyunVodPlayerView.start();
                    }
                }
            }
        });

        //收藏按钮点击
        mAliyunVodPlayerView.setOnCollectBtnClickListener(new AliyunVodPlayerView.OnPlayCollectBtnClickListener() {
            @Override
            public void onCollectBtnClick() {
            }


        });
        //分享按钮点击
        mAliyunVodPlayerView.setOnShareBtnClickListener(new AliyunVodPlayerView.OnPlayShareBtnClickListener() {
            @Override
            public void onShareBtnClick() {

            }
        });


    }

    /**
     * Maps the server's watch permission to canPlay. Example: watchtype 0 makes playback follow
     * the socket connection, 201 blocks it and opens a payment prompt, 202, 203 and 204 allow it,
     * and any other value, including the initial -1, blocks it.
     */
    private void initType() {
        switch (watchtype) {
            case 0:
                canPlay = isConnect;
                break;
            case 201:
                canPlay = false;
                // The dialog is kept in a field so its own click listener can dismiss it. The
                // payment screen receives the same vid, cishu, money, name and imgUrl extras as
                // the other payment entry points.
                dialog = new CustomDialog(ZhiboDetailActivity2.this, "试看结束，请付费观看完整直播", "现在就去", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ZhiboDetailActivity2.this, PayZhiboActivity.class);
                        intent.putExtra("vid", vid);
                        intent.putExtra("cishu", cishu);
                        intent.putExtra("money", money);
                        intent.putExtra("name", name);
                        intent.putExtra("imgUrl", imgUrl);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                });
                // Back and outside taps cannot close the prompt, so the user has to press its
                // button.
                dialog.setCanotBackPress();
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                break;
            case 202:
                canPlay = true;
                break;
            case 203:
                canPlay = true;
                break;
            case 204:
                canPlay = true;
                break;
            default:
                canPlay = false;
                break;
        }
    }

    /**
     * 视频准备完成
     */
    private void onPlayerPrepared() {
        // Stores the media duration once the player is prepared. The value is reused by the
        // position callback and by the watch-time messages in sendMessage2.
        duration = mAliyunVodPlayerView.getMediaInfo().getDuration();
    }

    /**
     * 视频播放进度更新
     */
    private void onPlayerCurrentPositionChanged(long position) {
        if (duration == 0 || position >= Double.valueOf(duration)) {
            if (duration != 0) {
            } else {

            }

        } else {

        }
    }

    /**
     * Receives a brightness value from the player's gesture control. It is stored in the player
     * and applied to this window, on the 0–255 scale that setWindowBrightness divides by 255.
     */
    private void onScreenBrightness(int brightness) {
        //系统亮度更改 - 修改屏幕亮度
        if (mAliyunVodPlayerView != null) {
            //保存屏幕亮度
            mAliyunVodPlayerView.setScreenBrightness(brightness);
            //修改系统当前Activity亮度
            setWindowBrightness(brightness);
        }
    }

    /**
     * 配置modeActivity的亮度
     * 此方法会让Activity的亮度固定，不会跟随系统的亮度改变而改变。
     *
     * @param brightness
     */
    private void setWindowBrightness(int brightness) {
        // Fixing screenBrightness on the window overrides the system brightness for this activity
        // only. Example: 128 becomes 128 / 255 ≈ 0.50.
        android.view.Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.screenBrightness = brightness / 255.0f;
        window.setAttributes(lp);
    }


    /**
     * Sets up the clear button of the input field and the two one-column lists. It runs again from
     * onNewIntent, which builds fresh adapters over the same backing lists.
     */
    private void initView() {
        dianbodetailInputclear.setVisibility(View.GONE);
        dianbodetailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // start plus count is the end of the changed range. Example: typing the first
                // character gives 0 + 1 > 0 and shows the clear button, while clearing the field
                // gives 0 + 0 and hides it.
                if ((start + count) > 0) {
                    dianbodetailInputclear.setVisibility(View.VISIBLE);
                } else {
                    dianbodetailInputclear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //详情图片初始化
        dianbodetailDetailrecycler.setNestedScrollingEnabled(false);
        gridLayoutManagera = new GridLayoutManager(ZhiboDetailActivity2.this, 1);
        dianbodetailDetailrecycler.setLayoutManager(gridLayoutManagera);
        //加载图片
        imgAdapter = new DetailImgAdapter(detaillist, ZhiboDetailActivity2.this);
        dianbodetailDetailrecycler.setAdapter(imgAdapter);
        //评论初始化
        dianbodetailPinglunrecycler.setNestedScrollingEnabled(true);
        gridLayoutManagera1 = new GridLayoutManager(ZhiboDetailActivity2.this, 1);
        dianbodetailPinglunrecycler.setLayoutManager(gridLayoutManagera1);
        // Shares pinglunlist with update, which appends incoming and system messages to it and
        // then refreshes the adapter.
        zhiboPinglunAdapter = new ZhiboPinglunAdapter(pinglunlist, ZhiboDetailActivity2.this);
        dianbodetailPinglunrecycler.setAdapter(zhiboPinglunAdapter);
    }

    /**
     * 判断是否是特殊手机
     */
    protected boolean isStrangePhone() {
        // Compares Build.DEVICE, and for two entries also Build.MANUFACTURER, against a fixed set
        // of names without regard to case. In landscape, a match means the fullscreen window flag
        // and the immersive flags are not applied. Every call writes a log line.
        boolean result = false;
        if ("mx5".equalsIgnoreCase(Build.DEVICE) || "Redmi Note2".equalsIgnoreCase(Build.DEVICE)
                || "Z00A_1".equalsIgnoreCase(Build.DEVICE) || "hwH60-L02".equalsIgnoreCase(Build.DEVICE)
                || "hermes".equalsIgnoreCase(Build.DEVICE)
                || ("V4".equalsIgnoreCase(Build.DEVICE) && "Meitu".equalsIgnoreCase(Build.MANUFACTURER))//美图手机
                || ("m1metal".equalsIgnoreCase(Build.DEVICE) && "Meizu".equalsIgnoreCase(Build.MANUFACTURER))//魅族手机
                ) {
            result = true;
        }
        VcPlayerLog.e("lfj1115 ", " Build.Device = " + Build.DEVICE + " , isStrange = " + result);
        return result;
    }

    /**
     * 配置屏幕播放
     *
     * @param newConfig
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        // The orientation is read from the current resources, which already reflect the new
        // configuration. Portrait restores the bottom bar, the back-to-top button (according to
        // istop) and the status bar, and sets the player box to 16:9 of the screen width, so a
        // width of 1080 gives 607 px. Landscape hides the bottom bar and the back-to-top button
        // and makes the player box fill the window.
        super.onConfigurationChanged(newConfig);
        if (mAliyunVodPlayerView != null) {
            int orientation = this.getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                zhiboBottom.setVisibility(View.VISIBLE);
                if (istop) {
                    totop.setVisibility(View.VISIBLE);
                } else {
                    totop.setVisibility(View.GONE);
                }
                //竖屏时保持和页面一致状态栏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                mAliyunVodPlayerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                //更改布局为竖屏时的宽高
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) liverl.getLayoutParams();
                // The fields of liverl's existing LayoutParams object are changed in place. The
                // new size is picked up on the next layout pass that the configuration change
                // triggers.
                lp.height = (int) (ScreenUtils.getWidth(this) * 9.0f / 16);
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;

            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                totop.setVisibility(View.GONE);
                zhiboBottom.setVisibility(View.GONE);
                if (!isStrangePhone()) {
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    mAliyunVodPlayerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    );
                }
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) liverl.getLayoutParams();
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }
    }


    /*
    获取视频详情
     */
    private void getVideoForm() {
        // Sends vid and cishu (as a string) as JSON, together with the saved token. The response
        // callback rebuilds most of the page and the player source, and it runs again on every
        // resume, after a join, on new intents and on socket status events.
        SetData data = new SetData();
        data.setVid(vid);
        data.setCishu(cishu + "");
        String s = new Gson().toJson(data);
        Call<VideoFormBean> org = Api
                .getInstance()
                .create(ApiService.class)
                .getVideoForm(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), s)
                        , PreferencesUtil.getString("token"));
        org.enqueue(new Callback<VideoFormBean>() {
            @Override
            public void onResponse(Call<VideoFormBean> call, Response<VideoFormBean> response) {
                // A missing body, for example on an HTTP error status, leaves the page as it was.
                if (response.body() == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    grade = response.body().getData().getList().getGrade() + "";
                    // Only the last response's watch permission counts. initType reads it on the
                    // next play-button press.
                    watchtype = response.body().getData().getList().getWatch_type();
                    // The list is cleared and refilled in place, because the details adapter holds
                    // this same instance.
                    detaillist.clear();
                    detaillist.addAll(response.body().getData().getList().getImgdetails());
                    imgAdapter.setNewData(detaillist);
                    imgAdapter.notifyDataSetChanged();
                    name = response.body().getData().getList().getName();
                    imgUrl = response.body().getData().getList().getImgcover();
                    money = response.body().getData().getList().getPrice();
                    dianbodetailName.setText(response.body().getData().getList().getName());
                    dianbodetailContent.setText(response.body().getData().getList().getContent());//内容
                    dianbodetailCollect.setText(response.body().getData().getList().getCollect() + "");
                    category = response.body().getData().getList().getCategory();
                    // Kick time, in seconds. -1 means a permanent kick, 0 means not kicked (so the
                    // blacklist and encryption checks run), and any positive value is shown
                    // rounded up to whole minutes: 90 gives 90 / 60 + 1 = 2 minutes and 120 gives
                    // 2. finish() does not return from the callback, so the code below still runs
                    // for the closing page.
                    switch (response.body().getData().getList().getKickouttime()) {//管理员踢出时长
                        case -1://永久禁止进入
                            ToastUtil.getInstance(ZhiboDetailActivity2.this).showShortToast("您已被管理员踢出直播间，不可观看本次直播");
                            finish();
                            break;
                        case 0:
                            //是否进入黑名单
                            switch (response.body().getData().getList().getBlacktype()) {
                                case 0:
                                    //是否加密 加密
                                    if (response.body().getData().getList().getEncrypt() == 1 && response.body().getData().getList().getEncrypttype() != 1) {
                                        Intent intent = new Intent(ZhiboDetailActivity2.this, CodeActivity.class);
                                        intent.putExtra("vid", response.body().getData().getList().getVid());
                                        intent.putExtra("cishu", response.body().getData().getList().getCishu());
                                        startActivity(intent);
                                        finish();
                                    }

                                    break;
                                case 1://黑名单
                                    new BlackDialog(ZhiboDetailActivity2.this).show();
                                    finish();
                                    break;
                            }
                            break;
                        default: {
                            //踢出时长（大于0分钟）
                            if (response.body().getData().getList().getKickouttime() % 60 != 0) {
                                ToastUtil.getInstance(ZhiboDetailActivity2.this).showShortToast("您已被管理员踢出直播间，" + (response.body().getData().getList().getKickouttime() / 60 + 1) + "分钟内不可进入该直播间");
                            } else {
                                ToastUtil.getInstance(ZhiboDetailActivity2.this).showShortToast("您已被管理员踢出直播间，" + response.body().getData().getList().getKickouttime() / 60 + "分钟内不可进入该直播间");
                            }
                            finish();
                        }
                        break;
                    }
                    // Free broadcasts count as registered at once. Paid ones start unregistered
                    // until the unlock flag below says otherwise.
                    switch (category) {//是否付费
                        case 0:
                            priceLl.setVisibility(View.GONE);

                            zhiboMianfei.setVisibility(View.VISIBLE);
                            isBaoming = true;
                            break;
                        case 2:
                            isBaoming = false;
                            priceLl.setVisibility(View.VISIBLE);
                            zhiboMianfei.setVisibility(View.GONE);

                            dianbodetailPrice.setText(response.body().getData().getList().getPrice() + "");//价格
                            break;
                    }
                    // The server's count is the base for the ±1 adjustments that Collect makes
                    // after a toggle.
                    collectCount = response.body().getData().getList().getCollect();
                    // A collecttype of 0 means not collected, and any other value means collected.
                    switch (response.body().getData().getList().getCollecttype()) {
                        case 0:
                            isCollect = false;
                            dianboCollect.setImageDrawable(getResources().getDrawable(R.drawable.star_null));
                            break;
                        default:
                            isCollect=true;
                            dianboCollect.setImageDrawable(getResources().getDrawable(R.drawable.star_golden));
                            break;
                    }

                    zhibodetailInvite.setText("成功邀请新用户最高可得" + response.body().getData().getList().getInviter() + "积分");
                    // Each response replaces the source with the RTMP address. Because auto-play
                    // is off, loading it does not start playback, and the start() calls below
                    // still decide that.
                    videoUrl = response.body().getData().getList().getUrl_rtmp();//视频地址
                    if (mAliyunVodPlayerView != null) {
                        source = new UrlSource();
                        source.setUri(response.body().getData().getList().getUrl_rtmp());
                        mAliyunVodPlayerView.setLocalSource(source);
                    }
                    // Glide refuses to load into a destroyed activity, so the cover image is
                    // skipped if the page is already gone when the response arrives.
                    if (!isDestroy(ZhiboDetailActivity2.this)) {
                        Glide.with(ZhiboDetailActivity2.this).load(response.body().getData().getList().getImgcover()).into(titleImg);
                    }

                    SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日·HH:mm");
                    int livetime = response.body().getData().getList().getLivetime();
                    // livetime holds seconds. Multiplying by the long 1000L keeps the product from
                    // overflowing int: a value of 1,700,000,000 times 1000 would not fit in 32
                    // bits. The pattern prints month, day, hour and minute in the device's default
                    // time zone.
                    String date = sdf.format(new Date(livetime * 1000L));
                    // Broadcast state from the server: 0 waiting, 1 live, 2 ended. Other values
                    // change nothing in this part.
                    switch (response.body().getData().getList().getType()) {
                        case 0://等待中

                            isLive = false;
                            zhiboTimell.setVisibility(View.VISIBLE);
                            titleImg.setVisibility(View.VISIBLE);
                            zhiboTime.setText("直播时间：" + date);
                            dianbodetailPeople.setText(response.body().getData().getList().getPeople() + "人已报名");//参与人数
                            switch (response.body().getData().getList().getUnlock()) {//是否报名
                                // An unregistered viewer of a waiting broadcast sees only the
                                // details tab and the register bar. For paid broadcasts, any
                                // earlier prompt is dismissed and replaced by a blocking
                                // registration prompt. The break leaves this case before the
                                // prompt is built if the activity is already destroyed.
                                case 0://未报名
                                    isBaoming = false;
                                    showDeatil();//默认显示详情，只能查看详情，不能查看评论
                                    clearChoese();
                                    zhibodetailYibaomingll.setVisibility(View.GONE);
                                    dianbodetailDetailtext.setTextColor(getResources().getColor(R.color.black));
                                    dianbodetailDetailline.setVisibility(View.VISIBLE);
                                    dianbodetailDetaillist.setVisibility(View.VISIBLE);
                                    dianbodetailClass.setVisibility(View.GONE);
                                    dianbodetailPinglunll.setVisibility(View.GONE);
                                    zhibodetailBaomingll.setVisibility(View.VISIBLE);
                                    if (category != 0) {
                                        if (dialog != null){
                                            dialog.dismiss();
                                            dialog = null;
                                        }
                                        if (isDestroy(ZhiboDetailActivity2.this)) {
                                            break;
                                        }
                                        dialog = new CustomDialog(ZhiboDetailActivity2.this, "该直播需报名后观看！", "立即报名", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (category == 0) {
                                                    baoming();
                                                    dialog.dismiss();
                                                } else {
                                                    Intent intent = new Intent(ZhiboDetailActivity2.this, PayZhiboActivity.class);
                                                    intent.putExtra("vid", vid);
                                                    intent.putExtra("cishu", cishu);
                                                    intent.putExtra("money", money);
                                                    intent.putExtra("name", name);
                                                    intent.putExtra("imgUrl", imgUrl);
                                                    startActivity(intent);
                                                    dialog.dismiss();
                                                }
                                            }
                                        });
                                        dialog.setCanotBackPress();
                                        dialog.setCanceledOnTouchOutside(false);
                                        dialog.show();
                                    }
                                    break;
                                // A registered viewer of a waiting broadcast sees the details tab
                                // and the "registered" row. The comments tab and the input bar
                                // stay hidden.
                                case 1://已报名
                                    isBaoming = true;
                                    showDeatil();
                                    zhibodetailYibaomingll.setVisibility(View.VISIBLE);
                                    dianbodetailPinglunll.setVisibility(View.GONE);
                                    zhibodetailBaomingll.setVisibility(View.GONE);
                                    dianbodetailClass.setVisibility(View.GONE);
                                    dianbodetailPinglunbottom.setVisibility(View.GONE);
                                    zhibodetailYibaoming.setVisibility(View.VISIBLE);
                                    break;
                            }
                            break;
                        // Live state. Free broadcasts, and paid ones the user has unlocked, open
                        // the comments tab and start the player if the socket is connected. An
                        // unpaid viewer of a paid broadcast gets a trial when freewatchtime is
                        // above 0. Otherwise a blocking registration prompt appears.
                        case 1://直播中
                            titleImg.setVisibility(View.GONE);
                            zhiboTimell.setVisibility(View.GONE);
                            dianbodetailPeople.setText(response.body().getData().getList().getPeople() + "人正在观看");//参与人数
                            if (response.body().getData().getList().getCategory() == 0) {
                                dianbodetailDetailll.setEnabled(true);
                                dianbodetailPinglunll.setVisibility(View.VISIBLE);
                                zhibodetailBaomingll.setVisibility(View.GONE);
                                //显示评论
                                showPinglun();
                                if (mAliyunVodPlayerView != null) {
                                    isLive = true;
                                    if (isConnect) {
                                        mAliyunVodPlayerView.start();
                                    }
                                }
                            } else {
                                switch (response.body().getData().getList().getUnlock()) {//是否报名
                                    case 1://已报名
                                        isBaoming = true;
                                        dianbodetailDetailll.setEnabled(true);
                                        //显示评论
                                        zhibodetailYibaomingll.setVisibility(View.GONE);
                                        dianbodetailPinglunll.setVisibility(View.VISIBLE);
                                        zhibodetailBaomingll.setVisibility(View.GONE);
                                        showPinglun();
                                        if (mAliyunVodPlayerView != null) {
                                            isLive = true;

                                            if (isConnect) {
                                                mAliyunVodPlayerView.start();
                                            }
                                        }
                                        break;
                                    case 0://未报名
                                        isBaoming = false;
                                        // isLive is cleared here, so a later socket connect does
                                        // not start the player unless the trial branch below sets
                                        // it again.
                                        isLive = false;
                                        clearChoese();
                                        dianbodetailDetailtext.setTextColor(getResources().getColor(R.color.black));
                                        dianbodetailDetailline.setVisibility(View.VISIBLE);
                                        dianbodetailDetaillist.setVisibility(View.VISIBLE);
                                        dianbodetailClass.setVisibility(View.GONE);
                                        dianbodetailPinglunll.setVisibility(View.GONE);
                                        zhibodetailBaomingll.setVisibility(View.VISIBLE);
                                        if (category != 0) {
                                            //是否允许试看
                                            if (dialog != null){
                                                dialog.dismiss();
                                                dialog = null;
                                            }
                                            if (response.body().getData().getList().getFreewatchtime() > 0) {
                                                //允许试看
                                                dianbodetailPinglunll.setVisibility(View.VISIBLE);
                                                zhibodetailBaomingll.setVisibility(View.GONE);
                                                if (mAliyunVodPlayerView != null) {
                                                    isLive = true;
                                                    if (isConnect) {
                                                        mAliyunVodPlayerView.start();
                                                    }
                                                }
                                            } else {
                                                //不允许试看
                                                if (isDestroy(ZhiboDetailActivity2.this)) {
                                                    break;
                                                }
                                                dianbodetailPinglunll.setVisibility(View.GONE);
                                                zhibodetailBaomingll.setVisibility(View.VISIBLE);
                                                dialog = new CustomDialog(ZhiboDetailActivity2.this, "该直播需报名后观看！", "立即报名", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        if (category == 0) {
                                                            baoming();
                                                            dialog.dismiss();
                                                        } else {
                                                            Intent intent = new Intent(ZhiboDetailActivity2.this, PayZhiboActivity.class);
                                                            intent.putExtra("vid", vid);
                                                            intent.putExtra("cishu", cishu);
                                                            intent.putExtra("money", money);
                                                            intent.putExtra("name", name);
                                                            intent.putExtra("imgUrl", imgUrl);

                                                            startActivity(intent);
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
                                }
                            }
                            // Mute-everyone overrides a personal mute: the personal countdown is
                            // cancelled and the banner shows a fixed text. The remaining time
                            // value is kept.
                            if (response.body().getData().getList().getAllnospeaks() == 1) {
                                isAllJinyan = true;
                                pinglunlinear.setVisibility(View.GONE);//不能发
                                jinyan.setVisibility(View.VISIBLE);
                                if (jinyanTimer != null) {
                                    jinyanTimer.cancel();
                                    jinyanTimer = null;
                                }
                                jinyan.setText("全员禁言中");
                            } else {
                                isAllJinyan = false;
                                // A personal mute starts a countdown from nospeckstime seconds.
                                // The timer ticks immediately and then every second on its own
                                // thread, and each tick posts message 1001 so handler can update
                                // the banner on the main thread.
                                if (response.body().getData().getList().getNospecks() == 1) {
                                    isJinyan = true;
                                    time = response.body().getData().getList().getNospeckstime();
                                    pinglunlinear.setVisibility(View.GONE);//不能发
                                    jinyan.setVisibility(View.VISIBLE);
                                    if (jinyanTimer != null) {
                                        jinyanTimer.cancel();
                                    }
                                    jinyanTimer = new Timer();
                                    jinyanTimer.schedule(new TimerTask() {
                                        @Override
                                        public void run() {
                                            time--;
                                            Message message = new Message();
                                            message.what = 1001;
                                            handler.sendMessage(message);
                                        }
                                    }, 0, 1000);
                                } else {
                                    isJinyan = false;
                                }
                            }
                            break;
                        // Ended state. The details tab is shown and the countdown hint under the
                        // time is hidden.
                        case 2://直播完
                            zhiboTimell.setVisibility(View.VISIBLE);
                            zhiboTime.setText("直播已结束！");
                            zhiboQidai.setVisibility(View.GONE);
                            showDeatil();
                            break;
                    }
                } else {
                    // Any nonzero code is passed, with the server message, to checkToken.
                    checkToken(response.body().getCode(), response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<VideoFormBean> call, Throwable t) {
                // A network failure shows a generic failure toast and leaves the page unchanged.
                ToastUtil.getInstance(ZhiboDetailActivity2.this).showShortToast(getString(R.string.defeated));
            }
        });
    }

    /**
     * Remaining personal mute time in seconds. Timer threads decrement it and the main-thread
     * handler reads it. A value above 0 also lets the end of mute-everyone restart the countdown.
     */
    int time;
    /**
     * Handles the countdown ticks. The minutes are rounded up: time 125 gives 125 / 60 + 1 = 3 and
     * time 120 gives 2. Once time reaches 0 or less, the banner is hidden, the input row returns
     * and the timer is cancelled and cleared.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1001) {
                if (time % 60 > 0) {
                    jinyan.setText("禁言中，约" + (time / 60 + 1) + "分钟后解禁");
                } else {
                    jinyan.setText("禁言中，约" + time / 60 + "分钟后解禁");
                }
                if (time <= 0) {
                    jinyan.setVisibility(View.GONE);
                    pinglunlinear.setVisibility(View.VISIBLE);
                    jinyanTimer.cancel();
                    jinyanTimer = null;
                }
            }
        }
    };

    /*
    定时发送观看时长
     */
    private void sendMessage2() {
        // Reuses the existing timer if there is one. The duration is read from the player once,
        // before scheduling. Every 5 seconds, starting at once, a code 10005 message with mid, vid
        // and that duration is sent, so the value only changes if onPlayerPrepared rewrites the
        // field.
        if (socketTimer == null)
            socketTimer = new Timer();
        if (mAliyunVodPlayerView != null) {
            duration = mAliyunVodPlayerView.getDuration();
        }

        socketTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                message = "{\"mid\":" + mid + ",\"vid\":" + vid + ",\"code\":10005,\"time\":" + duration + "}";
                AppSocket.getInstance().sendMessage(message);
                Log.e("SOCKET", message);
            }
        }, 0, 5000);
    }

    /**
     * Joins the chat room for this user and broadcast. It is called from the socket "connect"
     * event, so chat sending is allowed only after it.
     */
    private void chatRoom() {
        String loginJson = "{\"mid\":" + mid + ",\"vid\":" + vid + "}";
        AppSocket.getInstance().login(loginJson);
    }

    /**
     * 显示点播详情
     */
    private void showDeatil() {
        // Clears both tabs and then marks details as chosen, including the class label. When the
        // page is scrolled to the sticky position, the comment list's fling is stopped first, and
        // the outer view is then scrolled to its own top offset within its parent.
        showType = 1;
        clearChoese();
        dianbodetailDetailtext.setTextColor(getResources().getColor(R.color.black));
        dianbodetailDetailline.setVisibility(View.VISIBLE);
        dianbodetailDetaillist.setVisibility(View.VISIBLE);
        dianbodetailClass.setVisibility(View.VISIBLE);
        if (istop) {
            //滚到到评论位置
            zhiboMyscroll.post(new Runnable() {
                @Override
                public void run() {
                    stopscroll();//停止滚动
                    zhiboMyscroll.scrollTo(0, zhiboMyscroll.getTop());
                }
            });
        }
    }

    /**
     * 显示点播评论
     */
    private void showPinglun() {
        // Marks comments as chosen and shows the input bar. The class label stays hidden because
        // clearChoese removed it.
        showType = 0;
        clearChoese();
        dianbodetailPingluntext.setTextColor(getResources().getColor(R.color.black));
        dianbodetailPinglunline.setVisibility(View.VISIBLE);
        dianbodetailPinglunlist.setVisibility(View.VISIBLE);
        dianbodetailPinglunbottom.setVisibility(View.VISIBLE);
    }

    /**
     * 清空选择效果
     */
    private void clearChoese() {
        // Resets both tabs to the unselected look and hides both lists, the class label and the
        // input bar. showDeatil and showPinglun call it first and then re-show their own tab.
        dianbodetailDetailtext.setTextColor(getResources().getColor(R.color.gray33));
        dianbodetailPingluntext.setTextColor(getResources().getColor(R.color.gray33));
        dianbodetailDetailline.setVisibility(View.GONE);
        dianbodetailPinglunline.setVisibility(View.GONE);
        dianbodetailDetaillist.setVisibility(View.GONE);
        dianbodetailPinglunlist.setVisibility(View.GONE);
        dianbodetailClass.setVisibility(View.GONE);
        dianbodetailPinglunbottom.setVisibility(View.GONE);
    }

    /**
     * Built in initView over detaillist, and refreshed by getVideoForm.
     */
    private DetailImgAdapter imgAdapter;
    /**
     * Collect count shown on the page. Each response sets it, and each successful toggle moves it
     * by one.
     */
    private int collectCount;

    /*
    点播收藏
     */
    private void Collect() {
        // Toggles the collect state on the server with the vid. On code 0, the local flag is
        // flipped and the count is adjusted instead of fetching again: 12 becomes 13 on collect
        // and 11 on uncollect.
        SetData data = new SetData();
        data.setVid(vid);
        String s = new Gson().toJson(data);
        Call<BaseBean> org = Api
                .getInstance()
                .create(ApiService.class)
                .getCollectForm(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), s)
                        , PreferencesUtil.getString("token"));
        org.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.body() == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    isCollect = !isCollect;
                    if (isCollect) {
                        collectCount += 1;
                        dianboCollect.setImageDrawable(getResources().getDrawable(R.drawable.star_golden));
                        ToastUtil.getInstance(ZhiboDetailActivity2.this).showShortToast("收藏成功");
                    } else {
                        collectCount -= 1;
                        dianboCollect.setImageDrawable(getResources().getDrawable(R.drawable.star_null));

                        ToastUtil.getInstance(ZhiboDetailActivity2.this).showShortToast("取消收藏");
                    }
                    dianbodetailCollect.setText(collectCount + "");
                } else {
                    checkToken(response.body().getCode(), response.body().getMsg());
                }
            }

            // A failed request gives no message, and the icon and count stay as they were.
            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {

            }
        });
    }

    /**
     * One handler for every bound button, dispatched by view id.
     */
    @OnClick({R.id.dianbo_collect, R.id.dianbo_share, R.id.zhibo_replay, R.id.dianbodetail_inputclear, R.id.dianbodetail_pinglunbtn, R.id.totop, R.id.dianbodetail_pinglunll, R.id.zhibo_socket, R.id.dianbodetail_detailll, R.id.dianbodetail_class, R.id.zhibodetail_baoming, R.id.share_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.dianbodetail_class://班级
                intent = new Intent(ZhiboDetailActivity2.this, ClassActivity.class);
                intent.putExtra("grade", grade);
                startActivity(intent);
                break;
            case R.id.dianbo_collect:
                Collect();
                break;
            case R.id.share_ll:
            case R.id.dianbo_share:
                // Both share buttons are disabled before the request and re-enabled by mHandler1
                // 1000 ms later, whatever the result of the request.
                dianboShare.setEnabled(false);
                shareLl.setEnabled(false);
                getShareFrom();
                mHandler1.sendEmptyMessageDelayed(0, 1000);
                break;
            case R.id.dianbodetail_pinglunll://评论
                showPinglun();
                break;
            case R.id.dianbodetail_detailll://详情
                showDeatil();
                break;
            case R.id.zhibo_click:
                visble = !visble;
                break;
            case R.id.dianbodetail_inputclear://清空输入
                dianbodetailInput.setText("");
                break;
            case R.id.dianbodetail_pinglunbtn://发送点播聊天
                // Text containing only spaces still counts as non-empty. A message is sent only
                // after the chat-room login has run on socket connect.
                if (dianbodetailInput.getText().toString().isEmpty()) {
                    ToastUtil.getInstance(ZhiboDetailActivity2.this).showShortToast("请输入想要说的话");
                } else {
                    if (socketLogin) {
                        sendMessage();
                    } else {
                        ToastUtil.getInstance(ZhiboDetailActivity2.this).showShortToast("连接服务器失败，请重试");
                    }
                }
                break;
            case R.id.totop:
                zhiboMyscroll.post(new Runnable() {
                    @Override
                    public void run() {
                        stopscroll();//停止滚动
                        zhiboMyscroll.scrollTo(0, 0);
                    }
                });
                break;
            // Replay marks the page live and starts the player if the socket is connected. If not,
            // the next "connect" event starts it because isLive is now true.
            case R.id.zhibo_replay:
                if (mAliyunVodPlayerView != null) {
                    isLive = true;
                    if (isConnect) {
                        mAliyunVodPlayerView.start();
                    }
                }
                zhiboReplayll.setVisibility(View.GONE);
                break;
            // Asks the chat room to reconnect. The result arrives later as a "connect" event in
            // update.
            case R.id.zhibo_socket:
                MainChatRoom.getInstance().initAppSocket();
                break;
            // Free broadcasts are joined directly. Paid ones open PayZhiboActivity, and returning
            // from it triggers onResume, which fetches the details again.
            case R.id.zhibodetail_baoming://报名
                if (category == 0) {
                    baoming();
                } else {
                    Intent intent = new Intent(ZhiboDetailActivity2.this, PayZhiboActivity.class);
                    intent.putExtra("vid", vid);
                    intent.putExtra("cishu", cishu);
                    intent.putExtra("money", money);
                    intent.putExtra("name", name);
                    intent.putExtra("imgUrl", imgUrl);

                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Stops any fling of the comment list, so it does not keep moving against the programmatic
     * scroll that follows.
     */
    private void stopscroll() {
        dianbodetailPinglunrecycler.stopScroll();
    }

    /**
     * Fetching on every resume means coming back from the payment or code screen shows the updated
     * state. The chat-room observer is registered here and removed in onPause, so events are only
     * handled while the page is in the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getVideoForm();
        visble = true;
        if (isFull) {
            hideStatusNavigationBar(this);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
        MainChatRoom.init();
        MainChatRoom.getInstance().addObserver(this);
    }

    /**
     * Pauses playback, cancels the watch-time timer, removes the observer and drops the socket.
     * onResume sets the observer up again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.pause();
        }
        if (socketTimer != null) {
            socketTimer.cancel();
            socketTimer = null;
        }
        MainChatRoom.getInstance().deleteObserver(this);
        AppSocket.getInstance().disConnnect();
    }

    /*
       直播报名
        */
    private void baoming() {

        // Registers the user for a free broadcast. On code 0, a fresh details fetch is started
        // before isBaoming is set. The fetch's response later rewrites isBaoming from the server's
        // data.
        SetData data = new SetData();
        data.setVid(vid);
        String s = new Gson().toJson(data);
        Call<BaseBean> org = Api
                .getInstance()
                .create(ApiService.class)
                .getJoinForm(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), s)
                        , PreferencesUtil.getString("token"));
        org.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.body() == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    ToastUtil.getInstance(ZhiboDetailActivity2.this).showShortToast("报名成功~");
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

    /**
     * Below API 16, only the window fullscreen flag is set. From API 16 on, the decor view gets
     * layout-stable, hide-navigation, fullscreen and immersive-sticky flags, so the bars stay
     * hidden and only reappear briefly on a swipe.
     */
    public static void hideStatusNavigationBar(Activity activity) {
        int version = Build.VERSION.SDK_INT;
        // 4.1版本
        if (version < 16) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        else {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            );
        }
    }

    /**
     * Fetches the share text, links, image and the share and invite counters for this vid. It
     * stores them in fields and then opens the dialog through showShare. A failure does nothing,
     * and the buttons come back through the delayed handler message.
     */
    private void getShareFrom() {
        SetData data = new SetData();
        data.setVid(vid);
        String s = new Gson().toJson(data);
        Call<ShareFormBean> org = Api
                .getInstance()
                .create(ApiService.class)
                .getShareForm(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), s)
                        , PreferencesUtil.getString("token"));
        org.enqueue(new Callback<ShareFormBean>() {
            @Override
            public void onResponse(Call<ShareFormBean> call, Response<ShareFormBean> response) {
                if (response.body() == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    ShareFormBean.DataBean.ListBean list = response.body().getData().getList();
                    title = list.getSharetitle();
                    share = list.getShare();
                    urlQq = list.getUrlqq();
                    urlWx = list.getUrlwx();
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

    /**
     * Sets the system bars according to isFull before showing the dialog. It returns early if the
     * activity is destroyed, so no dialog is shown on a dead window.
     */
    private void showShare() {
        if (isFull) {
            hideStatusNavigationBar(this);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
        if (isDestroy(this)) {
            return;
        }
        ShareDialog jy_share = new ShareDialog(ZhiboDetailActivity2.this, "0", title, share, img, content, share_integral, invite_integral, share_num, invite_num, share_num_today, invite_num_today, vid, data, urlWx, urlQq, cishu,isFull);
        ShareDialog ad;
        Window dialogWindow = jy_share.getWindow();
        Display d = ZhiboDetailActivity2.this.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高

        android.view.WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // A negative y moves the bottom-gravity dialog by the navigation bar height. The width is
        // set to the display width.
        lp.y = -BaseActivity.getNavigationBarHeight(this);  //离底部的距离
        lp.width = d.getWidth(); // 宽度为屏幕宽度
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
        ad = jy_share;
        // When the dialog closes, the bars are set again from isFull, and the back-to-top button
        // is shown only in portrait-style mode with istop true. ShareDialog.dismiss() is then
        // called.
        jy_share.setListener(new ShareDialog.dismiss() {
            @Override
            public void dismiss() {

                if (isFull) {
                    hideStatusNavigationBar(ZhiboDetailActivity2.this);
                    totop.setVisibility(View.GONE);
                } else {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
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

    /*
    发送聊天
     */
    private void sendMessage() {
        // 文本按 JSON 字符串转义，避免引号等字符破坏消息结构
        message = "{\"mid\":" + mid + ",\"vid\":" + vid + ",\"code\":10001,\"text\":" + new Gson().toJson(dianbodetailInput.getText().toString()) + "}";
        // The input is cleared right after the message is handed to the socket, with no delivery
        // check. The comment list is not updated here, only by incoming events in update.
        AppSocket.getInstance().sendMessage(message);
        dianbodetailInput.setText("");
        Log.e("SOCKET", message);
    }

    /**
     * Reused holder for the local system messages (type 3, nickname "系统消息") that update appends to
     * the comment list.
     */
    private ObserverModel.PingLun pingLun2;

    /**
     * 观察者模式
     */
    @Override
    public void update(Observable o, final Object arg) {
        // Chat-room events can arrive off the main thread, so all handling runs through
        // runOnUiThread. Only events from a BaseChatRoom are processed, and each is dispatched by
        // its event-type string.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (o instanceof BaseChatRoom) {
                    final ObserverModel model = (ObserverModel) arg;
                    switch (model.getEventType()) {
                        // New comments are appended to the shared list, and the view jumps to the
                        // last item.
                        case "new_msg_v122"://收到消息1
                            ArrayList<ObserverModel.PingLun> pingLun = model.getPingLun();
                            pinglunlist.addAll(pingLun);
                            zhiboPinglunAdapter.setNewData(pinglunlist);
                            zhiboPinglunAdapter.notifyDataSetChanged();
                            dianbodetailPinglunrecycler.scrollToPosition(pinglunlist.size() - 1);
                            break;
                        // While not live, the number on screen is the registered count from the
                        // details response, so live viewer counts replace it only when isLive is
                        // true.
                        case "new_num"://房间人数变化
                            ObserverModel.NewNum newNum = model.getNewNum();
                            if (isLive) {
                                dianbodetailPeople.setText(newNum.getNum() + "人正在观看");//参与人数
                            }
                            break;
                        case "new_msg_update_v110"://直播状态变化
                            ObserverModel.NewUp newUp = model.getNewUp();
                            Log.e("SOCKET", "收到的消息===>>>" + newUp.toString());
                            // Status events for other broadcasts are ignored. A non-numeric vid
                            // would make parseInt throw here.
                            if (newUp.getVid() == Integer.parseInt(vid)) {
                                switch (newUp.getCode()) {
                                    // Takes the server's new session number and fetches the
                                    // details again. isLive is cleared right away, but the fetch's
                                    // response arrives later and may set it again.
                                    case "60004":
                                        zhiboTimell.setVisibility(View.GONE);
                                        cishu = newUp.getCishu();
                                        getVideoForm();
                                        isLive = false;
                                        break;
                                    case "60001"://直播开始
                                        titleImg.setVisibility(View.GONE);
                                        zhiboTimell.setVisibility(View.GONE);
                                        zhibodetailYibaomingll.setVisibility(View.GONE);
                                        // vid is rewritten with the same number it was just
                                        // matched against. The page then reloads in its live
                                        // layout.
                                        vid = newUp.getVid() + "";
                                        cishu = newUp.getCishu();
                                        getVideoForm();
                                        isLive = true;
                                        break;
                                    case "60003"://直播状态变化（播放地址发生变化)
                                        titleImg.setVisibility(View.VISIBLE);
                                        zhiboTimell.setVisibility(View.GONE);
                                        cishu = newUp.getCishu();
                                        getVideoForm();
                                        isLive = false;
                                        break;
                                    // The broadcast has ended. A registered viewer gets showDeatil
                                    // and then showPinglun, so the comments tab ends up selected.
                                    // Others see details only, and the player is stopped.
                                    case "60002"://直播结束
                                        titleImg.setVisibility(View.VISIBLE);
                                        zhiboTimell.setVisibility(View.VISIBLE);
                                        zhiboTime.setText("直播已结束！");
                                        zhiboQidai.setVisibility(View.GONE);
                                        zhiboReplayll.setVisibility(View.GONE);
                                        isLive = false;
                                        zhibodetailBaomingll.setVisibility(View.GONE);
                                        if (isBaoming) {
                                            showDeatil();
                                            showPinglun();
                                        } else {
                                            showDeatil();
                                        }
                                        if (mAliyunVodPlayerView != null) {
                                            mAliyunVodPlayerView.onStop();
                                        }
                                        break;
                                    /**
                                     * 禁言(自己禁言）
                                     */
                                    case "61001":
                                        // For the current user, the mute time is stored and the
                                        // toast rounds it down, so 90 seconds reads "1 minute".
                                        // The countdown starts only if mute-everyone is off.
                                        // Otherwise the fixed banner stays and time waits for
                                        // 61004. The system message is added for any muted user.
                                        if (mid == newUp.getMid()) {
                                            time = newUp.getTime();
                                            isJinyan = true;
                                            ToastUtil.getInstance(ZhiboDetailActivity2.this).showShortToast("您已被管理员禁言，" + (newUp.getTime() / 60)+ "分钟之后解禁");
                                            pinglunlinear.setVisibility(View.GONE);//不能发
                                            jinyan.setVisibility(View.VISIBLE);
                                            if (!isAllJinyan) {
                                                if (jinyanTimer != null) {
                                                    jinyanTimer.cancel();
                                                }
                                                jinyanTimer = new Timer();
                                                jinyanTimer.schedule(new TimerTask() {
                                                    @Override
                                                    public void run() {
                                                        time--;
                                                        Message message = new Message();
                                                        message.what = 1001;
                                                        handler.sendMessage(message);
                                                    }
                                                }, 0, 1000);
                                            }
                                        }
                                        pingLun2 = new ObserverModel.PingLun();
                                        pingLun2.setType(3);
                                        pingLun2.setNickname("系统消息");
                                        pingLun2.setText("由于" + newUp.getNickname() + "在直播间中存在言论不当，已禁止发言。");
                                        pinglunlist.add(pingLun2);
                                        zhiboPinglunAdapter.setNewData(pinglunlist);
                                        zhiboPinglunAdapter.notifyDataSetChanged();
                                        dianbodetailPinglunrecycler.scrollToPosition(pinglunlist.size() - 1);
                                        break;
                                    case "62001":
                                        // Every viewer sees the system message. If the kicked user
                                        // is the current one, a time of -1 means a permanent kick,
                                        // and otherwise the time is rounded up to minutes (90
                                        // gives 2, 120 gives 2) before the page closes.
                                        pingLun2 = new ObserverModel.PingLun();
                                        pingLun2.setType(3);
                                        pingLun2.setNickname("系统消息");
                                        pingLun2.setText("由于" + newUp.getNickname() + "在直播间中存在严重不良言论行为，已被管理员移出直播间，请大家注意自己的发言。");
                                        pinglunlist.add(pingLun2);
                                        zhiboPinglunAdapter.setNewData(pinglunlist);
                                        zhiboPinglunAdapter.notifyDataSetChanged();
                                        dianbodetailPinglunrecycler.scrollToPosition(pinglunlist.size() - 1);
                                        //踢出房间：是当前用户
                                        if (mid == newUp.getMid()) {
                                            if (newUp.getTime() == -1) {
                                                ToastUtil.getInstance(ZhiboDetailActivity2.this).showShortToast("您已被管理员踢出直播间，不可观看本次直播");
                                            } else if (newUp.getTime() % 60 > 0) {
                                                ToastUtil.getInstance(ZhiboDetailActivity2.this).showShortToast("您已被管理员踢出直播间，" + (newUp.getTime() / 60 + 1) + "分钟内不可进入该直播间");
                                            } else {
                                                ToastUtil.getInstance(ZhiboDetailActivity2.this).showShortToast("您已被管理员踢出直播间，" + newUp.getTime() / 60 + "分钟内不可进入该直播间");

                                            }
                                            finish();
                                        }
                                        break;
                                    case "63001"://被加入黑名单
                                        // Only the blacklisted user's own page closes. Other
                                        // viewers see no change.
                                        if (mid == newUp.getMid()) {
                                            ToastUtil.getInstance(ZhiboDetailActivity2.this).showShortToast("您已被管理员加入该直播间的黑名单。");
                                            finish();
                                        }
                                        break;
                                    case "61003"://开启全员禁言
                                        // Mute-everyone cancels the personal countdown but keeps
                                        // time, so turning it off later can resume the remaining
                                        // personal mute.
                                        isAllJinyan = true;
                                        pinglunlinear.setVisibility(View.GONE);//不能发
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
                                        dianbodetailPinglunrecycler.scrollToPosition(pinglunlist.size() - 1);
                                        break;
                                    case "61004"://关闭全员禁言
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
                                        // If personal mute seconds are left (for example 45), the
                                        // banner stays and the countdown restarts from that value.
                                        // Otherwise the input row is shown again.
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
                                                    Message message = new Message();
                                                    message.what = 1001;
                                                    handler.sendMessage(message);
                                                }
                                            }, 0, 1000);
                                        }
                                        break;
                                    case "61002"://解禁
                                        // isJinyan is cleared for any unmute event, but the input
                                        // row and time are only reset when the event is for this
                                        // user. The input row stays hidden while mute-everyone is
                                        // active. Setting time to 0 stops a later 61004 from
                                        // restarting a countdown.
                                        isJinyan = false;
                                        if (mid == newUp.getMid()) {
                                            if (!isAllJinyan) {
                                                pinglunlinear.setVisibility(View.VISIBLE);
                                                jinyan.setVisibility(View.GONE);
                                            }
                                            time = 0;
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        case "watch_video_form":
                            // Server playback permission over the socket. 201 shows the blocking
                            // registration prompt and stops the player. 202, 203 and 204 start it.
                            // Any other code stops it.
                            int code = model.getVideoForm().getCode();
                            switch (code) {
                                case 201:
                                    dialog = new CustomDialog(ZhiboDetailActivity2.this, "该直播需报名后观看！", "立即报名", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (category == 0) {
                                                baoming();
                                                dialog.dismiss();
                                            } else {
                                                Intent intent = new Intent(ZhiboDetailActivity2.this, PayZhiboActivity.class);
                                                intent.putExtra("vid", vid);
                                                intent.putExtra("cishu", cishu);
                                                intent.putExtra("money", money);
                                                intent.putExtra("name", name);
                                                intent.putExtra("imgUrl", imgUrl);
                                                startActivity(intent);
                                                dialog.dismiss();
                                            }
                                        }
                                    });
                                    dialog.setCanotBackPress();
                                    dialog.setCanceledOnTouchOutside(false);
                                    dialog.show();
                                    mAliyunVodPlayerView.onStop();
                                    break;
                                case 202:
                                case 203:
                                case 204:
                                    mAliyunVodPlayerView.start();
                                    break;
                                default:
                                    mAliyunVodPlayerView.onStop();
                                    break;
                            }
                            break;
                        case "connect"://socket连接
                            // On connect, the user joins the chat room, the reconnect bar is
                            // hidden and chat sending is enabled. Playback resumes only if the
                            // page is in a live state.
                            isConnect = true;
                            Log.e("SOCKET", "连接成功===>>>");
                            chatRoom();
                            zhiboSocketll.setVisibility(View.GONE);
                            socketLogin = true;
                            if (mAliyunVodPlayerView != null)
                                if (isLive) {
                                    mAliyunVodPlayerView.start();
                                }
                            break;
                        case "disconnect"://socket断开
                            // isConnect is cleared in every case. The pause, reconnect bar, timer
                            // cancel and socketLogin reset only happen while the player view still
                            // exists, which it does not after onDestroy.
                            isConnect = false;
                            Log.e("SOCKET", "断开了链接===>>>");
                            if (mAliyunVodPlayerView != null) {
                                mAliyunVodPlayerView.pause();
                                zhiboSocketll.setVisibility(View.VISIBLE);
                                zhiboTimell.setVisibility(View.GONE);
                                if (socketTimer != null) {
                                    socketTimer.cancel();
                                    socketTimer = null;
                                }
                                socketLogin = false;
                            }
                            break;
                        default:

                            break;
                    }

                }
            }
        });
    }

    /**
     * A new vid and cishu are resolved the same way as in onCreate, the observer is registered, a
     * fresh source is created, the views and listeners are initialised again and the details are
     * fetched. Android calls onResume after this, which fetches and registers once more.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (!PreferencesUtil.getString("vid").isEmpty()) {
            vid = PreferencesUtil.getString("vid");
            cishu = PreferencesUtil.getInt("cishu");
            PreferencesUtil.remove(ZhiboDetailActivity2.this, "vid");
            PreferencesUtil.remove(ZhiboDetailActivity2.this, "cishu");
        } else {
            vid = intent.getStringExtra("vid");
            cishu = intent.getIntExtra("cishu", 0);
        }
        mid = PreferencesUtil.getInt("mid");
        MainChatRoom.init();
        MainChatRoom.getInstance().addObserver(this);
        //重新设置播放源
        source = new UrlSource();
        initView();
        initListener();
        getVideoForm();
    }


    /**
     * Unregisters, disconnects and stops the player. The player field is then set to null, and the
     * null checks in the response handlers and in update rely on that.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MainChatRoom.getInstance().deleteObserver(this);
        AppSocket.getInstance().disConnnect();
        if (socketTimer != null) {
            socketTimer.cancel();
            socketTimer = null;
        }
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onStop();
            mAliyunVodPlayerView = null;
        }
    }


    /**
     * Every touch goes to the gesture detector before normal dispatch. The detector's result is
     * ignored, so children still receive the events and onScroll sees drags that start on any
     * child.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        detector.onTouchEvent(e);
        return super.dispatchTouchEvent(e);
    }

    /**
     * Returning true on down lets the detector keep tracking the gesture, which it needs in order
     * to report onScroll.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    /**
     * Only on the comments tab. If the finger moved up (e1 at y 800, e2 at y 600, so the
     * difference 200 is above 0), the list keeps the touches once the page is sticky. Before that,
     * the outer view takes them so the page scrolls first. On a downward drag, the outer view
     * takes over when the list shows its first item fully or is empty. Returning false never
     * consumes the event.
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (showType == 0) {
            zhiboMyscroll.requestDisallowInterceptTouchEvent(true);
            if ((e1.getY() - e2.getY()) > 0) {
                if (istop) {
                    zhiboMyscroll.requestDisallowInterceptTouchEvent(true);
                    dianbodetailPinglunrecycler.setNestedScrollingEnabled(true);
                } else {
                    zhiboMyscroll.requestDisallowInterceptTouchEvent(false);
                    dianbodetailPinglunrecycler.setNestedScrollingEnabled(false);
                }
            } else {
                //拦截掉向下滑动的事件
                if (gridLayoutManagera1.findFirstCompletelyVisibleItemPosition() == 0 || pinglunlist.size() == 0) {
                    zhiboMyscroll.requestDisallowInterceptTouchEvent(false);
                    dianbodetailPinglunrecycler.setNestedScrollingEnabled(false);
                } else {
                    zhiboMyscroll.requestDisallowInterceptTouchEvent(true);
                    dianbodetailPinglunrecycler.setNestedScrollingEnabled(true);

                }
            }
        }
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }


    private void onPlayerCompletion() {

    }


    /**
     * 视频播放信息流回调
     */
    public class PlayerInfoListener implements IPlayer.OnInfoListener {

        /**
         * Only the current-position code is forwarded, and its extra value is passed on as the
         * playback position. Other info codes are dropped.
         */
        private WeakReference<ZhiboDetailActivity2> mWeakReference;

        public PlayerInfoListener(ZhiboDetailActivity2 activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onInfo(InfoBean infoBean) {
            final ZhiboDetailActivity2 activity = mWeakReference.get();
            if (activity != null) {
                if (infoBean.getCode() == InfoCode.CurrentPosition) {
                    activity.onPlayerCurrentPositionChanged(infoBean.getExtraValue());
                }
            }
        }
    }

    /**
     * 视频播放准备完成回调
     */
    public static class PlayerPreparedListener implements IPlayer.OnPreparedListener {

        /**
         * Forwards the prepared event so onPlayerPrepared can read the duration. Nothing is
         * forwarded once the activity has been collected.
         */
        private WeakReference<ZhiboDetailActivity2> mWeakReference;

        public PlayerPreparedListener(ZhiboDetailActivity2 activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onPrepared() {
            ZhiboDetailActivity2 activity = mWeakReference.get();
            if (activity != null) {
                activity.onPlayerPrepared();
            }

        }
    }

    /**
     * 视频播放完成回调
     */
    public static class PlayerCompletionListener implements IPlayer.OnCompletionListener {

        /**
         * Forwards completion to onPlayerCompletion while the activity is still reachable.
         */
        private WeakReference<ZhiboDetailActivity2> mWeakReference;

        public PlayerCompletionListener(ZhiboDetailActivity2 activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onCompletion() {
            ZhiboDetailActivity2 activity = mWeakReference.get();
            if (activity != null) {
                activity.onPlayerCompletion();
            }

        }
    }

    /**
     * 控制栏控件隐藏、显示监听
     */
    public static class PlayerControlViewHideListener implements ControlView.OnControlViewHideListener {

        private WeakReference<ZhiboDetailActivity2> weakReference;

        public PlayerControlViewHideListener(ZhiboDetailActivity2 player) {
            weakReference = new WeakReference<>(player);
        }

        @Override
        public void onControlViewHide() {
            ZhiboDetailActivity2 activity = weakReference.get();
            if (activity != null) {

            }

        }
    }


    /**
     * 设置亮度
     */
    public static class PlayerControlViewScreenBrightnessListener implements AliyunVodPlayerView.OnScreenBrightnessListener {

        /**
         * Forwards brightness changes from the player's gesture control to onScreenBrightness,
         * which updates both the player and the window.
         */
        private WeakReference<ZhiboDetailActivity2> weakReference;

        public PlayerControlViewScreenBrightnessListener(ZhiboDetailActivity2 activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onScreenBrightness(int brightness) {
            ZhiboDetailActivity2 activity = weakReference.get();
            if (activity != null) {
                activity.onScreenBrightness(brightness);
            }
        }
    }

    /**
     * 屏幕方向切换监听
     */
    public class PlayerOrientationChangeListner implements AliyunVodPlayerView.OnOrientationChangeListener {

        private WeakReference<ZhiboDetailActivity2> weakReference;

        public PlayerOrientationChangeListner(ZhiboDetailActivity2 activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void orientationChange(boolean from, AliyunScreenMode currentMode) {

            ZhiboDetailActivity2 activity = weakReference.get();
            if (activity != null) {
                AliyunScreenMode smallMode = AliyunScreenMode.Small;
            }
        }
    }
}
