/*
 * Checks the watch history against two watch records placed in the backend store on one day. The
 * day header and rows appear, and tapping a row opens its course. Swiping one row and deleting it
 * hides only that record, and clearing all after a confirm hides the rest.
 */
package com.lorrovio.live.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.lorrovio.live.AppTest;
import com.lorrovio.live.R;
import com.lorrovio.live.dialog.CustomDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The watch history: open a course, swipe-delete one record, clear all. */
public class RecordActivityTest extends AppTest {

    @Test
    public void opensDeletesAndClearsRecords() {
        Store.User user = loginAs("13900000061");
        Store.Watch first, second;
        synchronized (backend.store()) {
            first = backend.store().watch(user, 201, 0, true);
            second = backend.store().watch(user, 204, 0, true);
            // Both records start unhidden, so the history lists them and the later deletes can be
            // seen turning the flag on.
            first.hidden = false;
            second.hidden = false;
            // If first.last and the tick after it fall on different days, first moves back one so
            // both records share a single day group.
            if (!backend.store().day(first.last).equals(backend.store().day(first.last + 1))) {
                first.last--;
            }
            // Second is one tick newer, so it is listed first: flat position 1 is course 204 and
            // position 2 is course 201.
            second.last = first.last + 1;
        }
        RecordActivity record = start(RecordActivity.class, null);
        ExpandableListView list = record.findViewById(R.id.record_expand);
        waitUntil(() -> list.getExpandableListAdapter().getGroupCount() == 1
                && list.getExpandableListAdapter().getChildrenCount(0) == 2);
        assertEquals("古诗词鉴赏", ((TextView) row(list, 1).findViewById(R.id.watchinfo_title)).getText().toString());

        list.performItemClick(row(list, 2), 2, 0);
        Intent course = nextStarted(record);
        assertEquals(DianboDetailActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("201", course.getStringExtra("vid"));

        View item = row(list, 1);
        ((SwipeLayout) item.findViewById(R.id.swipe)).open(false);
        item.findViewById(R.id.watchinfo_delete).performClick();
        waitToast("删除成功");
        assertTrue(second.hidden);
        waitUntil(() -> list.getExpandableListAdapter().getChildrenCount(0) == 1);
        assertFalse(first.hidden);

        click(record, R.id.title_right);
        CustomDialog confirm = (CustomDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定要清空所有记录吗？", ((TextView) confirm.findViewById(R.id.customdialog_content)).getText().toString());
        confirm.findViewById(R.id.customdialog_confirm).performClick();
        waitToast("清空成功~");
        assertTrue(first.hidden);
    }

    /** The list's row at a flat position (0 is the day header), laid out so that it can be clicked and swiped. */
    private static View row(ExpandableListView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Children are indexed from the first visible row, so the flat position is shifted by
        // getFirstVisiblePosition.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }
}
