/*
 * Models one page of posts shared by several list endpoints: an envelope of code and message plus
 * a ResultBean whose data list holds DataBean posts. Unlike the reply-only beans, DataBean and
 * AttrArrBean also have setters for id, title, desc, pic, keywords, create_time, the top and hot
 * flags and attr_arr, so a post can be built or edited locally. reward_status, com_type, cid,
 * prestore and prestore_price stay read-only.
 */
package com.ixtetor.app.bean;

import java.util.List;

/**
 * A page of posts (user/all_job, user/shop_list, job/other_collect_list and the home lists):
 * {"code":10000,"result":{"data":[{"id","a_id","title","desc","pic","keywords":"a,b","create_time":seconds,
 * "is_top","is_hots","reward_status","com_type","cid","prestore","prestore_price","attr_arr":{"attr_name","attr_value"}}]}}.
 */
public class HomeStoreListBean {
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
            private int id;
            private int a_id;
            private String title;
            private String desc;
            private String pic;
            /**
             * One comma-separated string, as in "a,b"; split(",") gives ["a","b"], while an empty
             * string splits to a single empty element, not an empty array.
             */
            private String keywords;
            /**
             * Seconds since the epoch, held in a long; multiply by 1000 for millisecond APIs, e.g.
             * 60 becomes 60000.
             */
            private long create_time;
            private int is_top;
            private int is_hots;
            private int reward_status;
            private int com_type;
            private int cid;
            /**
             * prestore and prestore_price are strings even when numeric, so they must be parsed
             * before arithmetic, and parsing fails on null or malformed text.
             */
            private String prestore;
            private String prestore_price;
            /**
             * A single object, not a list, so each post carries one name/value pair, and
             * setAttr_arr replaces it whole.
             */
            private AttrArrBean attr_arr;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getA_id() {
                return a_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getKeywords() {
                return keywords;
            }

            public void setKeywords(String keywords) {
                this.keywords = keywords;
            }

            public long getCreate_time() {
                return create_time;
            }

            /**
             * Takes seconds to match the JSON field; a millisecond value stored here would be 1000
             * times too large when read back as seconds.
             */
            public void setCreate_time(long create_time) {
                this.create_time = create_time;
            }

            public int getIs_top() {
                return is_top;
            }

            public void setIs_top(int is_top) {
                this.is_top = is_top;
            }

            public int getIs_hots() {
                return is_hots;
            }

            public void setIs_hots(int is_hots) {
                this.is_hots = is_hots;
            }

            /**
             * reward_status, com_type and cid have getters only, so a locally built post keeps
             * them at 0.
             */
            public int getReward_status() {
                return reward_status;
            }

            public int getCom_type() {
                return com_type;
            }

            public int getCid() {
                return cid;
            }

            public String getPrestore() {
                return prestore;
            }

            public String getPrestore_price() {
                return prestore_price;
            }

            public AttrArrBean getAttr_arr() {
                return attr_arr;
            }

            public void setAttr_arr(AttrArrBean attr_arr) {
                this.attr_arr = attr_arr;
            }

            public static class AttrArrBean {
                private String attr_name;
                private String attr_value;

                public String getAttr_name() {
                    return attr_name;
                }

                public void setAttr_name(String attr_name) {
                    this.attr_name = attr_name;
                }

                public String getAttr_value() {
                    return attr_value;
                }

                public void setAttr_value(String attr_value) {
                    this.attr_value = attr_value;
                }
            }
        }
    }
}
