package com.lorrovio.live.base;

/**
 * Base of the player screens.
 */
public class BasePlayerActivity extends BaseActivity {

    /**
     * Re-registers the listeners of the unfinished downloads, as refresh(true) does.
     */
    public void refresh() {
        refresh(true);
    }
}
