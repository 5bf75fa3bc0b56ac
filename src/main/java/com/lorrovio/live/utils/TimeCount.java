package com.lorrovio.live.utils;

import android.os.CountDownTimer;

/**
 * Forwards the CountDownTimer callbacks to abstract methods, so subclasses only supply
 * onTickProcess and onTimeFinish.
 */
public abstract class TimeCount extends CountDownTimer {

    /**
     * @param millisInFuture
     *            The number of millis in the future from the call to {@link #start()}
     *            until the countdown is done and {@link #onFinish()} is called.
     * @param countDownInterval
     *            The interval along the way to receive
     *            {@link #onTick(long)} callbacks.
     */
    public TimeCount(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long l) {
        // l is the number of milliseconds left until the countdown ends.
        onTickProcess(l);
    }

    public abstract void onTickProcess(long l);

    @Override
    public void onFinish() {
        onTimeFinish();
    }

    public abstract void onTimeFinish();
}
