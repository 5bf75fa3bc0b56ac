package com.lorrovio.live.utils.listener;

/**
 * Called when the code input is complete.
 */
public interface OnChangeListener {
    void onChange();
}
