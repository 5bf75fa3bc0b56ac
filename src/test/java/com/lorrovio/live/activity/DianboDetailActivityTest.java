/*
 * Covers the recorded-video detail screen: loading the course, playing through a shadowed
 * MediaPlayer, the progress reports sent while playing, and the dialog each watch_type gate shows.
 * logIn signs in the same user before each test and makes every media source report a 600000 ms
 * duration. entitle and record then shape that user's balance, redeemed course and watch record in
 * backend.store() before open starts the screen. Gate dialogs are found as the latest dialog and
 * checked by their content text, and press taps a button and idles the looper so the next started
 * activity can be asserted. The private fields mediaPlayer, socketTimer and watchtype are read by
 * reflection.
 */
package com.lorrovio.live.activity;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.SeekBar;

import com.google.gson.JsonObject;
import com.lorrovio.live.AppTest;
import com.lorrovio.live.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The recorded-video screen, its player, progress reports and every watch_type rule. */
public class DianboDetailActivityTest extends AppTest {
    private Store.User user;

    @Before
    public void logIn() {
        // MediaInfo(600000, 0) gives every data source a 600000 ms duration and no preparation
        // delay, which is ten minutes and matches the 10分钟 label.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        user = loginAs("13800000001");
    }

    /**
     * Fetches the user's watch record for vid with the same store().watch call entitle uses, while
     * holding the store lock, and callers then set or poll its fields.
     */
    private Store.Watch record(int vid) {
        synchronized (backend.store()) {
            return backend.store().watch(user, vid, 0, true);
        }
    }

    /** Sets the user's paid watch time and redeemed course on the backend. */
    private void entitle(int balance, int exchanged, int exchangeUsed) {
        // An exchanged value of 0 skips the redemption entirely, leaving only the balance set.
        synchronized (backend.store()) {
            user.balance = balance;
            if (exchanged != 0) {
                user.exchanged.add(exchanged);
                backend.store().watch(user, exchanged, 0, true).exchangeUsed = exchangeUsed;
            }
        }
    }

    private int balance() {
        synchronized (backend.store()) {
            return user.balance;
        }
    }

    private DianboDetailActivity open(int vid, int playtype) {
        DianboDetailActivity detail = start(DianboDetailActivity.class, new Intent()
                .putExtra("vid", vid + "").putExtra("exid", vid + "").putExtra("playtype", playtype));
        waitUntil(() -> !text(detail, R.id.dianbodetail_name).isEmpty());
        return detail;
    }

    private static MediaPlayer player(DianboDetailActivity detail) {
        // Reads the activity's private mediaPlayer field by name, so renaming that field breaks
        // these tests.
        return ReflectionHelpers.getField(detail, "mediaPlayer");
    }

    /**
     * Asserts that the newest dialog is showing and carries exactly the given message.
     */
    private static Dialog gate(String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(message, ((android.widget.TextView) dialog.findViewById(R.id.customdialog_content)).getText().toString());
        return dialog;
    }

    private static void press(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    private static void playWhenReady(DianboDetailActivity detail) {
        // The play button stays disabled until the player is ready, so the click first waits for
        // it to be enabled.
        waitUntil(() -> detail.findViewById(R.id.play).isEnabled());
        click(detail, R.id.play);
    }

    @Test
    public void freeVideoResumesAtTheSavedPositionAndReportsProgressOverTheSocket() {
        synchronized (backend.store()) {
            // A saved position of 120 resumes at 120 s, which the SeekBar shows in milliseconds as
            // 120000.
            record(201).position = 120;
        }
        DianboDetailActivity detail = open(201, -1);
        assertEquals("认识分数", text(detail, R.id.dianbodetail_name));
        assertEquals("10分钟", text(detail, R.id.dianbolist_shichang));
        assertEquals(android.view.View.VISIBLE, detail.findViewById(R.id.dianbolist_mianfei).getVisibility());
        playWhenReady(detail);
        assertTrue(player(detail).isPlaying());
        assertEquals(120000, ((SeekBar) detail.findViewById(R.id.seekBar)).getProgress());
        // A positive watched count shows that progress reports reached the backend.
        waitUntil(() -> record(201).watched > 0);
        detail.finish();
    }

    @Test
    public void theEndOfTheVideoStopsTheProgressReportsAndReplayPlaysItAgain() {
        // A 600300 ms duration with a saved position of 600 s leaves 300 ms to play, so the end of
        // the video is reached almost at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600300, 0));
        synchronized (backend.store()) {
            record(201).position = 600;
        }
        DianboDetailActivity detail = open(201, -1);
        playWhenReady(detail);
        waitUntil(() -> detail.findViewById(R.id.replay_ll).getVisibility() == android.view.View.VISIBLE);
        // Reaching the end leaves socketTimer null, so no further progress reports go out.
        assertNull(ReflectionHelpers.getField(detail, "socketTimer"));

        // Replay prepares the video again and plays it, on a player that faults calls made in
        // the wrong state as a device does.
        org.robolectric.Shadows.shadowOf(player(detail)).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        click(detail, R.id.replay_ll);
        waitUntil(() -> player(detail).isPlaying());
        detail.finish();
    }

    @Test
    public void watchType101BlocksPlayUntilRedeemed() {
        DianboDetailActivity detail = open(202, -1);
        // Course 202 without redemption is watch_type 101; confirming opens ExchangeActivity with
        // exid 202, and pressing play afterwards only shows the gate again.
        press(gate("该视频需要兑换后观看"), R.id.customdialog_confirm);
        Intent exchange = nextStarted(detail);
        assertEquals(ExchangeActivity.class.getName(), exchange.getComponent().getClassName());
        assertEquals("202", exchange.getStringExtra("exid"));
        click(detail, R.id.play);
        gate("该视频需要兑换后观看");
        assertFalse(player(detail).isPlaying());
    }

    @Test
    public void watchType102AsksToRedeemAgainWhenExchangedTimeIsUsed() {
        // Redeemed course 202 with exchangeUsed 900 and a balance of zero hits the watch_type 102
        // message.
        entitle(0, 202, 900);
        DianboDetailActivity detail = open(202, -1);
        press(gate("您积分兑换的课程时长已观看结束，请兑换后继续观看？"), R.id.customdialog_confirm);
        assertEquals(ExchangeActivity.class.getName(), nextStarted(detail).getComponent().getClassName());
    }

    @Test
    public void watchType301SendsToTopUp() {
        DianboDetailActivity detail = open(203, -1);
        press(gate("该视频需要充值后观看"), R.id.customdialog_confirm);
        // Course 203 is watch_type 301, whose confirm button leads to ZhanghuActivity for topping
        // up.
        assertEquals(ZhanghuActivity.class.getName(), nextStarted(detail).getComponent().getClassName());
        click(detail, R.id.play);
        assertFalse(player(detail).isPlaying());
    }

    @Test
    public void watchType402OffersRedeemOrTopUpByPlaytype() {
        // Course 204 shows one of two messages depending on playtype: -1 asks the user to redeem,
        // while 0 asks the user to top up.
        gate402(open(204, -1), "该视频需要兑换后观看", ExchangeActivity.class);
        gate402(open(204, 0), "您的观看时长已用尽，请您充值后继续观看", ZhanghuActivity.class);
    }

    private void gate402(DianboDetailActivity detail, String message, Class<?> next) {
        press(gate(message), R.id.customdialog_confirm);
        assertEquals(next.getName(), nextStarted(detail).getComponent().getClassName());
    }

    @Test
    public void watchType403UsesPaidTimeAfterTheExchangedTimeEnds() {
        // The exchanged time is used up at 720 while 600 of paid balance remains, so the 403 gate
        // offers paid time, and confirming switches watchtype to 404.
        entitle(600, 204, 720);
        DianboDetailActivity detail = open(204, -1);
        press(gate("您积分兑换的课程时长已观看结束，是否使用时长付费观看？"), R.id.customdialog_confirm);
        waitUntil(() -> (int) ReflectionHelpers.getField(detail, "watchtype") == 404);
        playWhenReady(detail);
        waitToast("您正在使用时长付费观看课程");
        assertTrue(player(detail).isPlaying());
        // A balance falling below 600 shows that paid time is being charged during playback.
        waitUntil(() -> balance() < 600);
        detail.finish();
    }

    @Test
    public void exchangedTimePlaysWithItsToast() {
        // exchangeUsed 0 leaves redeemed time to spend, so playback draws on it and its counter
        // rises above zero.
        entitle(0, 202, 0);
        DianboDetailActivity detail = open(202, -1);
        playWhenReady(detail);
        waitToast("您正在使用积分兑换的时长观看课程");
        waitUntil(() -> record(202).exchangeUsed > 0);
        detail.finish();
    }

    @Test
    public void socketPausesWhenPaidTimeRunsOut() {
        // A balance of 5 runs out during playback, so the player stops, the top-up gate shows and
        // the balance ends at exactly 0.
        entitle(5, 0, 0);
        DianboDetailActivity detail = open(203, -1);
        playWhenReady(detail);
        waitToast("您正在使用时长付费观看课程");
        waitUntil(() -> !player(detail).isPlaying());
        gate("您的观看时长已用尽，请您充值后继续观看");
        assertEquals(0, balance());
        detail.finish();
    }

    @Test
    public void socketAsksToUsePaidTimeWhenTheExchangedTimeRunsOut() {
        // 715 is 5 below the 720 that shows the gate when the screen opens, so playback starts and
        // the gate appears mid-play, pausing the player until the user confirms.
        entitle(600, 204, 715);
        DianboDetailActivity detail = open(204, -1);
        playWhenReady(detail);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(player(detail).isPlaying());
        press(gate("您积分兑换的课程时长已观看结束，是否使用时长付费观看？"), R.id.customdialog_confirm);
        assertTrue(player(detail).isPlaying());
        waitUntil(() -> balance() < 600);
        detail.finish();
    }
}
