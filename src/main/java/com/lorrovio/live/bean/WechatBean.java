/*
 * Holds a payment-form response whose data carries an int success value and an order_arr object of
 * six strings. These strings are named after the parameters of a WeChat Pay app payment request.
 * Nothing here checks or converts them, so whatever reads them gets them exactly as they were set.
 * data and order_arr are null until set, so a caller needs to check both before reading appid,
 * partnerid, prepayid, noncestr, timestamp or sign.
 */
package com.lorrovio.live.bean;

/**
 * Response of getWaypayForm.
 */
public class WechatBean {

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

        private OrderArrBean order_arr;
        /**
         * Reads 0 when unset. This class gives no number a meaning, so which value counts as
         * success is left to the caller.
         */
        private int success;

        public OrderArrBean getOrder_arr() {
            return order_arr;
        }

        public void setOrder_arr(OrderArrBean order_arr) {
            this.order_arr = order_arr;
        }

        public int getSuccess() {
            return success;
        }

        public void setSuccess(int success) {
            this.success = success;
        }

        public static class OrderArrBean {

            private String appid;
            private String noncestr;
            private String partnerid;
            private String prepayid;
            /**
             * Stored as given; it is neither recomputed nor checked against the other five fields
             * here.
             */
            private String sign;
            /**
             * Kept as text, not as a number, so it passes on without any conversion.
             */
            private String timestamp;

            public String getAppid() {
                return appid;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public void setNoncestr(String noncestr) {
                this.noncestr = noncestr;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public void setPartnerid(String partnerid) {
                this.partnerid = partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public void setPrepayid(String prepayid) {
                this.prepayid = prepayid;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
            }
        }
    }
}
