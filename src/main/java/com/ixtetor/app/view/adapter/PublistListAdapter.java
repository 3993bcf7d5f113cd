/*
 * Binds a list of publish-attribute rows into one shared row layout, showing only the sub-view
 * that matches each row's type code and keeping the row's current value in its bean's
 * paramsString. Text fields write back through per-row TextWatchers kept in view tags. The
 * single-choice popup, tag flow, three-level region picker and picture grid write into the same
 * bean. A non-empty editId makes binding seed rows from the saved attr_value, which several
 * branches clear after first use. Picture picks are split in two: a click records
 * picSelectPosition and opens PictureSelector, and a later setSingleImgUrl or setFiles call writes
 * into that recorded row.
 */
package com.ixtetor.app.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.ixtetor.app.GlideApp;
import com.ixtetor.app.R;
import com.ixtetor.app.app.RunTimeBean;
import com.ixtetor.app.bean.JsonBean;
import com.ixtetor.app.bean.PublishAttrInfo;
import com.ixtetor.app.framework.log.Log;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.CityAndGradeDataUtil;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.StringUtil;
import com.ixtetor.app.view.customview.GlideRoundTransform;
import com.ixtetor.app.view.customview.PopWindowUtil;
import com.ixtetor.app.view.customview.XEditText;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

/**
 * Rows live in mData as PublishAttrInfo.ResultBean. Every input path in this class, whether
 * typing, popup, tag, region picker or picture grid, ends by calling setParamsString on the bean
 * at the row's index.
 */
public class PublistListAdapter extends SuperBaseAdapter<PublishAttrInfo.ResultBean> {
    private OnItemClickListener onItemClickListener;
    Context context;
    /**
     * Reassigned on every convert call and read right after by initSelectImgRecycler, so it only
     * refers to the grid of the row currently being bound.
     */
    private RecyclerView mul_img_recycler;
    /**
     * Index into mData of the row whose picture cell was clicked last. It stays -1 until the first
     * click, and setSingleImgUrl and setFiles both write to this index.
     */
    private int picSelectPosition = -1;
    /**
     * Comma-joined URL list built during the last grid cell bind, which is also copied into that
     * row's paramsString.
     */
    String paramsValue = "";
    PopWindowUtil menuPop;
    String attr = "";
    /**
     * A non-empty value switches convert, initTagView and initSelectImgRecycler to read each row's
     * saved attr_value.
     */
    String editId = "";
    /**
     * Overwritten on each bind, so it holds the item_view of whichever row was bound last;
     * showSinglePop anchors its popup to it.
     */
    private LinearLayout item_view;

    /**
     * Set this before rows are bound. Several branches read attr_value only while editId is
     * non-empty and then clear it, so a row bound earlier will not pick up its saved value.
     */
    public void setEditId(String editId) {
        this.editId = editId;
    }

    /**
     * Region data is loaded here once, so every later selctCity call reuses the same three lists.
     */
    public PublistListAdapter(Context mContext, List<PublishAttrInfo.ResultBean> data) {
        super(mContext, data);
        context = mContext;
        initCityData();
    }

    /**
     * The three lists run in parallel, indexed by province, then city within that province, then
     * area within that city. The picker callback in selctCity indexes all three with the same
     * option positions.
     */
    ArrayList<JsonBean> provinceList = new ArrayList<>();
    ArrayList<ArrayList<String>> cityList = new ArrayList<>();
    ArrayList<ArrayList<ArrayList<JsonBean.ChildrenBean.Children2Bean>>> areaList = new ArrayList<>();


    /**
     * Appends rather than replaces, so each call adds another full copy of the region data; only
     * the constructor calls it.
     */
    private void initCityData() {
        provinceList.addAll(CityAndGradeDataUtil.getProvinceList2(context));
        cityList.addAll(CityAndGradeDataUtil.getCityList2(context));
        areaList.addAll(CityAndGradeDataUtil.getAreaCityList2(context));
    }

    /**
     * Must follow a single-picture click that set picSelectPosition. With the initial -1,
     * mData.get throws IndexOutOfBoundsException.
     */
    public void setSingleImgUrl(String singleImgUrl) {

        if (mData != null) {
            mData.get(picSelectPosition).setSinglePicUrl(singleImgUrl);
        }
        // Runs even when mData is null. The adapter position is the data index plus two; for
        // example, picSelectPosition 3 refreshes adapter position 5. setFiles uses the same
        // offset.
        notifyItemChanged(picSelectPosition + 2);
    }

    public String getAttr() {
        return attr;
    }

    public void setAttr(String attr) {
        this.attr = attr;
    }

    /**
     * Appends one picked path to the clicked row's picture list, creating the list on first use. A
     * null path or null mData leaves everything unchanged, including no refresh.
     */
    public void setFiles(String filePath) {
        if (mData != null && filePath != null) {
            if (mData.get(picSelectPosition).getMutiPicUrlList() == null) {
                List<String> lists = new ArrayList<>();
                mData.get(picSelectPosition).setMutiPicUrlList(lists);
            }
            mData.get(picSelectPosition).getMutiPicUrlList().add(filePath);
            // The rebind rebuilds the grid, which now has one more cell, capped at three by
            // getItemCount.
            notifyItemChanged(picSelectPosition + 2);
        }
    }

    /**
     * Only logs the position and header count, then leaves the binding to SuperBaseAdapter.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        LogUtils.e("=======", "onBindViewHolder：" + position + ", getHeaderCount()=" + getHeaderViewCount());
        super.onBindViewHolder(holder, position);
    }

    /**
     * Every row type shares one layout; convert decides which of its groups is visible.
     */
    @Override
    protected int getItemViewLayoutId(int itemType, PublishAttrInfo.ResultBean item) {

        return R.layout.publish_list_item;
    }

    /**
     * Binds one row. Because a recycled view may have shown another type before, every branch sets
     * the visibility of each group and rewrites the texts it uses. The branches order their text
     * sources so that later, higher-priority sources overwrite earlier ones.
     */
    @Override
    protected void convert(BaseViewHolder helper, final PublishAttrInfo.ResultBean item, final int position) {

        LinearLayout edit_view = (LinearLayout) helper.getView(R.id.edit_view);
        LinearLayout single_select_view = (LinearLayout) helper.getView(R.id.single_select_view);
        LinearLayout tag_view = (LinearLayout) helper.getView(R.id.tag_view);
        LinearLayout mul_img_view = (LinearLayout) helper.getView(R.id.mul_img_view);
        LinearLayout mul_edit_view = (LinearLayout) helper.getView(R.id.mul_edit_view);
        LinearLayout single_img_view = (LinearLayout) helper.getView(R.id.single_img_view);
        LinearLayout select_address_view = (LinearLayout) helper.getView(R.id.select_address_view);
        TextView edit_des = (TextView) helper.getView(R.id.edit_title);
        TextView single_select_title = (TextView) helper.getView(R.id.single_select_title);
        TextView single_select_name = (TextView) helper.getView(R.id.single_select_name);
        TextView tag_title = (TextView) helper.getView(R.id.tag_title);
        TextView mul_img_title = (TextView) helper.getView(R.id.mul_img_title);
        mul_img_recycler = (RecyclerView) helper.getView(R.id.mul_img_recycler);
        EditText et_content = (EditText) helper.getView(R.id.et_content);
        TagFlowLayout label_tag = (TagFlowLayout) helper.getView(R.id.label_tag);
        TextView mul_edit_title = (TextView) helper.getView(R.id.mul_edit_title);
        XEditText mul_edit_content = (XEditText) helper.getView(R.id.mul_edit_content);
        TextView single_img_title = (TextView) helper.getView(R.id.single_img_title);
        ImageView single_upload_img = (ImageView) helper.getView(R.id.single_upload_img);
        // Looks up the same id as et_content, so both variables name one view; only edit_content
        // is used below.
        EditText edit_content = (EditText) helper.getView(R.id.et_content);
        EditText edit_num = (EditText) helper.getView(R.id.edit_num);
        LinearLayout edit_num_view = (LinearLayout) helper.getView(R.id.edit_num_view);
        TextView edit_num_title = (TextView) helper.getView(R.id.edit_num_title);
        TextView select_address_title = (TextView) helper.getView(R.id.select_address_title);
        TextView select_address_name = (TextView) helper.getView(R.id.select_address_name);
        item_view = (LinearLayout) helper.getView(R.id.item_view);

        // Logs the row name together with its stored value before binding.
        Log.e("getType1", item.getName() + mData.get(position).getParamsString());

        // The watcher from this view's previous bind still writes to its old row index. Removing
        // it first keeps the setText calls below from overwriting another row's paramsString. The
        // tag holds the watcher that was attached last time.
        edit_content.removeTextChangedListener((TextWatcher) edit_content.getTag());
        edit_num.removeTextChangedListener((TextWatcher) edit_num.getTag());
        mul_edit_content.removeTextChangedListener((TextWatcher) mul_edit_content.getTag());

        switch (item.getType()) {

            case 1: {//输入框
                edit_view.setVisibility(View.VISIBLE);
                single_select_view.setVisibility(View.GONE);
                tag_view.setVisibility(View.GONE);
                mul_img_view.setVisibility(View.GONE);
                mul_edit_view.setVisibility(View.GONE);
                single_img_view.setVisibility(View.GONE);
                select_address_view.setVisibility(View.GONE);
                edit_num_view.setVisibility(View.GONE);
                edit_des.setText(item.getName());
                edit_content.setHint("请输入" + item.getName());
                // Clears text left from a recycled row. The old watcher is already removed, so
                // this does not write to any bean.
                edit_content.setText("");
                // Precedence for the shown value, lowest first: the located street, then the
                // member's phone, then any stored paramsString. In edit mode, a saved attr_value
                // below overrides all of them on the first bind.
                if (("详细地址").equals(item.getName()) && RunTimeBean.isLoc && StringUtil.isEmpty(mData.get(position).getParamsString())) {
                    edit_content.setText(RunTimeBean.street);
                    mData.get(position).setParamsString(RunTimeBean.street);
                }
                // Fills the phone row from the stored user info only while nothing is stored yet,
                // and saves it immediately so later binds skip this lookup.
                if (("电话").equals(item.getName()) && StringUtil.isEmpty(mData.get(position).getParamsString())) {
                    String iphone = SharedInfo.getInstance().getUserInfoBean().getResult().getInfo().getMember_mobile();
                    edit_content.setText(iphone);
                    mData.get(position).setParamsString(iphone);
                }
                if (!StringUtil.isEmpty(mData.get(position).getParamsString())) {
                    edit_content.setText(mData.get(position).getParamsString());
                }
                // Attached after the defaults are shown, so the setText calls above do not go
                // through it. From here on, typing writes to mData at this position. The tag lets
                // the next bind remove it.
                TextWatcher watcher = textInputListener(position);
                edit_content.addTextChangedListener(watcher);
                edit_content.setTag(watcher);

                // This runs after the watcher is attached, so the setText also reaches
                // paramsString through afterTextChanged. The explicit set below repeats it.
                if (!StringUtil.isEmpty(editId) && !StringUtil.isEmpty(item.getAttr_value())) {
                    edit_content.setText(item.getAttr_value());
                    mData.get(position).setParamsString(edit_content.getText().toString());
                    // Clearing attr_value makes the saved value a one-time seed, so the user's
                    // later edits in paramsString are not overwritten on rebind.
                    item.setAttr_value("");
                }
                break;
            }

            case 2: {//多行输入框

                edit_view.setVisibility(View.GONE);
                single_select_view.setVisibility(View.GONE);
                tag_view.setVisibility(View.GONE);
                mul_img_view.setVisibility(View.GONE);
                single_img_view.setVisibility(View.GONE);
                mul_edit_view.setVisibility(View.VISIBLE);
                select_address_view.setVisibility(View.GONE);
                edit_num_view.setVisibility(View.GONE);
                mul_edit_title.setText(item.getName());
                mul_edit_content.setHint("请简短描述" + item.getName());
                // In edit mode attr_value is shown on every bind, because it is not cleared here.
                // A non-empty paramsString then overrides it.
                if (!StringUtil.isEmpty(editId)) {
                    mul_edit_content.setText(item.getAttr_value());
                }
                if (!StringUtil.isEmpty(mData.get(position).getParamsString())) {
                    mul_edit_content.setText(mData.get(position).getParamsString());
                }
                // Attached after both setText calls, so showing attr_value alone does not fill
                // paramsString; the bean gets a value once the user edits the text.
                TextWatcher watcher_mul = textInputListener(position);
                mul_edit_content.addTextChangedListener(watcher_mul);
                mul_edit_content.setTag(watcher_mul);

                break;
            }
            case 3: {//单张图片选择

                edit_view.setVisibility(View.GONE);
                single_select_view.setVisibility(View.GONE);
                tag_view.setVisibility(View.GONE);
                single_img_view.setVisibility(View.VISIBLE);
                mul_img_view.setVisibility(View.GONE);
                mul_edit_view.setVisibility(View.GONE);
                select_address_view.setVisibility(View.GONE);
                edit_num_view.setVisibility(View.GONE);
                single_img_title.setText(item.getName());
                if (!StringUtil.isEmpty(editId)) {
                    // In edit mode singlePicUrl is set from attr_value on every bind, because
                    // attr_value is not cleared in this branch.
                    item.setSinglePicUrl(item.getAttr_value());
                }
                // Picture source order: singlePicUrl first, then paramsString. If both are empty,
                // the add icon is shown instead.
                String image_path = item.getSinglePicUrl();
                // A path already in paramsString is used only while no picture was picked.
                if (StringUtil.isEmpty(image_path)) {
                    image_path = mData.get(position).getParamsString();
                }
                if (!StringUtil.isEmpty(image_path)) {
                    // Loads either a local path or a URL into the cell with corners rounded by
                    // GlideRoundTransform at radius 10.
                    GlideApp
                            .with(context)
                            .load(image_path)
                            .transform(new GlideRoundTransform(context, 10))
                            .into(single_upload_img);
                } else {
                    single_upload_img.setImageResource(R.mipmap.icon_add_feed_pic);
                }

                single_upload_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Records the row so the later setSingleImgUrl call knows where to store
                        // the picked image.
                        picSelectPosition = position;
                        // Opens the gallery for exactly one image with no crop and with
                        // compression; the hosting Activity receives the result under request code
                        // 19.
                        PictureSelector.create((Activity) context)
                                .openGallery(PictureMimeType.ofImage())
                                .enableCrop(false)
                                .compress(true)
                                .maxSelectNum(1)
                                .forResult(19);
                    }
                });
                // Stores whatever was shown, so paramsString can end up empty or null when no
                // picture exists yet.
                mData.get(position).setParamsString(image_path);

                break;
            }
            case 4: {//多张图片选择

                edit_view.setVisibility(View.GONE);
                single_select_view.setVisibility(View.GONE);
                tag_view.setVisibility(View.GONE);
                single_img_view.setVisibility(View.GONE);
                mul_img_view.setVisibility(View.VISIBLE);
                mul_edit_view.setVisibility(View.GONE);
                select_address_view.setVisibility(View.GONE);
                edit_num_view.setVisibility(View.GONE);
                mul_img_title.setText(item.getName());
                LogUtils.e("=========","picSelectPosition1:"+position);
                // Builds the three-column picture grid for this row using the mul_img_recycler
                // just looked up.
                initSelectImgRecycler(item,position);

                break;
            }
            case 5: {//单选

                edit_view.setVisibility(View.GONE);
                single_select_view.setVisibility(View.VISIBLE);
                tag_view.setVisibility(View.GONE);
                mul_img_view.setVisibility(View.GONE);
                single_img_view.setVisibility(View.GONE);
                mul_edit_view.setVisibility(View.GONE);
                select_address_view.setVisibility(View.GONE);
                edit_num_view.setVisibility(View.GONE);
                single_select_title.setText(item.getName());
                single_select_name.setHint("请选择" + item.getName());
                String value = item.getValue();
                if (!StringUtil.isEmpty(editId)) {
                    // In edit mode attr_value is shown first, and a non-empty paramsString
                    // replaces it. attr_value is not cleared in this branch.
                    single_select_name.setText(item.getAttr_value());
                }
                if (!StringUtil.isEmpty(mData.get(position).getParamsString())) {
                    single_select_name.setText(mData.get(position).getParamsString());
                }
                // The options come from the comma-separated value. For example, "A,B,C" gives
                // three entries. The list is captured by the click listener, so each popup shows
                // this row's options.
                List<String> stringList = Arrays.asList(value.split(","));
                single_select_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showSinglePop(stringList, position, single_select_name);
                    }
                });
                break;
            }
            case 6: {//标签

                edit_view.setVisibility(View.GONE);
                single_select_view.setVisibility(View.GONE);
                tag_view.setVisibility(View.VISIBLE);
                mul_img_view.setVisibility(View.GONE);
                single_img_view.setVisibility(View.GONE);
                mul_edit_view.setVisibility(View.GONE);
                select_address_view.setVisibility(View.GONE);
                edit_num_view.setVisibility(View.GONE);
                tag_title.setText(item.getName());
                // Same splitting as the single-choice branch. Each label is one tag, and selection
                // state is restored inside initTagView.
                List<String> labelList = Arrays.asList(item.getValue().split(","));
                initTagView(labelList, position, label_tag);

                break;
            }
            case 7: {//地址选择

                edit_view.setVisibility(View.GONE);
                single_select_view.setVisibility(View.GONE);
                tag_view.setVisibility(View.GONE);
                mul_img_view.setVisibility(View.GONE);
                single_img_view.setVisibility(View.GONE);
                mul_edit_view.setVisibility(View.GONE);
                edit_num_view.setVisibility(View.GONE);
                select_address_view.setVisibility(View.VISIBLE);
                select_address_title.setText(item.getName());
                select_address_name.setHint("请选择" + item.getName());

                if (!StringUtil.isEmpty(editId)) {
                    // In edit mode attr_value is shown first. The location default and the stored
                    // paramsString below can replace it.
                    select_address_name.setText(item.getAttr_value());
                }

                select_address_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The picker writes the chosen text into this TextView and this row's
                        // bean, and also stores the area id as cityId.
                        selctCity(select_address_name, position);
                    }
                });


                if (RunTimeBean.isLoc && StringUtil.isEmpty(mData.get(position).getParamsString())) {
                    // With a known location and nothing stored yet, this runs before the
                    // stored-value check below, which then shows paramsString.
                    select_address_name.setText(RunTimeBean.province + RunTimeBean.city + RunTimeBean.district);
                    // The location default is saved into the bean so it is kept on later binds and
                    // the check below shows it.
                    mData.get(position).setParamsString(RunTimeBean.province + RunTimeBean.city + RunTimeBean.district);
                }
                Log.e("getType7", item.getName());
                if (!StringUtil.isEmpty(mData.get(position).getParamsString())) {
                    select_address_name.setText(mData.get(position).getParamsString());
                }
                break;
            }
            // Unlike the single-line branch, the watcher is attached before any setText here. Both
            // the attr_value seed and the paramsString restore therefore pass through
            // afterTextChanged and write the same text back into the bean.
            case 8: {//数字编辑框

                edit_view.setVisibility(View.GONE);
                single_select_view.setVisibility(View.GONE);
                tag_view.setVisibility(View.GONE);
                mul_img_view.setVisibility(View.GONE);
                mul_edit_view.setVisibility(View.GONE);
                single_img_view.setVisibility(View.GONE);
                select_address_view.setVisibility(View.GONE);
                edit_num_view.setVisibility(View.VISIBLE);
                edit_num_title.setText(item.getName());
                edit_num.setHint("请输入" + item.getName());
                TextWatcher watcher_num = textInputListener(position);
                edit_num.addTextChangedListener(watcher_num);
                edit_num.setTag(watcher_num);
                if (!StringUtil.isEmpty(editId) && !StringUtil.isEmpty(item.getAttr_value())) {
                    edit_num.setText(item.getAttr_value());
                    mData.get(position).setParamsString(edit_num.getText().toString());
                    // Cleared after seeding so later binds show the user's edits from paramsString
                    // instead.
                    item.setAttr_value("");
                }

                if (!StringUtil.isEmpty(mData.get(position).getParamsString())) {
                    edit_num.setText(mData.get(position).getParamsString() + "");
                }
                break;
            }
            // Unknown type codes hide the input groups.
            default: {
                edit_view.setVisibility(View.GONE);
                single_select_view.setVisibility(View.GONE);
                tag_view.setVisibility(View.GONE);
                mul_img_view.setVisibility(View.GONE);
                single_img_view.setVisibility(View.GONE);
                mul_edit_view.setVisibility(View.GONE);
                edit_num_view.setVisibility(View.GONE);
                break;
            }
        }
    }

    /**
     * The parameter is the row index into mData, not a type code. Each watcher is bound to one row
     * for its lifetime, which is why convert removes the old one on rebind.
     */
    private TextWatcher textInputListener(int type) {

        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is stored too, so clearing a field clears paramsString.
                LogUtils.e("getType1", "type=" + type + "      Editable=   " + s.toString());

                // Empty text is stored as well, so clearing a field empties paramsString instead
                // of leaving the old value.
                mData.get(type).setParamsString(s.toString());

            }
        };
    }

    /**
     * Fills the TagFlowLayout with one TextView per label, restores the selection from the row's
     * stored comma-separated value, and rewrites that value on every selection change.
     */
    private void initTagView(List<String> labelList, int recPosition, TagFlowLayout label_tag) {

        LayoutInflater mInflater = LayoutInflater.from(context);
        TagAdapter labelAdapter = new TagAdapter<String>(labelList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflates with attachToRoot false because TagFlowLayout adds the returned view
                // itself.
                TextView tv = (TextView) mInflater.inflate(R.layout.tagflowlayout_spec_item, label_tag, false);
                if (labelList.size() > 0) {
                    tv.setText(labelList.get(position));
                }
                return tv;
            }
        };
        label_tag.setAdapter(labelAdapter);

        // In edit mode the saved value is moved into paramsString and attr_value is cleared. The
        // selection is then restored from paramsString by the same code that handles a normal
        // rebind.
        if (!StringUtil.isEmpty(editId) && !StringUtil.isEmpty(mData.get(recPosition).getAttr_value())) {
            List<String> strings = Arrays.asList(mData.get(recPosition).getAttr_value().split(","));
            mData.get(recPosition).setParamsString(mData.get(recPosition).getAttr_value());
            mData.get(recPosition).setAttr_value("");
        }

        // Selection matches stored names against labels by exact text. For example, labels "A,B,C"
        // with stored "B,X" select only index 1; "X" is ignored. If labels repeat, every matching
        // index is selected.
        if (!StringUtil.isEmpty(mData.get(recPosition).getParamsString())) {
            List<String> stringList = Arrays.asList(mData.get(recPosition).getParamsString().split(","));

            HashSet<Integer> integers = new HashSet<>();
            for (int i = 0; i < stringList.size(); i++) {
                LogUtils.e("aaaaaa", stringList.get(i));
                for (int j = 0; j < labelList.size(); j++) {
                    if (labelList.get(j).equals(stringList.get(i))) {
                        integers.add(j);
                    }
                }
            }
            labelAdapter.setSelectedList(integers);
        }
        // Rebuilds the whole stored value from the full current selection on each change, so
        // paramsString always mirrors what is shown.
        label_tag.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                Iterator<Integer> iterator = selectPosSet.iterator();
                StringBuilder sb = new StringBuilder();
                int count = selectPosSet.size();
                int ii = 0;
                while (iterator.hasNext()) {
                    // The comma is added after every name except the last. For example, indexes
                    // {0,2} over "A,B,C" give "A,C" in the set's iteration order, and an empty set
                    // gives "".
                    if (ii + 1 == count) {
                        sb.append(labelList.get(iterator.next()));
                    } else {
                        sb.append(labelList.get(iterator.next()) + ",");
                    }
                    ii++;
                }
                mData.get(recPosition).setParamsString(sb.toString());
            }
        });
    }

    /**
     * 初始化选择图片的行
     * @param item 传递进来吧的列表数据
     */
    private void initSelectImgRecycler(PublishAttrInfo.ResultBean item,int position) {

        // In edit mode the saved comma-separated URLs are copied once into a mutable list
        // before the grid counts its cells, because delete removes from it. attr_value is then
        // cleared so later binds keep the user's changes.
        if (!StringUtil.isEmpty(editId) && !StringUtil.isEmpty(item.getAttr_value())) {
            // Arrays.asList is fixed-size, so it is copied into an ArrayList. Without the copy,
            // remove in the delete handler would throw UnsupportedOperationException.
            List<String> strings = Arrays.asList(item.getAttr_value().split(","));
            List<String> list=new ArrayList<String>(strings); //将数组转化为集合
            mData.get(position).setMutiPicUrlList(list);
            item.setAttr_value("");
        }

        // A new layout manager and adapter are created on every bind of this row, so the grid
        // always reflects the bean's current list.
        mul_img_recycler.setLayoutManager(new GridLayoutManager(
                context,
                3));
        mul_img_recycler.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_feedback_pic, viewGroup, false);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, int i) {
                final ImageView add = viewHolder.itemView.findViewById(R.id.add);
                final ImageView image = viewHolder.itemView.findViewById(R.id.image);
                final ImageView delete = viewHolder.itemView.findViewById(R.id.delete);

                // Read from the bean on every cell bind, so changes made by setFiles or delete
                // show up at the next bind.
                final List<String> mutiPicUrlList = item.getMutiPicUrlList();

                if (mutiPicUrlList != null && mutiPicUrlList.size() > 0) {
                    // Every non-empty bind recomputes the joined string, keeping paramsString
                    // equal to the current list. For example, ["a","b"] gives "a,b".
                    paramsValue =  StringUtils.join(mData.get(position).getMutiPicUrlList().toArray(),",");
                    mData.get(position).setParamsString(paramsValue);
                    // With fewer than three pictures, the cell just past the last picture is the
                    // add cell. For example, with two pictures, cells 0 and 1 show images and cell
                    // 2 shows add.
                    if (mutiPicUrlList.size() < 3) {
                        // Skips loading for the add cell, whose index equals the list size and has
                        // no entry.
                        if (mutiPicUrlList.size() != i) {
                            GlideApp
                                    .with(image)
                                    .load(mutiPicUrlList.get(i))
                                    .into(image);
                        }

                        if (i == mutiPicUrlList.size()) {
                            add.setVisibility(View.VISIBLE);
                            image.setVisibility(View.GONE);
                            delete.setVisibility(View.GONE);
                        } else {
                            add.setVisibility(View.GONE);
                            image.setVisibility(View.VISIBLE);
                            delete.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // With three or more pictures, all three cells show images and there is no
                        // add cell. getItemCount never exceeds three, so get(i) stays within the
                        // list.
                        add.setVisibility(View.GONE);
                        image.setVisibility(View.VISIBLE);
                        delete.setVisibility(View.VISIBLE);
                        GlideApp
                                .with(image)
                                .load(mutiPicUrlList.get(i))
                                .into(image);
                    }
                } else {
                    // An empty or missing list shows only the add cell.
                    add.setVisibility(View.VISIBLE);
                    delete.setVisibility(View.GONE);
                    image.setVisibility(View.GONE);
                }

                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtils.e("aaaaaaaa", "bbbbbbbbbbbbbbbbbbbbb");
                        LogUtils.e("aaaaaaaa", mData.get(position).getMutiPicUrlList().size() + "bbbbbbbbbbbbbbbbbbbbb");

                        // i is the cell index at bind time, which matches the list index because
                        // image cells come first.
                        mData.get(position).getMutiPicUrlList().remove(i);
                        // Rejoins the remaining URLs. Removing the last picture gives "", which
                        // clears paramsString.
                        mData.get(position).setParamsString(StringUtils.join(mData.get(position).getMutiPicUrlList().toArray(), ","));
                        // Resolves to the inner grid adapter, so only this grid rebinds and gets
                        // one cell fewer, or shows the add cell again.
                        notifyDataSetChanged();
                    }
                });

                add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            // Records the row for the later setFiles call. Each pick adds one
                            // image, with results arriving under request code 18.
                            picSelectPosition =position;
                            PictureSelector.create((Activity) context)
                                    .openGallery(PictureMimeType.ofImage())//选择图片还是视频
                                    .minSelectNum(1)// 最小选择数量
                                    .maxSelectNum(1)// 图片最大可选择数量
                                    .enableCrop(false)// 是否裁剪
                                    .compress(true)// 是否压缩
                                    .forResult(18);
                    }
                });
            }

            @Override
            public int getItemCount() {
                // Cells are the picture count plus one add cell, capped at three. For example, 0
                // pictures give 1 cell, 2 give 3, and 5 still give 3.
                if (item.getMutiPicUrlList() != null) {
                    return item.getMutiPicUrlList().size() + 1 > 3 ? 3 : item.getMutiPicUrlList().size() + 1;
                } else {
                    return 1;
                }
            }
        });


    }


    /**
     * Shows a three-level province, city and area picker over the lists loaded in initCityData. On
     * confirm it writes the joined name into the TextView and the row's paramsString, and the area
     * id into cityId.
     */
    private void selctCity(TextView tvPlace, int position) {

        // The three option indexes address provinceList, cityList and areaList in parallel. For
        // example, (2,0,5) joins province 2, that province's first city, and area 5 of that city.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = provinceList.get(options1).getPickerViewText()
                        + cityList.get(options1).get(option2)
                        + areaList.get(options1).get(option2).get(options3).getName();

                areaList.get(options1).get(option2).get(options3).getName();
                // Concatenating with "" turns the id into a String whatever its declared type.
                String area_id = areaList.get(options1).get(option2).get(options3).getId() + "";
                mData.get(position).setParamsString(tx);
                mData.get(position).setCityId(area_id);
                LogUtils.e("selctCity", tx);
                LogUtils.e("selctCity", area_id);
                tvPlace.setText(tx);
            }
        }).setTitleText("")
                .setDividerColor(Color.BLACK)
                .setCancelColor(context.getResources().getColor(R.color.zhuti_org))
                .setSubmitColor(context.getResources().getColor(R.color.zhuti_org))
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(18)
                .build();

        // 将地区对象转换成地区名称列表
        ArrayList<ArrayList<ArrayList<String>>> areaListList = new ArrayList<>(); //地区
        // 找到对应的省 循环
        for (int i = 0; i < areaList.size(); i++) {
            // The picker needs plain names for its third level, so the area objects are mapped to
            // nested lists of names with the same province and city nesting.
            ArrayList<ArrayList<String>> city = new ArrayList<>(); //该省的城市列表（第二级）
            // 找到对应的市
            for (int j = 0; j < areaList.get(i).size(); j++) {
                ArrayList<String> cds = new ArrayList<>();//该城市的所有地区列表
                for (int z = 0; z < areaList.get(i).get(j).size(); z++) {
                    // Null area entries are left out of that city's name list.
                    if (areaList.get(i).get(j).get(z) != null) {
                        cds.add(areaList.get(i).get(j).get(z).getName());
                    }
                }
                city.add(cds);
            }
            areaListList.add(city);
        }
        // Provinces and cities are passed as loaded; only the third level uses the converted
        // names.
        pvOptions.setPicker(provinceList, cityList, areaListList);//三级选择器
        pvOptions.show();
    }

    /**
     * Opens a bottom popup listing the row's options. Tapping one shows it in tvSelect, stores it
     * in the row's paramsString and closes the popup.
     */
    private void showSinglePop(List<String> stringList, int recPosition, TextView tvSelect) {
        menuPop = new PopWindowUtil((Activity) context);
        // The popup content is inflated from pop_oil_type_view and anchored to item_view, the row
        // bound last, not necessarily the clicked row.
        menuPop.setOnViewClickListener(new PopWindowUtil.ContentView() {
            @Override
            public void getContentView(View contentView, final PopWindowUtil popWindow) {
                popWindow.setFocusable(true);
                // Full width so the list spans the screen under the anchor.
                popWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                //分类弹窗
                ListView listview = contentView.findViewById(R.id.listview);
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context, R.layout.item_text_view, stringList);
                listview.setAdapter(arrayAdapter);
                listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The ListView position indexes stringList directly, because the
                        // ArrayAdapter shows that list in order.
                        String tx = stringList.get(position);
                        tvSelect.setText(tx);
                        mData.get(recPosition).setParamsString(tx);
                        menuPop.dismiss();
                    }
                });
            }
        }).setConView(R.layout.pop_oil_type_view).showInBottom(item_view);
    }


    /**
     * Stores the row-click callback.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Callback that receives a row position.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
