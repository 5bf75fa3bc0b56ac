package com.lorrovio.live.Eventlz;

/**
 * EventBus event of the update download: message is the progress (0-100 as text), type "progress".
 */
public class MessageEventLZ {
    private String message;
    private String type;

    public MessageEventLZ(String message, String type) {
        this.message = message;
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }
}
