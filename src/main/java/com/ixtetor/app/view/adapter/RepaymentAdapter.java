/*
 * Fills a ListView with repayment records, each row showing a title, a date, an amount in yuan and
 * an action area chosen by pay status. Row views come from ReflectUtils as a Repay_list_item
 * holder, which is stored in the view's tag and taken back when the ListView recycles a row.
 * Status 1 shows a repay button whose click passes the row position to the registered
 * onItemDeleteListener, while statuses 2 and 3 show a read-only label instead.
 */
package com.ixtetor.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixtetor.app.R;
import com.ixtetor.app.bean.RepaymentBean;
import com.ixtetor.app.framework.reflection.ReflectUtils;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.view.viewholder.Repay_list_item;

import java.util.List;

public class RepaymentAdapter extends BaseAdapter {
    private List<RepaymentBean.DataBean.ListBean> list;
    private Context context;
    private LayoutInflater m_inflater;
    int i=-1;
    public RepaymentAdapter(Context context, List<RepaymentBean.DataBean.ListBean> list) {
        this.context=context;
        this.list=list;
        m_inflater=LayoutInflater.from(context);
    }

    public int getI() {
        return i;
    }

    public void setI(int i) {
        this.i = i;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows.
        return list==null?0:list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final Repay_list_item viewHolder;
        if (convertView == null) {
            // First use of this row slot: the holder is built and tagged onto its root view so
            // later calls with a recycled convertView reuse it without inflating again.
            viewHolder = ReflectUtils.injectViewHolder(Repay_list_item.class,LayoutInflater.from(context),null);
            convertView = viewHolder.getRootView();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (Repay_list_item) convertView.getTag();
        }
        RepaymentBean.DataBean.ListBean listBean=list.get(position);
        viewHolder.repay_item_name.setText(listBean.getTitle());
        // Both timestamps are formatted up front as year-month-day; paid rows (status 2) display
        // the actual payment date, and every other status shows the scheduled repayment date.
        String repay_time= AppTools.timestampTotime(listBean.getRepayment_time(),"yyyy-MM-dd");
        String real_time= AppTools.timestampTotime(listBean.getReal_time(),"yyyy-MM-dd");
        if (listBean.getPayStatus()==2){
            viewHolder.repay_item_time.setText(""+real_time);
        }else {
            viewHolder.repay_item_time.setText(""+repay_time);
        }
        double d=listBean.getValue();
        // The amount passes through AppTools.scienceTurnNum before the 元 suffix is appended.
        viewHolder.repay_item_money.setText(AppTools.scienceTurnNum(d)+"元");
        // Status 1 hides the label and shows the 立即还款 button, re-attaching its click listener on
        // each bind so it reports this row's position.
        if(listBean.getPayStatus()==1){
            viewHolder.repay_item_daihuan.setVisibility(View.GONE);
            viewHolder.repay_item_ll_huan.setVisibility(View.VISIBLE);
            viewHolder.repay_item_huan.setText("立即还款");
            viewHolder.repay_item_huan.setBackgroundResource(R.drawable.sign_blue);
            viewHolder.repay_item_huan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemDeleteListener.onDeleteClick(position);
                }
            });
        }else if(listBean.getPayStatus()==2){
            // Status 2 (repaid) and status 3 (repayment being applied for) both swap the button
            // area for a text label.
            viewHolder.repay_item_daihuan.setVisibility(View.VISIBLE);
            viewHolder.repay_item_ll_huan.setVisibility(View.GONE);
            viewHolder.repay_item_daihuan.setText("已还款");
        }else if (listBean.getPayStatus()==3){
            viewHolder.repay_item_daihuan.setVisibility(View.VISIBLE);
            viewHolder.repay_item_ll_huan.setVisibility(View.GONE);
            viewHolder.repay_item_daihuan.setText("还款申请中");
        }

        return convertView;
    }


    //点击事件监听接口
    private onItemDeleteListener mOnItemDeleteListener;
    /**
     * This listener must be registered before any status-1 row's button is tapped, because the
     * click handler calls it directly.
     */
    public void setOnItemDeleteClickListener(onItemDeleteListener mOnItemDeleteListener) {
        this.mOnItemDeleteListener = mOnItemDeleteListener;
    }

    /**
     * Invoked only from the status-1 repay button, with the clicked row's position.
     */
    public interface onItemDeleteListener {
        void onDeleteClick(int position);
    }

}
