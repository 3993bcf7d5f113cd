/*
 * Binds an expert's historical plans to rows of expert_detail_list_item through SuperBaseAdapter,
 * which asks getItemViewLayoutId for the layout and calls convert for each item. The match state
 * chooses the right-hand slot: state 3 shows a win or miss badge, state 4 a cancelled notice in
 * red, and any other state the price in points. The price text's original color list is saved in a
 * tag on that view, so the red set for cancelled plans can be undone when the row is reused.
 * Tapping a row opens the plan detail screen with the item id, so the context must be an Activity.
 */
package com.ixtetor.app.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.bean.ExpertDetailBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.view.activity.PlanDetailActivity;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

public class ExpertAdapter2 extends SuperBaseAdapter<ExpertDetailBean.DataBean.List2Bean> {
    Context context;

    public ExpertAdapter2(Context context, List<ExpertDetailBean.DataBean.List2Bean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final ExpertDetailBean.DataBean.List2Bean item, final int i) {
        TextView plan_txt = (TextView) holder.getView(R.id.plan_txt);
        TextView plan_title = (TextView) holder.getView(R.id.plan_title);
        TextView compition__detail = (TextView) holder.getView(R.id.compition__detail);
        TextView start_time = (TextView) holder.getView(R.id.start_time);
        TextView score_txt = (TextView) holder.getView(R.id.score_txt);//积分价格
        // On the first bind of this view, its original ColorStateList is saved under the view's
        // own id as the tag key. The null check keeps the red applied to cancelled plans from ever
        // replacing that saved original.
        if (score_txt.getTag(R.id.score_txt) == null) score_txt.setTag(R.id.score_txt, score_txt.getTextColors());
        TextView score_color_txt = (TextView) holder.getView(R.id.score_color_txt);//是否中奖
        LinearLayout item_view = (LinearLayout) holder.getView(R.id.item_view);

        plan_txt.setText("历史方案");
        plan_title.setText(item.getTitle());
        compition__detail.setText("");
        AppTools.timestampTotime(item.getAddTime(),"yyyy-MM-dd HH:mm:ss");
        start_time.setText(item.getTime());
        // Each branch sets the visibility of both the badge and the price text, so a recycled row
        // never shows both.
        if(item.getMatchState()==3){
            score_color_txt.setVisibility(View.VISIBLE);
            score_txt.setVisibility(View.GONE);
            // Only isWin 0 counts as a miss; any other value is shown as a win.
            if(item.getIsWin()==0){
                score_color_txt.setText("未中");
                score_color_txt.setBackground(context.getResources().getDrawable(R.drawable.bg_bid_yuan));
            }else {
                score_color_txt.setText("中");
                score_color_txt.setBackground(context.getResources().getDrawable(R.drawable.bg_red_yuan));
            }
        }else if(item.getMatchState()==4){
            score_color_txt.setVisibility(View.GONE);
            score_txt.setVisibility(View.VISIBLE);
            // This color stays on the view after the row is recycled, which is why the price
            // branch below must restore it.
            score_txt.setTextColor(context.getResources().getColor(R.color.color_FFD74439));
            score_txt.setText("该方案已取消");
        }else {
            score_color_txt.setVisibility(View.GONE);
            score_txt.setVisibility(View.VISIBLE);
            // The saved colors are restored here. For example, a row first bound to a state 4 plan
            // and then reused for a state 1 plan with money 50 shows "50积分" in its original color
            // instead of red.
            score_txt.setTextColor((ColorStateList) score_txt.getTag(R.id.score_txt));
            score_txt.setText(item.getMoney()+"积分");
        }
        // The listener is rebuilt on each bind so it captures the item currently shown.
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("id",item.getId());
                ActivityUtils.push((Activity) context, PlanDetailActivity.class,intent);
            }
        });

    }

    @Override
    protected int getItemViewLayoutId(int position, ExpertDetailBean.DataBean.List2Bean item) {
        // Every position uses the same layout, so the list has a single view type.
        return R.layout.expert_detail_list_item;
    }

    private ExpertAdapter2.OnItemDeleteListener onItemDeleteListener;

    public void setOnItemDeleteListener(OnItemDeleteListener onItemDeleteListener) {
        this.onItemDeleteListener = onItemDeleteListener;
    }

    public interface OnItemDeleteListener {
        /**
         * The argument is the row index in the adapter's data.
         */
        void onDeleteClick(int i);
    }

}
