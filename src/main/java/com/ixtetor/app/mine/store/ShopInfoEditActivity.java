/*
 * Collects a shop's details in a form and posts them to the server, optionally with a shop
 * picture. Tapping the store icon asks for camera and storage permission on newer systems, then
 * opens a bottom sheet that launches PictureSelector. The picked image is compressed, kept in file
 * and shown as a round preview. The finish button then validates the five text fields and sends
 * them, with file if present, in one POST request. On success the returned id replaces shop_id,
 * and type decides whether a review popup is shown or the screen closes with a result.
 */
package com.ixtetor.app.mine.store;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.PopWindowUtils;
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
import java.util.List;

import org.json.JSONObject;

/**
 * 填写店铺信息
 */

public class ShopInfoEditActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.finish_btn)
    TextView finish_btn;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.store_icon)
    ImageView storeIcon;
    @BindView(R.id.store_name_edit)
    EditText storeNameEdit;
    @BindView(R.id.user_name_edit)
    EditText userNameEdit;
    @BindView(R.id.phone_num_edit)
    EditText phoneNumEdit;
    @BindView(R.id.qq_edit)
    EditText qqEdit;
    @BindView(R.id.finish)
    Button finishBtn;
    @BindView(R.id.intro_edit)
    EditText introEdit;
    @BindView(R.id.parent_view)
    LinearLayout parent_view;
    /**
     * Sent as the request's type parameter and also picks the success branch: 1 shows the review
     * popup, and any other value returns the new shop_id to the caller. Nothing in this class
     * changes it from 1.
     */
    int type = 1;//type 类型 0为编辑店铺 1为创建店铺
    /**
     * Sent as shop_id and overwritten with the server's data string after each successful save, so
     * a second submit from the same screen sends the id the server returned.
     */
    String shop_id = "1";

    PopWindowUtils popWindowUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up every @BindView id in it.
        setContentView(R.layout.activity_shop_info_edit);
        ButterKnife.bind(this);
        titleName.setText("商铺管理");
        finish_btn.setVisibility(View.VISIBLE);
        finish_btn.setText("完成");

        // initData is reached only when the launching intent carries a serializable storeInfo
        // extra.
        if (getIntent().getSerializableExtra("storeInfo") != null) {
            initData();
        }

    }

    private void initData() {
    }

    @OnClick({R.id.ic_back, R.id.store_icon, R.id.finish_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.store_icon:
                // Runtime permissions apply from API 23 on, and 0 is PERMISSION_GRANTED. Each
                // missing permission is requested on its own with request code 231, and setPhoto
                // runs straight after without waiting for the user's answer.
                if (Build.VERSION.SDK_INT > 22) {
                    if (checkSelfPermission(Manifest.permission.CAMERA) != 0) {
                        requestPermissions(new String[]{Manifest.permission.CAMERA}, 231);
                    }
                    if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != 0) {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 231);
                    }
                }
                setPhoto();
                break;
            case R.id.finish_btn:
                callHttp();
                break;
        }
    }

    /**
     * 填写店铺信息
     */
    private void callHttp() {
        // Fields are checked in screen order and only the first empty one is reported, so the
        // request is built only when all five are non-empty.
        if (StringUtil.isEmpty(storeNameEdit.getText().toString())) {
            AppTools.toast("请输入店铺名称");
        } else if (StringUtil.isEmpty(userNameEdit.getText().toString())) {
            AppTools.toast("请输入您的真实姓名");
        } else if (StringUtil.isEmpty(phoneNumEdit.getText().toString())) {
            AppTools.toast("请输入手机号");
        } else if (StringUtil.isEmpty(qqEdit.getText().toString())) {
            AppTools.toast("请输入详细地址");
        } else if (StringUtil.isEmpty(introEdit.getText().toString())) {
            AppTools.toast("请介绍下自己的店铺");
        } else {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop-api.example/api/shop/user", RequestMethod.POST);
            // Token and uid come from the shared session object; getUserInfoBean().getData() must
            // be non-null here or this line throws.
            request.add("token", SharedInfo.getInstance().gettToken());
            request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
            request.add("type", type);
            request.add("shop_id", shop_id);
            request.add("shop_name", storeNameEdit.getText().toString());
            request.add("user_name", userNameEdit.getText().toString());
            request.add("shop_phone", phoneNumEdit.getText().toString());
            request.add("shop_qq", qqEdit.getText().toString());
            request.add("shop_intro", introEdit.getText().toString());

            // The image part is added only after onActivityResult has stored a picked picture;
            // without it the shop is saved with the text fields alone.
            if (file != null) {
                request.add("file[0]", file);
            }

            CallServer.getRequestInstance().add(this, 0, request, new HttpListener<JSONObject>() {
                @Override
                public void onStart(int what) {

                }

                @Override
                public void onSucceed(int what, Response<JSONObject> response) {
                    JSONObject jsonObject = response.get();
                    LogUtils.e("=======", "填写店铺信息： " + jsonObject.toString());

                    // A code of 200 means success, and its data field is taken as the shop id. Any
                    // other code shows the server's message text.
                    if (jsonObject.optInt("code") == 200) {

                        shop_id = jsonObject.optString("data");
                        // With type 1 the user stays here and sees the review popup; with type 0
                        // the activity closes with result code 101 and a shop_id extra so the
                        // caller can refresh.
                        if (type == 1) {
                            showPop();
                        } else {
                            //修改店铺，返回一个值刷新店铺信息
                            Intent intent = new Intent();
                            intent.putExtra("shop_id",shop_id);
                            setResult(101,intent);
                            finish();
                        }

                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }

                }

                @Override
                public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

                }
            }, true, true);
        }
    }

    /**
     * 审核进度弹窗
     */
    private void showPop() {
        // A new PopWindowUtils is built on each success and kept in the field so the inner click
        // handlers can dismiss it.
        popWindowUtils = new PopWindowUtils(this);
        // The content callback wires the buttons of the store_open_success_pop layout, and both of
        // them only dismiss the popup. The popup is then shown centred over parent_view.
        popWindowUtils.setOnViewClickListener(new PopWindowUtils.ContentView() {
            @Override
            public void getContentView(View contentView, PopWindowUtils popWindow) {
                popWindowUtils.setFocusables(false);
                ImageView exit_btn = contentView.findViewById(R.id.exit_btn);
                TextView open_btn = contentView.findViewById(R.id.open_btn);

                exit_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popWindowUtils.dismiss();
                    }
                });

                open_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popWindowUtils.dismiss();
                    }
                });
            }
        }).setConView(R.layout.store_open_success_pop).showInCenter(parent_view);
    }


    /**
     * 设置头像获取方式
     */
    private void setPhoto() {
        // The bottom sheet offers camera, gallery or cancel. Each choice dismisses the sheet first
        // so it is not left over the picker screen.
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.check_photo, null);
        LinearLayout mTakePhoto = view.findViewById(R.id.take_photo);
        mTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // false opens the camera and true opens the gallery, matching selectImg's
                // isGallery flag.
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
     * Compressed image picked last. It is null until a pick succeeds, is replaced by each later
     * pick, and is read by callHttp.
     */
    File file;

    /**
     * 选择拍照， 图库照片
     */
    private void selectImg(boolean isGallery) {
        // Both branches get the same settings: one image, compressed, no crop. The result is
        // delivered to onActivityResult under PictureConfig.CHOOSE_REQUEST.
        PictureSelectionModel selectionModel;
        if (isGallery) {
            selectionModel = PictureSelector.create(this).openGallery(PictureMimeType.ofImage());
        } else {
            selectionModel = PictureSelector.create(this).openCamera(PictureMimeType.ofImage());
        }

        selectionModel.selectionMode(PictureConfig.SINGLE)// 单选或多选
                .imageSpanCount(3)
                .previewImage(true)
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)
                .enableCrop(false)// 是否裁剪
                .withAspectRatio(1, 1)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择结果回调
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    if (images != null && images.size() > 0) {
                        // The compressed path is used because compress(true) was set in selectImg.
                        // The first entry is the only one in single-selection mode.
                        file = new File(images.get(0).getCompressPath());
                        LogUtils.e("======", "imgs: " + images.get(0).getCompressPath());
                        RequestOptions requestOptions = new RequestOptions();
                        // circleCrop only shapes the preview; the uploaded file is the uncropped
                        // compressed image.
                        requestOptions.circleCrop();
                        Glide.with(this).load(images.get(0).getCompressPath()).apply(requestOptions).into(storeIcon);
                    } else {
                        AppTools.toast("没有获取到照片");
                    }
                    break;
                // Any other request code that arrives with RESULT_OK also shows the no-photo
                // toast.
                default:
                    AppTools.toast("没有获取到照片");
                    break;
            }
        }
    }
}
