/*
 * Drives a prize draw screen. Each of three buttons sends the same draw request with the stored
 * user token, and the reply decides what the prize overlay shows. Tapping the overlay hides it
 * again. Views come from the Lottery_frag view holder inherited from BasicFragment, and the
 * listeners are wired in onActivityCreated.
 */
package com.ixtetor.app.view.fragment;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.LotteryBean;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.view.viewholder.Lottery_frag;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

/**
 * des:抽奖
 */
public class LotteryFrag extends BasicFragment<Lottery_frag> {
    /**
     * Last parsed draw result, replaced on each successful reply.
     */
    private LotteryBean lotteryBean;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHeader(true, "抽奖", null);
        initView();
    }

    private void initView() {
        // All three buttons call the same lottery() with no argument, so which one is tapped does
        // not change the request.
        viewHolder.lottery_hong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lottery();
            }
        });
        viewHolder.lottery_huang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lottery();
            }
        });
        viewHolder.lottery_lan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lottery();
            }
        });
        viewHolder.lotter_liwu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the prize overlay dismisses it; the next successful draw shows it again.
                viewHolder.lotter_liwu.setVisibility(View.GONE);
            }
        });
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {

        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("抽奖", jsonObject.toString());
            Gson gson = new Gson();
            int code = jsonObject.optInt("code");
            // optInt returns 0 for a missing "code", which takes the error branch.
            if (code == 1) {
                lotteryBean = gson.fromJson(jsonObject.toString(), LotteryBean.class);
                int type = lotteryBean.getData().getType();
                /**
                 * 抽奖类型：
                 * 1金币，
                 * 2加息券，
                 * 3红包券
                 */
                viewHolder.lotter_liwu.setVisibility(View.VISIBLE);
                // Both detail views are hidden before one is chosen, so a coupon from an earlier
                // draw does not stay under a coin result. A type outside 1 to 3 leaves the overlay
                // shown with neither detail.
                viewHolder.lotter_liwu_jinbi.setVisibility(View.GONE);
                viewHolder.lotter_liwu_ll.setVisibility(View.GONE);
                if (type == 1) {
                    viewHolder.lotter_liwu_jinbi.setVisibility(View.VISIBLE);
                    // For example, an amount of 50 gives "获得了50个" followed by the coin string
                    // resource.
                    viewHolder.lotter_liwu_jinbi.setText("获得了" + lotteryBean.getData().getAmount() + "个" + getString(R.string.jinbi));
                } else if (type == 2) {
                    viewHolder.lotter_liwu_ll.setVisibility(View.VISIBLE);
                    viewHolder.lotter_liwu_name.setText("加息券");
                    // The two coupon types share one layout and differ only in name and
                    // background; an amount of 5 shows "5￥".
                    viewHolder.lotter_liwu_ll.setBackground(getResources().getDrawable(R.mipmap.lansebeijing));
                    viewHolder.lotter_liwu_money.setText(lotteryBean.getData().getAmount() + "￥");

                } else if (type == 3) {
                    viewHolder.lotter_liwu_ll.setVisibility(View.VISIBLE);
                    viewHolder.lotter_liwu_name.setText("红包券");
                    viewHolder.lotter_liwu_ll.setBackground(getResources().getDrawable(R.mipmap.jusebeijing));
                    viewHolder.lotter_liwu_money.setText(lotteryBean.getData().getAmount() + "￥");
                }
            } else {
                // Any code other than 1 shows the server's "str" text and leaves the overlay as it
                // was.
                AppTools.toast(jsonObject.optString("str"));
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

        }

    };

    /**
     * Sends the token from SharedInfo with "what" 0. onSucceed ignores "what", which works because
     * this is the only request sent to objectListener.
     */
    private void lottery() {//抽奖
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.app.example/api/user/lotte", RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, true);
    }

}
