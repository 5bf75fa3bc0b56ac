/*
 * Holds a detail response for one item: code and msg, a DataBean under data, and inside it a
 * single ListBean despite the field name list. The ListBean mixes scalar fields, a List of
 * imgdetails strings and a teacher object whose type is borrowed from VideoFormBean. Getters
 * return stored references directly and setters replace them, so nothing is validated or copied;
 * unset ints read 0 and unset references read null.
 */
package com.lorrovio.live.bean;

import java.util.List;

/**
 * Response of getExchangeForm.
 */
public class ExchangeFormBean {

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
         * A single ListBean, not a collection: callers read getList() as one object and must check
         * it for null.
         */
        private ListBean list;

        public ListBean getList() {
            return list;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        public static class ListBean {

            private int category;
            /**
             * A String here, whereas ExchangeBean's rows hold exid as an int; code moving an exid
             * between the two must convert it.
             */
            private String exid;
            private String imgcover;
            /**
             * The stored list itself is returned, so adding or removing through the getter changes
             * this bean.
             */
            private List<String> imgdetails;
            private int integral;
            private int lengthtime;
            private String name;
            private int people;
            /**
             * Plain int with no range enforced; it reads as 0 when unset.
             */
            private int sfdh;
            /**
             * Typed as VideoFormBean.DataBean.TeacherBean, so this field follows any change to
             * that class; null when never set.
             */
            private VideoFormBean.DataBean.TeacherBean teacher;
            private int usenum;
            /**
             * Reads as 0 when unset, which callers cannot tell apart from an explicit 0.
             */
            private int vid;

            public int getCategory() {
                return category;
            }

            public void setCategory(int category) {
                this.category = category;
            }

            public String getExid() {
                return exid;
            }

            public void setExid(String exid) {
                this.exid = exid;
            }

            public String getImgcover() {
                return imgcover;
            }

            public void setImgcover(String imgcover) {
                this.imgcover = imgcover;
            }

            public List<String> getImgdetails() {
                return imgdetails;
            }

            public void setImgdetails(List<String> imgdetails) {
                this.imgdetails = imgdetails;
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

            public int getSfdh() {
                return sfdh;
            }

            public void setSfdh(int sfdh) {
                this.sfdh = sfdh;
            }

            public VideoFormBean.DataBean.TeacherBean getTeacher() {
                return teacher;
            }

            public void setTeacher(VideoFormBean.DataBean.TeacherBean teacher) {
                this.teacher = teacher;
            }

            public int getUsenum() {
                return usenum;
            }

            public void setUsenum(int usenum) {
                this.usenum = usenum;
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
