/*
 * Turns WeChat callbacks into navigation inside this app, mainly for a shared app message that the
 * user opens from WeChat. onCreate and onNewIntent hand each incoming intent to the WeChat API
 * object, which dispatches to the handler methods here. The two WXMediaMessage methods override
 * the ShareSDK base activity. The show-message path parses the message's extInfo JSON into
 * FromWxBean and saves vid, type and data in preferences. A logged-in user is then sent to a
 * screen chosen by type, and a logged-out user goes to the login screen with vid and data.
 */
package com.lorrovio.live.wxapi;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.google.gson.Gson;
import com.lorrovio.live.activity.DianboDetailActivity;
import com.lorrovio.live.activity.LoginActivity;
import com.lorrovio.live.activity.MainActivity;
import com.lorrovio.live.activity.TeacherClassActivity;
import com.lorrovio.live.activity.ZhiboDetailActivity;
import com.lorrovio.live.bean.FromWxBean;
import com.lorrovio.live.utils.ActivityTool;
import com.lorrovio.live.utils.PreferencesUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends WechatHandlerActivity implements IWXAPIEventHandler {

    /**
     * Created in onCreate; onNewIntent uses it without recreating it, so onCreate must have run
     * first.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Preferences must be initialised before onShowMessageFromWXReq reads or writes them.
        PreferencesUtil.init(this);

        // The third argument is the SDK's checkSignature flag, passed here as false.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // An exception thrown while handling the launch intent is printed and swallowed, so the
        // activity still finishes creating.
        try {
            Intent intent = getIntent();
            api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls return this newest intent
        // rather than the one that launched the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * 微信发送请求到第三方应用时，会回调到该方法
     */
    @Override
    public void onReq(BaseReq req) {
    }

    /**
     * 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
     */
    @Override
    public void onResp(BaseResp resp) {
    }

    /**
     * 获取微信的activity里的数据。
     */
    @Override
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
        // A null message does nothing; otherwise the app's own launch intent is started.
        if (null != msg) {
            //启动本应用
            Intent iLaunchMyself = getPackageManager().getLaunchIntentForPackage(getPackageName());
            startActivity(iLaunchMyself);
        }
    }

    /**
     * 分享微信时回调
     */
    @Override
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
        // Only app-extend objects carry the extInfo string used below; other media types are
        // ignored.
        if (null != msg && null != msg.mediaObject && msg.mediaObject instanceof WXAppExtendObject) {
            WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
            Log.e("WXENTRY", String.valueOf(obj.extInfo));
            Gson gson = new Gson();
            FromWxBean vidBean;
            // Gson returns null when extInfo is null or empty, and that case just closes the
            // activity.
            vidBean = gson.fromJson(obj.extInfo, FromWxBean.class);
            if (vidBean == null) {
                finish();
                return;
            }
            // Numbers are turned into strings by concatenation, so a vid of 12 is stored as "12";
            // commit writes all three keys together.
            PreferencesUtil.putString("sharevid", vidBean.getVid() + "");
            PreferencesUtil.putString("sharetype", vidBean.getType() + "");
            PreferencesUtil.putString("sharedata", vidBean.getData());
            PreferencesUtil.commit();

            // finish only marks the activity to close, so the startActivity calls after it still
            // run.
            finish();
            if (PreferencesUtil.getBoolean("islogin",false)){
                // MainActivity is opened first only when at most one tracked activity exists, so
                // the target screen lands on top of it rather than alone.
                if (ActivityTool.getActivitySize() <= 1) {  //判断堆栈里面存在的activity个数小于等于1的时候
                    startActivity(new Intent(WXEntryActivity.this, MainActivity.class));
                }
                clearClipboard();
                // Type 0 and type 1 pass vid as a string plus cishu, type 2 opens MainActivity,
                // and type 3 passes tid as teacherid; for example type 3 with tid 7 opens
                // TeacherClassActivity with teacherid 7. Any other type opens nothing beyond the
                // step above.
                if (vidBean.getType()==0){
                    Intent intent = new Intent(this,ZhiboDetailActivity.class);
                    intent.putExtra("vid",vidBean.getVid()+"");
                    intent.putExtra("cishu",vidBean.getCishu());
                    startActivity(intent);
                }else if (vidBean.getType() == 1){
                    Intent intent = new Intent(this,DianboDetailActivity.class);
                    intent.putExtra("vid",vidBean.getVid()+"");
                    intent.putExtra("cishu",vidBean.getCishu());
                    startActivity(intent);
                }else if (vidBean.getType() == 2){
                    startActivity(new Intent(this,MainActivity.class));
                }else if (vidBean.getType() == 3){
                    Intent intent = new Intent(this,TeacherClassActivity.class);
                    intent.putExtra("teacherid",vidBean.getTid());
                    startActivity(intent);
                }
                finish();
            }else {
                // The type is not passed as an extra here; it is available only through the
                // sharetype preference saved above.
                Intent intent = new Intent(WXEntryActivity.this, LoginActivity.class);
                intent.putExtra("vid", vidBean.getVid() + "");
                intent.putExtra("data", vidBean.getData());
                startActivity(intent);
                finish();
            }

            Log.e("WXENTRY", "data====>>>" + vidBean.getData());
        }
    }

    //清除剪切板内容
    public void clearClipboard() {
        // The service can be null, so that case is skipped; the clip is replaced with empty plain
        // text, and any exception from the clipboard is ignored.
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        if (clipboard != null) {
            try {
                clipboard.setPrimaryClip(ClipData.newPlainText(null, ""));
            } catch (Exception e) {
                //忽略异常
            }
        }

    }


}
