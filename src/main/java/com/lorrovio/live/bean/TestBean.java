/*
 * Models a test list grouped in two levels. DataBean holds ListBean groups, and each group pairs a
 * time string with an InfoBean list of test entries. Reading one entry takes
 * getData().getList().get(i).getInfo().get(j), and any of getData, getList and getInfo can return
 * null along the way. No class has logic; every value is stored exactly as given.
 */
package com.lorrovio.live.bean;

import java.util.List;

/**
 * Response of getTestList.
 */
public class TestBean {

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
         * Returned uncopied and null until set; an index past its size throws
         * IndexOutOfBoundsException from get.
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
             * The entries under this group's time value; the time itself is kept as text and never
             * parsed here.
             */
            private List<InfoBean> info;
            private String time;

            public List<InfoBean> getInfo() {
                return info;
            }

            public void setInfo(List<InfoBean> info) {
                this.info = info;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            /**
             * Its siid and vid are ints, while SetData.setSiid and setVid take Strings, so a siid
             * of 8 is sent as "8".
             */
            public static class InfoBean {

                private String addtime;
                private String imgcover;
                /**
                 * Defaults to 0 when unset, the same as a real score of zero.
                 */
                private int maxscore;
                private String name;
                private int num;
                private int siid;
                /**
                 * testnum and num are separate ints, and the class ties them by no rule or
                 * computed relation.
                 */
                private int testnum;
                private int type;
                private int vid;

                public String getAddtime() {
                    return addtime;
                }

                public void setAddtime(String addtime) {
                    this.addtime = addtime;
                }

                public String getImgcover() {
                    return imgcover;
                }

                public void setImgcover(String imgcover) {
                    this.imgcover = imgcover;
                }

                public int getMaxscore() {
                    return maxscore;
                }

                public void setMaxscore(int maxscore) {
                    this.maxscore = maxscore;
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

                public int getSiid() {
                    return siid;
                }

                public void setSiid(int siid) {
                    this.siid = siid;
                }

                public int getTestnum() {
                    return testnum;
                }

                public void setTestnum(int testnum) {
                    this.testnum = testnum;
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
}
