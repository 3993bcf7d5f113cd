/*
 * A ListView adapter over a caller-owned list: getCount reports its size, and getView fills either
 * a recycled row or a freshly inflated one from the bean at that position. The list is held by
 * reference, so changes to it show only after the caller calls notifyDataSetChanged.
 */
package com.ixtetor.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.bean.ContinueDocuDetailBean;
import com.ixtetor.app.utils.AppTools;

import java.util.List;

/**
 * The rounds of one continuous follow (ContinueDocuDetailAct, layout continudocu_detail_item):
 * plan title, points staked, result (isWin 1 中奖, 0 未中奖, else 待开奖) and time.
 */
public class ContinuDocuDeatailAdapter extends BaseAdapter {
    private final Context context;
    private final List<ContinueDocuDetailBean.DataBean> list;

    public ContinuDocuDeatailAdapter(Context context, List<ContinueDocuDetailBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives an empty ListView, so the ListView requests no rows and getItem and
        // getView are not reached.
        return list == null ? 0 : list.size();
    }

    @Override
    public ContinueDocuDetailBean.DataBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row is inflated only when there is none to recycle. No holder is kept, so every
            // bind repeats the four findViewById lookups.
            convertView = LayoutInflater.from(context).inflate(R.layout.continudocu_detail_item, parent, false);
        }
        ContinueDocuDetailBean.DataBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.detail_title)).setText(bean.getTitle());
        ((TextView) convertView.findViewById(R.id.detail_time)).setText(
                AppTools.timestampTotime(bean.getAddTime(), "yyyy-MM-dd HH:mm"));
        ((TextView) convertView.findViewById(R.id.detail_value)).setText(bean.getValue() + "积分");
        TextView state = convertView.findViewById(R.id.detail_state);
        // Every branch sets both text and color, because a recycled row still carries the previous
        // bean's state. Any isWin other than 1 or 0, for example 2, falls into the last branch.
        if (bean.getIsWin() == 1) {
            state.setText("中奖");
            state.setTextColor(context.getResources().getColor(R.color.red));
        } else if (bean.getIsWin() == 0) {
            state.setText("未中奖");
            state.setTextColor(context.getResources().getColor(R.color.color_666666));
        } else {
            state.setText("待开奖");
            state.setTextColor(context.getResources().getColor(R.color.zhuti_org));
        }
        return convertView;
    }
}
