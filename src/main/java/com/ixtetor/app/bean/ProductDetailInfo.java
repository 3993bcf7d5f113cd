package com.ixtetor.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Pictures of a loan project, project/project_details: {"code":1,"data":{"imgList":[{"src"}]}}. The list
 * goes to ImgAct in an intent.
 */
public class ProductDetailInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ImgListBean> imgList;

        public List<ImgListBean> getImgList() {
            return imgList;
        }

        public static class ImgListBean implements Serializable {
            private String src;

            public String getSrc() {
                return src;
            }
        }
    }
}
