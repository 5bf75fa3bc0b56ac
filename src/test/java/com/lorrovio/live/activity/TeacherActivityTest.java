/*
 * Checks the pre-open check on the teacher-training live list. A passcode live first sends the
 * user to the code screen, and opens the room once the backend holds the user's passcode. A closed
 * room shows a toast and starts nothing. Each tap opens a fresh list screen.
 */
package com.lorrovio.live.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrovio.live.AppTest;
import com.lorrovio.live.R;
import com.lorrovio.live.bean.ZhiboListBean;
import com.lorrovio.live.dialog.CodeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import backend.Store;

import static org.junit.Assert.assertEquals;

/** The teacher-training lives; the pre-open check's closed room and passcode branches. */
public class TeacherActivityTest extends AppTest {

    private static TeacherActivity tap(int vid) {
        TeacherActivity list = start(TeacherActivity.class, null);
        RecyclerView rv = list.findViewById(R.id.zhibolistact_recycler);
        waitUntil(() -> rv.getAdapter().getItemCount() > 0);
        @SuppressWarnings("unchecked")
        List<ZhiboListBean.DataBean.ListBean> rows = ((BaseQuickAdapter) rv.getAdapter()).getData();
        // Scans the loaded rows for the live id; the backend data must contain it, or get runs
        // past the end and throws.
        int position = 0;
        while (rows.get(position).getId() != vid) {
            position++;
        }
        // Exact full-screen specs make the list bind holders, so the row at that position can be
        // clicked.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
        return list;
    }

    @Test
    public void aPasscodeLiveAsksForTheCodeUntilItIsGiven() {
        Store.User u = loginAs("13900000015");
        Intent code = nextStarted(tap(103));
        assertEquals(CodeActivity.class.getName(), code.getComponent().getClassName());
        assertEquals("103", code.getStringExtra("vid"));
        assertEquals(1, code.getIntExtra("cishu", 0));

        synchronized (backend.store()) {
            // Adding 103 to the user's passcodes under the store lock stands for a code already
            // entered.
            u.passcodes.add(103);
        }
        Intent room = nextStarted(tap(103));
        assertEquals(ZhiboDetailActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("103", room.getStringExtra("vid"));
    }

    @Test
    public void aClosedRoomIsNotOpened() {
        loginAs("13900000016");
        TeacherActivity list = tap(104);
        waitToast("直播间已关闭");
        // A null next-started intent means no screen was opened for the closed room.
        assertEquals(null, org.robolectric.Shadows.shadowOf(list).getNextStartedActivity());
    }
}
