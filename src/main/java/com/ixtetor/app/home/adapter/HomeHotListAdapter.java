/*
 * Binds hot or reward entries into a SuperBaseAdapter list, one layout per row, and opens the
 * brand join detail screen when a row is tapped. convert reads each DataBean into the row's views.
 * The mode set through setType picks which label icon and intro text a row gets. Keyword tags go
 * through initTag, which draws into the store_lable field that convert sets just before the call.
 * Cancel and row taps go to optional listeners, and a row tap then starts the detail activity, so
 * the context must be an Activity.
 */
package com.ixtetor.app.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.HomeHotsListBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.home.activity.BrandJoinDetailActivity;
import com.ixtetor.app.utils.LogUtils;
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

public class HomeHotListAdapter extends SuperBaseAdapter<HomeHotsListBean.ResultBean.DataBean> {

    /**
     * Optional; while null, cancel taps do nothing.
     */
    private OnItemCancelClickListener cancelClickListener;
    Context context;
    /**
     * Holds the tag layout of the row bound most recently. convert overwrites it on each call and
     * initTag reads it right after, so these two steps must stay in that order.
     */
    private TagFlowLayout store_lable;
    /**
     * Row mode: 2 shows the hot label, and any other value shows the reward label with the
     * commission text. It starts at 0.
     */
    int type;
    boolean isShang;

    public HomeHotListAdapter(Context context, List<HomeHotsListBean.ResultBean.DataBean> data) {
        super(context, data);
        this.context = context;
    }

    public void setType(int type) {
        this.type = type;
        // Rebinds every row so the new mode also reaches rows already on screen.
        this.notifyDataSetChanged();
    }

    /**
     * Sets each view both ways (visible or gone, text or empty) because a reused row still shows
     * the previous item's state.
     */
    @Override
    protected void convert(BaseViewHolder holder, final HomeHotsListBean.ResultBean.DataBean item, final int position) {
        TextView store_name = holder.getView(R.id.store_name);
        TextView cancel_btn = holder.getView(R.id.cancel_btn);
        TextView join_price = holder.getView(R.id.join_price);
        TextView store_intro = holder.getView(R.id.store_intro);
        TextView time = holder.getView(R.id.time);
        ImageView store_icon = holder.getView(R.id.store_icon);
        LinearLayout item_view = holder.getView(R.id.item_view);
        ImageView act_lable_icon = holder.getView(R.id.act_lable_icon);

        store_lable = holder.getView(R.id.store_lable);

        store_name.setText(item.getTitle());
        store_intro.setText(item.getDesc());
        // In mode 2 the label shows only when is_hots is 1. In any other mode it shows when
        // order_id is non-zero, and the intro text set above is replaced.
        if (type == 2) {
            act_lable_icon.setImageResource(R.mipmap.hot_lable);
            if (item.getIs_hots() == 1) {
                act_lable_icon.setVisibility(View.VISIBLE);
            } else {
                act_lable_icon.setVisibility(View.GONE);
            }
        } else {
            act_lable_icon.setImageResource(R.mipmap.shang_lable);
            if (item.getOrder_id() != 0) {
                act_lable_icon.setVisibility(View.VISIBLE);
            } else {
                act_lable_icon.setVisibility(View.GONE);
            }
            //赏金
            store_intro.setText("悬赏金额：￥" + item.getCommission());
        }

        // Loads pic with corners rounded by 5, and falls back to nodata_img if loading fails.
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.nodata_img);
        GlideRoundTransform transform = new GlideRoundTransform(context, 5);
        options.transforms(transform);
        Glide.with(context).load(item.getPic()).apply(options).into(store_icon);

        // Keywords are comma-separated, so "a,b" gives the tags a and b. When StringUtil.isEmpty
        // reports them empty, tags left over from a reused row are removed.
        if (!StringUtil.isEmpty(item.getKeywords())) {
            List<String> tagList = Arrays.asList(item.getKeywords().split(","));
            initTag(tagList);
        } else {
            store_lable.removeAllViews();
        }
        long getTime = item.getCreate_time();
        // create_time is taken as seconds, so multiplying by 1000 gives the milliseconds Date
        // expects: 90 becomes 90000.
        java.util.Date date = new java.util.Date(getTime * 1000);
        time.setText("发布于" + TimeUtils.getTimeFormatText(date));

        // A null attr_arr empties join_price.
        if (item.getAttr_arr() != null) {
            join_price.setText(item.getAttr_arr().getAttr_name() + "  |  " + item.getAttr_arr().getAttr_value());
        } else {
            join_price.setText("");
        }

        // Reports the position captured when this row was bound.
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelClickListener != null) {
                    cancelClickListener.onCancelClick(position);
                }
            }
        });

        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs first, then the detail screen opens whether or not a listener
                // is set.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(item);
                }
                Intent intent = new Intent();
                intent.putExtra("type", 1);
                intent.putExtra("id", item.getId() + "");
                // taskId is copied from the intent that started the host activity and is 0 when
                // absent; id is sent as a string.
                intent.putExtra("taskId", ((Activity) context).getIntent().getIntExtra("taskId", 0));
                LogUtils.e("taskId", ((Activity) context).getIntent().getIntExtra("taskId", 0) + "");
                ActivityUtils.push((Activity) context, BrandJoinDetailActivity.class, intent);
            }
        });
    }

    /**
     * 初始化标签
     */
    private void initTag(final List<String> tagList) {
        final LayoutInflater mInflater = LayoutInflater.from(context);

        // Each tag view is inflated from home_store_flowlayout_item against store_lable without
        // being attached, and shows the string at its position in tagList.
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
    protected int getItemViewLayoutId(int position, HomeHotsListBean.ResultBean.DataBean item) {
        // Every row uses the same layout, whatever its position or item.
        return R.layout.home_store_list_item;
    }

    public void setData(List<HomeHotsListBean.ResultBean.DataBean> rewardList) {
        // Replaces the whole list with rewardList and redraws all rows.
        mData.clear();
        mData.addAll(rewardList);
        this.notifyDataSetChanged();
    }

    public void setCancelClickListener(OnItemCancelClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
    }

    public interface OnItemCancelClickListener {
        void onCancelClick(int position);
    }

    /**
     * Optional; when set, it hears of a row tap before the detail screen opens.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(HomeHotsListBean.ResultBean.DataBean dataBean);
    }
}
