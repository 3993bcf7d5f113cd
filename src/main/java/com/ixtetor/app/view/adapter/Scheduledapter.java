/*
 * Shows a train timetable, where each schedule_item_view row lists one stop's serial number,
 * station name, departure time, arrival time and stop duration in minutes.
 */
package com.ixtetor.app.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.bean.TrainScheduleBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

public class Scheduledapter extends SuperBaseAdapter<TrainScheduleBean.DataBean> {
    Context context;

    public Scheduledapter(Context context, List<TrainScheduleBean.DataBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, TrainScheduleBean.DataBean item, final int position) {

        TextView count = holder.getView(R.id.count);
        TextView name = holder.getView(R.id.name);
        TextView start_time = holder.getView(R.id.start_time);
        TextView end_time = holder.getView(R.id.end_time);
        TextView stop_time = holder.getView(R.id.stop_time);

        // The empty-string prefix turns the serial number into a String before it reaches setText.
        count.setText(""+item.getSerialNumber());
        name.setText(item.getStation());
        start_time.setText(item.getDepartureTime());
        end_time.setText(item.getArrivalTime());
        // The stay time gets a 分钟 (minutes) suffix, so a span of 3 displays as 3分钟.
        stop_time.setText(item.getStayTimeSpan()+"分钟");
    }


    @Override
    protected int getItemViewLayoutId(int position, TrainScheduleBean.DataBean item) {
        return R.layout.schedule_item_view;
    }

    private OnItemCareClickListener clickListener;

    public void setOnItemCareListener(OnItemCareClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnItemCareClickListener {
        void onCareClick(int position);
    }

}
