/*
 * Shows the borrower's upcoming repayment totals and links out to related screens. Each resume
 * posts a summary request with request code 0 and rebinds the click handlers. The shared
 * objectListener routes replies by that code: code 0 fills the three totals, code 1 confirms a
 * repayment and asks for a fresh summary, and code 2 opens the returned signing page in a web
 * view. The parsed summary is kept in repaymentBean, which initTop reads, so initTop may run only
 * after a successful code-0 reply.
 */
package com.ixtetor.app.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.ixtetor.app.bean.RepaymentBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.view.activity.FangKuanRecordActivity;
import com.ixtetor.app.view.activity.MyRepaymentAct;
import com.ixtetor.app.view.activity.RefundPlanActivity;
import com.ixtetor.app.view.activity.WebViewHuiFuAct;
import com.ixtetor.app.view.adapter.RepaymentAdapter;
import com.ixtetor.app.view.viewholder.Repayment_frag;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 *即将还款页面
 */
public class RepaymentFrag extends BasicFragment<Repayment_frag>{

    private RepaymentAdapter mAdapter;
    private List<RepaymentBean.DataBean.ListBean> listBean=new ArrayList<>();;
    private RepaymentBean.DataBean.ListBean bean;
    /**
     * Last successful summary reply; it stays null until the first code-0 reply whose code is "1".
     */
    private RepaymentBean repaymentBean;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requesting on every resume reloads the totals whenever the user comes back from a pushed
        // screen, such as the plan or record pages.
        callHttps();
        // Handlers are bound again on each resume; setOnClickListener replaces the previous
        // listener, so they do not stack.
        initView();
    }

    private void initView() {

        viewHolder.repay_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.pop(getActivity());
            }
        });

        viewHolder.repay_plan_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //还款计划
                ActivityUtils.push(getActivity(), RefundPlanActivity.class);
            }
        });

        viewHolder.my_fangkuan_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.push(getActivity(), FangKuanRecordActivity.class);
            }
        });

        viewHolder.my_borrow_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("borrow_type", 0);
                ActivityUtils.push(getActivity(), MyRepaymentAct.class,intent);
            }
        });

        viewHolder.my_sign_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 2 sends the reply to the signing branch of objectListener, which
                // opens the URL found in the reply's data field.
                Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/tender/signAgain", RequestMethod.POST);
                request.add("token", SharedInfo.getInstance().gettToken());
                CallServer.getRequestInstance().add(getActivity(),2, request, objectListener, true, true);
            }
        });


        viewHolder.kefu_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // The dialer is prefilled with whatever number the label shows, trimmed of
                // surrounding spaces; ACTION_DIAL only opens the dialer and does not place the
                // call.
                Uri data = Uri.parse("tel:"+viewHolder.kefu_phone.getText().toString().trim());
                intent.setData(data);
                startActivity(intent);
            }
        });
    }


    /**
     * One listener serves every request of this fragment, so the what code passed to CallServer
     * decides which branch handles the reply.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {

            JSONObject jsonObject = response.get();
            LogUtils.e("还款", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:

                    // The summary branch compares code as the string "1", while the other branches
                    // read it as an int; org.json converts between the two, so either a numeric or
                    // a string 1 passes.
                    if(jsonObject.optString("code").equals("1")) {

                        repaymentBean = gson.fromJson(jsonObject.toString(),RepaymentBean.class);
                        initTop();
                    }else{
                        // On failure the server's message from the str field is shown, and the
                        // previous totals stay on screen.
                        AppTools.toast(jsonObject.optString("str"));
                    }
                    break;

                case 1:
                    if (jsonObject.optInt("code") == 1) {
                        AppTools.toast("还款成功");
                        // A successful repayment changes the outstanding amounts, so the summary
                        // is requested again; that reply reaches case 0 and redraws the totals.
                        callHttps();
                    }else{
                        AppTools.toast(jsonObject.optString("str"));
                    }
                    break;
                case 2:
                    if(jsonObject.optInt("code") == 1){
                        // The data field carries the page URL, passed on with a fixed title to the
                        // web view activity.
                        String url = jsonObject.optString("data");
                        Intent intent1 = new Intent();
                        intent1.putExtra("url", url);
                        intent1.putExtra("title", "签约累加");
                        ActivityUtils.push(getActivity(), WebViewHuiFuAct.class, intent1);
                    }else{
                        AppTools.toast(jsonObject.optString("str"));
                    }
                    break;
                default:
                    break;
            }
        }

        // Network failures have no handling here, so the last totals stay on screen.
        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

        }

        @Override
        public void onStart(int what) {

        }
    };



    /**
     * 即将还款
     */
    private void callHttps() {

        // Asks for the first page (p = 1) with payStatus 1 and type 4, sending the stored token;
        // only the three totals from the data object are displayed.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/project/borrowerFunds", RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        request.add("payStatus",1);
        request.add("p",1);
        request.add("type",4);
        // Request code 0 selects the summary branch in objectListener.
        CallServer.getRequestInstance().add(getActivity(),0,  request, objectListener, true, true);
    }


    private void initTop() {

        // Concatenating with empty strings turns each value into a String; if a getter returns an
        // int, setText would otherwise take it as a resource id.
        viewHolder.repay_yinghuan.setText(""+repaymentBean.getData().getNowRepay()+"");
        viewHolder.repay_zong.setText(""+repaymentBean.getData().getWaitRepay()+"");
        viewHolder.repay_jie.setText(""+repaymentBean.getData().getLoanAmount()+"");

    }

}
