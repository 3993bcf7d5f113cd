/*
 * A SuperBaseAdapter that binds one station per row from a single layout. convert writes the name,
 * address, distance and price. The navigate button forwards the row position to whichever map
 * listener was set last and does nothing while none is set.
 */
package com.ixtetor.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.bean.NearByGasStationBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * Gas-station rows below the header of NearbyGasStationAct: name, address, distance and price; the
 * navigate button reports the station's index in the list to the map listener.
 */
public class NearGasStationAdapter extends SuperBaseAdapter<NearByGasStationBean.DataBean> {

    /**
     * Null until setOnItemMapClickListener is called; taps before that are dropped.
     */
    private OnItemMapClickListener onItemMapClickListener;

    public NearGasStationAdapter(Context context, List<NearByGasStationBean.DataBean> data) {
        super(context, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, NearByGasStationBean.DataBean item, final int position) {
        TextView station_name = holder.getView(R.id.station_name);
        TextView station_address = holder.getView(R.id.station_address);
        TextView station_distance = holder.getView(R.id.station_distance);
        TextView station_price = holder.getView(R.id.station_price);
        TextView map_btn = holder.getView(R.id.map_btn);
        station_name.setText(item.getName());
        station_address.setText(item.getAddress());
        // A null distance or price shows an empty text instead of the word null with a unit. For
        // example, distance 1.2 gives 1.2km and price 6.5 gives ￥6.5/L.
        station_distance.setText(item.getDistance() == null ? "" : item.getDistance() + "km");
        station_price.setText(item.getPrice() == null ? "" : "￥" + item.getPrice() + "/L");
        map_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemMapClickListener != null) {
                    // Only the position is reported, so the listener must read the station at that
                    // index from the data list.
                    onItemMapClickListener.onMapClick(position);
                }
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, NearByGasStationBean.DataBean item) {
        return R.layout.near_gas_station_item;
    }

    public void setOnItemMapClickListener(OnItemMapClickListener onItemMapClickListener) {
        this.onItemMapClickListener = onItemMapClickListener;
    }

    public interface OnItemMapClickListener {
        void onMapClick(int position);
    }
}
