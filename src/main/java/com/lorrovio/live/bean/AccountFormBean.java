/*
 * Holds the getAccountForm reply as Api's default Gson converter reads it: code and msg, then data
 * with one info object and a list of entries.
 */
package com.lorrovio.live.bean;

import java.util.List;

/**
 * Response of getAccountForm.
 */
public class AccountFormBean {

    /**
     * Gson fills fields by exact JSON key, because Api uses GsonConverterFactory.create() with no
     * naming policy; renaming a field stops it being read, and a missing key leaves 0 or null.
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

    /**
     * data, info and list stay null when the reply omits them, so check each one before use.
     */
    public static class DataBean {

        private InfoBean info;
        private List<ListBean> list;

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

            private int cpid;
            /**
             * money arrives as text and is kept as a String, so parse it before any arithmetic.
             */
            private String money;
            private int time;

            public int getCpid() {
                return cpid;
            }

            public void setCpid(int cpid) {
                this.cpid = cpid;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public int getTime() {
                return time;
            }

            public void setTime(int time) {
                this.time = time;
            }
        }

        public static class InfoBean {

            /**
             * The underscore must stay in this field name, because it is the JSON key.
             */
            private int watchtime_total;

            public int getWatchtime_total() {
                return watchtime_total;
            }

            public void setWatchtime_total(int watchtime_total) {
                this.watchtime_total = watchtime_total;
            }
        }
    }
}
