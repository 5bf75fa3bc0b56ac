/*
 * Copies a JSON share onto the clipboard, then starts MainActivity and checks that it opens the
 * teacher page for the share's tid and clears the clip. The clip is replaced with empty text, not
 * removed.
 */
package com.lorrovio.live.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.lorrovio.live.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** A share copied to the clipboard, read when the main screen comes up. */
public class MainActivityShareTest extends AppTest {

    @Test
    public void aCopiedTeacherShareOpensTheTeacherAndIsCleared() {
        loginAs("13800000053").grade = 3; // the home tab opens no grade picker
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // A share of type 3 whose tid is expected to reach the teacher page as the teacherid
        // extra.
        clipboard.setPrimaryClip(ClipData.newPlainText(null,
                "{\"code\":\"czH3P4RD1peVBQEEHEbTE8brfgZs\",\"type\":3,\"tid\":\"2\",\"data\":\"m7\"}"));
        MainActivity main = start(MainActivity.class, new Intent());
        Intent teacher = nextStarted(main);
        assertEquals(TeacherClassActivity.class.getName(), teacher.getComponent().getClassName());
        assertEquals("2", teacher.getStringExtra("teacherid"));
        assertEquals("", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
