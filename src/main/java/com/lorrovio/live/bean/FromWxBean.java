package com.lorrovio.live.bean;

/**
 * Share payload parsed with Gson from clipboard text, a WeChat launch or a deep link. Here
 * code is a String, unlike the code of the API responses.
 */
public class FromWxBean {

    private int cishu;
    private String code;
    private String data;
    private String tid;
    private int type;
    private int vid;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getVid() {
        return vid;
    }

    public void setVid(int vid) {
        this.vid = vid;
    }
}
