/*
 * Lets a user view, submit and resubmit an identity or business certification. On creation it
 * loads region data for the address picker and requests the existing certification record; the
 * reply (request id 4) either fills the form and locks it, or opens an empty form for editing.
 * Every image field follows one chain: a click stores a request code in PICTURE_REQUEST,
 * permissions are requested, a camera-or-gallery sheet opens the picture selector with that code,
 * and onActivityResult uploads the compressed file. Submitting checks the fields in a fixed order,
 * then posts them with the stored image URLs and uid. Every reply goes through the one
 * objectListener, which branches on the request id.
 */
package com.ixtetor.app.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.AuthDetailsBean;
import com.ixtetor.app.bean.FileuploadBean;
import com.ixtetor.app.bean.JsonBean;
import com.ixtetor.app.bean.MyCertificationDetail;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.CityAndGradeDataUtil;
import com.ixtetor.app.utils.SoftKeyboardUtil;
import com.ixtetor.app.utils.StringUtil;
import com.ixtetor.app.view.activity.WebViewMarkAct;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商家认证
 */
public class MyCertificationStoreActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.ll_identity)
    LinearLayout llIdentity;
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
    @BindView(R.id.iv_picture1)
    ImageView ivPicture1;
    @BindView(R.id.ll_picture1_1)
    LinearLayout llPicture1_1;
    @BindView(R.id.iv_picture2)
    ImageView ivPicture2;
    @BindView(R.id.ll_picture2_1)
    LinearLayout llPicture2_1;
    @BindView(R.id.select_icon)
    ImageView selectIcon;
    @BindView(R.id.service_intro)
    TextView serviceIntro;
    @BindView(R.id.confirm_btn)
    TextView confirmBtn;
    @BindView(R.id.tv_identity)
    TextView tvIdentity;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.ll_permit)
    LinearLayout llPermit;
    @BindView(R.id.iv_picture3)
    ImageView ivPicture3;
    @BindView(R.id.ll_picture3_1)
    LinearLayout llPicture3_1;
    @BindView(R.id.xieyi_view)
    LinearLayout xieyiView;
    @BindView(R.id.ll_an)
    LinearLayout llAn;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.et_store_name)
    EditText et_store_name;
    @BindView(R.id.store_des_edit)
    EditText store_des_edit;
    @BindView(R.id.store_icon)
    ImageView store_icon;

    @BindView(R.id.store_show_name)
    TextView store_show_name;
    @BindView(R.id.store_show_desc)
    TextView store_show_desc;
    @BindView(R.id.store_icon_show_name)
    TextView store_icon_show_name;

    @BindView(R.id.store_view)
    LinearLayout store_view;

    @BindView(R.id.renzheng_text)
    TextView renzheng_text;

    @BindView(R.id.renzheng_text1)
    TextView renzheng_text1;

    @BindView(R.id.renzheng_img)
    ImageView renzheng_img;


    @BindView(R.id.ll_renzheng)
    LinearLayout ll_renzheng;
    LinearLayout icBack, linear2;// bound by MyCertificationStoreActivity_ViewBinding
    TextView error_info;
    EditText etStoreIntro;











    private int identityType = -1;//选择的身份类型
    private int svidentityType = -1;
    private String realName = "";//真实姓名
    private String idCard = "";//身份证号
    private String phone = "";//手机号
    private String address = "";//地址
    private String area_id = "";//地址id
    private String province;//省
    private String city;//市
    private String county;//县
    private int isAgreen = 0;//是否同意协议  //未同意为1  同意为0

    private int CHOOSE_REQUEST_1 = 101;//选择身份证正面框
    private int CHOOSE_REQUEST_2 = 102;//选择身份证反面
    private int CHOOSE_REQUEST_3 = 103;//营业执照
    private int CHOOSE_REQUEST_4 = 104;//商家头像

    private int PICTURE_REQUEST = -1;//上传图片后的返回标识
    private String pictureUrl1 = "";//身份证正面
    private String pictureUrl2 = "";//身份证反面
    private String pictureUrl3 = "";//营业执照

    private String store_pic = "";//店铺标头

    private boolean canEdit = false;//是否可以编辑
    private int checkType = -1;//审核状态
    private int uid = 0;
    String[] typeArr = new String[]{};


    private MyCertificationDetail info;

    /**
     * Views must be bound before the title texts and changeEnable touch them. The inputs start
     * disabled because canEdit is still false; only the auth-details reply or the re-certify
     * button unlocks them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_certification_store);
        ButterKnife.bind(this);
        titleName.setText("认证");
        finishBtn.setText("重新认证");
        changeEnable();
        getCityData();
        getAuthDetails();//获取认证信息
    }

    /**
     * Applies canEdit to the seven text and avatar inputs. The identity row, area picker and ID
     * images are not switched here; instead onViewClicked ignores their clicks while canEdit is
     * false.
     */
    public void changeEnable() {
        if (canEdit) {
            etName.setEnabled(true);
            etIdcard.setEnabled(true);
            etPhone.setEnabled(true);
            etDetailAdress.setEnabled(true);

            et_store_name.setEnabled(true);
            store_icon.setEnabled(true);
            store_des_edit.setEnabled(true);
        } else {
            etName.setEnabled(false);
            etIdcard.setEnabled(false);
            etPhone.setEnabled(false);
            etDetailAdress.setEnabled(false);
            et_store_name.setEnabled(false);
            store_icon.setEnabled(false);
            store_des_edit.setEnabled(false);
        }
    }

    //获取到省市区数据
    private void getCityData() {
        // The three lists are parallel, indexed by province, then city, then district, and
        // selctCity reads them with the same three picker indices.
        provinceList = (ArrayList) CityAndGradeDataUtil.getProvinceList(this);
        cityList = (ArrayList) CityAndGradeDataUtil.getCityList(this);
        areaList = (ArrayList) CityAndGradeDataUtil.getAreaCityList(this);
    }

    /**
     * Re-certify button. While checkType is 0 (pending) it only shows a notice whose button closes
     * it. Otherwise it hides the status banner, unlocks the inputs, shows the submit area and
     * scrolls to the bottom so that area is visible. checkType starts at -1, so before the details
     * reply arrives this path also unlocks editing.
     */
    @OnClick({R.id.finish_btn})
    public void editClick(View v) {
        if (checkType == 0) {
            new AlertDialog.Builder(this).setMessage("当前资料正在审核中")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).show();
        } else {
            ll_renzheng.setVisibility(View.GONE);
            canEdit = true;
            changeEnable();
            llAn.setVisibility(View.VISIBLE);
            scrollview.fullScroll(ScrollView.FOCUS_DOWN);
        }
    }

    @OnClick({R.id.ic_back})
    public void backClick(View v) {
        this.finish();
    }


    /**
     * Shared handler for the form controls; while canEdit is false every listed control, including
     * submit and the agreement toggle, does nothing.
     */
    @OnClick({R.id.ll_identity, R.id.iv_picture1, R.id.iv_picture2, R.id.iv_picture3, R.id.select_icon, R.id.service_intro, R.id.confirm_btn, R.id.et_area, R.id.store_icon})
    public void onViewClicked(View view) {
        if (!canEdit) {
            return;
        }
        switch (view.getId()) {
            // Checks run in a fixed order and stop at the first failure with one toast. realName,
            // idCard, phone and address are copied from the inputs as each check passes, and
            // authHttp later reads those fields rather than the inputs.
            case R.id.confirm_btn:
                if (isAgreen == 1) {
                    AppTools.toast("请先同意认证协议相关条例");
                    return;
                }
                //真实姓名
                realName = etName.getText().toString();
                if (StringUtil.isEmpty(realName)) {
                    AppTools.toast("请输入您的真实姓名");
                    return;
                }
                //证件号
                idCard = etIdcard.getText().toString();
                if (StringUtil.isEmpty(idCard)) {
                    AppTools.toast("请输入您的证件号");
                    return;
                }
                //手机号
                phone = etPhone.getText().toString();
                // Only the length is checked: "1380013800" (10 characters) is rejected, while any
                // 11 characters, letters included, pass.
                if (phone.length() != 11) {
                    AppTools.toast("请输入正确的手机号");
                    return;
                }
                // The identity row keeps its prompt text until a type is picked in the dialog or
                // loaded from the server, so matching the prompt means no type was chosen.
                if ("请选择认证类型".equals(tvIdentity.getText().toString())) {
                    AppTools.toast("请选择认证类型");
                    return;
                }
                //择地址
                if (StringUtil.isEmpty(etArea.getText().toString())) {
                    AppTools.toast("请选择地址");
                    return;
                }
                //地址
                address = etDetailAdress.getText().toString();
                if (StringUtil.isEmpty(etDetailAdress.getText().toString())) {
                    AppTools.toast("请输入详细地址");
                    return;
                }
                //身份证正面照
                if (TextUtils.isEmpty(pictureUrl1)) {
                    AppTools.toast("请上传身份证正面照");
                    return;
                }
                //身份证反面照
                if (TextUtils.isEmpty(pictureUrl2)) {
                    AppTools.toast("请上传身份证反面照");
                    return;
                }

                //如果不为个人的话 商家信息必填
                if (identityType != 0) {
                    //营业执照
                    if (TextUtils.isEmpty(pictureUrl3)) {
                        AppTools.toast("请上传营业执照");
                        return;
                    }
                    if (TextUtils.isEmpty(et_store_name.getText().toString())) {
                        AppTools.toast("请设置商家名称");
                        return;
                    }
                    if (TextUtils.isEmpty(store_des_edit.getText().toString())) {
                        AppTools.toast("请填写商家介绍");
                        return;
                    }
                    if (StringUtil.isEmpty(store_pic)) {
                        AppTools.toast("请上传商家头像");
                        return;
                    }
                }
                //提交认证信息
                authHttp();
                break;
            case R.id.select_icon:
                selectAgreen();
                break;
            case R.id.service_intro:
                Intent intentUs = new Intent();
                // Opens the agreement page in the in-app web view, passing the page address and
                // title as intent extras.
                intentUs.putExtra("url", "https://shop.example/api/Article/article_show_h5?article_id=44");
                intentUs.putExtra("title", "认证协议");
                ActivityUtils.push(MyCertificationStoreActivity.this, WebViewMarkAct.class, intentUs);
                break;
            case R.id.iv_picture1:
                // PICTURE_REQUEST must be set before the permission request, because selectImg
                // passes it as the request code and onActivityResult routes the picked file by it.
                PICTURE_REQUEST = CHOOSE_REQUEST_1;
                requestPermissions();
                break;
            case R.id.iv_picture2:
                PICTURE_REQUEST = CHOOSE_REQUEST_2;
                requestPermissions();
                break;
            case R.id.iv_picture3:
                PICTURE_REQUEST = CHOOSE_REQUEST_3;
                requestPermissions();
                break;
            case R.id.ll_identity:
                //选择身份类型
                new AlertDialog.Builder(this).setTitle("认证类型")
                        .setCancelable(false)
                        .setItems(typeArr, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == 0) {
                                    llPermit.setVisibility(View.GONE);
                                    store_view.setVisibility(View.GONE);
                                } else {
                                    llPermit.setVisibility(View.VISIBLE);
                                    store_view.setVisibility(View.VISIBLE);
                                    store_show_name.setText(typeArr[which] + "名称");
                                    store_show_desc.setText(typeArr[which] + "介绍");
                                    store_icon_show_name.setText("请上传" + typeArr[which] + "图片");
                                }
                                identityType = which;
                                tvIdentity.setText(typeArr[which]);
                                tvIdentity.setTextColor(Color.parseColor("#333333"));
                            }
                        })
                        .show();
                break;
            case R.id.et_area:
                //选择地址
                SoftKeyboardUtil.hideSoftKeyboard(this);
                selctCity();
                break;
            case R.id.store_icon:
                PICTURE_REQUEST = CHOOSE_REQUEST_4;
                requestPermissions();
                break;
            default:
                break;
        }
    }

    /**
     * Loads the image at the URL into the view with rounded corners of 5 pixels, resized to
     * 300x300. It serves both fresh uploads and images from the saved record.
     */
    public void glideload(String url, ImageView v) {
        RoundedCorners roundedCorners = new RoundedCorners(5);
        //通过RequestOptions扩展功能
        RequestOptions options =
                RequestOptions.bitmapTransform(roundedCorners)
                        .override(300, 300);
        Glide.with(this).load(url).apply(options)//通过RequestOptions扩展功能
                .into(v);
    }

    /**
     * Filled by getCityData; province entries, city names per province, and district beans per
     * city.
     */
    private ArrayList<JsonBean> provinceList = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityList = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<JsonBean.ChildrenBean.Children2Bean>>> areaList = new ArrayList<>();

    /**
     * The picker needs plain labels, so the district level is rebuilt as strings below. The
     * selection callback then reads names and the district id back from the original lists by the
     * same three indices.
     */
    private void selctCity() {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Names are joined with no separator, so province A, city B and district C show as
                // "ABC". area_id keeps the district id as a string for authHttp.
                String tx = provinceList.get(options1).getPickerViewText()
                        + cityList.get(options1).get(options2)
                        + areaList.get(options1).get(options2).get(options3).getName();

                province = provinceList.get(options1).getPickerViewText();
                city = cityList.get(options1).get(options2);
                areaList.get(options1).get(options2).get(options3).getName();
                etArea.setText(tx);
                area_id = "" + areaList.get(options1).get(options2).get(options3).getId();
            }
        })
                .setTitleText("")
                .setDividerColor(Color.BLACK)
                .setCancelColor(ContextCompat.getColor(this, R.color.zhuti_org))
                .setSubmitColor(ContextCompat.getColor(this, R.color.zhuti_org))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .build();

        ArrayList<ArrayList<ArrayList<String>>> areaStringList = new ArrayList<>();
        for (int i = 0; i < areaList.size(); i++) {
            ArrayList<ArrayList<String>> list1 = new ArrayList<>();
            for (int j = 0; j < areaList.get(i).size(); j++) {
                ArrayList<String> list2 = new ArrayList<>();
                for (int z = 0; z < areaList.get(i).get(j).size(); z++) {
                    // Null district entries are left out of the label lists.
                    if (areaList.get(i).get(j).get(z) != null) {
                        list2.add(areaList.get(i).get(j).get(z).getName());
                    }
                }
                list1.add(list2);
            }
            areaStringList.add(list1);
        }

        pvOptions.setPicker(provinceList, cityList, areaStringList);
        pvOptions.show();
    }

    //请求拍照权限
    private void requestPermissions() {
        // Asks for storage and camera together because the sheet offers both camera and gallery;
        // only a grant shows the sheet. When a permission was denied with "don't ask again",
        // hasAlwaysDeniedPermission is true and the toast points the user to settings instead.
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA")
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        setPhoto();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        if (AndPermission.hasAlwaysDeniedPermission(MyCertificationStoreActivity.this, permissions)) {
                            // 这些权限被用户总是拒绝。
                            AppTools.toast("未授权权限，请前往设置中开启权限");
                        } else {
                            AppTools.toast("未授权权限，功能无法使用");
                        }
                    }
                })
                .start();
    }

    /**
     * Each option dismisses the sheet first. Camera calls selectImg(false), gallery calls
     * selectImg(true), and cancel only closes.
     */
    private void setPhoto() {//调出对话框
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.check_photo, null);
        LinearLayout mTakePhoto = view.findViewById(R.id.take_photo);//拍照选择

        mTakePhoto.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                selectImg(false);
            }
        });
        LinearLayout mPhoto = view.findViewById(R.id.photo);//从相册选择
        mPhoto.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                selectImg(true);
            }
        });
        LinearLayout mCancel = view.findViewById(R.id.cancel);//取消

        mCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Single selection, with compression on and cropping off. The result comes back to
     * onActivityResult under whatever PICTURE_REQUEST held when the click happened.
     */
    private void selectImg(boolean isGallery) {
        PictureSelectionModel selectionModel;
        if (isGallery) {
            selectionModel = PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage());
        } else {
            selectionModel = PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage());
        }
        selectionModel.selectionMode(1)// 单选 or 多选
                .imageSpanCount(3)// 每行显示个数
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如果是小的视图内加载 建议调小， 不然会出现模糊
                .enableCrop(false)// 是否裁剪
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .compress(true)// 是否压缩
                .forResult(PICTURE_REQUEST);
    }

    /**
     * Results that are not RESULT_OK, such as a cancelled pick, are ignored without a message.
     * Only the first image is used, read from its compressed path because selectImg turns
     * compression on. An OK result with no image shows a toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == CHOOSE_REQUEST_1) {
                List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                if (images != null && images.size() > 0) {
                    File file = new File(images.get(0).getCompressPath());
                    upLoadFile1(file);
                } else {
                    AppTools.toast("没有获取到照片");
                }
            } else if (requestCode == CHOOSE_REQUEST_2) {
                List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                if (images != null && images.size() > 0) {
                    File file = new File(images.get(0).getCompressPath());
                    upLoadFile2(file);
                } else {
                    AppTools.toast("没有获取到照片");
                }
            } else if (requestCode == CHOOSE_REQUEST_3) {
                List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                if (images != null && images.size() > 0) {
                    File file = new File(images.get(0).getCompressPath());
                    upLoadFile3(file);
                } else {
                    AppTools.toast("没有获取到照片");
                }
            } else if (requestCode == CHOOSE_REQUEST_4) {
                List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                if (images != null && images.size() > 0) {
                    File file = new File(images.get(0).getCompressPath());
                    upLoadFile4(file);
                } else {
                    AppTools.toast("没有获取到照片");
                }
            }
        }
    }

    //是否同意认证协议
    private void selectAgreen() {
        // Flips between 0 and 1. The value 1 shows the unchecked icon, and the confirm branch
        // refuses to submit while it holds.
        if (isAgreen == 0) {
            selectIcon.setImageResource(R.mipmap.icon_check_false);
            isAgreen = 1;
        } else if (isAgreen == 1) {
            selectIcon.setImageResource(R.mipmap.icon_check_true);
            isAgreen = 0;
        }
    }

    /**
     * Posts the file as "file" under request id 1; objectListener matches that id to store
     * pictureUrl1. upLoadFile2 and upLoadFile3 differ only in ids 2 and 3.
     */
    private void upLoadFile1(File file) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/common/upload", RequestMethod.POST);
        request.add("file", file);
        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, false);
    }

    private void upLoadFile2(File file) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/common/upload", RequestMethod.POST);
        request.add("file", file);
        CallServer.getRequestInstance().add(this, 2, request, objectListener, true, false);
    }

    private void upLoadFile3(File file) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/common/upload", RequestMethod.POST);
        request.add("file", file);
        CallServer.getRequestInstance().add(this, 3, request, objectListener, true, false);
    }

    /**
     * Uses request id 5, because id 4 is already taken by getAuthDetails in objectListener.
     */
    private void upLoadFile4(File file) {
        //store_icon
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/common/upload", RequestMethod.POST);
        request.add("file", file);
        CallServer.getRequestInstance().add(this, 5, request, objectListener, true, false);
    }

    //提交认证信息
    private void authHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/job/add_auth", RequestMethod.POST);
        request.add("id", uid);//个人信息列表对应的id 没有传0
        request.add("area_id", area_id);//区域id
        request.add("real_name", realName);//真实姓名
        request.add("card_front", pictureUrl1);//身份证正面图片链接
        request.add("card_back", pictureUrl2);//身份证背面图片链接
        request.add("type", identityType);//类型 0个人 1企业 2商家 3厂家
        request.add("id_card", idCard);//身份证号码
        request.add("phone", phone);//手机号码


        request.add("company_name", et_store_name.getText().toString());//企业名称
        request.add("content", store_des_edit.getText().toString());//企业说明
        request.add("pic", store_pic);//企业图片链接
        request.add("address", address);//详细地址

        request.add("license_img", pictureUrl3);//企业执照图片
        // Request id 0 sends the reply to the submission branch of objectListener.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    /**
     * One listener serves every request and branches on its id: 0 submit, 1 to 3 and 5 uploads, 4
     * record details. In each branch a code of 10000 is treated as success and anything else
     * toasts the server message.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            switch (what) {
                case 0:
                    JSONObject obj = response.get();
                    try {
                        int code = obj.getInt("code");
                        String msg = obj.getString("message");
                        // On success a dialog that cannot be cancelled shows the server message
                        // and closes the screen once acknowledged; otherwise the form stays open
                        // for correction.
                        if (code == 10000) {
                            new AlertDialog.Builder(MyCertificationStoreActivity.this).setCancelable(false)
                                    .setMessage(msg)
                                    .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            finish();
                                        }
                                    }).show();
                        } else {
                            AppTools.toast(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    // Storing the returned web URL makes validation and authHttp treat this image
                    // as uploaded. Hiding the placeholder overlay then shows the preview.
                    FileuploadBean filebean1 = parseJSON(response, FileuploadBean.class);
                    if (filebean1.getCode() == 10000) {
                        pictureUrl1 = filebean1.getResult().getWeb_url();
                        glideload(filebean1.getResult().getWeb_url(), ivPicture1);
                        llPicture1_1.setVisibility(View.GONE);
                    } else {
                        AppTools.toast(filebean1.getMessage());
                    }
                    break;
                case 2:
                    FileuploadBean filebean2 = parseJSON(response, FileuploadBean.class);
                    if (filebean2.getCode() == 10000) {
                        pictureUrl2 = filebean2.getResult().getWeb_url();
                        glideload(filebean2.getResult().getWeb_url(), ivPicture2);
                        llPicture2_1.setVisibility(View.GONE);
                    } else {
                        AppTools.toast(filebean2.getMessage());
                    }
                    break;
                case 3:
                    FileuploadBean filebean3 = parseJSON(response, FileuploadBean.class);
                    if (filebean3.getCode() == 10000) {
                        pictureUrl3 = filebean3.getResult().getWeb_url();
                        glideload(filebean3.getResult().getWeb_url(), ivPicture3);
                        llPicture3_1.setVisibility(View.GONE);
                    } else {
                        AppTools.toast(filebean3.getMessage());
                    }
                    break;
                case 4:
                    AuthDetailsBean detailsBean = parseJSON(response, AuthDetailsBean.class);
                    if (detailsBean.getCode() == 10000) {
                        if (detailsBean.getResult() != null) {
                            // typeArr is set here so the type dialog has options and the loaded
                            // type index has a label; for example, type "3" shows "厂家".
                            typeArr = new String[]{"个人", "企业", "商家", "厂家"};
                            // A record exists, so the re-certify button shows and the submit area
                            // hides; the inputs stay disabled until re-certify is pressed.
                            finishBtn.setVisibility(View.VISIBLE);//重新认证
                            llAn.setVisibility(View.GONE);
                            AuthDetailsBean.ResultBean resultBean = detailsBean.getResult();
                            uid = resultBean.getId();
                            etName.setText(resultBean.getReal_name());
                            etIdcard.setText(resultBean.getId_card());
                            etPhone.setText(resultBean.getPhone());
                            // The server type string is parsed and used as an index into typeArr,
                            // and identityType takes it so that an unchanged resubmission sends
                            // the same type.
                            int ind = Integer.parseInt(resultBean.getType());
                            identityType = ind;
                            svidentityType = ind;
                            tvIdentity.setText(typeArr[ind]);

                            if (ind == 0) {
                                llPermit.setVisibility(View.GONE);
                                store_view.setVisibility(View.GONE);
                            } else {
                                llPermit.setVisibility(View.VISIBLE);
                                store_view.setVisibility(View.VISIBLE);
                                et_store_name.setText(resultBean.getCompany_name());
                                store_des_edit.setText(resultBean.getContent());
                                store_pic = resultBean.getPic();
                                store_show_name.setText(typeArr[ind] + "名称");
                                store_show_desc.setText(typeArr[ind] + "介绍");
                                store_icon_show_name.setText(typeArr[ind] + "图片");
                            }

                            // The merged area name is shown as the picker text, and area_id is
                            // copied so a resubmission that leaves the area alone still sends the
                            // saved one.
                            etArea.setText(resultBean.getMergename());
                            area_id = resultBean.getArea_id() + "";
                            etDetailAdress.setText(resultBean.getAddress());
                            pictureUrl1 = resultBean.getCard_front();
                            pictureUrl2 = resultBean.getCard_back();
                            pictureUrl3 = resultBean.getLicense_img();
                            // Each saved image either loads into its view with the placeholder
                            // hidden, or leaves the placeholder showing when its URL is empty.
                            if (!TextUtils.isEmpty(pictureUrl1)) {
                                glideload(pictureUrl1, ivPicture1);
                                llPicture1_1.setVisibility(View.GONE);
                            } else {
                                llPicture1_1.setVisibility(View.VISIBLE);
                            }

                            if (!TextUtils.isEmpty(pictureUrl2)) {
                                glideload(pictureUrl2, ivPicture2);
                                llPicture2_1.setVisibility(View.GONE);
                            } else {
                                llPicture2_1.setVisibility(View.VISIBLE);
                            }
                            if (!TextUtils.isEmpty(pictureUrl3)) {
                                glideload(pictureUrl3, ivPicture3);
                                llPicture3_1.setVisibility(View.GONE);
                            } else {
                                llPicture3_1.setVisibility(View.VISIBLE);
                            }
                            // The avatar has no placeholder view, so it is loaded only when a URL
                            // exists.
                            if (!TextUtils.isEmpty(store_pic)) {
                                glideload(store_pic, store_icon);
                            }

                            //审核状态 1通过 0待审核 2未通过
                            checkType = Integer.parseInt(resultBean.getStatus());
                            if ("0".equals(resultBean.getStatus())) {//审核中
                                llIdentity.setEnabled(false);
                                ll_renzheng.setVisibility(View.VISIBLE);
                                renzheng_img.setImageResource(R.mipmap.bg_shenhe);
                                renzheng_text.setText("审核中");
                                renzheng_text1.setVisibility(View.VISIBLE);

                            } else if ("1".equals(resultBean.getStatus())) {//认证成功
                                llIdentity.setEnabled(true);
                                ll_renzheng.setVisibility(View.VISIBLE);
                                renzheng_img.setImageResource(R.mipmap.bf_chenggong);
                                renzheng_text.setText("已认证成功");

                            } else if ("2".equals(resultBean.getStatus())) {//审核失败
                                llIdentity.setEnabled(false);
                                ll_renzheng.setVisibility(View.VISIBLE);
                                renzheng_img.setImageResource(R.mipmap.bg_shibai);
                                renzheng_text.setText("审核失败");

                            }


                        } else {
                            // No record exists yet: the form unlocks at once, uid 0 makes the
                            // submission a new one, and the re-certify button stays hidden.
                            typeArr = new String[]{"个人", "企业", "商家", "厂家"};
                            canEdit = true;//可编辑
                            changeEnable();
                            llIdentity.setEnabled(true);
                            uid = 0;
                            llAn.setVisibility(View.VISIBLE);
                            finishBtn.setVisibility(View.GONE);
                        }
                    } else {
                        AppTools.toast(detailsBean.getMessage());
                    }
                    break;
                case 5:
                    // The avatar URL goes into store_pic for the business checks and authHttp;
                    // there is no placeholder to hide.
                    FileuploadBean filebean4 = parseJSON(response, FileuploadBean.class);
                    if (filebean4.getCode() == 10000) {
                        store_pic = filebean4.getResult().getWeb_url();
                        glideload(filebean4.getResult().getWeb_url(), store_icon);
                    } else {
                        AppTools.toast(filebean4.getMessage());
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Network failures toast the exception message, or the exception's text when that
            // message is null.
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());
        }

    };

    /**
     * Fetches the current user's certification record with request id 4; objectListener uses the
     * reply to fill or unlock the form.
     */
    private void getAuthDetails() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/job/user_auth", RequestMethod.GET);
        CallServer.getRequestInstance().add(this, 4, request, objectListener, true, true);
    }
}
