/*
 * Lists bank cards, showing the card number, the per-transaction and daily limits, and a logo
 * chosen from the bank code. getView takes the holder from a recycled view's tag, or builds one
 * through ReflectUtils.injectViewHolder and stores it in the new view's tag. The type given at
 * construction decides whether the bind control is shown on each row. A tap on that control passes
 * the row position to the delete listener, so setOnItemDeleteClickListener has to be called before
 * a type 1 row can be tapped.
 */
package com.ixtetor.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixtetor.app.R;
import com.ixtetor.app.bean.RechargeBean;
import com.ixtetor.app.framework.reflection.ReflectUtils;
import com.ixtetor.app.view.viewholder.Select_bank_item;

import java.util.List;

public class RechargeAdapter extends BaseAdapter {

    private Context context;
    private List<RechargeBean.DataBean.BanksBean> list;
    private LayoutInflater m_inflater;
    private onItemDeleteListener mOnItemDeleteListener;
    /**
     * A value of 1 shows the bind control on every row and wires it to the delete listener, while
     * any other value hides it.
     */
    private int type;

    public RechargeAdapter(Context context, List<RechargeBean.DataBean.BanksBean> list, int type) {
        this.context = context;
        this.list = list;
        m_inflater = LayoutInflater.from(context);
        this.type = type;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView is never asked for a position.
        return (list == null ? 0 : list.size());
    }

    @Override
    public Object getItem(int position) {
        // Returns the bank bean itself, and the position has to be in range because List.get
        // throws for an index outside the list.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow row order and not the card.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {


        Select_bank_item holder = null;
        if (convertView == null) {

            // Reflection builds the holder only for a new view; later binds on that view read the
            // holder back from the tag.
            holder = ReflectUtils.injectViewHolder(Select_bank_item.class, LayoutInflater.from(context), null);
            convertView = holder.getRootView();
            convertView.setTag(holder);
        } else {
            holder = (Select_bank_item) convertView.getTag();
        }
        RechargeBean.DataBean.BanksBean bean = list.get(position);


        if (type == 1) {
            holder.select_bank_item_bind.setVisibility(View.VISIBLE);
            // The listener captures the final position, so the delete callback gets the index the
            // row had when it was last bound.
            holder.select_bank_item_bind.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemDeleteListener.onDeleteClick(position);
                }
            });
        } else {
            holder.select_bank_item_bind.setVisibility(View.GONE);
        }
        holder.select_bank_item_name.setText(bean.getBankCardNo());
        // The two limits are joined to fixed labels with no separator or unit. For example,
        // everyLimit 5000 and dailyLimit 20000 give "每笔限额5000每日限额20000".
        holder.select_bank_item_xian.setText("每笔限额" + bean.getEveryLimit() + "每日限额" + bean.getDailyLimit());

        // Chooses the bank logo by an exact match on the bank code string. A code not listed here
        // clears the background. getBankCode must not return null.
        if (bean.getBankCode().equals("313345400010")) {
            holder.select_bank_item_iv.setBackgroundResource(R.mipmap.mintaiyinhang);
        } else if (bean.getBankCode().equals("102100099996")) {
            holder.select_bank_item_iv.setBackgroundResource(R.mipmap.gongshangyinhang);
        } else if (bean.getBankCode().equals("103100000026")) {
            holder.select_bank_item_iv.setBackgroundResource(R.mipmap.nongyeyinhang);
        } else if (bean.getBankCode().equals("104100000004")) {
            holder.select_bank_item_iv.setBackgroundResource(R.mipmap.zhongguoyinhang);
        } else if (bean.getBankCode().equals("105100000017")) {
            holder.select_bank_item_iv.setBackgroundResource(R.mipmap.jiansheyinhang);
        } else if (bean.getBankCode().equals("301290000007")) {
            holder.select_bank_item_iv.setBackgroundResource(R.mipmap.jiaotongyinhang);
        } else if (bean.getBankCode().equals("302100011000")) {
            holder.select_bank_item_iv.setBackgroundResource(R.mipmap.zhongxinyinhang);
        } else if (bean.getBankCode().equals("303100000006")) {
            holder.select_bank_item_iv.setBackgroundResource(R.mipmap.guangdayinhang);
        } else if (bean.getBankCode().equals("305100000013")) {
            holder.select_bank_item_iv.setBackgroundResource(R.mipmap.minshengyinhang);
        } else if (bean.getBankCode().equals("308584000013")) {
            holder.select_bank_item_iv.setBackgroundResource(R.mipmap.zhaoshangyinhang);
        } else if (bean.getBankCode().equals("310290000013")) {
            holder.select_bank_item_iv.setBackgroundResource(R.mipmap.pufayinhang);
        } else if (bean.getBankCode().equals("313331000014")) {
            holder.select_bank_item_iv.setBackgroundResource(R.mipmap.hangzhouyinhang);
        } else {
            holder.select_bank_item_iv.setBackgroundResource(0);
        }


        return convertView;
    }

    /**
     * Receives the index of the row whose bind control was tapped.
     */
    public interface onItemDeleteListener {
        void onDeleteClick(int i);
    }

    public void setOnItemDeleteClickListener(onItemDeleteListener mOnItemDeleteListener) {
        this.mOnItemDeleteListener = mOnItemDeleteListener;
    }
}
