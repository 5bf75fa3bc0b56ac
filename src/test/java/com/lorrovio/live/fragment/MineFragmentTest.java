package com.lorrovio.live.fragment;

import android.view.View;
import android.widget.ImageView;

import com.lorrovio.live.AppTest;
import com.lorrovio.live.R;
import com.lorrovio.live.activity.LoginActivity;
import com.lorrovio.live.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 39: the profile summary on the mine tab. */
public class MineFragmentTest extends AppTest {

    @Before
    public void noNewerVersion() {
        backend.store().seed.getAsJsonObject("version").addProperty("version", "0");
    }

    @Test
    public void showsMyProfileSummaryFromTheServer() {
        Store.User user = loginAs("13900000006");
        Store s = backend.store();
        user.city = "杭州市";
        user.grade = 5;
        user.balance = 5431;
        user.signDays.add(s.day(s.now()));
        user.signDays.add(s.day(s.now() - 86400));

        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.minell);
        waitUntil(() -> "用户0006".equals(text(main, R.id.mine_nickname)));
        assertEquals("杭州市", text(main, R.id.mine_address));
        assertEquals("五年级", text(main, R.id.mine_grade));
        assertEquals(View.VISIBLE, main.findViewById(R.id.mine_xian).getVisibility());
        assertEquals("50积分", text(main, R.id.mine_integral_count));
        assertEquals("1小时31分钟", text(main, R.id.mine_banlance));
        assertEquals("连签x2", text(main, R.id.mine_sign));
        ImageView message = main.findViewById(R.id.mine_message);
        assertEquals(R.drawable.message_dian, shadowOf(message.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void loggedOutAsksToLogIn() {
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.minell);
        assertEquals("登录账号", text(main, R.id.mine_nickname));
        assertEquals("打卡赢积分", text(main, R.id.mine_sign));
        click(main, R.id.mine_nickname);
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }
}
