package com.lorrovio.live.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorrovio.live.utils.NetUtils;
import com.lorrovio.live.utils.PreferencesUtil;
import com.lzy.okserver.OkDownload;

import org.greenrobot.eventbus.EventBus;

/**
 * On a connectivity change, pauses all downloads when off Wi-Fi and mobile downloads are not
 * allowed ("canMobile"), then posts "netChange" so the download screens reload.
 */
public class NetWorkStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        PreferencesUtil.init(context);
        if (!NetUtils.isWifi(context) && !PreferencesUtil.getBoolean("canMobile", false)) {
            OkDownload.getInstance().pauseAll();
        }
        EventBus.getDefault().post("netChange");
    }
}
