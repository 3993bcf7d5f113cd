/**
 * Stand-in for TUIKit's MessageLayout (not served here): a list of one conversation's messages,
 * oldest first, refreshed when messages arrive; custom messages are drawn by the app's listener.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A ListView here, where TUIKit's MessageLayout is a RecyclerView, so rows go through a
 * BaseAdapter and a new row is built on every call instead of being recycled.
 */
public class MessageLayout extends ListView {
    private final List<MessageInfo> items = new ArrayList<>();
    private final Adapter adapter = new Adapter();
    private IOnCustomMessageDrawListener customDrawListener;
    private TIMConversationType type;
    private String peer;

    private final TIMMessageListener messageListener = new TIMMessageListener() {
        @Override
        public boolean onNewMessages(List<TIMMessage> msgs) {
            refresh();
            return false;
        }
    };

    public MessageLayout(Context context) {
        super(context);
        build();
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        build();
    }

    public MessageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        build();
    }

    private void build() {
        setDivider(null);
        setTranscriptMode(TRANSCRIPT_MODE_NORMAL);
        setAdapter(adapter);
    }

    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        customDrawListener = listener;
        adapter.notifyDataSetChanged();
    }

    /** Shows the logged-in user's conversation of that type with that peer. */
    public void setConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
        refresh();
    }

    /** Reloads the conversation's messages and scrolls to the newest. */
    public void refresh() {
        items.clear();
        if (peer != null) {
            for (TIMMessage m : TIMManager.getInstance().getConversation(type, peer).getLocalMessages()) {
                items.add(MessageInfoUtil.TIMMessage2MessageInfo(m));
            }
        }
        adapter.notifyDataSetChanged();
        if (!items.isEmpty()) {
            setSelection(items.size() - 1);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // While attached, each batch of new messages reloads this conversation in full, whichever
        // conversation the batch belongs to.
        TIMManager.getInstance().addMessageListener(messageListener);
        refresh();
    }

    @Override
    protected void onDetachedFromWindow() {
        TIMManager.getInstance().removeMessageListener(messageListener);
        super.onDetachedFromWindow();
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class Adapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row each time: the custom draw listener adds its own views to the row.
            MessageInfo info = items.get(position);
            Row row = new Row(getContext(), info.isSelf());
            row.sender.setText(info.getFromUser());
            if (info.getMsgType() == MessageInfo.MSG_TYPE_CUSTOM && customDrawListener != null) {
                customDrawListener.onDraw(row, info);
            } else {
                TextView text = new TextView(getContext());
                text.setText(String.valueOf(info.getExtra()));
                text.setTextColor(Color.BLACK);
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                text.setPadding(dp(10), dp(8), dp(10), dp(8));
                text.setBackgroundColor(info.isSelf() ? 0xFFB2E281 : Color.WHITE);
                row.addMessageContentView(text);
            }
            return row;
        }
    }

    /** One message row: a sender line over a content area, aligned right for one's own messages. */
    private class Row extends LinearLayout implements ICustomMessageViewGroup {
        final TextView sender;
        final FrameLayout content;

        Row(Context context, boolean self) {
            super(context);
            setOrientation(VERTICAL);
            setGravity(self ? Gravity.END : Gravity.START);
            setPadding(dp(12), dp(6), dp(12), dp(6));
            setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            sender = new TextView(context);
            sender.setTextColor(Color.GRAY);
            sender.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            addView(sender, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            content = new FrameLayout(context);
            addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }

        @Override
        public void addMessageItemView(View view) {
            removeAllViews();
            addView(view);
        }

        @Override
        public void addMessageContentView(View view) {
            content.removeAllViews();
            content.addView(view);
        }
    }
}
