package com.ixtetor.app.bean;

import java.util.List;

/**
 * Reply of POST api/user/user_com_list_log (who answered one of my reward posts):
 * {"code":10000,"message","result":[{"user_id","status":"0|1|2","create_time":"<epoch seconds>",
 * "job_uid"}]}.
 */
public class RequestRecordBean {

    private int code;
    private String message;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String user_id;
        /** "0" under review, "1" approved, "2" refused. */
        private String status;
        /** Epoch seconds, as text. */
        private String create_time;
        private String job_uid;

        public String getUser_id() {
            return user_id;
        }

        public String getStatus() {
            return status;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getJob_uid() {
            return job_uid;
        }
    }
}
