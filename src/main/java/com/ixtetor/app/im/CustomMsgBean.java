package com.ixtetor.app.im;

/**
 * The data of a custom IM message, as ChatActivity.sendCustomMsg builds it and CustomMessageDraw
 * reads it: {"content":"...","imageURl":"..."}.
 */
public class CustomMsgBean {

    private String content;
    private String imageURl;

    public String getContent() {
        return content;
    }

    public String getImageURl() {
        return imageURl;
    }
}
