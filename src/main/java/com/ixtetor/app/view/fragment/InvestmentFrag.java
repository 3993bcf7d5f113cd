/*
 * Shows the user's tender records page by page in a pull-to-refresh list, either as a full screen
 * with a title bar or embedded without one. The showTitle argument, set only by newInstance,
 * chooses between the two when the view is built. p holds the page being asked for: pulling down
 * resets it to 1 and empties list, pulling up advances it, and each successful answer is appended
 * to list for the adapter. A failed request steps p back so the next pull asks for the same page
 * again.
 */
package com.ixtetor.app.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.InvestmentBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.library.PullToRefreshBase;
import com.ixtetor.app.utils.library.PullToRefreshListView;
import com.ixtetor.app.view.adapter.InvestmentAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.json.JSONObject;

/**
 * 出借记录 (layout fragment_investment): POST project/tender_list {token, p} → InvestmentBean (code 1),
 * listed by InvestmentAdapter; pull down reloads, pull up pages. As the root of LoanReordAct
 * (newInstance) it shows its own title bar; as the third tab of ProductDetailActivity (no-arg
 * constructor) it does not.
 */
public class InvestmentFrag extends SupportFragment {

    private PullToRefreshListView plListview;
    private LinearLayout llNoData;
    private final List<InvestmentBean.DataBean.ListBean> list = new ArrayList<>();
    private InvestmentAdapter adapter;
    /**
     * 1-based page number sent as p; changed before each request and stepped back when one fails.
     */
    private int p = 1;

    /**
     * Only this factory sets showTitle; a fragment built with the plain constructor has no
     * arguments and hides the title bar.
     */
    public static InvestmentFrag newInstance() {
        Bundle args = new Bundle();
        args.putBoolean("showTitle", true);
        InvestmentFrag fragment = new InvestmentFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_investment, container, false);
        View titleView = view.findViewById(R.id.title_view);
        // A missing bundle and a false flag both lead to the else branch, which hides the bar.
        if (getArguments() != null && getArguments().getBoolean("showTitle")) {
            ((TextView) view.findViewById(R.id.title_name)).setText("出借记录");
            view.findViewById(R.id.ic_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityUtils.pop(getActivity());
                }
            });
        } else {
            titleView.setVisibility(View.GONE);
        }
        plListview = view.findViewById(R.id.pl_listview);
        llNoData = view.findViewById(R.id.ll_no_data);
        adapter = new InvestmentAdapter(getActivity(), list);
        plListview.setAdapter(adapter);
        plListview.setMode(PullToRefreshBase.Mode.BOTH);
        plListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                p = 1;
                // Clearing before the request makes the answer land on an empty list instead of
                // duplicating the rows already shown.
                list.clear();
                adapter.notifyDataSetChanged();
                callHttp();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                p++;
                callHttp();
            }
        });
        callHttp();
        return view;
    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/project/tender_list", RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        request.add("p", p);
        // what is 0; the listener never reads it, since only this request is sent.
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, false);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("出借记录", jsonObject.toString());
            if (getView() == null) {
                return;
            }
            if (jsonObject.optInt("code") == 1) {
                InvestmentBean bean = new Gson().fromJson(jsonObject.toString(), InvestmentBean.class);
                if (bean.getData() != null && bean.getData().getList() != null) {
                    // Appended, not replaced; e.g. pulls for pages 1 and 2 returning ten rows each
                    // leave twenty rows.
                    list.addAll(bean.getData().getList());
                }
                // The empty view is set only when nothing has loaded, so an empty later page keeps
                // the earlier rows visible.
                if (list.isEmpty()) {
                    plListview.setEmptyView(llNoData);
                }
                adapter.notifyDataSetChanged();
            } else {
                AppTools.toast(jsonObject.optString("str"));
            }
            // Stops the pull spinner whatever code the answer carried.
            plListview.onRefreshComplete();
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Undoes the increment of a failed pull-up; p of 1 stays 1 since the first page has no
            // increment to undo.
            if (p > 1) {
                p--;
            }
            plListview.onRefreshComplete();
        }
    };
}
