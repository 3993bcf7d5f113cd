/*
 * Opens a one-to-one chat screen for a ChatInfo passed in the launching Intent, using the chat UI
 * kit's ChatLayout. Callers go through start, which packs the ChatInfo and a from-type int into
 * the Intent. onCreate reads both back, sizes the title bar to sit under a translucent status bar,
 * and sets the layout to its defaults before handing it the chat info. Custom messages in the list
 * are drawn by CustomMessageDraw, and sendCustomMsg sends a JSON payload in the shape that class
 * reads.
 */
package com.ixtetor.app.im;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.utils.StatusBarUtil;
import com.ixtetor.app.view.customview.signseekbar.SignUtils;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatActivity extends BaseActivity {
    /**
     * Intent extra keys written by start and read back in onCreate; the two sides must use the
     * same keys.
     */
    public static  String CHAT_INFO = "chatinfo";
    public static String FROMTYPE="fromtype";
    ChatInfo mChatInfo;
    ChatLayout mChatLayout;
    TitleBarLayout mTitleBarLayout;
    MessageLayout mMessageLayout;
    /**
     * Stays -1 when the Intent carries no from-type extra, because onCreate passes -1 as the
     * default.
     */
    int fromType = -1;

    /**
     * ChatInfo goes in as a Serializable extra, which is how onCreate reads it back with
     * getSerializableExtra.
     */
    public static void start(Activity activity, ChatInfo chatInfo, int fromType) {
        Intent  intent = new Intent();
        intent.putExtra(CHAT_INFO, chatInfo);
        intent.putExtra(FROMTYPE, fromType);
        ActivityUtils.push(activity,ChatActivity.class, intent);

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        StatusBarUtil.setTranslucentStatus(this);
        // The cast depends on start having stored a ChatInfo under CHAT_INFO; an Intent without
        // that extra yields null here, and that null is passed to setChatInfo.
        mChatInfo = (ChatInfo) getIntent().getSerializableExtra(CHAT_INFO);
        fromType = getIntent().getIntExtra(FROMTYPE, -1);
        mChatLayout = findViewById(R.id.chat_layout);
        mMessageLayout = mChatLayout.getMessageLayout();
        // Must run after mChatLayout is found, because the title bar is read from it.
        initTitbar();
        mChatLayout.initDefault();
        mChatLayout.setChatInfo(mChatInfo);


        // With this listener set, messages the kit treats as custom have their content view filled
        // in by CustomMessageDraw.
        mMessageLayout.setOnCustomMessageDrawListener(new CustomMessageDraw(this));

    }

    public void initTitbar(){
        mTitleBarLayout = mChatLayout.getTitleBar();
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = mTitleBarLayout.getLayoutParams();
        // The title bar is made taller by the status bar height and given that height as top
        // padding, so its content stays below the status bar; for example, if the status bar is 60
        // and dp2px(46) gives 138, the bar is 198 tall and its content sits in the bottom 138.
        layoutParams.height = SignUtils.dp2px(46) + statusBarHeight;
        mTitleBarLayout.setLayoutParams(layoutParams);
        mTitleBarLayout.setPadding(0, statusBarHeight, 0, 0);
        mTitleBarLayout.setBackgroundResource(R.drawable.btn_gradient_green_color_bg_1);



        // The back icon view is fetched first and only its image is replaced, so the click
        // listener set on it below still applies.
        ImageView iv_back = mTitleBarLayout.getLeftIcon();
        mTitleBarLayout.setLeftIcon(R.mipmap.baijiantou);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTitleBarLayout.getMiddleTitle().setTextColor(Color.WHITE);

        mTitleBarLayout.getRightIcon().setVisibility(View.GONE);
        // fitsSystemWindows lets the input bar take padding for system windows instead of being
        // drawn under them.
        mChatLayout.getInputLayout().setFitsSystemWindows(true);
    }

    /**
     * CustomMessageDraw parses the payload with Gson into CustomMsgBean and reads getContent and
     * getImageURl, so these key names must stay in step with that class.
     */
    public  void sendCustomMsg(){


        JSONObject obj = new JSONObject();

        try {
            obj.put("content","我是自定义消息" );
            obj.put("imageURl","https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=1225597740,615370700&fm=11&gp=0.jpg" );
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The JSON text becomes the data of the custom element that CustomMessageDraw later
        // decodes.
        MessageInfo info = MessageInfoUtil.buildCustomMessage(obj.toString());

        mChatLayout.sendMessage(info, true);

    }

    public void msglistener(){
        TIMManager.getInstance().addMessageListener(new TIMMessageListener() {
            @Override
            public boolean onNewMessages(List<TIMMessage> list) {
                return false;
            }
        });
    }
}
