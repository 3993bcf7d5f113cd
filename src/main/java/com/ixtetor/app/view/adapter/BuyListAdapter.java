/*
 * Fills a ListView with coupon entries, each showing a type label, an amount, a minimum term, a
 * minimum investment, an expiry and a use button. Row views come from a Buy_list_item holder that
 * ReflectUtils builds once for each new row and that is stored in the row's tag for reuse. The row
 * at selectedPosition shows a selected style, and the button passes its row position to the
 * registered onItemDeleteListener.
 */
package com.ixtetor.app.view.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixtetor.app.R;
import com.ixtetor.app.bean.BuyListBean;
import com.ixtetor.app.framework.reflection.ReflectUtils;
import com.ixtetor.app.view.viewholder.Buy_list_item;

import java.util.List;

public class BuyListAdapter extends BaseAdapter {

    /**
     * -1 means no row is selected, since no position equals it.
     */
    int selectedPosition = -1;

    public int getI() {
        return selectedPosition;
    }


    public void setI(int selectedPosition) {
        // Only stores the value; the list shows the new selection after the owner calls
        // notifyDataSetChanged.
        this.selectedPosition = selectedPosition;
    }

    private Context context;
    private List<BuyListBean.DataBean.ListBean> list;
    private LayoutInflater m_inflater;

    public BuyListAdapter(Context context, List<BuyListBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
        m_inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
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
        Buy_list_item viewHolder;
        if (convertView == null) {
            Class c = Buy_list_item.class;
            LayoutInflater inflater = LayoutInflater.from(context);
            // Builds the holder with a null parent; its root view becomes the row view and is
            // tagged with the holder so the else branch can reuse it.
            viewHolder = (Buy_list_item) ReflectUtils.injectViewHolder(c, inflater, null);
            convertView = viewHolder.getRootView();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (Buy_list_item) convertView.getTag();
        }
        BuyListBean.DataBean.ListBean bean = list.get(position);
        Log.d(",,,,,,,", selectedPosition + ">>");
        // Types 1 and 3 show the amount with a yuan sign and type 2 with a percent sign; for any
        // other type code the label and amount views keep whatever a reused row last showed.
        if (bean.getType() == 1) {
            viewHolder.buy_list_item_type.setText("红包券");
            viewHolder.buy_list_item_amount.setText(bean.getAmount() + "￥");
        } else if (bean.getType() == 2) {
            viewHolder.buy_list_item_type.setText("加息券");
            viewHolder.buy_list_item_amount.setText(bean.getAmount() + "%");
        } else if (bean.getType() == 3) {
            viewHolder.buy_list_item_type.setText("现金券");
            viewHolder.buy_list_item_amount.setText(bean.getAmount() + "￥");
        }
        viewHolder.buy_list_item_due.setText("期限≥" + bean.getMin_due() + "天");
        viewHolder.buy_list_item_money.setText("投资满" + bean.getMin_invest() + "可用");
        // Keeps the first ten characters of the expiry string; a value shorter than ten characters
        // throws StringIndexOutOfBoundsException.
        String data = bean.getExpire_time().substring(0, 10);
        viewHolder.buy_list_item_time.setText(data);

        if (position == selectedPosition) {
            viewHolder.buy_list_item_check.setBackgroundResource(R.mipmap.xuanze_hui);
            viewHolder.buy_list_item_check.setText("已选中");
        } else {
            viewHolder.buy_list_item_check.setBackgroundResource(R.mipmap.xuanze_bg);
            viewHolder.buy_list_item_check.setText("立即使用");
        }

        // A new listener is set on each bind so it captures this row's position; the delete
        // listener is called without a null check, so it must be registered before any tap.
        viewHolder.buy_list_item_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //通过接口回调来实现按钮的点击事件
                mOnItemDeleteListener.onDeleteClick(position);
            }
        });
        return convertView;
    }

    private onItemDeleteListener mOnItemDeleteListener;

    public interface onItemDeleteListener {
        void onDeleteClick(int i);
    }

    public void setOnItemDeleteClickListener(onItemDeleteListener mOnItemDeleteListener) {

        this.mOnItemDeleteListener = mOnItemDeleteListener;
    }

}
