package com.lorrovio.live.utils.listener;

/**
 * Lets a host screen ask a fragment to reload.
 */
public interface ToFragmentListener {
    void refush();
}
