/*
 * Shows invite records in a SuperBaseAdapter list that uses the single layout
 * R.layout.item_inviterecord. convert fills each row with a status label, the user id and the
 * creation date. It also wires clicks on item_view to the listener set through
 * setOnItemClickListener. setData swaps in a whole new list and redraws.
 */
package com.ixtetor.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.bean.RequestRecordBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.text.SimpleDateFormat;
import java.util.List;

public class InviteRecordAdapter extends SuperBaseAdapter<RequestRecordBean.ResultBean> {

    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public InviteRecordAdapter(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Replaces the base class's list with the given one by reference and redraws every row.
     */
    public void  setData(List<RequestRecordBean.ResultBean>data){
        this.mData = data;
        notifyDataSetChanged();
    }

    public InviteRecordAdapter(Context context, List<RequestRecordBean.ResultBean> data) {
        super(context, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final RequestRecordBean.ResultBean item,final int position) {
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvStatus = holder.getView(R.id.tv_status);
        TextView tvTime = holder.getView(R.id.tv_time);
        LinearLayout item_view = holder.getView(R.id.item_view);
        // Status is a string code. Only "0", "1" and "2" set a label, and any other value leaves
        // tvStatus's text unchanged. A null status throws NullPointerException in the string
        // switch.
        String str = item.getStatus();
        switch (str){
            case "0":
                tvStatus.setText("审核中");
                break;
            case "1":
                tvStatus.setText("审核成功");
                break;
            case "2":
                tvStatus.setText("审核失败");
                break;
        }

        tvTitle.setText(item.getUser_id()+"");
        // A new formatter is built on each bind. It uses the device's default time zone and
        // locale.
        SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd");
        // create_time is epoch seconds, turned into the milliseconds SimpleDateFormat formats.
        // Text that is not an int-range integer throws NumberFormatException.
        String createTime =dateFormat.format(Integer.valueOf(item.getCreate_time()) * 1000L);
        tvTime.setText(createTime);
        // The listener field is read when the click happens, so a listener set after rows are
        // bound still works. item and position are the values captured at bind time.
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null!=onItemClickListener) {
                    onItemClickListener.onItemClick(item,position);
                }
            }
        });

    }


    @Override
    protected int getItemViewLayoutId(int position, RequestRecordBean.ResultBean item) {
        return R.layout.item_inviterecord;
    }

    //定义点击监听器
    public interface OnItemClickListener { void onItemClick(RequestRecordBean.ResultBean item,int position);}

    //提供set方法便于调用
    public void setOnItemClickListener(OnItemClickListener listener){
        onItemClickListener=listener;
    }
}
