/*
 * Shows the conversation list through the UI kit's ConversationLayout and opens ChatActivity for
 * the conversation the user taps. onCreateView inflates the layout, binds ButterKnife and calls
 * initView. initView sets the layout to its defaults, styles and sizes the title bar under a
 * translucent status bar, and installs the row click handler. A tap builds a ChatInfo from the
 * row's title, id and pinned flag, always as a one-to-one chat, and starts ChatActivity with
 * from-type 0. onDestroyView releases the binding made in onCreateView.
 */
package com.ixtetor.app.im;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixtetor.app.R;
import com.ixtetor.app.utils.StatusBarUtil;
import com.ixtetor.app.view.customview.signseekbar.SignUtils;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import qiu.niorgai.StatusBarCompat;

public class IMFrag extends Fragment {
    /**
     * The inflated root, kept so initView can look up children in it.
     */
    View view;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    Unbinder unbinder;

    TitleBarLayout titleBarLayout;


    ConversationLayout mConversationLayout;

    ConversationListLayout mConversationListLayout;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_im, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();

        return view;
    }



    public void initView() {

        mConversationLayout = view.findViewById(R.id.conversation_layout);
        mConversationLayout.initDefault();
        // The title bar is looked up inside the conversation layout, after initDefault has run on
        // it.
        titleBarLayout = mConversationLayout.findViewById(R.id.conversation_title);
        titleBarLayout.setBackgroundResource(R.drawable.btn_gradient_green_color_bg_1);
        titleBarLayout.setTitle("消息", ITitleBarLayout.POSITION.MIDDLE);
        titleBarLayout.getMiddleTitle().setTextColor(Color.WHITE);

        // Hidden with GONE, so the listener below, which opens a fixed chat named and identified
        // as "45", cannot be reached by a tap while the group stays hidden.
        titleBarLayout.getRightGroup().setVisibility(View.GONE);
        titleBarLayout.getRightGroup().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                ChatInfo chatinfo = new ChatInfo();
                chatinfo.setChatName("45");
                chatinfo.setId("45");
                chatinfo.setTopChat(false);
                chatinfo.setType(TIMConversationType.C2C);
                ChatActivity.start(getActivity(),  chatinfo,0);
            }
        });
        // Runs after titleBarLayout is assigned, because it resizes that view.
        initStatusBar();
        mConversationListLayout = mConversationLayout.getConversationList();
        mConversationListLayout.setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo messageInfo) {
                String chatName = messageInfo.getTitle();
                // The chat type is always C2C, whatever kind of conversation the row shows.
                TIMConversationType type = TIMConversationType.C2C;
                String id = messageInfo.getId();
                // The row's pinned state is carried over as the chat's topChat flag.
                boolean isTopChat = messageInfo.isTop();
                ChatInfo chatinfo = new ChatInfo();
                chatinfo.setChatName(chatName);
                chatinfo.setId(id);
                chatinfo.setTopChat(isTopChat);
                chatinfo.setType(type);
                ChatActivity.start(getActivity(), chatinfo,0);
            }
        });

    }

    public void initStatusBar(){
        // The overload taking a boolean is used only from API 23 (Marshmallow) up; older versions
        // get the one-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarCompat.translucentStatusBar(getActivity(), true);
        } else {
            StatusBarCompat.translucentStatusBar(getActivity());
        }
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(getContext());
        ViewGroup.LayoutParams layoutParams = titleBarLayout.getLayoutParams();
        // Same sizing as ChatActivity.initTitbar: dp2px(46) plus the status bar height, with that
        // height added as top padding.
        layoutParams.height = SignUtils.dp2px(46) + statusBarHeight;
        titleBarLayout.setLayoutParams(layoutParams);
        titleBarLayout.setPadding(0, statusBarHeight, 0, 0);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the ButterKnife bindings are released here, when
        // the view is torn down.
        unbinder.unbind();
    }
}
