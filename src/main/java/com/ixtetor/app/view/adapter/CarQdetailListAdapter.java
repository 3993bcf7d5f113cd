/*
 * Binds each entry of a detail list into a SuperBaseAdapter row and keeps a single choice across
 * the rows. Each row shows a time, a city and address, a behaviour text, a point count, a fine and
 * two fee amounts, plus a check icon driven by the item's own select flag. Tapping a row clears
 * the flag on every item, sets it on the tapped one, saves that row's position in shared
 * preferences under "selectPosition" and redraws the list. Edit and delete listeners can be
 * registered from outside.
 */
package com.ixtetor.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.bean.CarInquiryDeailBean;
import com.ixtetor.app.utils.SPUtil;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

public class CarQdetailListAdapter extends SuperBaseAdapter<CarInquiryDeailBean.DataBean> {
    private OnItemDeleteListener onItemDeleteListener;
    private OnItemEditListener itemEditListener;
    Context context;

    public CarQdetailListAdapter(Context context, List<CarInquiryDeailBean.DataBean> data) {
        super(context, data);
        this.context=context;
    }
    @Override
    protected void convert(BaseViewHolder holder, final CarInquiryDeailBean.DataBean item, final int position) {
        TextView time = (TextView) holder.getView(R.id.time);
        TextView address = (TextView) holder.getView(R.id.address);
        TextView xingwei = (TextView) holder.getView(R.id.xingwei);
        TextView koufen = (TextView) holder.getView(R.id.koufen);
        TextView fakuan = (TextView) holder.getView(R.id.fakuan);
        TextView service_pay = (TextView) holder.getView(R.id.service_pay);
        ImageView select_icon = (ImageView) holder.getView(R.id.select_icon);
        LinearLayout item_view=(LinearLayout)holder.getView(R.id.item_view);
        // A null item leaves the recycled row showing whatever it was last bound to, because no
        // view is reset first.
        if(item!=null){
            time.setText(item.getTime());
            // City name and address are joined with no separator between them.
            address.setText(item.getCityName()+item.getAddress());
            xingwei.setText(item.getBehavior());
            // Appending "" hands the value to setText as text whatever its type.
            koufen.setText(item.getDeductPoint()+"");
            fakuan.setText("￥"+item.getFine());
            service_pay.setText("滞纳金： ￥"+item.getZhinajin()+"      服务费： ￥"+item.getServiceFee());
            // The icon follows the item's flag, not the row, so a recycled view still shows the
            // right state.
            if(item.isSelect()){
                select_icon.setImageResource(R.mipmap.icon_check_true);
            }else{
                select_icon.setImageResource(R.mipmap.icon_check_false);
            }
            item_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clearing every flag before setting one keeps at most one item selected;
                    // mData is the list held by the superclass.
                    for(int i=0;i<mData.size();i++){
                        mData.get(i).setSelect(false);
                    }
                    item.setSelect(true);
                    // The saved value is the position captured when this row was last bound.
                    SPUtil.putAndApply(context,"selectPosition",position);
                   // A full refresh is needed so the previously checked row, which may be anywhere
                   // in the list, loses its icon.
                   notifyDataSetChanged();
                }
            });
        }
    }
    @Override
    protected int getItemViewLayoutId(int position, CarInquiryDeailBean.DataBean item) {
        return R.layout.car_inq_detail_list_item;
    }
    public void setItemEditListener(OnItemEditListener itemEditListener){
        this.itemEditListener=itemEditListener;
    }
    public  interface  OnItemEditListener{
        void onEditClick(int position);
    }
    public void setOnItemDeleteListener(OnItemDeleteListener onItemDeleteListener){
        this.onItemDeleteListener=onItemDeleteListener;
    }
    public  interface  OnItemDeleteListener{
        void onDeleteClick(int position);
    }
}
