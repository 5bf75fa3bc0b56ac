/*
 * Holds a response whose DataBean carries an int count, one InfoBean and a list of ListBean rows.
 * Rows hold addtime, inid and nickname; InfoBean holds four int totals. The three data fields are
 * set independently through direct accessors, so nothing ties count to the size of list.
 */
package com.lorrovio.live.bean;

import java.util.List;

/**
 * Response of getInvitrList.
 */
public class InviteListBean {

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
         * Kept apart from list: a count of 5 with a list of 2 rows is stored as given, so code
         * should not use it as the list length.
         */
        private int count;
        /**
         * Null when never set, independent of list and count.
         */
        private InfoBean info;
        /**
         * The getter returns this stored list itself; null when never set.
         */
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String addtime;
            /**
             * Primitive, so a row without inid reads as 0.
             */
            private int inid;
            private String nickname;

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public int getInid() {
                return inid;
            }

            public void setInid(int inid) {
                this.inid = inid;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }
        }

        /**
         * Static nested, so it is built without a DataBean instance.
         */
        public static class InfoBean {

            /**
             * All four values are ints that read as 0 when unset; no sum or ratio among them is
             * computed here.
             */
            private int invite_integral;
            private int invite_num;
            private int share_integral;
            private int share_num;

            public int getInvite_integral() {
                return invite_integral;
            }

            public void setInvite_integral(int invite_integral) {
                this.invite_integral = invite_integral;
            }

            public int getInvite_num() {
                return invite_num;
            }

            public void setInvite_num(int invite_num) {
                this.invite_num = invite_num;
            }

            public int getShare_integral() {
                return share_integral;
            }

            public void setShare_integral(int share_integral) {
                this.share_integral = share_integral;
            }

            public int getShare_num() {
                return share_num;
            }

            public void setShare_num(int share_num) {
                this.share_num = share_num;
            }
        }
    }
}
