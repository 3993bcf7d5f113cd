/*
 * Binds bank-card entries into rows that show the card name, the card number and the card logo
 * loaded with Glide, plus a per-row select icon. Tapping a row's item_view marks that entry
 * selected in the item list, clears the mark on all other entries, rebinds the list so the checked
 * and unchecked images follow the marks, then passes the position and that row's select icon to
 * the registered OnItemClickListener. Whether the select icon is visible at all is a separate,
 * list-wide switch set through setSlect_flag.
 */
package com.ixtetor.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.BankInfoBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

public class BankListAdapter extends SuperBaseAdapter<BankInfoBean.DataBean.ListBean> {
    Context context;
    /**
     * Compared against 1 in convert: when it is 1 every row shows its select icon, and any other
     * value hides the icon on every row; it starts at 0, so icons stay hidden until it is set to
     * 1.
     */
    int slect_flag;

    public BankListAdapter(Context context,List<BankInfoBean.DataBean.ListBean> data) {
        super(context, data);
        this.context = context;
    }
    public void setSlect_flag(int selectedPosition) {
        slect_flag = selectedPosition;
        // Rebinds every row so the new flag also reaches rows already on screen.
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder holder, BankInfoBean.DataBean.ListBean item, int position) {
        TextView bank_name = holder.getView(R.id.bank_name);
        TextView bank_num = holder.getView(R.id.bank_num);
        ImageView bank_icon = holder.getView(R.id.bank_icon);
        ImageView select_icon = holder.getView(R.id.select_icon);
        LinearLayout item_view = holder.getView(R.id.item_view);
        bank_name.setText(item.getCard_name());
        bank_num.setText(item.getCard_number());
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.error(R.mipmap.nodata_img);
        requestOptions.circleCrop();
        // A failed load falls back to nodata_img.
        Glide.with(context).load(item.getCard_logo()).apply(requestOptions).into(bank_icon);
        if(slect_flag == 1){
            select_icon.setVisibility(View.VISIBLE);
        }else{
            select_icon.setVisibility(View.GONE);
        }
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears every item's mark before setting the tapped one, so at most one item
                // holds 1; the rebind that follows swaps the check images on all rows to match.
                for(int i = 0;i < mData.size();i++){
                    mData.get(i).setSelect(0);
                }
                mData.get(position).setSelect(1);
                BankListAdapter.this.notifyDataSetChanged();
                if (BankListAdapter.this.onItemClickListener != null) {
                    BankListAdapter.this.onItemClickListener.onItemClick(position,select_icon);
                }
            }
        });
        if(mData.get(position).getSelect() == 1){
            select_icon.setImageResource(R.mipmap.icon_check_true);
        }else{
            select_icon.setImageResource(R.mipmap.icon_check_false);
        }
    }

    @Override
    protected int getItemViewLayoutId(int position, BankInfoBean.DataBean.ListBean item) {
        return R.layout.bank_list_item;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever items before it are inserted or
        // removed.
        return position;
    }

    private BankListAdapter.OnItemClickListener onItemClickListener;
    /**
     * 自定义条目点击接口
     */
    public interface OnItemClickListener {
        void onItemClick(int position, ImageView select_icon);
    }

    /**
     * 添加条目点击
     *
     * @param listener
     */
    public void setOnItemClickListener(BankListAdapter.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
