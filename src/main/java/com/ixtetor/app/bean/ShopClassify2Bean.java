/*
 * Models the goods class tree: result.class_list holds the top classes, each with an id, name text
 * and a list of child classes that carry an image. Top classes also carry a select flag with a
 * setter, so a list screen can mark one class, and a setter lets value be changed in place; child
 * classes have getters only.
 */
package com.ixtetor.app.bean;

import java.util.List;

/** Goods classes (api/Goodsclass/index): result.class_list, each with its children. */
public class ShopClassify2Bean {
    private ResultBean result;
    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<ClassListBean> class_list;
        public List<ClassListBean> getClass_list() {
            return class_list;
        }

        public static class ClassListBean {
            /** Whether the class is the selected one in a left list (kept on the client). */
            private boolean select;
            public boolean isSelect() {
                return select;
            }
            /**
             * Nothing here clears the other classes, so the caller must unset the previous
             * selection to keep only one marked.
             */
            public void setSelect(boolean select) {
                this.select = select;
            }

            private int id;
            public int getId() {
                return id;
            }

            private String value;
            public String getValue() {
                return value;
            }
            public void setValue(String value) {
                this.value = value;
            }

            private List<ChildrenBeanX> children;
            public List<ChildrenBeanX> getChildren() {
                return children;
            }

            public static class ChildrenBeanX {
                private int id;
                public int getId() {
                    return id;
                }

                private String value;
                public String getValue() {
                    return value;
                }

                /**
                 * Only child classes have an image; top classes have none.
                 */
                private String image;
                public String getImage() {
                    return image;
                }
            }
        }
    }
}
