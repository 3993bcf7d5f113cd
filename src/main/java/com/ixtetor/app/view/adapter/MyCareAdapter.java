/*
 * Shows the members a user follows and lets the host page change that list. setmData replaces the
 * list, addAllData appends a further page and deleteItem removes one entry; each then calls
 * notifyDataSetChanged so rows are redrawn from the updated mData. convert names each row by
 * nickname, falling back to the member name. It draws a rounded default avatar, then requests the
 * member's avatar through Glide with a circle crop. Row taps and unfollow taps go to two listeners
 * that receive both the position and the bean.
 */
package com.ixtetor.app.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.MyCareBean;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.ImgUtil;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class MyCareAdapter extends SuperBaseAdapter<MyCareBean.ResultBean.DataBean> {

    Context context;
    private TagFlowLayout store_lable;
    private OnItemClickListener onItemClickListener;
    private OnItemDeleteClickListener onItemDeleteClickListener;
    public MyCareAdapter(Context context, List<MyCareBean.ResultBean.DataBean> data) {
        super(context, data);
        this.context = context;
    }
    /**
     * Returns the list object itself, not a copy, so changes made through it affect what convert
     * reads.
     */
    public List<MyCareBean.ResultBean.DataBean> getmData() {
        return mData;
    }

    /**
     * After this call, addAllData and deleteItem act on the list passed in here, so later changes
     * the caller makes to that list also show on the next redraw.
     */
    public void setmData(List<MyCareBean.ResultBean.DataBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    public void addAllData(List<MyCareBean.ResultBean.DataBean> mData){
        // Appends to the current list object, so it throws if that list is null or unmodifiable.
        this.mData.addAll(mData);
        notifyDataSetChanged();
    }

    public void deleteItem(int ind){
            // ind is an index, so List.remove(int) is chosen; an index outside 0 to size-1 throws
            // IndexOutOfBoundsException.
            mData.remove(ind);
            notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, MyCareBean.ResultBean.DataBean item, int position) {
        TextView user_name = holder.getView(R.id.user_name);
        TextView user_intro = holder.getView(R.id.user_intro);
        TextView care_txt = holder.getView(R.id.care_txt);
        ImageView user_icon = holder.getView(R.id.user_icon);
        LinearLayout item_view = (LinearLayout) holder.getView(R.id.item_view);
        // A null nickname falls back to the member name; the "" + prefix turns a null name into
        // the text "null" instead of throwing.
        if(item.getMember_nickname() == null){
            user_name.setText(""+item.getMember_name());
        }else{
            user_name.setText(""+item.getMember_nickname());
        }
        // The default icon is decoded and passed through ImgUtil.rectRoundBitmap with 50 on every
        // bind, before the same view is handed to Glide for the remote avatar.
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.heads_icon_man);
        user_icon.setImageDrawable(ImgUtil.rectRoundBitmap(context,bmp,50));
        String url = item.getMember_avatar();
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.circleCrop();
        Glide.with(context).load(url).apply(requestOptions).into(user_icon);
        user_intro.setText(item.getDes());
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The bean is passed along with the position, so the host need not look the
                    // item up again.
                    onItemClickListener.onItemClick(position,item);
                }
            }
        });
            care_txt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toast appears before the listener runs, and also when no listener is
                    // set; removing the entry is up to the host, e.g. by calling deleteItem.
                    AppTools.toast("取消关注");
                    if (onItemDeleteClickListener != null) {
                        onItemDeleteClickListener.onItemDelete(position,item);
                    }
                }
            });


    }


    @Override
    protected int getItemViewLayoutId(int position, MyCareBean.ResultBean.DataBean item) {
        return R.layout.my_care_list_item;
    }
    /**
     * 公布一个内部借口
     */
    public interface OnItemDeleteClickListener {
        void onItemDelete(int position, MyCareBean.ResultBean.DataBean item);
    }
    public void setOnItemDeleteClickListener(OnItemDeleteClickListener onItemDeleteClickListener) {
        this.onItemDeleteClickListener = onItemDeleteClickListener;
    }

    /**
     * 公布一个内部借口
     */
    public interface OnItemClickListener {
        void onItemClick(int position,MyCareBean.ResultBean.DataBean item);
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }
}
