/*
 * Runs the search screen: a text box, a row of saved past queries and a row of hot search terms
 * fetched from the server. Past queries are stored as a JSON list of strings in shared
 * preferences. They are loaded into labelList before the history tags are built, and rewritten on
 * every search or clear. A search, from the keyboard action or the right-hand button, puts the
 * query at the front of labelList, saves it, rebuilds the history tags and opens
 * HomeStoreListActivity with the text under the "content" extra. Hot terms arrive through
 * objectListener, which then builds their own tag adapter.
 */
package com.ixtetor.app.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.SearchListBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.home.activity.HomeStoreListActivity;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.MyListView;
import com.ixtetor.app.utils.StringUtil;
import com.ixtetor.app.utils.editUtils;
import com.ixtetor.app.view.adapter.SearchVideoListAdapter;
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

/**
 * 搜索页面
 */
public class SearchAct extends BaseActivity {

    @BindView(R.id.search_edit)
    EditText searchEdit;
    /**
     * Doubles as cancel and search button: the text watcher switches its label between 取消 and 搜索,
     * and onViewClicked picks the action by reading that label.
     */
    @BindView(R.id.cancel_btn)
    TextView cancelBtn;
    @BindView(R.id.btn_clear)
    TextView btnClear;
    @BindView(R.id.search_flow)
    TagFlowLayout searchFlow;
    @BindView(R.id.search_hot_flow)
    TagFlowLayout searchHotFlow;
    @BindView(R.id.hot_listview_video)
    MyListView hotListviewVideo;

    /**
     * Shared by both tag rows; initTagView and initHotData each overwrite it with the adapter they
     * just built.
     */
    TagAdapter tagAdapter;

    SearchVideoListAdapter adapter;
    /**
     * Hot search terms from the last successful reply, read by the hot-row adapter built in
     * initHotData.
     */
    List<String> mList = new ArrayList<>();
    /**
     * Search history, newest first; getLableList may replace this object with the parsed list, so
     * the history adapter has to be built after that call.
     */
    List<String> labelList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        initData();
        // initData runs after ButterKnife.bind because it sets an adapter on a bound view, and
        // getLableList runs before initTagView so the history adapter wraps the loaded list rather
        // than the empty initial one.
        getLableList();
        initTagView();
        initEditEvent();
        callhttp();
    }

    /**
     * 获取历史搜索列表
     */
    private void getLableList() {
        // Same preference file and key that saveList writes, so history survives between visits;
        // when the key is absent the empty default is returned and labelList stays empty.
        SharedPreferences mSharedPreferences = getSharedPreferences("save_list", Context.MODE_PRIVATE);
        String peopleListJson = mSharedPreferences.getString("lableList", "");
        if (peopleListJson != "") {
            Gson gson = new Gson();
            // The TypeToken gives Gson the element type String for the generic list, and the
            // parsed list replaces labelList as a whole.
            labelList = gson.fromJson(peopleListJson, new TypeToken<List<String>>() {
            }.getType());
        }
    }

    /**
     * 输入框文本变化监听
     */
    private void initEditEvent() {
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any non-empty text turns the button into a search button; clearing the field
                // turns it back into a cancel button.
                if (!StringUtil.isEmpty(charSequence.toString())) {
                    cancelBtn.setText("搜索");
                } else {
                    cancelBtn.setText("取消");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // 软键盘搜索动作监听
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed, and the keyboard is hidden before
                // goSearch opens the results screen; returning false leaves other actions to their
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    editUtils.hintKbOne(SearchAct.this);
                    goSearch();
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Handles replies for request code 0, the hot-search call; any other code falls through the
     * switch without effect.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("热搜",jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // Only code 200 replies are parsed; otherwise the server message is toasted
                    // and mList is left as it was.
                    if (jsonObject.optInt("code") == 200) {
                        SearchListBean bean = gson.fromJson(jsonObject.toString(),SearchListBean.class);
                        mList.clear();
                        // mList is cleared before this check, so an empty data array leaves it
                        // empty and skips initHotData, setting no new adapter.
                        if(bean.getData().size()>0){
                            mList.addAll(bean.getData());
                            initHotData();
                        }

                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }

        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Shows the exception message, or the exception's toString when the message is null.
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());
        }
    };

    /**
     * 获取热搜数据接口
     */
    private void callhttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/goods/hotsearch", RequestMethod.GET);
        // Request code 0 routes the reply to the case 0 branch of objectListener.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);

    }

    /**
     * 初始化数据
     */
    private void initData() {
        adapter = new SearchVideoListAdapter(this);
        hotListviewVideo.setAdapter(adapter);

    }

    /**
     * Builds a fresh adapter over the current labelList and sets it on the history row; callers
     * rerun this after changing labelList instead of notifying an old adapter.
     */
    private void initTagView() {
        final LayoutInflater mInflater = LayoutInflater.from(this);

        tagAdapter = new TagAdapter<String>(labelList) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.search_flowlayout_item,
                        searchFlow, false);
                if (labelList.size() > 0) {
                    tv.setText(labelList.get(position));
                }
                return tv;
            }
        };

        searchFlow.setAdapter(tagAdapter);

        searchFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Intent intent = new Intent();
                // A history tag opens the results screen with that stored query and leaves the
                // history order unchanged.
                intent.putExtra("content", labelList.get(position));
                ActivityUtils.push(SearchAct.this, HomeStoreListActivity.class, intent);
                return true;
            }
        });

    }

    /**
     * Same pattern for the hot row, backed by mList; it runs after each successful reply that has
     * data.
     */
    private void initHotData() {
        final LayoutInflater mInflater = LayoutInflater.from(this);

        tagAdapter = new TagAdapter<String>(mList) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.search_flowlayout_item,
                        searchFlow, false);
                if (mList.size() > 0) {
                    tv.setText(mList.get(position));
                }
                return tv;
            }
        };

        searchHotFlow.setAdapter(tagAdapter);

        searchHotFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });

    }


    @OnClick({R.id.cancel_btn,R.id.btn_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clearing empties the in-memory list, saves the empty list with type 2 so no results
            // screen opens, and rebuilds the history row.
            case R.id.btn_clear: {
                labelList.clear();
                saveList(2);
                initTagView();
            }
            break;
            case R.id.cancel_btn: {
                // The label set by the text watcher decides the action: 取消 closes the screen, any
                // other label runs a search.
                if (cancelBtn.getText().toString().equals("取消")) {
                    ActivityUtils.pop(this);
                } else {
                    //搜索
                    goSearch();
                }
            }
            break;
        }
    }

    /**
     * 跳转搜索结果页面
     */
    private void goSearch() {
        // Blank input does nothing: no history change and no navigation.
        if (StringUtil.isEmpty(searchEdit.getText().toString())) {
            return;
        }
        // History is capped at 16 entries: once it holds 16, new queries are still searched but
        // not recorded. A query already in the list is neither added again nor moved. Example:
        // with 3 entries, a new query "a" lands at index 0 and the size becomes 4.
        if (labelList.size() < 16){
            String content = searchEdit.getText().toString();
            if(!labelList.contains(content)){
                labelList.add(0,content);
            }

        }
        // saveList(1) both persists the history and opens the results screen; initTagView then
        // redraws the history row so the new entry is there when the user comes back.
        saveList(1);
        initTagView();
    }

    /**
     * 缓冲搜索历史
     */
    private void saveList(int type) {
        // Serializes labelList to JSON under the key getLableList reads, and commit writes it
        // synchronously. Type 1 also opens HomeStoreListActivity with the current input as
        // "content"; any other value only saves.
        SharedPreferences sp = getSharedPreferences("save_list", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String jsonStr = gson.toJson(labelList);

        SharedPreferences.Editor editor = sp.edit();
        editor.putString("lableList", jsonStr);
        editor.commit();
        if (type == 1) {
            Intent intent = new Intent();
            intent.putExtra("content", searchEdit.getText().toString());
            ActivityUtils.push(SearchAct.this, HomeStoreListActivity.class, intent);
        }
    }

}
