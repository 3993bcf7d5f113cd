/*
 * Lists submitted resumes in item_sendresume rows. Each row loads an avatar with Glide and shows
 * the name, position, salary range, a sex icon and the update time as a date-time string. The
 * backing list can be swapped with setData or extended with addAllData, and both redraw the whole
 * list.
 */
package com.ixtetor.app.view.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.DeliverlistBean;
import com.ixtetor.app.utils.LogUtils;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.text.SimpleDateFormat;
import java.util.List;

public class SendResumeAdapter extends SuperBaseAdapter<DeliverlistBean.ResultBean.ListsBean> {

    private Context mContext;
    public SendResumeAdapter(Context context) {
        super(context);
        this.mContext = context;
    }
    public List<DeliverlistBean.ResultBean.ListsBean> getData() {
        return mData;
    }
    /**
     * Empties the old list in place, then points mData at the caller's list.
     */
    public void setData(List<DeliverlistBean.ResultBean.ListsBean> data) {
        mData.clear();
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * Appends to whichever list mData currently is, so after setData the new rows are added to the
     * list the caller passed in, and that list must be mutable.
     */
    public void addAllData(List<DeliverlistBean.ResultBean.ListsBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }
    public SendResumeAdapter(Context context, List<DeliverlistBean.ResultBean.ListsBean> data) {
        super(context, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final DeliverlistBean.ResultBean.ListsBean item, final int position) {
        ImageView ivAvatar = holder.getView(R.id.iv_avatar);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvSex = holder.getView(R.id.tv_sex);
        TextView tvPhone = holder.getView(R.id.tv_phone);
        TextView tvMoney =   holder.getView(R.id.tv_money);
        TextView tvT =   holder.getView(R.id.tv_time);

        // The avatar is cropped with 5 px rounded corners and decoded at 300x300 pixels whatever
        // the source image size.
        RoundedCorners roundedCorners= new RoundedCorners(5);
        RequestOptions options=RequestOptions.bitmapTransform(roundedCorners).override(300,300);
        Glide.with(mContext).load(item.getHeadimg()).apply(options).into(ivAvatar);
        tvName.setText("姓名: "+item.getName());
        tvPhone.setText("岗位: "+item.getPosition());
        tvMoney.setText("薪资: "+item.getMin_money()+"~"+item.getMax_money());
        // Sex 1 picks the icon_nan background; every other value, including 0, picks icon_nv.
        if (item.getSex()==1){
            tvSex.setBackgroundResource(R.mipmap.icon_nan);
        }else {
            tvSex.setBackgroundResource(R.mipmap.icon_nv);
        }
        // SimpleDateFormat built from a pattern alone uses the device's default locale and time
        // zone, so the same timestamp can read differently on different devices.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
       LogUtils.e("getUpdate_time",item.getUpdate_time()+"");
        // The update time is in seconds; multiplying by the long literal 1000l gives epoch
        // milliseconds as a long without int overflow, so 1500 becomes 1500000.
        String time = sdf.format(item.getUpdate_time()*1000l);
        tvT.setText(time);
    }

    @Override
    protected int getItemViewLayoutId(int position, DeliverlistBean.ResultBean.ListsBean item) {
        return R.layout.item_sendresume;
    }

    /**
     * Converts dp to pixels with the system display metrics; at density 2.0, 8 dp returns 16.
     */
    static int dp2px(int dpVal)
    {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, Resources.getSystem().getDisplayMetrics());
    }
}
