/*
 * Lists system messages in a plain ListView that uses its no-data panel as the empty view.
 * onCreateView binds views with ButterKnife, reads the flag from the arguments, and sets the title
 * and adapter before sending the single request, so the listener always finds the adapter in
 * place. A successful answer replaces the whole list. onDestroyView unbinds, which nulls the bound
 * fields that the listener checks before touching views.
 */
package com.ixtetor.app.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixtetor.app.R;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * The notices of XitongGonggaoAct: news_flag 1 is 系统公告, anything else 系统消息. They come from
 * user/message_center (token, uid, type = news_flag) as {"code":200,"message","data":[{"id",
 * "title","content","create_time"(seconds)}]}; other codes toast message. An empty list shows
 * ll_no_data; ic_back closes the screen.
 */
public class MyXitongXiaoFrg extends SupportFragment {

    private static final String ARG_NEWS_FLAG = "news_flag";

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.msg_list)
    ListView msgList;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    private Unbinder unbinder;
    private int newsFlag;
    /**
     * Rows are kept as raw JSON objects; MsgAdapter reads title, content and create_time from them
     * with opt getters, so absent keys show as empty text.
     */
    private final List<JSONObject> list = new ArrayList<>();
    private MsgAdapter adapter;

    /**
     * The flag is stored in the arguments bundle, which survives re-creation of the fragment,
     * rather than in a field.
     */
    public static MyXitongXiaoFrg newInstance(int newsFlag) {
        MyXitongXiaoFrg fragment = new MyXitongXiaoFrg();
        Bundle args = new Bundle();
        args.putInt(ARG_NEWS_FLAG, newsFlag);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_xitong_msg, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Missing arguments or a missing key give 0, which selects the 系统消息 title and is sent as
        // type 0.
        newsFlag = getArguments() == null ? 0 : getArguments().getInt(ARG_NEWS_FLAG, 0);
        titleName.setText(newsFlag == 1 ? "系统公告" : "系统消息");
        adapter = new MsgAdapter();
        msgList.setAdapter(adapter);
        msgList.setEmptyView(llNoData);
        callHttp();
        return view;
    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/user/message_center", RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        // uid is added only when user info is cached; without it, the request still goes out with
        // token and type alone.
        if (SharedInfo.getInstance().getUserInfoBean() != null) {
            request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
        }
        request.add("type", newsFlag);
        CallServer.getRequestInstance().add(_mActivity, 0, request, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("系统公告", jsonObject.toString());
            // ButterKnife's unbind in onDestroyView sets msgList to null, so an answer arriving
            // after the view is gone stops here instead of updating released views.
            if (msgList == null) {
                return;
            }
            if (jsonObject.optInt("code") == 200) {
                // Clearing before filling makes each successful answer replace the list; a missing
                // data array leaves it empty, and ll_no_data shows.
                list.clear();
                JSONArray data = jsonObject.optJSONArray("data");
                if (data != null) {
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject item = data.optJSONObject(i);
                        // optJSONObject gives null for entries that are not objects; these are
                        // skipped, so the adapter only ever holds JSONObjects.
                        if (item != null) {
                            list.add(item);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            } else {
                AppTools.toast(jsonObject.optString("message"));
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
        }
    };

    @OnClick(R.id.ic_back)
    public void onViewClicked(View view) {
        // Back closes the whole host activity, not just this fragment.
        _mActivity.finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the bind in onCreateView; each view creation gets its own Unbinder, so each
        // destroy clears exactly that view's bindings.
        unbinder.unbind();
    }

    private class MsgAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public JSONObject getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.xitong_msg_item, parent, false);
            }
            JSONObject item = list.get(position);
            ((TextView) convertView.findViewById(R.id.msg_title)).setText(item.optString("title"));
            ((TextView) convertView.findViewById(R.id.content)).setText(item.optString("content"));
            // A missing or non-numeric create_time becomes 0, and any value that is not above 0
            // leaves the time text empty instead of being formatted.
            long time = item.optLong("create_time", 0);
            ((TextView) convertView.findViewById(R.id.msg_time)).setText(
                    time > 0 ? AppTools.timestampTotime(time, "yyyy-MM-dd HH:mm") : "");
            return convertView;
        }
    }
}
