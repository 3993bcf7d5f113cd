package com.ixtetor.app.bean;

/**
 * A banner or ad that opens something when tapped: target_type 0/1 a web page (link), 2 a post
 * and 3 a product (link_id). The banner beans extend it.
 */
public class AdBean {

    private int target_type;
    private String link;
    private int link_id;

    public int getTarget_type() {
        return target_type;
    }

    public String getLink() {
        return link;
    }

    public int getLink_id() {
        return link_id;
    }
}
