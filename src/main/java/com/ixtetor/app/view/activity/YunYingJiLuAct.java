/*
 * Shows a list of records in a RecyclerView. onCreate binds the views, installs the adapter and
 * sends one GET request. The shared listener parses a successful response with Gson and passes
 * rows to the adapter. reData reshapes each server record into two adapter rows, one for each of
 * the two sections under the record's list. A request failure is shown as a toast, while a parsing
 * or reshaping error is only printed.
 */
package com.ixtetor.app.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.YunYinJiLuBean;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.view.adapter.YunyingJuluAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class YunYingJiLuAct extends AppCompatActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.title_name)
    TextView titleName;

    ArrayList<YunYinJiLuBean.ResultBean> mResultBeans = new ArrayList<>();

    /**
     * Created in onCreate before callHttp runs, so it is already set when the listener adds rows.
     */
    private YunyingJuluAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yunying_jilu);
        ButterKnife.bind(this);
        titleName.setText("我的记录");
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new YunyingJuluAdapter(R.layout.yunying_jilu_adapter, this);
        recycler_view.setAdapter(mAdapter);
        // The request is sent only after the adapter is attached, because the response handler
        // writes straight into mAdapter.
        callHttp();
    }


    @OnClick({R.id.ic_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                this.finish();
                break;
        }
    }


    /***
     * 获取推荐列表（分页）
     */
    private void callEditHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://records.example/api/Calculation/getRecommendJob", RequestMethod.GET);
        request.add("page", 1);
        request.add("page_size", 10);
        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);

    }

    /***
     * 运营记录列表
     *
     */
    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://records.example/api/Calculation/getAlgorithmList", RequestMethod.GET);
        // Request id 0 sends the response to the record-list branch of objectListener.onSucceed.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);

    }

    //网络
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("添加车辆", jsonObject.toString());
            switch (what) {
                case 0://运营记录列表
                    // Only a body whose code field is 10000 is parsed. Any other code, or a
                    // missing field (optInt then gives 0), leaves the list unchanged.
                    if (jsonObject.optInt("code") == 10000) {
                        // This catch also covers failures inside reData, such as a null result or
                        // a null list section. In that case addData is never reached and the list
                        // stays as it was.
                        try {
                            YunYinJiLuBean yunYinJiLuBean = new Gson().fromJson(jsonObject.toString(), YunYinJiLuBean.class);
                            mAdapter.addData(reData(yunYinJiLuBean.getResult()));
                            mAdapter.notifyDataSetChanged();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 1:
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Falls back to toString when the exception has no message, so the toast is never
            // given a null text.
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());

        }

        @Override
        public void onStart(int what) {
        }
    };

    /**
     * Each record becomes two rows that share its create_time: first a row holding the record's
     * first section, then a row holding its second section with type 1. For example, 3 records
     * give 6 rows in the order record1-first, record1-second, record2-first and so on. A null
     * result throws before any row is built.
     */
    private ArrayList<YunYinJiLuBean.ResultBean> reData(List<YunYinJiLuBean.ResultBean> result) {
        ArrayList<YunYinJiLuBean.ResultBean> arrayList = new ArrayList<>();
        for (YunYinJiLuBean.ResultBean resultBean : result) {
            YunYinJiLuBean.ResultBean itemBean = new YunYinJiLuBean.ResultBean();
            itemBean.setCreate_time(resultBean.getCreate_time());

            YunYinJiLuBean.ResultBean itemBean2 = new YunYinJiLuBean.ResultBean();
            itemBean2.setCreate_time(resultBean.getCreate_time());

            YunYinJiLuBean.ResultBean.ListBeanXXXXXXXX listBeanXXXXXXXX = new YunYinJiLuBean.ResultBean.ListBeanXXXXXXXX();
            YunYinJiLuBean.ResultBean.ListBeanXXXXXXXX listBeanXXXXXXXX2 = new YunYinJiLuBean.ResultBean.ListBeanXXXXXXXX();
            itemBean.setList(listBeanXXXXXXXX);
            itemBean2.setList(listBeanXXXXXXXX2);

            YunYinJiLuBean.ResultBean.ListBeanXXXXXXXX.ElemeBean eleme = resultBean.getList().getEleme();
            // The second section has its own class, so it is written to JSON and read back as the
            // first section's class. Fields are matched by JSON name, and any field that class
            // lacks is dropped, so both rows carry the same section type.
            YunYinJiLuBean.ResultBean.ListBeanXXXXXXXX.ElemeBean meituan = new Gson().fromJson(new Gson().toJson(resultBean.getList().getMeituan()), YunYinJiLuBean.ResultBean.ListBeanXXXXXXXX.ElemeBean.class);
            listBeanXXXXXXXX.setEleme(eleme);
            listBeanXXXXXXXX2.setEleme(meituan);

            // Apart from the section it holds, type is the only field that differs within a pair.
            // The first row keeps the bean's default value.
            itemBean2.setType(1);
            arrayList.add(itemBean);
            arrayList.add(itemBean2);
        }
        LogUtils.e("size", arrayList.size() + "");
        return arrayList;
    }
}
