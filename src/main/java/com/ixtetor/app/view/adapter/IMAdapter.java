/*
 * Fills a list of chat or contact rows from a list of strings. Each row gets the same fixed name
 * and the same image, whose corners are rounded by a helper. The item string itself is not shown.
 */
package com.ixtetor.app.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.utils.ImgUtil;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

public class IMAdapter extends SuperBaseAdapter<String> {

    Context context;
    public IMAdapter(Context context, List<String> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final String item, final int position) {
        TextView store_name = (TextView) holder.getView(R.id.store_name);
        ImageView store_icon = (ImageView) holder.getView(R.id.store_icon);
        // The name is a fixed literal, so every row shows the same text whatever its item is.
        store_name.setText("致青春面馆");
        // The bitmap is decoded from resources again on every bind and rounded with radius 10
        // before it is set as the drawable.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.fulichatu3);
        store_icon.setImageDrawable(ImgUtil.rectRoundBitmap(context,bitmap,10));

    }

    @Override
    protected int getItemViewLayoutId(int position, String item) {
        return R.layout.im_list_item;
    }

    /**
     * Holds an optional tap callback set from outside, and convert does not read it.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }


}
