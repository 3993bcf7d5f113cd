package com.ixtetor.app.bean;

import java.util.List;

/**
 * Reply of api/job/show_attr: the attribute rows of a publish form. Each row also carries what the
 * user entered (paramsString) and the pictures picked for it; those fields are client-only.
 */
public class PublishAttrInfo {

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
        private int id;
        private String name;
        /** 1 text, 2 multi-line, 3 one image, 4 images, 5 single choice, 6 tags, 7 address, 8 number. */
        private int type;
        /** Options joined by ",", for types 5 and 6. */
        private String value;
        /** Saved name and value, when an existing post is edited. */
        private String attr_name;
        private String attr_value;

        private String paramsString;
        private String singlePicUrl;
        private List<String> mutiPicUrlList;
        private String cityId;

        public ResultBean() {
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

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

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

        public String getParamsString() {
            return paramsString;
        }

        public void setParamsString(String paramsString) {
            this.paramsString = paramsString;
        }

        public String getSinglePicUrl() {
            return singlePicUrl;
        }

        public void setSinglePicUrl(String singlePicUrl) {
            this.singlePicUrl = singlePicUrl;
        }

        public List<String> getMutiPicUrlList() {
            return mutiPicUrlList;
        }

        public void setMutiPicUrlList(List<String> mutiPicUrlList) {
            this.mutiPicUrlList = mutiPicUrlList;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }
    }
}
