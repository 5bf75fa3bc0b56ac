/*
 * Tops up watch time from the account screen and checks both payment routes. order logs in, opens
 * the screen as the Mine tab does, checks the toast for a missing package, picks the first package
 * and opens the pay sheet, then checks the toast for a missing method. It keeps the user and the
 * activity controller in fields for later steps. After that, one test drives Alipay through a
 * failure dialog and a success result posted to the screen's handler. The other drives WeChat by
 * passing PayResp objects to WXPayEntryActivity. Each test ends in notifyPaidAndReturn, which
 * marks the store's order paid and resumes the screen until it shows the credited hours.
 */
package com.lorrovio.live.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrovio.live.AppTest;
import com.lorrovio.live.R;
import com.lorrovio.live.dialog.BottomPayDialog;
import com.lorrovio.live.dialog.PayDefeatDialog;
import com.lorrovio.live.dialog.PaySussDialog;
import com.lorrovio.live.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Topping up watch time by WeChat or Alipay. */
public class ZhanghuActivityTest extends AppTest {
    private Store.User user;
    /**
     * The controller is kept so that notifyPaidAndReturn can pause and resume the same screen
     * instance.
     */
    private ActivityController<ZhanghuActivity> controller;

    /** Opens the account screen as Mine does, picks the 30 yuan package and orders it. */
    private BottomPayDialog order() {
        user = loginAs("13800000045");
        // An explicit component name and chongzhitype 0 reproduce the intent the Mine tab uses to
        // open this screen.
        controller = Robolectric.buildActivity(ZhanghuActivity.class,
                new Intent().setClassName("com.lorrovio.live", ZhanghuActivity.class.getName()).putExtra("chongzhitype", 0)).setup();
        ZhanghuActivity zhanghu = controller.get();
        assertEquals("账户", text(zhanghu, R.id.title_name));
        RecyclerView grid = zhanghu.findViewById(R.id.zhanghu_recycler);
        // The grid offers two packages, and nothing can be picked until both are bound.
        waitUntil(() -> grid.getAdapter().getItemCount() == 2);
        // Ordering before a package is picked only shows a toast.
        click(zhanghu, R.id.zhanghu_pay);
        waitToast("请选择充值金额！");

        // Without a measure and layout pass the RecyclerView has no view holders, and
        // findViewHolderForAdapterPosition would return null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        assertEquals("10小时", ((TextView) grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.zhanghu_item_time)).getText().toString());
        // The first package lasts 10 hours and costs 30.00, which the sheet below shows.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        click(zhanghu, R.id.zhanghu_pay);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof BottomPayDialog && ShadowDialog.getLatestDialog().isShowing());
        BottomPayDialog pay = (BottomPayDialog) ShadowDialog.getLatestDialog();
        assertEquals("30.00", ((TextView) pay.findViewById(R.id.payment_price)).getText().toString());
        // Paying before choosing Alipay or WeChat only shows a toast and leaves the sheet open.
        tap(pay, R.id.payment_pay);
        waitToast("请选择支付方式！");
        return pay;
    }

    /**
     * Idling the main looper after the click lets any work the click posted run before the caller
     * asserts.
     */
    private static void tap(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * The store is read while holding its lock, the same lock every other store access here takes.
     * orders.get(0) is the single order that order() placed.
     */
    private boolean paid() {
        synchronized (backend.store()) {
            return backend.store().orders.get(0).paid;
        }
    }

    /** Marks the order paid as the payment provider's notice does, then comes back to the screen. */
    private void notifyPaidAndReturn() {
        // The oid is read under the lock, but markPaid is called outside it. The assert requires
        // the backend to accept the order.
        int oid;
        synchronized (backend.store()) {
            oid = backend.store().orders.get(0).oid;
        }
        assertTrue(backend.markPaid(oid));
        // Pausing and resuming the screen makes it show the hours again, so the credited 10 appear
        // only after the order is marked paid.
        controller.pause().resume();
        waitUntil(() -> "10".equals(text(controller.get(), R.id.zhanghu_hour)));
    }

    @Test
    public void alipayFailsWithoutTheAlipayAppAndATestMadeSuccessCreditsTheTime() throws Exception {
        BottomPayDialog pay = order();
        tap(pay, R.id.payment_zhifubao);
        tap(pay, R.id.payment_pay);
        // The served Alipay SDK answers unpaid here.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof PayDefeatDialog);
        assertFalse(pay.isShowing());
        assertFalse(paid());
        assertEquals("0", text(controller.get(), R.id.zhanghu_hour));

        // Test-made: the result the Alipay SDK posts after a payment (see PayZhiboActivityTest).
        Field handler = ZhanghuActivity.class.getDeclaredField("mHandler");
        handler.setAccessible(true);
        Map<String, String> result = new HashMap<>();
        // resultStatus "9000" is the status Alipay reports for a successful payment.
        result.put("resultStatus", "9000");
        ((Handler) handler.get(controller.get())).obtainMessage(5, result).sendToTarget();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof PaySussDialog);
        Dialog suss = ShadowDialog.getLatestDialog();
        // The success dialog reports the 30.00 paid and the 10 hours of the chosen package, even
        // though the store order is still unpaid.
        assertEquals("已支付30.00元，到账10小时", ((TextView) suss.findViewById(R.id.pay_suss_title)).getText().toString());
        notifyPaidAndReturn();
    }

    @Test
    public void weChatShowsTheFailurePanelUntilWeChatAnswersASuccess() {
        BottomPayDialog pay = order();
        tap(pay, R.id.payment_wechat);
        tap(pay, R.id.payment_pay);
        // No WeChat app here: the request goes nowhere and the sheet closes.
        waitUntil(() -> !pay.isShowing());
        assertFalse(paid());

        // errCode -1 is a failed WeChat payment. A fresh WXPayEntryActivity receives each
        // response, as the WeChat SDK would start it.
        PayResp resp = new PayResp();
        resp.errCode = -1;
        WXPayEntryActivity failed = start(WXPayEntryActivity.class, new Intent());
        failed.onResp(resp);
        assertEquals(View.VISIBLE, failed.findViewById(R.id.wxpay_defeat).getVisibility());
        assertEquals(View.GONE, failed.findViewById(R.id.wxpay_suss).getVisibility());

        // The same PayResp is reused with errCode 0 to report a success.
        resp.errCode = 0;
        WXPayEntryActivity done = start(WXPayEntryActivity.class, new Intent());
        done.onResp(resp);
        assertEquals(View.VISIBLE, done.findViewById(R.id.wxpay_suss).getVisibility());
        assertEquals("已支付30.00元，到账10小时", text(done, R.id.wxpay_title));
        assertEquals("+10小时", text(done, R.id.wxpay_time));
        // The OK button closes the result screen. Credit still waits for the store order to be
        // paid.
        click(done, R.id.wxpay_ok);
        assertTrue(done.isFinishing());
        notifyPaidAndReturn();
    }
}
