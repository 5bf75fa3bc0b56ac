/*
 * Holds a response whose DataBean pairs a list of ListBean rows with one MemberBean. Each row
 * holds addtime and name as Strings and iid, miid, num and set as ints; the member holds
 * integral_total and integral_used. All accessors are direct, with no checks, copies or derived
 * values.
 */
package com.lorrovio.live.bean;

import java.util.List;

/**
 * Response of getIntegrlList.
 */
public class IntegralListBean {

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
         * list and member are set independently, so either may be null while the other is filled.
         */
        private List<ListBean> list;
        private MemberBean member;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public MemberBean getMember() {
            return member;
        }

        public void setMember(MemberBean member) {
            this.member = member;
        }

        public static class ListBean {

            private String addtime;
            private int iid;
            private int miid;
            private String name;
            /**
             * num is a plain int and may be negative or zero; nothing here restricts its sign.
             */
            private int num;
            /**
             * The field is named set, so its accessors are getSet() and setSet(int); setSet writes
             * only this int and is not a bean-wide setter.
             */
            private int set;

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public int getIid() {
                return iid;
            }

            public void setIid(int iid) {
                this.iid = iid;
            }

            public int getMiid() {
                return miid;
            }

            public void setMiid(int miid) {
                this.miid = miid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public int getSet() {
                return set;
            }

            public void setSet(int set) {
                this.set = set;
            }
        }

        public static class MemberBean {

            private int integral_total;
            /**
             * Stored separately from integral_total; this class neither computes nor checks any
             * difference between the two, so integral_total 100 and integral_used 30 are just two
             * stored numbers.
             */
            private int integral_used;

            public int getIntegral_total() {
                return integral_total;
            }

            public void setIntegral_total(int integral_total) {
                this.integral_total = integral_total;
            }

            public int getIntegral_used() {
                return integral_used;
            }

            public void setIntegral_used(int integral_used) {
                this.integral_used = integral_used;
            }
        }
    }
}
