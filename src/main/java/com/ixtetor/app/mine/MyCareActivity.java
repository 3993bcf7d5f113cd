/*
 * Lists, page by page, the users the member follows, opens a one-to-one chat on a tap and
 * unfollows on delete. getData asks for the current page; pull-to-refresh resets page to 1 and
 * load-more increments it. The shared listener replaces or appends the adapter's rows depending on
 * page. Unfollow records the row in deletePosition, sends request 1 and removes that row only when
 * the server answers code 10000. page, deletePosition and the adapter are shared between the UI
 * callbacks and the listener.
 */
package com.ixtetor.app.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.MyCareBean;
import com.ixtetor.app.im.ChatActivity;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.view.adapter.MyCareAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCareActivity extends BaseActivity {

    private MyCareAdapter adapter;
    /**
     * Row of the latest unfollow tap, -1 until one happens; the unfollow response removes whatever
     * row this holds when it arrives.
     */
    private int deletePosition = -1;

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Passed as the last flag of the list request; nothing in this class changes it.
     */
    boolean isLoading = true;
    private List<MyCareBean.ResultBean.DataBean> mList = new ArrayList<>();
    /**
     * Rows asked for per page, sent as page_size.
     */
    private int pagesize = 10;
    /**
     * 1-based page of the next list request; the listener reads it to choose between replacing and
     * appending.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_care);
        ButterKnife.bind(this);
        titleName.setText("我的关注");
        // The listener uses adapter and rcyview when the response is handled, so initView must
        // have run by then.
        getData();
        initView();
    }

    private void getData() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/api/user/guanzhu_lists", RequestMethod.GET);
        request.add("page",page);
        request.add("page_size",pagesize);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, isLoading);
    }

    private void initView() {
        adapter = new MyCareAdapter(this, mList);
        rcyview.setLayoutManager(new LinearLayoutManager(this));
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Back to the first page so the response replaces the list rather than appending
                // to it.
                page=1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // Raised before the request; onFailed steps it back if this page fails.
                page++;
                getData();
            }
        });
        adapter.setOnItemClickListener(new MyCareAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, MyCareBean.ResultBean.DataBean data) {
                ChatInfo info = new ChatInfo();
                // Falls back to the account name when no nickname is set.
                info.setChatName(data.getMember_nickname() != null ? data.getMember_nickname() : data.getMember_name());
                info.setId(data.getFollow_uid() + "");
                // C2C is a one-to-one conversation, keyed by the followed user's id.
                info.setType(TIMConversationType.C2C);
                ChatActivity.start(MyCareActivity.this, info, 1);
            }
        });
        adapter.setOnItemDeleteClickListener(new MyCareAdapter.OnItemDeleteClickListener() {
            @Override
            public void onItemDelete(int position, MyCareBean.ResultBean.DataBean data) {
                deletePosition=position;
                care(data.getFollow_uid() + "");
            }
        });
        rcyview.setAdapter(adapter);
    }


    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            switch (what) {
                case 0:
                    MyCareBean bean = parseJSON(response, MyCareBean.class);
                    // Page 1 comes from the first load or a refresh, so its rows replace the list
                    // and end the refresh spinner; later pages are appended and end the load-more
                    // spinner.
                    if (page==1){
                        rcyview.completeRefresh();
                        adapter.setmData(bean.getResult().getData());
                    }else {
                        rcyview.completeLoadMore();
                        adapter.addAllData(bean.getResult().getData());
                    }
                    // The empty view shows only when the first page is empty; an empty later page
                    // keeps the rows already shown.
                    if (page==1&&bean.getResult().getData().size()==0){
                        llNoData.setVisibility(View.VISIBLE);
                        rcyview.setVisibility(View.GONE);
                    }else {
                        llNoData.setVisibility(View.GONE);
                        rcyview.setVisibility(View.VISIBLE);
                    }
                    break;
                case 1:
                    try {
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("message");
                        // Only a success removes the row; the server's message is shown either
                        // way.
                        if (code==10000){
                            adapter.deleteItem(deletePosition);
                        }
                        AppTools.toast(msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Only the list request has a spinner to stop; a failed unfollow just shows the error.
            if (what == 0) {
                if (page == 1) {
                    rcyview.completeRefresh();
                } else {
                    rcyview.completeLoadMore();
                    // Undoes the increment from onLoadMore; e.g. a failed page 3 leaves page at 2,
                    // so the next load-more asks for page 3 again.
                    page--;
                }
            }
            // Some exceptions carry no message, so their toString is shown instead.
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());
        }
    };

    @OnClick(R.id.ic_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Unfollows the user with the given id; request id 1 sends the answer to the delete branch of
     * the listener.
     */
    public void care(String id) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/api/user/guanzhu_user", RequestMethod.GET);
        request.add("user_id", id);
        request.add("type", 2);//2取消关注
        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);
    }
}
