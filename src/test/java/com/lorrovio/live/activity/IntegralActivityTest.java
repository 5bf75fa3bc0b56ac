/*
 * One Robolectric test drives the member centre against the test backend. It waits for the points
 * total and the task list, taps the first task's button to sign in, and checks the new total, the
 * day count and the button label. It then opens the first redeemable course and the points
 * history. The rows and row helpers poll the adapter size and lay the list out so that row views
 * can be read.
 */
package com.lorrovio.live.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrovio.live.AppTest;
import com.lorrovio.live.R;

import org.junit.Test;

import backend.Store;

import static org.junit.Assert.assertEquals;

/** The member centre: points, tasks and the courses points can buy. */
public class IntegralActivityTest extends AppTest {

    @Test
    public void showsPointsSignsInFromTheTaskAndOpensACourse() {
        Store.User user = loginAs("13900000021");
        IntegralActivity integral = start(IntegralActivity.class, null);
        // A fresh user starts with 50 points.
        waitUntil(() -> "50".equals(text(integral, R.id.integral_count)));
        assertEquals("0", text(integral, R.id.integral_day));
        assertEquals("每7、14打卡可获得额外奖励哦~", text(integral, R.id.integral_reward));

        RecyclerView tasks = integral.findViewById(R.id.integral_taskrecycler);
        waitUntil(() -> rows(tasks) == 3);
        TextView button = row(tasks, 0).itemView.findViewById(R.id.task_btn);
        assertEquals("打卡", button.getText().toString());
        button.performClick();
        waitToast("打卡成功~");
        // Signing in adds 5: 50 + 5 = 55, and the consecutive-day count goes from 0 to 1.
        waitUntil(() -> "55".equals(text(integral, R.id.integral_count)) && "1".equals(text(integral, R.id.integral_day)));
        assertEquals("已完成", ((TextView) row(tasks, 0).itemView.findViewById(R.id.task_btn)).getText().toString());
        assertEquals(1, user.signDays.size());

        RecyclerView courses = integral.findViewById(R.id.inregral_recycler);
        waitUntil(() -> rows(courses) == 2);
        assertEquals("小数加减法", ((TextView) row(courses, 0).itemView.findViewById(R.id.exchange_title)).getText().toString());
        row(courses, 0).itemView.performClick();
        Intent course = nextStarted(integral);
        assertEquals(ExchangeActivity.class.getName(), course.getComponent().getClassName());
        // The course row passes its id as the exid extra that ExchangeActivity reads.
        assertEquals("202", course.getStringExtra("exid"));

        click(integral, R.id.title_right);
        assertEquals(IntegralRecordActivity.class.getName(), nextStarted(integral).getComponent().getClassName());
    }

    private static int rows(RecyclerView list) {
        // Returns 0 while no adapter is set yet, so waitUntil can poll before the data arrives.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Measures and lays out the list at a full-screen size so view holders exist; without it
        // the lookup returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }
}
