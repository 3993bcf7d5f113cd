/*
 * Loads one project's details when the fragment's activity is created and fills the view holder's
 * text fields. The request goes through CallServer with objectListener as its callback. onSucceed
 * checks the code and data, then writes each field with its label and unit. Nothing retries the
 * request, and onStart and onFailed do nothing.
 */
package com.ixtetor.app.view.fragment;

import android.os.Bundle;

import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.view.viewholder.AssetDetails_frag;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

/**
 * 标的详情 of AssetDetailsAct (extra "id", a project id as text): project/project_details with the
 * token and id answers {"code":1,"str","data":{"title","apr","duration","amount","able",
 * "repay_type","content"}}; other codes toast str.
 */
public class AssetDetailsFrag extends BasicFragment<AssetDetails_frag> {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHeader(true, "标的详情", null);
        // A missing extra is sent as an empty id; the request is still made.
        String id = getActivity().getIntent().getStringExtra("id");
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/project/project_details", RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        request.add("id", id == null ? "" : id);
        // The request is sent once here, and its response arrives on objectListener.
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("标的详情", jsonObject.toString());
            JSONObject data = jsonObject.optJSONObject("data");
            // A code other than 1, or a missing data object, toasts the server's str message and
            // leaves the fields unchanged.
            if (jsonObject.optInt("code") != 1 || data == null) {
                AppTools.toast(jsonObject.optString("str"));
                return;
            }
            // The response can arrive after the view is gone; in that case the update is dropped
            // so no destroyed view is touched.
            if (viewHolder == null || getView() == null) {
                return;
            }
            viewHolder.asset_title.setText(data.optString("title"));
            // optString yields an empty string for an absent key, so a missing field shows only
            // its label and unit, for example "借款金额：元".
            viewHolder.asset_apr.setText(data.optString("apr") + "%");
            viewHolder.asset_duration.setText("出借期限：" + data.optString("duration") + "天");
            viewHolder.asset_amount.setText("借款金额：" + data.optString("amount") + "元");
            viewHolder.asset_able.setText("剩余金额：" + data.optString("able") + "元");
            viewHolder.asset_repay_type.setText("还款方式：" + data.optString("repay_type"));
            viewHolder.asset_content.setText(data.optString("content"));
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
        }
    };
}
