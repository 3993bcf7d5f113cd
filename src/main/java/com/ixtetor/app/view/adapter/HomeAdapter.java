/*
 * A ListView adapter for investment projects with two row layouts: a hot layout and a new-user
 * layout, chosen per item from new_preferential. getItemViewType and getViewTypeCount make the
 * ListView recycle each layout separately, which lets getView cast a recycled view's tag to the
 * matching holder class. Holders come from ReflectUtils.injectViewHolder and are stored as the
 * root view's tag. The list passed to the constructor is held by reference, so the caller's
 * changes to it appear after the next refresh.
 */
package com.ixtetor.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixtetor.app.bean.HomeBean;
import com.ixtetor.app.framework.reflection.ReflectUtils;
import com.ixtetor.app.view.viewholder.Home_list_item;
import com.ixtetor.app.view.viewholder.Home_list_item_new;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends BaseAdapter {
    /**
     * These double as view type ids, and Android requires view types to lie from 0 to
     * getViewTypeCount() - 1, so they must stay 0 and 1.
     */
    public static int HOT = 0;
    public static int NEW = 1;
    private List<HomeBean.DataBean.ProjectBean> list = new ArrayList<>();
    private Context context;
    private LayoutInflater m_inflater;
    /**
     * Holds the type of the row most recently bound and is overwritten at the start of each
     * getView.
     */
    int currentType = -1;

    public HomeAdapter(Context context, List<HomeBean.DataBean.ProjectBean> list) {
        this.context = context;
        this.list = list;
        m_inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows instead of throwing.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: 0 gives HOT, 1 gives NEW, and 6 or any other value falls back to HOT, so
        // activity projects use the hot layout.
        return list.get(position).getNew_preferential() == 0 ? HOT : list.get(position).getNew_preferential() == 1 ? NEW : HOT;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType returns; the ListView keeps one
        // recycle pool per type.
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HomeBean.DataBean.ProjectBean bean = list.get(position);
        currentType = getItemViewType(position);
        if (currentType == HOT) {
            Home_list_item viewHolderHop;
            // A null convertView means a fresh row; tagging its root with the holder lets later
            // reuse skip the view lookups.
            if (convertView == null) {
                viewHolderHop = ReflectUtils.injectViewHolder(Home_list_item.class, m_inflater, null);
                View hotViwe = viewHolderHop.getRootView();
                hotViwe.setTag(viewHolderHop);
                convertView = hotViwe;
            } else {
                // The cast holds because the ListView only hands back a convertView created for
                // the same view type.
                viewHolderHop = (Home_list_item) convertView.getTag();
            }
            // Both branches are needed since a recycled row keeps the old visibility; 0 hides the
            // second tag and any other value shows it.
            if (bean.getIs_reappearance() == 0) {
                viewHolderHop.product_act_txt2.setVisibility(View.GONE);
            } else {
                viewHolderHop.product_act_txt2.setVisibility(View.VISIBLE);
            }
            viewHolderHop.home_item_type.setText(bean.getTitle());
            viewHolderHop.home_item_qixian.setText("出借期限：" + bean.getDuration() + "天");
            viewHolderHop.home_item_apr.setText("" + bean.getUser_interest());
            viewHolderHop.rest_ketou_money.setText("剩余金额：" + bean.getAble() + "元");
            // The int cast drops any fraction, for example 45.9 becomes 45.
            viewHolderHop.home_progress.setProgress((int) bean.getResidue());
            // Among hot-layout rows only value 6 gets the activity labels; 0 and unknown values
            // get the hot labels.
            if (bean.getNew_preferential() == 6) {
                viewHolderHop.home_pro_type.setText("活");
                viewHolderHop.product_act_txt1.setText("活动标");
            } else {
                viewHolderHop.home_pro_type.setText("热");
                viewHolderHop.product_act_txt1.setText("热门标");
            }
        } else if (currentType == NEW) {
            Home_list_item_new viewHolderNews;
            if (convertView == null) {
                viewHolderNews = ReflectUtils.injectViewHolder(Home_list_item_new.class, m_inflater, null);
                View newView = viewHolderNews.getRootView();
                newView.setTag(viewHolderNews);
                convertView = newView;
            } else {
                viewHolderNews = (Home_list_item_new) convertView.getTag();
            }
            viewHolderNews.home_item_apr.setText("" + bean.getUser_interest());
            viewHolderNews.home_item_qixian.setText("出借期限: " + bean.getDuration() + "天");
            viewHolderNews.home_progress.setProgress((int) bean.getResidue());
            viewHolderNews.home_item_qitou.setText(bean.getMoney_min() + "元起投");
        }
        return convertView;
    }

    private onItemDeleteListener mOnItemDeleteListener;

    public void setOnItemDeleteClickListener(onItemDeleteListener mOnItemDeleteListener) {
        this.mOnItemDeleteListener = mOnItemDeleteListener;
    }

    /**
     * Callback type that takes the index of the row to delete.
     */
    public interface onItemDeleteListener {
        void onDeleteClick(int i);
    }

}
