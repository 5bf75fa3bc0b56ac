/*
 * Holds a response whose DataBean groups three parts: a list of ListBean rows, one MemberBean and
 * one RewardBean. Each part is its own static nested holder with direct getters and setters, so a
 * caller reads getData() and then picks the part it needs. Rows and member hold only ints; reward
 * holds an int cycle and a list of riqi strings. Unset ints read 0 and unset parts read null.
 */
package com.lorrovio.live.bean;

import java.util.List;

/**
 * Response of getMyIntegral.
 */
public class IntegralBean {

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
         * list, member and reward are independent; any one can be null while the others are set.
         */
        private List<ListBean> list;
        private MemberBean member;
        private RewardBean reward;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public MemberBean getMember() {
            return member;
        }

        public void setMember(MemberBean member) {
            this.member = member;
        }

        public RewardBean getReward() {
            return reward;
        }

        public void setReward(RewardBean reward) {
            this.reward = reward;
        }

        public static class ListBean {

            private int cishu;
            /**
             * Plain int: this class does not limit it to any set of values, so callers decide how
             * to read it.
             */
            private int enable;
            private int num;
            private int type;

            public int getCishu() {
                return cishu;
            }

            public void setCishu(int cishu) {
                this.cishu = cishu;
            }

            public int getEnable() {
                return enable;
            }

            public void setEnable(int enable) {
                this.enable = enable;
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

        public static class MemberBean {

            /**
             * integral_total keeps its underscore in both the field and the getter name,
             * getIntegral_total().
             */
            private int integral_total;
            private int signinnum;

            public int getIntegral_total() {
                return integral_total;
            }

            public void setIntegral_total(int integral_total) {
                this.integral_total = integral_total;
            }

            public int getSigninnum() {
                return signinnum;
            }

            public void setSigninnum(int signinnum) {
                this.signinnum = signinnum;
            }
        }

        public static class RewardBean {

            /**
             * cycle is an int, and no relation to the size of riqi is enforced here.
             */
            private int cycle;
            /**
             * The getter returns this stored list; null when never set.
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
