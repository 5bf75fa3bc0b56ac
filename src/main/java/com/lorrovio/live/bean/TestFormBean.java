/*
 * Models a test setup reply. DataBean carries one InfoBean of counts, scores and a time value,
 * plus two score lists, leftsocore and rightsocore. Both lists use the same RightsocoreBean
 * element type, so one piece of code can read either. Unlike most of these replies it has no msg
 * field, only code and data.
 */
package com.lorrovio.live.bean;

import java.util.List;

/**
 * Response of getTestForm.
 */
public class TestFormBean {

    /**
     * The only status field, since this reply class has no msg to go with it.
     */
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

        private InfoBean info;
        /**
         * Typed with RightsocoreBean even though it holds the left list, so an entry's class says
         * nothing about which list it came from.
         */
        private List<RightsocoreBean> leftsocore;
        private List<RightsocoreBean> rightsocore;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public List<RightsocoreBean> getLeftsocore() {
            return leftsocore;
        }

        public void setLeftsocore(List<RightsocoreBean> leftsocore) {
            this.leftsocore = leftsocore;
        }

        public List<RightsocoreBean> getRightsocore() {
            return rightsocore;
        }

        public void setRightsocore(List<RightsocoreBean> rightsocore) {
            this.rightsocore = rightsocore;
        }

        /**
         * Each entry holds an int id, an int score and an addtime that is kept as unparsed text.
         */
        public static class RightsocoreBean {

            private String addtime;
            private int id;
            private int score;

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }
        }

        public static class InfoBean {

            /**
             * The counts and scores are independent ints. Nothing here checks that testchoosenum
             * plus testjudgenum matches testnum or any other total, so a caller that needs such a
             * relation must compute and verify it.
             */
            private int num;
            private int sid;
            private int testchoosenum;
            private int testchoosescore;
            private int testjudgenum;
            private int testjudgescore;
            private int testnum;
            /**
             * The class records no unit for testtime, and an unset value reads as 0.
             */
            private int testtime;
            private int testtitelnum;
            /**
             * Like every int here it is stored without range checks, so a negative value is kept
             * as given.
             */
            private int testtitelscore;

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public int getSid() {
                return sid;
            }

            public void setSid(int sid) {
                this.sid = sid;
            }

            public int getTestchoosenum() {
                return testchoosenum;
            }

            public void setTestchoosenum(int testchoosenum) {
                this.testchoosenum = testchoosenum;
            }

            public int getTestchoosescore() {
                return testchoosescore;
            }

            public void setTestchoosescore(int testchoosescore) {
                this.testchoosescore = testchoosescore;
            }

            public int getTestjudgenum() {
                return testjudgenum;
            }

            public void setTestjudgenum(int testjudgenum) {
                this.testjudgenum = testjudgenum;
            }

            public int getTestjudgescore() {
                return testjudgescore;
            }

            public void setTestjudgescore(int testjudgescore) {
                this.testjudgescore = testjudgescore;
            }

            public int getTestnum() {
                return testnum;
            }

            public void setTestnum(int testnum) {
                this.testnum = testnum;
            }

            public int getTesttime() {
                return testtime;
            }

            public void setTesttime(int testtime) {
                this.testtime = testtime;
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
        }
    }
}
