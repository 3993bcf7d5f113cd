/*
 * Lists welfare activities in fuli_list_item rows through SuperBaseAdapter, each with a rounded
 * cover image loaded by Glide, a date range and a status label. Tapping the cover opens a web view
 * screen titled with the activity title. When jump mode is 2 the screen loads the item's own
 * details URL; otherwise it loads a details endpoint built from the item id. A tap does nothing
 * when the item has no details text, and the context must be an Activity.
 */
package com.ixtetor.app.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtetor.app.GlideApp;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.FuliBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.StringUtil;
import com.ixtetor.app.view.activity.WebViewMarkAct;
import com.ixtetor.app.view.customview.GlideRoundTransform;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

public class FuliAdapter extends SuperBaseAdapter<FuliBean.DataBean.ActivityBean> {
    Context context;

    public FuliAdapter(Context context, List<FuliBean.DataBean.ActivityBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final FuliBean.DataBean.ActivityBean item, final int i) {
        ImageView fuli_item_img = (ImageView) holder.getView(R.id.fuli_item_img);
        TextView state_txt = (TextView) holder.getView(R.id.state_txt);
        TextView title = (TextView) holder.getView(R.id.title);
        TextView time = (TextView) holder.getView(R.id.time);
        RelativeLayout item_view = (RelativeLayout) holder.getView(R.id.item_view);

        title.setText(item.getTitle());
        // The start and end times arrive as strings, and Long.parseLong throws
        // NumberFormatException on null or non-numeric text. Each parsed time is formatted as
        // year/month/day, and the two are joined with a dash.
        final String startTime = AppTools.timestampTotime(Long.parseLong(item.getStart_time()),"yyyy/MM/dd");
        final String endTime = AppTools.timestampTotime(Long.parseLong(item.getEnd_time()),"yyyy/MM/dd");
        time.setText(startTime+"-"+endTime);
        // Glide cancels any earlier load on a recycled image view, applies the rounding transform
        // built with 10, and shows the no-data image if loading fails.
        GlideApp.with(context).load(item.getCover_map()).transform(new GlideRoundTransform(context, 10)).error(R.mipmap.nodata_img).into(fuli_item_img);

        // Statuses 1, 2 and 3 map to the in-progress, ended and deleted labels. Any other value, 0
        // included, gets the not-reviewed label.
        if(item.getStatus()==1){
            state_txt.setText("正在进行中");
            item_view.setAlpha(0.7f);
        }else if (item.getStatus()==2){
            state_txt.setText("已结束");
            item_view.setAlpha(0.7f);
        }else if(item.getStatus()==3){
            state_txt.setText("已删除");
            item_view.setAlpha(0.7f);
        }else {
            state_txt.setText("未审核");
            item_view.setAlpha(0.7f);
        }


        // Only the cover image responds to taps, not the whole row.
        fuli_item_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty-details check guards both branches, even though the second branch
                // builds its URL from the id alone.
                if(!StringUtil.isEmpty(item.getActivity_details())){
                    // Jump mode 2 treats the details field itself as the page URL.
                    if(item.getJump_mode()==2){
                        Intent intent = new Intent();
                        intent.putExtra("url",item.getActivity_details());
                        intent.putExtra("title",item.getTitle());
                        ActivityUtils.push((Activity) context, WebViewMarkAct.class,intent);
                    }else {
                        Intent intent = new Intent();
                        // For any other jump mode, the item id is appended as the query value of a
                        // fixed endpoint.
                        intent.putExtra("url", "https://app.example/api/fuli/fuli_details?id="+item.getId());
                        intent.putExtra("title",item.getTitle());
                        ActivityUtils.push((Activity) context, WebViewMarkAct.class,intent);
                    }
                }
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, FuliBean.DataBean.ActivityBean item) {
        // Every position uses the same layout.
        return R.layout.fuli_list_item;
    }

    private FuliAdapter.OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(FuliAdapter.OnItemClickListener listener){
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int i);
    }
}
