/*
 * Carries one of the user's posts so its edit form can be filled. result.job gives the title,
 * description, keywords, picture, order_id, is_job and the saved attribute rows. Each AttrBean
 * joins the attribute's definition (name, type, value) with what was saved (attr_id, attr_name,
 * attr_value). PublishAttrInfo.ResultBean has the same pairing, except that attr_id here is text
 * while ResultBean.id is an int. Copying a row across therefore needs Integer.parseInt on attr_id.
 */
package com.ixtetor.app.bean;

import java.util.List;

/**
 * Reply of api/job/job_desc_show: one of my posts, to edit it.
 */
public class PublistJobInfoBean {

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
        private JobBean job;

        public JobBean getJob() {
            return job;
        }

        public static class JobBean {
            private String title;
            private String desc;
            private String keywords;
            private String pic;
            /**
             * order_id and is_job are ints, so an absent key reads as 0 and cannot be told apart
             * from a 0 that was sent.
             */
            private int order_id;
            private int is_job;
            /**
             * A post without attributes may leave attr null when the key is absent, so check
             * before mapping rows onto the form.
             */
            private List<AttrBean> attr;

            public String getTitle() {
                return title;
            }

            public String getDesc() {
                return desc;
            }

            public String getKeywords() {
                return keywords;
            }

            public String getPic() {
                return pic;
            }

            public int getOrder_id() {
                return order_id;
            }

            public int getIs_job() {
                return is_job;
            }

            public List<AttrBean> getAttr() {
                return attr;
            }

            /**
             * type here is an int, while PublishParamsBean.DataBean.attr_type is text, so sending
             * an edited row back needs String.valueOf(type), e.g. 4 becomes "4". attr_id and
             * attr_name are already text and can be passed as they are.
             */
            public static class AttrBean {
                private String attr_id;
                private String attr_name;
                private String attr_value;
                private String name;
                private int type;
                private String value;

                public String getAttr_id() {
                    return attr_id;
                }

                public String getAttr_name() {
                    return attr_name;
                }

                public String getAttr_value() {
                    return attr_value;
                }

                public String getName() {
                    return name;
                }

                public int getType() {
                    return type;
                }

                public String getValue() {
                    return value;
                }
            }
        }
    }
}
