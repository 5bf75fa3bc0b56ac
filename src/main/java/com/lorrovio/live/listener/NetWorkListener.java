/*
 * Declares three callbacks for losing Wi-Fi, 4G, or both.
 */
package com.lorrovio.live.listener;

public interface NetWorkListener{

    void onNoWiFiand4G();

    void onNoWiFi();

    void onNo4G();
}
