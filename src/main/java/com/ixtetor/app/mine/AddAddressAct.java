/*
 * Lets the user add a new consignee address or edit an existing one, and posts it to the mall API.
 * onCreate binds the views, requests the area tree (request what 1, whose reply fills
 * provinceList), fills the form from an "addressInfo" extra when one is present, and wires the
 * click listeners. Tapping the address field opens a three-column province/city/district picker
 * built from provinceList, and the chosen row sets city_id and area_id. Save validates the form
 * and posts to either the add or the edit endpoint as request what 0. Both requests share
 * objectListener, which branches on the what code.
 */
package com.ixtetor.app.mine;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.ConsigeeAddressListInfo;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.Constants;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.SoftKeyboardUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AddAddressAct extends BaseActivity{
    @BindView(R.id.consignee_name)
    EditText consigneeName;
    @BindView(R.id.consignee_phone)
    EditText consigneePhone;
    @BindView(R.id.consignee_detail_address)
    EditText consigneeDetailAddress;
    @BindView(R.id.set_default_btn)
    ImageView setDefaultBtn;
    @BindView(R.id.consignee_address)
    TextView consignee_address;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.postcode_edit)
    EditText postcodeEdit;
    @BindView(R.id.save)
    TextView save;
    Unbinder unbinder;
    boolean flag = true;
    SharedInfo sharedInfo=SharedInfo.getInstance();
    private String mobile;
    /**
     * Copied from the "add_addr_flag" extra only when that extra is nonzero; a value of 1 makes a
     * successful save close this screen.
     */
    private int add_addr_flag;
    /**
     * Stays -1 unless an "addressInfo" extra is present, and is read from "address_edit_flag" only
     * then. So a value of 1 always comes with a non-null addressInfo, which callHttp relies on for
     * address_id.
     */
    int address_edit_flag=-1;
    /**
     * Posted as address_is_default. It is 1 or 0, taken from the passed address and flipped by the
     * check icon, and starts at 0 for a new address.
     */
    private int is_default;
    /**
     * Holds the area tree from the what-1 reply and is the source for the picker columns and for
     * mapping picker positions back to ids; it is empty until that reply arrives.
     */
    List<AddressInfo.ResultBean.AreaListBean> provinceList = new ArrayList<AddressInfo.ResultBean.AreaListBean>();
    /**
     * cityList and areaList are flat lists of every city and every district across all provinces,
     * refilled on each area reply.
     */
    List<AddressInfo.ResultBean.AreaListBean.ChildBeanX> cityList = new ArrayList<>();
    List<AddressInfo.ResultBean.AreaListBean.ChildBeanX.ChildBean> areaList = new ArrayList<>();
    private String url;
    private ConsigeeAddressListInfo.ResultBean.AddressListBean addressInfo;
    /**
     * Shared by both requests: what 0 is the add/edit save and what 1 is the area tree. A body
     * code of 10000 counts as success; any other code toasts the server's message.
     */
    private HttpListener<JSONObject> objectListener=new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject=response.get();
            LogUtils.e("添加地址",jsonObject.toString());
            Gson gson=new Gson();
            switch (what){
                case 0:
                    if(jsonObject.optInt("code")==10000){
                        // The edit flow returns result code 101 to the caller and closes this
                        // screen. The add flow, started with add_addr_flag 1 from the address
                        // list, closes back to that list, which reloads on resume.
                        if(address_edit_flag==1){
                            Intent intent=new Intent();
                            setResult(101,intent);
                            ActivityUtils.pop(AddAddressAct.this);
                        }
                        if(add_addr_flag==1){
                            ActivityUtils.pop(AddAddressAct.this);
                        }

                        AppTools.toast("操作成功");
                    }else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    if(jsonObject.optInt("code")==10000){
                        // The tree has three levels: province, then city via getChild, then
                        // district via getChild again.
                        AddressInfo addressInfo=gson.fromJson(jsonObject.toString(),AddressInfo.class);
                        provinceList.clear();
                        cityList.clear();
                        areaList.clear();
                        provinceList.addAll(addressInfo.getResult().getArea_list());
                        // From here on, provinceList is the parsed list object itself rather than
                        // the field's original ArrayList.
                        provinceList=addressInfo.getResult().getArea_list();
                        for (int i = 0; i < provinceList.size(); i++) {// 遍历省份
                            cityList.addAll(provinceList.get(i).getChild());
                        }
                        for (int i = 0; i < cityList.size(); i++) {// 遍历城市
                            // A city may have a null district list, so it is skipped; province
                            // child lists must be non-null here and in selctCity.
                            if (cityList.get(i).getChild() != null) {
                                areaList.addAll(cityList.get(i).getChild());
                            }
                        }
                    }else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // String.valueOf stops a null exception message from failing the toast; the toast
            // shows "null" instead.
            AppTools.toast(String.valueOf(exception.getMessage()));
        }
    };
    /**
     * Both ids stay empty strings until the picker sets them or an edited address supplies them,
     * and they are posted as they are.
     */
    String area_id = "";//区id
    String city_id = "";//市id
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        unbinder = ButterKnife.bind(this);
        titleName.setText("添加收货地址");
        // The area request goes out before initData, but its reply arrives asynchronously, so the
        // prefill does not wait for it.
        callGetAddressInfoHttp();
        initData();
        initEvent();

    }

    private void callGetAddressInfoHttp() {
        Request<JSONObject> request= NoHttp.createJsonObjectRequest("https://mall.example/api/"  +Constants.API_Area_Info, RequestMethod.POST);
        CallServer.getRequestInstance().add(this,1,request,objectListener,true,true);
    }

    private void initData() {
        if(getIntent().getSerializableExtra("addressInfo")!=null){
            addressInfo= (ConsigeeAddressListInfo.ResultBean.AddressListBean) getIntent().getSerializableExtra("addressInfo");
            consigneeName.setText(addressInfo.getAddress_realname());
            consigneePhone.setText(""+addressInfo.getAddress_mob_phone());
            consignee_address.setText(addressInfo.getArea_info());
            consigneeDetailAddress.setText(addressInfo.getAddress_detail());
            address_edit_flag=getIntent().getIntExtra("address_edit_flag",-1);
            area_id=""+addressInfo.getArea_id();
            city_id=""+addressInfo.getCity_id();
            // Integer.parseInt throws NumberFormatException if address_is_default is not a decimal
            // integer. changeDefautBtn then overwrites is_default, setting 1 only for exactly "1".
            is_default=Integer.parseInt(addressInfo.getAddress_is_default());
            titleName.setText("编辑收货地址");
            changeDefautBtn();
        }
        // A missing extra or 0 leaves add_addr_flag at 0.
        if(getIntent().getIntExtra("add_addr_flag",0)!=0){
            add_addr_flag=getIntent().getIntExtra("add_addr_flag",0);
        }
    }

    private void changeDefautBtn() {
       if(addressInfo.getAddress_is_default().equals("1")){
           setDefaultBtn.setImageResource(R.mipmap.icon_check_true);
           is_default=1;
       }else {
           setDefaultBtn.setImageResource(R.mipmap.icon_check_false);
           is_default=0;
       }
    }

    private void initEvent() {
        icBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.pop(AddAddressAct.this);
            }
        });
        setDefaultBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checked state is read back from the ImageView by comparing its drawable's
                // ConstantState with those of the two check mipmaps. If it matches neither,
                // nothing changes.
                Drawable.ConstantState isImg = getResources().getDrawable(R.mipmap.icon_check_true).getConstantState();
                Drawable.ConstantState noImg = getResources().getDrawable(R.mipmap.icon_check_false).getConstantState();
                if (setDefaultBtn.getDrawable().getConstantState().equals(isImg)) {
                    setDefaultBtn.setImageResource(R.mipmap.icon_check_false);
                    is_default=0;
                } else if (setDefaultBtn.getDrawable().getConstantState().equals(noImg)) {
                    setDefaultBtn.setImageResource(R.mipmap.icon_check_true);
                    is_default=1;
                }
            }
        });

        consignee_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is hidden first so it does not cover the picker.
                SoftKeyboardUtil.hideSoftKeyboard(AddAddressAct.this);
                selctCity();
            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callHttp();
            }
        });
    }

    /**
     * Checks run in order and only the first failure is toasted. For example, a filled name with a
     * phone that trims to 10 characters fails the 11-character check.
     */
    private void callHttp() {
        String mobile=consigneePhone.getText().toString().trim();
        String user_name=consigneeName.getText().toString().trim();
        // This is the picker's joined text, so it stays empty until a region is picked or an
        // edited address fills it.
        String address=consignee_address.getText().toString().trim();
        String address_detail=consigneeDetailAddress.getText().toString().trim();
        if(TextUtils.isEmpty(user_name)){
            AppTools.toast("请输入收货人姓名");
        }else if(mobile.length()!=11){
            AppTools.toast("请输入收货手机号码");
        }else if(TextUtils.isEmpty(address)){
            AppTools.toast("请选择收货地址");
        }else if(TextUtils.isEmpty(address_detail)){
            AppTools.toast("请输入详细地址");
        }else {
            if(address_edit_flag==1){
                url="memberaddress/address_edit";
            }else {
                url="memberaddress/address_add";
            }
            Request<JSONObject> request= NoHttp.createJsonObjectRequest("https://mall.example/api/"  +url, RequestMethod.POST);
            // Only the edit endpoint needs address_id; addressInfo is non-null whenever
            // address_edit_flag is 1.
            if(address_edit_flag==1){
                request.add("address_id",addressInfo.getAddress_id());
            }
            request.add("address_realname",user_name);
            request.add("city_id",city_id);
            request.add("area_id",area_id);
            request.add("area_info",consignee_address.getText().toString());
            request.add("address_detail",address_detail);
            request.add("address_tel_phone","");
            request.add("address_mob_phone",mobile);
            request.add("address_is_default",is_default);
            request.add("address_longitude","0.0");
            request.add("address_latitude","0.0");
            // Sent as what 0 so that objectListener treats the reply as a save result.
            CallServer.getRequestInstance().add(this,0,request,objectListener,true,true);
        }
    }

    // 创建一个用于保存所有省份的集合
    ArrayList<ArrayList<ArrayList<String>>> areaStringList = new ArrayList<>();
    /**
     * citList[i][j] is the name of city j in province i, and areaStringList[i][j][k] is the name
     * of district k in that city. Both lists line up by index with provinceList, so picker
     * positions map straight back to tree nodes.
     */
    ArrayList<ArrayList<String>> citList = new ArrayList<>();



    private void selctCity() {

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // 返回的分别是三个级别的选中位置
                String tx = provinceList.get(options1).getArea_name()
                        + citList.get(options1).get(options2)
                        + areaStringList.get(options1).get(options2).get(options3);
                consignee_address.setText(tx);
                // city_id is taken from the tree node at the same indices, not from the displayed
                // names.
                city_id=""+provinceList.get(options1).getChild().get(options2).getArea_id();
                // A city without districts shows "" in the third column: the city is then the area.
                List<AddressInfo.ResultBean.AreaListBean.ChildBeanX.ChildBean> districts = provinceList.get(options1).getChild().get(options2).getChild();
                area_id = districts == null || districts.isEmpty() ? city_id : ""+districts.get(options3).getArea_id();
            }
        })
                .setTitleText("")
                .setDividerColor(Color.BLACK)
                .setCancelColor(getResources().getColor(R.color.zhuti_org))//设置取消文字颜色
                .setSubmitColor(getResources().getColor(R.color.zhuti_org))//设置确定文字颜色
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(18)
                .build();

        for (int i = 0; i < provinceList.size(); i++) {// 遍历省份
            ArrayList<ArrayList<String>> cityStringList = new ArrayList<>();//该省各城市的区列表（第三级）
            ArrayList<String> list2 = new ArrayList<>();//城市数组

            for (int j = 0; j < provinceList.get(i).getChild().size(); j++) {// 遍历该省份的所有城市
                list2.add(provinceList.get(i).getChild().get(j).getArea_name());
                ArrayList<String> list1 = new ArrayList<>();

                // Example: province 0 with city X (districts a, b) and city Y (no districts) gives
                // citList[0] = [X, Y] and areaStringList[0] = [[a, b], [""]]. Choosing (0, 1, 0)
                // shows the province name plus Y and sets area_id to Y's id.
                if (provinceList.get(i).getChild().get(j).getChild() == null
                        || provinceList.get(i).getChild().get(j).getChild().size() == 0) {
                    // 市的时候部分城市是没有区的添加空字符串用以表示
                    list1.add("");
                } else {
                    for (int k = 0; k < provinceList.get(i).getChild().get(j).getChild().size(); k++) {// 该市的所有地区列表
                        list1.add(provinceList.get(i).getChild().get(j).getChild().get(k).getArea_name());
                    }
                }

                cityStringList.add(list1);// 添加该市的区列表
            }
            citList.add(list2);
            areaStringList.add(cityStringList);// 添加省份列表区域数据
        }
        // The first column takes the provinceList beans directly, while the other two columns take
        // the string lists.
        pvOptions.setPicker(provinceList, citList, areaStringList);//三级选择器
        pvOptions.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the view fields that AddAddressAct_ViewBinding assigned.
        unbinder.unbind();
    }
}
