/*
 * Shows customer-service contact details. callhttp posts the token and uid, and on code 200 the
 * reply fills the qq, service time, email and phone views. It also stores weixin and loads
 * weixin_img into weix_icon, showing kongbaiye if that load fails. The click handler reads what
 * the reply set: the phone tap dials the shown number and the weixin tap copies the stored weixin.
 * Back finishes the screen and the feedback row opens YiJianAct.
 */
package com.ixtetor.app.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixtetor.app.GlideApp;
import com.ixtetor.app.R;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.StringUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

/**
 * 客服中心
 **/
public class MyKeFuCenterAct extends AppCompatActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.qq)
    TextView qq;
    @BindView(R.id.my_set_view)
    LinearLayout mySetView;
    @BindView(R.id.service_time)
    TextView serviceTime;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.weixin_txt)
    TextView weixinTxt;
    @BindView(R.id.kefu_phone)
    TextView kefuPhone;
    @BindView(R.id.kefu_view)
    LinearLayout kefuView;
    @BindView(R.id.fankui_view)
    LinearLayout fankuiView;
    @BindView(R.id.weix_icon)
    ImageView weix_icon;
    @BindView(R.id.weixin_view)
    LinearLayout weixin_view;

    /**
     * Sent as the uid request parameter. It is not reassigned in this class.
     */
    private String uid="";
    /**
     * Set from each successful reply. The weixin_view click copies it only when StringUtil.isEmpty
     * reports it non-empty.
     */
    private String weixin="";

    private HttpListener<JSONObject> objectListener=new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject=response.get();

            LogUtils.e("客服中心",jsonObject.toString());

            Gson gson=new Gson();
            switch(what){
                case 0:
                   // 200 is the success code here, while the account screen checks for 1.
                   if (jsonObject.optInt("code")==200){
                       try {
                           // getJSONObject throws if data is missing or is not an object. The
                           // catch then leaves every view unchanged, because this call runs before
                           // any of them are set.
                           JSONObject dataObj=jsonObject.getJSONObject("data");

                           String qqNo=dataObj.optString("qq");
                           qq.setText(qqNo);
                           serviceTime.setText(dataObj.optString("service_time"));
                           email.setText(dataObj.optString("email"));
                           kefuPhone.setText(dataObj.optString("tel"));
                           weixin=dataObj.optString("weixin");

                           // If the image load fails, kongbaiye is shown in weix_icon.
                           GlideApp.with(MyKeFuCenterAct.this).load(dataObj.optString("weixin_img"))
                                   .error(R.mipmap.kongbaiye).into(weix_icon);

                       }catch (Exception e){

                       }

                   }else {
                       // Error text comes from "message" here, while the account screen reads
                       // "str".
                       AppTools.toast(jsonObject.optString("message"));
                   }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // If the exception has no message, its toString is shown instead.
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_ke_fu_center);
        ButterKnife.bind(this);
        titleName.setText("客服中心");
        callhttp();
    }

    private void callhttp(){
        Request<JSONObject> request= NoHttp.createJsonObjectRequest("https://api.example/api/user/service", RequestMethod.POST);
        request.add("token",SharedInfo.getInstance().gettToken());
        request.add("uid",uid);
        // what = 0 matches the single case in objectListener.
        CallServer.getRequestInstance().add(this,0,request,objectListener,true,true);
    }

    @OnClick({R.id.ic_back, R.id.kefu_phone, R.id.fankui_view, R.id.weixin_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.kefu_phone:
                // The number is read back from the text view, so a tap does nothing while the view
                // is empty, which includes the time before a successful reply.
                if (!StringUtil.isEmpty(kefuPhone.getText().toString())){
                    AppTools.callTel(this,kefuPhone.getText().toString());
                }
                break;
            case R.id.fankui_view:
                ActivityUtils.push(this,YiJianAct.class);
                break;
            case R.id.weixin_view:
                if (!StringUtil.isEmpty(weixin)){
                    // The stored weixin is copied, not the text of weixinTxt, which the reply
                    // never sets.
                    AppTools.copy(this,weixin);
                }
                break;
        }
    }
}
