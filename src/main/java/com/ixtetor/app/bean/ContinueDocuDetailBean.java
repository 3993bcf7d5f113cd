package com.ixtetor.app.bean;

import java.util.List;

/**
 * Rounds of one continuous follow, plan/planWithDetais: {"code":1,"data":[{"title","value","isWin",
 * "addTime"(seconds)}]}; isWin 0 not won, 1 won, else not drawn yet.
 */
public class ContinueDocuDetailBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String value;
        private int isWin;
        private long addTime;

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }

        public int getIsWin() {
            return isWin;
        }

        public long getAddTime() {
            return addTime;
        }
    }
}
