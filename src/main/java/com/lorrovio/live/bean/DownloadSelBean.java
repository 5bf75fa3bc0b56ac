/*
 * Shaped as a reply: a code, a message and a data object with a list of entries, each carrying its
 * own teacher object. Each entry also keeps two local values, a public row type and a transient
 * download task. One object therefore serves both as the parsed data and as a row that tracks a
 * download. All classes only store and return values, so callers check each level for null.
 */
package com.lorrovio.live.bean;

import com.lzy.okserver.download.DownloadTask;

/**
 * Row model of the download choice list.
 */
public class DownloadSelBean {

    /**
     * Primitive, so it reads 0 until set.
     */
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
         * Spelled out as java.util.List because this file imports no List; null when not set.
         */
        private java.util.List<ListDTO> list;

        public java.util.List<ListDTO> getList() {
            return list;
        }

        /**
         * Stores the reference as given, so later changes to the caller's list show through
         * getList().
         */
        public void setList(java.util.List<ListDTO> list) {
            this.list = list;
        }


        /**
         * Fields are declared both before and after the first accessors; their place in the source
         * has no effect on the class.
         */
        public static class ListDTO {

            private int id;
            private int cishu;
            private String content;
            /**
             * Stored and returned as given, with no checks; null when not set.
             */
            private String downloadurl;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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

            public String getDownloadurl() {
                return downloadurl;
            }

            public void setDownloadurl(String downloadurl) {
                this.downloadurl = downloadurl;
            }

            /**
             * An int, so it cannot hold sizes above Integer.MAX_VALUE (2,147,483,647); it reads 0
             * when not set.
             */
            private int downloadfilesize;
            private int downloadlengthtime;
            private String imgcover;
            private int livetime;
            /**
             * Local row type, not sent by the server.
             */
            public int myType;
            private String name;
            /**
             * Local download task, never part of the JSON.
             */
            private transient DownloadTask task;
            /**
             * Its own TeacherBean type, separate from the same-shaped ones in CollectListBean and
             * CourseDataBean.
             */
            private TeacherBean teacher;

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

            public String getImgcover() {
                return imgcover;
            }

            public void setImgcover(String imgcover) {
                this.imgcover = imgcover;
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

            /**
             * Null until setTask is called, and null again after the entry is rebuilt by a
             * serializer that skips transient fields.
             */
            public DownloadTask getTask() {
                return task;
            }

            /**
             * Keeps the task reference only; the task's own state is not touched.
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

            /**
             * Holds the same three fields as the other teacher types, each reading null or 0 until
             * set.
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
    }
}
