/*
 * Reads one post reply into a tree: ResultBean holds the post itself (JobBean), the publisher's
 * shop (ShopInfoBean), the comments (CommentListBean, each with one ChildrenBean) and the similar
 * posts (ResembleBean). Every class has getters only, and any part the reply leaves out reads as
 * null, or 0 for numbers. Only JobBean and AttrBean implement Serializable; the comment, shop and
 * similar-post classes do not, so they cannot travel in an Intent as Serializable extras.
 */
package com.ixtetor.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of api/job/job_detail: a post (job) with its attributes, the publisher's shop, comments
 * and similar posts. JobBean travels in an Intent (CommentPublishActivity), so it and its
 * attributes are Serializable.
 */
public class BrandJoinDetailInfo {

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
        private String service_phone;
        /**
         * comment_num is a separate count, not derived from comment_list, so the two can differ;
         * nothing here checks one against the other.
         */
        private int comment_num;
        private List<CommentListBean> comment_list;
        /**
         * resemble is an object whose data field holds the list, so reaching a similar post takes
         * getResemble().getData(), and either step can return null.
         */
        private ResembleBean resemble;
        private ShopInfoBean shop_info;
        private JobBean job;

        public String getService_phone() {
            return service_phone;
        }

        public int getComment_num() {
            return comment_num;
        }

        public List<CommentListBean> getComment_list() {
            return comment_list;
        }

        public ResembleBean getResemble() {
            return resemble;
        }

        public ShopInfoBean getShop_info() {
            return shop_info;
        }

        public JobBean getJob() {
            return job;
        }

        /**
         * reply_content is a plain String kept beside the children object; nothing here links the
         * two.
         */
        public static class CommentListBean {
            private int id;
            /** Picture urls joined by ",". */
            private String pics;
            /** Seconds since the epoch. */
            private long create_time;
            private String content;
            private String full_name;
            /** Avatar url. */
            private String full_attr;
            private String reply_content;
            /** Star count as text, e.g. "5". */
            private String score;
            /**
             * children is a single object, not a list, so a comment holds at most one reply.
             */
            private ChildrenBean children;

            public int getId() {
                return id;
            }

            /**
             * Splitting on "," gives the single urls, e.g. "a.jpg,b.jpg" becomes two entries.
             */
            public String getPics() {
                return pics;
            }

            /**
             * To build a java.util.Date, multiply by 1000 to get milliseconds: 1500000000 seconds
             * becomes 1500000000000; being a long, the value holds that product without overflow.
             */
            public long getCreate_time() {
                return create_time;
            }

            public String getContent() {
                return content;
            }

            public String getFull_name() {
                return full_name;
            }

            public String getFull_attr() {
                return full_attr;
            }

            public String getReply_content() {
                return reply_content;
            }

            /**
             * The score is text, so parse it before drawing stars: Integer.parseInt("5") gives 5,
             * and text that is not digits throws NumberFormatException.
             */
            public String getScore() {
                return score;
            }

            public ChildrenBean getChildren() {
                return children;
            }

            /** The reply under a comment. */
            public static class ChildrenBean {
                private int id;
                private String content;
                private String full_name;

                public int getId() {
                    return id;
                }

                public String getContent() {
                    return content;
                }

                public String getFull_name() {
                    return full_name;
                }
            }
        }

        public static class ResembleBean {
            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            /** A similar post. */
            public static class DataBean {
                private int id;
                private String title;
                private String desc;
                private String pic;
                private String keywords;
                private int is_hots;
                private int is_top;
                /** Seconds since the epoch. */
                private long create_time;
                /**
                 * attr_arr is a single name/value pair, unlike JobBean's attr, which is a list of
                 * typed rows.
                 */
                private AttrArrBean attr_arr;

                public int getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public String getDesc() {
                    return desc;
                }

                public String getPic() {
                    return pic;
                }

                public String getKeywords() {
                    return keywords;
                }

                public int getIs_hots() {
                    return is_hots;
                }

                public int getIs_top() {
                    return is_top;
                }

                /**
                 * This is in seconds like the comment's create_time, so multiply by 1000 in the
                 * same way before making a Date.
                 */
                public long getCreate_time() {
                    return create_time;
                }

                public AttrArrBean getAttr_arr() {
                    return attr_arr;
                }

                public static class AttrArrBean {
                    private String attr_name;
                    private String attr_value;

                    public String getAttr_name() {
                        return attr_name;
                    }

                    public String getAttr_value() {
                        return attr_value;
                    }
                }
            }
        }

        public static class ShopInfoBean {
            private String company_name;
            private String desc;
            private String desc_img;

            public String getCompany_name() {
                return company_name;
            }

            public String getDesc() {
                return desc;
            }

            public String getDesc_img() {
                return desc_img;
            }
        }

        /**
         * Serializing a JobBean also serializes each AttrBean in attr, which is why AttrBean
         * implements Serializable; the List that holds them must be serializable as well.
         */
        public static class JobBean implements Serializable {
            private int id;
            private int uid;
            /** Category id as text; "2" is the job category (résumé buttons). */
            private String cid;
            private String title;
            private String desc;
            private String pic;
            private String keywords;
            /**
             * is_hots, is_top, is_collect and is_deliver are ints, so each reads 0 when the reply
             * leaves it out.
             */
            private int is_hots;
            private int is_top;
            private int order_id;
            private int is_collect;
            private int is_deliver;
            private String member_name;
            /**
             * getAttr() returns null, not an empty list, when the reply has no attributes.
             */
            private List<AttrBean> attr;

            public int getId() {
                return id;
            }

            public int getUid() {
                return uid;
            }

            /**
             * Compare with "2".equals(getCid()): == on Strings tests identity, and putting the
             * literal first avoids a NullPointerException when cid is missing.
             */
            public String getCid() {
                return cid;
            }

            public String getTitle() {
                return title;
            }

            public String getDesc() {
                return desc;
            }

            public String getPic() {
                return pic;
            }

            public String getKeywords() {
                return keywords;
            }

            public int getIs_hots() {
                return is_hots;
            }

            public int getIs_top() {
                return is_top;
            }

            public int getOrder_id() {
                return order_id;
            }

            public int getIs_collect() {
                return is_collect;
            }

            public int getIs_deliver() {
                return is_deliver;
            }

            public String getMember_name() {
                return member_name;
            }

            public List<AttrBean> getAttr() {
                return attr;
            }

            /** One attribute row; type 1-8 picks how it shows. */
            public static class AttrBean implements Serializable {
                /**
                 * type is an int, so a row sent without one reads 0, which is outside the 1 to 8
                 * range that picks the display.
                 */
                private int type;
                private String attr_name;
                private String attr_value;

                public int getType() {
                    return type;
                }

                public String getAttr_name() {
                    return attr_name;
                }

                public String getAttr_value() {
                    return attr_value;
                }
            }
        }
    }
}
