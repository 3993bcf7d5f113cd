/*
 * Shows reward entries in a RecyclerView, drawn from the list passed to the constructor. Each row
 * gets the title, attribute text, per-unit commission, total reward and two images of the same
 * pic. A row tap is passed on by position only.
 */
package com.ixtetor.app.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixtetor.app.GlideApp;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.HomeHotsListBean;
import com.ixtetor.app.view.customview.GlideRoundTransform;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class HomeRewardAdapter extends RecyclerView.Adapter<HomeRewardAdapter.MyViewHolder> {
    List<HomeHotsListBean.ResultBean.DataBean> fuliList = new ArrayList<>();
    private Context context;
    LayoutInflater inflater;

    public HomeRewardAdapter(List<HomeHotsListBean.ResultBean.DataBean> fuliList, Context context) {
        // The caller's list itself is kept, so the row count follows changes made to it once the
        // adapter is notified.
        this.fuliList = fuliList;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes when items move.
        return position;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with parent only for layout params and left unattached, since RecyclerView
        // attaches it.
        return new MyViewHolder(inflater.inflate(R.layout.home_fuli_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.store_name.setText(
                fuliList.get(position).getTitle());

        // A null attr_arr empties store_content.
        if (fuliList.get(position).getAttr_arr() != null) {
            holder.store_content.setText(
                    fuliList.get(position).getAttr_arr().getAttr_name() + " | " +
                            fuliList.get(position).getAttr_arr().getAttr_value());
        } else {
            holder.store_content.setText("");
        }

        // Shows the per-unit commission; the total below multiplies it by num.
        holder.store_price.setText(
                "赏金" + fuliList.get(position).getCommission() + "元");

        double price = fuliList.get(position).getCommission();
        // The total is the commission times num. For example, 2.5 × 4 shows "总赏金10.0元". It keeps
        // the commission's decimal places.
        BigDecimal totalPrice = BigDecimal.valueOf(price).multiply(BigDecimal.valueOf(fuliList.get(position).getNum()));
        holder.reward_price.setText("总赏金" + totalPrice.toPlainString() + "元");

        // The reward label shows only when order_id is non-zero. Visibility is set both ways
        // because holders are reused.
        holder.act_flg.setImageResource(R.mipmap.shang_lable);
        if (fuliList.get(position).getOrder_id() != 0) {
            holder.act_flg.setVisibility(View.VISIBLE);
        } else {
            holder.act_flg.setVisibility(View.GONE);
        }
        // The same pic is loaded twice: circle-cropped into store_icon with default_user_icon on
        // error, and below with corners rounded by 5 into bg_img with nodata_img on error.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.circleCrop();
        requestOptions.error(R.mipmap.default_user_icon);
        Glide.with(this.context).load(
                fuliList.get(position).getPic()).
                apply(requestOptions).into(holder.store_icon);

        GlideApp.with(context)
                .load(fuliList.get(position).getPic())
                .transform(new GlideRoundTransform(context, 5))
                .error(R.mipmap.nodata_img)
                .into(holder.bg_img);

        holder.item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position the holder was bound at; without a listener the tap does
                // nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count is read straight from fuliList.
        return fuliList.size();
    }

    /**
     * ButterKnife.bind fills these fields in the constructor, so each id must exist in
     * home_fuli_list_item with the declared view type.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.store_icon)
        ImageView store_icon;
        @BindView(R.id.item_view)
        LinearLayout item_view;
        @BindView(R.id.act_flg)
        ImageView act_flg;
        @BindView(R.id.bg_img)
        ImageView bg_img;
        @BindView(R.id.store_name)
        TextView store_name;
        @BindView(R.id.store_content)
        TextView store_content;
        @BindView(R.id.store_price)
        TextView store_price;
        @BindView(R.id.reward_price)
        TextView reward_price;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
