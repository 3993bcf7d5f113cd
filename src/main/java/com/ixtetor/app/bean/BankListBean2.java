/*
 * Reads data as a list of banks directly, unlike BankListBean, whose data is an object holding a
 * list, so the two expect different reply shapes. A bank's id is an int and reads 0 when absent.
 */
package com.ixtetor.app.bean;

import java.util.List;

/**
 * Banks to choose from, bank/bankList as SelectFrag reads it: {"code":1,"data":[{"id","title","logo"}]}.
 */
public class BankListBean2 {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String title;
        private String logo;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getLogo() {
            return logo;
        }
    }
}
