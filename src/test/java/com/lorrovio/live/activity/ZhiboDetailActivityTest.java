/*
 * Opens live rooms and drives them with backend events standing in for the socket server. room
 * builds ZhiboDetailActivity from vid and cishu and records each controller so that closeRooms can
 * tear it down after the test. Tests read or seed the backend store under its lock: watch records,
 * trial use, passcodes, kicks. They send room events through backend.roomEvent. dialogSaying
 * returns the latest dialog only when it is showing and has matching content text, otherwise null,
 * so that waits can poll for one specific dialog. The tests cover playback and heartbeats, a
 * course left in preferences, player replacement on a new intent, trial end, sign-up, chat with
 * unread counts and mutes, and kicks or blacklists.
 */
package com.lorrovio.live.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.IPlayer;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrovio.live.AppTest;
import com.lorrovio.live.R;
import com.lorrovio.live.socketservice.bean.ObserverModel;
import com.lorrovio.live.utils.PreferencesUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The live room (form, player, socket), signing up for a free live, the chat. */
public class ZhiboDetailActivityTest extends AppTest {

    /**
     * Every room built in a test, in order. rooms.get(0) is the first one opened.
     */
    private final List<ActivityController<ZhiboDetailActivity>> rooms = new ArrayList<>();

    private ZhiboDetailActivity room(String vid, int cishu) {
        Intent intent = new Intent();
        intent.putExtra("vid", vid);
        intent.putExtra("cishu", cishu);
        // setup runs the activity to resumed, so the room starts loading and connecting at once.
        rooms.add(Robolectric.buildActivity(ZhiboDetailActivity.class, intent).setup());
        return rooms.get(rooms.size() - 1).get();
    }

    /** Closes the rooms, so no heartbeat of this test reaches the next one's socket. */
    @After
    public void closeRooms() {
        for (ActivityController<ZhiboDetailActivity> c : rooms) {
            // The lifecycle steps run in Android's order, ending in destroy, where the room is
            // expected to close its socket and timers.
            c.pause().stop().destroy();
        }
    }

    private static boolean shown(ZhiboDetailActivity room, int id) {
        return room.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static Dialog dialogSaying(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        // The result is null when there is no dialog, the dialog is hidden, or it has no content
        // view.
        if (d == null || !d.isShowing() || d.findViewById(R.id.customdialog_content) == null) {
            return null;
        }
        return text.equals(((TextView) d.findViewById(R.id.customdialog_content)).getText().toString()) ? d : null;
    }

    @Test
    public void aFreeLivePlaysOnceTheSocketIsUpAndReportsTheWatchedTime() {
        Store.User u = loginAs("13900000020");
        // Live 101 with cishu 2 is a free live in the seeded data.
        ZhiboDetailActivity room = room("101", 2);
        waitUntil(() -> "三年级数学：巧算乘法".equals(text(room, R.id.dianbodetail_name)));
        assertTrue(shown(room, R.id.zhibo_mianfei));
        // A count of one viewer shows that this room has joined over the socket.
        waitUntil(() -> "1人正在观看".equals(text(room, R.id.dianbodetail_people)));
        // The test waits for title_img to be hidden before it counts on playback.
        waitUntil(() -> !shown(room, R.id.title_img));
        // One 5 s heartbeat adds 5 to the watched time.
        waitUntil(() -> watched(u) >= 5);

        // Playing again after a pause keeps a single 5 s heartbeat.
        IPlayer player = ReflectionHelpers.getField(room, "aliPlayer");
        int before = watched(u);
        player.pause();
        player.start();
        // Two more heartbeats are needed after the pause and restart.
        waitUntil(() -> watched(u) - before >= 10);
        long reached = System.currentTimeMillis();
        // Waiting a further second and then requiring exactly 10 catches a second heartbeat timer.
        // For example, if before is 5, one timer gives 15, while two timers would give 20 or more.
        waitUntil(() -> System.currentTimeMillis() - reached > 1000);
        assertEquals(10, watched(u) - before);
    }

    /**
     * Passing false is expected to leave the watch record uncreated, so a null record counts as 0
     * watched.
     */
    private int watched(Store.User u) {
        synchronized (backend.store()) {
            Store.Watch w = backend.store().watch(u, 101, 2, false);
            return w == null ? 0 : w.watched;
        }
    }

    @Test
    public void aCourseLeftInPreferencesByThePayScreenOpensForTheLoggedInUser() {
        Store.User u = loginAs("13900000020");
        // Live 101 is stored in preferences while the room is opened for 102. The name and the
        // heartbeats on 101 show that the stored course wins for the logged-in user.
        PreferencesUtil.putString("vid", "101");
        PreferencesUtil.putInt("cishu", 2);
        PreferencesUtil.commit();
        ZhiboDetailActivity room = room("102", 1);
        waitUntil(() -> "三年级数学：巧算乘法".equals(text(room, R.id.dianbodetail_name)));
        waitUntil(() -> watched(u) >= 5);
    }

    @Test
    public void aNewIntentStopsThePlayerItReplaces() {
        loginAs("13900000020");
        ZhiboDetailActivity room = room("101", 2);
        waitUntil(() -> !shown(room, R.id.title_img));
        IPlayer before = ReflectionHelpers.getField(room, "aliPlayer");
        List<Integer> states = new ArrayList<>();
        // Every state the old player reports is recorded from here on.
        before.setOnStateChangedListener(states::add);
        rooms.get(0).newIntent(new Intent().putExtra("vid", "101").putExtra("cishu", 2));
        // The replaced player must report exactly one state change, the value 5.
        assertEquals(List.of(5), states);
    }

    @Test
    public void theTrialEndsInThePayDialogFromTheSocketAndThenFromTheForm() {
        Store.User u = loginAs("13900000021");
        synchronized (backend.store()) {
            // With 295 already used, a single 5 s heartbeat brings the trial to 300.
            backend.store().watch(u, 102, 1, true).trialUsed = 295;
        }
        ZhiboDetailActivity room = room("102", 1);
        // Here the pay dialog comes from the socket side, after playback has started.
        waitUntil(() -> dialogSaying("试看结束，请付费观看完整直播") != null);
        assertEquals("9.90", text(room, R.id.dianbodetail_price));
        dialogSaying("试看结束，请付费观看完整直播").findViewById(R.id.customdialog_confirm).performClick();
        Intent pay = nextStarted(room);
        assertEquals(PayZhiboActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("102", pay.getStringExtra("vid"));
        assertEquals(1, pay.getIntExtra("cishu", 0));
        assertEquals("9.90", pay.getStringExtra("money"));

        // A second room for the same live finds the trial already used, so the dialog comes from
        // the form and the cover stays up with nothing playing.
        ZhiboDetailActivity again = room("102", 1);
        waitUntil(() -> dialogSaying("试看结束，请付费观看完整直播") != null);
        assertTrue(shown(again, R.id.title_img));
    }

    @Test
    public void signingUpForAFreeLiveShowsTheSignedUpPanel() {
        Store.User u = loginAs("13900000022");
        synchronized (backend.store()) {
            // Live 103 is added to the user's passcodes before its room opens.
            u.passcodes.add(103);
        }
        ZhiboDetailActivity room = room("103", 1);
        waitUntil(() -> shown(room, R.id.zhibodetail_baomingll));
        assertTrue(text(room, R.id.zhibo_time).startsWith("直播时间："));
        click(room, R.id.zhibodetail_baoming);
        waitToast("报名成功~");
        waitUntil(() -> shown(room, R.id.zhibodetail_yibaomingll) && !shown(room, R.id.zhibodetail_baomingll));
    }

    @Test
    public void chatSendsReceivesCountsNewLinesAndObeysMutes() {
        Store.User u = loginAs("13900000023");
        ZhiboDetailActivity room = room("101", 2);
        waitUntil(() -> "1人正在观看".equals(text(room, R.id.dianbodetail_people)));
        // Sending with an empty input only shows a toast.
        click(room, R.id.dianbodetail_pinglunbtn);
        waitToast("请输入想要说的话");

        EditText input = room.findViewById(R.id.dianbodetail_input);
        RecyclerView list = room.findViewById(R.id.dianbodetail_pinglunrecycler);
        // Each send must clear the input and add exactly one row. The 50 ms idle lets the list
        // scroll to the end before the next message.
        for (int i = 1; i <= 12; i++) {
            int sent = i;
            input.setText("第" + i + "条");
            click(room, R.id.dianbodetail_pinglunbtn);
            assertEquals("", input.getText().toString());
            waitUntil(() -> list.getAdapter().getItemCount() == sent);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals("第12条", ((ObserverModel.PingLun) ((BaseQuickAdapter) list.getAdapter()).getData().get(11)).getText());
        // While the list sits at the bottom, new messages raise no badge.
        assertTrue(!shown(room, R.id.tv_newmsg));
        // After scrolling to the top, the next message arrives out of sight and the badge counts
        // it as 1.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        input.setText("看不到的新消息");
        click(room, R.id.dianbodetail_pinglunbtn);
        waitUntil(() -> shown(room, R.id.tv_newmsg));
        assertEquals("1条新消息", text(room, R.id.tv_newmsg));

        // Event 61001 for this user with 600 mutes them. 600 s is the 10 minutes in the toast.
        backend.roomEvent(101, 2, "61001", u.mid, 600);
        waitToast("您已被管理员禁言，10分钟之后解禁");
        waitUntil(() -> "禁言中，约10分钟后解禁".equals(text(room, R.id.jinyan)));
        assertTrue(!shown(room, R.id.pinglun));
        // A second mute restarts the countdown, which still falls one second a second.
        backend.roomEvent(101, 2, "61001", u.mid, 300);
        // The countdown field must have dropped to the new 300 before timing starts.
        waitUntil(() -> ReflectionHelpers.<Integer>getField(room, "time") <= 300);
        long muted = System.currentTimeMillis();
        waitUntil(() -> System.currentTimeMillis() - muted > 4000);
        // After more than 4 s, a single countdown is still at 295 or 294 or higher. Two countdowns
        // running together would lose about 2 per second and fall below 294.
        assertTrue(ReflectionHelpers.<Integer>getField(room, "time") >= 294);
        // Event 61003 with no user id turns on a mute for the whole room.
        backend.roomEvent(101, 2, "61003", 0, 0);
        waitUntil(() -> "全员禁言中".equals(text(room, R.id.jinyan)));
    }

    @Test
    public void aKickOrABlacklistFromTheRoomSendsTheViewerOut() {
        Store.User u = loginAs("13900000024");
        ZhiboDetailActivity room = room("101", 2);
        waitUntil(() -> "1人正在观看".equals(text(room, R.id.dianbodetail_people)));
        // Event 62001 for this user with 150 kicks them out. The room shows the toast and
        // finishes.
        backend.roomEvent(101, 2, "62001", u.mid, 150);
        waitToast("您已被管理员踢出直播间，3分钟内不可进入该直播间");
        assertTrue(room.isFinishing());

        synchronized (backend.store()) {
            // The kick entry is cleared so that the same user can join again.
            backend.store().kicked.clear();
        }
        ZhiboDetailActivity again = room("101", 2);
        waitUntil(() -> "1人正在观看".equals(text(again, R.id.dianbodetail_people)));
        // Event 63001 blacklists the user and also finishes the room.
        backend.roomEvent(101, 2, "63001", u.mid, 0);
        waitToast("您已被管理员加入该直播间的黑名单。");
        assertTrue(again.isFinishing());
    }
}
