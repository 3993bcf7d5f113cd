package com.ixtetor.app.bean;

import java.util.List;

/**
 * Reply of GET api/user/all_job as AdReleaseActivity reads it (my posts with their ad state):
 * {"code":10000,"message","result":{"data":[{"title","keywords":"a,b","adv_status":0|1|2,
 * "adv_end_time":"<epoch seconds>"}]}}.
 */
public class AdReleaseBean {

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
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String title;
            /** Labels joined by ",". */
            private String keywords;
            /** 0 not published, 1 published, anything else failed. */
            private int adv_status;
            /** End of the ad in epoch seconds, as text. */
            private String adv_end_time;

            public String getTitle() {
                return title;
            }

            public String getKeywords() {
                return keywords;
            }

            public int getAdv_status() {
                return adv_status;
            }

            public String getAdv_end_time() {
                return adv_end_time;
            }
        }
    }
}
