/*
 * Fills a ListView with flight rows, one per data bean. Each row shows departure and arrival
 * times, both city names, the carrier name and flight number, and the lowest seat price. setList
 * keeps the caller's list and clearData empties it in place, and both refresh the view. getView
 * reuses rows through a ViewHolder stored in the view tag.
 */
package com.ixtetor.app.view.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.bean.CheckAllAirLineListBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChecAirLineTicketListAdapter extends BaseAdapter {
    Context context;
    /**
     * Starts as an empty list so getCount works before setList; if setList is given null, getCount
     * reports zero rows.
     */
    List<CheckAllAirLineListBean.DataBean> infos = new ArrayList<>();

    public ChecAirLineTicketListAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<CheckAllAirLineListBean.DataBean> data) {
        // The list is stored by reference, so a later clearData empties the caller's own list
        // object.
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
        // Callers get the position back as an Integer, not the bean at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id, 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A row is inflated only when no recycled view is passed in; the holder saves the repeated
        // findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.airline_query_item_view, parent, false);
            holder = new ViewHolder();
            holder.start_time = convertView.findViewById(R.id.train_start_time);
            holder.end_time = convertView.findViewById(R.id.train_end_time);
            holder.start_city = convertView.findViewById(R.id.train_start_city);
            holder.end_city = convertView.findViewById(R.id.train_end_city);
            holder.experence_time = convertView.findViewById(R.id.train_experence_time);
            holder.banci = convertView.findViewById(R.id.train_banci_txt);
            holder.price = convertView.findViewById(R.id.train_tickers_price);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Any exception while binding is logged, for example a seat price that does not parse.
        // The price is cleared before seats are read, so a failed row shows no stale price.
        try {
            holder.start_time.setText(infos.get(position).getDepTime());
            holder.end_time.setText(infos.get(position).getArriTime());
            holder.start_city.setText(infos.get(position).getOrgCityName());
            holder.end_city.setText(infos.get(position).getDstCityName());
            holder.banci.setText(infos.get(position).getFlightCompanyName() + "  " + infos.get(position).getFlightNo());
            holder.price.setText("");
            List<Double> prList = new ArrayList<>();
            // A price is shown only when there is at least one seat, since Collections.min throws
            // on an empty list.
            if (infos.get(position).getAirSeats().getAirSeat() != null && infos.get(position).getAirSeats().getAirSeat().size() > 0) {
                for (int i = 0; i < infos.get(position).getAirSeats().getAirSeat().size(); i++) {
                    // Each seat's price string is parsed to a double before the minimum is taken.
                    double minPrice = Double.parseDouble(infos.get(position).getAirSeats().getAirSeat().get(i).getParPrice());
                    prList.add(minPrice);
                }
                // Example: seat prices "820" and "560.5" give 560.5; a whole minimum such as 560
                // prints as "560.0" because the value is a Double.
                holder.price.setText("" + Collections.min(prList));
            }
        } catch (Exception e) {
            Log.e("ChecAirLineTicketListAdapter", "Failed to bind flight row " + position, e);
        }

        return convertView;
    }

    class ViewHolder {
        TextView start_time, end_time, start_city, end_city, experence_time, banci, price;
    }

}
