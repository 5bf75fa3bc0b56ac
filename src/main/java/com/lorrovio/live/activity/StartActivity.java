/*
 * Launch screen that resets several startup preferences, reads the update-prompt settings, and
 * then shows either the privacy dialog or the permission checks. refresh reacts to the string
 * "isfer" posted on EventBus by running the same permission step. Every permission path ends in
 * start, which waits a second on a worker thread, opens MainActivity or LoginActivity according to
 * islogin, and then finishes. Registration in onCreate is paired with unregistration in onDestroy.
 */
package com.lorrovio.live.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lorrovio.live.R;
import com.lorrovio.live.base.BaseActivity;
import com.lorrovio.live.dialog.PrivacyDialogActivity;
import com.lorrovio.live.utils.PreferencesUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StartActivity extends BaseActivity {
    private String nowTime;
    private boolean isNewDay = true;
    private String oldTime;
    private String version;
    private boolean canShow = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // Registration comes first so an event posted while the privacy screen is open reaches
        // refresh.
        EventBus.getDefault().register(this);
        PreferencesUtil.init(this);
        // These keys are reset on every launch and committed together.
        PreferencesUtil.putInt("selectGid", 0);
        PreferencesUtil.putBoolean("isfirst", true);
        PreferencesUtil.putBoolean("infoshow", true);
        PreferencesUtil.putBoolean("isChoose", false);
        PreferencesUtil.commit();

        //从Shp里取出版本信息相关的sp
        canShow = PreferencesUtil.getBoolean("update_show", true);
        oldTime = PreferencesUtil.getString("update_cancle");
        Date nowDate = new Date();
        // Both dates are formatted and parsed with the same day-only pattern, so the time of day
        // is dropped and only calendar dates are compared.
        String format = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        nowTime = sdf.format(nowDate);
        //对比时间
        Date oldDate;
        try {
            oldDate = sdf.parse(oldTime);
            Date nowDate1 = sdf.parse(nowTime);
            if (oldDate != null && nowDate1 != null) {
                // isNewDay is true only when today falls before the stored date; a stored date of
                // tomorrow gives true, while today or any earlier day gives false.
                if (nowDate1.before(oldDate)) {
                    isNewDay = true;
                } else {
                    isNewDay = false;
                }
            } else {
                isNewDay = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //未同意隐私协议时先显示隐私协议
        if (PreferencesUtil.getBoolean("isfer", true)) {
            startActivity(new Intent(StartActivity.this, PrivacyDialogActivity.class));
        } else {
            getPermissions();
        }
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so getPermissions runs there just as
     * it does from onCreate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(String value) {
        if ("isfer".equals(value)) {
            getPermissions();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void start() {
        // The one-second wait runs on a separate thread so the splash layout stays responsive;
        // startActivity and finish are then called from that thread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(1000);
                    if (PreferencesUtil.getBoolean("islogin", false))
                        startActivity(new Intent(StartActivity.this, MainActivity.class));
                    else
                        startActivity(new Intent(StartActivity.this, LoginActivity.class));
                    finish();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * 获取权限
     */
    private void getPermissions() {
        // Runtime permissions start at API 23; below that they are granted at install time, so
        // start runs directly.
        if (Build.VERSION.SDK_INT >= 23) {
            // All five must already be granted to skip the request; if any one is missing, the
            // full set of five is requested again.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                    == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                    == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED) {
                start();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA}, 1001); //自定义的code
            }
        } else {
            start();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1001 matches the request code passed in getPermissions.
        if (requestCode == 1001) {
            if (grantResults.length >= 1) {
                int writeResult = grantResults[0];
                boolean writeGranted = writeResult == PackageManager.PERMISSION_GRANTED;//读写内存权限
                int recodeResult = grantResults[1];
                boolean recodeGranted = recodeResult == PackageManager.PERMISSION_GRANTED;//录音权限
                int readResult = grantResults[2];
                boolean readGranted = readResult == PackageManager.PERMISSION_GRANTED;//读取内存权限
                // A denial only shows a toast; start is called in both branches, so the launch
                // continues either way.
                if (!writeGranted || !recodeGranted || !readGranted) {
                    Toast.makeText(this, "请到设置-权限管理中开启", Toast.LENGTH_SHORT).show();
                    start();
                } else {
                    start();
                }
            }
        }
    }
}
