/*
 * Collects one after-sale request and posts it. onCreate reads the two ids from the Intent,
 * keeping the empty-string defaults when an extra is missing, and draws the type checks. Row
 * clicks change refund_type and redraw; the submit click checks the reason and then sends. All
 * three fields are read again when the request is built, so the type sent is whichever row was
 * tapped last.
 */
package com.ixtetor.app.shop.tuikuan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.Constants;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.StringUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * After-sale for one goods of an order (extras "order_id" and "order_goods_id", both String):
 * choose 仅退款 (refund_type 1, the default) or 退货退款 (refund_type 2), give the reason and submit
 * (api/Memberrefund/refund_post). Success toasts the server's message and opens the refund/return
 * list on the matching tab.
 */
public class RefundSelectTypeActivity extends BaseActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.refund_only_view)
    LinearLayout refundOnlyView;
    @BindView(R.id.refund_only_check)
    ImageView refundOnlyCheck;
    @BindView(R.id.refund_return_view)
    LinearLayout refundReturnView;
    @BindView(R.id.refund_return_check)
    ImageView refundReturnCheck;
    @BindView(R.id.reason_edit)
    EditText reasonEdit;
    @BindView(R.id.submit_btn)
    TextView submitBtn;

    /**
     * Empty strings, not null, so request.add always gets a value even when an extra is absent.
     */
    private String order_id = "";
    private String order_goods_id = "";
    /** 1 refund only, 2 return and refund. */
    private int refund_type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_select_type);
        ButterKnife.bind(this);
        titleName.setText("申请售后");
        // The null check keeps the empty default when the extra is missing.
        if (getIntent().getStringExtra("order_id") != null) {
            order_id = getIntent().getStringExtra("order_id");
        }
        if (getIntent().getStringExtra("order_goods_id") != null) {
            order_goods_id = getIntent().getStringExtra("order_goods_id");
        }
        showType();
    }

    /**
     * Exactly one check shows ticked, since refund_type only ever holds 1 or 2 here; e.g. after a
     * tap on the return row refund_type is 2, so refundReturnCheck gets icon_check_true and
     * refundOnlyCheck icon_check_false.
     */
    private void showType() {
        refundOnlyCheck.setImageResource(refund_type == 1 ? R.mipmap.icon_check_true : R.mipmap.icon_check_false);
        refundReturnCheck.setImageResource(refund_type == 2 ? R.mipmap.icon_check_true : R.mipmap.icon_check_false);
    }

    private void submit() {
        // trim() makes a reason made only of spaces count as empty, so it is refused with a toast
        // and nothing is sent.
        String reason = reasonEdit.getText().toString().trim();
        if (StringUtil.isEmpty(reason)) {
            AppTools.toast("请输入退款原因");
            return;
        }
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/" + Constants.API_Refund_TuiHuo_Post, RequestMethod.POST);
        request.add("order_id", order_id);
        request.add("order_goods_id", order_goods_id);
        // refund_type goes as the int 1 or 2, and buyer_message carries the trimmed reason.
        request.add("refund_type", refund_type);
        request.add("buyer_message", reason);
        // Queued with what 0 and this activity as context; the answer arrives in objectListener.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("申请售后", jsonObject.toString());
            // The server message is toasted before the code is checked, so a refused request also
            // shows the server's text and the form stays open.
            AppTools.toast(jsonObject.optString("message"));
            // 10000 counts as success; e.g. with refund_type 2 the list opens with intentType
            // return, which TuiKuanTuiHuoActivity maps to its returns tab.
            if (jsonObject.optInt("code") == 10000) {
                Intent intent = new Intent();
                intent.putExtra("intentType", refund_type == 2 ? "return" : "refund");
                ActivityUtils.push(RefundSelectTypeActivity.this, TuiKuanTuiHuoActivity.class, intent);
                // Finishing after the push drops this form from the back stack, so back from the
                // list does not land on a request already sent.
                finish();
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Only a toast; the chosen type and typed reason stay, so the user can submit again.
            AppTools.toast("网络异常");
        }
    };

    @OnClick({R.id.ic_back, R.id.refund_only_view, R.id.refund_return_view, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.refund_only_view:
                refund_type = 1;
                showType();
                break;
            case R.id.refund_return_view:
                refund_type = 2;
                showType();
                break;
            case R.id.submit_btn:
                submit();
                break;
        }
    }
}
