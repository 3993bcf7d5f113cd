/*
 * Builds a summary screen from three GET requests issued in onCreate: a banner image, the first
 * recommended item with its category, and a price. All three share objectListener, and each is
 * sent with a distinct what code (0, 1, 2) that onSucceed switches on to decide which views to
 * fill. Response 1 also stores mid, cid and title, which the click handler later passes to the
 * detail and list screens. Two buttons open further screens only when the application's isLand
 * flag is set, and otherwise show a not-logged-in toast.
 */
package com.ixtetor.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtetor.app.GlideApp;
import com.ixtetor.app.R;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.home.activity.BrandJoinDetailActivity;
import com.ixtetor.app.home.activity.HomeStoreListActivity;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.MyApplication;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.ToastUtils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class YunYingAct extends AppCompatActivity {

    /**
     * Id of the first recommended item, taken from response 1; until it arrives it is null, and ""
     * + mid then sends the text "null".
     */
    String mid;
    @BindView(R.id.store_name)
    TextView store_name;
    @BindView(R.id.flowlayout_tv)
    TextView flowlayout_tv;
    @BindView(R.id.store_intro)
    TextView store_intro;
    @BindView(R.id.store_icon)
    ImageView store_icon;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.im_main)
    ImageView im_main;
    @BindView(R.id.tuijian)
    TextView tuijian;
    @BindView(R.id.im_main2)
    TextView im_main2;
    String title;
    /**
     * Category id from response 1; it stays 0 until that response succeeds.
     */
    int cid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yunying);
        ButterKnife.bind(this);
        callHttp();
        callEditHttp();
        getPrice();
    }


    /**
     * location_txt closes the screen directly with finish() rather than through ActivityUtils.
     */
    @OnClick({R.id.location_txt, R.id.message_btn, R.id.rl_main2, R.id.item_view, R.id.more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.location_txt:
                finish();
                break;

            case R.id.more:
                Intent ppIntent = new Intent();
                // The list screen receives the category under the key "cId", while the detail
                // screen below receives it as "cid".
                ppIntent.putExtra("cId", cid);
                ppIntent.putExtra("title",title);
                ActivityUtils.push(YunYingAct.this, HomeStoreListActivity.class, ppIntent);

                break;
            case R.id.item_view:
                Intent intent = new Intent();
                intent.putExtra("id", "" + mid);
                intent.putExtra("cid", cid);
                ActivityUtils.push(YunYingAct.this, BrandJoinDetailActivity.class, intent);
                break;

            case R.id.message_btn:
                if(MyApplication.getInstance().isLand) {
                    ActivityUtils.push(YunYingAct.this, com.ixtetor.app.view.activity.YunYingJiLuAct.class, new Intent());
                }else{
                    ToastUtils.showLong("尚未登录,请登录");
                }

                break;
            case R.id.rl_main2:
                if(MyApplication.getInstance().isLand) {
                    ActivityUtils.push(YunYingAct.this, com.ixtetor.app.view.activity.YunYingJisuanAct.class, new Intent());
                }else{
                    ToastUtils.showLong("尚未登录,请登录");
                }
                break;
        }
    }

    private void callEditHttp() {
        Request<JSONObject> mRequest = NoHttp.createJsonObjectRequest("https://backend.example/api/Calculation/getRecommendJob", RequestMethod.GET);
        // Requests a page of 10 recommendations, but response handling reads only the first entry
        // of the data array.
        mRequest.add("page", 1);
        mRequest.add("page_size", 10);
        CallServer.getRequestInstance().add(this, 1, mRequest, objectListener, true, true);
    }

    private void callHttp() {
        String url = "https://backend.example/api/Job/index";
        Request<JSONObject> mRequest = NoHttp.createJsonObjectRequest(url, RequestMethod.GET);
        CallServer.getRequestInstance().add(this, 0, mRequest, objectListener, true, true);
    }

    private void getPrice() {

        Request<JSONObject> mRequest = NoHttp.createJsonObjectRequest("https://backend.example/api/Calculation/getPrice", RequestMethod.GET);
        CallServer.getRequestInstance().add(this, 2, mRequest, objectListener, true, true);
    }

    /**
     * Shared by all three requests. A response whose code is not 10000 is ignored without any
     * message, and only network or transport failures reach onFailed.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {

            JSONObject jsonObject = response.get();
            LogUtils.e("添加车辆", jsonObject.toString());
            switch (what) {
                case 0:
                    int code = jsonObject.optInt("code");
                    if (code == 10000) {
                        try {

                            // getString on an array element returns that element's JSON text,
                            // which is parsed back into an object to read "url". A missing key or
                            // an empty array throws into the catch, and the banner stays
                            // unchanged.
                            String optString = jsonObject.getJSONObject("result").getJSONArray("operate_banner").getString(0);
                            JSONObject mm = new JSONObject(optString);
                            String pic = mm.getString("url");
                            GlideApp.with(YunYingAct.this).load(pic).into(im_main);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    break;
                case 1:
                    code = jsonObject.optInt("code");
                    if (code == 10000) {
                        try {
                            JSONObject result = jsonObject.getJSONObject("result");

                            // The first entry of lists.data fills the item views, while cid and
                            // cid_name are read from the outer result object.
                            String items = result.getJSONObject("lists").getJSONArray("data").getString(0);
                            JSONObject object = new JSONObject(items);
                            store_name.setText(object.getString("title"));
                            flowlayout_tv.setText(object.getString("keywords"));
                            store_intro.setText(object.getString("desc"));
                            cid = result.getInt("cid");
                            title = result.getString("cid_name");
                            tuijian.setText(title+"推荐");
                            mid = object.getString("id");
                            String ctime = object.getString("create_time");
                            // create_time is parsed as a long for the date format. If it is not
                            // numeric, the exception is caught after title, keywords, desc, cid,
                            // title and mid have been set, so only the date and the icon stay
                            // unfilled.
                            String timestampTotime = AppTools.timestampTotime(Long.parseLong(ctime), "yyyy-MM-dd");
                            mTime.setText("发布于" + timestampTotime);
                            GlideApp.with(YunYingAct.this).load(object.getString("pic")).into(store_icon);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    break;

                case 2:
                    code = jsonObject.optInt("code");
                    if (code == 10000) {
                        try {
                            JSONObject result1 = jsonObject.getJSONObject("result");
                            // Shows "0" when the result has no price key; a missing result object
                            // throws JSONException and leaves the text as it was.
                            im_main2.setText(result1.optString("price", "0"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }

        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Falls back to the exception's string form when it has no message, so the toast is
            // never given a null message.
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : String.valueOf(exception));
        }
    };


}
