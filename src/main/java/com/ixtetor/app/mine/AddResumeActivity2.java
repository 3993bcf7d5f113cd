/*
 * Shows a job seeker's resume in one of three modes, chosen by the "type" extra: an editable form
 * (0), a read-only detail view (1), or a merchant view (any other value). The merchant view adds a
 * paid contact reveal, plus hire and reject buttons. onCreate reads the extras, requests the job
 * category list, loads the bundled province, city and district lists, and then fires one of three
 * resume requests. Every network reply goes to the shared objectListener, which branches on the
 * request's "what" code (0–6) to fill views and fields. Pickers and edit dialogs write straight
 * into the TextViews; editResume later reads those texts back, turns them into numbers and posts
 * them with avatarUrl, id and area_id.
 */
package com.ixtetor.app.mine;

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

public class AddResumeActivity2 extends BaseActivity {
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_right_btn2)
    ImageView titleRightBtn2;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    /**
     * Bar holding the hire and reject buttons; onCreate makes it visible only when a record_id
     * extra other than -1 was passed.
     */
    @BindView(R.id.ll_release)
    LinearLayout ll_release;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_jobtime)
    TextView tvJobtime;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.tv_salary)
    TextView tvSalary;
    @BindView(R.id.tv_jobarea)
    TextView tvJobarea;
    @BindView(R.id.mul_edit_content)
    TextView mul_edit_content;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.ll_avatar)
    LinearLayout llAvatar;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.ll_age)
    LinearLayout llAge;
    @BindView(R.id.ll_jobtime)
    LinearLayout llJobtime;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_education)
    LinearLayout llEducation;
    @BindView(R.id.ll_post)
    LinearLayout llPost;
    @BindView(R.id.ll_salary)
    LinearLayout llSalary;
    @BindView(R.id.ll_jobarea)
    LinearLayout llJobarea;

    /**
     * Row arrows; initView hides all seven in the read-only modes so the rows no longer look
     * tappable.
     */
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
    /**
     * -1 when the launching intent carried no record_id; checkjobs posts it unchanged with the new
     * status.
     */
    private int record_id;
    /**
     * Compared with "3" and "2", the same values checkjobs posts for hire and reject, so a record
     * that is already decided opens with its button locked.
     */
    private String state;

    /**
     * Empty until the category reply (what 1) replaces the whole list, so jobPicker opened before
     * that reply shows no rows.
     */
    List<String> jobs = new ArrayList<>();//职位类型
    /**
     * Set from a loaded resume or from a successful upload; while it is empty, editResume refuses
     * to save.
     */
    String avatarUrl = "";//头像网络链接
    /**
     * Holds the server's city value after a resume loads, or the joined picker text after
     * areaPicker; it is posted as "city" on save.
     */
    String area_id = "";//工作区域
    /**
     * Stays 0 until a loaded resume supplies its id; it is posted as "id" in editResume.
     */
    int id = 0;
    /**
     * Only the exact value 2 triggers the paid contact dialog in onViewClicked; other values
     * outside 0 and 1 still get the read-only layout.
     */
    private int fromType = -1;//0为添加简历/1为简历详情/其他为商家查看简历
    private String resume_id = "";


    /**
     * Filled with six labels at the end of onCreate; RadioAdapter reads it by position, so the
     * grid size always equals this list's size.
     */
    List<String> radioData = new ArrayList<String>(); //投诉标签数据
    /**
     * 启动
     */
    public static void start(Activity activity, int t, String resume_id) {
        // This overload never sets record_id, so onCreate reads -1 and the hire/reject bar stays
        // hidden.
        Intent intent = new Intent();
        intent.putExtra("type", t);
        // An empty or null resume_id is left out of the intent, so onCreate's getStringExtra
        // returns null for it.
        if (!TextUtils.isEmpty(resume_id)) {
            intent.putExtra("resume_id", resume_id);
        }
        ActivityUtils.push(activity, AddResumeActivity2.class, intent);
    }
    /**
     * 启动
     * @param activity
     * @param t 0为添加简历/1为简历详情/其他为商家查看简历
     * @param resume_id
     */
    public static void start(Activity activity, int t, String resume_id,int record_id,String state) {
        // This overload always stores record_id and state, so the hire/reject bar appears unless
        // the caller passes -1.
        Intent intent = new Intent();
        intent.putExtra("type", t);
        intent.putExtra("record_id", record_id);
        intent.putExtra("state", state);
        if (!TextUtils.isEmpty(resume_id)) {
            intent.putExtra("resume_id", resume_id);
        }
        ActivityUtils.push(activity, AddResumeActivity2.class, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_resume);
        ButterKnife.bind(this);
        // All extras are read before any view state is set, because the branches below depend on
        // fromType, record_id and state.
        Intent intent = getIntent();
        fromType = intent.getIntExtra("type", -1);
        resume_id = intent.getStringExtra("resume_id");
        record_id = intent.getIntExtra("record_id", -1);
        state = intent.getStringExtra("state");
        if (record_id != -1) {
            ll_release.setVisibility(View.VISIBLE);
        }
        // "3" hides reject and locks hire with the "hired" label; "2" does the mirror for reject.
        // Any other state leaves both buttons usable.
        if ("3".equals(state)){
            findViewById(R.id.jujue).setVisibility(View.GONE);
            findViewById(R.id.luyong).setEnabled(false);
            ((TextView)findViewById(R.id.luyong)).setText("已录用");
        }else if ("2".equals(state)){
            findViewById(R.id.luyong).setVisibility(View.GONE);
            findViewById(R.id.jujue).setEnabled(false);
            ((TextView)findViewById(R.id.jujue)).setText("已拒绝");
        }

        // Both requests run for every mode; the category reply arrives asynchronously through case
        // 1, while the area lists load synchronously for areaPicker.
        jobs();//求职岗位
        initAreaData();
        // The description field is cleared and locked in every mode, add mode included; its text
        // only comes from parseData.
        mul_edit_content.setEnabled(false);
        mul_edit_content.setFocusable(false);
        mul_edit_content.setText("");
        // Add mode fetches the user's own resume (what 3) so an existing one prefills the form and
        // the button becomes "modify".
        if (fromType == 0) {
            titleName.setText("添加简历");
            finishBtn.setText("保存");
            finishBtn.setVisibility(View.VISIBLE);
            getResume();//添加简历
        } else if (fromType == 1) {
            // initView runs before the request, so rows are already disabled when the data
            // arrives.
            initView();
            titleName.setText("简历详情");
            finishBtn.setVisibility(View.GONE);
            getResume2();//简历详情
        } else {
            initView();
            titleName.setText("简历详情");
            finishBtn.setVisibility(View.GONE);
            // Undoes initView's lock on the phone row only, so a merchant can tap it to request
            // the contact.
            llPhone.setEnabled(true);
            getResume3();//状态页
        }
        // Saving asks for confirmation first; editResume then validates the fields and stops at
        // the first one that fails.
        finishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(AddResumeActivity2.this).setMessage("确定要保存当前简历吗?").
                        setNegativeButton("取消", null).setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                editResume();
                            }
                        }).show();
            }
        });

        // Order here fixes the grid order in the complaint sheet; it is only read once the sheet
        // opens, so filling it last in onCreate is enough.
        radioData.add("垃圾营销");
        radioData.add("涉黄信息");
        radioData.add("不实信息");
        radioData.add("人身攻击");
        radioData.add("违法信息");
        radioData.add("诈骗信息");
    }

    /**
     * Disabled rows receive no clicks, so onViewClicked never opens a picker or dialog for them;
     * the complaint, hire and reject views are not touched here.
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
     * The right title button is bound but has no action; back just finishes the screen.
     */
    @OnClick({R.id.title_right_btn, R.id.ic_back})
    public void onTitleBarClicked(View view) {
        switch (view.getId()) {
            case R.id.title_right_btn:
                break;
            case R.id.ic_back:
                finish();
                break;
        }
    }

    /**
     * Routes taps on the complaint icon, the editable rows and the hire/reject buttons. Rows
     * locked by initView never reach here.
     */
    @OnClick({R.id.tousu,R.id.ll_avatar, R.id.ll_name, R.id.ll_sex, R.id.ll_age, R.id.ll_jobtime, R.id.ll_phone, R.id.ll_education
            , R.id.ll_post, R.id.ll_salary, R.id.ll_jobarea, R.id.luyong, R.id.jujue})
    public void onViewClicked(View view) {
        String hint;
        switch (view.getId()) {

            case R.id.tousu:
                //弹窗投诉
                showComplaint();
                break;
            case R.id.ll_avatar:
                requestPermissions();//相机头像

                break;
            case R.id.ll_name:
                hint = tvName.getText() + "";
                editDialog(tvName, hint, "姓名");
                break;
            case R.id.ll_sex:
                sexPicker();//性别

                break;
            case R.id.ll_age:
                agePicker();//年龄

                break;
            case R.id.ll_jobtime:
                timePicker();//工作时间

                break;
            case R.id.ll_phone:
                // The merchant path asks for confirmation of the coin cost, then sends the resume
                // id with what 5. parseData then refills every field, phone included, from the
                // reply.
                if (fromType == 2) {//商家

                    new AlertDialog.Builder(AddResumeActivity2.this).setMessage("查看联系方式需要消耗金币,是否查看?").setCancelable(false).
                            setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // 联系方式
                                    Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://server.example/api/job/show_resume", RequestMethod.GET);
                                    request.add("id", resume_id);
                                    CallServer.getRequestInstance().add(AddResumeActivity2.this, 5,
                                            request, objectListener, true, true);
                                }
                            }).setNegativeButton("取消", null).show();
                } else {//非商家

                    // In every other mode the phone number is typed freely; format checks happen
                    // only in editResume.
                    hint = tvPhone.getText() + "";
                    editDialog(tvPhone, hint, "手机号");
                }
                break;
            case R.id.ll_education:
                educationPicker();//学历

                break;
            case R.id.ll_post:
                jobPicker();//求职岗位

                break;
            case R.id.ll_salary:
                salaryPicker();//工作薪资

                break;
            case R.id.ll_jobarea:
                areaPicker();//工作区域

                break;
            // Hire posts status 3 and reject posts status 2, matching the state values that
            // onCreate checks.
            case R.id.luyong:
                checkjobs(3);
                break;
            case R.id.jujue:
                checkjobs(2);
                break;
        }
    }

    /**
     * Builds a bottom sheet with the complaint labels in a three-column grid. Cancel closes it;
     * confirm shows a success toast and closes it.
     */
    private void showComplaint() {

        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view =  getLayoutInflater().inflate(R.layout.pop_complaint, null);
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
        // The inflated view's parent is the sheet's own container; making it transparent lets only
        // the layout's background show. If that lookup throws, for example with no parent, the
        // error is just printed and the sheet still opens.
        try {
            ViewGroup parent = (ViewGroup) view.getParent();
            parent.setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.show();
    }

    /**
     * 解析简历详情
     *
     * @param response
     */
    public void parseData(Response<JSONObject> response) {
        // A reply code of 10000 counts as success; any other code only shows the server message
        // and leaves the fields as they were.
        ResumeBean rebean = parseJSON(response, ResumeBean.class);
        if (rebean.getCode() == 10000) {
            ResumeBean.ResultBean resultBean = rebean.getResult();
            //完善信息和编辑信息切换按钮名称
            if (fromType == 0) {
                //添加简历
                if (resultBean == null) {
                    finishBtn.setText("保存");
                } else {
                    finishBtn.setText("修改");
                }
            } else {
                //简历详情和状态页
                mul_edit_content.setEnabled(false);
                mul_edit_content.setFocusable(false);
            }
            if (resultBean != null) {
                // Keeping the server id lets a later save in add mode send the existing id instead
                // of 0.
                id = resultBean.getId();
                RequestOptions requestOptions = new RequestOptions();
                // Circle crop with a default icon on error; both caches are skipped so each load
                // fetches the image again.
                requestOptions.circleCrop();
                requestOptions.error(R.mipmap.default_user_icon);
                requestOptions.skipMemoryCache(true);
                requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
                avatarUrl = resultBean.getHeadimg();
                Glide.with(this).load(avatarUrl).apply(requestOptions).into(ivAvatar);
                tvName.setText(resultBean.getName());
                // Sex 1 shows male and every other value shows female; editResume maps back to 1
                // or 2.
                if (resultBean.getSex() == 1) {
                    tvSex.setText("男");
                } else {
                    tvSex.setText("女");
                }
                tvAge.setText(resultBean.getYears() + "");
                tvJobtime.setText(resultBean.getAge() + "年");
                tvPhone.setText(resultBean.getContact());
                mul_edit_content.setText(resultBean.getDesc());
                // Codes 0–6 map to the same labels, in the same order, as educationPicker and the
                // reverse switch in editResume; any other code leaves the previous text.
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
                // Shown as "min~max", the format editResume splits on "~", for example 3000 and
                // 5000 become "3000~5000".
                tvSalary.setText(resultBean.getMin_money() + "~" + resultBean.getMax_money());
                // The label shows the city name, but area_id keeps the server's city value for
                // saving.
                area_id = resultBean.getCity();
                tvJobarea.setText(resultBean.getCity_name());
            }
        } else {
            AppTools.toast(rebean.getMessage());
        }
    }

    /**
     * 传入TextView做处理
     */
    public void editDialog(TextView tv, String hint, String title) {
        // The input starts with the row's current text; confirming copies the typed text back into
        // the given TextView, with no checks here.
        final EditText editText = new EditText(this);
        editText.setText(hint);
        AlertDialog.Builder inputDialog = new AlertDialog.Builder(this);
        inputDialog.setView(editText).setTitle(title).setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tv.setText(editText.getText());
                    }
                }).show();
    }

    /**
     * 根据索引定性别
     */
    public void sexPicker() {
        // The picker returns an index; 0 gives male and 1 gives female, the labels editResume
        // compares against.
        List<String> stringList = new ArrayList<String>();
        stringList.add("男");
        stringList.add("女");
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvSex.setText(stringList.get(options1));
            }
        })
                .setTitleText("")
                .setDividerColor(Color.BLACK)//设置分割线的颜色
                .setCancelColor(R.color.zhuti_org)
                .setSubmitColor(R.color.zhuti_org)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .build();
        pvOptions.setPicker(stringList);//一级选择器
        pvOptions.show();
    }

    /**
     * 根据索引定年龄
     */
    public void agePicker() {
        List<String> stringList = new ArrayList<String>();
        // Builds 52 entries, "18" through "69"; picker index 0 gives "18".
        for (int i = 18; i < 70; i++) {
            stringList.add("" + i);
        }
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvAge.setText(stringList.get(options1));

            }
        })
                .setTitleText("")
                .setDividerColor(Color.BLACK)//设置分割线的颜色
                .setCancelColor(R.color.zhuti_org)
                .setSubmitColor(R.color.zhuti_org)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .build();
        pvOptions.setPicker(stringList);//一级选择器
        pvOptions.show();
    }

    /**
     * 根据索引定工作时间
     */
    public void timePicker() {
        List<String> stringList = new ArrayList<String>();
        // Entries run from "1年" to "19年"; editResume strips the suffix before parsing, so "5年" is
        // sent as 5.
        for (int i = 1; i < 20; i++) {
            stringList.add(i + "年");
        }
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String year = stringList.get(options1);//取出对应的字符串
                tvJobtime.setText(year);
            }
        })
                .setTitleText("")
                .setDividerColor(Color.BLACK)//设置分割线的颜色
                .setCancelColor(R.color.zhuti_org)
                .setSubmitColor(R.color.zhuti_org)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .build();
        pvOptions.setPicker(stringList);//一级选择器
        pvOptions.show();
    }

    /**
     * 根据索引定学历
     */
    public void educationPicker() {
        // The list order matches codes 0–6 used by parseData and editResume.
        List<String> stringList = new ArrayList<String>();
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
                .setDividerColor(Color.BLACK)//设置分割线的颜色
                .setCancelColor(R.color.zhuti_org)
                .setSubmitColor(R.color.zhuti_org)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .build();
        pvOptions.setPicker(stringList);//一级选择器
        pvOptions.show();
    }

    /**
     * 根据索引定岗位
     */
    public void jobPicker() {
        List<String> stringList = new ArrayList<String>();
        // Copies jobs as it is when the picker opens; if the category reply has not arrived yet,
        // the list is empty.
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
                .setDividerColor(Color.BLACK)//设置分割线的颜色
                .setCancelColor(R.color.zhuti_org)
                .setSubmitColor(R.color.zhuti_org)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .build();
        pvOptions.setPicker(stringList);//一级选择器
        pvOptions.show();
    }

    /**
     * Kept as a field because the custom layout's buttons, wired during build, must call
     * returnData and dismiss on this same picker.
     */
    public OptionsPickerView pvCustomOptions;

    /**
     * 根据索引定月薪
     */
    public void salaryPicker() {
        // The first column holds 100 entries: 1000 to 50000 in steps of 500, then "50000+". Each
        // row's second column starts at that row's own value, so the maximum is never below the
        // minimum. For example, first index 2 is "2000", and its second column reads "2000",
        // "2500", … "50000+".
        final List<String> stringList = new ArrayList<String>();
        final List<List<String>> stringList2 = new ArrayList<List<String>>();
        for (int i = 1000; i <= 50500; i = i + 500) {
            if (i > 50000) {
                stringList.add("50000+");
            } else {
                stringList.add("" + i);
            }
            List<String> stringChild = new ArrayList<>();
            for (int j = i; j <= 50500; j = j + 500) {
                if (j > 50000) {
                    stringChild.add("50000+");
                } else {
                    stringChild.add("" + j);
                }
            }
            stringList2.add(stringChild);
        }
        pvCustomOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String starTime = stringList.get(options1);//最低薪资
                // option2 indexes the child list of the chosen minimum; with the example above,
                // option2 1 gives "2500" and the row shows "2000~2500".
                String endTime = stringList2.get(options1).get(option2);//最高薪资
                tvSalary.setText(starTime + "~" + endTime);
            }
        }).setLayoutRes(R.layout.picker_salary, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                TextView ivCancel = v.findViewById(R.id.tv_cancel);

                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData reports the current wheel positions to onOptionsSelect, which
                        // writes the salary text before the picker closes.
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
        }).build();
        pvCustomOptions.setPicker(stringList, stringList2);
        pvCustomOptions.show();
    }

    /**
     * Province, city and district data filled once by initAreaData; the picker needs the lists
     * aligned by index across all three levels.
     */
    private ArrayList<JsonBean> provinceList = new ArrayList<>();
    ArrayList<ArrayList<JsonBean.ChildrenBean>> cityBeanList = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityList = new ArrayList<>();
    ArrayList<ArrayList<ArrayList<JsonBean.ChildrenBean.Children2Bean>>> areaList = new ArrayList<>();
    /**
     * District names derived from areaList, nested as [province][city][district] to match the
     * picker's third level.
     */
    ArrayList<ArrayList<ArrayList<String>>> areaStringList = new ArrayList<>();//区域

    //选择器初始化数据
    public void initAreaData() {
        // Called once from onCreate; areaStringList is only appended to, so a second call would
        // add the names again.
        provinceList = (ArrayList<JsonBean>) CityAndGradeDataUtil.getProvinceList(this);
        cityList = (ArrayList<ArrayList<String>>) CityAndGradeDataUtil.getCityList(this);
        cityBeanList = (ArrayList<ArrayList<JsonBean.ChildrenBean>>) CityAndGradeDataUtil.getCityBeanList(this);
        areaList = (ArrayList<ArrayList<ArrayList<JsonBean.ChildrenBean.Children2Bean>>>) CityAndGradeDataUtil.getAreaCityList(this);

        for (int i = 0; i < areaList.size(); i++) {
            ArrayList<ArrayList<String>> list1 = new ArrayList<>();
            for (int j = 0; j < areaList.get(i).size(); j++) {
                ArrayList<String> list2 = new ArrayList<>();
                for (int z = 0; z < areaList.get(i).get(j).size(); z++) {
                    // Null district entries are skipped, so a name list can be shorter than its
                    // bean list.
                    if (areaList.get(i).get(j).get(z) != null) {
                        list2.add(areaList.get(i).get(j).get(z).getName());
                    }
                }
                list1.add(list2);
            }
            areaStringList.add(list1);
        }
    }

    /**
     * 省市
     */
    public void areaPicker() {
        // The chosen province, city and district names are joined with no separator; the same text
        // becomes both the label and area_id.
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
                .setDividerColor(Color.BLACK)//设置分割线的颜色
                .setCancelColor(getResources().getColor(R.color.zhuti_org))
                .setSubmitColor(getResources().getColor(R.color.zhuti_org))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .build();
        // The three lists must share indexes: cityList[p] belongs to province p, and
        // areaStringList[p][c] to city c of that province.
        pvOptions.setPicker(provinceList, cityList, areaStringList);//三级选择器
        pvOptions.show();
    }

    /**
     * Matches the case 100 branch in onActivityResult, which reads the picked image.
     */
    private static int PIC_REQUEST_CODE = 100;

    private void requestPermissions() {
        // Asks for storage and camera access; a grant opens the photo source sheet. A denial shows
        // one of two toasts, depending on whether the denial is permanent and needs the settings
        // screen.
        AndPermission.with(this).runtime().permission("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"
        ).onGranted(new Action<List<String>>() {
            @Override
            public void onAction(List<String> permissions) {
                setPhoto();
            }
        }).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(@NonNull List<String> permissions) {
                if (AndPermission.hasAlwaysDeniedPermission(AddResumeActivity2.this, permissions)) {
                    AppTools.toast("未授权权限，请前往设置中开启权限");
                } else {
                    AppTools.toast("未授权权限，功能无法使用");
                }
            }
        }).start();
    }

    /**
     * Taking a photo opens the camera and picking a photo opens the gallery; each choice closes
     * the sheet before the selector starts.
     */
    private void setPhoto() {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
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

    private void selectImg(boolean isGallery) {
        PictureSelectionModel selectionModel;
        if (isGallery) {
            selectionModel = PictureSelector.create(AddResumeActivity2.this)
                    .openGallery(PictureMimeType.ofImage());
        } else {
            selectionModel = PictureSelector.create(AddResumeActivity2.this)
                    .openCamera(PictureMimeType.ofImage());
        }
        // Single selection with compression on; onActivityResult uploads the compressed file path,
        // not the original.
        selectionModel.selectionMode(1)//单选
                .imageSpanCount(3)//每行显示个数
                .previewImage(true)//是否可预览图片
                .isCamera(true)//是否显示拍照按钮
                .isZoomAnim(true)//图片列表点击缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .enableCrop(false)// 是否裁剪 true or false
                .withAspectRatio(1, 1)// 裁剪比例
                .compress(true)// 是否压缩 true or false
                .forResult(PIC_REQUEST_CODE);//结果回调onActivityResult code
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result is handled; the first selected image's compressed file is
        // uploaded, and an empty result shows a toast.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    if (images != null && images.size() > 0) {
                        LogUtils.e("======", "imgs: " + images.get(0).getCompressPath());
                        File file = new File(images.get(0).getCompressPath());
                        uploadpic(file);
                    } else {
                        AppTools.toast("没有获取到照片");
                    }
                    break;
            }
        }
    }

    /**
     * Shared callback for every request on this screen. what 0 is the avatar upload, 1 the job
     * categories, 2 the save, 3 the user's own resume, 4 and 5 the resume detail and contact
     * reveal, and 6 the hire/reject status.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            LogUtils.e("查看简历", response.toString());
            switch (what) {
                case 0:
                    FileuploadBean fileuploadBean = parseJSON(response, FileuploadBean.class);
                    if (fileuploadBean.getCode() == 10000) {
                        RequestOptions requestOptions = new RequestOptions();
                        requestOptions.circleCrop();
                        requestOptions.error(R.mipmap.default_user_icon);
                        requestOptions.skipMemoryCache(true);
                        requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
                        // avatarUrl changes only after the upload succeeds, so a later save posts
                        // the server's URL, not the local file.
                        avatarUrl = fileuploadBean.getResult().getWeb_url();
                        Glide.with(AddResumeActivity2.this).load(fileuploadBean.getResult().getWeb_url()).
                                apply(requestOptions).into(ivAvatar);
                    } else {
                        AppTools.toast(fileuploadBean.getMessage());
                    }
                    break;
                case 1:
                    SelectPublishCateBean selectPublishCateBean = parseJSON(response, SelectPublishCateBean.class);
                    if (selectPublishCateBean.getCode() == 10000) {
                        // Replaces the whole list, so jobPicker opened after this point shows the
                        // server's categories.
                        jobs = selectPublishCateBean.getResult().getValue();
                    } else {
                        AppTools.toast(selectPublishCateBean.getMessage());

                    }
                    break;
                case 2:
                    // The save reply is read as raw JSON; on success a dialog only acknowledges
                    // and the screen stays open.
                    JSONObject jsonObject = response.get();
                    try {
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("message");
                        if (code == 10000) {
                            AlertDialog dialog = new AlertDialog.Builder(AddResumeActivity2.this).setCancelable(false).
                                    setMessage("简历保存成功").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).show();
                        } else {
                            AppTools.toast(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 3:
                    parseData(response);
                    break;
                case 4:
                    // Fills the same fields as parseData, but it neither sets the description nor
                    // relabels the save button.
                    DeliverResume2Bean resumeBean = parseJSON(response, DeliverResume2Bean.class);
                    if (resumeBean.getCode() == 10000) {
                        DeliverResume2Bean.ResultBean resultBean = resumeBean.getResult();
                        id = resultBean.getId();
                        RequestOptions requestOptions = new RequestOptions();
                        requestOptions.circleCrop();
                        requestOptions.error(R.mipmap.default_user_icon);
                        requestOptions.skipMemoryCache(true);
                        requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
                        avatarUrl = resultBean.getHeadimg();
                        Glide.with(AddResumeActivity2.this).load(avatarUrl).apply(requestOptions).into(ivAvatar);
                        tvName.setText(resultBean.getName());
                        if (resultBean.getSex() == 1) {
                            tvSex.setText("男");
                        } else {
                            tvSex.setText("女");
                        }
                        tvAge.setText(resultBean.getYears() + "");
                        tvJobtime.setText(resultBean.getAge() + "年");
                        tvPhone.setText(resultBean.getContact());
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
                    } else {
                        AppTools.toast(resumeBean.getMessage());
                    }
                    break;
                // Both getResume3 and the merchant's contact reveal arrive here, and both refill
                // the whole form through parseData.
                case 5:
                    parseData(response);
                    break;
                case 6:
                    JSONObject obj = response.get();
                    // optInt gives 0 when "code" is missing, which takes the failure toast;
                    // success closes the screen.
                    if (obj.optInt("code") == 10000) {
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
            // Falls back to the exception's toString when it has no message, so the toast never
            // shows an empty text.
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());
        }
    };

    /**
     * Posts the image as a "file" field; the reply returns under what 0, where the new web URL
     * becomes the avatar.
     */
    public void uploadpic(File file) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://server.example/api/common/upload", RequestMethod.POST);
        request.add("file", file);
        CallServer.getRequestInstance().add(AddResumeActivity2.this, 0, request,
                objectListener, true, false);
    }

    /**
     * Sends no id, so the server picks the resume; the reply goes through case 3 to parseData.
     */
    public void getResume() {
        // 求职者简历详情
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://server.example/api/job/resume", RequestMethod.GET);
        CallServer.getRequestInstance().add(AddResumeActivity2.this, 3,
                request, objectListener, true, true);
    }

    /**
     * Detail lookup by resume_id; case 4 fills the form from the reply.
     */
    public void getResume2() {
        // 简历详情
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://server.example/api/job/resume_des", RequestMethod.GET);
        request.add("id", resume_id);
        CallServer.getRequestInstance().add(AddResumeActivity2.this, 4,
                request, objectListener, true, true);
    }

    /**
     * Detail lookup by resume_id under what 5, the same code the contact reveal uses.
     */
    public void getResume3() {
        // 简历详情
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://server.example/api/job/resume_detail", RequestMethod.GET);
        request.add("id", resume_id);
        CallServer.getRequestInstance().add(AddResumeActivity2.this, 5,
                request, objectListener, true, true);
    }

    /**
     * Requests the category list; case 1 stores the reply in jobs.
     */
    public void jobs() {
        // 求职岗位
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://server.example/api/job/attr_cate", RequestMethod.GET);
        request.add("cid", 2);
        CallServer.getRequestInstance().add(AddResumeActivity2.this, 1,
                request, objectListener, true, false);
    }

    /**
     * Posts the record and the new status; on success case 6 closes the screen, and on failure the
     * buttons stay as they were.
     */
    public void checkjobs(int state) {
        // 录用/拒绝
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://server.example/api/user/merchant_reward_status", RequestMethod.POST);
        request.add("record_id", record_id);
        request.add("status", state);
        CallServer.getRequestInstance().add(AddResumeActivity2.this, 6,
                request, objectListener, true, false);
    }

    /**
     * Checks run in a fixed order and stop at the first problem with its own toast; only when all
     * pass is the request built.
     */
    public void editResume() {
        if (TextUtils.isEmpty(avatarUrl)) {
            AppTools.toast("请上传头像");
        } else if (TextUtils.isEmpty(tvName.getText())) {
            AppTools.toast("请填写名字");
        } else if (TextUtils.isEmpty(tvSex.getText())) {
            AppTools.toast("请选择性别");
        } else if (TextUtils.isEmpty(tvAge.getText())) {
            AppTools.toast("请选择年龄");
        } else if (TextUtils.isEmpty(tvJobtime.getText())) {
            AppTools.toast("请选择工作时间");
        } else {
            String phone = "" + tvPhone.getText();
            if (TextUtils.isEmpty(phone)) {
                AppTools.toast("请填写手机号");
            } else if (!AppTools.checkIphoneNumber(phone)) {
                AppTools.toast("请填写正确手机号");
            } else if (TextUtils.isEmpty(tvEducation.getText())) {
                AppTools.toast("请选择学历");
            } else if ("求职岗位".equals(tvPost.getText())) {
                AppTools.toast("请填写求职岗位");
            } else if ("期望薪资".equals(tvSalary.getText())) {
                AppTools.toast("请选择期望薪资");
            } else if ("工作区域".equals(tvJobarea.getText())) {
                AppTools.toast("请选择工作区域");
            } else {
                int sex;
                // Starts at 0, so a label that matches none of the cases is sent as code 0.
                int education = 0;
                // Male is sent as 1 and every other text as 2, the codes parseData reads back.
                if ("男".equals(tvSex.getText())) {
                    sex = 1;
                } else {
                    sex = 2;
                }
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
                // For example, "3000~50000+" splits into "3000" and "50000+"; removing "+" gives
                // 3000 and 50000.
                String[] salary = tvSalary.getText().toString().split("~");
                int min_money = Integer.parseInt(salary[0].replace("+", ""));//"50000+" 记为 50000
                int max_money = Integer.parseInt(salary[1].replace("+", ""));
                // 上传简历
                Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://server.example/api/job/save_resume", RequestMethod.POST);
                request.add("id", id);
                request.add("headimg", avatarUrl);//头像
                request.add("name", tvName.getText() + "");//姓名
                request.add("sex", sex);//性别
                // Age text from the picker is plain digits, for example "25" is sent as 25.
                request.add("years", Integer.parseInt(tvAge.getText() + ""));//年龄
                // The work-time text loses its "年" suffix before parsing, so "5年" is sent as 5.
                request.add("age", Integer.parseInt(tvJobtime.getText().toString().replace("年", "")));//工作时间
                request.add("contact", tvPhone.getText().toString());//联系方式
                request.add("education", education);//学历
                // The post's display text, not an index, is sent as "cid".
                request.add("cid", post);//岗位
                request.add("min_money", min_money);//期望薪资最小值
                request.add("max_money", max_money);//期望薪资最大值
                request.add("city", area_id);//工作区域
                request.add("desc", mul_edit_content.getText().toString());//自我描述
                // The reply arrives under what 2, which shows the success dialog or the server's
                // message.
                CallServer.getRequestInstance().add(AddResumeActivity2.this, 2,
                        request, objectListener, true, true);
            }
        }
    }

    /**
     * Single-choice grid over radioData: it highlights one label at a time.
     */
    class RadioAdapter extends RecyclerView.Adapter<RadioAdapter.RdioHoler> {

        /**
         * -1 means no label is chosen, so every item first draws unselected.
         */
        public int lastPositiotn = -1;

        @NonNull
        @Override
        public RdioHoler onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(
                    AddResumeActivity2.this).inflate(R.layout.item_complaint, viewGroup, false);
            return new RdioHoler(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RdioHoler rdioHoler, final int i) {
            rdioHoler.tv.setText(radioData.get(i));
            // Only the item at lastPositiotn gets the highlight background and colour; every other
            // item is reset, which matters because holders are reused.
            if (lastPositiotn == i) {
                rdioHoler.tv.setBackgroundResource(R.drawable.sp_complaint_bg2);
                rdioHoler.tv.setTextColor(Color.parseColor("#37D1F5"));
            } else {
                rdioHoler.tv.setBackgroundResource(R.drawable.sp_complaint_bg1);
                rdioHoler.tv.setTextColor(Color.parseColor("#333333"));
            }
            rdioHoler.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stores the tapped position and redraws all items, so the old highlight
                    // clears and the new one appears.
                    lastPositiotn = i;
                    String s = radioData.get(i);
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return radioData.size();
        }

        /**
         * Caches the label view so each bind avoids a fresh lookup.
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
