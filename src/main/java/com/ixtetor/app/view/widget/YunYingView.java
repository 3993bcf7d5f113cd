/*
 * Builds an editable form of categories, each holding numbered item rows, and turns it into JSON
 * or fills it back from a saved record. A vertical LinearLayout inside this FrameLayout holds one
 * inflated block per category. Each block's add button appends rows to that block's ll_main, and
 * each delete button removes its own block or row. getData walks every block and row in order,
 * checks the fields and serializes them with Gson. setData rebuilds blocks and rows from a record
 * bean through the same add methods.
 */
package com.ixtetor.app.view.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.YunYinJiLuBean;
import com.ixtetor.app.bean.YunYingJsonBean;
import com.ixtetor.app.utils.StringUtil;
import com.ixtetor.app.utils.ToastUtils;

import java.util.ArrayList;

public class YunYingView extends FrameLayout {
    private LinearLayout mMLinearLayout;
    Context context;
    /**
     * Shared row counter: every addView1 raises it and shows it in the new row's yuhao label, and
     * every addView resets it to 0. Because it is shared, if block one has rows 1 and 2 and a
     * second block is then added, the next row added to block one shows 1.
     */
    int postion = 0;

    public YunYingView(Context context) {
        this(context, null);
    }

    public YunYingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YunYingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        mMLinearLayout = new LinearLayout(context);
        mMLinearLayout.setOrientation(LinearLayout.VERTICAL);
        // -1 is MATCH_PARENT, so the list fills this frame in both directions.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
        mMLinearLayout.setLayoutParams(params);
        addView(mMLinearLayout);
    }

    public void addView() {
        // With a null parent, the root's layout_ attributes from the XML are not applied when the
        // block is added below.
        final View mView = LayoutInflater.from(context).inflate(R.layout.yunying_view_add, null);
        mMLinearLayout.addView(mView);
        final LinearLayout mLl_main = mView.findViewById(R.id.ll_main);
        mView.findViewById(R.id.delect).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing the block also removes its rows, so getData no longer sees any of them.
                mMLinearLayout.removeView(mView);
            }
        });
        mView.findViewById(R.id.add_group).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                addView1(mLl_main);
            }
        });
        postion = 0;
    }

    /**
     * Same as addView() but fills in the category name and returns the block's row container, so
     * setData can add rows to it.
     */
    public LinearLayout addView(String name) {
        final View mView = LayoutInflater.from(context).inflate(R.layout.yunying_view_add, null);
        mMLinearLayout.addView(mView);
        ( (EditText) mView.findViewById(R.id.pinlei) ).setText(name);
        final LinearLayout mLl_main = mView.findViewById(R.id.ll_main);
        mView.findViewById(R.id.delect).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mMLinearLayout.removeView(mView);
            }
        });
        mView.findViewById(R.id.add_group).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                addView1(mLl_main);
            }
        });
        postion = 0;
        return mLl_main;
    }

    public void addView1(final LinearLayout linearLayout) {
        View view = LayoutInflater.from(context).inflate(R.layout.yunying_view_add1, null);
        // Deleting a row never renumbers the others or lowers the counter: with rows 1, 2 and 3,
        // deleting 2 and then adding a row gives 1, 3 and 4.
        postion ++;
        ( (TextView) view.findViewById(R.id.yuhao) ).setText(postion + "");
        final View finalView = view;
        // The parent is looked up at click time, so the row removes itself from whichever block
        // holds it.
        view.findViewById(R.id.delect).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((LinearLayout) finalView.getParent()).removeView(finalView);
            }
        });
        linearLayout.addView(view);
    }

    /**
     * Like addView1 above, but fills the name, cost and profit fields from a saved row; setData
     * calls it.
     */
    public void addView1(final LinearLayout linearLayout, YunYinJiLuBean.ResultBean.ListBeanXXXXXXXX.ElemeBean.DealBean.DinnerListBean.ListBeanX.ListBean listBean) {
        View view = LayoutInflater.from(context).inflate(R.layout.yunying_view_add1, null);
        postion ++;
        ( (TextView) view.findViewById(R.id.yuhao) ).setText(postion + "");
        ( (EditText) view.findViewById(R.id.caiming) ).setText(listBean.getName());
        ( (EditText) view.findViewById(R.id.chenben) ).setText(listBean.getCost()+"");
        ( (EditText) view.findViewById(R.id.lirun) ).setText(listBean.getProfit());
        final View finalView = view;
        view.findViewById(R.id.delect).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((LinearLayout) finalView.getParent()).removeView(finalView);
            }
        });
        linearLayout.addView(view);
    }

    /**
     * Returns the form as JSON, or "" after showing a toast when validation fails.
     */
    public String getData() {
        YunYingJsonBean dinnerListBean = new YunYingJsonBean();
        ArrayList<YunYingJsonBean.ListBeanX> ListBeanXList = new ArrayList<>();
        for (int i = 0; i < mMLinearLayout.getChildCount(); i++) {
            YunYingJsonBean.ListBeanX listBeanX = new YunYingJsonBean.ListBeanX();
            View view = mMLinearLayout.getChildAt(i);
            EditText pinlei = view.findViewById(R.id.pinlei);
            LinearLayout linearLayout = view.findViewById(R.id.ll_main);
            ArrayList<YunYingJsonBean.ListBeanX.ListBean> listBeanArrayList = new ArrayList<>();
            for (int j = 0; j < linearLayout.getChildCount(); j++) {
                YunYingJsonBean.ListBeanX.ListBean listBean = new YunYingJsonBean.ListBeanX.ListBean();
                View view1 = linearLayout.getChildAt(j);
                EditText caiming = view1.findViewById(R.id.caiming);
                EditText chenben = view1.findViewById(R.id.chenben);
                EditText lirun = view1.findViewById(R.id.lirun);
                // A single row with an empty name, cost or profit stops the whole export, so
                // callers get no partial JSON.
                if (StringUtil.isEmpty(caiming.getText().toString()) || StringUtil.isEmpty(chenben.getText().toString()) || StringUtil.isEmpty(lirun.getText().toString())) {
                    ToastUtils.showLong("请先完善品类信息");
                    return "";
                }
                listBean.setName(caiming.getText().toString());
                listBean.setCost(chenben.getText().toString());
                listBean.setProfit(lirun.getText().toString());
                listBeanArrayList.add(listBean);
            }
            // Blocks without rows are dropped, and their category name is never checked. For
            // example, if block one has row ("A", "3", "2") and block two is empty, the JSON has
            // one category.
            if (listBeanArrayList.size() != 0) {
                listBeanX.setCate(pinlei.getText().toString());
                listBeanX.setList(listBeanArrayList);
                ListBeanXList.add(listBeanX);
            }
        }
        // Reached when every block is empty or there are no blocks.
        if (ListBeanXList.size() == 0) {
            ToastUtils.showLong("请先完善品类信息!");
            return "";
        }
        dinnerListBean.setList(ListBeanXList);
        // The lunch box fee is a fixed literal; no field of this view supplies it.
        dinnerListBean.setLunchBoxFee("setLunchBoxFeetihuan");
        return new Gson().toJson(dinnerListBean);
    }


    /**
     * Appends blocks after any already shown rather than clearing them first; each addView(name)
     * resets the counter, so every category's rows are numbered from 1.
     */
    public void setData(YunYinJiLuBean.ResultBean.ListBeanXXXXXXXX.ElemeBean.DealBean.DinnerListBean dealBeanD) {
        for (YunYinJiLuBean.ResultBean.ListBeanXXXXXXXX.ElemeBean.DealBean.DinnerListBean.ListBeanX listBeanX : dealBeanD.getList()) {
            LinearLayout linearLayout = addView(listBeanX.getCate());
            for (YunYinJiLuBean.ResultBean.ListBeanXXXXXXXX.ElemeBean.DealBean.DinnerListBean.ListBeanX.ListBean listBean : listBeanX.getList()){
                addView1(linearLayout, listBean);
            }
        }
    }
}
