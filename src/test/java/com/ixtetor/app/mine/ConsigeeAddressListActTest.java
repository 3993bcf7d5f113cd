/*
 * Tests ConsigeeAddressListAct, the address list, against the recording backend. The first test
 * sets an address as default, deletes one, opens another for editing with startActivityForResult,
 * and opens the add screen. After each change, the test counts the address-list reloads to confirm
 * the list was fetched again. The second test opens the list with is_order and checks that tapping
 * a row returns that address and closes the screen. The third test covers the empty placeholder
 * and a refused load.
 */
package com.ixtetor.app.mine;

import static com.ixtetor.app.mine.MineTesting.awaitRequest;
import static com.ixtetor.app.mine.MineTesting.awaitText;
import static com.ixtetor.app.mine.MineTesting.awaitToast;
import static com.ixtetor.app.mine.MineTesting.login;
import static com.ixtetor.app.mine.MineTesting.next;
import static com.ixtetor.app.mine.MineTesting.param;
import static com.ixtetor.app.mine.MineTesting.requests;
import static com.ixtetor.app.mine.MineTesting.row;
import static com.ixtetor.app.mine.MineTesting.tap;
import static com.ixtetor.app.mine.MineTesting.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixtetor.app.R;
import com.ixtetor.app.bean.ConsigeeAddressListInfo;
import com.ixtetor.app.testing.Backend;

import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The list of shipping addresses, and picking one for an order. */
@RunWith(RobolectricTestRunner.class)
public class ConsigeeAddressListActTest {

    @Rule
    public MineTesting.OwnData backend = new MineTesting.OwnData();

    @Before
    public void setUp() {
        login();
    }

    private ConsigeeAddressListAct open(Intent intent) {
        // The helper waits until the 李小红 row is rendered, so row lookups find it.
        ConsigeeAddressListAct list = Robolectric.buildActivity(ConsigeeAddressListAct.class, intent).setup().get();
        awaitText(list, "李小红");
        return list;
    }

    @Test
    public void theListSetsTheDefaultDeletesEditsAndAdds() {
        ConsigeeAddressListAct list = open(new Intent());
        assertEquals("POST", awaitRequest(backend, "memberaddress/address_list").get("method"));
        assertTrue(MineTesting.shows(list, "默认地址"));

        // Tapping a row's default control sends the full address edit with address_is_default "1",
        // then triggers a second list load.
        tap(row(list, "李小红").findViewById(R.id.default_view));
        Map<String, Object> edit = awaitRequest(backend, "memberaddress/address_edit");
        assertEquals("32", param(edit, "address_id"));
        assertEquals("1", param(edit, "address_is_default"));
        assertEquals("110105", param(edit, "area_id"));
        awaitRequest(backend, "memberaddress/address_list", 2);

        // Deleting the address toasts and reloads, giving the third list request.
        tap(row(list, "李小红").findViewById(R.id.delete_btn));
        assertEquals("32", param(awaitRequest(backend, "memberaddress/address_del"), "address_id"));
        awaitToast("删除成功");
        awaitRequest(backend, "memberaddress/address_list", 3);

        tap(row(list, "王小明").findViewById(R.id.edit_btn));
        // Editing uses startActivityForResult. The intent carries flag 1 and the serialized row,
        // here the address with id 31.
        ShadowActivity.IntentForResult edit2 = MineTesting.nextForResult(list);
        assertEquals(AddAddressAct.class.getName(), edit2.intent.getComponent().getClassName());
        assertEquals(ConsigeeAddressListAct.ADDRESS_CODE, edit2.requestCode);
        assertEquals(1, edit2.intent.getIntExtra("address_edit_flag", -1));
        assertEquals("31", ((ConsigeeAddressListInfo.ResultBean.AddressListBean)
                edit2.intent.getSerializableExtra("addressInfo")).getAddress_id());
        // The test counts loads first, so the expected reload number does not depend on how many
        // loads came before.
        int loads = requests(backend, "memberaddress/address_list").size();
        // Delivering result code 101 with an empty intent makes the list load once more.
        shadowOf(list).receiveResult(edit2.intent, 101, new Intent());
        awaitRequest(backend, "memberaddress/address_list", loads + 1);

        tapText(list, "添加");
        // Adding sets add_addr_flag to 1. The default of 0 makes the assertion fail if the flag is
        // missing.
        assertEquals(1, next(list, AddAddressAct.class).getIntExtra("add_addr_flag", 0));
    }

    @Test
    public void anOrderPicksTheTappedAddress() {
        // With is_order set, a row tap returns the address instead of editing it.
        ConsigeeAddressListAct list = open(new Intent().putExtra("is_order", true));
        tapText(list, "李小红");
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        Intent picked = shadowOf(list).getResultIntent();
        assertEquals("32", picked.getStringExtra("address_id"));
        // county_address joins province, city and district.
        assertEquals("北京市北京市朝阳区", picked.getStringExtra("county_address"));
        assertEquals("建国路88号", picked.getStringExtra("county_address_detail"));
        assertEquals("李小红", picked.getStringExtra("user_name"));
        assertEquals("13900139000", picked.getStringExtra("user_phone"));
    }

    @Test
    public void anEmptyListShowsItsPlaceholderAndARefusalItsMessage() throws Exception {
        backend.answer("api/memberaddress/address_list",
                "{\"code\":10000,\"message\":\"成功\",\"result\":{\"address_list\":[]}}");
        ConsigeeAddressListAct list = Robolectric.buildActivity(ConsigeeAddressListAct.class).setup().get();
        View noData = list.findViewById(R.id.ll_no_data);
        // An empty address_list shows the no-data view, which the test reaches by idling.
        Backend.idleUntil(() -> noData.getVisibility() == View.VISIBLE);

        // This answer replaces the earlier one, so a fresh activity is needed to load it and toast
        // the server message.
        backend.answer("api/memberaddress/address_list", "{\"code\":10001,\"message\":\"服务繁忙\"}");
        Robolectric.buildActivity(ConsigeeAddressListAct.class).setup();
        awaitToast("服务繁忙");
    }
}
