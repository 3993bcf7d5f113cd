/*
 * Shows each spec group of a product as a row holding the group name and a TagFlowLayout of its
 * values. Tag taps are reported to a listener together with the chosen key of every group. keyList
 * holds one key per row. It is rebuilt from mData whenever its size differs from the row count,
 * starting with the spec id of each group's first value, or "" for a group without values. A tap
 * overwrites that group's slot. Every bind marks the first tag of the row as selected.
 */
package com.ixtetor.app.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.shop.bean.ProductDetailBean2;
import com.ixtetor.app.utils.LogUtils;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情 规格适配器
 */

public class ShopDetailSpecAdapter extends SuperBaseAdapter<ProductDetailBean2.ResultBean.GoodsInfoBean.SpecNameBean> {
    private int patentPosition;
    private int firstLoad;
    private OnItemTagClickListener onItemTagClickListener;
    // one key per spec group, shared by all rows so taps in different groups are kept together
    private final List<String> keyList = new ArrayList<>();

    int selectId;
    private TextView tv;
    private TagFlowLayout taglayout;
    List<ProductDetailBean2.ResultBean.GoodsInfoBean.GoodsSpecBean> selectSpecList = new ArrayList<>();

    /**
     * Stores the list and redraws every row.
     */
    public void setSelectSpecList(List<ProductDetailBean2.ResultBean.GoodsInfoBean.GoodsSpecBean> selectSpecList) {
        this.selectSpecList = selectSpecList;
        notifyDataSetChanged();
    }

    public void setFirstLoad(int firstLoad) {
        this.firstLoad = firstLoad;
        notifyDataSetChanged();
    }

    Context context;

    /**
     * keyList is later built from mData, the row list held by SuperBaseAdapter.
     */
    public ShopDetailSpecAdapter(Context context, List<ProductDetailBean2.ResultBean.GoodsInfoBean.SpecNameBean> data) {
        super(context, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder holder, ProductDetailBean2.ResultBean.GoodsInfoBean.SpecNameBean item, int pPosition) {
        TextView property_txt = holder.getView(R.id.property_txt);
        // taglayout is a shared field overwritten on each bind, so it must be assigned before
        // initTagView, which reads it.
        taglayout = holder.getView(R.id.taglayout);
        patentPosition = pPosition;
        property_txt.setText(item.getSpec_v());
        initTagView(item, pPosition);
    }

    @Override
    protected int getItemViewLayoutId(int position, ProductDetailBean2.ResultBean.GoodsInfoBean.SpecNameBean item) {
        return R.layout.shop_spec_list_item;
    }

    private void initTagView(ProductDetailBean2.ResultBean.GoodsInfoBean.SpecNameBean item, int pPosition) {
        // Collects the display text of each value; a null value list leaves tagList empty, so the
        // row shows no tags.
        List<String> tagList = new ArrayList<>();
        if (item.getSpec_value_id() != null) {
            for (int i = 0; i < item.getSpec_value_id().size(); i++) {
                tagList.add(item.getSpec_value_id().get(i).getSpec_v());
            }
        }
        LayoutInflater mInflater = LayoutInflater.from(context);
        TagAdapter<String> tagAdapter = new TagAdapter<String>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated with attachToRoot false because the TagFlowLayout adds the returned
                // view itself.
                tv = (TextView) mInflater.inflate(R.layout.tagflowlayout_spec_item, taglayout, false);
                if (tagList.size() > 0) {
                    tv.setText(tagList.get(position));
                }
                return tv;
            }


        };
        taglayout.setAdapter(tagAdapter);
        // one key per spec group, so keyList stays aligned with the adapter positions
        if (keyList.size() != mData.size()) {
            // Example: for three groups where the second has a null value list, keyList becomes
            // [first spec id of group one, "", first spec id of group three].
            keyList.clear();
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).getSpec_value_id() != null) {
                    if (mData.get(i).getSpec_value_id().size() > 0) {
                        keyList.add("" + mData.get(i).getSpec_value_id().get(0).getSpec_id());
                    } else {
                        keyList.add("");
                    }

                } else {
                    keyList.add("");
                }
            }
        }
        LogUtils.e("======", "keyList1:" + keyList.toString());
        StringBuffer buffer = new StringBuffer();
        taglayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // keyList is shared by all rows, so the list passed on holds the key last
                // tapped in every group.
                String key_id = "" + item.getSpec_value_id().get(position).getSpec_id();
                // pPosition is captured for this bind, so a tap writes into the slot of the row
                // whose tags were tapped. The listener receives keyList itself, so later taps
                // change the list it was given.
                keyList.set(pPosition, key_id);
                if (onItemTagClickListener != null) {
                    onItemTagClickListener.onItemTagClick(buffer.toString(), keyList);
                }
                return true;
            }

        });
        // Selects tag 0, matching the first-value key each group gets when keyList is built.
        tagAdapter.setSelectedList(new int[]{0});
    }

    /**
     * keys holds at index i the current key of the group in row i.
     */
    public interface OnItemTagClickListener {
        void onItemTagClick(String name, List<String> keys);
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setOnItemClickListener(OnItemTagClickListener listener) {
        this.onItemTagClickListener = listener;
    }
}
