/*
 * Holds a response of code and a DataBean wrapping a list of ListBean rows, each with count, gid
 * and gradename. Unlike most sibling responses it has no msg field, so only code and data are
 * kept.
 */
package com.lorrovio.live.bean;

import java.util.List;

/**
 * Response of getDianboGrade, getGradeData.
 */
public class GradeBean {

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
         * The getter returns this stored list as is; null when never set.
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
             * count and gid are ints and read as 0 when unset.
             */
            private int count;
            private int gid;
            private String gradename;

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public int getGid() {
                return gid;
            }

            public void setGid(int gid) {
                this.gid = gid;
            }

            public String getGradename() {
                return gradename;
            }

            public void setGradename(String gradename) {
                this.gradename = gradename;
            }
        }
    }
}
