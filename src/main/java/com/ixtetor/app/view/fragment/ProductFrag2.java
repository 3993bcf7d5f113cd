/*
 * Builds the full project list screen: inflate, wire back, bind MyProductOneAdapter2 and post the
 * token in one pass. On a code-1 reply the whole parsed data array, every group, is handed to the
 * adapter through setmData. There is no local row list, so what is shown depends only on the
 * adapter and the last successful reply.
 */
package com.ixtetor.app.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.MyProductNewBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.view.adapter.MyProductOneAdapter2;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import me.yokeyword.fragmentation.SupportFragment;

import org.json.JSONObject;

/**
 * 出借 project list of ProdeuctListAct (layout fragment_product_list): POST project/project_list {token};
 * code 1 answers MyProductNewBean, whose groups (0 可出借, 1 已结束 with 查看更多 → ProductMoreAct)
 * MyProductOneAdapter2 shows. Other codes toast str.
 */
public class ProductFrag2 extends SupportFragment {

    private MyProductOneAdapter2 adapter;
    private ListView listView;

    public static ProductFrag2 newInstance() {
        ProductFrag2 fragment = new ProductFrag2();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_list, container, false);
        ((TextView) view.findViewById(R.id.title_name)).setText("出借");
        view.findViewById(R.id.ic_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.pop(getActivity());
            }
        });
        listView = view.findViewById(R.id.product_list);
        listView.setEmptyView(view.findViewById(R.id.ll_no_data));
        // Built with the activity alone, so it has no rows until setmData runs in the listener.
        adapter = new MyProductOneAdapter2(getActivity());
        listView.setAdapter(adapter);
        // The request goes out only after setAdapter, so the reply always reaches a bound adapter.
        callHttp();
        return view;
    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/project/project_list", RequestMethod.POST);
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
            LogUtils.e("出借", jsonObject.toString());
            // A reply that arrives after the view is destroyed is logged but otherwise dropped.
            if (getView() == null) {
                return;
            }
            if (jsonObject.optInt("code") == 1) {
                MyProductNewBean bean = new Gson().fromJson(jsonObject.toString(), MyProductNewBean.class);
                // All groups go over at once. Splitting them into sections is left to the adapter.
                adapter.setmData(bean.getData());
            } else {
                AppTools.toast(jsonObject.optString("str"));
            }
        }

        // Failures are ignored, and whatever the adapter holds stays on screen.
        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
        }
    };
}
