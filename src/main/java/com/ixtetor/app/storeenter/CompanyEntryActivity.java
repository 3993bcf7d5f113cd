/*
 * Company certification form that collects company, legal-person and licence details plus one
 * licence image, then posts them. onCreate loads the area tree (tag 1), and the listener copies it
 * into provinceList and flattened city and district lists. Tapping the address row turns
 * provinceList into parallel name lists for a three-column picker. A selection writes the joined
 * name into the address field and the area ids into province_id, city_id and district_id. The
 * image row picks a photo from the camera or gallery, returned through onActivityResult with
 * request code 188 into file. commitHttp checks the required fields in order, posts everything as
 * tag 0, and opens CompanyEntryStep2Activity on code 10000.
 */
package com.ixtetor.app.storeenter;

import android.app.Activity;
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
import com.ixtetor.app.utils.SoftKeyboardUtil;
import com.ixtetor.app.utils.StringUtil;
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

public class CompanyEntryActivity extends BaseActivity {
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
    @BindView(R.id.faren_name_edit)
    EditText farenNameEdit;
    @BindView(R.id.idcard_edit)
    EditText idcardEdit;
    @BindView(R.id.faren_phone_edit)
    EditText farenPhoneEdit;
    @BindView(R.id.zuzhi_edit)
    EditText zuzhiEdit;
    @BindView(R.id.shuiwu_edit)
    EditText shuiwuEdit;
    @BindView(R.id.yyzz_edit)
    EditText yyzzEdit;
    @BindView(R.id.yyzz_location_edit)
    EditText yyzzLocationEdit;
    @BindView(R.id.yyzz_start_time_edit)
    EditText yyzzStartTimeEdit;
    @BindView(R.id.yyzz_end_edit)
    EditText yyzzEndEdit;
    @BindView(R.id.jyfw_edit)
    EditText jyfwEdit;
    @BindView(R.id.yyzz_img)
    ImageView yyzzImg;
    @BindView(R.id.commit)
    Button commit;
    /**
     * Holds the compressed licence image set in onActivityResult. commitHttp will not submit while
     * it is null, and it is uploaded as business_licence_number_electronic.
     */
    File file;
    /**
     * In this listener, what 0 is the form submission and what 1 is the area-tree load.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("公司资质信息提交", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    if (jsonObject.optInt("code") == 10000) {
                        ActivityUtils.push(CompanyEntryActivity.this, CompanyEntryStep2Activity.class);
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") == 10000) {
                        AddressInfo addressInfo = gson.fromJson(jsonObject.toString(), AddressInfo.class);
                        // All three lists are cleared before refilling, so a repeated load does
                        // not append duplicates.
                        provinceList.clear();
                        cityList.clear();
                        areaList.clear();
                        provinceList.addAll(addressInfo.getResult().getArea_list());
                        provinceList = addressInfo.getResult().getArea_list();
                        // cityList collects every city of every province into one flat list, and
                        // areaList then gathers the districts of each city whose child list is not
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
            // Shows the exception message, or the exception's toString when the message is null.
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());
        }
    };
    /**
     * Area ids set by the picker and sent as strings; they stay empty until an address is chosen.
     */
    String province_id = "";
    String city_id = "";
    String district_id = "";
    /**
     * Province tree from the area reply; the picker reads it for both the first column and the
     * ids.
     */
    List<AddressInfo.ResultBean.AreaListBean> provinceList = new ArrayList<>();
    List<AddressInfo.ResultBean.AreaListBean.ChildBeanX> cityList = new ArrayList<>();
    List<AddressInfo.ResultBean.AreaListBean.ChildBeanX.ChildBean> areaList = new ArrayList<>();
    /**
     * 地址
     */
    ArrayList<ArrayList<ArrayList<String>>> areaStringList = new ArrayList<>();

    /**
     * For each province, the names of its cities, in the same order as provinceList.
     * areaStringList holds the matching district names one level deeper, so the picker's three
     * indices can address all three lists.
     */
    ArrayList<ArrayList<String>> citList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_entry);
        ButterKnife.bind(this);
        titleName.setText("企业认证");
        // The picker is built from provinceList when the address row is tapped, so the area reply
        // must have arrived by then for the picker to have options.
        callGetAddressInfoHttp();
    }

    private void callGetAddressInfoHttp() {
        // POST to the area endpoint, whose path comes from Constants.API_Area_Info, tagged 1 so
        // the reply fills the province lists.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://store.example/api/" + Constants.API_Area_Info, RequestMethod.POST);
        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);

    }

    @OnClick({R.id.ic_back, R.id.select_address_view, R.id.yyzz_img, R.id.commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.select_address_view:
                // Hides the soft keyboard before the picker opens, so it is not left over the
                // bottom picker.
                SoftKeyboardUtil.hideSoftKeyboard(this);
                selctCity();
                break;
            case R.id.yyzz_img:
                setPhoto();
                break;
            case R.id.commit:
                commitHttp();
                break;
        }
    }

    /**
     * Reads every field as text first, so the checks below and the request see the same values.
     */
    private void commitHttp() {
        String company_name = companyNameEdit.getText().toString();
        String company_address = selectAddressTxt.getText().toString();
        String company_address_detail = addressDetailEdit.getText().toString();
        String company_registered_capital = registMoneyEdit.getText().toString();
        String linkman_name = userNameEdit.getText().toString();
        String linkman_phone = userPhoneEdit.getText().toString();
        String linkman_email = emailEdit.getText().toString();
        String business_licence_corporate = farenNameEdit.getText().toString();
        String corporate_idcrad = idcardEdit.getText().toString();
        String corporate_phone = farenPhoneEdit.getText().toString();
        String business_licence_general_code = zuzhiEdit.getText().toString();
        String business_licence_taxpayer = shuiwuEdit.getText().toString();
        String business_licence_number = yyzzEdit.getText().toString();
        String business_licence_address = yyzzLocationEdit.getText().toString();
        String business_licence_start = yyzzStartTimeEdit.getText().toString();
        String business_licence_end = yyzzEndEdit.getText().toString();
        String business_sphere = jyfwEdit.getText().toString();
        // Checks stop at the first empty required field and show its toast. Contact name, phone,
        // email, organisation code and taxpayer number are not checked and may be sent empty.
        if (StringUtil.isEmpty(company_name)) {
            AppTools.toast("请输入公司名称");
        } else if (StringUtil.isEmpty(company_address)) {
            AppTools.toast("请选择公司地址");
        } else if (StringUtil.isEmpty(company_name)) {
            AppTools.toast("请输入公司名称");
        } else if (StringUtil.isEmpty(company_address_detail)) {
            AppTools.toast("请输入公司详细地址");
        } else if (StringUtil.isEmpty(company_registered_capital)) {
            AppTools.toast("请输入注册金");
        }
        else if (StringUtil.isEmpty(business_licence_corporate)) {
            AppTools.toast("请输入法人姓名");
        } else if (StringUtil.isEmpty(corporate_idcrad)) {
            AppTools.toast("请输入法人身份证号码");
        } else if (StringUtil.isEmpty(corporate_phone)) {
            AppTools.toast("请输入法人手机号码");
        }
        else if (StringUtil.isEmpty(business_licence_number)) {
            AppTools.toast("请输入营业执照号");
        } else if (StringUtil.isEmpty(business_licence_address)) {
            AppTools.toast("请输入营业执照所在地");
        } else if (StringUtil.isEmpty(business_licence_start)) {
            AppTools.toast("请输入营业执照开始时间");
        } else if (StringUtil.isEmpty(business_licence_end)) {
            AppTools.toast("请输入营业执照结束时间");
        } else if (StringUtil.isEmpty(business_sphere)) {
            AppTools.toast("请输入法定经营范围");
        } else if (file == null) {
            AppTools.toast("请上传营业执照电子版");
        } else {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://store.example/api/sellerjoinin/step2", RequestMethod.POST);
            request.add("company_name", company_name);
            // Longitude and latitude are always sent as empty strings.
            request.add("longitude", "");
            request.add("latitude", "");
            // These ids come only from the picker, so typed text in the other fields does not
            // change them.
            request.add("province_id", province_id);
            request.add("city_id", city_id);
            request.add("district_id", district_id);
            request.add("company_address", company_address);
            request.add("company_address_detail", company_address_detail);
            request.add("company_registered_capital", company_registered_capital);
            request.add("business_licence_corporate", business_licence_corporate);
            request.add("corporate_idcrad", corporate_idcrad);
            request.add("corporate_phone", corporate_phone);
            request.add("business_licence_number", business_licence_number);
            request.add("business_licence_address", business_licence_address);
            request.add("business_licence_start", business_licence_start);
            request.add("business_licence_end", business_licence_end);
            request.add("business_sphere", business_sphere);
            request.add("linkman_name", linkman_name);
            request.add("linkman_phone", linkman_phone);
            request.add("linkman_email", linkman_email);
            request.add("business_licence_general_code", business_licence_general_code);
            request.add("business_licence_taxpayer", business_licence_taxpayer);
            // Adding a File makes this request carry the image as an upload part next to the text
            // fields.
            request.add("business_licence_number_electronic", file);
            // Tag 0 routes the reply to the case that opens CompanyEntryStep2Activity when the
            // code is 10000.
            CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
        }
    }

    /**
     * 地址选择器
     */
    private void selctCity() {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                // The three indices address provinceList, citList and areaStringList in parallel.
                // For example, options (0, 1, 2) joins province 0's name, that province's city 1
                // and that city's district 2 with no separator.
                String tx = provinceList.get(options1).getArea_name() + citList.get(options1).get(options2) + areaStringList.get(options1).get(options2).get(options3);
                selectAddressTxt.setText(tx);
                province_id = provinceList.get(options1).getArea_id() + "";
                city_id = provinceList.get(options1).getChild().get(options2).getArea_id() + "";
                List<AddressInfo.ResultBean.AreaListBean.ChildBeanX.ChildBean> districts = provinceList.get(options1).getChild().get(options2).getChild();
                // A city with a null or empty district list shows a single "" entry in the picker,
                // so options3 is 0 and district_id is set to empty instead of reading the list.
                district_id = districts == null || districts.isEmpty() ? "" : districts.get(options3).getArea_id() + "";
            }
        }).setTitleText("")//标题
                .setDividerColor(Color.BLACK)//设置分割线的颜色
                .setCancelColor(getResources().getColor(R.color.zhuti_org))
                .setSubmitColor(getResources().getColor(R.color.zhuti_org))
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(18)
                .build();
        // Builds the picker columns: one city-name list per province and one district-name list
        // per city. Cities without districts get a single "" entry so the third column is never
        // empty and the indices stay aligned.
        for (int i = 0; i < provinceList.size(); i++) {//省份
            ArrayList<ArrayList<String>> cityStringList = new ArrayList<>();//该省各城市的区县列表（第三级）
            ArrayList<String> list2 = new ArrayList<>();

            for (int j = 0; j < provinceList.get(i).getChild().size(); j++) {//遍历该省份的所有城市
                list2.add(provinceList.get(i).getChild().get(j).getArea_name());
                ArrayList<String> list1 = new ArrayList<>();
                if (provinceList.get(i).getChild().get(j).getChild() == null || provinceList.get(i).getChild().get(j).getChild().size() == 0) {
                    list1.add("");
                } else {
                    for (int k = 0; k < provinceList.get(i).getChild().get(j).getChild().size(); k++) {
                        list1.add((provinceList.get(i).getChild().get(j).getChild().get(k).getArea_name()));
                    }

                }

                cityStringList.add(list1);
            }
            citList.add(list2);
            areaStringList.add(cityStringList);
        }

        // The picker needs three lists of the same shape; province i's cities are citList.get(i),
        // and city j's districts are areaStringList.get(i).get(j).
        pvOptions.setPicker(provinceList, citList, areaStringList);
        pvOptions.show();
    }

    /**
     * 弹出设置照片对话框
     */
    private void setPhoto() {
        // Bottom sheet with three rows: take_photo opens the camera, photo opens the gallery, and
        // cancel only closes it. Each row dismisses the sheet first.
        BottomSheetDialog dialog = new BottomSheetDialog(CompanyEntryActivity.this);
        View view = LayoutInflater.from(CompanyEntryActivity.this).inflate(R.layout.check_photo, null);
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
     * 选取图片
     */
    private void selectImg(boolean isPhoto) {
        PictureSelectionModel pictureSelectionModel = null;
        // isPhoto true opens the gallery and false opens the camera, both limited to images.
        if (isPhoto) {//从相册获取
            pictureSelectionModel = PictureSelector.create(CompanyEntryActivity.this)
                    .openGallery(PictureMimeType.ofImage());
        } else {
            pictureSelectionModel = PictureSelector.create(CompanyEntryActivity.this)
                    .openCamera(PictureMimeType.ofImage());
        }

        // Single selection with compression on, so the result has a compressed path. The 188
        // passed to forResult must match the case in onActivityResult.
        pictureSelectionModel.selectionMode(1)//单选
                .imageSpanCount(3)//显示的时候设置几列
                .previewImage(true)//是否可预览大图
                .isCamera(true)//是否显示拍照按钮
                .isZoomAnim(true)//是否启用动画
                .sizeMultiplier(0.5f)//图片大小的比例
                .enableCrop(false)
                .withAspectRatio(1, 1)//截图宽高比例
                .compress(true)//设置是否压缩
                .forResult(188);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored without a message, and any earlier file is kept.
        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {
                case 188:
                    // 图片选择
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    if (images != null && images.size() > 0) {
                        // Only the first item is used: its compressed path becomes file and is
                        // also shown in yyzzImg through Glide.
                        file = new File(images.get(0).getCompressPath());
                        Glide.with(CompanyEntryActivity.this).load(images.get(0).getCompressPath()).into(yyzzImg);
                    } else {
                        AppTools.toast("没有获取到照片");
                    }
                    break;
                default:
                    // An OK result with any request code other than 188 is reported as a failed
                    // photo pick.
                    AppTools.toast("没有获取到照片");
                    break;
            }
        }
    }
}
