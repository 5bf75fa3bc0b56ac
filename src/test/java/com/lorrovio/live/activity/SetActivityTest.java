/*
 * Exercises the settings screen and the screens it opens. It covers the cache size shown and
 * cleared, feedback refused when empty and then stored in the backend, and the About screen's name
 * and version. Logging out wipes the saved session and returns to a logged-out main screen.
 */
package com.lorrovio.live.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.lorrovio.live.AppTest;
import com.lorrovio.live.R;
import com.lorrovio.live.utils.PreferencesUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Logging out from the settings screen; its clear cache, feedback and About. */
public class SetActivityTest extends AppTest {

    @Test
    public void clearingTheCacheEmptiesIt() throws IOException {
        loginAs("13900000081");
        // A file under the app's cache directory gives the screen a known size to report.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img/cover.jpg");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 3 * 1024 = 3072 bytes, which the screen reports as 3.00K.
            out.write(new byte[3 * 1024]);
        }
        SetActivity set = start(SetActivity.class, null);
        assertEquals("3.00K", text(set, R.id.set_cache));
        click(set, R.id.clearcache);
        assertEquals("确定要清除缓存吗？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.customdialog_content)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.customdialog_confirm).performClick();
        waitToast("清理成功~");
        assertFalse(cached.exists());
        // With the file deleted the size reads 0K.
        assertEquals("0K", text(set, R.id.set_cache));
    }

    @Test
    public void feedbackIsSentAndTheScreenCloses() {
        loginAs("13900000082");
        SetActivity set = start(SetActivity.class, null);
        click(set, R.id.feedback);
        FeedbackActivity feedback = start(FeedbackActivity.class, nextStarted(set));
        click(feedback, R.id.title_right);
        // With the field empty, sending is refused with a toast and the screen stays.
        waitToast("请输入反馈内容");
        assertFalse(feedback.isFinishing());

        ((EditText) feedback.findViewById(R.id.feedback_et)).setText("希望增加夜间模式");
        // The counter shows the eight characters typed.
        assertEquals("8", text(feedback, R.id.have_input));
        click(feedback, R.id.title_right);
        waitToast("感谢您的反馈");
        assertTrue(feedback.isFinishing());
        // The stored feedback entry keeps the content at index 1.
        assertEquals("希望增加夜间模式", backend.store().feedback.get(0)[1]);
    }

    @Test
    public void aboutShowsTheAppAndItsVersion() {
        loginAs("13900000083");
        SetActivity set = start(SetActivity.class, null);
        click(set, R.id.about);
        AboutActivity about = start(AboutActivity.class, nextStarted(set));
        assertEquals("晨曦学苑", text(about, R.id.about_name));
        assertEquals("版本号：1.0.0", text(about, R.id.about_version));
    }

    @Test
    public void exitClearsTheSessionAndShowsMainLoggedOut() {
        loginAs("13800002222");
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.minell);
        // The nickname for this account ends with the phone number's last four digits, 2222.
        waitUntil(() -> "用户2222".equals(text(main, R.id.mine_nickname)));
        click(main, R.id.mine_set);
        Intent set = nextStarted(main);
        assertEquals(SetActivity.class.getName(), set.getComponent().getClassName());

        SetActivity activity = start(SetActivity.class, set);
        click(activity, R.id.exit);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定要退出登录吗？", ((TextView) dialog.findViewById(R.id.customdialog_content)).getText().toString());
        dialog.findViewById(R.id.customdialog_confirm).performClick();
        waitToast("退出登录");
        // The default is true, so false shows the flag was written; the nickname now reads back
        // empty.
        assertFalse(PreferencesUtil.getBoolean("islogin", true));
        assertEquals("", PreferencesUtil.getString("user_nickname"));

        // Logging out starts MainActivity again; its mine tab then shows the log-in prompt in
        // place of a nickname.
        MainActivity after = start(MainActivity.class, nextStarted(activity));
        click(after, R.id.minell);
        assertEquals("登录账号", text(after, R.id.mine_nickname));
    }
}
