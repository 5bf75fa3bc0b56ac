package com.lorrovio.live.socketservice.socket;

import com.alibaba.fastjson.JSON;
import com.lorrovio.live.socketservice.listener.IChatRoom;

import org.json.JSONObject;

import java.net.URISyntaxException;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

/**
 * One socket.io connection to the chat server. Every event the chat room handles is forwarded to
 * the emitter listener by name; "login" and "message" objects are handed on as fastjson objects.
 */
public class BaseSocket {
    private static final String[] EVENTS = {Socket.EVENT_CONNECT, Socket.EVENT_CONNECT_ERROR, Socket.EVENT_CONNECT_TIMEOUT,
            Socket.EVENT_RECONNECT, Socket.EVENT_RECONNECT_ERROR, Socket.EVENT_RECONNECT_FAILED, Socket.EVENT_RECONNECT_ATTEMPT,
            Socket.EVENT_RECONNECTING, Socket.EVENT_ERROR, Socket.EVENT_DISCONNECT, "login", Socket.EVENT_MESSAGE,
            "new_msg_update_v110", "new_msg_v122", "new_num", "watch_video_form"};

    protected Socket mSocket;
    private IChatRoom emitterListener;
    private boolean listening;

    protected BaseSocket(Builder builder) {
        emitterListener = builder.emitterListener;
        IO.Options options = new IO.Options();
        // Each instance gets its own connection, so closing a replaced socket leaves the new one alone.
        options.forceNew = true;
        try {
            mSocket = IO.socket(builder.url, options);
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException(builder.url, e);
        }
    }

    /**
     * Registers the listeners (again after a disconnect) and connects unless already connected.
     */
    public void connect() {
        if (!listening) {
            listening = true;
            for (final String event : EVENTS) {
                mSocket.on(event, new Emitter.Listener() {
                    @Override
                    public void call(Object... args) {
                        if (args.length > 0 && args[0] instanceof JSONObject) {
                            args[0] = JSON.parseObject(args[0].toString());
                        }
                        if (emitterListener != null) {
                            emitterListener.emitterListenerResut(event, args);
                        }
                    }
                });
            }
        }
        if (!mSocket.connected()) {
            mSocket.connect();
        }
    }

    protected void close() {
        listening = false;
        mSocket.off();
        mSocket.close();
    }

    public static class Builder {
        private String url;
        private IChatRoom emitterListener;

        public Builder(String url) {
            this.url = url;
        }

        public Builder setEmitterListener(IChatRoom emitterListener) {
            this.emitterListener = emitterListener;
            return this;
        }
    }
}
