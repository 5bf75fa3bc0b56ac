/*
 * Seeds two messages for a fresh user, then checks the message centre. It covers the three summary
 * texts, marking all as read, and the three lists the centre opens. The first seeded message is
 * the one the course summary and list show. The second, a reply with vid, qid and hid set, shows
 * in the interaction list, and tapping it opens DianboDetailActivity with those values. The system
 * list is cleared through its confirm dialog.
 */
package com.lorrovio.live.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrovio.live.AppTest;
import com.lorrovio.live.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;

import static org.junit.Assert.assertEquals;

/** The message centre, its three lists, clearing one, and opening a Q&A reply. */
public class AllMessageActivityTest extends AppTest {

    @Test
    public void readsClearsAndOpensMessages() {
        Store.User user = loginAs("13900000071");
        // The store is written under its own monitor, the same lock loginAs takes.
        synchronized (backend.store()) {
            backend.store().message(user.mid, 4, "报名成功", "您已成功报名。").vid = 101;
            Store.Message reply = backend.store().message(user.mid, 5, "", "");
            reply.vid = 201;
            reply.qid = 1;
            reply.hid = 2;
            reply.nickname = "王老师";
            reply.text = "被除数相当于分子。";
        }
        AllMessageActivity all = start(AllMessageActivity.class, null);
        // This text is not one of the seeded messages, so it comes from the backend. It is awaited
        // because the summaries load over the network.
        waitUntil(() -> "欢迎加入".equals(text(all, R.id.xitong_cotent)));
        assertEquals("报名成功", text(all, R.id.kecheng_cotent));
        assertEquals("暂无最新消息", text(all, R.id.hudong_cotent));
        assertEquals(View.VISIBLE, all.findViewById(R.id.xitong_count).getVisibility());
        // title_right marks everything read: the system badge is hidden and the user's unread
        // count in the store drops to 0.
        click(all, R.id.title_right);
        waitUntil(() -> all.findViewById(R.id.xitong_count).getVisibility() != View.VISIBLE);
        assertEquals(0, backend.store().unread(user));

        // The centre stays started under each list screen, so later clicks on it still fire
        // intents that nextStarted picks up.
        click(all, R.id.xitong_rl);
        MessageActivity system = start(MessageActivity.class, nextStarted(all));
        RecyclerView systemList = system.findViewById(R.id.message_recycler);
        waitUntil(() -> systemList.getAdapter().getItemCount() == 1);
        click(system, R.id.title_right);
        // The confirm button comes from the latest dialog, which is the one title_right just
        // opened.
        TextView confirm = ShadowDialog.getLatestDialog().findViewById(R.id.customdialog_confirm);
        assertEquals("确定要清空所有消息吗？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.customdialog_content)).getText().toString());
        confirm.performClick();
        waitUntil(() -> systemList.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, system.findViewById(R.id.message_null).getVisibility());

        click(all, R.id.kecheng_rl);
        ClassMessageActivity course = start(ClassMessageActivity.class, nextStarted(all));
        RecyclerView courseList = course.findViewById(R.id.classmessagerecycler);
        waitUntil(() -> courseList.getAdapter().getItemCount() == 1);
        assertEquals("您已成功报名。", rowText(courseList, R.id.classmessage_content));

        click(all, R.id.hudong_rl);
        DynamicMessageActivity dynamic = start(DynamicMessageActivity.class, nextStarted(all));
        RecyclerView dynamicList = dynamic.findViewById(R.id.classmessagerecycler);
        waitUntil(() -> dynamicList.getAdapter().getItemCount() == 1);
        assertEquals("被除数相当于分子。", rowText(dynamicList, R.id.dynamicmessage_content));
        // The row's view holder exists only because rowText laid the list out just before, so this
        // tap must follow that call.
        dynamicList.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The extras come from the seeded reply: vid 201 as a string, qid 1 and hid 2, plus type
        // 1.
        Intent thread = nextStarted(dynamic);
        assertEquals(DianboDetailActivity.class.getName(), thread.getComponent().getClassName());
        assertEquals("201", thread.getStringExtra("vid"));
        assertEquals(1, thread.getIntExtra("type", 0));
        assertEquals(1, thread.getIntExtra("qid", 0));
        assertEquals(2, thread.getIntExtra("hid", 0));
    }

    /**
     * Measures with UNSPECIFIED specs and lays out at 1080x1920 so that position 0 has a view
     * holder. The list must already hold an item.
     */
    private static String rowText(RecyclerView list, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(id)).getText().toString();
    }
}
