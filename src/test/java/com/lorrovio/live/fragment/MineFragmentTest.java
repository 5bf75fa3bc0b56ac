package com.lorrovio.live.fragment;

import android.app.Activity;
import android.content.Intent;

import com.lorrovio.live.AppTest;
import com.lorrovio.live.R;
import com.lorrovio.live.activity.MainActivity;
import com.lorrovio.live.activity.SignDialogActivity;

import org.junit.Test;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 40: the daily sign-in from the Mine tab. */
public class MineFragmentTest extends AppTest {

    @Test
    public void signingInTwiceTheSameDayCountsOnce() {
        Store.User user = loginAs("13900000011");
        int before = backend.store().balance(user);
        MainActivity main = start(MainActivity.class, null);

        click(main, R.id.mine_sign);
        SignDialogActivity sign = start(SignDialogActivity.class, started(main, SignDialogActivity.class));
        waitUntil(() -> "1".equals(text(sign, R.id.integral_day)));
        assertEquals("每7、14打卡可获得额外奖励哦~", text(sign, R.id.mine_cycle));
        waitUntil(() -> "连签x1".equals(text(main, R.id.mine_sign)));
        assertEquals(before + 5, backend.store().balance(user));

        click(main, R.id.mine_sign);
        SignDialogActivity again = start(SignDialogActivity.class, started(main, SignDialogActivity.class));
        waitUntil(() -> "1".equals(text(again, R.id.integral_day)));
        assertEquals(before + 5, backend.store().balance(user));
    }

    /** Waits for the activity to start a screen of the given class, passing over others it starts on the way. */
    private static Intent started(Activity activity, Class<?> type) {
        Intent[] next = new Intent[1];
        waitUntil(() -> {
            next[0] = shadowOf(activity).getNextStartedActivity();
            return next[0] != null && type.getName().equals(next[0].getComponent().getClassName());
        });
        return next[0];
    }
}
