/*
 * Holds a comment-list reply made of code, msg and a DataBean that wraps a list of ListBean
 * entries. Each entry keeps names, texts, an image, a count, an enable flag and a boxed did, all
 * passed through the accessors with no conversion. Unlike PingjiaListBean, this DataBean has no
 * count of its own, and its ListBean carries fields.
 */
package com.lorrovio.live.bean;

import java.util.List;

/**
 * Response of getDynamicListDian.
 */
public class PingjiaListBean2 {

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
         * This list is null until set, and the getter returns it by reference.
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
            private String cnickanme;
            /**
             * count is a plain int and reads 0 when never set, unlike did, which stays null.
             */
            private int count;
            private String ctext;
            /**
             * Boxed, since callers call equals() on it. It is null when the key is missing.
             */
            private Integer did;
            /**
             * enable is an int, not a boolean, so any int is accepted, and it reads 0 when unset.
             */
            private int enable;
            private String img;
            private String nickname;
            private String text;
            private String tonickanme;

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public String getCnickanme() {
                return cnickanme;
            }

            public void setCnickanme(String cnickanme) {
                this.cnickanme = cnickanme;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public String getCtext() {
                return ctext;
            }

            public void setCtext(String ctext) {
                this.ctext = ctext;
            }

            /**
             * The getter returns the boxed value unchanged. equals() compares by value, so
             * getDid().equals(7) is true when did holds 7, but getDid().equals(7L) is false
             * because a Long never equals an Integer. The call throws NullPointerException when
             * did is null, while Objects.equals(getDid(), x) returns false in that case instead.
             */
            public Integer getDid() {
                return did;
            }

            public void setDid(Integer did) {
                this.did = did;
            }

            public int getEnable() {
                return enable;
            }

            public void setEnable(int enable) {
                this.enable = enable;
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

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getTonickanme() {
                return tonickanme;
            }

            public void setTonickanme(String tonickanme) {
                this.tonickanme = tonickanme;
            }
        }
    }
}
