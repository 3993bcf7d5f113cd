/*
 * Shows the member's message list with pull-to-refresh and load-more, fetching 15 messages per
 * page from the message endpoint as request code 0. Each successful reply replaces or extends the
 * shared list according to the page counter p. It also saves the raw JSON in preferences under
 * "msg_num", switches between the list and the empty view, and notifies the adapter. Failures and
 * error codes end the active spinner; on load-more they also step p back so the same page is
 * requested again.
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
import com.ixtetor.app.shop.adapter.MyMsgAdapter;
import com.ixtetor.app.shop.bean.HomePintuanInfo;
import com.ixtetor.app.shop.bean.MyMsgBean;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.SPUtil;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MsgActivity extends BaseActivity {


    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_right_btn2)
    ImageView titleRightBtn2;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    private HomePintuanInfo.ResultBean.PintuanListBean bean;
    private MyMsgAdapter adapter;
    /**
     * Passed last to CallServer; true for the first request and cleared by the first pull.
     */
    boolean loading = true;
    /**
     * Current page, counted from 1; refresh resets it to 1, load-more increments it before
     * requesting, and endLoadingAfterError decrements it after a failed load-more.
     */
    private int p = 1;
    /**
     * Shared with the adapter and changed in place before notifyDataSetChanged.
     */
    List<MyMsgBean.ResultBean.NoticeListBean> mList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg);
        ButterKnife.bind(this);
        titleName.setText("消息");
        // initRecycler, called next, creates the adapter that onSucceed notifies.
        callHttp();
        initRecycler();
    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/Member_message/get_list", RequestMethod.POST);
        request.add("page", p);
        request.add("per_page", 15);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, loading);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {

            JSONObject jsonObject = response.get();
            LogUtils.e("消息列表", jsonObject.toString());
            Gson gson = new Gson();

            switch (what) {
                case 0:
                    // 10000 is the only code this handler treats as success.
                    if (jsonObject.optInt("code") == 10000) {
                        MyMsgBean bean = gson.fromJson(jsonObject.toString(), MyMsgBean.class);
                        // Stores the whole reply JSON string, not a count, under the key msg_num.
                        SPUtil.putAndApply(MsgActivity.this, "msg_num", jsonObject.toString());
                        // Skips UI updates when the bound recycler view is null.
                        if (null != rcyview) {
                            if (p == 1) {
                                mList.clear();
                                mList.addAll(bean.getResult().getNotice_list());
                                rcyview.completeRefresh();
                            } else {
                                if (bean.getResult().getNotice_list().size() > 0) {
                                    mList.addAll(bean.getResult().getNotice_list());
                                }
                                rcyview.completeLoadMore();
                            }
                            // Decided on the whole list rather than on the page, so an empty later
                            // page keeps the list shown; only an empty page 1 shows the empty
                            // view.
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
                        // Error codes undo the page step in the same way as a network failure.
                        endLoadingAfterError();
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") != 200) {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;

            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

            // Only the list request has a spinner and a page step to undo.
            if (what == 0) {
                endLoadingAfterError();
            }
            // Shows a fixed network-error message whatever the exception is.
            AppTools.toast("网络异常");
        }
    };


    /**
     * Example: a load-more from page 2 to page 3 fails, so p goes back to 2 and the load-more
     * spinner ends, and the next pull-up asks for page 3 again. A failure on page 1 only ends the
     * refresh.
     */
    private void endLoadingAfterError() {
        if (p > 1) {
            p -= 1;
            if (null != rcyview) {
                rcyview.completeLoadMore();
            }
        } else if (null != rcyview) {
            rcyview.completeRefresh();
        }
    }

    private void initRecycler() {
        adapter = new MyMsgAdapter(this, mList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rcyview.setLayoutManager(manager);
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);
        // Both callbacks set p before callHttp, because the reply handler reads p to choose
        // between replacing and appending.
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
                p += 1;
                callHttp();

            }
        });
        rcyview.setAdapter(adapter);
    }

    /**
     * The back button closes the screen.
     */
    @OnClick(R.id.ic_back)
    public void onViewClicked() {
        finish();
    }
}
