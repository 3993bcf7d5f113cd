/** Stand-in for Tencent IM's TIMMessage (not served here): a message of elements, with sender, conversation and time. */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    private final List<TIMElem> elements = new ArrayList<>();
    private String sender = "";
    private TIMConversation conversation;
    private long timestamp = System.currentTimeMillis() / 1000;

    /** Adds an element; answers 0 on success, 1 for a null element. */
    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        elements.add(elem);
        return 0;
    }

    public int getElementCount() {
        return elements.size();
    }

    public TIMElem getElement(int i) {
        return i >= 0 && i < elements.size() ? elements.get(i) : null;
    }

    public String getSender() {
        return sender;
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    /** Seconds since the epoch when the message was sent (or built, before sending). */
    public long timestamp() {
        return timestamp;
    }

    /** True when the logged-in user sent it. */
    public boolean isSelf() {
        String me = TIMManager.getInstance().getLoginUser();
        return !me.isEmpty() && me.equals(sender);
    }

    void markSent(String sender, TIMConversation conversation) {
        this.sender = sender;
        this.conversation = conversation;
        this.timestamp = System.currentTimeMillis() / 1000;
    }
}
