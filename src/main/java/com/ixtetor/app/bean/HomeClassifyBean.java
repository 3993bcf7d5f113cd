package com.ixtetor.app.bean;

import java.util.List;

/**
 * Reply of api/job/index (the Home tab): categories, banners, the four shop slots, the middle
 * banner and the marquee lines. CateBean is also built locally (PublishFrag copies its
 * categories into it).
 */
public class HomeClassifyBean {

    private int code;
    private String message;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<CateBean> cate;
        private List<BannerBean> banner;
        private List<ShopBannerBean> shop_banner;
        private List<String> middle_banner;
        private List<String> com_lists;

        public List<CateBean> getCate() {
            return cate;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        public List<ShopBannerBean> getShop_banner() {
            return shop_banner;
        }

        public List<String> getMiddle_banner() {
            return middle_banner;
        }

        public List<String> getCom_lists() {
            return com_lists;
        }

        public static class CateBean {
            private int id;
            private String name;
            private String rec_name;
            private String pic;

            public CateBean() {
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getRec_name() {
                return rec_name;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }
        }

        /** A carousel banner; where a tap leads comes from AdBean. */
        public static class BannerBean extends AdBean {
            private int id;
            private String url;

            public int getId() {
                return id;
            }

            public String getUrl() {
                return url;
            }
        }

        /** One of the four shop image slots; where a tap leads comes from AdBean. */
        public static class ShopBannerBean extends AdBean {
            private int id;
            private String url;

            public int getId() {
                return id;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
