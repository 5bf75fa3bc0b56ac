/*
 * Starts MainActivity with the seeded version set to "0", waits for the banner adapter, then taps
 * two banner pages. Page 1 opens BannerVideoActivity. A media entry is registered for its video so
 * that the duration and play state can be checked. Page 2 opens BannerUrlActivitiy, which must
 * load a page under BASE_URL.
 */
package com.lorrovio.live.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lorrovio.live.AppTest;
import com.lorrovio.live.R;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A home banner opens its video page or its web page. */
public class BannerVideoActivityTest extends AppTest {

    /**
     * Banner holds a ViewPager2 whose first child is its RecyclerView. That child is measured
     * exactly at 1080x400 and laid out, so the holder for the adapter position exists before it is
     * clicked.
     */
    private Intent tapBanner(MainActivity main, int page) {
        Banner banner = main.findViewById(R.id.mybanner);
        banner.setCurrentItem(page, false);
        RecyclerView pages = (RecyclerView) ((ViewPager2) banner.getViewPager2()).getChildAt(0);
        pages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 1080, 400);
        pages.findViewHolderForAdapterPosition(page).itemView.performClick();
        return nextStarted(main);
    }

    @Test
    public void bannersOpenTheirVideoAndTheirPage() {
        backend.store().seed.getAsJsonObject("version").addProperty("version", "0");
        MainActivity main = start(MainActivity.class, null);
        Banner banner = main.findViewById(R.id.mybanner);
        waitUntil(() -> banner.getAdapter() != null);

        Intent video = tapBanner(main, 1);
        assertEquals(BannerVideoActivity.class.getName(), video.getComponent().getClassName());
        // ShadowMediaPlayer needs media info for the exact data source the screen sets. 125400 ms
        // is 125 whole seconds, which the screen shows as 02:05.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Api().concat("media/262144/banner1.mp4")),
                new ShadowMediaPlayer.MediaInfo(125400, 0));
        BannerVideoActivity screen = start(BannerVideoActivity.class, video);
        // Once this row is visible, the player info has arrived and the total time can be read.
        waitUntil(() -> screen.findViewById(R.id.bannervideo_playll).getVisibility() == View.VISIBLE);
        assertEquals("视频详情", text(screen, R.id.title_name));
        assertEquals("02:05", text(screen, R.id.alltime));
        click(screen, R.id.bannervideo_play);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.dianbo_bottombtn).getVisibility());
        // After play, the play button's drawable must be the one created from R.drawable.pause.
        assertEquals(R.drawable.pause, shadowOf(((ImageView) screen.findViewById(R.id.play)).getDrawable()).getCreatedFromResId());

        Intent page = tapBanner(main, 2);
        assertEquals(BannerUrlActivitiy.class.getName(), page.getComponent().getClassName());
        BannerUrlActivitiy web = start(BannerUrlActivitiy.class, page);
        // WebView does not load anything under Robolectric. The shadow only records the last URL
        // passed to it.
        assertEquals(Api().concat("page/about"), shadowOf((WebView) web.findViewById(R.id.bannerurl_web)).getLastLoadedUrl());
    }

    /**
     * Returns BASE_URL, which AppTest pointed at this test's local backend port, so the expected
     * URLs match whatever port was chosen.
     */
    private static String Api() {
        return com.lorrovio.live.api.Api.BASE_URL;
    }
}
