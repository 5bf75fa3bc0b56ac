/*
 * Carries one decoded socket event to the chat-room observers: readers switch on eventType and
 * read the one nested object that mirrors that event's JSON. Every property has a public getter
 * and setter pair, the JavaBean shape fastjson uses to fill a bean by key name. The nested classes
 * are static, so they can be created without an enclosing ObserverModel. Primitive fields read as
 * 0 and object fields as null whenever the server omits their key.
 */
package com.lorrovio.live.socketservice.bean;

import java.util.ArrayList;

/**
 * What BaseChatRoom hands its observers: eventType names the socket event, and only the part
 * for that event is set. PingLun is filled by fastjson from the server's comment JSON.
 */
public class ObserverModel {
    /**
     * Readers must check this before using any other field, because the parts that belong to other
     * events stay null.
     */
    private String eventType;
    /**
     * Set only for the login event.
     */
    private Login login;
    private VIdeoForm videoForm;
    private NewNum newNum;
    private NewUp newUp;
    /**
     * A list because one comment event can carry several entries; it stays null, not empty, for
     * other event types.
     */
    private ArrayList<PingLun> pingLun;
    private NewMessage newMessage;

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public Login getLogin() {
        return login;
    }

    public void setLogin(Login login) {
        this.login = login;
    }

    public VIdeoForm getVideoForm() {
        return videoForm;
    }

    public void setVideoForm(VIdeoForm videoForm) {
        this.videoForm = videoForm;
    }

    public NewNum getNewNum() {
        return newNum;
    }

    public void setNewNum(NewNum newNum) {
        this.newNum = newNum;
    }

    public NewUp getNewUp() {
        return newUp;
    }

    public void setNewUp(NewUp newUp) {
        this.newUp = newUp;
    }

    public ArrayList<PingLun> getPingLun() {
        return pingLun;
    }

    public void setPingLun(ArrayList<PingLun> pingLun) {
        this.pingLun = pingLun;
    }

    public NewMessage getNewMessage() {
        return newMessage;
    }

    public void setNewMessage(NewMessage newMessage) {
        this.newMessage = newMessage;
    }

    /**
     * Only numUsers is mapped; fastjson skips other keys in the login payload by default.
     */
    public static class Login {
        private int numUsers;

        public int getNumUsers() {
            return numUsers;
        }

        public void setNumUsers(int numUsers) {
            this.numUsers = numUsers;
        }
    }

    public static class VIdeoForm {
        private int code;
        private String msg;
        /**
         * Defaults to 0 when the key is absent, which readers cannot tell apart from a real zero.
         */
        private int watchtimezong;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public int getWatchtimezong() {
            return watchtimezong;
        }

        public void setWatchtimezong(int watchtimezong) {
            this.watchtimezong = watchtimezong;
        }
    }

    /**
     * All three fields are primitives, so a key that is missing reads as 0.
     */
    public static class NewNum {
        private int code;
        private int num;
        private int cishu;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getCishu() {
            return cishu;
        }

        public void setCishu(int cishu) {
            this.cishu = cishu;
        }
    }

    /**
     * Which fields matter depends on the update; unset ints stay 0 and unset strings stay null.
     */
    public static class NewUp {
        private int vid;
        private int type;
        private int cishu;
        /**
         * Unlike the code fields of VIdeoForm and NewNum, this one is a String, so compare it with
         * equals and expect null when it is absent.
         */
        private String code;
        private String msg;
        private int mid;
        private int time;
        private String nickname;
        /**
         * These ints are kept exactly as received; the bean does not check their values.
         */
        private int nospecks;
        private int allnospeaks;
        private int kickout;
        private int black;

        public int getVid() {
            return vid;
        }

        public void setVid(int vid) {
            this.vid = vid;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getCishu() {
            return cishu;
        }

        public void setCishu(int cishu) {
            this.cishu = cishu;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public int getMid() {
            return mid;
        }

        public void setMid(int mid) {
            this.mid = mid;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getNospecks() {
            return nospecks;
        }

        public void setNospecks(int nospecks) {
            this.nospecks = nospecks;
        }

        public int getAllnospeaks() {
            return allnospeaks;
        }

        public void setAllnospeaks(int allnospeaks) {
            this.allnospeaks = allnospeaks;
        }

        public int getKickout() {
            return kickout;
        }

        public void setKickout(int kickout) {
            this.kickout = kickout;
        }

        public int getBlack() {
            return black;
        }

        public void setBlack(int black) {
            this.black = black;
        }
    }

    /**
     * One comment entry, built by fastjson through the implicit no-argument constructor and the
     * setters.
     */
    public static class PingLun {
        private int did;
        private int type;
        private String nickname;
        private String text;

        public int getDid() {
            return did;
        }

        public void setDid(int did) {
            this.did = did;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * Both strings are null when their key is missing from the payload.
     */
    public static class NewMessage {
        private String username;
        private String message;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
