/*
 * Shows one row per BargainlogListBean entry, with the member's avatar and name and an amount
 * after a fixed text prefix. convert binds the kanjia_detail_list_item layout and attaches no
 * click handling to the rows.
 */
package com.ixtetor.app.shop.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtetor.app.GlideApp;
import com.ixtetor.app.R;
import com.ixtetor.app.shop.bean.KanjiaDetaiListBean;
import com.ixtetor.app.view.customview.GlideRoundTransform;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

public class KanjiaDetailListAdapter extends SuperBaseAdapter<KanjiaDetaiListBean.ResultBean.BargainlogListBean> {
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Used only for Glide calls here, so any Context works.
     */
    Context context;

    public KanjiaDetailListAdapter(Context context, List<KanjiaDetaiListBean.ResultBean.BargainlogListBean> data) {
        super(context, data);
        this.context=context;
    }

    /**
     * Returns whatever SuperBaseAdapter gives, with no change.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    protected void convert(BaseViewHolder holder, final KanjiaDetaiListBean.ResultBean.BargainlogListBean item, int position) {
        ImageView user_icon=holder.getView(R.id.user_icon);
        TextView user_name=holder.getView(R.id.user_name);
        TextView price=holder.getView(R.id.price);
        // A corner radius of 50 rounds the avatar, and the default user icon is shown if the load
        // fails.
        GlideApp.with(context)
                .load(item.getPbargainlog_member_avatar())
                .transform(new GlideRoundTransform(context,50))
                .error(R.mipmap.default_user_icon)
                .into(user_icon);
        user_name.setText(item.getPbargainlog_member_name());
        // The amount is appended as it arrives, after the fixed prefix and ￥, with no formatting.
        price.setText("帮砍￥"+item.getPbargainlog_price());


    }

    @Override
    protected int getItemViewLayoutId(int position, KanjiaDetaiListBean.ResultBean.BargainlogListBean item) {
        return R.layout.kanjia_detail_list_item;
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.onItemClickListener = listener;
    }
}
