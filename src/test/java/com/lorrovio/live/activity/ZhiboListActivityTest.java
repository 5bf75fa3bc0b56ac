/*
 * Drives the live list and the check it runs before opening a live. A user who passes gets an
 * intent for ZhiboDetailActivity. Entries in the store's kicked map or blacklist, keyed "mid:vid",
 * keep the user out with a toast or a BlackDialog. tap starts a fresh list on each call, waits for
 * rows, finds the row for the vid, lays out the list so the row has a view holder, clicks it, and
 * idles the main looper.
 */
package com.lorrovio.live.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrovio.live.AppTest;
import com.lorrovio.live.R;
import com.lorrovio.live.bean.ZhiboListBean;
import com.lorrovio.live.dialog.BlackDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The live list and the pre-open check (kicked for a time, kicked for good, blacklist). */
public class ZhiboListActivityTest extends AppTest {

    /** Opens the list, waits for its rows and taps the live with this vid. */
    private static ZhiboListActivity tap(int vid) {
        ZhiboListActivity list = start(ZhiboListActivity.class, null);
        RecyclerView rv = list.findViewById(R.id.zhibolistact_recycler);
        waitUntil(() -> rv.getAdapter().getItemCount() > 0);
        @SuppressWarnings("unchecked")
        List<ZhiboListBean.DataBean.ListBean> rows = ((com.chad.library.adapter.base.BaseQuickAdapter) rv.getAdapter()).getData();
        int position = 0;
        // If no row has this vid, rows.get eventually throws IndexOutOfBoundsException.
        while (rows.get(position).getId() != vid) {
            position++;
        }
        // Without a layout pass there is no view holder at the found position to click.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
        return list;
    }

    @Test
    public void aLiveThatPassesTheCheckOpensItsRoom() {
        loginAs("13900000011");
        Intent room = nextStarted(tap(101));
        assertEquals(ZhiboDetailActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("101", room.getStringExtra("vid"));
        // Live 101 opens with cishu 2, as in the list's data.
        assertEquals(2, room.getIntExtra("cishu", 0));
    }

    @Test
    public void kickedOrBlacklistedUsersStayOut() {
        Store.User u = loginAs("13900000012");
        synchronized (backend.store()) {
            // The entry's value is an expiry time, now + 150, which gives the timed-kick toast.
            backend.store().kicked.put(u.mid + ":101", backend.store().now() + 150);
        }
        tap(101);
        waitToast("您已被管理员踢出直播间，3分钟内不可进入该直播间");

        synchronized (backend.store()) {
            // The value -1 gives the toast for being kicked from this live for good.
            backend.store().kicked.put(u.mid + ":101", -1L);
        }
        tap(101);
        waitToast("您已被管理员踢出直播间，不可观看本次直播");

        synchronized (backend.store()) {
            // The kick is cleared so that only the blacklist entry is checked.
            backend.store().kicked.clear();
            backend.store().blacklist.add(u.mid + ":101");
        }
        ZhiboListActivity list = tap(101);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof BlackDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.black_btn).performClick();
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        // Closing the blacklist dialog must start no activity.
        assertEquals(null, org.robolectric.Shadows.shadowOf(list).getNextStartedActivity());
    }
}
