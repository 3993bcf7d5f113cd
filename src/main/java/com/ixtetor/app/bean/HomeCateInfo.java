/*
 * Models the Publish tab reply as an envelope of code and message plus a ResultBean holding
 * categories, a disclaimer string and banners. There are getters only, so an absent list comes
 * back null and callers must check before iterating.
 */
package com.ixtetor.app.bean;

import java.util.List;

/**
 * Reply of api/job/fabu (the Publish tab): publish categories, the disclaimer text and banners.
 */
public class HomeCateInfo {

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
        private String mianze;
        private List<BannerBean> banner;

        public List<CateBean> getCate() {
            return cate;
        }

        public String getMianze() {
            return mianze;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        public static class CateBean {
            private int id;
            private String name;
            private String pic;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPic() {
                return pic;
            }
        }

        /** A carousel banner; where a tap leads comes from AdBean. */
        public static class BannerBean extends AdBean {
            /**
             * These id and url fields are declared on the subclass, next to whatever AdBean itself
             * declares. If AdBean has a field of the same name, this one hides it rather than
             * replacing it.
             */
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
