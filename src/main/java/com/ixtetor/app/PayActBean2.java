/*
 * Carries one ad placement order between screens as a single serializable object: the sender fills
 * it through the setters, and the receiver reads the same values back through the getters. Every
 * field is a plain String except adType, and nothing here checks or derives a value, so whatever
 * the sender set arrives as is, and a String the sender skipped arrives as null.
 */
package com.ixtetor.app;

import java.io.Serializable;

/**
 * What AdsetActivity hands to AdsetPayActivity (an Intent extra) for an ad placement order: the
 * position, area, ad type, banner, time span, the type's content and the screen title.
 */
public class PayActBean2 implements Serializable {

    private String ad_position_id;
    private String area_id;
    private String banner;
    private String start_time;
    private String end_time;
    private String content;
    private String title;
    /**
     * Being an int, a type that was never set reads back as 0, so a receiver can't tell an unset
     * type from a real type 0.
     */
    private int adType;

    public String getAd_position_id() {
        return ad_position_id;
    }

    public void setAd_position_id(String ad_position_id) {
        this.ad_position_id = ad_position_id;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }
}
