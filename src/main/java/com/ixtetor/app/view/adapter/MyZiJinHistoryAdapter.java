/*
 * Fills a ListView with account fund records, each showing its time, a title, a state text, an
 * icon and the amount. The view holder is built once through ReflectUtils.injectViewHolder, kept
 * in the row's tag and reused for recycled rows. The record's type code picks one of three title,
 * state and icon sets, and every field is set again on each call.
 */
package com.ixtetor.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixtetor.app.R;
import com.ixtetor.app.bean.CapitalRecordBean;
import com.ixtetor.app.framework.reflection.ReflectUtils;
import com.ixtetor.app.view.viewholder.MyZiJinHistory_listview_item;

import java.util.List;

public class MyZiJinHistoryAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * The caller's list is kept by reference and read on each getCount and getView call.
     */
    private List<CapitalRecordBean.DataBean.ListBean> mData;
    private int status;

    public MyZiJinHistoryAdapter(final Context context, List<CapitalRecordBean.DataBean.ListBean> data) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public CapitalRecordBean.DataBean.ListBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the row index, so ids are not stable across changes to the list.
        return position;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        MyZiJinHistory_listview_item viewHolder = null;
        // A new row builds its holder and stores it in the tag. A recycled row gets its holder
        // back from that tag.
        if (convertView == null) {
            viewHolder = ReflectUtils.injectViewHolder(MyZiJinHistory_listview_item.class, inflater, null);//利用反射，用当前布局创建视图
            convertView = viewHolder.getRootView();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MyZiJinHistory_listview_item) convertView.getTag();//否则就从convertView的tag中拿到ViewHolder
        }
        CapitalRecordBean.DataBean.ListBean bean = mData.get(position);
        viewHolder.account_zijin_time.setText(bean.getAddTime());
        // This local variable shadows the status field, so only the record's own type code is used
        // here.
        int status = bean.getType();
        // Type 0 means a purchase and 1 means a recharge. Every other value, including 2,
        // negatives and unknown codes, falls through to withdrawal.
        if(status == 0){
            viewHolder.account_zijin_title.setText("购买产品");
            viewHolder.account_zijin_state.setText("购买成功");
            viewHolder.state_img.setImageResource(R.mipmap.goumai_icon);

        }else if(status == 1){
            viewHolder.account_zijin_title.setText("充值");
            viewHolder.account_zijin_state.setText("充值成功");
            viewHolder.state_img.setImageResource(R.mipmap.chongzhi_icon);
        }else {
            viewHolder.account_zijin_title.setText("提现");
            viewHolder.account_zijin_state.setText("提现成功");
            viewHolder.state_img.setImageResource(R.mipmap.tixian_icon);
        }
        // Either branch prints the value followed by 元. A negative amount keeps its minus sign, so
        // -50 shows as -50 with 元 after it.
        if(bean.getValue()<0){
            viewHolder.account_zijin_amount_txt.setText(bean.getValue() + "元");
        }else {
            viewHolder.account_zijin_amount_txt.setText( bean.getValue() + "元");
        }
        return convertView;
    }
}
