/**
 * Stand-in for TUIKit's ConversationListLayout (not served here): a list of the logged-in user's
 * conversations from the IM stand-in (title, last message, time), refreshed on new messages and on
 * login/logout; a tap reports the row.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A FrameLayout wrapping a ListView here, where TUIKit's ConversationListLayout is itself a
 * RecyclerView.
 */
public class ConversationListLayout extends FrameLayout {
    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo messageInfo);
    }

    private final List<ConversationInfo> items = new ArrayList<>();
    private final Adapter adapter = new Adapter();
    private ListView listView;
    private OnItemClickListener itemClickListener;

    private final TIMMessageListener messageListener = new TIMMessageListener() {
        @Override
        public boolean onNewMessages(List<TIMMessage> msgs) {
            refresh();
            return false;
        }
    };
    private final Runnable sessionObserver = new Runnable() {
        @Override
        public void run() {
            refresh();
        }
    };

    public ConversationListLayout(Context context) {
        super(context);
        build(context);
    }

    public ConversationListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        build(context);
    }

    public ConversationListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        build(context);
    }

    private void build(Context context) {
        listView = new ListView(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (itemClickListener != null && position < items.size()) {
                    itemClickListener.onItemClick(view, position, items.get(position));
                }
            }
        });
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /** Reloads the conversations from the IM stand-in. */
    public void refresh() {
        items.clear();
        for (TIMConversation c : TIMManager.getInstance().getConversationList()) {
            items.add(ConversationInfo.of(c));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        TIMManager.getInstance().addMessageListener(messageListener);
        TIMManager.getInstance().addSessionObserver(sessionObserver);
        refresh();
    }

    @Override
    protected void onDetachedFromWindow() {
        TIMManager.getInstance().removeMessageListener(messageListener);
        TIMManager.getInstance().removeSessionObserver(sessionObserver);
        super.onDetachedFromWindow();
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class Adapter extends BaseAdapter {
        private final SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());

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
            Context context = parent.getContext();
            ConversationInfo info = items.get(position);

            // Each row holds only the title, the last message's text and the time; TUIKit's rows
            // also show an avatar and an unread count.
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(dp(16), dp(12), dp(16), dp(12));
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            TextView title = text(context, info.getTitle(), 16, Color.BLACK);
            texts.addView(title);
            String summary = info.getLastMessage() == null ? "" : String.valueOf(info.getLastMessage().getExtra());
            texts.addView(text(context, summary, 14, Color.GRAY));
            row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

            String time = info.getLastMessage() == null ? ""
                    : format.format(new Date(info.getLastMessage().getMsgTime() * 1000L));
            row.addView(text(context, time, 12, Color.GRAY));
            return row;
        }

        private TextView text(Context context, String s, int sp, int color) {
            TextView t = new TextView(context);
            t.setText(s);
            t.setSingleLine(true);
            t.setTextColor(color);
            t.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            return t;
        }
    }
}
