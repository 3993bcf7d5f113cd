/*
 * Shows a two-pane class picker. The left list holds the top-level classes from one POST request;
 * the right grid holds the children of the tapped class. Both adapters are built on the shared
 * lists mList and mRightDatas before the request starts, so the reply only refills those lists and
 * notifies the adapters. Choosing a class, at load or by tap, goes through showChildren, which
 * replaces the right list entirely. The view binding is released in onDestroyView, and the reply
 * handler checks for that before it touches the lists.
 */
package com.ixtetor.app.shop;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.ShopClassify2Bean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.Constants;
import com.ixtetor.app.shop.activity.SearchShopProductAct;
import com.ixtetor.app.shop.adapter.FirstCateAdapter;
import com.ixtetor.app.shop.adapter.SortLeftAdapter;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import me.yokeyword.fragmentation.SupportFragment;

/**
 * Goods classes, the root fragment of FenLeiActivity: the top classes (api/Goodsclass/index) on
 * the left, the first one selected; the children of the selected class on the right, three a
 * row, each opening its goods (SearchResultListActivity with "cate_id"). The search box opens the
 * goods search; back closes the screen.
 */
public class Classifyragment extends SupportFragment {

    @BindView(R.id.ic_back)
    ImageView icBack;
    @BindView(R.id.search_edit)
    TextView searchEdit;
    @BindView(R.id.recyclerView_left)
    RecyclerView recyclerViewLeft;
    @BindView(R.id.recyclerView_right)
    RecyclerView recyclerViewRight;
    Unbinder unbinder;

    /**
     * The left adapter holds this same list, so it is filled in place and never reassigned.
     */
    List<ShopClassify2Bean.ResultBean.ClassListBean> mList = new ArrayList<>();
    /**
     * Also shared with the right adapter; showChildren clears and refills it in place.
     */
    List<ShopClassify2Bean.ResultBean.ClassListBean.ChildrenBeanX> mRightDatas = new ArrayList<>();
    private SortLeftAdapter mLeftAdapter;
    private FirstCateAdapter mRightAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_classify, container, false);
        unbinder = ButterKnife.bind(this, view);
        initLeftRecycler();
        initRightRecycler();
        // Runs after both recyclers exist, because the reply handler notifies their adapters.
        callHttp();
        return view;
    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/" + Constants.API_Home_Category, RequestMethod.POST);
        // what 0 identifies this request to the listener. The two true flags allow cancelling and
        // show the loading dialog.
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, true);
    }

    private void initLeftRecycler() {
        mLeftAdapter = new SortLeftAdapter(getActivity(), mList);
        recyclerViewLeft.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewLeft.setAdapter(mLeftAdapter);
        mLeftAdapter.setOnItemClickListener(new SortLeftAdapter.OnItemClickListener() {
            @Override
            public void onClickListener(int position, String id) {
                showChildren(position);
            }
        });
    }

    private void initRightRecycler() {
        mRightAdapter = new FirstCateAdapter(getActivity(), mRightDatas);
        recyclerViewRight.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerViewRight.setAdapter(mRightAdapter);
    }

    /**
     * A class with null children shows an empty grid. For example, tapping index 2 when its
     * children are null clears the right list and notifies the adapter.
     */
    private void showChildren(int position) {
        mRightDatas.clear();
        if (mList.get(position).getChildren() != null) {
            mRightDatas.addAll(mList.get(position).getChildren());
        }
        mRightAdapter.notifyDataSetChanged();
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("商品分类", jsonObject.toString());
            // Only code 10000 is handled as success. Any other code toasts the reply's message.
            if (jsonObject.optInt("code") == 10000) {
                ShopClassify2Bean bean = new Gson().fromJson(jsonObject.toString(), ShopClassify2Bean.class);
                // After onDestroyView the unbinder has nulled this field, so a late reply is
                // dropped before any adapter is touched.
                if (recyclerViewLeft == null) {
                    return;
                }
                mList.clear();
                mList.addAll(bean.getResult().getClass_list());
                if (mList.size() > 0) {
                    // The first class is marked selected and its children are shown, so the screen
                    // opens with a filled right grid. An empty class list leaves both panes blank.
                    mList.get(0).setSelect(true);
                    showChildren(0);
                }
                mLeftAdapter.notifyDataSetChanged();
            } else {
                AppTools.toast(jsonObject.optString("message"));
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // A failure shows a fixed toast and leaves the current lists unchanged.
            AppTools.toast("网络异常");
        }
    };

    @OnClick({R.id.ic_back, R.id.search_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                getActivity().finish();
                break;
            case R.id.search_edit:
                ActivityUtils.push(getActivity(), SearchShopProductAct.class);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, which the reply handler uses to detect that the view is gone.
        unbinder.unbind();
    }
}
