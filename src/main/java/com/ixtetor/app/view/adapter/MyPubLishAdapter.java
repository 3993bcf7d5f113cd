/*
 * Shows a user's published store entries in a SuperBaseAdapter list, drawing each row in convert
 * from one DataBean: picture, keyword tags, title, description, posting time and a set of action
 * buttons. Which buttons appear and what they say depend on the item's reward status, top flag,
 * com type and cid. Taps are not handled here; each is forwarded, with the bound position and
 * sometimes the item, to one of the optional listener interfaces the host sets. setNewData,
 * addData and RefreshItem change the underlying list and then redraw every row.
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

public class MyPubLishAdapter extends SuperBaseAdapter<HomeStoreListBean.ResultBean.DataBean> {


    int type;
    /**
     * Listeners are read when a tap happens, not when the row is bound, so setting one after the
     * list is shown still takes effect; each may stay null, and the tap is then ignored.
     */
    private OnItemToRewardListener rewardListener;
    Context context;
    private OnItemClickListener onItemClickListener;
    private OnItemCancelClickListener cancelClickListener;
    private OnItemRefreshClickListener onItemRefreshClickListener;
    /**
     * Points at the tag layout of the row most recently bound; convert reassigns it before calling
     * initTag, which reads it, so the two must keep that order.
     */
    private TagFlowLayout store_lable;

    public MyPubLishAdapter(Context context, List<HomeStoreListBean.ResultBean.DataBean> data) {
        super(context, data);
        this.context = context;
    }


    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    /**
     * Replaces the list reference rather than copying it, so later addData calls append into the
     * caller's list object.
     */
    public void setNewData(List<HomeStoreListBean.ResultBean.DataBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    public void addData(List<HomeStoreListBean.ResultBean.DataBean> data) {
        this.mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Overwrites the entry at index, which must lie within the current list, then redraws every
     * row.
     */
    public void RefreshItem(HomeStoreListBean.ResultBean.DataBean item, int index) {
        mData.set(index, item);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, final HomeStoreListBean.ResultBean.DataBean item, final int position) {
        TextView store_name = holder.getView(R.id.store_name);
        final TextView cancel_btn = holder.getView(R.id.cancel_btn);
        TextView store_intro = holder.getView(R.id.store_intro);
        TextView time = holder.getView(R.id.time);
        TextView toreward = holder.getView(R.id.toreward);
        TextView delect = holder.getView(R.id.delect);
        TextView chankan = holder.getView(R.id.chankan);
        ImageView store_icon = holder.getView(R.id.store_icon);
        ImageView act_top_icon = holder.getView(R.id.act_top_icon);
        LinearLayout item_view = holder.getView(R.id.item_view);
        store_lable = holder.getView(R.id.store_lable);
        final ImageView ivRefresh = holder.getView(R.id.iv_refresh);
        ivRefresh.setVisibility(View.VISIBLE);


        // Loads the picture with rounded corners of radius 5 and falls back to the no-data image
        // on error.
        GlideApp.with(context).load(item.getPic()).error(R.mipmap.nodata_img).transform(new GlideRoundTransform(context, 5)).into(store_icon);

        // Keywords are comma-separated, so "a,b,c" yields three tags; INVISIBLE in the else branch
        // keeps the row's height the same with or without tags.
        if (!StringUtil.isEmpty(item.getKeywords())) {
            store_lable.setVisibility(View.VISIBLE);
            final List<String> tagList = Arrays.asList(item.getKeywords().split(","));
            initTag(tagList);
        } else {
            store_lable.setVisibility(View.INVISIBLE);
        }


        store_name.setText(item.getTitle());
        store_intro.setText(item.getDesc());

        // create_time holds seconds; multiplying the long by 1000 gives the milliseconds Date
        // expects, so 1,500,000,000 becomes 1,500,000,000,000 without int overflow.
        long getTime = item.getCreate_time();
        Date date = new Date(getTime * 1000);

        time.setText("发布于" + TimeUtils.getTimeFormatText(date));

        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (cancelClickListener != null)
                    cancelClickListener.onCancelClick(position, item);


            }
        });


        // An unrewarded item keeps all controls enabled and picks the reward button label by com
        // type: 2 reads close reward, 3 reads open reward, anything else reads reward now.
        if (item.getReward_status() == 0) {//此处再判断是否未悬赏
            //设置未悬赏的按钮状态

            toreward.setEnabled(true);
            cancel_btn.setEnabled(true);
            item_view.setEnabled(true);

            toreward.setVisibility(View.VISIBLE);
            // A pinned item shows the top badge and hides the promote button with INVISIBLE,
            // keeping its space in the row.
            if (item.getIs_top() == 1) {
                act_top_icon.setVisibility(View.VISIBLE);
                cancel_btn.setVisibility(View.INVISIBLE);
            } else {
                act_top_icon.setVisibility(View.GONE);
                cancel_btn.setBackgroundResource(R.drawable.sp_generalize);
                cancel_btn.setText("推广");
                cancel_btn.setTextColor(Color.parseColor("#37D1F5"));
                cancel_btn.setVisibility(View.VISIBLE);
            }
            if (item.getCom_type() == 2) {
                //关闭悬赏
                toreward.setText("关闭悬赏");
            } else if (item.getCom_type() == 3) {
                //开启悬赏
                toreward.setText("开启悬赏");
            } else {
                toreward.setText("立即悬赏");
            }
        } else {
            //已完成悬赏的处理样式
            toreward.setVisibility(View.INVISIBLE);
            // Disabled views do not deliver clicks, so in this state the cancel button and the row
            // ignore taps even though their listeners are set below.
            toreward.setEnabled(false);
            cancel_btn.setEnabled(false);
            item_view.setEnabled(false);


            act_top_icon.setVisibility(View.GONE);
            cancel_btn.setBackgroundResource(R.drawable.sp_adrelease_item_btn1);
            cancel_btn.setTextColor(Color.parseColor("#ffffff"));
            cancel_btn.setText("已完成");
            cancel_btn.setVisibility(View.VISIBLE);
        }


        //是否显示查看
        if (item.getCid() == 2) {
            // Only cid 2 shows the view button.
            chankan.setVisibility(View.VISIBLE);
            chankan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (rewardListener != null) {
                        rewardListener.onChaKanClick(item);
                    }

                }
            });
        } else {
            chankan.setVisibility(View.INVISIBLE);
            // Clearing the listener stops a reused view from keeping the handler bound for an
            // earlier item.
            chankan.setOnClickListener(null);
        }


        //悬赏按钮点击
        toreward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rewardListener != null) {
                    rewardListener.onToRewardClick(position);
                }
            }
        });


        //item点击
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });

        //删除按钮点击
        delect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The delete button and the long press on the row both go to the same
                // onItemDeletClick with the bound position.
                if (onItemDeleteClickListener != null) {
                    onItemDeleteClickListener.onItemDeletClick(position);
                }


            }
        });

        //item长按删除
        item_view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemDeleteClickListener != null) {
                    onItemDeleteClickListener.onItemDeletClick(position);
                    return true;
                }
                // Without a delete listener the long press is left unconsumed, so on release the
                // row's click listener fires.
                return false;
            }
        });

        //刷新按钮点击
        ivRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemRefreshClickListener != null) {
                    onItemRefreshClickListener.onItemRefreshClick(position, item);
                }
            }
        });

    }

    /**
     * Builds a TagAdapter over the keyword list and attaches it to the current store_lable; each
     * tag view is inflated against that layout without being attached, and tag taps are swallowed
     * by returning true.
     */
    private void initTag(final List<String> tagList) {

        final LayoutInflater mInflater = LayoutInflater.from(context);
        TagAdapter<String> tagAdapter = new TagAdapter<String>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.home_store_flowlayout_item,
                        store_lable, false);
                if (tagList.size() > 0)
                    tv.setText(tagList.get(position));
                return tv;
            }
        };

        store_lable.setAdapter(tagAdapter);
        store_lable.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });


    }

    @Override
    protected int getItemViewLayoutId(int position, HomeStoreListBean.ResultBean.DataBean item) {
        return R.layout.my_publish_list_item;
    }


    /**
     * 悬赏页的各种跳转回调
     */
    public interface OnItemToRewardListener {

        /**
         * Receives the position of the row whose reward button was tapped; that button is visible
         * only for unrewarded items.
         */
        void onToRewardClick(int pos);

        /**
         * Receives the item itself when its view button is tapped, which appears only for cid 2.
         */
        void onChaKanClick(HomeStoreListBean.ResultBean.DataBean item);

    }

    public void setRewardListener(OnItemToRewardListener rewardListener) {
        this.rewardListener = rewardListener;
    }

    public interface OnItemCancelClickListener {

        void onCancelClick(int pos, HomeStoreListBean.ResultBean.DataBean item);
    }

    public interface OnItemRefreshClickListener {

        void onItemRefreshClick(int pos, HomeStoreListBean.ResultBean.DataBean item);
    }

    public interface OnItemDeleteClickListener {

        void onItemDeletClick(int pos);
    }

    public interface OnItemClickListener {

        void onItemClick(int pos);
    }


    public void setCancelClickListener(OnItemCancelClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemRefreshClickListener(OnItemRefreshClickListener onItemRefreshClickListener) {
        this.onItemRefreshClickListener = onItemRefreshClickListener;
    }

    private OnItemDeleteClickListener onItemDeleteClickListener;

    public void setOnItemDeleteClickListener(OnItemDeleteClickListener onItemDeleteClickListener) {
        this.onItemDeleteClickListener = onItemDeleteClickListener;
    }
}
