/*
 * A data holder with no setters or constructors at any level, so its fields can only be filled by
 * code that writes private fields directly, and callers only read through getters. Only the
 * province level implements IPickerViewData, so only province names reach the picker through
 * getPickerViewText. City and district names must be read with getArea_name.
 */
package com.ixtetor.app.mine;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * The area tree of Area/area_app: {"code":10000,"result":{"area_list":[{"area_id","area_name","child":[{"area_id",
 * "area_name","child":[{"area_id","area_name"}]}]}]}}: provinces, their cities, the cities' districts (a city may
 * have none). A province is the first column of the address picker.
 */
public class AddressInfo {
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
        private List<AreaListBean> area_list;

        public List<AreaListBean> getArea_list() {
            return area_list;
        }

        public static class AreaListBean implements IPickerViewData {
            private String area_id;
            private String area_name;
            private List<ChildBeanX> child;

            public String getArea_id() {
                return area_id;
            }

            public String getArea_name() {
                return area_name;
            }

            public List<ChildBeanX> getChild() {
                return child;
            }

            @Override
            public String getPickerViewText() {
                // Returns the same value as getArea_name, as the text the picker shows for this
                // province.
                return area_name;
            }

            public static class ChildBeanX {
                private String area_id;
                private String area_name;
                private List<ChildBean> child;

                public String getArea_id() {
                    return area_id;
                }

                public String getArea_name() {
                    return area_name;
                }

                /**
                 * Since a city may have no districts, this may be null or empty. Check it before
                 * indexing.
                 */
                public List<ChildBean> getChild() {
                    return child;
                }

                public static class ChildBean {
                    private String area_id;
                    private String area_name;

                    public String getArea_id() {
                        return area_id;
                    }

                    public String getArea_name() {
                        return area_name;
                    }
                }
            }
        }
    }
}
