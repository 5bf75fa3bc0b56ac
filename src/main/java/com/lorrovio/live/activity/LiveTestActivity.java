/*
 * Shows a screen whose whole content is the activity_live_test layout, set once when the activity
 * is created.
 */
package com.lorrovio.live.activity;

import android.os.Bundle;

import com.lorrovio.live.R;
import com.lorrovio.live.base.BaseActivity;

public class LiveTestActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_test);
    }
}
