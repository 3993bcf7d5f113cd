/*
 * Loads a list of favorites entries page by page and shows it in a refreshable list, or shows an
 * empty-state message when there are none. callHttp posts page p with per_page 15, and
 * objectListener merges the reply into mList. The refresh and load-more callbacks set p before
 * calling callHttp. stopLoading ends the running spinner and, for a later page, steps p back so a
 * failed page is retried.
 */
package com.ixtetor.app.view.fragment.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.ixtetor.app.service.Constants;
import com.ixtetor.app.shop.adapter.ProductCollectAdapter;
import com.ixtetor.app.shop.bean.ProductCollectBean;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ProductCollectFragment extends Fragment {

    Unbinder unbinder;
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Page number sent to the server; it is greater than 1 only after a load-more.
     */
    private int p = 1;
    /**
     * Passed to CallServer; it stays true for the request from onCreateView and becomes false on
     * the first refresh or load-more.
     */
    boolean loading = true;
    List<ProductCollectBean.ResultBean.FavoritesListBean> mList = new ArrayList<>();
    private ProductCollectAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_collect, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Sent before initRecycler builds adapter; the success path relies on adapter being set by
        // the time the reply is handled.
        callHttp();
        initRecycler();
        return view;
    }

    private void callHttp() {
        String url = "https://shop.example/api/" + Constants.API_Product_Collect_List;
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(url, RequestMethod.POST);
        request.add("per_page", 15);
        request.add("page", p);
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, loading);
    }

    /**
     * Decides by p rather than by which gesture started the load. Example: a failure at p = 4 sets
     * p to 3 and ends load-more, while a failure at p = 1 only ends refresh.
     */
    private void stopLoading() {
        if (p > 1) {
            p--;
            if (null != rcyview) {
                rcyview.completeLoadMore();
            }
        } else if (null != rcyview) {
            rcyview.completeRefresh();
        }
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("商品收藏", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // Any exception while parsing or updating stops the spinner and shows a
                    // message.
                    try {
                        if (jsonObject.optInt("code") == 10000) {
                            ProductCollectBean bean = gson.fromJson(jsonObject.toString(), ProductCollectBean.class);
                            // ButterKnife nulls this after onDestroyView, so a late reply then
                            // does nothing.
                            if (null != rcyview) {

                                // Page 1 replaces mList, while later pages append. An empty later
                                // page adds nothing but still ends load-more, and p keeps its
                                // raised value.
                                if (p == 1) {
                                    mList.clear();
                                    mList.addAll(bean.getResult().getFavorites_list());
                                    rcyview.completeRefresh();
                                } else {
                                    if (bean.getResult().getFavorites_list().size() > 0) {
                                        mList.addAll(bean.getResult().getFavorites_list());
                                    }
                                    rcyview.completeLoadMore();
                                }
                                // Judged on the whole merged list, so the empty view and its
                                // placeholder text appear only when no row exists at all.
                                if (mList.size() == 0) {
                                    rcyview.setVisibility(View.GONE);
                                    llNoData.setVisibility(View.VISIBLE);
                                    nodataTxt.setText("暂时没有收藏的商品,快去收藏吧~");
                                } else {
                                    rcyview.setVisibility(View.VISIBLE);
                                    llNoData.setVisibility(View.GONE);
                                }
                                adapter.notifyDataSetChanged();

                            }

                        } else {
                            stopLoading();
                            AppTools.toast(jsonObject.optString("message"));
                        }
                    } catch (Exception e) {
                        // Catches a missing result or list in the reply as well as Gson parse
                        // errors, and rolls p back as a server error would.
                        stopLoading();
                        AppTools.toast("数据解析异常");
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Every network failure is handled like a failed page, whatever the value of what.
            stopLoading();
            AppTools.toast("网络异常");
        }
    };

    private void initRecycler() {
        adapter = new ProductCollectAdapter(getActivity(), mList);
        rcyview.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh starts over at page 1, so the next successful reply replaces the whole
                // list.
                loading = false;
                p = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                // p is raised before the request; stopLoading lowers it again if the request
                // fails.
                p++;
                loading = false;
                callHttp();
            }
        });

        rcyview.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
