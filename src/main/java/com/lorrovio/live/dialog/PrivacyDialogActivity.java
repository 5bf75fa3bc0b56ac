/*
 * Privacy consent screen that the back key cannot dismiss. onCreate binds the views and loads an
 * explanation page into the WebView. It also builds a notice text with two gold, clickable ranges
 * that open PolicyActivity and AgreementActivity. The yes and no buttons both write the boolean
 * "isfer" through PreferencesUtil and commit it. Yes then posts "isfer" on the default EventBus
 * and finishes; no finishes and calls ActivityTool.finishAllActivity. PreferencesUtil.init runs in
 * onCreate, ahead of any click that writes to it.
 */
package com.lorrovio.live.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrovio.live.R;
import com.lorrovio.live.activity.AgreementActivity;
import com.lorrovio.live.activity.PolicyActivity;
import com.lorrovio.live.utils.ActivityTool;
import com.lorrovio.live.utils.PreferencesUtil;

import org.greenrobot.eventbus.EventBus;

public class PrivacyDialogActivity extends Activity {


    @BindView(R.id.zhengce)
    TextView zhengce;
    @BindView(R.id.privacy_yes)
    TextView privacyYes;
    @BindView(R.id.privacy_no)
    TextView privacyNo;
    @BindView(R.id.xieyi)
    TextView xieyi;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.text)
    TextView text;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_dialog);
        // Binding must come before initView, because initView uses the webview field, which would
        // otherwise be null.
        ButterKnife.bind(this);
        PreferencesUtil.init(this);
        initView();
        SpannableStringBuilder style = new SpannableStringBuilder();
        //设置文字
        style.append("我们非常重视您的个人信息和隐私保护。在您使用“晨曦学苑”服务之前，请您务必仔细阅读、充分理解晨曦学苑《隐私条款》和《用户协议》其中的条款内容后 再点击同意（尤其是以粗体标识的内容）。我们将严格按照您同意的各项条款使用您的个人信 息，以便为您提供更好的服务。");
        //设置部分文字的前景色
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(PrivacyDialogActivity.this, PolicyActivity.class));
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                // Not calling super drops both the underline and the default link colour, so the
                // gold colour comes only from the ForegroundColorSpans.
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(PrivacyDialogActivity.this, AgreementActivity.class));
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.goldencolor));
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(getResources().getColor(R.color.goldencolor));
        // The offsets are character indices into the appended string, with the start inclusive and
        // the end exclusive. If the text above is edited, these indices shift, and each colour
        // range and its click range must move together.
        style.setSpan(foregroundColorSpan,50,56, Spanned.SPAN_EXCLUSIVE_INCLUSIVE) ;
        style.setSpan(foregroundColorSpan1,57,63,Spanned.SPAN_EXCLUSIVE_INCLUSIVE );
        // Each clickable range matches its colour range exactly. A tap on the first coloured range
        // opens PolicyActivity, and a tap on the second opens AgreementActivity.
        style.setSpan(clickableSpan,50,56,Spanned.SPAN_EXCLUSIVE_INCLUSIVE) ;
        style.setSpan(clickableSpan1,57,63,Spanned.SPAN_EXCLUSIVE_INCLUSIVE );
        text.setText(style);
        // LinkMovementMethod routes touches on the TextView to the ClickableSpans; without it the
        // ranges are only coloured.
        text.setMovementMethod(LinkMovementMethod.getInstance());

    }

    private void initView() {
        //启用支持javascript
        webview.setVerticalScrollBarEnabled(false);
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true); // 让webview支持放大、缩小功能
        settings.setDisplayZoomControls(false);
        webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        //设置WebViewClient，让超链接在本WebView控件中加载
        webview.setWebChromeClient(new WebChromeClient());
        webview.setWebViewClient(new WebViewClient());
        webview.getSettings().setDefaultTextEncodingName("UTF-8");
        webview.getSettings().setBlockNetworkImage(false);// 解决图片不显示
        //设置文字大小
        webview.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        // setMixedContentMode exists only from API 21, hence the version check. It lets the https
        // page load http sub-resources.
        if (Build.VERSION.SDK_INT >= 21) {
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webview.loadUrl("https://live.courseapp.example/push/Agreement/shuoming.html");
    }
    /**
     * 禁用返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so back never closes this screen; the buttons call
        // finish instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @OnClick({ R.id.privacy_no, R.id.privacy_yes, R.id.zhengce, R.id.xieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.privacy_no://不同意退出
                // Refusal stores true and commits it before finish() and
                // ActivityTool.finishAllActivity run.
                PreferencesUtil.putBoolean("isfer", true);
                PreferencesUtil.commit();
                finish();
                ActivityTool.finishAllActivity();
                break;
            case R.id.privacy_yes:
                // Acceptance stores false, commits it, and posts the plain String "isfer", so
                // EventBus subscribers for String events are notified before this screen finishes.
                PreferencesUtil.putBoolean("isfer", false);
                PreferencesUtil.commit();
                EventBus.getDefault().post("isfer");
                finish();
                break;
            // These two buttons open the same activities as the clickable ranges in the notice
            // text.
            case R.id.zhengce:
                startActivity(new Intent(PrivacyDialogActivity.this, PolicyActivity.class));
                break;
            case R.id.xieyi:
                startActivity(new Intent(PrivacyDialogActivity.this, AgreementActivity.class));
                break;
        }
    }
}
