/*
 * Binds each record into a list row that shows a formatted date, a type-dependent icon and three
 * SmartTables. The tables are built in order: dinner dishes grouped by category, side dishes
 * grouped by category, and marketing text followed by five fixed fee and discount rows. Whatever
 * the record's type, all three tables read from the same eleme branch of the record's list. While
 * building, the adapter counts each table's rows in shared fields and stores the counts on the
 * record the first time it is bound. It then sizes each table at 24dp per row.
 */
package com.ixtetor.app.view.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.format.bg.BaseCellBackgroundFormat;
import com.bin.david.form.data.format.bg.ICellBackgroundFormat;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.YunYinJiLuBean;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class YunyingJuluAdapter extends BaseQuickAdapter<YunYinJiLuBean.ResultBean, BaseViewHolder> {
    Context context;
    private OnItemClickListener onItemClickListener;
    /**
     * Per-table row counters shared by every bind. convert resets them and then counts rows for
     * the current item only.
     */
    private int mTablePostion1;
    private int mTablePostion2;
    private int mTablePostion3;
    ImageView im;
    TextView tv;
    private int mMax;


    public interface OnItemClickListener {
        void onSelectClick(String city);
    }

    /**
     * layoutResId goes to BaseQuickAdapter for the row view; context is kept for the colour lookup
     * in table 3's background format.
     */
    public YunyingJuluAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void convert(BaseViewHolder holder, YunYinJiLuBean.ResultBean item) {

        // These fields outlive a single bind, so without this reset each item's counts would add
        // onto the previous item's.
        mTablePostion1 = 0;
        mTablePostion2 = 0;
        mTablePostion3 = 0;

        // A new formatter per bind, using the default time zone and locale, so the day shown
        // depends on the device settings.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // create_time is treated as seconds; the L suffix makes the multiplication long, so an int
        // second count cannot overflow when scaled to milliseconds.
        Date date1 = new Date(item.getCreate_time() * 1000L);
        String date = format.format(date1);


        TextView tv_title = holder.getView(R.id.tv_time);
        tv_title.setText(date);

        // Type 1 gets one icon and hides ll_title; every other type value gets the other icon and
        // shows ll_title.
        if (item.getType() == 1) {
            LogUtils.e("meituan", new Gson().toJson(item));
            ImageView qibu = holder.getView(R.id.name);
            qibu.setBackgroundResource(R.mipmap.meituan2);
            holder.getView(R.id.ll_title).setVisibility(View.GONE);
        } else {
            ImageView qibu = holder.getView(R.id.name);
            qibu.setBackgroundResource(R.mipmap.eleme1);
            holder.getView(R.id.ll_title).setVisibility(View.VISIBLE);
        }

        //第一个表格展示内容
        SmartTable<YunYing> table = holder.getView(R.id.table);

        TextView fuliqu = holder.getView(R.id.fuliqu);
        // The tables below fill from this branch no matter which type branch ran above.
        YunYinJiLuBean.ResultBean.ListBeanXXXXXXXX.ElemeBean eleme = item.getList().getEleme();
        fuliqu.setText(eleme.getShop().getWelfare_text());
        List<YunYinJiLuBean.ResultBean.ListBeanXXXXXXXX.ElemeBean.DealBean.DinnerListBean.ListBeanX> list = eleme.getDeal().getDinnerList().getList();
        List<YunYing> students = new ArrayList<>();//表1
        YunYing yunYing = new YunYing();
        yunYing.setZhengcan("正餐类");
        List<PinLei> lessons = new ArrayList<>();
        yunYing.setLessons(lessons);
        // One PinLei per category and one CaiPin per dish; only dishes are counted, so two
        // categories holding 3 and 2 dishes give mTablePostion1 = 5.
        for (YunYinJiLuBean.ResultBean.ListBeanXXXXXXXX.ElemeBean.DealBean.DinnerListBean.ListBeanX listBeanX : list) {
            PinLei pinLei = new PinLei();
            pinLei.setPinlei(listBeanX.getCate());
            List<CaiPin> lessons1 = new ArrayList<>();
            for (YunYinJiLuBean.ResultBean.ListBeanXXXXXXXX.ElemeBean.DealBean.DinnerListBean.ListBeanX.ListBean listBean : listBeanX.getList()) {
                mTablePostion1++;
                CaiPin caiPin = new CaiPin();
                caiPin.setCaipin(listBean.getName());
                caiPin.setA1("" + AppTools.scienceTurnNum(listBean.getPrice()));
                caiPin.setF1(AppTools.scienceTurnNum(listBean.getSpotPrice()));
                caiPin.setF2(AppTools.scienceTurnNum(listBean.getMaxPrice()));
                caiPin.setKong1(listBean.getCost() + "");
                // The lunch box fee belongs to the whole dinner list, so every dish row repeats
                // the same value.
                caiPin.setKong2(eleme.getDeal().getDinnerList().getLunchBoxFee() + "");

                lessons1.add(caiPin);
            }

            pinLei.setLessons(lessons1);
            lessons.add(pinLei);
        }

        students.add(yunYing);
        table.setData(students);
        //第二个表格展示内容
        SmartTable<YunYing2> table2 = holder.getView(R.id.table2);
        List<YunYinJiLuBean.ResultBean.ListBeanXXXXXXXX.ElemeBean.DealBean.FoodListBean.ListBeanXXX> list2 = eleme.getDeal().getFoodList().getList();
        List<YunYing2> students2 = new ArrayList<>();//表2
        YunYing2 yunYing2 = new YunYing2();
        yunYing2.setZhengcan("辅食类");
        yunYing2.setDesc(eleme.getShop().getFood_text());
        List<PinLei2> lessons2 = new ArrayList<>();
        yunYing2.setLessons(lessons2);
        // Same two-level build as table 1, but from the food list; its dish count goes to
        // mTablePostion2.
        for (YunYinJiLuBean.ResultBean.ListBeanXXXXXXXX.ElemeBean.DealBean.FoodListBean.ListBeanXXX listBeanXXX : list2) {
            LogUtils.e("11111111111", "111111111111");
            PinLei2 pinLei = new PinLei2();
            pinLei.setPinlei(listBeanXXX.getCate());
            List<CaiPin2> lessons1 = new ArrayList<>();
            for (YunYinJiLuBean.ResultBean.ListBeanXXXXXXXX.ElemeBean.DealBean.FoodListBean.ListBeanXXX.ListBeanXX listBean : listBeanXXX.getList()) {
                LogUtils.e("11111111111", "2222222222222222");
                mTablePostion2++;
                CaiPin2 caiPin = new CaiPin2();
                caiPin.setCaipin(listBean.getName());
                caiPin.setA1(AppTools.scienceTurnNum(listBean.getPrice()));
                caiPin.setKong1(AppTools.scienceTurnNum(listBean.getCost()));
                caiPin.setKong2(AppTools.scienceTurnNum(eleme.getDeal().getFoodList().getLunchBoxFee()));
                lessons1.add(caiPin);
            }
            pinLei.setLessons(lessons1);
            lessons2.add(pinLei);
        }

        LogUtils.e("11111111111", "333333333333333");

        students2.add(yunYing2);
        table2.setData(students2);

        //第三个表格展示内容
        SmartTable<YunYing3> table3 = holder.getView(R.id.table3);
        YunYing3 yunYing3 = new YunYing3();
        yunYing3.setZhengcan("营销方案");
        List<PinLei3> lessons3 = new ArrayList<>();
        yunYing3.setLessons(lessons3);

        int zongCount1 = 0;
        int MaxString = 0;
        // Each market_list string becomes one row and adds one to mTablePostion3.
        for (String string : eleme.getShop().getMarket_list()) {
            mTablePostion3++;
            PinLei3 pinLei3 = new PinLei3();
            pinLei3.setDesc(string);
            zongCount1 = string.length();
            if (zongCount1 > MaxString) {
                MaxString = zongCount1;
            }
            lessons3.add(pinLei3);
        }
        List<YunYing3> students3 = new ArrayList<>();
        students3.add(yunYing3);

        // mMax is the number of market_list entries. The background format reads a local copy of
        // it, so each table keeps the count of its own item.
        mMax = eleme.getShop().getMarket_list().size();
        final int marketCount = mMax;


        // 营销方案行的内容列使用主题色背景
        ICellBackgroundFormat<CellInfo> backgroundFormat = new BaseCellBackgroundFormat<CellInfo>() {


            @Override
            public int getBackGroundColor(CellInfo cellInfo) {

                // col >= 1 skips the first column. row < marketCount colours only the market_list
                // rows, not the five fixed rows added below them. All other cells return 0.
                if (cellInfo.col >= 1 && cellInfo.row < marketCount) {

                    return ContextCompat.getColor(context, R.color.zhuti_org1);
                } else {
                    return 0;

                }
            }
        };

        // Five fixed rows are appended after the market rows. Their indices start at marketCount,
        // so the background format leaves them uncoloured.
        PinLei3 peisongf = new PinLei3();
        peisongf.setDesc("  配送费减免 |   " + AppTools.scienceTurnNum(eleme.getShop().getDeliveryFee()) + "元");
        lessons3.add(peisongf);

        PinLei3 huiyuan = new PinLei3();
        huiyuan.setDesc("超级会员    |   " + AppTools.scienceTurnNum(eleme.getShop().getMemberFee()) + "元");
        lessons3.add(huiyuan);

        PinLei3 manjian1 = new PinLei3();
        manjian1.setDesc(" 第一档满减:满" + AppTools.scienceTurnNum(eleme.getShop().getFull()) + "元 减" + AppTools.scienceTurnNum(eleme.getShop().getReduce()) + "元");
        lessons3.add(manjian1);

        PinLei3 manjian2 = new PinLei3();
        manjian2.setDesc("第二档满减:满" + AppTools.scienceTurnNum(eleme.getShop().getFull2()) + "元 减" + AppTools.scienceTurnNum(eleme.getShop().getReduc2()) + "元");
        lessons3.add(manjian2);
        PinLei3 manjian3 = new PinLei3();
        manjian3.setDesc("第三档满减:满" + AppTools.scienceTurnNum(eleme.getShop().getFull3()) + "元 减" + AppTools.scienceTurnNum(eleme.getShop().getReduc3()) + "元");
        lessons3.add(manjian3);


        // Accounts for the five fixed rows added above; adding or removing one of them without
        // changing this makes table 3 one row (24dp) too short or too tall.
        mTablePostion3 += 5;


        // Counts are stored only while the first stored count is still 0, so later binds reuse the
        // stored values for all three tables. An item with no dinner dishes keeps 0 and is
        // recounted on every bind.
        if (item.getTablePostion1() == 0) {
            item.setTablePostion1(mTablePostion1);
            item.setTablePostion2(mTablePostion2);
            item.setTablePostion3(mTablePostion3);
        }


        // Heights come from the stored counts at 24dp per row. Only table 1 adds 20dp, because it
        // is the only table that keeps its column titles; for example, 5 dishes give 5*24+20 =
        // 140dp, converted to pixels.
        ViewGroup.LayoutParams lp2 = table.getLayoutParams();
        lp2.height = AppTools.dip2px(mContext, item.getTablePostion1() * 24 + 20);
        ViewGroup.LayoutParams lp3 = table2.getLayoutParams();
        lp3.height = AppTools.dip2px(mContext, item.getTablePostion2() * 24);
        ViewGroup.LayoutParams lp5 = table3.getLayoutParams();
        lp5.height = AppTools.dip2px(mContext, item.getTablePostion3() * 24);


        // Stops RecyclerView from reusing this holder for another item, so each item's tables and
        // the heights set above stay with that row.
        holder.setIsRecyclable(false);


        // The background format goes on table 3's config before its data is set.
        table3.getConfig().setContentCellBackgroundFormat(backgroundFormat);
        table3.setData(students3);


        // All three tables hide the title and sequence headers and allow zoom between 0.2x and 2x;
        // tables 2 and 3 also hide column titles, which matches the height rule above.
        table.getConfig().setShowTableTitle(false);
        table.getConfig().setShowXSequence(false);
        table.getConfig().setShowYSequence(false);
        table.setZoom(true, 2, 0.2f);

        table2.getConfig().setShowTableTitle(false);
        table2.getConfig().setShowXSequence(false);
        table2.getConfig().setShowYSequence(false);
        table2.getConfig().setShowColumnTitle(false);
        table2.setZoom(true, 2, 0.2f);
        table3.getConfig().setShowTableTitle(false);
        table3.getConfig().setShowXSequence(false);
        table3.getConfig().setShowYSequence(false);
        table3.getConfig().setShowColumnTitle(false);
        table3.setZoom(true, 2, 0.2f);

    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
