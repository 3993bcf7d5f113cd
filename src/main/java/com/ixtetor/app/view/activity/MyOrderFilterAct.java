/*
 * Shows two single-choice tag lists for filtering orders and passes the chosen values on to the
 * order list. onCreate binds the views and posts a token-authenticated request for the filter
 * options. On success the callback fills memberBeanList and dateList from the JSON, then
 * initTagView builds adapters over those lists and click handlers that write member_id and
 * date_type. The confirm button sends both values as extras when opening MyOrderAct; a value stays
 * "0" when nothing is selected. A failure or a non-1 code only shows a toast.
 */
package com.ixtetor.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.OrderFilterBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.shop.activity.MyOrderAct;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyOrderFilterAct extends AppCompatActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.expert_flow)
    TagFlowLayout expertFlow;
    @BindView(R.id.time_flow)
    TagFlowLayout timeFlow;
    @BindView(R.id.confirm_btn)
    TextView confirmBtn;
    /**
     * Backing lists for the two adapters; they are cleared and refilled in place on each
     * successful response.
     */
    List<OrderFilterBean.DataBean.MemberBean> memberBeanList=new ArrayList<>();
    List<OrderFilterBean.DataBean.DateBean> dateList=new ArrayList<>();
    /**
     * Filter values sent on confirm: "0" means no choice, and a selected tag stores its item's id
     * as a string.
     */
    private String member_id="0";
    private String date_type="0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_filter);
        ButterKnife.bind(this);
        titleName.setText("订单筛选");
        // The request is asynchronous, so tags appear only after onSucceed has called initTagView.
        callhttp();
    }

    /**
     * 筛选条件
     */
    private void callhttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/user/order_cond", RequestMethod.POST);
        // The stored token is the only parameter sent with this POST.
        request.add("token", SharedInfo.getInstance().gettToken());
        // The request is tagged with what = 0, which selects the first branch in onSucceed.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener= new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Gson gson=new Gson();
            LogUtils.e("订单筛选",jsonObject.toString());
            switch (what){
                case 0:
                    // A code of 1 means success: the whole object is mapped onto OrderFilterBean
                    // with Gson, and its member and date lists replace the current contents.
                    if (jsonObject.optInt("code")==1){
                        OrderFilterBean bean=gson.fromJson(jsonObject.toString(),OrderFilterBean.class);
                        memberBeanList.clear();
                        dateList.clear();
                        memberBeanList.addAll(bean.getData().getMember());
                        dateList.addAll(bean.getData().getDate());
                        // Adapters are created after the lists are filled, so each successful
                        // response rebuilds both flows.
                        initTagView();
                    }else {
                        AppTools.toast(jsonObject.optString("str"));
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code")!=1){
                        AppTools.toast(jsonObject.optString("str"));
                    }
                    break;
                default:
                    break;
            }

        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Any request failure shows the same fixed toast and leaves the tag lists as they
            // were.
            AppTools.toast("网络异常");
        }
    };

    /**
     * 初始化 TagView
     */
    private void initTagView() {
        LayoutInflater mInflater = LayoutInflater.from(this);
        // getView inflates one tag item per position and sets its text from that list entry: the
        // user name for members and the name for dates.
        TagAdapter<OrderFilterBean.DataBean.MemberBean> tagMemerAdapter=new TagAdapter<OrderFilterBean.DataBean.MemberBean>(memberBeanList) {
            @Override
            public View getView(FlowLayout parent, int position, OrderFilterBean.DataBean.MemberBean s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tagflowlayout_item, expertFlow,false);
                if (memberBeanList.size()>0) {
                    tv.setText(memberBeanList.get(position).getUsername());
                }
                return tv;
            }
        };
        expertFlow.setAdapter(tagMemerAdapter);
        TagAdapter<OrderFilterBean.DataBean.DateBean> tagDateAdapter=new TagAdapter<OrderFilterBean.DataBean.DateBean>(dateList) {
            @Override
            public View getView(FlowLayout parent, int position, OrderFilterBean.DataBean.DateBean s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tagflowlayout_item, timeFlow, false);
                if (dateList.size()>0) {
                    tv.setText(dateList.get(position).getName());
                }
                return tv;
            }
        };
        timeFlow.setAdapter(tagDateAdapter);
        // A tap stores the id of the tapped item while it is selected. Deselecting it resets the
        // value back to "0".
        expertFlow.setMaxSelectCount(1);
        // With a maximum of one, tapping another tag in the same flow moves the selection, so each
        // filter stays single-choice.
        timeFlow.setMaxSelectCount(1);
        expertFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // By the time this handler runs, the selected list already reflects the tap, so
                // contains(position) tells a select from a deselect. Example: tapping position 2,
                // whose id is 15, sets member_id to "15"; tapping it again resets it to "0".
                member_id=expertFlow.getSelectedList().contains(position) ? memberBeanList.get(position).getId() + "" : "0";
                return true;
            }
        });
        timeFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Same rule for dates: a selected tag stores its id in date_type, and a deselected
                // tag stores "0".
                date_type=timeFlow.getSelectedList().contains(position) ? dateList.get(position).getId() + "" : "0";
                return true;
            }
        });
    }

    @OnClick({R.id.ic_back, R.id.confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                // Back closes this screen through ActivityUtils without passing any filter values.
                ActivityUtils.pop(this);
                break;
            case R.id.confirm_btn:
                // Both values go out as strings under the keys member_id and date_type, "0" where
                // no tag is selected.
                Intent intent = new Intent();
                intent.putExtra("member_id",member_id);
                intent.putExtra("date_type",date_type);
                ActivityUtils.push(this, MyOrderAct.class,intent);
                break;
        }
    }
}
