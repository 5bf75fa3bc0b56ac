/*
 * Shows a share sheet at the bottom of the screen that posts one teacher's share content to WeChat
 * Moments, WeChat chat, Sina Weibo or QQ through ShareSDK. showShareDialog puts the share bean and
 * teacher id into the fragment arguments. onViewCreated reads them back and wires each platform
 * row to build its own Platform.ShareParams, attach a PlatformActionListener and call share. Each
 * listener closes the sheet and shows a toast with the result. onStart stretches the window across
 * the bottom with a transparent background, so only the inflated layout is visible.
 */
package com.lorrovio.live.dialog;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.lorrovio.live.R;
import com.lorrovio.live.bean.TeacherShareBean;
import com.lorrovio.live.utils.ToastUtil;

import java.util.HashMap;

public class ShareFragmentDialog extends DialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent, so its root layout params are not applied here;
        // the sheet's width, height and position come from onStart.
        View inflate = inflater.inflate(R.layout.fragment_share_dialog, null);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tvNo = view.findViewById(R.id.tv_no);
        LinearLayout llPyq = view.findViewById(R.id.ll_pyq);
        LinearLayout llWx = view.findViewById(R.id.ll_wx);
        LinearLayout llWb = view.findViewById(R.id.ll_wb);
        LinearLayout llQq = view.findViewById(R.id.ll_qq);
        // Both values are read once from the Bundle filled by showShareDialog. Every click handler
        // below captures these locals.
        TeacherShareBean.DataDTO.ListDTO share = (TeacherShareBean.DataDTO.ListDTO) getArguments().getSerializable("share");
        // This query suffix is appended to each platform link. For teacher id "42" it is
        // "?type=3&tid=42"; a missing id gives "?type=3&tid=".
        String parm = "?type=3&tid=" + getArguments().getString("teacherid", "");
        llPyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moments gets a webpage card with a title, text, remote image and a link built
                // from the WeChat URL plus parm.
                Platform.ShareParams wechatMoments = new Platform.ShareParams();
                wechatMoments.setTitle(share.getSharetitle());
                wechatMoments.setText(share.getSharecontent());
                wechatMoments.setImageUrl(share.getShareimg());
                wechatMoments.setUrl(share.getUrlwx() + parm);
                wechatMoments.setShareType(Platform.SHARE_WEBPAGE);
                // The listener is set before share is called, so this sheet receives that share's
                // result.
                Platform weChatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
                weChatMoments.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        ToastUtil.getInstance(getActivity()).showShortToast("分享成功");
                        dismiss();
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        dismiss();
                        // The error may arrive on the share SDK's thread; the toast is shown on
                        // the main thread, with the sheet's context, and this thread goes on.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.getInstance(view.getContext()).showShortToast("分享失败");
                            }
                        });
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        dismiss();
                        ToastUtil.getInstance(getActivity()).showShortToast("分享取消");
                    }
                });
                weChatMoments.share(wechatMoments);
            }
        });
        llWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // WeChat chat builds the same webpage card as Moments, and also passes image data.
                Platform.ShareParams wechat = new Platform.ShareParams();
                wechat.setTitle(share.getSharetitle());
                wechat.setText(share.getSharecontent());
                // The app icon is decoded into a Bitmap and passed as image data next to the
                // remote image URL.
                wechat.setImageData(BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.app_icon));
                wechat.setImageUrl(share.getShareimg());
                wechat.setUrl(share.getUrlwx() + parm);
                wechat.setShareType(Platform.SHARE_WEBPAGE);
                // Logs the full parameter map under the "ShareSDK" tag, so the exact values sent
                // can be checked in logcat.
                Log.d("ShareSDK", wechat.toMap().toString());
                Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
                weChat.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        Log.d("ShareSDK", "onComplete ---->  分享成功");
                        ToastUtil.getInstance(getActivity()).showShortToast("分享成功");
                        dismiss();
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        dismiss();
                        // The error may arrive on the share SDK's thread; the toast is shown on
                        // the main thread, with the sheet's context, and this thread goes on.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.getInstance(view.getContext()).showShortToast("分享失败");
                            }
                        });
                        // These log lines run after the toast is posted; they do not wait for the
                        // main thread to show it.
                        Log.d("ShareSDK", "onError ---->  分享失败" + throwable.getStackTrace().toString());
                        Log.d("ShareSDK", "onError ---->  分享失败" + throwable.getMessage());
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        dismiss();
                        Log.d("ShareSDK", "onCancel ---->  分享取消");
                        ToastUtil.getInstance(getActivity()).showShortToast("分享取消");
                    }
                });
                weChat.share(wechat);
            }
        });
        llWb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Weibo takes all content in its text: title, content, the QQ URL and parm joined
                // with no separators. The URL field is left empty, so the link appears only inside
                // the text.
                Platform.ShareParams weibo = new Platform.ShareParams();
                weibo.setText(share.getSharetitle() + share.getSharecontent() + share.getUrlqq() + parm);
                weibo.setImageUrl(share.getShareimg());
                weibo.setUrl("");
                Platform weibo1 = ShareSDK.getPlatform(SinaWeibo.NAME);
                weibo1.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        dismiss();
                        ToastUtil.getInstance(getActivity()).showShortToast("分享成功");
                        Log.d("ShareSDK", "onComplete ---->  分享成功");
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        dismiss();
                        ToastUtil.getInstance(getActivity()).showShortToast("分享失败");
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        dismiss();
                        ToastUtil.getInstance(getActivity()).showShortToast("分享取消");
                    }
                });
                weibo1.share(weibo);
            }
        });
        llQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // QQ carries its link in the title URL rather than in setUrl, built from the QQ
                // URL plus parm, and sets no share type.
                Platform.ShareParams qq = new Platform.ShareParams();
                qq.setTitle(share.getSharetitle());
                qq.setText(share.getSharecontent());
                qq.setImageUrl(share.getShareimg());
                qq.setTitleUrl(share.getUrlqq() + parm);
                Platform qq1 = ShareSDK.getPlatform(QQ.NAME);
                qq1.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        ToastUtil.getInstance(getActivity()).showShortToast("分享成功");
                        dismiss();
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        dismiss();
                        ToastUtil.getInstance(getActivity()).showShortToast("分享失败");
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        dismiss();
                        ToastUtil.getInstance(getActivity()).showShortToast("分享取消");
                    }
                });
                qq1.share(qq);
                // The sheet is dismissed as soon as the share has been started, without waiting
                // for a listener callback.
                dismiss();
            }
        });
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cancel row only closes the sheet; nothing is shared.
                dismiss();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is not shown as a dialog, so the window is only
        // adjusted when a dialog exists.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            // The transparent background lets the layout draw its own edges. Bottom gravity, full
            // width and wrap-content height together make a full-width sheet anchored to the
            // bottom.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.gravity = Gravity.BOTTOM;
            windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(windowParams);
        }
    }

    /**
     * Entry point: it wraps the bean and teacher id in arguments and shows the sheet under the tag
     * "share" with the activity's support FragmentManager.
     */
    public static void showShareDialog(AppCompatActivity context, TeacherShareBean.DataDTO.ListDTO share, String teacherid) {
        ShareFragmentDialog shareFragmentDialog = new ShareFragmentDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("share", share);
        bundle.putString("teacherid", teacherid);
        shareFragmentDialog.setArguments(bundle);
        shareFragmentDialog.show(context.getSupportFragmentManager(), "share");
    }
}
