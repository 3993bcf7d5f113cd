/*
 * Renders a list of named attributes inside one row layout that holds seven sections, where each
 * attribute has a type code and a string value; convert shows the section that matches the type
 * and fills it with the attribute's name and value. Multi-image values are comma-separated sources
 * shown in a three-column grid whose cells open PushPreviewActivity on tap, and tag values are
 * comma-separated labels shown in a TagFlowLayout. Several row views live in fields that convert
 * reassigns on each bind, and both helper methods read those fields, so the helpers rely on being
 * called from convert for the row being bound.
 */
package com.ixtetor.app.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetor.app.GlideApp;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.BrandJoinDetailInfo;
import com.ixtetor.app.utils.StringUtil;
import com.ixtetor.app.view.activity.PushPreviewActivity;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Arrays;
import java.util.List;

public class BrandJoinDetailListAdapter extends SuperBaseAdapter<BrandJoinDetailInfo.ResultBean.JobBean.AttrBean> {
    /**
     * These row views are fields, not locals, and are reassigned on every convert call, so they
     * point at the row bound most recently; initTagView and initSelectImgRecycler read label_tag
     * and mul_img_recycler from here and therefore only reach the right row when called from
     * convert after these assignments.
     */
    private TextView single_select_name,select_address_name;
    private RecyclerView mul_img_recycler;
    private LinearLayout item_view;
    private TagFlowLayout label_tag;
    String singleImgUrl = "";
    private int picSelectPosition = -1;
    /**
     * Replaced with a new TagAdapter each time a type 6 row is bound.
     */
    TagAdapter tagAdapter;
    /**
     * Overwritten with the shown text whenever a type 1, 2 or 8 row is bound, so it holds the text
     * of whichever such row was bound last, not of any particular row.
     */
    String paramsValue = "";
    String attr = "";
    Context context;

    public BrandJoinDetailListAdapter(Context context, List<BrandJoinDetailInfo.ResultBean.JobBean.AttrBean> data) {
        super(context, data);
        this.context = context;
    }

    /**
     * Every branch sets the visibility of all seven sections because rows are recycled: a view
     * last bound as an image row would otherwise keep that section visible when it is reused for a
     * text row.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, BrandJoinDetailInfo.ResultBean.JobBean.AttrBean attrBean, int position) {
        LinearLayout edit_view = baseViewHolder.getView(R.id.edit_view);
        LinearLayout single_select_view = baseViewHolder.getView(R.id.single_select_view);
        LinearLayout tag_view = baseViewHolder.getView(R.id.tag_view);
        LinearLayout mul_img_view = baseViewHolder.getView(R.id.mul_img_view);
        LinearLayout mul_edit_view = baseViewHolder.getView(R.id.mul_edit_view);
        LinearLayout single_img_view = baseViewHolder.getView(R.id.single_img_view);
        LinearLayout select_address_view =  baseViewHolder.getView(R.id.select_address_view);
        TextView edit_des = baseViewHolder.getView(R.id.edit_title);
        TextView single_select_title = baseViewHolder.getView(R.id.single_select_title);
        single_select_name = baseViewHolder.getView(R.id.single_select_name);
        TextView tag_title = baseViewHolder.getView(R.id.tag_title);
        TextView mul_img_title = baseViewHolder.getView(R.id.mul_img_title);
        mul_img_recycler = baseViewHolder.getView(R.id.mul_img_recycler);
        TextView view = baseViewHolder.getView(R.id.et_content);
        label_tag = baseViewHolder.getView(R.id.label_tag);
        TextView mul_edit_title = baseViewHolder.getView(R.id.mul_edit_title);
        TextView mul_edit_content = baseViewHolder.getView(R.id.mul_edit_content);
        TextView single_img_title = baseViewHolder.getView(R.id.single_img_title);
        ImageView single_upload_img = baseViewHolder.getView(R.id.single_upload_img);
        TextView edit_content = baseViewHolder.getView(R.id.et_content);
        TextView select_address_title =  baseViewHolder.getView(R.id.select_address_title);
         select_address_name = baseViewHolder.getView(R.id.select_address_name);
         item_view = baseViewHolder.getView(R.id.item_view);
        // Type codes: 1 and 8 fill the edit section, 2 the multi-line edit section, 3 a single
        // image, 4 an image grid, 5 a single choice, 6 tags and 7 an address; any other code hides
        // every section.
        switch (attrBean.getType()){
            case 1:
                edit_view.setVisibility(View.VISIBLE);
                single_select_view.setVisibility(View.GONE);
                tag_view.setVisibility(View.GONE);
                mul_img_view.setVisibility(View.GONE);
                mul_edit_view.setVisibility(View.GONE);
                single_img_view.setVisibility(View.GONE);
                select_address_view.setVisibility(View.GONE);
                edit_des.setText(attrBean.getAttr_name());
                edit_content.setText(attrBean.getAttr_value());
                // Reads back the text just set, so paramsValue is attr_value as the TextView holds
                // it; a null value reads back as an empty string.
                paramsValue =  edit_content.getText().toString();
                break;
            case 2://多行文本
                edit_view.setVisibility(View.GONE);
                single_select_view.setVisibility(View.GONE);
                tag_view.setVisibility(View.GONE);
                mul_img_view.setVisibility(View.GONE);
                single_img_view.setVisibility(View.GONE);
                mul_edit_view.setVisibility(View.VISIBLE);
                select_address_view.setVisibility(View.GONE);
                mul_edit_title.setText(attrBean.getAttr_name());
                mul_edit_content.setText(attrBean.getAttr_value());
                paramsValue = mul_edit_content.getText().toString();
                break;
            case 3: //单图上传
                edit_view.setVisibility(View.GONE);
                single_select_view.setVisibility(View.GONE);
                tag_view.setVisibility(View.GONE);
                single_img_view.setVisibility(View.VISIBLE);
                mul_img_view.setVisibility(View.GONE);
                mul_edit_view.setVisibility(View.GONE);
                select_address_view.setVisibility(View.GONE);
                single_img_title.setText(attrBean.getAttr_name());
                // The value is used directly as the image source, with nodata_img shown if Glide
                // fails.
                GlideApp.with(context).load(attrBean.getAttr_value()).error(R.mipmap.nodata_img).into(single_upload_img);
                break;
            case 4:  //多图上传
                edit_view.setVisibility(View.GONE);
                single_select_view.setVisibility(View.GONE);
                tag_view.setVisibility(View.GONE);
                single_img_view.setVisibility(View.GONE);
                mul_img_view.setVisibility(View.VISIBLE);
                mul_edit_view.setVisibility(View.GONE);
                select_address_view.setVisibility(View.GONE);
                mul_img_title.setText(attrBean.getAttr_name());
                // An empty value clears the grid's adapter, so a recycled grid shows no images.
                if(!StringUtil.isEmpty(attrBean.getAttr_value())){
                    // Example: a value of a.jpg,b.jpg,c.jpg,d.jpg becomes four entries, shown in
                    // the three-column grid as one row of three and one row of one. Arrays.asList
                    // gives a fixed-size list, and split drops trailing empty pieces, so a.jpg,
                    // yields one entry.
                    List<String> imgList = Arrays.asList(attrBean.getAttr_value().split(","));
                    initSelectImgRecycler(imgList,position);
                } else {
                    mul_img_recycler.setAdapter(null);
                }
                break;
            case 5: //单选
                edit_view.setVisibility(View.GONE);
                single_select_view.setVisibility(View.VISIBLE);
                tag_view.setVisibility(View.GONE);
                mul_img_view.setVisibility(View.GONE);
                single_img_view.setVisibility(View.GONE);
                mul_edit_view.setVisibility(View.GONE);
                select_address_view.setVisibility(View.GONE);
                single_select_title.setText(attrBean.getAttr_name());
                single_select_name.setText(attrBean.getAttr_value());
                break;
            case 6://标签
                edit_view.setVisibility(View.GONE);
                single_select_view.setVisibility(View.GONE);
                tag_view.setVisibility(View.VISIBLE);
                mul_img_view.setVisibility(View.GONE);
                single_img_view.setVisibility(View.GONE);
                mul_edit_view.setVisibility(View.GONE);
                select_address_view.setVisibility(View.GONE);
                tag_title.setText(attrBean.getAttr_name());
                // Same comma split as type 4 but with no emptiness check, so an empty value splits
                // into one empty string and shows one blank tag.
                List<String> tagList = Arrays.asList(attrBean.getAttr_value().split(","));
                initTagView(tagList);
                break;
            case 7://地址选择
                edit_view.setVisibility(View.GONE);
                single_select_view.setVisibility(View.GONE);
                tag_view.setVisibility(View.GONE);
                mul_img_view.setVisibility(View.GONE);
                single_img_view.setVisibility(View.GONE);
                mul_edit_view.setVisibility(View.GONE);
                select_address_view.setVisibility(View.VISIBLE);
                select_address_title.setText(attrBean.getAttr_name());
                select_address_name.setText(attrBean.getAttr_value());
                break;
            case 8:
                edit_view.setVisibility(View.VISIBLE);
                single_select_view.setVisibility(View.GONE);
                tag_view.setVisibility(View.GONE);
                mul_img_view.setVisibility(View.GONE);
                mul_edit_view.setVisibility(View.GONE);
                single_img_view.setVisibility(View.GONE);
                select_address_view.setVisibility(View.GONE);
                edit_des.setText(attrBean.getAttr_name());
                edit_content.setText(attrBean.getAttr_value());
                paramsValue = edit_content.getText().toString();
                break;
            // Unknown type codes hide every section and leave only the row's outer layout.
            default:
                edit_view.setVisibility(View.GONE);
                single_select_view.setVisibility(View.GONE);
                tag_view.setVisibility(View.GONE);
                mul_img_view.setVisibility(View.GONE);
                single_img_view.setVisibility(View.GONE);
                mul_edit_view.setVisibility(View.GONE);
                select_address_view.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Builds a new TagAdapter over labelList and installs it on label_tag, which is the tag layout
     * of the row currently being bound; the flow layout calls getView to get one TextView per
     * label.
     */
    private void initTagView(final List<String> labelList) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        tagAdapter = new TagAdapter<String>(labelList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // label_tag is passed only to supply layout parameters, and attachToRoot is false,
                // so the view is returned unattached for the flow layout to place.
                TextView tv = (TextView) mInflater.inflate(R.layout.home_store_flowlayout_item, label_tag, false);
                if (labelList.size() > 0) {
                    tv.setText(labelList.get(position));
                }
                return tv;
            }
        };
        label_tag.setAdapter(tagAdapter);
    }
    /**
     * Gives mul_img_recycler a three-column grid and a new adapter over imgList each time a type 4
     * row is bound, which replaces whatever a recycled row held before. Each cell uses
     * item_feedback_pic, a layout that also holds add and delete controls.
     */
    private void initSelectImgRecycler(final List<String> imgList, final int position) {
        mul_img_recycler.setLayoutManager(new GridLayoutManager(context, 3));
        mul_img_recycler.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_feedback_pic, viewGroup, false);
                // An empty anonymous ViewHolder subclass is enough because the cell's views are
                // looked up by id on each bind.
                RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(v) {
                };
                return holder;
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
                ImageView add = viewHolder.itemView.findViewById(R.id.add);
                ImageView image = viewHolder.itemView.findViewById(R.id.image);
                ImageView delete = viewHolder.itemView.findViewById(R.id.delete);
                // Only the image is shown here; the add and delete controls of the cell layout
                // stay hidden.
                add.setVisibility(View.GONE);
                delete.setVisibility(View.GONE);
                image.setVisibility(View.VISIBLE);
                GlideApp.with(context).load(imgList.get(i)).error(R.mipmap.nodata_img).into(image);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping an image opens PushPreviewActivity with that image's source
                        // string under the path extra; i is final, so each listener keeps its own
                        // cell index.
                        Intent preInt = new Intent(context, PushPreviewActivity.class);
                        preInt.putExtra("path", imgList.get(i));
                        context.startActivity(preInt);
                    }
                });
            }
            @Override
            public int getItemCount() {
                // A null list gives an empty grid instead of a crash.
                return imgList != null ? imgList.size() : 0;
            }
        });
    }
    @Override
    protected int getItemViewLayoutId(int position, BrandJoinDetailInfo.ResultBean.JobBean.AttrBean attrBean) {
        // All types share this one layout, and convert toggles the sections inside it.
        return R.layout.brand_detail_list_item;
    }


    private BrandJoinDetailListAdapter.OnItemClickListener onItemClickListener;

    /**
     * 自定义条目点击接口
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * 添加条目点击
     *
     * @param listener
     */
    public void setOnItemClickListener(BrandJoinDetailListAdapter.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
