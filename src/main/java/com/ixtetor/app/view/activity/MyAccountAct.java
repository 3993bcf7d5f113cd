/*
 * Shows the signed-in user's account. callHttp posts the stored token to the account endpoint, and
 * objectListener writes the total into currentJifen. It also refills mList with five balance
 * strings, the list handed to MyAccountAdapter, and then notifies the adapter. Pull-to-refresh
 * repeats the same request, and load-more stays off. The finish_btn title button opens a drop-down
 * of record choices. Each choice opens IntegeralRecordAct with its own type number and title.
 */
package com.ixtetor.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.MyAccountBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.view.adapter.MyAccountAdapter;
import com.ixtetor.app.view.customview.PopWindowUtil;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyAccountAct extends AppCompatActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.current_jifen)
    TextView currentJifen;
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * Page counter. It starts at 1 and refresh only ever sets it back to 1, so with load-more
     * disabled it stays at 1.
     */
    private int page = 1;
    boolean loadMoreFlag;
    /**
     * Passed as the last argument of CallServer.add: true for the first request from onCreate,
     * false for every request after a pull-to-refresh.
     */
    boolean refreshFlag = true;
    boolean isLoading = true;
    MyAccountAdapter adapter;
    /**
     * The five balances are kept in a fixed order: accountAble, frozen, history, winning, reward.
     * This is not the order they are read from the bean, and adapter positions depend on it.
     */
    List<String> mList = new ArrayList<>();
    /**
     * A new popup is built on each finish_btn click. The item listeners dismiss it through this
     * field, so it always points at the latest popup.
     */
    PopWindowUtil menuPop;

    /**
     * Only requests sent with what == 0 are handled. A response with any other what value is
     * logged and then ignored.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject=response.get();

            LogUtils.e("我的账户",jsonObject.toString());

            Gson gson=new Gson();
            switch (what){
                case 0:
                    // This endpoint reports success with code 1, while the customer-service
                    // endpoint in MyKeFuCenterAct uses 200.
                    if (jsonObject.optInt("code")==1){

                        // The whole response object is parsed again with Gson, so the bean's data
                        // fields must match the JSON keys.
                        MyAccountBean bean=gson.fromJson(jsonObject.toString(), MyAccountBean.class);
                        currentJifen.setText(""+bean.getData().getTotal());

                        String accountAble=bean.getData().getAccountAble();
                        String history=bean.getData().getHistory();
                        String frozen=bean.getData().getFrozen();
                        String winning=bean.getData().getWinning();
                        String reward=bean.getData().getReward();

                        // Clearing first makes a refresh replace the rows instead of appending
                        // them, so the list holds exactly five entries after each success.
                        mList.clear();
                        mList.add(accountAble);
                        mList.add(frozen);
                        mList.add(history);
                        mList.add(winning);
                        mList.add(reward);

                        // The refresh indicator is stopped here and on the error paths.
                        rcyview.completeRefresh();
                        adapter.notifyDataSetChanged();
                    }else {
                        // A reply with any code other than 1 still stops the refresh spinner, then
                        // shows the server's "str" text.
                        rcyview.completeRefresh();
                        AppTools.toast(jsonObject.optString("str"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
           rcyview.completeRefresh();
           // Some exceptions carry no message, so the exception's own string is used as a fallback
           // so that the toast never shows "null".
           AppTools.toast(exception.getMessage() != null ? exception.getMessage() : String.valueOf(exception));
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);
        ButterKnife.bind(this);
        titleName.setText("我的账户");
        finishBtn.setVisibility(View.VISIBLE);
        finishBtn.setText("我的记录");
        // The first load sends isLoading as true. Later refreshes send it as false.
        callHttp();
        initRecycler();
    }

    /**
     * 加载我的账户数据
     */
    private void callHttp(){
        Request<JSONObject> request= NoHttp.createJsonObjectRequest("https://api.example/api/user/index", RequestMethod.POST);
        request.add("token",SharedInfo.getInstance().gettToken());
        // what = 0 routes the reply to case 0 in objectListener.
        CallServer.getRequestInstance().add(this,0,request,objectListener,true,isLoading);
    }

    /**
     * 初始化适配器
     */
    private void initRecycler(){
        adapter=new MyAccountAdapter(this,mList);
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyview.setLayoutManager(layoutManager);

        rcyview.setRefreshEnabled(true);
        // Only pull-to-refresh is enabled, which is why onLoadMore below has an empty body.
        rcyview.setLoadMoreEnabled(false);

        rcyview.setRefreshProgressStyle(22);
        rcyview.setLoadingMoreProgressStyle(2);

        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh resets the flags and the page and sends the same request again. The
                // result replaces mList in onSucceed.
                refreshFlag = true;
                loadMoreFlag = false;
                isLoading = false;
                page = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {

            }
        });
        rcyview.setAdapter(adapter);
    }


    @OnClick({R.id.ic_back, R.id.finish_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finish_btn:
                showMeduchPop();
                break;
            case R.id.ic_back:
                // Back goes through ActivityUtils.pop, while the customer-service screen calls
                // finish() directly.
                ActivityUtils.pop(this);
                break;
        }
    }

    /**
     * 弹出我的记录选项列表
     */
    private void showMeduchPop() {
        // The popup is rebuilt on every click, so its listeners are attached again each time.
        menuPop = new PopWindowUtil(this);
        menuPop.setWidthSize(ViewGroup.LayoutParams.WRAP_CONTENT);
        menuPop.setOnViewClickListener(new PopWindowUtil.ContentView() {
                    @Override
                    public void getContentView(View contentView, final PopWindowUtil popWindow) {
                        popWindow.setFocusable(true);

                        // These ids are looked up in contentView, so they must exist in
                        // pop_menu_view, the layout set below with setConView.
                        TextView jifen_record=contentView.findViewById(R.id.jifen_record);
                        TextView recharge_record=contentView.findViewById(R.id.recharge_record);
                        TextView qingzhuang_record=contentView.findViewById(R.id.qingzhuang_record);
                        TextView touzhu_record=contentView.findViewById(R.id.touzhu_record);
                        TextView shop_record=contentView.findViewById(R.id.shop_record);

                        //全部积分记录
                        jifen_record.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Each item sends IntegeralRecordAct a type and a title. The types
                                // are 0 for all records, 3 for stored value, 1 for clearing, 2 for
                                // betting and 4 for the shop. The menu order does not follow the
                                // type numbers.
                                Intent intent=new Intent();
                                intent.putExtra("type",0);
                                intent.putExtra("title","全部记录");
                                ActivityUtils.push(MyAccountAct.this, IntegeralRecordAct.class,intent);
                                // The push happens before the dismiss, so the popup closes once
                                // the next screen has been requested.
                                menuPop.dismiss();
                            }
                        });
                        //储值记录
                        recharge_record.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent=new Intent();
                                intent.putExtra("type",3);
                                intent.putExtra("title","储值记录");
                                ActivityUtils.push(MyAccountAct.this, IntegeralRecordAct.class,intent);
                                menuPop.dismiss();
                            }
                        });
                        //清账记录
                        qingzhuang_record.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent=new Intent();
                                intent.putExtra("type",1);
                                intent.putExtra("title","清账记录");
                                ActivityUtils.push(MyAccountAct.this, IntegeralRecordAct.class,intent);
                                menuPop.dismiss();
                            }
                        });
                        //投注记录
                        touzhu_record.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent=new Intent();
                                intent.putExtra("type",2);
                                intent.putExtra("title","投注记录");
                                ActivityUtils.push(MyAccountAct.this, IntegeralRecordAct.class,intent);
                                menuPop.dismiss();
                            }
                        });
                        //商城记录
                        shop_record.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent=new Intent();
                                intent.putExtra("type",4);
                                intent.putExtra("title","商城记录");
                                ActivityUtils.push(MyAccountAct.this, IntegeralRecordAct.class,intent);
                                menuPop.dismiss();
                            }
                        });
                    }
                }).setConView(R.layout.pop_menu_view).showDropDown(finishBtn);

    }
}
