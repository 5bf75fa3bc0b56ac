/*
 * Drives the question panel on the detail screen for course 201. open presets the user's watched
 * amount, starts the screen and opens the question tab. Questions and replies are then typed into
 * the bottom edit sheet through send. Results are checked by toast text, list row counts and the
 * comments list in backend.store(). Replies are copied through the system clipboard and deleted
 * through a bottom dialog, and each dialog is found as the latest one shown.
 */
package com.lorrovio.live.activity;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrovio.live.AppTest;
import com.lorrovio.live.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Questions on a video, the thread panel, replies, copy and delete. */
public class DianboQuestionTest extends AppTest {

    /**
     * watched is written before the screen starts, so the activity already sees it when it checks
     * whether asking is allowed; 60 is refused and 200 is accepted below.
     */
    private DianboDetailActivity open(Store.User user, int watched) {
        synchronized (backend.store()) {
            backend.store().watch(user, 201, 0, true).watched = watched;
        }
        DianboDetailActivity detail = start(DianboDetailActivity.class, new Intent().putExtra("vid", "201"));
        waitUntil(() -> !text(detail, R.id.dianbodetail_name).isEmpty());
        click(detail, R.id.dianbodetail_pinglunll);
        return detail;
    }

    /** Sends the text from the open edit sheet; the sheet ignores a second send within 500 ms, so it waits that out first. */
    private static void send(String text) {
        // The wait uses wall-clock time, so each send costs at least 600 ms, which leaves 100 ms
        // above the 500 ms guard.
        long since = System.currentTimeMillis();
        waitUntil(() -> System.currentTimeMillis() - since > 600);
        // The latest dialog must be the edit sheet opened by the click that came just before this
        // send.
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.bottom_edittext_edittext)).setText(text);
        edit.findViewById(R.id.bottom_edittext_send).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Waits for the exact row count, then lays out at 1080x1920 so holders exist for the visible
     * rows.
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
        // No scroll happens here, so the position must be one of the rows bound by the layout in
        // rows.
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void askingNeedsWatchTimeAndFourToSixtyCharacters() {
        Store.User user = loginAs("13900000002");
        DianboDetailActivity early = open(user, 60);
        // With only 60 watched, the send is refused with a toast asking the user to watch longer.
        click(early, R.id.dianbodetail_pinglunbottombtn);
        send("分数怎么比较大小");
        waitToast("请观看一会视频后再提问哦~");

        DianboDetailActivity detail = open(user, 200);
        click(detail, R.id.dianbodetail_pinglunbottombtn);
        // A two-character question is below the four-character minimum.
        send("分数");
        waitToast("不足字数限制");
        // Builds 61 NUL characters and replaces each with one character, giving 61 characters, one
        // past the limit of 60.
        send(new String(new char[61]).replace('\0', '问'));
        waitToast("超出字数限制");
        send("分数怎么比较大小");
        waitToast("提问成功！提问内容经平台审核后显示");
        synchronized (backend.store()) {
            // An accepted question is appended to the store, so it is the last entry in comments.
            assertEquals("分数怎么比较大小", backend.store().comments.get(backend.store().comments.size() - 1).text);
        }
    }

    @Test
    public void threadPanelTakesRepliesAndCopiesAndDeletesThem() {
        DianboDetailActivity detail = open(loginAs("13800000001"), 200);
        RecyclerView questions = rows(detail, R.id.dianbodetail_pinglunrecycler, 1);
        // Pressing more with a single question must not show the loading toast.
        click(detail, R.id.dianbodetail_pinglunmore);
        assertFalse(ShadowToast.showedToast("加载中..."));
        tap(questions, 0);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.askdetail_view).getVisibility());
        // The thread starts with one reply, and sending below raises the count to two.
        assertEquals("共1条回复", text(detail, R.id.askdetail_answercount));
        rows(detail, R.id.askdetail_answerrecycler, 1);

        click(detail, R.id.askdetail_askbottom);
        send("那分数能化成小数吗");
        RecyclerView answers = rows(detail, R.id.askdetail_answerrecycler, 2);

        // Row 0 is the reply just sent, as the clipboard check confirms.
        tap(answers, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.bottomanswer_copy).performClick();
        waitToast("复制成功");
        ClipboardManager clip = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("那分数能化成小数吗", clip.getPrimaryClip().getItemAt(0).getText().toString());

        tap(answers, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.bottomanswer_delete).performClick();
        waitToast("删除成功");
        // After the delete, one reply remains and no comment in the store still holds the deleted
        // text.
        rows(detail, R.id.askdetail_answerrecycler, 1);
        synchronized (backend.store()) {
            assertTrue(backend.store().comments.stream().noneMatch(c -> c.text.equals("那分数能化成小数吗")));
        }
    }
}
