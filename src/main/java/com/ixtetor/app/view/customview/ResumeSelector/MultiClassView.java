/*
 * Bottom filter panel for resumes: flContent holds one child per filter, each tagged 岗位, 学历, 薪资 or
 * 区域, and changeView shows the child matching a tag, building it on first use. The builders store
 * their OptionsPickerView, or the chosen job text, in fields. The confirm button reads those
 * fields back through the same index lists the pickers were given, fills a ResumeSelectorBean and
 * passes it to onConfirmListener. clearViewAndData drops every child but the first and nulls the
 * matching pickers so confirm skips them. Region lists are loaded once in the constructor, before
 * any picker is built.
 */
package com.ixtetor.app.view.customview.ResumeSelector;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.bean.JsonBean;
import com.ixtetor.app.framework.log.Log;
import com.ixtetor.app.utils.CityAndGradeDataUtil;
import com.ixtetor.app.utils.StringUtil;
import com.ixtetor.app.view.adapter.StrAdapter;
import com.ixtetor.app.view.customview.multeselector.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

public class MultiClassView extends LinearLayout {
    OptionsPickerView jobPicker;
    OptionsPickerView educationPicker;
    OptionsPickerView moneyPicker;
    OptionsPickerView cityPicker;
    /**
     * Entries fed to jobPicker; confirm maps the picker's first selected index back into this
     * list, so it must hold exactly what setPicker received.
     */
    List<String> jobsList = new ArrayList<>();
    List<String> educationList = new ArrayList<>();
    List<String> moneyList = new ArrayList<>();
    /**
     * Row i lists the maxima allowed for moneyList entry i, starting at that same value, so a
     * chosen maximum is never below the chosen minimum.
     */
    List<List<String>> moneyChildList = new ArrayList<>();
    List<String> jobs = new ArrayList<>();
    /**
     * Chosen job text: set by the list in initShowList, overwritten from jobPicker on confirm, and
     * reset to empty when the 岗位 child is cleared.
     */
    String jobStr = "";
    private ArrayList<JsonBean> provinceList = new ArrayList<>();
    ArrayList<ArrayList<JsonBean.ChildrenBean>> cityBeanList = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityList = new ArrayList<>();

    ArrayList<ArrayList<ArrayList<JsonBean.ChildrenBean.Children2Bean>>> areaList = new ArrayList<>();
    /**
     * Names parallel to areaList, indexed [province][city][district]; after initAreaData each
     * district list starts with 全部.
     */
    ArrayList<ArrayList<ArrayList<String>>> areaStringList = new ArrayList<>();
    public FrameLayout flContent;
    public OnConfirmListener onConfirmListener;
    public Context mContext;

    public List<String> getJobs() {
        return jobs;
    }

    public void setJobs(List<String> jobs) {
        this.jobs = jobs;
    }

    public MultiClassView(Context context) {
        this(context, null);
    }

    public MultiClassView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiClassView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initView();
    }

    public void initView() {
        // Region data is loaded before any view exists, so addCityPicker can rely on it later.
        initAreaData();
        setOrientation(VERTICAL);
        View view = LayoutInflater.from(mContext).inflate(R.layout.multiclass, null);
        this.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        flContent = view.findViewById(R.id.fl_content);
        LinearLayout llContent = view.findViewById(R.id.ll_content);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, pressing confirm does nothing and the panel stays visible.
                if (onConfirmListener != null) {
                    String education = "";
                    String money_min = "";
                    String money_max = "";
                    ResumeSelectorBean bean = new ResumeSelectorBean();
                    //工作岗位
                    if (jobPicker != null) {
                        // jobPicker takes priority over a list choice: when it exists, jobStr is
                        // replaced by its selected entry.
                        jobStr = jobsList.get(jobPicker.getSelectData()[0]);
                    }
                    // An empty jobStr leaves cid unset on the bean; 全部 sets it to an empty string,
                    // and any other text is passed through as is.
                    if (!StringUtil.isEmpty(jobStr)) {
                        if (jobStr.equals("全部"))
                            bean.setCid("");
                        else {
                            bean.setCid(jobStr + "");
                        }
                    }
                    //学历
                    if (educationPicker != null) {
                        int[] op = educationPicker.getSelectData();
                        String educatin = educationList.get(op[0]);
                        // Maps the label to a level code by text, e.g. 高中 gives "3"; 全部 gives an
                        // empty string, and a label not listed here also leaves education empty.
                        switch (educatin) {
                            case "全部":
                                education = "";
                                break;
                            case "无学历":
                                education = "0";
                                break;
                            case "小学":
                                education = "1";
                                break;
                            case "初中":
                                education = "2";
                                break;
                            case "高中":
                                education = "3";
                                break;
                            case "专科":
                                education = "4";
                                break;
                            case "本科":
                                education = "5";
                                break;
                            case "研究生及以上":
                                education = "6";
                                break;
                        }
                        bean.setEducation(education + "");
                    }
                    if (moneyPicker != null) {
                        int[] op = moneyPicker.getSelectData();
                        money_min = moneyList.get(op[0]);
                        // Worked example: op = {2, 0} gives min "3000" and, since row 2 of
                        // moneyChildList starts at 3000, max "3000".
                        money_max = moneyChildList.get(op[0]).get(op[1]);
                        bean.setMin_money(money_min);
                        bean.setMax_money(money_max);
                    }
                    if (cityPicker != null) {
                        int[] op = cityPicker.getSelectData();
                        // A 全部 province, prepended in addCityPicker, means no region filter, so
                        // city becomes an empty string.
                        if (provinceList.get(op[0]).getPickerViewText().equals("全部")) {
                            bean.setCity("");
                        } else {
                            // Otherwise the three names are joined with no separator; a 全部
                            // district drops out, leaving province plus city.
                            String str = areaStringList.get(op[0]).get(op[1]).get(op[2]);
                            if (str.equals("全部")) {
                                str = "";
                            }
                            String tx = provinceList.get(op[0]).getPickerViewText() + cityList.get(op[0]).get(op[1]) + str;
                            bean.setCity(tx);
                        }
                    }
                    // The listener receives the bean before the panel hides itself.
                    onConfirmListener.onConfirm(bean);
                    confirm();
                }
            }
        });
        // Tapping ll_content hides the panel the same way as cancel, without calling the listener.
        llContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
    }

    /**
     * cancel and confirm only hide the panel; children and picker fields survive, so the next
     * changeView shows the previous selection.
     */
    public void cancel() {
        setVisibility(GONE);
    }

    public void confirm() {
        setVisibility(GONE);
    }

    /**
     * Child 0 is kept because initfl inserts the job picker at index 0.
     */
    public void clearViewAndData() {
        int count = flContent.getChildCount();
        // keep the first child, remove the rest from the end
        if (count > 1) {
            // Walking down from the end keeps the index of each child not yet removed valid after
            // every removal.
            for (int i = count - 1; i >= 1; i--) {
                View view = flContent.getChildAt(i);
                String tag = (String) view.getTag();
                // Nulling a picker field makes confirm skip that filter, and changeView rebuilds
                // it on the next request for that tag.
                if ("学历".equals(tag)) educationPicker = null;
                if ("薪资".equals(tag)) moneyPicker = null;
                if ("区域".equals(tag)) cityPicker = null;
                if ("岗位".equals(tag)) jobStr = "";
                flContent.removeView(view);
            }
        }
    }

    /**
     * Shows the child tagged s and hides all others; when no child has that tag, the matching
     * builder adds one. Every child must carry a String tag, since tag.equals would throw on null.
     * If s is not one of the four tags, all children end up hidden while the panel itself is
     * visible.
     */
    public void changeView(String s) {
        setVisibility(VISIBLE);
        View v = null;
        int count = flContent.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = flContent.getChildAt(i);
            view.setVisibility(GONE);
            String tag = (String) view.getTag();
            if (tag.equals(s)) {
                // If several children share the tag, the last one found is the one shown.
                v = view;
            }
        }
        switch (s) {
            //工作岗位
            case "岗位":
                if (v == null) {
                    // When initfl already added a 岗位 child, it is found above and shown instead,
                    // so this list is built only when no such child exists.
                    initShowList();
                } else {
                    v.setVisibility(VISIBLE);
                }
                break;
            //学历
            case "学历":
                if (v == null) {
                    initStrSelect();
                } else
                    v.setVisibility(VISIBLE);
                break;
            //薪资
            case "薪资":
                if (v == null) {
                    initMoney();
                } else
                    v.setVisibility(VISIBLE);
                break;
            //区域
            case "区域":
                if (v == null) {
                    initAddress();
                } else {
                    v.setVisibility(VISIBLE);
                }
                break;
        }
    }

    /**
     * Builds the wheel-style job picker from jobs and inserts it as child 0 so clearViewAndData
     * keeps it; does nothing when jobs is null or empty, in which case confirm relies on jobStr.
     * Entries are appended to jobsList without clearing it first.
     */
    public void initfl() {

        if (jobs == null || jobs.size() == 0)
            return;
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.resumeselector_multi, null);
        FrameLayout vg = contentView.findViewById(R.id.content);
        for (int i = 0; i < jobs.size(); i++) {
            jobsList.add(jobs.get(i));

        }
        jobPicker = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                Log.d("resumeselector=", jobsList.get(options1));
            }
        })
                .setTitleText("")
                .setDividerColor(Color.BLACK)
                .setCancelColor(R.color.zhuti_org)
                .setSubmitColor(R.color.zhuti_org)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .setDecorView(vg)
                .build();

        jobPicker.setPicker(jobsList);
        // After show, the picker's own top bar is hidden so only this panel's cancel and confirm
        // buttons act on it.
        jobPicker.show();
        jobPicker.rv_top_bar.setVisibility(GONE);
        FrameLayout fl = vg.findViewById(R.id.outmost_container);
        // The picker container gets a fixed height of 519 and a white background, the same as in
        // the other builders.
        ViewGroup.LayoutParams lp = fl.getLayoutParams();
        ((FrameLayout.LayoutParams) lp).height = 519;
        fl.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        contentView.setTag("岗位");
        flContent.addView(contentView, 0);
    }

    /**
     * Alternative job chooser: a RecyclerView list backed by StrAdapter whose item click writes
     * jobStr directly; no picker is kept, so confirm uses the last clicked text.
     */
    public void initShowList() {
        List<String> arr = new ArrayList<>();
        arr.clear();
        // arr is a fresh list, so later changes to the jobs list itself do not reach this adapter.
        for (int i = 0; i < jobs.size(); i++) {
            arr.add(jobs.get(i));
        }
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.multi_strselect, null);
        RecyclerView revStr = contentView.findViewById(R.id.rev_str);
        StrAdapter strAdapter = new StrAdapter(mContext);
        revStr.setLayoutManager(new LinearLayoutManager(mContext));
        revStr.setAdapter(strAdapter);
        strAdapter.addAllData(arr);
        contentView.setTag("岗位");
        flContent.addView(contentView);
        strAdapter.setOnItemSlectClickListener(new StrAdapter.OnItemSlectClickListener() {
            @Override
            public void onclick(int position, String bean) {
                jobStr = bean;
            }
        });

    }

    /**
     * Wraps the region picker in its own layout and tags it 区域; when provinceList is empty,
     * addCityPicker builds nothing, cityPicker stays null and confirm skips the region.
     */
    public void initAddress() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.multeselector_address, null);
        FrameLayout content = contentView.findViewById(R.id.content);
        addCityPicker(content);
        contentView.setTag("区域");
        flContent.addView(contentView);
    }

    /**
     * Loads province, city and district data and builds areaStringList from the district beans.
     * Each district list first gets a 全部 bean at index 0, so district index 0 stands for the whole
     * city. Null beans are skipped when copying names.
     */
    public void initAreaData() {
        provinceList = (ArrayList) CityAndGradeDataUtil.getProvinceList(mContext);
        cityList = (ArrayList) CityAndGradeDataUtil.getCityList(mContext);
        cityBeanList = (ArrayList) CityAndGradeDataUtil.getCityBeanList(mContext);

        areaList = (ArrayList) CityAndGradeDataUtil.getAreaCityList(mContext);
        for (int i = 0; i < areaList.size(); i++) {
            ArrayList<ArrayList<String>> list1 = new ArrayList<>();
            for (int j = 0; j < areaList.get(i).size(); j++) {
                final JsonBean.ChildrenBean.Children2Bean children2Bean = new JsonBean.ChildrenBean.Children2Bean();
                children2Bean.setName("全部");
                areaList.get(i).get(j).add(0, children2Bean);
                ArrayList<String> list2 = new ArrayList<>();
                for (int z = 0; z < areaList.get(i).get(j).size(); z++) {
                    if (areaList.get(i).get(j).get(z) != null)
                        list2.add(areaList.get(i).get(j).get(z).getName());
                }
                list1.add(list2);
            }
            areaStringList.add(list1);
        }
    }

    /**
     * Builds the three-level region picker inside vg from provinceList, cityList and
     * areaStringList, which confirm later indexes with this picker's selection.
     */
    private void addCityPicker(ViewGroup vg) {
        if (provinceList.size() != 0) {

            // Runs at most once. It prepends "全部" to the province, city and district lists
            // together, keeping the three aligned, and gives it a single "全部" city and district.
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

            cityPicker = new OptionsPickerView.Builder(mContext, null)
                    .setTitleText("")
                    .setDividerColor(Color.BLACK)
                    .setCancelColor(mContext.getResources().getColor(R.color.zhuti_org))
                    .setSubmitColor(mContext.getResources().getColor(R.color.zhuti_org))
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(18)
                    .setDecorView(vg)
                    .build();
            // The three lists must stay aligned by index, because op[0], op[1] and op[2] from this
            // picker are applied to them directly in confirm.
            cityPicker.setPicker(provinceList, cityList, areaStringList);
            cityPicker.show();
            cityPicker.rv_top_bar.setVisibility(GONE);
            FrameLayout fl = vg.findViewById(R.id.outmost_container);
            ViewGroup.LayoutParams lp = fl.getLayoutParams();
            ((FrameLayout.LayoutParams) lp).height = 519;
            fl.setBackgroundColor(mContext.getResources().getColor(R.color.white));

        }
    }

    /**
     * Rebuilds the salary tables on each call: 50 steps from 1000 to 50000 plus one 50000+ entry,
     * 51 rows in all.
     */
    public void initMoney() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.resumeselector_multi, null);
        FrameLayout vg = contentView.findViewById(R.id.content);

        moneyList.clear();
        moneyChildList.clear();
        // 51000 is the only step above 50000, so it yields the single 50000+ entry.
        for (int i = 1000; i <= 51000; i += 1000) {
            if (i > 50000) {
                moneyList.add("50000+");
            } else {
                moneyList.add(i + "");
            }
            List<String> stringChild = new ArrayList<>();
            // Each child row starts at its own minimum: row 0 (1000) has 51 maxima, and row 50
            // (50000+) has only 50000+.
            for (int j = i; j <= 51000; j += 1000) {
                if (j > 50000) {
                    stringChild.add("50000+");
                } else {
                    stringChild.add(j + "");
                }

            }
            moneyChildList.add(stringChild);
        }

        moneyPicker = new OptionsPickerView.Builder(mContext, null)
                .setTitleText("")
                .setDividerColor(Color.BLACK)
                .setCancelColor(R.color.zhuti_org)
                .setSubmitColor(R.color.zhuti_org)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .setDecorView(vg)
                .build();

        moneyPicker.setPicker(moneyList, moneyChildList);
        moneyPicker.show();
        moneyPicker.rv_top_bar.setVisibility(GONE);
        FrameLayout fl = vg.findViewById(R.id.outmost_container);
        ViewGroup.LayoutParams lp = fl.getLayoutParams();
        ((FrameLayout.LayoutParams) lp).height = 519;
        fl.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        contentView.setTag("薪资");
        flContent.addView(contentView);
    }

    /**
     * Builds the one-level education picker; these labels must match the switch in the confirm
     * handler, which maps them to codes by text.
     */
    public void initStrSelect() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.resumeselector_multi, null);
        FrameLayout vg = contentView.findViewById(R.id.content);
        // Refills the list on each call.
        educationList.clear();
        educationList.add("全部");
        educationList.add("无学历");
        educationList.add("小学");
        educationList.add("初中");
        educationList.add("高中");
        educationList.add("专科");
        educationList.add("本科");
        educationList.add("研究生及以上");
        educationPicker = new OptionsPickerView.Builder(mContext, null)
                .setTitleText("")
                .setDividerColor(Color.BLACK)
                .setCancelColor(R.color.zhuti_org)
                .setSubmitColor(R.color.zhuti_org)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .setDecorView(vg)
                .build();
        educationPicker.setPicker(educationList);
        educationPicker.show();
        educationPicker.rv_top_bar.setVisibility(GONE);
        FrameLayout fl = vg.findViewById(R.id.outmost_container);
        ViewGroup.LayoutParams lp = fl.getLayoutParams();
        ((FrameLayout.LayoutParams) lp).height = 519;
        fl.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        contentView.setTag("学历");
        flContent.addView(contentView);
    }


    /**
     * Receives the filled ResumeSelectorBean when confirm is pressed.
     */
    public interface OnConfirmListener {
        public void onConfirm(ResumeSelectorBean bean);
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }
}
