package com.lorrovio.live.socketservice.socket;

/**
 * The app's single chat socket. init replaces (and closes) the previous one. The client sends
 * "login" with the room JSON and "new_message" with chat and watch-progress JSON.
 */
public class AppSocket extends BaseSocket {
    private static AppSocket INSTANCE;

    private AppSocket(Builder builder) {
        super(builder);
    }

    public static synchronized AppSocket init(Builder builder) {
        if (INSTANCE != null) {
            INSTANCE.close();
        }
        INSTANCE = new AppSocket(builder);
        return INSTANCE;
    }

    public static AppSocket getInstance() {
        return INSTANCE;
    }

    public void login(String json) {
        mSocket.emit("login", json);
    }

    public void sendMessage(String json) {
        mSocket.emit("new_message", json);
    }

    public void disConnnect() {
        close();
    }
}
