/*
 * Collects the settings for one ad placement and then opens a payment screen with them: ad type,
 * start and end dates, region, a banner image and content that depends on the type (link, uploaded
 * pictures, post or product). Picking an image follows a chain: a click sets camera_code, then
 * requestPermissions, then setPhoto, then selectImg, then onActivityResult routes by request code
 * to an upload. All server replies go to the one objectListener, which tells them apart by the
 * what code given in each request: 0 for list pictures, 1 for the banner, 3 for the region tree.
 * The region tree is requested in onCreate and must have arrived before selctCity builds its
 * picker, or the picker has no entries.
 */
package com.ixtetor.app.ad;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.ixtetor.app.AdsetPayActivity;
import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.PayActBean2;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.FileuploadBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.mine.AddressInfo;
import com.ixtetor.app.mine.MyPublistListActivity;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.Constants;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.SoftKeyboardUtil;
import com.ixtetor.app.view.adapter.AdPictureAdapter;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class AdsetActivity extends BaseActivity{
    /**
     * Request codes used for the picture selector and the post picker, so onActivityResult can
     * tell which flow a result belongs to.
     */
    private static int LIST_REQUEST = 100;
    private static int BANNER_REQUEST = 101;
    private static int TZ_REQUEST = 102;
    /**
     * Placement id read from the "AdID" extra in onCreate, -1 if absent; postApply sends it as
     * ad_position_id.
     */
    private int AdID;

    AdPictureAdapter adPictureAdapter;

    @BindView(R.id.cl_banner)
    ConstraintLayout clBanner;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.ic_back_icon)
    ImageView icBackIcon;
    @BindView(R.id.ll_endtime)
    LinearLayout llEndtime;
    @BindView(R.id.ll_selectAdType)
    LinearLayout llSelectAdType;
    @BindView(R.id.ll_starttime)
    LinearLayout starttime;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tv_product)
    TextView tvProduct;
    @BindView(R.id.tv_selectpicture)
    TextView tvSelectpic;

    @BindView(R.id.rvc_piclist)
    RecyclerView rvcPiclist;

    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.select_address)
    LinearLayout selectAddress;
    @BindView(R.id.finish_btn)
    TextView tvRecord;
    @BindView(R.id.tv_selectAdType)
    TextView tvSelectAdType;
    @BindView(R.id.tv_selectAddress)
    TextView tvSelectAddress;
    @BindView(R.id.tv_starttime)
    TextView tvStartime;
    @BindView(R.id.tv_endtime)
    TextView tvEndtime;
    @BindView(R.id.tv_line)
    TextView tvLine;
    @BindView(R.id.tv_invitation)
    TextView tvInvitation;

    //图片选中
    private List<FileuploadBean> piclist = new ArrayList<>();//这个用来保存新的选中图片
    /**
     * Request code handed to the picture selector; it must be set to LIST_REQUEST or
     * BANNER_REQUEST before requestPermissions, because selectImg passes it to forResult and it
     * decides which upload runs.
     */
    public int camera_code = -1;

    @BindView(R.id.iv_bannerpic)
    ImageView ivBannerpic;
    //控件显示和隐藏
    @BindView(R.id.ll_pic)
    LinearLayout llPic;// 上传图片
    @BindView(R.id.tv_linetitle)
    TextView tvLinetitle;
    @BindView(R.id.ll_line)
    LinearLayout llIine;//外链地址
    @BindView(R.id.ll_invitation)
    LinearLayout llInvitation;//选择帖子
    @BindView(R.id.ll_product)
    LinearLayout llProduct;


    /**
     * Captured when the activity is created and only read for the date picker's initial year,
     * month and day, so the dialog opens on that day.
     */
    Calendar calendar = Calendar.getInstance(Locale.CHINA);
    /**
     * Index into the type names shown in the type dialog (0 link, 1 custom pictures, 2 post, 3
     * product); -1 means no type chosen yet, and postApply refuses to continue.
     */
    private int AdType = -1;
    /**
     * Shared by post and product selection, so whichever result came back last is what postApply
     * sends; a missing post id gives -1 and a missing product id gives 0.
     */
    private int tzId = -1;
    /**
     * Stays empty until a banner upload succeeds; postApply requires it to be non-empty.
     */
    private String bannerUrl = "";



    @OnClick({R.id.finish_btn, R.id.ic_back,R.id.ll_selectAdType, R.id.ll_starttime,R.id.ll_endtime,R.
            id.ll_invitation,R.id.ll_line,R.id.tv_selectpicture,R.id.tv_apply,R.id.ll_product,R.id.select_address})
    public  void  onclick(View v){
        // Each view in the @OnClick list is routed here by its id.
        switch (v.getId()){
            case R.id.finish_btn://广告记录
                ActivityUtils.push(this,AdRecordActivity.class);
                break;
            case R.id.ic_back:
                finish();
                break;
            case R.id.ll_selectAdType://选择广告类型
                // The order of these names fixes the AdType value stored below, and postApply's
                // switch depends on that order.
                String [] adTypeNames = new String[]{"外链", "自定义", "帖子","商品"};
                new AlertDialog.Builder(this).setTitle("认证类型")
                        .setItems(adTypeNames, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                    AdType = i;
                                    tvSelectAdType.setText(adTypeNames[i]);
                                    tvSelectAdType.setTextColor(Color.parseColor("#ff333333"));
                                    // All type-specific sections are hidden first, so only the
                                    // section for the latest choice stays visible.
                                    goneView();
                                switch (i){
                                    case 0://外链
                                        tvLinetitle.setVisibility(View.VISIBLE);
                                        llIine.setVisibility(View.VISIBLE);
                                        break;
                                    case 1://上传广告图片
                                        llPic.setVisibility(View.VISIBLE);
                                        break;
                                    case 2://帖子广告
                                        llInvitation.setVisibility(View.VISIBLE);
                                        break;
                                    case 3://商品广告
                                        llProduct.setVisibility(View.VISIBLE);
                                        break;
                                }

                            }
                        }).show();

                break;
            case R.id.ll_starttime://开始时间
                datepicker(tvStartime);
                break;
            case R.id.ll_endtime://结束时间
                datepicker(tvEndtime);
                break;
            case R.id.ll_invitation://帖子广告
                Intent intent = new Intent();
                // The picker returns with TZ_REQUEST, and onActivityResult reads "tzId" and
                // "tzTitle" from its result.
                intent.putExtra("fromType", 2);
                ActivityUtils.push(this, MyPublistListActivity.class, intent, TZ_REQUEST);
                break;
            case R.id.ll_product://商品广告
                Intent intent1 = new Intent(this,SelectProductListActivity.class);
                // Request code 222 marks product selection; onActivityResult reads "pro_id" and
                // "pro_name" for it.
                startActivityForResult(intent1,222);
                break;
            case R.id.ll_line://设置外链广告
                // The input starts with the current link text; only the positive button copies the
                // edited text back, so cancelling keeps the old value.
                final EditText editText = new EditText(this);
                editText.setText(tvLine.getText().toString());
                new AlertDialog.Builder(this).setView(editText).setTitle("输入网址")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tvLine.setText(editText.getText());
                    }
                }).show();
                break;
            case R.id.select_address://选择区域
                // The keyboard is hidden before the region picker opens.
                SoftKeyboardUtil.hideSoftKeyboard(this);
                selctCity();
                break;
            case R.id.tv_selectpicture://选择banner 图
                // The banner flow is marked so that the chosen image goes to uploadpic2 rather
                // than into the picture grid.
                camera_code = BANNER_REQUEST;
                requestPermissions();

                break;

            case R.id.tv_apply://申请广告

                    // All checks happen inside postApply; nothing is sent if one fails.
                    postApply();

                break;
        }
    }

    /**
     * Hides all five type-specific views; used in onCreate and on every type change.
     */
    public void goneView(){
        tvLinetitle.setVisibility(View.GONE);
        llIine.setVisibility(View.GONE);
        llInvitation.setVisibility(View.GONE);
        llProduct.setVisibility(View.GONE);
        llPic.setVisibility(View.GONE);
    }



    /**
     * The picked date is written as year-month-day without zero padding; the dialog's month is
     * zero-based, so month index 2 is shown as 3. Both date fields are later parsed with the
     * pattern "yyyy-MM-dd".
     */
    public void datepicker( final TextView tv){

         DatePickerDialog date = new DatePickerDialog(AdsetActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                int mth = month + 1;
                tv.setText(year+"-"+ mth +"-" +dayOfMonth );

                // Only a change to the end date is checked against the start date; if the end is
                // not strictly later, it is reset to the "0000-00-00" placeholder that postApply
                // treats as unset.
                if (tv == tvEndtime){
                    boolean b = compare(tvStartime.getText().toString(), tvEndtime.getText().toString());
                    if (!b){
                        tvEndtime.setText("0000-00-00");
                        AppTools.toast("到期时间不能晚于开始时间");
                    }

                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        date.show();

    }
    /**
     * True only when t2 is strictly after t1 at one-second resolution, so equal days return false.
     */
    public boolean compare(String t1,String t2 ){
        long s1 = date2TimeStamp(t1,"yyyy-MM-dd");
        long s2 = date2TimeStamp(t2,"yyyy-MM-dd");
        return s2>s1;//true-合法 第一个时间小于第二个时间 ，false 不合法
    }
        //字符串日期转换为时间戳
    public  long date2TimeStamp(String date,String format)
     {
    // Stays 0 when parsing throws, so unparseable text yields 0 rather than an error.
    long l = 0;
         try
         {
             SimpleDateFormat sdf = new SimpleDateFormat(format);
             // SimpleDateFormat uses the device's default time zone, so the result is local
             // midnight of that day, in seconds (milliseconds divided by 1000).
             l = sdf.parse(date).getTime() / 1000;
         }
         catch (Exception e)
         {
             e.printStackTrace();
         }
         return l;
    }


    private void requestPermissions() {
        // Runtime permission requests apply only from API 23; on older versions the permissions
        // are granted at install time, so setPhoto opens at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AndPermission.with(this)
                    .runtime()
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
                            , Manifest.permission.CAMERA)
                    .onGranted(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            setPhoto();
                        }
                    })
                    .onDenied(new Action<List<String>>() {
                        @Override
                        public void onAction(@NonNull List<String> permissions) {
                            // When a permission was denied with "don't ask again", only the system
                            // settings can grant it, hence the different message.
                            if (AndPermission.hasAlwaysDeniedPermission(AdsetActivity.this, permissions)) {
                                AppTools.toast("未授权权限，请前往设置中开启权限");
                            } else {

                                AppTools.toast("未授权权限，功能无法使用");
                            }
                        }
                    }).start();
        }else{
            setPhoto();
        }
    }

    /**
     * Offers camera, gallery or cancel in a bottom sheet; each option dismisses the sheet before
     * acting, and the two picture options call selectImg with false for the camera and true for
     * the gallery.
     */
    private void setPhoto(){
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.check_photo,null);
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
     * b chooses the gallery (true) or the camera (false); both use the same single-pick settings,
     * and camera_code becomes the request code for the result.
     */
    private void selectImg(boolean b){
        PictureSelectionModel selectionModel;
        if (b){//是否选择相册
            selectionModel = PictureSelector.create(AdsetActivity.this)
                    .openGallery(PictureMimeType.ofImage());
        }else {
            selectionModel = PictureSelector.create(AdsetActivity.this)
                    .openCamera(PictureMimeType.ofImage());
        }
        // Single selection, with compression on; onActivityResult uploads the compressed path of
        // the first image.
        selectionModel.selectionMode(1)//单选
                .imageSpanCount(3)
                .previewImage(true)//是否可预览图片
                .isCamera(false)//是否显示拍照按钮
                .isZoomAnim(true)//图片选择动画
                .sizeMultiplier(0.5f)
                .enableCrop(false)//是否裁剪
                .withAspectRatio(2,1)//设置裁剪比例
                .compress(true)//是否压缩
                .cropWH(689, 369)

                .forResult(camera_code);
    }

    /**
     * 拍照返回照片处理
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int  resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored, and none of the fields change.
        if (resultCode == RESULT_OK) {
            // Only the first selected image is uploaded; a successful upload adds it to the grid
            // via case 0 of objectListener.
            if (requestCode == LIST_REQUEST) {//选择广告列表图
                // 图片选择结果回调
                List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);

                if (images != null && images.size()>0) {
                    LogUtils.e("======","imgs: "+images.get(0).getCompressPath());
                    File file = new File(images.get(0).getCompressPath());
                    uploadpic(file);
                } else {
                    AppTools.toast("没有获取到照片");
                }
            }else if (requestCode==BANNER_REQUEST){
                // 图片选择结果回调
                List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);

                if (images != null && images.size()>0) {
                    File file = new File(images.get(0).getCompressPath());
                    // The banner image goes to uploadpic2; case 1 of objectListener stores its URL
                    // and shows it.
                    uploadpic2(file);
                } else {
                    AppTools.toast("没有获取到照片");
                }
            }else if (requestCode == TZ_REQUEST){//帖子
                // Overwrites tzId, the same field the product result uses.
                tzId = data.getIntExtra("tzId",-1);
                String tztitle = data.getStringExtra("tzTitle");
                tvInvitation.setText(tztitle);
                tvInvitation.setTextColor(Color.parseColor("#ff333333"));
            }else if (requestCode == 222){
                // A missing product id becomes 0 here, while a missing post id above becomes -1.
                tzId = data.getIntExtra("pro_id",0);
                String pro_name = data.getStringExtra("pro_name");
                tvProduct.setText("已选："+pro_name);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adset);
        ButterKnife.bind(this);

        // -1 when the caller passed no "AdID".
        AdID = getIntent().getIntExtra("AdID",-1);
        titleName.setText("发布设置");
        tvRecord.setText("数据");
        tvRecord.setVisibility(View.VISIBLE);

        // No type section shows until a type is chosen.
        goneView();

        // Region data is fetched now, so the region picker has entries by the time the user opens
        // it.
        callGetAddressInfoHttp();
        adPictureAdapter = new AdPictureAdapter(this, piclist);
        // Five picture cells per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        rvcPiclist.setLayoutManager(gridLayoutManager);
        rvcPiclist.setAdapter(adPictureAdapter);
        // A tap on any cell, whatever its position, starts a new list-picture selection; the
        // uploaded result is appended via addData, not placed at that cell.
        adPictureAdapter.setOnItemClickListener(new AdPictureAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View parent, int i) {
                camera_code = LIST_REQUEST;
                requestPermissions();
            }
        });

    }



    /**
     * Shared by every request made here; what matches the id passed to CallServer, and failures
     * reach onFailed, which does nothing.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            switch (what){
                case 0:
                    FileuploadBean fileuploadBean =	parseJSON(response,
                            FileuploadBean.class);
                    // 10000 is the success code checked in every branch here; any other code shows
                    // the server message.
                    if (fileuploadBean.getCode()==10000) {
                        adPictureAdapter.addData(fileuploadBean);

                    } else {
                        AppTools.toast(fileuploadBean.getMessage());
                    }
                    break;

                case 1://上传banner图
                    FileuploadBean fileuploadBean2 =	parseJSON(response,
                            FileuploadBean.class);
                    if (fileuploadBean2.getCode()==10000) {
                        // Stored for postApply; the same URL is loaded into the preview with 5 px
                        // rounded corners, scaled to 300x300.
                        bannerUrl	=	fileuploadBean2.getResult().getWeb_url();
                        RoundedCorners roundedCorners= new RoundedCorners(5);
                        RequestOptions options=
                                RequestOptions.bitmapTransform(roundedCorners).override(300,300);
                        Glide.with( AdsetActivity.this).load(fileuploadBean2.getResult().getWeb_url()).apply(options).into(ivBannerpic);
                    } else {
                        AppTools.toast(fileuploadBean2.getMessage());
                    }
                    break;
                case 2:
                    // Case 2 reads code and message directly; on success a dialog that cannot be
                    // dismissed by back or outside taps shows the message, and confirming it
                    // closes the activity.
                    JSONObject objSuc = response.get();
                    try {
                        int code = objSuc.getInt("code");
                        String msg = objSuc.getString("message");
                        if(code==10000){

                            new AlertDialog.Builder(AdsetActivity.this)
                                    .setCancelable(false)
                                    .setMessage(msg)
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            finish();
                                        }
                                    }).show();

                        }else{
                            AppTools.toast(msg);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 3://获取全国省市区信息
                    JSONObject jsonObject = response.get();
                    Gson gson = new Gson();
                    // optInt gives 0 when "code" is missing, so such a reply takes the error
                    // branch.
                    if (jsonObject.optInt("code") == 10000) {
                        AddressInfo addressInfo = gson.fromJson(jsonObject.toString(), AddressInfo.class);
                        // The three lists are cleared so that a repeat load does not keep old
                        // entries.
                        provinceList.clear();//rootList
                        cityList.clear();//secondList
                        areaList.clear();//thirdList
                        provinceList.addAll(addressInfo.getResult().getArea_list());
                        // provinceList is then replaced by the parsed list itself, so it no longer
                        // refers to the list that was cleared and filled above.
                        provinceList = addressInfo.getResult().getArea_list();
                        // cityList holds all cities of all provinces and areaList all districts,
                        // flattened; selctCity builds its picker from provinceList only.
                        for (int i = 0; i < provinceList.size(); i++) {
                            cityList.addAll(provinceList.get(i).getChild());
                        }
                        for (int i = 0; i < cityList.size(); i++) {
                            // Cities with no district list are skipped instead of causing a null
                            // error.
                            if (cityList.get(i).getChild() != null) {
                                areaList.addAll(cityList.get(i).getChild());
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

        }
    };
    /**
     * Set by the region picker and empty until a region is chosen; postApply sends area_id without
     * checking it.
     */
    String area_id = "";
    String city_id = "";
    private void callGetAddressInfoHttp(){//获取省市区
        Request<JSONObject> request =
                NoHttp.createJsonObjectRequest("https://shop.example/api/" + Constants.API_Area_Info
                        , RequestMethod.POST);
        // what = 3 sends the reply to the region branch of objectListener.
        CallServer.getRequestInstance().add(this, 3, request, objectListener, true, true);
    }

    public void uploadpic(File file){
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://files.example/api/common/upload", RequestMethod.POST);
        request.add("file", file);
        // what = 0 makes a successful upload append to the picture grid.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true,false);
    }

    public void uploadpic2(File file){
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://files.example/api/common/upload", RequestMethod.POST);
        request.add("file", file);
        // what = 1 makes a successful upload become the banner.
        CallServer.getRequestInstance().add(this, 1, request, objectListener, true,false);
    }

    /**
     * Checks run in this order: dates set, banner uploaded, type chosen, each stopping with its
     * own message; the region is not checked.
     */
    public  void  postApply(){//申请广告位
        String st = tvStartime.getText().toString();
        String et = tvEndtime.getText().toString();

        if ("0000-00-00".equals(st) || "0000-00-00".equals(et)){
            AppTools.toast("请选择时间");
        }else if (TextUtils.isEmpty(bannerUrl)){
            AppTools.toast("请上传banner图");
        } else if (AdType == -1){
            AppTools.toast("请选择广告类型");
        } else {
            PayActBean2 p2 = new PayActBean2();
            p2.setAd_position_id(""+AdID);
            p2.setArea_id(""+area_id);
            p2.setAdType(AdType);
            p2.setBanner(""+bannerUrl);
            p2.setAd_position_id(""+AdID);

            // Dates go to the payment bean as second timestamps in string form.
            long start_time = date2TimeStamp(st,"yyyy-MM-dd");
            p2.setStart_time(""+start_time);
            long end_time = date2TimeStamp(et,"yyyy-MM-dd");
            p2.setEnd_time(""+end_time);

            // The content depends on the type: a link only if isHttpUrl accepts it (otherwise
            // content stays unset and no message is shown), the grid's image URLs for custom, and
            // tzId for post or product.
            switch (AdType){
                case 0 :
                    String line = tvLine.getText().toString();
                    boolean isHttpUrl = isHttpUrl(line);
                    if (isHttpUrl){
                        p2.setContent(line);
                    }
                    break;
                case 1://自定义
                    p2.setContent(adPictureAdapter.getImageUrls());
                    break;
                case 2 ://帖子
                    p2.setContent(""+tzId );
                    break;
                case 3 ://商品
                    p2.setContent(""+tzId );
                    break;
            }

            p2.setTitle("支付");

            // The payment screen gets the collected bean; this activity stays open.
            AdsetPayActivity.start(this,p2);
        }
    }
    /**
     * 验证是否符合URL地址
     *
     * @param urls
     * @return
     */
    public boolean isHttpUrl(String urls)
    {
        // Both pattern and input are trimmed, and matches() needs the whole input to fit, so
        // trailing text after a valid address is rejected.
        boolean isurl = false;
        String regex = "(((https|http)?://)?([a-z0-9]+[.])|(www.))"
                + "\\w+[.|\\/]([a-z0-9]{0,})?[[.]([a-z0-9]{0,})]+((/[\\S&&[^,;\u4E00-\u9FA5]]+)+)?([.][a-z0-9]{0,}+|/?)";//设置正则表达式

        Pattern pat = Pattern.compile(regex.trim());//比对
        Matcher mat = pat.matcher(urls.trim());
        isurl = mat.matches();//判断是否匹配
        if (isurl)
        {
            isurl = true;
        }
        return isurl;
    }
    /**
     * Parallel to provinceList: areaStringList[p][c] holds the district names of city c in
     * province p, and citList[p] holds the city names of province p; selctCity builds both.
     */
    ArrayList<ArrayList<ArrayList<String>>> areaStringList = new ArrayList<>();//三级列表
    ArrayList<ArrayList<String>> citList = new ArrayList<>();//二级列表
    List<AddressInfo.ResultBean.AreaListBean> provinceList = new ArrayList<>();
    List<AddressInfo.ResultBean.AreaListBean.ChildBeanX> cityList = new ArrayList<>();
    List<AddressInfo.ResultBean.AreaListBean.ChildBeanX.ChildBean> areaList = new ArrayList<>();
    /**
     * Converts provinceList into the three name lists the picker needs, indexed the same way, then
     * maps the picked indices back to names and ids.
     */
    private void selctCity(){//选择地址
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new
                OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String tx = provinceList.get(options1).getArea_name() + citList.get(options1).get(options2) + areaStringList.get(options1).get(options2).get(options3);
                        tvSelectAddress.setText(tx);

                        // city_id comes from the picked city; area_id is the picked district's id,
                        // or city_id when the city has no districts.
                        city_id = provinceList.get(options1).getChild().get(options2).getArea_id() + "";
                        List<AddressInfo.ResultBean.AreaListBean.ChildBeanX.ChildBean> districts = provinceList.get(options1).getChild().get(options2).getChild();
                        // A city with a null or empty district list gets a single "" entry in the
                        // picker, so options3 is 0; for an empty list, 0 >= size 0 leads to
                        // city_id.
                        if (districts == null || options3 >= districts.size()) {
                            area_id = city_id;
                        } else {
                            area_id = districts.get(options3).getArea_id() + "";
                        }
                    }
                })

                .setTitleText("")
                .setDividerColor(Color.BLACK)
                .setCancelColor(getResources().getColor(R.color.zhuti_org))
                .setSubmitColor(getResources().getColor(R.color.zhuti_org))

                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .build();

        // One pass per province builds that province's city names (list2) and, per city, its
        // district names (list1).
        for (int i = 0; i < provinceList.size(); i++) {//遍历省份

            ArrayList<ArrayList<String>> cityStringList = new ArrayList<>();//该省的所有城市列表（第二级）
            ArrayList<String> list2;
            list2 = new ArrayList<>();
            for (int j = 0; j < provinceList.get(i).getChild().size(); j++) {//遍历该省份的所有城市

                list2.add(provinceList.get(i).getChild().get(j).getArea_name());
                ArrayList<String> list1;
                // The "" placeholder keeps the third column non-empty, so the picker always
                // returns a valid options3.
                if (provinceList.get(i).getChild().get(j).getChild() == null || provinceList.get(i).getChild().get(j).getChild().size() == 0) {
                    list1 = new ArrayList<>();
                    list1.add("");
                } else {
                    list1 = new ArrayList<>();//Area列表
                    for (int k = 0; k < provinceList.get(i).getChild().get(j).getChild().size(); k++) {
                        list1.add(provinceList.get(i).getChild().get(j).getChild().get(k).getArea_name());
                    }
                }

                cityStringList.add(list1);
            }

            citList.add(list2);
            areaStringList.add(cityStringList);
        }

        /*三级联动效果*/
        pvOptions.setPicker(provinceList, citList, areaStringList);
        pvOptions.show();
    }


}
