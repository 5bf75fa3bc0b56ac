/*
 * Downloads an update APK from the URL passed in the start intent to one fixed file on external
 * storage, showing progress in a notification and as EventBus events. After a successful download
 * it checks that the file declares this app's package name and carries its signatures before it
 * opens the system installer. onStartCommand deletes any earlier file, then downLoadFie starts the
 * OkGo download, whose callbacks drive notifyMsg and installApk. notifyMsg posts to channel "1",
 * which onCreate creates on Android O and later.
 */
package com.lorrovio.live.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.lorrovio.live.Eventlz.MessageEventLZ;
import com.lorrovio.live.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

public class UpdateService extends Service {

    private static final String TAG = "UPDATE_SERVICE";
    /**
     * Together with the fixed name "gszb.apk", this is the one path shared by onStartCommand, the
     * download callback, getInstallIntent and installApk, so all of them must change together.
     */
    private String DownLoadDir = Environment.getExternalStorageDirectory().getAbsolutePath()+ "/Downlad/app/";
    /**
     * Set in onCreate and used by notifyMsg and onDestroy, so onCreate must run before any
     * notification is posted.
     */
    private NotificationManager mNotificationManager;
    private Notification mNotification;

    @Override
    public void onCreate() {
        super.onCreate();
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        String CHANNEL_ID = null;
        // Notification channels exist only from API 26. On those versions notifyMsg posts to id
        // "1", so this channel must be created first; below API 26 the id stays null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
           CHANNEL_ID = "1";
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, "Channel1", NotificationManager.IMPORTANCE_DEFAULT);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.setShowBadge(true);
            mNotificationManager.createNotificationChannel(mChannel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The extra named "uri" carries the download URL. If it is missing or empty, downLoadFie
        // returns at once and nothing is downloaded.
        String appName = intent.getStringExtra("uri");
        String apkPath = DownLoadDir + "gszb.apk";
        //有则删
        if(new File(apkPath).exists()){
            deleteFileWithPath(apkPath);
        }
        try {
            // Exceptions thrown while starting the request are printed and swallowed, so the
            // service still returns normally.
            downLoadFie(appName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If the process is killed, the system does not restart the service, so an interrupted
        // download is not resumed.
        return START_NOT_STICKY;
    }

    private void downLoadFie(final String uri) {
        if (TextUtils.isEmpty(uri)) {
            return;
        }
        Log.e(TAG, uri);
        // FileCallback writes the response body to DownLoadDir/gszb.apk, the same path that
        // installApk later reads.
        OkGo.<File>get(uri).tag(this).execute(new FileCallback(DownLoadDir, "gszb.apk") {

            @Override
            public void onSuccess(Response<File> response) {
                notifyMsg("示例学院", "文件下载已完成,点击安装", 100);
                // cancelAll clears every notification this app posted, including the completion
                // message just shown, before installation starts.
                mNotificationManager.cancelAll();
                installApk();
            }

            @Override
            public void onError(Response<File> response) {
                // A progress of 0 makes notifyMsg drop the progress bar and show only the failure
                // text.
                notifyMsg("示例学院", "文件下载失败", 0);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void downloadProgress(Progress progress) {
                // The fraction runs from 0 to 1 and is scaled and truncated to a whole percent, so
                // 0.457 becomes 45. The value is posted as a string tagged "progress" for EventBus
                // subscribers.
                int current = (int) (progress.fraction*100);
                EventBus.getDefault().post(new MessageEventLZ(String.valueOf(current), "progress"));

                System.out.println("---------------------------------"+progress.fraction*100);
                notifyMsg("示例学院", "正在下载..",(int) (progress.fraction*100));
            }

        });
    }

    /**
     * Builds a new notification on each call and posts it under id 0, so every call replaces the
     * previous one instead of adding another.
     */
    private void notifyMsg(String title, String message, int progress) {

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "1");
        builder.setSmallIcon(android.R.drawable.stat_notify_more)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.app_icon))
                .setContentTitle(title);
        // Only values strictly between 0 and 100 show a bar: 45 draws a bar at 45 of 100, while 0,
        // 100 or any out-of-range value calls setProgress(0, 0, false), which shows no bar.
        if (progress > 0 && progress < 100) {
            builder.setProgress(100, progress, false);
        } else {
            builder.setProgress(0, 0, false);
        }
        builder.setAutoCancel(true);
        builder.setContentText(message);
        mNotification = builder.build();
        mNotificationManager.notify(0, mNotification);
    }

    /**
     * 删除文件
     */
    private void deleteFileWithPath(String filePath) {
        SecurityManager checker = new SecurityManager();
        File f = new File(filePath);
        checker.checkDelete(filePath);
        // Only a regular file is removed; a directory at this path is left alone, and the result
        // of delete is ignored.
        if (f.isFile()) {
            f.delete();
        }
    }


    /**
     * Returns a PendingIntent that opens the downloaded APK for installation. With request code 0
     * and FLAG_UPDATE_CURRENT, a later call updates an existing matching PendingIntent instead of
     * creating a new one.
     */
    public PendingIntent getInstallIntent() {
        File file = new File(DownLoadDir + "gszb.apk");
        if (!file.exists()) {
            file.mkdirs();
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (Build.VERSION.SDK_INT >= 24) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            Uri uri = FileProvider.getUriForFile(getApplicationContext(), "com.lorrovio.live.provider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.parse("file://" + file.getAbsolutePath()), "application/vnd.android.package-archive");
        }
        return PendingIntent.getActivity(this,0,intent,PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Returns true only if the archive parses, has at least one signature, declares this app's
     * package name, and its signature array equals the installed app's in count and order. Any
     * other outcome, including a lookup failure, returns false.
     */
    private boolean matchesInstalledPackage(File apkFile) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void installApk() {
        File apkFile = new File(DownLoadDir+"gszb.apk");
        // A file that is missing or rejected is deleted, so it cannot be installed later.
        if (!apkFile.isFile() || !matchesInstalledPackage(apkFile)) {
            Log.e(TAG, "downloaded package does not match the installed application");
            deleteFileWithPath(apkFile.getAbsolutePath());
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Required because a Service context has no task of its own to start an activity in.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 24) { //判读版本是否在7.0以上
            // getUriForFile throws IllegalArgumentException unless a FileProvider with this exact
            // authority is declared and covers the file's directory.
            Uri apkUri = FileProvider.getUriForFile(getApplicationContext(), "com.lorrovio.live.fileProvider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.parse("file://" + apkFile.getAbsolutePath()), "application/vnd.android.package-archive");
        }
        Log.e(TAG, "------------开始安装-----------");
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        OkGo.getInstance().cancelTag(1);
        mNotification = null;
        mNotificationManager.cancelAll();
        super.onDestroy();
    }
}
