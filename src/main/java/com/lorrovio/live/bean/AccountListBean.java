/*
 * Maps the getAccountList reply: code, msg and a data object holding a list of entries, each with
 * a time string, money as text and several int values.
 */
package com.lorrovio.live.bean;

import java.util.List;

/**
 * Response of getAccountList.
 */
public class AccountListBean {

    /**
     * Field names must equal the JSON keys, because Api's Gson has no naming policy; absent keys
     * leave 0 or null, so a missing enable or watchtime reads as 0.
     */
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
         * list is null, not empty, when the reply has no list key.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * addtime stays the server's string, and nothing here parses it into a date.
             */
            private String addtime;
            private int enable;
            /**
             * money is a String, so sums or comparisons need it parsed first.
             */
            private String money;
            private int oid;
            private String videoname;
            private int watchtime;

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public int getEnable() {
                return enable;
            }

            public void setEnable(int enable) {
                this.enable = enable;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public int getOid() {
                return oid;
            }

            public void setOid(int oid) {
                this.oid = oid;
            }

            public String getVideoname() {
                return videoname;
            }

            public void setVideoname(String videoname) {
                this.videoname = videoname;
            }

            public int getWatchtime() {
                return watchtime;
            }

            public void setWatchtime(int watchtime) {
                this.watchtime = watchtime;
            }
        }
    }
}
