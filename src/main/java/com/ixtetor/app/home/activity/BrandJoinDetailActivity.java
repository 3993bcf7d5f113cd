/*
 * Shows a job post's detail screen. On each resume it reads the post id from the intent, fetches
 * the detail with a GET request, and fills the banner, tags, attribute list, comments and
 * recommendations from the parsed BrandJoinDetailInfo. Every request goes through CallServer with
 * the shared objectListener, which switches on the request's what code to handle the reply: 0
 * detail, 1 collect or share points, 2 complaint, 3 share content, 4 résumé delivery, 5 share
 * record, 6 push. Most click handlers read the stored info, so they act only after a detail reply
 * has arrived. Sharing chains requests: reward posts first fetch a record id, then the share
 * content, and a successful share of a tasked post reports points and reloads.
 */
package com.ixtetor.app.home.activity;

import android.app.Activity;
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
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.MainActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.BrandJoinDetailInfo;
import com.ixtetor.app.bean.CommentListBean;
import com.ixtetor.app.bean.HomeStoreListBean;
import com.ixtetor.app.bean.ShareBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.home.adapter.CommentListAdapter;
import com.ixtetor.app.home.adapter.HomeStoreAdapter;
import com.ixtetor.app.im.ChatActivity;
import com.ixtetor.app.mine.StoreDetailActivity;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.shop.activity.CommentActivity;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.SPUtil;
import com.ixtetor.app.utils.StringUtil;
import com.ixtetor.app.utils.UMShareUtils;
import com.ixtetor.app.view.activity.LoginAct;
import com.ixtetor.app.view.adapter.BrandJoinDetailListAdapter;
import com.ixtetor.app.view.customview.GlideRoundTransform;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 帖子详情页
 */

public class BrandJoinDetailActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;

    @BindView(R.id.flybanner)
    ImageView flybanner;
    @BindView(R.id.store_name)
    TextView storeName;
    @BindView(R.id.store_content)
    TextView storeContent;
    @BindView(R.id.vip_flg)
    ImageView vipFlg;

    /**
     * Shows 否 or 是, set by initData from the job's order_id (zero gives 否).
     */
    @BindView(R.id.is_reward)
    TextView is_reward;

    @BindView(R.id.label_tag)
    TagFlowLayout labelTag;
    @BindView(R.id.brand_img)
    ImageView brandImg;
    @BindView(R.id.brand_name)
    TextView brandName;

    @BindView(R.id.store_business_time)
    TextView storeBusinessTime;

    @BindView(R.id.store_collect)
    ImageView storeCollect;
    @BindView(R.id.store_comment)
    ImageView storeComment;
    @BindView(R.id.store_kefu)
    ImageView storeKefu;
    @BindView(R.id.store_phone)
    ImageView storePhone;

    @BindView(R.id.recycler_view)
    SuperRecyclerView recyclerView;

    @BindView(R.id.comment_recycler)
    SuperRecyclerView comment_recycler;
    /**
     * Phone number taken from the detail reply; store_phone dials it, and the comment item click
     * compares it with the logged-in user's mobile.
     */
    private String service_phone;
    /**
     * Post id sent by most requests; onResume overwrites it from the intent's "id" extra, so it
     * may become null if the extra is absent.
     */
    private String id = "";

    @BindView(R.id.tuijian_recycler)
    SuperRecyclerView tuijianRecycler;

    private BrandJoinDetailListAdapter adapter;
    /**
     * Attribute rows backing the BrandJoinDetailListAdapter; the detail reply clears and refills
     * this same list so the adapter built in initRecycle sees the new rows.
     */
    List<BrandJoinDetailInfo.ResultBean.JobBean.AttrBean> mList = new ArrayList<>(); //数据源

    /**
     * Similar posts from the detail reply, copied into HomeStoreListBean items by
     * initTuijianRecycler.
     */
    List<BrandJoinDetailInfo.ResultBean.ResembleBean.DataBean> tuijianList = new ArrayList<>();
    private CommentListAdapter commentListAdapter;
    private HomeStoreAdapter tuijianAdapter;
    /**
     * A non-empty value makes back (button or key) open MainActivity with the "home" preference
     * set to 1 instead of just finishing.
     */
    private String intentType;

    /**
     * True when the intent carried a non-zero taskId; only then does a successful share call
     * callShare to report the task.
     */
    boolean isXuanShang;

    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_right_btn2)
    ImageView titleRightBtn2;

    @BindView(R.id.ll_jianligroup)
    LinearLayout llJianligroup;


    @BindView(R.id.sendResume)
    TextView sendResume;

    @BindView(R.id.enter_shop_btn)
    ImageView enterShopBtn;
    @BindView(R.id.enter_shop_btn2)
    TextView enterShop_btn2;
    /**
     * Report category sent by complaint; it starts as the first entry of radioData and changes
     * when a RadioAdapter item is tapped.
     */
    String type = "垃圾营销";
    /**
     * Report categories shown in the complaint dialog; filled once in onCreate with eight entries.
     */
    List<String> radioData = new ArrayList<>();
    /**
     * Category id of the job; initData shows the résumé group only when it equals "2".
     */
    String cid;

    @BindView(R.id.parent_view)
    LinearLayout parentView;

    @BindView(R.id.more_brand_view)
    RelativeLayout moreBrandView;

    @BindView(R.id.finish_btn)
    TextView finishBtn;

    @BindView(R.id.comment_num_txt)
    TextView commentNumTxt;

    @BindView(R.id.comment_view)
    LinearLayout comment_view;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.ic_back)
    LinearLayout icBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, since binding looks up every @BindView
        // id in the inflated views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_join2);
        ButterKnife.bind(this);
        titleName.setText("帖子详情");
        titleRightBtn.setVisibility(View.VISIBLE);
        titleRightBtn2.setVisibility(View.VISIBLE);
        titleRightBtn.setImageResource(R.mipmap.ic_report);
        titleRightBtn2.setImageResource(R.mipmap.share_btn_white);
        // A missing taskId extra defaults to 0, which leaves isXuanShang false.
        int taskId = getIntent().getIntExtra("taskId", 0);
        if (taskId != 0) {
            isXuanShang = true;
        }
        // Order matters: RadioAdapter shows these by position, so index 0 matches the default type
        // value.
        radioData.add("垃圾营销");
        radioData.add("涉黄信息");
        radioData.add("不实信息");
        radioData.add("人身攻击");
        radioData.add("有害信息");
        radioData.add("内容抄袭");
        radioData.add("违法信息");
        radioData.add("诈骗信息");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The id and intentType are re-read and the detail reloaded on every resume, so returning
        // from the comment, login or collect screens refreshes the page.
        if (getIntent() != null) {
            id = getIntent().getStringExtra("id");
            intentType = getIntent().getStringExtra("intentType");
        }
        // callhttp comes first and initRecycle second; the detail handler calls
        // adapter.notifyDataSetChanged, so adapter must be set by the time that reply is handled.
        callhttp();
        initRecycle();
    }

    /**
     * Share record id returned by the share reward request (what 5); it is 0 until then, so a
     * non-reward share sends record_id 0 and appends "&record_id=0" to the link.
     */
    private int mRecord_id = 0;
    /**
     * Requests the post detail; its reply is handled as what 0, which fills every section of the
     * page.
     */
    private void callhttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://app-backend.example/api/job/job_detail", RequestMethod.GET);
        //参数
        request.add("id", id);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    /**
     * Sends the chosen report category; the reply (what 2) is only shown as a toast.
     */
    private void complaint(String type) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://app-backend.example/api/job/complaint_job", RequestMethod.GET);
        request.add("id", id);
        request.add("type",type);
        CallServer.getRequestInstance().add(this, 2, request, objectListener, true, true);
    }

    /**
     * Asks for share content for this post and record id; reply what 3 appends the record id to
     * the returned URL and opens the share panel.
     */
    private void LoadShare() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://app-backend.example/api/job/job_detail_invite", RequestMethod.POST);
        request.add("job_id", id);
        request.add("record_id", mRecord_id);
        CallServer.getRequestInstance().add(this, 3, request, objectListener, true, true);
    }

    /**
     * Delivers the user's résumé to this job; reply what 4 shows a dialog and, on success,
     * disables the button and notifies the poster.
     */
    private void sendResume() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://app-backend.example/api/job/deliver", RequestMethod.POST);
        request.add("job_id", id);
        CallServer.getRequestInstance().add(this, 4, request, objectListener,
                true, true);
    }

    /**
     * Sends a "new résumé" notification to the job poster's uid; it does nothing when no detail
     * has been loaded.
     */
    private void push() {
        if (info!=null){
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://app-backend.example/api/user/push", RequestMethod.POST);
        request.add("uid", info.getResult().getJob().getUid());
        request.add("content", "收到一条新的简历!");
        request.add("platform", "android");
        CallServer.getRequestInstance().add(this, 6, request, objectListener, true, true);
       }
    }
    /**
     * Latest parsed detail reply; null until the first what 0 success, which is why click handlers
     * check it first.
     */
    private BrandJoinDetailInfo info;
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            // Each reply is logged and then dispatched by the what code given when the request was
            // queued.
            JSONObject jsonObject = response.get();
            LogUtils.e("商家详情" , jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // A code of 10000 marks success; any other code shows the server's message and
                    // leaves the page as it was.
                    if (jsonObject.optInt("code") == 10000) {
                        info = gson.fromJson(jsonObject.toString(), BrandJoinDetailInfo.class);
                        if (info.getResult() != null) {
                            service_phone = info.getResult().getService_phone();
                            // The list is cleared before adding so repeated reloads (every resume,
                            // after collecting) do not duplicate rows.
                            mList.clear();
                            mList.addAll(info.getResult().getJob().getAttr());
                            initData();
                            // A null comment list hides the whole comment section; an empty one
                            // keeps it with a "no reviews" heading and an empty list.
                            if (info.getResult().getComment_list() != null) {
                                if (info.getResult().getComment_list().size() > 0) {
                                    commentNumTxt.setText("用户评价(" + info.getResult().getComment_num() + ")");
                                } else {
                                    commentNumTxt.setText("暂无用户评价");
                                }
                                initCommentImg(info.getResult().getComment_list());
                            } else {
                                comment_view.setVisibility(View.GONE);
                            }
                            // Recommendations are rebuilt only when the reply has a resemble
                            // block; otherwise the previous recommendation list stays on screen.
                            if (info.getResult().getResemble() != null) {
                                tuijianList.clear();
                                tuijianList.addAll(info.getResult().getResemble().getData());
                                initTuijianRecycler();
                            }
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }

                    break;
                // Shared by the collect request and the share-points request; success shows the
                // message and reloads the detail so the collect icon matches the server.
                case 1:
                    if (jsonObject.optInt("code") == 10000) {
                        AppTools.toast(jsonObject.optString("message"));
                        callhttp();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 2:
                    try {
                        // The value is not used, but getInt throws when code is missing, which
                        // skips the toast via the catch below.
                        jsonObject.getInt("code");
                        String msg = jsonObject.getString("message");
                        AppTools.toast(msg);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 3:
                    // For example a returned url ending in "?a=1" with mRecord_id 42 is shared as
                    // "...?a=1&record_id=42".
                    ShareBean shareBean = parseJSON(response, ShareBean.class);
                    if (shareBean.getCode() == 10000) {
                        ShareBean.ResultBean data = shareBean.getResult();
                        UMShareUtils umShareUtils = new UMShareUtils();
                        String url = data.getUrl() + "&record_id=" + mRecord_id;
                        umShareUtils.initShare(BrandJoinDetailActivity.this, url, data.getTitle(), data.getMsg(), null, new CustomShareListener(BrandJoinDetailActivity.this));
                    } else {
                        AppTools.toast("分享失败");
                    }
                    break;
                case 4:

                    try {
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("message");
                        // The dialog shows the server message whatever the code; only code 10000
                        // also marks the résumé as delivered.
                        new AlertDialog.Builder(BrandJoinDetailActivity.this).setTitle("提示").setMessage(msg)
                                .setCancelable(false)
                                .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                        if (code == 10000) {
                            sendResume.setText("已投递");
                            sendResume.setEnabled(false);

                            push();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 5:
                    if (jsonObject.optInt("code") == 10000) {
                        // Stores the record id before LoadShare so the share content request and
                        // the shared link carry it.
                        mRecord_id = jsonObject.optJSONObject("result").optInt("record_id");
                        LoadShare();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // String.valueOf turns a null exception message into the text "null" rather than
            // failing.
            AppTools.toast(String.valueOf(exception.getMessage()));
        }
    };

    /**
     * Set true once a loaded post has a non-zero order_id and never set back to false; it picks
     * the reward share path in onViewClicked.
     */
    private boolean isReward;

    /**
     * Copies the job and shop fields of info into the views; it runs only from the what 0 success
     * path, so info and its result are non-null here.
     */
    private void initData() {
        BrandJoinDetailInfo.ResultBean infoResult = info.getResult();
        if (infoResult.getJob() != null) {
            RequestOptions requestOptions2 = new RequestOptions();
            requestOptions2.error(R.mipmap.nodata_img);
            Glide.with(this).load(infoResult.getJob().getPic()).fitCenter().apply(requestOptions2).into(flybanner);
            storeName.setText(infoResult.getJob().getTitle());
            storeContent.setText(infoResult.getJob().getDesc());
           // Hot alone shows the hot label, top alone the top label, and hot plus top ends on the
           // top label because the second setImageResource overrides the first.
           if (infoResult.getJob().getIs_hots() == 1) {
                vipFlg.setVisibility(View.VISIBLE);
                vipFlg.setImageResource(R.mipmap.hot_lable);
                if (infoResult.getJob().getIs_top() == 1)
                    vipFlg.setImageResource(R.mipmap.zhi_lable);
            } else if (infoResult.getJob().getIs_top() == 1) {
                vipFlg.setVisibility(View.VISIBLE);
                vipFlg.setImageResource(R.mipmap.zhi_lable);
            } else {
                vipFlg.setVisibility(View.GONE);
            }
            if (!StringUtil.isEmpty(infoResult.getJob().getKeywords())) {
                // Keywords are comma separated, e.g. "a,b" gives tags ["a","b"]; an empty or null
                // string leaves the tag view as it was.
                List<String> tagList = Arrays.asList(infoResult.getJob().getKeywords().split(","));
                initTag(tagList);
            }
            if (infoResult.getJob().getOrder_id() == 0) {
                is_reward.setText("否");
            } else {
                is_reward.setText("是");
                isReward = true;
            }
            if (infoResult.getShop_info() != null) {
                // Both branches hide the shop row; the shop name, description and rounded image
                // are still filled when shop_info exists.
                moreBrandView.setVisibility(View.GONE);
                brandName.setText(infoResult.getShop_info().getCompany_name());
                storeBusinessTime.setText(infoResult.getShop_info().getDesc());
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.error(R.mipmap.nodata_img);
                requestOptions.transforms(new GlideRoundTransform(this, 5));
                Glide.with(this).load(infoResult.getShop_info().getDesc_img()).apply(requestOptions).into(brandImg);
            } else {
                moreBrandView.setVisibility(View.GONE);
            }


            if (infoResult.getJob().getIs_collect() == 1) {
                storeCollect.setImageResource(R.mipmap.store_collect_icon2);
            } else {
                storeCollect.setImageResource(R.mipmap.store_collect_icon1);
            }
            // Only the delivered state is applied here; a not-delivered reply does not re-enable
            // the button.
            if (infoResult.getJob().getIs_deliver()==1){
                sendResume.setText("已投递");
                sendResume.setEnabled(false);
            }
            cid = infoResult.getJob().getCid();
            // The résumé group shows for cid "2" and the second shop button for any other value; a
            // null cid would throw here.
            if (cid.equals("2")) {
                llJianligroup.setVisibility(View.VISIBLE);
                enterShop_btn2.setVisibility(View.GONE);
            } else {
                llJianligroup.setVisibility(View.GONE);
                enterShop_btn2.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds a new adapter over mList each time it runs, with pull-to-refresh and load-more turned
     * off since the list comes whole from the detail reply.
     */
    private void initRecycle() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BrandJoinDetailListAdapter(this, mList);
        recyclerView.setRefreshEnabled(false);//设置是否可以下拉刷新
        recyclerView.setLoadMoreEnabled(false);//设置是都可以加载更多
        recyclerView.setAdapter(adapter);
    }


    @OnClick({R.id.comment_view,R.id.enter_shop_btn, R.id.enter_shop_btn2,
            R.id.ic_back, R.id.more_brand_view, R.id.sendResume,
            R.id.store_collect, R.id.store_comment,
            R.id.store_phone, R.id.store_kefu, R.id.title_right_btn, R.id.title_right_btn2})
    public void onViewClicked(View view) {
        // Buttons that need the post's uid or id check info first and do nothing or toast "网络异常"
        // before the detail has loaded.
        switch (view.getId()) {
            case R.id.comment_view:
                if (info != null && info.getResult().getJob()!=null){
                // Opens the full comment list only when at least one comment exists, passing the
                // job id as a string extra.
                if (info.getResult().getComment_list().size() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("id", info.getResult().getJob().getId() + "");
                    ActivityUtils.push(this, CommentJobListActivity.class
                            , intent);
                }
                else{
                    AppTools.toast("暂无用户评论");
                }
                }else{
                    AppTools.toast("网络异常");
                }
                break;
            case R.id.enter_shop_btn:
                if (info != null && info.getResult().getJob() != null) {
                    Intent intent = new Intent();
                    intent.putExtra("uid", info.getResult().getJob().getUid() + "");
                    ActivityUtils.push(this, StoreDetailActivity.class, intent);
                }
                break;
            case R.id.enter_shop_btn2:
                if (info != null && info.getResult().getJob() != null) {
                    Intent intent = new Intent();
                    intent.putExtra("uid", info.getResult().getJob().getUid() + "");
                    ActivityUtils.push(this, StoreDetailActivity.class, intent);
                }
                break;
            case R.id.ic_back:
                // Same logic as onKeyUp: with an intentType the app returns to MainActivity with
                // the "home" flag stored, otherwise this screen just closes.
                if (!StringUtil.isEmpty(intentType)) {
                    SPUtil.putAndApply(NoHttp.getContext(), "home", 1);
                    ActivityUtils.push(this, MainActivity.class);
                } else {
                    finish();
                }
                break;
            case R.id.more_brand_view:
                if (info != null && info.getResult().getJob() != null) {
                    Intent intent = new Intent();
                    intent.putExtra("uid", info.getResult().getJob().getUid() + "");
                    ActivityUtils.push(this, StoreDetailActivity.class, intent);
                }

                break;
            case R.id.sendResume:
                // Sent without checking info, so delivery works even before the detail has loaded,
                // using the id from the intent.
                sendResume();
                break;
            case R.id.store_collect:
                // Collecting needs a loaded result because callCollectHttp reads the job id from
                // info.
                if (info != null && info.getResult() != null)
                    callCollectHttp();
                break;
            case R.id.store_comment:
                if (info != null && info.getResult().getJob()!=null){
                Intent intent = new Intent();
                // Passes the whole job object so the publish screen can show which post is being
                // reviewed.
                intent.putExtra("jobBean", info.getResult().getJob());
                ActivityUtils.push(this, CommentPublishActivity.class
                        , intent);
               }else{
                    AppTools.toast("网络异常");
                }
                break;
            case R.id.store_kefu:
                if (info == null || info.getResult() == null || info.getResult().getJob() == null) {
                    AppTools.toast("网络异常");
                    break;
                }
                // Opens a one-to-one chat with the poster, using their member name as the title
                // and their uid as the chat id.
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setChatName(info.getResult().getJob().getMember_name());
                chatInfo.setId(info.getResult().getJob().getUid() + "");
                chatInfo.setTopChat(false);
                chatInfo.setType(TIMConversationType.C2C);
                ChatActivity.start(this, chatInfo, 2);
                break;
            case R.id.store_phone:
                if (!StringUtil.isEmpty(service_phone)) {
                    AppTools.callTel(this, service_phone);
                } else {
                    AppTools.toast("暂无客服电话");
                }
                break;
            case R.id.title_right_btn:
                showComplaint();
                break;
            case R.id.title_right_btn2:
                //分享
                if (isReward) {
                    share();
                } else {
                    LoadShare();
                }
                break;
        }
    }

    /**
     * Converts the detail reply's comments into CommentListBean items so the shared
     * CommentListAdapter can show them, then replaces the comment list's adapter.
     */
    private void initCommentImg(List<BrandJoinDetailInfo.ResultBean.CommentListBean> comment_list_my) {
        List<CommentListBean.DataBean.CommentlistBean> commentList = new ArrayList<>();
        for (int i = 0; i < comment_list_my.size(); i++) {
            CommentListBean.DataBean.CommentlistBean commentlistBean = new CommentListBean.DataBean.CommentlistBean();
            // Pictures arrive as one comma-separated string and become a list of image URLs;
            // comments without pictures leave the image list unset.
            if (!StringUtil.isEmpty(comment_list_my.get(i).getPics())) {
                List<String> imglist = Arrays.asList(comment_list_my.get(i).getPics().split(","));
                commentlistBean.setImg(imglist);
            }
            commentlistBean.setComment_id(comment_list_my.get(i).getId());
            commentlistBean.setAdd_time(comment_list_my.get(i).getCreate_time());
            commentlistBean.setContent(comment_list_my.get(i).getContent());
            commentlistBean.setUsername(comment_list_my.get(i).getFull_name());
            commentlistBean.setUsericon(comment_list_my.get(i).getFull_attr());
            commentlistBean.setReply_content(comment_list_my.get(i).getReply_content());
            commentlistBean.setSpec_key_name("");
            // The score is a string; Integer.parseInt throws NumberFormatException for a null or
            // non-numeric value, e.g. "4" gives rank 4.
            commentlistBean.setGoods_rank(Integer.parseInt(comment_list_my.get(i).getScore()));
            // A non-null children entry is one reply, copied into a ReplyBean so the adapter can
            // show it under the comment.
            if (comment_list_my.get(i).getChildren() != null) {
                CommentListBean.DataBean.CommentlistBean.ReplyBean replyBean = new CommentListBean.DataBean.CommentlistBean.ReplyBean();
                replyBean.setContent(comment_list_my.get(i).getChildren().getContent());
                replyBean.setComment_id(comment_list_my.get(i).getChildren().getId());
                replyBean.setUsername(comment_list_my.get(i).getChildren().getFull_name());
                replyBean.setComment_id(comment_list_my.get(i).getChildren().getId());
                commentlistBean.setReply(replyBean);
            }
            commentList.add(commentlistBean);
        }
        commentListAdapter = new CommentListAdapter(this, commentList);
        comment_recycler.setLayoutManager(new LinearLayoutManager(this));
        comment_recycler.setRefreshEnabled(false);//设置是否可以下拉刷新
        comment_recycler.setLoadMoreEnabled(false);//设置是都可以加载更多
        comment_recycler.setAdapter(commentListAdapter);
        commentListAdapter.setOnItemClickListener(new CommentListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String i) {
                // Opens the reply page only when the post's service phone equals the logged-in
                // user's mobile; any null along the user info chain skips it.
                if (service_phone != null && SharedInfo.getInstance().getUserInfoBean() != null
                        && SharedInfo.getInstance().getUserInfoBean().getResult() != null
                        && SharedInfo.getInstance().getUserInfoBean().getResult().getInfo() != null
                        && service_phone.equals(SharedInfo.getInstance().getUserInfoBean().getResult().getInfo().getMember_mobile())) {
                    Intent intent = new Intent();
                    intent.putExtra("id", i);
                    //添加发帖评论回复页

                    ActivityUtils.push(BrandJoinDetailActivity.this, CommentActivity.class
                            , intent);
                }
            }
        });
    }

    /**
     * Fills the keyword flow layout, inflating one text view per tag from the given list.
     */
    private void initTag(final List<String> tagList) {
        final LayoutInflater mInflater = LayoutInflater.from(this);
        TagAdapter tagAdapter = new TagAdapter<String>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.home_store_flowlayout_item,
                        labelTag, false);
                if (tagList.size() > 0) {
                    tv.setText(tagList.get(position));
                }
                return tv;
            }
        };
        labelTag.setAdapter(tagAdapter);
        labelTag.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Returning true consumes the tap, so tags react to nothing.
                return true;
            }
        });
    }

    /**
     * Copies each similar post into a HomeStoreListBean item, including its single attribute pair
     * when present, so HomeStoreAdapter can render it in the mode set by setType(3).
     */
    private void initTuijianRecycler() {

        final List<HomeStoreListBean.ResultBean.DataBean> tListDataBeans = new ArrayList<>();
        for (int i = 0; i < tuijianList.size(); i++) {
            HomeStoreListBean.ResultBean.DataBean dataBean = new HomeStoreListBean.ResultBean.DataBean();
            dataBean.setCreate_time(tuijianList.get(i).getCreate_time());
            dataBean.setDesc(tuijianList.get(i).getDesc());
            dataBean.setId(tuijianList.get(i).getId());
            dataBean.setIs_hots(tuijianList.get(i).getIs_hots());
            dataBean.setIs_top(tuijianList.get(i).getIs_top());
            dataBean.setKeywords(tuijianList.get(i).getKeywords());
            dataBean.setPic(tuijianList.get(i).getPic());
            dataBean.setTitle(tuijianList.get(i).getTitle());
            if (tuijianList.get(i).getAttr_arr() != null) {
                HomeStoreListBean.ResultBean.DataBean.AttrArrBean attrArrBean = new HomeStoreListBean.ResultBean.DataBean.AttrArrBean();
                attrArrBean.setAttr_name(tuijianList.get(i).getAttr_arr().getAttr_name());
                attrArrBean.setAttr_value(tuijianList.get(i).getAttr_arr().getAttr_value());
                dataBean.setAttr_arr(attrArrBean);
            }
            tListDataBeans.add(dataBean);
        }

        tuijianAdapter = new HomeStoreAdapter(this, tListDataBeans);
        tuijianRecycler.setLayoutManager(new LinearLayoutManager(this));
        tuijianRecycler.setRefreshEnabled(false);//设置是否可以下拉刷新
        tuijianRecycler.setLoadMoreEnabled(false);//设置是都可以加载更多

        tuijianAdapter.setType(3);
        tuijianAdapter.setOnItemClickListener(new HomeStoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                Intent intent = new Intent();
                // The clicked post's id is looked up in the local copy, whose indexes match
                // tuijianList at the time it was built.
                intent.putExtra("id", tListDataBeans.get(i).getId() + "");
                // Opens a new detail screen for the chosen post and finishes this one, so back
                // does not return to the previous post.
                ActivityUtils.push(BrandJoinDetailActivity.this, BrandJoinDetailActivity.class, intent);
                finish();
            }
        });

        tuijianRecycler.setAdapter(tuijianAdapter);
    }


    /**
     * Toggles collect for the loaded job; without a stored token it opens the login screen
     * instead, and the resume after login reloads the detail.
     */
    private void callCollectHttp() {
        if (SharedInfo.getInstance().gettToken() != null) {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://app-backend.example/api/job/collect", RequestMethod.GET);
            request.add("id", info.getResult().getJob().getId());
            CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);
        } else {
            ActivityUtils.push(this, LoginAct.class);
        }

    }

    /**
     * Reports a completed share of this post for the task given by the intent's taskId; the reply
     * reuses what 1, so it also shows the message and reloads the detail.
     */
    private void callShare() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://app-backend.example/api/user/share_point", RequestMethod.POST);
        //参数
        request.add("job_id", id);
        request.add("task_cate", "2");
        request.add("task_id", getIntent().getIntExtra("taskId", 0));
        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);
    }

    /**
     * First step of the reward share: asks the server for a share record; reply what 5 stores
     * record_id and calls LoadShare.
     */
    private void share() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://app-backend.example/api/user/just_share_reward", RequestMethod.POST);
        //参数
        request.add("job_id", id);
        CallServer.getRequestInstance().add(this, 5, request, objectListener, true, true);
    }


    /**
     * Receives the share panel's results; it holds the activity through a WeakReference so the
     * listener does not keep the activity strongly reachable.
     */
    private class CustomShareListener implements UMShareListener {

        private WeakReference<Activity> mActivity;

        private CustomShareListener(Activity activity) {
            mActivity = new WeakReference(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Saving to WeChat favourites gets its own toast and never triggers the task report.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(mActivity.get(), platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                // Platforms in this list get no success toast and no task report; every other
                // platform shows success and, for tasked posts, calls callShare.
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                        && platform != SHARE_MEDIA.EMAIL
                        && platform != SHARE_MEDIA.FLICKR
                        && platform != SHARE_MEDIA.FOURSQUARE
                        && platform != SHARE_MEDIA.TUMBLR
                        && platform != SHARE_MEDIA.POCKET
                        && platform != SHARE_MEDIA.PINTEREST

                        && platform != SHARE_MEDIA.INSTAGRAM
                        && platform != SHARE_MEDIA.GOOGLEPLUS
                        && platform != SHARE_MEDIA.YNOTE
                        && platform != SHARE_MEDIA.EVERNOTE) {
                    Toast.makeText(mActivity.get(), platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
                    if (isXuanShang) {
                        callShare();
                    }
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The same platform list is excluded from the failure toast and log.
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST

                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                Toast.makeText(mActivity.get(), platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
                if (t != null) {
                    Log.d("throw", "throw:" + t.getMessage());
                }
            }

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // Cancellation shows a toast for every platform, with no exclusions.
            Toast.makeText(mActivity.get(), platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the report bottom sheet: a three-column grid of the eight categories (rows of 3, 3 and
     * 2), a cancel icon that closes it, and a confirm that sends complaint with the current type.
     */
    private void showComplaint() {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);


        View view = getLayoutInflater().inflate(R.layout.pop_complaint, null);
        dialog.setContentView(view);

        ImageView ivCancel = dialog.findViewById(R.id.iv_cancel);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        RecyclerView rgGroup = dialog.findViewById(R.id.rev_raido);
        RadioAdapter radioAdapter = new RadioAdapter();
        rgGroup.setLayoutManager(new GridLayoutManager(this, 3));
        rgGroup.setAdapter(radioAdapter);
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm leaves the sheet open and sends the default category when nothing was
                // tapped.
                complaint(type);
            }
        });
        try {
            // The sheet's container is cast to ViewGroup to clear its background; any cast or null
            // failure is caught so the sheet still shows.
            Object parent = view.getParent();
            ((ViewGroup) (parent)).setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.show();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean result;
        // Only the key-up of back is handled here; other keys fall through to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (!StringUtil.isEmpty(intentType)) {
                SPUtil.putAndApply(NoHttp.getContext(), "home", 1);
                ActivityUtils.push(this, MainActivity.class);
            } else {
                finish();
            }
            result = true;
        } else {
            result = super.onKeyUp(keyCode, event);
        }
        return result;
    }

    /**
     * Single-choice list of report categories: lastPositiotn holds the highlighted index, with -1
     * meaning none is highlighted yet.
     */
    class RadioAdapter extends RecyclerView.Adapter<RadioAdapter.RdioHoler> {
        public int lastPositiotn = -1;

        @NonNull
        @Override
        public RdioHoler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(BrandJoinDetailActivity.this).inflate(R.layout.item_complaint, parent, false);
            return new RdioHoler(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RdioHoler holder, final int position) {
            holder.tv.setText(radioData.get(position));
            // The selected item gets the highlighted background and text color; all others get the
            // plain style, so redrawing keeps only one highlighted.
            if (lastPositiotn == position) {
                holder.tv.setBackgroundResource(R.drawable.sp_complaint_bg2);
                holder.tv.setTextColor(Color.parseColor("#37D1F5"));
            } else {
                holder.tv.setBackgroundResource(R.drawable.sp_complaint_bg1);
                holder.tv.setTextColor(Color.parseColor("#333333"));
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records the tap and the category text, then redraws every row so the
                    // previous highlight is cleared.
                    lastPositiotn = position;
                    type = radioData.get(position);
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            // Backed by the activity's radioData, so it always shows the eight categories from
            // onCreate.
            return radioData.size();
        }

        class RdioHoler extends RecyclerView.ViewHolder {


            TextView tv;


            public RdioHoler(@NonNull View itemView) {
                super(itemView);

                // The text view id comes from item_complaint, inflated in onCreateViewHolder.
                tv = itemView.findViewById(R.id.tb);
            }
        }
    }
}
