package com.lorrovio.live.applation;

import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.Utils;
import com.lorrovio.live.services.NetWorkStateReceiver;
import com.lorrovio.live.utils.PreferencesUtil;
import com.lzy.okgo.OkGo;

/**
 * The app's Application: sets up the preferences, OkGo (downloads), utilcode, JPush (its
 * registration id is kept under "registrationId") and the network receiver.
 */
public class MyApplication extends Application {
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        PreferencesUtil.init(this);
        Utils.init(this);
        OkGo.getInstance().init(this);
        JPushInterface.init(this);
        PreferencesUtil.putString("registrationId", JPushInterface.getRegistrationID(this));
        PreferencesUtil.commit();
        registerReceiver(new NetWorkStateReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
