/*
 * Points list fragment that uses the same layout and reward endpoint as JinfenDetailFragment, but
 * with a fixed type of 2, no points total and no login check. initView runs on each view creation
 * to wire the adapter and the pull listeners. onResume clears the list and requests page 1 every
 * time the fragment returns to the foreground. All replies go through objectListener, which
 * appends the records to myPointsBeanList and stops the refresh indicator.
 */
package com.ixtetor.app.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.MyPointsBean;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.library.PullToRefreshBase;
import com.ixtetor.app.utils.library.PullToRefreshListView;
import com.ixtetor.app.view.adapter.MyPointsAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class JinfenDetailFragment2 extends  Fragment {

    @BindView(R.id.pl_listview)
    PullToRefreshListView plListview;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    Unbinder unbinder;

    private int p = 1;
    private MyPointsAdapter myPointsAdapter1;
    /**
     * Fixed record type sent with every request.
     */
    private int type = 2;

    private MyPointsBean myPointsBean;
    /**
     * True for the request made from onResume and false for pull requests. It is passed to
     * CallServer as its last argument.
     */
    private boolean isLoading = true;
    private List<MyPointsBean.DataBean.RewardBean> myPointsBeanList = new ArrayList<>();
    SharedInfo sharedInfo = SharedInfo.getInstance();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jinfen_detail, container,false);
        unbinder = ButterKnife.bind(this,view);
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is rebuilt from the first page
        p = 1;
        myPointsBeanList.clear();
        // The adapter already exists here, because in the fragment lifecycle onCreateView, which
        // calls initView, runs before onResume.
        myPointsAdapter1.notifyDataSetChanged();
        isLoading = true;
        callHttp();
    }

    private void callHttp() {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/user/reward", RequestMethod.POST);
            // The page number is sent as p. Only the page, the token and the type are sent, with
            // no uid or page size.
            request.add("p", p);
            request.add("token", SharedInfo.getInstance().gettToken());
            request.add("type",type);
            CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, isLoading);

    }

    private void initView() {
        myPointsAdapter1 = new MyPointsAdapter(getActivity(), myPointsBeanList);
        plListview.setAdapter(myPointsAdapter1);
        plListview.setMode(PullToRefreshBase.Mode.BOTH);
        plListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Starts over from page 1. The list is cleared first because replies only append
                // to it.
                p = 1;
                myPointsBeanList.clear();
                myPointsAdapter1.notifyDataSetChanged();
                isLoading = false;
                 callHttp();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Advanced before sending. onFailed steps it back so a failed page is asked for
                // again.
                p++;
                isLoading = false;
                callHttp();
            }
        });
    }
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            // onDestroyView's unbind sets the bound views to null, so a late reply is dropped
            // here.
            if (plListview == null) {
                return;
            }
            JSONObject jsonObject = response.get();
            LogUtils.e("我的积分", jsonObject.toString());
            Gson gson = new Gson();
            // Success is code 1 here. Any other code shows the server's str message as a toast.
            if (jsonObject.optInt("code") == 1) {

                myPointsBean = gson.fromJson(jsonObject.toString(),MyPointsBean.class);
                    if (myPointsBean.getData().getReward().size() > 0) {

                        myPointsBeanList.addAll(myPointsBean.getData().getReward());
                        myPointsAdapter1.notifyDataSetChanged();
                    } else {
                        // With nothing to add, the empty layout is attached as the list's empty
                        // view.
                        plListview.setEmptyView(llNoData);
                    }

                plListview.onRefreshComplete();
            } else {

                AppTools.toast(jsonObject.optString("str"));
                plListview.onRefreshComplete();
            }
        }

        @Override
        public void onStart(int what) {

        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Undoes the pull-up increment. For example, p goes from 3 back to 2 after page 3
            // fails, while page 1 stays at 1.
            if (p > 1) {
                p--;
            }
            // A failure only stops the refresh indicator and shows no message.
            if (plListview != null) {
                plListview.onRefreshComplete();
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
