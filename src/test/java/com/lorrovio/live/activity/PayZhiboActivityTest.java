package com.lorrovio.live.activity;

import android.content.Intent;
import android.os.Handler;
import android.widget.TextView;

import com.lorrovio.live.AppTest;
import com.lorrovio.live.R;
import com.lorrovio.live.utils.PreferencesUtil;
import com.lorrovio.live.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Paying for a live by WeChat or Alipay. */
public class PayZhiboActivityTest extends AppTest {

    /**
     * Test-made: hands the screen the result the Alipay SDK posts after a payment (SDK_PAY_FLAG 5).
     * A shadow of PayTask can't be had: Robolectric fails to instrument the obfuscated SDK class.
     */
    private static void alipayAnswers(PayZhiboActivity pay, String status) throws Exception {
        Field handler = PayZhiboActivity.class.getDeclaredField("mHandler");
        handler.setAccessible(true);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        ((Handler) handler.get(pay)).obtainMessage(5, result).sendToTarget();
    }

    private Store.User user;

    /** Opens the checkout the way ZhiboDetailActivity does for live 102 and waits for its order. */
    private PayZhiboActivity open() {
        user = loginAs("13800000022");
        Intent intent = new Intent().setClassName("com.lorrovio.live", PayZhiboActivity.class.getName())
                .putExtra("vid", "102").putExtra("cishu", 1).putExtra("money", "9.90")
                .putExtra("name", "英语自然拼读精讲").putExtra("imgUrl", "");
        PayZhiboActivity pay = start(PayZhiboActivity.class, intent);
        waitUntil(() -> !pay.oid.isEmpty());
        return pay;
    }

    private Store.Order order() {
        synchronized (backend.store()) {
            return backend.store().orders.get(0);
        }
    }

    private int unlocked() {
        synchronized (backend.store()) {
            return backend.store().unlock(user, backend.store().course(102));
        }
    }

    @Test
    public void weChatLeavesTheLiveLockedUntilWeChatAnswersAndTheOrderIsPaid() {
        PayZhiboActivity pay = open();
        assertEquals("9.90", ((TextView) pay.findViewById(R.id.pay_zhibo_titleprice)).getText().toString());
        click(pay, R.id.pay_zhibo_pay);
        waitToast("请选择支付方式！");

        click(pay, R.id.payment_wechatll);
        click(pay, R.id.pay_zhibo_pay);
        waitUntil(() -> "102".equals(PreferencesUtil.getString("vid")));
        // No WeChat app here: nothing is paid and the screen stays.
        assertFalse(pay.isFinishing());
        assertFalse(order().paid);
        assertEquals(0, unlocked());

        // WeChat answers a cancel, then (test-made) a success.
        WXPayEntryActivity cancelled = start(WXPayEntryActivity.class, new Intent());
        PayResp resp = new PayResp();
        resp.errCode = -2;
        cancelled.onResp(resp);
        waitToast("支付失败");
        assertTrue(cancelled.isFinishing());
        assertFalse(pay.isFinishing());

        WXPayEntryActivity paid = start(WXPayEntryActivity.class, new Intent());
        resp.errCode = 0;
        paid.onResp(resp);
        waitToast("支付成功");
        assertTrue(pay.isFinishing());
        assertEquals(ZhiboDetailActivity.class.getName(), nextStarted(paid).getComponent().getClassName());

        // WeChat's notice to the server marks the order paid, and the live opens.
        assertTrue(backend.markPaid(Integer.parseInt(pay.oid)));
        assertEquals(1, unlocked());
    }

    @Test
    public void alipayFailsWithoutTheAlipayAppAndATestMadeSuccessClosesTheCheckout() throws Exception {
        PayZhiboActivity pay = open();
        click(pay, R.id.payment_zhifubaoll);
        click(pay, R.id.pay_zhibo_pay);
        // The served Alipay SDK answers unpaid here.
        waitToast("支付失败");
        assertFalse(pay.isFinishing());
        assertFalse(order().paid);
        assertEquals(0, unlocked());

        alipayAnswers(pay, "9000");
        waitToast("支付成功");
        assertTrue(pay.isFinishing());
        // Alipay's notice to the server marks the order paid, and the live opens.
        assertTrue(backend.markPaid(Integer.parseInt(pay.oid)));
        assertEquals(1, unlocked());
    }

    @Test
    public void leavingUnpaidAsksOnceThenLeaves() {
        PayZhiboActivity pay = open();
        pay.onBackPressed();
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("未完成支付，是否直接退出？", ((TextView) ask.findViewById(R.id.customdialog_content)).getText().toString());
        ask.findViewById(R.id.customdialog_confirm).performClick();
        assertFalse(ask.isShowing());
        assertFalse(pay.isFinishing());
        click(pay, R.id.title_back);
        assertTrue(pay.isFinishing());
    }
}
