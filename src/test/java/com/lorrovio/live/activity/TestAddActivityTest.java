/*
 * Exercises two rule paths of the course test and checks their results on the class-test form and
 * the score screen. Both tests start TestAddActivity with the intent from goTest, changing only
 * its time. The first answers four pages, submits through the back-press dialog, then reopens the
 * form for vid 201 to read the valid score. The second lets the time run out, answers afterwards,
 * and follows the submit through the score screen to the analysis view, where the answer is marked
 * invalid. Both use choose and layout from ClassTestActivityTest to pick answers and lay out the
 * pager.
 */
package com.lorrovio.live.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrovio.live.AppTest;
import com.lorrovio.live.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static com.lorrovio.live.activity.ClassTestActivityTest.choose;
import static com.lorrovio.live.activity.ClassTestActivityTest.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The course test's rule branches: a wrong answer, and answers given after the time is up. */
public class TestAddActivityTest extends AppTest {
    @Test
    public void aWrongAnswerLowersTheScoreAndBackSubmits() {
        loginAs("13800000001");
        // With a time of 600 the test stays open long enough to answer every page.
        TestAddActivity test = start(TestAddActivity.class, goTest(600));
        // Pages must be loaded before choose can act on them, so the test waits for all four.
        waitUntil(() -> ((RecyclerView) test.findViewById(R.id.testadd_recycler)).getAdapter().getItemCount() == 4);
        // The expected score is 75. Both tests use sid 1, which has 4 questions worth 100 points,
        // so each is worth 25 and one wrong pick out of four gives 100 - 25 = 75.
        int[] picks = {0, 0, 2, 0};
        for (int i = 0; i < 4; i++) {
            ((RecyclerView) test.findViewById(R.id.testadd_recycler)).scrollToPosition(i);
            choose(test, i, picks[i]);
        }
        // Pressing back during a test asks whether to submit and leave, rather than leaving at
        // once.
        test.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals("您正在测试，是否交卷退出？", ((TextView) exit.findViewById(R.id.customdialog_content)).getText().toString());
        // In this dialog the cancel button submits and closes the test. The wait below depends on
        // that.
        exit.findViewById(R.id.customdialog_cancle).performClick();
        waitUntil(test::isFinishing);

        ClassTestActivity form = start(ClassTestActivity.class, new Intent().putExtra("vid", "201"));
        // The "1/3" counter shows that the form has loaded its data.
        waitUntil(() -> text(form, R.id.classtest_testnum).equals("1/3"));
        RecyclerView valid = form.findViewById(R.id.classtest_youxiaorecycler);
        // Children exist only after layout, and getChildAt(0) needs the first score row.
        layout(valid);
        assertEquals("得分【75分】", ((TextView) valid.getChildAt(0).findViewById(R.id.score_score)).getText().toString());
    }

    @Test
    public void answersAfterTheTimeoutCountAsInvalid() {
        loginAs("13800000001");
        // A time of 2 instead of 600 makes the timeout dialog appear while the test is still
        // waiting.
        TestAddActivity test = start(TestAddActivity.class, goTest(2));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog timeout = ShadowDialog.getLatestDialog();
        assertEquals("您测试已超时，继续答题将不计入有效成绩", ((TextView) timeout.findViewById(R.id.customdialog_content)).getText().toString());
        // Confirming keeps the test open and changes the title to the out-of-time state.
        timeout.findViewById(R.id.customdialog_confirm).performClick();
        waitUntil(() -> text(test, R.id.title_name).startsWith("超出时间"));

        // This answer comes after the timeout, so it should not count towards the valid score.
        choose(test, 0, 1);
        RecyclerView pages = test.findViewById(R.id.testadd_recycler);
        layout(pages);
        View page = pages.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, page.findViewById(R.id.tongzhill).getVisibility());
        assertEquals("答题时间已结束，继续答题将不计入有效成绩～", ((TextView) page.findViewById(R.id.testadd_timeout)).getText().toString());

        // title_right submits. Cancel on the following dialog confirms the submission, as in the
        // back-press case.
        click(test, R.id.title_right);
        ShadowDialog.getLatestDialog().findViewById(R.id.customdialog_cancle).performClick();
        TestScoreActivity score = start(TestScoreActivity.class, nextStarted(test));
        // The score is 0 because all four answers are counted as invalid, not wrong.
        waitUntil(() -> text(score, R.id.testscore_score).equals("0"));
        assertEquals("本次测试共4道题目总分100分，答对0道，答错0道，无效4道", text(score, R.id.testscore_scoredetail));

        // The analysis button opens the test again, this time to review answers.
        click(score, R.id.jiexi_ll);
        TestAddActivity analysis = start(TestAddActivity.class, nextStarted(score));
        RecyclerView answers = analysis.findViewById(R.id.testadd_recycler);
        waitUntil(() -> answers.getAdapter().getItemCount() == 4);
        layout(answers);
        assertEquals("超时无效", ((TextView) answers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.testadd_type)).getText().toString());
        assertTrue(score.isFinishing());
    }

    /** The intent ClassTestActivity builds to start a test. */
    private static Intent goTest(int time) {
        // This intent matches what ClassTestActivity builds. "time" sets how long the test runs
        // and is the only part the tests change.
        return new Intent().putExtra("sid", "1").putExtra("time", time).putExtra("type", 0);
    }
}
