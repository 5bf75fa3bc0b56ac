/*
 * Holds a response of code and one flat DataBean with grade, gradename, msgcount and personaltype;
 * there is no msg field and no nested list.
 */
package com.lorrovio.live.bean;

/**
 * Response of getGrzlData.
 */
public class GrzlDataBean {

    private int code;
    /**
     * Null when never set, so callers check it before reading any of the four values.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * grade is an int beside gradename, a String; the bean keeps both and does not check that
         * they agree.
         */
        private int grade;
        private String gradename;
        private int msgcount;
        private int personaltype;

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

        public int getMsgcount() {
            return msgcount;
        }

        public void setMsgcount(int msgcount) {
            this.msgcount = msgcount;
        }

        public int getPersonaltype() {
            return personaltype;
        }

        public void setPersonaltype(int personaltype) {
            this.personaltype = personaltype;
        }
    }
}
