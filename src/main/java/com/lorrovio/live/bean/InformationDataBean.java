/*
 * Holds a response of code and msg, a DataBean under data, and inside it one ListBean with ten
 * fields; despite its name, list is a single object. Eight of those fields are Strings, including
 * birthday and tel, stored as given with no parsing, while sex and personaltype are ints. Getters
 * and setters only read and write these fields.
 */
package com.lorrovio.live.bean;

/**
 * Response of getCenterForm.
 */
public class InformationDataBean {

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
         * A single ListBean, so getList() yields one object or null, never a collection.
         */
        private ListBean list;

        public ListBean getList() {
            return list;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        public static class ListBean {

            private String address;
            /**
             * Kept as a String; no date parsing or format check happens in this class.
             */
            private String birthday;
            private String gradename;
            /**
             * Stored as a raw String; nothing here checks that it is a URL or path.
             */
            private String img;
            private String nickname;
            /**
             * personaltype and sex are ints, so each reads as 0 when unset, and no allowed range
             * is checked here.
             */
            private int personaltype;
            private String realname;
            private String school;
            private int sex;
            /**
             * A String, so leading zeros or a plus sign are kept exactly as set.
             */
            private String tel;

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getBirthday() {
                return birthday;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public String getGradename() {
                return gradename;
            }

            public void setGradename(String gradename) {
                this.gradename = gradename;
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

            public int getPersonaltype() {
                return personaltype;
            }

            public void setPersonaltype(int personaltype) {
                this.personaltype = personaltype;
            }

            public String getRealname() {
                return realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public String getSchool() {
                return school;
            }

            public void setSchool(String school) {
                this.school = school;
            }

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }
        }
    }
}
