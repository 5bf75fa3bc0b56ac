/*
 * Describes one teacher's page. DataDTO holds a TeacherDTO profile and two item lists, dianbo and
 * zhibo. Both lists reuse CollectListBean.DataBean.ListBean as their element type instead of a
 * class of their own, so any change to that class reshapes the items here as well.
 */
package com.lorrovio.live.bean;

import java.util.List;

/**
 * Response of getTeacherClassList.
 */
public class TeacherClassBean {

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
         * Has the same element type as zhibo, and the two lists differ only in the field that
         * holds them, so code that renders items can handle both alike.
         */
        private List<CollectListBean.DataBean.ListBean> dianbo;
        private TeacherDTO teacher;
        private List<CollectListBean.DataBean.ListBean> zhibo;

        /**
         * Returns the stored list uncopied; it is null until setDianbo runs.
         */
        public List<CollectListBean.DataBean.ListBean> getDianbo() {
            return dianbo;
        }

        public void setDianbo(List<CollectListBean.DataBean.ListBean> dianbo) {
            this.dianbo = dianbo;
        }

        public TeacherDTO getTeacher() {
            return teacher;
        }

        public void setTeacher(TeacherDTO teacher) {
            this.teacher = teacher;
        }

        public List<CollectListBean.DataBean.ListBean> getZhibo() {
            return zhibo;
        }

        public void setZhibo(List<CollectListBean.DataBean.ListBean> zhibo) {
            this.zhibo = zhibo;
        }

        /**
         * Has no id field, unlike the TeacherBean classes in SearchDataBean and VideoFormBean, so
         * it cannot by itself supply a value for SetData.setTeacherid.
         */
        public static class TeacherDTO {

            private String content;
            private String img;
            private String jobtitle;
            private String levelname;
            private String nickname;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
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
        }
    }
}
