/*
 * Parses the getDynamicForm reply into one info object and a list of entries under data. info and
 * each list entry share addtime, enable, img, mid, nickname and text; only info has count, and
 * only the entries carry cnickname, did, tomid and type.
 */
package com.lorrovio.live.bean;

import java.util.List;

/**
 * Response of getDynamicForm.
 */
public class AskDeatilBean {

    /**
     * Public because callers read the field directly as well as through getCode().
     */
    public int code;
    /**
     * msg and data are private and read through their accessors, and an absent key leaves them
     * null.
     */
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

    /**
     * Gson creates data, info and list only when their keys are present, so a reply that has data
     * but no list key leaves getList() null rather than empty.
     */
    public static class DataBean {

        private InfoBean info;
        private List<ListBean> list;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * It has the same fields as AnswerOneBean.DataBean.InfoBean, but they are private with
         * getters and setters here; an entry from getDynamicComment must be copied field by field
         * to join this list.
         */
        public static class ListBean {

            /**
             * addtime is kept as the server's string, as it is in info.
             */
            private String addtime;
            private String cnickname;
            /**
             * did, mid and tomid are ints, so a key missing from an entry reads as 0, which cannot
             * be told apart from a real 0.
             */
            private int did;
            private int enable;
            private String img;
            private int mid;
            private String nickname;
            private String text;
            private int tomid;
            /**
             * type holds the server's int as sent, and nothing here checks its range.
             */
            private int type;

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public String getCnickname() {
                return cnickname;
            }

            public void setCnickname(String cnickname) {
                this.cnickname = cnickname;
            }

            public int getDid() {
                return did;
            }

            public void setDid(int did) {
                this.did = did;
            }

            public int getEnable() {
                return enable;
            }

            public void setEnable(int enable) {
                this.enable = enable;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public int getMid() {
                return mid;
            }

            public void setMid(int mid) {
                this.mid = mid;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public int getTomid() {
                return tomid;
            }

            public void setTomid(int tomid) {
                this.tomid = tomid;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

        /**
         * count is read as sent and nothing here derives it from list, so adding an entry to list
         * on the device leaves count unchanged.
         */
        public static class InfoBean {

            private String addtime;
            private int count;
            private int enable;
            private String img;
            private int mid;
            private String nickname;
            private String text;

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public int getEnable() {
                return enable;
            }

            public void setEnable(int enable) {
                this.enable = enable;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public int getMid() {
                return mid;
            }

            public void setMid(int mid) {
                this.mid = mid;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }
        }
    }
}
