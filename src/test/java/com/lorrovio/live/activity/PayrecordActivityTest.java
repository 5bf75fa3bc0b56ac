/*
 * Opens the payment records from the account screen. They stay empty until orders are paid, then
 * list a live sign-up and a top-up with their titles and prices. Orders are put straight into the
 * backend store and marked paid as a provider's notice would mark them, and a pull-to-refresh
 * reloads the list.
 */
package com.lorrovio.live.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrovio.live.AppTest;
import com.lorrovio.live.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import backend.Store;

import static org.junit.Assert.assertEquals;

/** The payment records, opened from the account screen. */
public class PayrecordActivityTest extends AppTest {

    /** An order as the app makes it (a live sign-up or a top-up), paid by the provider's notice. */
    private void paidOrder(Store.User user, int vid, String name, String money, int time) {
        Store.Order o = new Store.Order();
        synchronized (backend.store()) {
            // The order id comes from the store's counter and the add time from its clock, both
            // read under the lock shared with the backend threads.
            o.oid = backend.store().id();
            o.mid = user.mid;
            o.vid = vid;
            o.name = name;
            o.money = money;
            o.time = time;
            o.addtime = backend.store().now();
            backend.store().orders.add(o);
        }
        // Payment is marked by id only after the order sits in the store's list.
        backend.markPaid(o.oid);
    }

    private String row(RecyclerView list, int i, int id) {
        // Lays the list out at full screen first so the holder at position i exists.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void showsNothingBeforeAPaymentThenTheLiveAndTheTopUp() {
        Store.User user = loginAs("13800000046");
        ZhanghuActivity zhanghu = start(ZhanghuActivity.class, new Intent().putExtra("chongzhitype", 0));
        assertEquals("支付记录", text(zhanghu, R.id.title_right));
        click(zhanghu, R.id.title_right);
        PayrecordActivity records = start(PayrecordActivity.class, nextStarted(zhanghu));
        assertEquals("支付记录", text(records, R.id.title_name));
        waitUntil(() -> records.findViewById(R.id.payrecord_null).getVisibility() == View.VISIBLE);

        paidOrder(user, 102, "英语自然拼读精讲", "9.90", 0);
        // A vid of 0 and no name make this a top-up; its time of 36000 shows as 10 hours in the
        // title asserted below, since 36000 / 3600 = 10.
        paidOrder(user, 0, null, "30.00", 36000);
        ((SmartRefreshLayout) records.findViewById(R.id.refreshLayoutHome)).autoRefresh();
        RecyclerView list = records.findViewById(R.id.payrecord_recycler);
        // autoRefresh makes the refresh layout reload, so the screen fetches the two orders added
        // after it opened.
        waitUntil(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, records.findViewById(R.id.payrecord_null).getVisibility());
        // The top-up, added last, comes first in the list.
        assertEquals("30.00元充值10小时", row(list, 0, R.id.account_title));
        assertEquals("付费观看英语自然拼读精讲", row(list, 1, R.id.account_title));
        assertEquals("9.90元", row(list, 1, R.id.account_price));
    }
}
