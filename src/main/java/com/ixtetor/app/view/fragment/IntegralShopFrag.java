/*
 * Shows one catalog of the points shop, chosen by the "kind" argument given to newInstance.
 * onCreateView reads kind, hides whichever of the list and the grid it does not use, creates only
 * the matching adapter and requests the catalog. Both adapters are given the same list, and the
 * listener refills that list and notifies whichever adapter exists.
 */
package com.ixtetor.app.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.Gson;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.IntegralShopBean;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.view.adapter.IntegralShopAdapter;
import com.ixtetor.app.view.adapter.IntergralShopAdapter2;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * A page of JiFenExchangeActivity (layout fragment_integral_shop). Argument "kind": 0 coupons (a
 * list, IntegralShopAdapter), 1 goods (a two-column grid, IntergralShopAdapter2). POST
 * user/integral_shop {token, type = kind + 1}; code 1 answers IntegralShopBean. Other codes toast
 * str.
 */
public class IntegralShopFrag extends Fragment {

    private final List<IntegralShopBean.DataBean.ListBean> list = new ArrayList<>();
    private IntegralShopAdapter listAdapter;
    private IntergralShopAdapter2 gridAdapter;
    /**
     * Read from the arguments; any value other than 0 takes the grid branch.
     */
    private int kind;

    /**
     * Passes kind through the arguments bundle so onCreateView can read it back, also when the
     * system recreates the fragment.
     */
    public static IntegralShopFrag newInstance(int kind) {
        Bundle args = new Bundle();
        args.putInt("kind", kind);
        IntegralShopFrag fragment = new IntegralShopFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_integral_shop, container, false);
        // Without arguments the fragment falls back to kind 0, the list.
        kind = getArguments() == null ? 0 : getArguments().getInt("kind");
        ListView listView = view.findViewById(R.id.integral_list);
        RecyclerView grid = view.findViewById(R.id.integral_grid);
        // Exactly one adapter is created and the other stays null; the listener relies on that to
        // notify only the one in use.
        if (kind == 0) {
            grid.setVisibility(View.GONE);
            listAdapter = new IntegralShopAdapter(getActivity(), list);
            listView.setAdapter(listAdapter);
        } else {
            listView.setVisibility(View.GONE);
            gridAdapter = new IntergralShopAdapter2(list, getActivity());
            grid.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            grid.setAdapter(gridAdapter);
        }
        callHttp();
        return view;
    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/user/integral_shop", RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        // type is kind shifted by one: kind 0 sends type 1 and kind 1 sends type 2.
        request.add("type", kind + 1);
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, false);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            // Adding kind to the tag tells the two pages' log lines apart.
            LogUtils.e("积分商城" + kind, jsonObject.toString());
            // Answers that come back after the view is destroyed are dropped without touching
            // list.
            if (getView() == null) {
                return;
            }
            if (jsonObject.optInt("code") != 1) {
                AppTools.toast(jsonObject.optString("str"));
                return;
            }
            IntegralShopBean bean = new Gson().fromJson(jsonObject.toString(), IntegralShopBean.class);
            // Each answer replaces the whole catalog; a null data or list leaves it empty.
            list.clear();
            if (bean.getData() != null && bean.getData().getList() != null) {
                list.addAll(bean.getData().getList());
            }
            // Only one of these two is non-null, decided by the branch taken in onCreateView.
            if (listAdapter != null) {
                listAdapter.notifyDataSetChanged();
            }
            if (gridAdapter != null) {
                gridAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
        }
    };
}
