/*
 * Robolectric tests run MainActivity against the in-process backend store to check that the home
 * lists follow the user's grade and that choosing a grade in DialogActivity carries back to them.
 * Each test seeds the store, logs in through the AppTest helpers, starts the screens, and waits
 * for the lists to load before asserting. Rows are read and tapped through holder and row, which
 * lay out a RecyclerView so that its view holders exist. Where a tap should open a screen, the
 * test checks the next started Intent.
 */
package com.lorrovio.live.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrovio.live.AppTest;
import com.lorrovio.live.R;
import com.lorrovio.live.activity.DialogActivity;
import com.lorrovio.live.activity.DianboDetailActivity;
import com.lorrovio.live.activity.MainActivity;
import com.lorrovio.live.activity.ZhiboDetailActivity;
import com.lorrovio.live.dialog.InforShowActivity;
import com.lorrovio.live.utils.PreferencesUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The home feed of the logged-in user's grade, and choosing a grade. */
public class HomeFragmentTest extends AppTest {

    /**
     * Runs before each test so that the seeded version entry reads "0", which the method's name
     * takes to mean no newer version.
     */
    @Before
    public void noNewerVersion() {
        backend.store().seed.getAsJsonObject("version").addProperty("version", "0");
    }

    @Test
    public void feedShowsTheBannersAndListsOfMyGradeAndRefreshesOnPull() throws InterruptedException {
        // The grade is set on the store's user after login; the server reads it on each request,
        // so changing it later alters the next refresh.
        Store.User user = loginAs("13900000009");
        user.grade = 3;
        MainActivity main = start(MainActivity.class, null);
        RecyclerView zhibo = main.findViewById(R.id.zhibo_recycler);
        RecyclerView dianbo = main.findViewById(R.id.dianborecycler);
        // The lists fill asynchronously, so assertions wait until the live list has at least one
        // item.
        waitUntil(() -> zhibo.getAdapter().getItemCount() > 0);

        assertEquals("三年级", text(main, R.id.gradetext));
        assertEquals("三年级数学：巧算乘法", row(zhibo, 0, R.id.zhibolist_title));
        assertEquals("认识分数", row(dianbo, 0, R.id.dianbolist_title));
        assertEquals(3, ((com.youth.banner.Banner) main.findViewById(R.id.mybanner)).getRealCount());
        ImageView message = main.findViewById(R.id.message);
        // The message icon is checked by the resource id its drawable was created from, which
        // Robolectric's shadow records.
        assertEquals(R.drawable.message_dian, shadowOf(message.getDrawable()).getCreatedFromResId());

        holder(zhibo, 0).performClick();
        Intent live = nextStarted(main);
        assertEquals(ZhiboDetailActivity.class.getName(), live.getComponent().getClassName());
        // The live detail screen gets the id as a String extra, here "101".
        assertEquals("101", live.getStringExtra("vid"));

        // Changing the grade alone shows nothing until the pull-to-refresh reloads the feed.
        user.grade = 2;
        ((SmartRefreshLayout) main.findViewById(R.id.refreshLayoutHome)).autoRefresh();
        // The wait keys on the first on-demand title changing, because the old rows stay visible
        // until the reload arrives.
        waitUntil(() -> "英语绘本精读".equals(row(dianbo, 0, R.id.dianbolist_title)));
        assertEquals("二年级", text(main, R.id.gradetext));
        assertEquals("英语自然拼读精讲", row(zhibo, 0, R.id.zhibolist_title));
        Thread.sleep(HomeFragment.MIN_CLICK_DELAY_TIME + 100); // the lists take one tap per 900 ms (wall clock)
        holder(dianbo, 0).performClick();
        Intent video = nextStarted(main);
        assertEquals(DianboDetailActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("203", video.getStringExtra("vid"));
    }

    @Test
    public void aUserWithoutGradePicksOneAndTheListsFollowIt() {
        loginAs("13900000008");
        // Built through a controller rather than start so that the test can pause and resume
        // MainActivity around the picker's result.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // A user with no grade is sent straight to the grade picker.
        Intent pick = nextStarted(main);
        assertEquals(DialogActivity.class.getName(), pick.getComponent().getClassName());

        DialogActivity dialog = start(DialogActivity.class, pick);
        RecyclerView grades = dialog.findViewById(R.id.grade_recycler);
        waitUntil(() -> grades.getAdapter().getItemCount() == 6);
        holder(grades, 3).performClick();
        // Tapping position 3 returns result code 3 and stores gid 4, so the stored id is one more
        // than the position.
        assertEquals(3, shadowOf(dialog).getResultCode());
        assertEquals(4, PreferencesUtil.getInt("selectGid"));

        // MainActivity is paused before it receives the result, as when the picker returns on a
        // device, and resumed afterwards to trigger the reload.
        controller.pause();
        shadowOf(main).receiveResult(pick, 3, shadowOf(dialog).getResultIntent());
        assertEquals("四年级", text(main, R.id.gradetext));
        assertEquals(InforShowActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        controller.resume();
        RecyclerView dianbo = main.findViewById(R.id.dianborecycler);
        waitUntil(() -> dianbo.getAdapter().getItemCount() == 1);
        assertEquals("小数加减法", row(dianbo, 0, R.id.dianbolist_title));
    }

    /**
     * Measures with an exact width of 1080 and at most 6000 tall, then lays out so that the
     * visible rows get bound holders; findViewHolderForAdapterPosition gives null for a row not
     * laid out, so a position below that height throws NullPointerException.
     */
    static View holder(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 6000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads the text of the given TextView in the row at that position, laying the list out first
     * through holder.
     */
    static String row(RecyclerView rv, int position, int id) {
        return ((TextView) holder(rv, position).findViewById(id)).getText().toString();
    }
}
