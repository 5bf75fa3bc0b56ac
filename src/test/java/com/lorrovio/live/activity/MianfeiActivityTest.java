/*
 * Checks the free zone screen. Once its live list and recorded-course list load, tapping the first
 * row of each passes the pre-open check and starts the matching detail screen. A kick recorded in
 * the backend store blocks the live with a toast, which differs for a timed kick and a lasting
 * one.
 */
package com.lorrovio.live.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrovio.live.AppTest;
import com.lorrovio.live.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import backend.Store;

import static org.junit.Assert.assertEquals;

/** The free zone opens its free lives and free recorded courses through the check. */
public class MianfeiActivityTest extends AppTest {

    private static void tapFirst(RecyclerView rv) {
        // Exact 1080 by 1920 specs give the list a real size so it binds view holders; before
        // layout findViewHolderForAdapterPosition finds none.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Runs the work the click left on the main looper.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void freeLivesAndCoursesOpenTheirScreens() {
        loginAs("13900000014");
        MianfeiActivity free = start(MianfeiActivity.class, null);
        RecyclerView lives = free.findViewById(R.id.mianfei_zhibo);
        RecyclerView courses = free.findViewById(R.id.mianfei_dianbo);
        waitUntil(() -> lives.getAdapter().getItemCount() > 0 && courses.getAdapter().getItemCount() > 0);
        assertEquals(1, lives.getAdapter().getItemCount());

        tapFirst(lives);
        Intent room = nextStarted(free);
        assertEquals(ZhiboDetailActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("101", room.getStringExtra("vid"));
        // The visit count comes from the backend's data for live 101 and is handed on as the cishu
        // extra.
        assertEquals(2, room.getIntExtra("cishu", 0));

        tapFirst(courses);
        Intent course = nextStarted(free);
        assertEquals(DianboDetailActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("201", course.getStringExtra("vid"));
    }

    @Test
    public void aTimedKickAndAKickForGoodTellWhichTheyAre() {
        Store.User u = loginAs("13900000015");
        MianfeiActivity free = start(MianfeiActivity.class, null);
        RecyclerView lives = free.findViewById(R.id.mianfei_zhibo);
        waitUntil(() -> lives.getAdapter().getItemCount() > 0);
        // The store is shared with the backend's threads, so writes take its lock.
        synchronized (backend.store()) {
            // Kicks are keyed by member id and live id; a value 150 past the store's clock marks a
            // kick that runs out.
            backend.store().kicked.put(u.mid + ":101", backend.store().now() + 150);
        }
        tapFirst(lives);
        waitToast("您已被管理员踢出直播间，3分钟内不可进入该直播间");

        synchronized (backend.store()) {
            // A value of -1 instead marks the kick that gets the no-return toast.
            backend.store().kicked.put(u.mid + ":101", -1L);
        }
        tapFirst(lives);
        waitToast("您已被管理员踢出直播间，不可观看本次直播");
    }
}
