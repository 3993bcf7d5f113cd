/*
 * Lets the applicant attach a payment-voucher image and a note, then uploads them. Tapping the
 * image opens a bottom sheet offering the camera or the gallery. PictureSelector returns under
 * request code 188, and the first pick's compressed file is stored in file and shown in the
 * preview. Commit refuses to send until file is set. It then posts the file and the note to a
 * pay_save endpoint chosen by type, and on code 10000 opens ExamineResulteActivity with state
 * "10".
 */
package com.ixtetor.app.storeenter;

import android.content.Intent;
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
import com.google.gson.Gson;
import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

public class CompanyEntryStep4Activity extends BaseActivity {
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.commit)
    Button commit;
    @BindView(R.id.pay_img)
    ImageView pay_img;
    @BindView(R.id.remark_edit)
    EditText remark_edit;

    private Request<JSONObject> request;

    /**
     * Taken from the launching intent, with 0 when absent. A value of 1 selects the
     * Sellerjoininc2c pay_save endpoint and any other value the sellerjoinin one. It is passed on
     * to the result screen.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_entry_step4);
        ButterKnife.bind(this);
        titleName.setText("上传支付凭证");
        type = getIntent().getIntExtra("type", 0);
    }

    /**
     * Requests from this class are sent with what 0. Case 1 only shows a toast when the code is
     * not 10000.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("上传支付凭证", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // Only code 10000 moves on to the review-progress screen; any other code shows
                    // the server's message as a toast.
                    if (jsonObject.optInt("code") == 10000) {
                        //跳转到审核进度界面
                        Intent intent = new Intent();
                        intent.putExtra("state", "10");
                        intent.putExtra("type", type);
                        ActivityUtils.push(CompanyEntryStep4Activity.this, ExamineResulteActivity.class, intent);
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") != 10000) {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Shows the exception message, or toString when the message is null.
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());
        }
    };


    @OnClick({R.id.ic_back, R.id.commit, R.id.pay_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.commit://提交
                commitHttp();
                break;
            case R.id.pay_img://选择图片
                setPhoto();
                break;

        }
    }

    /**
     * The note is optional and may be empty. The only precondition is that a voucher image has
     * been picked.
     */
    private void commitHttp() {

        String paying_money_certificate_explain = remark_edit.getText().toString();
        if (file==null) {
            AppTools.toast("请上传支付凭证");
        } else {
            if (type == 1) {
                request = NoHttp.createJsonObjectRequest("https://shop.example/api/Sellerjoininc2c/pay_save", RequestMethod.POST);
            } else {
                request = NoHttp.createJsonObjectRequest("https://shop.example/api/sellerjoinin/pay_save", RequestMethod.POST);
            }
            request.add("paying_money_certificate", file);
            request.add("paying_money_certificate_explain", paying_money_certificate_explain);

            // Uses what 0 so the reply reaches the branch that opens the result screen.
            CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
        }

    }


    /**
     * Builds a bottom sheet from the check_photo layout, inflated with no parent. Each option
     * dismisses the sheet before starting the picker, and cancel only dismisses it.
     */
    private void setPhoto() {
        //选择图片
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.check_photo, null);
        LinearLayout mTakePhoto = view.findViewById(R.id.take_photo);
        mTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                selectImg(false);
            }
        });
        LinearLayout mPhoto = view.findViewById(R.id.photo);
        mPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                selectImg(true);
            }
        });
        LinearLayout mCancel = view.findViewById(R.id.cancel);
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * 打开相册或相机
     */
    private void selectImg(boolean isGallery) {
        PictureSelectionModel pictureSelectionModel;
        // The gallery and the camera share every option set below; only the opening call differs.
        if (isGallery) {
            //相册
            pictureSelectionModel = PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage());
        } else {
            //相机
            pictureSelectionModel = PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage());
        }
        // Request code 188 must match the case in onActivityResult. compress(true) is what
        // provides the compressed path that onActivityResult reads.
        pictureSelectionModel.selectionMode(1)
                .imageSpanCount(3)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .compress(true)
                .forResult(188);
    }

    /**
     * Null until a picture comes back, and commitHttp treats null as "no voucher yet". A later
     * pick replaces it.
     */
    File file;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves file and the preview unchanged, with no toast.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    List<LocalMedia> selectMedia = PictureSelector.obtainMultipleResult(data);
                    if (selectMedia != null && selectMedia.size() > 0) {
                        // Only the first selected item is used. Its compressed path feeds both the
                        // upload file and the Glide preview.
                        file = new File(selectMedia.get(0).getCompressPath());
                        Glide.with(this).load(selectMedia.get(0).getCompressPath()).into(pay_img);
                    } else {
                        AppTools.toast("没有获取到照片");
                    }
                    break;
                default:
                    // Any other request code that returns RESULT_OK also shows the no-photo toast.
                    AppTools.toast("没有获取到照片");
                    break;
            }
        }
    }
}
