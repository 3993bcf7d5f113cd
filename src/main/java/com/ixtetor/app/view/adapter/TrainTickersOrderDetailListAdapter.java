/*
 * Turns an order's passengers into rows and rebuilds every row's text and refund button on each
 * bind, so a recycled row never keeps another passenger's state. The screen supplies data with
 * setList and the mode with setRefundType, and each call redraws the list. A refund tap sends out
 * only the row position, so the caller looks up the passenger in its own list.
 */
package com.ixtetor.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.bean.TainOrderInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter for the passengers of a train order: name, ID number, seat and price. With
 * refund type 1 (a finished order) each row shows a refund button: "退票" reports the row's
 * position, a row whose is_refund is 1 shows "已退票" and does nothing.
 */
public class TrainTickersOrderDetailListAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Starts empty, but setList may replace it with null; getCount treats null as zero rows.
     */
    private List<TainOrderInfo.DataBean.PassengerBean> list = new ArrayList<>();
    /** How the screen was opened ("intentType" extra); kept for the rows, -1 when unknown. */
    private int intentType = -1;
    /**
     * Defaults to 0, so refund buttons stay hidden until setRefundType(1) is called.
     */
    private int refundType;
    /**
     * May stay null, and refund taps are then ignored.
     */
    private OnItemRefundClickListener onItemRefundClickListener;

    public TrainTickersOrderDetailListAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<TainOrderInfo.DataBean.PassengerBean> list) {
        // Kept by reference, so later changes to the caller's list show up after the next redraw.
        this.list = list;
        notifyDataSetChanged();
    }

    public void setIntentType(int intentType) {
        this.intentType = intentType;
        notifyDataSetChanged();
    }

    /** 1 shows the refund buttons; anything else hides them. */
    public void setRefundType(int refundType) {
        this.refundType = refundType;
        notifyDataSetChanged();
    }

    public void setOnItemRefundClickListener(OnItemRefundClickListener onItemRefundClickListener) {
        this.onItemRefundClickListener = onItemRefundClickListener;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so the ListView never calls getView on it.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position, so ids change whenever rows are added or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are inflated only for new rows; the ViewHolder stored as the tag saves repeated
        // findViewById calls on recycled rows.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.train_order_passenger_item, parent, false);
            holder = new ViewHolder();
            holder.passenger_name = convertView.findViewById(R.id.passenger_name);
            holder.passenger_idcard = convertView.findViewById(R.id.passenger_idcard);
            holder.seat_info = convertView.findViewById(R.id.seat_info);
            holder.passenger_price = convertView.findViewById(R.id.passenger_price);
            holder.refund_btn = convertView.findViewById(R.id.refund_btn);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TainOrderInfo.DataBean.PassengerBean bean = list.get(position);
        holder.passenger_name.setText(bean.getPassenger_name());
        holder.passenger_idcard.setText("身份证：" + bean.getIdcard_no());
        // Builds the seat text from type and detail: "二等座" with "05车12F" gives "二等座 05车12F", and a
        // null type gives " 05车12F", which trim turns into "05车12F".
        String seat = bean.getSeat_type_text() == null ? "" : bean.getSeat_type_text();
        if (bean.getSeat_info() != null) {
            seat = seat + " " + bean.getSeat_info();
        }
        holder.seat_info.setText(seat.trim());
        holder.passenger_price.setText("￥" + bean.getPay_cash());
        if (refundType == 1) {
            holder.refund_btn.setVisibility(View.VISIBLE);
            if (bean.getIs_refund() == 1) {
                holder.refund_btn.setText("已退票");
                // The listener must be cleared, because a recycled row may still hold one from a
                // refundable passenger.
                holder.refund_btn.setOnClickListener(null);
            } else {
                holder.refund_btn.setText("退票");
                holder.refund_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemRefundClickListener != null) {
                            // Reports the position captured when the row was bound, which is
                            // rebound each time the row is shown.
                            onItemRefundClickListener.onRefundClick(position);
                        }
                    }
                });
            }
        } else {
            // Hidden rows also lose their listener, so a recycled view cannot fire a refund.
            holder.refund_btn.setVisibility(View.GONE);
            holder.refund_btn.setOnClickListener(null);
        }
        return convertView;
    }

    public interface OnItemRefundClickListener {
        void onRefundClick(int position);
    }

    static class ViewHolder {
        TextView passenger_name, passenger_idcard, seat_info, passenger_price, refund_btn;
    }
}
