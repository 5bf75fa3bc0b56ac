/*
 * Holds one response as plain mutable objects: a top-level code and msg, a data object, and inside
 * it a list of entries with addtime, concent, imgcover, title and xxid. A caller reaches an entry
 * through getData().getList().get(i), and both data and list can be null because reference fields
 * stay null until a setter runs.
 */
package com.lorrovio.live.bean;

import java.util.List;

/**
 * Response of getVideoMsg.
 */
public class VideoMessageBean {

    /**
     * Stays 0 if never set, so a missing code reads the same as an explicit code of 0.
     */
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

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String addtime;
            private String concent;
            private String imgcover;
            private String title;
            /**
             * Unlike addtime, which is kept as text, xxid is an int and reads 0 when unset.
             */
            private int xxid;

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public String getConcent() {
                return concent;
            }

            public void setConcent(String concent) {
                this.concent = concent;
            }

            public String getImgcover() {
                return imgcover;
            }

            public void setImgcover(String imgcover) {
                this.imgcover = imgcover;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getXxid() {
                return xxid;
            }

            public void setXxid(int xxid) {
                this.xxid = xxid;
            }
        }
    }
}
