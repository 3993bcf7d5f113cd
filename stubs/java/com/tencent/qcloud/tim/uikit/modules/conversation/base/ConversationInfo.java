/** Stand-in for TUIKit's ConversationInfo (not served here): one row of the conversation list (id, title, last message). */
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

import android.text.TextUtils;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.HashMap;
import java.util.Map;

public class ConversationInfo {
    /** Names the chat screen was opened with, by conversation id (kept for the process). */
    private static final Map<String, String> TITLES = new HashMap<>();

    private String id = "";
    private String title = "";
    private boolean group;
    private boolean top;
    private MessageInfo lastMessage;

    public static void rememberTitle(String id, String title) {
        if (id != null && !TextUtils.isEmpty(title)) {
            synchronized (TITLES) {
                TITLES.put(id, title);
            }
        }
    }

    /** The row for an IM conversation: its peer as id, the remembered name (else the peer) as title. */
    public static ConversationInfo of(TIMConversation conversation) {
        ConversationInfo info = new ConversationInfo();
        info.id = conversation.getPeer();
        String name;
        synchronized (TITLES) {
            name = TITLES.get(info.id);
        }
        info.title = TextUtils.isEmpty(name) ? info.id : name;
        info.group = conversation.getType() == TIMConversationType.Group;
        TIMMessage last = conversation.getLastMsg();
        info.lastMessage = last == null ? null : MessageInfoUtil.TIMMessage2MessageInfo(last);
        return info;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isGroup() {
        return group;
    }

    public boolean isTop() {
        return top;
    }

    public MessageInfo getLastMessage() {
        return lastMessage;
    }
}
