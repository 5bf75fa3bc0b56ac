/*
 * Holds a list response: code and msg, a DataDTO under data, and a list of ListDTO rows, each with
 * addtime, namechange and totalcishu. Every member is a direct field accessor with no checks, and
 * the nested classes are static, so each can be built on its own.
 */
package com.lorrovio.live.bean;

import java.util.List;

/**
 * Response of getExchaneeList.
 */
public class ExchangeListBean {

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
         * Null when never set; the getter returns this exact list, not a copy.
         */
        private List<ListDTO> list;

        public List<ListDTO> getList() {
            return list;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        public static class ListDTO {

            /**
             * Kept as a raw String; no parsing or format check happens here.
             */
            private String addtime;
            private String namechange;
            /**
             * Primitive, so an unset value reads as 0.
             */
            private int totalcishu;

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public String getNamechange() {
                return namechange;
            }

            public void setNamechange(String namechange) {
                this.namechange = namechange;
            }

            public int getTotalcishu() {
                return totalcishu;
            }

            public void setTotalcishu(int totalcishu) {
                this.totalcishu = totalcishu;
            }
        }
    }
}
