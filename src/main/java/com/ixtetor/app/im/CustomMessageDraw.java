/*
 * Draws the body of custom chat messages. It decodes the JSON bytes in the message's first element
 * into a CustomMsgBean, then inflates a small layout with a title and an image and adds it to the
 * row that the chat UI kit passes in. The image is loaded by Glide bound to the ChatActivity held
 * here, so the request follows that activity's lifecycle.
 */
package com.ixtetor.app.im;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.ixtetor.app.R;
import com.ixtetor.app.service.MyApplication;
import com.ixtetor.app.utils.AppTools;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class CustomMessageDraw implements IOnCustomMessageDrawListener {
    public CustomMessageDraw(ChatActivity activity){
        this.activity=activity;
    }
    /**
     * Set once by the constructor and used only as the Glide lifecycle owner.
     */
    public ChatActivity activity;
    @Override
    public  void onDraw(ICustomMessageViewGroup parent, MessageInfo info){

        // Assumes element 0 is a TIMCustomElem; a message whose first element has another type
        // throws ClassCastException here.
        TIMCustomElem elem = (TIMCustomElem)info.getTIMMessage().getElement(0);
        Gson gson = new Gson();
        // new String(byte[]) uses the platform default charset, which is UTF-8 on Android.
        String json = new String(elem.getData());
        CustomMsgBean customBean = gson.fromJson(json,CustomMsgBean.class);

        // Inflated without a parent, so the view is attached only by addMessageContentView.
        View view = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.im_custommsg_layout,null,false);
        parent.addMessageContentView(view);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(customBean.getContent());
        ImageView img = view.findViewById(R.id.iv_iamge);

        RoundedCorners roundedCorners = new RoundedCorners(5);
        // A 5-pixel corner radius, with the bitmap decoded at 300 by 300 pixels whatever the
        // source size.
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).override(300, 300);
        Glide.with(activity).load(customBean.getImageURl()).apply(options).into(img);


        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppTools.toast("我是自定义消息");
            }
        });


    }
}
