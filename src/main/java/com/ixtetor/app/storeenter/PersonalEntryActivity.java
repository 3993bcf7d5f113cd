/*
 * Collects a shop's qualification details for a personal store entry, loads a
 * province/city/district tree on start, and posts the form to the server. onCreate binds the
 * views, requests the area data as request 1, and hides the identity block when the stored
 * "isAuth" preference is "1". All clicks go through onViewClicked. The address row builds and
 * shows a three-level picker from the loaded tree. The two image views record a type and open a
 * photo source sheet whose result arrives in onActivityResult. The commit button validates the
 * form and sends it as request 0. Both requests share objectListener, which dispatches on the
 * request id.
 */
package com.ixtetor.app.storeenter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.Constants;
import com.ixtetor.app.storeenter.bean.AddressInfo;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.SPUtil;
import com.ixtetor.app.utils.SoftKeyboardUtil;
import com.ixtetor.app.utils.StringUtil;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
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

/**
 * 个人入驻
 */
public class PersonalEntryActivity extends BaseActivity {


    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.company_name_edit)
    EditText companyNameEdit;
    @BindView(R.id.select_address_txt)
    TextView selectAddressTxt;
    @BindView(R.id.select_address_view)
    LinearLayout selectAddressView;
    @BindView(R.id.address_detail_edit)
    EditText addressDetailEdit;
    @BindView(R.id.regist_money_edit)
    EditText registMoneyEdit;
    @BindView(R.id.user_name_edit)
    EditText userNameEdit;
    @BindView(R.id.user_phone_edit)
    EditText userPhoneEdit;
    @BindView(R.id.email_edit)
    EditText emailEdit;
    @BindView(R.id.idcard_edit)
    EditText idcardEdit;
    @BindView(R.id.home_address_edit)
    EditText homeAddressEdit;
    @BindView(R.id.business_licence_start_edit)
    EditText businessLicenceStartEdit;
    @BindView(R.id.yyzz_end_edit)
    EditText yyzzEndEdit;
    @BindView(R.id.business_licence_number_electronic_img)
    ImageView businessLicenceNumberElectronicImg;
    @BindView(R.id.business_licence_number_electronicn_img)
    ImageView businessLicenceNumberElectronicnImg;
    /**
     * Holds the contact and ID inputs; onCreate sets it to GONE when isAuth is true.
     */
    @BindView(R.id.ll_isauth)
    LinearLayout ll_isauth;
    @BindView(R.id.commit)
    Button commit;
    /**
     * True when the "isAuth" preference reads "1". It both hides ll_isauth and makes commitHttp
     * skip the contact and ID checks and fields.
     */
    boolean isAuth;

    /**
     * The `what` argument is the id passed to CallServer: 0 for the form submission, 1 for the
     * area tree.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("店铺资质信息提交", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // Code 10000 is the success value for both requests; any other code shows the
                    // server's message instead.
                    if (jsonObject.optInt("code") == 10000) {
                        Intent intent = new Intent();
                        // The next step receives type 1 as an extra.
                        intent.putExtra("type", 1);
                        ActivityUtils.push(PersonalEntryActivity.this, PersonalEntryStep2Activity.class, intent);
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") == 10000) {
                        // The whole response body is mapped onto AddressInfo, so result.area_list
                        // must match the bean's nesting.
                        AddressInfo info = gson.fromJson(jsonObject.toString(), AddressInfo.class);
                        // The three flat lists are emptied before refilling, so a repeated
                        // response does not duplicate entries.
                        provinceList.clear();
                        cityList.clear();
                        areaList.clear();
                        provinceList.addAll(info.getResult().getArea_list());
                        // From here provinceList is the parsed list itself, and selctCity reads
                        // its nested children directly.
                        provinceList = info.getResult().getArea_list();
                        // cityList becomes every city of every province in order; areaList then
                        // gathers the districts of each city, skipping cities whose child list is
                        // null.
                        for (int i = 0; i < provinceList.size(); i++) {
                            cityList.addAll(provinceList.get(i).getChild());
                        }
                        for (int j = 0; j < cityList.size(); j++) {
                            if (cityList.get(j).getChild() != null) {
                                areaList.addAll(cityList.get(j).getChild());
                            }
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }

        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Some exceptions carry no message, so their toString is shown instead.
            AppTools.toast(exception.getMessage() == null ? exception.toString() : exception.getMessage());
        }

        @Override
        public void onStart(int what) {

        }
    };
    /**
     * Set to 1 for the front image and 2 for the back image before setPhoto. onActivityResult
     * reads it, and any value other than 1 fills the back image.
     */
    int type;
    /**
     * Compressed image files for the two ID images. They stay null until a photo is picked, and
     * commitHttp requires both when isAuth is false.
     */
    File business_licence_number_electronic, business_licence_number_electronicn;
    /**
     * Area ids filled by the picker callback. They stay empty until a selection is made, and
     * district_id stays empty for cities without districts.
     */
    String province_id = "";
    String city_id = "";
    String district_id = "";
    List<AddressInfo.ResultBean.AreaListBean> provinceList = new ArrayList<>();
    List<AddressInfo.ResultBean.AreaListBean.ChildBeanX> cityList = new ArrayList<>();
    List<AddressInfo.ResultBean.AreaListBean.ChildBeanX.ChildBean> areaList = new ArrayList<>();
    /**
     * Picker display strings indexed [province][city][district]. selctCity appends them in
     * provinceList order so the picker positions line up with the bean tree.
     */
    ArrayList<ArrayList<ArrayList<String>>> areaStringList = new ArrayList<>();
    ArrayList<ArrayList<String>> citList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_entry);
        ButterKnife.bind(this);
        titleName.setText("店铺资质信息提交");
        // The area request runs asynchronously. If the picker is opened before the response
        // arrives, provinceList is still empty.
        callGetAddressInfoHttp();

        // The default is "1", so a missing preference also counts as authorised.
        if ("1".equals(SPUtil.get(this, "isAuth", "1"))) {
            isAuth = true;
            ll_isauth.setVisibility(View.GONE);
        }
    }

    private void callGetAddressInfoHttp() {
        // POST with no parameters to the area endpoint built from Constants.API_Area_Info.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/" + Constants.API_Area_Info, RequestMethod.POST);
        // Id 1 routes the response to the area-tree branch of objectListener.
        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);
    }

    @OnClick({R.id.ic_back, R.id.select_address_view, R.id.commit,
            R.id.business_licence_number_electronic_img, R.id.business_licence_number_electronicn_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.select_address_view:
                SoftKeyboardUtil.hideSoftKeyboard(this);
                selctCity();
                break;
            case R.id.business_licence_number_electronic_img:
                // Records which image view asked for a photo, because the picture result comes
                // back through the shared onActivityResult.
                type = 1;
                setPhoto();
                break;
            case R.id.business_licence_number_electronicn_img:
                type = 2;
                setPhoto();
                break;
            case R.id.commit:
                commitHttp();
                break;
        }
    }

    /**
     * Reads the form and validates shop name, address and detail address in that order. The first
     * empty one shows a toast and nothing is sent.
     */
    private void commitHttp() {
        String company_name = companyNameEdit.getText().toString();
        String company_address = selectAddressTxt.getText().toString();
        String company_address_detail = addressDetailEdit.getText().toString();
        registMoneyEdit.getText().toString();
        String contacts_name = userNameEdit.getText().toString();
        String contacts_phone = userPhoneEdit.getText().toString();
        emailEdit.getText().toString();
        String corporate_idcrad = idcardEdit.getText().toString();
        homeAddressEdit.getText().toString();
        businessLicenceStartEdit.getText().toString();
        yyzzEndEdit.getText().toString();
        if (StringUtil.isEmpty(company_name)) {
            AppTools.toast("请输入店铺名称");
        } else if (StringUtil.isEmpty(company_address)) {
            AppTools.toast("请选择店铺地址");
        } else if (StringUtil.isEmpty(company_address_detail)) {
            AppTools.toast("请输入店铺详细地址");
        } else {
            // The request is built before the identity checks. If one of those fails, the method
            // returns and the request is never queued.
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/Sellerjoininc2c/step2", RequestMethod.POST);
            request.add("company_name", company_name);
            // Coordinates are always sent as empty strings.
            request.add("longitude", "");
            request.add("latitude", "");
            request.add("province_id", province_id);
            request.add("city_id", city_id);
            request.add("district_id", district_id);
            // company_address is the concatenated text the picker wrote into selectAddressTxt; the
            // ids above carry the structured form.
            request.add("company_address", company_address);
            // Only unauthorised users must supply a contact name, phone, ID number and both
            // images, checked in that order; authorised users send none of these keys.
            if (!isAuth) {
                if (StringUtil.isEmpty(contacts_name)) {
                    AppTools.toast("请输入联系人姓名");
                    return;
                } else if (StringUtil.isEmpty(contacts_phone)) {
                    AppTools.toast("请输入联系人手机号");
                    return;
                } else if (StringUtil.isEmpty(corporate_idcrad)) {
                    AppTools.toast("请输入身份证号码");
                    return;
                } else if (business_licence_number_electronic == null) {
                    AppTools.toast("请上传身份证正面电子版");
                    return;
                } else if (business_licence_number_electronicn == null) {
                    AppTools.toast("请上传身份证反面电子版");
                    return;
                }
                request.add("contacts_name", contacts_name);
                request.add("contacts_phone", contacts_phone);
                // The ID card number goes under the business_licence_number key.
                request.add("business_licence_number", corporate_idcrad);
                // The picked files are attached under these keys; both are non-null here because
                // of the checks above.
                request.add("business_licence_number_electronic", business_licence_number_electronic);
                request.add("business_licence_number_electronicn", business_licence_number_electronicn);
            }
            // The same start and end dates are sent on every submission.
            request.add("business_licence_start", "2000-11-11");
            request.add("business_licence_end", "2099-11-11");
            request.add("company_address_detail", company_address_detail);
            // Id 0 routes the reply to the submission branch, which opens step 2 on success.
            CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
        }
    }

    /**
     * Builds the display strings for a three-column province/city/district picker from
     * provinceList and shows it.
     */
    private void selctCity() {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            // The three positions index provinceList, citList and areaStringList. For example, (0,
            // 1, 0) joins province 0's name, city 1 of that province and that city's first
            // district. For a city with no districts the third entry is "", so the text ends at
            // the city name.
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = provinceList.get(options1).getArea_name()
                        + citList.get(options1).get(options2)
                        + areaStringList.get(options1).get(options2).get(options3);
                selectAddressTxt.setText(tx);
                // Ids are taken from the bean tree at the same positions used for the names.
                province_id = "" + provinceList.get(options1).getArea_id();
                city_id = "" + provinceList.get(options1).getChild().get(options2).getArea_id();
                // A null or empty district list matches the "" placeholder row, so no district id
                // is sent.
                if (provinceList.get(options1).getChild().get(options2).getChild() == null || provinceList.get(options1).getChild().get(options2).getChild().size() == 0) {
                    district_id = "";
                } else {
                    district_id = "" + provinceList.get(options1).getChild().get(options2).getChild().get(options3).getArea_id();
                }
            }
        }).setTitleText("")
                .setDividerColor(Color.BLACK)
                .setCancelColor(getResources().getColor(R.color.zhuti_org))
                .setSubmitColor(getResources().getColor(R.color.zhuti_org))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .build();
        // One entry per province is appended to citList and areaStringList in the same order as
        // provinceList.
        for (int i = 0; i < provinceList.size(); i++) {//遍历省份
            ArrayList<ArrayList<String>> cityStringList = new ArrayList<>();//该省的城市列表（第二极别）
            ArrayList<String> list2 = new ArrayList<>();
            for (int j = 0; j < provinceList.get(i).getChild().size(); j++) {//遍历该省份的所有城市
                list2.add(provinceList.get(i).getChild().get(j).getArea_name());
                ArrayList<String> list1 = new ArrayList<>();//该城市的所有地区列表（第三极别）
                // A city with no districts gets a single "" row, so the third column always has a
                // position 0 to select.
                if (provinceList.get(i).getChild().get(j).getChild() == null || provinceList.get(i).getChild().get(j).getChild().size() == 0) {
                    list1.add("");
                } else {
                    for (int k = 0; k < provinceList.get(i).getChild().get(j).getChild().size(); k++) {//遍历该城市的所有地区，
                        list1.add(provinceList.get(i).getChild().get(j).getChild().get(k).getArea_name());
                    }//添加该省所有地区数据for
                }
                cityStringList.add(list1);//添加城市数据

            }//遍历所有城市leave
            citList.add(list2);
            areaStringList.add(cityStringList);
        }//遍历所有省份leave
        pvOptions.setPicker(provinceList, citList, areaStringList);//三级选择器
        pvOptions.show();
    }

    /**
     * Shows a bottom sheet with camera, gallery and cancel rows. Each row dismisses the sheet
     * before acting, and the photo rows call selectImg with the matching source.
     */
    private void setPhoto() {
        BottomSheetDialog dialog = new BottomSheetDialog(PersonalEntryActivity.this);
        View view = LayoutInflater.from(this).inflate(R.layout.check_photo, null);
        LinearLayout mTakePhoto = view.findViewById(R.id.take_photo);
        mTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                selectImg(false);
            }
        });
        LinearLayout mPhoto = view.findViewById(R.id.photo);
        mPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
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
     * Opens the camera when gallery is false, otherwise the image gallery. Either way it allows a
     * single selection and returns the result under CHOOSE_REQUEST.
     */
    private void selectImg(boolean gallery) {
        PictureSelectionModel model;
        if (gallery) {
            model = PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage());
        } else {
            model = PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage());
        }
        // Compression must stay on because onActivityResult reads getCompressPath for both the
        // file and the preview.
        model.selectionMode(PictureConfig.SINGLE)
                .imageSpanCount(3)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .enableCrop(false)
                .withAspectRatio(1, 1)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored without a message.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> resultList = PictureSelector.obtainMultipleResult(data);
                    //组装图片数据
                    if (resultList != null && resultList.size() > 0) {//////得到一个图片地址
                        // Only the first selected item is used; with SINGLE mode there is at most
                        // one.
                        if (type==1){
                            business_licence_number_electronic = new File(resultList.get(0).getCompressPath());
                            Glide.with(this).load(resultList.get(0).getCompressPath()).into(businessLicenceNumberElectronicImg);
                        }else {
                            business_licence_number_electronicn= new File(resultList.get(0).getCompressPath());
                            Glide.with(this).load(resultList.get(0).getCompressPath()).into(businessLicenceNumberElectronicnImg);
                        }

                    } else {
                        AppTools.toast("没有获取到照片");
                    }
                    break;
                // An OK result for any other request code also reports that no photo was obtained.
                default:
                    AppTools.toast("没有获取到照片");
                    break;
            }
        }
    }
}
