/*
 * Forwards each scroll change to every registered listener, after ScrollView has handled it.
 * Listeners are called in the order they were added, and one added twice is called twice. The
 * class offers no way to remove a listener.
 */
package com.lorrovio.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * ScrollView that tells its registered listeners every scroll change.
 */
public class StickyScrollView extends ScrollView {
    private final List<ScrollChangeListener> scrollChangeListeners = new ArrayList<>();

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addScrollChangeListener(ScrollChangeListener listener) {
        scrollChangeListeners.add(listener);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Each callback gets the new and old horizontal and vertical scroll offsets as passed to
        // onScrollChanged.
        for (ScrollChangeListener listener : scrollChangeListeners) {
            listener.onScrollChange(l, t, oldl, oldt);
        }
    }

    public interface ScrollChangeListener {
        void onScrollChange(int l, int t, int oldl, int oldt);
    }
}
