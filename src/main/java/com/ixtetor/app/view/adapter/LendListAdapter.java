/*
 * Feeds a ranking ListView of lend records, one row per element of the constructor's list, which
 * is indexed directly and so must not be null. Each bind writes the amount in yuan, the mobile and
 * the rank text, then styles the row by position. The first three rows hide the rank text and show
 * a medal icon, with both texts in R.color.zhuti_org. Later rows show the rank text without the
 * icon, in R.color.color_222222 and R.color.color_666666. Row holders come from
 * ReflectUtils.injectViewHolder and are reused through the view's tag.
 */
package com.ixtetor.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixtetor.app.R;
import com.ixtetor.app.bean.LendlistBean;
import com.ixtetor.app.framework.reflection.ReflectUtils;
import com.ixtetor.app.view.viewholder.Lend_list_item;

import java.util.List;

public class LendListAdapter extends BaseAdapter {
    private LayoutInflater inflater; // 视图容器
    private Context context;
    private List<LendlistBean.DataBean.ListBean> mData;
    private int status;

    public LendListAdapter(Context context, List<LendlistBean.DataBean.ListBean> mData) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.mData = mData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public LendlistBean.DataBean.ListBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Lend_list_item viewHolder = null;
        if (convertView == null) {
            viewHolder = ReflectUtils.injectViewHolder(Lend_list_item.class, inflater, null);
            convertView = viewHolder.getRootView();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (Lend_list_item) convertView.getTag();
        }

        LendlistBean.DataBean.ListBean bean = mData.get(position);
        viewHolder.invest_amount.setText(bean.getDue_capital()+"元");
        viewHolder.mobile.setText(bean.getMobile()+"");
        viewHolder.rank_txt.setText(bean.getRank()+"");
      // Styling follows list position, not bean.getRank(), so the icons mark the first three rows
      // in list order. For example, position 1 shows num2_icon whatever its rank value.
      if(position == 0){
          viewHolder.rank_txt.setVisibility(View.GONE);
          viewHolder.front_icon.setImageResource(R.mipmap.num1_icon);
          viewHolder.front_icon.setVisibility(View.VISIBLE);
          viewHolder.invest_amount.setTextColor(context.getResources().getColor(R.color.zhuti_org));
          viewHolder.mobile.setTextColor(context.getResources().getColor(R.color.zhuti_org));
      }else if (position == 1){
          viewHolder.rank_txt.setVisibility(View.GONE);
          viewHolder.front_icon.setVisibility(View.VISIBLE);
          viewHolder.front_icon.setImageResource(R.mipmap.num2_icon);
          viewHolder.invest_amount.setTextColor(context.getResources().getColor(R.color.zhuti_org));
          viewHolder.mobile.setTextColor(context.getResources().getColor(R.color.zhuti_org));
      }else if (position == 2){
          viewHolder.rank_txt.setVisibility(View.GONE);
          viewHolder.front_icon.setVisibility(View.VISIBLE);
          viewHolder.front_icon.setImageResource(R.mipmap.num3_icon);
          viewHolder.invest_amount.setTextColor(context.getResources().getColor(R.color.zhuti_org));
          viewHolder.mobile.setTextColor(context.getResources().getColor(R.color.zhuti_org));
      }else{
          viewHolder.invest_amount.setTextColor(context.getResources().getColor(R.color.color_222222));
          viewHolder.mobile.setTextColor(context.getResources().getColor(R.color.color_666666));
          viewHolder.rank_txt.setVisibility(View.VISIBLE);
          viewHolder.front_icon.setVisibility(View.GONE);

      }

        return convertView;
    }

}
