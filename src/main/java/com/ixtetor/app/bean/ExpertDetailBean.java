/*
 * Holds one expert's plans as two lists from a single reply: list1 for the latest and list2 for
 * history. Each item carries an id, a title, a numeric add time, a time text, a match state, a win
 * flag and a price text.
 */
package com.ixtetor.app.bean;

import java.util.List;

/**
 * An expert's plans (ExpertAdapter: list1 latest, ExpertAdapter2: list2 history):
 * {"code":1,"data":{"list1":[{"id","title","addTime","time","matchState","isWin","money"}],"list2":[..]}}.
 */
public class ExpertDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<List1Bean> list1;
        private List<List2Bean> list2;

        public List<List1Bean> getList1() {
            return list1;
        }

        public List<List2Bean> getList2() {
            return list2;
        }

        /**
         * List1Bean and List2Bean have the same fields but are separate types, so one cannot be
         * assigned to the other; a change to one field set has to be copied to the other to keep
         * them matching.
         */
        public static class List1Bean {
            private int id;
            private String title;
            /**
             * addTime is a number while time is text; they are independent fields, and nothing
             * here derives one from the other.
             */
            private long addTime;
            private String time;
            /**
             * matchState and isWin are ints whose codes this class does not define; a field never
             * written reads 0.
             */
            private int matchState;
            private int isWin;
            private String money;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public long getAddTime() {
                return addTime;
            }

            public String getTime() {
                return time;
            }

            public int getMatchState() {
                return matchState;
            }

            public int getIsWin() {
                return isWin;
            }

            public String getMoney() {
                return money;
            }
        }

        public static class List2Bean {
            private int id;
            private String title;
            private long addTime;
            private String time;
            private int matchState;
            private int isWin;
            private String money;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public long getAddTime() {
                return addTime;
            }

            public String getTime() {
                return time;
            }

            public int getMatchState() {
                return matchState;
            }

            public int getIsWin() {
                return isWin;
            }

            public String getMoney() {
                return money;
            }
        }
    }
}
