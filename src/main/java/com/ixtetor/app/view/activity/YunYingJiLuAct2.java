/*
 * Fetches the same record list as YunYingJiLuAct but shows only the first record, as six
 * SmartTable grids and two text views. onCreate binds the views and sends the GET request.
 * objectListener parses a response whose code is 10000 and calls setData. For each of the record's
 * two sections, setData fills a dinner table, a side-food table, a marketing table and a welfare
 * text, using the same steps over parallel bean classes. Any exception thrown while parsing or
 * building is caught in the listener, so a malformed response stops the build part-way instead of
 * crashing the screen.
 */
package com.ixtetor.app.view.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.format.bg.BaseCellBackgroundFormat;
import com.bin.david.form.data.format.bg.ICellBackgroundFormat;
import com.google.gson.Gson;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.YunYinJiLuBean;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.view.adapter.CaiPin;
import com.ixtetor.app.view.adapter.CaiPin2;
import com.ixtetor.app.view.adapter.PinLei;
import com.ixtetor.app.view.adapter.PinLei2;
import com.ixtetor.app.view.adapter.PinLei3;
import com.ixtetor.app.view.adapter.YunYing;
import com.ixtetor.app.view.adapter.YunYing2;
import com.ixtetor.app.view.adapter.YunYing3;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/***
 * @decription : 运营类
 */
public class YunYingJiLuAct2 extends AppCompatActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    /**
     * table and table4 hold dinner categories, table2 and table5 side foods, and table3 and table6
     * marketing lines. Each pair is the first and the second section of the same record.
     */
    @BindView(R.id.table)
    SmartTable<YunYing> table;
    @BindView(R.id.table2)
    SmartTable<YunYing2> table2;
    @BindView(R.id.table3)
    SmartTable<YunYing3> table3;
    @BindView(R.id.table4)
    SmartTable<YunYing> table4;
    @BindView(R.id.table5)
    SmartTable<YunYing2> table5;
    @BindView(R.id.table6)
    SmartTable<YunYing3> table6;
    @BindView(R.id.sc_main)
    ScrollView sc_main;
    /**
     * fuliqu and fuliqu2 show the welfare text of the first and the second section.
     */
    @BindView(R.id.fuliqu)
    TextView fuliqu;
    @BindView(R.id.fuliqu2)
    TextView fuliqu2;
    ArrayList<YunYinJiLuBean.ResultBean> mResultBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yunying_jilu2);
        ButterKnife.bind(this);
        titleName.setText("我的记录");
        // The request is sent once per creation, and every table stays empty until its response
        // arrives.
        callHttp();
    }


    @OnClick({R.id.ic_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                this.finish();
                break;
        }
    }


    /***
     * 获取推荐列表（分页）
     */
    private void callEditHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://records.example/api/Calculation/getRecommendJob", RequestMethod.GET);
        request.add("page", 1);
        request.add("page_size", 10);
        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);

    }

    /***
     * 运营记录列表
     *
     */
    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://records.example/api/Calculation/getAlgorithmList", RequestMethod.GET);
        // Request id 0 sends the response to the branch in onSucceed that calls setData.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);

    }

    //网络
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("添加车辆", jsonObject.toString());
            switch (what) {
                case 0://运营记录列表
                    // Any code other than 10000, or a missing code field, leaves every table
                    // empty.
                    if (jsonObject.optInt("code") == 10000) {
                        try {
                            YunYinJiLuBean yunYinJiLuBean = new Gson().fromJson(jsonObject.toString(), YunYinJiLuBean.class);
                            // Only the first record is shown. An empty result makes get(0) throw,
                            // which the catch below absorbs, so no table is filled.
                            setData(yunYinJiLuBean.getResult().get(0));

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 1:
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // String.valueOf gives the exception's own text when it carries no message, so the
            // toast never gets a null string.
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : String.valueOf(exception));

        }

        @Override
        public void onStart(int what) {
        }
    };

    /**
     * Builds each table from one top-level row whose nested lists hold the categories and their
     * dishes. The first section is done in full before the second. If a getter on the way returns
     * null, the exception ends the method at that point: tables set earlier keep their data and
     * later ones stay empty, and the caller's catch absorbs the error.
     */
    private void setData(YunYinJiLuBean.ResultBean item) {
        YunYinJiLuBean.ResultBean.ListBeanXXXXXXXX.ElemeBean eleme = item.getList().getEleme();
        fuliqu.setText(eleme.getShop().getWelfare_text());

        // Dinner data is nested three levels deep: one YunYing row labelled 正餐类, then one PinLei
        // per category, then one CaiPin per dish.
        List<YunYinJiLuBean.ResultBean.ListBeanXXXXXXXX.ElemeBean.DealBean.DinnerListBean.ListBeanX> list = eleme.getDeal().getDinnerList().getList();
        List<YunYing> students = new ArrayList<>();

        YunYing yunYing = new YunYing();
        yunYing.setZhengcan("正餐类");


        List<PinLei> lessons = new ArrayList<>();
        yunYing.setLessons(lessons);

        // Example: category A with 3 dishes and category B with 1 dish give one row holding 2
        // PinLei, with 3 and 1 CaiPin.
        for (YunYinJiLuBean.ResultBean.ListBeanXXXXXXXX.ElemeBean.DealBean.DinnerListBean.ListBeanX listBeanX : list) {

            PinLei pinLei = new PinLei();
            pinLei.setPinlei(listBeanX.getCate());

            List<CaiPin> lessons1 = new ArrayList<>();

            for (YunYinJiLuBean.ResultBean.ListBeanXXXXXXXX.ElemeBean.DealBean.DinnerListBean.ListBeanX.ListBean listBean : listBeanX.getList()) {
                CaiPin caiPin = new CaiPin();
                caiPin.setCaipin(listBean.getName());
                // Price and cost become text by string concatenation, so the table shows each
                // value as Java prints it.
                caiPin.setA1(listBean.getPrice() + "");
                caiPin.setKong1(listBean.getCost() + "");
                // The lunch-box fee is read from the dinner list as a whole, so every dish in
                // every category repeats the same value.
                caiPin.setKong2(eleme.getDeal().getDinnerList().getLunchBoxFee() + "");

                lessons1.add(caiPin);

            }
            pinLei.setLessons(lessons1);
            lessons.add(pinLei);

        }


        //正餐类
        students.add(yunYing);
        table.setData(students);
        table.getConfig().setShowTableTitle(false); //不显示表格标题
        table.getConfig().setShowXSequence(false);  //不显示列序号
        // This dinner table keeps its column titles. The side-food and marketing tables below hide
        // theirs, so only the two dinner tables show a header row.
        table.getConfig().setShowYSequence(false);

        table.setZoom(true, 2, 0.2f);  //开启缩放，最大放大两倍，最小缩小到 0.2


        //辅食类
        List<YunYinJiLuBean.ResultBean.ListBeanXXXXXXXX.ElemeBean.DealBean.FoodListBean.ListBeanXXX> food_listList = eleme.getDeal().getFoodList().getList();
        List<YunYing2> students2 = new ArrayList<>();

        YunYing2 yunYing2 = new YunYing2();
        yunYing2.setZhengcan("辅食类");
        // Unlike the dinner row, the side-food row also carries a description, taken from the
        // shop's food text.
        yunYing2.setDesc(eleme.getShop().getFood_text());


        List<PinLei2> lessons2 = new ArrayList<>();
        yunYing2.setLessons(lessons2);

        for (YunYinJiLuBean.ResultBean.ListBeanXXXXXXXX.ElemeBean.DealBean.FoodListBean.ListBeanXXX listBeanXXX : food_listList) {
            // These log calls mark the outer loop, the inner loop and the loop's end, and have no
            // effect on the data.
            LogUtils.e("11111111111", "111111111111");
            PinLei2 pinLei = new PinLei2();
            pinLei.setPinlei(listBeanXXX.getCate());

            List<CaiPin2> lessons1 = new ArrayList<>();

            for (YunYinJiLuBean.ResultBean.ListBeanXXXXXXXX.ElemeBean.DealBean.FoodListBean.ListBeanXXX.ListBeanXX listBean : listBeanXXX.getList()) {
                LogUtils.e("11111111111", "2222222222222222");
                CaiPin2 caiPin = new CaiPin2();
                caiPin.setCaipin(listBean.getName());
                caiPin.setA1(listBean.getPrice() + "");
                caiPin.setKong1(listBean.getCost() + "");
                // As with dinner, the fee comes from the food list as a whole and is copied onto
                // each dish.
                caiPin.setKong2(eleme.getDeal().getFoodList().getLunchBoxFee() + "");

                lessons1.add(caiPin);

            }
            pinLei.setLessons(lessons1);
            lessons2.add(pinLei);

        }
        LogUtils.e("11111111111", "333333333333333");

        students2.add(yunYing2);
        table2.setData(students2);
        table2.getConfig().setShowTableTitle(false); //不显示表格标题
        table2.getConfig().setShowXSequence(false);  //不显示列序号
        table2.getConfig().setShowYSequence(false);
        table2.getConfig().setShowColumnTitle(false);

        table2.setZoom(true, 2, 0.2f);  //开启缩放，最大放大两倍，最小缩小到 0.2

        //营销方案
        YunYing3 yunYing3 = new YunYing3();
        yunYing3.setZhengcan("营销方案");
        List<PinLei3> lessons3 = new ArrayList<>();
        yunYing3.setLessons(lessons3);

        // Each marketing string becomes its own PinLei3 under the single 营销方案 row, so three
        // strings give three entries. A null market_list throws here and leaves table3 to table6
        // empty.
        for (String s : eleme.getShop().getMarket_list()) {
            PinLei3 pinLei3 = new PinLei3();
            pinLei3.setDesc(s);
            lessons3.add(pinLei3);
        }
        List<YunYing3> students3 = new ArrayList<>();
        students3.add(yunYing3);
        table3.setData(students3);
        // One formatter instance serves both marketing tables. It reads only cellInfo.col and
        // keeps no state of its own, so sharing it is enough to give both tables the same colors.
        ICellBackgroundFormat<CellInfo> backgroundFormat = new BaseCellBackgroundFormat<CellInfo>() {
            @Override

            public int getBackGroundColor(CellInfo cellInfo) {
                //非第一列的单元格使用主题色背景

                if (cellInfo.col >= 1) {
                    // Columns count from 0, so every column after the first gets the theme color.
                    return ContextCompat.getColor(YunYingJiLuAct2.this, R.color.zhuti_org);
                }

                // The first column gets 0, which is the transparent color value, so it has no
                // theme background.
                return 0;
            }
        };
        table3.getConfig().setContentCellBackgroundFormat(backgroundFormat);

        table3.getConfig().setShowTableTitle(false); //不显示表格标题
        table3.getConfig().setShowXSequence(false);  //不显示列序号
        table3.getConfig().setShowYSequence(false);
        table3.getConfig().setShowColumnTitle(false);

        table3.setZoom(true, 2, 0.2f);  //开启缩放，最大放大两倍，最小缩小到 0.2


        // The second section repeats the same three builds with its own bean classes, filling
        // fuliqu2 and table4 to table6.
        YunYinJiLuBean.ResultBean.ListBeanXXXXXXXX.MeituanBean meituan = item.getList().getMeituan();
        fuliqu2.setText(meituan.getShop().getWelfare_text());


        List<YunYinJiLuBean.ResultBean.ListBeanXXXXXXXX.MeituanBean.DealBeanX.DinnerListBeanX.ListBeanXXXXX> meituanlist = meituan.getDeal().getDinnerList().getList();
        List<YunYing> meituanliststudents = new ArrayList<>();

        YunYing meituanlistyunYing = new YunYing();
        meituanlistyunYing.setZhengcan("正餐类");


        List<PinLei> meituanlessons = new ArrayList<>();
        meituanlistyunYing.setLessons(meituanlessons);

        for (YunYinJiLuBean.ResultBean.ListBeanXXXXXXXX.MeituanBean.DealBeanX.DinnerListBeanX.ListBeanXXXXX meituanlistBeanX : meituanlist) {

            PinLei pinLei = new PinLei();
            pinLei.setPinlei(meituanlistBeanX.getCate());

            List<CaiPin> lessons1 = new ArrayList<>();

            for (YunYinJiLuBean.ResultBean.ListBeanXXXXXXXX.MeituanBean.DealBeanX.DinnerListBeanX.ListBeanXXXXX.ListBeanXXXX listBean : meituanlistBeanX.getList()) {
                CaiPin caiPin = new CaiPin();
                caiPin.setCaipin(listBean.getName());
                caiPin.setA1(listBean.getPrice() + "");
                caiPin.setKong1(listBean.getCost() + "");
                // The fee again comes from the dinner list as a whole, so each dish in this
                // section shows the same value.
                caiPin.setKong2(meituan.getDeal().getDinnerList().getLunchBoxFee() + "");

                lessons1.add(caiPin);

            }
            pinLei.setLessons(lessons1);
            meituanlessons.add(pinLei);

        }


        //正餐类
        meituanliststudents.add(meituanlistyunYing);
        table4.setData(meituanliststudents);
        table4.getConfig().setShowTableTitle(false); //不显示表格标题
        table4.getConfig().setShowXSequence(false);  //不显示列序号
        table4.getConfig().setShowYSequence(false);

        table4.setZoom(true, 2, 0.2f);  //开启缩放，最大放大两倍，最小缩小到 0.2


        //辅食类
        List<YunYinJiLuBean.ResultBean.ListBeanXXXXXXXX.MeituanBean.DealBeanX.FoodListBeanX.ListBeanXXXXXXX> lmeituanist2 = meituan.getDeal().getFoodList().getList();
        List<YunYing2> meituanstudents2 = new ArrayList<>();

        YunYing2 meituanyunYing2 = new YunYing2();
        meituanyunYing2.setZhengcan("辅食类");
        // The description comes from this section's own shop, not from the first section.
        meituanyunYing2.setDesc(meituan.getShop().getFood_text());


        List<PinLei2> meituanlessons2 = new ArrayList<>();
        meituanyunYing2.setLessons(meituanlessons2);

        for (YunYinJiLuBean.ResultBean.ListBeanXXXXXXXX.MeituanBean.DealBeanX.FoodListBeanX.ListBeanXXXXXXX meituanlistBeanXXX : lmeituanist2) {
            LogUtils.e("11111111111", "111111111111");
            PinLei2 pinLei = new PinLei2();
            pinLei.setPinlei(meituanlistBeanXXX.getCate());

            List<CaiPin2> lessons1 = new ArrayList<>();

            for (YunYinJiLuBean.ResultBean.ListBeanXXXXXXXX.MeituanBean.DealBeanX.FoodListBeanX.ListBeanXXXXXXX.ListBeanXXXXXX listBean : meituanlistBeanXXX.getList()) {
                LogUtils.e("11111111111", "2222222222222222");
                CaiPin2 caiPin = new CaiPin2();
                caiPin.setCaipin(listBean.getName());
                caiPin.setA1(listBean.getPrice() + "");
                caiPin.setKong1(listBean.getCost() + "");
                caiPin.setKong2(meituan.getDeal().getFoodList().getLunchBoxFee() + "");

                lessons1.add(caiPin);

            }
            pinLei.setLessons(lessons1);
            meituanlessons2.add(pinLei);

        }
        LogUtils.e("11111111111", "333333333333333");

        meituanstudents2.add(meituanyunYing2);
        table5.setData(meituanstudents2);
        table5.getConfig().setShowTableTitle(false); //不显示表格标题
        table5.getConfig().setShowXSequence(false);  //不显示列序号
        table5.getConfig().setShowYSequence(false);
        table5.getConfig().setShowColumnTitle(false);

        table5.setZoom(true, 2, 0.2f);  //开启缩放，最大放大两倍，最小缩小到 0.2

        //营销方案
        YunYing3 meituanyunYing3 = new YunYing3();
        meituanyunYing3.setZhengcan("营销方案");
        List<PinLei3> meituanlessons3 = new ArrayList<>();
        meituanyunYing3.setLessons(meituanlessons3);

        for (String s : meituan.getShop().getMarket_list()) {
            PinLei3 pinLei3 = new PinLei3();
            pinLei3.setDesc(s);
            meituanlessons3.add(pinLei3);
        }
        List<YunYing3> meituanstudents3 = new ArrayList<>();
        meituanstudents3.add(meituanyunYing3);
        table6.setData(meituanstudents3);
        // Reuses the formatter built for table3, so both marketing tables color their columns
        // alike.
        table6.getConfig().setContentCellBackgroundFormat(backgroundFormat);

        table6.getConfig().setShowTableTitle(false); //不显示表格标题
        table6.getConfig().setShowXSequence(false);  //不显示列序号
        table6.getConfig().setShowYSequence(false);
        table6.getConfig().setShowColumnTitle(false);

        table6.setZoom(true, 2, 0.2f);  //开启缩放，最大放大两倍，最小缩小到 0.2
    }

}
