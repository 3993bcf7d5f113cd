/*
 * Fills a ListView with coupon entries. Each entry shows its expiry time, amount, spending
 * threshold and a label for how the coupon was obtained. getView reuses rows by building a view
 * holder through ReflectUtils.injectViewHolder on first use and keeping it in the view's tag. The
 * type passed to the constructor is fixed for the adapter's life, and only the value 1 changes the
 * row background.
 */
package com.ixtetor.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixtetor.app.R;
import com.ixtetor.app.bean.MyRewardBean;
import com.ixtetor.app.framework.reflection.ReflectUtils;
import com.ixtetor.app.view.viewholder.Duihuan_listview_item;

import java.util.List;

public class MyRewardAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * The caller's list is kept by reference. getCount and getView read it directly on each call.
     */
    private List<MyRewardBean.ResultBean> mData;
    private int type;
    private onItemDeleteListener mOnItemDeleteListener;

    public MyRewardAdapter(final Context context, List<MyRewardBean.ResultBean> data,int type) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mData = data;
        this.type = type;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public MyRewardBean.ResultBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the row index, so ids are not stable across changes to the list.
        return position;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        Duihuan_listview_item viewHolder = null;
        // A new row builds its holder and stores it in the tag. A recycled row gets its holder
        // back from that tag, which skips the view lookups.
        if (convertView == null) {
            viewHolder = ReflectUtils.injectViewHolder(Duihuan_listview_item.class, inflater, null);//利用反射，用当前布局创建视图
            convertView = viewHolder.getRootView();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (Duihuan_listview_item) convertView.getTag();//否则就从convertView的tag中拿到ViewHolder
        }

        // Only type 1 sets btn_gradient_color_bg3; other types keep the layout's own background.
        if(type  == 1){
            viewHolder.ll_main.setBackgroundResource(R.drawable.btn_gradient_color_bg3);
        }
            MyRewardBean.ResultBean bean = mData.get(position);
            viewHolder.type.setText(" ");
            viewHolder.duihuan.setText("有效期:" + bean.getExpiration_time());
            viewHolder.count.setText(  bean.getCoupon() + "元");
            viewHolder.expect_add.setText("商城购物可以使用");
            viewHolder.duration.setText("");
            viewHolder.need_money.setText("满" + bean.getCoupon_condition() + "以上可以使用");

            // get_way 1 maps to 注册赠送, 2 to 积分兑换 and 3 to 月卡购买. For any other value the label is
            // not set here.
            if(bean.getGet_way() == 1){
                viewHolder.need_integral_txt.setText("注册赠送");
            }else if(bean.getGet_way() == 2){
                viewHolder.need_integral_txt.setText("积分兑换");
            }else if(bean.getGet_way() == 3){
                viewHolder.need_integral_txt.setText("月卡购买");
            }

        return convertView;
    }

    public void setOnItemDeleteClickListener(onItemDeleteListener listener) {
        this.mOnItemDeleteListener = listener;
    }

    public interface onItemDeleteListener {
        /**
         * 删除
         * @param position
         */
        void onDeleteClick(int position);
    }
}
