/*
 * Shows one store: onCreate reads the store id, sets the title, builds the grid with its header
 * row and fires the store_info request, whose answer fills the header and refills the mList the
 * adapter reads. Both requests share one listener and are told apart by their what code, 0 for
 * store info and 1 for collecting. A pull to refresh repeats the info request, while loading more
 * is turned off. The title's right button sends users without a token to login and otherwise posts
 * a collect request, switching its icon on success.
 */
package com.ixtetor.app.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.Constants;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.shop.activity.ProductDetailAct;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.view.activity.LoginAct;
import com.ixtetor.app.view.customview.GlideRoundTransform;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * A store, opened with its "store_id": the store's logo, name, keeper and counts over its
 * recommended goods in a two-column grid (api/Store/store_info). The title's right button
 * collects the store (signed-in members only).
 */
public class MyStroeActivity extends BaseActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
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
     * Empty unless the intent carries a "store_id" string; sent as the store_id parameter of both
     * requests.
     */
    private String store_id = "";
    /**
     * Passed as the last argument of each info request; true for the request from onCreate, then
     * set false for good by the first pull to refresh.
     */
    boolean loading = true;
    /**
     * The one list both the adapter and the info answer use: the answer clears and refills it in
     * place, so the adapter's reference stays valid.
     */
    List<MyStoreInfo.ResultBean.RecGoodsListBean> mList = new ArrayList<>();
    private StoreGoodsAdapter adapter;
    /**
     * Views of the header row, found in initRecycler and written by setStoreInfo.
     */
    private ImageView storeIcon;
    private TextView storeName;
    private TextView sellerName;
    private TextView storeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_store);
        ButterKnife.bind(this);
        if (getIntent().getStringExtra("store_id") != null) {
            store_id = getIntent().getStringExtra("store_id");
        }
        titleName.setText("店铺");
        // The right button starts with the not-collected icon on each open; only a successful
        // collect answer switches it.
        titleRightBtn.setVisibility(View.VISIBLE);
        titleRightBtn.setImageResource(R.mipmap.shop_collect_off);
        // initRecycler runs before callHttp so the adapter and header views exist before any
        // answer writes to them.
        initRecycler();
        callHttp();
    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/" + Constants.API_Store_store_info, RequestMethod.POST);
        request.add("store_id", store_id);
        // what 0 marks the answer as store info for objectListener.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, loading);
    }

    private void collectStore() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/" + Constants.API_memberfavoritesstore_favorites_add, RequestMethod.POST);
        request.add("store_id", store_id);
        // what 1 routes the answer to the collect branch; this request passes true for both flags.
        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("店铺", jsonObject.toString());
            // Any code other than 10000 only shows the server message; for the info request it
            // also stops the refresh indicator.
            if (jsonObject.optInt("code") != 10000) {
                AppTools.toast(jsonObject.optString("message"));
                if (what == 0 && rcyview != null) {
                    rcyview.completeRefresh();
                }
                return;
            }
            switch (what) {
                case 0:
                    // Gson maps the whole answer onto MyStoreInfo; a null result leaves the list,
                    // header and refresh indicator untouched.
                    MyStoreInfo bean = new Gson().fromJson(jsonObject.toString(), MyStoreInfo.class);
                    if (rcyview != null && bean.getResult() != null) {
                        setStoreInfo(bean.getResult().getStore_info());
                        // Clearing before adding makes each answer replace the list rather than
                        // append; a missing goods list leaves it empty.
                        mList.clear();
                        if (bean.getResult().getRec_goods_list() != null) {
                            mList.addAll(bean.getResult().getRec_goods_list());
                        }
                        rcyview.completeRefresh();
                        // Example: an answer with zero goods shows ll_no_data, one with three
                        // goods hides it; the header row belongs to the adapter, not to mList.
                        llNoData.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 1:
                    // Collect success: the server message is shown and the icon switched to its
                    // collected form.
                    AppTools.toast(jsonObject.optString("message"));
                    if (titleRightBtn != null) {
                        titleRightBtn.setImageResource(R.mipmap.shop_collect_on);
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Any transport failure shows the same toast for both requests; only the info request
            // stops the refresh indicator.
            AppTools.toast("网络异常");
            if (what == 0 && rcyview != null) {
                rcyview.completeRefresh();
            }
        }
    };

    private void setStoreInfo(MyStoreInfo.ResultBean.StoreInfoBean store) {
        // A missing store block leaves the title and header as they were, while the caller still
        // refreshes the goods list.
        if (store == null) {
            return;
        }
        // The title changes from the fixed "店铺" to the store name.
        titleName.setText(store.getStore_name());
        storeName.setText(store.getStore_name());
        sellerName.setText("店主：" + store.getSeller_name());
        // Example: goods_count 12 and store_collect 3 give "在售商品12件  3人关注".
        storeCount.setText("在售商品" + store.getGoods_count() + "件  " + store.getStore_collect() + "人关注");
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.nodata_img);
        // A failed avatar load shows nodata_img.
        options.optionalTransform(new GlideRoundTransform(this, 5));
        Glide.with(this).load(store.getStore_avatar()).apply(options).into(storeIcon);
    }

    private void initRecycler() {
        adapter = new StoreGoodsAdapter(this, mList);
        rcyview.setLayoutManager(new GridLayoutManager(this, 2));
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(false);
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // From the first pull on, info requests pass false as the loading flag.
                loading = false;
                callHttp();
            }

            @Override
            public void onLoadMore() {

            }
        });
        // Inflated without a parent so the adapter can attach it as its header; the four header
        // fields must be found here before any answer reaches setStoreInfo.
        View headView = LayoutInflater.from(this).inflate(R.layout.my_store_headview, null);
        storeIcon = headView.findViewById(R.id.store_icon);
        storeName = headView.findViewById(R.id.store_name);
        sellerName = headView.findViewById(R.id.seller_name);
        storeCount = headView.findViewById(R.id.store_count);
        adapter.addHeaderView(headView);
        rcyview.setAdapter(adapter);
    }

    @OnClick({R.id.ic_back, R.id.title_right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.title_right_btn:
                // Only a null token sends the user to LoginAct; any other token value posts the
                // collect request.
                if (SharedInfo.getInstance().gettToken() == null) {
                    ActivityUtils.push(this, LoginAct.class);
                } else {
                    collectStore();
                }
                break;
        }
    }

    /** The store's goods cards (home_list3); a tap opens the goods detail. */
    static class StoreGoodsAdapter extends SuperBaseAdapter<MyStoreInfo.ResultBean.RecGoodsListBean> {
        /**
         * Kept for Glide loads and cast to Activity on a tap, so the adapter must be built with an
         * Activity, as initRecycler does.
         */
        private final Context context;

        StoreGoodsAdapter(Context context, List<MyStoreInfo.ResultBean.RecGoodsListBean> data) {
            super(context, data);
            this.context = context;
        }

        @Override
        protected void convert(BaseViewHolder holder, final MyStoreInfo.ResultBean.RecGoodsListBean item, int position) {
            TextView product_name = holder.getView(R.id.product_name);
            TextView product_price = holder.getView(R.id.product_price);
            TextView product_price_old = holder.getView(R.id.product_price_old);
            TextView product_count = holder.getView(R.id.product_count);
            ImageView product_img = holder.getView(R.id.product_img);
            LinearLayout home_list_item_view = holder.getView(R.id.home_list_item_view);
            product_name.setText(item.getGoods_name());
            product_price.setText("￥" + item.getGoods_price());
            product_price_old.setText("￥" + item.getGoods_marketprice());
            // setFlags replaces every paint flag, leaving strike-through and anti-aliasing; redone
            // on each bind for recycled cells.
            product_price_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            product_count.setText("已售" + item.getGoods_salenum() + "件");
            RequestOptions options = new RequestOptions();
            options.error(R.mipmap.product_null_icon);
            options.optionalTransform(new GlideRoundTransform(context, 5));
            Glide.with(context).load(item.getGoods_image_url()).apply(options).into(product_img);
            home_list_item_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // Concatenation turns the id into a String extra; a null id would become
                    // "null".
                    intent.putExtra("id", "" + item.getGoods_id());
                    ActivityUtils.push((Activity) context, ProductDetailAct.class, intent);
                }
            });
        }

        @Override
        protected int getItemViewLayoutId(int position, MyStoreInfo.ResultBean.RecGoodsListBean item) {
            // Every goods cell uses home_list3, whatever its position.
            return R.layout.home_list3;
        }
    }
}
