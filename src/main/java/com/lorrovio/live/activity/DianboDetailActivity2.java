/*
 * Shows one on-demand video with its player, description, image details, comment tab, share action
 * and collect action. onCreate binds the views, registers this activity as an observer of the
 * shared chat room and connects the socket. Each onResume re-fetches the video form over Retrofit,
 * which sets the player source, the resume position and the watch type. Playback is gated by
 * canPlay, which initType and the socket's watch_video_form events derive from the watch type and
 * the connection state isConnect. While the socket is connected, a timer reports the current
 * position every five seconds, and player callbacks reach the activity through listener classes
 * that hold weak references.
 */
package com.lorrovio.live.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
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
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;
import com.aliyun.utils.VcPlayerLog;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lorrovio.live.R;
import com.lorrovio.live.adapter.DetailImgAdapter;
import com.lorrovio.live.adapter.PingjiaListAdapter;
import com.lorrovio.live.api.Api;
import com.lorrovio.live.api.ApiService;
import com.lorrovio.live.base.BaseActivity;
import com.lorrovio.live.base.BaseBean;
import com.lorrovio.live.base.BasePlayerActivity;
import com.lorrovio.live.bean.PingjiaListBean2;
import com.lorrovio.live.bean.SetData;
import com.lorrovio.live.bean.ShareFormBean;
import com.lorrovio.live.bean.VideoFormBean;
import com.lorrovio.live.dialog.CustomDialog;
import com.lorrovio.live.dialog.ShareDialog;
import com.lorrovio.live.socketservice.bean.ObserverModel;
import com.lorrovio.live.socketservice.chatroom.BaseChatRoom;
import com.lorrovio.live.socketservice.chatroom.MainChatRoom;
import com.lorrovio.live.socketservice.socket.AppSocket;
import com.lorrovio.live.utils.PreferencesUtil;
import com.lorrovio.live.utils.ToastUtil;
import com.lorrovio.live.view.StickyScrollView;
import com.lorrovio.live.view.ViewPagerForScrollView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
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
 * Implements java.util.Observer so the shared chat room can push socket events into update().
 * Registration happens in onCreate and removal in onDestroy, so events only arrive between those
 * two calls.
 */
public class DianboDetailActivity2 extends BasePlayerActivity implements Observer {
    //===================直播==============================================
    @BindView(R.id.video_view)
    AliyunVodPlayerView mAliyunVodPlayerView;
    /**
     * Cover image that Glide fills from the video form's imgcover. It is hidden in
     * onPlayerPrepared so the video surface shows once the source is ready.
     */
    @BindView(R.id.title_img)
    ImageView titleImg;
    @BindView(R.id.zhibo_replay)
    LinearLayout zhiboReplay;
    /**
     * Overlay shown on a socket disconnect event and hidden on a connect event. Its child
     * zhibo_replay asks the chat room to restart the socket.
     */
    @BindView(R.id.zhibo_replayll)
    LinearLayout zhiboReplayll;
    /**
     * Player container whose layout params are rewritten on each configuration change: 16:9 of the
     * screen width in portrait, and both dimensions MATCH_PARENT in landscape.
     */
    @BindView(R.id.liverl)
    RelativeLayout liverl;
    @BindView(R.id.pager)
    ViewPagerForScrollView pager;
    //===================点播==============================================
    @BindView(R.id.tishi)
    TextView tishi;
    @BindView(R.id.pinglun_count)
    TextView pinglunCount;
    /**
     * Both tab lists use one-column GridLayoutManagers created in initView.
     */
    private DetailImgAdapter imgAdapter;
    private GridLayoutManager gridLayoutManagera;
    private GridLayoutManager gridLayoutManagera2;
    /**
     * Handed to imgAdapter by reference; getVideoForm clears and refills this same list on every
     * response.
     */
    List<String> detaillist = new ArrayList<>();

    @BindView(R.id.dianbodetail_name)
    TextView dianbodetailName;
    @BindView(R.id.dianbodetail_content)
    TextView dianbodetailContent;
    @BindView(R.id.dianbodetail_collect)
    TextView dianbodetailCollect;
    @BindView(R.id.dianbodetail_class)
    LinearLayout dianbodetailClass;
    @BindView(R.id.dianbolist_jifen)
    TextView dianbolistJifen;
    @BindView(R.id.dianbolist_shichang)
    TextView dianbolistShichang;
    @BindView(R.id.dianbolist_shichangll)
    LinearLayout dianbolistShichangll;
    @BindView(R.id.dianbolist_mianfei)
    TextView dianbolistMianfei;
    @BindView(R.id.dianbodetail_price)
    TextView dianbodetailPrice;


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
    @BindView(R.id.dianbodetail_pinglunll)
    LinearLayout dianbodetailPinglunll;
    @BindView(R.id.dianbodetail_detaillist)
    RelativeLayout dianbodetailDetaillist;

    @BindView(R.id.dianbodetail_pinglunlist)
    LinearLayout dianbodetailPinglunlist;
    @BindView(R.id.dianbodetail_detailrecycler)
    RecyclerView dianbodetailDetailrecycler;
    @BindView(R.id.dianbodetail_inputclear)
    ImageView dianbodetailInputclear;
    @BindView(R.id.dianbodetail_pinglunrecycler)
    RecyclerView dianbodetailPinglunrecycler;
    @BindView(R.id.dianbodetail_input)
    EditText dianbodetailInput;
    @BindView(R.id.dianbodetail_pinglunbtn)
    TextView dianbodetailPinglunbtn;
    @BindView(R.id.dianbodetail_pinglunmore)
    TextView dianbodetailPinglunmore;
    @BindView(R.id.dianbodetail_pinglunbottom)
    LinearLayout dianbodetailPinglunbottom;

    private PingjiaListAdapter pingjiaAdapter;
    /**
     * Handed to pingjiaAdapter by reference, so the adapter shows whatever this list holds.
     */
    List<PingjiaListBean2.DataBean.ListBean> pingjialist = new ArrayList<>();

    @BindView(R.id.dianbodetail_invite)
    TextView dianbodetailInvite;
    @BindView(R.id.dianbo_titlebtn)
    LinearLayout dianboTitlebtn;
    @BindView(R.id.dianbo_collect)
    ImageView dianboCollect;
    @BindView(R.id.dianbo_share)
    ImageView dianboShare;
    /**
     * Its top offset is the scroll threshold. Once the page's scroll y reaches it, istop becomes
     * true and the back-to-top button appears.
     */
    @BindView(R.id.topview)
    View topview;
    @BindView(R.id.scroll)
    StickyScrollView scroll;
    @BindView(R.id.totop)
    ImageView totop;
    @BindView(R.id.share_ll)
    LinearLayout shareLl;
    @BindView(R.id.dianbo_bottom)
    RelativeLayout dianboBottom;
    @BindView(R.id.class_relate)
    LinearLayout classRelate;
    @BindView(R.id.class_test)
    TextView classTest;

    Intent intent;
    /**
     * Mirrors whether the page is scrolled to or past topview. It is read to restore totop after
     * rotating back to portrait and after the share dialog closes, and to decide whether a tab
     * switch scrolls.
     */
    private boolean istop;
    /**
     * Taken from the launching intent, with -1 as the default. Only 0 is distinguished: for watch
     * types 402 and 403 it selects the recharge prompt instead of the exchange prompt.
     */
    int playtype = -1;

    private int screenHeight;
    /**
     * Sent in every request body and in the socket login and heartbeat messages.
     */
    String vid = "";
    /**
     * Exchange id from the video form, converted to text. It is passed to ExchangeActivity and,
     * from the socket's 301 prompt, to ZhanghuActivity.
     */
    String exid = "";
    /**
     * Grade from the video form, converted to text and passed to ClassActivity.
     */
    String grade = "";
    String mid = "";
    /**
     * Heartbeat timer created by sendMessage, and cancelled in both onPause and onDestroy.
     */
    private Timer socketTimer;
    String img;
    String content;
    String title = "";
    String share;
    String data = "";
    String urlWx = "";
    String urlQq = "";
    private int collectCount;
    private boolean isCollect = false;
    private String message;
    private UrlSource source;
    private Timer timer;
    /**
     * Access code from the latest video-form response or socket watch_video_form event. initType
     * maps it to canPlay and to any prompt.
     */
    private int watchtype;
    /**
     * The "what" value sent to mHandler1 to re-enable the share buttons. The handler itself does
     * not check it.
     */
    private static final int COMPLETED = 0;
    /**
     * Each flag lets the socket prompt for code 403, 301 or 6 be offered once per activity
     * instance. After the first such event the flag stays false even if the dialog was not shown.
     */
    private Boolean isFirst4 = true, isFirst5 = true, isFirst6 = true;
    private boolean isFull = false;
    /**
     * Playback position in whole seconds. It is seeded from the video form's watchtime and updated
     * by PlayerInfoListener. It is sent in each heartbeat, used as the seek target on prepare, and
     * reset to 0 on completion.
     */
    private int time;
    /**
     * Media duration in milliseconds, read when the player is prepared; it stays 0 until then.
     */
    private int duration = 0;
    /**
     * Socket state, starting false. It is set by the connect and disconnect events and gates
     * canPlay for the allowed watch types.
     */
    boolean isConnect;
    /**
     * Play gate checked by the play button. With autoplay off, playback starts only through that
     * button or through the accept button of the code 6 prompt.
     */
    private boolean canPlay = false;
    int watchtime_total;
    private int category;
    /**
     * Share counters filled by getShareFrom and passed unchanged to ShareDialog.
     */
    int share_integral, invite_integral, share_num, invite_num, share_num_today,
            invite_num_today;
    /**
     * Shared by every prompt. Each new prompt overwrites it, and every prompt's buttons dismiss
     * whatever dialog this field holds at click time.
     */
    CustomDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dianbo_detail2);
        ButterKnife.bind(this);
        // init runs before getInstance so the shared chat room exists before this activity
        // subscribes; its events then arrive in update().
        MainChatRoom.init();
        MainChatRoom.getInstance().addObserver(this);

        // Concatenating with an empty string turns a missing extra into the text "null" rather
        // than a null reference.
        vid = "" + getIntent().getStringExtra("vid");
        playtype = getIntent().getIntExtra("playtype", -1);
        // The stored member id is an int; it is turned into text for the JSON messages built by
        // concatenation.
        mid = PreferencesUtil.getInt("mid") + "";
        //链接Topic
        AppSocket.getInstance().connect();

        //获取屏幕高度
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenHeight = dm.heightPixels;
        // Both tab content areas get a minimum height of the screen height less the qb_px_320
        // dimension, so either tab fills at least that much even when its list is short. For
        // example, a 2340 px screen and a dimension resolving to 300 px give 2040 px.
        dianbodetailDetaillist.setMinimumHeight(screenHeight - getResources().getDimensionPixelSize(R.dimen.qb_px_320));
        dianbodetailPinglunlist.setMinimumHeight(screenHeight - getResources().getDimensionPixelSize(R.dimen.qb_px_320));

        scroll.addScrollChangeListener(new StickyScrollView.ScrollChangeListener() {
            @Override
            public void onScrollChange(int x, int y, int oldx, int oldy) {
                // A scroll position at or below topview's top counts as scrolled past it: y equal
                // to the top already shows totop.
                if (y >= topview.getTop()) {
                    totop.setVisibility(View.VISIBLE);
                    istop = true;
                } else {
                    istop = false;
                    totop.setVisibility(View.GONE);
                }
            }
        });

        // initView must run before the requests and showDeatil because it creates the adapters the
        // responses fill. showDeatil opens the detail tab first; istop is still false here, so it
        // does not scroll.
        initView();
        initListener();
        getPinglunList();
        showDeatil();

        // Looping and autoplay are turned off, so setting a source in getVideoForm leaves playback
        // to the play button and the canPlay gate.
        mAliyunVodPlayerView.setKeepScreenOn(true);
        mAliyunVodPlayerView.setCirclePlay(false);
        mAliyunVodPlayerView.setAutoPlay(false);
    }


    private void initListener() {
        // Each listener wraps this activity in a WeakReference and forwards to a private handler,
        // except the hide listener, which forwards nothing.
        mAliyunVodPlayerView.setOnPreparedListener(new PlayerPreparedListener(this));
        mAliyunVodPlayerView.setOnCompletionListener(new PlayerCompletionListener(this));
        mAliyunVodPlayerView.setOnInfoListener(new PlayerInfoListener(this));
        mAliyunVodPlayerView.setOrientationChangeListener(new PlayerOrientationChangeListner(this));
        mAliyunVodPlayerView.setOnScreenBrightness(new PlayerControlViewScreenBrightnessListener(this));
        // 隐藏ControlView的监听
        mAliyunVodPlayerView.setOnControlViewHideListener(new PlayerControlViewHideListener(this));
        //获取系统亮度
        mAliyunVodPlayerView.setScreenBrightness(BrightnessDialog.getActivityBrightness(this));
        mAliyunVodPlayerView.setOnPlayStateBtnClickListener(new AliyunVodPlayerView.OnPlayStateBtnClickListener() {
            @Override
            public void onPlayBtnClick(int playState) {
                // Every press recomputes canPlay from watchtype and isConnect, and shows a prompt
                // for blocked types. start runs only when the player is not already playing and
                // canPlay ended up true.
                initType();
                if (!mAliyunVodPlayerView.isPlaying()) {
                    if (canPlay) {
                        mAliyunVodPlayerView.start();
                    }
                }
            }
        });
    }


    /**
     * Strange机型需要添加动作栏的处理
     *
     * @return bool
     */
    protected boolean isStrangePhone() {
        // Matches the build device name, ignoring case, against a fixed list; two of the entries
        // also require a matching manufacturer. A match makes landscape skip the fullscreen window
        // and system UI flags.
        boolean strangePhone = "mx5".equalsIgnoreCase(Build.DEVICE) || "Redmi Note2".equalsIgnoreCase(Build.DEVICE)
                || "Z00A_1".equalsIgnoreCase(Build.DEVICE) || "hwH60-L02".equalsIgnoreCase(Build.DEVICE)
                || "hermes".equalsIgnoreCase(Build.DEVICE) ||
                ("V4".equalsIgnoreCase(Build.DEVICE) && "Meitu".equalsIgnoreCase(Build.MANUFACTURER)) // 美图v4
                || ("m1metal".equalsIgnoreCase(Build.DEVICE) && "Meizu".equalsIgnoreCase(Build.MANUFACTURER));

        VcPlayerLog.e("lfj1115 ", " Build.Device = " + Build.DEVICE + " , isStrange = " + strangePhone);
        return strangePhone;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Rotation is handled in place here rather than by recreating the activity. The bottom bar
        // and the back-to-top button follow the orientation, and the player container is resized.
        super.onConfigurationChanged(newConfig);
        if (mAliyunVodPlayerView != null) {
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                //竖屏
                dianboBottom.setVisibility(View.VISIBLE);
                // Landscape always hides totop, so portrait restores it from istop.
                if (istop) {
                    totop.setVisibility(View.VISIBLE);
                } else {
                    totop.setVisibility(View.GONE);
                }
                //设置view的布局，宽高之类
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                // Portrait clears the fullscreen window flag and resets the player's system UI
                // visibility.
                mAliyunVodPlayerView.setSystemUiVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams aliVcVideoViewLayoutParams = (RelativeLayout.LayoutParams) liverl.getLayoutParams();
                // The height is the screen width times 9/16, truncated to an int: a 1080 px wide
                // screen gives 607 px. The layout params object is changed in place.
                aliVcVideoViewLayoutParams.height = (int) (ScreenUtils.getWidth(this) * 9.0f / 16);
                aliVcVideoViewLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                //横屏
                totop.setVisibility(View.GONE);
                dianboBottom.setVisibility(View.GONE);
                // On devices matched by isStrangePhone, landscape keeps the status and navigation
                // bars and only enlarges the container.
                if (!isStrangePhone()) {
                    this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    // Immersive sticky mode hides both bars and lays the player out beneath them;
                    // a swipe shows the bars only temporarily.
                    mAliyunVodPlayerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
                //设置view的布局，宽高
                RelativeLayout.LayoutParams aliVcVideoViewLayoutParams = (RelativeLayout.LayoutParams) liverl.getLayoutParams();
                aliVcVideoViewLayoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                aliVcVideoViewLayoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;

            }
        }
    }

    /**
     * 播放准备就绪回调函数（只有在该回调函数返回之后，才可进行seek等操作）
     */
    private void onPlayerPrepared() {
        // The duration is cached in milliseconds. time holds seconds, so a stored 125 seeks to
        // 125000 ms, and after a completion time is 0, so playback starts from the beginning.
        duration = mAliyunVodPlayerView.getMediaInfo().getDuration();
        titleImg.setVisibility(View.GONE);
        mAliyunVodPlayerView.seekTo(time * 1000);

    }

    /**
     * 当前播放位置变化回调函数
     *
     * @param position 当前播放位置(毫秒)
     */
    private void onPlayerCurrentPositionChanged(long position) {
        if (duration != 0 && position >= (Double.valueOf(duration))) {
        } else if (duration != 0 && position >= (Double.valueOf(duration)) * 0.8) {
        }
    }

    /**
     * 播放完成回调，重置观看进度
     */
    private void onPlayerCompletion() {
        // Zeroing time makes the next prepare seek to the start and makes the heartbeat report 0
        // until new position callbacks arrive.
        time = 0;

    }


    /**
     * Applies a gesture brightness to both the player view and the activity window, and does
     * nothing once the player view is null.
     */
    private void onScreenBrightness(int brightness) {
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.setScreenBrightness(brightness);
            setWindowBrightness(brightness);
        }

    }

    /**
     * 设置应用屏幕亮度
     */
    private void setWindowBrightness(int brightness) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Maps the 0–255 scale to the 0.0–1.0 fraction the window expects: 128 gives about 0.502,
        // and 255 gives 1.0.
        float brightnessf = brightness / 255.0f;
        lp.screenBrightness = brightnessf;
        window.setAttributes(lp);
    }

    /**
     * Derives canPlay from watchtype. Codes 0, 401 and 404 allow play only while the socket is
     * connected. Codes 101 and 301 block play and prompt for exchange or recharge. Codes 402 and
     * 403 block play and prompt according to playtype. Any other value, including 6, blocks
     * without a prompt. It runs on each video-form response and each play-button press, so a
     * blocked video prompts again every time.
     */
    private void initType() {
        if (watchtype == 0) {
            //0 可以观看
            if (isConnect) {
                canPlay = true;
            } else {
                canPlay = false;
            }
        } else {
            //101 未兑换   301 需充值   402/403 需充值或兑换
            switch (watchtype) {
                case 101:
                    canPlay = false;
                    // The button opens ExchangeActivity with exid, then dismisses the dialog
                    // currently held in the shared field.
                    dialog = new CustomDialog(this, "该视频需要兑换后观看", "去兑换", new View.OnClickListener() {
                        public void onClick(View v) {
                            intent = new Intent(DianboDetailActivity2.this, ExchangeActivity.class);
                            intent.putExtra("exid", exid);
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    });
                    // setCanceledOnTouchOutside(false) keeps taps outside the dialog from closing
                    // it; setCanotBackPress is applied as well.
                    dialog.setCanotBackPress();
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                    break;

                case 301:
                    canPlay = false;
                    // This recharge prompt opens ZhanghuActivity without extras.
                    dialog = new CustomDialog(this, "该视频需要充值后观看", "去充值", new View.OnClickListener() {
                        public void onClick(View v) {
                            intent = new Intent(DianboDetailActivity2.this, ZhanghuActivity.class);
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
                    // Follows the same connection rule as code 0.
                    if (isConnect) {
                        canPlay = true;
                    } else {
                        canPlay = false;
                    }
                    break;

                case 402:
                case 403:
                    canPlay = false;
                    // playtype 0 offers recharge with a cancel button; any other playtype,
                    // including the default -1, offers exchange with a watch-later button.
                    if (playtype == 0) {
                        dialog = new CustomDialog(this, "您的观看时长已用尽，请您充值后继续观看", "去充值", new View.OnClickListener() {
                            public void onClick(View v) {
                                intent = new Intent(DianboDetailActivity2.this, ZhanghuActivity.class);
                                startActivity(intent);
                                dialog.dismiss();
                            }
                        }, "取消");
                    } else {
                        dialog = new CustomDialog(this, "该视频需要兑换后观看", "去兑换", new View.OnClickListener() {
                            public void onClick(View v) {
                                intent = new Intent(DianboDetailActivity2.this, ExchangeActivity.class);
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

                default:
                    canPlay = false;
                    break;
            }
        }
    }

    /**
     * 聊天室
     */
    private void chatRoom() {
        // Builds the login JSON by concatenation, with mid and vid as unquoted values: mid 12 and
        // vid 34 give {"mid":12,"vid":34}.
        String msg = "{\"mid\":" + mid + ",\"vid\":" + vid + "}";
        AppSocket.getInstance().login(msg);
    }

    @Override
    public void update(Observable observable, final Object o) {
        // Observer callbacks can arrive on the socket's thread, so all handling is posted to the
        // UI thread. The cast assumes every BaseChatRoom notification carries an ObserverModel.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (observable instanceof BaseChatRoom) {
                    ObserverModel model = (ObserverModel) o;
                    switch (model.getEventType()) {
                        case "disconnect":
                            if (mAliyunVodPlayerView != null) {
                                // Stops the player, shows the reconnect overlay and clears
                                // isConnect, so later initType calls block play until a connect
                                // event arrives.
                                mAliyunVodPlayerView.onStop();
                            }
                            zhiboReplayll.setVisibility(View.VISIBLE);
                            isConnect = false;
                            break;
                        case "connect":
                            // On each connect the screen logs in first and then starts the
                            // heartbeat. sendMessage replaces any existing timer.
                            chatRoom();
                            sendMessage();
                            zhiboReplayll.setVisibility(View.GONE);
                            isConnect = true;
                            break;
                        // Stores the pushed code in watchtype so the next play press evaluates the
                        // same code, then reacts at once. Nothing here starts playback except the
                        // accept button of the code 6 prompt.
                        case "watch_video_form":

                            ObserverModel.VIdeoForm videoForm = model.getVideoForm();

                            watchtype = videoForm.getCode();
                            switch (videoForm.getCode()) {
                                case 0:
                                case 401:
                                case 404:
                                    // Allowed codes only set canPlay; a paused player stays paused
                                    // until the play button is pressed.
                                    if (isConnect) {
                                        canPlay = true;
                                    } else {
                                        canPlay = false;
                                    }

                                    break;

                                case 6:
                                    // Code 6 pauses every time, but its prompt is built only for
                                    // the first code 6 this activity receives. Because initType
                                    // treats 6 as blocked, the prompt's accept button is the only
                                    // way to resume until another code arrives.
                                    mAliyunVodPlayerView.pause();
                                    if (isFirst6) {
                                        dialog = new CustomDialog(DianboDetailActivity2.this, "您积分兑换的课程时长已观看结束，是否使用时长付费观看？", "使用", new View.OnClickListener() {
                                            public void onClick(View v) {
                                                if (isConnect) {
                                                    canPlay = true;
                                                    mAliyunVodPlayerView.start();
                                                } else {
                                                    canPlay = false;
                                                }
                                                dialog.dismiss();
                                            }
                                        }, "不使用");
                                        dialog.setCanotBackPress();
                                        dialog.setCanceledOnTouchOutside(false);
                                        // Showing is skipped while the activity is being
                                        // destroyed, but the flag below is still cleared, so this
                                        // prompt is not offered again.
                                        if (!isDestroy(DianboDetailActivity2.this)) {
                                            dialog.show();
                                        }


                                    }
                                    isFirst6 = false;
                                    break;
                                case 101:
                                case 402:
                                    // 101 and 402 pause and block play here without a prompt,
                                    // unlike the same codes in initType.
                                    canPlay = false;
                                    mAliyunVodPlayerView.pause();
                                    break;

                                case 301:
                                    // The first 301 pauses playback and offers recharge, passing
                                    // exid to ZhanghuActivity, which initType's recharge path does
                                    // not do; later 301 events only pause.
                                    mAliyunVodPlayerView.pause();
                                    canPlay = false;
                                    if (isFirst5) {
                                        dialog = new CustomDialog(DianboDetailActivity2.this, "您的观看时长已用尽，请您充值后继续观看", "去充值", new View.OnClickListener() {
                                            public void onClick(View v) {
                                                intent = new Intent(DianboDetailActivity2.this, ZhanghuActivity.class);
                                                intent.putExtra("exid", exid);
                                                startActivity(intent);
                                                dialog.dismiss();
                                            }
                                        }, "取消");
                                        dialog.setCanotBackPress();
                                        dialog.setCanceledOnTouchOutside(false);
                                        if (!isDestroy(DianboDetailActivity2.this)) {
                                            dialog.show();
                                        }


                                    }
                                    isFirst5 = false;


                                    break;
                                case 403:
                                    // The first 403 pauses playback and offers exchange with a
                                    // watch-later button; later 403 events only pause and block.
                                    mAliyunVodPlayerView.pause();
                                    canPlay = false;
                                    if (isFirst4) {
                                        dialog = new CustomDialog(DianboDetailActivity2.this, "该视频需要兑换后观看", "现在就去", new View.OnClickListener() {
                                            public void onClick(View v) {
                                                intent = new Intent(DianboDetailActivity2.this, ExchangeActivity.class);
                                                intent.putExtra("exid", exid);
                                                startActivity(intent);
                                                dialog.dismiss();
                                            }
                                        }, "稍后观看");
                                        dialog.setCanotBackPress();
                                        dialog.setCanceledOnTouchOutside(false);
                                        if (!isDestroy(DianboDetailActivity2.this)) {
                                            dialog.show();
                                        }


                                    }
                                    isFirst4 = false;

                                    break;
                                default:
                                    break;
                            }
                            break;
                    }
                }
            }

        });
    }

    public BitmapDrawable getNewDrawable(Activity a, int resId, int w, int h) {
        // Decodes the resource, then scales it with filtering to exactly w by h, ignoring the
        // original aspect ratio.
        Bitmap d = BitmapFactory.decodeResource(a.getResources(), resId);
        Bitmap b = Bitmap.createScaledBitmap(d, w, h, true);
        BitmapDrawable drawable = new BitmapDrawable(b);
        // If the bitmap reports density 0, the activity's display metrics become the drawable's
        // target density.
        if (drawable.getBitmap().getDensity() == 0) {
            drawable.setTargetDensity(a.getResources().getDisplayMetrics());
        }
        return drawable;
    }


    private void initView() {
        dianbodetailInputclear.setVisibility(View.GONE);
        // The input watcher only toggles the clear icon; the comment text itself is read when the
        // send button is clicked.
        dianbodetailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                // The clear icon is shown while any text remains and hidden once the input is
                // empty.
                if (arg0.length() > 0) {
                    dianbodetailInputclear.setVisibility(View.VISIBLE);
                } else {
                    dianbodetailInputclear.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable arg0) {

            }
        });

        // Nested scrolling is off so the outer StickyScrollView drives page scrolling. Each list
        // lays its rows out in a single column inside that page.
        dianbodetailDetailrecycler.setNestedScrollingEnabled(false);
        gridLayoutManagera = new GridLayoutManager(this, 1);
        dianbodetailDetailrecycler.setLayoutManager(gridLayoutManagera);
        // The adapter receives detaillist itself, which getVideoForm later refills in place.
        imgAdapter = new DetailImgAdapter(detaillist, this);
        dianbodetailDetailrecycler.setAdapter(imgAdapter);

        dianbodetailPinglunrecycler.setNestedScrollingEnabled(false);
        gridLayoutManagera2 = new GridLayoutManager(this, 1);
        dianbodetailPinglunrecycler.setLayoutManager(gridLayoutManagera2);
        // The adapter receives pingjialist itself, so changes to that list appear after a notify.
        pingjiaAdapter = new PingjiaListAdapter(pingjialist, this, 5);
        dianbodetailPinglunrecycler.setAdapter(pingjiaAdapter);
    }


    /**
     * 获取分享url
     */
    private void getShareFrom() {
        // Posts {vid} as JSON with a text/html media type, plus the stored token. On code 0 it
        // copies the share texts, links and point counters into fields and opens the share dialog;
        // otherwise it passes the code and message to checkToken. A null body or a network failure
        // does nothing, and mHandler1 re-enables the share buttons after a second in every case.
        SetData setData = new SetData();
        setData.setVid(vid);
        String json = new Gson().toJson(setData);
        Api.getInstance().create(ApiService.class).getShareForm(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), json), PreferencesUtil.getString("token"))
                .enqueue(new Callback<ShareFormBean>() {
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

    /**
     * 获取视频属性
     */
    private void getVideoForm() {
        // Runs on every onResume and posts the same {vid} body with the token. On code 0 it
        // refreshes the access state, the resume position, the labels, the player source and the
        // image details; other codes go to checkToken, and a network failure shows the generic
        // failure toast.
        SetData setData = new SetData();
        setData.setVid(vid);
        String json = new Gson().toJson(setData);
        Api.getInstance().create(ApiService.class).getVideoForm(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), json), PreferencesUtil.getString("token"))
                .enqueue(new Callback<VideoFormBean>() {
                    @Override
                    public void onResponse(Call<VideoFormBean> call, Response<VideoFormBean> response) {
                        if (response.body() == null) {
                            return;
                        }
                        if (response.body().getCode() == 0) {
                            // Appending an empty string turns the numeric exid into text for the
                            // intent extra.
                            exid = response.body().getData().getList().getExid() + "";
                            watchtime_total = response.body().getData().getMember().getWatchtime_total();
                            // The stored watch position, in seconds, becomes time, so the next
                            // prepare seeks there.
                            time = response.body().getData().getList().getWatchtime();

                            watchtype = response.body().getData().getList().getWatch_type();
                            category = response.body().getData().getList().getCategory();
                            // Glide is only given the activity while it is not being destroyed.
                            if (!isDestroy(DianboDetailActivity2.this)) {
                                Glide.with(DianboDetailActivity2.this).load(response.body().getData().getList().getImgcover()).into(titleImg);

                            }
                            // initType runs right after watchtype is updated, so the prompt it may
                            // show matches the fresh code.
                            initType();
                            collectCount = response.body().getData().getList().getCollect();
                            dianbodetailInvite.setText("成功邀请新用户最高可得" + response.body().getData().getList().getInviter() + "积分");
                            grade = response.body().getData().getList().getGrade() + "";
                            if (response.body().getData().getList().getCollecttype() == 0) {
                                dianboCollect.setImageDrawable(getResources().getDrawable(R.drawable.star_null));
                                isCollect = false;
                            } else {
                                dianboCollect.setImageDrawable(getResources().getDrawable(R.drawable.star_golden));
                                isCollect = true;
                            }
                            dianbodetailName.setText(response.body().getData().getList().getName());
                            dianbodetailContent.setText(response.body().getData().getList().getContent());
                            dianbodetailPrice.setText(response.body().getData().getList().getPeople() + "人最近在学");
                            dianbodetailCollect.setText("" + response.body().getData().getList().getCollect());
                            // The length is seconds divided by 60, plus one: 125 s gives 2 + 1 =
                            // 3, and exactly 120 s also gives 3.
                            dianbolistShichang.setText((response.body().getData().getList().getLengthtime() / 60 + 1) + "分钟");
                            // Category chooses the price labels: 1 shows points only, 3 shows
                            // duration only, 4 shows points followed by a slash and then the
                            // duration, and 0 shows the free label. Any other value leaves the
                            // previous visibility.
                            switch (response.body().getData().getList().getCategory()) {
                                case 1:
                                    dianbolistJifen.setVisibility(View.VISIBLE);
                                    dianbolistShichangll.setVisibility(View.GONE);
                                    dianbolistMianfei.setVisibility(View.GONE);
                                    dianbolistJifen.setText(response.body().getData().getList().getIntegral() + "积分");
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
                                    dianbolistJifen.setText(response.body().getData().getList().getIntegral() + "积分/");
                                    break;
                                case 0:
                                    dianbolistJifen.setVisibility(View.GONE);
                                    dianbolistShichangll.setVisibility(View.GONE);
                                    dianbolistMianfei.setVisibility(View.VISIBLE);
                                    break;
                            }

                            // A new UrlSource is built from url_rtmp and set on every response,
                            // including each resume; with autoplay off this does not start
                            // playback.
                            source = new UrlSource();
                            source.setUri(response.body().getData().getList().getUrl_rtmp());
                            mAliyunVodPlayerView.setLocalSource(source);
                            // The shared list is cleared before refilling, so repeated resumes do
                            // not duplicate the image rows.
                            detaillist.clear();
                            detaillist.addAll(response.body().getData().getList().getImgdetails());
                            imgAdapter.setNewData(detaillist);
                            imgAdapter.notifyDataSetChanged();
                        } else {
                            checkToken(response.body().getCode(), response.body().getMsg());
                        }

                    }

                    @Override
                    public void onFailure(Call<VideoFormBean> call, Throwable t) {
                        ToastUtil.getInstance(DianboDetailActivity2.this).showShortToast(getString(R.string.defeated));
                    }
                });
    }

    /**
     * 评论列表
     */
    private void getPinglunList() {
        SetData setData = new SetData();
        setData.setVid(vid);
        String json = new Gson().toJson(setData);

        Api.getInstance().create(ApiService.class).getDynamicListDian(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), json), PreferencesUtil.getString("token"))
                .enqueue(new Callback<PingjiaListBean2>() {
                    @Override
                    public void onResponse(Call<PingjiaListBean2> call, Response<PingjiaListBean2> response) {

                        if (response.body() == null) {
                            return;
                        }
                        switch (response.body().getCode()) {
                            case 0:

                                break;
                        }
                    }

                    @Override
                    public void onFailure(Call<PingjiaListBean2> call, Throwable t) {
                    }
                });
    }


    private void showDeatil() {
        // clearChoese resets both tabs first; then only the detail title, its underline, its list
        // and the class link are shown.
        clearChoese();
        dianbodetailDetailtext.setTextColor(this.getResources().getColor(R.color.black));
        dianbodetailDetailline.setVisibility(View.VISIBLE);
        dianbodetailDetaillist.setVisibility(View.VISIBLE);
        dianbodetailClass.setVisibility(View.VISIBLE);
        if (istop) {
            // The scroll is posted so it runs after the visibility changes are laid out. Inner
            // list flings are stopped first, then the page scrolls to the scroll view's own top
            // offset.
            scroll.post(new Runnable() {
                public void run() {
                    stopscroll();

                    scroll.scrollTo(0, scroll.getTop());
                }
            });
        }
    }

    private void stopscroll() {
        // Halts any fling in both inner lists so it does not fight the outer scroll that follows.
        dianbodetailDetailrecycler.stopScroll();
        dianbodetailPinglunrecycler.stopScroll();
    }

    /**
     * Works like showDeatil, but for the comment tab, which also shows the comment input bar.
     */
    private void showPinglun() {
        clearChoese();
        dianbodetailPingluntext.setTextColor(this.getResources().getColor(R.color.black));
        dianbodetailPinglunline.setVisibility(View.VISIBLE);
        dianbodetailPinglunlist.setVisibility(View.VISIBLE);
        dianbodetailPinglunbottom.setVisibility(View.VISIBLE);
        if (istop) {
            scroll.post(new Runnable() {
                public void run() {
                    stopscroll();

                    scroll.scrollTo(0, scroll.getTop());
                }
            });
        }
    }

    /**
     * Both tab titles return to gray. The underlines become INVISIBLE so the tab row keeps its
     * height, while both content areas, the class link and the input bar become GONE.
     */
    private void clearChoese() {
        dianbodetailDetailtext.setTextColor(this.getResources().getColor(R.color.gray33));
        dianbodetailPingluntext.setTextColor(this.getResources().getColor(R.color.gray33));
        dianbodetailDetailline.setVisibility(View.INVISIBLE);
        dianbodetailPinglunline.setVisibility(View.INVISIBLE);
        dianbodetailDetaillist.setVisibility(View.GONE);
        dianbodetailPinglunlist.setVisibility(View.GONE);
        dianbodetailClass.setVisibility(View.GONE);
        dianbodetailPinglunbottom.setVisibility(View.GONE);
    }

    /**
     * 发表评论
     */
    private void getDynamicDian(String result) {
        // Posts vid and the comment text. On code 0 it toasts, clears the input (which hides the
        // clear icon through the watcher) and reloads the comment list. Other codes are ignored,
        // and a network failure shows the generic failure toast.
        SetData setData = new SetData();
        setData.setVid(vid);
        setData.setText(result);
        String json = new Gson().toJson(setData);

        Api.getInstance().create(ApiService.class).getDynamicDian(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), json), PreferencesUtil.getString("token"))
                .enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {

                        if (response.body() == null) {
                            return;
                        }
                        switch (response.body().getCode()) {
                            case 0:
                                ToastUtil.getInstance(DianboDetailActivity2.this).showShortToast("发表成功");
                                dianbodetailInput.setText("");
                                getPinglunList();
                                break;
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean> call, Throwable t) {
                        ToastUtil.getInstance(DianboDetailActivity2.this).showShortToast(getString(R.string.defeated));
                    }
                });
    }


    /**
     * 把dp转为px
     */
    public static int dp2px(Context ctx, float value) {
        // Adding 0.5 before truncation rounds to the nearest pixel: density 1.5 and 15 dp give
        // 22.5 + 0.5, which truncates to 23 px.
        return (int) (0.5f + ctx.getResources().getDisplayMetrics().density * value);
    }

    /**
     * 毫秒转化为 分:秒
     */
    public static String timeParse(long ms) {
        String ftime = "";
        long min = ms / (60 * 1000);
        // Seconds are rounded from the remainder: 125400 ms gives min 2 and remainder 5400,
        // rounded to sec 5, so the result is "02:05".
        long sec = Math.round(ms % (60 * 1000L) / 1000.0f);
        // Only values below 10 get a leading zero, so 100 minutes prints three digits, as in
        // "100:00".
        if (min < 10) {
            ftime += "0";
        }
        ftime += min + ":";
        if (sec < 10) {
            ftime += "0";
        }
        ftime += sec;
        return ftime;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The heartbeat stops here and is recreated on resume while connected, or by the next
        // socket connect event.
        if (mAliyunVodPlayerView != null && mAliyunVodPlayerView.isPlaying()) {
            mAliyunVodPlayerView.pause();
        }
        if (socketTimer != null) {
            socketTimer.cancel();
            // Clearing the reference lets a later sendMessage create a fresh timer without
            // cancelling a dead one.
            socketTimer = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The observer is removed before the socket disconnects, so events the chat room raises
        // afterwards do not reach update() on this finishing activity.
        MainChatRoom.getInstance().deleteObserver(this);
        AppSocket.getInstance().disConnnect();
        // Both timers are cancelled and cleared, and the player is released last.
        if (socketTimer != null) {
            socketTimer.cancel();
        }
        socketTimer = null;
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onDestroy();
        }
    }

    /**
     * 收藏
     */
    private void Collect() {
        // Sends only vid. On code 0 the local state is flipped rather than read back, and the
        // shown count moves by one: 7 becomes 8 on collect, and 8 becomes 7 on uncollect. Other
        // codes go to checkToken, and failures are silent.
        SetData setData = new SetData();
        setData.setVid(vid);
        String json = new Gson().toJson(setData);

        Api.getInstance().create(ApiService.class).getCollectForm(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), json), PreferencesUtil.getString("token"))
                .enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        if (response.body() == null) {
                            return;
                        }
                        if (response.body().getCode() == 0) {
                            isCollect = !isCollect;
                            if (isCollect) {
                                dianboCollect.setImageDrawable(getResources().getDrawable(R.drawable.star_golden));
                                ToastUtil.getInstance(DianboDetailActivity2.this).showShortToast("收藏成功");
                                collectCount = collectCount + 1;
                            } else {
                                dianboCollect.setImageDrawable(getResources().getDrawable(R.drawable.star_null));
                                ToastUtil.getInstance(DianboDetailActivity2.this).showShortToast("取消收藏");
                                collectCount = collectCount - 1;
                            }

                            dianbodetailCollect.setText("" + collectCount);
                        } else {
                            checkToken(response.body().getCode(), response.body().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean> call, Throwable t) {
                    }
                });
    }

    private void showShare() {
        // The dialog is only built while the activity is alive, because the response can arrive
        // after the screen has closed.
        if (!isDestroy(this)) { // 页面未销毁时才显示弹窗
            ShareDialog ad = new ShareDialog(this, "1", title, share, img, content, share_integral, invite_integral,
                    share_num, invite_num, share_num_today, invite_num_today, vid, data, urlWx, urlQq, 0, isFull);
            Window dialogWindow = ad.getWindow();
            Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
            WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
            p.width = d.getWidth(); // 宽度设置为屏幕
            // The negative y offset lifts the bottom-anchored, full-width dialog by the navigation
            // bar height.
            p.y = -BaseActivity.getNavigationBarHeight(this);

            dialogWindow.setAttributes(p); // 设置生效
            dialogWindow.setGravity(Gravity.BOTTOM);
            ad.setListener(new ShareDialog.dismiss() {
                @Override
                public void dismiss() {

                    // On dismiss in the non-full case, the window's system UI flags are reset and
                    // totop is restored from istop before the dialog closes.
                    if (isFull) {
                        totop.setVisibility(View.GONE);

                    } else {
                        getWindow().getDecorView().setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_VISIBLE);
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


    @OnClick({R.id.class_test, R.id.dianbodetail_detailll, R.id.dianbodetail_pinglunll, R.id.dianbodetail_inputclear, R.id.dianbodetail_pinglunbtn, R.id.dianbo_collect, R.id.share_ll, R.id.dianbo_share, R.id.totop, R.id.zhibo_replay, R.id.dianbodetail_class, R.id.dianbodetail_pinglunmore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dianbo_share:
            case R.id.share_ll:
                // Both share buttons are disabled and re-enabled by mHandler1 after 1000 ms, so
                // repeated taps within that second send no further share requests.
                shareLl.setEnabled(false);
                dianboShare.setEnabled(false);
                getShareFrom();
                mHandler1.sendEmptyMessageDelayed(COMPLETED, 1000);
                break;
            case R.id.totop:
                scroll.scrollTo(0, 0);
                break;
            case R.id.zhibo_replay:

                // Restarts the chat room's socket. If it connects, the connect event logs in,
                // restarts the heartbeat and hides the overlay.
                MainChatRoom.getInstance().initAppSocket();
                break;
            case R.id.dianbo_collect:
                Collect();
                break;
            case R.id.dianbodetail_pinglunmore:
                intent = new Intent(DianboDetailActivity2.this, PingjiaActivity.class);
                intent.putExtra("vid", vid);
                startActivity(intent);
                break;
            case R.id.dianbodetail_class:
                intent = new Intent(DianboDetailActivity2.this, ClassActivity.class);
                intent.putExtra("grade", grade);
                startActivity(intent);
                break;
            case R.id.dianbodetail_detailll:
                showDeatil();
                break;
            case R.id.dianbodetail_pinglunll:
                showPinglun();
                break;
            case R.id.dianbodetail_inputclear:
                dianbodetailInput.setText("");
                break;
            case R.id.dianbodetail_pinglunbtn:
                String result = dianbodetailInput.getText().toString();
                // Only non-empty text is sent; a string of spaces still counts as content and is
                // posted.
                if (result != null && !(result.equals(""))) {
                    getDynamicDian(result);
                } else {
                    ToastUtil.getInstance(DianboDetailActivity2.this).showShortToast("请输入评论内容");
                }
                break;
            case R.id.class_test:
                // This local intent shadows the field of the same name; the other branches assign
                // the field.
                Intent intent = new Intent(this, ClassTestActivity.class);
                intent.putExtra("vid", vid);
                startActivity(intent);
                break;

        }
    }

    private void replay() {
        mAliyunVodPlayerView.seekTo(0);
        mAliyunVodPlayerView.start();
    }

    /**
     * 发送消息
     */
    private void sendMessage() {
        //socket 定时发送消息
        if (socketTimer != null) {
            // Cancelling any previous timer keeps at most one heartbeat running.
            socketTimer.cancel();
        }
        socketTimer = new Timer();
        // The task runs at once and then every 5000 ms on the timer's own thread, rebuilding the
        // message from the latest time. For example, mid 12, vid 34 and time 95 give
        // {"mid":12,"vid":34,"code":10004,"time":95}. Nothing is sent while the player is not
        // playing.
        socketTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                message = "{\"mid\":" + mid + ",\"vid\":" + vid + ",\"code\":10004" + ",\"time\":" + time + "}";
                if (mAliyunVodPlayerView.isPlaying()) {
                    AppSocket.getInstance().sendMessage(message);
                    Log.e("SOCKET", message);

                }
            }
        }, 0, 5000);

    }

    // 延时恢复分享按钮可点击
    private Handler mHandler1 = new Handler() {
        // Created during construction on the main thread, so it handles messages there. Any
        // message it receives, not only COMPLETED, re-enables both share buttons.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dianboShare.setEnabled(true);
            shareLl.setEnabled(true);

        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches the video form on every resume, so the watch type, resume position and source
        // reflect any exchange or recharge done in the screens the prompts open.
        getVideoForm();
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onResume();
        }
        // The heartbeat cancelled in onPause restarts here only if the socket is already
        // connected; otherwise the next connect event starts it.
        if (isConnect) {
            sendMessage();
        }
    }

    /**
     * 屏幕亮度监听
     */
    public static class PlayerControlViewScreenBrightnessListener implements AliyunVodPlayerView.OnScreenBrightnessListener {
        /**
         * A static class with a weak reference does not keep the activity alive through the player
         * view; callbacks after collection are dropped.
         */
        private WeakReference<DianboDetailActivity2> weakReference;

        public PlayerControlViewScreenBrightnessListener(DianboDetailActivity2 activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onScreenBrightness(int brightness) {
            DianboDetailActivity2 vodPlayerViewActivity = weakReference.get();
            if (vodPlayerViewActivity != null) {
                vodPlayerViewActivity.onScreenBrightness(brightness);
            }
        }
    }

    /**
     * 屏幕方向监听
     */

    public class PlayerOrientationChangeListner implements AliyunVodPlayerView.OnOrientationChangeListener {
        private WeakReference<DianboDetailActivity2> weakReference;

        public PlayerOrientationChangeListner(DianboDetailActivity2 activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void orientationChange(boolean from, AliyunScreenMode currentMode) {
            DianboDetailActivity2 vodPlayerViewActivity = weakReference.get();
            if (vodPlayerViewActivity != null) {
                if (currentMode == AliyunScreenMode.Small) {

                } else if (currentMode == AliyunScreenMode.Full) {

                }
            }
        }
    }

    /**
     * 播放完成回调
     */
    public static class PlayerCompletionListener implements IPlayer.OnCompletionListener {
        /**
         * Completion is forwarded only while the activity is still reachable; once it has been
         * collected, the callback does nothing.
         */
        private WeakReference<DianboDetailActivity2> mWeakReference;

        public PlayerCompletionListener(DianboDetailActivity2 activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onCompletion() {
            DianboDetailActivity2 mPlayerInstance = mWeakReference.get();
            if (mPlayerInstance != null) {
                mPlayerInstance.onPlayerCompletion();
            }
        }
    }


    /**
     * 播放信息回调   以及实时时间回调
     */
    public class PlayerInfoListener implements IPlayer.OnInfoListener {
        /**
         * As an inner class it also holds an implicit reference to the activity, and writes the
         * activity's time field directly.
         */
        private WeakReference<DianboDetailActivity2> mWeakReference;

        public PlayerInfoListener(DianboDetailActivity2 activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override

        public void onInfo(InfoBean infoBean) {

            DianboDetailActivity2 mPlayerInstance = mWeakReference.get();
            if (mPlayerInstance != null) {
                if (infoBean.getCode() == InfoCode.CurrentPosition) {
                    mPlayerInstance.onPlayerCurrentPositionChanged(infoBean.getExtraValue());
                    // The cast applies before the division, so the long milliseconds become whole
                    // seconds: 95400 ms becomes 95. This keeps time current for the heartbeat and
                    // for the seek after any re-prepare.
                    time = (int) infoBean.getExtraValue() / 1000;

                }
            }
        }
    }

    /**
     * 播放准备就绪回调
     */
    public static class PlayerPreparedListener implements IPlayer.OnPreparedListener {
        /**
         * Prepared callbacks reach onPlayerPrepared, where seeking is allowed, only while the
         * activity is still reachable.
         */
        private WeakReference<DianboDetailActivity2> mWeakReference;

        public PlayerPreparedListener(DianboDetailActivity2 activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onPrepared() {
            DianboDetailActivity2 mPlayerInstance = mWeakReference.get();
            if (mPlayerInstance != null) {
                mPlayerInstance.onPlayerPrepared();
            }
        }
    }

    /**
     * 控制是否隐藏
     */
    public static class PlayerControlViewHideListener implements ControlView.OnControlViewHideListener {
        private WeakReference<DianboDetailActivity2> weakReference;

        public PlayerControlViewHideListener(DianboDetailActivity2 activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onControlViewHide() {
            DianboDetailActivity2 vodPlayerViewActivity = weakReference.get();
        }
    }

}
