// Stand-in for ShareSDK cn.sharesdk.wechat.moments.WechatMoments (not served): the platform's name for ShareSDK.getPlatform.
package cn.sharesdk.wechat.moments;

public class WechatMoments {

    public static final String NAME = "WechatMoments";
}
