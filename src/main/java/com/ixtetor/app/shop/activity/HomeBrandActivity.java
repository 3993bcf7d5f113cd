/*
 * Shows a brand list screen with pull-to-refresh and no load-more, whose header holds a
 * four-column grid of recommended brands. onCreate requests the brand data as request 0 and sets
 * up the list, its adapter and its header. Each successful response replaces the brand groups and
 * the recommended brands, names each group from the class list, rebuilds the header grid and
 * refreshes the main adapter. Refresh requests the same data again, and failures only stop the
 * refresh spinner.
 */
package com.ixtetor.app.shop.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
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
import com.ixtetor.app.shop.adapter.BrandListAdapter;
import com.ixtetor.app.shop.adapter.BrandListChildAdapter;
import com.ixtetor.app.shop.bean.HomeBrandListInfo;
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

public class HomeBrandActivity extends BaseActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    boolean loading=true;
    private int p=1;
    /**
     * Brand groups shown by BrandListAdapter; each response replaces them in place.
     */
    List<HomeBrandListInfo.ResultBean.BrandCAppBean> mList=new ArrayList<>();
    List<HomeBrandListInfo.ResultBean.BrandRBean> tuijianList=new ArrayList<>();
    /**
     * Class entries paired by index with mList; the adapter also gets this list through
     * setNameList.
     */
    List<HomeBrandListInfo.ResultBean.BrandClassAppBean> nameList=new ArrayList<>();
    private BrandListAdapter adapter;
    private SuperRecyclerView headRecycler;
    private BrandListChildAdapter tuijianAdapter;
    private HomePintuanInfo.ResultBean.PintuanListBean bean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_brand);
        ButterKnife.bind(this);
        titleName.setText("品牌馆");
        // The response listener uses adapter and headRecycler, which initRecycler creates in this
        // same onCreate.
        callHttp();
        initRecycler();
    }

    private HttpListener<JSONObject> objectListener =  new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject= response.get();
            LogUtils.e("品牌列表",jsonObject.toString());
            Gson gson=new Gson();
            switch (what){
                case 0:
                    // Code 10000 counts as success; any other code shows the message and still
                    // stops the refresh spinner.
                    if (jsonObject.optInt("code")==10000){
                        HomeBrandListInfo infor= gson.fromJson(jsonObject.toString(),HomeBrandListInfo.class);
                        if (rcyview!=null){
                                mList.clear();
                                tuijianList.clear();
                                mList.addAll(infor.getResult().getBrand_c_app());
                                tuijianList.addAll(infor.getResult().getBrand_r());
                                rcyview.completeRefresh();

                            nameList.clear();
                            nameList.addAll(infor.getResult().getBrand_class_app());
                            // Pairs by index: group i takes nameList[i]'s brand_class. If the
                            // class list is empty, the groups keep whatever names they came with.
                            for (int i = 0; i <mList.size(); i++) {
                                if (nameList.size()>0){
                                    mList.get(i).setName(nameList.get(i).getBrand_value().getBrand_class());
                                }
                            }
                            // The header grid is rebuilt on every response, because
                            // initTuiJianRecycler makes a new layout manager and adapter each
                            // time.
                            initTuiJianRecycler();
                            adapter.notifyDataSetChanged();
                        }
                    }
                    else {
                        AppTools.toast(jsonObject.optString("message"));
                        if (rcyview!=null){
                            rcyview.completeRefresh();
                        }
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code")!=200){
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast("网络异常");
            // Any failure stops the refresh spinner so the list can be pulled again.
            if (rcyview!=null){
                rcyview.completeRefresh();
            }
        }
    };
    private void callHttp() {
        String url= "https://shop.example/api/Brand/get_list";
        Request<JSONObject> request=NoHttp.createJsonObjectRequest(url, RequestMethod.POST);

        // Request id 0 routes the reply to the brand branch of objectListener, and loading is
        // false after the first pull to refresh.
        CallServer.getRequestInstance().add(this,0,request,objectListener,true,loading);
    }

    private void initRecycler() {
        adapter=new BrandListAdapter(this,mList);
        rcyview.setLayoutManager(new LinearLayoutManager(this));
        rcyview.setRefreshEnabled(true);
        // All brand data arrives in one response, so only pull-to-refresh is enabled and
        // onLoadMore does nothing.
        rcyview.setLoadMoreEnabled(false);//是否可加载更多

        rcyview.setRefreshProgressStyle(2);//刷新样式
        rcyview.setLoadingMoreProgressStyle(2);//加载更多样式

        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loading=false;
                callHttp();
            }

            @Override
            public void onLoadMore() {

            }
        });
        View headView=LayoutInflater.from(this).inflate(R.layout.brand_head_view,null);
        headRecycler = headView.findViewById(R.id.head_recycler);
        // The header is inflated without a parent and attached before setAdapter, so it shows on
        // the first layout.
        adapter.addHeaderView(headView);
        adapter.setNameList(nameList);
        rcyview.setAdapter(adapter);
    }

    /**
     * Copies each recommended brand's id, picture and gc_id into a BrandValueBean, which is the
     * item type BrandListChildAdapter shows in four columns.
     */
    private void initTuiJianRecycler() {
        GridLayoutManager gridLayoutManager=new GridLayoutManager(this,4);
        headRecycler.setLayoutManager(gridLayoutManager);
        List<HomeBrandListInfo.ResultBean.BrandCAppBean.BrandValueBean> headList=new ArrayList<>();
        headList.clear();
        for (int i = 0; i <tuijianList.size() ; i++) {
            HomeBrandListInfo.ResultBean.BrandCAppBean.BrandValueBean bean=new HomeBrandListInfo.ResultBean.BrandCAppBean.BrandValueBean();
            bean.setBrand_id(tuijianList.get(i).getBrand_id());
            bean.setBrand_pic(tuijianList.get(i).getBrand_pic());
            bean.setGc_id(tuijianList.get(i).getGc_id());
            headList.add(bean);
        }
        tuijianAdapter=new BrandListChildAdapter(this,headList);
        headRecycler.setAdapter(tuijianAdapter);
    }

    @OnClick(R.id.ic_back)
    public void onViewClicked() {
        finish();
    }
}
