/*
 * Holds a response of code, msg and a DataBean whose only field is a list of plain strings under
 * hotsearch.
 */
package com.lorrovio.live.bean;

import java.util.List;

/**
 * Response of getHotData.
 */
public class HotSearchBean {

    private int code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null when never set; the getter returns this same list, so changes made through it stay
         * in the bean.
         */
        private List<String> hotsearch;

        public List<String> getHotsearch() {
            return hotsearch;
        }

        public void setHotsearch(List<String> hotsearch) {
            this.hotsearch = hotsearch;
        }
    }
}
