/*
 * Shows one bargain order as a paged list of bargain log entries under a header with the product's
 * image, name, current price and original price, plus an invite button that requests share data.
 * onCreate reads the order id from the intent and requests page 1. The first successful page
 * builds the recycler and header, and every successful page then requests the order info that
 * fills that header. All three requests share one listener and are told apart by the what code: 0
 * for the log list, 1 for order info, 2 for sharing. Pull-to-refresh and load-more change the
 * shared page counter p before re-requesting the list.
 */
package com.ixtetor.app.shop.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.GlideApp;
import com.ixtetor.app.R;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.shop.adapter.KanjiaDetailListAdapter;
import com.ixtetor.app.shop.bean.KanjiaDetaiListBean;
import com.ixtetor.app.shop.bean.KanjiaDetailProBean;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.UMShareUtils;
import com.ixtetor.app.view.customview.GlideRoundTransform;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 砍价详情页
 */
public class KanjiaDetailActivity extends BaseActivity {


    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_right_btn2)
    ImageView titleRightBtn2;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * These header views stay null until initRecycler inflates the header, which happens only
     * after the first successful list response.
     */
    private TextView old_price;
    private TextView product_price;
    private TextView product_name;
    private ImageView product_icon;
    private TextView invite_btn;
    private KanjiaDetailListAdapter adapter;
    private String cart_id = "", pintuan_id = "";
    private int ifcart;
    /**
     * Order id from the launching intent, sent unchanged with every request on this screen.
     */
    private String bargainorder_id = "";
    /**
     * Set by a successful order-info response; the invite button does nothing until it is
     * non-null.
     */
    private KanjiaDetailProBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kanjia_detail);
        ButterKnife.bind(this);
        titleName.setText("砍价详情");
        bargainorder_id = getIntent().getStringExtra("bargainorder_id");
        callhttp();
    }


    /**
     * Requests one page of the log list as what 0; p selects the page at 15 entries each, so page
     * 2 covers entries 16 to 30.
     */
    private void callhttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/Bargain/get_log_list", RequestMethod.POST);
        request.add("bargainorder_id", bargainorder_id);
        request.add("page", p);
        request.add("per_page", 15);
        CallServer.getRequestInstance().add(KanjiaDetailActivity.this, 0, request, objectListener, true, loading);

    }

    /**
     * Requests the order info as what 1; its reply fills the header views.
     */
    private void callInfohttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/Bargain/get_order_info", RequestMethod.POST);
        request.add("bargainorder_id", bargainorder_id);
        CallServer.getRequestInstance().add(KanjiaDetailActivity.this, 1, request, objectListener, true, loading);

    }

    /**
     * Backing list handed to the adapter; responses change it in place and then notify, so the
     * adapter keeps seeing the same instance.
     */
    List<KanjiaDetaiListBean.ResultBean.BargainlogListBean> mList = new ArrayList<>();
    /**
     * Current list page, starting at 1; refresh resets it and load-more increments it before
     * callhttp, and the listener reads it to decide whether to end a refresh or a load-more.
     */
    int p = 1;
    /**
     * Passed as the last argument to CallServer for list and info requests; it is true for the
     * initial load and set false by the first pull, so later requests pass false.
     */
    boolean loading = true;

    private void initRecycler() {
        adapter = new KanjiaDetailListAdapter(KanjiaDetailActivity.this, mList);
        LinearLayoutManager manager = new LinearLayoutManager(KanjiaDetailActivity.this);
        rcyview.setLayoutManager(manager);
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);
        // Both callbacks update p before callhttp, because the response handler branches on p.
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loading = false;
                p = 1;
                callhttp();
            }

            @Override
            public void onLoadMore() {
                loading = false;
                p += 1;
                callhttp();
            }
        });
        // Inflated without a parent and added as the adapter's header, so it scrolls with the
        // list.
        View headview = LayoutInflater.from(KanjiaDetailActivity.this).inflate(R.layout.kanjia_headview, null);
        product_icon = headview.findViewById(R.id.product_icon);
        product_name = headview.findViewById(R.id.product_name);
        product_price = headview.findViewById(R.id.product_price);
        old_price = headview.findViewById(R.id.old_price);
        invite_btn = headview.findViewById(R.id.invite_btn);
        invite_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps that arrive before the order info has loaded.
                if (bean != null) {
                    callShareHttp(bargainorder_id);
                }
            }
        });
        adapter.addHeaderView(headview);
        rcyview.setAdapter(adapter);
    }

    private void callShareHttp(String bargain_order_id) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/member_bargain/bargain_share", RequestMethod.POST);
        request.add("bargainorder_id", bargain_order_id);
        // Share request as what 2; its last argument is fixed at false, unlike the list and info
        // requests.
        CallServer.getRequestInstance().add(KanjiaDetailActivity.this, 2, request, objectListener, true, false);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            // Every reply passes through here; code 10000 is the only value treated as success,
            // and any other code toasts the server's message.
            JSONObject jsonObject = response.get();
            LogUtils.e("砍价详情列表:", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    if (jsonObject.optInt("code") == 10000) {
                        KanjiaDetaiListBean bean1 = gson.fromJson(jsonObject.toString(), KanjiaDetaiListBean.class);
                        // Page 1 replaces the list on the initial load or a refresh; later pages
                        // append. An empty later page leaves the list as it is but still ends the
                        // load-more spinner.
                        if (p == 1) {
                            mList.clear();
                            mList.addAll(bean1.getResult().getBargainlog_list());
                            rcyview.completeRefresh();
                        } else {
                            if (bean1.getResult().getBargainlog_list().size() > 0) {
                                mList.addAll(bean1.getResult().getBargainlog_list());
                            }
                            rcyview.completeLoadMore();
                        }
                        // The adapter and header are created once; later pages only refresh the list.
                        // callInfohttp follows so the header's fields get filled.
                        if (adapter == null) {
                            initRecycler();
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                        // Runs after every successful page, including load-more, so the header is
                        // read again each time.
                        callInfohttp();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                        // Ends whichever spinner is active so the list does not stay in a loading
                        // state after an error code.
                        if (p == 1) {
                            rcyview.completeRefresh();
                        } else {
                            rcyview.completeLoadMore();
                        }
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") == 10000) {
                        // Stored in the field so the invite button becomes active.
                        bean = gson.fromJson(jsonObject.toString(), KanjiaDetailProBean.class);
                        KanjiaDetailProBean.ResultBean.BargainorderInfoBean info = bean.getResult().getBargainorder_info();
                        // Loads the image with corners rounded by 5 and falls back to the no-data
                        // image on error.
                        GlideApp.with(KanjiaDetailActivity.this).load(info.getBargain_goods_image_url())
                                .error(R.mipmap.nodata_img)
                                .transform(new GlideRoundTransform(KanjiaDetailActivity.this, 5))
                                .into(product_icon);
                        product_name.setText(info.getBargain_goods_name());
                        product_price.setText("当前价格：￥" + info.getBargainorder_current_price());
                        old_price.setText("原价：￥" + info.getBargain_goods_price());
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 2:
                    if (jsonObject.optInt("code") == 10000) {
                        try {
                            // getJSONObject throws when result is absent or not an object; the
                            // catch below logs that.
                            JSONObject object = jsonObject.getJSONObject("result");
                            String url = object.optString("url");
                            String bargain_name = object.optString("bargain_name");
                            String bargain_goods_name = object.optString("bargain_goods_name");
                            object.optString("bargain_goods_image_url");
                            UMShareUtils utils = new UMShareUtils();
                            // Opens sharing with the returned url, bargain name and goods name,
                            // passing null for the last two arguments.
                            utils.initShare(KanjiaDetailActivity.this, url, bargain_name, bargain_goods_name, null, null);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Only the list request has a spinner to end; info and share failures just show a
            // toast.
            if (what == 0) {
                if (p == 1) {
                    rcyview.completeRefresh();
                } else {
                    rcyview.completeLoadMore();
                }
            }
            // Falls back to the exception's toString when it has no message.
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());
        }
    };

    /**
     * The back button closes the screen.
     */
    @OnClick(R.id.ic_back)
    public void onViewClicked() {
        finish();
    }
}
