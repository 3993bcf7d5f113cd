/*
 * Lets the user pick an unused coupon for a purchase and returns it to the calling activity. On
 * creation it reads the purchase amount from the launching intent, sets up a pull-to-refresh list
 * backed by beanList, and requests page 1. Each successful reply appends to beanList; the page
 * counter moves with pull gestures and steps back on failure. Tapping a coupon either refuses it
 * when its threshold exceeds the amount, or finishes the activity with RESULT_OK carrying the
 * coupon's value and id.
 */
package com.ixtetor.app.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.ixtetor.app.bean.MyRewardBean;
import com.ixtetor.app.bean.PurchaseBean;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.ToastUtils;
import com.ixtetor.app.utils.library.PullToRefreshBase;
import com.ixtetor.app.view.adapter.MyRewardAdapter;
import com.ixtetor.app.view.viewholder.SelectCoupon_frag;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SelectCouponFrag extends BasicFragment<SelectCoupon_frag> {

    private MyRewardAdapter mAdapter;
    private List<MyRewardBean.ResultBean> beanList = new ArrayList<>();

    /**
     * One-based page counter sent with every request; load-more advances it first, and onFailed
     * steps it back.
     */
    int page = 1;
    boolean isLoading = true;
    private int use_num;
    private double price;
    private int class_type;
    private String id;
    private PurchaseBean purchaseBean;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHeader(true, "选择优惠券", null);
        Intent intent = getActivity().getIntent();
        use_num = intent.getIntExtra("use_num", 0);
        // The money extra must be a numeric string; if it is missing or not a number, parseDouble
        // throws here before the list is set up.
        price = Double.parseDouble(intent.getStringExtra("money"));
        class_type = intent.getIntExtra("class_type", 0);
        initView();
        callHttps();
    }


    private void initView() {
        mAdapter = new MyRewardAdapter(getActivity(), beanList, 0);
        // BOTH enables pull-down to reload and pull-up to load the next page.
        viewHolder.select_coupon_list.setMode(PullToRefreshBase.Mode.BOTH);
        viewHolder.select_coupon_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Resetting to page 1 and clearing the list before the request keeps the reloaded
                // page from being appended after the old rows.
                page = 1;
                isLoading = false;
                beanList.clear();
                callHttps();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The counter advances before the request; if the request fails, onFailed steps it
                // back, so the next pull retries the same page.
                page++;
                callHttps();
            }
        });

        viewHolder.select_coupon_list.setAdapter(mAdapter);
        viewHolder.select_coupon_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicked positions run one ahead of beanList indexes, so position 1 selects
                // element 0. A coupon is refused only when its condition exceeds the price: a
                // condition of 100 against a price of 80 shows the toast, while a price of 100
                // accepts it.
                if (Double.parseDouble(beanList.get(position - 1).getCoupon_condition()) > price) {
                    ToastUtils.showLong("满" + beanList.get(position - 1).getCoupon_condition() + "才可以使用!");
                } else {
                    Intent intent = new Intent();
                    // The result carries the coupon's value under money and its id under
                    // coupon_id, both as strings.
                    intent.putExtra("money", "" + beanList.get(position - 1).getCoupon());
                    intent.putExtra("coupon_id", "" + beanList.get(position - 1).getId());
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * 获取我的优惠券列表
     */
    private void callHttps() {

        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/user/my_coupons", RequestMethod.POST);
        // The current page counter goes with each request, so callers set page before calling.
        request.add("page", page);
        request.add("is_use", "0");
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, false);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {

            JSONObject jsonObject = response.get();
            LogUtils.e("选择优惠券", jsonObject.toString());
            Gson gson = new Gson();
            // This endpoint reports success as 10000, not 1 as on the other screens, and lists
            // coupons under result.
            if (jsonObject.optInt("code") == 10000) {
                MyRewardBean myPointsBean = gson.fromJson(jsonObject.toString(), MyRewardBean.class);
                // An empty page leaves beanList unchanged and sets ll_no_data as the empty view;
                // the list shows that view only when it has no rows, so earlier pages stay visible
                // after an empty load-more.
                if(myPointsBean.getResult().size()>0) {
                    beanList.addAll(myPointsBean.getResult());
                }else{
                    viewHolder.select_coupon_list.setEmptyView(viewHolder.ll_no_data);
                }
                // The refresh indicator is stopped on every outcome: in both branches here and in
                // onFailed.
                viewHolder.select_coupon_list.onRefreshComplete();
                mAdapter.notifyDataSetChanged();
            }
            else{
                viewHolder.select_coupon_list.onRefreshComplete();
                AppTools.toast(jsonObject.optString("message"));
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Undoes the increment from a failed load-more without going below 1. For example,
            // pulling up from page 2 moves to 3; if that request fails, page returns to 2.
            if (page > 1) {
                page--;
            }
            viewHolder.select_coupon_list.onRefreshComplete();
            AppTools.toast(exception.getMessage());
        }

        @Override
        public void onStart(int what) {

        }
    };
}
