/*
 * Collects the third step of a store-entry application (owner name, store name, years open, a
 * store grade, a store class and a list of business-scope picks) and posts it. Business-scope
 * picks are kept as JSON under "areaList" in the "save_list" shared preferences. onCreate loads
 * them into paramList, and a RecyclerView shows each pick with a delete button that rewrites the
 * preferences. Grade and class ids come back from picker activities through onActivityResult and
 * are kept in fields. Commit first posts the store name to a name-check endpoint (what 0), and
 * only a code of 10000 there leads to commitHttp. commitHttp posts the form (what 1), and on
 * success opens ExamineResulteActivity with state "10".
 */
package com.ixtetor.app.storeenter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.storeenter.bean.EntrySelectAreaInfo;
import com.ixtetor.app.storeenter.bean.StoreSelectInfo;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.StringUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CompanyEntryStep3Activity extends BaseActivity {
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.commit)
    Button commit;
    @BindView(R.id.seller_name_edit)
    EditText sellerNameEdit;
    @BindView(R.id.store_name_edit)
    EditText storeNameEdit;
    @BindView(R.id.store_time_edit)
    EditText storeTimeEdit;
    @BindView(R.id.select_level_txt)
    TextView selectLevelTxt;
    @BindView(R.id.select_store_type_txt)
    TextView selectStoreTypeTxt;
    @BindView(R.id.select_cate_area_txt)
    TextView selectCateAreaTxt;
    @BindView(R.id.select_recycler)
    RecyclerView selectRecycler;
    List<StoreSelectInfo.ResultBean.GradeListBean> gradeList = new ArrayList<>();
    List<StoreSelectInfo.ResultBean.StoreClassBean> storeTypeList = new ArrayList<>();
    List<StoreSelectInfo.ResultBean.GcListBean> areaList = new ArrayList<>();

    private Request<JSONObject> request;
    /**
     * Read from the launching intent, with 0 when the extra is absent. A value of 1 selects the
     * Sellerjoininc2c step4 endpoint in commitHttp, and any other value selects the sellerjoinin
     * one. The value is also forwarded to the scope picker, the result screen and the relaunched
     * activity.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_entry_step3);
        ButterKnife.bind(this);
        titleName.setText("店铺经营信息");
        type = getIntent().getIntExtra("type", 0);
        getLableList();
    }

    /**
     * Business-scope picks. Each entry holds an info list, and only its last element supplies the
     * three ids and names that are shown and submitted. getLableList replaces this list wholesale
     * with the parsed JSON, and the row delete button shrinks it.
     */
    List<EntrySelectAreaInfo> paramList = new ArrayList<>();

    /**
     * Reads the stored JSON and parses it with a Gson TypeToken so the generic element type
     * survives erasure. It then builds the list view and sets the hint text. With nothing stored,
     * paramList stays the empty ArrayList, so size() is 0 and the hint keeps its layout text.
     */
    private void getLableList() {
        SharedPreferences sharedPreferences = getSharedPreferences("save_list", this.MODE_PRIVATE);
        String peopleListJson = sharedPreferences.getString("areaList", "");
        if (peopleListJson != "") {
            Gson gson = new Gson();
            paramList = gson.fromJson(peopleListJson, new TypeToken<List<EntrySelectAreaInfo>>() {
            }.getType());
        }
        // Must run before the size check so the rows are drawn even when the hint text is left
        // alone.
        initRecycler();
        //经营范围已选(如下)
        if (paramList.size() > 0) {
            selectCateAreaTxt.setText("经营范围已选(如下)");
        }
    }


    /**
     * The anonymous adapter reads the paramList field on every call, so it always sees the
     * activity's current list. It relies on notifyDataSetChanged rather than per-item
     * notifications.
     */
    private void initRecycler() {
        selectRecycler.setLayoutManager(new LinearLayoutManager(this));
        selectRecycler.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                View view = LayoutInflater.from(CompanyEntryStep3Activity.this).inflate(R.layout.item_select_jy_area_item, viewGroup, false);
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
                // inflated row. Child views are looked up again in every onBindViewHolder.
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
                TextView select = viewHolder.itemView.findViewById(R.id.select_name);
                TextView delete_btn = viewHolder.itemView.findViewById(R.id.delete_btn);
                EntrySelectAreaInfo entrySelectAreaInfo = paramList.get(i);
                String name1 = "";
                String name2 = "";
                String name3 = "";
                // Each pass overwrites the three names, so the row shows only the last info
                // element. With an empty info list the text becomes "已选：,," with three empty
                // names.
                for (int j = 0; j < entrySelectAreaInfo.getInfo().size(); j++) {
                    name1 = entrySelectAreaInfo.getInfo().get(j).getName1();
                    name2 = entrySelectAreaInfo.getInfo().get(j).getName2();
                    name3 = entrySelectAreaInfo.getInfo().get(j).getName3();
                }
                select.setText("已选：" + name1 + "," + name2 + "," + name3);
                delete_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes by the position captured when this row was bound, redraws the
                        // whole list, and then persists the shortened list through saveList.
                        paramList.remove(i);
                        notifyDataSetChanged();
                        saveList(paramList);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return paramList.size();
            }
        });
    }

    /**
     * Shared by both requests and told apart by what: 0 is the store-name check and 1 is the step4
     * submission. For either request, a code other than 10000 shows the server's message as a
     * toast.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("店铺经营信息",jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0://判断店铺是否存在的接口
                    // A code of 10000 means the name check passed. Only then are the fields
                    // validated and the form sent.
                    if (jsonObject.optInt("code") == 10000) {
                        commitHttp();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") == 10000) {
                        //跳转到审核进度界面
                        Intent intent=new Intent();
                        intent.putExtra("state","10");
                        intent.putExtra("type", type);
                        ActivityUtils.push(CompanyEntryStep3Activity.this,ExamineResulteActivity.class,intent);
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Shows the exception message, falling back to toString when the message is null.
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());
        }
    };

    /**
     * Posts only the store name and does no validation first. An empty name still reaches the
     * server, and the empty-field checks in commitHttp run only after this check succeeds.
     */
    private void checkNameHttp() {
        String store_name = storeNameEdit.getText().toString();
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/Sellerjoininc2c/check_seller_name_exist", RequestMethod.POST);
        request.add("seller_name",store_name);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);

    }


    /**
     * Request codes 100, 101 and 102 tie each picker to its branch in onActivityResult.
     */
    @OnClick({R.id.ic_back, R.id.commit, R.id.select_level_txt, R.id.select_store_type_txt,
            R.id.select_cate_area_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.commit:
                checkNameHttp();
                break;
            case R.id.select_level_txt://店铺等级
                Intent intent = new Intent(this, SelectStoreGradeEntryActivity.class);
                startActivityForResult(intent, 100);
                break;
            case R.id.select_store_type_txt://店铺分类
                Intent intent2 = new Intent(this, SelectStoreTypeEntryActivity.class);
                startActivityForResult(intent2, 101);
                break;
            case R.id.select_cate_area_txt://经营范围
                Intent intent3 = new Intent(this, SelectStoreGCAreactivity.class);
                // Passes type on so the scope picker sees the same applicant kind as this screen.
                intent3.putExtra("type", type);
                startActivityForResult(intent3, 102);
                break;
        }
    }

    /**
     * Builds two semicolon-separated strings from paramList, one of ids and one of names. Each
     * item is written as its last info element's three values joined by commas. Example: two items
     * whose last elements have ids 1,2,3 and 4,5,6 give "1,2,3;4,5,6". An empty paramList gives
     * two empty strings.
     */
    private void commitHttp() {
        String seller_name = sellerNameEdit.getText().toString();
        String store_name = storeNameEdit.getText().toString();
        String joinin_year = storeTimeEdit.getText().toString();
        StringBuffer sb = new StringBuffer();
        StringBuffer sbName = new StringBuffer();
        for (int i = 0; i < paramList.size(); i++) {

            List<EntrySelectAreaInfo.Info> info = paramList.get(i).getInfo();
            String ids1 = "";
            String names = "";
            for (int j = 0; j < info.size(); j++) {
                String id1 = info.get(j).getId1();
                String id2 = info.get(j).getId2();
                String id3 = info.get(j).getId3();
                String name1 = info.get(j).getName1();
                String name2 = info.get(j).getName2();
                String name3 = info.get(j).getName3();

                ids1 = id1 + "," + id2 + "," + id3;
                names = name1 + "," + name2 + "," + name3;
            }
            // The last item is appended without a separator, so neither string ends in a
            // semicolon.
            if (i == paramList.size() - 1) {
                sb.append(ids1);
                sbName.append(names);
            } else {
                sb.append(ids1 + ";");
                sbName.append(names + ";");
            }
        }
        LogUtils.e("=======", "store_class_ids:" + sb.toString());
        LogUtils.e("=======", "sbName:" + sbName.toString());

        // Validation runs after the strings are built and stops at the first empty text field,
        // showing a single toast. Grade, class and scope are not checked, so their ids go out as
        // "" when no picker has returned.
        if (StringUtil.isEmpty(seller_name)) {
            AppTools.toast("请填写店主名称");
        } else if (StringUtil.isEmpty(store_name)) {
            AppTools.toast("请填写店铺名称");
        } else if (StringUtil.isEmpty(joinin_year)) {
            AppTools.toast("请填写开店时长");
        } else {
            if (type == 1) {
                request = NoHttp.createJsonObjectRequest("https://shop.example/api/Sellerjoininc2c/step4", RequestMethod.POST);
            } else {
                request = NoHttp.createJsonObjectRequest("https://shop.example/api/sellerjoinin/step4", RequestMethod.POST);
            }
            request.add("seller_name", seller_name);
            request.add("store_name", store_name);
            request.add("joinin_year", joinin_year);
            request.add("storegrade_id", storegrade_id);
            request.add("storeclass_id", storeclass_id);
            request.add("store_class_ids_app", sb.toString());
            request.add("store_class_names_app", sbName.toString());
            // Uses what 1 so objectListener routes the reply to the success branch that opens the
            // result screen.
            CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);
        }
    }

    /**
     * Picker results, which all start as empty strings and are filled by onActivityResult.
     * commitHttp sends the grade and class ids.
     */
    String storegrade_id = "", storeclass_id = "";
    String store_class_ids = "", store_class_names = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result is applied whenever data is non-null, whatever the resultCode. A picker that
        // returns no data leaves the previous choice and label in place.
        if (data != null) {
            switch (requestCode) {
                case 100://选择店铺等级
                    storegrade_id = data.getStringExtra("storegrade_id");
                    String storegrade_name = data.getStringExtra("storegrade_name");
                    selectLevelTxt.setText(storegrade_name);
                    break;
                case 101://店铺分类

                    storeclass_id = data.getStringExtra("storeclass_id");
                    String storeclass_name = data.getStringExtra("storeclass_name");
                    selectStoreTypeTxt.setText(storeclass_name);
                    break;
                case 102://经营范围
                    store_class_names = data.getStringExtra("store_class__name");
                    store_class_ids = data.getStringExtra("store_class_ids");
                    // Replaces the scope hint with the names returned by the picker.
                    selectCateAreaTxt.setText(store_class_names);
                    break;
            }

        }
    }


    /**
     * Serialises the list back to the same key getLableList reads, then pushes a new
     * CompanyEntryStep3Activity carrying the same type. That activity's onCreate reloads the list
     * from preferences.
     */
    private void saveList(List<EntrySelectAreaInfo> areaInfo) {
        SharedPreferences sp = getSharedPreferences("save_list", MODE_PRIVATE);
        Gson gson = new Gson();
        String paramList1 = gson.toJson(areaInfo);
        LogUtils.e("=======", "paramList1:" + paramList1);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("areaList", paramList1);
        // commit writes synchronously before returning, so the stored list is already updated when
        // the next screen reads it.
        editor.commit();
        ActivityUtils.push(this,CompanyEntryStep3Activity.class,new Intent().putExtra("type", type));
    }
}
