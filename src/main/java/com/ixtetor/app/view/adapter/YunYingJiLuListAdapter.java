/*
 * Fills a ListView of record rows, each showing a date, a platform label and three SmartTable
 * tables built from the entry's eleme data. getView reuses the YunYingJiLu_item holder kept in the
 * row view's tag, then rebuilds all three tables on every bind. The first table gets one YunYing
 * row with a PinLei per dinner category, the second one YunYing2 row with a PinLei2 per food
 * category, and the third one YunYing3 row with a PinLei3 per market text. Each table then gets
 * its display settings, so a recycled view shows only the current entry's tables.
 */
package com.ixtetor.app.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.format.bg.BaseCellBackgroundFormat;
import com.bin.david.form.data.format.bg.ICellBackgroundFormat;
import com.google.gson.Gson;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.YunYinJiLuBean;
import com.ixtetor.app.framework.reflection.ReflectUtils;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.view.viewholder.YunYingJiLu_item;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class YunYingJiLuListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<YunYinJiLuBean.ResultBean> mData;
    private int status;


    public YunYingJiLuListAdapter(Context context, List<YunYinJiLuBean.ResultBean> mData, int status) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mData = mData;
        this.status = status;
    }


    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public YunYinJiLuBean.ResultBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        YunYingJiLu_item viewHolder;
        // On the first bind the holder is created and stored as the view's tag; a recycled view
        // reads it back, so the holder is built once per row view.
        if (convertView == null) {
            viewHolder = ReflectUtils.injectViewHolder(YunYingJiLu_item.class,
                    inflater, null);
            convertView = viewHolder.getRootView();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (YunYingJiLu_item) convertView.getTag();
        }
        final YunYinJiLuBean.ResultBean item = mData.get(position);

        // Formats the creation time as year-month-day; a new formatter is created on each bind.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(item.getCreate_time());
        String createTime = sdf.format(date);
        viewHolder.tv_time.setText(createTime);
        // Type 1 gets the first label on an orange background and hides ll_title; any other type
        // gets the second label on a blue background and shows ll_title.
        if (item.getType() == 1) {
            LogUtils.e("meituan",new Gson().toJson(item));

            viewHolder.name.setText("美团");
            viewHolder.name.setBackgroundColor(Color.parseColor("#ff9f35"));
            viewHolder.ll_title.setVisibility(View.GONE);
        } else {
            viewHolder.name.setText("饿了么");
            viewHolder.name.setBackgroundColor(Color.parseColor("#37D1F5"));
            viewHolder.ll_title.setVisibility(View.VISIBLE);
        }
        // All three tables below are built from this eleme object.
        YunYinJiLuBean.ResultBean.ListBeanXXXXXXXX.ElemeBean  eleme=item.getList().getEleme();

        viewHolder.fuliqu.setText(eleme.getShop().getWelfare_text());//福利区

        List<YunYinJiLuBean.ResultBean.ListBeanXXXXXXXX.ElemeBean.DealBean.DinnerListBean.ListBeanX> list=eleme.getDeal().getDinnerList().getList();

        /*正餐区*/
        //创建要填充的List数据
        List<YunYing> students = new ArrayList<>();
        // The dinner table holds a single YunYing row; its lessons list is attached before the
        // loop, so each PinLei added in the loop lands in it.
        YunYing yunYing = new YunYing();
        yunYing.setZhengcan("正餐类");
        List<PinLei> lessons =new ArrayList<>();
        yunYing.setLessons(lessons);


        // One PinLei per dinner category, each with one CaiPin per dish: e.g. two categories with
        // three and one dishes give four CaiPin rows under the single zhengcan value.
        for (YunYinJiLuBean.ResultBean.ListBeanXXXXXXXX.ElemeBean.DealBean.DinnerListBean.ListBeanX listBeanX:list) {
            PinLei pinLei1 = new PinLei();
            pinLei1.setPinlei(listBeanX.getCate());
            List<CaiPin> lessons1 = new ArrayList<>();
            for(YunYinJiLuBean.ResultBean.ListBeanXXXXXXXX.ElemeBean.DealBean.DinnerListBean.ListBeanX.ListBean listBean:listBeanX.getList()){
                CaiPin caiPin=new CaiPin();
                caiPin.setCaipin(listBean.getName());//商品列表名字
                // Prices pass through AppTools.scienceTurnNum; A1 gets "" prepended to become a
                // String, while F1 and F2 take the method's result directly.
                caiPin.setA1("" + AppTools.scienceTurnNum(listBean.getPrice()));//售价 以及折扣率
                caiPin.setF1(AppTools.scienceTurnNum(listBean.getSpotPrice()));//参考价最低
                caiPin.setF2(AppTools.scienceTurnNum(listBean.getMaxPrice()));//参考价最高
                caiPin.setKong1("" + listBean.getCost());//品类成本
                // The lunch-box fee belongs to the whole dinner list and is copied into every dish
                // row.
                caiPin.setKong2("" + eleme.getDeal().getDinnerList().getLunchBoxFee());//是否有餐盒费
                lessons1.add(caiPin);

            }
            pinLei1.setLessons(lessons1);
            lessons.add(pinLei1);
        }
        students.add(yunYing);
        viewHolder.table.setData(students);

        /*辅食区*/
        List<YunYinJiLuBean.ResultBean.ListBeanXXXXXXXX.ElemeBean.DealBean.FoodListBean.ListBeanXXX> list2=eleme.getDeal().getFoodList().getList();


        //创建要填充的List数据
        List<YunYing2> students2 = new ArrayList<>();
        // The food table also carries desc, set once from the shop's food_text.
        YunYing2 yunYing2 = new YunYing2();
        yunYing2.setZhengcan("辅食类");
       yunYing2.setDesc(eleme.getShop().getFood_text());
        List<PinLei2> lessons2 =new ArrayList<>();
        yunYing2.setLessons(lessons2);


        for (YunYinJiLuBean.ResultBean.ListBeanXXXXXXXX.ElemeBean.DealBean.FoodListBean.ListBeanXXX listBeanXXX:list2) {
            LogUtils.e("11111111111","111111111111");
            PinLei2 pinLei1 = new PinLei2();
            pinLei1.setPinlei(listBeanXXX.getCate());
            List<CaiPin2> lessons1 = new ArrayList<>();
            for(YunYinJiLuBean.ResultBean.ListBeanXXXXXXXX.ElemeBean.DealBean.FoodListBean.ListBeanXXX.ListBeanXX listBean:listBeanXXX.getList()){
                LogUtils.e("11111111111","2222222222222222");
                CaiPin2 caiPin=new CaiPin2();
                caiPin.setCaipin(listBean.getName());

                // Unlike the dinner table, the food price is concatenated as it is, without
                // scienceTurnNum.
                caiPin.setA1("" +listBean.getPrice());

                caiPin.setKong1("" + listBean.getCost());//品类成本
                caiPin.setKong2("" + eleme.getDeal().getFoodList().getLunchBoxFee());//是否有餐盒费
                lessons1.add(caiPin);

            }
            pinLei1.setLessons(lessons1);
            lessons2.add(pinLei1);
        }
        LogUtils.e("11111111111","333333333333333");
        students2.add(yunYing2);
        viewHolder.table2.setData(students2);

        /*营销方案*/
        YunYing3 yunYing3 = new YunYing3();
        yunYing3.setZhengcan("营销方案");

        List<PinLei3> lessons3 =new ArrayList<>();
        yunYing3.setLessons(lessons3);

        // Each string in market_list becomes its own PinLei3 child row.
        for (String string:eleme.getShop().getMarket_list()) {
            PinLei3 pinLei3 = new PinLei3();
            pinLei3.setDesc(string);
            lessons3.add(pinLei3);

        }
        List<YunYing3> students3 = new ArrayList<>();
        students3.add(yunYing3);
        viewHolder.table3.setData(students3);




        // Content cells in column 1 and beyond get the zhuti_org color; column 0 returns 0 and
        // does not get that color.
        ICellBackgroundFormat<CellInfo> backgroundFormat = new BaseCellBackgroundFormat<CellInfo>(){
            @Override
            public int getBackGroundColor(CellInfo cellInfo) {
                if (cellInfo.col >=1) {
                    return ContextCompat.getColor(context,R.color.zhuti_org);
                }
                return 0;
            }
        };
        // Applies only to table3; table and table2 keep the library's default cell backgrounds.
        viewHolder.table3.getConfig().setContentCellBackgroundFormat(backgroundFormat);





        // Display settings are applied again on every bind: titles and the row and column sequence
        // numbers are hidden, and zoom is enabled between 0.2 and 2.
        viewHolder.table.getConfig().setShowTableTitle(false);//不显示标题
        viewHolder.table.getConfig().setShowXSequence(false);//不显示第一行数字
        viewHolder.table.getConfig().setShowYSequence(false);//不显示第一列数字
         viewHolder.table.setZoom(true,2, 0.2f);

        // table2 and table3 also hide their column headers, which table keeps.
        viewHolder.table2.getConfig().setShowTableTitle(false);//不显示标题
        viewHolder.table2.getConfig().setShowXSequence(false);//不显示第一行数字
        viewHolder.table2.getConfig().setShowYSequence(false);//不显示第一列数字
         viewHolder.table2.getConfig().setShowColumnTitle(false);
        viewHolder.table2.setZoom(true,2, 0.2f);

        viewHolder.table3.getConfig().setShowTableTitle(false);//不显示标题
        viewHolder.table3.getConfig().setShowXSequence(false);//不显示第一行数字
        viewHolder.table3.getConfig().setShowYSequence(false);//不显示第一列数字
        viewHolder.table3.getConfig().setShowColumnTitle(false);
         viewHolder.table3.setZoom(true,2, 0.2f);




        return convertView;

    }
}
