/*
 * Shows one fuel card passed in the launching Intent and lets the user hide or reveal its recharge
 * figures, or delete the card after confirming. onCreate reads the card into fuelcardBean and
 * fills the views through initData. onViewClicked handles back, delete and the show/hide toggle.
 * Delete opens a dialog whose confirm button calls deleteCallHttp, which POSTs the token, uid and
 * card id and closes the screen when the server answers code 200. The flag field records whether
 * amounts are shown and starts true to match what initData displays.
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

import com.ixtetor.app.GlideApp;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.MyPersonalInfo;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppDialog;
import com.ixtetor.app.utils.AppTools;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

public class OilCardDetailAct extends AppCompatActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.oid_card_icon)
    ImageView oidCardIcon;
    @BindView(R.id.oid_card_name)
    TextView oidCardName;
    @BindView(R.id.oid_card_num)
    TextView oidCardNum;
    @BindView(R.id.holder_card_name)
    TextView holderCardName;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.iv_delete)
    TextView ivDelete;
    @BindView(R.id.open_btn)
    LinearLayout openBtn;
    @BindView(R.id.eye_icon)
    ImageView eye_icon;
    @BindView(R.id.new_recharge_txt)
    TextView newRechargeTxt;
    @BindView(R.id.next_recharge_txt)
    TextView nextRechargeTxt;
    @BindView(R.id.sum)
    TextView sum;
    @BindView(R.id.sum_recharge_txt)
    TextView sumRechargeTxt;
    @BindView(R.id.jishi_recharge_txt)
    TextView jishiRechargeTxt;

    /**
     * Card on screen, set once in onCreate from the "oidlist" extra and read later by initData,
     * the toggle and deleteCallHttp.
     */
    MyPersonalInfo.DataBean.FuelcardBean fuelcardBean;
    /**
     * Stays empty unless deleteCallHttp finds stored user info, in which case the request sends an
     * empty uid.
     */
    private String uid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oil_card_detail);
        // Must follow setContentView, because binding looks the ids up in the inflated layout;
        // before this call every bound field is null.
        ButterKnife.bind(this);
        titleName.setText("油卡详情");
        if (getIntent() != null) {
            // initData dereferences the card right away, so the caller must put a FuelcardBean
            // under "oidlist".
            fuelcardBean=(MyPersonalInfo.DataBean.FuelcardBean)getIntent().getSerializableExtra("oidlist");
            initData();
        }
    }

    /**
     * Copies each card field into its TextView, so all four recharge amounts start visible,
     * matching flag = true.
     */
    private void initData() {
        oidCardName.setText(fuelcardBean.getName());
        oidCardNum.setText(fuelcardBean.getCardno());
        holderCardName.setText(fuelcardBean.getFname());
        phone.setText(fuelcardBean.getPhone());
        newRechargeTxt.setText(fuelcardBean.getLatest_recharg());
        nextRechargeTxt.setText(fuelcardBean.getLast_recharg());
        sumRechargeTxt.setText(fuelcardBean.getAccumulation());
        jishiRechargeTxt.setText(fuelcardBean.getMeal_accumulation());
        // Glide loads the picture asynchronously and tied to this activity; if the load fails, the
        // shiyou2 mipmap is shown.
        GlideApp.with(this).load(fuelcardBean.getPic()).error(R.mipmap.shiyou2).into(oidCardIcon);
    }

    /**
     * The generated binding calls this for the three ids listed here and tells them apart by view
     * id.
     */
    @OnClick({R.id.ic_back, R.id.iv_delete,R.id.open_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.iv_delete:
                if (fuelcardBean!=null){
                    // Type 1 is the only action initDialog's confirm handler acts on, and it leads
                    // to deleteCallHttp.
                    initDialog(1, "确认删除当前油卡吗？", "确定");
                }
                break;
            case R.id.open_btn:
                // Toggle: while flag is true, a tap masks all four amounts with "***" and shows
                // the biyan icon; the next tap puts the card values back and shows zhengyan. The
                // sum view is never changed.
                if (flag) {
                    eye_icon.setImageResource(R.mipmap.biyan);
                    flag = false;
                    newRechargeTxt.setText("***");
                    nextRechargeTxt.setText("***");
                    sumRechargeTxt.setText("***");
                    jishiRechargeTxt.setText("***");
                } else {
                    eye_icon.setImageResource(R.mipmap.zhengyan);
                    flag = true;
                    newRechargeTxt.setText(fuelcardBean.getLatest_recharg());
                    nextRechargeTxt.setText(fuelcardBean.getLast_recharg());
                    sumRechargeTxt.setText(fuelcardBean.getAccumulation());
                    jishiRechargeTxt.setText(fuelcardBean.getMeal_accumulation());
                }
                break;
        }
    }
    /**
     * Reads uid again on every call so it reflects the current login, then queues a POST through
     * CallServer with request id 0.
     */
    private void deleteCallHttp() {
        if (SharedInfo.getInstance().getUserInfoBean() != null) {
            uid = SharedInfo.getInstance().getUserInfoBean().getData().getUid();
        }
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/user/del_fuelcard", RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        request.add("uid", uid);
        request.add("id", fuelcardBean.getId());
        CallServer.getRequestInstance().add(this, 0, request, new HttpListener<JSONObject>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                JSONObject jsonObject = response.get();
                // A 200 code shows the server message and closes the screen; any other code shows
                // the message and leaves the card displayed.
                if (jsonObject.optInt("code") == 200) {
                    AppTools.toast(jsonObject.optString("message"));
                     finish();
                } else {
                    AppTools.toast(jsonObject.optString("message"));
                }
            }

            // A failed request leaves the screen unchanged and shows no message.
            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

            }
        }, true, true);
    }
    /**
     * <p>dialog</p>
     * 自定义dialog
     *
     */
    private AppDialog hintDialog;
    /**
     * True while the recharge amounts are visible; only the open_btn branch flips it.
     */
    boolean flag = true;
    /**
     * Each call builds a new AppDialog titled with the app name and stores it in hintDialog so the
     * button handlers can dismiss it. Confirm, labelled ensuere, dismisses and then runs the
     * action for type; Cancel only dismisses.
     */
    private void initDialog(final int type, CharSequence hint, CharSequence ensuere) {
        hintDialog = new AppDialog(this, R.style.dialog_style);
        hintDialog.setDialogTitle(getString(R.string.app_name));
        hintDialog.setDialogHint(hint);
        hintDialog.show();
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
                switch (type) {
                    case 1:
                        deleteCallHttp();
                        break;
                }
            }
        }, ensuere);
        hintDialog.setDialogCanceListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
            }
        }, getString(R.string.dialog_btn_cancel));
    }
}
