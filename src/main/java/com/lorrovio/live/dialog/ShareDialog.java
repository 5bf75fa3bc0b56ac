/*
 * Presents a dialog from which the user shares a link to WeChat Moments, WeChat, Sina Weibo or QQ
 * through ShareSDK, and reports a completed share to the server. The constructor stores the share
 * data, builds the query suffix added to every link and already shows an empty dialog. show() must
 * then be called to inflate the layout, set the reward texts and attach the click handlers. Each
 * platform listener dismisses the dialog and, on success, calls getShareSuccess, which posts to
 * the server and toasts when the reply code is 0. The dialog is held in a static field, so isShow,
 * getWindow and the static dismiss act on the latest instance.
 */
package com.lorrovio.live.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.gson.Gson;
import com.lorrovio.live.R;
import com.lorrovio.live.api.Api;
import com.lorrovio.live.api.ApiService;
import com.lorrovio.live.base.BaseBean;
import com.lorrovio.live.bean.SetData;
import com.lorrovio.live.utils.PreferencesUtil;
import com.lorrovio.live.utils.ToastUtil;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 * 集成新浪微博
 * 集成腾讯qq
 * 集成微信
 */
public class ShareDialog {
    /**
     * Query suffix appended to the WeChat, Weibo and QQ links; its data parameter carries the
     * share argument, not the data argument. For type "t1", vid "12", share "abc" and cishu 2 it
     * is ?type=t1&vid=12&data=abc&cishu=2.
     */
    private final String parm;
    @BindView(R.id.share_title)
    TextView shareTitle;
    @BindView(R.id.share_wechat)
    LinearLayout shareWechat;
    @BindView(R.id.share_sina)
    LinearLayout shareSina;
    @BindView(R.id.share_qq)
    LinearLayout shareQq;
    @BindView(R.id.share_wechatcircle)
    LinearLayout shareWechatcircle;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.share_share)
    TextView shareShare;
    @BindView(R.id.share_invite)
    TextView shareInvite;
    Activity context;
    Window window;
    /**
     * Optional callback run when the cancel text is tapped; it is null until setListener is
     * called, and then the tap does nothing.
     */
    private dismiss dismiss;
    /**
     * Static, so constructing a new ShareDialog replaces the dialog that isShow, getWindow and the
     * static dismiss() act on.
     */
    static Dialog dialog;
    String urlWx;
    String urlQq;
    String type;
    String data;
    String vid;
    int cishu;
    /**
     * When true, show() makes the dialog impossible to close with back or with a tap outside it.
     */
    boolean isFull;



    String title,share,img,content;
    /**
     * share_num and invite_num are daily limits that the switches in show() treat specially for -1
     * and -2; the *_today counts are compared with them to decide whether the title is shown.
     */
    int share_integral,invite_integral,share_num,invite_num,share_num_today,invite_num_today;
    /**
     * @param context
     * @param title               分享标题
     * @param img                 分享图片
     * @param content             分享内容
     * @param share_integral      分享可得积分
     * @param invite_integral     邀请新用户得积分
     * @param type                分享类型
     * @param share_num           每日分享次数限额
     * @param invite_num          每日邀请次数限额
     * @param share_num_today     今日已分享次数
     * @param invite_num_today   今日已邀请次数
     */
    public ShareDialog(Activity context, String type, String title, String share, String img, String content, int share_integral, int invite_integral, int share_num, int invite_num, int share_num_today, int invite_num_today, String vid, String data,String urlwx,String urlqq,int cishu,boolean isFull) {

        this.context = context;
        this.urlWx=urlwx;
        this.urlQq=urlqq;
        this.type=type;
        this.data=data;
        this.vid=vid;
        this.title = title;
        this.share=share;
        this.img = img;
        this.content = content;
        this.share_integral = share_integral;
        this.invite_integral = invite_integral;
        this.share_num = share_num;
        this.invite_num = invite_num;
        this.share_num_today = share_num_today;
        this.invite_num_today = invite_num_today;
        this.cishu=cishu;
        this.isFull=isFull;
        parm = "?type="+type+"&vid="+vid+"&data="+share+"&cishu="+cishu;
        // The dialog is created and shown here, before it has any content; show() fills it later,
        // so constructing without calling show() leaves an empty dialog on screen.
        dialog = new Dialog(context, R.style.Dialog);

        window = dialog.getWindow();
        dialog.show();

    }

    /**
     * Inflates the share layout at the full display width into the already visible dialog, looks
     * up the views, sets cancelability and the reward texts, then attaches click handlers.
     */
    public void show() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);

        int width = window.getWindowManager().getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(view, layoutParams);
        // The lookups go through the window after setContentView, because before it the dialog has
        // no views to find.
        shareTitle = (TextView) window.findViewById(R.id.share_title);
        shareWechatcircle = (LinearLayout) window.findViewById(R.id.share_wechatcircle);
        shareWechat = (LinearLayout) window.findViewById(R.id.share_wechat);
        shareSina = (LinearLayout) window.findViewById(R.id.share_sina);
        shareQq = (LinearLayout) window.findViewById(R.id.share_qq);
        tvNo = (TextView) window.findViewById(R.id.tv_no);
        shareShare = (TextView) window.findViewById(R.id.share_share);
        shareInvite = (TextView) window.findViewById(R.id.share_invite);

        if(isFull){
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }else {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        }
        //如果为-1分享不受限制，-2今天分享和邀请达到最大分享某天邀请达到最大邀请次数，
        if(share_num>0){
            shareShare.setVisibility(View.VISIBLE);
        }
        switch (share_num){
            case -1:
                shareShare.setVisibility(View.VISIBLE);
                shareShare.setText("分享即得"+share_integral+"积分");
                break;
            case -2:
                shareShare.setVisibility(View.GONE);

                break;
            default:
                if (share_num > 0) {
                    // Example: share_integral 10 and share_num 3 give a daily maximum of 30 points
                    // in the text.
                    shareShare.setText("分享即得" + share_integral + "积分，每日最高" + share_integral*share_num+ "积分");
                } else {
                    shareShare.setText("分享即得" + share_integral + "积分");
                }
                break;
        }

        switch (invite_num){
            case -1:
                shareInvite.setVisibility(View.VISIBLE);
                shareInvite.setText("邀请新用户得" + invite_integral + "积分");
                break;
            case -2:
                shareInvite.setVisibility(View.GONE);
                break;
            default: shareInvite.setVisibility(View.VISIBLE);
                if (invite_num > 0) {
                    // Example: invite_integral 50 and invite_num 2 give a daily maximum of 100
                    // points in the text.
                    shareInvite.setText("邀请新用户得" + invite_integral + "积分，每日最高" + invite_integral*invite_num + "积分");
                } else {
                    shareInvite.setText("邀请新用户得" + invite_integral + "积分");
                }
                break;
        }

        // The final visibility of both texts depends only on the reward amount: zero hides the
        // text and any other value shows it. This overrides what the switches above chose,
        // including the -2 case.
        if (share_integral == 0) {
            shareShare.setVisibility(View.GONE);
        } else {
            shareShare.setVisibility(View.VISIBLE);
        }
        if (invite_integral == 0) {
            shareInvite.setVisibility(View.GONE);
        } else {
            shareInvite.setVisibility(View.VISIBLE);
        }
        // The title appears only when both limits are positive and both have been reached, for
        // example 3 of 3 shares and 2 of 2 invites; an unlimited (-1) or zero limit keeps it
        // hidden.
        if (share_num_today >= share_num && invite_num_today >= invite_num&&share_num>0&&invite_num>0) {

            shareTitle.setVisibility(View.VISIBLE);
        }else {  shareTitle.setVisibility(View.GONE);}

        // Only the four platform buttons and the cancel text get handlers here; the share and
        // invite texts have none.
        shareWechatcircle.setOnClickListener(new clickListener());
        shareWechat.setOnClickListener(new clickListener());
        shareSina.setOnClickListener(new clickListener());
        shareQq.setOnClickListener(new clickListener());
        tvNo.setOnClickListener(new clickListener());

    }

    /**
     * Returns the window of the static dialog, which belongs to the most recently constructed
     * instance.
     */
    public Window getWindow() {
        return dialog.getWindow();
    }

    /**
     * Sends a tap, chosen by view id, to the matching platform share or to the cancel callback.
     */
    private class clickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.share_wechatcircle:
                    // WeChat Moments gets a webpage share: title, text, the remote image, and the
                    // WeChat link with the query suffix.
                    Platform.ShareParams sp4 = new Platform.ShareParams();
                    sp4.setTitle(title);
                    sp4.setText(content);
                    sp4.setImageUrl(img);
                    sp4.setUrl(urlWx + parm);
                    sp4.setShareType(Platform.SHARE_WEBPAGE);

                    Platform woments = ShareSDK.getPlatform(WechatMoments.NAME);
                    // Every callback dismisses the dialog; only a completed share reports to the
                    // server through getShareSuccess.
                    woments.setPlatformActionListener(new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                            dialog.dismiss();
                            getShareSuccess();
                            // 分享成功的回调
                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {
                            // 分享失败的回调
                            dialog.dismiss();
                            // The error may arrive on the share SDK's thread; the toast is shown
                            // on the main thread and this thread goes on.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.getInstance(context).showShortToast(  "分享失败");
                                }
                            });
                        }

                        @Override
                        public void onCancel(Platform platform, int i) {
                            // 分享取消的回调
                            dialog.dismiss();
                            ToastUtil.getInstance(context).showShortToast(  "分享取消");
                        }
                    });
                    // The listener is set before this call so that the result of this share
                    // reaches it.
                    woments.share(sp4);



                    break;
                case R.id.share_wechat:

                            Platform.ShareParams sp3 = new Platform.ShareParams();
                            sp3.setTitle(title);
                            sp3.setText(content);
                            // Besides the remote image URL, the app icon is decoded into a bitmap
                            // and passed as image data for the WeChat share.
                            sp3.setImageData(BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_icon));
                            sp3.setImageUrl(img);
                            sp3.setUrl(urlWx + parm);
                            sp3.setShareType(Platform.SHARE_WEBPAGE);
                            // Logs the full parameter map, so what is handed to WeChat can be
                            // traced.
                            Log.d("ShareSDK",sp3.toMap().toString());

                            Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
                            weChat.setPlatformActionListener(new PlatformActionListener() {
                                @Override
                                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                    Log.d("ShareSDK","onComplete ---->  分享成功");
                                    dialog.dismiss();
                                    getShareSuccess();
                                    // 分享成功的回调
                                }

                                @Override
                                public void onError(Platform platform, int i, Throwable throwable) {
                                    dialog.dismiss();
                                    // 分享失败的回调
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtil.getInstance(context).showShortToast(  "分享失败");
                                        }
                                    });
                                    Log.d("ShareSDK", "onError ---->  分享失败" + throwable.getStackTrace().toString());
                                    Log.d("ShareSDK", "onError ---->  分享失败" + throwable.getMessage());
                                }

                                @Override
                                public void onCancel(Platform platform, int i) {
                                    // 分享取消的回调
                                    dialog.dismiss();
                                    Log.d("ShareSDK","onCancel ---->  分享取消");
                                    ToastUtil.getInstance(context).showShortToast(  "分享取消");
                                }
                            });

                            weChat.share(sp3);




                    break;

                case R.id.share_sina:
                    Platform.ShareParams sp2 = new Platform.ShareParams();

                    // Weibo receives the link inside the text: title, content, the QQ link and the
                    // query suffix are joined with no separators.
                    sp2.setText(title  +  content + urlQq + parm);
                    sp2.setImageUrl(img);
                    sp2.setUrl("");

                    Platform weiBo = ShareSDK.getPlatform(SinaWeibo.NAME);
                    weiBo.setPlatformActionListener(new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                            dialog.dismiss();
                            // 分享成功的回调
                            Log.d("ShareSDK","onComplete ---->  分享成功");
                            getShareSuccess();

                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {
                            // 分享失败的回调
                            dialog.dismiss();
                            ToastUtil.getInstance(context).showShortToast(  "分享失败");
                        }

                        @Override
                        public void onCancel(Platform platform, int i) {
                            dialog.dismiss();
                            // 分享取消的回调
                            ToastUtil.getInstance(context).showShortToast(  "分享取消");
                        }
                    });

                    weiBo.share(sp2);
                    break;
                case R.id.share_qq:
                    Platform.ShareParams sp = new Platform.ShareParams();

                    sp.setTitle(title);
                    sp.setText(content);
                    sp.setImageUrl(img);

                    // QQ takes the link as the title URL instead of a webpage URL.
                    sp.setTitleUrl(urlQq + parm);

                    Platform qq = ShareSDK.getPlatform(QQ.NAME);
                    qq.setPlatformActionListener(new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                            dialog.dismiss();
                            // 分享成功的回调
                            getShareSuccess();
                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {
                            dialog.dismiss();
                            // 分享失败的回调
                            ToastUtil.getInstance(context).showShortToast(  "分享失败");
                        }

                        @Override
                        public void onCancel(Platform platform, int i) {
                            dialog.dismiss();
                            // 分享取消的回调
                            ToastUtil.getInstance(context).showShortToast(  "分享取消");
                        }
                    });

                    qq.share(sp);
                    // Unlike the other platforms, the dialog is dismissed right after share() is
                    // called, without waiting for a callback; the callbacks dismiss it again when
                    // they run.
                    dialog.dismiss();
                    break;
                case R.id.tv_no:
                   // The cancel text only notifies the registered callback and does not dismiss
                   // the dialog itself, so closing it is left to that callback, for example
                   // through the static dismiss().
                   if(dismiss!=null){
                       dismiss.dismiss();
                   }
                    break;

                default:
                    break;
            }
        }
    }



    /**
     * Reports a completed share by sending a new SetData, with no fields set here and serialized
     * by Gson, as a text/html body along with the stored token. A success toast appears only when
     * the reply code is 0.
     */
    private void getShareSuccess() {
        SetData setData = new SetData();
        Gson gson = new Gson();
        String json = gson.toJson(setData);
        Call<BaseBean> call =Api.getInstance().create(ApiService.class).getShareSuccess(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), json), PreferencesUtil.getString("token"));
        call.enqueue(new Callback<BaseBean>() {

            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                // A reply with no body, which Retrofit gives for non-2xx responses, is ignored
                // without a message, as are network failures in onFailure.
                if (response.body() == null) {

                    return;
                }
                if (response.body().getCode() == 0) {
                    ToastUtil.getInstance(context).showShortToast(  "分享成功");
                }

            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {

            }
        });
    }

    /**
     * Tells whether the dialog of the most recently constructed instance is showing.
     */
    public boolean isShow(){
        return dialog.isShowing();
    }

    /**
     * True for null, empty or whitespace-only strings; for example "  " gives true and " a " gives
     * false.
     */
    public boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * Registers the callback for the cancel text; a later call replaces the earlier callback.
     */
    public void setListener(dismiss dismiss){
        this.dismiss=dismiss;
    }

    /**
     * Static, so it closes the dialog of the most recently constructed ShareDialog; calling it
     * before any instance exists throws a NullPointerException.
     */
    public static void dismiss(){
        dialog.dismiss();
    }

    /**
     * Callback for the cancel text; its implementer decides what closing the share dialog
     * involves.
     */
    public interface dismiss {
        void dismiss();
    }
}
