/*
 * Shows the user's video recharge orders in a paged pull-to-refresh list filtered by status tabs,
 * and lets the user cancel, delete, pay for an order or call customer service. Tab selection and
 * the list's refresh and load-more gestures all change the shared fields p, status and isLoading
 * and then call callHttp, which posts these fields to the order list endpoint. A single
 * HttpListener, objectListener, handles every reply and tells the requests apart by their what
 * code: 0 for the list, 1 for cancel, 3 for delete. A successful cancel or delete resets p to 1
 * and reloads the list. mList is shared with the adapter and is changed in place before
 * notifyDataSetChanged.
 */
package com.ixtetor.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.Gson;
import com.ixtetor.app.PayAct;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.MyOrderRechargeInfo;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppDialog;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.SPUtil;
import com.ixtetor.app.utils.StringUtil;
import com.ixtetor.app.view.adapter.MyVideoRechargeOrderAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyVdieoRechOrderListAct extends AppCompatActivity {


    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.xtablayout)
    XTabLayout xtablayout;
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    /**
     * Created in initRecycler over mList; its cancel and pay callbacks pass row positions that
     * index into mList.
     */
    MyVideoRechargeOrderAdapter adapter;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Page number sent with each list request, starting at 1; a value of 1 replaces the list and
     * higher values append to it.
     */
    private int p = 1;
    private String title;
    /**
     * Status filter sent with each list request; -1 is the default and matches the first tab.
     */
    private int status = -1;

    /**
     * Passed as the last argument of CallServer's add for list requests: true on first load and
     * after tab changes, false for pull-to-refresh and load-more.
     */
    boolean isLoading = true;
    /**
     * Kept as the same object for the adapter's lifetime: it is cleared and refilled, never
     * replaced, so the adapter always sees current rows.
     */
    List<MyOrderRechargeInfo.DataBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            title = getIntent().getStringExtra("title");
            titleName.setText(title);
        }
        // initTablayout selects tab 0 before attaching its listener, so that selection sends no
        // request; the first page comes from the callHttp call below.
        initTablayout();
        callHttp();
        initRecycler();
    }

    private void callHttp() {
        if (SharedInfo.getInstance().getUserInfoBean() != null) {
            // Each list request sends token, uid, the current status and p, with a fixed page size
            // of 15.
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/user/video_order", RequestMethod.POST);
            request.add("token",SharedInfo.getInstance().gettToken());
            request.add("uid",SharedInfo.getInstance().getUserInfoBean().getData().getUid());
            request.add("status",status);
            request.add("page",p);
            request.add("page_size",15);
            // what = 0 routes the reply to the list branch of objectListener.
            CallServer.getRequestInstance().add(this, 0, request, objectListener,true, isLoading);
        }else {
            // With no logged-in user nothing is sent, and a "please log in first" toast is shown.
            AppTools.toast("请先登录");
        }
    }

    private void initTablayout() {
        // Tabs in order: all, awaiting payment, in progress, completed, cancelled; onTabSelected
        // turns their positions into status values.
        xtablayout.addTab(xtablayout.newTab().setText("全部"));
        xtablayout.addTab(xtablayout.newTab().setText("待支付"));
        xtablayout.addTab(xtablayout.newTab().setText("进行中"));
        xtablayout.addTab(xtablayout.newTab().setText("已完成"));
        xtablayout.addTab(xtablayout.newTab().setText("已取消"));

        xtablayout.setTabGravity(XTabLayout.GRAVITY_FILL);
        xtablayout.setTabMode(XTabLayout.MODE_FIXED);
        // Runs before the listener below is set, so this selection does not trigger a request.
        xtablayout.getTabAt(0).select();

        xtablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                int position = tab.getPosition();
                // Every tab switch starts again at page 1 with isLoading set to true.
                isLoading = true;
                p = 1;
                // tab position -> order status filter (-1 = all)
                if (position == 0) {
                    status = -1;
                } else if (position == 1) {
                    status = 0;
                } else if (position == 2) {
                    status = 1;
                } else if (position == 3) {
                    status = 2;
                } else if (position == 4) {
                    // The fifth tab maps to 4, so positions 0 to 4 send -1, 0, 1, 2 and 4, and no
                    // tab sends status 3.
                    status = 4;
                }
                callHttp();
            }

            // Unselect and reselect do nothing, so tapping the current tab again does not reload.
            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

    }

    private void initRecycler() {
        adapter = new MyVideoRechargeOrderAdapter(this, mList);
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
                isLoading = false;
                // Refresh goes back to page 1, while load-more advances p before the request;
                // completeListLoading steps p back if that request fails.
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
        adapter.setItemCancelClickListener(new MyVideoRechargeOrderAdapter.OnItemCancelClickListener() {
            @Override
            public void onCancle(int i) {
                // The status of the row decides the dialog's title, text and action, so for
                // statuses 0 to 4 initDialog replaces the hint passed here.
                initDialog(1,"确定取消该订单吗？","确定",i);
            }
        });
        adapter.setItemPayClickListener(new MyVideoRechargeOrderAdapter.OnItemPayClickListener() {
            @Override
            public void onPay(int i) {
                // The order number and the price go to PayAct; the price is turned into a String
                // by concatenation, so a price of 12 arrives as "12".
                MyOrderRechargeInfo.DataBean info = mList.get(i);
                if (info != null) {
                    Intent intent = new Intent();
                    intent.putExtra("orderno",info.getOrderno());
                    intent.putExtra("price",""+info.getPrice());
                    ActivityUtils.push(MyVdieoRechOrderListAct.this,PayAct.class,intent);
                }else {
                    AppTools.toast("系统异常，请重新登陆尝试");
                }
            }
        });
        rcyview.setAdapter(adapter);
    }

    /**
     * ic_back closes this screen and finish_btn opens MyOrderFilterAct.
     */
    @OnClick({R.id.ic_back, R.id.finish_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.finish_btn:
                ActivityUtils.push(this, MyOrderFilterAct.class);
                break;
        }
    }

    private AppDialog hintDialog;
    /**
     * Builds a new AppDialog on each call and keeps it in hintDialog so the button listeners can
     * dismiss it. On confirm, status 0 cancels the order, 1 dials the stored service number, and
     * 2, 3 and 4 delete the order. For any other status the title stays empty, the passed hint is
     * kept, and confirm only closes the dialog. Only type 1 has a confirm action.
     */
    private void initDialog(int type, CharSequence hint, CharSequence ensuere, int position) {
        hintDialog = new AppDialog(this, R.style.dialog_style);
        String title = "";
        // Read once when the dialog opens and captured by the confirm handler, so the action
        // matches the text the user saw.
        int states = mList.get(position).getStatus();
        if (states == 0) {
            title = "取消订单";
            hint = "确定取消该订单吗？";
        }else if (states == 1) {
            title = "客服电话";
            hint = "是否要拨打客服电话？";
        }else if (states == 2) {
            title = "删除订单";
            hint = "确定删除该订单吗？";
        }else if (states == 3) {
            title = "删除订单";
            hint = "确定删除该订单吗？";
        }else if (states == 4) {
            title = "删除订单";
            hint = "确定删除该订单吗？";
        }

        hintDialog.setDialogTitle(title);
        hintDialog.setDialogHint(hint);
        hintDialog.show();
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
                switch (type) {
                    case 1:
                        if (states == 0) {
                            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/order/cancel_order", RequestMethod.POST);
                            request.add("token",SharedInfo.getInstance().gettToken());
                            request.add("uid",SharedInfo.getInstance().getUserInfoBean().getData().getUid());
                            request.add("type",6);
                            request.add("id",mList.get(position).getId());
                            // what = 1 sends the reply to the cancel branch, which reloads page 1
                            // on success.
                            CallServer.getRequestInstance().add(MyVdieoRechOrderListAct.this, 1, request, objectListener,true, true);
                        }else if (states == 1) {
                            // The number is read through SPUtil under the key kefu_phone; if none
                            // is stored, a "no customer service phone" toast is shown instead of
                            // dialing.
                            String kefu_phone = (String) SPUtil.get(MyVdieoRechOrderListAct.this, "kefu_phone", "");
                            if (!StringUtil.isEmpty(kefu_phone)) {
                                AppTools.callTel(MyVdieoRechOrderListAct.this, kefu_phone);
                            } else {
                                AppTools.toast("暂无客服电话");
                            }
                        }else if (states == 2) {
                            deleteOrderHttp(position);
                        }else if (states == 3) {
                            deleteOrderHttp(position);
                        }else if (states == 4) {
                            deleteOrderHttp(position);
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
     * Deletes the order at position using what = 3; on success the list is reloaded from page 1
     * instead of having the row removed locally.
     */
    private void deleteOrderHttp(int position) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/order/delete_order", RequestMethod.POST);
        request.add("token",SharedInfo.getInstance().gettToken());
        request.add("uid",SharedInfo.getInstance().getUserInfoBean().getData().getUid());
        request.add("type",6);
        request.add("id",mList.get(position).getId());
        CallServer.getRequestInstance().add(this, 3, request, objectListener,true, true);
    }

    /**
     * Stops whichever spinner is running after a failed list request. When p > 1 the failure was a
     * load-more, so p goes back one page; for example, a failed request for page 3 leaves p at 2,
     * and the next load-more asks for page 3 again.
     */
    private void completeListLoading() {
        if (p == 1) {
            rcyview.completeRefresh();
        } else {
            p--;
            rcyview.completeLoadMore();
        }
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            // Every request uses this listener; what separates list (0), cancel (1) and delete (3)
            // replies.
            JSONObject jsonObject = response.get();
            LogUtils.e("我的订单", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // A code of 200 means success; any other code shows the server's message.
                    if (jsonObject.optInt("code") == 200) {
                        MyOrderRechargeInfo bean = gson.fromJson(jsonObject.toString(), MyOrderRechargeInfo.class);
                        // Page 1 replaces mList, and later pages append to it; an empty later page
                        // leaves the list unchanged.
                        if (p == 1) {
                            mList.clear();
                            mList.addAll(bean.getData());
                            rcyview.completeRefresh();
                        } else {
                            if (bean.getData().size() > 0) {
                                mList.addAll(bean.getData());
                            }
                            rcyview.completeLoadMore();
                        }
                        // Checked after both refresh and append: with no rows, the empty-state
                        // layout takes the list's place.
                        if (mList.size() == 0) {
                            rcyview.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                        }else {
                            rcyview.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        completeListLoading();
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") == 200) {
                        // Reloads from page 1 so the cancelled order shows its new status.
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
            // Only list requests have a spinner to stop; cancel and delete failures just show a
            // toast.
            if (what == 0) {
                completeListLoading();
            }
            // Uses toString when the exception has no message, so the toast is never given null.
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());

        }
    };
}
