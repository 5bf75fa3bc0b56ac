/*
 * Parses the getDynamicOne reply, which has code and a data object but no msg.
 */
package com.lorrovio.live.bean;

/**
 * Response of getDynamicOne.
 */
public class AskDeatilOneBean {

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

    /**
     * Its list entry has the PingjiaListBean2.DataBean.ListBean type, the same as one item of
     * getDynamicListDian's list; if an array arrived under this key, Gson would throw a
     * JsonSyntaxException and Retrofit would report it through onFailure.
     */
    public static class DataBean {

        /**
         * Here list is one object, not a collection.
         */
        private PingjiaListBean2.DataBean.ListBean list;

        public PingjiaListBean2.DataBean.ListBean getList() {
            return list;
        }

        public void setList(PingjiaListBean2.DataBean.ListBean list) {
            this.list = list;
        }
    }
}
