/*
 * Models the category tree as a two-level list. Each ResultBean is a top category with an id, a
 * name and its ChildrenBean list; children have no further nesting.
 */
package com.ixtetor.app.bean;

import java.util.List;

/**
 * Reply of api/job/cate: the category tree, each category with its child categories.
 */
public class HomeFenleiBean {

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
        /**
         * Null when the key is absent, so code iterating it must guard against null as well as an
         * empty list.
         */
        private List<ChildrenBean> children;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public static class ChildrenBean {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
