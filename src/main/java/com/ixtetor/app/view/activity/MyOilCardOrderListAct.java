/*
 * Shows a paged list of the user's fuel-card orders, filtered by status tabs, with
 * pull-to-refresh, load-more and per-item cancel, delete, pay or call actions. onCreate reads
 * orderType and the title from the intent, builds the tabs, sends the first list request and then
 * sets up the recycler. Requests go out from callHttp, initDialog or deleteOrderHttp, and every
 * response lands in objectListener. The listener tells them apart by the what code: 0 for a list
 * page, 1 for cancel and 3 for delete. A successful cancel or delete resets to page 1 and reloads.
 * The page number p, the status filter and the isLoading flag are shared by the tabs, the recycler
 * callbacks and the listener.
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
import com.ixtetor.app.view.adapter.MyRechargeOilOrderAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyOilCardOrderListAct extends AppCompatActivity {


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
    @BindView(R.id.xtablayout)
    XTabLayout xtablayout;
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;

    /**
     * Created in initRecycler over the same mList, so list responses change that list and then
     * notify the adapter.
     */
    MyRechargeOilOrderAdapter adapter;

    /**
     * Page being requested, starting at 1; refresh and tab switches reset it to 1, load-more
     * increments it before the request, and a failed load-more steps it back.
     */
    private int p = 1;
    /**
     * Status filter sent with each list request; -1 means the first (all) tab and is the starting
     * value.
     */
    private int status = -1;

    /**
     * Passed to CallServer with list requests; tab switches set it true, while pull-to-refresh and
     * load-more set it false.
     */
    boolean isLoading = true;
    /**
     * Data behind the adapter: page 1 replaces its contents and later pages append to it.
     */
    List<MyOrderRechargeInfo.DataBean> mList = new ArrayList<>();
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            // orderType 3 switches the list to the unclaimed card endpoint, and 1 adds the
            // in-progress and unsubscribed tabs; it is 0 when the extra is absent.
            orderType = getIntent().getIntExtra("orderType", 0);
            title = getIntent().getStringExtra("title");
            titleName.setText(title);
        }
        initTablayout();
        callHttp();
        initRecycler();
    }

    int orderType;
    String url = "";

    private void callHttp() {
        // Without a stored user nothing is sent and only a login prompt is shown.
        if (SharedInfo.getInstance().getUserInfoBean() != null) {
            if (orderType == 3) {
                //未领取油卡的列表;
                url = "user/oil_receive";
            } else {
                //油卡充值订单;
                url = "user/fuelcard_order";
            }
            // Endpoint is the fixed base plus the path chosen above; each page asks for 15 items.
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/" + url, RequestMethod.POST);
            request.add("token", SharedInfo.getInstance().gettToken());
            request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
            request.add("status",status);
            request.add("type",orderType);
            request.add("page",p);
            request.add("page_size",15);
            // what code 0 routes the response to objectListener's case 0, the list handler.
            CallServer.getRequestInstance().add(MyOilCardOrderListAct.this, 0, request, objectListener, true, isLoading);
        } else {
            AppTools.toast("请先登录");
        }
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            // A body code of 200 counts as success; any other code shows the server's message as a
            // toast.
            JSONObject jsonObject = response.get();
            LogUtils.e("我的订单", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    if (jsonObject.optInt("code") == 200) {
                        MyOrderRechargeInfo bean = gson.fromJson(jsonObject.toString(), MyOrderRechargeInfo.class);
                        // Page 1 (first load, refresh or tab switch) replaces the list; later
                        // pages append, and an empty later page adds nothing but still ends the
                        // load-more spinner.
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
                        // Example: switching to a tab with no orders returns page 1 with zero
                        // items, so the recycler is hidden and the no-data view shown.
                        if (mList.size() == 0) {
                            rcyview.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                        } else {
                            rcyview.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.GONE);
                        }
                        // The type is set on every response so rows render for the current
                        // orderType.
                        adapter.setType(orderType);
                        adapter.notifyDataSetChanged();
                    } else {
                        endFailedListLoad();
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") == 200) {
                        // After a successful cancel the list reloads from page 1 with the current
                        // status filter, so it reflects the order's new state.
                        p=1;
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
            // Only list requests have a spinner to end and a page to roll back; a failed cancel or
            // delete just shows the error.
            if (what == 0) {
                endFailedListLoad();
            }
            // Falls back to toString when the exception has no message, so the toast text is never
            // null.
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());
        }
    };

    /**
     * Ends whichever spinner is running; for load-more it also decrements p so the next attempt
     * asks for the same page. Example: page 3 fails, p drops to 2, and the next load-more requests
     * 3 again.
     */
    private void endFailedListLoad() {
        if (p == 1) {
            rcyview.completeRefresh();
        } else {
            p--;
            rcyview.completeLoadMore();
        }
    }

    private String title;


    private void initTablayout() {
        xtablayout.addTab(xtablayout.newTab().setText("全部"));
        xtablayout.addTab(xtablayout.newTab().setText("待支付"));
        // Statuses are assigned by tab position, so the tab count changes their meaning. With four
        // tabs the third sends status 1 and the fourth status 2. With five tabs (orderType 1) the
        // third, fourth and fifth send 1, 2 and 3.
        if (orderType == 1) {
            xtablayout.addTab(xtablayout.newTab().setText("进行中"));
        }
        xtablayout.addTab(xtablayout.newTab().setText("已完成"));
        if (orderType == 1) {
            xtablayout.addTab(xtablayout.newTab().setText("已退订"));
        } else {
            xtablayout.addTab(xtablayout.newTab().setText("已取消"));
        }

        // gravity fill, fixed mode
        xtablayout.setTabGravity(XTabLayout.GRAVITY_FILL);
        xtablayout.setTabMode(XTabLayout.MODE_FIXED);
        // Tab 0 is selected before the listener is attached, so this selection sends no request;
        // onCreate's own callHttp loads the first page.
        xtablayout.getTabAt(0).select();
        xtablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                int position = tab.getPosition();
                // A tab switch always restarts at page 1 with isLoading true.
                isLoading = true;
                p = 1;
                if (position == 0) {
                    status = -1;
                } else if (position == 1) {
                    status = 0;
                } else if (position == 2) {
                    status = 1;
                } else if (position == 3) {
                    status = 2;
                } else if (position == 4) {
                    status = 3;
                }
                callHttp();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }


    private void initRecycler() {
        adapter = new MyRechargeOilOrderAdapter(this, mList);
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
                p = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                isLoading = false;
                // p advances before the request; endFailedListLoad undoes the step if it fails.
                p++;
                callHttp();
            }
        });
        adapter.setItemCancelClickListener(new MyRechargeOilOrderAdapter.OnItemCancelClickListener() {
            @Override
            public void onCancle(int i) {
                //1：取消确认弹窗
                // For order states 0 to 4, initDialog replaces this hint with a state-specific
                // one.
                initDialog(1, "确定取消该订单吗？", "确定",i);
            }
        });
        adapter.setItemPayClickListener(new MyRechargeOilOrderAdapter.OnItemPayClickListener() {
            @Override
            public void onPay(int i) {
                // The index comes from the adapter and is read directly from mList, the list the
                // adapter shows.
                MyOrderRechargeInfo.DataBean info = mList.get(i);
                if (info != null) {
                    Intent intent = new Intent();
                    intent.putExtra("orderno",info.getOrderno());
                    // Price is passed as a string built by concatenation.
                    intent.putExtra("price",""+info.getPrice());
                    ActivityUtils.push(MyOilCardOrderListAct.this, PayAct.class, intent);
                } else {
                    AppTools.toast("系统异常，请重新登陆尝试");

                }
            }
        });

        rcyview.setAdapter(adapter);

    }


    @OnClick({R.id.ic_back, R.id.finish_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.finish_btn:
                ActivityUtils.push(this,MyOrderFilterAct.class);
                break;
        }
    }


    /**
     * type picks the confirm action, and only 1 is handled; position indexes mList. The dialog
     * title and confirm action depend on that order's status, and a status outside 0 to 4 gives an
     * empty title and a confirm that does nothing.
     */
    private void initDialog(int type, CharSequence hint, CharSequence ensuere,int position) {
        hintDialog = new AppDialog(this, R.style.dialog_style);

        int states = mList.get(position).getStatus();
        String title = "";
        //根据不同状态,展示不同内容
        if (states == 0) {
            title = "取消订单";
            hint = "确定取消该订单吗？";
        } else if (states == 1) {
            title = "客服电话";
            hint = "是否要拨打客服电话？";
        } else if (states == 2) {
            title = "删除订单";
            hint = "确定删除该订单吗？";
        } else if (states == 3) {
            title = "删除订单";
            hint = "确定删除该订单吗？";
        } else if (states == 4) {
            title = "删除订单";
            hint = "确定删除该订单吗？";
        }

        hintDialog.setDialogTitle(title);
        hintDialog.setDialogHint(hint);
        hintDialog.show();
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // states was read when the dialog opened, so the action taken matches the text the
                // dialog showed.
                hintDialog.dismiss();
                switch (type) {
                    case 1:
                        //点击取消/或客服电话;根据不同状态,点击取消或者客服电话
                        if (states == 0) {
                            //取消订单状态
                            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/order/cancel_order", RequestMethod.POST);
                            request.add("token", SharedInfo.getInstance().gettToken());
                            request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
                            request.add("status",status);
                            // Orders of the 领取 list (orderType 3) are cancelled and deleted as type 2.
                            request.add("type",orderType == 3 ? 2 : orderType);
                            request.add("id", mList.get(position).getId());
                            // Sent with what code 1, so on success objectListener's case 1 reloads
                            // page 1.
                            CallServer.getRequestInstance().add(MyOilCardOrderListAct.this, 1, request, objectListener, true, isLoading);
                        } else if (states == 1) {
                            //客服电话
                            String kefu_phone = (String) SPUtil.get(MyOilCardOrderListAct.this, "kefu_phone", "");
                            if (!StringUtil.isEmpty(kefu_phone)) {
                                AppTools.callTel(MyOilCardOrderListAct.this, kefu_phone);
                            } else {
                                AppTools.toast("暂无客服电话");
                            }
                        } else if (states == 2) {
                            //删除订单;
                            deleteOrderHttp(position);
                        } else if (states == 3) {
                            //删除订单;
                            deleteOrderHttp(position);
                        } else if (states == 4) {
                            //删除订单;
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

    //删除订单;
    private void deleteOrderHttp(int position) {
        // Uses what code 3 and passes a literal true as the last flag, unlike list requests; a
        // successful delete reloads page 1.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/order/delete_order", RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
        request.add("type", orderType == 3 ? 2 : orderType);
        request.add("id", mList.get(position).getId());
        CallServer.getRequestInstance().add(MyOilCardOrderListAct.this, 3, request, objectListener, true, true);
    }

    /**
     * Replaced by each initDialog call; the dialog's button listeners dismiss it through this
     * field.
     */
    private AppDialog hintDialog;
}
