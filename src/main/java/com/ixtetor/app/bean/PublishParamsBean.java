package com.ixtetor.app.bean;

/**
 * The attr parameter of api/job/add_desc and edit_desc: a JSON array of DataBean made with Gson,
 * so the field names are the keys the server reads.
 */
public class PublishParamsBean {

    public static class DataBean {
        private String attr_id;
        private String attr_name;
        private String attr_type;
        private String attr_value;

        public DataBean() {
        }

        public void setAttr_id(String attr_id) {
            this.attr_id = attr_id;
        }

        public void setAttr_name(String attr_name) {
            this.attr_name = attr_name;
        }

        public void setAttr_type(String attr_type) {
            this.attr_type = attr_type;
        }

        public void setAttr_value(String attr_value) {
            this.attr_value = attr_value;
        }
    }
}
