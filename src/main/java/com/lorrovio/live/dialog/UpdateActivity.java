/*
 * Shows an app-update dialog from intent extras, downloads the new APK on a background thread,
 * reports progress in both a progress bar and a notification, and then launches the system
 * installer. A button click reaches getPermissions, which either requests storage permission or
 * calls StartDownApk; onRequestPermissionsResult resumes the same path once permission is granted.
 * The download thread writes into the static counters fileLength and downFileSize, and a
 * once-per-second Timer posts their values to the main-thread handler as message 2002 (progress),
 * 2001 (install) or 2003 (failure). The static notification objects are created in StartDownApk
 * before the thread starts, and the handler reuses them for every update.
 */
package com.lorrovio.live.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrovio.live.R;
import com.lorrovio.live.applation.MyApplication;
import com.lorrovio.live.utils.ActivityTool;
import com.lorrovio.live.utils.DoubleClickUtils;
import com.lorrovio.live.utils.PreferencesUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class UpdateActivity extends Activity {

    int versiontype = -1;// 0强制 1下次再说 2跳过该版本
    /**
     * URL, version name and release notes all come from intent extras read in initView.
     */
    String versionurl = "";
    String versionname = "";
    String versioncontent = "";
    @BindView(R.id.up_btn)
    TextView upBtn;
    @BindView(R.id.up_bottom)
    LinearLayout upBottom;
    @BindView(R.id.up_cancle)
    TextView upCancle;
    @BindView(R.id.up_ok)
    TextView upOk;

    /**
     * Static, so they are shared across instances and survive finish(); they go back to 0 only on
     * completion (2001) or on failure (catch block), so a new download starts from a clean count.
     */
    private static double fileLength = 0; //总长度
    private static double downFileSize = 0;
    @BindView(R.id.up_title)
    TextView upTitle;
    @BindView(R.id.up_version)
    TextView upVersion;
    @BindView(R.id.up_content)
    TextView upContent;
    @BindView(R.id.up_progress)
    ProgressBar upProgress;

    /**
     * On O and later, the completion path deletes this channel by ID and StartDownApk creates it
     * again for the next download.
     */
    private static String channelID = "0";//通知栏渠道id
    private static String channelName = "channelName"; //通知栏渠道名称
    /**
     * Set in StartDownApk and read by the handler, so the handler must not receive 2002 or 2001
     * before StartDownApk has run.
     */
    private static NotificationManager manager;
    private static Notification notif;
    private static Notification.Builder buildO;
    private static NotificationCompat.Builder build;

    /**
     * Set only on O and later, from canRequestPackageInstalls; on older releases it stays false.
     */
    boolean haveInstallPermission;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        ButterKnife.bind(this);
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O){
            //先获取是否有安装未知来源应用的权限
            haveInstallPermission = getPackageManager().canRequestPackageInstalls();
        }

        // init must run before any PreferencesUtil put; showupdate is set back to true only when
        // the user taps cancel.
        PreferencesUtil.init(UpdateActivity.this);
        PreferencesUtil.putBoolean("showupdate", false);
        initView();
    }

    /**
     * Must run on the main thread, because it touches upProgress and builds the notification
     * before starting the worker thread.
     */
    private void StartDownApk() {
        upProgress.setVisibility(View.VISIBLE);
        //1.获取通知栏控制器
        manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        //2.创建通知渠道
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // IMPORTANCE_LOW keeps the repeated progress updates from making a sound each second.
            NotificationChannel channel = new NotificationChannel(channelID, channelName, NotificationManager.IMPORTANCE_LOW);
            manager.createNotificationChannel(channel);
            //3.创建Notif通知与配置信息，绑定channelId
            buildO = new Notification.Builder(getApplicationContext(), channelID)
                    .setTicker("新通知")
                    .setSmallIcon(R.mipmap.app_icon_small)
                    .setContentTitle("正在下载")
                    .setAutoCancel(true)
                    .setProgress(100, 0, false)
                    .setContentText("0%");
            notif = buildO.build();

        }else {

            // The empty Intent gives the pre-O notification a content intent that opens nothing in
            // particular.
            Intent intent = new Intent();
            PendingIntent pendingIntent=PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            build= new NotificationCompat.Builder(getApplicationContext());
            build.setTicker("新通知")
                    .setSmallIcon(R.mipmap.app_icon_small)
                    .setContentIntent(pendingIntent)
                    .setContentTitle("正在下载")
                    .setAutoCancel(true)
                    .setProgress(100, 0, false)
                    .setContentText("0%");
            notif = build.build();
        }
        //4.id相同的通知会覆盖
        manager.notify(0, notif);

        // Network and file I/O run here, off the main thread; results reach the UI only through
        // handler messages.
        new Thread(new Runnable() {
            @Override
            public void run() {
                InputStream inputStream = null;
                FileOutputStream fos = null;
                Timer timer = new Timer();
                try {
                    // getSdPath returns "-1" when storage is not mounted, so the directory then
                    // becomes the relative path "-1/Apk".
                    File sdcard = new File(getSdPath() + "/Apk");
                    if (!sdcard.exists()) {
                        sdcard.mkdirs();
                    }

                    Log.e("UPDATE", sdcard.toString());
                    File apkPath = new File(sdcard + "/" + apkName);
                    Log.e("UPDATE", apkPath.toString());
                    // An existing file is deleted, and a missing one is created; either way the
                    // FileOutputStream below starts from an empty file.
                    if (!apkPath.exists()) {
                        apkPath.createNewFile();
                    } else {
                        apkPath.delete();
                    }

                    HttpURLConnection connection = (HttpURLConnection) new URL(versionurl).openConnection();

                    // getContentLength returns -1 when the server sends no length, so fileLength
                    // can be negative until the loop ends.
                    fileLength = connection.getContentLength();
                    upProgress.setMax((int) fileLength);
                    upProgress.setProgress(0);
                    inputStream = connection.getInputStream();
                    fos = new FileOutputStream(apkPath);
                    // Ticks every 1000 ms starting at once; each tick posts the current byte count
                    // as 2002, and the first tick that finds the count equal to the total cancels
                    // the timer and posts 2001 with the file.
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            Message message = new Message();
                            message.what = 2002;
                            message.obj = downFileSize;
                            handler.sendMessage(message);
                            Log.e("tag", downFileSize + "");
                            // With an unknown length this can be true only after the fallback
                            // below sets fileLength to the final byte count, so install waits up
                            // to one more tick after the loop ends.
                            if (downFileSize == fileLength) {
                                timer.cancel();
                                Message message2 = new Message();
                                message2.what = 2001;
                                message2.obj = apkPath;
                                handler.sendMessage(message2);
                                Log.e("下载apk", "更新文件下载完成！");
                            }
                        }
                    }, 0, 1000);

                    // Reads in 2 KB chunks; temp is the real byte count for each read, which may
                    // be less than the buffer size.
                    byte b[] = new byte[2 * 1024];
                    int temp = 0;//每次读取到的数据
                    while ((temp = inputStream.read(b)) != -1) {
                        //写到固定位置
                        fos.write(b, 0, temp);
                        //获取当前下载量
                        downFileSize += temp;
                    }
                    // An unknown length (≤ 0) is replaced by the bytes actually read; a known
                    // length that differs from the count is treated as a failed download and goes
                    // to the catch block.
                    if (fileLength <= 0) {
                        fileLength = downFileSize;
                    } else if (downFileSize != fileLength) {
                        throw new IOException("download incomplete");
                    }

                } catch (IOException e) {
                    // On failure the timer stops, the counters reset and 2003 re-enables the
                    // button; no install is attempted.
                    e.printStackTrace();
                    timer.cancel();
                    downFileSize = 0;
                    fileLength = 0;
                    handler.sendEmptyMessage(2003);
                } finally {
                    // Streams are closed on success and on failure; a close error is only logged.
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    // 2002: 下载进度更新, 2001: 下载完成后安装
    private Handler handler = new Handler(new Handler.Callback() {
        // The handler is built during Activity construction, so it runs on the main looper, and UI
        // and notification updates here are on the main thread.
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == 2002) {
                double progress = (double) message.obj;
                // Locale.ROOT keeps '.' as the decimal separator so the replace below works in
                // every locale.
                DecimalFormat df  = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
                // Turns the fraction into a percent string, e.g. 0.4567 becomes ".46", then "46";
                // 1.0 becomes "1.00", then "100"; 0.05 becomes ".05", then "05".
                String downProgress = df.format(progress / fileLength).replace(".", "");
                // Strips the single leading zero, so "05" becomes "5" and "00" becomes "0".
                if (downProgress.charAt(0) == '0') {
                    downProgress = downProgress.substring(1);
                }

                if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    // Uses raw byte counts as max and progress, so the bar matches the percent
                    // text without a second scaling step.
                    buildO.setProgress((int) fileLength, (int) progress, false).setContentText(downProgress + "%");
                    manager.notify(0, buildO.build());
                }else {
                    build.setProgress((int) fileLength, (int) progress, false).setContentText(downProgress + "%");
                    manager.notify(0, build.build());
                }

                upProgress.setProgress((int) progress);
                upBtn.setText(downProgress + "%");
                upBtn.setTextColor(Color.parseColor("#D07711"));
            } else if (message.what == 2001) {
                Uri fileUri = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //判断版本大于等于7.0
                    fileUri = FileProvider.getUriForFile(UpdateActivity.this, getPackageName() + ".fileProvider", (File) message.obj);
                } else {
                    fileUri = Uri.fromFile((File) message.obj);
                }
                // Deleting the channel on O and later also removes its progress notification;
                // older releases cancel notification ID 0 directly.
                if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    manager.deleteNotificationChannel(channelID);
                }else {
                    manager.cancel(0);
                }
                // Resets the shared counters so a later download in the same process starts from
                // 0.
                downFileSize = 0;
                fileLength = 0;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // NEW_TASK is needed because the installer is started from the application
                // context, not from this activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //添加这一句表示对目标应用临时授权该Uri所代表的文件
                // After the installer is launched, this dialog and every activity tracked by
                // ActivityTool are closed.
                MyApplication.getInstance().startActivity(intent);
                finish();
                ActivityTool.finishAllActivity();
            } else if (message.what == 2003) {
                // Re-enables the download button that was disabled in onViewClicked, so the user
                // can retry.
                manager.cancel(0);
                upBtn.setEnabled(true);
                upBtn.setClickable(true);
            }
            return false;
        }
    });


    /**
     * Returns the external storage root when it is mounted, and the literal "-1" otherwise.
     */
    private static String getSdPath() {
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            File sdDir = Environment.getExternalStorageDirectory();
            return sdDir.getAbsolutePath();
        }
        return "-1";
    }

    /**
     * Fixed file name, so each download overwrites the previous APK in the same directory.
     */
    private static String apkName = "gszb.apk";

    private void initView() {
        // 修改显示进度条背景
        upProgress.setMax(100);
        // Max and progress both 100 show a full bar before any download starts.
        upProgress.setProgress(100);

        Intent intent = getIntent();
        versiontype = intent.getIntExtra("versiontype", -1);
        versionurl = intent.getStringExtra("versionurl");
        versionname = intent.getStringExtra("versionname");
        versioncontent = intent.getStringExtra("versioncontent");
        upVersion.setText(versionname);
        upContent.setText(versioncontent);
        // Type 0 hides the cancel/ok bar and shows only the download button, so there is no way to
        // decline; types 1 and 2 differ only in the cancel label; any other value, including the
        // -1 used when the extra is missing, closes the dialog at once.
        switch (versiontype) {
            case 0:
                upBottom.setVisibility(View.GONE);
                upBtn.setVisibility(View.VISIBLE);
                upProgress.setVisibility(View.VISIBLE);
                break;
            case 1:
                upCancle.setText("下次再说");
                upBottom.setVisibility(View.VISIBLE);
                upProgress.setVisibility(View.GONE);
                upBtn.setVisibility(View.GONE);
                break;
            case 2:
                upCancle.setText("跳过该版本");
                upBottom.setVisibility(View.VISIBLE);
                upProgress.setVisibility(View.GONE);
                upBtn.setVisibility(View.GONE);
                break;
            default:
                finish();
                break;
        }
    }

    /**
     * Drops every pending handler message and cancels notification ID 0.
     */
    public void stop() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (manager != null) {
            manager.cancel(0);
        }
    }

    /**
     * Left empty, so the back key cannot dismiss the dialog; it closes only through its buttons or
     * a finished download.
     */
    @Override
    public void onBackPressed() {
    }

    @OnClick({R.id.up_btn, R.id.up_cancle, R.id.up_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.up_btn:
                // Ignores a second tap that comes too soon, so two downloads do not start.
                if (DoubleClickUtils.isFastDoubleClick()) {
                    return;
                }
                getPermissions();
                // The button stays disabled until a failure message (2003) turns it back on.
                upBtn.setEnabled(false);
                upBtn.setClickable(false);
                break;
            case R.id.up_cancle:
                PreferencesUtil.putBoolean("showupdate", true);
                PreferencesUtil.commit();
                // Type 1 stores today's date as yyyy-MM-dd so that a reminder can be held back for
                // the day; type 2 sets update_show to false to skip this version.
                if (versiontype == 1) {  // 一天不再提醒
                    Date d = new Date();
                    PreferencesUtil.putString("update_cancle", new SimpleDateFormat("yyyy-MM-dd").format(d));
                    PreferencesUtil.commit();
                    finish();
                } else if (versiontype == 2) { // 跳过该版本
                    PreferencesUtil.putBoolean("update_show", false);
                    PreferencesUtil.commit();
                    finish();
                }
                // Every cancel path posts "noupdate" to EventBus before closing; the extra finish
                // calls above have no further effect.
                EventBus.getDefault().post("noupdate");
                finish();
                break;
            case R.id.up_ok:
                // If permission is already granted, the download starts here and the dialog closes
                // below; otherwise it stays open until onRequestPermissionsResult.
                getPermissions();
                EventBus.getDefault().post("noupdate");
                if (ContextCompat.checkSelfPermission(UpdateActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(UpdateActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    finish();
                }
                break;
        }
    }

    /**
     * Below 6.0, permissions are granted at install time, so the download starts directly.
     */
    private void getPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(UpdateActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(UpdateActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {//如果 没有授予权限，就去提示用户请求
                ActivityCompat.requestPermissions(UpdateActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1001);
            } else {
                //已获取读写存储权限，开始下载
                StartDownApk();
            }
        } else {
            StartDownApk();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1001) {
            if (grantResults.length >= 1) {
                // Only the first result, WRITE_EXTERNAL_STORAGE, is checked; a denial closes every
                // tracked activity.
                boolean writeExternalStorageAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;//读写内存权限
                if (!writeExternalStorageAccepted){
                    finish();
                    ActivityTool.finishAllActivity();
                }else {
                    StartDownApk();
                    // For optional updates the dialog closes while the download goes on in the
                    // background with the notification; a forced update keeps it open to show
                    // progress.
                    if (versiontype != 0) {
                        finish();
                    }
                }
            }
        }
    }

}
