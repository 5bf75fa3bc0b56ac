/*
 * Maps a reply that carries only code and msg, and Gson drops any other keys in the JSON.
 */
package com.lorrovio.live.bean;

/**
 * Response of getFeedAdd, getSignAdd.
 */
public class AddSign {

    private int code;
    private String msg;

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
}
