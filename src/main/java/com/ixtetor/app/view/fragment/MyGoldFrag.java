/*
 * Shows the user's gold-coin balance and a list of coin records on one screen. onActivityCreated
 * sets up the list and its empty view, then sends two requests through one shared listener, which
 * tells them apart by their what id. Id 0 fills the balance text, and id 1 replaces the record
 * list and refreshes GoldAdapter. Both answers pass the same view-alive and code checks before
 * anything is parsed.
 */
package com.ixtetor.app.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.GoldDetailsBean;
import com.ixtetor.app.bean.MoneyBean;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.view.viewholder.MyGold_frag;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 我的金币 of MyGoldAct (from the points shop): the gold balance of user/user_money
 * (result.member_golds) and the gold records of user/gold_log (result [{"mark","create_time"
 * (seconds),"gold_num"}]), newest first as sent. Code 10000 is success; others toast message.
 */
public class MyGoldFrag extends BasicFragment<MyGold_frag> {

    /**
     * The listener rewrites this list and GoldAdapter reads it; it is final so the adapter always
     * sees the same instance.
     */
    private final List<GoldDetailsBean.ResultBean> list = new ArrayList<>();
    private GoldAdapter adapter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHeader(true, "我的金币", null);
        adapter = new GoldAdapter();
        viewHolder.gold_list.setAdapter(adapter);
        viewHolder.gold_list.setEmptyView(viewHolder.ll_no_data);
        // Placeholder until the balance request succeeds; if the request fails or the answer lacks
        // member_golds, the 0 stays.
        viewHolder.gold_num_txt.setText("0");

        Request<JSONObject> money = NoHttp.createJsonObjectRequest("https://api.example/api/user/user_money", RequestMethod.GET);
        money.add("token", SharedInfo.getInstance().gettToken());
        // what 0 sends this answer to the balance branch of onSucceed's switch.
        CallServer.getRequestInstance().add(getActivity(), 0, money, objectListener, true, true);

        Request<JSONObject> log = NoHttp.createJsonObjectRequest("https://api.example/api/user/gold_log", RequestMethod.POST);
        log.add("page", 1);
        log.add("page_size", 20);
        // what 1 sends this answer to the record list; only the first page of 20 is requested, and
        // no later page is ever asked for.
        CallServer.getRequestInstance().add(getActivity(), 1, log, objectListener, true, false);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("我的金币", jsonObject.toString());
            // The answer can arrive after the fragment's view is destroyed, so it is dropped
            // rather than applied to viewHolder.
            if (getView() == null) {
                return;
            }
            if (jsonObject.optInt("code") != 10000) {
                AppTools.toast(jsonObject.optString("message"));
                return;
            }
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    MoneyBean moneyBean = gson.fromJson(jsonObject.toString(), MoneyBean.class);
                    // Checks both levels, so a result without member_golds leaves the current text
                    // rather than passing null to setText.
                    if (moneyBean.getResult() != null && moneyBean.getResult().getMember_golds() != null) {
                        viewHolder.gold_num_txt.setText(moneyBean.getResult().getMember_golds());
                    }
                    break;
                case 1:
                    GoldDetailsBean bean = gson.fromJson(jsonObject.toString(), GoldDetailsBean.class);
                    // The list is replaced, not appended to: an answer without result empties it,
                    // and the empty view then shows ll_no_data.
                    list.clear();
                    if (bean.getResult() != null) {
                        list.addAll(bean.getResult());
                    }
                    adapter.notifyDataSetChanged();
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
        }
    };

    /** One row per record: what it was, when, and the coins. */
    private class GoldAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public GoldDetailsBean.ResultBean getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Rows are recycled: a row is inflated only when no old one is passed in, and
                // every text below is overwritten, so no stale values remain.
                convertView = getLayoutInflater().inflate(R.layout.my_gold_item, parent, false);
            }
            GoldDetailsBean.ResultBean item = list.get(position);
            ((TextView) convertView.findViewById(R.id.gold_mark)).setText(item.getMark());
            String time = item.getCreate_time();
            // create_time arrives as a string; a numeric one such as "1500000000" is parsed to a
            // long and formatted as yyyy-MM-dd HH:mm, while a non-numeric value is shown
            // unchanged.
            try {
                time = AppTools.timestampTotime(Long.parseLong(time), "yyyy-MM-dd HH:mm");
            } catch (NumberFormatException e) {
                // shown as sent
            }
            ((TextView) convertView.findViewById(R.id.gold_time)).setText(time);
            ((TextView) convertView.findViewById(R.id.gold_num)).setText(item.getGold_num() + "金币");
            return convertView;
        }
    }
}
