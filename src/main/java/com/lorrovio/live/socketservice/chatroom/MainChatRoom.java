/*
 * Holds one process-wide chat room which, when created, builds an AppSocket for the chat server
 * with itself as the emitter listener and connects. init must run before getInstance.
 */
package com.lorrovio.live.socketservice.chatroom;

import com.lorrovio.live.api.Api;
import com.lorrovio.live.socketservice.socket.AppSocket;
import com.lorrovio.live.socketservice.socket.BaseSocket;

import java.util.Objects;

public class MainChatRoom extends BaseChatRoom {

    private static volatile MainChatRoom INSTANCE;

    public static MainChatRoom getInstance() {
        Objects.requireNonNull(INSTANCE, "must first call the init() method");
        return INSTANCE;
    }

    public static void init() {
         // Each call creates a new room, replaces INSTANCE and sets up another socket.
         new MainChatRoom();
    }

    private MainChatRoom() {
        // INSTANCE is published before the socket connects, so callbacks that call getInstance see
        // this room.
        INSTANCE = this;
        initAppSocket();
    }

    public void initAppSocket() {
        AppSocket.init(new BaseSocket.Builder(Api.CHAT_SERVER_URL)
                .setEmitterListener(this)).connect();
    }
}
