/*
 * Holds a reply made of a status code, a message and a data payload. The payload carries three
 * lists: banner entries, DianboBean entries and ZhiboBean entries, and each ZhiboBean nests one
 * TeacherBean. Every class is a plain mutable holder: each setter stores the given value or
 * reference directly and each getter returns it, with no validation, copying or derived values.
 * Reading from the top goes getData(), then one of the three list getters, then the fields of an
 * element. Any of these steps can yield null if that level was never set, so each level needs its
 * own null check.
 */
package com.lorrovio.live.bean;

import java.util.List;

/**
 * Response of getListData.
 */
public class ListDataBean {

    /**
     * Because code is a primitive int, it reads 0 until setCode is called, so an unset code and an
     * explicit 0 cannot be told apart.
     */
    private int code;
    private String msg;
    /**
     * This field is null until setData is called, so getData().getBanner() throws
     * NullPointerException on an object whose payload was never set.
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

    /**
     * This class is static nested, so it can be created on its own, as new
     * ListDataBean.DataBean(), without an enclosing ListDataBean.
     */
    public static class DataBean {

        /**
         * The three lists are kept by reference: setBanner stores the caller's list and getBanner
         * returns that same object, so items added to it after the call are seen by every later
         * reader. Each list is null, not empty, when it was never set.
         */
        private List<BannerBean> banner;
        private List<DianboBean> dianbo;
        private List<ZhiboBean> zhibo;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public void setBanner(List<BannerBean> banner) {
            this.banner = banner;
        }

        public List<DianboBean> getDianbo() {
            return dianbo;
        }

        public void setDianbo(List<DianboBean> dianbo) {
            this.dianbo = dianbo;
        }

        public List<ZhiboBean> getZhibo() {
            return zhibo;
        }

        public void setZhibo(List<ZhiboBean> zhibo) {
            this.zhibo = zhibo;
        }

        /**
         * BannerBean has only four fields. img and url are Strings kept as given, with no format
         * check, and leixing is a bare int that this class never interprets.
         */
        public static class BannerBean {

            private int id;
            private String img;
            private int leixing;
            private String url;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public int getLeixing() {
                return leixing;
            }

            public void setLeixing(int leixing) {
                this.leixing = leixing;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * This ZhiboBean is a separate type from MianfeiBean.DataBean.ZhiboBean even though their
         * fields overlap. This one adds category, so the compiler will not accept one in place of
         * the other, and an edit to one class does not reach the other.
         */
        public static class ZhiboBean {

            private int category;
            private int cishu;
            private String content;
            private int encrypt;
            private int encrypttype;
            private int id;
            private String imgcover;
            /**
             * livetime is a String, so any date or time handling is left to the reader; nothing
             * here parses, checks or orders it.
             */
            private String livetime;
            private String name;
            private int people;
            /**
             * price is kept as a String rather than a number, while people and cishu are ints that
             * read 0 when unset.
             */
            private String price;
            /**
             * teacher is null when no teacher was set, and getTeacher().getNickname() then throws
             * NullPointerException.
             */
            private TeacherBean teacher;
            private int type;

            public int getCategory() {
                return category;
            }

            public void setCategory(int category) {
                this.category = category;
            }

            public int getCishu() {
                return cishu;
            }

            public void setCishu(int cishu) {
                this.cishu = cishu;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getEncrypt() {
                return encrypt;
            }

            public void setEncrypt(int encrypt) {
                this.encrypt = encrypt;
            }

            public int getEncrypttype() {
                return encrypttype;
            }

            public void setEncrypttype(int encrypttype) {
                this.encrypttype = encrypttype;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getImgcover() {
                return imgcover;
            }

            public void setImgcover(String imgcover) {
                this.imgcover = imgcover;
            }

            public String getLivetime() {
                return livetime;
            }

            public void setLivetime(String livetime) {
                this.livetime = livetime;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getPeople() {
                return people;
            }

            public void setPeople(int people) {
                this.people = people;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public TeacherBean getTeacher() {
                return teacher;
            }

            public void setTeacher(TeacherBean teacher) {
                this.teacher = teacher;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            /**
             * The full name of this class is ListDataBean.DataBean.ZhiboBean.TeacherBean, and it
             * is a distinct type from the TeacherBean declared inside MianfeiBean.
             */
            public static class TeacherBean {

                private String avatar;
                private String nickname;
                private int teacherid;

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public int getTeacherid() {
                    return teacherid;
                }

                public void setTeacherid(int teacherid) {
                    this.teacherid = teacherid;
                }
            }
        }

        /**
         * DianboBean has the same twelve fields, with the same names and types, as
         * NewListBean.DataBean.ListBean, yet the two classes are unrelated, so converting between
         * them means copying field by field.
         */
        public static class DianboBean {

            private int category;
            private String content;
            private int exchangepeople;
            private int exid;
            private int id;
            private String imgcover;
            /**
             * integral is an int here, while MineInformationDataBean's InfoBean holds integral as
             * a String.
             */
            private int integral;
            private int lengthtime;
            private String name;
            private int people;
            private int type;
            /**
             * unlock and exid are plain ints, so a value that was never set reads as 0 and cannot
             * be told from an explicit 0.
             */
            private int unlock;

            public int getCategory() {
                return category;
            }

            public void setCategory(int category) {
                this.category = category;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getExchangepeople() {
                return exchangepeople;
            }

            public void setExchangepeople(int exchangepeople) {
                this.exchangepeople = exchangepeople;
            }

            public int getExid() {
                return exid;
            }

            public void setExid(int exid) {
                this.exid = exid;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getImgcover() {
                return imgcover;
            }

            public void setImgcover(String imgcover) {
                this.imgcover = imgcover;
            }

            public int getIntegral() {
                return integral;
            }

            public void setIntegral(int integral) {
                this.integral = integral;
            }

            public int getLengthtime() {
                return lengthtime;
            }

            public void setLengthtime(int lengthtime) {
                this.lengthtime = lengthtime;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getPeople() {
                return people;
            }

            public void setPeople(int people) {
                this.people = people;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getUnlock() {
                return unlock;
            }

            public void setUnlock(int unlock) {
                this.unlock = unlock;
            }
        }
    }
}
