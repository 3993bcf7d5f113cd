/*
 * Lists video memberships fetched from the server and lets a logged-in user buy one. onCreate
 * binds the views, builds the SuperRecyclerView adapter over mList and sends the list request
 * (what 0); pulling down to refresh sends it again. Tapping a row opens a confirm dialog, and its
 * confirm button sends the order request (what 1). Both replies go through the single
 * objectListener, which switches on what: 0 refills mList and toggles the empty view, and 1 hands
 * pay_sn to PayAct.
 */
package com.ixtetor.app.view.activity;

import android.content.Intent;
import android.graphics.Paint;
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
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.ixtetor.app.GlideApp;
import com.ixtetor.app.PayAct;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.VideoVipBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppDialog;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.StringUtil;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 视频会员充值 (opened from the web page link html.5): the memberships of fuli/video_vip, one row
 * each with its picture, list price and price paid. A row asks "确定购买…吗?" and then orders it
 * through payi/video_payi, whose pay_sn opens PayAct. An empty list shows ll_no_data; pull down
 * reloads.
 */
public class VideoVipRechargeAct extends AppCompatActivity {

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
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    private Unbinder unbinder;
    /**
     * Final and handed to the adapter in initRecycler; only the what-0 reply changes it, by
     * clearing it and adding the new items.
     */
    private final List<VideoVipBean.DataBean> mList = new ArrayList<>();
    private SuperBaseAdapter<VideoVipBean.DataBean> adapter;
    /**
     * Passed as the last CallServer flag in callHttp: it is true for the first load and is set
     * false as soon as the user pulls to refresh, so every later list request goes out with false.
     */
    private boolean isLoading = true;
    /**
     * Recreated on every row tap; the button listeners dismiss whichever dialog this field holds
     * at the moment of the click.
     */
    private AppDialog hintDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_vip_recharge);
        unbinder = ButterKnife.bind(this);
        titleName.setText("视频会员充值");
        nodataTxt.setText("暂无可充值的会员");
        // The adapter must exist before the list request, because the reply calls
        // adapter.notifyDataSetChanged.
        initRecycler();
        callHttp();
    }

    private void initRecycler() {
        adapter = new SuperBaseAdapter<VideoVipBean.DataBean>(this, mList) {
            @Override
            protected void convert(BaseViewHolder holder, final VideoVipBean.DataBean item, int position) {
                ImageView pic = holder.getView(R.id.pic);
                TextView title = holder.getView(R.id.title);
                TextView desc = holder.getView(R.id.desc);
                TextView price = holder.getView(R.id.price);
                TextView disPrice = holder.getView(R.id.dis_price);
                title.setText(item.getTitle());
                desc.setText(item.getDesc());
                price.setText("￥" + item.getPrice());
                // ORs the strike-through bit into the existing paint flags so the list price
                // appears crossed out next to dis_price; for example, price 30 shows "￥30" struck
                // through.
                price.setPaintFlags(price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                disPrice.setText("￥" + item.getDis_price());
                // If the picture fails to load, Glide shows video_vip_default in its place.
                GlideApp.with(VideoVipRechargeAct.this).load(item.getPic()).error(R.mipmap.video_vip_default).into(pic);
                holder.getView(R.id.item_view).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initDialog(item);
                    }
                });
            }

            @Override
            protected int getItemViewLayoutId(int position, VideoVipBean.DataBean item) {
                return R.layout.video_vip_item;
            }
        };
        rcyview.setLayoutManager(new LinearLayoutManager(this));
        rcyview.setRefreshEnabled(true);
        // Only pull-to-refresh is enabled, because the whole list arrives in one reply and
        // onLoadMore is left empty.
        rcyview.setLoadMoreEnabled(false);
        rcyview.setRefreshProgressStyle(22);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isLoading = false;
                callHttp();
            }

            @Override
            public void onLoadMore() {
            }
        });
        rcyview.setAdapter(adapter);
    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/fuli/video_vip", RequestMethod.POST);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, isLoading);
    }

    /** Orders the membership; the reply's pay_sn goes to PayAct. */
    private void buyHttp(VideoVipBean.DataBean item) {
        // Without a cached user the order is not sent and the login screen opens instead; the user
        // must tap the row again after logging in.
        if (SharedInfo.getInstance().getUserInfoBean() == null) {
            AppTools.toast("您尚未登录，请先登录");
            ActivityUtils.push(this, LoginAct.class);
            return;
        }
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/payi/video_payi", RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
        request.add("id", item.getId());
        // The what value 1 tells objectListener to read pay_sn rather than a list.
        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);
    }

    private void initDialog(final VideoVipBean.DataBean item) {
        hintDialog = new AppDialog(this, R.style.dialog_style);
        hintDialog.setDialogTitle(getString(R.string.app_name));
        hintDialog.setDialogHint("确定购买" + item.getTitle() + "吗?\n需支付￥" + item.getDis_price());
        hintDialog.show();
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
                buyHttp(item);
            }
        }, "购买");
        hintDialog.setDialogCanceListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
            }
        }, getString(R.string.dialog_btn_cancel));
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("视频会员", jsonObject.toString());
            // rcyview is nulled by unbind in onDestroy, so a reply to either request that arrives
            // after the screen closed stops here.
            if (rcyview == null) {
                return;
            }
            switch (what) {
                case 0:
                    // Stops the refresh spinner before the code is checked, so an error reply also
                    // ends the pull gesture.
                    rcyview.completeRefresh();
                    if (jsonObject.optInt("code") == 200) {
                        VideoVipBean bean = new Gson().fromJson(jsonObject.toString(), VideoVipBean.class);
                        // The list is cleared even when data is null, so a success with no data
                        // empties the list and shows ll_no_data.
                        mList.clear();
                        if (bean.getData() != null) {
                            mList.addAll(bean.getData());
                        }
                        adapter.notifyDataSetChanged();
                        // Exactly one of the empty view and the list is visible: 0 items shows
                        // llNoData, and 3 items shows the list.
                        llNoData.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                        rcyview.setVisibility(mList.isEmpty() ? View.GONE : View.VISIBLE);
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    JSONObject data = jsonObject.optJSONObject("data");
                    // A missing data object gives an empty pay_sn, which fails the check below, so
                    // the message is shown as a toast instead of opening PayAct.
                    String paySn = data == null ? "" : data.optString("pay_sn");
                    if (jsonObject.optInt("code") == 200 && !StringUtil.isEmpty(paySn)) {
                        Intent intent = new Intent();
                        intent.putExtra("pay_sn", paySn);
                        ActivityUtils.push(VideoVipRechargeAct.this, PayAct.class, intent);
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Only ends the refresh; a failure of either request is otherwise silent.
            if (rcyview != null) {
                rcyview.completeRefresh();
            }
        }
    };

    @OnClick(R.id.ic_back)
    public void onViewClicked() {
        ActivityUtils.pop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
