package com.lorrovio.live.socketservice.listener;

/**
 * Receives what the socket delivers: emitterListenerResut gets every server event by name with
 * its raw arguments; requestSocketResult is for acknowledgement replies.
 */
public interface IChatRoom {
    void requestSocketResult(String event, Object... args);

    void emitterListenerResut(String event, Object... args);
}
