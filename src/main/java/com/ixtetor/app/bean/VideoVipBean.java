/*
 * Holds one parsed membership-sale reply. The status code and message are parsed but kept private,
 * so only the offer list can be read, and each offer is a read-only row whose two prices stay
 * strings as sent.
 */
package com.ixtetor.app.bean;

import java.util.List;

/**
 * Video-site memberships on sale, fuli/video_vip: {"code":200,"message","data":[{"id","title",
 * "desc","pic","price","dis_price"}]}; price is the list price, dis_price what is paid.
 */
public class VideoVipBean {
    private int code;
    private String message;
    /**
     * Left null when the reply has no data array, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String title;
        private String desc;
        private String pic;
        /**
         * Kept as text, like dis_price, so any arithmetic on either price must parse it first.
         */
        private String price;
        private String dis_price;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getPic() {
            return pic;
        }

        public String getPrice() {
            return price;
        }

        public String getDis_price() {
            return dis_price;
        }
    }
}
