/*
 * Sets the version offered in the backend seed and checks how the home screen and the update
 * dialog react. offer writes version 1.1.0 and an update type. Type 0 hides the bottom bar,
 * leaving only the download button. Types 1 and 2 hide that button and label the cancel button
 * differently. On the forced path the test grants storage permission, waits for the downloaded APK
 * and the installer intent, and expects both screens to finish. On the others it cancels, checks
 * that the home list still loads, and checks that a second MainActivity starts no update offer.
 */
package com.lorrovio.live.dialog;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrovio.live.AppTest;
import com.lorrovio.live.R;
import com.lorrovio.live.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The version check on the home tab and the update dialog of each type. */
public class UpdateActivityTest extends AppTest {

    /**
     * The seed is changed directly, before any screen asks for the version.
     */
    private void offer(int type) {
        backend.store().seed.getAsJsonObject("version").addProperty("version", "1.1.0");
        backend.store().seed.getAsJsonObject("version").addProperty("type", type);
    }

    @Test
    public void aForcedUpdateDownloadsTheApkFromTheServerAndOpensTheInstaller() {
        offer(0);
        // Storage must report mounted for the APK to be written to external storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = start(MainActivity.class, null);
        // Starting MainActivity alone leads to UpdateActivity, because the seeded version is
        // newer.
        Intent offered = nextStarted(main);
        assertEquals(UpdateActivity.class.getName(), offered.getComponent().getClassName());

        UpdateActivity update = start(UpdateActivity.class, offered);
        assertEquals("1.1.0", text(update, R.id.up_version));
        assertEquals(View.GONE, update.findViewById(R.id.up_bottom).getVisibility());
        click(update, R.id.up_btn);
        // Tapping download first asks for write-storage permission.
        String[] asked = shadowOf(update).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // The grant is passed back by hand with request code 1001, which starts the download.
        update.onRequestPermissionsResult(1001, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        Intent[] install = new Intent[1];
        // Started intents are drained until one with ACTION_VIEW appears. install[0] keeps that
        // intent for the asserts.
        waitUntil(() -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(install[0].getAction()));
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The APK is handed to the installer through the app's file provider authority.
        assertEquals("com.lorrovio.live.fileProvider", install[0].getData().getAuthority());
        // The downloaded file must be exactly the 65536 bytes the backend serves.
        assertEquals(65536, new File(Environment.getExternalStorageDirectory(), "Apk/gszb.apk").length());
        assertTrue(update.isFinishing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void laterWaitsForAnotherDayAndSkipWaitsForAnotherVersion() {
        String[] labels = {"下次再说", "跳过该版本"};
        // The loop runs for types 1 and 2. labels[type - 1] is the cancel button text for each
        // type.
        for (int type = 1; type <= 2; type++) {
            offer(type);
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity main = controller.get();
            UpdateActivity update = start(UpdateActivity.class, nextStarted(main));
            assertEquals(labels[type - 1], text(update, R.id.up_cancle));
            assertEquals(View.GONE, update.findViewById(R.id.up_btn).getVisibility());
            // Main is paused while the dialog is open and resumed after cancel, as when returning
            // from it.
            controller.pause();
            click(update, R.id.up_cancle);
            assertTrue(update.isFinishing());
            controller.resume();
            RecyclerView zhibo = main.findViewById(R.id.zhibo_recycler);
            waitUntil(() -> zhibo.getAdapter().getItemCount() > 0);

            MainActivity again = start(MainActivity.class, null);
            RecyclerView zhibo2 = again.findViewById(R.id.zhibo_recycler);
            waitUntil(() -> zhibo2.getAdapter().getItemCount() > 0);
            // The next launch offers nothing, whether the user chose to wait a day or to skip this
            // version.
            assertNull(shadowOf(again).getNextStartedActivity());
        }
    }
}
