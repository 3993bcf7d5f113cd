/*
 * Holds the resume filter values as plain strings, each stored and returned unchanged by its own
 * getter and setter with no checks, so null or any text passes through as given.
 */
package com.ixtetor.app.view.customview.ResumeSelector;

/**
 * What the resume filter picked: post category, education level "0".."6", salary range and city.
 */
public class ResumeSelectorBean {

    private String cid;

    private String education;

    /**
     * min_money and max_money are kept independently; nothing here requires the minimum to be at
     * most the maximum.
     */
    private String min_money;

    private String max_money;

    private String city;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getMin_money() {
        return min_money;
    }

    public void setMin_money(String min_money) {
        this.min_money = min_money;
    }

    public String getMax_money() {
        return max_money;
    }

    public void setMax_money(String max_money) {
        this.max_money = max_money;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
