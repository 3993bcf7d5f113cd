/*
 * Shows a paged, refreshable list of favorite store entries, and tapping one opens the store
 * screen with its store_id. callHttp posts page p with per_page 15 under what = 0. objectListener
 * merges replies into mList and switches between the list and the empty view. finishPage ends the
 * spinner and rolls p back after a failure. The refresh and load-more callbacks reset or raise p
 * before each new request.
 */
package com.ixtetor.app.view.fragment.mine;

import android.content.Intent;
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
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.Constants;
import com.ixtetor.app.shop.bean.CollectsStroeListBean;
import com.ixtetor.app.store.MyStroeActivity;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.view.adapter.StoreCollectAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 店铺收藏Fragment
 */
public class StoreCollectFragment extends Fragment {


    Unbinder unbinder;
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    private StoreCollectAdapter adapter;
    /**
     * Page number in the request; onLoadMore raises it first, and finishPage lowers it if that
     * page fails.
     */
    private int p = 1;
    /**
     * Given to CallServer with each request; true for the first call only, and false after any
     * refresh or load-more.
     */
    boolean isLoading = true;
    private List<CollectsStroeListBean.ResultBean.FavoritesListBean> mList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_collect, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Runs before initRecycler assigns adapter; the success path calls adapter, so it relies
        // on the reply being handled later.
        callHttp();
        initRecycler();
        return view;

    }

    private void callHttp() {
        String url = "https://shop.example/api/" + Constants.API_Store_Collect_List;
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(url, RequestMethod.POST);
        request.add("page", p);
        request.add("per_page",15);
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, isLoading);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("店铺收藏", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    if (jsonObject.optInt("code") == 10000) {
                        // The code check comes first here, so a late reply with an error code
                        // still reaches finishPage, which guards its own null views.
                        if (rcyview == null) {
                            break;
                        }
                        CollectsStroeListBean bean = gson.fromJson(jsonObject.toString(), CollectsStroeListBean.class);
                        // Page 1 replaces mList, while later pages append. Example: with 15 rows
                        // shown, a page 2 with 0 rows leaves mList at 15 and only ends load-more.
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
                        // Uses the merged list, so the empty view shows only when no rows exist at
                        // all.
                        if (mList.size() == 0) {
                            rcyview.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);

                        } else {
                            rcyview.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.GONE);

                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        // An error code is handled like a failed request: the spinner stops, p
                        // rolls back for later pages, and the server message is shown.
                        finishPage();
                        AppTools.toast(jsonObject.optString("message"));
                    }

                    break;
                case 1:
                    // Handles replies sent with what = 1, which check a different success code
                    // than the list load and then reload from page 1.
                    if (jsonObject.optInt("code") == 200) {
                        p = 1;
                        callHttp();
                        AppTools.toast(jsonObject.optString("message"));
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            if (what == 0) {
                finishPage();
            }
            // Uses toString when getMessage is null, so the toast has text.
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());
        }
    };

    /**
     * Example: loading page 2 fails, p returns to 1 and load-more ends, so pulling up again
     * retries page 2; a page-1 failure only ends refresh.
     */
    private void finishPage() {
        if (p == 1) {
            if (rcyview != null) {
                rcyview.completeRefresh();
            }
        } else {
            p--;
            if (rcyview != null) {
                rcyview.completeLoadMore();
            }
        }
    }


    private void initRecycler() {
        adapter = new StoreCollectAdapter(getActivity(), mList);
        rcyview.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the next successful reply clear mList first.
                isLoading = false;
                p = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                p++;
                isLoading = false;
                callHttp();
            }
        });

        adapter.setOnItemClickListener(new StoreCollectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                Intent intent = new Intent();
                // i is used as an index into mList, and store_id goes out as a string extra.
                intent.putExtra("store_id", "" + mList.get(i).getStore_id());
                ActivityUtils.push(getActivity(), MyStroeActivity.class, intent);
            }
        });


        rcyview.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view bindings, which is what makes rcyview null for replies that arrive
        // afterwards.
        unbinder.unbind();
    }
}
