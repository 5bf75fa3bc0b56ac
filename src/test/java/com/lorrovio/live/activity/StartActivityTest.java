/*
 * Covers StartActivity's first launch. It starts the privacy dialog activity, whose links open the
 * policy and agreement screens. Agreeing stores isfer as false and asks for permissions, storage
 * write first, and login opens whatever the answers are. Disagreeing finishes both screens. A
 * later launch with the flag false and the permissions held goes straight to login.
 */
package com.lorrovio.live.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.lorrovio.live.AppTest;
import com.lorrovio.live.R;
import com.lorrovio.live.dialog.PrivacyDialogActivity;
import com.lorrovio.live.utils.PreferencesUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The first launch, the privacy terms and the permissions. */
public class StartActivityTest extends AppTest {

    @Test
    public void agreeingStoresTheFlagAndOpensLoginOncePermissionsAreAnswered() {
        StartActivity start = start(StartActivity.class, null);
        Intent privacy = nextStarted(start);
        assertEquals(PrivacyDialogActivity.class.getName(), privacy.getComponent().getClassName());

        PrivacyDialogActivity dialog = start(PrivacyDialogActivity.class, privacy);
        click(dialog, R.id.zhengce);
        assertEquals(PolicyActivity.class.getName(), nextStarted(dialog).getComponent().getClassName());
        click(dialog, R.id.xieyi);
        assertEquals(AgreementActivity.class.getName(), nextStarted(dialog).getComponent().getClassName());

        click(dialog, R.id.privacy_yes);
        assertTrue(dialog.isFinishing());
        // getBoolean's default is true, so false here proves the flag was written.
        assertFalse(PreferencesUtil.getBoolean("isfer", true));
        String[] asked = shadowOf(start).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[0]);

        // Request code 1001 with the first three denied and the last two granted (0 is
        // PERMISSION_GRANTED); login opens even with denials.
        start.onRequestPermissionsResult(1001, asked, new int[]{PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, 0, 0});
        assertEquals(LoginActivity.class.getName(), nextStarted(start).getComponent().getClassName());
        // StartActivity may finish only after login has started, so the test waits rather than
        // asserting at once.
        waitUntil(start::isFinishing);
    }

    @Test
    public void disagreeingClosesEveryScreen() {
        StartActivity start = start(StartActivity.class, null);
        PrivacyDialogActivity dialog = start(PrivacyDialogActivity.class, nextStarted(start));
        click(dialog, R.id.privacy_no);
        assertTrue(dialog.isFinishing());
        assertTrue(start.isFinishing());
        // The default is false, so true here shows the flag reads as not agreed.
        assertTrue(PreferencesUtil.getBoolean("isfer", false));
    }

    @Test
    public void aSecondLaunchAfterAgreeingGoesStraightOn() {
        PreferencesUtil.init(RuntimeEnvironment.getApplication());
        // Stores the agreed state before launch, as an earlier agreement would have.
        PreferencesUtil.putBoolean("isfer", false);
        PreferencesUtil.commit();
        // Granting these five up front lets the launch reach login with no privacy dialog in
        // between.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
        StartActivity start = start(StartActivity.class, null);
        assertEquals(LoginActivity.class.getName(), nextStarted(start).getComponent().getClassName());
    }
}
