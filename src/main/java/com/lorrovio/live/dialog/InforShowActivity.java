/*
 * Prompt screen that, as soon as it is created, stores false under "infoshow" in preferences, so
 * the flag is cleared whether the user continues or closes. The complete image opens
 * InformationActivity and finishes this screen, and the close image just finishes it. The back key
 * is swallowed, so only those two taps leave the screen.
 */
package com.lorrovio.live.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrovio.live.R;
import com.lorrovio.live.activity.InformationActivity;
import com.lorrovio.live.utils.PreferencesUtil;

public class InforShowActivity extends Activity {
    @BindView(R.id.complete)
    ImageView complete;
    @BindView(R.id.close)
    ImageView close;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_infoshow_dialog);
        ButterKnife.bind(this);
        // Preferences are initialized here before initView writes to them.
        PreferencesUtil.init(this);
        initView();
    }

    private void initView() {
        PreferencesUtil.putBoolean("infoshow", false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            // Consuming the press keeps the back key from closing the screen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.complete, R.id.close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.complete:
                startActivity(new Intent(this, InformationActivity.class));
                finish();
                break;
            case R.id.close:
                finish();
                break;
        }
    }
}
