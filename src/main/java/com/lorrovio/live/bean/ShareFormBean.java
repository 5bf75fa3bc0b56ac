/*
 * Holds a three-level result: an outer code and message, and a data object that carries its own
 * code and one ListBean of share and invite figures. Values are stored exactly as set, with no
 * checks, so unset ints read as 0 and unset strings and objects read as null. Callers reach the
 * figures through getData().getList() and must check both steps for null, because nothing here
 * fills them in.
 */
package com.lorrovio.live.bean;

public class ShareFormBean {

    /**
     * Outer status code, kept apart from DataBean's own code, so the two can differ.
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

    /**
     * Nested payload whose list field holds one ListBean object rather than a collection.
     */
    public static class DataBean {

        private int code;
        private ListBean list;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public ListBean getList() {
            return list;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        /**
         * Flat holder in which each accessor only reads or writes its matching field. The urlwx
         * and urlqq strings are separate values with no link between them.
         */
        public static class ListBean {

            /**
             * Four ints in share and invite pairs, with today counterparts declared further down.
             * None is range-checked, so negative values pass through unchanged.
             */
            private int share_integral;
            private int share_num;
            private int invite_integral;
            private int invite_num;
            /**
             * Text and image strings stay null when never set, and the getters return them as they
             * are.
             */
            private String sharetitle;
            private String share;
            private String shareimg;
            private int share_num_today;
            private int invite_num_today;
            private String urlwx;
            private String urlqq;
            private String sharecontent;

            public String getUrlwx() {
                return urlwx;
            }

            public void setUrlwx(String urlwx) {
                this.urlwx = urlwx;
            }

            public String getUrlqq() {
                return urlqq;
            }

            public void setUrlqq(String urlqq) {
                this.urlqq = urlqq;
            }

            /**
             * The today counts are separate ints from share_num and invite_num, so setting one
             * never updates the other.
             */
            public int getShare_num_today() {
                return share_num_today;
            }

            public void setShare_num_today(int share_num_today) {
                this.share_num_today = share_num_today;
            }

            public int getInvite_num_today() {
                return invite_num_today;
            }

            public void setInvite_num_today(int invite_num_today) {
                this.invite_num_today = invite_num_today;
            }

            public String getSharetitle() {
                return sharetitle;
            }

            public void setSharetitle(String sharetitle) {
                this.sharetitle = sharetitle;
            }

            public String getShare() {
                return share;
            }

            public void setShare(String share) {
                this.share = share;
            }

            public String getShareimg() {
                return shareimg;
            }

            public void setShareimg(String shareimg) {
                this.shareimg = shareimg;
            }

            public int getShare_integral() {
                return share_integral;
            }

            public void setShare_integral(int share_integral) {
                this.share_integral = share_integral;
            }

            public int getShare_num() {
                return share_num;
            }

            public void setShare_num(int share_num) {
                this.share_num = share_num;
            }

            public int getInvite_integral() {
                return invite_integral;
            }

            public void setInvite_integral(int invite_integral) {
                this.invite_integral = invite_integral;
            }

            public int getInvite_num() {
                return invite_num;
            }

            public void setInvite_num(int invite_num) {
                this.invite_num = invite_num;
            }

            public String getSharecontent() {
                return sharecontent;
            }

            public void setSharecontent(String sharecontent) {
                this.sharecontent = sharecontent;
            }
        }
    }
}
