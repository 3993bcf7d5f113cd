/*
 * Store home page inside a host activity: onCreateView binds the views, takes the store id from
 * the host's intent, builds the grid with its header and fires the store_info request. The answer
 * fills the header, remembers the store for sharing and replaces mList, which the adapter reads. A
 * pull to refresh repeats the request, and the share button works only once a store block has
 * arrived. onDestroyView unbinds the views, nulling the bound fields.
 */
package com.ixtetor.app.store;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.ixtetor.app.R;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.Constants;
import com.ixtetor.app.shop.activity.MyVisitingCardActivity;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.view.customview.GlideRoundTransform;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Home page of a store (the hosting activity's "store_id" extra): a header with the store's logo,
 * name, keeper and counts over its recommended goods in a two-column grid (api/Store/store_info),
 * pull to refresh. The title's right button opens the store's share card (MyVisitingCardActivity
 * with "storeInfo"); back finishes the host.
 */
public class StoreHomeFragment extends Fragment {

    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ic_back_icon)
    ImageView ic_back_icon;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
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

    /**
     * Kept from bind so onDestroyView can release the views; a second unbind would throw.
     */
    Unbinder unbinder;
    /**
     * Empty unless the host's intent carries "store_id".
     */
    private String store_id = "";
    /**
     * true only for the request from onCreateView; the first pull to refresh sets it false and
     * nothing sets it back.
     */
    boolean loading = true;
    /**
     * Shared with the adapter; each answer clears and refills this same list.
     */
    List<MyStoreInfo.ResultBean.RecGoodsListBean> mList = new ArrayList<>();
    private MyStoreListAdapter adapter;
    /** The loaded store, handed to the share card; null until the first answer. */
    private MyStoreInfo.ResultBean.StoreInfoBean storeInfo;
    private ImageView storeIcon;
    private TextView storeName;
    private TextView sellerName;
    private TextView storeCount;

    public StoreHomeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Both the intent and the extra are checked, so a host opened without "store_id" keeps the
        // empty id.
        if (getActivity().getIntent() != null && getActivity().getIntent().getStringExtra("store_id") != null) {
            store_id = getActivity().getIntent().getStringExtra("store_id");
        }
        titleName.setText("店铺");
        // The right button here opens the share card, not the collect request of MyStroeActivity.
        titleRightBtn.setImageResource(R.mipmap.share_icon_btn);
        titleRightBtn.setVisibility(View.VISIBLE);
        initRecycler();
        callHttp();
        return view;
    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/" + Constants.API_Store_store_info, RequestMethod.POST);
        request.add("store_id", store_id);
        // what 0 is the only request code this fragment sends; loading goes as the last flag.
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, loading);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("店铺首页", jsonObject.toString());
            // A failed code stops the refresh without checking what, since the info request is the
            // only one here.
            if (jsonObject.optInt("code") != 10000) {
                AppTools.toast(jsonObject.optString("message"));
                if (rcyview != null) {
                    rcyview.completeRefresh();
                }
                return;
            }
            MyStoreInfo bean = new Gson().fromJson(jsonObject.toString(), MyStoreInfo.class);
            // rcyview is null once the views are unbound: a late answer changes nothing
            if (rcyview == null || bean.getResult() == null) {
                return;
            }
            // setStoreInfo runs before the list refill, so storeInfo is set as soon as any answer
            // carries a store block; the share button waits for it.
            setStoreInfo(bean.getResult().getStore_info());
            mList.clear();
            // A missing goods list leaves mList empty after the clear, so the no-data view shows.
            if (bean.getResult().getRec_goods_list() != null) {
                mList.addAll(bean.getResult().getRec_goods_list());
            }
            rcyview.completeRefresh();
            // Example: an answer with 4 goods hides ll_no_data, and a following one with none
            // shows it again.
            llNoData.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Same toast for any failure; the refresh indicator is stopped only if the views are
            // still bound.
            AppTools.toast("网络异常");
            if (rcyview != null) {
                rcyview.completeRefresh();
            }
        }
    };

    private void setStoreInfo(MyStoreInfo.ResultBean.StoreInfoBean store) {
        if (store == null) {
            return;
        }
        // Set only for a non-null block, so an answer without one keeps the previous store for
        // sharing.
        storeInfo = store;
        titleName.setText(store.getStore_name());
        storeName.setText(store.getStore_name());
        sellerName.setText("店主：" + store.getSeller_name());
        storeCount.setText("在售商品" + store.getGoods_count() + "件  " + store.getStore_collect() + "人关注");
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.nodata_img);
        // The transform gets the host activity while Glide is tied to the fragment, so the load
        // follows the fragment's lifecycle.
        options.optionalTransform(new GlideRoundTransform(getActivity(), 5));
        Glide.with(this).load(store.getStore_avatar()).apply(options).into(storeIcon);
    }

    private void initRecycler() {
        // Built with the host activity, which MyStoreListAdapter casts to Activity when a cell is
        // tapped.
        adapter = new MyStoreListAdapter(getActivity(), mList);
        rcyview.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(false);
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loading = false;
                callHttp();
            }

            @Override
            public void onLoadMore() {

            }
        });
        // Header views are looked up here because they are not part of the bound layout;
        // setStoreInfo writes them.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.my_store_headview, null);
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
                // Back closes the whole host activity, not just this fragment.
                getActivity().finish();
                break;
            case R.id.title_right_btn:
                // Before the first store block arrives, the button only shows a toast.
                if (storeInfo == null) {
                    AppTools.toast("店铺信息加载中");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("storeInfo", storeInfo);
                ActivityUtils.push(getActivity(), MyVisitingCardActivity.class, intent);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields such as rcyview, which the listener checks before touching views.
        unbinder.unbind();
    }
}
