/*
 * Lists a user's registered cars in a recycler list. convert writes each car's plate (region
 * followed by number), penalty points, pending violation count, fine amount, engine number and
 * frame number into mycar_list_item rows. Each row has three click targets that lead different
 * ways. The row body opens CarInquiryDetailAct with the car id. The edit and delete buttons only
 * report the row position to listeners the host sets through setItemEditListener and
 * setOnItemDeleteListener, so any change to the list is left to the host.
 */
package com.ixtetor.app.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.bean.MyCarListBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.view.activity.CarInquiryDetailAct;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

public class MyCarListAdapter extends SuperBaseAdapter<MyCarListBean.DataBean> {

    /**
     * Cast to Activity in the row click handler, so a non-Activity context fails there with
     * ClassCastException.
     */
    Context context;
    private OnItemEditListener itemEditListener;
    private OnItemDeleteListener onItemDeleteListener;

    public MyCarListAdapter(Context context, List<MyCarListBean.DataBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, MyCarListBean.DataBean item, int position) {
        TextView car_name = (TextView)holder.getView(R.id.car_name);
        TextView koufen = (TextView)holder.getView(R.id.koufen);
        TextView daichuli = (TextView)holder.getView(R.id.daichuli);
        TextView fakuan = (TextView)holder.getView(R.id.fakuan);
        TextView fadongji = (TextView)holder.getView(R.id.fadongji);
        TextView chejiaohao = (TextView)holder.getView(R.id.chejiaohao);
        TextView edit_btn = (TextView)holder.getView(R.id.edit_btn);
        TextView delete_btn = (TextView)holder.getView(R.id.delete_btn);
        LinearLayout item_view = (LinearLayout) holder.getView(R.id.item_view);
        if (item != null){
            String totime = AppTools.timestampTotime(Long.parseLong(item.getCreate_time()),"yyyy-MM-dd HH:MM");
            // Region and number are joined with no separator, e.g. region "A" and number "12345"
            // show as "A12345".
            car_name.setText(item.getRegion() + item.getCar_number());
            // Points, violation count and fine amount each get their unit suffix appended to the
            // raw value.
            koufen.setText(item.getWz_fen()+"分");
            daichuli.setText(item.getWz_count()+"条");
            fakuan.setText(item.getWz_money()+"元");
            fadongji.setText("发动机号：" + item.getEngineno());
            chejiaohao.setText("车架号：" + item.getClassno());
            item_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    // The detail screen receives only the car id, under the "carId" key, not the
                    // rest of the bean.
                    intent.putExtra("carId",item.getId());
                    ActivityUtils.push((Activity)context, CarInquiryDetailAct.class,intent);
                }
            });
            delete_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener field is read when the click happens, not when the row is
                        // bound, so a listener set after binding still receives clicks; with none
                        // set the tap does nothing.
                        if (onItemDeleteListener != null) {
                            // position is the one captured when this row was last bound, so it is
                            // only current until the list changes and the row is bound again.
                            onItemDeleteListener.onDeleteClick(position);
                        }
                    }
                });
            edit_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same rule as the delete button: checked at click time, and the host gets
                    // only the position.
                    if (itemEditListener != null) {
                        itemEditListener.onEditClick(position);
                    }
                }
            });
        }
    }

    @Override
    protected int getItemViewLayoutId(int position, MyCarListBean.DataBean item) {
        return R.layout.mycar_list_item;
    }
    /**
     * 公布一个内部借口
     */
    public interface OnItemEditListener {
        void onEditClick(int position);
    }
    public void setItemEditListener(OnItemEditListener itemEditListener) {
        this.itemEditListener = itemEditListener;
    }

    public interface OnItemDeleteListener {
        void onDeleteClick(int position);
    }
    public void setOnItemDeleteListener(OnItemDeleteListener onItemDeleteListener) {
        this.onItemDeleteListener = onItemDeleteListener;
    }
}
