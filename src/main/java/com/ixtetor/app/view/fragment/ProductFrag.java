/*
 * Builds one list screen from a single POST sent when the view is created. onCreateView inflates
 * the layout, wires the back button, binds the adapter to the list field and then calls callHttp,
 * so the adapter is already in place when the reply comes. The listener never replaces that list
 * object. It clears it and refills it, then notifies the adapter. Any reply that arrives after the
 * view is gone is dropped.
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
import com.ixtetor.app.view.adapter.MyProductOneAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.json.JSONObject;

/**
 * 更多项目 of ProductMoreAct (layout fragment_product_list): the ended projects, the second group of
 * project/project_list {token} (code 1, MyProductNewBean), listed by MyProductOneAdapter. Other codes
 * toast str.
 */
public class ProductFrag extends SupportFragment {

    /**
     * Final, so the adapter built in onCreateView and the listener always work on the same object.
     * It is only cleared and refilled, never reassigned.
     */
    private final List<MyProductNewBean.DataBean.ListBean> list = new ArrayList<>();
    private MyProductOneAdapter adapter;

    /**
     * Arguments start as an empty Bundle, and this class reads nothing from them.
     */
    public static ProductFrag newInstance() {
        ProductFrag fragment = new ProductFrag();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_product_list, container, false);
        ((TextView) view.findViewById(R.id.title_name)).setText("更多项目");
        view.findViewById(R.id.ic_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.pop(getActivity());
            }
        });
        ListView listView = view.findViewById(R.id.product_list);
        // The empty view shows while the adapter has zero rows. That is the case before the reply
        // arrives, and after a reply whose second group is missing or empty.
        listView.setEmptyView(view.findViewById(R.id.ll_no_data));
        adapter = new MyProductOneAdapter(getActivity(), list, 1);
        listView.setAdapter(adapter);
        // Sent last, after setAdapter, so the reply always finds an adapter to notify.
        callHttp();
        return view;
    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/project/project_list", RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        // The listener ignores what, so 0 only tags the request.
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, true);
    }

    /**
     * A field initializer runs at construction, so the listener exists before callHttp can pass it
     * along.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("更多项目", jsonObject.toString());
            // The log above still runs, but a reply that lands after the view is destroyed changes
            // neither the list nor the screen.
            if (getView() == null) {
                return;
            }
            if (jsonObject.optInt("code") == 1) {
                MyProductNewBean bean = new Gson().fromJson(jsonObject.toString(), MyProductNewBean.class);
                list.clear();
                // Only data index 1 is read. With data = [g0, g1], the rows of g1 are copied. With
                // zero or one group, or a null list in g1, the list stays empty after the clear.
                if (bean.getData() != null && bean.getData().size() > 1 && bean.getData().get(1).getList() != null) {
                    list.addAll(bean.getData().get(1).getList());
                }
                // Runs even when nothing was added, so an empty refresh also removes the old rows
                // from the screen.
                adapter.notifyDataSetChanged();
            } else {
                AppTools.toast(jsonObject.optString("str"));
            }
        }

        // Failures are ignored: the list keeps its rows, which are none on the first load.
        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
        }
    };
}
