/*
 * Models the three-level area tree used by a picker: a province (JsonBean) holds cities
 * (ChildrenBean), and each city holds districts (Children2Bean). JsonBean implements
 * IPickerViewData so the picker library can show each province by its name.
 */
package com.ixtetor.app.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * A province of the area data (assets/province.json), with its cities and their districts.
 */
public class JsonBean implements IPickerViewData {

    private String name;
    private int id;
    private List<ChildrenBean> children;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    /**
     * Returns the raw name, so a null name gives a null label.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class ChildrenBean {
        private String name;
        private int id;
        /**
         * Only cities carry pinyin; provinces and districts have no such field.
         */
        private String pinyin;
        private List<Children2Bean> children;

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }

        public String getPinyin() {
            return pinyin;
        }

        public List<Children2Bean> getChildren() {
            return children;
        }

        public static class Children2Bean {
            private String name;
            private int id;

            public String getName() {
                return name;
            }

            /**
             * Districts and provinces can be renamed; cities have no setters.
             */
            public void setName(String name) {
                this.name = name;
            }

            public int getId() {
                return id;
            }
        }
    }
}
