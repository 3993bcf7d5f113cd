/*
 * Binds a list of continuous-follow records to ListView rows, reusing each row through a
 * reflection-built view holder kept in the row's tag. Each row shows the record's value, count,
 * title and add time. The row is styled gray when the record's status is 1 and in the theme color
 * otherwise. Tapping the exit button hands the row position to the listener stored by
 * setClickListener. Tapping the row opens the detail screen with the record id. The constructor
 * keeps the caller's list itself, so later changes to that list show up once the adapter is
 * refreshed.
 */
package com.ixtetor.app.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixtetor.app.R;
import com.ixtetor.app.bean.ContinueDocuRecordBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.framework.reflection.ReflectUtils;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.view.activity.ContinueDocuDetailAct;
import com.ixtetor.app.view.viewholder.ContinuDocu_listview_item;

import java.util.ArrayList;
import java.util.List;

public class ContinuDocuRecordAdapter extends BaseAdapter {
    /**
     * The empty list is replaced by the constructor argument, which may be null; only getCount
     * checks for that.
     */
    List<ContinueDocuRecordBean.DataBean.ListBean> myList = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    private int status;

    public ContinuDocuRecordAdapter(Context context, List<ContinueDocuRecordBean.DataBean.ListBean> myList) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.myList = myList;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the ListView never asks getItem or getView to index
        // into it.
        return myList != null ? myList.size() : 0;
    }

    @Override
    public ContinueDocuRecordBean.DataBean.ListBean getItem(int position) {
        return myList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever the list is reordered or items
        // are removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ContinuDocu_listview_item viewHolder = null;
        // A null convertView means a brand-new row: the holder is built, its root becomes the row,
        // and the holder is stored in the tag so recycled rows recover it in the else branch.
        if (convertView == null) {
            viewHolder = ReflectUtils.injectViewHolder(ContinuDocu_listview_item.class, inflater, null);
            convertView = viewHolder.getRootView();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ContinuDocu_listview_item) convertView.getTag();
        }

        final ContinueDocuRecordBean.DataBean.ListBean bean = myList.get(position);
        // Appending "" turns a numeric value into text, so setText does not treat the number as a
        // string resource id.
        viewHolder.jifen_txt.setText(bean.getValue() + "");
        viewHolder.lunshu_txt.setText(bean.getCount() + "");
        viewHolder.wanfa_txt.setText(bean.getTitle());
        // The add time is formatted to minute precision, year first.
        String totime = AppTools.timestampTotime(bean.getAddTime(),"yyyy-MM-dd HH:mm");
        viewHolder.gengdan_time.setText(totime);
        // Both branches set the icon visibility, button text, button background and three text
        // colors, because a recycled row still carries the previous record's styling. Omitting any
        // of these setters from one branch would leak that style into the next row.
        if(bean.getStatus() == 1 ){
            viewHolder.state_icon.setVisibility(View.VISIBLE);
            viewHolder.exit_btn.setText("跟单已结束");
            viewHolder.exit_btn.setTextColor(context.getResources().getColor(R.color.color_666666));
            viewHolder.exit_btn.setBackground(context.getResources().getDrawable(R.drawable.bg_gray_rec));
            viewHolder.wanfa_txt.setTextColor(context.getResources().getColor(R.color.color_666666));
            viewHolder.jifen_txt.setTextColor(context.getResources().getColor(R.color.color_666666));
            viewHolder.lunshu_txt.setTextColor(context.getResources().getColor(R.color.color_666666));
        }else {
            viewHolder.state_icon.setVisibility(View.GONE);
            viewHolder.exit_btn.setText("退出连续跟单");
            viewHolder.exit_btn.setTextColor(context.getResources().getColor(R.color.zhuti_org));
            viewHolder.exit_btn.setBackground(context.getResources().getDrawable(R.drawable.bg_zhiti_rec));
            viewHolder.wanfa_txt.setTextColor(context.getResources().getColor(R.color.zhuti_org));
            viewHolder.jifen_txt.setTextColor(context.getResources().getColor(R.color.zhuti_org));
            viewHolder.lunshu_txt.setTextColor(context.getResources().getColor(R.color.zhuti_org));
        }
        // A new listener is created on every bind so it captures this row's bean and position
        // rather than those of the record the recycled row showed before. With no listener
        // registered the tap does nothing. Status 1 shows a toast instead of calling the listener.
        viewHolder.exit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickListener!=null){
                    if(bean.getStatus()==1){
                        AppTools.toast("此跟单已结束");
                    }else {
                        clickListener.cancelPlanWith(position);
                    }
                }
            }
        });
        viewHolder.plan_with_record_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("id",bean.getId());
                // The context given to the constructor must be an Activity, or this cast throws
                // ClassCastException.
                ActivityUtils.push((Activity) context, ContinueDocuDetailAct.class,intent);
            }
        });
        return convertView;
    }

    /**
     * This stays null until setClickListener is called, and while it is null the exit button
     * ignores taps.
     */
    CancelPlanClickListener clickListener;

    public void setClickListener(CancelPlanClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * The position refers to the adapter's list, so the implementer can fetch the record with
     * getItem(position).
     */
    public interface CancelPlanClickListener {
        void cancelPlanWith(int position);
    }

}
