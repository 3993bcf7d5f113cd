/** Stand-in for TUIKit's MessageInfo (not served here): a TIMMessage as the kit shows it (type, display text, sender, time). */
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.TIMMessage;

public class MessageInfo {
    public static final int MSG_TYPE_TEXT = 0;
    public static final int MSG_TYPE_CUSTOM = 128;

    private TIMMessage timMessage;
    private int msgType = MSG_TYPE_TEXT;
    private Object extra;

    public TIMMessage getTIMMessage() {
        return timMessage;
    }

    public void setTIMMessage(TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    /** The text shown for the message (the text itself, or a label for custom data). */
    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public boolean isSelf() {
        return timMessage != null && timMessage.isSelf();
    }

    public String getFromUser() {
        return timMessage == null ? "" : timMessage.getSender();
    }

    /** Seconds since the epoch. */
    public long getMsgTime() {
        return timMessage == null ? 0 : timMessage.timestamp();
    }
}
