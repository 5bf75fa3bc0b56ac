// Stand-in for the Aliyun player's com.aliyun.player.source.UrlSource (native SDK, not served).
package com.aliyun.player.source;

public class UrlSource {

    private String uri;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
