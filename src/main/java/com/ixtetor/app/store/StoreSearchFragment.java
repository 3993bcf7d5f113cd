/*
 * Searches one store's goods and shows the results in a two-column grid that supports
 * pull-to-refresh and load-more. onCreateView takes store_id from the hosting activity's intent
 * and sends the first request with an empty keyword. Pressing the keyboard's search key starts
 * again at page 1 with the typed keyword. Each successful answer either replaces mList (page 1) or
 * adds to it, then copies it into list, builds the recycler on the first answer and shows either
 * the grid or the no-data view. Refresh and load-more change p and call callHttp again, and a
 * failed request moves p back by one.
 */
package com.ixtetor.app.store;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.ixtetor.app.R;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.editUtils;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class StoreSearchFragment extends Fragment {


    private String store_id;
    private String storegc_id;
    /**
     * The page number starts at 1. Page 1 replaces the results and any higher page adds to them.
     */
    private int p = 1;
    Unbinder unbinder;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;
    /**
     * This value is passed as CallServer's last argument. It stays true until the first refresh or
     * load-more gesture and is false after that.
     */
    boolean loading=true;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    List<StoreGoodsListInfo.ResultBean.GoodsListBean> mList = new ArrayList<>();
    private MyStoreListAdapter adapter;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    private String keyword="";

    /**
     * Holds 1 until a successful answer has built the adapter, then 0, so initRecycler runs only
     * once per view.
     */
    int firstIn=1;

    public StoreSearchFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_store_search, container, false);
        unbinder = ButterKnife.bind(this, view);
        // If there is no intent, store_id stays null.
        if(getActivity().getIntent()!=null){
            store_id=getActivity().getIntent().getStringExtra("store_id");
        }
        // Reset because onCreateView can run again on the same instance, and the new recycler then
        // needs its adapter set up again.
        firstIn=1;
        callHttp();
        initEdit();
        return view;

    }

    private void initEdit() {
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled. Returning false for other actions leaves them
                // to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    editUtils.hintKbOne(getActivity());
                    keyword=v.getText().toString();
                    // A new keyword goes back to page 1 so that the answer replaces the old
                    // results instead of being added to them.
                    p = 1;
                    callHttp();
                    return true;
                }
                return false;
            }
        });
    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://mall.example/api/store/store_goods", RequestMethod.GET);
        request.add("store_id",store_id);
        request.add("storegc_id",storegc_id);
        request.add("keyword", keyword);
        request.add("prom_type", "");
        request.add("price_from", "");
        request.add("price_to", "");
        request.add("sort_order", "");
        request.add("page", p);
        request.add("per_page", 15);
        // Request id 0 makes onSucceed take case 0.
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, loading);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("商品列表", jsonObject.toString());
            Gson gson = new Gson();

            switch (what) {
                case 0:
                    // Only code 10000 is treated as a goods list. Any other code shows the
                    // server's message and leaves the list unchanged.
                    if (jsonObject.optInt("code") == 10000) {
                        StoreGoodsListInfo bean = gson.fromJson(jsonObject.toString(), StoreGoodsListInfo.class);

                        // rcyview is null once unbind has run, so an answer that arrives after the
                        // view is gone updates no views.
                        if (rcyview != null) {
                            if (p == 1) {
                                mList.clear();
                                mList.addAll(bean.getResult().getGoods_list());
                                rcyview.completeRefresh();
                            } else {
                                // An empty later page adds nothing but still ends the load-more
                                // spinner.
                                if (bean.getResult().getGoods_list().size()>0) {
                                    mList.addAll(bean.getResult().getGoods_list());
                                }
                                rcyview.completeLoadMore();
                            }
                           // list is refilled before initRecycler, so the adapter is created over
                           // data that is already current.
                           copyGoods();
                           if (firstIn==1){
                               initRecycler();
                               firstIn=0;
                           }

                            // For example, page 1 returning no goods leaves mList empty, which
                            // hides the grid and shows the no-data layout.
                            if (mList.size() == 0) {
                                llNoData.setVisibility(View.VISIBLE);
                                rcyview.setVisibility(View.GONE);
                            } else {
                                llNoData.setVisibility(View.GONE);
                                rcyview.setVisibility(View.VISIBLE);
                            }

                            // adapter is not null here because initRecycler has run above on the
                            // first successful answer.
                            adapter.notifyDataSetChanged();
                        }

                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") != 200) {
                        AppTools.toast(jsonObject.optString("message"));
                    }

                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast("网络异常");
            // For example, a load-more that raised p from 2 to 3 and then failed sets p back to 2,
            // so the next load-more asks for page 3 again.
            if (p > 1) {
                p--;
                if (rcyview != null) {
                    rcyview.completeLoadMore();
                }
            } else if (rcyview != null) {
                rcyview.completeRefresh();
            }
        }
    };

    /** What the adapter shows: a copy of mList, refilled by copyGoods on every answer. */
    List<MyStoreInfo.ResultBean.RecGoodsListBean> list = new ArrayList<>();

    private void copyGoods() {
        list.clear();
        // Each entry is rebuilt as the type the adapter expects. Concatenating with "" turns the
        // id and image url into Strings.
        for (int i = 0; i < mList.size(); i++) {
            MyStoreInfo.ResultBean.RecGoodsListBean info = new MyStoreInfo.ResultBean.RecGoodsListBean();
            info.setGoods_id(mList.get(i).getGoods_id() + "");
            info.setGoods_image_url(mList.get(i).getGoods_image_url() + "");
            info.setGoods_marketprice(mList.get(i).getGoods_marketprice());
            info.setGoods_name(mList.get(i).getGoods_name());
            info.setGoods_price(mList.get(i).getGoods_price());
            info.setGoods_salenum(mList.get(i).getGoods_salenum());
            list.add(info);
        }
    }

    private void initRecycler() {
        adapter = new MyStoreListAdapter(getActivity(), list);
        // The span count of 2 gives two items per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        rcyview.setLayoutManager(gridLayoutManager);
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(2);//设置刷新动画
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loading=false;
                // Refresh reloads from page 1 and keeps the current keyword.
                p = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                loading=false;
                // p is raised before the request. onFailed lowers it again if the request fails.
                p++;
                callHttp();
            }
        });
        rcyview.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound views to null, which is why the HTTP listener checks rcyview
        // before using it.
        unbinder.unbind();
    }
}
