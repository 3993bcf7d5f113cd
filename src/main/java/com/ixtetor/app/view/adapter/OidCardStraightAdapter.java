package com.ixtetor.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.bean.OidCardStraightBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * The recharge amounts of an oil card (a 3-column grid): face value and the price paid. A tap
 * marks the amount as chosen (only one at a time) and reports its position.
 */
public class OidCardStraightAdapter extends SuperBaseAdapter<OidCardStraightBean.DataBean.OilBean> {

    private OnItemClickListener onItemClickListener;
    /** Position of the chosen amount, -1 while none is chosen. */
    private int selectPosition = -1;

    public OidCardStraightAdapter(Context context, List<OidCardStraightBean.DataBean.OilBean> data) {
        super(context, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, OidCardStraightBean.DataBean.OilBean item, final int position) {
        LinearLayout itemView = holder.getView(R.id.item_view);
        TextView price = holder.getView(R.id.price);
        TextView disPrice = holder.getView(R.id.dis_price);
        price.setText(item.getPrice() + "元");
        disPrice.setText("售价" + item.getDis_price() + "元");
        boolean selected = position == selectPosition;
        itemView.setSelected(selected);
        price.setSelected(selected);
        disPrice.setSelected(selected);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPosition = position;
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, OidCardStraightBean.DataBean.OilBean item) {
        return R.layout.oid_straight_item;
    }

    /** Marks the amount at position as chosen (-1: none) without reporting it. */
    public void setSelectPosition(int position) {
        selectPosition = position;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
