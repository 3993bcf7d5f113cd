/*
 * Runs a screen where the user submits identity details (name, ID number, phone, area and address)
 * and views the server's current review status for them. onCreate reads the mode from the intent,
 * loads the province/city/district tables and fetches any saved record, which the shared listener
 * uses to fill the form. The confirm button checks the fields in order and posts them; the
 * listener tells the two requests apart by their what code, 1 for the fetch and 2 for the submit.
 * Tapping the upload image asks for camera and storage permission when needed, opens a bottom
 * sheet and then the picture selector, whose result is shown as a round preview.
 */
package com.ixtetor.app.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.MainActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.JsonBean;
import com.ixtetor.app.bean.MyCertificationDetail;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.CityAndGradeDataUtil;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.SPUtil;
import com.ixtetor.app.utils.SoftKeyboardUtil;
import com.ixtetor.app.utils.StringUtil;
import com.ixtetor.app.view.activity.WebViewMarkAct;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyCertificationActivity extends BaseActivity {
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.error_info)
    TextView error_info;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_idcard)
    EditText etIdcard;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_area)
    TextView etArea;
    @BindView(R.id.et_detail_adress)
    EditText etDetailAdress;
    @BindView(R.id.select_icon)
    ImageView selectIcon;
    @BindView(R.id.service_intro)
    TextView serviceIntro;
    @BindView(R.id.xieyi_view)
    LinearLayout xieyiView;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.confirm_btn)
    TextView confirmBtn;
    @BindView(R.id.upload_img)
    ImageView upload_img;
    @BindView(R.id.upload_view)
    LinearLayout upload_view;
    /**
     * Last record parsed from a successful fetch (what 1); it stays null if the fetch fails or is
     * not code 10000.
     */
    private MyCertificationDetail info;
    /**
     * Set from the area picker's first and second columns; county is never assigned in this class.
     */
    private String province;
    private String city;
    private String county;
    /**
     * An int field, so it starts at 0; only selectAgreen changes it, and the submit path never
     * reads it.
     */
    int isAgreen; //是否同意协议
    /**
     * Read once in onCreate from the "type" extra, defaulting to 0 when the extra is absent; it
     * decides whether the upload block is visible and whether area and address are required.
     */
    private int type;//1:需上传证件并填写地址、0：普通用户

    /**
     * One listener serves both requests; the what code passed to CallServer picks the branch, and
     * any other code is ignored.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("实名认证", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 1:
                    // 10000 is the only code treated as success; for any other code the server's
                    // message is shown as a toast.
                    if (jsonObject.optInt("code") == 10000) {
                        try {
                            // The whole response is mapped with Gson and its result fills the
                            // form; an exception anywhere in this block is caught with no message,
                            // so the fields set before it stay filled.
                            info = gson.fromJson(jsonObject.toString(), MyCertificationDetail.class);
                            etName.setText(info.getResult().getReal_name());
                            etIdcard.setText(info.getResult().getId_card());
                            etPhone.setText(info.getResult().getPhone());
                            // Only the area text is restored here; area_id keeps its empty default
                            // until the user picks from the area picker again.
                            etArea.setText(info.getResult().getMergename());
                            etDetailAdress.setText(info.getResult().getAddress());
                            // Status "2" shows the server's error only when it is non-empty, "0"
                            // shows the in-review text, and any other status shows the success
                            // text.
                            if (info.getResult().getStatus().equals("2")) {
                                //审核失败
                                if (!StringUtil.isEmpty(info.getResult().getError())) {
                                    error_info.setText(info.getResult().getError());
                                }
                            } else if (info.getResult().getStatus().equals("0")) {
                                //审核中
                                error_info.setText("用户认证审核中");
                            } else {
                                //审核成功
                                error_info.setText("审核成功");
                            }

                            if (type == 1) {
                            }

                        } catch (Exception e) {

                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 2:
                    if (jsonObject.optInt("code") == 10000) {
                        //成功
                        AppTools.toast(jsonObject.optString("message"));
                        // Before returning to MainActivity, stores 5 under the "home" key in
                        // shared preferences.
                        SPUtil.putAndApply(NoHttp.getContext(), "home", 5);
                        ActivityUtils.push(MyCertificationActivity.this, MainActivity.class);
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Uses the exception's message, or its toString when the message is null, so the toast
            // never shows the text "null".
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : String.valueOf(exception));
        }
    };
    /**
     * Sent as area_id by both submit methods; it is only set in the picker callback, so a submit
     * without a pick sends an empty string.
     */
    String area_id = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_certification);
        ButterKnife.bind(this);
        titleName.setText("身份认证");
        // Any value other than 1, including the default 0, hides the upload block.
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            upload_view.setVisibility(View.VISIBLE);
        } else {
            upload_view.setVisibility(View.GONE);
        }
        // The picker tables are loaded synchronously here, so they are filled before the area
        // field can be tapped.
        getCityData();
        // Fetch request code 1; its response is handled by the case 1 branch of objectListener.
        callHttp();
    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/job/user_auth", RequestMethod.GET);
        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);
    }

    /**
     * Three parallel tables indexed by the picker's columns: provinceList[p], cityList[p][c] and
     * areaList[p][c][d] describe the same place.
     */
    private ArrayList<JsonBean> provinceList = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityList = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<JsonBean.ChildrenBean.Children2Bean>>> areaList = new ArrayList<>();

    private void getCityData() {//获取省、市、区的数据
        provinceList = (ArrayList<JsonBean>) CityAndGradeDataUtil.getProvinceList(this);
        cityList = (ArrayList<ArrayList<String>>) CityAndGradeDataUtil.getCityList(this);
        areaList = (ArrayList<ArrayList<ArrayList<JsonBean.ChildrenBean.Children2Bean>>>) CityAndGradeDataUtil.getAreaCityList(this);
    }

    /**
     * One handler for all clickable views, dispatched on the view id.
     */
    @OnClick({R.id.ic_back, R.id.et_area, R.id.select_icon, R.id.service_intro, R.id.confirm_btn, R.id.upload_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.et_area:
                // Hides the soft keyboard first so it does not cover the bottom picker.
                SoftKeyboardUtil.hideSoftKeyboard(this);
                selctCity();
                break;
            case R.id.select_icon:
                //同意协议选择器
                selectAgreen();
                break;
            case R.id.service_intro:
                Intent intentUs = new Intent();
                intentUs.putExtra("url", "http://web.example/api/Article/article_show_h5?article_id=44");
                intentUs.putExtra("title", "餐集集申请协议");
                ActivityUtils.push(this, WebViewMarkAct.class, intentUs);
                break;
            case R.id.confirm_btn:
                // Checks run in this order and stop at the first failure. The phone check only
                // tests for exactly 11 characters: "1380013800" (10 characters) fails, while any
                // 11-character text passes.
                if (StringUtil.isEmpty(etName.getText().toString())) {
                    AppTools.toast("请输入持卡人姓名");
                } else if (StringUtil.isEmpty(etIdcard.getText().toString())) {
                    AppTools.toast("请输入证件号");
                } else if (!(etPhone.getText().toString().length() == 11)) {
                    AppTools.toast("请输入正确的手机号");
                } else if (type == 0) {
                    //普通用户提交
                    callUserHttp();
                } else if (StringUtil.isEmpty(etArea.getText().toString())) {
                    AppTools.toast("请选择地址");
                } else if (StringUtil.isEmpty(etDetailAdress.getText().toString())) {
                    AppTools.toast("请输入详细地址");
                } else {
                    callShopHttp();

                }
                break;

            case R.id.upload_img:
                //选取身份证 拍照或者从相册选择
                if (Build.VERSION.SDK_INT > 22) {
                    int checkSelfPermission = this.checkSelfPermission(Manifest.permission.CAMERA);
                    int checkStoragePermission = this.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (checkSelfPermission != PackageManager.PERMISSION_GRANTED || checkStoragePermission != PackageManager.PERMISSION_GRANTED) {
                        this.requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 231);
                        break;
                    }
                }
                setPhoto();
                break;
        }
    }

    private void callUserHttp() {
        // 普通用户提交
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/job/add_auth", RequestMethod.POST);
        request.add("area_id", area_id);
        request.add("real_name", etName.getText().toString());
        request.add("id_card", etIdcard.getText().toString());
        request.add("phone", etPhone.getText().toString());
        request.add("address", etDetailAdress.getText().toString());
        // Submit request code 2; on success the listener moves to MainActivity.
        CallServer.getRequestInstance().add(this, 2, request, objectListener, true, true);
    }

    /**
     * Posts to the same endpoint as callUserHttp, with the same fields.
     */
    private void callShopHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/job/add_auth", RequestMethod.POST);
        request.add("area_id", area_id);
        request.add("real_name", etName.getText().toString());
        request.add("id_card", etIdcard.getText().toString());
        request.add("phone", etPhone.getText().toString());
        request.add("address", etDetailAdress.getText().toString());
        CallServer.getRequestInstance().add(this, 2, request, objectListener, true, true);
    }

    private void selctCity() {//选择城市
        // Options are zero-based indices into the three tables. With options1=0, option2=1 and
        // options3=2, the text is provinceList[0] + cityList[0][1] + the name of
        // areaList[0][1][2], joined with no separator.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = provinceList.get(options1).getPickerViewText()
                        + cityList.get(options1).get(option2)
                        + areaList.get(options1).get(option2).get(options3).getName();

                province = provinceList.get(options1).getPickerViewText();
                city = cityList.get(options1).get(option2);
                areaList.get(options1).get(option2).get(options3).getName();
                etArea.setText(tx);

                // The district id is turned into a String by appending "" and kept for the next
                // submit.
                area_id = areaList.get(options1).get(option2).get(options3).getId() + "";

            }
        })
                .setTitleText("")
                .setDividerColor(Color.BLACK)
                .setCancelColor(getResources().getColor(R.color.zhuti_org))
                .setSubmitColor(getResources().getColor(R.color.zhuti_org))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .build();

        // The picker needs plain strings, so the district beans are copied into a parallel table
        // of names; a null district is left out of its row.
        ArrayList<ArrayList<ArrayList<String>>> areaStringList = new ArrayList<>();
        for (int i = 0; i < areaList.size(); i++) {
            ArrayList<ArrayList<String>> list1 = new ArrayList<>();
            for (int j = 0; j < areaList.get(i).size(); j++) {
                ArrayList<String> list2 = new ArrayList<>();
                for (int z = 0; z < areaList.get(i).get(j).size(); z++) {
                    if (areaList.get(i).get(j).get(z) != null) {
                        list2.add(areaList.get(i).get(j).get(z).getName());
                    }
                }
                list1.add(list2);
            }
            areaStringList.add(list1);
        }
        // The three levels are passed together so the picker can link each column to the one
        // before it.
        pvOptions.setPicker(provinceList, cityList, areaStringList);
        pvOptions.show();
    }

    //==================上传图片==================
    private void setPhoto() {
        //显示showBottomSheetDialog
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        // The dialog owns this inflated layout through setContentView below; each option dismisses
        // the dialog before acting.
        View view = LayoutInflater.from(this).inflate(R.layout.check_photo, null);
        LinearLayout mTakePhoto = view.findViewById(R.id.take_photo);
        mTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                //选择拍照
                selectImg(false);
            }
        });
        LinearLayout mPhoto = view.findViewById(R.id.photo);
        mPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                //选择相册
                selectImg(true);
            }
        });
        LinearLayout mCancel = view.findViewById(R.id.cancel);
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Both branches share the settings below; only the source (gallery or camera) differs.
     */
    private void selectImg(boolean isGallery) {
        PictureSelectionModel pictureSelectionModel;
        if (isGallery) {
            pictureSelectionModel = PictureSelector.create(this).openGallery(PictureMimeType.ofImage());
        } else {
            pictureSelectionModel = PictureSelector.create(this).openCamera(PictureMimeType.ofImage());
        }
        pictureSelectionModel
                .selectionMode(1)
                .imageSpanCount(3)
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .enableCrop(false)// 是否裁剪 true or false
                .withAspectRatio(1, 1)
                .compress(true)// 是否压缩 true or false
                .forResult(188);
    }

    /**
     * Holds the last picked compressed image; it is set only in onActivityResult and stays null
     * until a pick succeeds.
     */
    File file;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled pick, are ignored with no message.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    List<LocalMedia> imgs = PictureSelector.obtainMultipleResult(data);
                    // An empty or null result list shows the no-photo toast and leaves file and
                    // the preview unchanged.
                    if (imgs != null && imgs.size() > 0) {
                        file = new File(imgs.get(0).getCompressPath());
                        LogUtils.e("======", "imgs: " + imgs.get(0).getCompressPath());
                        //显示所选图片
                        RequestOptions requestOptions = new RequestOptions();
                        // circleCrop makes Glide draw the preview as a circle in the upload image
                        // view.
                        requestOptions.circleCrop(); //设置圆形
                        Glide.with(this)
                                .load(imgs.get(0).getCompressPath())
                                .apply(requestOptions)
                                .into(upload_img);
                    } else {
                        AppTools.toast("没有获取到照片");
                    }
                    break;
                default:
                    AppTools.toast("没有获取到照片");
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 231 is the code used for the camera and storage request. setPhoto runs only when every
        // result is granted; a single denial returns silently, and an empty result array is
        // skipped.
        if (requestCode == 231 && grantResults.length > 0) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            setPhoto();
        }
    }

    /**
     * The two ConstantState values are computed on each call but never compared.
     */
    private void selectAgreen() {
        Drawable.ConstantState isTrueConstantState = this.getResources().getDrawable(R.mipmap.icon_check_true).getConstantState();
        Drawable.ConstantState isFalseConstantState = this.getResources().getDrawable(R.mipmap.icon_check_false).getConstantState();
        // Each tap flips isAgreen between 0 and 1 and sets the image for the new state: moving to
        // 1 shows icon_check_false and moving back to 0 shows icon_check_true.
        if (isAgreen == 0) {
            selectIcon.setImageResource(R.mipmap.icon_check_false);
            isAgreen = 1;
        } else if (isAgreen == 1) {
            selectIcon.setImageResource(R.mipmap.icon_check_true);
            isAgreen = 0;
        }
    }
}
