/*
 * Shows store or listing rows whose look depends on a mode value set through setType. Mode 1 adds
 * a refresh button and a promote button for items that are not pinned. Mode 0 only toggles the
 * pinned icon. Any other mode shows the hot label and an attribute line, and mode 3 also switches
 * to another layout. setNewData, addData and RefreshItem change the base class's mData and then
 * redraw all rows. Optional listeners receive item taps, button taps and refresh taps.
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

public class HomeStoreAdapter extends SuperBaseAdapter<HomeStoreListBean.ResultBean.DataBean> {

    /**
     * Mode values: 1, 0 and others are handled in convert; 3 also picks the alternate layout in
     * getItemViewLayoutId.
     */
    int type;
    Context context;
    public HomeStoreAdapter(Context context, List<HomeStoreListBean.ResultBean.DataBean> data) {
        super(context, data);
        this.context = context;
    }

    public void setType(int type) {
        this.type = type;
        // Notifying rebinds every row, so convert and getItemViewLayoutId see the new mode.
        notifyDataSetChanged();
    }

    //刷新
    public  void  setNewData(List<HomeStoreListBean.ResultBean.DataBean> data){
        // Replaces the list reference instead of copying it, so later addData calls append to the
        // caller's list.
        mData = data;
        notifyDataSetChanged();
    }

    //加载更多
    public void addData(List<HomeStoreListBean.ResultBean.DataBean> data) {
        // Appends to the current list, so the list passed to setNewData or the constructor must
        // accept addAll.
        mData.addAll(data);
        notifyDataSetChanged();
    }

    // 通用刷新更新数据
    public void RefreshItem(HomeStoreListBean.ResultBean.DataBean item, int index) {
        // index must lie inside the current list, or set throws IndexOutOfBoundsException.
        mData.set(index , item);
        notifyDataSetChanged();
    }



    @Override
    protected void convert(BaseViewHolder holder, HomeStoreListBean.ResultBean.DataBean item, final int position) {
        TextView store_name = (TextView) holder.getView(R.id.store_name);
        TextView cancel_btn = (TextView) holder.getView(R.id.cancel_btn);
        TextView join_price = (TextView) holder.getView(R.id.join_price);
        TextView store_intro = (TextView) holder.getView(R.id.store_intro);
        TextView time = (TextView) holder.getView(R.id.time);
        ImageView store_icon = (ImageView) holder.getView(R.id.store_icon);
        ImageView act_top_icon = (ImageView) holder.getView(R.id.act_top_icon);
        LinearLayout item_view = (LinearLayout) holder.getView(R.id.item_view);
        ImageView act_lable_icon = (ImageView) holder.getView(R.id.act_lable_icon);
        // The shared field is overwritten on each bind so that initTag, which reads the field,
        // works on this row's layout.
        store_lable = (TagFlowLayout) holder.getView(R.id.store_lable);
        // The refresh view is looked up only in mode 1; the listener block further down uses the
        // same condition, so it never touches this variable while it is null.
        ImageView iv_refresh = null;

        if (type == 1) {
              iv_refresh = (ImageView) holder.getView(R.id.iv_refresh);
            iv_refresh.setVisibility(View.VISIBLE);
            // Pinned items show the pinned icon and hide the button. Other items show the button
            // restyled as a promote action.
            if (item.getIs_top() == 1) {
                act_top_icon.setVisibility(View.VISIBLE);
                cancel_btn.setVisibility(View.GONE);
            } else {
                act_top_icon.setVisibility(View.GONE);
                cancel_btn.setBackgroundResource(R.drawable.sp_generalize);
                cancel_btn.setText("推广");
                cancel_btn.setTextColor(Color.parseColor("#37D1F5"));
                cancel_btn.setVisibility(View.VISIBLE);
            }
        } else if (type == 0) {
            // Mode 0 changes only the pinned icon and leaves the button as the layout or an
            // earlier bind left it.
            if (item.getIs_top() == 1) {
                act_top_icon.setVisibility(View.VISIBLE);
            } else {
                act_top_icon.setVisibility(View.GONE);
            }

        }else{
            if (item.getIs_hots() == 1) {
                act_lable_icon.setVisibility(View.VISIBLE);
            } else {
                act_lable_icon.setVisibility(View.GONE);
            }

            // In this mode the button is always hidden and the attribute line takes the place of
            // the price text.
            cancel_btn.setVisibility(View.GONE);
            // Attributes are optional. Without them, join_price is emptied.
            if(item.getAttr_arr()!=null){
                // For example, name "Size" and value "L" show as "Size  |  L".
                join_price.setText(item.getAttr_arr().getAttr_name()+"  |  "+item.getAttr_arr().getAttr_value());
            }else{
                join_price.setText("");
            }
        }
        // Loads the picture with corners rounded by 5 and falls back to the placeholder image if
        // loading fails.
        GlideApp.with(context)
                .load(item.getPic())
                .error(R.mipmap.nodata_img)
                .transform(new GlideRoundTransform(context,5))
                .into(store_icon);

        // Keywords are split on commas, so "a,b" gives the two tags "a" and "b". Empty keywords
        // make the tag area INVISIBLE, so it still keeps its space in the layout.
        if (!StringUtil.isEmpty(item.getKeywords())) {
            store_lable.setVisibility(View.VISIBLE);
            final List<String> tagList = Arrays.asList(item.getKeywords().split(","));
            initTag(tagList);
        } else {
            store_lable.setVisibility(View.INVISIBLE);
        }

        store_name.setText(item.getTitle());
        store_intro.setText(item.getDesc());

        long getTime = item.getCreate_time();
        // create_time is in seconds and is multiplied by 1000 because Date expects milliseconds;
        // 1600000000 becomes 1600000000000. getTime is a long, so the product does not overflow.
        Date date = new Date(getTime * 1000);
        time.setText("发布于" + TimeUtils.getTimeFormatText(date));
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(cancelClickListener!=null){
                    cancelClickListener.onCancelClick(position,item);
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

        // Same condition as the lookup above, so iv_refresh is non-null here.
        if (type == 1 ) {
            iv_refresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemRefreshClickListener != null) {
                        onItemRefreshClickListener.onItemRefreshClick(position,item);
                    }
                }
            });
        }



    }

    private TagFlowLayout store_lable;
    /**
     * Builds a new tag adapter on each bind for the row whose layout is held in store_lable, and
     * inflates one text view per tag into that layout.
     */
    private void initTag(final List<String> tag) {

        final LayoutInflater mInflater = LayoutInflater.from(context);
        TagAdapter<String> tagAdapter = new TagAdapter<String>(tag) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.home_store_flowlayout_item, store_lable, false);
                if(tag.size()>0){
                    tv.setText(tag.get(position));
                }

                return tv;
            }
        };
        store_lable.setAdapter(tagAdapter);
        store_lable.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Tag taps run no action.
                return true;
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, HomeStoreListBean.ResultBean.DataBean item) {
        // Only mode 3 uses the alternate layout, and convert looks up the same ids in either
        // layout.
        if(type ==3){
            return R.layout.home_store_list_item2;
        }else{
            return R.layout.home_store_list_item;
        }

    }





    /**
     * Each of the three listeners stays null until its setter is called, and convert checks for
     * null before calling it.
     */
    private OnItemCancelClickListener cancelClickListener;



    public interface OnItemCancelClickListener {
        void onCancelClick(int position, HomeStoreListBean.ResultBean.DataBean item);
    }

    public void setCancelClickListener(OnItemCancelClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
    }


    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }



    private OnItemRefreshClickListener onItemRefreshClickListener;

    public interface OnItemRefreshClickListener {
        void onItemRefreshClick(int position, HomeStoreListBean.ResultBean.DataBean item);
    }

    public void setOnItemRefreshClickListener(OnItemRefreshClickListener onItemRefreshClickListener) {
        this.onItemRefreshClickListener = onItemRefreshClickListener;
    }
}
