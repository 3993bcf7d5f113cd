/*
 * Screen for publishing a new job post under a category, or for editing an existing one when an
 * edit id is passed in. Every network call goes through one listener that dispatches on the what
 * id: 0 loads category attributes, 3 loads an existing post, 4 loads reward limits, 1 uploads an
 * image, 2 submits the post and 5 fetches share data. Both the attribute load and the edit load
 * end in initRecycle, which builds the list and its header form. Submission reads that form, so
 * one of those loads must have finished first. A rewarded post is handed to the payment screen
 * after it is saved.
 */
package com.ixtetor.app.publish;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.GlideApp;
import com.ixtetor.app.R;
import com.ixtetor.app.SelectPayActivity;
import com.ixtetor.app.bean.PayActBean;
import com.ixtetor.app.bean.PublishAttrInfo;
import com.ixtetor.app.bean.PublishParamsBean;
import com.ixtetor.app.bean.PublistJobInfoBean;
import com.ixtetor.app.bean.ShareBean;
import com.ixtetor.app.mine.SendResumeActivity;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.StringUtil;
import com.ixtetor.app.utils.UMShareUtils;
import com.ixtetor.app.view.adapter.PublistListAdapter;
import com.ixtetor.app.view.customview.GlideRoundTransform;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  @description 我要发布的界面
 */
public class PublishActivity extends BaseActivity {


    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn1;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.recycler_view)
    SuperRecyclerView recyclerView;
    @BindView(R.id.title_right_btn2)
    ImageView titleRightBtn2;
    /**
     * Title from the intent; when present it replaces the default heading and hides the share
     * button.
     */
    private String title;
    private String cId;
    private String editId;//编辑id 有编辑的id说明是编辑

    List<String> files = new ArrayList<>();
    /**
     * Attribute rows shown by the adapter; on publish each row is serialized into the attr JSON
     * parameter.
     */
    List<PublishAttrInfo.ResultBean> mList = new ArrayList<>();
    /**
     * Attributes of the post being edited, filled by response 3 and converted into mList rows by
     * initRecycle.
     */
    List<PublistJobInfoBean.ResultBean.JobBean.AttrBean> attrBeanList = new ArrayList<>();

    private EditText et_title;
    private EditText et_intro;
    private EditText et_key, et_reward_price, et_num;

    private PublistListAdapter adapter;
    /**
     * pic holds the latest uploaded or loaded image URL, mFengmian the cover URL sent as the pic
     * parameter, and attr the serialized attribute JSON.
     */
    private String pic, attr, mFengmian;

    private int selectReward;//0 否  1 是
    private LinearLayout select_reward_view, reward_view;
    private TextView select_reward_name;
    private ImageView list_face_upload_img;
    /**
     * Minimum reward amount from the reward config response; it stays 0 until that response
     * arrives, so before then the minimum check passes any amount.
     */
    private int reward_value ;
    /**
     * Fraction taken as a fee when the net price is computed: a price of 50 with a fee of 0.2
     * gives a net price of 40.
     */
    private double reward_manage_fee ;
    @BindView(R.id.tv_resume)
    TextView tvResume;
    double lat;
    double lng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publist_view);
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        if (getIntent() != null) {
            title = getIntent().getStringExtra("title");
            cId = getIntent().getStringExtra("cId");
            editId = getIntent().getStringExtra("editId");
        }
        titleRightBtn2.setImageResource(R.mipmap.share_btn_white);
        titleRightBtn2.setVisibility(View.VISIBLE);
        // A title from the intent takes priority; otherwise the heading depends on edit mode, and
        // the share button stays visible only when no title was passed.
        if (title != null) {
            titleName.setText("" + title);
            titleRightBtn2.setVisibility(View.GONE);
        } else {
            if (!StringUtil.isEmpty(editId)) {
                titleName.setText("我的发布编辑");
            } else {
                titleName.setText("发布");
            }
        }
        // Starts the form load; sendResume then queues the reward-config request, which is
        // answered as what 4.
        callhttp();
        titleRightBtn1.setVisibility(View.INVISIBLE);
        finishBtn.setVisibility(View.VISIBLE);
        finishBtn.setText("发布");
        sendResume();
    }

    private void callhttp() {
        // Edit mode loads the saved post as what 3; otherwise the category's attribute list is
        // loaded as what 0. Both responses call initRecycle.
        if (!StringUtil.isEmpty(editId)) {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/job/job_desc_show", RequestMethod.GET);
            request.add("id", editId);
            CallServer.getRequestInstance().add(this, 3, request, objectListener, true, true);
        } else {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/job/show_attr", RequestMethod.GET);
            request.add("id", cId);
            CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
        }
    }

    private void initRecycle() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // In edit mode mList is rebuilt from attrBeanList. paramsString is seeded from attr_value,
        // so an untouched row submits its saved value.
        if (!StringUtil.isEmpty(editId)) {
            mList.clear();
            LogUtils.e("========", "attrBeanList.size():" + attrBeanList.size());
            for (int i = 0; i < attrBeanList.size(); i++) {
                PublishAttrInfo.ResultBean resultBean = new PublishAttrInfo.ResultBean();
                resultBean.setParamsString(attrBeanList.get(i).getAttr_value());
                resultBean.setValue(attrBeanList.get(i).getValue());
                resultBean.setName(attrBeanList.get(i).getName());
                resultBean.setType(attrBeanList.get(i).getType());
                resultBean.setAttr_name(attrBeanList.get(i).getAttr_name());
                resultBean.setAttr_value(attrBeanList.get(i).getAttr_value());
                // An empty attr_id leaves the row id at its default instead of reaching parseInt.
                if (!TextUtils.isEmpty(attrBeanList.get(i).getAttr_id())) {
                    resultBean.setId(Integer.parseInt(attrBeanList.get(i).getAttr_id()));
                }
                mList.add(resultBean);
            }
        }
        // A new adapter and header are built on every call, so the header's input fields are
        // replaced each time the form loads.
        adapter = new PublistListAdapter(PublishActivity.this, mList);
        adapter.setEditId(editId);
        recyclerView.setRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        // The header holds the title, intro, keyword, reward and cover fields that the publish
        // button reads.
        View headview = LayoutInflater.from(this).inflate(R.layout.publish_headview, null);
        adapter.addHeaderView(headview);

        et_title = headview.findViewById(R.id.et_title);
        et_intro = headview.findViewById(R.id.et_intro);
        et_key = headview.findViewById(R.id.et_key);

        select_reward_view = headview.findViewById(R.id.select_reward_view);
        select_reward_name = headview.findViewById(R.id.select_reward_name);
        reward_view = headview.findViewById(R.id.reward_view);
        et_reward_price = headview.findViewById(R.id.et_reward_price);
        et_num = headview.findViewById(R.id.et_num);

        list_face_upload_img = headview.findViewById(R.id.list_face_upload_img);
        list_face_upload_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 20 reaches onActivityResult, where any code other than 18 or 19 is
                // treated as a cover upload.
                PictureSelector.create(PublishActivity.this)
                        .openGallery(PictureMimeType.ofImage())//全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .enableCrop(false)// 是否裁剪 true or false
                        .compress(true)// 是否压缩 true or false
                        .maxSelectNum(1)// 可选择图片的数量
                        .forResult(20);//结果回调onActivityResult code
            }
        });

        select_reward_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reward choice can be changed only when creating; in edit mode the label just
                // reflects the saved order.
                if (StringUtil.isEmpty(editId)) {
                    showReward();
                }
            }
        });

        // Copies whatever pic holds now; a later cover upload (response 1) or edit load (response
        // 3) sets mFengmian again.
        mFengmian = pic;
        recyclerView.setAdapter(adapter);

    }

    @OnClick({R.id.ic_back, R.id.finish_btn, R.id.title_right_btn2,R.id.tv_resume})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.finish_btn:
                // et_title stays null until initRecycle has built the header, so taps made before
                // the form loads are ignored.
                if (et_title == null) {
                    return;
                }
                if (StringUtil.isEmpty(et_title.getText().toString())) {
                    AppTools.toast("请输入标题");
                    return;
                }
                if (StringUtil.isEmpty(et_intro.getText().toString())) {
                    AppTools.toast("请输入简介");
                    return;
                }
                if (StringUtil.isEmpty(et_key.getText().toString())) {
                    AppTools.toast("请输入关键字");
                    return;
                }
                // Reward posts need a price and a count, and the price must reach reward_value:
                // with a minimum of 10, an entry of 8 is rejected. Non-reward posts send num as 0.
                if (selectReward == 1) {
                    num = et_num.getText().toString();
                    if (StringUtil.isEmpty(et_reward_price.getText().toString())) {
                        AppTools.toast("请输入悬赏金额");
                        return;
                    }

                    if (StringUtil.isEmpty(num)) {
                        AppTools.toast("请输入份数");
                        return;
                    }
                    if (Double.parseDouble(et_reward_price.getText().toString()) < reward_value) {
                        AppTools.toast("悬赏金额不小于" + reward_value + "元");
                        return;
                    }
                } else {
                    num = "0";
                }
                List<PublishParamsBean.DataBean> paramsList = new ArrayList<>();
                paramsList.clear();

                // Each attribute row becomes one params entry; a row with no entered value sends
                // an empty attr_value rather than null.
                for (int i = 0; i < mList.size(); i++) {
                    PublishParamsBean.DataBean paramsBean = new PublishParamsBean.DataBean();
                    paramsBean.setAttr_id(mList.get(i).getId() + "");
                    paramsBean.setAttr_name(mList.get(i).getName());
                    paramsBean.setAttr_type(mList.get(i).getType() + "");
                    if (StringUtil.isEmpty(mList.get(i).getParamsString())){
                        paramsBean.setAttr_value("");
                    } else {
                        paramsBean.setAttr_value(mList.get(i).getParamsString());
                    }

                    paramsList.add(paramsBean);
                }
                Gson gson = new Gson();
                attr = gson.toJson(paramsList);

                Request<JSONObject> request;
                // Edit mode sends the post id to the edit endpoint, and create mode sends the
                // category id to the add endpoint. The remaining fields are the same for both.
                if (!StringUtil.isEmpty(editId)) {
                    request = NoHttp.createJsonObjectRequest("https://api.example/api/job/edit_desc", RequestMethod.POST);
                    request.add("id", editId);
                } else {
                    request = NoHttp.createJsonObjectRequest("https://api.example/api/job/add_desc", RequestMethod.POST);
                    request.add("cate_id", cId);
                }

                request.add("title", et_title.getText().toString());
                request.add("desc", et_intro.getText().toString());
                request.add("keywords", et_key.getText().toString());
                request.add("pic", mFengmian);
                request.add("lng", lng);
                request.add("lat", lat);
                request.add("num", num);
                request.add("attr", attr);
                // The response arrives as what 2, which toasts the message and then either opens
                // payment or closes the screen.
                CallServer.getRequestInstance().add(PublishActivity.this, 2, request, objectListener, true, true);
                break;
            case R.id.title_right_btn2:
                LoadShare();
                break;
            case R.id.tv_resume:
                SendResumeActivity.start(this, 0, editId);
                break;
        }
    }

    private void sendResume() {
        // Fetches the reward limits; response 4 fills reward_value and reward_manage_fee, which
        // the publish checks and the payment data use.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/job/rewardConfig", RequestMethod.POST);
        CallServer.getRequestInstance().add(PublishActivity.this, 4, request, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {

        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            // Every response is logged, then handled by its what id; cases 0 to 3 toast the server
            // message when the code is not 10000.
            JSONObject jsonObject = response.get();
            LogUtils.e("查看属性信息", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    if (jsonObject.optInt("code") == 10000) {
                        PublishAttrInfo info = gson.fromJson(jsonObject.toString(), PublishAttrInfo.class);

                        mList.clear();
                        // The fetched attributes replace mList before initRecycle builds the
                        // adapter around it.
                        mList.addAll(info.getResult());
                        initRecycle();

                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") == 10000) {
                        try {
                            JSONObject data = jsonObject.getJSONObject("result");
                            pic = data.optString("web_url");
                            // uploadType, set in onActivityResult before the upload, decides where
                            // the returned URL goes: 0x12 and 0x13 send it to the adapter rows,
                            // and anything else makes it the cover.
                            if (uploadType.equals("0x12")) {
                                adapter.setEditId("");
                                adapter.setFiles(pic);
                            } else if (uploadType.equals("0x13")) {
                                if (adapter != null) {
                                    adapter.setEditId("");
                                    adapter.setSingleImgUrl(pic);
                                }
                            } else {
                                mFengmian = pic;
                                GlideApp.with(PublishActivity.this).load(pic).transform(new GlideRoundTransform(PublishActivity.this, 10)).into(list_face_upload_img);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 2:
                    if (jsonObject.optInt("code") == 10000) {
                        AppTools.toast(jsonObject.optString("message"));
                        String job_id = jsonObject.optString("result");
                        // For a reward post the payment screen gets the unit price, the total and
                        // the net price: a price of 50, 3 shares and a fee of 0.1 give money 50.0,
                        // show_money 150.0 and pure_price about 45. The screen closes in both
                        // branches.
                        if (selectReward == 1) {
                            int num = Integer.parseInt(et_num.getText().toString());

                            PayActBean payActBean = new PayActBean();
                            payActBean.setFromType(2);
                            //原价
                            double price = Double.parseDouble(et_reward_price.getText().toString());
                            //显示价格
                            double total = price * num;
                            payActBean.setMoney(price+"");
                            payActBean.setShow_money(total+"");
                            payActBean.setPure_price("" + Double.parseDouble(et_reward_price.getText().toString()) * (1 - reward_manage_fee));
                            payActBean.setJob_id(job_id);
                            payActBean.setNum(et_num.getText().toString());
                            payActBean.setTitle("悬赏支付");
                            SelectPayActivity.start(PublishActivity.this, payActBean);
                            finish();
                        } else {
                            finish();
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 3:
                    if (jsonObject.optInt("code") == 10000) {
                        PublistJobInfoBean jobInfoBean = gson.fromJson(jsonObject.toString(), PublistJobInfoBean.class);
                        // A null job leaves the form unbuilt, so the publish button does nothing.
                        if (jobInfoBean.getResult().getJob() != null) {
                            PublistJobInfoBean.ResultBean.JobBean job = jobInfoBean.getResult().getJob();
                            attrBeanList.clear();
                            attrBeanList.addAll(job.getAttr());
                            // initRecycle must run before the header fields are filled, because it
                            // is what creates them.
                            initRecycle();
                            et_title.setText(job.getTitle());
                            et_intro.setText(job.getDesc());
                            et_key.setText(job.getKeywords());
                            pic = job.getPic();
                            mFengmian = pic;
                            GlideApp.with(PublishActivity.this).load(job.getPic()).into(list_face_upload_img);

                            // The label shows 是 when the post has an order id above 0, otherwise
                            // 否; selectReward itself is not changed here.
                            if (job.getOrder_id() > 0) {
                                select_reward_name.setText("是");
                            } else {
                                select_reward_name.setText("否");
                            }
                            // The resume entry is shown only when is_job is 1.
                            if (job.getIs_job() == 1) {
                                tvResume.setVisibility(View.VISIBLE);
                            } else {
                                tvResume.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 4:
                    if (jsonObject.optInt("code") == 10000) {
                        // A missing result keeps the previous limits, which default to 0 and 0.0.
                        if (jsonObject.optJSONObject("result") != null) {
                            reward_value = jsonObject.optJSONObject("result").optInt("reward_value");
                            reward_manage_fee = jsonObject.optJSONObject("result").optDouble("reward_manage_fee");
                        }
                    }
                    break;
                case 5:
                    // The share link gets record_id=0 appended, so a url ending in ?id=5 becomes
                    // ?id=5&record_id=0.
                    ShareBean shareBean = parseJSON(response, ShareBean.class);
                    if (shareBean.getCode() == 10000) {
                        ShareBean.ResultBean data = shareBean.getResult();
                        UMShareUtils umShareUtils = new UMShareUtils();
                        String shareUrl = data.getUrl() + "&record_id=" + 0;
                        umShareUtils.initShare(PublishActivity.this, shareUrl, data.getTitle(), data.getMsg(), null, null);
                    } else {
                        AppTools.toast("分享失败");
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // A failure of any request shows the exception message, or its toString when the
            // message is null.
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());
        }
    };
    /**
     * Target of the latest image selection; onActivityResult writes it and the upload response
     * (what 1) reads it.
     */
    String uploadType;

    //图片选择返回结果处理
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each selected file is uploaded separately after uploadType is set from the request code:
        // 18 gives 0x12, 19 gives 0x13, and any other code gives 0x14.
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        if (selectList != null && selectList.size() >= 1) {
            for (LocalMedia localMedia : selectList) {
                File file = new File(localMedia.getPath());
                if (requestCode == 18) {
                    uploadType = "0x12";
                } else if (requestCode == 19) {
                    uploadType = "0x13";
                } else {
                    uploadType = "0x14";
                }
                upLoadFile(file);
            }
        }
    }

    //上传图片
    private void upLoadFile(File file) {
        // The upload response comes back as what 1.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/common/upload", RequestMethod.POST);
        request.add("file", file);
        CallServer.getRequestInstance().add(PublishActivity.this, 1, request, objectListener, true, true);
    }

    /**
     * Bottom sheet for choosing whether the post has a reward. Yes sets selectReward to 1 and
     * shows the price and count inputs, no hides them, and cancel keeps the previous choice.
     */
    private void showReward() {
        final BottomSheetDialog dialog = new BottomSheetDialog(PublishActivity.this);
        View view = LayoutInflater.from(PublishActivity.this).inflate(R.layout.select_is_or_no_view, null);
        TextView yes_txt = view.findViewById(R.id.yes_txt);
        TextView no_txt = view.findViewById(R.id.no_txt);
        LinearLayout cancel = view.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        yes_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                selectReward = 1;
                reward_view.setVisibility(View.VISIBLE);
                select_reward_name.setText("是");
            }
        });
        no_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                selectReward = 0;
                reward_view.setVisibility(View.GONE);
                select_reward_name.setText("否");
            }
        });


        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Share count sent as num; the publish click sets it, and it is 0 for non-reward posts.
     */
    String num = "0";

    /**
     * Requests invite-share data using editId as the job id; the response is handled as what 5.
     */
    private void LoadShare() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/job/job_detail_invite", RequestMethod.POST);
        request.add("job_id", editId);
        request.add("record_id", "0");
        CallServer.getRequestInstance().add(this, 5, request, objectListener, true, true);

    }


}
