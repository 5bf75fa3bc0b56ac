/*
 * Holds a response whose data combines a list of rows typed as CourseDataBean.DataBean.ListBean
 * with a single TeacherDTO. The row type and the teacher-list element type come from
 * CourseDataBean and CourseLiveBean, so a change to those nested classes changes what this bean
 * can hold. All members are plain fields with direct getters and setters.
 */
package com.lorrovio.live.bean;

import java.util.List;

/**
 * Response of getExchangeList.
 */
public class ExchangeClassListBean {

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
         * The element type is borrowed from CourseDataBean rather than declared here; its getter
         * returns this stored list as is.
         */
        private List<CourseDataBean.DataBean.ListBean> list;
        private TeacherDTO teacher;

        public List<CourseDataBean.DataBean.ListBean> getList() {
            return list;
        }

        public void setList(List<CourseDataBean.DataBean.ListBean> list) {
            this.list = list;
        }

        public TeacherDTO getTeacher() {
            return teacher;
        }

        public void setTeacher(TeacherDTO teacher) {
            this.teacher = teacher;
        }

        public static class TeacherDTO {

            private String namechange;
            /**
             * Element type borrowed from CourseLiveBean's nested ChangelistDTO.TeacherlistDTO;
             * null when never set.
             */
            private List<CourseLiveBean.DataDTO.ChangelistDTO.TeacherlistDTO> teacherlist;
            /**
             * Primitive, so it reads as 0 when unset.
             */
            private int totalcishu;

            public String getNamechange() {
                return namechange;
            }

            public void setNamechange(String namechange) {
                this.namechange = namechange;
            }

            public List<CourseLiveBean.DataDTO.ChangelistDTO.TeacherlistDTO> getTeacherlist() {
                return teacherlist;
            }

            public void setTeacherlist(List<CourseLiveBean.DataDTO.ChangelistDTO.TeacherlistDTO> teacherlist) {
                this.teacherlist = teacherlist;
            }

            public int getTotalcishu() {
                return totalcishu;
            }

            public void setTotalcishu(int totalcishu) {
                this.totalcishu = totalcishu;
            }
        }
    }
}
