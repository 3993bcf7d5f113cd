/*
 * Shows the signed-in user's own job posts in a paged pull-to-refresh list and lets the user edit,
 * delete, refresh, promote, or open or close a reward on each post. Every network call goes
 * through CallServer with one shared listener, objectListener, which tells replies apart by the
 * integer request id: 0 list page, 1 promotion types, 2 buy promotion, 3 refresh post, 4 reward
 * switch, 5 delete. The page, mList and the adapter are shared between the list callbacks and that
 * listener. The isPush and isRefreshOver flags keep a second promotion or refresh from starting
 * while one is still in flight. Item and position fields carry the tapped row over to the reply,
 * where its single row is redrawn.
 */
package com.ixtetor.app.mine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.GeneralizeBean;
import com.ixtetor.app.bean.HomeStoreListBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.publish.PublishActivity;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.PopWindowUtils;
import com.ixtetor.app.view.adapter.GeneralizeAdapter;
import com.ixtetor.app.view.adapter.MyPubLishAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的发布
 */
public class MyPublistListActivity extends BaseActivity {

    /**
     * Views bound by ButterKnife.bind in onCreate, so none of them may be used before that call.
     */
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.parent_view)
    LinearLayout parent_view;
    @BindView(R.id.finish_btn)
    TextView finishBtn;

    /**
     * Rebuilt on each onResume by initRecycler; it is built around the same mList instance that
     * the listener fills.
     */
    private MyPubLishAdapter adapter;
    /**
     * 1-based page number sent with the list request; load-more increases it before the call and
     * finishListLoading lowers it again when that load fails.
     */
    private int page = 1;

    /**
     * Passed to CallServer as the last argument of the list and reward requests; it starts true
     * and is set false by pull-to-refresh, load-more and every reload after an action.
     */
    boolean isLoading = true;
    /**
     * Rows currently shown. Item clicks index into it by adapter position, so it must stay in step
     * with the adapter's data.
     */
    private List<HomeStoreListBean.ResultBean.DataBean> mList = new ArrayList<>();
    /**
     * Read from the launching intent; 2 makes an item tap return the post's id and title to the
     * caller instead of opening the editor.
     */
    private int fromType = -1;
    /**
     * Both are true when idle. isRefreshOver is false while a refresh request (id 3) is pending,
     * and isPush is false while a promotion purchase (id 2) is pending.
     */
    private boolean  isRefreshOver = true,isPush = true;
    /**
     * Holds the most recent popup; each show method replaces it with a new instance.
     */
    PopWindowUtils popWindowUtils;
    /**
     * Promotion types from the id 1 reply. It stays null until that reply arrives with code 10000.
     */
    public List<GeneralizeBean.ResultBean> mData;
    /**
     * The row a pending refresh (item) or promotion (item_push) applies to, kept so the reply can
     * update that object in place.
     */
    HomeStoreListBean.ResultBean.DataBean item,item_push;
    /**
     * Adapter positions paired with item and item_push and passed to adapter.RefreshItem when the
     * reply comes back.
     */
    private int position, position_push;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_publist_list);
        ButterKnife.bind(this);
        titleName.setText("我的发布");
        // Defaults to -1 when the extra is absent, which selects the open-editor path on item tap.
        fromType = getIntent().getIntExtra("fromType", -1);
        finishBtn.setText("已投简历");
        finishBtn.setVisibility(View.GONE);
        finishBtn.setVisibility(View.VISIBLE);
        // Opens SendResumeActivity with type 1 and no post id; per-post viewing passes the post id
        // instead, in onChaKanClick.
        finishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SendResumeActivity.start(MyPublistListActivity.this, 1, null);
            }
        });
    }


    /**
     * Runs on first show and on every return from a pushed screen, such as the editor or the
     * reward page. It clears both in-flight flags, restarts at page 1, reloads both lists, and
     * then rebuilds the adapter around mList.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isRefreshOver = true;
        isPush = true;
        page = 1;
        callHttp();
        initRecycler();
    }

    /**
     * Sends two independent requests: the current list page, at 15 rows per page, as id 0, and the
     * promotion types as id 1. Their replies can arrive in either order, so mData may still be
     * null for a short time after the list shows.
     */
    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://api.jobs.example/api/user/all_job", RequestMethod.GET);
        request.add("page", page);
        request.add("page_size", 15);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, isLoading);

        Request<JSONObject> requestGeneralize = NoHttp.createJsonObjectRequest("http://api.jobs.example/api/promote/top_lists", RequestMethod.GET);
        CallServer.getRequestInstance().add(this, 1, requestGeneralize, objectListener, true, false);

    }

    /**
     * Ends the spinner that matches the failed load. For a failed load-more it also undoes the
     * page increment. For example, if page was raised from 2 to 3 and the request failed, page
     * returns to 2, so the next load-more asks for page 3 again.
     */
    private void finishListLoading() {
        if (page == 1) {
            rcyview.completeRefresh();
        } else {
            page--;
            rcyview.completeLoadMore();
        }
    }

    /**
     * Sets up the list view, its refresh and load-more callbacks, and every per-row action
     * callback. All the row actions read mList by position.
     */
    private void initRecycler() {
        adapter = new MyPubLishAdapter(this, mList);
        rcyview.setLayoutManager(new LinearLayoutManager(this));
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingMoreProgressStyle(2);
        // Both callbacks set isLoading false before calling callHttp. Refresh resets page to 1 so
        // the reply replaces mList; load-more raises page so the reply is appended.
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                isLoading = false;
                callHttp();

            }

            @Override
            public void onLoadMore() {
                isLoading = false;
                page++;
                callHttp();
            }
        });
        adapter.setType(1);
        // With fromType 2 the post id and title go back to the caller through ActivityUtils.pop.
        // Otherwise the id, turned into a string, is sent to PublishActivity as editId.
        adapter.setOnItemClickListener(new MyPubLishAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (fromType == 2) {
                    Intent intent = new Intent();
                    intent.putExtra("tzId", mList.get(position).getId());
                    intent.putExtra("tzTitle", mList.get(position).getTitle());
                    ActivityUtils.pop(MyPublistListActivity.this, intent);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("editId", mList.get(position).getId() + "");
                    ActivityUtils.push(MyPublistListActivity.this, PublishActivity.class, intent);
                }
            }
        });

        // Ignored while a promotion purchase is pending. Otherwise it records the row for publiPop
        // and opens the promotion-type popup for this post's id.
        adapter.setCancelClickListener(new MyPubLishAdapter.OnItemCancelClickListener() {
            @Override
            public void onCancelClick(int position, HomeStoreListBean.ResultBean.DataBean item) {
                if (isPush){
                    item_push = item;
                    position_push = position;
                    String job_id = mList.get(position).getId()+"";
                    showGeneralize(job_id);
                }

            }
        });

        // Asks for confirmation first because the dialog warns that a refresh costs coins. The
        // isRefreshOver check then drops the tap if an earlier refresh has not been answered yet.
        adapter.setOnItemRefreshClickListener(new MyPubLishAdapter.OnItemRefreshClickListener() {
            @Override
            public void onItemRefreshClick(final int position, final HomeStoreListBean.ResultBean.DataBean item) {

                new AlertDialog.Builder(MyPublistListActivity.this).setMessage("刷新需要消耗金币,是否刷新?")
                        .setCancelable(false)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (isRefreshOver) {
                                    // The row is stored on the activity so the id 3 reply can set
                                    // the new create time on this same object.
                                    MyPublistListActivity.this.item = item;
                                    MyPublistListActivity.this.position = position;
                                    refreshItem(MyPublistListActivity.this.item.getId());
                                }
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
            }
        });


        // Chooses the action by com_type. With 2 it confirms and then closes the reward (type 0),
        // with 3 it confirms and then reopens it (type 1), and any other value opens
        // PublishRewardActivity to set a reward for the post.
        adapter.setRewardListener(new MyPubLishAdapter.OnItemToRewardListener() {
            @Override
            public void onToRewardClick(final int position) {
                int com_type = mList.get(position).getCom_type();
                if (com_type==2){
                    new AlertDialog.Builder(MyPublistListActivity.this).setMessage("确定要关闭当前悬赏吗?")
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The post id is read from mList when the button is pressed,
                                    // not when the dialog opened, so a list reload in between
                                    // would change which post is targeted.
                                    openOffRewardHttp(mList.get(position).getId(),0);
                                }
                            }).show();
                }else if (com_type==3){
                    new AlertDialog.Builder(MyPublistListActivity.this).setMessage("确定要重新开启当前悬赏吗?")
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    openOffRewardHttp(mList.get(position).getId(),1);
                                }
                            }).show();
                }else {
                    Intent intent = new Intent();
                    intent.putExtra("job_id",mList.get(position).getId()+"");
                    ActivityUtils.push(MyPublistListActivity.this, PublishRewardActivity.class,intent);
                }
            }

            // Opens the same resume screen as the title button, but limited to this post's id.
            @Override
            public void onChaKanClick(HomeStoreListBean.ResultBean.DataBean item) {
                SendResumeActivity.start(MyPublistListActivity.this,1,item.getId()+"");
            }
        });


        // Deletion runs only after the user confirms; cancelling just dismisses the dialog.
        adapter.setOnItemDeleteClickListener(new MyPubLishAdapter.OnItemDeleteClickListener() {
            @Override
            public void onItemDeletClick(final int position) {

                new android.support.v7.app.AlertDialog.Builder(MyPublistListActivity.this).setMessage("确定要删除当前帖子吗？")
                        .setCancelable(true)
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteHttp(position);
                            }
                        }).show();
            }
        });


        rcyview.setAdapter(adapter);
    }

    /**
     * 删除帖子的请求
     * @param position
     */
    private void  deleteHttp(int position){
        // Id 5. On success the reply handler reloads page 1 instead of removing the row on its
        // own.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://api.jobs.example/api/job/del_desc_test", RequestMethod.GET);
        request.add("id",mList.get(position).getId());
        CallServer.getRequestInstance().add(this, 5, request, objectListener, true, true);

    }
    /**
     * 关闭或重新开启悬赏
     *
     * @param job_id
     * @param type 0 关闭, 1 开启
     */
    private void openOffRewardHttp(int job_id, int type) {
        // Id 4. The type argument comes only from the two reward dialogs, and a success reply
        // reloads the list from page 1.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://api.jobs.example/api/user/com_job", RequestMethod.GET);
        request.add("job_id", job_id);
        request.add("type", type);
        CallServer.getRequestInstance().add(this, 4, request, objectListener, true, isLoading);
    }

    /**
     * 取消置顶弹窗
     */
    private void showPop() {
        popWindowUtils = new PopWindowUtils(this);
        popWindowUtils.setOnViewClickListener(new PopWindowUtils.ContentView() {
            @Override
            public void getContentView(View contentView, PopWindowUtils popWindow) {
                popWindowUtils.setOutsideTouchable(true);
                TextView title = contentView.findViewById(R.id.title);
                title.setText("确定要取消置顶吗？");
                contentView.findViewById(R.id.pop_exit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popWindowUtils.dismiss();
                    }
                });

                contentView.findViewById(R.id.confirm_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popWindowUtils.dismiss();

                    }
                });
            }
        }).setConView(R.layout.pop_confirm_view).showInCenter(parent_view);
    }

    /**
     * 显示推广弹框
     */
    private void showGeneralize(final String jobId) {
        // Fills a two-column grid with the cached promotion types in mData. The adapter's
        // lastClickPosition of -1 means nothing has been picked, which gives a toast instead of a
        // purchase. Otherwise the chosen type's id and the post id are sent to payPromote after
        // the popup closes.
        popWindowUtils = new PopWindowUtils(this);
        popWindowUtils.setOnViewClickListener(new PopWindowUtils.ContentView() {
            @Override
            public void getContentView(View contentView, PopWindowUtils popWindow) {
                popWindowUtils.setOutsideTouchable(true);
                RecyclerView mRecyclerView = contentView.findViewById(R.id.rcv_content);
                TextView confirm = contentView.findViewById(R.id.tv_confirm);

                GridLayoutManager gridLayoutManager = new GridLayoutManager(MyPublistListActivity.this, 2);
                mRecyclerView.setLayoutManager(gridLayoutManager);
                final GeneralizeAdapter mGeneralizeAdapter = new GeneralizeAdapter(MyPublistListActivity.this);
                mRecyclerView.setAdapter(mGeneralizeAdapter);

                mGeneralizeAdapter.addAllData(mData);
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = mGeneralizeAdapter.lastClickPosition;
                        if (position!=-1){
                            String topId = mData.get(position).getId()+"";
                            popWindowUtils.dismiss();
                            payPromote(jobId,topId);
                        }else {
                            AppTools.toast("请选择推广类型");
                        }
                    }

                });


            }
        }).setConView(R.layout.pop_generalize).showInCenter(parent_view);
    }

    /**
     * 推广结果弹框
     */
    public void publiPop(final boolean isSucess) {

        // Cannot be dismissed by touching outside. On success it marks item_push as topped (is_top
        // 1) and redraws that row at position_push before it shows the success background. Both
        // buttons only close the popup.
        popWindowUtils = new PopWindowUtils(this);
        popWindowUtils.setOnViewClickListener(new PopWindowUtils.ContentView() {
            @Override
            public void getContentView(View contentView, final PopWindowUtils popWindow) {
                popWindowUtils.setOutsideTouchable(false);
                RelativeLayout llBg = contentView.findViewById(R.id.ll_bg);
                TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
                TextView tvCancel = contentView.findViewById(R.id.tv_cancel);

                if (isSucess){
                    item_push.setIs_top(1);
                    adapter.RefreshItem(item_push, position_push);
                    llBg.setBackgroundResource(R.mipmap.ic_publi_pre);
                }else {
                    llBg.setBackgroundResource(R.mipmap.ic_publi_nor);
                }

                tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popWindow.dismiss();
                    }

                });

                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popWindow.dismiss();
                    }

                });


            }
        }).setConView(R.layout.pop_publipop).showInCenter(parent_view);


    }

    /**
     * Handles every request id sent from this screen. The case is chosen by the what value that
     * was passed to CallServer.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("我的发布", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // Only code 10000 is treated as a good list reply; any other code shows the
                    // server message as a toast and ends the spinner.
                    if (jsonObject.optInt("code") == 10000) {

                        HomeStoreListBean bean = gson.fromJson(jsonObject.toString(), HomeStoreListBean.class);
                        // Page 1 replaces the whole list. Later pages are appended only when they
                        // hold rows, so an empty last page just stops the load-more spinner.
                        if (page == 1) {
                            mList.clear();
                            mList.addAll(bean.getResult().getData());
                            adapter.setNewData(mList);
                            rcyview.completeRefresh();
                        } else {

                            if (bean.getResult().getData().size() > 0) {
                                adapter.addData(bean.getResult().getData());
                            }
                            rcyview.completeLoadMore();
                        }
                        // Switches to the empty-state view whenever mList has no rows after a
                        // reply, including after a delete that removed the last post.
                        if (mList.size() == 0) {
                            rcyview.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);

                        } else {
                            rcyview.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.GONE);
                        }

                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                        finishListLoading();
                    }

                    break;

                case 1:
                    // Promotion types are cached for showGeneralize. A non-10000 code goes to
                    // handleServerError and leaves mData unchanged.
                    GeneralizeBean generalizeBean = parseJSON(response, GeneralizeBean.class);
                    if (generalizeBean.getCode() == 10000) {
                         mData = generalizeBean.getResult();
                    } else {
                        handleServerError(generalizeBean.getMessage());
                    }
                    break;

                case 2:
                    // Clears the pending-purchase flag before parsing, so a malformed reply still
                    // allows another attempt.
                    isPush = true;

                    try {
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("message");
                        if (code == 10000) {
                            // A successful purchase shows the server message, and confirming it
                            // reloads the list from page 1.
                            new AlertDialog.Builder(MyPublistListActivity.this).setMessage(msg)
                                    .setCancelable(false)
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            page = 1;
                                            isLoading = false;
                                            callHttp();
                                        }
                                    }).show();

                        }else {
                            // A failure message that contains this substring offers a jump to
                            // JinBiActivity; any other failure message is only shown.
                            if (msg.contains("不足")) {
                                new AlertDialog.Builder(MyPublistListActivity.this).setMessage("金币余额不足,是否前去充值?")
                                        .setCancelable(false)
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                ActivityUtils.push(MyPublistListActivity.this, JinBiActivity.class);
                                            }
                                        })
                                        .setNegativeButton("取消",null)
                                        .show();

                            } else {
                                new AlertDialog.Builder(MyPublistListActivity.this).setMessage(msg)
                                        .setCancelable(false)
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                            }
                                        })
                                        .show();
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;

                case 3:
                    // Clears the pending-refresh flag first, so the next refresh tap is accepted
                    // whatever this reply holds.
                    isRefreshOver = true;
                    try {
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("message");
                        if (code == 10000) {
                            // The server returns the new time in a time field, which is set on the
                            // stored row; only that row is redrawn.
                            long time = jsonObject.getLong("time");
                            item.setCreate_time(time);
                            adapter.RefreshItem(item, position);
                        } else {
                            new AlertDialog.Builder(MyPublistListActivity.this).setMessage(msg)
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    })
                                    .show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;

                case 4:
                    // The toast is shown for both outcomes, but only a success reloads page 1 so
                    // the row's new com_type shows.
                    try {
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("message");
                        if (code == 10000) {
                            AppTools.toast(msg);
                            page = 1;
                            isLoading = false;
                            callHttp();
                        } else {
                            AppTools.toast(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

                    case 5:
                        // Like the reward case, this reloads from page 1 on success and shows only
                        // a toast on failure.
                        try {
                            int code = jsonObject.getInt("code");
                            if (code == 10000) {
                                AppTools.toast(jsonObject.getString("message"));
                                page = 1;
                                isLoading = false;
                                callHttp();
                            } else {
                                AppTools.toast(jsonObject.getString("message"));
                            }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onStart(int what) {

        }

        // For every failed id the exception text is shown as a toast, falling back to toString()
        // when the message is null. Each request type that holds state then resets it.
        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());
            // Only the list request has a spinner and a page increment to undo.
            if (what==0){
                finishListLoading();
            }
            // A failed refresh resets isPush as well as isRefreshOver, so both actions are
            // accepted again afterwards.
            if (what==3){
                isRefreshOver = true;
                isPush = true;
            }
            if (what==2){
                isPush = true;
            }
        }
    };

    /**
     * 帖子设置为推广  帖子id  推广类型id
     *
     * @param jobId
     * @param topID
     */
    public void payPromote(String jobId,String topID) {
        // Set false before sending, so further promotion taps are ignored until the id 2 reply or
        // failure sets isPush true again.
        isPush = false;
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://api.jobs.example/api/promote/buy_promote", RequestMethod.GET);
        request.add("job_id", jobId);
        request.add("top_id", topID);
        CallServer.getRequestInstance().add(this, 2, request, objectListener, true, false);
    }

    /**
     * 刷新
     *
     * @param tiezi
     */
    public void refreshItem(int tiezi) {
        // Set false before sending; only the id 3 reply or failure sets it true again.
        isRefreshOver = false;
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://api.jobs.example/api/job/refresh_job", RequestMethod.GET);
        request.add("id", tiezi);
        CallServer.getRequestInstance().add(this, 3, request, objectListener, true, false);
    }

    /**
     * Closes the screen without returning a result.
     */
    @OnClick(R.id.ic_back)
    public void onViewClicked() {
        finish();
    }
}
