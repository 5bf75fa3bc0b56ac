/*
 * Holds the parsed reply of a class-list request as plain mutable fields: a status code and
 * message at the top, a data object, and inside it a list of entries. Each level only stores and
 * returns what it is given. A reader walks getData(), then getList(), then each entry's getters,
 * and must check for null at each step because nothing is filled in unless a parser or caller sets
 * it.
 */
package com.lorrovio.live.bean;

import java.util.List;

/**
 * Response of getClassList.
 */
public class ClassListBean {

    /**
     * Primitive, so a reply without this key leaves it at 0, and that case cannot be told apart
     * from a 0 that was actually sent.
     */
    private int code;
    private String msg;
    /**
     * Stays null until set, so callers must check it before calling getList().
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
         * Null when absent and empty when the reply sends an empty array; the getter hands back
         * this same list object, not a copy.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Keeps the reference as passed, so later changes to that list are seen through getList().
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * Each int field here reads 0 when never set, and each String field reads null.
             */
            private int category;
            private String content;
            private int exchangepeople;
            private int exid;
            private int id;
            private String imgcover;
            private int integral;
            private int lengthtime;
            private String name;
            private int people;
            private int type;
            private int unlock;
            /**
             * Only field that sets this entry shape apart from the DianboListBean entry, whose
             * other fields match this one by name and type.
             */
            private int vid;

            public int getCategory() {
                return category;
            }

            public void setCategory(int category) {
                this.category = category;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getExchangepeople() {
                return exchangepeople;
            }

            public void setExchangepeople(int exchangepeople) {
                this.exchangepeople = exchangepeople;
            }

            public int getExid() {
                return exid;
            }

            public void setExid(int exid) {
                this.exid = exid;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getImgcover() {
                return imgcover;
            }

            public void setImgcover(String imgcover) {
                this.imgcover = imgcover;
            }

            public int getIntegral() {
                return integral;
            }

            public void setIntegral(int integral) {
                this.integral = integral;
            }

            public int getLengthtime() {
                return lengthtime;
            }

            public void setLengthtime(int lengthtime) {
                this.lengthtime = lengthtime;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getPeople() {
                return people;
            }

            public void setPeople(int people) {
                this.people = people;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getUnlock() {
                return unlock;
            }

            public void setUnlock(int unlock) {
                this.unlock = unlock;
            }

            public int getVid() {
                return vid;
            }

            public void setVid(int vid) {
                this.vid = vid;
            }
        }
    }
}
