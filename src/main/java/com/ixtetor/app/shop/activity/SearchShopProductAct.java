/*
 * Shows a product search screen with a saved search history and a list of hot terms from the
 * server. onCreate binds the views, attaches the list adapter, loads the history from
 * SharedPreferences, shows it as tags, wires up the search field and requests the hot terms. A
 * search from either the keyboard's search action or the button records the entered text in
 * labelList. It then writes the list back as JSON under the same key it was read from, rebuilds
 * the history tags and opens SearchResultListActivity with the text in the "content" extra.
 * Tapping a history tag opens the same screen with that tag's text.
 */
package com.ixtetor.app.shop.activity;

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
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.shop.bean.SearchProductListBean;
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

public class SearchShopProductAct extends BaseActivity {
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.cancel_btn)
    TextView cancelBtn;
    @BindView(R.id.search_flow)
    TagFlowLayout searchFlow;
    @BindView(R.id.hot_listview_video)
    MyListView hotListviewVideo;
    SearchVideoListAdapter adapter;
    @BindView(R.id.btn_clear)
    TextView btnClear;
    /**
     * Hot terms from the last response with code 10000. The list is cleared on every such response
     * but refilled only when the server list is non-empty.
     */
    List<String> mList = new ArrayList<>();
    @BindView(R.id.search_hot_flow)
    TagFlowLayout searchHotFlow;
    /**
     * Search history, newest first. getLableList may replace this instance with the list Gson
     * parses, so any adapter built before that call would read a different list.
     */
    List<String> labelList = new ArrayList<>();
    /**
     * Shared by initTagView and initHotData, which each overwrite it, so it refers to whichever
     * adapter was built last.
     */
    TagAdapter tagAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        initData();
        // getLableList must run before initTagView, because the tag adapter is built over whatever
        // labelList refers to at that moment.
        getLableList();
        initTagView();
        initEditEvent();
        // The hot-terms request is tagged with what 0, which objectListener.onSucceed matches.
        callhttp();
    }

    /**
     * Reads the JSON array stored under "lableList" in the "save_list" preferences, the same file
     * and key saveList writes. When a value is present, it is parsed into a fresh List<String>.
     */
    private void getLableList() {
        SharedPreferences sp = getSharedPreferences("save_list", Context.MODE_PRIVATE);
        String peopleListJson = sp.getString("lableList", "");
        if (peopleListJson != "") {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass carries the generic List<String> type to Gson at
            // runtime, which List.class alone cannot express.
            labelList = gson.fromJson(peopleListJson, new TypeToken<List<String>>() {
            }.getType());
        }
    }

    private void initEditEvent() {
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // onViewClicked reads this label to decide between closing and searching, so these
                // two strings must match the one compared there. Any non-empty text shows the
                // search label, and emptying the field restores the cancel label.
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
        // Only the keyboard's search action is handled: it hides the keyboard through
        // editUtils.hintKbOne, runs goSearch and returns true to consume the event. Every other
        // action returns false, so the system handles it.
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag;
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        editUtils.hintKbOne(SearchShopProductAct.this);
                        goSearch();

                        flag = true;
                        break;
                    default:
                        flag = false;
                }
                return flag;
            }
        });
    }

    /**
     * Posts to the hot-search endpoint with no parameters, tagged what 0 so the reply reaches case
     * 0 of objectListener.
     */
    private void callhttp() {
        Request<JSONObject> objectRequest = NoHttp.createJsonObjectRequest("https://api.example/api/goods/hotsearch", RequestMethod.POST);
        CallServer.getRequestInstance().add(SearchShopProductAct.this, 0, objectRequest, objectListener, true, true);
    }

    private void initData() {
        adapter = new SearchVideoListAdapter(this);
        hotListviewVideo.setAdapter(adapter);
    }

    /**
     * Builds a new TagAdapter over the current labelList and attaches it to searchFlow. After
     * changing the history, goSearch and the clear button call this again instead of notifying the
     * old adapter.
     */
    private void initTagView() {
        final LayoutInflater mInflater = LayoutInflater.from(this);
        tagAdapter = new TagAdapter<String>(labelList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv;
                tv = (TextView) mInflater.inflate(R.layout.search_flowlayout_item,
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
                // labelList is read when the tag is clicked, so the position must still index the
                // list the adapter was built over.
                intent.putExtra("content", labelList.get(position));
                ActivityUtils.push(SearchShopProductAct.this, SearchResultListActivity.class, intent);
                return true;
            }
        });
    }

    /**
     * Handles every request this screen sends; what tells the requests apart, and only 0 is used
     * here.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {

        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("热搜", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // A body with code 10000 is parsed into SearchProductListBean. Any other code
                    // shows the server's message as a toast.
                    if (jsonObject.optInt("code") == 10000) {
                        SearchProductListBean bean = gson.fromJson(jsonObject.toString(), SearchProductListBean.class);
                        mList.clear();
                        // With an empty result, mList is left cleared and no new hot-tag adapter
                        // is built.
                        if (bean.getResult().getList().size() > 0) {
                            mList.addAll(bean.getResult().getList());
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
            // Request failures are reported only as a toast with the exception's message.
            AppTools.toast(exception.getMessage());
        }
    };

    /**
     * Wraps mList in a new TagAdapter for searchHotFlow. Tapping a hot tag returns true, which
     * consumes the click with no further action.
     */
    private void initHotData() {
        final LayoutInflater mInflater = LayoutInflater.from(this);
        tagAdapter = new TagAdapter<String>(mList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv;
                tv = (TextView) mInflater.inflate(R.layout.search_flowlayout_item,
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

    @OnClick({R.id.cancel_btn, R.id.btn_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_btn:
                // The button's current label picks the action: the cancel label closes the screen
                // through ActivityUtils.pop, and any other label runs a search.
                if (cancelBtn.getText().toString().equals("取消")) {
                    ActivityUtils.pop(SearchShopProductAct.this);
                } else {
                    goSearch();
                }
                break;
            case R.id.btn_clear:
                // Empties the history, saves it with type 2 so no result screen opens, then
                // rebuilds the tags to show the empty list.
                labelList.clear();
                saveList(2);
                initTagView();
                break;
        }
    }

    /**
     * Returns early on empty input. A term is inserted at the front only while the history holds
     * fewer than 16 entries and only if it is not already present. For example, with 16 saved
     * terms a new query is searched but not recorded, and a repeated query keeps its old position.
     */
    private void goSearch() {
        if (StringUtil.isEmpty(searchEdit.getText().toString())) {
            return;
        }
        if (labelList.size() < 16) {
            String content = searchEdit.getText().toString();
            if (!labelList.contains(content)) {
                labelList.add(0, content);
            }
        }
        // saveList(1) both saves the list and opens the result screen, so it must follow the
        // history update.
        saveList(1);
        initTagView();
    }

    /**
     * 保存搜索历史记录
     * type: 1是点击搜索按钮之后   2是点击清除按钮之后
     */
    private void saveList(int type) {
        // Uses the same file and key that getLableList reads, so the next onCreate restores this
        // list.
        SharedPreferences sp = SearchShopProductAct.this.getSharedPreferences("save_list", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String jsonStr = gson.toJson(labelList);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("lableList", jsonStr);
        // commit writes synchronously, so the list is stored before the result screen is pushed.
        editor.commit();
        if (type == 1) {
            Intent intent = new Intent();
            // The result screen receives the current field text, not the history entry, so it also
            // works when the history is full.
            intent.putExtra("content", searchEdit.getText().toString());
            ActivityUtils.push(SearchShopProductAct.this, SearchResultListActivity.class, intent);
        }
    }

}
