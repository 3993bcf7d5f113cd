/*
 * Models the shop banners reply as two lists under result, carousel banners and activity pictures,
 * whose items both extend AdBean and add a url of their own.
 */
package com.ixtetor.app.bean;

import java.util.List;

/** Shop banners (api/index/getindexappbanner): result.banner (carousel) and result.shop_banner (activity pictures); each opens like an AdBean. */
public class SpBannerBean {
    private ResultBean result;
    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<BannerBean> banner;
        public List<BannerBean> getBanner() {
            return banner;
        }

        private List<ShopBannerBean> shop_banner;
        public List<ShopBannerBean> getShop_banner() {
            return shop_banner;
        }

        /**
         * BannerBean and ShopBannerBean have the same shape and differ only in the list they come
         * from, so code that handles one can handle the other.
         */
        public static class BannerBean extends AdBean {
            private String url;
            public String getUrl() {
                return url;
            }
        }

        public static class ShopBannerBean extends AdBean {
            private String url;
            public String getUrl() {
                return url;
            }
        }
    }
}
