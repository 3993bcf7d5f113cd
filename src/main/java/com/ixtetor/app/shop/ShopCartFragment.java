/*
 * Shows the member's shopping cart as a list of stores, each holding goods, and keeps a bottom bar
 * in step with the goods that are selected. Each resume posts a cart-list request. Its reply
 * replaces mList, marks every store and item selected, and recomputes the count and price.
 * Quantity edits and deletions post their own requests and, on a success code, reload the list the
 * same way. Adapter rows report checkbox and quantity changes through EventBus MessageEvents. The
 * isClearing flag switches the bottom button between checkout, which passes the selected ids to
 * the order screen, and deletion.
 */
package com.ixtetor.app.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.ixtetor.app.R;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.shop.activity.ConfirmOrderAct;
import com.ixtetor.app.shop.adapter.ShopingCart2Adapter;
import com.ixtetor.app.shop.bean.ShopCartCartIdBean;
import com.ixtetor.app.shop.bean.ShoppingCartBean2;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.MathUtils;
import com.ixtetor.app.utils.MessageEvent;
import com.ixtetor.app.utils.StringUtil;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * 购物车
 */
public class ShopCartFragment extends SupportFragment {

    @BindView(R.id.tv_setting)
    TextView tvSetting;

    @BindView(R.id.super_recyclerview) //商品集合
    SuperRecyclerView rcyview;

    @BindView(R.id.shop_cart_null_icon) //空数据标志
            ImageView shopCartNullIcon;


    @BindView(R.id.nodata_view) //空白数据页面
            RelativeLayout nodataView;

    @BindView(R.id.check_all) //全选按钮
            CheckBox checkAll;

    @BindView(R.id.tv_clearing)  //结算件数
            TextView tvClearing;

    @BindView(R.id.tv_total_price)  //总价格
            TextView tvTotalPrice;

    @BindView(R.id.select_num) //选中件数
            TextView select_num;


    @BindView(R.id.spare)//节省 提示
            TextView spare_money;

    @BindView(R.id.count)//一共多少件
            TextView count;

    @BindView(R.id.tv_total) // "总计"
            TextView tvTotal;

    @BindView(R.id.select_all_view)
            LinearLayout select_all_view;

    @BindView(R.id.shop_cart_bottom_view)
            RelativeLayout shop_cart_bottom_view;

    @BindView(R.id.ic_back)
            ImageView icBack;


    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView unbinds it, which sets
     * every bound view field back to null.
     */
    Unbinder unbinder;

    boolean isLoading = true;


    private ShopingCart2Adapter adapter;


    /**
     * The same list object is handed to every adapter that initRecycler creates, so replies clear
     * and refill it in place rather than replacing it, and notifyDataSetChanged then shows the
     * change.
     */
    List<ShoppingCartBean2.ResultBean.CartValBean> mList = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_cart, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registers only once, because onCreateView can run again for the same fragment when its
        // view is recreated, and EventBus throws if one subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        icBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the whole hosting activity rather than popping this fragment.
                getActivity().finish();
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A reload and a fresh adapter happen on every resume, so returning from the order screen
        // shows the server's current cart.
        callHttp();
        initRecycler();
    }

    private void callHttp() {
        Request<JSONObject> request_cart =
                NoHttp.createJsonObjectRequest(
                        "https://shop.example/api/Membercart/cart_list",
                        RequestMethod.POST);
        // Request code 0 routes the reply to the list-rebuilding branch of objectListener.
        CallServer.getRequestInstance().add(getActivity(), 0, request_cart, objectListener, true, false);
    }

    /**
     * 初始化Rcy
     */
    private void initRecycler() {
        // A new adapter is built over the existing mList each time this runs.
        adapter = new ShopingCart2Adapter(getActivity(), mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        //垂直的方式,由上到下
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyview.setLayoutManager(layoutManager);
        //设置是否可以刷新
        rcyview.setRefreshEnabled(true);
        //是否可以加载更多
        rcyview.setLoadMoreEnabled(false);

        //设置刷新的样式
        rcyview.setRefreshProgressStyle(22);

        rcyview.setLoadingMoreProgressStyle(2);


        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isLoading = false;
                // Pull-to-refresh reuses the resume request; the reply handler calls
                // completeRefresh to stop the indicator.
                callHttp();


            }

            @Override
            public void onLoadMore() {
            }
        });
        rcyview.setAdapter(adapter);
    }

    @Subscribe
    public void mainThead(MessageEvent event) {
        if ("refrush_cart_list_by_checkbox".equals(event.getKey())) {
            boolean checkChange = true;
            // The event value is the index of the store that changed; check_all follows every
            // store, so it is only logged. A non-numeric value throws before anything is
            // recalculated.
            int positon = Integer.parseInt(event.getValue());
            LogUtils.e("=====", "position:" + positon);
            //判断所有店铺的子项是否全选
            for (int j = 0; j < mList.size(); j++) {
                // checkChange stays true only if every item in every store is selected, and it
                // also stays true for an empty list. For example, stores holding [selected,
                // selected] and [selected, unselected] give false.
                for (int i = 0; i < mList.get(j).getGoods().size(); i++) {
                    if (!mList.get(j).getGoods().get(i).isSelect()) {
                        checkChange = false;
                    }
                }
            }
            // Totals are recomputed before the rows are redrawn, so the bottom bar and the list
            // match.
            calculateCountAndPrice();
            adapter.notifyDataSetChanged();
            checkAll.setChecked(checkChange);
        }

        if ("refrush_cart_list_by_num".equals(event.getKey())) {
            // The event's value carries the new quantity as text, and the two positions index a
            // store and then an item within it.
            updateCartNumHttp(event.getParentPosition(), event.getChildPosition(), event.getValue());
        }
    }

    /**
     * Sends the item's cart id and the new quantity as request 3. The local list is not changed
     * here; on success the listener reloads the whole cart, which also resets every selection to
     * checked.
     */
    private void updateCartNumHttp(int parentPosition, int childPosition, String num) {
        Request<JSONObject> request =
                NoHttp.createJsonObjectRequest(
                        "https://shop.example/api/membercart/cart_edit_quantity",
                        RequestMethod.POST);
        // Both positions must be valid for the current mList, or get throws
        // IndexOutOfBoundsException.
        request.add("cart_id", mList.get(parentPosition).getGoods().get(childPosition).getCart_id());
        request.add("quantity", num);
        CallServer.getRequestInstance().add(getActivity(), 3, request, objectListener, true, false);
    }


    @OnClick({R.id.tv_setting, R.id.tv_clearing, R.id.check_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.check_all:
                // With nothing to toggle, the checkbox keeps the state the click just gave it.
                if (mList.isEmpty())
                    return;

                // The CheckBox has already toggled itself when the click handler runs, so
                // isChecked is the new state.
                boolean isSelect = checkAll.isChecked();
                checkAll.setChecked(isSelect);
                for (int i = 0; i < mList.size(); i++) {
                    // The store flag and each of its item flags take the same value, so the
                    // per-store and per-item checkboxes redraw in agreement.
                    mList.get(i).setSelect(isSelect);
                    for (int j = 0; j < mList.get(i).getGoods().size(); j++) {
                        mList.get(i).getGoods().get(j).setSelect(isSelect);
                    }
                }
                calculateCountAndPrice();

                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_clearing:
                // isClearing true is checkout mode, and false is the delete mode entered through
                // tv_setting.
                if (isClearing)
                    toPay();
                else
                    toDeleate();
                break;
            case R.id.tv_setting:
                delealWithBottom();
                break;
        }
    }


    /**
     * One listener serves every request; the what code passed when a request is queued picks the
     * branch. Code 0 rebuilds the cart, while 1, 2 and 3 reload it after a success code or show
     * the server message.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("购物车：", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // Code 10000 is treated as success in every branch.
                    if (jsonObject.optInt("code") == 10000) {
                        try {
                            ShoppingCartBean2 cartBean = gson.fromJson(jsonObject.toString(), ShoppingCartBean2.class);
                            // clear plus addAll keeps the list object the adapter already holds.
                            mList.clear();
                            mList.addAll(cartBean.getResult().getCart_val());
                            // Every reload marks all stores and items selected, whatever was
                            // chosen before.
                            for (ShoppingCartBean2.ResultBean.CartValBean parentBean : mList) {
                                //父项数据选中
                                parentBean.setSelect(true);
                                //子项数据都选中
                                for (ShoppingCartBean2.ResultBean.CartValBean.GoodsBeanX x : parentBean.getGoods()) {
                                    x.setSelect(true);
                                }
                            }
                            calculateCountAndPrice();
                            // When the server sends a sum, its total and cart count overwrite the
                            // price and selected count just computed locally. The count on
                            // tvClearing keeps the locally computed value.
                            if (cartBean.getResult().getSum() != null) {
                                tvTotalPrice.setText("￥" + cartBean.getResult().getSum());
                                count.setText("" + cartBean.getResult().getCart_count());
                                select_num.setText("已选(" + cartBean.getResult().getCart_count() + ")");
                            }
                            // An empty cart hides the list and bottom bar and shows the no-data
                            // view instead.
                            if (mList.size() > 0) {
                                rcyview.setVisibility(View.VISIBLE);
                                shop_cart_bottom_view.setVisibility(View.VISIBLE);
                                nodataView.setVisibility(View.GONE);
                            } else {
                                rcyview.setVisibility(View.GONE);
                                shop_cart_bottom_view.setVisibility(View.GONE);
                                nodataView.setVisibility(View.VISIBLE);
                            }
                            //刷新列表
                            adapter.notifyDataSetChanged();
                            rcyview.completeRefresh();
                        } catch (Exception e) {
                        }

                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                        rcyview.completeRefresh();
                    }

                    break;
                case 1:
                    if (jsonObject.optInt("code") == 10000) {
                        callHttp();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }

                    break;

                case 2://删除
                    if (jsonObject.optInt("code") == 10000) {
                        AppTools.toast("删除成功");
                        callHttp();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }

                    break;

                case 3:
                    if (jsonObject.optInt("code") == 10000) {
                       callHttp();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

        }
    };
    /**
     * Sum of goods_num over the selected items, rewritten by each calculateCountAndPrice call.
     */
    int totalNum = 0;

    /**
     * 计算 总数量 总价格
     */
    private void calculateCountAndPrice() {

        //商品总数量
        totalNum = 0;

        // The first pass sums quantities, and the second multiplies each selected item's price by
        // its quantity. For example, selected items priced "12.50" ×2 and "3" ×1 give totalNum 3
        // and totalPrice 28.0.
        for (ShoppingCartBean2.ResultBean.CartValBean cartBean : mList) {
            for (ShoppingCartBean2.ResultBean.CartValBean.GoodsBeanX  contentListBean : cartBean.getGoods()) {
                if (contentListBean.isSelect()) {
                    totalNum += contentListBean.getGoods_num();
                }

            }

        }

        // The bottom button's label follows the current mode and shows the same count in both
        // modes.
        if (isClearing)
            tvClearing.setText("结算(" + totalNum + ")");
        else
            tvClearing.setText("删除(" + totalNum + ")");

        //商品总价格
        double totalPrice = 0.00;
        for (ShoppingCartBean2.ResultBean.CartValBean cartBean : mList) {
            for (ShoppingCartBean2.ResultBean.CartValBean.GoodsBeanX contentListBean : cartBean.getGoods()) {
                if (contentListBean.isSelect()) {
                    // Prices arrive as strings, so a non-numeric value makes parseDouble throw
                    // NumberFormatException.
                    totalPrice += (Double.parseDouble(contentListBean.getGoods_price()) * contentListBean.getGoods_num());
                }

            }

        }
        select_num.setText("已选(" + totalNum + ")");
        tvTotalPrice.setText("￥" + MathUtils.getNumberString(totalPrice));
    }

    /**
     * 界面底部 状态处理
     */
    private boolean isClearing = true;

    /**
     * Flips isClearing, relabels the two bottom texts, and hides the total in delete mode. The
     * count suffix stays off the button label until the next calculateCountAndPrice.
     */
    private void delealWithBottom() {

        if (isClearing) {
            tvSetting.setText("完成");
            tvClearing.setText("删除");
            isClearing = false;
            tvTotal.setVisibility(View.GONE);
            tvTotalPrice.setVisibility(View.GONE);
        } else {
            tvClearing.setText("结算");
            tvSetting.setText("编辑");
            isClearing = true;
            tvTotalPrice.setVisibility(View.VISIBLE);
            tvTotal.setVisibility(View.VISIBLE);
        }
    }

    private void toDeleate() {
        // The ids are rebuilt first so the request uses the selection at the moment of the click.
        getCartId();
        if (StringUtil.isEmpty(cart_delete_id)) {
            AppTools.toast("请选择删除的商品");
        } else {
            Request<JSONObject> request =
                    NoHttp.createJsonObjectRequest(
                            "https://shop.example/api/membercart/cart_del",
                            RequestMethod.POST);
            request.add("cart_id", cart_delete_id);
            // Request code 2 makes the listener show the deletion toast and reload the cart.
            CallServer.getRequestInstance().add(getActivity(), 2, request, objectListener, true, true);
        }


    }

    private void toPay() {
        // An empty cart_id means nothing is selected, and then only a toast is shown.
        getCartId();
        if (StringUtil.isEmpty(cart_id)) {
            AppTools.toast("请选择要支付的商品");
        } else {
            Intent intent = new Intent();
            intent.putExtra("cart_id", cart_id);
            // The order screen receives the "id|quantity" list together with the ifcart flag set
            // to 1.
            intent.putExtra("ifcart", 1);
            ActivityUtils.push(getActivity(), ConfirmOrderAct.class, intent);
        }
    }

    /**
     * Both strings are rewritten by each getCartId call and read right after it by toPay or
     * toDeleate.
     */
    String cart_id = "";
    String cart_delete_id = "";

    /**
     * 拼接选中商品的 cart_id（结算用 id|数量，删除用 id）
     */
    private void getCartId() {
        // Collects selected items in store order and then item order, and joins them with commas
        // and no trailing comma. For example, selected ids 7 (quantity 2) and 9 (quantity 1) give
        // cart_id "7|2,9|1" and cart_delete_id "7,9". With nothing selected, both strings are
        // empty.
        StringBuffer buffer = new StringBuffer();
        StringBuffer bufferDelete = new StringBuffer();
        List<ShopCartCartIdBean> selectList = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            for (int j = 0; j < mList.get(i).getGoods().size(); j++) {
                if (mList.get(i).getGoods().get(j).isSelect()) {
                    ShopCartCartIdBean cartCartIdBean = new ShopCartCartIdBean();
                    cartCartIdBean.setCart_id(mList.get(i).getGoods().get(j).getCart_id() + "");
                    cartCartIdBean.setNum(mList.get(i).getGoods().get(j).getGoods_num() + "");
                    selectList.add(cartCartIdBean);
                }
            }
        }
        for (int i = 0; i < selectList.size(); i++) {
            // The last entry is appended without a separator.
            if (i == (selectList.size() - 1)) {
                bufferDelete.append(selectList.get(i).getCart_id());
                buffer.append(selectList.get(i).getCart_id() + "|" + selectList.get(i).getNum());
            } else {
                buffer.append(selectList.get(i).getCart_id() + "|" + selectList.get(i).getNum() + ",");
                bufferDelete.append(selectList.get(i).getCart_id() + ",");
            }

        }
        cart_id = buffer.toString();
        cart_delete_id = bufferDelete.toString();
        LogUtils.e("=======", "cart_id:" + cart_id);
        LogUtils.e("=======", "cart_delete_id:" + cart_delete_id);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Unregistering here stops adapter events from reaching the fragment after its views have
        // been cleared.
        EventBus.getDefault().unregister(this);
    }
}
