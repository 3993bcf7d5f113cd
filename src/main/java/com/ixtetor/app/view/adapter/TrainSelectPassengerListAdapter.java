package com.ixtetor.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.bean.TrainPassengerInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * ListView adapter for the saved passengers: a row shows the name, the ID number and the phone; a
 * tap on the row ticks or unticks it, and the delete button reports its position. The ticks are
 * kept by passenger id, so they survive a reload of the list.
 */
public class TrainSelectPassengerListAdapter extends BaseAdapter {

    private final Context context;
    private List<TrainPassengerInfo.DataBean> list = new ArrayList<>();
    private final Set<Integer> selectedIds = new HashSet<>();
    private OnItemDeleteClickListener deleteClickListener;

    public TrainSelectPassengerListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list by reference, as the screen deletes by position in the same list.
     */
    public void setList(List<TrainPassengerInfo.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * The ticked passengers, in list order. An ArrayList, so it can be put in an Intent as a
     * Serializable.
     */
    public List<TrainPassengerInfo.DataBean> getSelectList() {
        ArrayList<TrainPassengerInfo.DataBean> selectList = new ArrayList<>();
        if (list != null) {
            for (TrainPassengerInfo.DataBean bean : list) {
                if (selectedIds.contains(bean.getId())) {
                    selectList.add(bean);
                }
            }
        }
        return selectList;
    }

    public void setDeleteClickListener(OnItemDeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.train_select_passenger_item, parent, false);
            holder = new ViewHolder();
            holder.select_icon = convertView.findViewById(R.id.select_icon);
            holder.passenger_name = convertView.findViewById(R.id.passenger_name);
            holder.passenger_idcard = convertView.findViewById(R.id.passenger_idcard);
            holder.passenger_phone = convertView.findViewById(R.id.passenger_phone);
            holder.delete_btn = convertView.findViewById(R.id.delete_btn);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final TrainPassengerInfo.DataBean bean = list.get(position);
        holder.passenger_name.setText(bean.getPassenger_name());
        holder.passenger_idcard.setText("身份证：" + bean.getIdcard_no());
        holder.passenger_phone.setText("手机号：" + bean.getPassenger_tel());
        holder.select_icon.setImageResource(selectedIds.contains(bean.getId())
                ? R.mipmap.icon_check_true : R.mipmap.icon_check_false);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!selectedIds.remove(bean.getId())) {
                    selectedIds.add(bean.getId());
                }
                notifyDataSetChanged();
            }
        });
        holder.delete_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteClickListener != null) {
                    selectedIds.remove(bean.getId());
                    deleteClickListener.onItemClick(position);
                }
            }
        });
        return convertView;
    }

    public interface OnItemDeleteClickListener {
        void onItemClick(int position);
    }

    static class ViewHolder {
        ImageView select_icon;
        TextView passenger_name, passenger_idcard, passenger_phone, delete_btn;
    }
}
