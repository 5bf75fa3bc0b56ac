/*
 * Exercises collecting and sharing from the video detail screens against the in-process backend
 * store. Taps go through the UI, and results are checked both on screen and in backend.store()
 * while holding its monitor. The share test runs with the SharingPlatform shadow from
 * TeacherClassActivityTest, installed through @Config. open waits for a course to load, rows waits
 * for a row count and lays the list out, and swipeMenuItem finds the hidden menu button of a swipe
 * row.
 */
package com.lorrovio.live.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrovio.live.AppTest;
import com.lorrovio.live.R;
import com.lorrovio.live.dialog.CodeActivity;
import com.lorrovio.live.utils.PreferencesUtil;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Collect a video, manage the collection, share a video for points. */
@Config(shadows = TeacherClassActivityTest.SharingPlatform.class)
public class DianboCollectShareTest extends AppTest {

    /**
     * Starts the detail screen with vid as a string extra and blocks until the name field is
     * non-empty, which marks the course data as loaded.
     */
    private DianboDetailActivity open(String vid) {
        DianboDetailActivity detail = start(DianboDetailActivity.class, new Intent().putExtra("vid", vid));
        waitUntil(() -> !text(detail, R.id.dianbodetail_name).isEmpty());
        return detail;
    }

    private static RecyclerView rows(android.app.Activity activity, int id, int count) {
        RecyclerView rv = activity.findViewById(id);
        waitUntil(() -> rv.getAdapter().getItemCount() == count);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    /**
     * Depth-first search for the first view whose class simple name is SwipeMenuView, returning
     * that view's first child, or null when no view in the tree matches; any class with that
     * simple name matches, whatever its package.
     */
    private static View swipeMenuItem(View row) {
        if (row.getClass().getSimpleName().equals("SwipeMenuView")) {
            return ((ViewGroup) row).getChildAt(0);
        }
        if (row instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
                View found = swipeMenuItem(((ViewGroup) row).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void starTogglesTheCollectionAndCollectListOpensAndDeletes() {
        loginAs("13800000001");
        DianboDetailActivity detail = open("201");
        // The counter starts at 0, so each star tap alternates between adding and removing; the
        // third tap leaves exactly one collect for the list below.
        assertEquals("0", text(detail, R.id.dianbodetail_collect));
        click(detail, R.id.dianbo_collect);
        waitToast("收藏成功");
        assertEquals("1", text(detail, R.id.dianbodetail_collect));
        click(detail, R.id.dianbo_collect);
        waitToast("取消收藏");
        assertEquals("0", text(detail, R.id.dianbodetail_collect));
        click(detail, R.id.dianbo_collect);
        waitToast("收藏成功");

        CollectActivity collect = start(CollectActivity.class, new Intent());
        RecyclerView list = rows(collect, R.id.collect_recycler, 1);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        ((ViewGroup) row.findViewById(R.id.swipe_content)).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        Intent video = nextStarted(collect);
        assertEquals(DianboDetailActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("201", video.getStringExtra("vid"));

        // The same row object is reused, and its swipe menu's first item deletes the collect,
        // after which the list must shrink to zero rows.
        swipeMenuItem(row).performClick();
        waitToast("取消收藏");
        rows(collect, R.id.collect_recycler, 0);
        // The store is read only while holding its monitor, as every store access in these tests
        // does.
        synchronized (backend.store()) {
            assertTrue(backend.store().collects.isEmpty());
        }
    }

    @Test
    public void aCollectedPasscodeLiveAsksForItsCode() {
        Store.User u = loginAs("13800000002");
        synchronized (backend.store()) {
            // Adds a collect row directly as {store id, member id, vid 103, 1}; index 3 holds the
            // same value the live star writes, as liveStarCollectsTheSession asserts.
            backend.store().collects.add(new int[]{backend.store().id(), u.mid, 103, 1});
        }
        // With islogin false the tap must lead to LoginActivity, and flipping it back to true lets
        // the same tap reach the passcode screen.
        PreferencesUtil.putBoolean("islogin", false);
        PreferencesUtil.commit();
        CollectActivity collect = start(CollectActivity.class, new Intent());
        View row = rows(collect, R.id.collect_recycler, 1).findViewHolderForAdapterPosition(0).itemView;
        ((ViewGroup) row.findViewById(R.id.swipe_content)).getChildAt(0).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(collect).getComponent().getClassName());
        PreferencesUtil.putBoolean("islogin", true);
        PreferencesUtil.commit();
        ((ViewGroup) row.findViewById(R.id.swipe_content)).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        Intent code = nextStarted(collect);
        // Course 103 is a passcode live, so its collect row opens CodeActivity with vid 103
        // instead of a detail screen.
        assertEquals(CodeActivity.class.getName(), code.getComponent().getClassName());
        assertEquals("103", code.getStringExtra("vid"));
    }

    @Test
    public void liveStarCollectsTheSession() {
        loginAs("13800000001");
        // cishu 1 selects the first session of live course 101.
        ZhiboDetailActivity live = start(ZhiboDetailActivity.class, new Intent().putExtra("vid", "101").putExtra("cishu", 1));
        waitUntil(() -> !text(live, R.id.dianbodetail_name).isEmpty());
        click(live, R.id.dianbo_collect);
        waitToast("收藏成功");
        assertEquals("1", text(live, R.id.dianbodetail_collect));
        synchronized (backend.store()) {
            // A collected live session is stored with 1 at index 3 of its row.
            assertEquals(1, backend.store().collects.get(0)[3]);
        }
        live.finish();
    }

    @Test
    public void sharingAVideoEarnsThePoints() {
        Store.User user = loginAs("13800000001");
        DianboDetailActivity detail = open("201");
        click(detail, R.id.dianbo_share);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.share_share) != null);
        Dialog share = ShadowDialog.getLatestDialog();
        // The dialog promises 5 points per share, and the balance check below asserts exactly that
        // 5.
        assertEquals("分享即得5积分，每日最高20积分", ((android.widget.TextView) share.findViewById(R.id.share_share)).getText().toString());
        // The balance is read after the dialog opens, so only the WeChat tap can account for the
        // difference.
        int before;
        synchronized (backend.store()) {
            before = backend.store().balance(user);
        }
        // With the shadow installed by @Config this tap completes the share, and idling the looper
        // lets the success toast and the points update follow.
        share.findViewById(R.id.share_wechat).performClick();
        ShadowLooper.idleMainLooper();
        waitToast("分享成功");
        synchronized (backend.store()) {
            assertEquals(before + 5, backend.store().balance(user));
        }
    }
}
