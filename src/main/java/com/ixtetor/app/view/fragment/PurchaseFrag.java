/*
 * Lets the user pick at most one coupon and return it to the caller. The choice lives only in the
 * adapter's index, read with getI and set with setI, where -1 means none. Row taps toggle that
 * index. The confirm button checks it against the fragment's own list, which the listener clears
 * and refills from the reply.
 */
package com.ixtetor.app.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.ixtetor.app.bean.BuyListBean;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.view.adapter.BuyListAdapter;
import com.ixtetor.app.view.viewholder.Purchase_frag;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 使用优惠券 of PurchaseAct: POST user/coupon_list {token}; code 1 answers BuyListBean, listed by
 * BuyListAdapter; 立即使用 marks a coupon (tapped again, unmarks it). 确定 answers RESULT_OK with
 * "coupon_type" (int) and "coupon_amount" of the marked coupon, or toasts "请选择优惠券". Other codes
 * toast str.
 */
public class PurchaseFrag extends BasicFragment<Purchase_frag> {

    /**
     * The same object the adapter is built with. It is only cleared and refilled, so both always
     * see the same rows.
     */
    private final List<BuyListBean.DataBean.ListBean> list = new ArrayList<>();
    private BuyListAdapter adapter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHeader(true, "使用优惠券", null);
        adapter = new BuyListAdapter(getActivity(), list);
        // This row callback is used to select a coupon, not to delete one.
        adapter.setOnItemDeleteClickListener(new BuyListAdapter.onItemDeleteListener() {
            @Override
            public void onDeleteClick(int i) {
                // Toggle on a single index. With 2 selected, tapping row 2 gives -1. Tapping row 4
                // instead gives 4, which drops 2.
                adapter.setI(adapter.getI() == i ? -1 : i);
                // Redraws so the mark moves to the new row or clears.
                adapter.notifyDataSetChanged();
            }
        });
        viewHolder.purchase_list.setAdapter(adapter);
        viewHolder.purchase_list.setEmptyView(viewHolder.ll_no_data);
        viewHolder.purchase_ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = adapter.getI();
                // Covers -1 and any index past the end. For example, index 3 after a reload left 2
                // rows toasts instead of throwing.
                if (i < 0 || i >= list.size()) {
                    AppTools.toast("请选择优惠券");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("coupon_type", list.get(i).getType());
                intent.putExtra("coupon_amount", list.get(i).getAmount());
                // The result is set before finish so the calling activity receives it in
                // onActivityResult.
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
        // Sent after the adapter and buttons are wired, so the reply always finds them.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/user/coupon_list", RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("使用优惠券", jsonObject.toString());
            if (getView() == null) {
                return;
            }
            if (jsonObject.optInt("code") == 1) {
                BuyListBean bean = new Gson().fromJson(jsonObject.toString(), BuyListBean.class);
                // The selected index is not reset here. The range check in the confirm button is
                // what guards against one left over from the previous rows.
                list.clear();
                // A reply with no data or no list leaves the list empty, and the empty view shows.
                if (bean.getData() != null && bean.getData().getList() != null) {
                    list.addAll(bean.getData().getList());
                }
                adapter.notifyDataSetChanged();
            } else {
                AppTools.toast(jsonObject.optString("str"));
            }
        }

        // Failures are ignored, and the list keeps its rows.
        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
        }
    };
}
