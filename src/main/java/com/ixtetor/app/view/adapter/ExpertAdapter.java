/*
 * Binds an expert's latest plans to rows of expert_detail_list_item through SuperBaseAdapter.
 * SuperBaseAdapter asks getItemViewLayoutId for the layout and calls convert for each item. The
 * match state decides what the right-hand slot shows: state 3 a round win or miss badge, state 4 a
 * cancelled notice, and any other state the price in points. Tapping a row opens the plan detail
 * screen with the item id, so the context must be an Activity.
 */
package com.ixtetor.app.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

import java.util.ArrayList;
import java.util.List;

public class ExpertAdapter extends SuperBaseAdapter<ExpertDetailBean.DataBean.List1Bean> {
    Context context;

    List<String> stringList = new ArrayList<>();

    public ExpertAdapter(Context context, List<ExpertDetailBean.DataBean.List1Bean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final ExpertDetailBean.DataBean.List1Bean item, final int i) {
        // The views are looked up by id on each bind because the same holder is rebound to
        // different items.
        TextView plan_txt = (TextView) holder.getView(R.id.plan_txt);
        TextView plan_title = (TextView) holder.getView(R.id.plan_title);
        TextView compition__detail = (TextView) holder.getView(R.id.compition__detail);
        TextView start_time = (TextView) holder.getView(R.id.start_time);
        TextView score_txt = (TextView) holder.getView(R.id.score_txt);//积分价格
        TextView score_color_txt = (TextView) holder.getView(R.id.score_color_txt);//是否中奖
        LinearLayout item_view = (LinearLayout) holder.getView(R.id.item_view);

        plan_txt.setText("最新方案");
        plan_title.setText(item.getTitle());
        compition__detail.setText("");
        AppTools.timestampTotime(item.getAddTime(),"yyyy-MM-dd HH:mm:ss");
        // The time is shown exactly as the item supplies it in getTime.
        start_time.setText(item.getTime());
        // Each branch sets the visibility of both the badge and the price text, so a recycled row
        // never shows both. For example, state 3 with isWin 1 shows the red "中" badge, and state 2
        // with money 20 shows "20积分".
        if(item.getMatchState()==3){
            score_color_txt.setVisibility(View.VISIBLE);
            score_txt.setVisibility(View.GONE);
            // Only isWin 0 counts as a miss; any other value is shown as a win.
            if(item.getIsWin()==0){
                score_color_txt.setText("未");
                score_color_txt.setBackground(context.getResources().getDrawable(R.drawable.bg_bid_yuan));
            }else {
                score_color_txt.setText("中");
                score_color_txt.setBackground(context.getResources().getDrawable(R.drawable.bg_red_yuan));
            }
        }else if(item.getMatchState()==4){
            score_color_txt.setVisibility(View.GONE);
            score_txt.setVisibility(View.VISIBLE);
            score_txt.setText("该方案已取消");
        }else {
            score_color_txt.setVisibility(View.GONE);
            score_txt.setVisibility(View.VISIBLE);
            score_txt.setText(item.getMoney()+"积分");
        }
        // The listener is rebuilt on each bind so it opens the item currently bound, not one from
        // an earlier bind of this row.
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
    protected int getItemViewLayoutId(int position, ExpertDetailBean.DataBean.List1Bean item) {
        // Every position uses the same layout, so the list has a single view type.
        return R.layout.expert_detail_list_item;
    }

    private ExpertAdapter.OnItemDeleteListener onItemDeleteListener;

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
