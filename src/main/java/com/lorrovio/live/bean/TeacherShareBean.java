/*
 * Holds share content for a teacher. The outer object carries code and msg, DataDTO wraps a single
 * ListDTO object, and ListDTO keeps the title, text, image and two URL strings. Only ListDTO
 * implements Serializable.
 */
package com.lorrovio.live.bean;

import java.io.Serializable;

/**
 * Response of getShareTeacher.
 */
public class TeacherShareBean {

    private int code;
    private String msg;
    private DataDTO data;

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

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {

        /**
         * A single ListDTO, not a collection, so getList returns one object or null.
         */
        private ListDTO list;

        public ListDTO getList() {
            return list;
        }

        public void setList(ListDTO list) {
            this.list = list;
        }

        /**
         * Only this class is Serializable, and every field in it is a String, which is
         * Serializable too, so it can be written on its own with Java serialization;
         * TeacherShareBean and DataDTO cannot.
         */
        public static class ListDTO implements Serializable {

            private String sharecontent;
            private String shareimg;
            private String sharetitle;
            private String urlqq;
            private String urlwx;

            public String getSharecontent() {
                return sharecontent;
            }

            public void setSharecontent(String sharecontent) {
                this.sharecontent = sharecontent;
            }

            public String getShareimg() {
                return shareimg;
            }

            public void setShareimg(String shareimg) {
                this.shareimg = shareimg;
            }

            public String getSharetitle() {
                return sharetitle;
            }

            public void setSharetitle(String sharetitle) {
                this.sharetitle = sharetitle;
            }

            public String getUrlqq() {
                return urlqq;
            }

            public void setUrlqq(String urlqq) {
                this.urlqq = urlqq;
            }

            public String getUrlwx() {
                return urlwx;
            }

            public void setUrlwx(String urlwx) {
                this.urlwx = urlwx;
            }
        }
    }
}
