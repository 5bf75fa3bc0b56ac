// Stand-in for ShareSDK cn.sharesdk.wechat.utils.WXMediaMessage (not served): a message from WeChat.
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {

    public IMediaObject mediaObject;

    public interface IMediaObject {
    }
}
