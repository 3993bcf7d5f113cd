/*
 * Lists news items in a SuperRecyclerView with pull-to-refresh and load-more. onActivityCreated
 * reads the kind from the host's intent, builds the recycler and adapter, then loads page 1.
 * Refresh resets the page and load-more increments it, and both reuse callHttp. The listener
 * replaces the list on page 1 and appends otherwise, and it ends both indicators whatever the
 * outcome while viewHolder exists.
 */
package com.ixtetor.app.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.ixtetor.app.bean.MessageBean;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.view.adapter.MessageAdapter;
import com.ixtetor.app.view.viewholder.News_frag;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯 (hosted by NewsAct): the news of find/news, 15 a page, with pull-to-refresh and load-more;
 * a row opens its page (MessageAdapter). The host's int extra "class_id" picks the kind (1 媒体报道,
 * else 行业资讯; default 0).
 */
public class NewsFrag extends BasicFragment<News_frag> {

    private int page = 1;
    private int class_id;
    private final List<MessageBean.DataBean> mList = new ArrayList<>();
    private MessageAdapter adapter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Read before callHttp so that the first request already carries the right kind.
        class_id = getActivity().getIntent().getIntExtra("class_id", 0);
        setHeader(true, "资讯", null);
        // The adapter must exist before the first request, because the listener calls
        // notifyDataSetChanged on it.
        initRecycler();
        callHttp();
    }

    private void initRecycler() {
        adapter = new MessageAdapter(getActivity(), mList);
        SuperRecyclerView rcyview = viewHolder.recycler_view;
        rcyview.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                // The page is raised before sending. For example, after page 1, load-more asks for
                // page 2 with 15 items, and that answer is appended.
                page++;
                callHttp();
            }
        });
        rcyview.setAdapter(adapter);
    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://site.backend.example/api/find/news", RequestMethod.POST);
        request.add("page", page);
        request.add("class_id", class_id);
        request.add("page_size", 15);
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, false);
    }

    private final HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("资讯", jsonObject.toString());
            // Skips the answer when viewHolder is null, since every step below goes through it.
            if (viewHolder == null) {
                return;
            }
            if (jsonObject.optInt("code") == 200) {
                MessageBean bean = new Gson().fromJson(jsonObject.toString(), MessageBean.class);
                // Page 1 means a refresh or the first load, so old rows are dropped. Later pages
                // append, so a page-2 answer with 15 rows takes the list from 15 rows to 30.
                if (page == 1) {
                    mList.clear();
                }
                if (bean.getData() != null) {
                    mList.addAll(bean.getData());
                }
                adapter.notifyDataSetChanged();
            } else {
                AppTools.toast(jsonObject.optString("message"));
            }
            // Both indicators are ended each time because one handler serves both refresh and
            // load-more and does not track which one started the request.
            viewHolder.recycler_view.completeRefresh();
            viewHolder.recycler_view.completeLoadMore();
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            if (viewHolder != null) {
                viewHolder.recycler_view.completeRefresh();
                viewHolder.recycler_view.completeLoadMore();
            }
        }
    };
}
