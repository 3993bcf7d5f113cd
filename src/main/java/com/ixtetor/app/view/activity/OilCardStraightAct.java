/*
 * Drives a fuel-card recharge screen. It posts the user's uid, token, page and the last chosen
 * face value to the oil endpoint, and each successful reply replaces both the amount options shown
 * in a three-column grid and the member's saved cards. Tapping an amount recomputes the total and
 * the saving, stores the face value in gt_money and reloads. Picking a card or a coupon returns
 * through onActivityResult and updates the same price fields. The recharge button needs loaded
 * data, a card and an amount, then hands an OrderInfoBean to PayAct; because every reload clears
 * coupon_id, a coupon has to be chosen after the amount.
 */
package com.ixtetor.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixtetor.app.GlideApp;
import com.ixtetor.app.PayAct;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.OidCardStraightBean;
import com.ixtetor.app.bean.OrderInfoBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.StringUtil;
import com.ixtetor.app.view.adapter.OidCardStraightAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 油卡直充
 */
public class OilCardStraightAct extends AppCompatActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_right_btn)
    ImageView title_right_btn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;
    @BindView(R.id.add_oidcard)
    TextView addOidcard;
    @BindView(R.id.get_oidcard)
    TextView getOidcard;
    @BindView(R.id.no_oidcard_view)
    LinearLayout noOidcardView;
    @BindView(R.id.oidcard_name)
    TextView oidcardName;
    @BindView(R.id.oidcard_num)
    TextView oidcardNum;
    @BindView(R.id.oid_icon)
    ImageView oid_icon;
    @BindView(R.id.have_oidcard_view)
    RelativeLayout haveOidcardView;
    @BindView(R.id.coupon_count)
    TextView couponCount;
    @BindView(R.id.money_all)
    TextView moneyAll;
    @BindView(R.id.recharge)
    TextView recharge;
    @BindView(R.id.my_coupon_view)
    LinearLayout my_coupon_view;
    @BindView(R.id.economy_txt)
    TextView economy_txt;
    private OidCardStraightAdapter adapter;
    /**
     * Amount options for the grid. The adapter is built from this list, and each reply clears and
     * refills it in place before notifyDataSetChanged.
     */
    List<OidCardStraightBean.DataBean.OilBean> mList = new ArrayList<>();
    /**
     * The member's saved cards. Only the first entry is ever read, as the default card while no
     * card has been chosen.
     */
    List<OidCardStraightBean.DataBean.MemberOilBean> memberOilBeanList = new ArrayList<>();
    private String uid;

    private OidCardStraightBean bean;
    /**
     * Passed as the last argument to CallServer. It is true for the first load and set to false
     * once an amount is tapped.
     */
    boolean isLoading = true;
    /**
     * Page number sent with each request. Nothing here changes it from 1.
     */
    int p = 1;
    /**
     * The amount option last tapped. It stays null until a tap, and both the recharge and coupon
     * buttons refuse to go on while it is null.
     */
    private OidCardStraightBean.DataBean.OilBean oilSelectInfo;
    /**
     * Face value of the last tapped amount, sent as gt_money on the next request. It is 0.0 on the
     * first load.
     */
    private double gt_money;
    /**
     * Item id placed in the order: oil_item_id when oilType is 1, zsy_oil_item_id for any other
     * type.
     */
    private int oil_item_id;
    /**
     * Id of the chosen card as a string. Empty means no card yet, which lets initData fill in the
     * first saved card.
     */
    private String oilId = "";
    private int oilType;
    private String coupon_id = "";
    /**
     * price is the sum to pay (discounted price minus any coupon), sorcePrice is the face value,
     * and sparePrice is their difference, shown as the saving.
     */
    private double price;
    private double sparePrice;
    private double sorcePrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oil_card_straight);
        ButterKnife.bind(this);
        titleName.setText("油卡直充");
        title_right_btn.setVisibility(View.GONE);

        callHttp();
        initRecycler();
    }

    /**
     * Sends request 0, which objectListener handles in case 0. Without a stored user it only shows
     * a login prompt, so bean stays null and the recharge and coupon buttons stop at their error
     * toasts.
     */
    private void callHttp() {
        if (SharedInfo.getInstance().getUserInfoBean() != null) {
            uid = SharedInfo.getInstance().getUserInfoBean().getData().getUid();
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/index/oil", RequestMethod.POST);
            request.add("uid", uid);
            request.add("token", SharedInfo.getInstance().gettToken());
            request.add("page", p);
            request.add("page_size", 10);
            // 0.0 on the first load. After an amount with price "100" is tapped, this carries
            // 100.0.
            request.add("gt_money", gt_money);
            CallServer.getRequestInstance().add(this, 0, request, objectListener, true, isLoading);
        } else {
            AppTools.toast("您尚未登录，请先登录");
        }
    }

    /**
     * 加载数据
     */
    private void initData() {
        //有油卡就把第一张卡作为默认选中值
        if (memberOilBeanList.size() > 0 && StringUtil.isEmpty(oilId)) {
            // Runs on every successful load, including the reload after an amount is picked; a
            // card already chosen (oilId set) is kept.
            haveOidcardView.setVisibility(View.VISIBLE);
            noOidcardView.setVisibility(View.GONE);
            oidcardName.setText(memberOilBeanList.get(0).getName());
            oidcardNum.setText(memberOilBeanList.get(0).getCardno());
            oilId = memberOilBeanList.get(0).getId() + "";
            oilType = memberOilBeanList.get(0).getType();
            GlideApp.with(this)
                    .load(memberOilBeanList.get(0).getPic())
                    .error(R.mipmap.shiyou2)
                    .into(oid_icon);
        } else if (memberOilBeanList.size() == 0) {
            haveOidcardView.setVisibility(View.GONE);
            noOidcardView.setVisibility(View.VISIBLE);
        }
        // Needs bean to be set. On each reload this puts the coupon count back and drops any
        // chosen coupon, whose "已选…元优惠券" text it replaces.
        couponCount.setText(bean.getData().getCoupon() + "张");
        coupon_id = "";
    }

    /**
     * 初始化充值金额列表
     */
    private void initRecycler() {
        adapter = new OidCardStraightAdapter(this, mList);
        // Three amount options per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rcyview.setLayoutManager(gridLayoutManager);
        // Pull-to-refresh and load-more are turned off, so the list changes only through callHttp
        // replies.
        rcyview.setRefreshEnabled(false);
        rcyview.setLoadMoreEnabled(false);
        adapter.setOnItemClickListener(new OidCardStraightAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int postion) {
                //点击选择后
                oilSelectInfo = mList.get(postion);
                // Both prices arrive as strings. Example: price "100" with dis_price "95" gives
                // price 95, sorcePrice 100 and sparePrice 5, which AppTools.scienceTurnNum formats
                // for the total and the (省…元) text.
                price = Double.parseDouble(oilSelectInfo.getDis_price());
                sorcePrice = Double.parseDouble(oilSelectInfo.getPrice());
                // Uses the oilType of whichever card is selected at the moment of the tap.
                // Choosing another card later recomputes this in onActivityResult.
                if (oilType == 1) {
                    oil_item_id = oilSelectInfo.getOil_item_id();
                } else {
                    oil_item_id = oilSelectInfo.getZsy_oil_item_id();
                }
                sparePrice = sorcePrice - price;
                moneyAll.setText("总计： ￥" + AppTools.scienceTurnNum(price));
                economy_txt.setText("(省" + AppTools.scienceTurnNum(sparePrice) + "元)");
                // The reload that follows refreshes the lists and the coupon count and clears any
                // chosen coupon. oilSelectInfo still points at the tapped object, which is no
                // longer in the refilled mList.
                gt_money = sorcePrice;
                isLoading = false;
                callHttp();
            }
        });
        rcyview.setAdapter(adapter);
    }

    /**
     * Dispatches on the what code given in callHttp, and only 0 is used. onFailed is empty, so a
     * network failure leaves the screen as it was.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("油卡直充", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // Only code 200 is handled; any other code shows the server message.
                    if (jsonObject.optInt("code") == 200) {
                        // Replaced by every successful reply. initData, the recharge button and
                        // the coupon button read it later.
                        bean = gson.fromJson(jsonObject.toString(), OidCardStraightBean.class);
                        // rcyview is null once the ButterKnife bindings are cleared. In that case
                        // nothing is refreshed and only the server message is shown.
                        if (rcyview != null) {
                            // Both lists are cleared first, so each reply replaces the old entries
                            // instead of adding to them.
                            mList.clear();
                            memberOilBeanList.clear();
                            mList.addAll(bean.getData().getOil());
                            memberOilBeanList.addAll(bean.getData().getMember_oil());
                            rcyview.completeRefresh();
                            // Must run after both lists are refilled, because it reads
                            // memberOilBeanList and bean.
                            initData();                //加载数据
                            adapter.notifyDataSetChanged();
                        } else {
                            AppTools.toast(jsonObject.optString("message"));
                        }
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
     * 获取选择的油卡或优惠券
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request 100 is the card picker, and any other request code is handled as the coupon
        // picker, which is started with 200. resultCode is not read. Any exception inside, for
        // example from a null data Intent or a missing "money" extra, is caught and ignored, and
        // the steps after it are skipped.
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == 100) {
                String name = data.getStringExtra("name");
                String num = data.getStringExtra("num");
                String imgUrl = data.getStringExtra("imgUrl");
                oilId = data.getStringExtra("oilId");
                oilType = data.getIntExtra("oilType", 0);
                haveOidcardView.setVisibility(View.VISIBLE);
                noOidcardView.setVisibility(View.GONE);
                oidcardName.setText(name);
                oidcardNum.setText(num);
                GlideApp.with(this)
                        .load(imgUrl)
                        .error(R.mipmap.shiyou2)
                        .into(oid_icon);
                // When no amount has been tapped, oilSelectInfo is null and this throws. The catch
                // then ends the handler, but only after the card views and oilId have already been
                // updated.
                if (oilType == 1) {
                    oil_item_id = oilSelectInfo.getOil_item_id();
                } else {
                    oil_item_id = oilSelectInfo.getZsy_oil_item_id();
                }
            } else {
                coupon_id = data.getStringExtra("coupon_id");
                // The coupon is taken off the discounted price of the chosen amount. Example:
                // price 95 with money "10" gives 85 due and 15 saved.
                double sale = Double.parseDouble(data.getStringExtra("money"));
                // The coupon is taken off the tapped amount's dis_price itself, so choosing a
                // second coupon replaces the first rather than stacking on it.
                price = Double.parseDouble(oilSelectInfo.getDis_price()) - sale;
                sparePrice = sorcePrice - price;
                // sale is a double, so a "money" of "10" shows as "已选10.0元优惠券".
                couponCount.setText("已选" + sale + "元优惠券");
                moneyAll.setText("总计： ￥" + AppTools.scienceTurnNum(price));
                economy_txt.setText("(省" + AppTools.scienceTurnNum(sparePrice) + "元)");
            }
        } catch (Exception e) {

        }

    }


    @OnClick({R.id.ic_back, R.id.title_right_btn, R.id.add_oidcard, R.id.get_oidcard, R.id.recharge, R.id.my_coupon_view, R.id.have_oidcard_view})
    public void onViewClicked(View view) {
        // title_right_btn is bound to this method but has no case, and onCreate hides it.
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.add_oidcard: //添加油卡
                ActivityUtils.push(this, AddOilCardAct.class);
                break;
            case R.id.get_oidcard:  //如何获取油卡
                ActivityUtils.push(this, GetOilCardAct.class);
                break;
            case R.id.have_oidcard_view:  //已有的油卡，选择卡片
                Intent intent = new Intent();
                intent.setClass(this, MyOilCardListAct.class);
                // The picker's answer comes back under request code 100, and onActivityResult
                // reads it.
                intent.putExtra("oid", 1);
                startActivityForResult(intent, 100);
                break;
            case R.id.recharge:  //充值
                // Checks run in this order: data loaded, card set, amount tapped. The first one
                // that fails shows its toast and stops.
                if (bean == null) {
                    AppTools.toast("系统异常，请重新登陆尝试");
                    return;
                }
                if (StringUtil.isEmpty(oilId)) {
                    AppTools.toast("请添加油卡");
                    return;
                }
                if (oilSelectInfo == null) {
                    AppTools.toast("请选择充值金额");
                    return;
                }
                LogUtils.e("======", "oil_item_id: " + oil_item_id);
                OrderInfoBean orderInfoBean = new OrderInfoBean();
                orderInfoBean.setOil_id(oilId);
                // price already has any coupon subtracted. amount is the tapped option's face
                // value string.
                orderInfoBean.setPrice(price + "");
                orderInfoBean.setAmount(oilSelectInfo.getPrice() + "");
                orderInfoBean.setType("1");
                orderInfoBean.setTotal_periods("1");
                orderInfoBean.setSale("0");
                orderInfoBean.setCoupon_id(coupon_id);
                orderInfoBean.setOil_item_id(oil_item_id + "");
                // Points balance taken from the most recent successful reply.
                orderInfoBean.setIntegral(bean.getData().getIntegral() + "");
                Intent intent1 = new Intent();
                intent1.putExtra("cardOrderInfo", orderInfoBean);
                ActivityUtils.push(this, PayAct.class, intent1);
                break;
            case R.id.my_coupon_view:  //我的优惠券
                if (bean == null) {
                    AppTools.toast("系统异常，请重新登陆尝试");
                    return;
                }
                // With a coupon count of zero the picker is never opened. Otherwise an amount must
                // be tapped first.
                if (bean.getData().getCoupon() != 0) {
                    if (oilSelectInfo == null) {
                        AppTools.toast("请选择充值金额");
                        return;
                    }
                    Intent intent3 = new Intent();
                    intent3.setClass(this, SelectCouponAct.class);
                    intent3.putExtra("use_num", 0);
                    intent3.putExtra("class_type", 2);
                    // Sends the face value, for example "100.0", not the discounted price. The
                    // chosen coupon returns under request code 200.
                    intent3.putExtra("money", sorcePrice + "");
                    startActivityForResult(intent3, 200);
                } else {
                    AppTools.toast("暂无优惠券");
                }
                break;
        }
    }

}
