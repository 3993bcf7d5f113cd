/*
 * Shows one job resume as a form, either for the user to fill in and save or as a read-only detail
 * page, with the mode picked by the "type" extra read in onCreate. Each request sent here goes
 * through CallServer with the shared objectListener. The integer "what" passed with each request
 * selects the branch in onSucceed that handles its reply: 0 avatar upload, 1 job list, 2 save, 3
 * to 5 resume loads, 6 hire or reject. Pickers and text dialogs write straight into the TextViews,
 * and editResume later reads those same views back, so the displayed strings are the form's store
 * for most values. avatarUrl, area_id and id are kept as fields instead, because they come from
 * uploads, loads or the region picker rather than typed text.
 */
package com.ixtetor.app.mine;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.DeliverResumeBean;
import com.ixtetor.app.bean.FileuploadBean;
import com.ixtetor.app.bean.JsonBean;
import com.ixtetor.app.bean.ResumeBean;
import com.ixtetor.app.bean.SelectPublishCateBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.CityAndGradeDataUtil;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.ToastUtils;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 添加简历/商家后台简历 界面
 * */
public class AddResumeActivity extends BaseActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.ll_avatar)
    LinearLayout llAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.ll_age)
    LinearLayout llAge;
    @BindView(R.id.tv_jobtime)
    TextView tvJobtime;
    @BindView(R.id.ll_jobtime)
    LinearLayout llJobtime;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.ll_education)
    LinearLayout llEducation;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.ll_post)
    LinearLayout llPost;
    @BindView(R.id.tv_salary)
    TextView tvSalary;
    @BindView(R.id.ll_salary)
    LinearLayout llSalary;
    @BindView(R.id.tv_jobarea)
    TextView tvJobarea;
    @BindView(R.id.ll_jobarea)
    LinearLayout llJobarea;
    /**
     * Job titles for jobPicker, replaced by the what-1 reply and empty until it arrives.
     */
    List<String> jobs = new ArrayList<>();
    /**
     * URL of the current avatar, set by an upload or a resume load; editResume refuses to save
     * while it is empty.
     */
    String avatarUrl = "";
    /**
     * Region value sent as city on save; set by a load or by areaPicker.
     */
    String area_id = "";
    /**
     * Server id of the loaded resume, sent with the save; stays 0 when no resume was loaded.
     */
    int id = 0;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_right_btn2)
    ImageView titleRightBtn2;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.jiantou1)
    ImageView jiantou1;
    @BindView(R.id.jiantou2)
    ImageView jiantou2;
    @BindView(R.id.jiantou3)
    ImageView jiantou3;
    @BindView(R.id.jiantou4)
    ImageView jiantou4;
    @BindView(R.id.jiantou5)
    ImageView jiantou5;
    @BindView(R.id.jiantou6)
    ImageView jiantou6;
    @BindView(R.id.jiantou7)
    ImageView jiantou7;
    @BindView(R.id.mul_edit_content)
    TextView mul_edit_content;
    /**
     * Screen mode from the type extra: 0 edits, 1 shows a delivery detail, any other value shows a
     * resume detail.
     */
    private int fromType = -1;
    private String resume_id = "";
    /**
     * Request code that ties selectImg's forResult to the check in onActivityResult.
     */
    private static int PIC_REQUEST_CODE = 100;
    @BindView(R.id.ll_release)
    LinearLayout ll_release;
    /**
     * Application record targeted by checkjobs; -1 when the caller did not pass one.
     */
    private int record_id;
    /**
     * Current status of that record as text, compared with "2" and "3" in onCreate.
     */
    private String state;

    /**
     * Opens the screen in mode t; resume_id is put in the intent only when non-empty, so onCreate
     * reads null for it otherwise.
     */
    public static void start(Activity activity, int t, String resume_id) {
        Intent intent = new Intent();
        intent.putExtra("type", t);
        if (!TextUtils.isEmpty(resume_id)) {
            intent.putExtra("resume_id", resume_id);
        }
        ActivityUtils.push(activity, AddResumeActivity.class, intent);
    }

    /**
     * Same as the three-argument start, but also passes the record_id and state that onCreate uses
     * to show the hire/reject bar and lock a choice already made.
     */
    public static void start(Activity activity, int t, String resume_id, int record_id, String state) {
        Intent intent = new Intent();
        intent.putExtra("type", t);
        intent.putExtra("record_id", record_id);
        intent.putExtra("state", state);
        if (!TextUtils.isEmpty(resume_id)) {
            intent.putExtra("resume_id", resume_id);
        }
        ActivityUtils.push(activity, AddResumeActivity.class, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_resume);
        // Binding must follow setContentView so the @BindView fields find their views in the
        // inflated layout.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // A missing "type" or "record_id" reads back as -1 and missing strings as null; a
        // record_id of -1 means the hire/reject bar stays hidden.
        fromType = intent.getIntExtra("type", -1);
        resume_id = intent.getStringExtra("resume_id");
        record_id = intent.getIntExtra("record_id", -1);
        state = intent.getStringExtra("state");

        if (record_id != -1) {
            ll_release.setVisibility(View.VISIBLE);
        }
        // equals is called on the literal, so a null state matches neither branch and both buttons
        // stay active. State 3 leaves only a disabled hired button and state 2 only a disabled
        // rejected button; these are the status codes checkjobs sends.
        if ("3".equals(state)) {
            findViewById(R.id.jujue).setVisibility(View.GONE);
            findViewById(R.id.luyong).setEnabled(false);
            ((TextView)findViewById(R.id.luyong)).setText("已录用");
        } else if ("2".equals(state)) {
            findViewById(R.id.luyong).setVisibility(View.GONE);
            findViewById(R.id.jujue).setEnabled(false);
            ((TextView)findViewById(R.id.jujue)).setText("已拒绝");
        }
        // The job list and the region tables are loaded before the mode branch, so jobPicker and
        // areaPicker have data in any mode; jobs() replies later through what 1, while
        // initAreaData fills its tables within this call.
        jobs();
        initAreaData();
        if (fromType == 0) {//发布简历
            titleName.setText("添加简历");
            finishBtn.setText("保存");
            finishBtn.setVisibility(View.VISIBLE);
            getResume();
        } else if (fromType == 1) {
            initView();
            titleName.setText("简历详情");
            finishBtn.setVisibility(View.GONE);
            getResume2();
        } else {
            initView();
            titleName.setText("简历详情");
            finishBtn.setVisibility(View.GONE);
            llPhone.setEnabled(true);
            getResume3();
        }
        // Saving from this button goes through a confirmation dialog; editResume runs only on the
        // positive button and does its own field checks.
        finishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(AddResumeActivity.this)
                        .setMessage("确定要保存当前简历吗?")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                editResume();
                            }
                        })
                        .show();

            }
        });

        // The six complaint reasons shown by RadioAdapter; the adapter reads this list by
        // position, so the order here is the display order in the three-column grid, which gives
        // two rows.
        radioData.add("垃圾营销");
        radioData.add("涉黄信息");
        radioData.add("不实信息");
        radioData.add("人身攻击");
        radioData.add("违法信息");
        radioData.add("诈骗信息");
    }


    /**
     * Makes the form read-only: each row container is disabled so its click handler gets no taps,
     * and the seven arrow icons are hidden. onCreate re-enables the phone row afterwards for
     * detail modes, so calling this again later would lock it once more.
     */
    public void initView() {
        llAvatar.setEnabled(false);
        llName.setEnabled(false);
        llSex.setEnabled(false);
        llAge.setEnabled(false);
        llJobtime.setEnabled(false);
        llPhone.setEnabled(false);
        llEducation.setEnabled(false);
        llPost.setEnabled(false);
        llSalary.setEnabled(false);
        llJobarea.setEnabled(false);
        jiantou1.setVisibility(View.GONE);
        jiantou2.setVisibility(View.GONE);
        jiantou3.setVisibility(View.GONE);
        jiantou4.setVisibility(View.GONE);
        jiantou5.setVisibility(View.GONE);
        jiantou6.setVisibility(View.GONE);
        jiantou7.setVisibility(View.GONE);

    }

    /**
     * Title bar handler; only the back button acts here and closes the screen.
     */
    @OnClick({R.id.ic_back, R.id.finish_btn})
    public void onTitleBarClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Single click router for the form rows and the hire, reject and complaint buttons; rows left
     * disabled by initView never reach it.
     */
    @OnClick({R.id.ll_avatar, R.id.ll_phone, R.id.ll_education, R.id.ll_sex, R.id.ll_age, R.id.ll_jobtime, R.id.ll_post, R.id.ll_salary, R.id.ll_jobarea, R.id.ll_name,R.id.luyong,R.id.jujue,R.id.tousu})
    public void onViewClicked(View view) {
        String hint = "";
        switch (view.getId()) {
            case R.id.ll_avatar:
                requestPermissions();
                break;
            case R.id.ll_name:
                // The current text becomes the dialog's starting value, so the user edits rather
                // than retypes; the "" + turns the CharSequence into a String.
                hint = "" + tvName.getText();
                editDialog(tvName, hint, "姓名");
                break;
            case R.id.ll_sex:
                sexPicker();
                break;
            case R.id.ll_age:
                agePicker();
                break;
            case R.id.ll_jobtime:
                timePicker();
                break;
            case R.id.ll_phone:
                // In mode 2 the phone row does not edit: after a confirm that warns of a coin
                // cost, it requests the resume again with what 5, whose reply goes through
                // parseData and refills every field, the contact included. The return skips the
                // edit dialog below.
                if (fromType == 2) {
                    new AlertDialog.Builder(this)
                            .setMessage("查看联系方式需要消耗金币,是否查看?")
                            .setCancelable(false)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://resume-app.example/api/job/show_resume", RequestMethod.GET);
                                    request.add("id", resume_id);
                                    CallServer.getRequestInstance().add(AddResumeActivity.this, 5, request, objectListener, true, true);
                                }
                            }).setNegativeButton("取消", null)
                            .show();
                    return;
                }
                hint = "" + tvPhone.getText();
                editDialog(tvPhone, hint, "手机号");
                break;
            case R.id.ll_education:
                educationPicker();
                break;
            case R.id.ll_post:
                jobPicker();
                break;
            case R.id.ll_salary:
                salaryPicker();
                break;
            case R.id.ll_jobarea:
                areaPicker();
                break;
            case R.id.jujue:
                // Reject sends status 2 and hire sends status 3, the same codes onCreate compares
                // with state.
                checkjobs(2);
                break;
            case R.id.luyong:
                checkjobs(3);
                break;
            case R.id.tousu:
                showComplaint();
                break;
        }

    }


    /**
     * Builds the complaint bottom sheet with a fresh RadioAdapter each time, so a previous
     * selection is not kept between openings. Cancel just closes the sheet; confirm shows a
     * success toast and then closes it.
     */
    private void showComplaint() {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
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
                ToastUtils.showLong("投诉成功!");
                dialog.dismiss();
            }
        });

        // The sheet's container is made transparent so the inflated layout's own background shows;
        // any exception here is only logged and the sheet still opens.
        try {
            ((ViewGroup) view.getParent()).setBackgroundResource(android.R.color.transparent); //背景透明
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.show();
    }

    /**
     * Complaint reason labels, filled in onCreate and read by RadioAdapter by position.
     */
    List<String> radioData = new ArrayList<>();


    /**
     * Single-choice list of complaint reasons: lastPositiotn holds the selected index, and -1
     * means nothing has been picked yet.
     */
    class RadioAdapter extends RecyclerView.Adapter<RadioAdapter.RdioHoler> {
        public int lastPositiotn = -1;

        @NonNull
        @Override
        public RdioHoler onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(AddResumeActivity.this).inflate(R.layout.item_complaint, viewGroup, false);
            return new RdioHoler(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RdioHoler rdioHoler, int position) {
            rdioHoler.tv.setText(radioData.get(position));
            // The selected cell gets the second background and the highlight colour, and every
            // other cell gets the first background and dark text; rebinding all cells is what
            // clears the old highlight.
            if (lastPositiotn == position) {
                rdioHoler.tv.setBackgroundResource(R.drawable.sp_complaint_bg2);
                rdioHoler.tv.setTextColor(Color.parseColor("#37D1F5"));
            } else {
                rdioHoler.tv.setBackgroundResource(R.drawable.sp_complaint_bg1);
                rdioHoler.tv.setTextColor(Color.parseColor("#333333"));
            }
            // position is captured at bind time; a click stores it and calls notifyDataSetChanged
            // so every cell rebinds against the new lastPositiotn. For example, tapping item 4
            // after item 1 repaints both cells.
            rdioHoler.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lastPositiotn = position;
                    String selected = radioData.get(position);
                    notifyDataSetChanged();
                }
            });

        }

        @Override
        public int getItemCount() {
            // One cell per reason, so six with the list built in onCreate.
            return radioData.size();
        }

        /**
         * Holds the reason TextView, looked up once per inflated cell.
         */
        class RdioHoler extends RecyclerView.ViewHolder {

            TextView tv;

            public RdioHoler(@NonNull View itemView) {
                super(itemView);
                tv = itemView.findViewById(R.id.tb);
            }
        }
    }


    /**
     * Shared listener for every request on this screen; the what code given when the request is
     * added picks the branch, and 10000 is the success code each branch checks.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            switch (what) {
                case 0:
                    FileuploadBean fileuploadBean = parseJSON(response, FileuploadBean.class);
                    // A successful upload stores the returned web URL in avatarUrl, which
                    // editResume requires before saving, and shows it as a round image. Memory and
                    // disk caching are both turned off, so the picture is fetched again rather
                    // than served from a cached copy.
                    if (fileuploadBean.getCode() == 10000) {
                        //上传头像
                        RequestOptions requestOptions = new RequestOptions();
                        requestOptions.circleCrop();
                        requestOptions.error(R.mipmap.default_user_icon);
                        requestOptions.skipMemoryCache(true);
                        requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
                        avatarUrl = fileuploadBean.getResult().getWeb_url();
                        Glide.with(AddResumeActivity.this).load(fileuploadBean.getResult().getWeb_url()).apply(requestOptions).into(ivAvatar);
                    } else {
                        AppTools.toast(fileuploadBean.getMessage());
                    }
                    break;
                case 1://工作岗位
                    SelectPublishCateBean cateBean = parseJSON(response, SelectPublishCateBean.class);
                    if (cateBean.getCode() == 10000) {
                        // The reply replaces jobs as a whole; jobPicker copies from it on each
                        // opening, so a picker opened before this reply arrives shows the empty
                        // starting list.
                        jobs = cateBean.getResult().getValue();
                    } else {
                        AppTools.toast(cateBean.getMessage());
                    }
                    break;
                case 2://编辑简历
                    JSONObject jsonObject = response.get();
                    // getInt and getString throw JSONException when a key is missing, and that
                    // case is only logged. On code 10000 a non-cancellable notice confirms the
                    // save and its button just closes it; otherwise the server message is shown.
                    try {
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("message");
                        if (code == 10000) {
                            new AlertDialog.Builder(AddResumeActivity.this)
                                    .setCancelable(false)
                                    .setMessage("简历保存成功")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    })
                                    .show();
                        } else {
                            AppTools.toast(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 3:
                    // The own-resume load for mode 0 goes through parseData, which also sets the
                    // save button label.
                    parseData(response);
                    break;
                case 4:
                    //投递信息
                    DeliverResumeBean deliverResumeBean = parseJSON(response, DeliverResumeBean.class);
                    if (deliverResumeBean.getCode() == 10000) {
                        DeliverResumeBean.ResultBean.ResumeBean resultBean = deliverResumeBean.getResult().getResume();
                        id = resultBean.getId();
                        RequestOptions requestOptions = new RequestOptions();
                        requestOptions.circleCrop();
                        requestOptions.error(R.mipmap.default_user_icon);
                        requestOptions.skipMemoryCache(true);
                        requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
                        avatarUrl = resultBean.getHeadimg();
                        Glide.with(AddResumeActivity.this).load(avatarUrl).apply(requestOptions).into(ivAvatar);
                        tvName.setText(resultBean.getName());

                        // Sex code 1 shows male and every other value female; editResume maps it
                        // back the same way, male to 1 and anything else to 2.
                        if (resultBean.getSex() == 1) {
                            tvSex.setText("男");
                        } else {
                            tvSex.setText("女");
                        }
                        // years fills the age row and age fills the working-time row with 年
                        // appended, matching the keys editResume sends them back under.
                        tvAge.setText("" + resultBean.getYears());
                        tvJobtime.setText(resultBean.getAge() + "年");
                        tvPhone.setText(resultBean.getContact());
                        // Education codes 0 to 6 map to the same seven labels as educationPicker;
                        // an unknown code leaves the row's previous text.
                        switch (resultBean.getEducation()) {
                            case 0:
                                tvEducation.setText("无学历");
                                break;
                            case 1:
                                tvEducation.setText("小学");
                                break;
                            case 2:
                                tvEducation.setText("初中");
                                break;
                            case 3:
                                tvEducation.setText("高中");
                                break;
                            case 4:
                                tvEducation.setText("专科");
                                break;
                            case 5:
                                tvEducation.setText("本科");
                                break;
                            case 6:
                                tvEducation.setText("研究生及以上");
                                break;
                        }
                        tvPost.setText(resultBean.getPosition());
                        // Salary is shown as min~max, the form editResume later splits on ~.
                        tvSalary.setText(resultBean.getMin_money() + "~" + resultBean.getMax_money());
                        // area_id keeps the city value from the server while the row shows its
                        // name.
                        area_id = resultBean.getCity();
                        tvJobarea.setText(resultBean.getCity_name());
                    } else {
                        AppTools.toast(deliverResumeBean.getMessage());
                    }

                    break;
                case 5:
                    // what 5 serves both the resume-detail load and the contact request from the
                    // phone row; both replies are handled as a full resume.
                    parseData(response);
                    break;
                case 6:
                    JSONObject dataObject = response.get();
                    // Hire or reject result: optInt returns 0 when code is missing, so that case
                    // counts as failure. On success the screen closes.
                    if (dataObject.optInt("code") == 10000) {
                        ToastUtils.showLong("操作成功！");
                        finish();
                    } else {
                        ToastUtils.showLong("操作失败！");
                    }
                    break;
            }
        }


        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // String.valueOf turns a null exception message into the text "null" rather than
            // throwing.
            AppTools.toast(String.valueOf(exception.getMessage()));
        }
    };


    /**
     * Fills the form from a ResumeBean reply. In mode 0 a null result means no resume exists yet,
     * so the button keeps its save label and the fields keep their layout text; a non-null result
     * switches the button to modify. In the other modes the description box is made non-editable.
     */
    public void parseData(Response<JSONObject> response) {
        ResumeBean rebean = parseJSON(response, ResumeBean.class);
        if (rebean.getCode() == 10000) {
            ResumeBean.ResultBean resultBean = rebean.getResult();
            if (fromType == 0) {
                if (resultBean == null) {//未创建简历
                    finishBtn.setText("保存");
                } else {
                    finishBtn.setText("修改");
                }
            } else {
                mul_edit_content.setEnabled(false);
                mul_edit_content.setFocusable(false);
            }

            if (resultBean != null) {
                // id is kept so that editResume sends this resume's id instead of the initial 0.
                id = resultBean.getId();
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.circleCrop();
                requestOptions.error(R.mipmap.default_user_icon);
                requestOptions.skipMemoryCache(true);
                requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
                avatarUrl = resultBean.getHeadimg();
                Glide.with(this).load(avatarUrl).apply(requestOptions).into(ivAvatar);
                tvName.setText(resultBean.getName());

                if (resultBean.getSex() == 1) {
                    tvSex.setText("男");
                } else {
                    tvSex.setText("女");
                }
                tvAge.setText("" + resultBean.getYears());
                tvJobtime.setText(resultBean.getAge() + "年");
                tvPhone.setText(resultBean.getContact());
                // This is the only path that fills the description; the delivery-detail branch
                // leaves it untouched.
                mul_edit_content.setText(resultBean.getDesc());
                switch (resultBean.getEducation()) {
                    case 0:
                        tvEducation.setText("无学历");
                        break;
                    case 1:
                        tvEducation.setText("小学");
                        break;
                    case 2:
                        tvEducation.setText("初中");
                        break;
                    case 3:
                        tvEducation.setText("高中");
                        break;
                    case 4:
                        tvEducation.setText("专科");
                        break;
                    case 5:
                        tvEducation.setText("本科");
                        break;
                    case 6:
                        tvEducation.setText("研究生及以上");
                        break;
                }
                tvPost.setText(resultBean.getPosition());
                tvSalary.setText(resultBean.getMin_money() + "~" + resultBean.getMax_money());
                area_id = resultBean.getCity();
                tvJobarea.setText(resultBean.getCity_name());
            }

        } else {
            AppTools.toast(rebean.getMessage());
        }
    }

    /**
     * Generic one-line text editor: the EditText starts with hint, the current value, and only the
     * positive button writes back to tv, so dismissing keeps the old text. No validation happens
     * here; editResume checks the phone number on save.
     */
    public void editDialog(final TextView tv, String hint, String title) {
        final EditText editText = new EditText(this);
        editText.setText(hint);
        new AlertDialog.Builder(this).setView(editText)
                .setTitle(title)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tv.setText(editText.getText());
                    }
                })
                .show();
    }

    //性别
    public void sexPicker() {
        // The selection callback maps the chosen index back through this same list, so the row
        // receives the label text that editResume later compares with 男.
        List<String> stringList = new ArrayList<>();
        stringList.add("男");
        stringList.add("女");
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvSex.setText(stringList.get(options1));
            }
        })
                .setTitleText("")
                .setDividerColor(Color.BLACK)
                .setCancelColor(R.color.zhuti_org)
                .setSubmitColor(R.color.zhuti_org)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .build();
        pvOptions.setPicker(stringList);
        pvOptions.show();

    }

    //年龄
    public void agePicker() {
        List<String> stringList = new ArrayList<>();
        // Ages 18 to 69 inclusive, 52 entries; index 0 is 18, so options1 of 7 gives 25. The row
        // receives the bare number, which editResume parses with Integer.parseInt.
        for (int i = 18; i < 70; i++) {
            stringList.add(i + "");
        }
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvAge.setText(stringList.get(options1));
            }
        })
                .setTitleText("")
                .setDividerColor(Color.BLACK)
                .setCancelColor(R.color.zhuti_org)
                .setSubmitColor(R.color.zhuti_org)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .build();
        pvOptions.setPicker(stringList);
        pvOptions.show();
    }

    //工作时间
    public void timePicker() {
        List<String> stringList = new ArrayList<>();
        // Working time from 1 to 19 years, each label with the 年 suffix; editResume strips that
        // suffix before parsing, so labels must stay a number followed by 年.
        for (int i = 1; i < 20; i++) {
            stringList.add(i + "年");
        }
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String year = stringList.get(options1);
                tvJobtime.setText(year);
            }
        })
                .setTitleText("")
                .setDividerColor(Color.BLACK)
                .setCancelColor(R.color.zhuti_org)
                .setSubmitColor(R.color.zhuti_org)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .build();
        pvOptions.setPicker(stringList);
        pvOptions.show();
    }

    //学历
    public void educationPicker() {
        // The label order matches the education codes 0 to 6, though editResume converts by text
        // rather than by index.
        List<String> stringList = new ArrayList<>();
        stringList.add("无学历");
        stringList.add("小学");
        stringList.add("初中");
        stringList.add("高中");
        stringList.add("专科");
        stringList.add("本科");
        stringList.add("研究生及以上");

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvEducation.setText(stringList.get(options1));
            }
        })
                .setTitleText("")
                .setDividerColor(Color.BLACK)
                .setCancelColor(R.color.zhuti_org)
                .setSubmitColor(R.color.zhuti_org)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .build();
        pvOptions.setPicker(stringList);
        pvOptions.show();
    }

    //岗位
    public void jobPicker() {
        List<String> stringList = new ArrayList<>();
        // Copies jobs at opening time, so the picker shows whatever the what-1 reply last set; an
        // empty list gives an empty picker.
        for (int i = 0; i < jobs.size(); i++) {
            stringList.add(jobs.get(i));
        }
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvPost.setText(stringList.get(options1));
            }
        })
                .setTitleText("")
                .setDividerColor(Color.BLACK)
                .setCancelColor(R.color.zhuti_org)
                .setSubmitColor(R.color.zhuti_org)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .build();
        pvOptions.setPicker(stringList);
        pvOptions.show();
    }

    /**
     * Kept as a field because the custom layout's buttons are wired inside the builder call and
     * must reach the picker after build returns; a local variable could not be referenced from
     * within its own initializer.
     */
    public OptionsPickerView pvCustomOptions;

    //薪资
    public void salaryPicker() {
        // Two linked columns: the first lists minimums, and for each minimum the second lists only
        // values from that minimum upward, so the chosen maximum is never below the minimum.
        final List<String> stringList = new ArrayList<>();
        final List<List<String>> stringListGroups = new ArrayList<>();
        // i runs 1000, 1500, and so on up to 50500, giving 100 minimums, and the last step is
        // shown as 50000+. For example, options1 2 is 2000, its child list starts at 2000, and
        // option2 3 is 3500, giving 2000~3500. For the 50000+ minimum the child list has the
        // single entry 50000+.
        for (int i = 1000; i <= 50500; i += 500) {
            if (i > 50000) {
                stringList.add("50000+");
            } else {
                stringList.add(i + "");
            }
            List<String> stringChild = new ArrayList<>();
            for (int j = i; j <= 50500; j += 500) {
                if (j > 50000) {
                    stringChild.add("50000+");
                } else {
                    stringChild.add(j + "");
                }
            }
            stringListGroups.add(stringChild);
        }

        pvCustomOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String starTime = stringList.get(options1);
                String endTime = stringListGroups.get(options1).get(option2);
                tvSalary.setText(starTime + "~" + endTime);
            }
        })
                .setLayoutRes(R.layout.picker_salary, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        TextView ivCancel = v.findViewById(R.id.tv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.dismiss();
                            }
                        });
                    }
                })
                .build();
        pvCustomOptions.setPicker(stringList, stringListGroups);
        pvCustomOptions.show();
    }

    /**
     * Province, city and area tables for the three-level region picker, each level indexed by its
     * parent's position: cityList.get(p) lists the cities of province p, and
     * areaStringList.get(p).get(c) lists the areas of city c.
     */
    private ArrayList<JsonBean> provinceList = new ArrayList<>();
    ArrayList<ArrayList<JsonBean.ChildrenBean>> cityBeanList = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityList = new ArrayList<>();

    ArrayList<ArrayList<ArrayList<JsonBean.ChildrenBean.Children2Bean>>> areaList = new ArrayList<>();
    ArrayList<ArrayList<ArrayList<String>>> areaStringList = new ArrayList<>();

    /**
     * Loads the tables from CityAndGradeDataUtil, then builds areaStringList, the name-only mirror
     * of areaList that the picker needs; null entries are skipped, so an inner list can be shorter
     * than its source. It appends to areaStringList, so it relies on running once, as onCreate
     * does.
     */
    public void initAreaData() {
        provinceList = (ArrayList) CityAndGradeDataUtil.getProvinceList(this);
        cityList = (ArrayList) CityAndGradeDataUtil.getCityList(this);
        cityBeanList = (ArrayList) CityAndGradeDataUtil.getCityBeanList(this);
        areaList = (ArrayList) CityAndGradeDataUtil.getAreaCityList(this);

        for (int i = 0; i < areaList.size(); i++) {
            ArrayList<ArrayList<String>> list1 = new ArrayList<>();
            for (int j = 0; j < areaList.get(i).size(); j++) {
                ArrayList<String> list2 = new ArrayList<>();
                for (int z = 0; z < areaList.get(i).get(j).size(); z++) {
                    if (areaList.get(i).get(j).get(z) != null) {
                        list2.add(areaList.get(i).get(j).get(z).getName());
                    }
                }
                list1.add(list2);
            }
            areaStringList.add(list1);
        }
    }

    //工作区域
    public void areaPicker() {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = provinceList.get(options1).getPickerViewText()
                        + cityList.get(options1).get(option2)
                        + areaStringList.get(options1).get(option2).get(options3);
                tvJobarea.setText(tx);
                area_id = tx;
            }
        })

                .setTitleText("")
                .setDividerColor(Color.BLACK)
                .setCancelColor(getResources().getColor(R.color.zhuti_org))
                .setSubmitColor(getResources().getColor(R.color.zhuti_org))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .build();

        // All three levels must line up by index for the picker to cascade from province to city
        // to area.
        pvOptions.setPicker(provinceList, cityList, areaStringList);//三级选择器
        pvOptions.show();
    }

    private void requestPermissions() {

        // Requests storage and camera permissions together; only a full grant opens the photo
        // choice. A denial checks whether any permission is permanently refused, to choose between
        // pointing the user to settings and a plain refusal notice.
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        setPhoto();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        if (AndPermission.hasAlwaysDeniedPermission(AddResumeActivity.this, permissions)) {
                            AppTools.toast("未授权权限，请前往设置中开启权限");
                        } else {
                            AppTools.toast("未授权权限，功能无法使用");
                        }
                    }
                })
                .start();
    }


    /*
     showDialog  select picture
     */
    private void setPhoto() {
        // Bottom sheet with three actions; each one dismisses the sheet first so it is gone before
        // the picker screen opens. Take photo opens the camera, the album row opens the gallery,
        // and cancel only closes.
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.check_photo, null);
        LinearLayout mTakePhoto = view.findViewById(R.id.take_photo);

        mTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                selectImg(false);
            }
        });
        LinearLayout mPhoto = view.findViewById(R.id.photo);
        mPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                selectImg(true);
            }
        });
        LinearLayout mCancel = view.findViewById(R.id.cancel);
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);
        dialog.show();

    }

    /*
     select image
     */
    private void selectImg(boolean isGallery) {
        // Camera or gallery only changes the entry point; both share one image-only, single-pick
        // setup with compression on and cropping off, and return through onActivityResult with
        // PIC_REQUEST_CODE.
        PictureSelectionModel selectionModel;
        if (isGallery) {
            selectionModel = PictureSelector.create(AddResumeActivity.this).openGallery(PictureMimeType.ofImage());
        } else {
            selectionModel = PictureSelector.create(AddResumeActivity.this).openCamera(PictureMimeType.ofImage());
        }
        selectionModel.selectionMode(PictureConfig.SINGLE)//单选 or 多选
                .imageSpanCount(3)// 每行显示个数
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .enableCrop(false)
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .compress(true)
                .forResult(PIC_REQUEST_CODE);//结果回调onActivityResult code
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results for this request code with RESULT_OK are handled, so a cancelled pick is
        // ignored. The compressed path of the first item is uploaded, which relies on
        // compress(true) in selectImg.
        if (resultCode == RESULT_OK && requestCode == PIC_REQUEST_CODE) {
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            if (images != null && images.size() > 0) {
                LogUtils.e("======", "imgs: " + images.get(0).getCompressPath());
                File file = new File(images.get(0).getCompressPath());
                uploadpic(file);
            } else {
                AppTools.toast("没有获取到照片");
            }
        }

    }

    /**
     * Posts the file under the field name file with what 0; the reply sets avatarUrl, so a new
     * picture counts for saving only after its upload succeeds.
     */
    public void uploadpic(File file) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://resume-app.example/api/common/upload", RequestMethod.POST);
        request.add("file", file);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, false);

    }


    /**
     * Loads the resume without an id parameter; the reply is handled as what 3.
     */
    public void getResume() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://resume-app.example/api/job/resume", RequestMethod.GET);
        CallServer.getRequestInstance().add(this, 3, request, objectListener, true, true);

    }

    /**
     * Loads a delivered resume by resume_id; the reply is handled as what 4.
     */
    public void getResume2() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://resume-app.example/api/job/deliver_detail", RequestMethod.GET);
        request.add("id", resume_id);
        CallServer.getRequestInstance().add(this, 4, request, objectListener, true, true);
    }

    /**
     * Loads a resume by resume_id; the reply is handled as what 5.
     */
    public void getResume3() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://resume-app.example/api/job/resume_detail", RequestMethod.GET);
        request.add("id", resume_id);
        CallServer.getRequestInstance().add(this, 5, request, objectListener, true, true);
    }

    /**
     * Fetches the category values for cid 2 that fill the job picker; the reply is handled as what
     * 1.
     */
    public void jobs() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://resume-app.example/api/job/attr_cate", RequestMethod.GET);
        request.add("cid", 2);
        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, false);
    }

    /**
     * Sets the status of record_id to state, 2 or 3; a success reply under what 6 closes the
     * screen.
     */
    public void checkjobs(int state) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://resume-app.example/api/user/merchant_reward_status", RequestMethod.POST);
        request.add("record_id", record_id);
        request.add("status", state);//2：拒绝 3:录用
        CallServer.getRequestInstance().add(this, 6, request, objectListener, true, false);
    }


    /**
     * Checks fields in a fixed order and stops at the first failure with a toast, so the user sees
     * one problem at a time. Text rows count as missing when blank, while post, salary and area
     * count as unset when they still equal the literal label text compared below.
     */
    public void editResume() {
        if (TextUtils.isEmpty(avatarUrl)) {
            AppTools.toast("请上传头像");
            return;
        }
        if (TextUtils.isEmpty(tvName.getText())) {
            AppTools.toast("请填写名字");
            return;
        }
        if (TextUtils.isEmpty(tvSex.getText())) {
            AppTools.toast("请选择性别");
            return;
        }
        if (TextUtils.isEmpty(tvAge.getText())) {
            AppTools.toast("请选择年龄");
            return;
        }
        if (TextUtils.isEmpty(tvJobtime.getText())) {
            AppTools.toast("请选择工作时间");
            return;
        }
        // The phone is checked twice: first for being non-empty, then with
        // AppTools.checkIphoneNumber for its format.
        String phone = "" + tvPhone.getText();
        if (TextUtils.isEmpty(phone)) {
            AppTools.toast("请填写手机号");
            return;
        }
        if (!AppTools.checkIphoneNumber(phone)) {
            AppTools.toast("请填写正确手机号");
            return;
        }
        if (TextUtils.isEmpty(tvEducation.getText())) {
            AppTools.toast("请选择学历");
            return;
        }
        if ("求职岗位".equals(tvPost.getText())) {
            AppTools.toast("请填写求职岗位");
            return;
        }
        if ("期望薪资".equals(tvSalary.getText())) {
            AppTools.toast("请选择期望薪资");
            return;
        }

        if ("工作区域".equals(tvJobarea.getText())) {
            AppTools.toast("请选择工作区域");
            return;
        }
        // Anything other than 男 becomes 2, matching the 1 or other split used when loading.
        int sex;
        if ("男".equals(tvSex.getText())) {
            sex = 1;
        } else {
            sex = 2;
        }
        // Text back to code, the reverse of the switch used when loading; an unexpected label
        // keeps the default 0.
        int education = 0;
        switch ("" + tvEducation.getText()) {
            case "无学历":
                education = 0;
                break;
            case "小学":
                education = 1;
                break;
            case "初中":
                education = 2;
                break;
            case "高中":
                education = 3;
                break;
            case "专科":
                education = 4;
                break;
            case "本科":
                education = 5;
                break;
            case "研究生及以上":
                education = 6;
                break;
        }
        String post = tvPost.getText().toString();
        // Splitting on ~ gives the minimum and maximum strings; for example, 2000~3500 gives 2000
        // and 3500.
        String[] salary = tvSalary.getText().toString().split("~");
        int min_money = Integer.parseInt(salary[0].replace("+", ""));//"50000+" 记为 50000
        int max_money = Integer.parseInt(salary[1].replace("+", ""));
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://resume-app.example/api/job/save_resume", RequestMethod.POST);
        request.add("id", id);
        request.add("headimg", avatarUrl);
        request.add("name", "" + tvName.getText());
        request.add("sex", sex);//1=>男 2=>女
        // The age row holds a bare number and the working-time row a number plus 年, so both parse
        // once the suffix is removed; for example, 5年 sends 5.
        request.add("years", Integer.parseInt("" + tvAge.getText()));
        request.add("age", Integer.parseInt(tvJobtime.getText().toString().replace("年", "")));
        request.add("contact", tvPhone.getText().toString());
        request.add("education", education);//0=>无， 1=>小学 2=>初中 3=>高中 4：专科 5：本科 6：研究生
        // The chosen job title text is sent under the cid key.
        request.add("cid", post);
        request.add("min_money", min_money);
        request.add("max_money", max_money);
        // area_id is either the city value from a load or the joined region names from areaPicker.
        request.add("city", area_id);
        request.add("desc", mul_edit_content.getText().toString());
        // Sent with what 2; the outcome dialog or message comes from that branch of
        // objectListener.
        CallServer.getRequestInstance().add(this, 2, request, objectListener, true, true);
    }

}
