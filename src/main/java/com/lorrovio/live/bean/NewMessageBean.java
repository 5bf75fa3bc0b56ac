/*
 * Holds a reply whose DataBean wraps one list of ListBean entries, each with an addtime String, an
 * int count and a title. Setters store values as given and getters return them unchanged.
 */
package com.lorrovio.live.bean;

import java.util.List;

/**
 * Response of getMsgType.
 */
public class NewMessageBean {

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
         * This list is null, not empty, when never set, and the stored list is returned by
         * reference.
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
            /**
             * count reads 0 when unset, the same as an explicit zero, and addtime is a String that
             * is not parsed here.
             */
            private int count;
            private String title;

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
