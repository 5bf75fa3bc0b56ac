/*
 * Models the detail reply for one video. DataBean holds a single ListBean with the video's
 * settings and a MemberBean holding watchtime_total. ListBean nests a TeacherBean that is a
 * separate class from SearchDataBean's and adds jobtitle and levelname. A reader goes getData(),
 * then getList() or getMember(), then getTeacher() on the ListBean, and any of these steps can
 * return null. The types hold values only and share no state.
 */
package com.lorrovio.live.bean;

import java.util.List;

/**
 * Response of getVideoForm.
 */
public class VideoFormBean {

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
         * Despite its name, list is one ListBean object, not a collection.
         */
        private ListBean list;
        /**
         * Independent of list; either field can be null while the other is set.
         */
        private MemberBean member;

        public ListBean getList() {
            return list;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        public MemberBean getMember() {
            return member;
        }

        public void setMember(MemberBean member) {
            this.member = member;
        }

        /**
         * Declared inside DataBean as a sibling of ListBean, so ListBean refers to it by its
         * simple name. It is not the same type as SearchDataBean's TeacherBean, so copying between
         * the two goes field by field.
         */
        public static class TeacherBean {

            private String avatar;
            private String jobtitle;
            private String levelname;
            private String nickname;
            /**
             * An int, while SetData.setTeacherid takes a String, so a teacherid of 12 is sent as
             * "12".
             */
            private int teacherid;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getJobtitle() {
                return jobtitle;
            }

            public void setJobtitle(String jobtitle) {
                this.jobtitle = jobtitle;
            }

            public String getLevelname() {
                return levelname;
            }

            public void setLevelname(String levelname) {
                this.levelname = levelname;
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

        public static class MemberBean {

            /**
             * The underscore in the field name carries into its accessors, getWatchtime_total and
             * setWatchtime_total.
             */
            private int watchtime_total;

            public int getWatchtime_total() {
                return watchtime_total;
            }

            public void setWatchtime_total(int watchtime_total) {
                this.watchtime_total = watchtime_total;
            }
        }

        public static class ListBean {

            /**
             * Spelled allnospeaks, while the fields below are nospecks and nospeckstime, so a text
             * search for one spelling misses the others.
             */
            private int allnospeaks;
            private int blacktype;
            private int category;
            /**
             * An int here but a String in SetData.setCishu, so it needs converting before it is
             * sent back, for example 2 becomes "2".
             */
            private int cishu;
            /**
             * collect and collecttype are two separate ints with no rule linking them in this
             * class.
             */
            private int collect;
            private int collecttype;
            private int commentconfig;
            private String content;
            /**
             * An int, so it cannot hold any value above 2147483647; the class records no unit for
             * it.
             */
            private int downloadfilesize;
            private int downloadlengthtime;
            private int downloadtype;
            /**
             * Separate from url_rtmp; the two URL strings are stored independently and either can
             * be null.
             */
            private String downloadurl;
            private int encrypt;
            private int encrypttype;
            private int exid;
            /**
             * freewatchtime and zongfreewatchtime are separate values; nothing here derives one
             * from the other.
             */
            private int freewatchtime;
            private int grade;
            private String imgcover;
            /**
             * Null until set, and an empty list is a different case from null.
             */
            private List<String> imgdetails;
            private int integral;
            private int inviter;
            private int kickouttime;
            private int lengthtime;
            /**
             * An int here but a String in SearchDataBean.ListBean, so code shared between the two
             * must convert it.
             */
            private int livetime;
            private String name;
            private int nospecks;
            private int nospeckstime;
            private int people;
            /**
             * A String, as in SearchDataBean, so arithmetic on it needs an explicit parse, which
             * can fail on text that is not numeric.
             */
            private String price;
            private int sharetype;
            /**
             * Null until set; the nickname or avatar needs a null check on this first.
             */
            private TeacherBean teacher;
            private int testnum;
            private int testtype;
            private int type;
            /**
             * Defaults to 0 when unset, the same as a real 0 value.
             */
            private int unlock;
            /**
             * The underscore carries into getUrl_rtmp and setUrl_rtmp, so renaming the field means
             * renaming both accessors and every caller.
             */
            private String url_rtmp;
            /**
             * Converted with String.valueOf before it is passed to SetData.setVid, so a vid of 17
             * goes out as "17".
             */
            private int vid;
            /**
             * The underscore carries into getWatch_type and setWatch_type.
             */
            private int watch_type;
            /**
             * watchtime, watchtimezong and MemberBean.watchtime_total are three separate ints;
             * nothing in these classes keeps them consistent with each other.
             */
            private int watchtime;
            private int watchtimezong;
            private int zongfreewatchtime;

            public int getAllnospeaks() {
                return allnospeaks;
            }

            public void setAllnospeaks(int allnospeaks) {
                this.allnospeaks = allnospeaks;
            }

            public int getBlacktype() {
                return blacktype;
            }

            public void setBlacktype(int blacktype) {
                this.blacktype = blacktype;
            }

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

            public int getCollect() {
                return collect;
            }

            public void setCollect(int collect) {
                this.collect = collect;
            }

            public int getCollecttype() {
                return collecttype;
            }

            public void setCollecttype(int collecttype) {
                this.collecttype = collecttype;
            }

            public int getCommentconfig() {
                return commentconfig;
            }

            public void setCommentconfig(int commentconfig) {
                this.commentconfig = commentconfig;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getDownloadfilesize() {
                return downloadfilesize;
            }

            public void setDownloadfilesize(int downloadfilesize) {
                this.downloadfilesize = downloadfilesize;
            }

            public int getDownloadlengthtime() {
                return downloadlengthtime;
            }

            public void setDownloadlengthtime(int downloadlengthtime) {
                this.downloadlengthtime = downloadlengthtime;
            }

            public int getDownloadtype() {
                return downloadtype;
            }

            public void setDownloadtype(int downloadtype) {
                this.downloadtype = downloadtype;
            }

            public String getDownloadurl() {
                return downloadurl;
            }

            public void setDownloadurl(String downloadurl) {
                this.downloadurl = downloadurl;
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

            public int getExid() {
                return exid;
            }

            public void setExid(int exid) {
                this.exid = exid;
            }

            public int getFreewatchtime() {
                return freewatchtime;
            }

            public void setFreewatchtime(int freewatchtime) {
                this.freewatchtime = freewatchtime;
            }

            public int getGrade() {
                return grade;
            }

            public void setGrade(int grade) {
                this.grade = grade;
            }

            public String getImgcover() {
                return imgcover;
            }

            public void setImgcover(String imgcover) {
                this.imgcover = imgcover;
            }

            /**
             * Returns the stored list itself, so changes made through it change this bean.
             */
            public List<String> getImgdetails() {
                return imgdetails;
            }

            public void setImgdetails(List<String> imgdetails) {
                this.imgdetails = imgdetails;
            }

            public int getIntegral() {
                return integral;
            }

            public void setIntegral(int integral) {
                this.integral = integral;
            }

            public int getInviter() {
                return inviter;
            }

            public void setInviter(int inviter) {
                this.inviter = inviter;
            }

            public int getKickouttime() {
                return kickouttime;
            }

            public void setKickouttime(int kickouttime) {
                this.kickouttime = kickouttime;
            }

            public int getLengthtime() {
                return lengthtime;
            }

            public void setLengthtime(int lengthtime) {
                this.lengthtime = lengthtime;
            }

            public int getLivetime() {
                return livetime;
            }

            public void setLivetime(int livetime) {
                this.livetime = livetime;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getNospecks() {
                return nospecks;
            }

            public void setNospecks(int nospecks) {
                this.nospecks = nospecks;
            }

            public int getNospeckstime() {
                return nospeckstime;
            }

            public void setNospeckstime(int nospeckstime) {
                this.nospeckstime = nospeckstime;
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

            public int getSharetype() {
                return sharetype;
            }

            public void setSharetype(int sharetype) {
                this.sharetype = sharetype;
            }

            /**
             * Returns the stored TeacherBean reference, so setting a value on the result changes
             * this item's teacher.
             */
            public TeacherBean getTeacher() {
                return teacher;
            }

            public void setTeacher(TeacherBean teacher) {
                this.teacher = teacher;
            }

            public int getTestnum() {
                return testnum;
            }

            public void setTestnum(int testnum) {
                this.testnum = testnum;
            }

            public int getTesttype() {
                return testtype;
            }

            public void setTesttype(int testtype) {
                this.testtype = testtype;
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

            public String getUrl_rtmp() {
                return url_rtmp;
            }

            public void setUrl_rtmp(String url_rtmp) {
                this.url_rtmp = url_rtmp;
            }

            public int getVid() {
                return vid;
            }

            public void setVid(int vid) {
                this.vid = vid;
            }

            public int getWatch_type() {
                return watch_type;
            }

            public void setWatch_type(int watch_type) {
                this.watch_type = watch_type;
            }

            public int getWatchtime() {
                return watchtime;
            }

            public void setWatchtime(int watchtime) {
                this.watchtime = watchtime;
            }

            public int getWatchtimezong() {
                return watchtimezong;
            }

            public void setWatchtimezong(int watchtimezong) {
                this.watchtimezong = watchtimezong;
            }

            public int getZongfreewatchtime() {
                return zongfreewatchtime;
            }

            /**
             * Like every setter here it stores the value with no checks, so a negative number is
             * kept as given.
             */
            public void setZongfreewatchtime(int zongfreewatchtime) {
                this.zongfreewatchtime = zongfreewatchtime;
            }
        }
    }
}
