/*
 * Shows "hot" list entries as cards with a rounded background image, a title, one "name | value"
 * attribute line and an optional badge. The adapter uses the caller's list itself, not a copy, so
 * later changes to that list appear after a notify call. Each MyViewHolder gets its views through
 * ButterKnife.bind, which fills the @BindView fields. onBindViewHolder fills those views and
 * forwards item taps, as the bound position, to the listener set with setOnItemClickListener.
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

import com.ixtetor.app.GlideApp;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.HomeHotsListBean;
import com.ixtetor.app.view.customview.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class HomeHotAdapter extends RecyclerView.Adapter<HomeHotAdapter.MyViewHolder>{
    LayoutInflater inflater;
    /**
     * The default empty list is replaced in the constructor by the caller's list, which is then
     * read directly by getItemCount and binding.
     */
    List<HomeHotsListBean.ResultBean.DataBean> fuliList=new ArrayList<>();
    private Context context;
    OnItemClickListener onItemClickListener;
    public HomeHotAdapter(List<HomeHotsListBean.ResultBean.DataBean> fuliList, Context context){
        this.fuliList=fuliList;
        this.context=context;
        inflater = LayoutInflater.from(context);
    }
    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an item's id changes whenever items before it are inserted or
        // removed.
        return position;
    }
    @Override
    public HomeHotAdapter.MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        return new MyViewHolder(inflater.inflate(R.layout.home_hot_list_item,parent,false));
    }
    @Override
    public void onBindViewHolder(HomeHotAdapter.MyViewHolder holder, final int position) {
        holder.store_name.setText(fuliList.get(position).getTitle());
        if(fuliList.get(position).getAttr_arr()!=null){
            // An attribute named "Color" with value "Red" shows "Color | Red"; a null attribute
            // clears the line so a reused row shows no stale text.
            holder.store_content.setText(fuliList.get(position).getAttr_arr().getAttr_name()+" | "+fuliList.get(position).getAttr_arr().getAttr_value());
        }else{
            holder.store_content.setText("");
        }
        // A pinned item shows the zhi_lable badge even when it is also hot; hot_lable appears only
        // for hot items that are not pinned, and the badge is hidden otherwise.
        if(fuliList.get(position).getIs_top()==1) {
            holder.act_flg.setVisibility(View.VISIBLE);
            holder.act_flg.setImageResource(R.mipmap.zhi_lable);
        }else if(fuliList.get(position).getIs_hots()==1){
            holder.act_flg.setVisibility(View.VISIBLE);
            holder.act_flg.setImageResource(R.mipmap.hot_lable);
        }else{
            holder.act_flg.setVisibility(View.GONE);
        }
        // The image is drawn with corners rounded by radius 5, and nodata_img is shown if loading
        // fails.
        GlideApp.with(context).load(fuliList.get(position).getPic()).transform(new GlideRoundTransform(context, 5)).error(R.mipmap.nodata_img).into(holder.bg_img);
        holder.item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured when this row was bound, and only if a listener
                // has been registered.
                if(onItemClickListener!=null)
                    onItemClickListener.onClick(position);
            }
        });
    }
    @Override
    public int getItemCount() {
        return fuliList.size();
    }

    /**
     * Static so it holds no reference to the adapter; its fields stay package-visible because the
     * binding class assigns them directly.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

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

        public MyViewHolder(View view) {
            super(view);
            // Fills the annotated fields from this item view, and it must run before
            // onBindViewHolder touches them.
            ButterKnife.bind(this, view);
        }
    }

    public  interface  OnItemClickListener{
        void onClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
