/*
 * Holds a payment-form response with the same code and msg as the other holders, but its data is a
 * bare string rather than a nested object, so there is nothing to unwrap.
 */
package com.lorrovio.live.bean;

/**
 * Response of getAlipayForm.
 */
public class ZfbBean {

    private int code;
    private String msg;
    /**
     * The Alipay order string itself, not an object.
     */
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
