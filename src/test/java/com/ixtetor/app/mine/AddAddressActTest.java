/*
 * Tests the shipping address form. On opening it loads the area tree from Area/area_app, and it
 * saves through memberaddress/address_add, or through memberaddress/address_edit when it was
 * opened with an address to edit. Each test logs in first, and open() waits for the area request
 * before returning, so the picker has data. The tests fill the fields, pick province, city and
 * district by index and tap save, then check the sent params, the toast and whether the form
 * closed. A failed check or a refusal leaves the form open.
 */
package com.ixtetor.app.mine;

import static com.ixtetor.app.mine.MineTesting.awaitRequest;
import static com.ixtetor.app.mine.MineTesting.awaitToast;
import static com.ixtetor.app.mine.MineTesting.login;
import static com.ixtetor.app.mine.MineTesting.param;
import static com.ixtetor.app.mine.MineTesting.pick;
import static com.ixtetor.app.mine.MineTesting.requests;
import static com.ixtetor.app.mine.MineTesting.tap;
import static com.ixtetor.app.mine.MineTesting.text;
import static com.ixtetor.app.mine.MineTesting.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.Gson;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.ConsigeeAddressListInfo;

import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Adding and editing a shipping address. */
@RunWith(RobolectricTestRunner.class)
public class AddAddressActTest {

    /**
     * Per-test answers are set with answer() before the form is opened.
     */
    @Rule
    public MineTesting.OwnData backend = new MineTesting.OwnData();

    @Before
    public void setUp() {
        login();
    }

    private AddAddressAct open(Intent intent) {
        AddAddressAct form = Robolectric.buildActivity(AddAddressAct.class, intent).setup().get();
        // open() returns only after the area request, so pick() has the tree to choose from.
        awaitRequest(backend, "Area/area_app");
        return form;
    }

    @Test
    public void aNewAddressIsSavedAndTheFormCloses() {
        AddAddressAct form = open(new Intent().putExtra("add_addr_flag", 1));
        assertEquals("添加收货地址", text(form, R.id.title_name));
        type(form, R.id.consignee_name, "张三");
        type(form, R.id.consignee_phone, "13712345678");
        tap(form, R.id.consignee_address);
        // Indexes 1, 1, 0 pick the province, city and district from the shipped area tree, giving
        // 广东省深圳市南山区 with city 440300 and district 440305.
        pick(1, 1, 0);
        assertEquals("广东省深圳市南山区", text(form, R.id.consignee_address));
        type(form, R.id.consignee_detail_address, "科技园二路9号");
        // Tapping the default button makes address_is_default go out as 1.
        tap(form, R.id.set_default_btn);
        tap(form, R.id.save);

        Map<String, Object> add = awaitRequest(backend, "memberaddress/address_add");
        assertEquals("张三", param(add, "address_realname"));
        assertEquals("13712345678", param(add, "address_mob_phone"));
        assertEquals("440300", param(add, "city_id"));
        assertEquals("440305", param(add, "area_id"));
        assertEquals("广东省深圳市南山区", param(add, "area_info"));
        assertEquals("科技园二路9号", param(add, "address_detail"));
        assertEquals("1", param(add, "address_is_default"));
        awaitToast("操作成功");
        // A successful add shows 操作成功 as a toast and closes the form.
        assertTrue(form.isFinishing());
    }

    @Test
    public void anAddressIsEditedAndTheListToldToReload() {
        // The bean is built from JSON through Gson, so it carries the fields that an edit reads.
        ConsigeeAddressListInfo.ResultBean.AddressListBean address = new Gson().fromJson(
                "{\"address_id\":\"31\",\"address_realname\":\"王小明\",\"city_id\":\"440300\",\"area_id\":\"440305\","
                        + "\"area_info\":\"广东省深圳市南山区\",\"address_detail\":\"科技园一路8号\","
                        + "\"address_mob_phone\":\"13800138000\",\"address_is_default\":\"1\"}",
                ConsigeeAddressListInfo.ResultBean.AddressListBean.class);
        // address_edit_flag 1 with an addressInfo bean switches the form to edit mode and fills it
        // in.
        AddAddressAct form = open(new Intent().putExtra("addressInfo", address).putExtra("address_edit_flag", 1));
        assertEquals("编辑收货地址", text(form, R.id.title_name));
        assertEquals("王小明", text(form, R.id.consignee_name));
        type(form, R.id.consignee_detail_address, "科技园一路10号");
        tap(form, R.id.save);

        Map<String, Object> edit = awaitRequest(backend, "memberaddress/address_edit");
        // Fields left alone are sent from the bean, so the id, district and default flag keep
        // their values.
        assertEquals("31", param(edit, "address_id"));
        assertEquals("440305", param(edit, "area_id"));
        assertEquals("科技园一路10号", param(edit, "address_detail"));
        assertEquals("1", param(edit, "address_is_default"));
        awaitToast("操作成功");
        // The form must finish with result code 101.
        assertEquals(101, shadowOf(form).getResultCode());
        assertTrue(form.isFinishing());
    }

    @Test
    public void theFormIsCheckedAndARefusalLeavesItOpen() throws Exception {
        AddAddressAct form = open(new Intent().putExtra("add_addr_flag", 1));
        // Each save shows the toast of the first failed check, in this order: name, then phone
        // (ten digits are refused, eleven pass), then area, then detail.
        tap(form, R.id.save);
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast());
        type(form, R.id.consignee_name, "张三");
        type(form, R.id.consignee_phone, "1371234567");
        tap(form, R.id.save);
        assertEquals("请输入收货手机号码", ShadowToast.getTextOfLatestToast());
        type(form, R.id.consignee_phone, "13712345678");
        tap(form, R.id.save);
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        tap(form, R.id.consignee_address);
        pick(0, 0, 1);
        assertEquals("北京市北京市海淀区", text(form, R.id.consignee_address));
        tap(form, R.id.save);
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        // None of the refused saves sent a request.
        assertTrue(requests(backend, "memberaddress/address_add").isEmpty());

        // The add is now answered with a non-success code: its message is toasted and the form
        // stays open.
        backend.answer("api/memberaddress/address_add", "{\"code\":10001,\"message\":\"收货地址最多20个\"}");
        type(form, R.id.consignee_detail_address, "中关村大街1号");
        tap(form, R.id.save);
        // Picking 0, 0, 1 gave 北京市北京市海淀区, and its district id 110108 is what goes out.
        assertEquals("110108", param(awaitRequest(backend, "memberaddress/address_add"), "area_id"));
        awaitToast("收货地址最多20个");
        assertFalse(form.isFinishing());
    }

    @Test
    public void aCityWithoutDistrictsIsTheAreaItself() throws Exception {
        // The only city in this area tree has an empty child list.
        backend.answer("api/Area/area_app", "{\"code\":10000,\"message\":\"成功\",\"result\":{\"area_list\":["
                + "{\"area_id\":441900,\"area_name\":\"广东省\",\"child\":["
                + "{\"area_id\":441901,\"area_name\":\"东莞市\",\"child\":[]}]}]}}");
        AddAddressAct form = open(new Intent().putExtra("add_addr_flag", 1));
        type(form, R.id.consignee_name, "张三");
        type(form, R.id.consignee_phone, "13712345678");
        type(form, R.id.consignee_detail_address, "南城街道1号");
        tap(form, R.id.consignee_address);
        pick(0, 0, 0);
        // With no district, the address text stops at the city.
        assertEquals("广东省东莞市", text(form, R.id.consignee_address));
        tap(form, R.id.save);
        Map<String, Object> add = awaitRequest(backend, "memberaddress/address_add");
        assertEquals("441901", param(add, "city_id"));
        // The city's id fills both city_id and area_id.
        assertEquals("441901", param(add, "area_id"));
    }
}
