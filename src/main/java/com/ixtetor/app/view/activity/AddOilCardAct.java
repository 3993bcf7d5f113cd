/*
 * Lets the user enter an oil card number, pick one of two card kinds, accept a service agreement
 * and send the card to a server. Every tap on a bound view arrives at onViewClicked. It either
 * updates the selection state in type, agree and flg or validates the form. A valid form opens a
 * confirmation dialog. Confirming calls addOidCardHttp, which reads the inputs again and posts
 * them with the user's token and uid. objectListener closes the screen when the reply's code is
 * 200.
 */
package com.ixtetor.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixtetor.app.R;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppDialog;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.StringUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

public class AddOilCardAct extends AppCompatActivity{
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.icon_shihua)
    ImageView icon_shihua;
    @BindView(R.id.r1_zhongshihua)
    RelativeLayout r1Zhongshihua;
    @BindView(R.id.icon_shiyou)
    ImageView icon_shiyou;
    @BindView(R.id.r2_zhongshiyou)
    RelativeLayout r2Zhongshiyou;
    @BindView(R.id.oidcard_num_edit)
    EditText oidcardNumEdit;
    @BindView(R.id.oidcard_num_edit_confirm)
    EditText oidcardNumEditConfirm;
    @BindView(R.id.cardholder_edit)
    EditText cardholderEdit;
    @BindView(R.id.phone_num_edit)
    EditText phoneNumEdit;
    @BindView(R.id.icon_protocol_select)
    ImageView iconProtocolSelect;
    @BindView(R.id.protocol_view)
    LinearLayout protocolView;
    @BindView(R.id.confirm_btn)
    TextView confirmBtn;
    @BindView(R.id.service_protocol)
    TextView service_protocol;

    /**
     * Agreement state checked before submitting: 0 blocks submission and 1 allows it. Only the
     * protocol_view toggle changes it.
     */
    private int agree;
    private AppDialog hintDialog;

    /**
     * Filled from the stored user info just before each request is built.
     */
    private String uid = "";
    /**
     * Card kind sent as the request's type parameter. It is 1 by default and after tapping
     * r1_zhongshihua, and 2 after tapping r2_zhongshiyou.
     */
    int type=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_oil_card);
        // Binding must come after setContentView, because the lookups search the layout that call
        // inflates.
        ButterKnife.bind(this);

        titleName.setText("添加油卡");


    }

    /**
     * Toggle phase for the agreement view; true means the next tap selects it. Since flg starts
     * true and agree starts at 0, the first tap sets agree to 1 and the second sets it back to 0.
     */
    boolean  flg =true;
    @OnClick({R.id.r1_zhongshihua, R.id.r2_zhongshiyou, R.id.protocol_view,R.id.confirm_btn, R.id.ic_back,R.id.service_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.service_protocol:
                Intent intent = new Intent();
                intent.putExtra("url", "https://api.example/api/Article/article_show_h5?id=7");
                intent.putExtra("title", "服务协议");
                ActivityUtils.push(AddOilCardAct.this, WebViewMarkAct.class,intent);
                break;
            case R.id.r1_zhongshihua:
                //绑定中石化油卡
                type=1;
                icon_shihua.setImageResource(R.mipmap.icon_check_true);
                icon_shiyou.setImageResource(R.mipmap.icon_check_false);
                break;
            case R.id.r2_zhongshiyou:
                //绑定中石油油卡
                type=2;
                icon_shiyou.setImageResource(R.mipmap.icon_check_true);
                icon_shihua.setImageResource(R.mipmap.icon_check_false);
                break;
            case R.id.confirm_btn:
                //绑定油卡
                String oidcardNum = oidcardNumEdit.getText().toString().trim();
                String oidcardNum_confirm=oidcardNumEditConfirm.getText().toString().trim();
                String cardholder = cardholderEdit.getText().toString().trim();
                String phoneNum=phoneNumEdit.getText().toString().trim();
                // The checks run in this order and only the first failure is shown. For example,
                // with every box filled and a 10-character phone, the chain stops at the length
                // check before the two card numbers are compared. The dialog opens only when all
                // checks pass.
                if (StringUtil.isEmpty(oidcardNum)){
                    AppTools.toast("请先输入油卡");
                }else if (StringUtil.isEmpty(oidcardNum_confirm)){
                    AppTools.toast("请再次输入油卡");
                }else if (StringUtil.isEmpty(cardholder)){
                    AppTools.toast("请输入持卡人姓名");
                }else if (StringUtil.isEmpty(phoneNum)){
                    AppTools.toast("请输入持卡人手机号");
                }else if (phoneNum.length()!=11){
                    AppTools.toast("手机号格式不正确");
                }else if (!oidcardNum.equals(oidcardNum_confirm)){
                    AppTools.toast("两次油卡号码不一致");
                }else if (agree==0){
                    AppTools.toast("请先同意服务协议");
                }else {
                    // Action code 1 is what makes the dialog's confirm button call addOidCardHttp.
                    initDialog(1,"请确认您要添加的油卡卡号\n"+oidcardNum,"确认");
                }

                break;
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.protocol_view:
                if (flg){
                    iconProtocolSelect.setImageResource(R.mipmap.xuanze_lan);
                    flg=false;
                    agree=1;
                }else{
                    iconProtocolSelect.setImageResource(R.mipmap.xuanze_hui);
                    flg=true;
                    agree=0;
                }
                break;
        }
    }

    /**
     * 提示框
     * 添加油卡-》type：1
     */
    private void initDialog(final  int type, CharSequence hint, CharSequence ensuere) {
        // The type parameter shadows the card-kind field. Here it only selects the confirm action,
        // and only 1 has one. Each call builds a new dialog and replaces hintDialog.
        hintDialog = new AppDialog(this, R.style.dialog_style);
        hintDialog.setDialogTitle(getString(R.string.app_name));
        hintDialog.setDialogHint(hint);
        hintDialog.show();
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the request is started.
                hintDialog.dismiss();
                switch (type) {
                    case 1:
                        addOidCardHttp();
                        break;
                }
            }
        }, ensuere);
        hintDialog.setDialogCanceListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hintDialog.dismiss();
            }
        }, getString(R.string.dialog_btn_cancel));
    }
    /**
     * 添加油卡接口
     */
    private void addOidCardHttp() {
        // With no stored user info the method returns without sending anything or telling the
        // user.
        if (SharedInfo.getInstance().getUserInfoBean()!=null){
            uid=SharedInfo.getInstance().getUserInfoBean().getData().getUid();
            // The inputs are read again here rather than passed from the validation step. The
            // confirmation field is only used for that check and is not sent.
            String oidcardNum = oidcardNumEdit.getText().toString().trim();
            String cardholder = cardholderEdit.getText().toString().trim();
            String phoneNum=phoneNumEdit.getText().toString().trim();
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/user/add_fuelcard", RequestMethod.POST);
            request.add("token",SharedInfo.getInstance().gettToken());
            request.add("uid", uid);
            request.add("name", cardholder);
            request.add("phone",phoneNum);
            request.add("cardno", oidcardNum);
            // This method has no parameter named type, so type here is the card-kind field, 1 or
            // 2.
            request.add("type",type);
            // Request code 0 is the what value that objectListener's switch handles.
            CallServer.getRequestInstance().add(this, 0, request, objectListener, true,true);
        }
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("添加油卡",jsonObject.toString());
            new Gson();
            switch (what) {
                case 0:
                    // Code 200 shows the server's message and closes the screen. Any other code
                    // shows the message and leaves the form open for correction.
                    if (jsonObject.optInt("code")==200){
                        AppTools.toast(jsonObject.optString("message"));
                        finish();
                    }else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
           // Falls back to toString when the exception has no message, so a null message is not
           // passed to the toast.
           AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());
        }

        @Override
        public void onStart(int what) {

        }
    };
}
