/** Stand-in for TUIKit's MessageInfoUtil (not served here): builds text/custom messages and wraps received TIMMessages. */
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

public class MessageInfoUtil {
    static final String CUSTOM_LABEL = "[自定义消息]";

    public static MessageInfo buildTextMessage(String text) {
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        return TIMMessage2MessageInfo(msg);
    }

    /** A custom message whose single element carries the string's bytes (platform charset). */
    public static MessageInfo buildCustomMessage(String data) {
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(data == null ? new byte[0] : data.getBytes());
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        return TIMMessage2MessageInfo(msg);
    }

    /** Wraps a message; its type and text come from its first element. */
    public static MessageInfo TIMMessage2MessageInfo(TIMMessage msg) {
        MessageInfo info = new MessageInfo();
        info.setTIMMessage(msg);
        TIMElem first = msg == null ? null : msg.getElement(0);
        if (first instanceof TIMCustomElem) {
            info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
            info.setExtra(CUSTOM_LABEL);
        } else {
            info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
            info.setExtra(first instanceof TIMTextElem ? ((TIMTextElem) first).getText() : "");
        }
        return info;
    }
}
