/*
 * Holds a list response: code and msg at the top, a DataBean under data, and in it a list of
 * ListBean rows, each made only of ints plus the name and imgcover strings. Getters and setters
 * read and write the fields directly with no checks, so any field never set keeps its Java
 * default.
 */
package com.lorrovio.live.bean;

import java.util.List;

/**
 * Response of getExchangeData.
 */
public class ExchangeBean {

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
         * Null when never set; the getter returns the stored list itself, so edits made through it
         * change this bean.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private int category;
            /**
             * exid is an int here, while ExchangeFormBean holds exid as a String, so the two
             * cannot be compared without converting one.
             */
            private int exid;
            private String imgcover;
            /**
             * integral, lengthtime and usenum read as 0 when unset, so a 0 here can mean either an
             * explicit zero or a missing value.
             */
            private int integral;
            private int lengthtime;
            private String name;
            private int usenum;

            public int getCategory() {
                return category;
            }

            public void setCategory(int category) {
                this.category = category;
            }

            public int getExid() {
                return exid;
            }

            public void setExid(int exid) {
                this.exid = exid;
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

            public int getUsenum() {
                return usenum;
            }

            public void setUsenum(int usenum) {
                this.usenum = usenum;
            }
        }
    }
}
