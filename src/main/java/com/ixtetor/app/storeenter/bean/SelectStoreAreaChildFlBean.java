/*
 * Holds one response of child goods categories as a code, a message and a list of rows. A screen
 * can mark rows by toggling each row's select flag, which is kept apart from the response's
 * fields.
 */
package com.ixtetor.app.storeenter.bean;

import java.util.List;

/**
 * The child categories of one goods category (Mlselection/index?type=goodsclass&pid=..):
 * {"code":10000,"result":[{"gc_id","gc_name"}]}; select is a client-side flag of a row.
 */
public class SelectStoreAreaChildFlBean {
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
        private String gc_id;
        private String gc_name;
        /**
         * Starts false; only setSelect changes it.
         */
        private boolean select;

        public String getGc_id() {
            return gc_id;
        }

        public String getGc_name() {
            return gc_name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
