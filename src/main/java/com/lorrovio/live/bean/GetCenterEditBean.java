/*
 * Holds a response carrying code, msg and, under data, one ListBean with two int fields, num and
 * personaltype, the same two field names that EventInformationBean's constructor takes.
 */
package com.lorrovio.live.bean;

/**
 * Response of getCenterEdit.
 */
public class GetCenterEditBean {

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
         * One ListBean object despite the name; null when never set, so check it before reading
         * num.
         */
        private ListBean list;

        public ListBean getList() {
            return list;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * Both ints read as 0 when unset.
             */
            private int num;
            private int personaltype;

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public int getPersonaltype() {
                return personaltype;
            }

            public void setPersonaltype(int personaltype) {
                this.personaltype = personaltype;
            }
        }
    }
}
