/*
 * Holds a version-check reply: DataBean carries a version string, a link, a content text and an
 * int type, and there is no msg field.
 */
package com.lorrovio.live.bean;

/**
 * Response of getVersionData.
 */
public class VersionBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String content;
        private String link;
        /**
         * An int that is 0 when unset; this class attaches no meaning to its values.
         */
        private int type;
        /**
         * Kept as a String, so comparing versions is the caller's job; plain String.compareTo puts
         * "1.10" before "1.9", because '1' sorts before '9' at the third character.
         */
        private String version;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
