/*
 * Builds one finished attempt in the backend store and follows it through the test history. It
 * checks the day group and row, the course link, the score screen with its counts and remaining
 * chances, and the per-question analysis with its answer sheet.
 */
package com.lorrovio.live.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrovio.live.AppTest;
import com.lorrovio.live.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;

import static com.lorrovio.live.activity.ClassTestActivityTest.layout;
import static org.junit.Assert.assertEquals;

/** Review my tests, the score and the answer analysis. */
public class TestActivityTest extends AppTest {
    @Test
    public void aPastTestOpensItsScoreAndTheAnalysis() {
        Store.User user = loginAs("13800000001");
        // An attempt at test 1 answered today: questions 1 and 2 answered 2, question 3 left
        // blank, question 4 answered 1 but marked late.
        Store.Attempt a = new Store.Attempt();
        a.siid = backend.store().id();
        a.sid = 1;
        a.mid = user.mid;
        a.started = backend.store().now();
        a.time = a.started;
        a.valid = 1;
        a.type = 3;
        a.answers.put(1, 2);
        a.answers.put(2, 2);
        a.answers.put(4, 1);
        a.late.add(4);
        // Score 25 matches 100 points over 4 questions with one right.
        a.score = 25;
        backend.store().attempts.add(a);

        TestActivity list = start(TestActivity.class, null);
        ExpandableListView days = list.findViewById(R.id.test_expand);
        waitUntil(() -> days.getExpandableListAdapter().getGroupCount() == 1);
        days.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        days.layout(0, 0, 1080, 1920);
        assertEquals("今天", ((TextView) days.getChildAt(0).findViewById(R.id.watchtime_title)).getText().toString());
        View row = days.getChildAt(1);
        assertEquals("认识分数", ((TextView) row.findViewById(R.id.testinfo_title)).getText().toString());
        // 1/3 counts this one valid attempt against a limit of three.
        assertEquals("测试次数：1/3", ((TextView) row.findViewById(R.id.testinfo_num)).getText().toString());
        assertEquals("25", ((TextView) row.findViewById(R.id.testinfo_score)).getText().toString());

        row.findViewById(R.id.testinfo_title).performClick();
        Intent detail = nextStarted(list);
        assertEquals(DianboDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("201", detail.getStringExtra("vid"));
        days.performItemClick(row, 1, days.getItemIdAtPosition(1));
        CenterScoreActivity score = start(CenterScoreActivity.class, nextStarted(list));
        waitUntil(() -> text(score, R.id.testscore_score).equals("25"));
        // Question 1 is right and question 2 wrong; the blank and the late question are both
        // counted invalid, 2 in all.
        assertEquals("本次测试共4道题目总分100分，答对1道，答错1道，无效2道", text(score, R.id.testscore_scoredetail));
        // 3 allowed minus 1 valid attempt leaves 2.
        assertEquals("有效测试机会剩余2次", text(score, R.id.testscore_num));
        click(score, R.id.testscore_testscore);
        // The retest button passes type 2 on to the next screen.
        assertEquals(2, nextStarted(score).getIntExtra("type", 0));

        click(score, R.id.jiexi_ll);
        TestAddActivity analysis = start(TestAddActivity.class, nextStarted(score));
        RecyclerView pages = analysis.findViewById(R.id.testadd_recycler);
        waitUntil(() -> pages.getAdapter().getItemCount() == 4);
        assertEquals("试卷解析", text(analysis, R.id.title_name));
        String[] labels = {"正确", "错误", "未作答", "超时无效"};
        for (int i = 0; i < 4; i++) {
            // Scrolling and then laying out through the shared helper makes the holder at i exist
            // before it is read.
            pages.scrollToPosition(i);
            layout(pages);
            assertEquals(labels[i], ((TextView) pages.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.testadd_type)).getText().toString());
        }
        click(analysis, R.id.testadd_all);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Here the invalid count is 1, against the score screen's 2 for the same attempt.
        assertEquals("本次测试共4道题目，答对1道，答错1道，无效1道", ((TextView) sheet.findViewById(R.id.testchoose_title)).getText().toString());
    }
}
