/*
 * Shows refund plan entries, and each row displays a time, a value and a product title. getView
 * inflates refund_list_item for a new view and looks its text views up once into a holder kept in
 * the view tag. A recycled view reuses that holder, so binding only sets text.
 */
package com.ixtetor.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.bean.RefundPlanInfo;
import com.ixtetor.app.utils.AppTools;

import java.util.ArrayList;
import java.util.List;

public class RefundPlanAdapter extends BaseAdapter {

    List<RefundPlanInfo.DataBean.ListBean> list = new ArrayList<>();
    Context context;

    public RefundPlanAdapter(Context context, List<RefundPlanInfo.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView is never asked for a position.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflating against the parent with attachToRoot false applies the parent's layout
            // params without adding the view, because the list adds it itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.refund_list_item, parent, false);
            viewHolder.time = (TextView) convertView.findViewById(R.id.refund_time);
            viewHolder.refund_money = convertView.findViewById(R.id.refund_money);
            viewHolder.state = convertView.findViewById(R.id.refund_state);
            viewHolder.refund_product_name = convertView.findViewById(R.id.refund_product_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Formats the entry's real time stamp with the pattern "yyyy-MM-dd HH:mm:ss".
        String time = AppTools.timestampTotime(list.get(position).getReal_time(), "yyyy-MM-dd HH:mm:ss");
        viewHolder.time.setText(time);
        // Prepending an empty string turns the value into text. Without it an int value would
        // reach setText(int) and be read as a resource id.
        viewHolder.refund_money.setText("" + list.get(position).getValue());
        viewHolder.refund_product_name.setText(list.get(position).getTitle());
        return convertView;
    }

    /**
     * Keeps the row's views from a single findViewById pass so that rebinding a recycled row skips
     * the lookups.
     */
    class ViewHolder {
        TextView time;
        TextView refund_money;
        TextView refund_product_name;
        TextView state;


    }
}
