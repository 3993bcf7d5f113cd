/*
 * Binds job comment entries into the product_detail_comment_view row layout: a circle-cropped
 * avatar, the name, a row of star images whose count is the parsed score, a publish date, the text
 * and a horizontal strip of images built from a comma-separated string. convert first stores this
 * row's star container and image RecyclerView in fields, then calls initStarView and
 * initCommentImg, which read those fields. Each helper must therefore run inside convert, right
 * after the fields are set for the same row. Tapping an image hands the list, the strip and the
 * tapped index to ImgUtil.showBigImg.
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
import com.ixtetor.app.bean.CommentJobListBean;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.ImgUtil;
import com.ixtetor.app.utils.StringUtil;
import com.ixtetor.app.view.adapter.CommentImgAdapter;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.Arrays;
import java.util.List;

public class CommentJobListAdapter extends SuperBaseAdapter<CommentJobListBean.ResultBean.DataBean> {
    /**
     * Overwritten on every convert call with the strip of the row being bound; initCommentImg
     * builds into whatever this holds at that moment.
     */
    private RecyclerView comment_img_recyclerview;
    private OnItemClickListener onItemClickListener;
    /**
     * Like the strip field, this holds the star container of the row currently being bound,
     * because initStarView receives only a count.
     */
    private LinearLayout product_commit_star_view;

    Context context;

    public CommentJobListAdapter(Context context, List<CommentJobListBean.ResultBean.DataBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final CommentJobListBean.ResultBean.DataBean item, final int position) {
        ImageView user_icon = holder.getView(R.id.user_icon);
        TextView user_name = holder.getView(R.id.user_name);
        product_commit_star_view = holder.getView(R.id.product_commit_star_view);
        TextView comment_time_and_spec = holder.getView(R.id.comment_time_and_spec);
        TextView comment_content = holder.getView(R.id.comment_content);
        TextView business_reply_txt = holder.getView(R.id.business_reply_txt);
        LinearLayout comment_num_view = holder.getView(R.id.comment_num_view);
        LinearLayout commit_product_img_view = holder.getView(R.id.commit_product_img_view);
        comment_img_recyclerview = holder.getView(R.id.comment_img_recyclerview);
        // The reply-count area is hidden for every row this adapter binds.
        comment_num_view.setVisibility(View.GONE);
        if (item != null) {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.error(R.mipmap.default_user_icon);
            requestOptions.circleCrop();
            // If the image fails to load, the default user icon is shown instead; either result is
            // clipped to a circle.
            GlideApp.with(context).load(item.getFull_attr()).apply(requestOptions).into(user_icon);
            user_name.setText(item.getFull_name());
            // The score arrives as a string, so "4" draws four stars; a null or non-numeric score
            // makes Integer.parseInt throw NumberFormatException here.
            initStarView(Integer.parseInt(item.getScore()));
            String time = AppTools.timestampTotime(item.getCreate_time(), "yyyy.MM.dd");
            comment_time_and_spec.setText("发布于" + time + "  ");
            comment_content.setText(item.getContent());
            // An empty pics value skips the split and hides the image area.
            if (!StringUtil.isEmpty(item.getPics())) {
                // Splitting "a.jpg,b.jpg" gives two entries; a value of only commas such as ",,"
                // gives zero entries because String.split drops trailing empty strings.
                final List<String> imgList = Arrays.asList(item.getPics().split(","));
                // This size check handles the comma-only case, hiding the area rather than showing
                // an empty strip.
                if (imgList.size() > 0) {
                    // Visibility is set on every path because row views are reused, and a reused
                    // row would otherwise keep the previous item's state.
                    commit_product_img_view.setVisibility(View.VISIBLE);
                    initCommentImg(imgList);
                } else {
                    commit_product_img_view.setVisibility(View.GONE);
                }
            } else {
                commit_product_img_view.setVisibility(View.GONE);
            }

        }
    }

    //初始化星星
    private void initStarView(int num) {
        // Stars from the previous binding of this reused row are cleared first; without this,
        // stars would pile up across rebinds.
        product_commit_star_view.removeAllViews();
        ImageView starImg;
        for (int i = 0; i < num; i++) {
            starImg = new ImageView(context);
            starImg.setImageResource(R.mipmap.pdetail_star_icon);
            starImg.setScaleType(ImageView.ScaleType.FIT_XY);
            // Sizes are raw pixels, so each star is 27 by 27 px with a 5 px gap on its left,
            // whatever the screen density.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(27, 27);
            params.setMargins(5, 0, 0, 0);
            starImg.setLayoutParams(params);
            product_commit_star_view.addView(starImg);
        }
    }

    //初始化评论图片
    private void initCommentImg(final List<String> commentImgList) {
        // A new layout manager and adapter are created on every bind, replacing whatever the
        // reused strip held.
        LinearLayoutManager ms = new LinearLayoutManager(context);
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        comment_img_recyclerview.setLayoutManager(ms);
        CommentImgAdapter imgAdapter = new CommentImgAdapter(commentImgList, context);
        // The strip is copied into a final local so the click handler keeps this row's
        // RecyclerView even after a later convert overwrites the field.
        final RecyclerView rowImgRecyclerView = comment_img_recyclerview;
        imgAdapter.setOnItemClickListener(new CommentImgAdapter.OnItemClickListener() {
            @Override
            public void onClick(int i) {
                ImgUtil.showBigImg(context, commentImgList, rowImgRecyclerView, i);
            }
        });
        comment_img_recyclerview.setAdapter(imgAdapter);
    }

    @Override
    protected int getItemViewLayoutId(int position, CommentJobListBean.ResultBean.DataBean item) {
        // Every item uses the same row layout, whatever its position.
        return R.layout.product_detail_comment_view;
    }


    //item的监听事件
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    //提供set监听的方法，供调用处使用
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

}
