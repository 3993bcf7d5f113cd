/*
 * Lists the current user's fuel cards and lets each be picked, opened or deleted. Each onResume
 * posts a load (what 0) and rebuilds the adapter over oidLst; objectListener refills oidLst from
 * the reply and notifies the adapter. A delete goes through a confirm dialog that posts what 1 to
 * the same listener, which reloads on success. The oid extra sets the item-click mode: 1 hands the
 * tapped card back to the caller through setResult, and any other value opens a detail screen.
 * Item clicks and deletes read oidLst by adapter position.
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

import com.google.gson.Gson;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.MyPersonalInfo;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppDialog;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.view.adapter.MyOidCardListAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 我的油卡列表
 */

public class MyOilCardListAct extends AppCompatActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;
    @BindView(R.id.ic_back)
    LinearLayout icBack;

    /**
     * Cleared and refilled in place on each successful load rather than replaced; the click and
     * delete handlers index it by position.
     */
    List<MyPersonalInfo.DataBean.FuelcardBean> oidLst = new ArrayList<>();
    private MyOidCardListAdapter adapter;
    private AppDialog hintDialog;
    /**
     * Set only when callhttp finds stored user info; otherwise it keeps its last value, which the
     * delete request also reuses.
     */
    private String uid = "";
    /**
     * Read from the oid extra with default 0; only the value 1 switches item clicks to returning a
     * result.
     */
    int oidType;
    /**
     * Passed as the last CallServer argument for loads; pull-to-refresh sets it to false, and
     * nothing in this class sets it back to true.
     */
    boolean isLoading = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_oil_card_list);
        ButterKnife.bind(this);
        titleName.setText("我的油卡");
        titleRightBtn.setVisibility(View.VISIBLE);
        titleRightBtn.setImageResource(R.mipmap.tjiaotubiao);
        if (getIntent()!=null){
            oidType=getIntent().getIntExtra("oid",0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the return from AddOilCardAct, so a card added there
        // shows up.
        callhttp();
        initRecycler();
    }


    @OnClick({R.id.ic_back, R.id.title_right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.title_right_btn:
                ActivityUtils.push(this,AddOilCardAct.class);
                break;

        }
    }
    //初始化列表
    private void initRecycler() {
        // A new adapter is built over the same oidLst on each resume, so the listeners below are
        // attached again each time.
        adapter = new MyOidCardListAdapter(this, oidLst);
        rcyview.setLayoutManager(new LinearLayoutManager(this));
        rcyview.setRefreshEnabled(true);//允许下拉刷新
        rcyview.setLoadMoreEnabled(false);
        rcyview.setRefreshProgressStyle(3);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // From the first pull onward, every load, including the one on resume, passes
                // false as the last CallServer argument.
                isLoading=false;
                callhttp();
            }

            @Override
            public void onLoadMore() {
            }
        });

        adapter.setOnItemClickListener(new MyOidCardListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {

                // With oid equal to 1, the result intent carries the tapped card's name, number,
                // picture, id as a String and type, and this screen closes.
                if (oidType ==1){
                  Intent intent=new Intent();
                  intent.putExtra("name",oidLst.get(i).getName());
                  intent.putExtra("num",oidLst.get(i).getCardno());
                  intent.putExtra("imgUrl",oidLst.get(i).getPic());
                  intent.putExtra("oilId",oidLst.get(i).getId()+"");
                  intent.putExtra("oilType",oidLst.get(i).getType());
                  setResult(RESULT_OK, intent);
                  finish();
                }else{
                    Intent intent=new Intent();
                    // Passes the whole card bean as an extra, which requires FuelcardBean to be
                    // Serializable or Parcelable.
                    intent.putExtra("oidlist",oidLst.get(i));
                    ActivityUtils.push(MyOilCardListAct.this,OilCardDetailAct.class,intent);
                }

            }
        });

        adapter.setDelectListener(new MyOidCardListAdapter.OnItemDelectListener() {
            @Override
            public void onItemDelectClick(int i) {
                // Only the position is captured here; the card id is read from oidLst when the
                // dialog is confirmed.
                initDialog(i, "确认删除当前油卡吗？", "确定");
            }
        });
        rcyview.setAdapter(adapter);
    }

    //网路请求
    private void callhttp() {
        if (SharedInfo.getInstance().getUserInfoBean() != null) {
            uid = SharedInfo.getInstance().getUserInfoBean().getData().getUid();
        }
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/member/index", RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        request.add("uid", uid);
        // Request id 0 tells objectListener this reply is a list load.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, isLoading);
    }

    /**
     * Shared by the list load (what 0) and the delete (what 1); what selects the branch, and any
     * other id falls through both cases.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        private MyPersonalInfo info;
        @Override
        public void onStart(int what) {
        }
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject=response.get();
            LogUtils.e("我的油卡",jsonObject.toString());
            Gson gson=new Gson();
            switch (what){
                case 0:
                    if (jsonObject.optInt("code")==200){
                        // Parses the whole reply into MyPersonalInfo, and the cards come from its
                        // data's fuelcard list; when data is null the old list stays, but the
                        // adapter is still notified and the refresh is stopped.
                        info=gson.fromJson(jsonObject.toString(), MyPersonalInfo.class);
                        if (info.getData()!=null) {
                            oidLst.clear();
                            oidLst.addAll(info.getData().getFuelcard());
                        }
                        adapter.notifyDataSetChanged();
                        rcyview.completeRefresh();
                    }else{
                        AppTools.toast(jsonObject.optString("message"));
                        rcyview.completeRefresh();
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code")==200){
                        // After a successful delete the list is fetched again instead of removing
                        // the row locally; the server's message is toasted whatever the code.
                        callhttp();
                    }
                    AppTools.toast(jsonObject.optString("message"));
                    break;
            }



        }
        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Only a list load has a refresh indicator to stop; a failed delete only shows the
            // toast.
            if (what == 0) {
                rcyview.completeRefresh();
            }
            // Falls back to toString when the exception has no message.
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());
        }
    };
    //删除提示
    private void initDialog(final int i, CharSequence hint, CharSequence ensuere) {
        // A new dialog is built for each delete and kept in hintDialog so both button listeners
        // can dismiss it.
        hintDialog = new AppDialog(this, R.style.dialog_style);
        hintDialog.setDialogTitle(getString(R.string.app_name));
        hintDialog.setDialogHint(hint);
        hintDialog.show();
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hintDialog.dismiss();
                Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/user/del_fuelcard", RequestMethod.POST);
                request.add("token", SharedInfo.getInstance().gettToken());
                request.add("uid", uid);
                // The id is read from oidLst at confirm time, using the position captured when the
                // dialog was opened.
                request.add("id",oidLst.get(i).getId());
                // what 1 routes the reply to the delete branch of objectListener.
                CallServer.getRequestInstance().add(MyOilCardListAct.this, 1, request, objectListener, true, true);
            }
        }, ensuere);
        hintDialog.setDialogCanceListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hintDialog.dismiss();
            }
        }, getString(R.string.dialog_btn_cancel));
    }
}
