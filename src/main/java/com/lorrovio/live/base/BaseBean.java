package com.lorrovio.live.base;

/**
 * Response of getCollectDel, getCollectForm, getDownloadEnd, getDownloadStart, getDynamicDian,
 * getExchangeAdd, getJoinForm, getMsgRead, getPsswordData, getShareSuccess, getTestEnd,
 * getVideoExchange, getWatchClear, getWatchDel.
 */
public class BaseBean {

    private int code;
    private String msg;
    /**
     * Only getVideoExchange fills it.
     */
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

        private int vid;

        public int getVid() {
            return vid;
        }

        public void setVid(int vid) {
            this.vid = vid;
        }
    }
}
