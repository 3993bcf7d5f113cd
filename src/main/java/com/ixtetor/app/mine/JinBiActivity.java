/*
 * Shows gold purchase packages in a three-column grid and starts payment for the chosen one.
 * onCreate binds the views, makes the status bar translucent, hides vip_intro, sets up the grid
 * adapter and requests gold_lists as id 1. On code 10000, objectListener adds the returned
 * packages to the adapter; on any other code it passes the server message to handleServerError.
 * openVip reads the adapter's selected id and, if one is set, opens SelectPayActivity with a
 * PayActBean. The unbinder kept from onCreate is released in onDestroy.
 */
package com.ixtetor.app.mine;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.SelectPayActivity;
import com.ixtetor.app.bean.GoldListBean;
import com.ixtetor.app.bean.PayActBean;
import com.ixtetor.app.bean.VipCenterBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.view.activity.WebViewMarkAct;
import com.ixtetor.app.view.adapter.VipAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.List;

import org.json.JSONObject;

import qiu.niorgai.StatusBarCompat;

public class JinBiActivity extends BaseActivity {
    Unbinder unbinder;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.introduce)
    TextView introduce;
    @BindView(R.id.vip_enter_txt)
    TextView vipEnterTxt;
    @BindView(R.id.vip_enter_txt2)
    TextView vipEnterTxt2;
    @BindView(R.id.vip_intro)
    TextView vip_intro;
    @BindView(R.id.tuijian_price)
    TextView tuijianPrice;
    @BindView(R.id.merit)
    RelativeLayout merit;
    @BindView(R.id.list)
    RecyclerView list;
    private String payPrice;
    private String vipId;
    private VipAdapter mVipAdapter;
    List<GoldListBean.ResultBean> goldlist;
    int fromType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jinbi);
        // Kept so onDestroy can release the bindings.
        unbinder = ButterKnife.bind(this);
        // API 23 and later use the two-argument overload; older versions use the single-argument
        // one.
        if (Build.VERSION.SDK_INT >= 23) {
            StatusBarCompat.translucentStatusBar(this, true);
        } else {
            StatusBarCompat.translucentStatusBar(this);
        }
        // vip_intro starts hidden, so its click case in onViewClicked fires only once something
        // makes it visible.
        vip_intro.setVisibility(View.GONE);
        initRecycler();
        getGoldList();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Sends the stored token and uid as request id 0. objectListener's switch acts only on id 1,
     * so no branch handles this reply.
     */
    private void callhttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/user/vip_list", RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    public void getGoldList() {
        // A GET with no parameters, sent as id 1, the id that objectListener's switch handles.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/gold/gold_lists", RequestMethod.GET);
        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, false);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            switch (what) {
                case 1:
                    LogUtils.e("dd", response.toString());
                    GoldListBean bean = parseJSON(response, GoldListBean.class);
                    // Only code 10000 fills the grid. Any other code shows the server message and
                    // leaves the grid unchanged.
                    if (bean.getCode() == 10000) {
                        goldlist = bean.getResult();
                        mVipAdapter.addAllData(goldlist);
                    } else {
                        handleServerError(bean.getMessage());
                    }

                    break;
            }

        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // getMessage can return null, so the toast falls back to the exception's toString.
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());
        }
    };


    private void initRecycler() {

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        list.setLayoutManager(gridLayoutManager);
        mVipAdapter = new VipAdapter(this);
        list.setAdapter(mVipAdapter);
    }

    private void setUserInfo(VipCenterBean.DataBean.InfoBean infoBean) {
    }


    /**
     * A selected id of -1 is treated as no package chosen, and only a toast is shown. Otherwise
     * the id becomes the PayActBean's vip_id, along with fromType 0 and a fixed title, and
     * SelectPayActivity is started with it.
     */
    public void openVip(View view) {
        if (mVipAdapter.getSelecId() == -1) {
            AppTools.toast("请选择套餐");
        } else {
            PayActBean bean = new PayActBean();
            bean.setFromType(0);
            bean.setTitle("购买金币");
            bean.setVip_id(mVipAdapter.getSelecId());
            SelectPayActivity.start(this, bean);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This releases the view fields and click listeners bound in onCreate. A second unbind
        // would throw.
        unbinder.unbind();
    }

    @OnClick({R.id.ic_back, R.id.vip_intro})
    public void onViewClicked(View view) {
        // ic_back closes the screen. vip_intro opens WebViewMarkAct with an article url and a
        // title passed as extras.
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.vip_intro:
                Intent intent = new Intent();
                intent.putExtra("url", "https://api.example/api/Article/article_show_h5?id=1");
                intent.putExtra("title", "会员须知");
                ActivityUtils.push(JinBiActivity.this, WebViewMarkAct.class, intent);
                break;
        }
    }
}
