/*
 * Binds each top-level category as a row with its name and a TagFlowLayout of its child
 * categories. convert passes each row's children to initTag, which installs a new TagAdapter and
 * tag-click handler on every bind. Tapping a tag starts HomeStoreListActivity with the child's id
 * under "cId" and its name under "title". The constructor's Context is cast to Activity for that
 * launch, so the adapter must be built with an Activity or a tag tap throws ClassCastException.
 * setCid and setType store a value and rebind every row.
 */
package com.ixtetor.app.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.bean.HomeFenleiBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.home.activity.HomeStoreListActivity;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class HomeFenleiAdapter extends SuperBaseAdapter<HomeFenleiBean.ResultBean> {
    private OnItemClickListener onItemClickListener;
    private OnItemCancelClickListener cancelClickListener;
    String cid = "";
    int type;
    String getTitle = "";

    Context context;

    public HomeFenleiAdapter(Context context, List<HomeFenleiBean.ResultBean> data) {
        super(context, data);
        this.context = context;
    }

    /**
     * Storing the id and then notifying makes every visible row rebind at once.
     */
    public void setCid(String id) {
        cid = id;
        notifyDataSetChanged();
    }

    /**
     * Like setCid, this stores the value and triggers a full rebind.
     */
    public void setType(int i) {
        type = i;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, final HomeFenleiBean.ResultBean item, final int position) {
        TextView title = holder.getView(R.id.title);
        TagFlowLayout tag_layout = holder.getView(R.id.tag_layout);
        title.setText(item.getName());
        // The child list is passed straight to the tag adapter, so each rebind rebuilds the tags
        // from the current item.
        initTag(tag_layout, item.getChildren());
    }

    private void initTag(TagFlowLayout tag_layout, final List<HomeFenleiBean.ResultBean.ChildrenBean> tagList) {
        final LayoutInflater mInflater = LayoutInflater.from(context);
        TagAdapter<HomeFenleiBean.ResultBean.ChildrenBean> tagAdapter = new TagAdapter<HomeFenleiBean.ResultBean.ChildrenBean>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, HomeFenleiBean.ResultBean.ChildrenBean s) {
                // Inflating against tag_layout with attachToRoot false gives the tag layout params
                // suited to that parent without adding it; TagFlowLayout adds the returned view
                // itself.
                TextView tv = (TextView) mInflater.inflate(R.layout.home_fenlei_flowlayout_item,
                        tag_layout, false);
                // The size guard only keeps get from running on an empty list; for a non-empty
                // list the text comes from the child at this position.
                if (tagList.size() > 0)
                    tv.setText(tagList.get(position).getName());
                return tv;
            }
        };
        tag_layout.setAdapter(tagAdapter);
        tag_layout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Intent intent = new Intent();
                intent.putExtra("cId", (tagList.get(position).getId()));
                intent.putExtra("title", (tagList.get(position).getName()));
                // Requires context to be an Activity, since it is cast before the launch.
                ActivityUtils.push((Activity) context, HomeStoreListActivity.class, intent);
                // Returning true reports the tap as handled by this listener.
                return true;
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, HomeFenleiBean.ResultBean item) {
        // Every category row uses home_fenlei_list_item, whatever its position.
        return R.layout.home_fenlei_list_item;
    }

    //item的监听事件
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemCancelClickListener {
        void onCancelClick(int position);
    }

    public void setCancelClickListener(OnItemCancelClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
    }

    //提供set监听的方法，供调用处使用
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
