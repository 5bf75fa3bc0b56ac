/*
 * Holds a comment-list reply with a code and a DataBean of a count and a list, but with no msg
 * field.
 */
package com.lorrovio.live.bean;

import java.util.List;

/**
 * Comment list in the shape read by DianboPingjiaFragment.
 */
public class PingjiaListBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * count is stored apart from the list, and nothing ties it to list.size(); it reads 0 when
         * unset.
         */
        private int count;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * ListBean declares no fields, so each element carries no values of its own.
         */
        public static class ListBean {

        }
    }
}
