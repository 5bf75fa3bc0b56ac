/*
 * Robolectric tests of the mine tab in MainActivity, backed by the in-process store. One test
 * seeds a user's profile and sign days and checks the summary that is shown, one checks the
 * logged-out prompts, and one signs in twice on the same day through SignDialogActivity and checks
 * that the balance grows only once. Screens started along the way are found with started, which
 * drops other intents while it waits.
 */
package com.lorrovio.live.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.lorrovio.live.AppTest;
import com.lorrovio.live.R;
import com.lorrovio.live.activity.LoginActivity;
import com.lorrovio.live.activity.MainActivity;
import com.lorrovio.live.activity.SignDialogActivity;

import org.junit.Before;
import org.junit.Test;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The profile summary on the mine tab; the daily sign-in from it. */
public class MineFragmentTest extends AppTest {

    @Before
    public void noNewerVersion() {
        // Runs before each test so that the seeded version entry reads "0".
        backend.store().seed.getAsJsonObject("version").addProperty("version", "0");
    }

    @Test
    public void showsMyProfileSummaryFromTheServer() {
        Store.User user = loginAs("13900000006");
        Store s = backend.store();
        user.city = "杭州市";
        user.grade = 5;
        user.balance = 5431;
        // Two signed days, today and 86400 seconds earlier, make a streak of two, shown as "连签x2".
        user.signDays.add(s.day(s.now()));
        user.signDays.add(s.day(s.now() - 86400));

        MainActivity main = start(MainActivity.class, null);
        // Switches MainActivity to the mine tab; the profile then loads asynchronously, so the
        // next line waits for the nickname.
        click(main, R.id.minell);
        // The expected nickname ends with the last four digits of the phone number that was logged
        // in.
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

    @Test
    public void signingInTwiceTheSameDayCountsOnce() {
        Store.User user = loginAs("13900000011");
        // The balance is read first so that the sign-ins can be checked as a change from it.
        int before = backend.store().balance(user);
        MainActivity main = start(MainActivity.class, null);

        click(main, R.id.mine_sign);
        SignDialogActivity sign = start(SignDialogActivity.class, started(main, SignDialogActivity.class));
        waitUntil(() -> "1".equals(text(sign, R.id.integral_day)));
        assertEquals("每7、14打卡可获得额外奖励哦~", text(sign, R.id.mine_cycle));
        waitUntil(() -> "连签x1".equals(text(main, R.id.mine_sign)));
        // The first sign-in of the day adds 5 to the balance and makes the streak 1.
        assertEquals(before + 5, backend.store().balance(user));

        click(main, R.id.mine_sign);
        SignDialogActivity again = start(SignDialogActivity.class, started(main, SignDialogActivity.class));
        waitUntil(() -> "1".equals(text(again, R.id.integral_day)));
        // A second sign-in on the same day leaves both the day count and the balance unchanged.
        assertEquals(before + 5, backend.store().balance(user));
    }

    /** Waits for the activity to start a screen of the given class, passing over others it starts on the way. */
    private static Intent started(Activity activity, Class<?> type) {
        // A one-element array, because the lambda cannot assign a local variable.
        Intent[] next = new Intent[1];
        waitUntil(() -> {
            // getNextStartedActivity removes each intent it returns, so screens of other classes
            // are dropped while this waits.
            next[0] = shadowOf(activity).getNextStartedActivity();
            return next[0] != null && type.getName().equals(next[0].getComponent().getClassName());
        });
        return next[0];
    }
}
