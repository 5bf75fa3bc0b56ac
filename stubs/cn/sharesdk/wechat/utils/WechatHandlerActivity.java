// Stand-in for ShareSDK cn.sharesdk.wechat.utils.WechatHandlerActivity (not served): the base of the
// app's WXEntryActivity. With no WeChat client here no message arrives; a test may call the two
// methods with a WXMediaMessage.
package cn.sharesdk.wechat.utils;

import android.app.Activity;

public class WechatHandlerActivity extends Activity {

    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
