/*
 * Runs replay downloads end to end with OkDownload against the backend's media route. A download
 * starts from ZhiboDetailActivity and runs as an OkDownload task keyed by the media URL. It is
 * then checked on disk, in DownloadManager's records and in the backend's downloads map, whose
 * end: key marks a finished transfer. Setup logs in, stores the extra preferences the screens read
 * and grants all-files access on a fake external dir, while teardown pauses and forgets every
 * task. network switches the active network between Wi-Fi, mobile data and none, which decides
 * whether a row tap resumes, pauses or refuses. The media URL embeds the session's filesize, so
 * fileSize must run before url is read.
 */
package com.lorrovio.live.activity;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lorrovio.live.AppTest;
import com.lorrovio.live.R;
import com.lorrovio.live.api.Api;
import com.lorrovio.live.api.ApiService;
import com.lorrovio.live.bean.CourseLiveBean;
import com.lorrovio.live.downloadvideo.FileModel;
import com.lorrovio.live.utils.PreferencesUtil;
import com.lorrovio.live.utils.SPUtil;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import backend.Store;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Downloading replays from the backend, managing, pausing, playing offline. */
public class DownloadTest extends AppTest {
    /**
     * The Robolectric application object, used here for system services, broadcasts and intents.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private Store.User user;

    @Before
    public void logIn() {
        user = loginAs("13800000001");
        // The rest of what the login screen keeps.
        PreferencesUtil.putString("user_id", user.mid + "");
        // An empty exchangevid set is committed together with the user id before any screen reads
        // them.
        PreferencesUtil.putListString("exchangevid", new HashSet<>());
        PreferencesUtil.commit();
        // The device has given the app all-files access, which downloads need from Android 11 on.
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    @After
    public void forgetTasks() {
        // OkDownload is a singleton whose tasks outlive a test, so pausing and then clearing its
        // map keeps a later test from finding this test's task under the same URL.
        OkDownload.getInstance().pauseAll();
        OkDownload.getInstance().getTaskMap().clear();
    }

    @Test
    public void aReplayDownloadsToDiskAndTheDetailThenLeadsToTheList() throws IOException {
        network(ConnectivityManager.TYPE_WIFI);
        DownloadTask task = downloadFromDetail(101, 1);
        // Finished on both sides: the task reports FINISH and the backend has recorded the end key
        // for this user and session.
        waitUntil(() -> task.progress.status == Progress.FINISH && ended(101, 1));
        // 262144 bytes is the size session 1 of course 101 carries unless fileSize changes it.
        assertFile(task, 262144);
        // The file name joins vid 101 and cishu 1 as 1011 under the gskt directory.
        assertTrue(task.progress.filePath.endsWith("/gskt/gskt1011.gskt"));
        assertEquals(task.progress.tag, DownloadManager.getInstance().getFinished().get(0).tag);

        ZhiboDetailActivity detail = start(ZhiboDetailActivity.class, detailIntent(101, 1));
        // Once the session is downloaded, the detail's download button text changes and the button
        // leads to MyDownloadActivity.
        waitUntil(() -> "已下载去学习".equals(text(detail, R.id.dianbodetail_donwload)));
        click(detail, R.id.dianbodetail_donwload);
        assertEquals(MyDownloadActivity.class.getName(), nextStarted(detail).getComponent().getClassName());
    }

    @Test
    public void onMobileDataTheDownloadWaitsPausedUntilTheSwitchAllowsIt() throws IOException {
        // On mobile data without canMobile, the task is added but left at NONE, and the dialog's
        // confirm button opens SetActivity.
        network(ConnectivityManager.TYPE_MOBILE);
        ZhiboDetailActivity detail = start(ZhiboDetailActivity.class, detailIntent(101, 1));
        waitUntil(() -> "三年级数学：巧算乘法".equals(text(detail, R.id.dianbodetail_name)));
        click(detail, R.id.dianbodetail_donwload);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("已添加至下载列表，运营商网络下已为您暂停，如需使用流量下载可到“设置”页开启", dialogText(R.id.customdialog_content));
        DownloadTask task = OkDownload.getInstance().getTask(url(101, 1));
        assertEquals(Progress.NONE, task.progress.status);
        ShadowDialog.getLatestDialog().findViewById(R.id.customdialog_confirm).performClick();
        assertEquals(SetActivity.class.getName(), nextStarted(detail).getComponent().getClassName());

        DownloadingActivity downloading = start(DownloadingActivity.class, null);
        View row = row(downloading, R.id.downloading_recycler, 0);
        assertEquals("等待下载", ((TextView) row.findViewById(R.id.item_downloading_speed)).getText().toString());
        // With no network a tap only shows a toast, while on mobile data a tap shows the paused
        // dialog and leaves the task at NONE.
        network(-1);
        tap(row);
        assertEquals("网络未连接，请检查网络设置", ShadowToast.getTextOfLatestToast());
        network(ConnectivityManager.TYPE_MOBILE);
        tap(row);
        assertEquals("运营商网络下已为您暂停下载，连接Wi-Fi恢复下载，如需使用流量下载可到“设置”页开启", dialogText(R.id.customdialog_content));
        assertEquals(Progress.NONE, task.progress.status);

        SetActivity set = start(SetActivity.class, null);
        // The switch stores canMobile as true, after which the same tap on mobile data starts the
        // download and finishes it.
        click(set, R.id.set_switch);
        assertTrue(PreferencesUtil.getBoolean("canMobile", false));
        tap(row);
        waitUntil(() -> task.progress.status == Progress.FINISH);
        assertFile(task, 262144);
    }

    @Test
    public void aPausedDownloadResumesFromWhereItStoppedAndFinishes() throws IOException {
        network(ConnectivityManager.TYPE_WIFI);
        // A 1048576-byte file is large enough to pause midway, and fileSize runs before
        // downloadFromDetail because the URL carries the size.
        fileSize(101, 1, 1048576);
        DownloadTask task = downloadFromDetail(101, 1);
        DownloadingActivity downloading = start(DownloadingActivity.class, null);
        View row = row(downloading, R.id.downloading_recycler, 0);
        TextView speed = row.findViewById(R.id.item_downloading_speed);

        // Pausing only after bytes have arrived shows that the partial file is kept, with a length
        // strictly between 0 and the full size.
        waitUntil(() -> task.progress.status == Progress.LOADING && task.progress.currentSize > 0);
        tap(row);
        assertEquals(Progress.PAUSE, task.progress.status);
        assertEquals("已暂停", speed.getText().toString());
        // extra2 holds the FileModel whose isPaused flag follows the pause.
        assertTrue(((FileModel) task.progress.extra2).isPaused);
        long kept = new File(task.progress.filePath).length();
        assertTrue(kept > 0 && kept < 1048576);

        tap(row);
        waitUntil(() -> task.progress.status == Progress.LOADING);
        // Leaving Wi-Fi without the mobile-data switch pauses every download.
        network(ConnectivityManager.TYPE_MOBILE);
        // The connectivity broadcast is sent by hand so the app sees the switch to mobile data.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitUntil(() -> task.progress.status == Progress.PAUSE
                && "运营商网络下暂停".equals(text(row(downloading, R.id.downloading_recycler, 0), R.id.item_downloading_speed)));

        network(ConnectivityManager.TYPE_WIFI);
        // Back on Wi-Fi, a tap resumes from the kept bytes and completes the full 1048576.
        tap(row(downloading, R.id.downloading_recycler, 0));
        waitUntil(() -> task.progress.status == Progress.FINISH && ended(101, 1));
        assertFile(task, 1048576);
    }

    @Test
    public void theLessonsOfAnExchangedPackageAreChosenAndDownloadedTogether() throws IOException {
        network(ConnectivityManager.TYPE_WIFI);
        // Records the package as redeemed and joined before the list screen loads it.
        redeem101();
        synchronized (backend.store()) {
            // Adds a third session to course 101 whose filesize of 131072 differs from session
            // 1's, so each file's length is checked on its own.
            JsonObject lesson = new JsonObject();
            lesson.addProperty("cishu", 3);
            lesson.addProperty("start", -180000);
            lesson.addProperty("state", 2);
            lesson.addProperty("length", 1200);
            lesson.addProperty("filesize", 131072);
            backend.store().course(101).getAsJsonArray("cishu").add(lesson);
        }
        ExchangeClassListActivity exchange = start(ExchangeClassListActivity.class,
                new Intent(app, ExchangeClassListActivity.class).putExtra("vid", 101));
        // Course 101 now has three sessions, but the selection screen offers two of them.
        waitUntil(() -> "共3节课程".equals(text(exchange, R.id.tv_num)));
        click(exchange, R.id.tv_download);
        Intent selIntent = nextStarted(exchange);
        assertEquals(101, selIntent.getIntExtra("vid", 0));

        DownloadSelActivity sel = start(DownloadSelActivity.class, selIntent);
        waitUntil(() -> ((RecyclerView) sel.findViewById(R.id.rv_download)).getAdapter().getItemCount() == 2);
        click(sel, R.id.tv_select_all);
        // Selecting all puts the count 2 on the start button.
        assertEquals("开始下载(2)", text(sel, R.id.tv_download_start));
        click(sel, R.id.tv_download_start);
        waitToast("已添加到下载列表");
        // Two tasks exist, one per selected session, keyed by URLs carrying sizes 262144 and
        // 131072.
        waitUntil(() -> OkDownload.getInstance().getTaskMap().size() == 2);
        DownloadTask first = OkDownload.getInstance().getTask(url(101, 1));
        DownloadTask third = OkDownload.getInstance().getTask(url(101, 3));
        waitUntil(() -> first.progress.status == Progress.FINISH && third.progress.status == Progress.FINISH
                && ended(101, 1) && ended(101, 3));
        assertFile(first, 262144);
        assertFile(third, 131072);
    }

    @Test
    public void downloadedLessonsOfAPackageAreListedAndDeletedWithTheirFiles() throws IOException {
        network(ConnectivityManager.TYPE_WIFI);
        redeem101();
        DownloadTask task = downloadFromDetail(101, 1);
        waitUntil(() -> task.progress.status == Progress.FINISH);
        // The course tab keeps the user's exchanged packages, as LiveFragment does.
        CourseLiveBean live = Api.getInstance().create(ApiService.class).getNewVodType(RequestBody.create(
                MediaType.parse("text/html;charset=utf-8"), "{\"page\":\"1\",\"type\":\"0\",\"state\":\"0\"}"),
                PreferencesUtil.getString("token")).execute().body();
        SPUtil.saveObjectExt(app, "exchange" + user.mid, live.getData().getChangelist());

        MyDownloadActivity mine = start(MyDownloadActivity.class, null);
        RecyclerView packages = mine.findViewById(R.id.download_recycler);
        waitUntil(() -> packages.getAdapter().getItemCount() == 1);
        tap(row(mine, R.id.download_recycler, 0));
        Intent lessonsIntent = nextStarted(mine);
        assertEquals(MineDownloadActivity.class.getName(), lessonsIntent.getComponent().getClassName());

        MineDownloadActivity lessons = start(MineDownloadActivity.class, lessonsIntent);
        // The package has two sessions, of which one is downloaded.
        assertEquals("共2节课程/已下载1节课程", text(lessons, R.id.tv_num));
        assertEquals(1, ((RecyclerView) lessons.findViewById(R.id.download_recycler)).getAdapter().getItemCount());
        // title_right, select all and delete in that order remove the file, the DownloadManager
        // record and the OkDownload task, and show the empty view.
        click(lessons, R.id.title_right);
        click(lessons, R.id.mine_download_selectAll);
        click(lessons, R.id.mine_download_delete);
        assertFalse(new File(task.progress.filePath).exists());
        assertTrue(DownloadManager.getInstance().getAll().isEmpty());
        assertNull(OkDownload.getInstance().getTask(url(101, 1)));
        assertEquals(View.VISIBLE, lessons.findViewById(R.id.mine_download_null).getVisibility());
    }

    @Test
    public void anOfflineLessonPlaysFromItsFileAndKeepsThePosition() {
        network(ConnectivityManager.TYPE_WIFI);
        DownloadTask task = downloadFromDetail(101, 1);
        waitUntil(() -> task.progress.status == Progress.FINISH);
        // Registers the downloaded file's path as a 600000 ms media source so the shadow player
        // can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(task.progress.filePath), new ShadowMediaPlayer.MediaInfo(600000, 0));

        ActivityController<VideoActivity> controller = Robolectric.buildActivity(VideoActivity.class,
                new Intent(app, VideoActivity.class).putExtra("video", url(101, 1))).setup();
        SurfaceView surface = controller.get().findViewById(R.id.surface);
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) shadowOf(surface)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        // Advances the main looper by 75 s of playback, and the pause then stores the position as
        // 75, in whole seconds, in the DownloadManager record's extra1.
        ShadowLooper.idleMainLooper(75, TimeUnit.SECONDS);
        controller.pause();
        FileModel saved = (FileModel) DownloadManager.getInstance().get(url(101, 1)).extra1;
        assertEquals(75, saved.progress);
    }

    /**
     * Starts the session detail, waits for course 101's title, taps download and returns the task
     * OkDownload now holds for that session's URL.
     */
    private DownloadTask downloadFromDetail(int vid, int cishu) {
        ZhiboDetailActivity detail = start(ZhiboDetailActivity.class, detailIntent(vid, cishu));
        waitUntil(() -> "三年级数学：巧算乘法".equals(text(detail, R.id.dianbodetail_name)));
        click(detail, R.id.dianbodetail_donwload);
        waitToast("已添加到下载列表");
        return OkDownload.getInstance().getTask(url(vid, cishu));
    }

    private Intent detailIntent(int vid, int cishu) {
        return new Intent(app, ZhiboDetailActivity.class).putExtra("vid", vid + "").putExtra("cishu", cishu);
    }

    /**
     * Example: vid 101, cishu 1 with filesize 262144 gives BASE_URL + media/262144/live101_1.mp4.
     */
    private String url(int vid, int cishu) {
        synchronized (backend.store()) {
            int size = backend.store().session(backend.store().course(vid), cishu).get("filesize").getAsInt();
            return Api.BASE_URL + "media/" + size + "/live" + vid + "_" + cishu + ".mp4";
        }
    }

    private void fileSize(int vid, int cishu, int size) {
        synchronized (backend.store()) {
            backend.store().session(backend.store().course(vid), cishu).addProperty("filesize", size);
        }
    }

    /** What the exchange-code route records for GS2025. */
    private void redeem101() {
        synchronized (backend.store()) {
            // The redemption row holds member id, code, course id, time and title, in that order.
            backend.store().redeemed.add(new Object[]{user.mid, "GS2025", 101, backend.store().now(), "三年级数学兑换课"});
            user.joined.add(101);
        }
    }

    private boolean ended(int vid, int cishu) {
        synchronized (backend.store()) {
            // The key has the form end:<mid>:<vid>:<cishu>, for example end:<mid>:101:1.
            return backend.store().downloads.containsKey("end:" + user.mid + ":" + vid + ":" + cishu);
        }
    }

    /** Active network of the given type (-1: none). */
    private void network(int type) {
        // Any negative type gives null, meaning no active network at all.
        NetworkInfo info = type < 0 ? null : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(info);
    }

    /**
     * Unlike rows in the other classes, this helper does not wait for a count, so callers first
     * wait until the row exists.
     */
    private static View row(android.app.Activity activity, int recyclerId, int position) {
        RecyclerView rv = activity.findViewById(recyclerId);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A row tap, past the app's 500 ms double-tap guard. */
    private static void tap(View row) {
        // Idles 600 ms of looper time and then waits 600 ms of wall-clock time, which covers the
        // guard whichever clock it reads.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        long until = System.currentTimeMillis() + 600;
        waitUntil(() -> System.currentTimeMillis() > until);
        row.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    /** The file holds the backend's bytes (byte i = i % 251), all of them. */
    private static void assertFile(DownloadTask task, int size) throws IOException {
        byte[] bytes = Files.readAllBytes(new File(task.progress.filePath).toPath());
        assertEquals(size, bytes.length);
        for (int i = 0; i < size; i++) {
            // Masking with 0xff reads the signed byte as 0 to 255; for example, index 300 must
            // hold 300 % 251 = 49.
            assertEquals(i % 251, bytes[i] & 0xff);
        }
    }
}
