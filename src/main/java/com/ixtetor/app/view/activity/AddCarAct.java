/*
 * Holds the form state in three fields: car type, region and the car being edited. onCreate fills
 * them from the intent, and the click handler updates them. confirm reads the text fields, checks
 * them in order and stops at the first failure. It then builds one POST request whose endpoint,
 * and whether it carries an id, depend on whether a car was passed in. The response listener
 * closes the screen only on code 200; other codes and network failures just toast and leave the
 * form for another try.
 */
package com.ixtetor.app.view.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtetor.app.R;
import com.ixtetor.app.bean.MyCarListBean;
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
 * Adds a car for violation queries, or edits one when opened with "carInfo"
 * (MyCarListBean.DataBean, from ViolationsInquiryActivity). Car type: small (1) or big (2); the
 * plate region is picked from a list of province abbreviations; the two question marks explain
 * where the frame and engine numbers are. Confirm checks "请输入车牌号", "请输入车架号",
 * "请输入发动机号" and, when a phone is given, "手机号格式不正确", then sends user/add_car (or
 * user/edit_car with the car's id): uid, token, car_type, region, car_number, phone, classno,
 * engineno, jiashizheng, dangan, name. On code 200 it toasts and closes.
 */
public class AddCarAct extends AppCompatActivity {

    /**
     * The region dialog lists these in this order, and the tapped index is read straight back from
     * this array.
     */
    private static final String[] REGIONS = {"京", "津", "沪", "渝", "冀", "豫", "云", "辽", "黑", "湘", "皖", "鲁",
            "新", "苏", "浙", "赣", "鄂", "桂", "甘", "晋", "蒙", "陕", "吉", "闽", "贵", "粤", "青", "藏", "川", "宁", "琼"};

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
    @BindView(R.id.small_car_select)
    ImageView smallCarSelect;
    @BindView(R.id.small_car)
    LinearLayout smallCar;
    @BindView(R.id.big_car_select)
    ImageView bigCarSelect;
    @BindView(R.id.big_car)
    LinearLayout bigCar;
    @BindView(R.id.city_location)
    TextView cityLocation;
    @BindView(R.id.et_car_num)
    EditText etCarNum;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_car_shibie_num)
    EditText etCarShibieNum;
    @BindView(R.id.car_wenti1)
    ImageView carWenti1;
    @BindView(R.id.et_fadongji_num)
    EditText etFadongjiNum;
    @BindView(R.id.et_jiashizhen)
    EditText et_jiashizhen;
    @BindView(R.id.et_dangan)
    EditText et_dangan;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.car_wenti2)
    ImageView carWenti2;
    @BindView(R.id.confirm_btn)
    TextView confirmBtn;
    @BindView(R.id.llview)
    LinearLayout llview;

    /** 1 small car, 2 big car. */
    private int carType = 1;
    /**
     * Kept until the user picks a region or an edited car supplies a non-empty one.
     */
    private String region = "浙";
    /**
     * Null when adding. When set, it switches the title, fills the fields, and makes confirm use
     * the edit endpoint and send the id.
     */
    private MyCarListBean.DataBean carInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_car);
        // Views are bound before the intent is read, because the prefill writes into the bound
        // fields.
        ButterKnife.bind(this);
        // A missing extra gives null, which means add mode.
        carInfo = (MyCarListBean.DataBean) getIntent().getSerializableExtra("carInfo");
        if (carInfo != null) {
            titleName.setText("编辑车辆");
            // Any car_type other than 2 is shown as small, so carType stays 1 or 2.
            carType = carInfo.getCar_type() == 2 ? 2 : 1;
            if (!StringUtil.isEmpty(carInfo.getRegion())) {
                region = carInfo.getRegion();
            }
            // Only the plate, phone, frame and engine numbers are filled in; the licence, file and
            // name fields start empty when editing.
            etCarNum.setText(carInfo.getCar_number());
            etPhone.setText(carInfo.getPhone());
            etCarShibieNum.setText(carInfo.getClassno());
            etFadongjiNum.setText(carInfo.getEngineno());
        } else {
            titleName.setText("添加车辆");
        }
        // Runs in both modes, so the check icons and region text match the fields before any
        // click.
        showCarType();
        cityLocation.setText(region);
    }

    private void showCarType() {
        // Exactly one icon is checked, since carType is always 1 or 2.
        smallCarSelect.setImageResource(carType == 1 ? R.mipmap.icon_check_true : R.mipmap.icon_check_false);
        bigCarSelect.setImageResource(carType == 2 ? R.mipmap.icon_check_true : R.mipmap.icon_check_false);
    }

    @OnClick({R.id.ic_back, R.id.small_car, R.id.big_car, R.id.city_location, R.id.car_wenti1, R.id.car_wenti2, R.id.confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.small_car:
                carType = 1;
                showCarType();
                break;
            case R.id.big_car:
                carType = 2;
                showCarType();
                break;
            case R.id.city_location:
                new AlertDialog.Builder(this)
                        .setTitle("选择车牌所在地")
                        .setItems(REGIONS, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // which is the tapped row's index into REGIONS, e.g. 0 gives 京.
                                region = REGIONS[which];
                                cityLocation.setText(region);
                            }
                        })
                        .show();
                break;
            case R.id.car_wenti1:
                showHelp("车架号", "车架号（车辆识别代号）见行驶证正页，共17位。");
                break;
            case R.id.car_wenti2:
                showHelp("发动机号", "发动机号见行驶证正页“发动机号码”一栏。");
                break;
            case R.id.confirm_btn:
                confirm();
                break;
        }
    }

    private void showHelp(String title, String message) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton("知道了", null).show();
    }

    private void confirm() {
        // Every value is trimmed, so input made only of spaces counts as empty.
        String carNumber = etCarNum.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String classno = etCarShibieNum.getText().toString().trim();
        String engineno = etFadongjiNum.getText().toString().trim();
        if (StringUtil.isEmpty(carNumber)) {
            AppTools.toast("请输入车牌号");
            return;
        }
        if (StringUtil.isEmpty(classno)) {
            AppTools.toast("请输入车架号");
            return;
        }
        if (StringUtil.isEmpty(engineno)) {
            AppTools.toast("请输入发动机号");
            return;
        }
        // Phone is optional: an empty value passes, and otherwise only the length is checked, e.g.
        // 10 digits fail and any 11 characters pass.
        if (!StringUtil.isEmpty(phone) && phone.length() != 11) {
            AppTools.toast("手机号格式不正确");
            return;
        }
        // With no logged-in user it opens the login screen instead of sending, and the entered
        // values stay.
        if (SharedInfo.getInstance().getUserInfoBean() == null) {
            ActivityUtils.push(this, LoginAct.class);
            return;
        }
        // The path is appended as-is to the fixed base address.
        String url = carInfo != null ? "user/edit_car" : "user/add_car";
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/" + url, RequestMethod.POST);
        request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
        request.add("token", SharedInfo.getInstance().gettToken());
        // Only edit requests carry the car's id.
        if (carInfo != null) {
            request.add("id", carInfo.getId());
        }
        request.add("car_type", carType);
        request.add("region", region);
        request.add("car_number", carNumber);
        // An empty phone is still sent, as an empty string.
        request.add("phone", phone);
        request.add("classno", classno);
        request.add("engineno", engineno);
        request.add("jiashizheng", et_jiashizhen.getText().toString().trim());
        request.add("dangan", et_dangan.getText().toString().trim());
        request.add("name", et_name.getText().toString().trim());
        // The result arrives in objectListener under request code 0.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    /**
     * A field initialiser, so the listener exists before confirm can run.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("添加车辆", jsonObject.toString());
            // The server's message is toasted whatever the code.
            AppTools.toast(jsonObject.optString("message"));
            // Only code 200 closes the screen; any other code keeps the entered values.
            if (jsonObject.optInt("code") == 200) {
                finish();
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // String.valueOf turns a null exception message into the text "null".
            AppTools.toast(String.valueOf(exception.getMessage()));
        }
    };
}
