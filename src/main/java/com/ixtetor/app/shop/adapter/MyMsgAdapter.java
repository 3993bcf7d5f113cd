/*
 * Lists notices, each row showing the message body and its time formatted as yyyy-MM-dd HH:mm by
 * AppTools.timestampTotime. convert binds the my_msg_list_item layout and attaches no click
 * handling to the rows.
 */
package com.ixtetor.app.shop.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.shop.bean.MyMsgBean;
import com.ixtetor.app.utils.AppTools;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

public class MyMsgAdapter extends SuperBaseAdapter<MyMsgBean.ResultBean.NoticeListBean> {
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    Context context;

    public MyMsgAdapter(Context context, List<MyMsgBean.ResultBean.NoticeListBean> data) {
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
    protected void convert(BaseViewHolder holder, final MyMsgBean.ResultBean.NoticeListBean item, int position) {

        final TextView title=holder.getView(R.id.title);
        final TextView time=holder.getView(R.id.time);
        final LinearLayout view=holder.getView(R.id.item_view);
        title.setText(item.getMessage_body());
        // message_time must be a numeric string; Long.parseLong throws NumberFormatException when
        // it is null, empty or non-numeric, which fails the bind of that row.
        time.setText(AppTools.timestampTotime(Long.parseLong(item.getMessage_time()),"yyyy-MM-dd HH:mm"));
    }

    @Override
    protected int getItemViewLayoutId(int position, MyMsgBean.ResultBean.NoticeListBean item) {
        return R.layout.my_msg_list_item;
    }

    /**
     * Replaces any listener set earlier.
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        this.onItemClickListener = listener;
    }
}
