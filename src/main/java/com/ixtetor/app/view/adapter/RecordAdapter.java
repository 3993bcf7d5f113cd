/*
 * Lists trade records. Each row shows the creation time, the memo, the amount, and a title chosen
 * from the record type. A holder is built once through ReflectUtils.injectViewHolder for each new
 * view, kept in that view's tag, and read back when the view is recycled.
 */
package com.ixtetor.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixtetor.app.bean.MyTradeRecordBean;
import com.ixtetor.app.framework.reflection.ReflectUtils;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.view.viewholder.Record_listview_item;

import java.util.List;

public class RecordAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private List<MyTradeRecordBean.ResultBean> mData;

    public RecordAdapter(Context context, List<MyTradeRecordBean.ResultBean> mData) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mData = mData;
    }

    @Override
    public int getCount() {
        // The list given at construction must not be null, because its size is read with no check.
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Record_listview_item viewHolder;
        if (convertView == null) {
            viewHolder = ReflectUtils.injectViewHolder(Record_listview_item.class, inflater, null);
            convertView = viewHolder.getRootView();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (Record_listview_item) convertView.getTag();
        }
        MyTradeRecordBean.ResultBean bean = mData.get(position);
        // Formats the creation stamp with AppTools.timestampTotime using the pattern "yyyy-MM-dd
        // HH:mm:ss".
        String totime = AppTools.timestampTotime(bean.getCreatetime(),"yyyy-MM-dd HH:mm:ss");
        viewHolder.record_item_time.setText(totime);
        viewHolder.content.setText(bean.getMemo());
        viewHolder.record_item_money.setText(bean.getMoney());
        // Types 1 through 5 each get their own title. Any other value, such as 0 or 6, falls back
        // to the same title as type 1.
        switch (bean.getType()){
            case 1:
                viewHolder.title.setText("使用");
                break;
            case 2:
                viewHolder.title.setText("充值");
                break;
            case 3:
                viewHolder.title.setText("提现");
                break;
            case 4:
                viewHolder.title.setText("返还");
                break;
            case 5:
                viewHolder.title.setText("发放");
                break;
            default:
                viewHolder.title.setText("使用");
                break;
        }

        return convertView;
    }

}
