/*
 * Binds a user's published listings into SuperBaseAdapter rows using the my_publish_list_item
 * layout. Each row shows a picture, title, description, relative publish time and tags split from
 * comma-separated keywords. The promote button and the reward button change their labels from the
 * item's is_top and com_type values. Every button hands its click to an optional listener, and all
 * of them capture the position from bind time. setNewData, addData and RefreshItem change the
 * backing list and then redraw the list. The store_lable field is set inside convert just before
 * initTag reads it, so the two must stay in that order.
 */
package com.ixtetor.app.view.adapter;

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
import java.util.Date;
import java.util.List;

/**
 * 发布
 */
public class MyReleaseAdapter extends SuperBaseAdapter<HomeStoreListBean.ResultBean.DataBean> {
    /**
     * All listeners start out null. Each click handler checks for null, so a listener that was
     * never set turns its button into a no-op.
     */
    private OnItemToRewardListener rewardListener;
    private OnItemCancelClickListener cancelClickListener;
    private OnItemClickListener onItemClickListener;
    private OnItemDeleteClickListener onItemDeleteClickListener;
    private OnItemRefreshClickListener onItemRefreshClickListener;
    /**
     * Holds the tag layout of the row currently being bound. convert assigns it, and initTag then
     * builds that row's tags into it. The value is overwritten on every bind.
     */
    private TagFlowLayout store_lable;
    Context context;
    public MyReleaseAdapter(Context context, List<HomeStoreListBean.ResultBean.DataBean> data) {
        super(context, data);
        this.context = context;
    }

    int type;
    /**
     * Stores the value and forces every visible row to be bound again.
     */
    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    /**
     * Replaces the base class's list reference with the caller's list rather than copying it.
     * Later addData and RefreshItem calls therefore change that same list object.
     */
    public void setNewData(List<HomeStoreListBean.ResultBean.DataBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list and redraws the whole list, not only the new range.
     */
    public void addData(List<HomeStoreListBean.ResultBean.DataBean> data) {
        this.mData.addAll(data);
        notifyDataSetChanged();
    }
    /**
     * Replaces the entry in place. position must lie between 0 and size-1, or List.set throws
     * IndexOutOfBoundsException.
     */
    public void RefreshItem(HomeStoreListBean.ResultBean.DataBean data,int position) {
        this.mData.set(position,data);
        notifyDataSetChanged();
    }

    /**
     * Runs for each row bind. Every field of a recycled view is set again here, because a view can
     * arrive still carrying another item's state.
     */
    @Override
    protected void convert(BaseViewHolder holder, final HomeStoreListBean.ResultBean.DataBean item, final int position) {
        TextView store_name = (TextView) holder.getView(R.id.store_name);
        TextView cancel_btn = (TextView) holder.getView(R.id.cancel_btn);
        TextView store_intro = (TextView) holder.getView(R.id.store_intro);
        TextView time = (TextView) holder.getView(R.id.time);
        TextView toreward  = (TextView) holder.getView(R.id.toreward);//悬赏
        TextView delect = (TextView) holder.getView(R.id.delect);//删除
        ImageView store_icon = (ImageView) holder.getView(R.id.store_icon);
        ImageView act_top_icon = (ImageView) holder.getView(R.id.act_top_icon);//置顶标识
        LinearLayout item_view = (LinearLayout) holder.getView(R.id.item_view);
        store_lable = (TagFlowLayout) holder.getView(R.id.store_lable);
        ImageView ivRefresh = (ImageView) holder.getView(R.id.iv_refresh);
        ivRefresh.setVisibility(View.VISIBLE);
        // When is_top is 1, the pinned badge shows and the promote button is hidden with
        // INVISIBLE, so it keeps its space. In the other case the button's background, text,
        // colour and visibility are all reset, because a recycled view may have been hidden by a
        // pinned row.
        if(item.getIs_top() == 1){
            act_top_icon.setVisibility(View.VISIBLE);
            cancel_btn.setVisibility(View.INVISIBLE);
        }else {
            act_top_icon.setVisibility(View.GONE);
            cancel_btn.setBackgroundResource(R.drawable.sp_generalize);
            cancel_btn.setText("推广");
            cancel_btn.setTextColor(Color.parseColor("#37D1F5"));
            cancel_btn.setVisibility(View.VISIBLE);
        }
        // Passes 5 to GlideRoundTransform for the corner rounding. If the picture fails to load,
        // nodata_img is shown instead.
        GlideApp
                .with(context)
                .load(item.getPic())
                .error(R.mipmap.nodata_img)
                .transform(new GlideRoundTransform(context,5))
                .into(store_icon);

        // Keywords such as "a,b" split into ["a","b"], which gives two tags. When there are no
        // keywords, INVISIBLE keeps the row height unchanged.
        if(!StringUtil.isEmpty(item.getKeywords())){
            store_lable.setVisibility(View.VISIBLE);
            List<String> tagList = Arrays.asList(item.getKeywords().split(","));
            initTag(tagList);
        }else {
            store_lable.setVisibility(View.INVISIBLE);
        }

        store_name.setText(item.getTitle());
        store_intro.setText(item.getDesc());
        // create_time holds seconds and Date expects milliseconds. Because getTime is a long, the
        // multiply cannot overflow int: for example, 1500000000 becomes 1500000000000 ms.
        long getTime = item.getCreate_time();
        Date date =new Date(getTime * 1000);
        time.setText("发布于" + TimeUtils.getTimeFormatText(date));

        // The promote callback receives both the position and the item, so the caller does not
        // need to look the item up again.
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelClickListener != null) {
                    cancelClickListener.onCancelClick(position,item);
                }
            }
        });
        // A com_type of 2 gives 关闭悬赏 and 3 gives 开启悬赏. Any other value, including 0 or an unknown
        // code, gives 立即悬赏.
        if(item.getCom_type() == 2){
            toreward.setText("关闭悬赏");
        }else if(item.getCom_type() == 3){
            toreward.setText("开启悬赏");
        }else {
            toreward.setText("立即悬赏");
        }
        // Only the position is passed, so the reward listener has to fetch the item and its
        // com_type itself.
        toreward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rewardListener != null) {
                    rewardListener.onToRewardClick(position);
                }
            }
        });
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        // The delete button and the row long press both end up in onItemDeletClick with only the
        // position.
        delect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemDeleteClickListener != null) {
                    onItemDeleteClickListener.onItemDeletClick(position);
                }
            }
        });

        // Long press goes to the same delete callback as the delete button. The press is consumed
        // when a delete listener is set, so the row's click listener does not also run on release.
        item_view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemDeleteClickListener != null) {
                    onItemDeleteClickListener.onItemDeletClick(position);
                }
                return onItemDeleteClickListener != null;
            }
        });

        // The refresh icon is made visible for every row above. Its callback receives the position
        // and the item.
        ivRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemRefreshClickListener != null) {
                    onItemRefreshClickListener.onItemRefreshClick(position,item);

                }
            }
        });
    }
    /**
     * Builds a TagAdapter over tagList and installs it on the row's tag layout. Each tag is
     * inflated from home_store_flowlayout_item with attachToRoot false, which leaves TagFlowLayout
     * to add the view itself.
     */
    private void initTag(final List<String> tagList){

        final LayoutInflater mInflater = LayoutInflater.from(context);
        TagAdapter mTagAdapter = new TagAdapter<String>(tagList)
        {
            @Override
            public View getView(FlowLayout parent, int position, String s)
            {

                TextView tv = (TextView) mInflater.inflate(R.layout.home_store_flowlayout_item,
                        store_lable,false);
                // Guards against an empty list. A non-empty list supplies one text per index, in
                // the same order as the split keywords.
                if(tagList.size()>0){
                    tv.setText(tagList.get(position));
                }
                return tv;
            }
        };

        store_lable.setAdapter(mTagAdapter);


        // Returning true consumes tag taps without running any action.
        store_lable.setOnTagClickListener(new TagFlowLayout.OnTagClickListener()
        {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent)
            {
                return true;
            }
        });



    }

    /**
     * Every row uses the same layout, whatever its position or item.
     */
    @Override
    protected int getItemViewLayoutId(int position, HomeStoreListBean.ResultBean.DataBean item) {
        return R.layout.my_publish_list_item;
    }

    public void setRewardListener(OnItemToRewardListener listener) {
        this.rewardListener = listener;
    }
    public   void setCancelClickListener(OnItemCancelClickListener cancelClickListener){
        this.cancelClickListener =cancelClickListener;
    }

    /**
     * Set through setOnItemClickListener. It fires when the whole row view is tapped.
     */
    public interface OnItemClickListener {
        /**
         * 条目被点击
         *
         * @param position
         */
        void onItemClick(int position);
    }

    /**
     * Reports the reward button tap. The label on that button depends on com_type.
     */
    public interface OnItemToRewardListener {
        /**
         * 悬赏
         *
         * @param position
         */
        void onToRewardClick(int position);
    }
    /**
     * Reports the promote button tap. That button is only visible when is_top is not 1.
     */
    public interface OnItemCancelClickListener {
        /**
         * 推广
         *
         * @param position
         */
        void onCancelClick(int position,HomeStoreListBean.ResultBean.DataBean item);
    }

    public interface OnItemRefreshClickListener {
        /**
         * 刷新
         *
         * @param position
         */
        void onItemRefreshClick(int position,HomeStoreListBean.ResultBean.DataBean item);
    }
    public interface OnItemDeleteClickListener {
        /**
         * 删除
         *
         * @param position
         */
        void onItemDeletClick(int position);
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemRefreshClickListener(OnItemRefreshClickListener onItemRefreshClickListener) {
        this.onItemRefreshClickListener = onItemRefreshClickListener;
    }

    public void setOnItemDeleteClickListener(OnItemDeleteClickListener onItemDeleteClickListener) {
        this.onItemDeleteClickListener = onItemDeleteClickListener;
    }

}
