package com.lorrovio.live.activity;

import android.widget.EditText;
import android.widget.TextView;

import com.lorrovio.live.AppTest;
import com.lorrovio.live.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 50-52: the settings screen's clear cache, feedback and About. */
public class SetActivityTest extends AppTest {

    @Test
    public void clearingTheCacheEmptiesIt() throws IOException {
        loginAs("13900000081");
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img/cover.jpg");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[3 * 1024]);
        }
        SetActivity set = start(SetActivity.class, null);
        assertEquals("3.00K", text(set, R.id.set_cache));
        click(set, R.id.clearcache);
        assertEquals("确定要清除缓存吗？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.customdialog_content)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.customdialog_confirm).performClick();
        waitToast("清理成功~");
        assertFalse(cached.exists());
        assertEquals("0K", text(set, R.id.set_cache));
    }

    @Test
    public void feedbackIsSentAndTheScreenCloses() {
        loginAs("13900000082");
        SetActivity set = start(SetActivity.class, null);
        click(set, R.id.feedback);
        FeedbackActivity feedback = start(FeedbackActivity.class, nextStarted(set));
        click(feedback, R.id.title_right);
        waitToast("请输入反馈内容");
        assertFalse(feedback.isFinishing());

        ((EditText) feedback.findViewById(R.id.feedback_et)).setText("希望增加夜间模式");
        assertEquals("8", text(feedback, R.id.have_input));
        click(feedback, R.id.title_right);
        waitToast("感谢您的反馈");
        assertTrue(feedback.isFinishing());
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
}
