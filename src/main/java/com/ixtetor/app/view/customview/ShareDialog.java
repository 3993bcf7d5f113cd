/*
 * Bottom sheet showing the pop_share layout, which the back key can dismiss because setCancelable
 * is true. The content view is set in the constructor, so onCreate, which runs when the dialog is
 * first created, can find the cancel icon and the two share entries. It wires them to dismiss,
 * shareWechat and shareWechat_friedn.
 */
package com.ixtetor.app.view.customview;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtetor.app.R;

/**
 * 微信分享的底部弹出框
 */
public class ShareDialog extends BottomSheetDialog {


    public ShareDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    public void initView() {
        View v = this.getLayoutInflater().inflate(R.layout.pop_share, null);
        this.setContentView(v);
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These lookups rely on initView having already set pop_share as the content view.
        ImageView tvCancel = findViewById(R.id.iv_cancel);
        TextView weChat = findViewById(R.id.tv_wechat);
        TextView weChatFriend = findViewById(R.id.tv_wechat_friend);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        weChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareWechat();
            }

        });
        weChatFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareWechat_friedn();
            }

        });
    }
    public void shareWechat(){

    }
    public void shareWechat_friedn(){

    }

}
