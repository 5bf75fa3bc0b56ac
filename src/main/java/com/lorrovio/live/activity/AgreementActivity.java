/*
 * Displays the bundled agreement.html from the app's assets in a WebView, under a title bar whose
 * back button finishes the activity; it makes no network request.
 */
package com.lorrovio.live.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.lorrovio.live.R;
import com.lorrovio.live.base.BaseActivity;

/**
 * 用户协议: the page shipped in assets, with a back button. Needs no login.
 */
public class AgreementActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        ((TextView) findViewById(R.id.title_name)).setText("用户协议");
        // Back only finishes, which returns to whichever screen opened the agreement.
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ((WebView) findViewById(R.id.webview)).loadUrl("file:///android_asset/agreement.html");
    }
}
