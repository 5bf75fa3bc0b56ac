/*
 * Holds a message-list reply made of code, msg and a DataBean. The DataBean's single list holds
 * ListBean entries, each with addtime, concent and a boxed xxid. Every accessor passes values
 * straight through with no checks.
 */
package com.lorrovio.live.bean;

import java.util.List;

/**
 * Response of getMsgDel, getSystemMsg.
 */
public class MessageBean {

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
         * This list is null until set, and the getter returns the stored list itself.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String addtime;
            private String concent;
            /**
             * Boxed, callers call intValue(). It is null when the key is missing.
             */
            private Integer xxid;

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public String getConcent() {
                return concent;
            }

            public void setConcent(String concent) {
                this.concent = concent;
            }

            /**
             * The getter returns the boxed field unchanged, so when it is null a caller's
             * intValue() throws NullPointerException; compare against null before unboxing.
             */
            public Integer getXxid() {
                return xxid;
            }

            public void setXxid(Integer xxid) {
                this.xxid = xxid;
            }
        }
    }
}
