/*
 * Fills a ListView with train rows, one per data bean. Each row shows start and end times, both
 * station names, the run time formatted through TimeUtils.change, the train number and the lowest
 * seat price. Below these it adds one text view per seat, giving the seat name and the tickets
 * left. setList keeps the caller's list and clearData empties it in place, and each calls a
 * refresh. Rows are reused through a ViewHolder kept in the view tag.
 */
package com.ixtetor.app.view.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.bean.CheckAllTicketsBean;
import com.ixtetor.app.utils.library.TimeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CheckAllTicketListAdapter extends BaseAdapter {
    Context context;
    List<CheckAllTicketsBean.DataBean> infos = new ArrayList<>();

    public CheckAllTicketListAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<CheckAllTicketsBean.DataBean> data) {
        infos = data;
        notifyDataSetChanged();
    }
    public void clearData(){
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
        return position;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.train_query_item_view, parent, false);
            holder = new ViewHolder();
            holder.start_time = convertView.findViewById(R.id.train_start_time);
            holder.end_time = convertView.findViewById(R.id.train_end_time);
            holder.start_city = convertView.findViewById(R.id.train_start_city);
            holder.end_city = convertView.findViewById(R.id.train_end_city);
            holder.experence_time = convertView.findViewById(R.id.train_experence_time);
            holder.banci = convertView.findViewById(R.id.train_banci_txt);
            holder.price = convertView.findViewById(R.id.train_tickers_price);
            holder.linearLayout=convertView.findViewById(R.id.train_query_linear);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Any exception here stops the rest of this row's binding. The skipped fields stay empty
        // because they are cleared first.
        holder.experence_time.setText("");
        holder.banci.setText("");
        holder.price.setText("");
        // Removing the old labels matters because a recycled row would otherwise still hold the
        // seat labels of the row it showed before.
        holder.linearLayout.removeAllViews();
        try {
            holder.start_time.setText(infos.get(position).getStartTime());
            holder.end_time.setText(infos.get(position).getEndTime());
            holder.start_city.setText(infos.get(position).getCurrentStartStationName());
            holder.end_city.setText(infos.get(position).getCurrentEndStationName());
            // The run time string must parse as an int; otherwise the catch ends binding here, so
            // the train number, price and seat labels stay empty.
            holder.experence_time.setText(TimeUtils.change(Integer.parseInt(infos.get(position).getRunTime())));
            holder.banci.setText(infos.get(position).getTrainNumber());
            List<Double> prList = new ArrayList<>();
            if (infos.get(position).getTrainSeats().getTrainSeat() != null && infos.get(position).getTrainSeats().getTrainSeat().size() > 0) {
                for (int i = 0; i < infos.get(position).getTrainSeats().getTrainSeat().size(); i++) {
                    double minPrice = Double.parseDouble(infos.get(position).getTrainSeats().getTrainSeat().get(i).getSeatPrice());
                    prList.add(minPrice);
                }
                // Example: seat prices "553.5", "345" and "1014" give "345.0", since the minimum
                // is a Double.
                holder.price.setText("" + Collections.min(prList));
            }
            holder.linearLayout.removeAllViews();
            // If the seat list is null this call throws, and the catch leaves the seat row empty.
            if(infos.get(position).getTrainSeats().getTrainSeat().size()!=0){
                for(int i=0;i<infos.get(position).getTrainSeats().getTrainSeat().size();i++){
                    TextView tv=new TextView(context);
                    // The pixel size from the dimension is applied as is and is not scaled again.
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.sp12));
                    String seatName= infos.get(position).getTrainSeats().getTrainSeat().get(i).getSeatName();
                    String rest_num=infos.get(position).getTrainSeats().getTrainSeat().get(i).getRemainderTrainTickets();
                    // Each label shows the seat name, a colon, the remaining ticket count and a
                    // fixed suffix.
                    tv.setText(seatName+":"+rest_num+"张");
                    // A zero width with weight 1 splits the row evenly, so three seats each take a
                    // third of the width.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT,1);
                    tv.setLayoutParams(params);
                    holder.linearLayout.addView(tv);
                }
            }
        } catch (Exception e) {

        }

        // The return sits after the try block, so a row whose binding failed is still shown with
        // whatever was set before the failure.
        return convertView;
    }

    class ViewHolder {
        TextView start_time, end_time, start_city, end_city, experence_time, banci, price;
        /**
         * Holds the dynamically added seat labels for this row.
         */
        LinearLayout linearLayout;
    }


}
