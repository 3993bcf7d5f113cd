/*
 * Shows the user's points total and a paged list of reward records. onCreateView binds the views
 * and requests page 1, then initView creates the adapter and the pull listeners. Pulling down goes
 * back to page 1 and empties the list, and pulling up asks for the next page. Every reply goes to
 * objectListener, which appends the parsed rewards to myPointsBeanList, the list the adapter
 * shows, and then ends the refresh animation. The page counter p is shared by the pull handlers
 * and the callbacks, so a failed page is stepped back and asked for again.
 */
package com.ixtetor.app.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.MyPointsBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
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

import me.yokeyword.fragmentation.SupportFragment;

import org.json.JSONObject;

/**
 * 积分明细
 */

public class JinfenDetailFragment extends SupportFragment {
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.current_integral_txt)
    TextView current_integral_txt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.pl_listview)
    PullToRefreshListView plListview;
    private String title;
    private int id;
    /**
     * Page to request next, starting at 1. Pull-up raises it, pull-down resets it, and onFailed
     * lowers it again when a later page fails.
     */
    private int p = 1;
    private MyPointsAdapter myPointsAdapter1;
    private MyPointsBean myPointsBean;
    /**
     * Backing list held by the adapter. Replies only append to it, so it must be cleared before
     * page 1 is loaded again.
     */
    private List<MyPointsBean.DataBean.RewardBean> myPointsBeanList = new ArrayList<>();
    /**
     * True only for the first request from onCreateView, because both pull handlers set it false
     * before sending. It is passed to CallServer as its last argument.
     */
    private boolean isLoading = true;
    /**
     * Never assigned in this class, so every request sends type 0.
     */
    private int type;
    SharedInfo sharedInfo = SharedInfo.getInstance();

    Unbinder unbinder;

    public static JinfenDetailFragment newInstance() {
        Bundle args = new Bundle();
        JinfenDetailFragment fragment = new JinfenDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jinfen_detail, container,false);
        unbinder = ButterKnife.bind(this,view);
        titleName.setText("积分");
        callHttp();
        initView();
        return view;
    }

    private void callHttp() {
        // Without stored user info there is no uid to send, so no request is made and the user is
        // told to log in again.
        if (SharedInfo.getInstance().getUserInfoBean() != null) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/user/reward", RequestMethod.POST);
        request.add("page", p);
        // Asks for 15 records per page.
        request.add("page_size", 15);
        request.add("uid", sharedInfo.getUserInfoBean().getData().getUid());
        request.add("type",type);
        request.add("token", SharedInfo.getInstance().gettToken());
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, isLoading);
        } else {
            AppTools.toast("您尚未登录,请重新登录");
        }
    }
    private void initView() {
        myPointsAdapter1 = new MyPointsAdapter(getActivity(), myPointsBeanList);
        plListview.setAdapter(myPointsAdapter1);
        plListview.setMode(PullToRefreshBase.Mode.BOTH);
        plListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Reset and clear before sending, because the success handler only appends.
                // Without the clear, page 1 would be listed twice.
                p = 1;
                myPointsBeanList.clear();
                myPointsAdapter1.notifyDataSetChanged();
                isLoading = false;
                 callHttp();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Raised before the request, and onFailed lowers it again. For example, on page 2
                // a failed pull-up to page 3 leaves p at 2, so the next pull-up retries page 3.
                p++;
                isLoading = false;
                callHttp();
            }
        });
        icBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.pop(getActivity());
            }
        });
    }
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            // ButterKnife's unbind sets the bound views to null, so a reply that arrives after
            // onDestroyView stops here.
            if (plListview == null) {
                return;
            }
            JSONObject jsonObject = response.get();
            LogUtils.e("积分记录记录", jsonObject.toString());
            Gson gson = new Gson();
            // Success is signalled by code 200 here. Any other code shows the server's str text.
            if (jsonObject.optInt("code") == 200) {

                myPointsBean = gson.fromJson(jsonObject.toString(),MyPointsBean.class);
                current_integral_txt.setText(myPointsBean.getData().getIntegral() + "");
                // A page with no rewards adds nothing and attaches llNoData as the list's empty
                // view.
                if (myPointsBean.getData().getReward().size() > 0) {
                    myPointsBeanList.addAll(myPointsBean.getData().getReward());
                    myPointsAdapter1.notifyDataSetChanged();
                } else {
                    plListview.setEmptyView(llNoData);
                }
                // onRefreshComplete is called in both branches, so the pull indicator stops
                // whatever the code.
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
            // Undoes the pull-up increment so the same page is requested next time. Page 1 is
            // never lowered.
            if (p > 1) {
                p--;
            }
            if (plListview == null) {
                return;
            }
            plListview.setEmptyView(llNoData);
            plListview.onRefreshComplete();
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings. After this, the null checks in objectListener drop
        // any late reply.
        unbinder.unbind();
    }
}
