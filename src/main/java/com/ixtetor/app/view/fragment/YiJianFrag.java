/*
 * Feedback form whose submit button checks that the text field is not empty and that SharedInfo
 * holds a user, then posts the text as "feedback". When the reply's code is 10000, the listener
 * shows a success dialog whose OK button closes the activity; any other code toasts the server's
 * message. onActivityCreated sets the header, creates the buffer the click handler reuses and
 * attaches that handler.
 */
package com.ixtetor.app.view.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.view.viewholder.YiJian_frag;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 意见反馈
 */

public class YiJianFrag extends BasicFragment<YiJian_frag> {

    /**
     * Reused for every submission and cleared before each append, so earlier text is never sent
     * again.
     */
    private StringBuffer stringBuffer;
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("意见反馈", jsonObject.toString());
            try {
                // getInt and getString throw when "code" or "message" is missing; the catch only
                // prints the trace, so the user then sees nothing.
                int code = jsonObject.getInt("code");
                String msg = jsonObject.getString("message");
                if (code == 10000) {
                    // The dialog cannot be cancelled, so the screen closes only through its OK
                    // button.
                    new AlertDialog.Builder(getContext())
                            .setMessage("提交成功")
                            .setCancelable(false)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    ActivityUtils.pop(getActivity());
                                }
                            }).show();
                } else {
                    AppTools.toast(msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            System.out.print("");
        }

        @Override
        public void onStart(int what) {

        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHeader(true, "意见反馈", null);
        stringBuffer = new StringBuffer();
        initView();
    }

    private void initView() {
        viewHolder.yijian_tv_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only an empty string is rejected, so text made of spaces passes this check.
                if (TextUtils.isEmpty(viewHolder.yijian_et_yijian.getText().toString())) {
                    AppTools.toast("请填写您的意见");
                } else {
                    // A null user bean counts as not logged in, and in that case no request is
                    // sent.
                    if (SharedInfo.getInstance().getUserInfoBean() == null) {
                        AppTools.toast("您尚未登录，请先登录");
                    } else {
                        stringBuffer.setLength(0);
                        stringBuffer.append(viewHolder.yijian_et_yijian.getText().toString());
                        Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://mall.service.example/api/Memberfeedback/feedback_add", RequestMethod.POST);
                        request.add("feedback", stringBuffer.toString());
                        // Request id 0 is passed, but the listener does not branch on the id.
                        CallServer.getRequestInstance().add(YiJianFrag.this.getActivity(), 0, request, objectListener, true, true);

                    }

                }

            }
        });

    }
}
