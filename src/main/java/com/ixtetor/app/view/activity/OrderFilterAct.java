/*
 * Shows a filter screen whose only actions are going back and confirming. Confirm joins tiXinId
 * and knowleageId with a comma, dropping either one when it is empty. It returns that text as
 * label, together with countId and levelId, under result code 100 and then finishes. An HTTP
 * listener treats replies 0 and 1 alike and shows the str field whenever code is not 1.
 */
package com.ixtetor.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixtetor.app.R;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.StringUtil;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

/**
 * 筛选
 */

public class OrderFilterAct extends AppCompatActivity {

    @BindView(R.id.actionbar_ll_left)
    LinearLayout actionbarLlLeft;
    @BindView(R.id.actionbar_tv_title)
    TextView actionbarTvTitle;
    @BindView(R.id.confirm_btn)
    TextView confirmBtn;
    private int id;
    private String countId = "";
    private String levelId = "";
    String tiXinId = "";
    private String ids = "";
    private String knowleageId = "";
    String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        ButterKnife.bind(this);
        actionbarTvTitle.setText("筛选");
        // Falls back to -1 when the launching Intent has no id extra.
        id = getIntent().getIntExtra("id", -1);

    }

    @OnClick({R.id.actionbar_ll_left, R.id.confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.actionbar_ll_left:  //返回
                ActivityUtils.pop(this);
                break;
            case R.id.confirm_btn:  //选择完成
                // Example: tiXinId "3" and knowleageId "7" give "3,7". Only knowleageId "7" gives
                // "7". Both empty give an empty label.
                if (StringUtil.isEmpty(tiXinId) && StringUtil.isEmpty(knowleageId)) {
                    ids = "";
                } else if (StringUtil.isEmpty(tiXinId) && !StringUtil.isEmpty(knowleageId)) {
                    ids = knowleageId;
                } else if (!StringUtil.isEmpty(tiXinId) && StringUtil.isEmpty(knowleageId)) {
                    ids = tiXinId;
                } else {
                    ids = tiXinId + "," + knowleageId;
                }
                LogUtils.e("====", "ids: " + ids);
                Intent intent = new Intent();
                intent.putExtra("label",ids);
                intent.putExtra("countId", countId);
                intent.putExtra("levelId", levelId);
                // The caller receives result code 100, not RESULT_OK, and must compare against
                // that value.
                setResult(100,intent);
                finish();
                break;
        }
    }

    /**
     * A reply whose code is 1 changes nothing on screen. Any other code shows the server's str
     * text, and a failed request shows a generic network toast.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            new Gson();
            LogUtils.e("错题标签", jsonObject.toString());

            switch (what) {
                case 0:
                    if (jsonObject.optInt("code") != 1) {
                        AppTools.toast(jsonObject.optString("str"));
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") != 1) {
                        AppTools.toast(jsonObject.optString("str"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast("网络异常");
        }
    };
}
