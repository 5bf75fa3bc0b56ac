// Stand-in for the Aliyun player's com.aliyun.player.AliPlayer (native SDK, not served).
package com.aliyun.player;

import com.aliyun.player.source.UrlSource;

public interface AliPlayer extends IPlayer {

    void setDataSource(UrlSource source);
}
