/*
 * Checks the course tab of MainActivity when logged out and when logged in. Before each test,
 * noNewerVersion sets the seeded version to "0", so the launch starts no update offer. The
 * logged-in test seeds the store with study seconds by day, joined lives, a redeemed pack, an
 * exchanged video and an unfinished download. It then checks the time totals, the live list
 * filters, the download badge, and the intent each row or button starts. child finds a fragment
 * nested inside the tab fragments, such as the video list.
 */
package com.lorrovio.live.fragment;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovio.live.AppTest;
import com.lorrovio.live.R;
import com.lorrovio.live.activity.DianboDetailActivity;
import com.lorrovio.live.activity.ExchangeClassListActivity;
import com.lorrovio.live.activity.LoginActivity;
import com.lorrovio.live.activity.MainActivity;
import com.lorrovio.live.activity.MyDownloadActivity;
import com.lorrovio.live.activity.ZhiboDetailActivity;
import com.lorrovio.live.downloadvideo.FileModel;
import com.lzy.okgo.OkGo;
import com.lzy.okserver.OkDownload;

import org.junit.Before;
import org.junit.Test;

import backend.Store;

import static com.lorrovio.live.fragment.HomeFragmentTest.holder;
import static com.lorrovio.live.fragment.HomeFragmentTest.row;
import static org.junit.Assert.assertEquals;

/** The course tab, logged out and with my study time, my lives, my videos and my downloads. */
public class CourseFragmentTest extends AppTest {

    @Before
    public void noNewerVersion() {
        backend.store().seed.getAsJsonObject("version").addProperty("version", "0");
    }

    @Test
    public void loggedOutShowsTheLoginPanel() {
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.coursell);
        assertEquals(View.VISIBLE, main.findViewById(R.id.course_notlogin).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.course_islogin).getVisibility());
        // The login button on the logged-out panel opens LoginActivity.
        click(main, R.id.course_login);
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void showsMyStudyTimeListsFiltersAndDownloadBadge() {
        Store.User user = loginAs("13900000007");
        Store s = backend.store();
        user.grade = 3; // the home tab opens no grade picker
        // 3691 s today is about 61.5 minutes, shown as "1时2分". With the 1830 s from ten days ago
        // the total is 5521 s, about 92.0 minutes, shown as "1时32分". Both are consistent with
        // rounding to the nearest minute.
        user.studyByDay.put(s.day(s.now()), 3691);
        // Ten days back is outside the week's figure but still counts in the total.
        user.studyByDay.put(s.day(s.now() - 10 * 86400), 1830);
        user.joined.add(101);
        user.joined.add(102);
        // The redeemed entry holds the user, the code, pack 102, the time and the title shown in
        // the pack row.
        s.redeemed.add(new Object[]{user.mid, "GS2024", 102, s.now(), "英语自然拼读兑换课"});
        user.exchanged.add(202);
        // A saved download whose FileModel lists this user is the one that gives a badge count of
        // 1.
        FileModel unfinished = new FileModel();
        unfinished.list.add(user.mid);
        OkDownload.request("lesson", OkGo.get(Api().concat("media/262144/z101.mp4"))).extra1(unfinished).save();

        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.coursell);
        RecyclerView lives = main.findViewById(R.id.rv_live);
        RecyclerView packs = main.findViewById(R.id.rv_exchange);
        // The week's time and the full list of 4 lives are waited on together before the other
        // assertions.
        waitUntil(() -> "1时2分".equals(text(main, R.id.course_week)) && lives.getAdapter().getItemCount() == 4);
        assertEquals("1时32分", text(main, R.id.course_all));
        assertEquals("1", text(main, R.id.tv_count));
        assertEquals("英语自然拼读兑换课", row(packs, 0, R.id.tv_title));

        // The exchange filter narrows the lives to 2.
        click(main, R.id.course_zhibo_exchange);
        waitUntil(() -> lives.getAdapter().getItemCount() == 2);
        assertEquals("英语自然拼读精讲", row(lives, 0, R.id.zhibolist_title));
        // The sign-up filter brings live 101 to the top.
        click(main, R.id.course_zhibo_baoming);
        waitUntil(() -> "三年级数学：巧算乘法".equals(row(lives, 0, R.id.zhibolist_title)));
        for (int i = 0; i < lives.getAdapter().getItemCount(); i++) { // an ended live's button opens it as its row does
            View button = holder(lives, i).findViewById(R.id.zhibolist_btn);
            if (button.getVisibility() == View.VISIBLE) {
                button.performClick();
                break;
            }
        }
        Intent ended = nextStarted(main);
        assertEquals(ZhiboDetailActivity.class.getName(), ended.getComponent().getClassName());
        assertEquals("101", ended.getStringExtra("vid"));

        // Opening a pack passes its vid as an int, 102, not as a string.
        holder(packs, 0).performClick();
        Intent pack = nextStarted(main);
        assertEquals(ExchangeClassListActivity.class.getName(), pack.getComponent().getClassName());
        assertEquals(102, pack.getIntExtra("vid", 0));
        click(main, R.id.iv_download);
        assertEquals(MyDownloadActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        // The video tab shows the exchanged video 202.
        click(main, R.id.course_dianboll);
        RecyclerView videos = child(main, CourseDianboFragment.class).getView().findViewById(R.id.dianborecycler);
        assertEquals("小数加减法", row(videos, 0, R.id.zhibolist_title));
        holder(videos, 0).performClick();
        Intent video = nextStarted(main);
        assertEquals(DianboDetailActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("202", video.getStringExtra("vid"));
    }

    /**
     * Each top-level fragment's child fragments are searched for one of the given type. If none is
     * found, AssertionError is thrown.
     */
    private static <T extends Fragment> T child(MainActivity main, Class<T> type) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                if (type.isInstance(f)) return type.cast(f);
            }
        }
        throw new AssertionError(type + " not shown");
    }

    /**
     * Downloads are requested from the app's own base URL, so they go to the backend that serves
     * the media.
     */
    private static String Api() {
        return com.lorrovio.live.api.Api.BASE_URL;
    }
}
