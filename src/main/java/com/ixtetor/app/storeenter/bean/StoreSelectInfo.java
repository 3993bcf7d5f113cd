/*
 * Holds the step-3 choices of store entry as three lists under one result object: store grades,
 * store classes and goods categories. Grades and classes are read-only rows of an id and a name.
 * Only category rows carry a select flag that a screen may toggle to mark its picks.
 */
package com.ixtetor.app.storeenter.bean;

import java.util.List;

/**
 * The choices of store entry step 3 (sellerjoinin/step3): {"code":10000,"result":{"grade_list":[{"storegrade_id",
 * "storegrade_name"}],"store_class":[{"storeclass_id","storeclass_name"}],"gc_list":[{"gc_id","gc_name"}]}};
 * select is a client-side flag of a category row.
 */
public class StoreSelectInfo {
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
        private List<GradeListBean> grade_list;
        private List<StoreClassBean> store_class;
        private List<GcListBean> gc_list;

        public List<GradeListBean> getGrade_list() {
            return grade_list;
        }

        public List<StoreClassBean> getStore_class() {
            return store_class;
        }

        public List<GcListBean> getGc_list() {
            return gc_list;
        }

        public static class GradeListBean {
            private String storegrade_id;
            private String storegrade_name;

            public String getStoregrade_id() {
                return storegrade_id;
            }

            public String getStoregrade_name() {
                return storegrade_name;
            }
        }

        /**
         * Store classes, like grades, have no select flag, so a choice among them must be held
         * elsewhere.
         */
        public static class StoreClassBean {
            private String storeclass_id;
            private String storeclass_name;

            public String getStoreclass_id() {
                return storeclass_id;
            }

            public String getStoreclass_name() {
                return storeclass_name;
            }
        }

        /**
         * Goods category rows have the same gc_id and gc_name fields as the child-category rows of
         * SelectStoreAreaChildFlBean, plus a select flag.
         */
        public static class GcListBean {
            private String gc_id;
            private String gc_name;
            /**
             * Starts false and changes only through setSelect, so a screen can keep its picks here
             * rather than in a separate set.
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
}
