/*
 * Shows the user's fuel cards in a recycler list. Each oilcard_list_item row gets the card name,
 * number, a Glide-loaded icon and a background chosen by card type. Taps on the row and on its
 * delete view only report the position to listeners set with setOnItemClickListener and
 * setDelectListener. The adapter changes no data itself, so removing a card is left to the host.
 */
package com.ixtetor.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtetor.app.GlideApp;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.MyPersonalInfo;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

public class MyOidCardListAdapter extends SuperBaseAdapter<MyPersonalInfo.DataBean.FuelcardBean> {

    Context context;
    private OnItemClickListener onItemClickListener;
    private OnItemDelectListener delectListener;
    /**
     * Unlike some sibling adapters, this one never casts the context, so any Context works here.
     */
    public MyOidCardListAdapter(Context context, List<MyPersonalInfo.DataBean.FuelcardBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, MyPersonalInfo.DataBean.FuelcardBean item, int position) {
        TextView oid_card_name = holder.getView(R.id.oid_card_name);
        TextView oid_card_num = holder.getView(R.id.oid_card_num);
        TextView iv_delete = holder.getView(R.id.iv_delete);
        ImageView oid_card_icon = holder.getView(R.id.oid_card_icon);
        RelativeLayout item_view = holder.getView(R.id.item_view);
        oid_card_name.setText(item.getName());
        oid_card_num.setText(item.getCardno());
        // Type 1 gets my_oilcard_bg; every other value gets my_oilcard_bg2.
        if (item.getType()==1){
            item_view.setBackgroundResource(R.mipmap.my_oilcard_bg);
        }else {
            item_view.setBackgroundResource(R.mipmap.my_oilcard_bg2);
        }
        // No error image is set, so a failed load leaves the icon without a fallback drawable from
        // this call.
        GlideApp.with(context).load(item.getPic()).into(oid_card_icon);
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still works; with
                // none set the tap is ignored.
                if (delectListener != null){
                    // position is the one captured at bind time and stays current only until the
                    // list changes and the row is rebound.
                    delectListener.onItemDelectClick(position);
                }
            }
        });
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null){
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, MyPersonalInfo.DataBean.FuelcardBean item) {
        return R.layout.oilcard_list_item;
    }
    /**
     * 公布一个内部借口
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }
    /**
     * 公布一个内部借口
     */
    public interface OnItemDelectListener {
        void onItemDelectClick(int position);
    }

    public void setDelectListener(OnItemDelectListener delectListener) {
        this.delectListener = delectListener;
    }
}
