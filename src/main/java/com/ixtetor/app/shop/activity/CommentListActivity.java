/*
 * Shows a paged list of a product's evaluations, filtered by one of four tags. Every list request
 * goes through callHttp, which uses the shared fields p (page), commentType (filter) and goods_id
 * and stamps a fresh tag, so only the newest response updates mList. Pull to refresh and tag
 * clicks reset p to 1 and replace the list. Load more raises p and appends, and a failed load more
 * lowers p again. When the list ends up empty, a no-data view replaces the recycler.
 */
package com.ixtetor.app.shop.activity;

import android.os.Bundle;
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
import com.ixtetor.app.shop.adapter.CommentListAdapter;
import com.ixtetor.app.shop.bean.CommentListBean;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CommentListActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;


    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    @BindView(R.id.comment_num_txt)
    TextView commentNumTxt;

    @BindView(R.id.product_commit_star_view)
    LinearLayout productCommitStarView;
    @BindView(R.id.haoping_txt)
    TextView haopingTxt;
    @BindView(R.id.comment_num_view)
    LinearLayout commentNumView;
    @BindView(R.id.taglayout)
    TagFlowLayout taglayout;


    private CommentListAdapter adapter;
    /**
     * 1-based page number sent with each list request; it also tells the response handler whether
     * to replace the list (page 1) or append to it (above 1).
     */
    private int p = 1;
    /**
     * Passed as the last argument to CallServer for list requests: true for the first load and for
     * tag changes, false for refresh and load-more gestures.
     */
    boolean loading = true;
    private CommentListBean bean;
    /**
     * Read from the "id" intent extra; it stays null if the activity has no intent.
     */
    private String goods_id;
    /**
     * Sent as the "type" parameter. Tag positions 0 to 3 map directly onto it; it starts at 0
     * (全部), the tag shown selected when the screen opens.
     */
    private int commentType = 0;
    /**
     * Tag of the latest list request; responses carrying any other tag are outdated and ignored.
     */
    private Object requestTag;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_list);
        ButterKnife.bind(this);

        titleName.setText("评论");

        if (getIntent() != null) {
            goods_id = getIntent().getStringExtra("id");
        }

        // The first page is requested before initRecycler creates the adapter that the success
        // handler updates.
        initConmentTypeView();
        callHttp();
        initRecycler();
    }


    /**
     * 评论列表 接口
     **/
    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://api-two.example/api/goods/goods_evaluate", RequestMethod.GET);

        request.add("goods_id", goods_id);
        request.add("page", p);
        request.add("type", commentType);
        // A new Object is made for each request. The listener compares tags by identity, so a slow
        // answer for an older page or filter cannot overwrite the latest one.
        requestTag = new Object();
        request.setTag(requestTag);

        // What code 0 routes the response to the list branch of objectListener.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, loading);
    }


    List<CommentListBean.ResultBean.GoodsEvalListBean> mList = new ArrayList<>();

    /**
     * If nothing has loaded yet, a single null entry is put in mList so the adapter starts with
     * one item; the first page-1 success clears it.
     */
    private void initRecycler() {
        if (mList.size() == 0) {
            mList.add(null);
        }
        adapter = new CommentListAdapter(this, mList);
        rcyview.setLayoutManager(new LinearLayoutManager(this));


        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(3);
        rcyview.setLoadingMoreProgressStyle(2);

        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Gesture-driven reloads pass loading=false. Refresh restarts from page 1, so its
                // response replaces mList.
                loading = false;
                p = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                // Load more asks for the next page; if that fails, onListLoadFailed steps p back
                // so the same page is requested again.
                loading = false;
                p++;
                callHttp();
            }
        });
        rcyview.setAdapter(adapter);


    }

    /**
     * Rebuilds the star row with num star icons, each 35 by 35 pixels with a 5-pixel left margin;
     * num 0 leaves the row empty.
     */
    private void initStarView(int num) {
        productCommitStarView.removeAllViews();
        for (int i = 0; i < num; i++) {
            ImageView starImg = new ImageView(this);
            starImg.setImageResource(R.mipmap.pdetail_star_icon);
            starImg.setScaleType(ImageView.ScaleType.FIT_XY);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(35, 35);
            params.setMargins(5, 0, 0, 0);
            starImg.setLayoutParams(params);
            productCommitStarView.addView(starImg);
        }
    }


    /**
     * Tag order matters: positions 0 to 3 (全部, 好评, 中评, 差评) are the values stored into commentType.
     */
    private void initConmentTypeView() {
        final List<String> stringList = new ArrayList<>();
        stringList.add("全部");
        stringList.add("好评");
        stringList.add("中评");
        stringList.add("差评");

        final LayoutInflater mInflater = LayoutInflater.from(this);
        final StringBuffer value = new StringBuffer();
        TagAdapter<String> tagAdapter = new TagAdapter<String>(stringList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tagflowlayout_item, taglayout, false);
                if (stringList.size() > 0) {
                    tv.setText(stringList.get(position));
                }
                return tv;
            }
        };
        taglayout.setAdapter(tagAdapter);
        taglayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (position == 0) {
                    commentType = 0;
                } else if (position == 1) {
                    commentType = 1;
                } else if (position == 2) {
                    commentType = 2;
                } else if (position == 3) {
                    commentType = 3;
                }

                // A filter change always restarts at page 1 with loading=true, so the old filter's
                // rows are replaced rather than appended.
                loading = true;
                p = 1;
                callHttp();
                // Returning true reports the click as handled.
                return true;
            }
        });
        // Marks position 0 as selected, matching the initial commentType of 0.
        tagAdapter.setSelectedList(new int[]{0});

    }

    /**
     * Undoes a failed page request. For load more, p is stepped back: a failed page 3 leaves p at
     * 2, so the next load more asks for page 3 again. For page 1, only the refresh indicator is
     * stopped. The null checks cover a recycler that has been unbound.
     */
    private void onListLoadFailed() {
        if (p > 1) {
            p--;
            if (rcyview != null) {
                rcyview.completeLoadMore();
            }
        } else if (rcyview != null) {
            rcyview.completeRefresh();
        }
    }


    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {

            JSONObject jsonObject = response.get();
            LogUtils.e("评论列表", jsonObject.toString());

            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // Responses from any request other than the latest list request are dropped,
                    // including those whose page or filter has since changed.
                    if (response.getTag() != requestTag) {
                        break;
                    }
                    if (jsonObject.optInt("code") == 10000) {
                        bean = gson.fromJson(jsonObject.toString(), CommentListBean.class);
                        if (rcyview != null) {
                            // Page 1 replaces mList, which also removes the initial null entry.
                            // Later pages are appended, and an empty later page only ends the
                            // load-more indicator.
                            if (p == 1) {
                                mList.clear();
                                mList.addAll(bean.getResult().getGoods_eval_list());
                                rcyview.completeRefresh();

                            } else {
                                if (bean.getResult().getGoods_eval_list().size() > 0) {
                                    mList.addAll(bean.getResult().getGoods_eval_list());
                                }
                                rcyview.completeLoadMore();
                            }
                            // If the list is empty after the update, for example a filter with no
                            // evaluations, the no-data view is shown instead of the recycler.
                            if (mList.size() == 0) {
                                llNoData.setVisibility(View.VISIBLE);
                                rcyview.setVisibility(View.GONE);
                            } else {
                                llNoData.setVisibility(View.GONE);
                                rcyview.setVisibility(View.VISIBLE);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // A non-10000 code counts as a failed load, so the page is rolled back and
                        // the server's message is shown.
                        onListLoadFailed();
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;


                case 1:
                    // For what code 1, only a non-success message is shown; nothing else changes.
                    if (jsonObject.optInt("code") != 10000) {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Only a failure of the current list request rolls the page back; every failure shows
            // the generic network message.
            if (what == 0 && tag == requestTag) {
                onListLoadFailed();
            }
            AppTools.toast("网络异常");
        }
    };


    @OnClick(R.id.ic_back)
    public void onViewClicked() {
        finish();
    }
}
