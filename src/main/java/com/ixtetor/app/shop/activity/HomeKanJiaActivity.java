/*
 * Shows a paged, pull-to-refresh list of bargain items that it fetches by POST and parses with
 * Gson. onCreate binds the views, sets the title, queues the first page request and then builds
 * the adapter over the shared mList. The pull gestures change the page counter p and send the same
 * request again. On success the listener either replaces mList (page 1) or appends to it (later
 * pages), switches the empty-state layout and notifies the adapter. A server error or network
 * failure steps the counter back so the next load-more asks for the same page again.
 */
package com.ixtetor.app.shop.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.shop.adapter.KanjiaListAdapter;
import com.ixtetor.app.shop.bean.HomeBargainBean;
import com.ixtetor.app.shop.bean.HomePintuanInfo;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HomeKanJiaActivity extends BaseActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;
    private HomePintuanInfo.ResultBean.PintuanListBean bean;
    private KanjiaListAdapter adapter;
    /**
     * Passed as the last argument to CallServer. It is true only for the first request from
     * onCreate, because both pull callbacks set it false before they call callHttp.
     */
    boolean loading = true;
    /**
     * One-based number of the page last requested. The listener reads it to choose between
     * replacing and appending, so it must be changed before callHttp runs.
     */
    private int p = 1;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * The adapter reads this list by reference, so it is changed in place and never reassigned;
     * notifyDataSetChanged then makes each change visible.
     */
    List<HomeBargainBean.ResultBean.BargainListBean> mList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pintuan_view);
        ButterKnife.bind(this);
        titleName.setText("砍价商城");
        titleRightBtn.setVisibility(View.GONE);
        titleRightBtn.setImageResource(R.mipmap.share_icon_btn);
        // The request is queued before initRecycler creates the adapter. The success path calls
        // adapter.notifyDataSetChanged, so it relies on the reply arriving after onCreate has
        // returned.
        callHttp();
        initRecycler();
    }

    private void callHttp() {
        // Sends the current page with a fixed page size of 15 under request id 0, which is the
        // case the listener's switch handles for this list.
        Request<JSONObject> jsonRequest = NoHttp.createJsonObjectRequest("https://mall.example/api/Bargain/get_list", RequestMethod.POST);
        jsonRequest.add("page", p);
        jsonRequest.add("per_page", 15);
        CallServer.getRequestInstance().add(this, 0, jsonRequest, objectListener, true, loading);
    }

    /**
     * Undoes the increment made by onLoadMore, so a failed page is asked for again. For example, a
     * failed page 3 moves p back to 2, and the next load-more requests 3 again. When p is 1
     * nothing changes.
     */
    private void rollBackLoadMore() {
        if (p > 1) {
            p = p - 1;
            if (rcyview != null) {
                rcyview.completeLoadMore();
            }
        }
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("砍价列表", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // Only code 10000 counts as success. Any other code shows the server message
                    // and rolls the page back.
                    if (jsonObject.optInt("code") == 10000) {
                        HomeBargainBean bean = gson.fromJson(jsonObject.toString(), HomeBargainBean.class);
                        if (rcyview != null) {
                            // Page 1 replaces the whole list, whether it comes from the first load
                            // or a refresh. Later pages append, and an empty later page leaves the
                            // list unchanged but still ends the load-more spinner.
                            if (p == 1) {
                                mList.clear();
                                mList.addAll(bean.getResult().getBargain_list() );
                                rcyview.completeRefresh();
                            } else {
                                if (bean.getResult().getBargain_list() .size() > 0) {
                                    mList.addAll(bean.getResult().getBargain_list() );
                                }
                                rcyview.completeLoadMore();
                            }
                            // The empty state is judged on the whole accumulated list, so an empty
                            // later page never hides rows already shown.
                            if (mList.size() == 0) {
                                llNoData.setVisibility(View.VISIBLE);
                                rcyview.setVisibility(View.GONE);
                            } else {
                                llNoData.setVisibility(View.GONE);
                                rcyview.setVisibility(View.VISIBLE);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                        rollBackLoadMore();
                    }
                    break;
                case 1:
                    // For id 1 the check is code 200 rather than 10000, and the branch only shows
                    // the message.
                    if (jsonObject.optInt("code") != 200) {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onStart(int what) {

        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast("网络异常");
            // Only the list request (id 0) steps the page counter back.
            if (what == 0) {
                rollBackLoadMore();
            }
        }
    };

    private void initRecycler() {
        adapter = new KanjiaListAdapter(this, mList);
        rcyview.setLayoutManager(new LinearLayoutManager(this));
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);
        // Both gestures clear the loading flag and set p before sending the request, because the
        // listener branches on p when the reply arrives.
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loading = false;
                p = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                loading = false;
                p = p + 1;
                callHttp();
            }
        });
        rcyview.setAdapter(adapter);
    }

    /**
     * Both the back button and the hidden right title button route here, but only the back button
     * has a case, which closes the activity.
     */
    @OnClick({R.id.ic_back, R.id.title_right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
