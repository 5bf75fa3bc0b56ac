/*
 * Abstract base for the app's fragments: onCreateView inflates the layout id given by
 * provideContentViewId, binds ButterKnife views and hands the root view to initView. It keeps the
 * host activity as context, a loading dialog, and a login flag re-read from preferences in both
 * onCreate and onResume. Clipboard parsing into share fields and expired-login handling follow the
 * same steps as the activity base. onDestroy unregisters the fragment from EventBus only if it was
 * registered.
 */
package com.lorrovio.live.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorrovio.live.activity.LoginActivity;
import com.lorrovio.live.activity.MainActivity;
import com.lorrovio.live.bean.FromWxBean;
import com.lorrovio.live.dialog.CustomDialog;
import com.lorrovio.live.dialog.LoadingDialog;
import com.lorrovio.live.utils.ActivityTool;
import com.lorrovio.live.utils.PreferencesUtil;
import com.lorrovio.live.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends Fragment {
    /**
     * The host activity captured in onCreate; it is null before then, yet the clipboard, dialog
     * and toast helpers all depend on it.
     */
    public Context context;
    public LoadingDialog mLoadingDialog;
    public String pasteString ="";
    public String sharedata ="";
    public int sharevid =-1;
    public int sharecishu =-1;
    public int sharetype =-1;
    /**
     * Filled by getPasteString from FromWxBean JSON; unlike the activity base, no tid is kept
     * here.
     */
    public String sharecode ="";

    CustomDialog dialog;
    public boolean islogin = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = getActivity();
        mLoadingDialog = new LoadingDialog(getActivity());

        PreferencesUtil.init(context);
        islogin = PreferencesUtil.getBoolean("islogin",false);
    }

    @Override
    public void onResume() {
        super.onResume();
        islogin = PreferencesUtil.getBoolean("islogin",false);
    }

    /**
     * The read is deferred to the decor view, so this returns whatever an earlier run stored.
     * getActivity must be non-null at call time, so the fragment has to be attached.
     */
    public String getPasteString(){
        getActivity().getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                ClipboardManager manager = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Returns the content currently on the clipboard
                ClipData data = manager.getPrimaryClip();
                if ((data != null) && (data.getItemCount() > 0)) {
                    // Gets the clipboard as text.
                    CharSequence pasteData = data.getItemAt(0).getText();
                    if (pasteData != null) {
                        pasteString = pasteData.toString();

                        Gson gson = new Gson();
                        try {
                            FromWxBean retrunBean = gson.fromJson(pasteString,FromWxBean.class);
                            sharecode = retrunBean.getCode();
                            sharedata = retrunBean.getData();
                            sharetype = retrunBean.getType();
                            sharevid = retrunBean.getVid();
                            sharecishu = retrunBean.getCishu();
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
        // Must only be called after onCreate has set context.
        ClipboardManager clipManager = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
        if(clipManager == null){
            return;
        }
        try{
            String label = null;
            ClipData clipData = ClipData.newPlainText(label, "");
            clipManager.setPrimaryClip(clipData);
            pasteString="";
        }catch (Exception sex){
        }
    }
    /**
     * Codes -1 and -2 clear the stored login flag and show the expired-login dialog, but only
     * while that flag is true; other codes toast msg, and a logged-out user sees nothing.
     */
    public void checkToken(int code, String msg) {
        if(PreferencesUtil.getBoolean("islogin",false)) {
            if (code == -1 || code == -2) {
                PreferencesUtil.putBoolean("islogin",false);
                PreferencesUtil.commit();

                // Built on the host activity context; both buttons finish every tracked activity,
                // the host included, before starting the next screen.
                dialog = new CustomDialog(context, "登录已过期，请重新登录！", "去登录", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityTool.finishAllActivity();
                        startActivity(new Intent(context, LoginActivity.class));
                    }
                }, "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityTool.finishAllActivity();
                        startActivity(new Intent(context, MainActivity.class));

                    }
                });
                dialog.setCanotBackPress();
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            } else {
                ToastUtil.getInstance(context).showShortToast(msg);

            }
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Inflated with attachToRoot false so the fragment manager adds the view itself; binding
        // comes before initView so subclasses can use their bound fields inside it.
        View  view = inflater.inflate(provideContentViewId(), container, false);
        ButterKnife.bind(this, view);
        initView(view);


        PreferencesUtil.init(context);

        return view;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Subclasses may register with EventBus themselves; the check lets this unregister only
        // those that did.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Called once per created view, after ButterKnife binding, with the inflated root.
     */
    public abstract void initView(View view);

    protected abstract int provideContentViewId();

    /**
     * 判断Activity是否Destroy
     *
     * @return true:已销毁
     */
    public static boolean isDestroy(Activity mActivity) {
        if (mActivity == null || mActivity.isFinishing()
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mActivity.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * Abstract inner receiver: subclasses supply onReceive, and being non-static they can reach
     * this fragment's fields.
     */
    public abstract class MessageBackReciver extends BroadcastReceiver {
        @Override
        public abstract void onReceive(Context context, Intent intent);
    }

}
