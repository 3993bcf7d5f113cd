/*
 * Shows the signed-in user's cars as a paged, pull-to-refresh list, and each row can be edited or
 * deleted after a confirmation dialog. callHttp posts a list request for page p tagged with what
 * 0. The shared objectListener parses the reply with Gson into mList and refreshes the adapter.
 * Refresh resets p to 1 and load-more increments it before calling callHttp, and finishListLoading
 * rolls p back when a page fails. A delete is sent with what 1 and, on code 200, reloads page 1.
 * Without stored user info, callHttp opens the login screen instead.
 */
package com.ixtetor.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.MyCarListBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppDialog;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.view.adapter.MyCarListAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ViolationsInquiryActivity extends AppCompatActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.add_car)
    TextView addCar;
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;

    /**
     * Page number sent as 'page'; when it is 1 the reply replaces mList instead of being appended.
     */
    private int p = 1;
    /**
     * Passed as the last argument of CallServer.add; true for the first load, then set false by
     * any pull or load-more and never set back.
     */
    boolean isLoading = true;
    private MyCarListAdapter adapter;
    /**
     * Mutated in place and never reassigned; the adapter is built with this same instance and
     * notified after each change.
     */
    List<MyCarListBean.DataBean> mList = new ArrayList<>();
    /**
     * Filled by callHttp from the stored user info, and reused by the delete request.
     */
    private String uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_violations_inquiry);
        // Must run before any bound field is touched; the returned Unbinder is not kept here.
        ButterKnife.bind(this);
        titleName.setText("违章查询");
        callHttp();
        initRecycler();
    }

    private void callHttp() {
        // Only requests when user info is stored; otherwise the login screen is pushed and the
        // list stays empty.
        if (SharedInfo.getInstance().getUserInfoBean() != null) {
            uid = SharedInfo.getInstance().getUserInfoBean().getData().getUid();
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/user/car_lists", RequestMethod.POST);
            request.add("uid", uid);
            request.add("token", SharedInfo.getInstance().gettToken());
            request.add("page", p);
            request.add("page_size", 15);
            // The what value 0 routes the reply to the list branch of objectListener.
            CallServer.getRequestInstance().add(this, 0, request, objectListener, true, isLoading);
        } else {
            ActivityUtils.push(this, LoginAct.class);
        }
    }

    private void initRecycler() {
        adapter = new MyCarListAdapter(this, mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyview.setLayoutManager(layoutManager);
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(22);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // From here on, manual refreshes and page loads pass isLoading false to
                // CallServer.
                isLoading = false;
                // Resetting to 1 makes onSucceed clear mList before adding the reply.
                p = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                isLoading = false;
                // Advanced before requesting; if that page fails, finishListLoading decrements it.
                // For example, p goes from 2 to 3 on scroll and back to 2 on error, so the next
                // scroll asks for page 3 again.
                p++;
                callHttp();
            }
        });
        // Both row actions go through initDialog with the row position; type 2 edits and type 1
        // deletes.
        adapter.setItemEditListener(new MyCarListAdapter.OnItemEditListener() {
            @Override
            public void onEditClick(int position) {
                initDialog(2, "是否要编辑当前车辆？", "确定", position);
            }
        });
        adapter.setOnItemDeleteListener(new MyCarListAdapter.OnItemDeleteListener() {
            @Override
            public void onDeleteClick(int position) {
                initDialog(1, "确认删除当前车辆吗？", "确定", position);
            }
        });
        rcyview.setAdapter(adapter);
    }

    /**
     * Back closes this screen. Add car opens AddCarAct with no extras, unlike the edit path, which
     * passes 'carInfo'.
     */
    @OnClick({R.id.ic_back, R.id.add_car})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.add_car:
                ActivityUtils.push(this, AddCarAct.class);
                break;
        }
    }

    /**
     * Holds the dialog built most recently by initDialog; its button handlers dismiss it through
     * this field.
     */
    private AppDialog hintDialog;

    /**
     * Builds and shows a two-button confirmation. The confirm handler switches on type, and
     * position is read from mList only when the button is pressed, not when the dialog opens.
     */
    private void initDialog(final int type, CharSequence hint, CharSequence ensuere, final int position) {
        hintDialog = new AppDialog(this, R.style.dialog_style);
        hintDialog.setDialogTitle(getString(R.string.app_name));
        hintDialog.setDialogHint(hint);
        hintDialog.show();
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
                switch (type) {
                    case 1:
                        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/user/delete_car", RequestMethod.POST);
                        request.add("uid", uid);
                        request.add("token", SharedInfo.getInstance().gettToken());
                        // Deletes by the row's server id; the reply comes back to objectListener
                        // with what 1.
                        request.add("id", mList.get(position).getId());
                        CallServer.getRequestInstance().add(ViolationsInquiryActivity.this, 1, request, objectListener, true, isLoading);

                        break;
                    case 2:
                        // Hands the row's bean to AddCarAct under the 'carInfo' key.
                        MyCarListBean.DataBean dataBean = mList.get(position);
                        Intent intent = new Intent();
                        intent.putExtra("carInfo", dataBean);
                        ActivityUtils.push(ViolationsInquiryActivity.this, AddCarAct.class, intent);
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
     * Undoes an unfinished page request, and does nothing if rcyview is null. When p > 1 the
     * request was a load-more, so p is decremented and the load-more state is ended; otherwise the
     * refresh state is ended.
     */
    private void finishListLoading() {
        if (rcyview == null) return;
        if (p > 1) {
            p--;
            rcyview.completeLoadMore();
        } else {
            rcyview.completeRefresh();
        }
    }

    /**
     * One listener serves both requests, told apart by what: 0 is a list page and 1 is a delete.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("违章查询",jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // Only code 200 is parsed; any other code ends loading and toasts the server's
                    // message.
                    if (jsonObject.optInt("code") == 200) {
                        try {
                            MyCarListBean bean = gson.fromJson(jsonObject.toString(), MyCarListBean.class);
                            // p == 1 means a first load or a refresh, so the list is replaced.
                            // Later pages are appended, and an empty page adds nothing but still
                            // ends load-more.
                            if (p == 1) {
                                mList.clear();
                                mList.addAll(bean.getData());
                                rcyview.completeRefresh();
                            } else {

                                if (bean.getData().size() > 0) {
                                    mList.addAll(bean.getData());
                                }
                                if (rcyview != null) rcyview.completeLoadMore();
                            }

                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                            finishListLoading();
                            AppTools.toast(String.valueOf(e.getMessage()));
                        }
                    } else {
                        finishListLoading();
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") == 200) {
                        // After a successful delete the list is reloaded from page 1, which
                        // replaces mList.
                        p = 1;
                        callHttp();
                    }
                    // The server's message is toasted whether or not the delete succeeded.
                    AppTools.toast(jsonObject.optString("message"));
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Only list requests roll back paging; a failed delete just shows the exception
            // message.
            if (what == 0) {
                finishListLoading();
            }
            AppTools.toast(String.valueOf(exception.getMessage()));
        }
    };
}
