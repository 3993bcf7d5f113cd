/*
 * Binds store entries into a SuperBaseAdapter list whose look depends on a mode set through
 * setType. Mode 1 shows a promote button on each row, other modes show a top or hot label and
 * attribute text, and mode 3 also switches every row to a second layout. convert fills one row per
 * call, including keyword tags through initTag, which draws into the store_lable field that
 * convert sets just before. Cancel-button and row taps go by position to optional listeners; the
 * adapter starts no screen itself.
 */
package com.ixtetor.app.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetor.app.GlideApp;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.HomeStoreListBean;
import com.ixtetor.app.utils.StringUtil;
import com.ixtetor.app.utils.library.TimeUtils;
import com.ixtetor.app.view.customview.GlideRoundTransform;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Arrays;
import java.util.List;

public class HomeStoreAdapter extends SuperBaseAdapter<HomeStoreListBean.ResultBean.DataBean> {
    Context context;
    private OnItemCancelClickListener cancelClickListener;
    /**
     * Tag layout of the row bound last. Each convert call overwrites it, and initTag reads it
     * right after.
     */
    private TagFlowLayout store_lable;
    /**
     * Mode: 1 gives the promote button and 3 gives the second layout; it starts at 0.
     */
    int type;

    public HomeStoreAdapter(Context context, List<HomeStoreListBean.ResultBean.DataBean> data) {
        super(context, data);
        this.context = context;
    }

    public void setType(int type){
        this.type = type;
        // Rebinds every row so the new mode also reaches rows already on screen.
        this.notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, final HomeStoreListBean.ResultBean.DataBean item, final int position) {
        TextView store_name = holder.getView(R.id.store_name);
        TextView cancel_btn = holder.getView(R.id.cancel_btn);
        TextView join_price = holder.getView(R.id.join_price);
        TextView store_intro = holder.getView(R.id.store_intro);
        TextView time = holder.getView(R.id.time);
        ImageView store_icon = holder.getView(R.id.store_icon);
        LinearLayout item_view = holder.getView(R.id.item_view);
        ImageView act_lable_icon = holder.getView(R.id.act_lable_icon);
        store_lable = holder.getView(R.id.store_lable);

        // Mode 1 turns cancel_btn into a promote button with its own background, text and color;
        // the cancel listener below is still attached to it.
        if (type == 1) {
            cancel_btn.setBackgroundResource(R.drawable.sp_generalize);
            cancel_btn.setText("推广");
            cancel_btn.setTextColor(Color.parseColor("#37D1F5"));
            cancel_btn.setVisibility(View.VISIBLE);
        } else {
            // is_top wins over is_hots: an item with both set to 1 shows only the top label.
            if (item.getIs_top() == 1) {
                act_lable_icon.setVisibility(View.VISIBLE);
                act_lable_icon.setImageResource(R.mipmap.zhi_lable);
            } else if (item.getIs_hots() == 1) {
                act_lable_icon.setVisibility(View.VISIBLE);
                act_lable_icon.setImageResource(R.mipmap.hot_lable);
            } else {
                act_lable_icon.setVisibility(View.GONE);
            }
            // Outside mode 1 the cancel button is hidden.
            cancel_btn.setVisibility(View.GONE);
            if (item.getAttr_arr() != null) {
                join_price.setText(item.getAttr_arr().getAttr_name() + "  |  " + item.getAttr_arr().getAttr_value());
            } else {
                join_price.setText("");
            }
        }

        // Corners are rounded by 5, and nodata_img shows if loading fails.
        GlideApp.with(context).load(item.getPic()).error(R.mipmap.nodata_img).transform(
                new GlideRoundTransform(context, 5)).into(store_icon);

        // Comma-separated keywords become tags, so "a,b" gives a and b. With none, the tag layout
        // turns INVISIBLE and still keeps its space in the row.
        if (!StringUtil.isEmpty(item.getKeywords())) {
            store_lable.setVisibility(View.VISIBLE);
            List<String> tagList = Arrays.asList(item.getKeywords().split(","));
            initTag(tagList);
        } else {
            store_lable.setVisibility(View.INVISIBLE);
        }

        store_name.setText(item.getTitle());
        store_intro.setText(item.getDesc());

        long getTime = item.getCreate_time();
        // create_time is read as seconds; times 1000 gives milliseconds, so 90 becomes 90000.
        java.util.Date date = new java.util.Date(getTime * 1000);
        time.setText("发布于"+TimeUtils.getTimeFormatText(date));

        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the bind-time position; without a listener the tap does nothing.
                if (cancelClickListener != null) {
                    cancelClickListener.onCancelClick(position);
                }
            }
        });

        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Only the position is reported, so the caller must look up the item itself.
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    /**
     * 初始化标签
     */
    private void initTag(final List<String> tagList) {
        final LayoutInflater mInflater = LayoutInflater.from(context);

        // Each tag view is inflated from home_store_flowlayout_item against store_lable without
        // being attached, and shows the string at its position.
        TagAdapter tagAdapter = new TagAdapter<String>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.home_store_flowlayout_item
                        , store_lable, false);
                if (tagList.size() > 0) {
                    tv.setText(tagList.get(position));

                }
                return tv;
            }
        };

        store_lable.setAdapter(tagAdapter);
        // Tag taps return true and trigger nothing else.
        store_lable.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                return true;
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, HomeStoreListBean.ResultBean.DataBean item) {
        // Mode 3 gives every row home_store_list_item2; every other mode uses
        // home_store_list_item.
        if (type == 3) {
            return R.layout.home_store_list_item2;
        } else {
            return R.layout.home_store_list_item;
        }
    }

    public void setCancelClickListener(OnItemCancelClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
    }

    public interface OnItemCancelClickListener {
        void onCancelClick(int position);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
