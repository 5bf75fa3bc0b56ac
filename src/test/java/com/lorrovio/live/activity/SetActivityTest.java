package com.lorrovio.live.activity;

import android.content.Intent;

import com.lorrovio.live.AppTest;
import com.lorrovio.live.R;
import com.lorrovio.live.utils.PreferencesUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Job 4: logging out from the settings screen. */
public class SetActivityTest extends AppTest {

    @Test
    public void exitClearsTheSessionAndShowsMainLoggedOut() {
        loginAs("13800002222");
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.minell);
        waitUntil(() -> "用户2222".equals(text(main, R.id.mine_nickname)));
        click(main, R.id.mine_set);
        Intent set = nextStarted(main);
        assertEquals(SetActivity.class.getName(), set.getComponent().getClassName());

        SetActivity activity = start(SetActivity.class, set);
        click(activity, R.id.exit);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定要退出登录吗？", ((android.widget.TextView) dialog.findViewById(R.id.customdialog_content)).getText().toString());
        dialog.findViewById(R.id.customdialog_confirm).performClick();
        waitToast("退出登录");
        assertFalse(PreferencesUtil.getBoolean("islogin", true));
        assertEquals("", PreferencesUtil.getString("user_nickname"));

        MainActivity after = start(MainActivity.class, nextStarted(activity));
        click(after, R.id.minell);
        assertEquals("登录账号", text(after, R.id.mine_nickname));
    }
}
