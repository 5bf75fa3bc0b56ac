/*
 * Drives a course test through ClassTestActivity, TestAddActivity and TestScoreActivity for vid
 * 201. open keeps each controller so that closeScreens can pause, stop and destroy it after the
 * test. The first test answers all four questions correctly and checks the score and the attempts
 * left. The second seeds three valid attempts, so the next one is counted as invalid. choose and
 * layout force RecyclerView layout so that view holders exist to be tapped.
 */
package com.lorrovio.live.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovio.live.AppTest;
import com.lorrovio.live.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Take a course test and see the score; attempts past the allowed number. */
public class ClassTestActivityTest extends AppTest {
    /**
     * Controllers built by open. They are kept apart from AppTest's started list because open
     * builds them directly.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
    }

    @Test
    public void rulesThenPagedQuestionsThenSubmitShowsTheScore() {
        loginAs("13800000001");
        // The seeded test with sid 1 gets a time of 301 on the backend. With this value the form
        // shows 5 minutes, and the first toast on the test screen warns of 5 minutes left.
        backend.store().find("tests", "sid", 1).addProperty("testtime", 301);
        ClassTestActivity form = open(ClassTestActivity.class, new Intent().putExtra("vid", "201")).get();
        // The form's data has arrived once the total score is shown, so the other fields are
        // asserted after this wait. 0/3 is attempts made out of the three that count; the second
        // test reaches 3/3 and 4/3.
        waitUntil(() -> text(form, R.id.classtest_totalscore).equals("总分【100分】"));
        assertEquals("共4道题目，判断题2道，每题25分；选择题2道，每题25分，根据相应的比例计入总成绩", text(form, R.id.classtest_totaltext));
        assertEquals("0/3", text(form, R.id.classtest_testnum));
        assertEquals("5分钟", text(form, R.id.classtest_time));

        click(form, R.id.classtest_gotest);
        Dialog rules = ShadowDialog.getLatestDialog();
        assertEquals("测试规则", ((TextView) rules.findViewById(R.id.customdialog_title)).getText().toString());
        assertTrue(((TextView) rules.findViewById(R.id.customdialog_content)).getText().toString().contains("1.前3次测试成绩将计入有效测试成绩"));
        rules.findViewById(R.id.customdialog_confirm).performClick();

        // Confirming the rules starts TestAddActivity. Its 5-minute warning toast is awaited
        // before any answer is given.
        TestAddActivity test = open(TestAddActivity.class, nextStarted(form)).get();
        waitToast("距离测试结束，还剩5分钟了哦~");
        assertTrue(text(test, R.id.title_name).startsWith("剩余时间0"));
        // Stepping left on the first question only shows a toast.
        click(test, R.id.testadd_left);
        waitToast("已经是第一题了");
        // For each question, right holds the option position to tap. Together they answer all four
        // correctly, as the later score of 100 confirms.
        int[] right = {1, 0, 2, 0};
        for (int i = 0; i < 4; i++) {
            // The first question is already shown, so only the later ones need a step right before
            // choosing.
            if (i > 0) {
                click(test, R.id.testadd_right);
            }
            choose(test, i, right[i]);
        }
        // Stepping right past question 4 only shows a toast, which shows there are four pages.
        click(test, R.id.testadd_right);
        waitToast("已经是最后一题了");

        // The answer sheet's 4/4 is built from two separate TextViews. Tapping its first cell
        // moves the pager back to question 0, which is checked after a layout pass.
        click(test, R.id.testadd_all);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("4/4", ((TextView) sheet.findViewById(R.id.choose_num)).getText() + "" + ((TextView) sheet.findViewById(R.id.choose_count)).getText());
        RecyclerView grid = sheet.findViewById(R.id.choose_recycler);
        layout(grid);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        RecyclerView pages = test.findViewById(R.id.testadd_recycler);
        layout(pages);
        assertEquals(0, ((LinearLayoutManager) pages.getLayoutManager()).findFirstCompletelyVisibleItemPosition());

        click(test, R.id.title_right);
        Dialog submit = ShadowDialog.getLatestDialog();
        assertEquals("您正在测试，是否交卷？", ((TextView) submit.findViewById(R.id.customdialog_content)).getText().toString());
        // Submission goes through the dialog's customdialog_cancle button, after which the score
        // screen is started.
        submit.findViewById(R.id.customdialog_cancle).performClick();
        TestScoreActivity score = open(TestScoreActivity.class, nextStarted(test)).get();
        waitUntil(() -> text(score, R.id.testscore_score).equals("100"));
        // 4 questions at 25 points each, all correct, gives 100. One of the three valid attempts
        // is used, leaving 2.
        assertEquals("本次测试共4道题目总分100分，答对4道，答错0道，未作答0道", text(score, R.id.testscore_scoredetail));
        assertEquals("有效测试机会剩余2次", text(score, R.id.testscore_num));

        // Trying again starts ClassTestActivity with the same vid and type 1.
        click(score, R.id.testscore_again);
        Intent again = nextStarted(score);
        assertEquals(ClassTestActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("201", again.getStringExtra("vid"));
        assertEquals(1, again.getIntExtra("type", 0));
    }

    @Test
    public void anAttemptPastTheAllowedNumberIsNotCountedAsValid() {
        Store.User user = loginAs("13800000001");
        // The three attempts go straight into the store's list for sid 1 and this user, all marked
        // valid, so the next attempt is the fourth.
        for (int i = 0; i < 3; i++) {
            Store.Attempt a = new Store.Attempt();
            a.siid = backend.store().id();
            a.sid = 1;
            a.mid = user.mid;
            a.started = backend.store().now();
            a.valid = 1;
            backend.store().attempts.add(a);
        }
        ActivityController<ClassTestActivity> formScreen = open(ClassTestActivity.class, new Intent().putExtra("vid", "201"));
        ClassTestActivity form = formScreen.get();
        // At 3/3 the valid-attempt section is shown and the invalid one is hidden.
        waitUntil(() -> text(form, R.id.classtest_testnum).equals("3/3"));
        assertEquals(View.VISIBLE, form.findViewById(R.id.classtest_youxiao).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.classtest_wuxiao).getVisibility());

        click(form, R.id.classtest_gotest);
        // The form is paused while the test runs. After the resume it must show 4/3, which the
        // later wait checks.
        formScreen.pause();
        TestAddActivity test = open(TestAddActivity.class, nextStarted(form)).get();
        waitUntil(() -> ((RecyclerView) test.findViewById(R.id.testadd_recycler)).getAdapter().getItemCount() == 4);
        // Only question 0 is answered, with the option that was right in the first test, giving
        // 25, which is one question's share.
        choose(test, 0, 1);
        click(test, R.id.title_right);
        ShadowDialog.getLatestDialog().findViewById(R.id.customdialog_cancle).performClick();
        TestScoreActivity score = open(TestScoreActivity.class, nextStarted(test)).get();
        waitUntil(() -> text(score, R.id.testscore_score).equals("25"));
        // With all three valid attempts used, none remain.
        assertEquals("有效测试机会剩余0次", text(score, R.id.testscore_num));

        formScreen.resume();
        waitUntil(() -> text(form, R.id.classtest_testnum).equals("4/3"));
        assertEquals(View.VISIBLE, form.findViewById(R.id.classtest_wuxiao).getVisibility());
        // The fourth attempt is the invalid list's only row, scored 25. getChildAt(0) finds it
        // because layout has just bound the row.
        RecyclerView invalid = form.findViewById(R.id.classtest_wuxiaorecycler);
        layout(invalid);
        assertEquals(1, invalid.getAdapter().getItemCount());
        assertEquals("得分【25分】", ((TextView) invalid.getChildAt(0).findViewById(R.id.score_score)).getText().toString());
    }

    /**
     * Builds and sets up the screen and records its controller for closeScreens. Unlike
     * AppTest.start, it returns the controller so a test can pause and resume the screen.
     */
    private <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        opened.add(c);
        c.setup();
        return c;
    }

    /** Lays the pager out on the question's page and taps one of its options. */
    static void choose(TestAddActivity test, int question, int option) {
        RecyclerView pages = test.findViewById(R.id.testadd_recycler);
        layout(pages);
        // Each question page holds its own options RecyclerView, which needs a separate layout
        // pass before its holders exist. The final idle runs the work the click posted.
        RecyclerView options = pages.findViewHolderForAdapterPosition(question).itemView.findViewById(R.id.test_add_recycler);
        layout(options);
        options.findViewHolderForAdapterPosition(option).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Exact 1080x1920 specs give the RecyclerView a real size, so layout binds rows that can then
     * be found by adapter position.
     */
    static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
    }
}
