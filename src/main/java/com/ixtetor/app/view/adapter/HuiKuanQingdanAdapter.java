/*
 * Lists repayment entries, one row per item, with the title, start and end times, and two amounts
 * in yuan. The base quick adapter inflates the row layout and calls convert to write each field
 * into the row by its view id.
 */
package com.ixtetor.app.view.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.HuiKuanListInfo;

import java.util.List;

public class HuiKuanQingdanAdapter extends BaseQuickAdapter<HuiKuanListInfo.DataBean.ListBean, BaseViewHolder> {
    public HuiKuanQingdanAdapter(@Nullable List<HuiKuanListInfo.DataBean.ListBean> data) {
        // The row layout id goes to the base adapter, which inflates it for each entry.
        super(R.layout.huikuan_view2, data);


    }

    @Override
    protected void convert(final BaseViewHolder helper, final HuiKuanListInfo.DataBean.ListBean item) {

        helper.setText(R.id.huikuan_product_title, item.getTitle());
        helper.setText(R.id.start_time, item.getAdd_time());
        // Amounts are shown with the "元" suffix; a due interest of 12.5 shows as "12.5元".
        helper.setText(R.id.yuqi_shouyi, item.getDue_interest()+"元");
        helper.setText(R.id.invest_money, item.getDue_capital()+"元");
        helper.setText(R.id.end_time, item.getEnd_time());

    }


    /**
     * Holds an optional tap callback set from outside, and convert does not read it.
     */
    OnItemExChangeClickListener onItemExChangeClickListener;

    public void setOnItemExChangeClickListener(OnItemExChangeClickListener onItemExChangeClickListener) {
        this.onItemExChangeClickListener = onItemExChangeClickListener;
    }

    public interface OnItemExChangeClickListener {
        void onClick(int position);
    }

}
