/*
 * Shows a list of reward responses for one job, fetched by POST with the caller's type and job id,
 * and lets the user complain about an entry or confirm arrival. Every request goes through the
 * single objectListener, which tells replies apart by the what code: 0 for the list, 2 for a
 * complaint and 5 for the arrival confirmation. The list reloads from page 1 in onResume, on
 * pull-to-refresh and after a confirmed arrival succeeds. The complaint sheet shares the type
 * field and the radioData labels with its RadioAdapter, which writes the tapped label back into
 * type for the confirm button to send.
 */
package com.ixtetor.app.mine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.ReleaselistBean;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.ToastUtils;
import com.ixtetor.app.view.adapter.ReleaseResumeAdapter;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ReleaseResumeActivity extends BaseActivity {
    /**
     * Intent extra key under which the caller passes the list type; read in onCreate.
     */
    private static String TYPE = "fromType";
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tab)
    XTabLayout tab;
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    ReleaseResumeAdapter mSendResumeAdapter;

    /**
     * List type from the intent, -1 when absent; sent as type on list and complaint requests, and
     * only 0 makes row taps open the detail screen.
     */
    private int fromType;
    List<ReleaselistBean.ResultEntity> data = new ArrayList<>();
    /**
     * Decides whether a list reply replaces the rows and ends the refresh (1) or appends and ends
     * load-more; reset to 1 before every reload.
     */
    int page = 1;
    int page_count = 20;
    @BindView(R.id.finish_btn)
    TextView finish_btn;
    /**
     * Job filter sent as job_id; built from an int extra, so a missing extra gives "0".
     */
    String jobId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sendresume);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        fromType = intent.getIntExtra(TYPE, -1);
        jobId="" + intent.getIntExtra("jobId", 0);
        initView();

        // The reason labels only need to exist before a complaint sheet opens, so filling them
        // after initView is enough.
        radioData.add("垃圾营销");
        radioData.add("涉黄信息");
        radioData.add("不实信息");
        radioData.add("人身攻击");
        radioData.add("违法信息");
        radioData.add("诈骗信息");

    }

    /**
     * Single callback for all three requests; the what value passed to CallServer picks the
     * branch, so each request kind needs its own code here.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            LogUtils.e("简历列表", response.toString());
            switch (what) {
                case 0:
                    ReleaselistBean deliverlistBean = parseJSON(response, ReleaselistBean.class);
                    int code = deliverlistBean.getCode();
                    String msg = deliverlistBean.getMessage();
                    // 10000 is the success code; any other code shows the server message and only
                    // stops the spinner.
                    if (code == 10000) {

                        if (page == 1) {
                            mSendResumeAdapter.setData(deliverlistBean.getResult());
                            rcyview.completeRefresh();
                        } else {
                            rcyview.completeLoadMore();
                            mSendResumeAdapter.addAllData(deliverlistBean.getResult());
                        }

                        // The empty-state view shows only when the first page comes back with no
                        // rows; an empty later page leaves the existing rows visible.
                        if (page == 1 && deliverlistBean.getResult().size() == 0) {
                            llNoData.setVisibility(View.VISIBLE);
                        } else {
                            llNoData.setVisibility(View.GONE);
                        }

                    } else {
                        AppTools.toast(msg);
                        if (page == 1) {
                            rcyview.completeRefresh();
                        } else {
                            rcyview.completeLoadMore();
                        }
                    }
                    break;
                // Reply to complaint(): only a toast is shown, the list is not reloaded.
                case 2:

                    if (response.get().optInt("code") == 10000) {
                        ToastUtils.showLong("投诉成功!");
                    } else {
                        ToastUtils.showLong("操作失败！");
                    }

                    break;
                // Reply to the arrival confirmation: on success the whole list is fetched again
                // from page 1.
                case 5:

                    if (response.get().optInt("code") == 10000) {
                        page = 1;
                        getdeliverlist();
                    } else {
                        ToastUtils.showLong("操作失败！");
                    }

                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Only the list request has a spinner to stop; every failure, whatever its code, shows
            // the same toast.
            if (what == 0) {
                if (page == 1) {
                    rcyview.completeRefresh();
                } else {
                    rcyview.completeLoadMore();
                }
            }
            ToastUtils.showLong("操作失败！");
        }

        @Override
        public void onStart(int what) {

        }
    };
    /**
     * Holds the label of the reason tapped on the open sheet, and stays null until one is tapped.
     * Each new sheet starts with none, as its adapter starts with nothing highlighted.
     */
    String type;

    List<String> radioData = new ArrayList<>();

    /**
     * 显示投诉view
     *
     * @param item
     */
    private void showComplaint(ReleaselistBean.ResultEntity item) {
        // Clears the previous choice so a new sheet never reuses a reason tapped on an earlier
        // one.
        type = null;
        BottomSheetDialog dialog = new BottomSheetDialog(ReleaseResumeActivity.this);
        View view = getLayoutInflater().inflate(R.layout.pop_complaint, null);
        dialog.setContentView(view);
        ImageView ivCancel = dialog.findViewById(R.id.iv_cancel);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        RecyclerView rgGroup = dialog.findViewById(R.id.rev_raido);
        RadioAdapter radioAdapter = new RadioAdapter();
        // Six labels in three columns lay out as two rows.
        rgGroup.setLayoutManager(new GridLayoutManager(ReleaseResumeActivity.this, 3));
        rgGroup.setAdapter(radioAdapter);

        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the label currently held in type with this row's record id, then closes
                // the sheet.
                complaint(type, item.getRecord_id());
                dialog.dismiss();

            }
        });
        // Makes the sheet's container transparent so the inflated layout's own background shows;
        // if the parent is not a ViewGroup the exception is only printed and the sheet still
        // opens.
        try {
            ((ViewGroup) (view.getParent())).setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        dialog.show();
    }


    public void initView() {
        titleName.setText("已投简历");
        icBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tab.addTab(tab.newTab().setText("最新消息"));
        tab.addTab(tab.newTab().setText("已投简历"));
        tab.setTabGravity(XTabLayout.GRAVITY_FILL);
        tab.setTabMode(XTabLayout.MODE_FIXED);
        tab.getTabAt(0).select();
        // Tab changes are only logged; the list does not depend on the selected tab.
        tab.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {

                LogUtils.e("SendResumeActivity", tab.getText() + "");

            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

        mSendResumeAdapter = new ReleaseResumeAdapter(this, fromType);
        // Row buttons: tousu opens the complaint sheet, queren asks for confirmation before
        // posting the arrival status.
        mSendResumeAdapter.setOnReleaseClick(new ReleaseResumeAdapter.onReleaseClick() {
            @Override
            public void tousu(ReleaselistBean.ResultEntity itme) {
                showComplaint(itme);
            }

            @Override
            public void queren(final ReleaselistBean.ResultEntity itme) {

                // The dialog cannot be dismissed by back or outside taps, so the user must pick
                // confirm or cancel; only confirm sends the request.
                new AlertDialog.Builder(ReleaseResumeActivity.this).setMessage("是否确认到岗?").setCancelable(false).setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/user/response_reward_status", RequestMethod.POST);
                                request.add("record_id", itme.getRecord_id());
                                // Status 1 is sent under code 5, whose success branch reloads the
                                // list.
                                request.add("response_status", 1);

                                CallServer.getRequestInstance().add(ReleaseResumeActivity.this, 5, request, objectListener,
                                        true, true);
                            }
                        }).setNegativeButton("取消", null).show();


            }
        });

        rcyview.setLayoutManager(new LinearLayoutManager(this));
        rcyview.setRefreshEnabled(true);
        // Load-more is off, so from the list view only pull-to-refresh triggers fetches and page
        // normally stays 1.
        rcyview.setLoadMoreEnabled(false);
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setAdapter(mSendResumeAdapter);
        mSendResumeAdapter.setData(data);
        mSendResumeAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                ReleaselistBean.ResultEntity data = (ReleaselistBean.ResultEntity) item;
                // Only type 0 opens the detail screen, passing the resume id as a string plus the
                // record id and shop status; other types ignore taps.
                if (fromType == 0) {
                    AddResumeActivity2.start(ReleaseResumeActivity.this, 1, "" + data.getResume_id(), data.getRecord_id(),
                            data.getShop_status());
                }

            }
        });

        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getdeliverlist();
            }

            @Override
            public void onLoadMore() {
                page++;
                getdeliverlist();
            }
        });
    }

    /**
     * 释放列表
     */
    public void getdeliverlist() {
        // Only type and job_id are sent, with no page or size field, so page only steers how the
        // reply is applied.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/user/response_rewars_list", RequestMethod.POST);
        request.add("type", fromType);
        request.add("job_id", jobId);

        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, false);
    }

    @Override
    protected void onResume() {
        // Reloading here also covers the first load after onCreate and any return from the detail
        // screen.
        page = 1;
        getdeliverlist();
        super.onResume();
    }

    /**
     * 投诉接口
     */
    private void complaint(String type, int id) {

        // fromType goes out as type and the chosen reason label as complaint_content; the
        // parameter named type shadows the field.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/user/complaint_reward", RequestMethod.POST);
        request.add("id", id);
        request.add("type", fromType);
        request.add("complaint_content", type);
        CallServer.getRequestInstance().add(this, 2, request, objectListener, true, true);
    }

    /**
     * 创建适配器
     */
    class RadioAdapter extends RecyclerView.Adapter<RadioAdapter.RdioHoler> {

        /**
         * Index of the highlighted reason, -1 for none; each sheet builds a fresh adapter, so it
         * starts with nothing highlighted.
         */
        public int lastPositiotn = -1;

        @NonNull
        @Override
        public RdioHoler onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(ReleaseResumeActivity.this).inflate(R.layout.item_complaint, viewGroup, false);
            return new RdioHoler(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final RdioHoler rdioHoler, final int i) {
            rdioHoler.tv.setText(radioData.get(i));
            // Example: after tapping index 2, only row 2 binds with the bg2 background and #37D1F5
            // text, every other row with bg1 and #333333.
            if (this.lastPositiotn == i) {
                rdioHoler.tv.setBackgroundResource(R.drawable.sp_complaint_bg2);
                rdioHoler.tv.setTextColor(Color.parseColor("#37D1F5"));
            } else {
                rdioHoler.tv.setBackgroundResource(R.drawable.sp_complaint_bg1);
                rdioHoler.tv.setTextColor(Color.parseColor("#333333"));
            }

            rdioHoler.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stores the index for highlighting and the label for the activity, then
                    // rebinds every row so the previously chosen one loses its highlight.
                    lastPositiotn = i;
                    type = radioData.get(i);
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return radioData.size();
        }

        /**
         * 创建Hoder
         */
        class RdioHoler extends RecyclerView.ViewHolder {
            TextView tv;

            public RdioHoler(@NonNull View itemView) {
                super(itemView);
                tv = itemView.findViewById(R.id.tb);
            }
        }
    }
}
