/**
 * Stand-in for TUIKit's ConversationLayout (not served here): a title bar over the conversation
 * list. The title bar carries the app's own id "conversation_title" when the app declares it.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;

public class ConversationLayout extends LinearLayout {
    private TitleBarLayout titleBar;
    private ConversationListLayout conversationList;

    public ConversationLayout(Context context) {
        super(context);
        build(context);
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        build(context);
    }

    public ConversationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        build(context);
    }

    private void build(Context context) {
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        int titleId = context.getResources().getIdentifier("conversation_title", "id", context.getPackageName());
        if (titleId != 0) {
            titleBar.setId(titleId);
        }
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT,
                (int) (46 * getResources().getDisplayMetrics().density + 0.5f)));
        conversationList = new ConversationListLayout(context);
        addView(conversationList, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    /** Default look: title "会话", no left part (the list is a top-level page); loads the list. */
    public void initDefault() {
        titleBar.setTitle("会话", ITitleBarLayout.POSITION.MIDDLE);
        titleBar.getLeftGroup().setVisibility(View.GONE);
        conversationList.refresh();
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public ConversationListLayout getConversationList() {
        return conversationList;
    }
}
