/*
 * Tests for the exchange-code screen and its records list, run against the test backend's store. A
 * valid code shows a dialog fragment tagged "success", clears the input and adds the course id to
 * the "exchangevid" preference list. It also joins the user to the course, and the OK button
 * removes the dialog. A code already in the store's redeemed list for this member, or an unknown
 * code, is refused by toast and adds no redeemed row. The records screen lists the redemptions
 * seeded into the store.
 */
package com.lorrovio.live.activity;

import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovio.live.AppTest;
import com.lorrovio.live.R;
import com.lorrovio.live.dialog.ExchangeSuccessFragmentDialog;
import com.lorrovio.live.utils.PreferencesUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Redeeming an exchange code, and the redemption records. */
public class ExchangeClassActivityTest extends AppTest {

    @Test
    public void aCodeGrantsItsCourseAndShowsTheSuccessDialog() {
        Store.User user = loginAs("13900000041");
        // Started with no intent extras: the screen needs none.
        ExchangeClassActivity exchange = start(ExchangeClassActivity.class, null);
        click(exchange, R.id.exchangeclass_commit);
        // An empty field is refused before any request is sent.
        waitToast("请输入兑换码");

        EditText code = exchange.findViewById(R.id.exchangeclass_et);
        code.setText("GS2024");
        click(exchange, R.id.exchangeclass_commit);
        // The dialog is added only after the backend replies, so the test polls for the tag.
        waitUntil(() -> exchange.getSupportFragmentManager().findFragmentByTag("success") != null);
        DialogFragment success = (DialogFragment) exchange.getSupportFragmentManager().findFragmentByTag("success");
        assertTrue(success instanceof ExchangeSuccessFragmentDialog);
        assertEquals("", code.getText().toString());
        assertTrue(PreferencesUtil.getListString("exchangevid").contains("102"));
        assertTrue(user.joined.contains(102));
        success.getView().findViewById(R.id.exchange_success_ok).performClick();
        // Runs the pending fragment transaction so the dismissed dialog is really gone before the
        // null check.
        ShadowLooper.idleMainLooper();
        assertNull(exchange.getSupportFragmentManager().findFragmentByTag("success"));

        click(exchange, R.id.title_right);
        assertEquals(ExchangeListActivity.class.getName(), nextStarted(exchange).getComponent().getClassName());
    }

    @Test
    public void aUsedOrUnknownCodeIsRefused() {
        Store.User user = loginAs("13900000042");
        synchronized (backend.store()) {
            // Seeds a redemption row (member id, code, course id, store time, title) so this
            // member's GS2024 counts as already used.
            backend.store().redeemed.add(new Object[]{user.mid, "GS2024", 102, backend.store().now(), "英语自然拼读兑换课"});
        }
        ExchangeClassActivity exchange = start(ExchangeClassActivity.class, null);
        EditText code = exchange.findViewById(R.id.exchangeclass_et);
        code.setText("GS2024");
        click(exchange, R.id.exchangeclass_commit);
        waitToast("该兑换码已使用");
        code.setText("NOPE99");
        click(exchange, R.id.exchangeclass_commit);
        waitToast("兑换码无效");
        assertNull(exchange.getSupportFragmentManager().findFragmentByTag("success"));
        // Only the seeded row is left: neither refused attempt added one.
        assertEquals(1, backend.store().redeemed.size());
    }

    @Test
    public void theRecordsListRedeemedPackages() {
        Store.User user = loginAs("13900000043");
        synchronized (backend.store()) {
            backend.store().redeemed.add(new Object[]{user.mid, "GS2024", 102, backend.store().now(), "英语自然拼读兑换课"});
        }
        ExchangeListActivity records = start(ExchangeListActivity.class, null);
        RecyclerView list = records.findViewById(R.id.collect_recycler);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // A RecyclerView creates view holders only after measure and layout. Without these two
        // calls findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        android.view.View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("英语自然拼读兑换课", ((android.widget.TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("共2节课程", ((android.widget.TextView) row.findViewById(R.id.tv_total)).getText().toString());
    }
}
