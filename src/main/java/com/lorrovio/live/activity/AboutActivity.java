/*
 * Shows the app name from resources and the installed versionName read from the package manager,
 * under a title bar whose back button closes the screen.
 */
package com.lorrovio.live.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorrovio.live.R;
import com.lorrovio.live.base.BaseActivity;

/**
 * 关于我们: the app name and its version.
 */
public class AboutActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ((TextView) findViewById(R.id.title_name)).setText("关于我们");
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.about_name)).setText(R.string.app_name);
        // Stays empty if the lookup of the app's own package fails, so the label then reads only
        // 版本号：.
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.about_version)).setText("版本号：" + version);
    }
}
