/*
 * Holds the brand hall reply as three lists under result: brand_c_app groups of brands, brand_r
 * recommended brands, and brand_class_app entries that each wrap one brand_class name. A group
 * entry gets its name through a setter, which lets the client write in the matching name from
 * brand_class_app. Brand cells inside groups also have setters for id, picture and gc_id. The
 * recommended brands are read-only.
 */
package com.ixtetor.app.shop.bean;

import java.util.List;

/** Brand hall (api/Brand/get_list): brand groups (brand_c_app), recommended brands (brand_r) and group names (brand_class_app). */
public class HomeBrandListInfo {
    private ResultBean result;
    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<BrandCAppBean> brand_c_app;
        public List<BrandCAppBean> getBrand_c_app() {
            return brand_c_app;
        }

        private List<BrandRBean> brand_r;
        public List<BrandRBean> getBrand_r() {
            return brand_r;
        }

        private List<BrandClassAppBean> brand_class_app;
        public List<BrandClassAppBean> getBrand_class_app() {
            return brand_class_app;
        }

        public static class BrandCAppBean {
            /** The group's name, copied in from brand_class_app on the client. */
            private String name;
            /**
             * Null until the client sets it, so anything that reads the name before the copy-in
             * step gets null.
             */
            public String getName() {
                return name;
            }
            public void setName(String name) {
                this.name = name;
            }

            private List<BrandValueBean> brand_value;
            public List<BrandValueBean> getBrand_value() {
                return brand_value;
            }

            /**
             * Unlike BrandRBean, this has setters for id, picture and gc_id, so cells can be
             * filled or changed on the client; brand_name has no setter.
             */
            public static class BrandValueBean {
                private String brand_id;
                public String getBrand_id() {
                    return brand_id;
                }
                public void setBrand_id(String brand_id) {
                    this.brand_id = brand_id;
                }

                private String brand_name;
                public String getBrand_name() {
                    return brand_name;
                }

                private String brand_pic;
                public String getBrand_pic() {
                    return brand_pic;
                }
                public void setBrand_pic(String brand_pic) {
                    this.brand_pic = brand_pic;
                }

                private String gc_id;
                public String getGc_id() {
                    return gc_id;
                }
                public void setGc_id(String gc_id) {
                    this.gc_id = gc_id;
                }
            }
        }

        /**
         * Has the same four fields as BrandValueBean but is read-only and a separate type, so code
         * that shows both lists needs its own path or a mapping.
         */
        public static class BrandRBean {
            private String brand_id;
            public String getBrand_id() {
                return brand_id;
            }

            private String brand_name;
            public String getBrand_name() {
                return brand_name;
            }

            private String brand_pic;
            public String getBrand_pic() {
                return brand_pic;
            }

            private String gc_id;
            public String getGc_id() {
                return gc_id;
            }
        }

        /**
         * Each entry nests its name one level down, so reading it is
         * getBrand_value().getBrand_class(). That call fails if brand_value was never set.
         */
        public static class BrandClassAppBean {
            private BrandValueBean brand_value;
            public BrandValueBean getBrand_value() {
                return brand_value;
            }

            /**
             * A different class from BrandCAppBean.BrandValueBean despite the same simple name;
             * qualify it by its outer class so the wrong one is not imported.
             */
            public static class BrandValueBean {
                private String brand_class;
                public String getBrand_class() {
                    return brand_class;
                }
            }
        }
    }
}
