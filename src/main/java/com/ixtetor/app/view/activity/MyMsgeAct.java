/*
 * Shows a message hub screen: on creation it binds its views, sets the title and posts one request
 * for the message list, and one click handler sends each tapped row to its own destination. The
 * reply is only logged, and when its code is not 200 its message is shown as a toast. Nothing
 * shown here fills the content text views from the reply. ButterKnife.bind must run before any
 * bound field is used, because the fields stay null until then.
 */
package com.ixtetor.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.im.ChatActivity;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

/**
 * Its bound fields are filled by MyMsgeAct_ViewBinding when ButterKnife.bind(this) runs in
 * onCreate.
 */
public class MyMsgeAct extends BaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;

    @BindView(R.id.tz_content)
    TextView tzContent;
    @BindView(R.id.gg_content)
    TextView ggContent;
    @BindView(R.id.bz_content)
    TextView bzContent;
    @BindView(R.id.zx_content)
    TextView zxContent;
    @BindView(R.id.gg_view)
    RelativeLayout ggView;
    @BindView(R.id.bd_view)
    RelativeLayout bdView;
    @BindView(R.id.tz_view)
    RelativeLayout tzView;
    @BindView(R.id.zx_view)
    RelativeLayout zxView;
    @BindView(R.id.ic_back)
    LinearLayout icBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_msge);
        // Must follow setContentView so the layout's views exist, and must come before titleName
        // is used, or the next line throws on a null field.
        ButterKnife.bind(this);
        titleName.setText("消息");

        // Runs once per creation and not on resume, so coming back from a pushed screen does not
        // reload the list.
        callHttp();
    }

    private void callHttp() {
        // A POST with no parameters; request id 0 reaches the listener as what but is never
        // checked.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/find/message_list", RequestMethod.POST);
        CallServer.getRequestInstance().add(this, 0, request, new HttpListener<JSONObject>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                JSONObject jsonObject = response.get();
                LogUtils.e("消息：",jsonObject.toString());
                // Success means a code of exactly 200; optInt yields 0 when code is missing, so
                // such a body is treated as an error and its message is toasted.
                if (jsonObject.optInt("code") != 200) {
                    AppTools.toast(jsonObject.optString("message"));
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

            }
        }, true, false);
    }


    /**
     * One handler serves five views and dispatches on the view id; debouncing of rapid taps
     * happens in the binding's listeners.
     */
    @OnClick({R.id.bd_view, R.id.tz_view, R.id.gg_view, R.id.ic_back, R.id.zx_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bd_view:
                // With no stored user info bean, the login screen is opened instead of order
                // tracking.
                if (SharedInfo.getInstance().getUserInfoBean()==null){
                    ActivityUtils.push(this,LoginAct.class);
                }else{
                    ActivityUtils.push(this, OrderTrackingActivity.class, new Intent());
                }
                break;
            case R.id.tz_view:
                String title = "人工客服";
                TIMConversationType type = TIMConversationType.C2C;
                String idd = "20";
                // Builds a one-to-one (C2C) chat target with a fixed id and name; the 3 given to
                // ChatActivity.start is passed on as is.
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setChatName(title);
                chatInfo.setId(idd);
                chatInfo.setType(type);
                ChatActivity.start(MyMsgeAct.this, chatInfo, 3);
                break;
            case R.id.gg_view:
                Intent intent = new Intent();
                // XitongGonggaoAct is opened with news_flag set to 1.
                intent.putExtra("news_flag",1);
                ActivityUtils.push(this, XitongGonggaoAct.class,intent);
                break;
            case R.id.ic_back:
                finish();
                break;
            case R.id.zx_view:

                break;
        }
    }
}
