/*
 * Models the sign-in reply. The outer object holds code and msg, and DataBean groups an info list
 * of InfoBean entries (name, num and type), a RewardBean with cycle and riqi, and the int
 * signinnum. InfoBean and RewardBean are independent leaves that share nothing. Every getter
 * returns the stored reference, so lists come back uncopied and are null until they are set.
 */
package com.lorrovio.live.bean;

import java.util.List;

/**
 * Response of getSignForm.
 */
public class SignDataBean {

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
         * Returned without copying, so changes made through the returned list change this bean; it
         * is null until setInfo runs.
         */
        private List<InfoBean> info;
        private RewardBean reward;
        /**
         * Defaults to 0, so an unset value cannot be told apart from a real zero.
         */
        private int signinnum;

        public List<InfoBean> getInfo() {
            return info;
        }

        public void setInfo(List<InfoBean> info) {
            this.info = info;
        }

        public RewardBean getReward() {
            return reward;
        }

        public void setReward(RewardBean reward) {
            this.reward = reward;
        }

        public int getSigninnum() {
            return signinnum;
        }

        public void setSigninnum(int signinnum) {
            this.signinnum = signinnum;
        }

        public static class InfoBean {

            private String name;
            private int num;
            private int type;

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

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

        public static class RewardBean {

            private int cycle;
            /**
             * Kept as a list of raw Strings with no parsing or ordering done here, so any format
             * rule for its entries falls to the caller.
             */
            private List<String> riqi;

            public int getCycle() {
                return cycle;
            }

            public void setCycle(int cycle) {
                this.cycle = cycle;
            }

            public List<String> getRiqi() {
                return riqi;
            }

            public void setRiqi(List<String> riqi) {
                this.riqi = riqi;
            }
        }
    }
}
