/*
 * Checks a teacher's page loaded for teacher id 2. The name, title and two course rows appear, a
 * course row opens its recorded course, and the share sheet under the tag share closes after
 * sharing. One test swaps in a shadow platform that reports success. The other lets both share
 * rows fail and waits for the sheet's thread to end each time.
 */
package com.lorrovio.live.activity;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovio.live.AppTest;
import com.lorrovio.live.R;
import com.lorrovio.live.dialog.ShareFragmentDialog;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import static org.junit.Assert.assertEquals;

/** A teacher's page, its courses and its share sheet (made to report success, or failing as it does here). */
public class TeacherClassActivityTest extends AppTest {

    /** Test-only: the share platform reports completion, as a device with the share app would. */
    @Implements(Platform.class)
    public static class SharingPlatform {
        /**
         * Robolectric injects the Platform this shadow is attached to, so its private listener can
         * be read.
         */
        @RealObject
        private Platform real;

        @Implementation
        public void share(Platform.ShareParams params) {
            // Reads the listener set on the platform and reports completion at once, on the
            // calling thread, in place of the real share.
            PlatformActionListener listener = ReflectionHelpers.getField(real, "listener");
            listener.onComplete(real, Platform.ACTION_SHARE, new HashMap<>());
        }
    }

    /**
     * Only this test runs with SharingPlatform installed, through the Config annotation below.
     */
    @Test
    @Config(shadows = SharingPlatform.class)
    public void showsTheTeacherAndCoursesAndSharesThePage() {
        loginAs("13800000001");
        TeacherClassActivity teacher = start(TeacherClassActivity.class, new Intent().putExtra("teacherid", "2"));
        waitUntil(() -> !text(teacher, R.id.tv_name).isEmpty());
        assertEquals("李老师", text(teacher, R.id.tv_name));
        assertEquals("英语教师", text(teacher, R.id.tv_title));
        RecyclerView videos = teacher.findViewById(R.id.rv_video);
        waitUntil(() -> videos.getAdapter().getItemCount() == 2);
        videos.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        videos.layout(0, 0, 1080, 1920);
        videos.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent video = nextStarted(teacher);
        assertEquals(DianboDetailActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("203", video.getStringExtra("vid"));

        click(teacher, R.id.title_right);
        // The sheet is a DialogFragment added under the tag share; it is polled until it appears.
        waitUntil(() -> teacher.getSupportFragmentManager().findFragmentByTag("share") != null);
        DialogFragment sheet = (DialogFragment) teacher.getSupportFragmentManager().findFragmentByTag("share");
        sheet.getDialog().findViewById(R.id.ll_wx).performClick();
        // Runs any main-looper work the completion queued, so the toast and the dismissal can
        // follow.
        ShadowLooper.idleMainLooper();
        waitToast("分享成功");
        waitUntil(() -> teacher.getSupportFragmentManager().findFragmentByTag("share") == null);
    }

    @Test
    public void aFailedWechatShareClosesTheSheetAndLetsItsThreadGoOn() {
        loginAs("13800000001");
        TeacherClassActivity teacher = start(TeacherClassActivity.class, new Intent().putExtra("teacherid", "2"));
        waitUntil(() -> !text(teacher, R.id.tv_name).isEmpty());
        // Tries the ll_pyq row, then ll_wx, reopening the sheet for each.
        for (int row : new int[]{R.id.ll_pyq, R.id.ll_wx}) {
            click(teacher, R.id.title_right);
            waitUntil(() -> teacher.getSupportFragmentManager().findFragmentByTag("share") != null);
            ((DialogFragment) teacher.getSupportFragmentManager().findFragmentByTag("share")).getDialog().findViewById(row).performClick();
            waitToast("分享失败");
            waitUntil(() -> teacher.getSupportFragmentManager().findFragmentByTag("share") == null);
            // Waiting for the sheet's share thread to end keeps one attempt from running into the
            // next.
            waitForNoThreadIn(ShareFragmentDialog.class);
        }
    }
}
