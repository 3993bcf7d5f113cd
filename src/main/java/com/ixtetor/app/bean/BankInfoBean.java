/*
 * Holds the card list under data.list. Every field except select comes from the reply, and select
 * is the only one with a setter, so it is the one value the client changes.
 */
package com.ixtetor.app.bean;

import java.util.List;

/**
 * The user's bank cards (BankListAdapter, BankFrag), reply of bank/myBank:
 * {"code":1,"data":{"list":[{"card_name","card_number","card_logo"}]}}. select (1 = the tapped card) is
 * kept on the client.
 */
public class BankInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String card_name;
            private String card_number;
            private String card_logo;
            /**
             * select is an int that starts at 0, so every card begins unselected; setting one card
             * to 1 does not clear the others, so the caller has to reset them itself.
             */
            private int select;

            public String getCard_name() {
                return card_name;
            }

            public String getCard_number() {
                return card_number;
            }

            public String getCard_logo() {
                return card_logo;
            }

            public int getSelect() {
                return select;
            }

            public void setSelect(int select) {
                this.select = select;
            }
        }
    }
}
