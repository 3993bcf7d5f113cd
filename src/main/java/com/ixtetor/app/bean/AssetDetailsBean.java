package com.ixtetor.app.bean;

import java.io.Serializable;

/**
 * A loan project as ProductDetailActivity gets it in its intent ("assetDetailsBean", the DataBean):
 * {"code":1,"data":{"id":"8","title":"..."}}.
 */
public class AssetDetailsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
