// Stand-in for ShareSDK cn.sharesdk.wechat.utils.WXAppExtendObject (not served): app data carried by a WeChat message.
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {

    public String extInfo;
}
