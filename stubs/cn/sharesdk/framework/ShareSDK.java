// Stand-in for ShareSDK cn.sharesdk.framework.ShareSDK (not served; needs Mob's servers and the share apps).
package cn.sharesdk.framework;

public class ShareSDK {

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
