package com.ixtetor.app.bean;

import java.util.List;

/**
 * Hot search words of goods/hotsearch: {"code":200,"message","data":["word",...]}.
 */
public class SearchListBean {
    private int code;
    private String message;
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
