/*
 * Android screen that loads, shows and edits the signed-in member's profile: nickname, avatar,
 * phone, WeChat binding, identity-derived gender and birthday, plus logout and invite links. On
 * creation it sends two requests, member info and identity auth details. Most responses go through
 * one shared listener, which branches on the request id passed to CallServer (0 save, 2 info, 3
 * avatar, 4 auth, 5 invite QR, and a logout branch under 1). A nickname edited in a child screen
 * is held until back is pressed, and only then saved. A picked avatar is uploaded at once, and
 * WeChat binding runs a UMShare authorization followed by a separate bind request.
 */
package com.ixtetor.app.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.MainActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.AuthDetailsBean;
import com.ixtetor.app.bean.UserInfoBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.mine.AddResumeActivity;
import com.ixtetor.app.mine.ChangePWDActivity;
import com.ixtetor.app.mine.ContentChangeActivity;
import com.ixtetor.app.mine.score.YaoQingActivity;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.Constants;
import com.ixtetor.app.service.MyApplication;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.IDCardInfoExtractor;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.SPUtil;
import com.ixtetor.app.utils.StringUtil;
import com.ixtetor.app.view.dialog.ErWeiMaDialog;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MyUserInfoSetActivity extends BaseActivity {

    /**
     * Compressed image chosen in the picker; onActivityResult sets it just before updateAvatahttp
     * uploads it.
     */
    File file;
    /**
     * Parsed member-info response; it stays null until request id 2 succeeds, and initData reads
     * it without a null check.
     */
    private UserInfoBean info;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.user_icon)
    ImageView userIcon;
    @BindView(R.id.my_headicon_view)
    LinearLayout myHeadiconView;
    @BindView(R.id.name_txt)
    TextView nameTxt;
    @BindView(R.id.name_view)
    AutoRelativeLayout nameView;
    @BindView(R.id.phone_txt)
    TextView phoneTxt;
    @BindView(R.id.add_jianli_view)
    LinearLayout mySetView;
    @BindView(R.id.account_change_password)
    AutoLinearLayout accountChangePassword;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_right_btn2)
    ImageView titleRightBtn2;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.bind_phone_view)
    AutoRelativeLayout bindPhoneView;
    @BindView(R.id.real_name_txt)
    TextView realNameTxt;
    @BindView(R.id.bind_idcard_view)
    AutoRelativeLayout bindIdcardView;
    @BindView(R.id.bind_weixin_view)
    AutoLinearLayout bind_weixin_view;
    @BindView(R.id.account_safe_out)
    TextView accountSafeOut;
    @BindView(R.id.weix_txt)
    TextView weix_txt;

    @BindView(R.id.info_id)
    TextView info_id;
    @BindView(R.id.info_birthday)
    TextView info_birthday;
    @BindView(R.id.info_gender)
    TextView info_gender;

    /**
     * Picker result list; the id 3 branch reads its first item again to show the new avatar, so it
     * must still hold the uploaded selection.
     */
    private List<LocalMedia> images;
    /**
     * Nickname returned by ContentChangeActivity; when it is non-empty, back saves to the server
     * instead of just finishing.
     */
    private String getContent;


    /**
     * Filled from the WeChat authorization data in onComplete; getData sends only openid to the
     * bind endpoint.
     */
    private String openid, head, unionid,plantform;
    private String gender;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_user_info_set);
        ButterKnife.bind(this);

        // The save button stays hidden, so an edited nickname is saved only through the back
        // handlers.
        finishBtn.setVisibility(View.GONE);
        finishBtn.setText("保存");
        titleName.setText("个人资料");
        // The two requests run independently, and their responses may arrive in either order,
        // since each id updates different views.
        callhttp();
        getAuthDetails();
    }

    private void callhttp() {
        // Sends no parameters; the response comes back under id 2 and fills the screen through
        // initData.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://shop.sample-mall.example/api/member/index", RequestMethod.POST);
        CallServer.getRequestInstance().add(this, 2, request, objectListener, true, true);
    }

    private void getAuthDetails() {
        // The identity-auth response arrives under id 4, where gender, birthday and real name are
        // derived from it.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://jobs.sample-mall.example/api/job/user_auth", RequestMethod.GET);
        CallServer.getRequestInstance().add(this, 4, request, objectListener, true, true);
    }

    /**
     * Listener shared by every request in this class except the WeChat bind. Each branch treats
     * code 10000 as success and otherwise toasts the server message, though id 4 reads the code
     * from a parsed bean instead.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("个人信息修改", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:

                    // A successful save (id 0) pops this screen; on failure the screen stays open
                    // with the edited nickname still pending.
                    if (jsonObject.optInt("code") == 10000) {
                        AppTools.toast(jsonObject.optString("message"));
                        ActivityUtils.pop(MyUserInfoSetActivity.this);

                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    // Id 1 clears the stored user, sets the "home" preference to 1, opens
                    // MainActivity and finishes this screen.
                    if (jsonObject.optInt("code") == 10000) {
                        AppTools.toast("退出成功");
                        SharedInfo.getInstance().setUserInfoBean(null);
                        SPUtil.putAndApply(MyUserInfoSetActivity.this, "home", 1);
                        ActivityUtils.push(MyUserInfoSetActivity.this, MainActivity.class);
                        finish();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 2:
                    if (jsonObject.optInt("code") == 10000) {
                        // The whole response is mapped onto UserInfoBean. The uid is stored and
                        // the views are filled only when member_info is present; otherwise the
                        // layout's default texts remain.
                        info = gson.fromJson(jsonObject.toString(), UserInfoBean.class);
                        if (info.getResult().getMember_info() != null) {
                            SPUtil.putAndApply(MyUserInfoSetActivity.this, "uid", info.getResult().getMember_info().getMember_id());
                            initData();
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 3:
                    if (jsonObject.optInt("code") == 10000) {
                        // Shows the local compressed file that was just uploaded, rather than
                        // reloading the avatar URL from the server.
                        RequestOptions options = new RequestOptions();
                        options.circleCrop();
                        options.error(R.mipmap.default_user_icon);
                        Glide.with(MyUserInfoSetActivity.this).load(images.get(0).getCompressPath()).apply(options).into(userIcon);
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 4:
                    // Parsed through the BaseActivity helper instead of optInt, so a null bean
                    // result leaves the auth labels unchanged.
                    AuthDetailsBean detailsBean = parseJSON(response, AuthDetailsBean.class);
                    if (detailsBean.getCode() == 10000) {
                        if (detailsBean.getResult() != null) {
                            AuthDetailsBean.ResultBean bean = detailsBean.getResult();
                            if (response != null) {
                                // Marks the user as authenticated with the string "1", not a
                                // number, in shared preferences.
                                SPUtil.putAndApply(MyUserInfoSetActivity.this,"isAuth","1");

                                //=========判断用户 性别 生日
                                IDCardInfoExtractor extractor = new IDCardInfoExtractor(bean.getId_card());
                                info_gender.setText(extractor.getGender());
                                info_birthday.setText(extractor.getYear() + "-" + extractor.getMonth() + "-" + extractor.getDay());
                                // String concatenation turns a null real name into the text
                                // "null".
                                realNameTxt.setText("" + bean.getReal_name());
                            }
                        }
                    }
                    break;
                case 5:
                    if (jsonObject.optInt("code") == 10000){
                        // The invite response's result.url is handed to the QR dialog for display.
                        new ErWeiMaDialog(MyUserInfoSetActivity.this,jsonObject.optJSONObject("result").optString("url")).show();
                    }else{
                        AppTools.toast(jsonObject.optString("message"));
                    }

                    break;
            }


        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // String.valueOf keeps a null exception message from throwing; the toast then reads
            // "null".
            AppTools.toast(String.valueOf(exception.getMessage()));
        }
    };

    /**
     * Copies member_info into the views; it is called only after id 2 succeeds with member_info
     * present.
     */
    private void initData() {
        UserInfoBean.ResultBean.MemberInfoBean my = info.getResult().getMember_info();
        // The id is converted to text by concatenation.
        info_id.setText(""+my.getMember_id());

        RequestOptions options = new RequestOptions();
        options.circleCrop();
        options.error(R.mipmap.default_user_icon);
        // Memory and disk caches are both bypassed, so each load fetches the avatar URL afresh
        // instead of reusing a cached image.
        options.skipMemoryCache(true);
        options.diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(MyUserInfoSetActivity.this).load(my.getMember_avatar()).apply(options).into(userIcon);
        if (StringUtil.isEmpty(my.getMember_nickname())) {
            nameTxt.setText("未设置");
        } else {
            nameTxt.setText(my.getMember_nickname());
        }

        // An empty member_name leaves the phone label at its layout text.
        if (!StringUtil.isEmpty(my.getMember_name())) {
            phoneTxt.setText(my.getMember_name());
        }
        String open_id = my.getMember_wxopenid();
        // The bind click listener is attached only when no WeChat open id is present, so a bound
        // account's row gets no listener here.
        if (StringUtil.isEmpty(open_id)) {
            weix_txt.setText("未绑定");
            bind_weixin_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UMShareAPI.get(MyUserInfoSetActivity.this).getPlatformInfo(MyUserInfoSetActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                }
            });
        }else{
            weix_txt.setText("已绑定");
        }
    }

    //===========微信============
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            plantform = platform.toString();
            // These keys are read from the platform's returned map; a missing key yields null, and
            // that null is what gets sent.
            unionid = data.get("unionid");
            openid = data.get("openid");
            head = data.get("iconurl");
            LogUtils.e("======", "unionid" + unionid);
            LogUtils.e("======", "openid" + openid);
            getData();
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // The failure toast includes the throwable's message text.
            Toast.makeText(MyUserInfoSetActivity.this, "微信登录失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(MyUserInfoSetActivity.this, "取消操作", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * ButterKnife wires all listed ids to this method. Ids without a matching case below fall
     * through the switch, and their clicks do nothing here.
     */
    @OnClick({R.id.account_change_password, R.id.account_safe_out, R.id.add_jianli_view, R.id.ic_back, R.id.my_headicon_view, R.id.name_view,
            R.id.qr_code, R.id.qr_code_list, 2131298260, 2131298261})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Local logout: it clears the stored user, the application's isLand flag and the saved
            // open id, sets "home" to 1 and opens MainActivity. It does not call finish on this
            // screen.
            case R.id.account_safe_out:
                //退出登录，直接清除本地用户信息
                AppTools.toast("退出成功");
                SharedInfo.getInstance().setUserInfoBean(null);
                MyApplication.getInstance().isLand = false;
                SPUtil.putAndApply(MyUserInfoSetActivity.this, "home", 1);
                SPUtil.putAndApply(MyUserInfoSetActivity.this, "open_id", "");
                ActivityUtils.push(MyUserInfoSetActivity.this, MainActivity.class);

                // The IM logout runs asynchronously after navigation has started, and a failure is
                // only logged.
                TIMManager.getInstance().logout(new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        Log.d("im___", "logout failed. code: " + code + " errmsg: " + desc);
                    }

                    @Override
                    public void onSuccess() {
                    }
                });
                break;
            case R.id.add_jianli_view:
                //打开添加简历页面
                AddResumeActivity.start(MyUserInfoSetActivity.this, 0, null);
                break;
            case R.id.account_change_password:
                ActivityUtils.push(MyUserInfoSetActivity.this, ChangePWDActivity.class, new Intent());
                break;
            case R.id.ic_back:
                // Back with a pending nickname triggers a save, and only a successful id 0
                // response closes the screen.
                if (StringUtil.isEmpty(getContent)) {
                    finish();
                } else {
                    saveCallhttp();
                }

                break;
            case R.id.my_headicon_view:
                // Runtime permissions are requested only above API 22. setPhoto runs immediately
                // without waiting for the user's answer, so the picker may open before access is
                // granted.
                if (Build.VERSION.SDK_INT > 22) {
                    if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                            PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 231);
                    }
                    if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) !=
                            PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 231);
                    }
                }
                setPhoto();
                break;
            case R.id.name_view:
                // The current label text is passed in for editing; the reply returns under request
                // code 888.
                Intent intent = new Intent(MyUserInfoSetActivity.this, ContentChangeActivity.class);
                intent.putExtra("title", "更换昵称");
                intent.putExtra("content", nameTxt.getText().toString());
                startActivityForResult(intent, 888);
                break;

            case R.id.qr_code:
                getUrl();
                break;

            case R.id.qr_code_list:
                ActivityUtils.push(this, YaoQingActivity.class,null);
                break;
        }
    }


    /**
     * Fetches the invite link; the response is handled under id 5, which opens the QR dialog.
     */
    private void getUrl(){
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://jobs.sample-mall.example/api/user/invite",RequestMethod.GET);
        CallServer.getRequestInstance().add(this,5,request,objectListener,true,true);

    }

    /**
     * Sends the current nickname label with the QQ, WW and birthday fields as empty strings; the
     * result is handled under id 0.
     */
    private void saveCallhttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://shop.sample-mall.example/api/Member/edit_information", RequestMethod.POST);
        request.add("member_nickname", nameTxt.getText().toString());
        request.add("member_qq", "");
        request.add("member_ww", "");
        request.add("member_birthday", "");
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    private void setPhoto() {
        // Bottom sheet with camera, gallery and cancel rows; each row dismisses the sheet before
        // acting.
        BottomSheetDialog dialog = new BottomSheetDialog(this);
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
     * isGallery chooses gallery or camera; both use single selection with compression. Cropping is
     * off, so the 1:1 aspect ratio is not applied, and the result returns under
     * PictureConfig.CHOOSE_REQUEST.
     */
    private void selectImg(boolean isGallery) {
        PictureSelectionModel model;
        if (isGallery) {
            model = PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage());
        } else {
            model = PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage());
        }

        model.selectionMode(PictureConfig.SINGLE)
                .imageSpanCount(3)// 每行显示个数
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小
                .enableCrop(false)// 是否裁剪
                .withAspectRatio(1, 1)// 裁剪比例
                .compress(true)// 是否压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With RESULT_OK, only the picker request is handled, and any other request code toasts
        // that no photo was obtained.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // Only the first item's compressed path is used; an empty or null list toasts
                    // instead of uploading.
                    images = PictureSelector.obtainMultipleResult(data);
                    if (images != null && images.size() > 0) {
                        file = new File(images.get(0).getCompressPath());
                        updateAvatahttp();

                    } else {
                        AppTools.toast("没有获取到照片");
                    }
                    break;
                default:
                    AppTools.toast("没有获取到照片");
                    break;
            }
        } else {
            // The nickname reply is read only in this non-OK branch, so ContentChangeActivity must
            // return a result code other than RESULT_OK; an OK reply with code 888 falls into the
            // default branch above.
            switch (requestCode) {
                case 231:
                    break;
                case 888:
                    // A null intent leaves both the label and getContent unchanged, so back will
                    // not trigger a save.
                    if (data == null) {
                        break;
                    } else {
                        getContent = data.getStringExtra("content");
                        nameTxt.setText(getContent);
                    }
                    break;
            }
        }
    }

    /**
     * Uploads the chosen file as the memberavatar field; on success the id 3 branch shows it in
     * the avatar view.
     */
    private void updateAvatahttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://shop.sample-mall.example/api/" + Constants.API_Edit_Memberavatar, RequestMethod.POST);
        request.add("memberavatar", file);
        CallServer.getRequestInstance().add(this, 3, request, objectListener, true, true);
    }


    /**
     * Binding needs a stored user bean for the uid; without one, the user is asked to log in again
     * and nothing is sent.
     */
    private void getData() {
        if (SharedInfo.getInstance().getUserInfoBean() == null) {
            AppTools.toast("登录异常，请重新登录");
        } else {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://jobs.sample-mall.example/api/user/weixin_bind", RequestMethod.POST);
            request.add("open_id", openid);
            request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
            request.add("token", SharedInfo.getInstance().gettToken());

            // This request has its own listener, so its id 0 never reaches the shared listener's
            // save branch.
            CallServer.getRequestInstance().add(this, 0, request, new HttpListener<JSONObject>() {
                @Override
                public void onStart(int what) {

                }

                @Override
                public void onSucceed(int what, Response<JSONObject> response) {
                    JSONObject object = response.get();
                    LogUtils.e("微信授权绑定", object.toString());
                    // This endpoint signals success with code 200, not 10000. On success the open
                    // id is saved and the label is updated, and the server message is toasted in
                    // every case.
                    if (object.optInt("code") == 200) {
                        SPUtil.putAndApply(MyUserInfoSetActivity.this, "open_id", openid);
                        weix_txt.setText("已绑定");
                    }
                    AppTools.toast(object.optString("message"));
                }

                // Network failures of the bind request are silently ignored.
                @Override
                public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

                }
            }, true, true);
        }
    }


    /**
     * Mirrors the back button in the title bar: for key code 4 it saves a pending nickname or
     * finishes, and consumes the event. Any other key goes to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        int keyCode1 = 4;
        if (keyCode == keyCode1) {
            if (StringUtil.isEmpty(getContent)) {
                finish();
            } else {
                saveCallhttp();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
