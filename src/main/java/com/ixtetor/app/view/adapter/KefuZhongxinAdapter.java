/*
 * Feeds a ListView of customer-service contacts, each given as a list of strings. Index 0 and 1
 * are texts for kefu_vx and kefu_vx_txt, and index 2 is an image source for Glide. Entries with
 * three or more strings are shown, and clicking one copies part of its second string to the system
 * clipboard and shows a toast. Shorter entries leave the row blank. Row holders are built once
 * through ReflectUtils.injectViewHolder and reused from the view's tag.
 */
package com.ixtetor.app.view.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixtetor.app.GlideApp;
import com.ixtetor.app.framework.reflection.ReflectUtils;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.view.viewholder.KeFu_listview_item;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class KefuZhongxinAdapter extends BaseAdapter {
    private LayoutInflater inflater; // 视图容器
    private Context context;
    List<List<String>> myList = new ArrayList<>();
    CancelPlanClickListener clickListener;
    private int status;

    public KefuZhongxinAdapter(Context context, List<List<String>> myList) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.myList = myList;

    }

    @Override
    public int getCount() {
        // A null list counts as empty here, but getItem and getView index it directly.
        return myList != null ? myList.size() : 0;
    }

    @Override
    public List<String> getItem(int position) {
        return myList.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertview, ViewGroup arg2) {
        KeFu_listview_item viewHolder = null;
        if (convertview == null) {
            viewHolder = ReflectUtils.injectViewHolder(KeFu_listview_item.class, inflater, null);
            convertview = viewHolder.getRootView();
            // 设置convertView的tag
            convertview.setTag(viewHolder);
        } else {
            viewHolder = (KeFu_listview_item) convertview.getTag();
        }
        final List<String> bean = myList.get(position);
        // Entries with fewer than three strings would fail on get(2), so they take the else
        // branch.
        if (bean.size() > 2) {
            viewHolder.kefu_vx.setText(bean.get(0));
            viewHolder.kefu_vx_txt.setText(bean.get(1));

            GlideApp.with(context)
                    .load(bean.get(2))
                    .into(viewHolder.kefu_icon);


            viewHolder.kefu_item_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String copyTxt =  bean.get(1);
                    // Text before the first full-width colon "：" names what was copied, and text
                    // after it, with spaces removed, goes to the clipboard. For example, "电话：138
                    // 0000" copies "1380000" and toasts "电话复制成功". With no colon, nextToken returns
                    // the whole text and indexOf gives -1, so the whole text minus spaces is
                    // copied. Empty text makes nextToken throw NoSuchElementException.
                    StringTokenizer intro1 = new StringTokenizer(copyTxt,"：");
                    String intro = intro1.nextToken();
                    String copy = copyTxt.substring(copyTxt.indexOf("：")+1).replaceAll(" ","");
                    ClipboardManager cm = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    ClipData mClipData = ClipData.newPlainText("Label", copy);
                    cm.setPrimaryClip(mClipData);

                    AppTools.toast(intro + "复制成功");
                }
            });
        } else {
            viewHolder.kefu_vx.setText("");
            viewHolder.kefu_vx_txt.setText("");
            // Clearing cancels any load still running into this recycled ImageView and removes its
            // image. Dropping the click listener means a blank row copies nothing.
            GlideApp.with(context).clear(viewHolder.kefu_icon);
            viewHolder.kefu_item_view.setOnClickListener(null);
        }


        return convertview;
    }

    public void setClickListener(CancelPlanClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 接口
     */
    public interface CancelPlanClickListener {
        void cancelPlanWith(int position);
    }



}
