/*
 * Lists oil card packages, each showing the number of months, a price, a discounted amount and a
 * discount rate. Tapping a row parses price and sale as doubles and opens OilCardPackageAct. The
 * extras it passes are month, gt_money, zhekou and select set to 1. The context must be an
 * Activity, because the click handler casts it for ActivityUtils.push.
 */
package com.ixtetor.app.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.bean.HomeBean2;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.view.activity.OilCardPackageAct;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * 油卡套餐
 */

public class HomeHeadOidAdapter extends SuperBaseAdapter<HomeBean2.DataBean.OilIndexBean> {
    Context context;

    public HomeHeadOidAdapter(Context context, List<HomeBean2.DataBean.OilIndexBean> data) {
        super(context, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder holder, final HomeBean2.DataBean.OilIndexBean item, final int position) {
        TextView month = holder.getView(R.id.month);
        TextView product_price = holder.getView(R.id.product_price);
        TextView discount = holder.getView(R.id.discount);
        TextView zheshu = holder.getView(R.id.zheshu);
        TextView view1 = holder.getView(R.id.tag);
        ImageView view2 = holder.getView(R.id.tag_icon);
        RelativeLayout tem_view = holder.getView(R.id.tem_view);

        // Example: num 3 shows 3 followed by the months suffix; the other fields are shown as
        // given, each with its own prefix or suffix.
        month.setText(item.getNum() + "个月");
        product_price.setText("￥" + item.getPrice());
        discount.setText(item.getDis_price() + "元");
        zheshu.setText(item.getSale() + "折");


        tem_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Parsing runs at tap time, not bind time, so malformed price or sale text throws
                // NumberFormatException and null throws NullPointerException only when the row is
                // tapped.
                double gt_money = Double.parseDouble(item.getPrice());
                double zhekou = Double.parseDouble(item.getSale());

                Intent intent = new Intent();
                intent.putExtra("month", item.getNum());
                intent.putExtra("gt_money", gt_money);
                intent.putExtra("zhekou", zhekou);
                // Every row sends the same select value of 1.
                intent.putExtra("select", 1);
                // Throws ClassCastException if the context is not an Activity.
                ActivityUtils.push((Activity) context, OilCardPackageAct.class, intent);
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, HomeBean2.DataBean.OilIndexBean item) {
        return R.layout.home_head_oid_item;
    }


    /**
     * Callback type that takes a row index.
     */
    public interface OnItemClickListener {
        void onItemClick(int i);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
