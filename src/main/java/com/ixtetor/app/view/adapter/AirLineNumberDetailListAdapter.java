/*
 * Backs a ListView of seat classes for one flight, each row showing the seat name with its
 * discount and a price, plus a reserve button and three links to information pages. setData copies
 * the flight's seats into dataList and keeps the flight bean. setDate stores the travel date used
 * when reserving. Reserving computes fare and tax figures from the bean and opens the reservation
 * screen. The context must be an Activity, because the links push a web page activity with it.
 */
package com.ixtetor.app.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.bean.CheckAllAirLineListBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.view.activity.WebViewMarkAct;
import com.ixtetor.app.view.activity.airlinetickets.AirLineTicketReServerActivity;

import java.util.ArrayList;
import java.util.List;

public class AirLineNumberDetailListAdapter extends BaseAdapter {
    Context context;
    /**
     * Written into the flight bean when a seat is reserved, so setDate should run before rows are
     * tapped.
     */
    String date;
    public AirLineNumberDetailListAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null bean, or one without seats, is ignored and the previous rows stay.
     */
    public void setData(CheckAllAirLineListBean.DataBean dataBean) {
        if (null != dataBean && dataBean.getAirSeats() != null) {
            this.dataBean = dataBean;
            dataList.clear();
            // Copies the seats into this adapter's own list, so the rows change only on the next
            // setData or clearData.
            dataList.addAll(dataBean.getAirSeats().getAirSeat());
            notifyDataSetChanged();
        }
    }

    public void setDate(String date) {
        this.date = date;
        notifyDataSetChanged();
    }

    public void clearData(){
        if (dataBean!=null){
            // Empties the bean's own seat list as well as the copy. With no bean set, nothing
            // happens.
            dataBean.getAirSeats().getAirSeat().clear();
            dataList.clear();
            notifyDataSetChanged();
        }
    }


    private CheckAllAirLineListBean.DataBean dataBean = null;
    /**
     * The rows are read from this list, never from the bean directly.
     */
    private List<CheckAllAirLineListBean.DataBean.AirSeatsBean.AirSeatBean> dataList = new ArrayList<>();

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
        // Every row reports the same id.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Rows are inflated once and their views cached in the tag. Recycled rows reuse those
        // views, and only the texts and listeners are reset.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.airline_number_item_view, parent, false);
            holder = new ViewHolder();
            holder.type = convertView.findViewById(R.id.train_number_yingzuo);
            holder.price = convertView.findViewById(R.id.train_number_yingzuo_price);

            holder.consign_intro = convertView.findViewById(R.id.consign_intro);
            holder.refund_detail_btn = convertView.findViewById(R.id.refund_detail_btn);
            holder.youhui_view = convertView.findViewById(R.id.youhui_view);
            holder.reserve_btn = convertView.findViewById(R.id.reserve_btn);


            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();
        }
        // The seat message is followed by a space, the discount and 折; a discount of "8.5" ends
        // the text with "8.5折".
        holder.type.setText(dataList.get(position).getSeatMsg() + " " + dataList.get(position).getDiscount() + "折");
        holder.price.setText(dataList.get(position).getParPrice());

        holder.reserve_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A seat status of "0" means there are no tickets, so only a toast is shown.
                // seatStatus must not be null.
                if (dataList.get(position).getSeatStatus().equals("0")){
                    AppTools.toast("暂无该时间段的票");
                }else{
                    // The shared bean is changed in place before it is passed in the intent.
                    dataBean.setDate(date);
                    double parPrice = Double.parseDouble(dataList.get(position).getParPrice());
                    double adultFuelTax = Double.parseDouble(dataBean.getAdultFuelTax());
                    double adultAirportTax = Double.parseDouble(dataBean.getAdultAirportTax());
                    // For example, parPrice 500, fuel tax 50 and airport tax 30 give a seatPrice
                    // of 480 and a jijian_fee of 80. All three strings must parse as doubles.
                    double seatPrice = parPrice - adultFuelTax + adultAirportTax;
                    Intent intent = new Intent(context, AirLineTicketReServerActivity.class);
                    intent.putExtra("seatData", dataBean);
                    intent.putExtra("seatPrice", seatPrice + "");
                    intent.putExtra("jijian_fee", (adultFuelTax + adultAirportTax) + "");
                    // The index tells the next screen which seat in the bean's list was chosen.
                    intent.putExtra("position", position);
                    context.startActivity(intent);
                }
            }
        });

        // Consignment info and the discount area open the same page with the same title, while the
        // refund notes open a different page.
        holder.consign_intro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("url", "https://api.example/api/Article/article_show_h5?id=14");
                intent.putExtra("title", "无免费托运额说明");
                ActivityUtils.push((Activity)context, WebViewMarkAct.class, intent);
            }
        });

        holder.youhui_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("url", "https://api.example/api/Article/article_show_h5?id=14");
                intent.putExtra("title", "无免费托运额说明");
                ActivityUtils.push((Activity)context, WebViewMarkAct.class, intent);
            }
        });
        holder.refund_detail_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("url", "https://api.example/api/Article/article_show_h5?id=18");
                intent.putExtra("title", "飞机票退票须知");
                ActivityUtils.push((Activity)context, WebViewMarkAct.class, intent);
            }
        });

        return convertView;
    }

    class ViewHolder {
        TextView type;
        TextView price;
        TextView num;

        TextView reserve_btn;
        TextView consign_intro;
        LinearLayout youhui_view;
        TextView refund_detail_btn;
    }

}
