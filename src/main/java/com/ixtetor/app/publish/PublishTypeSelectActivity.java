/*
 * Shows the publish types for one category. It reads "cId" and "title" from the launching intent
 * and GETs the attribute list (id 0), filtered by cid when one was given. It shows each value as a
 * tag in a TagFlowLayout, or a no-data panel when the list is empty. Tapping a tag opens
 * PublishActivity with the same cId and the tag text as its title. A successful response with id 1
 * resets p and reloads the list.
 */
package com.ixtetor.app.publish;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.SelectPublishCateBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.StringUtil;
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

public class PublishTypeSelectActivity extends BaseActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tag_layout)
    TagFlowLayout tagLayout;


    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Page counter, set back to 1 when an id-1 response succeeds.
     */
    private int p =1;
    /**
     * Passed as the last argument to CallServer.add for every attribute-list request.
     */
    boolean isLoading = true;

    /**
     * Category id from the intent; it may be null or empty, in which case the request goes out
     * without a cid parameter.
     */
    private String cid;
    private List<String> tagList = new ArrayList<>();
    private String gtTitle="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_type_select);
        ButterKnife.bind(this);
        titleName.setText("选择发布类型");
        // Both extras are read here; if either is absent, getStringExtra returns null.
        if(getIntent()!=null){
            cid= getIntent().getStringExtra("cId");
            gtTitle =getIntent().getStringExtra("title");
        }
        title.setText(gtTitle);
        callHttp();
    }
    private void callHttp() {
        Request<JSONObject> request= NoHttp.createJsonObjectRequest("http://content.example/api/job/attr_cate",
                RequestMethod.GET);
        // The filter is added only for a non-empty cid; otherwise the unfiltered list is
        // requested.
        if(!StringUtil.isEmpty(cid)) {
            request.add("cid",cid);
        }

        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, isLoading);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {


            JSONObject jsonObject = response.get();
            LogUtils.e("发布",jsonObject.toString());

            Gson gson=new Gson();
            switch (what) {
                case 0:
//初始化 接口0
                    if (jsonObject.optInt("code") == 10000) {
                        SelectPublishCateBean bean = gson.fromJson(jsonObject.toString(), SelectPublishCateBean.class);

                        // Cleared first so a reload replaces the tags; each value from the
                        // response is then copied in order.
                        tagList.clear();
                        for(int i=0; i<bean.getResult().getValue().size(); i++){
                            tagList.add(bean.getResult().getValue().get(i));
                        }
                        initTag();
                        // The visibility follows the size of the fetched list: with zero tags the
                        // tag layout is hidden and the no-data panel is shown.
                        if(tagList.size()>0){
                            tagLayout.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.GONE);
                        }else {
                            tagLayout.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }

                    break;
                case 1:
                    if (jsonObject.optInt("code") == 10000) {
                        // A success resets paging and refetches the attribute list, then shows the
                        // server's message.
                        p=1;
                        callHttp();
                        AppTools.toast(jsonObject.optString("message"));
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }
        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Falls back to the exception's string form when it has no message, so a toast is
            // shown on every failure.
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : String.valueOf(exception));

        }
    };


    /**
     * Backing list of the tag adapter; a tag's position indexes both this list and tagList.
     */
    List<String> stringList=new ArrayList<>();
    private void initTag(){

        // Both branches copy every tag in the same way, whether or not a cid is set.
        if(!StringUtil.isEmpty(cid)){
            for(int i=0; i<tagList.size(); i++) {

                stringList.add(tagList.get(i));
            }
        }else {
            for(int i=0;i<tagList.size();i++){
                stringList.add(tagList.get(i));
            }
        }

        LayoutInflater mInflater = LayoutInflater.from(this);
        // Inflates one TextView per tag from the item layout and sets it to the string at that
        // position.
        TagAdapter<String> tagAdapter=new TagAdapter<String>(stringList) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {

                TextView tv = (TextView) mInflater.inflate(R.layout.home_fenlei_flowlayout_item,
                        tagLayout, false);
                if (stringList.size() > 0){
                    tv.setText(stringList.get(position));
                }

                return tv;
            }
        };
        tagLayout.setAdapter(tagAdapter);
        tagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // cid is forwarded unchanged and may be null; the tapped tag's text becomes the
                // next screen's title.
                final Intent intent=new Intent();
                intent.putExtra("cId",cid);
                intent.putExtra("title",tagList.get(position));
                ActivityUtils.push(PublishTypeSelectActivity.this,PublishActivity.class,intent);

                // Returning true marks the tap as handled.
                return true;
            }
        });
    }

    @OnClick(R.id.ic_back)
    public void onViewClicked() {
        finish();
    }
}
