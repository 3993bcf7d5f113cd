package com.ixtetor.app.bean;

import java.util.List;

/**
 * Brands of a class with their banner (code 200): {"code":200,"data":{"info":[{..}],"ad":[{"ad_code"}]}}.
 * Read only by ShopClassifyActivity's request 2, which nothing sends.
 */
public class BrandListBean {
    private DataBean data;
    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<InfoBean> info;
        public List<InfoBean> getInfo() {
            return info;
        }

        private List<AdBean> ad;
        public List<AdBean> getAd() {
            return ad;
        }

        /** One brand; its fields are not read. */
        public static class InfoBean {
        }

        public static class AdBean {
            /** The banner picture's address. */
            private String ad_code;
            public String getAd_code() {
                return ad_code;
            }
        }
    }
}
