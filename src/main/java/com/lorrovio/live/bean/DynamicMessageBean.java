/*
 * Holds a three-level response: an int code and a String msg at the top, a DataBean wrapper under
 * data, and a list of ListBean rows inside it. Each class is a plain holder whose getters return
 * exactly the field last set, with no checks or conversion, so a reader walks getData(), then
 * getList(), then each row. Unset int fields read as 0 and unset String, list or object fields
 * read as null, so callers must null-check data and list before iterating.
 */
package com.lorrovio.live.bean;

import java.util.List;

/**
 * Response of getDynamicMsg.
 */
public class DynamicMessageBean {

    /**
     * Primitive, so a response that omits code leaves it at 0 rather than null, and callers cannot
     * tell a missing code from an explicit 0.
     */
    private int code;
    private String msg;
    /**
     * Null until set; every row access goes through it, so check it before calling getList().
     */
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
         * The getter hands back this same list object, not a copy, so changes made through it are
         * visible to every later reader of this bean.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Static nested, so it can be created without an enclosing DataBean instance.
         */
        public static class ListBean {

            private String addtime;
            private int hid;
            private String img;
            private String nickname;
            private String nnickname;
            private String ntext;
            private int qid;
            private String text;
            /**
             * Like hid and qid, an int that reads as 0 when unset, unlike the boxed xxid below.
             */
            private int vid;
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

            public int getHid() {
                return hid;
            }

            public void setHid(int hid) {
                this.hid = hid;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getNnickname() {
                return nnickname;
            }

            public void setNnickname(String nnickname) {
                this.nnickname = nnickname;
            }

            public String getNtext() {
                return ntext;
            }

            public void setNtext(String ntext) {
                this.ntext = ntext;
            }

            public int getQid() {
                return qid;
            }

            public void setQid(int qid) {
                this.qid = qid;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public int getVid() {
                return vid;
            }

            public void setVid(int vid) {
                this.vid = vid;
            }

            public Integer getXxid() {
                return xxid;
            }

            public void setXxid(Integer xxid) {
                this.xxid = xxid;
            }
        }
    }
}
