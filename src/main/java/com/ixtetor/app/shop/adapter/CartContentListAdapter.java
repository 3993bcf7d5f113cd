/*
 * Shows one store's cart lines with a plain RecyclerView adapter. onBindViewHolder fills each row
 * from the shared mList and attaches fresh listeners that capture that row's bean and position.
 * The selection flag is changed on the bean here, but the quantity never is: the buttons only post
 * a proposed number through the default EventBus. Spec taps go to the optional
 * OnItemClickListener, and taps on the picture or name open ProductDetailAct for the goods id.
 */
package com.ixtetor.app.shop.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixtetor.app.R;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.shop.activity.ProductDetailAct;
import com.ixtetor.app.shop.bean.ShoppingCartBean2;
import com.ixtetor.app.utils.MessageEvent;
import com.ixtetor.app.utils.StringUtil;
import com.ixtetor.app.view.customview.GlideRoundTransform;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The goods of one store in the cart. Ticking a line flips its select flag and reports the store
 * index to the listener; the minus and plus buttons post "refrush_cart_list_by_num" with the new
 * quantity and the line's store and goods positions, and the cart screen saves it.
 */
public class CartContentListAdapter extends RecyclerView.Adapter<CartContentListAdapter.ViewHolder> {

    private final Context context;
    /**
     * Held by reference, not copied; a null list shows zero rows.
     */
    private final List<ShoppingCartBean2.ResultBean.CartValBean.GoodsBeanX> mList;
    /** Index of this store in the cart's store list. */
    private final int storePos;
    /**
     * Optional; every callback checks it for null, so without a listener taps still act on the row
     * but nothing is reported.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        /** A line was ticked or unticked; position is the store index. */
        void onClick(int position);

        /**
         * Here position is the line's index within this store, not the store index that onClick
         * receives.
         */
        void onSpecificationClick(int position, ShoppingCartBean2.ResultBean.CartValBean.GoodsBeanX bean);
    }

    /** context must be an Activity: a tap on a line opens the goods detail from it. */
    public CartContentListAdapter(Context context, List<ShoppingCartBean2.ResultBean.CartValBean.GoodsBeanX> list, int storePos) {
        this.context = context;
        this.mList = list;
        this.storePos = storePos;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_cart_goods_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ShoppingCartBean2.ResultBean.CartValBean.GoodsBeanX item = mList.get(position);
        // Copied into a final local so the anonymous listeners can capture it; it is the position
        // at bind time and is set again on each rebind.
        final int childPos = position;
        holder.goodsName.setText(item.getGoods_name());
        // The price is shown as it comes, with the yuan sign in front and no formatting; a price
        // of 12.5 shows as ￥12.5.
        holder.goodsPrice.setText("￥" + item.getGoods_price());
        holder.goodsNum.setText("" + item.getGoods_num());
        // An empty spec hides the view; visibility is set on both branches so a recycled row never
        // keeps a stale state.
        if (StringUtil.isEmpty(item.getGoods_spec())) {
            holder.goodsSpec.setVisibility(View.GONE);
        } else {
            holder.goodsSpec.setVisibility(View.VISIBLE);
            holder.goodsSpec.setText(item.getGoods_spec());
        }
        // The checked state is read from the bean on every bind, so the bean decides what the
        // CheckBox shows.
        holder.checkGoods.setChecked(item.isSelect());
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.product_null_icon);
        options.optionalTransform(new GlideRoundTransform(context, 3));
        Glide.with(context).load(item.getGoods_image_url()).apply(options).into(holder.goodsImg);

        holder.checkGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The CheckBox has already toggled itself by the time this runs; flipping the bean
                // and rebinding the rows keeps the two in step.
                item.setSelect(!item.isSelect());
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    // The store index is reported, not the index of the line.
                    onItemClickListener.onClick(storePos);
                }
            }
        });
        holder.goodsSpec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onSpecificationClick(childPos, item);
                }
            }
        });
        holder.numMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One is the least a cart line can hold; deleting is done from the edit mode.
                if (item.getGoods_num() > 1) {
                    // Example: a quantity of 3 posts "2"; at 1 nothing is posted. The row's number
                    // changes only after the bean itself is updated and the row is bound again.
                    EventBus.getDefault().post(new NumEvent(item.getGoods_num() - 1, storePos, childPos));
                }
            }
        });
        holder.numPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: a quantity of 3 posts "4" with the same store and line indexes.
                EventBus.getDefault().post(new NumEvent(item.getGoods_num() + 1, storePos, childPos));
            }
        });
        // One listener object serves both the picture and the name of this row.
        View.OnClickListener toDetail = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The goods id is sent as a string, and context is cast to Activity as the
                // constructor requires.
                intent.putExtra("id", "" + item.getGoods_id());
                ActivityUtils.push((Activity) context, ProductDetailAct.class, intent);
            }
        };
        holder.goodsImg.setOnClickListener(toDetail);
        holder.goodsName.setOnClickListener(toDetail);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data exists.
        return mList == null ? 0 : mList.size();
    }

    /**
     * The quantity message: MessageEvent keeps its positions without setters, so this event
     * carries them itself. Subscribers of MessageEvent receive it.
     */
    static class NumEvent extends MessageEvent {
        /**
         * Both positions are fixed at construction and never change, so each event describes
         * exactly one line.
         */
        private final int parentPosition;
        private final int childPosition;

        NumEvent(int num, int parentPosition, int childPosition) {
            // The quantity is handed to MessageEvent as a string next to the tag; 4 becomes "4".
            super("refrush_cart_list_by_num", "" + num);
            this.parentPosition = parentPosition;
            this.childPosition = childPosition;
        }

        /**
         * Overridden so that a subscriber reading the positions gets the indexes stored here.
         */
        @Override
        public int getParentPosition() {
            return parentPosition;
        }

        @Override
        public int getChildPosition() {
            return childPosition;
        }
    }

    /**
     * Each holder looks its views up once when it is created and reuses them on every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final CheckBox checkGoods;
        final ImageView goodsImg;
        final TextView goodsName;
        final TextView goodsSpec;
        final TextView goodsPrice;
        final TextView goodsNum;
        final TextView numMinus;
        final TextView numPlus;

        ViewHolder(View itemView) {
            super(itemView);
            checkGoods = itemView.findViewById(R.id.check_goods);
            goodsImg = itemView.findViewById(R.id.goods_img);
            goodsName = itemView.findViewById(R.id.goods_name);
            goodsSpec = itemView.findViewById(R.id.goods_spec);
            goodsPrice = itemView.findViewById(R.id.goods_price);
            goodsNum = itemView.findViewById(R.id.goods_num);
            numMinus = itemView.findViewById(R.id.num_minus);
            numPlus = itemView.findViewById(R.id.num_plus);
        }
    }
}
