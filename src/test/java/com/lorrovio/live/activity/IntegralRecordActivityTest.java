/*
 * One Robolectric test for the points history. It seeds a gain and a spend in the backend store,
 * then checks the balance, earned and used totals and the titles on the default earned tab and the
 * used tab. It next picks a month with no records, checking that the list empties and the empty
 * view shows. Last it opens the rules dialog. The titles helper lays the list out and reads each
 * row's title view.
 */
package com.lorrovio.live.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrovio.live.AppTest;
import com.lorrovio.live.R;
import com.lorrovio.live.dialog.IntegralDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The points history: totals, earned and used tabs, the month picker and the rules dialog. */
public class IntegralRecordActivityTest extends AppTest {

    @Test
    public void listsEarnedAndUsedPointsByMonth() {
        Store.User user = loginAs("13900000031");
        synchronized (backend.store()) {
            // Adds 5 earned points and spends 30 against a course title, so earned is 50 + 5 = 55,
            // used is 30 and the balance is 55 − 30 = 25.
            backend.store().earn(user, 4, 5, "");
            backend.store().entry(user, 1, 0, 30, "小数加减法");
        }
        IntegralRecordActivity record = start(IntegralRecordActivity.class, null);
        waitUntil(() -> "25".equals(text(record, R.id.integralrecord_count)));
        assertEquals("55", text(record, R.id.integralrecord_get));
        assertEquals("30", text(record, R.id.integralrecord_used));
        RecyclerView list = record.findViewById(R.id.integralrecord_recycler);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // The earned tab opens first and lists only gains, here the sign-up grant and the sign-in.
        assertEquals("[每日打卡, 首次注册]", titles(list).toString());

        // The used tab shows the spend, titled with the course name given to the entry.
        click(record, R.id.integralrecord_recordll);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("[解锁 小数加减法]", titles(list).toString());

        click(record, R.id.integralrecord_time);
        DatePickerDialog month = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month argument 0 is January, as DatePicker months are zero-based; the label shows year
        // and month separated by a dot.
        month.updateDate(2020, 0, 1);
        month.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals("2020.01", text(record, R.id.integralrecord_timetext));
        assertEquals(View.VISIBLE, record.findViewById(R.id.collect_null).getVisibility());

        click(record, R.id.integralrecord_wenhao);
        assertTrue(ShadowDialog.getLatestDialog() instanceof IntegralDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    private static List<String> titles(RecyclerView list) {
        // Lays out the list so every row's view holder exists before its title is read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.integral_title)).getText().toString());
        }
        return titles;
    }
}
