/*
 * Models a reply with a code, a message and a data object carrying two lists: change records of
 * its own type, and entries of CourseDataBean's entry type. The change records and their teacher
 * items implement Serializable, so they can pass through Java serialization, which the reused
 * entries do not. Callers read getData() and then either list, checking each for null.
 */
package com.lorrovio.live.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response of getNewVodType.
 */
public class CourseLiveBean {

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
         * Null until set; the getter returns this same list, not a copy.
         */
        private List<ChangelistDTO> changelist;
        /**
         * Shares CourseDataBean.DataBean.ListBean, so entries from this reply carry the same local
         * download flag and transient task.
         */
        private List<CourseDataBean.DataBean.ListBean> list;

        public List<ChangelistDTO> getChangelist() {
            return changelist;
        }

        public void setChangelist(List<ChangelistDTO> changelist) {
            this.changelist = changelist;
        }

        public List<CourseDataBean.DataBean.ListBean> getList() {
            return list;
        }

        public void setList(List<CourseDataBean.DataBean.ListBean> list) {
            this.list = list;
        }

        /**
         * Serializing one of these also serializes its teacherlist, so the list object and each
         * TeacherlistDTO in it must be serializable too, or writing fails.
         */
        public static class ChangelistDTO implements Serializable {

            private int cishu;
            private int count;
            private String namechange;
            private List<TeacherlistDTO> teacherlist;
            /**
             * An int like cishu beside it; both read 0 until set, and nothing here relates one to
             * the other.
             */
            private int totalcishu;
            private int type;
            private int vid;

            public int getCishu() {
                return cishu;
            }

            public void setCishu(int cishu) {
                this.cishu = cishu;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public String getNamechange() {
                return namechange;
            }

            public void setNamechange(String namechange) {
                this.namechange = namechange;
            }

            public List<TeacherlistDTO> getTeacherlist() {
                return teacherlist;
            }

            public void setTeacherlist(List<TeacherlistDTO> teacherlist) {
                this.teacherlist = teacherlist;
            }

            public int getTotalcishu() {
                return totalcishu;
            }

            public void setTotalcishu(int totalcishu) {
                this.totalcishu = totalcishu;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getVid() {
                return vid;
            }

            public void setVid(int vid) {
                this.vid = vid;
            }

            /**
             * Must stay Serializable for ChangelistDTO to serialize; it holds only the avatar
             * string.
             */
            public static class TeacherlistDTO implements Serializable {

                private String avatar;

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }
            }
        }
    }
}
