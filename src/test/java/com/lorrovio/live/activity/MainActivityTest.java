/*
 * Drives MainActivity under Robolectric to check two ways out. The back key closes the app only
 * when it is pressed twice inside one two-second window. A session whose token the server rejects
 * clears the login flag and, through a dialog, leads back to LoginActivity.
 */
package com.lorrovio.live.activity;

import android.app.Dialog;
import android.widget.TextView;

import com.lorrovio.live.AppTest;
import com.lorrovio.live.R;
import com.lorrovio.live.utils.PreferencesUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Leaving with two back presses, and a token the server does not know. */
public class MainActivityTest extends AppTest {

    @Test
    public void backTwiceWithinTwoSecondsClosesTheApp() {
        MainActivity main = start(MainActivity.class, null);
        main.onBackPressed();
        waitToast("再按一次后退键退出程序");
        // Idling two seconds lets the first press's window run out, so the next press counts as a
        // fresh first press and the screen stays open.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // This press comes within the new window, so the activity finishes.
        main.onBackPressed();
        assertTrue(main.isFinishing());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    @Test
    public void anUnknownTokenSendsTheUserBackToLogIn() {
        keepSession("no-such-token", 1);
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.minell);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("登录已过期，请重新登录！", ((TextView) dialog.findViewById(R.id.customdialog_content)).getText().toString());
        // The default is true, so false here shows the flag was written when the rejection came,
        // before the dialog was confirmed.
        assertFalse(PreferencesUtil.getBoolean("islogin", true));
        dialog.findViewById(R.id.customdialog_confirm).performClick();
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }
}
