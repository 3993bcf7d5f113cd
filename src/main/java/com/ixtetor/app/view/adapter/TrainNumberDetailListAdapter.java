/*
 * A ListView adapter that copies one train's seat list into its own list through setData and binds
 * one row per seat, reusing rows through a ViewHolder kept in the tag. A reserve tap sends
 * whatever train and date were last stored by setData and setDate. Each bind replaces the button's
 * listener, so it refers to the seat and position now shown in that row.
 */
package com.ixtetor.app.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.bean.CheckAllTicketsBean;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.view.activity.trainticket.TrainTicketReServerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter for the seat classes of one train (the twin of AirLineNumberDetailListAdapter):
 * seat name, price, tickets left and a reserve button. Reserving a seat with tickets left opens
 * TrainTicketReServerActivity with "train_trip_info" (the train), "seatsDate" and "position" (the
 * seat's index in the train's seat list); with "0" left it only toasts.
 */
public class TrainNumberDetailListAdapter extends BaseAdapter {

    private final Context context;
    private String date;
    /**
     * This is the last train accepted by setData. It goes into the reservation intent whole, so
     * putExtra requires its type to be Serializable or Parcelable.
     */
    private CheckAllTicketsBean.DataBean dataBean;
    private final List<CheckAllTicketsBean.DataBean.TrainSeatsBean.TrainSeatBean> dataList = new ArrayList<>();

    public TrainNumberDetailListAdapter(Context context) {
        this.context = context;
    }

    /** A null train, or one without seats, is ignored. */
    public void setData(CheckAllTicketsBean.DataBean dataBean) {
        // All three levels must be non-null before anything changes, so a rejected call leaves the
        // previous seats and train showing.
        if (dataBean != null && dataBean.getTrainSeats() != null && dataBean.getTrainSeats().getTrainSeat() != null) {
            this.dataBean = dataBean;
            // Clearing before copying makes this a replace rather than an append. The adapter
            // keeps its own list, so later additions to the bean's list do not show.
            dataList.clear();
            dataList.addAll(dataBean.getTrainSeats().getTrainSeat());
            notifyDataSetChanged();
        }
    }

    public void setDate(String date) {
        this.date = date;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.train_number_item_view, parent, false);
            holder = new ViewHolder();
            holder.type = convertView.findViewById(R.id.train_number_yingzuo);
            holder.price = convertView.findViewById(R.id.train_number_yingzuo_price);
            holder.num = convertView.findViewById(R.id.train_number_yingzuo_num);
            holder.reserve_btn = convertView.findViewById(R.id.reserve_btn);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final CheckAllTicketsBean.DataBean.TrainSeatsBean.TrainSeatBean seat = dataList.get(position);
        holder.type.setText(seat.getSeatName());
        holder.price.setText("￥" + seat.getSeatPrice());
        // The remaining count is shown as given followed by 张, for example 12 gives 12张.
        holder.num.setText(seat.getRemainderTrainTickets() + "张");
        holder.reserve_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the exact string 0 counts as sold out; any other value, including null,
                // goes on to the reservation screen.
                if ("0".equals(seat.getRemainderTrainTickets())) {
                    AppTools.toast("暂无该时间段的票");
                } else {
                    Intent intent = new Intent(context, TrainTicketReServerActivity.class);
                    intent.putExtra("train_trip_info", dataBean);
                    intent.putExtra("seatsDate", date);
                    // position is this seat's index in both dataList and the bean's seat list,
                    // because setData copies that list in order.
                    intent.putExtra("position", position);
                    context.startActivity(intent);
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        TextView type, price, num, reserve_btn;
    }
}
