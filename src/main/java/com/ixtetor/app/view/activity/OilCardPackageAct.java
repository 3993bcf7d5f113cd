/*
 * Drives a screen for monthly oil-card recharge plans from one server load. onCreate reads the
 * preselected months and amount, builds both grids and calls callHttp. The response fills mealList
 * and priceList, and initData then picks a card, matches the preselected amount, derives the
 * discount through setMonth and redraws. Each change of months runs setMonth, clearCoupon and
 * showMoney in that order, and each amount pick runs clearCoupon and showMoney, because a coupon
 * was picked against the old gross. Picker results (request 100 for a card, 200 for a coupon) set
 * oilId, oilType, coupon_id and couponMoney, which the recharge order then sends.
 */
package com.ixtetor.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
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
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.ixtetor.app.GlideApp;
import com.ixtetor.app.PayAct;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.OidCardStraightBean;
import com.ixtetor.app.bean.OilMealBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.StringUtil;
import com.ixtetor.app.view.adapter.OidCardStraightAdapter;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 油卡套餐: recharge an oil card every month for a number of months at a discount.
 * index/oil_meal gives the packages (months + discount, grid rcyview), the monthly amounts
 * (price_recycler) and the user's cards (the first is taken until another is picked). jian/jia
 * change the months by one (1..36); the discount is that of the longest package not longer than
 * the months chosen (none below the shortest). Total = amount × months × discount; a coupon
 * (SelectCouponAct, request 200) comes off the total. Recharge checks "系统异常，请重新登陆尝试",
 * "请添加油卡", "请选择充值金额", then orders through payi/oil_payi and opens PayAct with its pay_sn.
 * Extras (HomeHeadOidAdapter): with select=1, month and gt_money (monthly amount) are pre-picked;
 * its zhekou is not read, the discount comes from the package list.
 */
public class OilCardPackageAct extends AppCompatActivity {

    /**
     * Upper bound for the jia button; jian stops at 1.
     */
    private static final int MAX_MONTH = 36;

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.jian_btn)
    ImageView jianBtn;
    @BindView(R.id.yuechong_account)
    TextView yuechongAccount;
    @BindView(R.id.jia_btn)
    ImageView jiaBtn;
    @BindView(R.id.taocan_view)
    LinearLayout taocanView;
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;
    @BindView(R.id.recharge_plan_txt)
    TextView rechargePlanTxt;
    @BindView(R.id.recharge_plan_view)
    LinearLayout rechargePlanView;
    @BindView(R.id.coupon_count)
    TextView couponCount;
    @BindView(R.id.my_coupon_view)
    LinearLayout myCouponView;
    @BindView(R.id.recharge_info)
    TextView rechargeInfo;
    @BindView(R.id.money_all)
    TextView moneyAll;
    @BindView(R.id.economy_txt)
    TextView economyTxt;
    @BindView(R.id.recharge)
    TextView recharge;
    @BindView(R.id.ll_view)
    LinearLayout ll_view;
    @BindView(R.id.add_oidcard)
    TextView addOidcard;
    @BindView(R.id.get_oidcard)
    TextView getOidcard;
    @BindView(R.id.no_oidcard_view)
    LinearLayout noOidcardView;
    @BindView(R.id.oid_icon)
    ImageView oidIcon;
    @BindView(R.id.oidcard_name)
    TextView oidcardName;
    @BindView(R.id.oidcard_num)
    TextView oidcardNum;
    @BindView(R.id.price_recycler)
    SuperRecyclerView price_recycler;
    @BindView(R.id.have_oidcard_view)
    RelativeLayout haveOidcardView;
    @BindView(R.id.oilcard_slect_view)
    LinearLayout oilcardSlectView;

    /**
     * Set in onCreate and released in onDestroy; after unbind the bound view fields are null.
     */
    private Unbinder unbinder;
    /**
     * Last successful oil_meal response; it stays null until a load succeeds, and the coupon and
     * recharge clicks check it first.
     */
    private OilMealBean bean;
    /**
     * Packages shown in rcyview; setMonth scans this list for the discount, so it gives 10 until
     * the list is filled.
     */
    private final List<OilMealBean.DataBean.MealBean> mealList = new ArrayList<>();
    /**
     * Monthly amounts shown in price_recycler; cleared and refilled on every successful load.
     */
    private final List<OidCardStraightBean.DataBean.OilBean> priceList = new ArrayList<>();
    private SuperBaseAdapter<OilMealBean.DataBean.MealBean> mealAdapter;
    private OidCardStraightAdapter priceAdapter;
    /**
     * Passed as the last flag of the oil_meal request; onRestart sets it false before reloading.
     */
    private boolean isLoading = true;

    /**
     * Months chosen, 1 by default or the caller's month; the package whose num equals it is drawn
     * selected.
     */
    private int month = 1;
    /** Discount in tenths (10 = none). */
    private double zhekou = 10;
    /**
     * Chosen monthly amount; while null, monthly() is 0 and the plan, coupon and recharge clicks
     * refuse.
     */
    private OidCardStraightBean.DataBean.OilBean oilSelectInfo;
    /**
     * Id of the card to charge, as text; empty blocks recharge. It is set from the first card of a
     * load or from the picker result.
     */
    private String oilId = "";
    /**
     * Card type from the same source as oilId; 1 selects oil_item_id in the order, any other value
     * zsy_oil_item_id.
     */
    private int oilType;
    /**
     * Coupon from SelectCouponAct; empty means none and is sent as is.
     */
    private String coupon_id = "";
    private double couponMoney;
    /** Preselected by the caller (select == 1): months and monthly amount. */
    private int preMonth;
    /**
     * Amount to preselect once the price list arrives; 0 means none.
     */
    private double preMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oil_card_package);
        unbinder = ButterKnife.bind(this);
        titleName.setText("油卡套餐");
        titleRightBtn.setVisibility(View.GONE);
        Bundle extras = getIntent().getExtras();
        // month may arrive as a number or as text, since it is read through get and
        // String.valueOf. A missing month becomes the text null, fails to parse and leaves
        // preMonth 0, so month stays 1.
        if (extras != null && extras.getInt("select", 0) == 1) {
            try {
                preMonth = Integer.parseInt(String.valueOf(extras.get("month")));
            } catch (NumberFormatException e) {
                preMonth = 0;
            }
            preMoney = extras.getDouble("gt_money", 0);
            if (preMonth > 0) {
                month = preMonth;
            }
        }
        // Shown before the load; setMonth rewrites it once the packages arrive.
        yuechongAccount.setText(String.valueOf(month));
        initRecycler();
        callHttp();
    }

    private void initRecycler() {
        mealAdapter = new SuperBaseAdapter<OilMealBean.DataBean.MealBean>(this, mealList) {
            @Override
            protected void convert(BaseViewHolder holder, final OilMealBean.DataBean.MealBean item, int position) {
                LinearLayout itemView = holder.getView(R.id.item_view);
                TextView monthTxt = holder.getView(R.id.month);
                TextView zheshu = holder.getView(R.id.zheshu);
                TextView tag = holder.getView(R.id.tag);
                monthTxt.setText(item.getNum() + "个月");
                zheshu.setText(item.getSale() + "折");
                tag.setText(item.getTag());
                tag.setVisibility(StringUtil.isEmpty(item.getTag()) ? View.GONE : View.VISIBLE);
                // Selection follows month, not the tapped position, so jian/jia moves the
                // highlight to the package of that length or clears it when none has it.
                boolean selected = item.getNum() == month;
                itemView.setSelected(selected);
                monthTxt.setSelected(selected);
                zheshu.setSelected(selected);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a package sets months to its length; the coupon is dropped
                        // because it was picked for the old total.
                        setMonth(item.getNum());
                        clearCoupon();
                        showMoney();
                    }
                });
            }

            @Override
            protected int getItemViewLayoutId(int position, OilMealBean.DataBean.MealBean item) {
                return R.layout.oil_meal_item;
            }
        };
        // Both grids have three columns and are static: no pull to refresh and no load more.
        rcyview.setLayoutManager(new GridLayoutManager(this, 3));
        rcyview.setRefreshEnabled(false);
        rcyview.setLoadMoreEnabled(false);
        rcyview.setAdapter(mealAdapter);

        priceAdapter = new OidCardStraightAdapter(this, priceList);
        priceAdapter.setOnItemClickListener(new OidCardStraightAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Keeps the tapped amount; the coupon is dropped since the gross changes.
                oilSelectInfo = priceList.get(position);
                clearCoupon();
                showMoney();
            }
        });
        price_recycler.setLayoutManager(new GridLayoutManager(this, 3));
        price_recycler.setRefreshEnabled(false);
        price_recycler.setLoadMoreEnabled(false);
        price_recycler.setAdapter(priceAdapter);
    }

    private void callHttp() {
        // Without a user there is only a toast and no request; bean then stays null and recharge
        // and coupon clicks refuse.
        if (SharedInfo.getInstance().getUserInfoBean() == null) {
            AppTools.toast("您尚未登录，请先登录");
            return;
        }
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/index/oil_meal", RequestMethod.POST);
        request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
        request.add("token", SharedInfo.getInstance().gettToken());
        // Request id 0 routes the reply to the package branch of objectListener.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, isLoading);
    }

    /** Months chosen: the discount follows the longest package that fits. */
    private void setMonth(int m) {
        month = m;
        yuechongAccount.setText(String.valueOf(month));
        // Picks the discount of the longest package no longer than m. With packages of 3, 6 and 12
        // months at 9.8, 9.5 and 9.0, m = 8 gives best 6 and zhekou 9.5, and m = 2 matches none so
        // zhekou stays 10. A sale that does not parse counts as 10.
        zhekou = 10;
        int best = 0;
        for (OilMealBean.DataBean.MealBean meal : mealList) {
            if (meal.getNum() <= month && meal.getNum() > best) {
                best = meal.getNum();
                zhekou = parse(meal.getSale(), 10);
            }
        }
        // Redraws so the package whose num equals month is highlighted.
        mealAdapter.notifyDataSetChanged();
    }

    private void clearCoupon() {
        coupon_id = "";
        couponMoney = 0;
        // Resets to no coupon and shows the coupon count; before the first load the label is left
        // unchanged.
        if (bean != null) {
            couponCount.setText(bean.getData().getCoupon() + "张");
        }
    }

    /**
     * Any failure, including null input, yields def.
     */
    private static double parse(String s, double def) {
        try {
            return Double.parseDouble(s);
        } catch (Exception e) {
            return def;
        }
    }

    private double monthly() {
        // Monthly amount of the chosen price item; 0 if none is chosen or its price does not
        // parse.
        return oilSelectInfo == null ? 0 : parse(oilSelectInfo.getPrice(), 0);
    }

    /** Monthly × months × discount, to the fen. */
    private double gross() {
        // zhekou is in tenths, so ×10 then /100 equals ×0.1 rounded to two decimals: 100 × 3 × 9.5
        // × 10 = 28500, which rounded and divided by 100 gives 285.0.
        return Math.round(monthly() * month * zhekou * 10) / 100.0;
    }

    /** Amount due: gross less the coupon (never below 0). */
    private double total() {
        // Example: gross 285 with a 20 coupon gives 265; a coupon above the gross gives 0.
        double t = gross() - couponMoney;
        return t < 0 ? 0 : t;
    }

    private void showMoney() {
        rechargeInfo.setText("每月充值" + AppTools.scienceTurnNum(monthly()) + "元，共" + month + "个月");
        rechargePlanTxt.setText(month + "期");
        moneyAll.setText("总计： ￥" + AppTools.scienceTurnNum(total()));
        // Savings are the undiscounted sum less the amount due, so they include the coupon: 300 −
        // 265 = 35.
        double spare = monthly() * month - total();
        economyTxt.setText("(省" + AppTools.scienceTurnNum(Math.round(spare * 100) / 100.0) + "元)");
    }

    private void showCard(String name, String num, String pic) {
        // Swaps the add-card prompt for the card view; the icon falls back to shiyou2 if the
        // picture fails to load.
        haveOidcardView.setVisibility(View.VISIBLE);
        noOidcardView.setVisibility(View.GONE);
        oidcardName.setText(name);
        oidcardNum.setText(num);
        GlideApp.with(this).load(pic).error(R.mipmap.shiyou2).into(oidIcon);
    }

    private void initData() {
        List<OidCardStraightBean.DataBean.MemberOilBean> cards = bean.getData().getMember_oil();
        if (cards != null && cards.size() > 0) {
            // A card already chosen, by an earlier load or the picker, is kept across reloads such
            // as the one in onRestart.
            if (StringUtil.isEmpty(oilId)) {
                OidCardStraightBean.DataBean.MemberOilBean first = cards.get(0);
                oilId = first.getId() + "";
                oilType = first.getType();
                showCard(first.getName(), first.getCardno(), first.getPic());
            }
        } else if (StringUtil.isEmpty(oilId)) {
            haveOidcardView.setVisibility(View.GONE);
            noOidcardView.setVisibility(View.VISIBLE);
        }
        // Runs only while no amount is chosen, so it applies on the first load and never overrides
        // a later pick. The match is exact on the parsed price; with several equal prices the last
        // one wins.
        if (oilSelectInfo == null && preMoney > 0) {
            for (int i = 0; i < priceList.size(); i++) {
                if (parse(priceList.get(i).getPrice(), -1) == preMoney) {
                    oilSelectInfo = priceList.get(i);
                    priceAdapter.setSelectPosition(i);
                }
            }
        }
        // Recomputes the discount now that mealList is filled; onCreate only set the number.
        setMonth(month);
        // A coupon already chosen survives the reload; otherwise the count label is refreshed.
        if (StringUtil.isEmpty(coupon_id)) {
            clearCoupon();
        }
        showMoney();
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("油卡套餐", jsonObject.toString());
            // After onDestroy the bound views are null, so a late reply is dropped here.
            if (rcyview == null) {
                return;
            }
            switch (what) {
                case 0:
                    // Only code 200 replaces the lists; otherwise the server message is shown and
                    // the old data stays.
                    if (jsonObject.optInt("code") == 200) {
                        bean = new Gson().fromJson(jsonObject.toString(), OilMealBean.class);
                        mealList.clear();
                        priceList.clear();
                        if (bean.getData().getMeal() != null) {
                            mealList.addAll(bean.getData().getMeal());
                        }
                        if (bean.getData().getOil() != null) {
                            priceList.addAll(bean.getData().getOil());
                        }
                        // mealAdapter is refreshed by setMonth inside initData.
                        priceAdapter.notifyDataSetChanged();
                        initData();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    // Request 1 is the order; PayAct opens only with code 200 and a non-empty
                    // pay_sn.
                    JSONObject data = jsonObject.optJSONObject("data");
                    String paySn = data == null ? "" : data.optString("pay_sn");
                    if (jsonObject.optInt("code") == 200 && !StringUtil.isEmpty(paySn)) {
                        Intent intent = new Intent();
                        intent.putExtra("pay_sn", paySn);
                        ActivityUtils.push(OilCardPackageAct.this, PayAct.class, intent);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker changes nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 100) {
            // Card picker result: replaces the card and type; coupon and totals are left as they
            // were.
            oilId = data.getStringExtra("oilId");
            oilType = data.getIntExtra("oilType", 0);
            showCard(data.getStringExtra("name"), data.getStringExtra("num"), data.getStringExtra("imgUrl"));
        } else if (requestCode == 200) {
            // Coupon result: money is parsed, 0 if missing, and taken off the total.
            coupon_id = data.getStringExtra("coupon_id");
            couponMoney = parse(data.getStringExtra("money"), 0);
            couponCount.setText("已选" + AppTools.scienceTurnNum(couponMoney) + "元优惠券");
            showMoney();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A card may have been added meanwhile.
        isLoading = false;
        callHttp();
    }

    @OnClick({R.id.ic_back, R.id.title_right_btn, R.id.jian_btn, R.id.jia_btn, R.id.recharge_plan_view,
            R.id.my_coupon_view, R.id.recharge, R.id.get_oidcard, R.id.no_oidcard_view, R.id.have_oidcard_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.jian_btn:
                // jian/jia move months by one within 1..MAX_MONTH, then recompute the discount and
                // drop the coupon.
                if (month > 1) {
                    setMonth(month - 1);
                    clearCoupon();
                    showMoney();
                }
                break;
            case R.id.jia_btn:
                if (month < MAX_MONTH) {
                    setMonth(month + 1);
                    clearCoupon();
                    showMoney();
                }
                break;
            case R.id.recharge_plan_view:
                if (oilSelectInfo == null) {
                    AppTools.toast("请选择充值金额");
                    return;
                }
                // One identical line per month with the monthly amount; the list is display only.
                String[] plan = new String[month];
                for (int i = 0; i < month; i++) {
                    plan[i] = "第" + (i + 1) + "期  充值" + AppTools.scienceTurnNum(monthly()) + "元";
                }
                new AlertDialog.Builder(this).setTitle("充值计划").setItems(plan, null)
                        .setPositiveButton("确定", null).show();
                break;
            case R.id.my_coupon_view:
                // Checks run in order: data loaded, coupons available, amount chosen.
                if (bean == null) {
                    AppTools.toast("系统异常，请重新登陆尝试");
                    return;
                }
                if (bean.getData().getCoupon() == 0) {
                    AppTools.toast("暂无优惠券");
                    return;
                }
                if (oilSelectInfo == null) {
                    AppTools.toast("请选择充值金额");
                    return;
                }
                Intent couponIntent = new Intent();
                couponIntent.setClass(this, SelectCouponAct.class);
                couponIntent.putExtra("use_num", 0);
                couponIntent.putExtra("class_type", 2);
                // The picker gets the gross before any coupon, as text.
                couponIntent.putExtra("money", AppTools.scienceTurnNum(gross()));
                startActivityForResult(couponIntent, 200);
                break;
            case R.id.recharge:
                // Checks run in order: data loaded, card chosen, amount chosen.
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
                // The item id sent depends on the card type.
                int oilItemId = oilType == 1 ? oilSelectInfo.getOil_item_id() : oilSelectInfo.getZsy_oil_item_id();
                Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/payi/oil_payi", RequestMethod.POST);
                request.add("token", SharedInfo.getInstance().gettToken());
                request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
                request.add("oil_id", oilId);
                request.add("oil_item_id", oilItemId);
                // type is always 2 from this screen; sale is the discount in tenths and price the
                // amount due after the coupon.
                request.add("type", 2);
                request.add("amount", oilSelectInfo.getPrice());
                request.add("total_periods", month);
                request.add("sale", AppTools.scienceTurnNum(zhekou));
                request.add("price", AppTools.scienceTurnNum(total()));
                request.add("coupon_id", coupon_id);
                // Request id 1 routes the reply to the order branch.
                CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);
                break;
            case R.id.get_oidcard:
                // A card added through these screens is picked up by the reload in onRestart.
                ActivityUtils.push(this, GetOilCardAct.class);
                break;
            case R.id.no_oidcard_view:
                ActivityUtils.push(this, AddOilCardAct.class);
                break;
            case R.id.have_oidcard_view:
                Intent intent = new Intent();
                intent.setClass(this, MyOilCardListAct.class);
                intent.putExtra("oid", 1);
                // The card list opens with oid 1 and answers under request 100.
                startActivityForResult(intent, 100);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the bound views, which the check in onSucceed relies on.
        unbinder.unbind();
    }
}
