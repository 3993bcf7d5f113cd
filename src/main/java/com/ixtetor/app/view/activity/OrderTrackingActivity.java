/*
 * Lists the signed-in user's orders page by page in a pull-to-refresh, load-more recycler, with an
 * empty-state panel when there are none. The loading listener sets the page number p and calls
 * callHttp, which sends a GET with token, uid and p tagged with request code 0. objectListener
 * handles the reply: for code 0 it parses MyOrderBean, resets mList on page 1, appends the page
 * and switches between the list and the empty panel. Codes 1 and 3 reload page 1 after a server
 * success. p, isLoading and mList are shared between the listeners and the response handler.
 */
package com.ixtetor.app.view.activity;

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
import com.ixtetor.app.bean.MyOrderBean;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.shop.adapter.MyProductOrderAdapter;
import com.ixtetor.app.utils.AppDialog;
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

public class OrderTrackingActivity extends BaseActivity {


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
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;


    /**
     * Page number, 1-based; 1 means the next successful response replaces the list instead of
     * extending it.
     */
    private int p = 1;
    /**
     * Starts true and is set false once the user pulls to refresh or loads more; this value is
     * passed along with each request.
     */
    boolean isLoading = true;
    List<MyOrderBean.DataBean.ListsBean> mList = new ArrayList<>();
    MyProductOrderAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_tracking);
        ButterKnife.bind(this);
        titleName.setText("订单追踪");
        // The screen opens on the empty panel; only a response with items switches the list into
        // view.
        rcyview.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
    }

    private void callHttp() {
        // Without stored user info no request is sent and the list stays as it is.
        if (SharedInfo.getInstance().getUserInfoBean() != null) {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/Memberorder/order_list", RequestMethod.GET);
            request.add("token", SharedInfo.getInstance().gettToken());
            request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
            request.add("p", p);
            CallServer.getRequestInstance().add(this, 0, request, objectListener, true, isLoading);
        }

    }

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyview.setLayoutManager(layoutManager);
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(22);
        rcyview.setLoadingMoreProgressStyle(2);
        // Refresh resets p to 1 while load-more increments it; for example two load-mores ask for
        // pages 2 then 3, and a later refresh goes back to page 1, which clears mList on reply.
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isLoading = false;
                p = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                isLoading = false;
                p++;
                callHttp();
            }
        });
        adapter.setItemPayClickListener(new MyProductOrderAdapter.OnItemPayClickListener() {
            @Override
            public void onPay(int pos) {

            }
        });
        rcyview.setAdapter(adapter);
    }

    @OnClick({R.id.ic_back, R.id.title_right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.title_right_btn:
                break;
        }
    }

    private AppDialog hintDialog;
    int states;

    /**
     * The confirm label doubles as the dialog title; only type 1 has a branch, and position is
     * kept for the listener.
     */
    private void initDialog(final int type, CharSequence hint, CharSequence ensuere, final int position) {
        hintDialog = new AppDialog(this, R.style.dialog_style);
        hintDialog.setDialogTitle(ensuere.toString());
        hintDialog.setDialogHint(hint);
        hintDialog.show();

        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
                switch (type) {
                    case 1:
                        if (states == 0 || states == 1) {
                        } else if (states == 3) {
                        }
                        break;
                }
            }
        }, ensuere);
        hintDialog.setDialogCanceListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
            }
        }, getString(R.string.dialog_btn_cancel));

    }

    /**
     * p is read when the response arrives rather than when the request left, so whether the list
     * is cleared depends on p at reply time.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("我的订单", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // Any code other than 200 shows the server's message and leaves mList and
                    // visibility untouched.
                    if (jsonObject.optInt("code") == 200) {
                        MyOrderBean bean = gson.fromJson(jsonObject.toString(), MyOrderBean.class);
                        if (p == 1) {
                            mList.clear();
                        }
                        mList.addAll(bean.getData().getLists());
                        // Visibility follows the merged list, so an empty later page keeps earlier
                        // items shown.
                        if (mList.size() == 0) {
                            rcyview.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                        } else {
                            rcyview.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.GONE);
                        }

                        adapter.notifyDataSetChanged();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                // After a successful action on codes 1 or 3, page 1 is requested again so the list
                // matches the server.
                case 1:
                    if (jsonObject.optInt("code") == 200) {
                        p = 1;
                        callHttp();
                        AppTools.toast(jsonObject.optString("message"));
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 3:
                    if (jsonObject.optInt("code") == 200) {
                        p = 1;
                        callHttp();
                        AppTools.toast(jsonObject.optString("message"));
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Falls back to the exception's toString when it carries no message, so the toast
            // never shows null.
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());
        }
    };
}
