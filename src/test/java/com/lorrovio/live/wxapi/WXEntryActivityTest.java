/*
 * A Robolectric test that builds the WeChat message ShareSDK would deliver, with the share JSON in
 * extInfo, and passes it to WXEntryActivity. It checks that the entry finishes and starts login,
 * with the share kept, when logged out, and the live screen when logged in.
 */
package com.lorrovio.live.wxapi;

import android.content.Intent;

import com.lorrovio.live.AppTest;
import com.lorrovio.live.activity.LoginActivity;
import com.lorrovio.live.activity.ZhiboDetailActivity;
import com.lorrovio.live.utils.PreferencesUtil;

import org.junit.Test;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A shared course opened from a WeChat message (ShareSDK hands its extInfo over). */
public class WXEntryActivityTest extends AppTest {

    /** WeChat shows the message; returns the last screen the entry starts. */
    private static Intent show(String extInfo) {
        WXEntryActivity entry = start(WXEntryActivity.class, new Intent());
        WXAppExtendObject app = new WXAppExtendObject();
        app.extInfo = extInfo;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = app;
        // Calls the callback directly, since no WeChat client delivers one in the test.
        entry.onShowMessageFromWXReq(msg);
        assertTrue(entry.isFinishing());
        return shadowOf(entry).getNextStartedActivity();
    }

    @Test
    public void aLiveShareOpensTheLiveWhenLoggedInAndLoginOtherwise() {
        String share = "{\"vid\":102,\"type\":0,\"cishu\":1,\"data\":\"m7\"}";
        Intent login = show(share);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("102", login.getStringExtra("vid"));
        // Logged out, both vid and data reach login as String extras, and vid is also saved for
        // after login.
        assertEquals("m7", login.getStringExtra("data"));
        assertEquals("102", PreferencesUtil.getString("sharevid"));

        loginAs("13800000053");
        Intent live = show(share);
        assertEquals(ZhiboDetailActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("102", live.getStringExtra("vid"));
        // The same share opens the live screen once a user is logged in, carrying cishu as an int.
        assertEquals(1, live.getIntExtra("cishu", 0));
    }
}
