/*
 * Holds a response of code, msg and a DataBean whose only field is the String imgj; getters return
 * exactly what was set.
 */
package com.lorrovio.live.bean;

/**
 * Response of getUpimgDan.
 */
public class GetUpimgDanBean {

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
         * Null until set; no format check is made on the stored String.
         */
        private String imgj;

        public String getImgj() {
            return imgj;
        }

        public void setImgj(String imgj) {
            this.imgj = imgj;
        }
    }
}
