/*
 * Shows an account's point totals as a list of labelled rows, one row per position. Each position
 * maps to its own fixed label and to the entry at the same index of the string list given to the
 * constructor. Every position from 4 on shares the fifth label and data.get(4). convert reads
 * values from the stored list by position rather than from the item argument it receives.
 */
package com.ixtetor.app.view.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyAccountAdapter extends SuperBaseAdapter<String> {

    Context context;
    private OnItemClickListener onItemClickListener;
    /**
     * Replaced by the constructor argument; convert indexes it directly by fixed positions 0 to 4.
     */
    List<String> data = new ArrayList<>();

    public MyAccountAdapter(Context context, List<String> data) {
        super(context, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item, int position) {
        TextView jifen_State = (TextView)holder.getView(R.id.jifen_State);
        TextView current_jifen = (TextView)holder.getView(R.id.current_jifen);
        LinearLayout view = (LinearLayout)holder.getView(R.id.item_view);
        // With an empty list the loop body never runs and the row keeps whatever text it had;
        // otherwise each pass writes the same label and value for this position.
        for (int i = 0;i< data.size();i++){
            // Positions 0 to 3 each pair a label with the entry at their own index, e.g. position
            // 2 shows data.get(2).
            if (position == 0){
                jifen_State.setText("可用积分");
                current_jifen.setText(""+data.get(0));
            }else if(position == 1){
                jifen_State.setText("冻结积分");
                current_jifen.setText(""+data.get(1));
            }else if (position == 2){
                jifen_State.setText("累计已用积分");
                current_jifen.setText(""+data.get(2));
            }else if (position == 3){
                jifen_State.setText("累计中奖积分");
                current_jifen.setText(""+data.get(3));
            }else {
                jifen_State.setText("累计奖励积分");
                current_jifen.setText(""+data.get(4));
            }
        }
    }
    @Override
    protected int getItemViewLayoutId(int position, String item) {
        return R.layout.my_account_list_item;
    }
    /**
     * 公布一个内部借口
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }
}
