/*
 * Holds one test result. DataBean wraps a single InfoBean with a score, counts, ids and an addtime
 * string. The outer class has code and data but no msg field. Two calls share this class, so a
 * reader cannot tell from the type alone which call produced it.
 */
package com.lorrovio.live.bean;

/**
 * Response of getCenterScore, getTestScore.
 */
public class TestScoreBean {

    private int code;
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
         * A single InfoBean, not a list; it is null until setInfo runs.
         */
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public static class InfoBean {

            private String addtime;
            private int num;
            /**
             * Defaults to 0, so an unset score cannot be told apart from a real zero.
             */
            private int score;
            private int sid;
            /**
             * sid, siid and vid are ints, while the matching SetData setters take Strings, so a
             * siid of 5 goes out as "5".
             */
            private int siid;
            /**
             * testleftnum and testrightnum are separate ints; nothing here sums them or ties them
             * to testtitelnum.
             */
            private int testleftnum;
            private int testrightnum;
            private int testtitelnum;
            private int testtitelscore;
            private int type;
            private int vid;

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public int getSid() {
                return sid;
            }

            public void setSid(int sid) {
                this.sid = sid;
            }

            public int getSiid() {
                return siid;
            }

            public void setSiid(int siid) {
                this.siid = siid;
            }

            public int getTestleftnum() {
                return testleftnum;
            }

            public void setTestleftnum(int testleftnum) {
                this.testleftnum = testleftnum;
            }

            public int getTestrightnum() {
                return testrightnum;
            }

            public void setTestrightnum(int testrightnum) {
                this.testrightnum = testrightnum;
            }

            public int getTesttitelnum() {
                return testtitelnum;
            }

            public void setTesttitelnum(int testtitelnum) {
                this.testtitelnum = testtitelnum;
            }

            public int getTesttitelscore() {
                return testtitelscore;
            }

            public void setTesttitelscore(int testtitelscore) {
                this.testtitelscore = testtitelscore;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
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
