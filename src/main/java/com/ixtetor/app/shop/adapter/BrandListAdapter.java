/*
 * Adapts brand groups for the SuperRecyclerView base adapter: every row uses brand_list_item and
 * holds a title plus a nested four-column grid driven by BrandListChildAdapter. convert builds the
 * title from the group or from nameList, then attaches a fresh child grid for that group's brands.
 */
package com.ixtetor.app.shop.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.shop.bean.HomeBrandListInfo;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Brand groups of the brand hall: each row shows the group's name and its brands four a row.
 */
public class BrandListAdapter extends SuperBaseAdapter<HomeBrandListInfo.ResultBean.BrandCAppBean> {

    private final Context context;
    /**
     * Starts as an empty list rather than null; setNameList may still store null, and convert
     * tolerates that.
     */
    private List<HomeBrandListInfo.ResultBean.BrandClassAppBean> nameList = new ArrayList<>();

    public BrandListAdapter(Context context, List<HomeBrandListInfo.ResultBean.BrandCAppBean> data) {
        super(context, data);
        this.context = context;
    }

    /** Group names by position, used when a group carries no name of its own. */
    public void setNameList(List<HomeBrandListInfo.ResultBean.BrandClassAppBean> nameList) {
        this.nameList = nameList;
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeBrandListInfo.ResultBean.BrandCAppBean item, int position) {
        TextView brand_group_name = holder.getView(R.id.brand_group_name);
        RecyclerView brand_child_recycler = holder.getView(R.id.brand_child_recycler);
        String name = item.getName();
        // The fallback applies only when every condition holds. Example: row 5 with a null name
        // and a nameList of 3 entries keeps the null name, and the title shows as empty text.
        if (name == null && nameList != null && position < nameList.size()
                && nameList.get(position).getBrand_value() != null) {
            name = nameList.get(position).getBrand_value().getBrand_class();
        }
        brand_group_name.setText(name);
        List<HomeBrandListInfo.ResultBean.BrandCAppBean.BrandValueBean> brands = item.getBrand_value();
        // A new layout manager and child adapter are created on every bind, so a recycled row
        // never keeps the brands of the group it showed before.
        brand_child_recycler.setLayoutManager(new GridLayoutManager(context, 4));
        brand_child_recycler.setAdapter(new BrandListChildAdapter(context,
                brands != null ? brands : new ArrayList<HomeBrandListInfo.ResultBean.BrandCAppBean.BrandValueBean>()));
    }

    @Override
    protected int getItemViewLayoutId(int position, HomeBrandListInfo.ResultBean.BrandCAppBean item) {
        return R.layout.brand_list_item;
    }
}
