/*
 * Loads one project's details and writes them into text views of its own layout. onCreateView
 * reads the project id, wires the materials button and sends the first request. A StringEvent,
 * delivered on the main thread only while the fragment is started, can switch the id before
 * another request is sent. Answers pass view-alive and code checks before the fields are filled
 * through setText.
 */
package com.ixtetor.app.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.bean.StringEvent;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.view.activity.BorrowerImgShowAct;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 借款信息, the first tab of ProductDetailActivity (layout fragment_product_dtail). Argument
 * "project_id" (String). POST project/project_details {token, id}; code 1 answers {"data":{"title",
 * "apr","duration","amount","able","repay_type","content"}}, shown as the project's facts; other
 * codes toast str. 相关资料 opens BorrowerImgShowAct with "id". A StringEvent (the tab selected
 * again) reloads it.
 */
public class ProductDtailFragment extends Fragment {

    /**
     * Shared by the request and the materials button; a StringEvent that carries an id replaces
     * it, so both then use the new project.
     */
    private String projectId;
    /**
     * Kept so that setText can look up views after onCreateView returns; it is the same view that
     * getView returns.
     */
    private View root;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_product_dtail, container, false);
        if (getArguments() != null) {
            projectId = getArguments().getString("project_id");
        }
        root.findViewById(R.id.borrower_img_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The current id is read at click time, so after a StringEvent the button opens
                // the new project's materials.
                intent.putExtra("id", projectId);
                ActivityUtils.push(getActivity(), BorrowerImgShowAct.class, intent);
            }
        });
        callHttp();
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check avoids a second register call, which EventBus rejects with an exception for an
        // already registered subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Registration lasts only from onStart to onStop, so events posted while the fragment is
        // stopped are not received.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStringEvent(StringEvent event) {
        // An event without an id keeps the current project and simply reloads it.
        if (event.getId() != null) {
            projectId = event.getId();
        }
        callHttp();
    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/project/project_details", RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        request.add("id", projectId);
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, false);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("借款信息", jsonObject.toString());
            if (getView() == null) {
                return;
            }
            // Success is code 1 here; any other code shows str and leaves the current texts as
            // they were.
            if (jsonObject.optInt("code") != 1) {
                AppTools.toast(jsonObject.optString("str"));
                return;
            }
            JSONObject data = jsonObject.optJSONObject("data");
            if (data == null) {
                return;
            }
            setText(R.id.project_title, data.optString("title"));
            // Units are appended to the raw strings, so an apr of 12 shows 12%; a missing key
            // gives empty text plus the unit, such as just %.
            setText(R.id.project_apr, data.optString("apr") + "%");
            setText(R.id.project_duration, data.optString("duration") + "天");
            setText(R.id.project_amount, data.optString("amount") + "元");
            setText(R.id.project_able, data.optString("able") + "元");
            setText(R.id.project_repay_type, data.optString("repay_type"));
            setText(R.id.project_content, data.optString("content"));
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
        }
    };

    /**
     * Works only while root is the inflated layout; the listener's getView check keeps it from
     * running after the view is destroyed.
     */
    private void setText(int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }
}
