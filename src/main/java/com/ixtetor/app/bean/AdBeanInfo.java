/*
 * Wraps the banner list under result; because BannersBean extends AdBean, each banner carries the
 * inherited target fields plus its own url.
 */
package com.ixtetor.app.bean;

import java.util.List;

/** Ad list of a category screen: result.banners. */
public class AdBeanInfo {
    private ResultBean result;
    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<BannersBean> banners;
        public List<BannersBean> getBanners() {
            return banners;
        }

        public static class BannersBean extends AdBean {
            private String url;
            public String getUrl() {
                return url;
            }
        }
    }
}
