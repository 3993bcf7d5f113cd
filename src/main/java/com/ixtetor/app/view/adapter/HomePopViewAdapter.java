/*
 * Lists message items in a pop-up view. Each row shows the message text and its creation time,
 * formatted as month-day hour:minute. A tap on a row passes that row's position to an optional
 * listener. Every row uses the same layout.
 */
package com.ixtetor.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.bean.HomeBean2;
import com.ixtetor.app.utils.AppTools;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomePopViewAdapter extends SuperBaseAdapter<HomeBean2.DataBean.MsgBean> {

    List<String> stringList = new ArrayList<>();

    Context context;
    public HomePopViewAdapter(Context context, List<HomeBean2.DataBean.MsgBean> data) {
        super(context, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder holder, HomeBean2.DataBean.MsgBean item, final int position) {
        TextView pop_plan_title = (TextView) holder.getView(R.id.pop_plan_title);
        TextView pop_plan_time = (TextView) holder.getView(R.id.pop_plan_time);
        RelativeLayout item_view = (RelativeLayout) holder.getView(R.id.item_view);

        pop_plan_title.setText(item.getMsg());
        // create_time arrives as a string and is parsed to a long before formatting, so a
        // non-numeric or empty value throws NumberFormatException during binding.
        String totime = AppTools.timestampTotime(Long.parseLong(item.getCreate_time()),"MM-dd HH:mm");
        pop_plan_time.setText(totime);
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps before setOnItemClickListener is called, or after it is set to null, are
                // ignored.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });


    }

    @Override
    protected int getItemViewLayoutId(int position, HomeBean2.DataBean.MsgBean item) {
        // Every message uses one layout, so all rows share one view type.
        return R.layout.home_popview_list_item;
    }

    private HomePopViewAdapter.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(HomePopViewAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }


}
