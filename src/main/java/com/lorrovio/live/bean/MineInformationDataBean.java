/*
 * Holds a member-profile reply made of code, msg and a DataBean that wraps a single InfoBean
 * rather than a list. Reaching a profile field takes getData().getInfo() followed by the field
 * getter, and either of the first two calls can return null if that level was never set. The
 * fields mix Strings and ints, and nothing here converts between them.
 */
package com.lorrovio.live.bean;

/**
 * Response of getMemberForm.
 */
public class MineInformationDataBean {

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
         * info is a single object, not a list, and it is null until setInfo is called.
         */
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public static class InfoBean {

            private String city;
            private String gradename;
            private String img;
            /**
             * integral is a String here, unlike the int integral in the DianboBean classes, so the
             * value must be parsed before any arithmetic. Integer.parseInt throws
             * NumberFormatException on null or on non-numeric text.
             */
            private String integral;
            private int mid;
            /**
             * msgcount, signinnownum, signintype and watchtime are ints that read 0 when unset, so
             * none of these fields can signal that a value is absent.
             */
            private int msgcount;
            private String nickname;
            private int signinnownum;
            private int signintype;
            private int watchtime;

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getGradename() {
                return gradename;
            }

            public void setGradename(String gradename) {
                this.gradename = gradename;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getIntegral() {
                return integral;
            }

            public void setIntegral(String integral) {
                this.integral = integral;
            }

            public int getMid() {
                return mid;
            }

            public void setMid(int mid) {
                this.mid = mid;
            }

            public int getMsgcount() {
                return msgcount;
            }

            public void setMsgcount(int msgcount) {
                this.msgcount = msgcount;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public int getSigninnownum() {
                return signinnownum;
            }

            public void setSigninnownum(int signinnownum) {
                this.signinnownum = signinnownum;
            }

            public int getSignintype() {
                return signintype;
            }

            public void setSignintype(int signintype) {
                this.signintype = signintype;
            }

            public int getWatchtime() {
                return watchtime;
            }

            public void setWatchtime(int watchtime) {
                this.watchtime = watchtime;
            }
        }
    }
}
