/*
 * Holds the parsed home-page reply of the lending app as a read-only tree. HomeBean wraps
 * DataBean, which holds two lists: carousel entries with an image and a link, and loan projects.
 * Fields have getters but no setters, so the shown code never writes them. A missing key leaves an
 * object field null and a numeric field 0.
 */
package com.ixtetor.app.bean;

import java.util.List;

/**
 * Old home page of the lending app: carousel pictures and loan projects (HomeAdapter; the carousel
 * list is only a field type elsewhere): {"data":{"carousel":[{"img","url"}],"project":[{"title",
 * "duration","user_interest","able","residue","money_min","new_preferential","is_reappearance"}]}}.
 */
public class HomeBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CarouselBean> carousel;
        private List<ProjectBean> project;

        public List<CarouselBean> getCarousel() {
            return carousel;
        }

        public List<ProjectBean> getProject() {
            return project;
        }

        public static class CarouselBean {
            private String img;
            private String url;

            public String getImg() {
                return img;
            }

            public String getUrl() {
                return url;
            }
        }

        public static class ProjectBean {
            private String title;
            private String duration;
            private String user_interest;
            private String able;
            /**
             * residue is read as a double, while duration, user_interest and money_min are
             * strings. So only residue can be used in arithmetic without parsing first.
             */
            private double residue;
            private String money_min;
            /**
             * Int flags, not booleans; an absent key reads as 0, so a stored 0 cannot be told
             * apart from a missing value.
             */
            private int new_preferential;
            private int is_reappearance;

            public String getTitle() {
                return title;
            }

            public String getDuration() {
                return duration;
            }

            public String getUser_interest() {
                return user_interest;
            }

            public String getAble() {
                return able;
            }

            public double getResidue() {
                return residue;
            }

            public String getMoney_min() {
                return money_min;
            }

            public int getNew_preferential() {
                return new_preferential;
            }

            public int getIs_reappearance() {
                return is_reappearance;
            }
        }
    }
}
