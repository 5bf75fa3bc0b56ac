/*
 * Parses code, msg and a data object that wraps one info entry.
 */
package com.lorrovio.live.bean;

/**
 * Response of getDynamicComment, getDynamicDel.
 */
public class AnswerOneBean {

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

        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public static class InfoBean {

            /**
             * These fields are public and have no accessors, so callers read them directly, and
             * Gson still fills them by exact key name. The field set matches
             * AskDeatilBean.DataBean.ListBean, but the two types are unrelated, so moving an entry
             * into that list needs a field-by-field copy.
             */
            public String addtime;
            public String cnickname;
            public int did;
            public int enable;
            public String img;
            public int mid;
            public String nickname;
            public String text;
            public int tomid;
            public int type;
        }
    }
}
