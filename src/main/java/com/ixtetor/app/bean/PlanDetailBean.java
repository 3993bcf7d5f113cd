/*
 * Carries one expert plan. DataBean holds the plan text, its integral price, two state codes, the
 * expert and the matches covered. Only data is declared, so other top-level keys of the reply,
 * such as code, are not kept. The nested types have no setters; every value reflects the reply as
 * parsed.
 */
package com.ixtetor.app.bean;

import java.util.List;

/**
 * An expert's plan of plan/details (PlanDetailActivity): {"code":1,"data":{"id","title","content",
 * "addTime"(seconds),"integral","matchState","isPay","expert":{"id","username","avatar","isFollow"},
 * "matches":[{"title","time","result"}]}}; matchState 3 drawn, 4 cancelled, else on sale.
 */
public class PlanDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String title;
        private String content;
        /**
         * addTime is in seconds, while Java date classes count milliseconds. Multiply by 1000
         * before building a Date, e.g. 1600000000 becomes 1600000000000L.
         */
        private long addTime;
        /**
         * integral stays text, so comparing it with a points balance needs parsing, and an absent
         * key gives null.
         */
        private String integral;
        private int matchState;
        /**
         * isPay is an int rather than a boolean, so a caller compares it with a number. An absent
         * key reads as 0.
         */
        private int isPay;
        private ExpertBean expert;
        private List<MatchesBean> matches;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public long getAddTime() {
            return addTime;
        }

        public String getIntegral() {
            return integral;
        }

        public int getMatchState() {
            return matchState;
        }

        public int getIsPay() {
            return isPay;
        }

        public ExpertBean getExpert() {
            return expert;
        }

        public List<MatchesBean> getMatches() {
            return matches;
        }

        public static class ExpertBean {
            private int id;
            private String username;
            private String avatar;
            /**
             * isFollow has no setter, so after a follow or unfollow the screen must track the new
             * state itself or load the plan again.
             */
            private int isFollow;

            public int getId() {
                return id;
            }

            public String getUsername() {
                return username;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getIsFollow() {
                return isFollow;
            }
        }

        /**
         * title, time and result are plain text as sent; nothing here parses the time.
         */
        public static class MatchesBean {
            private String title;
            private String time;
            private String result;

            public String getTitle() {
                return title;
            }

            public String getTime() {
                return time;
            }

            public String getResult() {
                return result;
            }
        }
    }
}
