/*
 * Parses the getCheckVideo reply into code, msg and a data.info object of five int values.
 */
package com.lorrovio.live.bean;

/**
 * Response of getCheckVideo.
 */
public class CheckVideoBean {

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

        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        /**
         * info is null when the reply's data has no info key, so guard before reading any of its
         * values.
         */
        public static class InfoBean {

            /**
             * All five values are ints taken from the JSON as sent; a key the server leaves out
             * reads as 0, the same as a sent 0, and nothing here checks their ranges or how they
             * relate.
             */
            private int blacktype;
            private int encrypt;
            private int encrypttype;
            /**
             * kickouttime is stored as a bare int, with no unit applied here.
             */
            private int kickouttime;
            private int type;

            public int getBlacktype() {
                return blacktype;
            }

            public void setBlacktype(int blacktype) {
                this.blacktype = blacktype;
            }

            public int getEncrypt() {
                return encrypt;
            }

            public void setEncrypt(int encrypt) {
                this.encrypt = encrypt;
            }

            public int getEncrypttype() {
                return encrypttype;
            }

            public void setEncrypttype(int encrypttype) {
                this.encrypttype = encrypttype;
            }

            public int getKickouttime() {
                return kickouttime;
            }

            public void setKickouttime(int kickouttime) {
                this.kickouttime = kickouttime;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
