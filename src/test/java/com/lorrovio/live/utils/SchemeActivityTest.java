package com.lorrovio.live.utils;

import android.content.Intent;
import android.net.Uri;

import com.lorrovio.live.AppTest;
import com.lorrovio.live.activity.DianboDetailActivity;
import com.lorrovio.live.activity.LoginActivity;
import com.lorrovio.live.activity.MainActivity;
import com.lorrovio.live.activity.TeacherClassActivity;
import com.lorrovio.live.activity.ZhiboDetailActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A shared link opened through the lorrovio:// scheme, whose host is the share JSON. */
public class SchemeActivityTest extends AppTest {

    /** Opens the link and returns the last screen it starts. */
    private static Intent open(String json) {
        // The JSON is percent-encoded with Uri.encode so that it survives intact as the link's
        // host.
        SchemeActivity scheme = start(SchemeActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("lorrovio://" + Uri.encode(json))));
        // The scheme screen finishes itself once it has dispatched the link.
        assertTrue(scheme.isFinishing());
        return shadowOf(scheme).getNextStartedActivity();
    }

    @Test
    public void eachLinkTypeOpensItsScreenWhenLoggedIn() {
        loginAs("13800000053");
        Intent live = open("{\"vid\":102,\"type\":0,\"cishu\":1,\"data\":\"m7\"}");
        assertEquals(ZhiboDetailActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("102", live.getStringExtra("vid"));
        // The type 0 case also passes cishu as an int extra and stores vid and data for later.
        assertEquals(1, live.getIntExtra("cishu", 0));
        assertEquals("102", PreferencesUtil.getString("sharevid"));
        assertEquals("m7", PreferencesUtil.getString("sharedata"));

        Intent course = open("{\"vid\":202,\"type\":1,\"data\":\"m7\"}");
        assertEquals(DianboDetailActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("202", course.getStringExtra("vid"));
        // A teacher link uses the tid field, which arrives as the teacherid extra.
        Intent teacher = open("{\"type\":3,\"tid\":\"2\",\"data\":\"m7\"}");
        assertEquals(TeacherClassActivity.class.getName(), teacher.getComponent().getClassName());
        assertEquals("2", teacher.getStringExtra("teacherid"));
        assertEquals(MainActivity.class.getName(), open("{\"type\":2,\"data\":\"m7\"}").getComponent().getClassName());
    }

    @Test
    public void loggedOutTheLinkGoesToLoginAndKeepsTheShare() {
        Intent login = open("{\"vid\":202,\"type\":1,\"data\":\"m7\"}");
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Logged out, vid goes to login as an int extra, whereas the logged-in screens get a
        // String.
        assertEquals(202, login.getIntExtra("vid", 0));
        // The share type is saved as the string "1", not as an int.
        assertEquals("1", PreferencesUtil.getString("sharetype"));
        assertEquals("m7", PreferencesUtil.getString("sharedata"));
    }
}
