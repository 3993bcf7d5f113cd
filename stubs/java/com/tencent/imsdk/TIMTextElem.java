/** Stand-in for Tencent IM's TIMTextElem (not served here): a text element. */
package com.tencent.imsdk;

public class TIMTextElem extends TIMElem {
    private String text = "";

    public void setText(String text) {
        this.text = text == null ? "" : text;
    }

    public String getText() {
        return text;
    }
}
