package com.ixtetor.app.bean;

import java.util.List;

/**
 * The pricing calculator's categories as sent to the server: each category with its dishes and
 * their cost and profit, plus the lunch-box fee.
 */
public class YunYingJsonBean {

    private String lunchBoxFee;
    private List<ListBeanX> list;

    public void setLunchBoxFee(String lunchBoxFee) {
        this.lunchBoxFee = lunchBoxFee;
    }

    public void setList(List<ListBeanX> list) {
        this.list = list;
    }

    public static class ListBeanX {
        private String cate;
        private List<ListBean> list;

        public void setCate(String cate) {
            this.cate = cate;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String name;
            private String cost;
            private String profit;

            public void setName(String name) {
                this.name = name;
            }

            public void setCost(String cost) {
                this.cost = cost;
            }

            public void setProfit(String profit) {
                this.profit = profit;
            }
        }
    }
}
