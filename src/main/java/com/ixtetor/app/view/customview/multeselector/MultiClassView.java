/*
 * Drop-down filter panel that keeps one sub-panel per tab inside a shared FrameLayout and collects
 * the chosen values into a map keyed by tab label. changeView hides every sub-panel, then shows
 * the one whose tag matches the tab label or builds it on first use, picking a string list, a
 * province/city/area picker or a min/max money input from the tab's type code. Confirm writes the
 * current tab's result into selectedData and hands the map to the listener; cancel or a tap on
 * llContent only hides the panel. Picking in the two-level category panel clears the other
 * sub-panels and the collected values.
 */
package com.ixtetor.app.view.customview.multeselector;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.bean.HomeFenleiBean;
import com.ixtetor.app.bean.JsonBean;
import com.ixtetor.app.bean.SelectorBean;
import com.ixtetor.app.utils.CityAndGradeDataUtil;
import com.ixtetor.app.utils.StringUtil;
import com.ixtetor.app.view.adapter.ClassityAdapter;
import com.ixtetor.app.view.adapter.ClassityChildAdapter;
import com.ixtetor.app.view.adapter.StrAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class MultiClassView extends LinearLayout {
    /**
     * Address picker built by addCityPicker; null before that and again after clearViewAndData,
     * and read by the confirm handler when the current tab has type 7.
     */
    OptionsPickerView pvOptions;
    public OnConfirmListener onConfirmListener;
    public FrameLayout flContent;
    public Context mContext;
    /**
     * Results keyed by tab label: a String for list and address tabs, a JSONArray of [min, max]
     * for money tabs. Entries build up across confirms until clearViewAndData empties the map.
     */
    public Map<String, Object> selectedData = new HashMap<>();
    public HomeFenleiBean.ResultBean selected_class = null;
    public HomeFenleiBean.ResultBean.ChildrenBean selectedchild_class = null;
    public int minMoney = 0;
    /**
     * Starts at 1000000; clearViewAndData, or clearing the max field, puts it back to this value.
     */
    public int maxMoney = 1000000;
    public String lease = "";
    /**
     * Item picked in the current list panel; changeView empties it when the tab label changes, so
     * one tab's pick is never stored under another tab's key.
     */
    public String fenleiStr = "";
    List<SelectorBean.ResultBean> tabItemData = new ArrayList<>();
    int position;
    /**
     * Label of the current tab: the key confirm writes under and the tag that list and address
     * panels carry.
     */
    String getStr = "";
    List<HomeFenleiBean.ResultBean.ChildrenBean> FenleiListchil = new ArrayList<>();

    List<HomeFenleiBean.ResultBean> fenleiList = new ArrayList<>();
    /**
     * Read only when initfl runs: 0 shows the first-level category column, 1 hides it and preloads
     * the child column, other values hide it and preload nothing.
     */
    private int type = 0;

    public MultiClassView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initView();
    }

    public void setTabItemData(List<SelectorBean.ResultBean> tabItemData) {
        this.tabItemData = tabItemData;

    }

    public List<SelectorBean.ResultBean> getTabItemData() {
        return tabItemData;
    }

    public MultiClassView(Context context) {
        this(context, null);
    }

    public MultiClassView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void initView() {
        setOrientation(VERTICAL);
        View view = LayoutInflater.from(mContext).inflate(R.layout.multiclass, null);
        addView(view, new LinearLayout.LayoutParams(-1, -1));
        flContent = view.findViewById(R.id.fl_content);
        // During construction fenleiList is still the empty initial list, so this adds nothing.
        // setFenleiList builds the category panel once the list is set.
        initfl();
        LinearLayout llContent = view.findViewById(R.id.ll_content);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);

        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
            }
        });
        tvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 0 of every picker column is 全部. Selections {0, x, x} store an empty
                // string; {3, 1, 0} store province 3's name plus city 1's name only; {3, 1, 2}
                // join all three names with no separator.
                if (selectType == 7) {
                    int[] op = pvOptions.getSelectData();
                    if (provinceList.get(op[0]).getPickerViewText().equals("全部")) {
                        selectedData.put(getStr, "");
                    } else {
                        String areaString;
                        if (areaStringList.get(op[0]).get(op[1]).get(op[2]).equals("全部")) {
                            areaString = "";
                        } else {
                            areaString = areaStringList.get(op[0]).get(op[1]).get(op[2]);
                        }
                        String tx = provinceList.get(op[0]).getPickerViewText() + cityList.get(op[0]).get(op[1]) + areaString;
                        selectedData.put(getStr, tx);
                    }


                } else if (selectType == 8) {
                    // Example: min field empty and max field 5000 stores [0, 5000]; both fields
                    // empty stores [0, 1000000].
                    JSONArray ar = new JSONArray();
                    ar.put(minMoney);
                    ar.put(maxMoney);

                    selectedData.put(getStr, ar);
                } else if (!StringUtil.isEmpty(getStr) && !StringUtil.isEmpty(fenleiStr)) {
                    selectedData.put(getStr, fenleiStr);
                }

                // The panel hides only when a listener is set; without one the value is still
                // recorded but the panel stays open.
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm(selectedData);
                    confirm();

                }
            }
        });
        // Hides the panel just like cancel; selectedData and built panels are left untouched.
        llContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
            }
        });


    }


    /**
     * Only hides the view; built panels and selections remain for the next changeView.
     */
    public void cancel() {
        setVisibility(GONE);
    }

    public void confirm() {
        setVisibility(GONE);
    }

    /**
     * Keeps only the child at index 0, which is the category panel whenever initfl added one,
     * since initfl inserts at index 0; if it added nothing, the first tab panel added survives
     * instead. Removed panels are rebuilt by the next changeView because their tag is no longer
     * found. selected_class is left as is.
     */
    public void clearViewAndData() {

        int count = flContent.getChildCount();
        if (count > 1) {
            // 保留第一个子视图，从后往前移除其余视图
            for (int i = count - 1; i >= 1; i--) {
                View view = flContent.getChildAt(i);
                flContent.removeView(view);
            }

        }
        selectedData.clear();
        selectedchild_class = null;
        pvOptions = null;
        minMoney = 0;
        maxMoney = 1000000;
        lease = "";
        fenleiStr = "";

    }


    /**
     * Type code of the tab last shown by changeView; the confirm handler branches on it: 7
     * address, 8 money range, anything else list pick.
     */
    private int selectType;

    /**
     * Precondition: getPosition must index tabItemData and every child of flContent must carry a
     * String tag, because each tag is cast and compared without a null check.
     */
    public void changeView(String s, int getPosition) {
        position = getPosition;
        if (!TextUtils.equals(getStr, s)) {
            fenleiStr = "";
        }
        getStr = s;
        setVisibility(VISIBLE);
        View v = null;
        int count = flContent.getChildCount();
        // Hides every panel first so at most one is visible afterwards; the one tagged with s is
        // kept in v for reuse.
        for (int i = 0; i < count; i++) {
            View view = flContent.getChildAt(i);
            view.setVisibility(GONE);
            String tag = (String) view.getTag();
            if (tag.equals(s)) {
                v = view;
            }
        }
        selectType = tabItemData.get(position).getType();
        // Types 1 to 4 and 6 leave every panel hidden; 5 and any unlisted type use a string list,
        // 7 the address picker, 8 the money range.
        switch (selectType) {
            case 1:

                break;

            case 2:
                break;

            case 3:
                break;


            case 4:

                break;

            case 5:
                if (v == null) {
                    initShowList(position);
                } else {
                    v.setVisibility(VISIBLE);
                }

                break;

            case 6:

                break;
            case 7:

                if (v == null) {
                    initAddress();
                } else {
                    v.setVisibility(VISIBLE);
                }

                break;

            case 8:
                if (v == null) {
                    initMoney();
                } else {
                    v.setVisibility(VISIBLE);
                }

                break;

            default:
                if (v == null) {
                    initShowList(position);
                } else {
                    v.setVisibility(VISIBLE);
                }

                break;
        }
    }


    /**
     * Builds the category panel immediately, so setType and setFenleiListchild must be called
     * first to affect it.
     */
    public void setFenleiList(List<HomeFenleiBean.ResultBean> fenleiList) {
        this.fenleiList = fenleiList;
        initfl();

    }

    public void setFenleiListchild(List<HomeFenleiBean.ResultBean.ChildrenBean> list) {
        FenleiListchil = list;

    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Builds the two-level category panel and inserts it at index 0 of flContent; does nothing for
     * a null or empty fenleiList.
     */
    public void initfl() {
        if (fenleiList != null && fenleiList.size() != 0) {
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.shop_select_pop_view2, null);
            LinearLayout llClass1 = contentView.findViewById(R.id.ll_class1);


            RecyclerView mRecy = contentView.findViewById(R.id.class1);
            RecyclerView mRecyChild = contentView.findViewById(R.id.class2);
            if (type == 0) {
                llClass1.setVisibility(VISIBLE);
            } else {
                llClass1.setVisibility(GONE);
            }

            mRecy.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyChild.setLayoutManager(new LinearLayoutManager(mContext));

            ClassityAdapter classAdatper = new ClassityAdapter(mContext);
            ClassityChildAdapter classChildAdatper = new ClassityChildAdapter(mContext);


            mRecy.setAdapter(classAdatper);
            mRecyChild.setAdapter(classChildAdatper);

            // With type 1 the parent column is hidden and can't be clicked, so the child column is
            // filled up front from FenleiListchil.
            if (type == 1) {
                classChildAdatper.addAllData(FenleiListchil);
            }
            classAdatper.addAllData(fenleiList);

            classAdatper.setOnItemSlectClickListener(new ClassityAdapter.OnItemSlectClickListener() {
                @Override
                public void onclick(int position, HomeFenleiBean.ResultBean bean) {
                    // Clears other tab panels and values first, then reloads the child column with
                    // this category's children.
                    clearViewAndData();
                    classChildAdatper.addAllData(bean.getChildren());
                    selected_class = bean;

                }
            });
            classChildAdatper.setOnItemSlectClickListener(new ClassityChildAdapter.OnItemSlectClickListener() {
                @Override
                public void onclick(int position, HomeFenleiBean.ResultBean.ChildrenBean bean) {
                    // clearViewAndData nulls selectedchild_class, so it must run before the new
                    // child is stored, not after.
                    clearViewAndData();
                    selectedchild_class = bean;
                }
            });

            contentView.setTag("分类");
            flContent.addView(contentView, 0);


        }
    }


    /**
     * Tagged with getStr so changeView reuses this panel for the same tab; the picker is drawn
     * inside the layout's content frame.
     */
    public void initAddress() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.multeselector_address, null);
        FrameLayout content = contentView.findViewById(R.id.content);
        addCityPicker(content);
        contentView.setTag(getStr);
        flContent.addView(contentView);

    }


    private String selectAddressStr;
    private ArrayList<JsonBean> provinceList = new ArrayList<>();

    ArrayList<ArrayList<JsonBean.ChildrenBean>> cityBeanList = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityList = new ArrayList<>();
    ArrayList<ArrayList<ArrayList<JsonBean.ChildrenBean.Children2Bean>>> areaList = new ArrayList<>();
    ArrayList<ArrayList<ArrayList<String>>> areaStringList = new ArrayList<>();


    /**
     * Loads province, city and area data and builds areaStringList, inserting 全部 at index 0 of
     * every city's area list so 0 in the picker's third column means the whole city. Must run
     * before a type-7 tab is shown, since addCityPicker builds no picker while provinceList is
     * empty. Null area beans are skipped when names are copied.
     */
    public void parseAddress() {


        provinceList = (ArrayList) CityAndGradeDataUtil.getProvinceList(mContext);
        cityList = (ArrayList) CityAndGradeDataUtil.getCityList(mContext);
        cityBeanList = (ArrayList) CityAndGradeDataUtil.getCityBeanList(mContext);
        areaList = (ArrayList) CityAndGradeDataUtil.getAreaCityList(mContext);


        for (int i = 0; i < areaList.size(); i++) {
            ArrayList<ArrayList<String>> list1 = new ArrayList<>();
            for (int j = 0; j < areaList.get(i).size(); j++) {
                ArrayList<String> list2 = new ArrayList<>();
                JsonBean.ChildrenBean.Children2Bean children2Bean = new JsonBean.ChildrenBean.Children2Bean();
                children2Bean.setName("全部");
                areaList.get(i).get(j).add(0, children2Bean);
                for (int z = 0; z < areaList.get(i).get(j).size(); z++) {
                    if (areaList.get(i).get(j).get(z) != null) {
                        list2.add(areaList.get(i).get(j).get(z).getName());
                    }
                }
                list1.add(list2);
            }
            areaStringList.add(list1);
        }


    }


    private void addCityPicker(ViewGroup vg) {
        if (provinceList.size() != 0) {


            // 在最前面插入"全部"选项
            for (int i = 0; i < 1 && !"全部".equals(provinceList.get(0).getPickerViewText()); i++) {
                JsonBean jsonBean = new JsonBean();
                jsonBean.setName("全部");
                provinceList.add(0, jsonBean);
                ArrayList<String> arrayList = new ArrayList<>();
                arrayList.add("全部");
                cityList.add(0, arrayList);
                ArrayList<ArrayList<String>> arrayLists2 = new ArrayList<>();
                arrayLists2.add(arrayList);

                areaStringList.add(0, arrayLists2);
            }


            // The picker is attached to vg, this panel's content frame.
            pvOptions = new OptionsPickerView.Builder(mContext, null)
                    .setTitleText("")
                    .setDividerColor(Color.BLACK)
                    .setCancelColor(R.color.zhuti_org)
                    .setSubmitColor(R.color.zhuti_org)
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(18)
                    .setDecorView(vg)
                    .build();
            pvOptions.setPicker(provinceList, cityList, areaStringList);
            pvOptions.show();
            // rv_top_bar is hidden; this view's own confirm button reads the choice through
            // getSelectData.
            pvOptions.rv_top_bar.setVisibility(GONE);
            FrameLayout fl = vg.findViewById(R.id.outmost_container);
            // 固定选择器高度
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) fl.getLayoutParams();
            layoutParams.height = 519;
            fl.setBackgroundColor(mContext.getResources().getColor(R.color.white));

        }

    }

    /**
     * 租金区间输入
     */
    public void initMoney() {
        // Both watchers write straight into minMoney and maxMoney, so confirm always reads the
        // latest typed values.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.multi_money, null);
        EditText ed_min = contentView.findViewById(R.id.ed_min);
        EditText ed_max = contentView.findViewById(R.id.ed_max);
        ed_min.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String mi = editable + "";
                if (!mi.isEmpty()) {
                    try {
                        // Text that doesn't parse as an int, such as 3000000000 which exceeds
                        // Integer.MAX_VALUE, sets Integer.MAX_VALUE; an empty field means 0.
                        minMoney = Integer.parseInt(mi);
                    } catch (NumberFormatException e) {
                        minMoney = Integer.MAX_VALUE;
                    }
                } else {
                    minMoney = 0;
                }
            }
        });


        ed_max.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String ma = editable + "";
                if (!ma.isEmpty()) {
                    try {
                        // Unparsable text sets Integer.MAX_VALUE here too.
                        maxMoney = Integer.parseInt(ma);
                    } catch (NumberFormatException e) {
                        maxMoney = Integer.MAX_VALUE;
                    }
                } else {
                    maxMoney = 1000000;
                }
            }
        });

        // A fixed tag rather than getStr, so changeView reuses this panel only for a tab whose
        // label is exactly this text.
        contentView.setTag("租金/月");
        flContent.addView(contentView);

    }

    /**
     * Gathers the values of every tabItemData entry named 租期 into one list panel; a pick is stored
     * in lease.
     */
    public void initStrSelect() {
        List<String> arr = new ArrayList<>();

        for (int i = 0; i < tabItemData.size(); i++) {
            if ("租期".equals(tabItemData.get(i).getName())) {
                for (int j = 0; j < tabItemData.get(i).getValue().size(); j++) {
                    arr.add(tabItemData.get(i).getValue().get(j));
                }
            }

        }

        View contentView = LayoutInflater.from(mContext).inflate(R.layout.multi_strselect, null);
        RecyclerView revStr = contentView.findViewById(R.id.rev_str);
        StrAdapter strAdapter = new StrAdapter(mContext);
        revStr.setLayoutManager(new LinearLayoutManager(mContext));
        revStr.setAdapter(strAdapter);
        strAdapter.addAllData(arr);
        contentView.setTag("租期");
        flContent.addView(contentView);


        strAdapter.setOnItemSlectClickListener(new StrAdapter.OnItemSlectClickListener() {
            @Override
            public void onclick(int position, String bean) {
                lease = bean;


            }
        });
    }


    /**
     * Copies the values of tabItemData[position] into a list panel tagged with the current tab
     * label; a pick sets fenleiStr, which confirm stores under that label.
     */
    public void initShowList(int position) {
        List<String> arr = new ArrayList<>();
        arr.clear();

        for (int i = 0; i < tabItemData.get(position).getValue().size(); i++) {
            arr.add(tabItemData.get(position).getValue().get(i));
        }

        View contentView = LayoutInflater.from(mContext).inflate(R.layout.multi_strselect, null);
        RecyclerView revStr = contentView.findViewById(R.id.rev_str);
        StrAdapter strAdapter = new StrAdapter(mContext);
        revStr.setLayoutManager(new LinearLayoutManager(mContext));
        revStr.setAdapter(strAdapter);
        strAdapter.addAllData(arr);
        contentView.setTag(getStr);
        flContent.addView(contentView);


        strAdapter.setOnItemSlectClickListener(new StrAdapter.OnItemSlectClickListener() {
            @Override
            public void onclick(int position, String bean) {
                fenleiStr = bean;
            }
        });
    }


    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public interface OnConfirmListener {
        void onConfirm(Map<String, Object> selectedData);
    }


    /**
     * changeView overwrites position on every call, so this value lasts only until the next tab
     * switch.
     */
    public void setPosition(int position) {
        this.position = position;


    }


}
