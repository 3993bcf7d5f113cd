package com.ixtetor.app.bean;

import java.util.List;

/**
 * The filter tabs of a list screen: {code, result:[{id, name, type, value:[...]}]}; type 7 is the
 * area picker, 8 the money range, others a list of values.
 */
public class SelectorBean {

    private int code;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private int id;
        private String name;
        private int type;
        private List<String> value;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public List<String> getValue() {
            return value;
        }
    }
}
