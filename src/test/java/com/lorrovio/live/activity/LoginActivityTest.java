/*
 * Tests the SMS-code login and the close button of the login screen. The getcode helper types the
 * phone number, asks for a code and checks that GetcodeActivity is requested, then starts it with
 * that same intent. The button on that screen shows a countdown after a code is sent and the login
 * label once a full code is typed; otherwise, after the countdown, it offers a new code. A
 * successful login stores the login flag, token, member id, nickname and push registration id in
 * preferences and opens the main screen.
 */
package com.lorrovio.live.activity;

import android.content.Intent;
import android.widget.EditText;

import com.lorrovio.live.AppTest;
import com.lorrovio.live.R;
import com.lorrovio.live.utils.PreferencesUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import backend.Store;
import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Logging in with an SMS code, or closing the login screen to browse. */
public class LoginActivityTest extends AppTest {
    /**
     * The backend keeps each issued SMS code in smsCodes under this number.
     */
    private static final String TEL = "13800001111";

    /** Login screen → phone typed → GetcodeActivity, as LoginActivity starts it. */
    private GetcodeActivity getcode() {
        LoginActivity login = start(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.login_telet)).setText(TEL);
        click(login, R.id.login_getcode);
        Intent next = nextStarted(login);
        assertEquals(GetcodeActivity.class.getName(), next.getComponent().getClassName());
        waitToast("验证码已发送");
        return start(GetcodeActivity.class, next);
    }

    @Test
    public void theSmsCodeLogsInAndOpensMain() {
        GetcodeActivity getcode = getcode();
        assertEquals("验证码已发送至" + TEL, text(getcode, R.id.getcode_tel));
        // The countdown starts at 59 once the code is sent.
        assertEquals("重新发送(59)", text(getcode, R.id.getcode_loginbt));
        // Moving the main looper clock on 60 seconds runs the countdown to its end.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals("获取验证码", text(getcode, R.id.getcode_loginbt));
        // Asking again after the countdown restarts it at 59.
        click(getcode, R.id.getcode_loginbt);
        waitUntil(() -> "重新发送(59)".equals(text(getcode, R.id.getcode_loginbt)));
        ((EditText) getcode.findViewById(R.id.tv_verycode)).setText(backend.store().smsCodes.get(TEL));
        // A full code switches the button to login.
        assertEquals("登录", text(getcode, R.id.getcode_loginbt));
        click(getcode, R.id.getcode_loginbt);
        assertEquals(MainActivity.class.getName(), nextStarted(getcode).getComponent().getClassName());
        waitToast("登录成功");
        Store.User user = backend.store().byTel(TEL);
        assertTrue(PreferencesUtil.getBoolean("islogin", false));
        assertEquals(user.token, PreferencesUtil.getString("token"));
        assertEquals(user.mid, PreferencesUtil.getInt("mid"));
        waitUntil(() -> user.nickname.equals(PreferencesUtil.getString("user_nickname")));
        assertTrue(getcode.isFinishing());
        // the push registration id sent at login is the JPush one the app keeps
        String regid = JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication());
        assertEquals(regid, user.registrationid);
        assertEquals(regid, PreferencesUtil.getString("registrationId"));
    }

    @Test
    public void aWrongCodeShowsTheServerMessage() {
        GetcodeActivity getcode = getcode();
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        ((EditText) getcode.findViewById(R.id.tv_verycode)).setText("000000".equals(backend.store().smsCodes.get(TEL)) ? "111111" : "000000");
        click(getcode, R.id.getcode_loginbt);
        // The toast text is the message the server returned.
        waitToast("验证码错误");
        assertFalse(PreferencesUtil.getBoolean("islogin", false));
        assertFalse(getcode.isFinishing());
        // a digit taken off after the countdown: a new code can be asked for again
        ((EditText) getcode.findViewById(R.id.tv_verycode)).setText("12345");
        assertEquals("获取验证码", text(getcode, R.id.getcode_loginbt));
        assertTrue(getcode.findViewById(R.id.getcode_loginbt).isEnabled());
    }

    @Test
    public void closingTheLoginScreenOpensMainLoggedOut() {
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.login_close);
        Intent main = nextStarted(login);
        assertTrue(login.isFinishing());
        MainActivity activity = start(MainActivity.class, main);
        click(activity, R.id.coursell);
        // Visibility 0 is View.VISIBLE: logged out, the course tab shows a login prompt whose
        // button reopens LoginActivity.
        assertEquals(0, activity.findViewById(R.id.course_login).getVisibility());
        click(activity, R.id.course_login);
        assertEquals(LoginActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }
}
