package com.ixtetor.app.shop.adapter;

import android.content.Context;

import com.ixtetor.app.bean.ShopClassify2Bean;

import java.util.List;

/**
 * Right pane of ShopClassifyActivity: the child classes of the selected class. The tiles are those
 * of FirstCateAdapter (picture over name, item_sortright_list_view; a tap opens
 * SearchResultListActivity with "cate_id"), so this adapter is that one under the name the screen
 * uses.
 */
public class SortRightAdapter2 extends FirstCateAdapter {

    /** context must be an Activity, because a tile tap pushes the result screen from it. */
    public SortRightAdapter2(Context context, List<ShopClassify2Bean.ResultBean.ClassListBean.ChildrenBeanX> data) {
        super(context, data);
    }
}
