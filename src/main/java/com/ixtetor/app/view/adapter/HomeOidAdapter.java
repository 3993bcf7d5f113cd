/*
 * Fills a RecyclerView with price-plan rows from a list of beans. onCreateViewHolder inflates one
 * row layout, and the holder's fields are filled through ButterKnife. onBindViewHolder writes the
 * month count, price, discount, sale figure and tag icon for the item at that position. A row tap
 * passes the current adapter position to an optional listener.
 */
package com.ixtetor.app.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtetor.app.R;
import com.ixtetor.app.bean.HomeBean2;

import java.util.ArrayList;
import java.util.List;

public class HomeOidAdapter extends RecyclerView.Adapter<HomeOidAdapter.MyViewHolder> {

    /**
     * The constructor replaces this list with the caller's reference and does not copy it, so the
     * caller's later changes show here after a notify call; getItemCount also accepts a null list.
     */
    private List<HomeBean2.DataBean.OilIndexBean> mList = new ArrayList<>();
    LayoutInflater inflater;
    private Context context;
    private PlanDetailTallyAdapter tallyAdapter;
    int type;
    int planType;
    public HomeOidAdapter(Context context, List<HomeBean2.DataBean.OilIndexBean> List){
        mList = List ;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the row's layout params resolve against it.
        return new MyViewHolder(inflater.inflate(R.layout.home_head_oid_item, parent, false));
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final HomeBean2.DataBean.OilIndexBean listBean = mList.get(position);
        // Values are joined into display strings; for example a num of 3 shows as "3个月" and a
        // price of 99 shows as "￥99".
        holder.month.setText(listBean.getNum()+"个月");
        holder.product_price.setText("￥"+listBean.getPrice());
        holder.discount.setText("折扣价："+listBean.getDis_price());
        holder.zheshu.setText(listBean.getSale()+"折");


       // Only an exact match with this tag gets the hot icon; any other tag, including an empty
       // one, gets the other icon.
       if(listBean.getTag().equals("热门")){
           holder.tag_icon.setImageResource(R.mipmap.tag_hot);
       }else{
           holder.tag_icon.setImageResource(R.mipmap.tag_tuijian);
       }
       holder.itemView.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // The position is read when the tap happens, not when the row was bound, so rows
               // moved after binding report their current index; NO_POSITION is skipped while the
               // row is being removed or laid out.
               int pos = holder.getAdapterPosition();
               if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                   onItemClickListener.onClick(pos);
               }
           }
       });


    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    /**
     * This stays null until setOnItemClickListener is called, and taps do nothing until then.
     */
    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public interface OnItemClickListener {
        void onClick(int position);
    }

    /**
     * The fields are package-visible because the generated binding class assigns them directly.
     */
    static  class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tem_view)
        RelativeLayout tem_view;
        @BindView(R.id.month)
        TextView month;
        @BindView(R.id.product_price)
        TextView product_price;
        @BindView(R.id.discount)
        TextView discount;
        @BindView(R.id.zheshu)
        TextView zheshu;
        @BindView(R.id.tag_icon)
        ImageView tag_icon;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
