// Stand-in for the Aliyun player's com.aliyun.player.nativeclass.PlayerConfig (native SDK, not
// served): kept and handed back; the stand-in player makes no network requests.
package com.aliyun.player.nativeclass;

public class PlayerConfig {

    public int mNetworkTimeout;
    public int mNetworkRetryCount;
}
