/*
 * Walks the launcher flow on Robolectric one screen at a time. Each screen is started from the
 * intent the previous one fired, as returned by nextStarted. show prints its visible texts, and
 * clicks go through click so the main looper runs after each tap. The SMS code is read from the
 * backend store, and login is confirmed by its toast before the home screen's follow-up screens
 * are handled. At the end each bottom tab is clicked, and its fragment's texts and any screens it
 * opened are printed.
 */
package com.lorrovio.live;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovio.live.activity.DialogActivity;
import com.lorrovio.live.activity.GetcodeActivity;
import com.lorrovio.live.activity.LoginActivity;
import com.lorrovio.live.activity.MainActivity;
import com.lorrovio.live.activity.StartActivity;
import com.lorrovio.live.dialog.PrivacyDialogActivity;
import com.lorrovio.live.dialog.UpdateActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Not a test (the README's start command runs it): starts the backend replacement, launches StartActivity and walks
 * the launcher flow the way a person would, printing each screen it reaches and what it shows.
 */
public class StartApp extends AppTest {
    private static final String TEL = "13912345678";

    @Test
    public void walk() {
        StartActivity start = start(StartActivity.class, null);
        PrivacyDialogActivity privacy = show(start(PrivacyDialogActivity.class, nextStarted(start)));
        click(privacy, R.id.privacy_yes);
        say("点击「同意」");
        // The permission request is answered by hand. The requested permissions are granted on the
        // application, then the activity is given a result array of zeros, which is
        // PERMISSION_GRANTED for each entry.
        String[] asked = shadowOf(start).getLastRequestedPermission().requestedPermissions;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        start.onRequestPermissionsResult(1001, asked, new int[asked.length]);
        say("权限请求 " + asked.length + " 项，全部允许");

        LoginActivity login = show(start(LoginActivity.class, nextStarted(start)));
        ((EditText) login.findViewById(R.id.login_telet)).setText(TEL);
        CheckBox agree = login.findViewById(R.id.login_check);
        // performClick toggles a CheckBox, so it is clicked only when unchecked; a second click
        // would uncheck it.
        if (!agree.isChecked()) agree.performClick();
        say("输入手机号 " + TEL + "，勾选协议：" + agree.isChecked() + "，点击获取验证码");
        click(login, R.id.login_getcode);
        GetcodeActivity getcode = show(start(GetcodeActivity.class, nextStarted(login)));
        say("提示：" + ShadowToast.getTextOfLatestToast());
        // The code is taken from the backend's smsCodes map for this phone, filled after the
        // getcode click.
        String code = backend.store().smsCodes.get(TEL);
        ((EditText) getcode.findViewById(R.id.tv_verycode)).setText(code);
        say("输入短信验证码 " + code + "，按钮：" + text(getcode, R.id.getcode_loginbt));
        click(getcode, R.id.getcode_loginbt);

        // MainActivity is built here rather than with start so that the test holds its controller
        // and can pause and resume it. Because of this, the controller is not in AppTest's started
        // list.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, nextStarted(getcode)).setup();
        MainActivity main = controller.get();
        waitToast("登录成功");
        say("提示：登录成功");
        // the home tab first asks for updates when the server has a newer version, then (no grade yet) for the grade
        Intent next = nextStarted(main);
        // Main is paused while another screen is in front and resumed once that screen is done, as
        // a covered activity would be. The next intent is awaited only after the resume.
        controller.pause();
        // The update screen is optional. If the first screen started is something else, next is
        // used directly as the grade picker's intent.
        if (UpdateActivity.class.getName().equals(next.getComponent().getClassName())) {
            UpdateActivity update = show(start(UpdateActivity.class, next));
            say("点击「" + text(update, R.id.up_cancle) + "」");
            click(update, R.id.up_cancle);
            controller.resume();
            next = nextStarted(main);
            controller.pause();
        }
        DialogActivity picker = start(DialogActivity.class, next);
        RecyclerView grades = picker.findViewById(R.id.grade_recycler);
        // The grade list fills from a network answer, so the test waits for items before printing
        // and tapping.
        waitUntil(() -> grades.getAdapter().getItemCount() > 0);
        show(picker);
        // measure(0, 0) passes UNSPECIFIED specs. The fixed 1080x1920 layout then makes the
        // RecyclerView create view holders, so position 2 can be found and clicked.
        grades.measure(0, 0);
        grades.layout(0, 0, 1080, 1920);
        grades.findViewHolderForAdapterPosition(2).itemView.performClick();
        say("选择年级 " + shadowOf(picker).getResultIntent().getStringExtra("gradename"));
        // Robolectric does not deliver the picker's result by itself. receiveResult hands main the
        // picker's result code and intent for the same request intent.
        shadowOf(main).receiveResult(next, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        controller.resume();
        RecyclerView live = main.findViewById(R.id.zhibo_recycler);
        waitUntil(() -> live.getAdapter().getItemCount() > 0);

        String[] tabs = {"HomeFragment", "CourseFragment", "MineFragment"};
        int[] ids = {R.id.homell, R.id.coursell, R.id.minell};
        // The tabs and ids arrays pair up by index. After each click, the looper runs for two
        // seconds through a time-only condition, so the tab's requests can return before its
        // fragment is printed.
        for (int i = 0; i < 3; i++) {
            click(main, ids[i]);
            long end = System.currentTimeMillis() + 2000;
            waitUntil(() -> System.currentTimeMillis() > end);
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f.getClass().getSimpleName().equals(tabs[i])) {
                    say("== MainActivity › " + tabs[i]);
                    say("   " + texts(f.getView()));
                }
            }
            // getNextStartedActivity removes the intent it returns, so this loop drains every
            // screen opened since the last check.
            for (Intent n; (n = shadowOf(main).getNextStartedActivity()) != null; ) {
                say("   打开了 " + n.getComponent().getShortClassName());
            }
        }
    }

    private static <T extends Activity> T show(T activity) {
        say("== " + activity.getClass().getSimpleName());
        say("   " + texts(activity.findViewById(android.R.id.content)));
        return activity;
    }

    /** The texts of the shown TextViews under the view, in layout order. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A view adds its text only if it is shown, is a TextView and its text is not empty.
        // Newlines become spaces, so each screen prints on one line. Since isShown is checked
        // before descending, hidden groups add nothing. Subclasses of TextView such as EditText
        // are included too.
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        for (int i = 0; view.isShown() && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    private static void say(String line) {
        System.out.println(line);
    }
}
