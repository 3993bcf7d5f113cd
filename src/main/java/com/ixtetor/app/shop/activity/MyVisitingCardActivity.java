/*
 * Shows a shareable store card built from the StoreInfoBean passed as the "storeInfo" extra. The
 * card has a rounded avatar loaded with Glide, the store and seller names, and a 200 by 200 QR
 * code made from share_store when that string is not empty. The title-bar share button snapshots
 * share_view into a bitmap and passes it to UMShareUtils. callhttp and objectListener fetch a
 * share image by GET and decode its base64 data URI into the QR code view.
 */
package com.ixtetor.app.shop.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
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
import com.ixtetor.app.store.MyStoreInfo;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.StringUtil;
import com.ixtetor.app.utils.UMShareUtils;
import com.ixtetor.app.utils.ZXingUtils;
import com.ixtetor.app.view.customview.GlideRoundTransform;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

public class MyVisitingCardActivity extends BaseActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.shop_icon)
    ImageView shopIcon;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.shopkeeper_name)
    TextView shopkeeperName;
    @BindView(R.id.qrcode_img)
    ImageView qrcodeImg;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.share_view)
    LinearLayout share_view;

    /**
     * Null when the activity is started without the "storeInfo" extra; in that case none of the
     * card views are filled.
     */
    MyStoreInfo.ResultBean.StoreInfoBean info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_visiting_card);
        ButterKnife.bind(this);
        titleName.setText("分享店铺");
        titleRightBtn.setImageResource(R.mipmap.share_icon_btn);
        titleRightBtn.setVisibility(View.VISIBLE);
        if (getIntent().getSerializableExtra("storeInfo")!=null) {
            info= (MyStoreInfo.ResultBean.StoreInfoBean) getIntent().getSerializableExtra("storeInfo");
            // Loads add_store_info_icon if the avatar cannot be loaded. The rounding is an
            // optional transform built with the argument 10.
            RequestOptions requestOptions = new RequestOptions().error(R.mipmap.add_store_info_icon).
                    optionalTransform(new GlideRoundTransform(this,10));
            Glide.with(this).load(info.getStore_avatar()).apply(requestOptions).into(shopIcon);
            shopName.setText(info.getStore_name());
            shopkeeperName.setText("店主： " + info.getSeller_name());
            // An empty share link leaves the layout's own QR image in place.
            if (!StringUtil.isEmpty(info.getShare_store())) {
                Bitmap codeBitmap = ZXingUtils.createQRCodeBitmap(info.getShare_store(), 200, 200);
                qrcodeImg.setImageBitmap(codeBitmap);
            }
        }

    }

    private void callhttp() {
        // GET with no parameters. The what code 0 selects the case 0 branch in objectListener.
        Request<JSONObject> request=NoHttp.createJsonObjectRequest("https://shop.example/api/shop/share", RequestMethod.GET);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);

    }

    private HttpListener<JSONObject>objectListener=new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject=response.get();
            LogUtils.e("我的名片",jsonObject.toString());
            byte[] decodedString ;
            switch (what){
                case 0:
                    // This endpoint treats code 200 as success, while the order-detail endpoint
                    // uses 10000.
                    if (jsonObject.optInt("code")==200) {
                        // "data" is a data URI; the image bytes follow the comma
                        decodedString = Base64.decode(jsonObject.optString("data").split(",")[1], Base64.DEFAULT);
                        // decodeByteArray returns null when the bytes are not an image, and
                        // setting a null bitmap clears the QR view.
                        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                        qrcodeImg.setImageBitmap(decodedByte);
                    }else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Falls back to toString when the exception has no message, so the toast always has
            // text.
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());
        }
    };

    @OnClick({R.id.ic_back, R.id.title_right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.title_right_btn:
                // Share a snapshot of the card view
                share_view.setDrawingCacheEnabled(true);
                // The order of steps matters: the cache must be enabled before getDrawingCache,
                // and the bitmap must be created before disabling the cache releases it.
                Bitmap bitmap = Bitmap.createBitmap(share_view.getDrawingCache());
                share_view.setDrawingCacheEnabled(false);
                // Only the bitmap carries content: the three text arguments are empty strings and
                // the last argument is null.
                UMShareUtils umShareUtils = new UMShareUtils();
                umShareUtils.initShare(MyVisitingCardActivity.this, "","", "", bitmap, null);
                break;
        }
    }
}
