/*
 * Lets the user enter fee figures and two deal lists, then pays for and submits a calculation.
 * onCreate binds the views and requests the category list (request id 0) into a horizontal list
 * whose selection sets cate_id. It then refills the inputs from the last save kept in shared
 * preferences. Pressing queding validates the input and sends a pay check (id 3): status 1 submits
 * at once through callEditHttp (id 1), and any other status opens the pay screen so that onResume
 * submits on return. All three requests share objectListener, which branches on the request id.
 */
package com.ixtetor.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixtetor.app.R;
import com.ixtetor.app.SelectPayActivity;
import com.ixtetor.app.app.RunTimeBean;
import com.ixtetor.app.bean.JiSuanSaveBean;
import com.ixtetor.app.bean.PayActBean;
import com.ixtetor.app.bean.YunYigJisuanBean;
import com.ixtetor.app.bean.YunYinJiLuBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.SPUtil;
import com.ixtetor.app.utils.StringUtil;
import com.ixtetor.app.utils.ToastUtils;
import com.ixtetor.app.view.adapter.YunyingAdapter;
import com.ixtetor.app.view.widget.YunYingView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;

import org.json.JSONObject;

public class YunYingJisuanAct extends AppCompatActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    /**
     * ll_main and ll_main2 each yield a deal list as text through getData; the first is sent as
     * dinnerList with the canhefei fee, the second as foodList with the canhefei1 fee.
     */
    @BindView(R.id.ll_main)
    YunYingView ll_main;
    @BindView(R.id.ll_main2)
    YunYingView ll_main2;


    /**
     * Unsuffixed fields make up the first shop object (five values, including manjianhuodong) and
     * fields ending in 1 the second (four values, no reduce); callEditHttp writes their raw text
     * straight into JSON.
     */
    @BindView(R.id.chaojihuiyuan)
    EditText chaojihuiyuan;
    @BindView(R.id.chaojihuiyuan1)
    EditText chaojihuiyuan1;

    @BindView(R.id.peisongfei)
    EditText peisongfei;
    @BindView(R.id.peisongfei1)
    EditText peisongfei1;

    @BindView(R.id.pingtaichouyong)
    EditText pingtaichouyong;
    @BindView(R.id.pingtaichouyong1)
    EditText pingtaichouyong1;

    @BindView(R.id.baodi)
    EditText baodi;
    @BindView(R.id.baodi1)
    EditText baodi1;
    @BindView(R.id.manjianhuodong)
    EditText manjianhuodong;

    @BindView(R.id.canhefei)
    EditText canhefei; //正餐餐盒费
    @BindView(R.id.canhefei1)
    EditText canhefei1;//辅食类餐盒费


    private YunyingAdapter mAdapter;


    /**
     * Assigned only by the adapter's selection callback, never restored from the save, so queding
     * stays blocked until a category is tapped on each visit.
     */
    String cate_id;//品类id
    /**
     * Order number sent with a submission; it is copied from RunTimeBean.order_no just before each
     * callEditHttp.
     */
    String order_on = "";//计算订单号
    int cid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yunying_jisuan);
        ButterKnife.bind(this);
        LinearLayoutManager ms = new LinearLayoutManager(this);
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        // mResultBeans is declared further down, but its initializer runs at construction and so
        // is non-null here; the adapter shares that list, so case 0 refills it in place and only
        // needs notifyDataSetChanged.
        mAdapter = new YunyingAdapter(this, mResultBeans);
        recycler_view.setLayoutManager(ms);
        //设置适配器
        recycler_view.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new YunyingAdapter.OnItemClickListener() {
            @Override
            public void onSelectClick(String code) {
                cate_id = code;
            }
        });

        // Asynchronous; the categories arrive later in objectListener case 0.
        callHttp();

        //读取上次保存的数据

        String jisuanbean = (String) SPUtil.get(NoHttp.getContext(), "jiSuanSaveBean", "");

        // Runs only after an earlier callEditHttp saved the bean; its strings are the same JSON
        // built there, so they parse back into shop and deal beans. The second shop string was
        // saved without reduce, so manjianhuodong is filled only from the first.
        if (!StringUtil.isEmpty(jisuanbean)) {
            JiSuanSaveBean jiSuanSaveBean = new Gson().fromJson(jisuanbean, JiSuanSaveBean.class);

            //饿了么
            YunYinJiLuBean.ResultBean.ListBeanXXXXXXXX.ElemeBean.ShopBean ShopBeanE = new Gson().fromJson(jiSuanSaveBean.getShopList_e(), YunYinJiLuBean.ResultBean.ListBeanXXXXXXXX.ElemeBean.ShopBean.class);
            chaojihuiyuan.setText("" + ShopBeanE.getMemberFee());
            peisongfei.setText("" + ShopBeanE.getDeliveryFee());
            pingtaichouyong.setText("" + ShopBeanE.getRate());
            baodi.setText("" + ShopBeanE.getFloors());
            manjianhuodong.setText("" + ShopBeanE.getReduce());

            //美团
            YunYinJiLuBean.ResultBean.ListBeanXXXXXXXX.ElemeBean.ShopBean ShopBeanM = new Gson().fromJson(jiSuanSaveBean.getShopList_m(), YunYinJiLuBean.ResultBean.ListBeanXXXXXXXX.ElemeBean.ShopBean.class);
            chaojihuiyuan1.setText("" + ShopBeanM.getMemberFee());
            peisongfei1.setText("" + ShopBeanM.getDeliveryFee());
            pingtaichouyong1.setText("" + ShopBeanM.getRate());
            baodi1.setText("" + ShopBeanM.getFloors());


            //正餐与辅食类品类数据
            YunYinJiLuBean.ResultBean.ListBeanXXXXXXXX.ElemeBean.DealBean.DinnerListBean DealBeanD = new Gson().fromJson(jiSuanSaveBean.getDealList_d(), YunYinJiLuBean.ResultBean.ListBeanXXXXXXXX.ElemeBean.DealBean.DinnerListBean.class);
            canhefei.setText("" + DealBeanD.getLunchBoxFee());
            ll_main.setData(DealBeanD);
            YunYinJiLuBean.ResultBean.ListBeanXXXXXXXX.ElemeBean.DealBean.DinnerListBean DealBeanf = new Gson().fromJson(jiSuanSaveBean.getDealList_f(), YunYinJiLuBean.ResultBean.ListBeanXXXXXXXX.ElemeBean.DealBean.DinnerListBean.class);
            canhefei1.setText("" + DealBeanf.getLunchBoxFee());
            ll_main2.setData(DealBeanf);


        }


    }


    ArrayList<YunYigJisuanBean.ResultBean> mResultBeans = new ArrayList<>();

    /**
     * One handler for five views, wired by the generated binding class.
     */
    @OnClick({R.id.location_txt, R.id.add_group, R.id.add_group2, R.id.queding, R.id.message_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.location_txt:
                finish();
                break;
            case R.id.message_btn:
                ActivityUtils.push(this, YunYingJiLuAct.class, new Intent());
                break;
            case R.id.add_group:
                ll_main.addView();
                break;
            case R.id.add_group2:
                ll_main2.addView();
                break;
            // Order of steps: category, each empty field in screen order, then number format, then
            // both deal lists; only when all pass is the pay check sent.
            case R.id.queding:
                //保存
                order_on = RunTimeBean.order_no;
                //判断数据完整性
                if (StringUtil.isEmpty(cate_id)) {
                    ToastUtils.showLong("请选择品类信息");
                    return;
                }
                // Emptiness first; the number check follows the box fees.
                if (StringUtil.isEmpty(chaojihuiyuan.getText().toString())) {
                    ToastUtils.showLong("请完善饿了么超级会员信息");
                    return;
                }
                if (StringUtil.isEmpty(peisongfei.getText().toString())) {
                    ToastUtils.showLong("请完善饿了么配送信息");
                    return;
                }
                if (StringUtil.isEmpty(pingtaichouyong.getText().toString())) {
                    ToastUtils.showLong("请完善饿了么平台抽佣信息");
                    return;
                }
                if (StringUtil.isEmpty(baodi.getText().toString())) {
                    ToastUtils.showLong("请完善饿了么保底信息");
                    return;
                }
                if (StringUtil.isEmpty(manjianhuodong.getText().toString())) {
                    ToastUtils.showLong("请完善饿了么满减活动信息");
                    return;
                }

                //美团
                if (StringUtil.isEmpty(chaojihuiyuan1.getText().toString())) {
                    ToastUtils.showLong("请完善美团超级会员信息");
                    return;
                }
                if (StringUtil.isEmpty(peisongfei1.getText().toString())) {
                    ToastUtils.showLong("请完善美团配送信息");
                    return;
                }
                if (StringUtil.isEmpty(pingtaichouyong1.getText().toString())) {
                    ToastUtils.showLong("请完善美团平台抽佣信息");
                    return;
                }
                if (StringUtil.isEmpty(baodi1.getText().toString())) {
                    ToastUtils.showLong("请完善美团保底信息");
                    return;
                }
                //餐盒费
                if (StringUtil.isEmpty(canhefei.getText().toString())) {
                    ToastUtils.showLong("请完善正餐餐盒费信息");
                    return;
                }
                if (StringUtil.isEmpty(canhefei1.getText().toString())) {
                    ToastUtils.showLong("请完善辅食类餐盒费信息");
                    return;
                }
                // callEditHttp splices these unquoted into JSON, so each must be a number literal;
                // checked here, before the pay check can send the user to pay.
                for (EditText et : new EditText[]{chaojihuiyuan, peisongfei, pingtaichouyong, baodi, manjianhuodong,
                        chaojihuiyuan1, peisongfei1, pingtaichouyong1, baodi1}) {
                    if (!isNumber(et.getText().toString())) {
                        ToastUtils.showLong("请输入正确的数字");
                        return;
                    }
                }
                // An empty deal list from either view stops here without a toast of this method's
                // own.
                String dinnerList = ll_main.getData();

                if (StringUtil.isEmpty(dinnerList)) {
                    return;
                }
                String foodList = ll_main2.getData();

                if (StringUtil.isEmpty(foodList)) {
                    return;
                }

                // Submission does not start here; the pay check's reply decides whether
                // callEditHttp runs now or after the pay screen returns.
                callPayHttp();


                break;
        }
    }


    /**
     * isOrder_on is set just before the pay screen opens, so this resubmits at most once per trip.
     * If RunTimeBean.order_no is still empty the flag is cleared anyway and nothing is sent, so
     * the user must press queding again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isOrder_on) {
            isOrder_on = false;
            // 刷新保存结果
            if (!StringUtil.isEmpty(RunTimeBean.order_no)) {
                order_on = RunTimeBean.order_no;
                callEditHttp();
            }

        }
    }

    /**
     * Armed by cases 1 and 3 when they open the pay screen; read and cleared by onResume.
     */
    boolean isOrder_on = false;


    /**
     * Shared by all requests; the what argument is the id given to CallServer (0 categories, 1
     * submission, 3 pay check). Any other code in a reply is ignored.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("添加车辆", jsonObject.toString());
            switch (what) {
                case 0: {
                    // The whole reply is parsed as YunYigJisuanBean and its result list replaces
                    // the adapter's contents; a non-10000 code leaves the previous list shown.
                    if (jsonObject.optInt("code") == 10000) {
                        YunYigJisuanBean mYunYigJisuanBean = new Gson().fromJson(jsonObject.toString(), YunYigJisuanBean.class);
                        LogUtils.e("11111", "" + mYunYigJisuanBean.getResult().size());
                        mResultBeans.clear();
                        mResultBeans.addAll(mYunYigJisuanBean.getResult());
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
                }

                // Submission reply: 10000 closes this screen, clears the shared order number and
                // opens the record list; 200032 sends the user to payment and arms onResume; other
                // codes do nothing.
                case 1: {
                    if (jsonObject.optInt("code") == 10000) {
                        finish();
                        RunTimeBean.order_no = "";
                        ActivityUtils.push(YunYingJisuanAct.this, YunYingJiLuAct.class, new Intent());
                    } else if (jsonObject.optInt("code") == 200032) {
                        isOrder_on = true;
                        PayActBean payActBean = new PayActBean();
                        payActBean.setFromType(5);
                        payActBean.setTitle("支付");
                        SelectPayActivity.start(YunYingJisuanAct.this, payActBean);
                    }
                    break;
                }
                // Pay check: a missing result or status counts as 0 and leads to payment. Status 1
                // takes order_no from result, empty if absent, and submits immediately. If result
                // is not an object, getJSONObject throws, the error is only printed and nothing
                // happens.
                case 3: {
                    if (jsonObject.optInt("code") == 10000) {
                        try {
                            int status = 0;
                            if (jsonObject.has("result")) {
                                JSONObject resultObj = jsonObject.getJSONObject("result");

                                status = resultObj.optInt("status", 0);
                            }
                            if (status == 1) {
                                RunTimeBean.order_no = jsonObject.getJSONObject("result").optString("order_no", "");
                                order_on = RunTimeBean.order_no;
                                callEditHttp();
                            } else {
                                isOrder_on = true;
                                PayActBean payActBean = new PayActBean();
                                payActBean.setFromType(5);
                                payActBean.setTitle("支付");
                                SelectPayActivity.start(YunYingJisuanAct.this, payActBean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    break;
                }
            }
        }

        // A failure on any request only shows a toast, falling back to the exception's text when
        // it has no message; no state is reset.
        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            String msg = exception.getMessage();
            AppTools.toast(msg != null ? msg : exception.toString());
        }
    };


    /**
     * Builds both shop objects by string concatenation. For inputs 5, 3.5, 0.2, 4 and 10,
     * shopListele is {"memberFee":5,"deliveryFee":3.5,"rate":0.2,"floors":4,"reduce":10}. The deal
     * lists come from the two views, with the box fees inserted.
     */
    private void callEditHttp() {
        String dinnerList = ll_main.getData();

        if (StringUtil.isEmpty(dinnerList)) {
            return;
        }
        String foodList = ll_main2.getData();

        if (StringUtil.isEmpty(foodList)) {
            return;
        }
        if (!StringUtil.isEmpty(dinnerList)) {
            // Every occurrence of the marker text in the view's output is replaced by the box fee
            // typed for that list.
            dinnerList = dinnerList.replace("setLunchBoxFeetihuan", canhefei.getText().toString());
        }
        if (!StringUtil.isEmpty(foodList)) {
            foodList = foodList.replace("setLunchBoxFeetihuan", canhefei1.getText().toString());
        }
        String shopListele = "{\"memberFee\":" + chaojihuiyuan.getText().toString() + ",\"deliveryFee\":" + peisongfei.getText().toString() + ",\"rate\":" + pingtaichouyong.getText().toString()
                + ",\"floors\":" + baodi.getText().toString() + ",\"reduce\":" + manjianhuodong.getText().toString() + "}";
        String shopListeme = "{\"memberFee\":" + chaojihuiyuan1.getText().toString() + ",\"deliveryFee\":" + peisongfei1.getText().toString() + ",\"rate\":" + pingtaichouyong1.getText().toString()
                + ",\"floors\":" + baodi1.getText().toString() + "}";
        String shopList = "{\"ele\":" + shopListele + ",\"meituan\":" + shopListeme + "}";
        String dealList = "{\"dinnerList\":" + dinnerList + ",\"foodList\":" + foodList + "}";

        // Each object is sent twice: under bracketed form keys and as one JSON string under
        // shopList and dealList.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://calc.example/api/Calculation/index", RequestMethod.POST);
        request.add("shopList[ele]", shopListele);
        request.add("shopList[meituan]", shopListeme);
        request.add("shopList", shopList);
        request.add("dealList[dinnerList]", dinnerList);

        request.add("dealList[foodList]", foodList);
        request.add("dealList", dealList);
        request.add("order_on", order_on);
        request.add("cate_id", cate_id);
        // Saved before the request is queued, so the inputs persist even when the call fails;
        // onCreate reads this key back.
        JiSuanSaveBean jiSuanSaveBean = new JiSuanSaveBean();

        jiSuanSaveBean.setCate_id(cate_id);
        jiSuanSaveBean.setDealList_d(dinnerList);
        jiSuanSaveBean.setDealList_f(foodList);
        jiSuanSaveBean.setShopList_e(shopListele);
        jiSuanSaveBean.setShopList_m(shopListeme);

        String jisuan = new Gson().toJson(jiSuanSaveBean);

        SPUtil.putAndApply(NoHttp.getContext(), "jiSuanSaveBean", jisuan);

        // Id 1 routes the reply to objectListener case 1.
        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);
    }

    private void callHttp() {
        // Id 0 routes the reply to the category list branch.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://calc.example/api/Calculation/getClassList", RequestMethod.GET);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    private void callPayHttp() {
        // Only pay_type is sent; the reply is handled by id 3.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://calc.example/api/Payi/calculationPay", RequestMethod.POST);
        request.add("pay_type", 0);

        CallServer.getRequestInstance().add(this, 3, request, objectListener, true, true);
    }

    /**
     * Accepts an optional minus sign, digits, an optional fraction with digits on both sides and
     * an optional exponent: "-2", "3.5" and "1e3" pass, while ".5", "3." and "" fail.
     */
    private boolean isNumber(String s) {
        return s != null && s.matches("-?\\d+(\\.\\d+)?([eE][+-]?\\d+)?");
    }

}
