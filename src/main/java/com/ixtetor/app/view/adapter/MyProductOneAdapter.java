/*
 * A ListView adapter whose rows show one project each. The type given at construction is fixed for
 * the adapter and decides the rate color and whether the last text shows the amount left or 已结束.
 * getView reuses rows without a holder and sets a fresh click listener on each bind; that listener
 * starts the details screen for the bound project.
 */
package com.ixtetor.app.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.bean.MyProductNewBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.view.activity.AssetDetailsAct;

import java.util.List;

/**
 * The projects of one group (layout myproduct_one_item): title, rate, term and amount left. type
 * is the group's position in MyProductOneAdapter2 (0 open, 1 ended; ended rows are greyed). A tap
 * opens AssetDetailsAct with the project "id". The context must be an Activity.
 */
public class MyProductOneAdapter extends BaseAdapter {
    private final Context context;
    private final List<MyProductNewBean.DataBean.ListBean> list;
    /**
     * 0 gives the open style; every other value gives the ended style.
     */
    private final int type;

    public MyProductOneAdapter(Context context, List<MyProductNewBean.DataBean.ListBean> list, int type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public MyProductNewBean.DataBean.ListBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.myproduct_one_item, parent, false);
        }
        final MyProductNewBean.DataBean.ListBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.product_title)).setText(bean.getTitle());
        TextView apr = convertView.findViewById(R.id.product_apr);
        apr.setText(bean.getUser_interest() + "%");
        // With type 0 the rate uses zhuti_org and the fourth text reads 剩余, the amount and 元, for
        // example able 500 gives 剩余500元. Any other type greys the rate and shows 已结束.
        apr.setTextColor(context.getResources().getColor(type == 0 ? R.color.zhuti_org : R.color.color_666666));
        ((TextView) convertView.findViewById(R.id.product_duration)).setText("期限" + bean.getDuration() + "天");
        ((TextView) convertView.findViewById(R.id.product_able)).setText(
                type == 0 ? "剩余" + bean.getAble() + "元" : "已结束");
        // The listener is replaced on each bind, so a recycled row opens the project now bound to
        // it, not the one it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("id", bean.getId());
                ActivityUtils.push((Activity) context, AssetDetailsAct.class, intent);
            }
        });
        return convertView;
    }
}
