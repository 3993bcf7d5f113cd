/*
 * Models a list response made of a status code, a message, a time string and a list of result
 * rows, where each row holds one record's names, ids, statuses and image fields. Getters and
 * setters only copy references, and the outer class does not implement Serializable. Each key in
 * the Javadoc samples has a field of the same name; uid is the one row field with no sample key.
 */
package com.ixtetor.app.bean;

import java.util.List;

public class ReleaselistBean {
    /**
     * result : [{"member_avatar":"","name":"公司名称","record_id":1,"deliver_date":"","resume_id":3,"job_title":"职位1","response_status":"简历已投递","shop_status":"店铺状态","headimg":""}]
     * code : 1
     * time :
     * message:"该账户不是店铺账户"
     */

    private int code;
    /**
     * message and time are Strings and stay null when absent. code is an int and reads 0 when
     * absent, which cannot be told apart from a sent 0.
     */
    private String message;

    /**
     * The list is stored and returned as given, with no copy, so changes made through getResult
     * show up in this object. It may also be null.
     */
    private List<ResultEntity> result;

    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<ResultEntity> getResult() {
        return result;
    }

    public int getCode() {
        return code;
    }

    public String getTime() {
        return time;
    }

    public String getMessage() {
        return message;
    }

    private String time;

    /**
     * ResultEntity is a non-static inner class, so creating one with new needs an enclosing
     * ReleaselistBean instance, as in outer.new ResultEntity().
     */
    public class ResultEntity {
        /**
         * member_avatar :
         * name : 公司名称
         * record_id : 1
         * deliver_date :
         * resume_id : 3
         * job_title : 职位1
         * response_status : 简历已投递
         * shop_status : 店铺状态
         * headimg :
         */


        private String member_avatar;
        private String name;
        /**
         * record_id and resume_id are ints and default to 0 when unset.
         */
        private int record_id;
        private String deliver_date;
        private int resume_id;
        private String job_title;
        private String response_status;
        private String shop_status;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        /**
         * uid has no key in the sample above and stays 0 unless it is set.
         */
        private int uid;
        private String headimg;

        public void setRecord_id(int record_id) {
            this.record_id = record_id;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public void setShop_status(String shop_status) {
            this.shop_status = shop_status;
        }

        public void setResponse_status(String response_status) {
            this.response_status = response_status;
        }

        public void setDeliver_date(String deliver_date) {
            this.deliver_date = deliver_date;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setMember_avatar(String member_avatar) {
            this.member_avatar = member_avatar;
        }

        public void setJob_title(String job_title) {
            this.job_title = job_title;
        }

        public void setResume_id(int resume_id) {
            this.resume_id = resume_id;
        }

        public int getRecord_id() {
            return record_id;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getShop_status() {
            return shop_status;
        }

        public String getResponse_status() {
            return response_status;
        }

        public String getDeliver_date() {
            return deliver_date;
        }

        public String getName() {
            return name;
        }

        public String getMember_avatar() {
            return member_avatar;
        }

        public String getJob_title() {
            return job_title;
        }

        public int getResume_id() {
            return resume_id;
        }
    }
}
