/*
 * Parses the getBannerData reply: code and a data object holding one banner, which has a url and a
 * list of image details.
 */
package com.lorrovio.live.bean;

import java.util.List;

/**
 * Response of getBannerData.
 */
public class BannerDataBean {

    /**
     * There is no msg field, so Gson drops any message the server sends.
     */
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

        /**
         * banner is one object, not a list, so the whole banner has a single url while its images
         * come in imgdetails.
         */
        private BannerBean banner;

        public BannerBean getBanner() {
            return banner;
        }

        public void setBanner(BannerBean banner) {
            this.banner = banner;
        }

        public static class BannerBean {

            /**
             * imgdetails stays null when the key is absent, so check it before iterating.
             */
            private List<ImgdetailsBean> imgdetails;
            private String url;

            public List<ImgdetailsBean> getImgdetails() {
                return imgdetails;
            }

            public void setImgdetails(List<ImgdetailsBean> imgdetails) {
                this.imgdetails = imgdetails;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public static class ImgdetailsBean {

                /**
                 * height and weight are ints and read 0 when their key is missing; weight keeps
                 * the name of its JSON key.
                 */
                private int height;
                private String img;
                private int weight;

                public int getHeight() {
                    return height;
                }

                public void setHeight(int height) {
                    this.height = height;
                }

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public int getWeight() {
                    return weight;
                }

                public void setWeight(int weight) {
                    this.weight = weight;
                }
            }
        }
    }
}
