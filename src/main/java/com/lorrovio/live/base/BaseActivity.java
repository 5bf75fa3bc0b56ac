/*
 * Shared base for the app's activities: on creation it locks the screen to portrait, styles the
 * status bar, builds a loading dialog and records the activity in ActivityTool's stack. Each
 * resume re-reads the stored login flag and calls refresh, which restores all OkDownload tasks and
 * attaches a listener to every unfinished one. Pause detaches those listeners again. A finished
 * download reports to the server, refreshes once more and posts "DOWNLOAD_FINISH" on EventBus. It
 * also offers clipboard parsing into share fields, expired-login handling for API result codes,
 * navigation-bar height lookup, and hides the soft keyboard when a touch lands outside the focused
 * EditText.
 */
package com.lorrovio.live.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.lorrovio.live.R;
import com.lorrovio.live.activity.LoginActivity;
import com.lorrovio.live.activity.MainActivity;
import com.lorrovio.live.api.Api;
import com.lorrovio.live.api.ApiService;
import com.lorrovio.live.bean.FromWxBean;
import com.lorrovio.live.bean.SetData;
import com.lorrovio.live.dialog.CustomDialog;
import com.lorrovio.live.dialog.LoadingDialog;
import com.lorrovio.live.downloadvideo.FileModel;
import com.lorrovio.live.services.NetWorkStateReceiver;
import com.lorrovio.live.utils.ActivityTool;
import com.lorrovio.live.utils.ExampleUtil;
import com.lorrovio.live.utils.PreferencesUtil;
import com.lorrovio.live.utils.StatusBarUtil;
import com.lorrovio.live.utils.ToastUtil;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseActivity extends AppCompatActivity {
    /**
     * Created in onCreate and public so subclasses can show and hide it; it does not exist until
     * super.onCreate has run.
     */
    public LoadingDialog mLoadingDialog;
    /**
     * Re-read from the "islogin" preference on every onResume; checkToken reads the preference
     * directly rather than this field.
     */
    public boolean islogin;

    /**
     * Last clipboard text stored by getPasteString's posted runnable; clearClipboard resets it to
     * empty.
     */
    public String pasteString ="";
    /**
     * The share fields and tid change only when clipboard text parses as FromWxBean JSON;
     * otherwise the -1 and empty defaults, or earlier values, remain.
     */
    public String sharedata ="";
    public int sharevid =-1;
    public int sharecishu =-1;
    public int sharetype =-1;
    public String sharecode ="";
    public String tid ="";
    NetWorkStateReceiver netWorkStateReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Preferences are set up first so that later lifecycle code, such as onResume reading the
        // login flag, finds them ready.
        PreferencesUtil.init(this);
        //设置为竖屏
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        //设置状态栏透明
        StatusBarUtil.setTranslucentStatus(this);
        //一般的手机的状态栏文字和图标都是白色的, 可如果你的应用也是纯白色的, 或导致状态栏文字看不清
        //所以设置状态使用深色文字图标风格
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            //如果不支持设置深色风格 为了兼容总不能让状态栏白白的看不清, 于是设置一个状态栏颜色为半透明,
            //这样半透明+白=灰, 状态栏的文字能看得清
            StatusBarUtil.setStatusBarColor(this,0x55000000);
        }
        mLoadingDialog = new LoadingDialog(this);
        //管理所有的栈
        ActivityTool.addActivity(this);
    }

    /**
     * Returns true when the device reports neither a permanent menu key nor a hardware back key;
     * otherwise only devices whose MANUFACTURER string matches the one checked below can still
     * count, and only when their global setting force_fsg_nav_bar is nonzero. For example, a phone
     * with a hardware back key from any other maker gives false.
     */
    public static boolean checkDeviceHasNavigationBar(Context activity) {
        //通过判断设备是否有返回键、菜单键(不是虚拟键,是手机屏幕外的按键)来确定是否有navigation bar
        boolean hasMenuKey = ViewConfiguration.get(activity).hasPermanentMenuKey();
        boolean hasBackKek = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);

        if (!hasMenuKey && !hasBackKek) {
            // 这个设备有一个导航栏
            return true;
        }
        if (Build.MANUFACTURER.equals("Xiaomi")) {
            return android.provider.Settings.Global.getInt(activity.getContentResolver(), "force_fsg_nav_bar", 0) != 0;
        }
        return false;
    }
    /**
     * Looks up the framework dimen navigation_bar_height by name and returns it in pixels; gives 0
     * when no navigation bar is detected or the identifier lookup returns 0.
     */
    public static int getNavigationBarHeight(Context context) {
        if (checkDeviceHasNavigationBar(context)){
            Resources resources = context.getResources();
            int resourceId = resources.getIdentifier("navigation_bar_height","dimen", "android");
            if (resourceId > 0) {
                return resources.getDimensionPixelSize(resourceId);
            }
        }

        return 0;
    }

    /**
     * Handles a failed API result: while the stored login flag is true, codes -1 and -2 are
     * treated as an expired login, and any other code shows msg as a short toast; a logged-out
     * user always just gets the toast.
     */
    public void checkToken(int code, String msg) {
        boolean islogin = PreferencesUtil.getBoolean("islogin",false);
        if(islogin) {
            if (code  == -2 || code == -1) {

                // The flag is cleared before the dialog appears, so a second -1 or -2 response
                // arriving afterwards only toasts instead of stacking another dialog.
                PreferencesUtil.putBoolean("islogin",false);
                PreferencesUtil.commit();
                // The dialog is skipped for a finishing or destroyed activity so it is not
                // attached to a window that is going away; the login flag is cleared either way.
                if (!BaseActivity.isDestroy(this)) {
                    dialog = new CustomDialog(this, "登录已过期，请重新登录！", "去登录", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Both buttons first finish every activity ActivityTool tracks, this
                            // one included, then start a fresh screen: LoginActivity for "去登录",
                            // MainActivity for "取消".
                            ActivityTool.finishAllActivity();
                            startActivity(new Intent(BaseActivity.this, LoginActivity.class));
                        }
                    }, "取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityTool.finishAllActivity();
                            startActivity(new Intent(BaseActivity.this, MainActivity.class));

                        }
                    });
                    // Back presses and outside touches cannot dismiss it, so the user must pick
                    // one of the two buttons.
                    dialog.setCanotBackPress();
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            } else {
                ToastUtil.getInstance(this).showShortToast(msg);

            }
        }else{
            ToastUtil.getInstance(this).showShortToast(msg);

        }
    }
    /**
     * The clipboard read is posted to the decor view and runs later on the UI thread, so the value
     * returned is pasteString at call time: text stored by an earlier run, or empty. When the
     * runnable runs, it stores the first clip item's text and, if that text is FromWxBean JSON,
     * fills the share fields and tid.
     */
    public String getPasteString(){
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                ClipboardManager manager = (ClipboardManager)getBaseContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // Returns the content currently on the clipboard
                ClipData data = manager.getPrimaryClip();
                // Only the first clip item is read; a missing or empty clip leaves every field
                // unchanged.
                if ((data != null) && (data.getItemCount() > 0)) {
                    // Gets the clipboard as text.
                    CharSequence pasteData = data.getItemAt(0).getText();
                    if (pasteData != null) {
                        pasteString = pasteData.toString();

                        Gson gson = new Gson();
                        // Text that is not valid FromWxBean JSON, or that parses to null, throws
                        // here and is ignored; pasteString still keeps the raw text.
                        try {
                            FromWxBean retrunBean = gson.fromJson(pasteString,FromWxBean.class);
                            sharecode = retrunBean.getCode();
                            sharedata = retrunBean.getData();
                            sharetype = retrunBean.getType();
                            sharevid = retrunBean.getVid();
                            sharecishu = retrunBean.getCishu();
                            tid = retrunBean.getTid();
                        } catch (Exception e) {

                        }

                    }
                }
            }
        });

        return pasteString;
    }

    /**
     * 清空剪贴板
     */
    public void clearClipboard(){
        ClipboardManager clipManager = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
        if(clipManager == null){
            return;
        }
        try{
            String label = null;
            // Replaces the primary clip with an empty plain-text clip without a label; pasteString
            // is reset only if setPrimaryClip does not throw.
            ClipData clipData = ClipData.newPlainText(label, "");
            clipManager.setPrimaryClip(clipData);
            pasteString="";
        }catch (Exception sex){
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.fontScale != 1)//非默认值
            getResources();
    }

    /**
     * Action for local broadcasts carrying push message text; MessageReceiver acts only on this
     * action.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

    /**
     * Static, so it is shared across all activities: whichever activity last ran onResume or
     * onPause decides its value.
     */
    public static boolean isForeground = false;
    private Button mInit;
    private Button mSetting;
    private EditText msgText;
    private Button mGetRid;
    private TextView mRegId;
    private Button mStopPush;
    private Button mResumePush;

    private void init(){
        // 初始化 JPush
        JPushInterface.init(getApplicationContext());
    }

    /**
     * Writes msg into msgText and makes it visible; does nothing while msgText is null.
     */
    private void setCostomMsg(String msg){
        if(msgText!=null){
            msgText.setText(msg);
            msgText.setVisibility(android.view.View.VISIBLE);
        }
    }

    private MessageReceiver mMessageReceiver;
    /**
     * Registers through LocalBroadcastManager, so only broadcasts sent within this app process
     * reach the receiver; onDestroy unregisters it.
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }

    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            try {
                // Builds "message : <text>" plus an "extras : <text>" line when extras is
                // non-empty, then passes the result to setCostomMsg; any exception is swallowed.
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String messge = intent.getStringExtra(KEY_MESSAGE);
                    String extras = intent.getStringExtra(KEY_EXTRAS);
                    StringBuilder showMsg = new StringBuilder();
                    showMsg.append("message : " + messge + "\n");
                    if (!ExampleUtil.isEmpty(extras)) {
                        showMsg.append("extras : " + extras + "\n");
                    }

                    setCostomMsg(showMsg.toString());
                }
            }catch (Exception e){

            }

        }
    }

    @Override
    protected void onResume() {

        isForeground = true;

        islogin = PreferencesUtil.getBoolean("islogin", false);



        // Listeners are re-attached on every resume because onPause removed them.
        refresh(true);
        super.onResume();
    }

    CustomDialog dialog;
    /**
     * 判断Activity是否Destroy
     *
     * @return true:已销毁
     */
    public static boolean isDestroy(Activity mActivity) {
        // Null, finishing, or destroyed on API 17 and above all count as destroyed; on older APIs
        // only isFinishing is checked.
        if (mActivity == null || mActivity.isFinishing()
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mActivity.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Tasks from the latest refresh; onPause walks this same list to unregister their listeners.
     */
    private List<DownloadTask> list = new ArrayList<>();
    /**
     * Rebuilds list from every task in OkDownload's database and registers a DownloadingListener
     * on each task whose status is not FINISH; the fresh argument is not read.
     */
    public void refresh(boolean fresh){
        list.clear();

        list.addAll(OkDownload.restore(DownloadManager.getInstance().getAll()));

        FileModel fileModel1 = new FileModel();
        FileModel fileModel2 = new FileModel();
        if (list.size()>0) {
            for (int i = 0;i<list.size();i++) {
                fileModel1 = (FileModel) list
                        .get(i).progress.extra1;
                fileModel2 = (FileModel) list
                        .get(i).progress.extra2;
                if (list.get(i).progress.status != Progress.FINISH) {
                    // The listener is keyed by the task's own tag, which is what onPause passes to
                    // unRegister to remove it.
                    list.get(i).register(new DownloadingListener(list.get(i).progress.tag));
                }
            }
        }



    }

    /**
     * Per-task download callbacks; only onProgress, which logs, and onFinish do any work.
     */
    private class DownloadingListener extends DownloadListener {
        public DownloadingListener(Object tag) {
            super(tag);
        }

        @Override
        public void onProgress(Progress progress) {
            Log.e("DOWNLOAD", "下载中...");

        }

        @Override
        public void onStart(Progress progress) {

        }

        @Override
        public void onError(Progress progress) {

        }

        @Override
        public void onFinish(File file,Progress progress) {
            FileModel fileModel = new FileModel();
            // extra1 holds the FileModel stored with the task; when it is present, its mid, vid
            // and cishu are reported to the server.
            fileModel = (FileModel) progress.extra1;

            if (fileModel != null) {
                getDownloadEnd(fileModel.mid,fileModel.vid,fileModel.cishu);
            }
            Log.e("DOWNLOAD", (fileModel != null ? fileModel.title : "")+"下载完成");
            // Refreshing after a finish rebuilds list and its listeners from the updated task
            // states; the plain string "DOWNLOAD_FINISH" is then posted for EventBus subscribers.
            refresh(true);
            EventBus.getDefault().post("DOWNLOAD_FINISH");
        }

        @Override
        public void onRemove(Progress progress) {

        }
    }

    /**
     * Converts the ids to strings, for example vid 12 becomes "12", puts them in a SetData
     * serialised by Gson, and sends that body together with the stored token. A null response body
     * is ignored, and a network failure shows the defeated string as a toast.
     */
    private void getDownloadEnd(int mid, int vid, int cishu) {
        SetData book = new SetData();
        book.setMid(mid+"");
        book.setVid(vid+"");
        book.setCishu(cishu+"");
        Gson gson = new Gson();
        String data = gson.toJson(book);
       Api.getInstance().create(ApiService.class).getDownloadEnd( RequestBody.create(MediaType.parse("text/html;charset=utf-8"), data),
               PreferencesUtil.getString("token")).enqueue(new Callback<BaseBean>() {
           @Override
           public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
               if (response.body() == null) {
                   return;
               }
               response.body().getCode();

           }

           @Override
           public void onFailure(Call<BaseBean> call, Throwable t) {
               ToastUtil.getInstance(BaseActivity.this).showShortToast(getString(R.string.defeated));
           }
       });
    }
    @Override
    protected void onPause() {
        isForeground = false;
        // Listeners are taken off while paused; onResume registers them again.
        for (DownloadTask task : list) {
            task.unRegister(task.progress.tag);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideInput(view, event)) {
                hideKeyboard(this, view.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(event);
    }
    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        // Returns true only for a focused EditText touched outside its window bounds, and the
        // bounds are strict. For example, an EditText at (40,200) sized 300x50 keeps the keyboard
        // for a touch at (100,220) and hides it for (100,260), since 260 is beyond the bottom at
        // 250.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = { 0, 0 };
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
    /**
     * 获取InputMethodManager，隐藏软键盘
     */
    public static   void hideKeyboard(Activity activity, IBinder token) {
        // A null token does nothing; HIDE_NOT_ALWAYS does not hide a keyboard that was shown with
        // the forced flag.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
            Objects.requireNonNull(im);
            im.hideSoftInputFromWindow(token,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
