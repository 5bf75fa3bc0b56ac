/*
 * Opens the web page named by the "url" intent extra in a full-screen WebView. JavaScript is
 * enabled, pinch zoom works without on-screen zoom buttons, and from API 21 mixed HTTP/HTTPS
 * content is allowed. The back arrow finishes the activity.
 */
package com.lorrovio.live.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrovio.live.R;
import com.lorrovio.live.base.BaseActivity;

public class BannerUrlActivitiy extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.bannerurl_web)
    WebView bannerurlWeb;
    String url = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner_url_activitiy);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The title bar is left blank; the page title is not shown.
        titleName.setText("");
        url = getIntent().getStringExtra("url");
        bannerurlWeb.getSettings().setJavaScriptEnabled(true);
        bannerurlWeb.getSettings().setBuiltInZoomControls(true);
        bannerurlWeb.getSettings().setDisplayZoomControls(false);
        bannerurlWeb.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        bannerurlWeb.setWebChromeClient(new WebChromeClient());
        // Setting any WebViewClient keeps link clicks inside this WebView instead of handing them
        // to an external browser.
        bannerurlWeb.setWebViewClient(new WebViewClient());
        bannerurlWeb.getSettings().setDefaultTextEncodingName("UTF-8");
        bannerurlWeb.getSettings().setBlockNetworkImage(false);
        bannerurlWeb.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        // setMixedContentMode exists only from API 21 (Lollipop), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            bannerurlWeb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        bannerurlWeb.loadUrl(url);
    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        finish();
    }

}
