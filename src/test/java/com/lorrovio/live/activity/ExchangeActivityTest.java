/*
 * Robolectric tests that drive the course-exchange screen against the in-process test backend.
 * Each test first seeds the user's point balance in the backend store, holding the store's monitor
 * while it changes or reads it. It then opens the screen for an exchange id and checks the labels
 * and the redeem button state, the activity started next and the store afterwards. One test points
 * the API base URL at a closed local port so that loading the form fails.
 */
package com.lorrovio.live.activity;

import android.content.Intent;
import android.view.View;

import com.lorrovio.live.AppTest;
import com.lorrovio.live.R;
import com.lorrovio.live.api.Api;

import org.junit.Test;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Redeem a recorded course with points, or watch it on paid time. */
public class ExchangeActivityTest extends AppTest {

    /**
     * Puts the same id in both the exid and vid extras. It then blocks until the course name label
     * is filled, so the callers' assertions only run once the form has loaded.
     */
    private ExchangeActivity open(String exid) {
        ExchangeActivity exchange = start(ExchangeActivity.class, new Intent().putExtra("exid", exid).putExtra("vid", exid));
        waitUntil(() -> !text(exchange, R.id.exchange_name).isEmpty());
        return exchange;
    }

    @Test
    public void redeemingMovesThePointsAndOpensTheVideo() {
        Store.User user = loginAs("13800000001");
        synchronized (backend.store()) {
            // The type-1 entry spends the whole current balance, taking it to zero, so only the 40
            // earned next counts: after the 30-point redemption the test expects 40 − 30 = 10.
            backend.store().entry(user, 1, 0, backend.store().balance(user), "");
            backend.store().earn(user, 3, 40, "");
        }
        ExchangeActivity exchange = open("202");
        assertEquals("小数加减法", text(exchange, R.id.exchange_name));
        assertEquals("30积分", text(exchange, R.id.exchange_integral));
        assertEquals("15分钟", text(exchange, R.id.exchange_money)); // 900 s, as the time label rounds it
        assertEquals("立即兑换", text(exchange, R.id.exchange_duihuan));
        click(exchange, R.id.exchange_duihuan);
        waitToast("兑换成功！");
        Intent video = nextStarted(exchange);
        assertEquals(DianboDetailActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("202", video.getStringExtra("vid"));
        // The redeem path closes the exchange screen after it launches the player.
        assertTrue(exchange.isFinishing());
        synchronized (backend.store()) {
            assertEquals(10, backend.store().balance(user));
            assertTrue(user.exchanged.contains(202));
        }

        // Reopening a course already in the user's exchanged set shows the go-to-study label
        // instead of the redeem label.
        ExchangeActivity again = open("202");
        assertEquals("前往学习", text(again, R.id.exchange_duihuan));
    }

    @Test
    public void aFormThatCannotBeLoadedClosesThePage() throws java.io.IOException {
        loginAs("13800000001");
        // Binding port 0 takes a free port and closing it at once leaves a port with no listener,
        // so every request to it is refused.
        java.net.ServerSocket closed = new java.net.ServerSocket(0);
        closed.close();
        Api.BASE_URL = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        // No vid extra here: the screen is expected to toast the request failure and finish
        // itself.
        ExchangeActivity exchange = start(ExchangeActivity.class, new Intent().putExtra("exid", "202"));
        waitToast("请求失败");
        assertTrue(exchange.isFinishing());
    }

    @Test
    public void tooFewPointsDisablesRedeemingAndOffersPaidTime() {
        Store.User user = loginAs("13900000003");
        synchronized (backend.store()) {
            // Spends all but 10 points, which the test expects to be too few for course 204.
            backend.store().entry(user, 1, 0, backend.store().balance(user) - 10, "");
        }
        ExchangeActivity exchange = open("204");
        assertEquals("积分不足", text(exchange, R.id.exchange_duihuan));
        assertFalse(exchange.findViewById(R.id.exchange_duihuan).isEnabled());
        assertEquals(View.VISIBLE, exchange.findViewById(R.id.exchange_integralnull).getVisibility());
        click(exchange, R.id.exchange_integralgo);
        assertEquals(IntegralActivity.class.getName(), nextStarted(exchange).getComponent().getClassName());

        click(exchange, R.id.exchange_shichang);
        Intent paid = nextStarted(exchange);
        assertEquals(DianboDetailActivity.class.getName(), paid.getComponent().getClassName());
        // The paid-time button launches the player with playtype 0.
        assertEquals(0, paid.getIntExtra("playtype", -1));
    }
}
