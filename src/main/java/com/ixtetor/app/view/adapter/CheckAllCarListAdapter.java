/*
 * Fills a ListView with coach ticket rows, one per data bean. Each row shows the departure time,
 * departure and destination, the coach type, the ticket price, the number of tickets left and an
 * availability label. setList keeps the caller's list and clearData empties it in place before a
 * refresh. Rows are reused through a ViewHolder kept in the view tag.
 */
package com.ixtetor.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.bean.CheckAllCarListBean;

import java.util.ArrayList;
import java.util.List;

public class CheckAllCarListAdapter extends BaseAdapter {
    Context context;
    /**
     * Empty at first so getCount is zero before setList; a null list also counts as zero rows.
     */
    List<CheckAllCarListBean.DataBean> infos = new ArrayList<>();

    public CheckAllCarListAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<CheckAllCarListBean.DataBean> data) {
        // Stored by reference, so clearData later clears the caller's list itself.
        infos = data;
        notifyDataSetChanged();
    }

    public void clearData() {
        if (infos != null) {
            infos.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return (infos != null) ? infos.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflation and view lookups happen only for a new row; recycled rows reuse the tagged
        // holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.car_query_item_view, parent, false);
            holder = new ViewHolder();
            holder.start_time = convertView.findViewById(R.id.train_start_time);
            holder.start_city = convertView.findViewById(R.id.train_start_city);
            holder.end_city = convertView.findViewById(R.id.train_end_city);
            holder.experence_time = convertView.findViewById(R.id.train_experence_time);
            holder.banci = convertView.findViewById(R.id.train_banci_txt);
            holder.price = convertView.findViewById(R.id.train_tickers_price);
            holder.rest_num = convertView.findViewById(R.id.rest_num);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.start_time.setText(infos.get(position).getDptTime());
        holder.start_city.setText(infos.get(position).getDeparture());
        holder.end_city.setText(infos.get(position).getDestination());
        holder.banci.setText(infos.get(position).getCoachType());
        // Concatenation turns the price into text whatever its type.
        holder.price.setText("" + infos.get(position).getTicketPrice());
        // The remaining count is placed between a fixed prefix and suffix.
        holder.rest_num.setText("余" + infos.get(position).getTicketLeft() + "张");
        // Only the exact string "0" shows the no-ticket label; any other value, such as "00" or an
        // empty string, shows the available label.
        if(!infos.get(position).getTicketLeft().equals("0")){
            holder.experence_time.setText("有票");
        }else{
            holder.experence_time.setText("无票");
        }
        return convertView;
    }

    class ViewHolder {
        TextView start_time, start_city, end_city, experence_time, banci, price, rest_num;
    }

}
