/*
 * Shows a numbered list of plain strings in a pop-up. Each row displays its 1-based index next to
 * the string. A tap passes the 0-based position to an optional listener.
 */
package com.ixtetor.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomePopViewAdapter2 extends SuperBaseAdapter<String> {

    List<String> stringList = new ArrayList<>();

    Context context;
    public HomePopViewAdapter2(Context context, List<String> data) {
        super(context, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder holder, String item, final int position) {
        TextView pop_plan_title = (TextView) holder.getView(R.id.pop_plan_title);
        TextView num_txt = (TextView) holder.getView(R.id.num_txt);
        RelativeLayout view = (RelativeLayout) holder.getView(R.id.item_view);
        // The displayed number is 1-based; position 0 shows "1" and position 4 shows "5".
        int num =  position+1;
        // Joining with an empty string turns the int into text, so the CharSequence overload of
        // setText is used and not the resource-id overload, which would look up num as a resource.
        num_txt.setText(""+num);

        pop_plan_title.setText(item);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the 0-based position, not the number shown in the row.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });


    }

    @Override
    protected int getItemViewLayoutId(int position, String item) {
        return R.layout.home_popview_list_item2;
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }


}
