/*
 * Lets the user pick one entry from each of two server lists, enter two values, and post them
 * together in one request. Tapping a selector row stores 1 or 2 in `type` and posts a list request
 * tagged what 0. The shared objectListener replaces `list` with the reply and opens a one-column
 * picker for the stored `type`. The picker callback saves `id` (type 1) or `wanfaType` (type 2),
 * shows the label and refreshes both row icons. confirmWith checks the two picks and the two typed
 * values, then posts with tag what 1; a success reply opens ContinueDocuRecordAct.
 */
package com.ixtetor.app.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.GengdanBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.StringUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 连续跟单
 */
public class ContinueDocuActivity extends AppCompatActivity {


    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.select_zhuanjia_txt)
    TextView selectZhuanjiaTxt;
    @BindView(R.id.select_zhuanjia_view)
    LinearLayout selectZhuanjiaView;
    @BindView(R.id.wanfa_txt)
    TextView wanfaTxt;
    @BindView(R.id.wanfa_view)
    LinearLayout wanfaView;
    @BindView(R.id.jifen_txt)
    EditText jifenTxt;
    @BindView(R.id.jifen_view)
    LinearLayout jifenView;
    @BindView(R.id.lunshu_txt)
    EditText lunshuTxt;
    @BindView(R.id.confirm_btn)
    TextView confirm_btn;
    @BindView(R.id.select_icon1)
    ImageView select_icon1;
    @BindView(R.id.select_icon2)
    ImageView select_icon2;
    @BindView(R.id.lunshu_view)
    LinearLayout lunshuView;
    /**
     * Holds the last list reply. The picker callback reads entries from it by index, so its order
     * must match the labels the open picker was built from.
     */
    private List<GengdanBean.DataBean> list = new ArrayList<>();
    /**
     * Records which selector was tapped last, 1 or 2. The reply carries only the what tag 0, so
     * onSucceed reads this field to decide which labels to show.
     */
    int type;


    /**
     * Set only by the type-2 picker. confirmWith will not post while it is empty.
     */
    private String wanfaType;
    /**
     * -1 means nothing has been picked from the type-1 list yet. confirmWith tests this value
     * first.
     */
    private int id = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_continue_docu);
        ButterKnife.bind(this);
        titleName.setText("连续跟单");
        finishBtn.setVisibility(View.VISIBLE);
        finishBtn.setText("跟单记录");
        // Sets both row icons from the labels' current text, which at this point is the layout's
        // initial text.
        selectIcon();


    }

    @OnClick({R.id.ic_back, R.id.finish_btn, R.id.select_zhuanjia_view, R.id.wanfa_view, R.id.confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.finish_btn:
                ActivityUtils.push(this, ContinueDocuRecordAct.class);
                break;
            case R.id.select_zhuanjia_view: //专家
                // type is stored before the request is sent because the reply handler reads it,
                // not the request, to decide which picker to open.
                type = 1;
                callHttp(type);
                break;
            case R.id.wanfa_view:  //玩法
                type = 2;
                callHttp(type);
                break;
            case R.id.confirm_btn:
                confirmWith();
                break;
        }
    }

    //确定跟投
    private void confirmWith() {
        // The checks run in a fixed order and stop at the first missing value, so only one toast
        // appears. For example, if nothing is filled in, only the first prompt shows.
        if (id == -1) {
            AppTools.toast("请选择专家");
        } else if (StringUtil.isEmpty(wanfaType)) {
            AppTools.toast("请选择玩法");
        } else if (StringUtil.isEmpty(jifenTxt.getText().toString().trim())) {
            AppTools.toast("请输入要跟投的积分");
        } else if (StringUtil.isEmpty(lunshuTxt.getText().toString().trim())) {
            AppTools.toast("请输入跟投的轮数");
        } else {
            // Both typed values are sent as trimmed strings. Nothing here parses them as numbers.
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/plan/with", RequestMethod.POST);
            request.add("token", SharedInfo.getInstance().gettToken());
            request.add("id", id);
            request.add("type", wanfaType);
            request.add("value", jifenTxt.getText().toString().trim());
            request.add("count", lunshuTxt.getText().toString().trim());
            // Tag 1 sends the reply to the confirm branch of objectListener.
            CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);
        }
    }

    /**
     * 获取专家或玩法列表
     */
    private void callHttp(int type) {
        // One endpoint serves both lists, and the posted type (1 or 2) selects which list comes
        // back. Tag 0 sends the reply to the list branch.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/member/member_list", RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        request.add("type", type);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }


    /**
     * For position 1 the picker labels are every entry's username. For position 2 only entries
     * with a non-empty title are labelled, and those entries are copied into titled so a picker
     * index maps back to the right entry. Example: list [A without title, B "x", C "y"] gives
     * labels ["x","y"]. Picking index 1 reads titled[1], which is C; list[1] would be B.
     */
    private void selectItem(final int position) {
        //条件选择器
        List<String> stringList = new ArrayList<>();
        // the play types that the picker shows, in its order
        final List<GengdanBean.DataBean> titled = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            if (position == 1) {
                stringList.add(list.get(i).getUsername());
            } else {
                if (!StringUtil.isEmpty(list.get(i).getTitle())) {
                    stringList.add(list.get(i).getTitle());
                    titled.add(list.get(i));
                }
            }
        }
        // Only options1 is used, because setPicker fills a single level.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(ContinueDocuActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                switch (position) {
                    case 1: //专家
                        String tx = list.get(options1).getUsername();
                        id = list.get(options1).getId();
                        selectZhuanjiaTxt.setText(tx);
                        selectIcon();
                        break;
                    case 2://玩法
                        String tx2 = titled.get(options1).getTitle();
                        wanfaType = titled.get(options1).getType();
                        wanfaTxt.setText(tx2);
                        selectIcon();
                        break;

                }
            }
        })

                .setTitleText("")
                .setDividerColor(Color.BLACK)
                .setCancelText("")
                .setSubmitText("")
                .setTextColorCenter(Color.BLUE) //设置选中项文字颜色
                .setContentTextSize(18)
                .build();

        // A single level is filled, so the picker returns one index into stringList.
        pvOptions.setPicker(stringList);//一级选择器
        pvOptions.show();
    }

    //根据是否已选择切换右侧图标
    private void selectIcon() {
        if (StringUtil.isEmpty(selectZhuanjiaTxt.getText().toString().trim())) {
            select_icon1.setImageResource(R.mipmap.gengdan_zhuanjia_icon);
        } else {
            select_icon1.setImageResource(R.mipmap.gengdan_wanfa_icon);
        }
        if (StringUtil.isEmpty(wanfaTxt.getText().toString().trim())) {
            select_icon2.setImageResource(R.mipmap.gengdan_zhuanjia_icon);
        } else {
            select_icon2.setImageResource(R.mipmap.gengdan_wanfa_icon);
        }
    }

    /**
     * 请求回调
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("连续跟单", jsonObject.toString());
            Gson gson = new Gson();
            // Tag 0 means a list reply and tag 1 a confirm reply. Any other tag is ignored.
            switch (what) {
                case 0: //列表
                    // Only code 1 counts as success. Otherwise the server's "str" text is shown
                    // and list keeps its previous contents.
                    if (jsonObject.optInt("code") == 1) {
                        GengdanBean bean = gson.fromJson(jsonObject.toString(), GengdanBean.class);
                        // Clearing before addAll replaces the list, so repeated taps do not pile
                        // up entries from earlier replies.
                        list.clear();
                        list.addAll(bean.getData());
                        selectItem(type);
                    } else {
                        AppTools.toast(jsonObject.optString("str"));
                    }

                    break;
                case 1: //跟单
                    if (jsonObject.optInt("code") == 1) {
                        // On success the server text is shown, then the record screen is opened.
                        AppTools.toast(jsonObject.optString("str"));
                        //跳转到跟单记录
                        ActivityUtils.push(ContinueDocuActivity.this, ContinueDocuRecordAct.class);
                    } else {
                        AppTools.toast(jsonObject.optString("str"));
                    }

                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // The exception message, or the exception itself when it has none, is the only feedback
            // shown for a failed request.
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());
        }
    };
}
