/*
 * Drives the recorded-course list screens after a login. Each test starts a screen, waits for its
 * RecyclerView adapters to reach an expected row count and lays each list out at a fixed 1080x1920
 * size so view holders exist. It then taps a row and checks the Intent of the next started
 * activity. The helpers run in the order rows, tap, opens, and opens checks both the target class
 * and the vid extra. A course that needs unlocking leads to ExchangeActivity, while an open one
 * leads straight to DianboDetailActivity.
 */
package com.lorrovio.live.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrovio.live.AppTest;
import com.lorrovio.live.R;
import com.lorrovio.live.utils.PreferencesUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;

/** The recorded-course lists, each opening a course through the unlock gate. */
public class CourseListsTest extends AppTest {

    /**
     * Waits until the adapter holds exactly count rows, then measures and lays out at a fixed
     * size, since RecyclerView binds no view holders until a layout pass has run.
     */
    private static RecyclerView rows(android.app.Activity activity, int id, int count) {
        RecyclerView rv = activity.findViewById(id);
        waitUntil(() -> rv.getAdapter().getItemCount() == count);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    private static void tap(RecyclerView rv, int position) {
        // Scrolling and laying out again binds a holder for a position that was off screen, and
        // idling the main looper runs whatever the click posted before any assertion.
        rv.scrollToPosition(position);
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void opens(android.app.Activity from, Class<?> screen, String vid) {
        Intent next = nextStarted(from);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(vid, next.getStringExtra("vid"));
    }

    @Test
    public void dianboListFiltersByGradeAndOpensThroughTheGate() {
        loginAs("13800000001");
        DianboListActivity list = start(DianboListActivity.class, new Intent());
        // Seven grade entries and four courses are expected for this login, and course row 1 is
        // gated, so its tap reaches ExchangeActivity with vid 202.
        RecyclerView grades = rows(list, R.id.dianbo_grade, 7);
        RecyclerView courses = rows(list, R.id.dianbo_rec, 4);
        tap(courses, 1);
        opens(list, ExchangeActivity.class, "202");

        // Choosing grade row 3 narrows the course list to one row, and rows is called again so the
        // wait sees the filtered count.
        tap(grades, 3);
        courses = rows(list, R.id.dianbo_rec, 1);
        tap(courses, 0);
        opens(list, DianboDetailActivity.class, "201");
    }

    @Test
    public void zuixinCountsTheNewCoursesAndLinksToAll() {
        loginAs("13800000001");
        ZuixinActivity zuixin = start(ZuixinActivity.class, new Intent());
        RecyclerView courses = rows(zuixin, R.id.zuixin_recycler, 3);
        // The count label must agree with the three rows just waited for.
        assertEquals("最新上架的3节课", text(zuixin, R.id.zuixin_count));
        tap(courses, 0);
        opens(zuixin, DianboDetailActivity.class, "201");
        // title_right links to the full course list.
        click(zuixin, R.id.title_right);
        assertEquals(DianboListActivity.class.getName(), nextStarted(zuixin).getComponent().getClassName());
    }

    @Test
    public void classListOpensRelatedCoursesAfterTheCheck() {
        loginAs("13800000001");
        ClassActivity related = start(ClassActivity.class, new Intent().putExtra("grade", "5"));
        RecyclerView courses = rows(related, R.id.class_recycler, 1);
        tap(courses, 0);
        opens(related, ExchangeActivity.class, "204");
    }

    @Test
    public void searchUsesHotWordsKeepsHistoryAndOpensResults() {
        loginAs("13800000001");
        // Seeds one saved search and commits it before the screen starts, so the activity reads it
        // when it is created.
        PreferencesUtil.putString("history", "初中英语,"); // ends with the next keyword
        PreferencesUtil.commit();
        SearchActivity search = start(SearchActivity.class, new Intent());
        RecyclerView hot = rows(search, R.id.search_hotRe, 4);
        // Tapping a hot word fills the search box and runs the search, which gives two result
        // rows.
        tap(hot, 1);
        assertEquals("英语", text(search, R.id.search_et));
        RecyclerView found = rows(search, R.id.search_recycler, 2);
        tap(found, 1);
        opens(search, DianboDetailActivity.class, "203");
        // Result row 0 is a live session, so it opens ZhiboDetailActivity with vid 102 rather than
        // the recorded-course screen.
        tap(found, 0);
        Intent live = nextStarted(search);
        assertEquals(ZhiboDetailActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("102", live.getStringExtra("vid"));

        // Clearing the search text brings back the history panel.
        click(search, R.id.search_cleartext);
        assertEquals(View.VISIBLE, search.findViewById(R.id.search_history).getVisibility());
        tap(rows(search, R.id.search_historyRe, 2), 0); // the history adapter was rebuilt by the saves
        assertEquals("英语", text(search, R.id.search_et));
        // Clearing history must both show the confirmation toast and hide the panel.
        click(search, R.id.search_clear);
        waitToast("清除成功");
        assertEquals(View.GONE, search.findViewById(R.id.search_history).getVisibility());
    }
}
