package com.ixtetor.app.bean;

/**
 * Reply of api/store/area: the area id of a city name.
 */
public class HomeCityIdBean {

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
        private int area_id;

        public int getArea_id() {
            return area_id;
        }
    }
}
