/*
 * Sets up the asset summary once the host activity exists: the header, two rows that open history
 * screens, then one POST. Only a code-1 reply that carries a data object changes the five totals.
 * Every other reply either toasts str or leaves the old text.
 */
package com.ixtetor.app.view.fragment;

import android.os.Bundle;
import android.view.View;

import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.view.activity.DepositsHistoryAct;
import com.ixtetor.app.view.activity.ZiJinHistoryAct;
import com.ixtetor.app.view.viewholder.Property_frag;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

/**
 * 我的资产 of PropertyAct: POST user/property {token}; code 1 answers {"data":{"total","available",
 * "frozen","due_capital","due_interest"}}, shown as the totals; other codes toast str. 资金记录 opens
 * ZiJinHistoryAct, 出借记录 DepositsHistoryAct.
 */
public class PropertyFrag extends BasicFragment<Property_frag> {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Called first, since Android requires every onActivityCreated override to call super.
        super.onActivityCreated(savedInstanceState);
        setHeader(true, "我的资产", null);
        viewHolder.property_zijin_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.push(getActivity(), ZiJinHistoryAct.class);
            }
        });
        viewHolder.property_deposits_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.push(getActivity(), DepositsHistoryAct.class);
            }
        });
        // Sent after both click listeners are set, and again each time onActivityCreated runs, so
        // a recreated fragment fetches fresh totals.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/user/property", RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        // The listener ignores what, so 0 only tags the request.
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("我的资产", jsonObject.toString());
            // A reply that lands after the view is destroyed is logged but does not touch the view
            // holder.
            if (getView() == null) {
                return;
            }
            // optInt reads a missing or non-numeric code as 0, so such replies take the toast path
            // too.
            if (jsonObject.optInt("code") != 1) {
                AppTools.toast(jsonObject.optString("str"));
                return;
            }
            JSONObject data = jsonObject.optJSONObject("data");
            // A code-1 reply without a data object leaves the texts as they were.
            if (data == null) {
                return;
            }
            // optString gives an empty string for a missing key, so an absent field blanks its
            // view. A number shows in its string form, e.g. 1200.5 as "1200.5".
            viewHolder.property_total.setText(data.optString("total"));
            viewHolder.property_available.setText(data.optString("available"));
            viewHolder.property_frozen.setText(data.optString("frozen"));
            viewHolder.property_due_capital.setText(data.optString("due_capital"));
            viewHolder.property_due_interest.setText(data.optString("due_interest"));
        }

        // Failures are ignored, and the previous texts stay.
        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
        }
    };
}
