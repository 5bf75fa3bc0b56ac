/*
 * Checks the invite screen. An invitee recorded in the backend store shows in the count and the
 * list, next to the two rule lines. A WeChat share that fails for lack of a share client leaves
 * the user's points unchanged.
 */
package com.lorrovio.live.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrovio.live.AppTest;
import com.lorrovio.live.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;

import static org.junit.Assert.assertEquals;

/** The invite list, its rules, and sharing the invite (no share client on this machine). */
public class MyinviteActivityTest extends AppTest {

    @Test
    public void listsInviteesAndRulesAndOffersTheShare() {
        Store.User user = loginAs("13900000051");
        synchronized (backend.store()) {
            // Records one invitee for this user through the store, which the screen's count and
            // list should then show.
            backend.store().earn(user, 8, 20, "小红");
        }
        MyinviteActivity invite = start(MyinviteActivity.class, null);
        waitUntil(() -> "1".equals(text(invite, R.id.myinvite_count)));
        assertEquals("1．分享立即获得5积分（每日分享获得积分上限20分）", text(invite, R.id.myinvite_text1));
        assertEquals("2．成功邀请一位新用户注册，获得20积分", text(invite, R.id.myinvite_text2));
        RecyclerView list = invite.findViewById(R.id.myinvite_recycler);
        // Both specs are 0, that is UNSPECIFIED, so the list sizes itself before layout creates
        // its holders.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("小红", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.invite_name)).getText().toString());

        int points = backend.store().balance(user);
        click(invite, R.id.myinvite_invite);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.share_wechat) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.share_wechat).performClick();
        waitToast("分享失败");
        // Waits until the share dialog's thread has ended, so any points it could still add land
        // before the balance is compared.
        waitForNoThreadIn(com.lorrovio.live.dialog.ShareDialog.class);
        assertEquals(points, backend.store().balance(user));
    }
}
