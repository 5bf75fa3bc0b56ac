package com.lorrovio.live.bean;

import com.lzy.okserver.download.DownloadTask;

/**
 * Row model of the download choice list.
 */
public class DownloadSelBean {


    public static class DataDTO {


        public static class ListDTO {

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

            public DownloadTask getTask() {
                return task;
            }

            public void setTask(DownloadTask task) {
                this.task = task;
            }

            public TeacherBean getTeacher() {
                return teacher;
            }

            public void setTeacher(TeacherBean teacher) {
                this.teacher = teacher;
            }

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
