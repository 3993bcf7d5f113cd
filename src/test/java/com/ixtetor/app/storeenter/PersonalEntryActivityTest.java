/*
 * Tests the first personal-store step. The "isAuth" preference decides the layout: "1" hides the
 * identity block and sends only the shop name and address. "0" shows it and also requires a
 * contact, an ID number and both ID photos, checked in that order. Commit posts
 * Sellerjoininc2c/step2. On success, step 2 opens with type 1. On a refusal, the message is
 * toasted and the form stays.
 */
package com.ixtetor.app.storeenter;

import static com.ixtetor.app.mine.MineTesting.awaitRequest;
import static com.ixtetor.app.mine.MineTesting.awaitNext;
import static com.ixtetor.app.mine.MineTesting.awaitToast;
import static com.ixtetor.app.mine.MineTesting.file;
import static com.ixtetor.app.mine.MineTesting.login;
import static com.ixtetor.app.mine.MineTesting.param;
import static com.ixtetor.app.mine.MineTesting.photo;
import static com.ixtetor.app.mine.MineTesting.pick;
import static com.ixtetor.app.mine.MineTesting.pickPhoto;
import static com.ixtetor.app.mine.MineTesting.requests;
import static com.ixtetor.app.mine.MineTesting.tap;
import static com.ixtetor.app.mine.MineTesting.text;
import static com.ixtetor.app.mine.MineTesting.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ixtetor.app.R;
import com.ixtetor.app.mine.MineTesting;
import com.ixtetor.app.testing.Host;
import com.ixtetor.app.utils.SPUtil;

import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The personal store, step 1 (shop and identity). */
@RunWith(RobolectricTestRunner.class)
public class PersonalEntryActivityTest {

    @Rule
    public MineTesting.OwnData backend = new MineTesting.OwnData();

    @Before
    public void setUp() {
        login();
    }

    private PersonalEntryActivity open() {
        PersonalEntryActivity form = Robolectric.buildActivity(PersonalEntryActivity.class).setup().get();
        // The area list must arrive before the address picker can be used.
        awaitRequest(backend, "Area/area_app");
        return form;
    }

    private void submit(PersonalEntryActivity form, String toast) {
        // Fits checks that toast at once, before any request is made.
        tap(form, R.id.commit);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aVerifiedUserSendsTheShopAndGoesOnToTheBank() {
        // Set before the screen is built, since the identity block's visibility is fixed when the
        // screen opens.
        SPUtil.putAndApply(Host.app(), "isAuth", "1");
        PersonalEntryActivity form = open();
        assertEquals("店铺资质信息提交", text(form, R.id.title_name));
        assertEquals(View.GONE, form.findViewById(R.id.ll_isauth).getVisibility());
        type(form, R.id.company_name_edit, "小王便利店");
        tap(form, R.id.select_address_view);
        // Here (1, 1, 0) gives province 440000, city 440300 and district 440305.
        pick(1, 1, 0);
        assertEquals("广东省深圳市南山区", text(form, R.id.select_address_txt));
        type(form, R.id.address_detail_edit, "科技园一路8号");
        tap(form, R.id.commit);

        Map<String, Object> sent = awaitRequest(backend, "Sellerjoininc2c/step2");
        // The licence start and end dates are never typed in this test, yet they are sent as
        // 2000-11-11 and 2099-11-11.
        String[][] expected = {
                {"company_name", "小王便利店"}, {"province_id", "440000"}, {"city_id", "440300"},
                {"district_id", "440305"}, {"company_address", "广东省深圳市南山区"},
                {"company_address_detail", "科技园一路8号"}, {"business_licence_start", "2000-11-11"},
                {"business_licence_end", "2099-11-11"},
        };
        for (String[] p : expected) {
            assertEquals(p[0], p[1], param(sent, p[0]));
        }
        // A verified user sends no contact fields.
        assertNull(param(sent, "contacts_name"));
        assertEquals(1, awaitNext(form, PersonalEntryStep2Activity.class).getIntExtra("type", -1));
    }

    @Test
    public void anUnverifiedUserAlsoGivesContactAndIdentity() throws Exception {
        SPUtil.putAndApply(Host.app(), "isAuth", "0");
        PersonalEntryActivity form = open();
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_isauth).getVisibility());
        submit(form, "请输入店铺名称");
        type(form, R.id.company_name_edit, "小王便利店");
        submit(form, "请选择店铺地址");
        tap(form, R.id.select_address_view);
        // Here (0, 0, 1) leads to district id 110108, checked after the request.
        pick(0, 0, 1);
        submit(form, "请输入店铺详细地址");
        type(form, R.id.address_detail_edit, "中关村大街1号");
        submit(form, "请输入联系人姓名");
        type(form, R.id.user_name_edit, "王小明");
        submit(form, "请输入联系人手机号");
        type(form, R.id.user_phone_edit, "13800138000");
        submit(form, "请输入身份证号码");
        type(form, R.id.idcard_edit, "110101199003071234");
        submit(form, "请上传身份证正面电子版");
        // Two separate image views take the front and back ID photos, sent as
        // business_licence_number_electronic and business_licence_number_electronicn.
        tap(form, R.id.business_licence_number_electronic_img);
        pickPhoto(form, photo());
        submit(form, "请上传身份证反面电子版");
        tap(form, R.id.business_licence_number_electronicn_img);
        pickPhoto(form, photo());
        // Nothing is posted until both photos are set.
        assertTrue(requests(backend, "Sellerjoininc2c/step2").isEmpty());

        // The refusal is set before the last commit, so the request is still sent with every
        // field, and only then is the message toasted with no next screen.
        backend.answer("api/Sellerjoininc2c/step2", "{\"code\":10001,\"message\":\"店铺名称已存在\"}");
        tap(form, R.id.commit);
        Map<String, Object> sent = awaitRequest(backend, "Sellerjoininc2c/step2");
        assertEquals("110108", param(sent, "district_id"));
        assertEquals("王小明", param(sent, "contacts_name"));
        assertEquals("13800138000", param(sent, "contacts_phone"));
        assertEquals("110101199003071234", param(sent, "business_licence_number"));
        assertNotNull(file(sent, "business_licence_number_electronic"));
        assertNotNull(file(sent, "business_licence_number_electronicn"));
        awaitToast("店铺名称已存在");
        assertNull(Host.nextScreen(form));
    }
}
