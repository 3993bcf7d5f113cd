/**
 * Stand-in for TUIKit's ChatLayout (not served here): a chat screen body of a title bar, the
 * conversation's message list and an input row whose send button sends a text message through the
 * IM stand-in.
 */
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

/**
 * Lays out in code, top to bottom, a 46dp title bar, a message list that fills the remaining
 * height and an input row. The send button sends the input text, unless it is blank, into the
 * conversation given to setChatInfo. On success it clears the input and refreshes the list; with
 * no conversation, or on a send error, it shows a toast.
 */
public class ChatLayout extends LinearLayout {
    private TitleBarLayout titleBar;
    private MessageLayout messageLayout;
    private InputLayout inputLayout;
    private ChatInfo chatInfo;

    public ChatLayout(Context context) {
        super(context);
        build(context);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        build(context);
    }

    public ChatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        build(context);
    }

    private void build(Context context) {
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT,
                (int) (46 * getResources().getDisplayMetrics().density + 0.5f)));
        messageLayout = new MessageLayout(context);
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        inputLayout = new InputLayout(context);
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        inputLayout.getSendButton().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sendInputText();
            }
        });
    }

    /** Default behaviour: the title bar's left part closes the screen. */
    public void initDefault() {
        titleBar.setOnLeftClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
    }

    /** Shows that conversation: its name as the title, its messages in the list. */
    public void setChatInfo(ChatInfo info) {
        chatInfo = info;
        if (info == null) {
            return;
        }
        String name = TextUtils.isEmpty(info.getChatName()) ? info.getId() : info.getChatName();
        titleBar.setTitle(name, ITitleBarLayout.POSITION.MIDDLE);
        ConversationInfo.rememberTitle(info.getId(), info.getChatName());
        messageLayout.setConversation(info.getType(), info.getId());
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }

    /** Sends the message into the current conversation; a failure is toasted. */
    public void sendMessage(MessageInfo info, boolean retry) {
        // This stub ignores retry and sends the message as a new one, unlike TUIKit, where retry
        // marks a resend of a message that failed before.
        send(info, false);
    }

    private void sendInputText() {
        String text = inputLayout.getInputText().getText().toString();
        if (text.trim().isEmpty()) {
            return;
        }
        send(MessageInfoUtil.buildTextMessage(text), true);
    }

    private void send(MessageInfo info, final boolean clearInput) {
        if (info == null || info.getTIMMessage() == null) {
            return;
        }
        if (chatInfo == null) {
            Toast.makeText(getContext(), "发送失败: no conversation", Toast.LENGTH_SHORT).show();
            return;
        }
        TIMManager.getInstance().getConversation(chatInfo.getType(), chatInfo.getId())
                .sendMessage(info.getTIMMessage(), new TIMValueCallBack<TIMMessage>() {
                    @Override
                    public void onError(int code, String desc) {
                        Toast.makeText(getContext(), "发送失败: " + desc, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(TIMMessage msg) {
                        if (clearInput) {
                            inputLayout.getInputText().setText("");
                        }
                        messageLayout.refresh();
                    }
                });
    }
}
