/*
 * Shows the user's favorited stores in store_collect_list_item rows with the store name, the
 * number of goods on sale and a rounded avatar. A row tap reports its position to the listener set
 * through setOnItemClickListener, and taps do nothing while no listener is set.
 */
package com.ixtetor.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ixtetor.app.R;
import com.ixtetor.app.shop.bean.CollectsStroeListBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class StoreCollectAdapter extends SuperBaseAdapter<CollectsStroeListBean.ResultBean.FavoritesListBean> {
    private TagFlowLayout store_lable;
    Context context;

    public StoreCollectAdapter(Context context, List<CollectsStroeListBean.ResultBean.FavoritesListBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final CollectsStroeListBean.ResultBean.FavoritesListBean item, final int position) {
        TextView store_name = (TextView) holder.getView(R.id.store_name);
        TextView sell_num = (TextView) holder.getView(R.id.sell_num);
        ImageView store_icon = (ImageView) holder.getView(R.id.store_icon);
        LinearLayout item_view = (LinearLayout) holder.getView(R.id.item_view);
        store_name.setText(item.getStore_name());
        // A store with 8 goods displays as 在售商品8件.
        sell_num.setText("在售商品"+item.getGoods_count()+"件");
        // The two option sets are applied one after the other and Glide merges them, so the load
        // uses both the fulichatu3 error image and the 5 px rounded-corner transform.
        RequestOptions options = new RequestOptions().error(R.mipmap.fulichatu3);
        RequestOptions options1 = RequestOptions.bitmapTransform(new RoundedCorners(5));
        Glide.with(context).load(item.getStore_avatar_url()).apply(options).apply(options1).into(store_icon);

        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Taps are ignored while no listener is set; the reported position is the one
                // captured when this row was last bound.
                if(onItemClickListener != null){
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }


    @Override
    protected int getItemViewLayoutId(int position, CollectsStroeListBean.ResultBean.FavoritesListBean item) {
        return R.layout.store_collect_list_item;
    }

    //点击事件监听接口
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
