/*
 * Lets the user pick a phone number and an amount and orders a one-off or monthly top-up. onCreate
 * fills in the number from the stored user info, builds the grid, tabs and text watchers, then
 * starts the carrier lookup and the amount load for tab 0. Each tab switch reloads through
 * callHttp, and every load resets the chosen item and coupon. Month edits go through the month
 * field's watcher, which drops the coupon and redraws. Three request ids share objectListener: 0
 * for the amount list, 1 for the order, 2 for the carrier lookup.
 */
package com.ixtetor.app.view.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.Gson;
import com.ixtetor.app.PayAct;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.PhoneChargeBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.StringUtil;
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
 * 话费充值 (web links html.3 / html.4). Two tabs: 话费快充 lists the one-off amounts of index/phone,
 * 分月充值 the monthly plans of index/phone_team, with a month count (jian/jia or typed, 1..12).
 * An 11-digit number is looked up with index/telquery (carrier shown in location); contract_img
 * picks it from the contacts. Total = price paid × months, less a coupon (SelectCouponAct, request
 * 200). Recharge checks "请输入充值手机号", "手机号格式不正确", "请选择充值金额", then orders through
 * payi/phone_payi and opens PayAct with its pay_sn.
 */
public class PhoneChargeAct extends AppCompatActivity {

    /**
     * Upper bound of months(); a typed value above it is clamped.
     */
    private static final int MAX_MONTH = 12;
    /**
     * Request codes that onActivityResult tells apart.
     */
    private static final int REQUEST_CONTACT = 300;
    private static final int REQUEST_COUPON = 200;

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.recharge_et_phone)
    EditText rechargeEtPhone;
    @BindView(R.id.contract_img)
    ImageView contractImg;
    @BindView(R.id.recyclerview)
    SuperRecyclerView recyclerview;
    @BindView(R.id.xtablayout)
    XTabLayout xtablayout;
    @BindView(R.id.jian_btn)
    ImageView jianBtn;
    @BindView(R.id.yuechong_account)
    EditText yuechongAccount;
    @BindView(R.id.jia_btn)
    ImageView jiaBtn;
    @BindView(R.id.recharge_plan)
    TextView rechargePlan;
    @BindView(R.id.coupon_count)
    TextView couponCount;
    @BindView(R.id.taocan_view)
    LinearLayout taocanView;
    @BindView(R.id.select_taocan_name)
    TextView selectTaocanName;
    @BindView(R.id.money_all)
    TextView moneyAll;
    @BindView(R.id.economy_txt)
    TextView economyTxt;
    @BindView(R.id.recharge)
    TextView recharge;
    @BindView(R.id.recharge_intro)
    TextView recharge_intro;
    @BindView(R.id.coupon_view)
    LinearLayout coupon_view;
    @BindView(R.id.plan_view)
    LinearLayout plan_view;
    @BindView(R.id.ll_view)
    LinearLayout ll_view;

    private Unbinder unbinder;
    private PhoneChargeBean bean;
    /**
     * Items of the current tab; replaced on each load.
     */
    private final List<PhoneChargeBean.DataBean.ListBean> mList = new ArrayList<>();
    private SuperBaseAdapter<PhoneChargeBean.DataBean.ListBean> adapter;
    /** 0 话费快充, 1 分月充值. */
    private int tab;
    /**
     * Grid position drawn as selected; each load resets it to -1, meaning none.
     */
    private int selectPosition = -1;
    /**
     * Chosen item; while null, plan, coupon and recharge refuse and showMoney prints zero.
     */
    private PhoneChargeBean.DataBean.ListBean selectInfo;
    private String coupon_id = "";
    private double couponMoney;
    /**
     * Last number sent to telquery, so the same number is not looked up twice; cleared when the
     * field is not 11 digits or the lookup fails.
     */
    private String queriedPhone = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_charge);
        unbinder = ButterKnife.bind(this);
        titleName.setText("话费充值");
        titleRightBtn.setVisibility(View.GONE);
        // Three months by default; set before the watcher is attached, so it clears nothing.
        yuechongAccount.setText("3");
        // Each step of the chain is checked, so a partly filled user just leaves the field empty.
        if (SharedInfo.getInstance().getUserInfoBean() != null
                && SharedInfo.getInstance().getUserInfoBean().getResult() != null
                && SharedInfo.getInstance().getUserInfoBean().getResult().getInfo() != null) {
            String mobile = SharedInfo.getInstance().getUserInfoBean().getResult().getInfo().getMember_mobile();
            if (!StringUtil.isEmpty(mobile)) {
                rechargeEtPhone.setText(mobile);
            }
        }
        initRecycler();
        initTabs();
        initEdit();
        contractImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picks a phone entry from the contacts; if nothing can handle it, a toast is
                // shown.
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                try {
                    startActivityForResult(intent, REQUEST_CONTACT);
                } catch (Exception e) {
                    AppTools.toast("无法打开通讯录");
                }
            }
        });
        queryPhone();
        callHttp();
    }

    private void initTabs() {
        xtablayout.addTab(xtablayout.newTab().setText("话费快充"));
        xtablayout.addTab(xtablayout.newTab().setText("分月充值"));
        xtablayout.setTabGravity(XTabLayout.GRAVITY_FILL);
        xtablayout.setTabMode(XTabLayout.MODE_FIXED);
        xtablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab t) {
                // tab must be set before callHttp, which picks the path from it; months() and
                // showMoney read it too.
                tab = t.getPosition();
                callHttp();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab t) {
            }

            @Override
            public void onTabReselected(XTabLayout.Tab t) {
            }
        });
    }

    private void initEdit() {
        rechargeEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit runs the lookup, which itself skips lengths other than 11 and
                // repeats.
                queryPhone();
            }
        });
        yuechongAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every month change, typed or from jian/jia, lands here: the coupon is dropped
                // and totals redrawn.
                clearCoupon();
                showMoney();
            }
        });
    }

    private void initRecycler() {
        adapter = new SuperBaseAdapter<PhoneChargeBean.DataBean.ListBean>(this, mList) {
            @Override
            protected void convert(BaseViewHolder holder, final PhoneChargeBean.DataBean.ListBean item, final int position) {
                LinearLayout itemView = holder.getView(R.id.item_view);
                TextView price = holder.getView(R.id.price);
                TextView disPrice = holder.getView(R.id.dis_price);
                // Label is the item name, or the face price with 元 when the name is empty.
                price.setText(StringUtil.isEmpty(item.getName()) ? item.getPrice() + "元" : item.getName());
                disPrice.setText("售价" + item.getDis_price() + "元");
                // Selection goes by position, which each load resets.
                boolean selected = position == selectPosition;
                itemView.setSelected(selected);
                price.setSelected(selected);
                disPrice.setSelected(selected);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // notifyDataSetChanged redraws the grid with the new highlight.
                        selectPosition = position;
                        selectInfo = item;
                        notifyDataSetChanged();
                        clearCoupon();
                        showMoney();
                    }
                });
            }

            @Override
            protected int getItemViewLayoutId(int position, PhoneChargeBean.DataBean.ListBean item) {
                return R.layout.oid_straight_item;
            }
        };
        recyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerview.setRefreshEnabled(false);
        recyclerview.setLoadMoreEnabled(false);
        recyclerview.setAdapter(adapter);
    }

    /** Loads the amounts of the current tab; the choice and the coupon start over. */
    private void callHttp() {
        // Tab 0 loads one-off amounts and tab 1 monthly plans; both answer as request 0.
        String path = tab == 0 ? "index/phone" : "index/phone_team";
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/" + path, RequestMethod.POST);
        // uid is sent only when a user is stored; the token is sent either way.
        if (SharedInfo.getInstance().getUserInfoBean() != null) {
            request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
        }
        request.add("token", SharedInfo.getInstance().gettToken());
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    /** Looks up the carrier of an 11-digit number once. */
    private void queryPhone() {
        String phone = rechargeEtPhone.getText().toString().trim();
        if (phone.length() != 11) {
            location.setText("");
            queriedPhone = "";
            return;
        }
        if (phone.equals(queriedPhone)) {
            return;
        }
        queriedPhone = phone;
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/index/telquery", RequestMethod.POST);
        request.add("phone", phone);
        // Request 2; if it fails, queriedPhone is cleared so the next edit retries.
        CallServer.getRequestInstance().add(this, 2, request, objectListener, true, false);
    }

    /**
     * Example: on tab 1, 15 typed gives 12, 0 gives 1, and empty text or letters give 1; tab 0
     * always gives 1.
     */
    private int months() {
        if (tab == 0) {
            return 1;
        }
        int m;
        try {
            m = Integer.parseInt(yuechongAccount.getText().toString().trim());
        } catch (NumberFormatException e) {
            m = 1;
        }
        return Math.max(1, Math.min(MAX_MONTH, m));
    }

    /**
     * Any failure, including null input, gives 0.
     */
    private static double parse(String s) {
        try {
            return Double.parseDouble(s);
        } catch (Exception e) {
            return 0;
        }
    }

    private double gross() {
        // Paid price (dis_price) × months, rounded to the fen: 29.8 × 3 gives 89.4.
        return selectInfo == null ? 0 : Math.round(parse(selectInfo.getDis_price()) * months() * 100) / 100.0;
    }

    private double total() {
        // Never below 0: a 100 coupon on 89.4 gives 0.
        double t = gross() - couponMoney;
        return t < 0 ? 0 : t;
    }

    private void clearCoupon() {
        coupon_id = "";
        couponMoney = 0;
        // Empty before the first load; after it, the coupon count with 张.
        couponCount.setText(bean == null ? "" : bean.getData().getCoupon() + "张");
    }

    private void showMoney() {
        // The month box shows only on tab 1.
        taocanView.setVisibility(tab == 1 ? View.VISIBLE : View.GONE);
        if (selectInfo == null) {
            selectTaocanName.setText("");
            rechargePlan.setText("");
            moneyAll.setText("总计： ￥0");
            economyTxt.setText("");
            return;
        }
        selectTaocanName.setText(StringUtil.isEmpty(selectInfo.getName()) ? selectInfo.getPrice() + "元" : selectInfo.getName());
        // Tab 0 shows 即时到账 instead of a plan.
        rechargePlan.setText(tab == 1 ? "每月充值" + selectInfo.getPrice() + "元，共" + months() + "个月" : "即时到账");
        moneyAll.setText("总计： ￥" + AppTools.scienceTurnNum(total()));
        // Savings compare the face price with what is paid after the coupon: face 30 for 3 months
        // is 90, less 89.4 gives 0.6.
        double spare = parse(selectInfo.getPrice()) * months() - total();
        economyTxt.setText("(省" + AppTools.scienceTurnNum(Math.round(spare * 100) / 100.0) + "元)");
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("话费充值", jsonObject.toString());
            // Views are null after onDestroy, so late replies are dropped.
            if (recyclerview == null) {
                return;
            }
            // Read once for the order and lookup branches.
            JSONObject data = jsonObject.optJSONObject("data");
            switch (what) {
                case 0:
                    if (jsonObject.optInt("code") == 200) {
                        bean = new Gson().fromJson(jsonObject.toString(), PhoneChargeBean.class);
                        mList.clear();
                        if (bean.getData().getList() != null) {
                            mList.addAll(bean.getData().getList());
                        }
                        // The list changed, so the old position and item no longer apply;
                        // selection and coupon start over.
                        selectPosition = -1;
                        selectInfo = null;
                        adapter.notifyDataSetChanged();
                        recharge_intro.setText(bean.getData().getIntro());
                        clearCoupon();
                        showMoney();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    String paySn = data == null ? "" : data.optString("pay_sn");
                    // PayAct opens only with code 200 and a non-empty pay_sn; otherwise the server
                    // message is shown.
                    if (jsonObject.optInt("code") == 200 && !StringUtil.isEmpty(paySn)) {
                        Intent intent = new Intent();
                        intent.putExtra("pay_sn", paySn);
                        ActivityUtils.push(PhoneChargeAct.this, PayAct.class, intent);
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 2:
                    if (jsonObject.optInt("code") == 200 && data != null) {
                        // Only a successful lookup replaces the carrier text; otherwise the
                        // earlier text stays.
                        location.setText(data.optString("location"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // A failed lookup is forgotten so it can be retried; other failures show a toast.
            if (what == 2) {
                queriedPhone = "";
            } else {
                AppTools.toast("网络请求失败，请稍后重试");
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_COUPON) {
            coupon_id = data.getStringExtra("coupon_id");
            couponMoney = parse(data.getStringExtra("money"));
            couponCount.setText("已选" + AppTools.scienceTurnNum(couponMoney) + "元优惠券");
            showMoney();
        } else if (requestCode == REQUEST_CONTACT && data.getData() != null) {
            Uri uri = data.getData();
            Cursor cursor = null;
            try {
                cursor = getContentResolver().query(uri,
                        new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    String number = cursor.getString(0).replaceAll("[^0-9]", "");
                    if (number.startsWith("86") && number.length() == 13) {
                        number = number.substring(2);
                    }
                    rechargeEtPhone.setText(number);
                }
            } catch (Exception e) {
                AppTools.toast("读取联系人失败");
            } finally {
                // The cursor is closed on both paths.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    @OnClick({R.id.ic_back, R.id.title_right_btn, R.id.jian_btn, R.id.jia_btn, R.id.recharge, R.id.coupon_view, R.id.plan_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.jian_btn:
                // Writing the text fires the month watcher, which drops the coupon and redraws; a
                // typed 20 counts as 12, so jian then writes 11.
                if (months() > 1) {
                    yuechongAccount.setText(String.valueOf(months() - 1));
                }
                break;
            case R.id.jia_btn:
                if (months() < MAX_MONTH) {
                    yuechongAccount.setText(String.valueOf(months() + 1));
                }
                break;
            case R.id.plan_view:
                if (selectInfo == null) {
                    AppTools.toast("请选择充值金额");
                    return;
                }
                // One line per month at the face price; tab 0 gives a single line.
                String[] plan = new String[months()];
                for (int i = 0; i < plan.length; i++) {
                    plan[i] = "第" + (i + 1) + "期  充值" + selectInfo.getPrice() + "元";
                }
                new AlertDialog.Builder(this).setTitle("充值计划").setItems(plan, null)
                        .setPositiveButton("确定", null).show();
                break;
            case R.id.coupon_view:
                // Checks run in order: coupons loaded and available, then an amount chosen.
                if (bean == null || bean.getData().getCoupon() == 0) {
                    AppTools.toast("暂无优惠券");
                    return;
                }
                if (selectInfo == null) {
                    AppTools.toast("请选择充值金额");
                    return;
                }
                Intent couponIntent = new Intent();
                couponIntent.setClass(this, SelectCouponAct.class);
                couponIntent.putExtra("use_num", 0);
                couponIntent.putExtra("class_type", 3);
                // The picker gets class_type 3 and the gross before the coupon.
                couponIntent.putExtra("money", AppTools.scienceTurnNum(gross()));
                startActivityForResult(couponIntent, REQUEST_COUPON);
                break;
            case R.id.recharge:
                String phone = rechargeEtPhone.getText().toString().trim();
                // Checks run in order: logged in, number present, 11 characters, amount chosen.
                if (SharedInfo.getInstance().getUserInfoBean() == null) {
                    AppTools.toast("您尚未登录，请先登录");
                    return;
                }
                if (StringUtil.isEmpty(phone)) {
                    AppTools.toast("请输入充值手机号");
                    return;
                }
                if (phone.length() != 11) {
                    AppTools.toast("手机号格式不正确");
                    return;
                }
                if (selectInfo == null) {
                    AppTools.toast("请选择充值金额");
                    return;
                }
                Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/payi/phone_payi", RequestMethod.POST);
                request.add("token", SharedInfo.getInstance().gettToken());
                request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
                request.add("phone", phone);
                request.add("id", selectInfo.getId());
                // type is 1 for 快充 and 2 for 分月; price is the amount due after the coupon.
                request.add("type", tab + 1);
                request.add("total_periods", months());
                request.add("price", AppTools.scienceTurnNum(total()));
                request.add("coupon_id", coupon_id);
                CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the bound views that onSucceed checks.
        unbinder.unbind();
    }
}
