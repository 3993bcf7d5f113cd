/*
 * Binds product comments into the product_detail_comment_view row layout: a circle-cropped avatar,
 * the name, one star image per point of goods_rank, the date plus spec name, the text, an optional
 * owner reply and a horizontal image strip. convert stores this row's star container and image
 * RecyclerView in fields, then calls initStarView and initCommentImg, which read those fields.
 * Each helper must therefore run inside convert, right after the fields are set. Tapping a comment
 * row sends its comment id as a string to the registered listener. Tapping an image opens
 * ImgUtil's large-image view with the tapped index.
 */
package com.ixtetor.app.home.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.ixtetor.app.GlideApp;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.CommentListBean;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.ImgUtil;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.StringUtil;
import com.ixtetor.app.view.adapter.CommentImgAdapter;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

public class CommentListAdapter extends SuperBaseAdapter<CommentListBean.DataBean.CommentlistBean> {
    /**
     * Holds the image strip of the row currently being bound and is replaced on every convert
     * call.
     */
    private RecyclerView comment_img_recyclerview;
    private OnItemClickListener onItemClickListener;
    /**
     * Holds the star container of the row being bound, because initStarView receives only a count.
     */
    private LinearLayout product_commit_star_view;

    Context context;

    public CommentListAdapter(Context context, List<CommentListBean.DataBean.CommentlistBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final CommentListBean.DataBean.CommentlistBean item, final int position) {
        ImageView user_icon = holder.getView(R.id.user_icon);
        TextView user_name = holder.getView(R.id.user_name);
        product_commit_star_view = holder.getView(R.id.product_commit_star_view);
        TextView comment_time_and_spec = holder.getView(R.id.comment_time_and_spec);
        TextView comment_content = holder.getView(R.id.comment_content);
        TextView business_reply_txt = holder.getView(R.id.business_reply_txt);
        LinearLayout comment_num_view = holder.getView(R.id.comment_num_view);
        LinearLayout commit_product_img_view = holder.getView(R.id.commit_product_img_view);
        comment_img_recyclerview = holder.getView(R.id.comment_img_recyclerview);
        // The reply-count area is hidden for every row.
        comment_num_view.setVisibility(View.GONE);
        // The listener is looked up when the tap happens, so one registered after binding still
        // receives taps on rows already shown.
        holder.getView(R.id.comment_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(item.getComment_id() + "");
            }
        });
        if (item != null) {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.error(R.mipmap.default_user_icon);
            requestOptions.circleCrop();
            // Avatar load failures fall back to the default user icon; the result is clipped to a
            // circle.
            GlideApp.with(context).load(item.getUsericon()).apply(requestOptions).into(user_icon);
            user_name.setText(item.getUsername());
            // goods_rank is used directly as the star count: 3 draws three stars, and 0 or a
            // negative value draws none.
            initStarView(item.getGoods_rank());
            String time = AppTools.timestampTotime(item.getAdd_time(), "yyyy.MM.dd");
            // The date is formatted as yyyy.MM.dd and followed by two spaces and the spec name, so
            // the date and spec share one line.
            comment_time_and_spec.setText("发布于" + time + "  " + item.getSpec_key_name());
            comment_content.setText(item.getContent());
            LogUtils.e("dddddddddddddddddd", "[主人回复]：" + item.getReply_content());
            // The reply line is shown only when reply text exists, and visibility is set in both
            // branches because row views are reused.
            if (!StringUtil.isEmpty(item.getReply_content())) {
                business_reply_txt.setVisibility(View.VISIBLE);
                business_reply_txt.setText("[主人回复]：" + item.getReply_content());
            } else {
                business_reply_txt.setVisibility(View.GONE);
            }
            // A null or empty image list hides the image area; otherwise the list is passed to the
            // strip as-is.
            if (item.getImg() != null && item.getImg().size() > 0) {
                commit_product_img_view.setVisibility(View.VISIBLE);
                initCommentImg(item.getImg());
            } else {
                commit_product_img_view.setVisibility(View.GONE);
            }

        }
    }

    //初始化星星
    private void initStarView(int num) {
        // Removes the stars left from the reused row's previous binding; without this, stars would
        // accumulate.
        product_commit_star_view.removeAllViews();
        ImageView starImg;
        for (int i = 0; i < num; i++) {
            starImg = new ImageView(context);
            starImg.setImageResource(R.mipmap.pdetail_star_icon);
            starImg.setScaleType(ImageView.ScaleType.FIT_XY);
            // Sizes are raw pixels: each star is 27 by 27 px with a 5 px left margin.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(27, 27);
            params.setMargins(5, 0, 0, 0);
            starImg.setLayoutParams(params);
            product_commit_star_view.addView(starImg);
        }
    }

    //初始化评论图片
    private void initCommentImg(final List<String> commentImgList) {
        // A fresh horizontal layout manager and image adapter are installed on every bind.
        LinearLayoutManager ms = new LinearLayoutManager(context);
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        comment_img_recyclerview.setLayoutManager(ms);
        CommentImgAdapter imgAdapter = new CommentImgAdapter(commentImgList, context);
        // The final local keeps this row's RecyclerView for the click handler, even after the
        // field has moved on to another row.
        final RecyclerView imgRecyclerView = comment_img_recyclerview;
        imgAdapter.setOnItemClickListener(new CommentImgAdapter.OnItemClickListener() {
            @Override
            public void onClick(int i) {
                ImgUtil.showBigImg(context, commentImgList, imgRecyclerView, i);
            }
        });
        comment_img_recyclerview.setAdapter(imgAdapter);
    }

    @Override
    protected int getItemViewLayoutId(int position, CommentListBean.DataBean.CommentlistBean item) {
        return R.layout.product_detail_comment_view;
    }


    //item的监听事件
    public interface OnItemClickListener {
        void onItemClick(String comment_id);
    }

    //提供set监听的方法，供调用处使用
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

}
