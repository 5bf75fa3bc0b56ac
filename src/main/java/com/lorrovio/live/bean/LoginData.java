/*
 * Holds a login reply in the same code, msg and data envelope as the other response beans. Its
 * DataBean carries grade, gradename, a list of Strings, mid, personaltype and token. Setters store
 * values as given and getters return them unchanged, so a token read back is exactly the reference
 * that was set.
 */
package com.lorrovio.live.bean;

import java.util.List;

/**
 * Response of getLoginData.
 */
public class LoginData {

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
         * grade, mid and personaltype are ints that read 0 when unset.
         */
        private int grade;
        private String gradename;
        /**
         * The list is stored by reference and is null, not empty, when unset, so iterating over
         * getList() needs a null check.
         */
        private List<String> list;
        private int mid;
        private int personaltype;
        private String token;

        public int getGrade() {
            return grade;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public String getGradename() {
            return gradename;
        }

        public void setGradename(String gradename) {
            this.gradename = gradename;
        }

        public List<String> getList() {
            return list;
        }

        public void setList(List<String> list) {
            this.list = list;
        }

        public int getMid() {
            return mid;
        }

        public void setMid(int mid) {
            this.mid = mid;
        }

        public int getPersonaltype() {
            return personaltype;
        }

        public void setPersonaltype(int personaltype) {
            this.personaltype = personaltype;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
