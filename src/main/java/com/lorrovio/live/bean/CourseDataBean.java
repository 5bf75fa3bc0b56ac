/*
 * Models a reply holding a code, a message and a data object that contains a list of entries plus
 * one member record. Each entry mixes server fields with two pieces of local state, a download
 * flag and a download task. The same object can therefore back both a parsed reply and on-screen
 * download progress. CourseLiveBean reuses the entry type for its own list, which ties the two
 * replies to one shape: a field added or removed here changes both.
 */
package com.lorrovio.live.bean;

import com.lzy.okserver.download.DownloadTask;
import java.util.List;

/**
 * Response of getVodType.
 */
public class CourseDataBean {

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
         * Returned and stored by reference, never copied; null until set.
         */
        private List<ListBean> list;
        /**
         * A second branch of data beside the list; it is null when not set, so member figures need
         * their own null check.
         */
        private MemberBean member;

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

        public static class ListBean {

            private int cishu;
            private String content;
            /**
             * Local state, not sent by the server.
             */
            private boolean download;
            /**
             * Reads 0 until set; nothing in this class checks or limits its values.
             */
            private int downloadtype;
            private int encrypt;
            private int encrypttype;
            private int exid;
            private int id;
            private String imgcover;
            private int lengthtime;
            private int livetime;
            private String name;
            private int people;
            /**
             * Local download task, never part of the JSON.
             */
            private transient DownloadTask task;
            /**
             * Null when the entry has no teacher object.
             */
            private TeacherBean teacher;
            private int type;
            private int unlock;
            private int watchtime;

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

            /**
             * The boolean getter uses the is prefix, so bean tools see the property as download.
             * The field is not transient, so unlike task it is included by a serializer that
             * writes every non-transient field.
             */
            public boolean isDownload() {
                return download;
            }

            public void setDownload(boolean download) {
                this.download = download;
            }

            public int getDownloadtype() {
                return downloadtype;
            }

            public void setDownloadtype(int downloadtype) {
                this.downloadtype = downloadtype;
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

            public int getPeople() {
                return people;
            }

            public void setPeople(int people) {
                this.people = people;
            }

            /**
             * Returns whatever was last set. Because task is transient, an entry rebuilt by a
             * serializer that skips such fields comes back with null here and needs setTask again.
             */
            public DownloadTask getTask() {
                return task;
            }

            /**
             * Stores the task reference only; it does not start, stop or watch the task.
             */
            public void setTask(DownloadTask task) {
                this.task = task;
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

            public int getUnlock() {
                return unlock;
            }

            public void setUnlock(int unlock) {
                this.unlock = unlock;
            }

            public int getWatchtime() {
                return watchtime;
            }

            public void setWatchtime(int watchtime) {
                this.watchtime = watchtime;
            }

            /**
             * Also reached through CourseLiveBean's list, because that list holds this same entry
             * type.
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
         * Sits beside the list, so there is one per reply, not one per entry.
         */
        public static class MemberBean {

            /**
             * Uses underscored names, unlike the entry fields; the accessors keep the underscore,
             * as in getStudy_use().
             */
            private int study_use;
            private int study_week;

            public int getStudy_use() {
                return study_use;
            }

            public void setStudy_use(int study_use) {
                this.study_use = study_use;
            }

            public int getStudy_week() {
                return study_week;
            }

            public void setStudy_week(int study_week) {
                this.study_week = study_week;
            }
        }
    }
}
