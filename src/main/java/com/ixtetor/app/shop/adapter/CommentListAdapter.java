/*
 * Fills each recycled product_detail_comment_view row from one evaluation bean through
 * SuperBaseAdapter's convert, and getItemViewLayoutId gives every position that same layout.
 * Because rows are reused, convert first resets the parts an earlier item may have changed, the
 * count row and the stars, before either of its early returns. The date comes from geval_addtime
 * through AppTools.timestampTotime. The pictures go to a new horizontal CommentImgAdapter on each
 * bind, and a tap on one opens ImgUtil.showBigImg over the same picture list.
 */
package com.ixtetor.app.shop.adapter;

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
import com.ixtetor.app.shop.bean.CommentListBean;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.ImgUtil;
import com.ixtetor.app.utils.StringUtil;
import com.ixtetor.app.view.adapter.CommentImgAdapter;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * Evaluations of one goods (CommentListActivity), one product_detail_comment_view row each: avatar,
 * name, stars, date and spec, text, the store's reply and the pictures. A null item (the screen's
 * placeholder before the first page) leaves its row blank.
 */
public class CommentListAdapter extends SuperBaseAdapter<CommentListBean.ResultBean.GoodsEvalListBean> {

    /**
     * Used for the avatar load, the dip-to-pixel size, the star views built in code and the nested
     * picture adapter.
     */
    private final Context context;

    public CommentListAdapter(Context context, List<CommentListBean.ResultBean.GoodsEvalListBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, CommentListBean.ResultBean.GoodsEvalListBean item, int position) {
        ImageView user_icon = holder.getView(R.id.user_icon);
        TextView user_name = holder.getView(R.id.user_name);
        LinearLayout product_commit_star_view = holder.getView(R.id.product_commit_star_view);
        TextView comment_time_and_spec = holder.getView(R.id.comment_time_and_spec);
        TextView comment_content = holder.getView(R.id.comment_content);
        TextView business_reply_txt = holder.getView(R.id.business_reply_txt);
        LinearLayout comment_num_view = holder.getView(R.id.comment_num_view);
        LinearLayout commit_product_img_view = holder.getView(R.id.commit_product_img_view);
        final RecyclerView comment_img_recyclerview = holder.getView(R.id.comment_img_recyclerview);
        // The count row is hidden for every row, whether or not it has an item.
        comment_num_view.setVisibility(View.GONE);
        // Stars are added as new child views on each bind, so the ones from the row's previous
        // item must go first; otherwise a recycled row would show the old stars plus the new ones.
        product_commit_star_view.removeAllViews();
        // With no item the texts are cleared and the reply and picture blocks hidden. The stars
        // are already gone from the step above.
        if (item == null) {
            user_name.setText("");
            comment_time_and_spec.setText("");
            comment_content.setText("");
            business_reply_txt.setVisibility(View.GONE);
            commit_product_img_view.setVisibility(View.GONE);
            return;
        }
        // A failed avatar load shows default_user_icon, and the picture is cropped to a circle.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.error(R.mipmap.default_user_icon);
        requestOptions.circleCrop();
        GlideApp.with(context).load(item.getMember_avatar()).apply(requestOptions).into(user_icon);
        user_name.setText(item.getGeval_frommembername());
        // Each star is a square 14dp on a side, converted to pixels for the current screen
        // density.
        int size = AppTools.dip2px(context, 14);
        // One star per point of geval_scores. A score of 3 adds three stars, each 5px to the right
        // of the one before, and a score of 0 or less adds none.
        for (int i = 0; i < item.getGeval_scores(); i++) {
            ImageView star = new ImageView(context);
            star.setImageResource(R.mipmap.pdetail_star_icon);
            star.setScaleType(ImageView.ScaleType.FIT_XY);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(5, 0, 0, 0);
            product_commit_star_view.addView(star, params);
        }
        // geval_addtime is unix seconds; anything else is shown as it came
        String time = "";
        // An empty value leaves time as "". A value that parses as a long is formatted as
        // yyyy-MM-dd, and one that does not parse is shown unchanged.
        if (!StringUtil.isEmpty(item.getGeval_addtime())) {
            try {
                time = AppTools.timestampTotime(Long.parseLong(item.getGeval_addtime()), "yyyy-MM-dd");
            } catch (NumberFormatException e) {
                time = item.getGeval_addtime();
            }
        }
        // The spec follows the date after two spaces, only when it is not empty. With no date and
        // a spec of "L", the text is "  L".
        comment_time_and_spec.setText(time + (StringUtil.isEmpty(item.getGeval_goodsspec()) ? "" : "  " + item.getGeval_goodsspec()));
        comment_content.setText(item.getGeval_content());
        // The store's reply is shown, behind its label, only when geval_explain has text;
        // otherwise the view is hidden so a recycled row does not keep an old reply.
        if (StringUtil.isEmpty(item.getGeval_explain())) {
            business_reply_txt.setVisibility(View.GONE);
        } else {
            business_reply_txt.setVisibility(View.VISIBLE);
            business_reply_txt.setText("商家回复：" + item.getGeval_explain());
        }
        final List<String> images = item.getGeval_image();
        // A null or empty picture list hides the picture block and ends the bind here.
        if (images == null || images.size() == 0) {
            commit_product_img_view.setVisibility(View.GONE);
            return;
        }
        commit_product_img_view.setVisibility(View.VISIBLE);
        // A new layout manager and adapter are set on every bind, so a recycled row never shows
        // the pictures of its previous item.
        comment_img_recyclerview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        CommentImgAdapter imgAdapter = new CommentImgAdapter(images, context);
        // i is the tapped picture's index in images; the whole list and the RecyclerView go to the
        // big-picture view, which starts at that index.
        imgAdapter.setOnItemClickListener(new CommentImgAdapter.OnItemClickListener() {
            @Override
            public void onClick(int i) {
                ImgUtil.showBigImg(context, images, comment_img_recyclerview, i);
            }
        });
        comment_img_recyclerview.setAdapter(imgAdapter);
    }

    @Override
    protected int getItemViewLayoutId(int position, CommentListBean.ResultBean.GoodsEvalListBean item) {
        // One layout serves every position, so the list has a single row type.
        return R.layout.product_detail_comment_view;
    }
}
