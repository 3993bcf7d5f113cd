/*
 * Checks the company qualification form. Each press of commit with a required field empty shows
 * that field's prompt and sends nothing. The checks run in a fixed order: name, address, the ten
 * text fields, then the licence photo. Once everything is given, one step2 request carries every
 * field under its parameter name and the photo as a file, and the second company step opens.
 */
package com.ixtetor.app.storeenter;

import static com.ixtetor.app.mine.MineTesting.awaitNext;
import static com.ixtetor.app.mine.MineTesting.awaitRequest;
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
import static org.junit.Assert.assertTrue;

import com.ixtetor.app.R;
import com.ixtetor.app.mine.MineTesting;

import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The company's qualification, step 1. */
@RunWith(RobolectricTestRunner.class)
public class CompanyEntryActivityTest {

    @Rule
    public MineTesting.OwnData backend = new MineTesting.OwnData();

    @Before
    public void setUp() {
        login();
    }

    @Test
    public void theQualificationIsCheckedFieldByFieldAndSent() {
        CompanyEntryActivity form = Robolectric.buildActivity(CompanyEntryActivity.class).setup().get();
        // The form loads the area list when it starts; the address picker has no rows until that
        // request has been answered.
        awaitRequest(backend, "Area/area_app");
        assertEquals("企业认证", text(form, R.id.title_name));

        // Each toast names the first empty field in check order, so filling the fields in a
        // different order would change which prompt the next commit shows.
        tap(form, R.id.commit);
        assertEquals("请输入公司名称", ShadowToast.getTextOfLatestToast());
        type(form, R.id.company_name_edit, "深圳小王商贸有限公司");
        tap(form, R.id.commit);
        assertEquals("请选择公司地址", ShadowToast.getTextOfLatestToast());
        tap(form, R.id.select_address_view);
        // The three indices choose the province, city and district columns; with the stub's area
        // list, (1, 0, 1) gives the text below and the ids 440000, 440100 and 440104 that are sent
        // later.
        pick(1, 0, 1);
        assertEquals("广东省广州市越秀区", text(form, R.id.select_address_txt));
        // The three arrays line up by index: on the i-th commit, toasts[i] must appear, and then
        // fields[i] is filled with values[i]. For example, i = 0 gives the detail-address prompt
        // because the name and address are already set.
        int[] fields = {R.id.address_detail_edit, R.id.regist_money_edit, R.id.faren_name_edit, R.id.idcard_edit,
                R.id.faren_phone_edit, R.id.yyzz_edit, R.id.yyzz_location_edit, R.id.yyzz_start_time_edit,
                R.id.yyzz_end_edit, R.id.jyfw_edit};
        String[] values = {"环市东路1号", "100万", "王大明", "440101198001011234", "13800138000",
                "91440300MA5XXXXX1", "广州市越秀区", "2018-01-01", "2038-01-01", "日用百货零售"};
        String[] toasts = {"请输入公司详细地址", "请输入注册金", "请输入法人姓名", "请输入法人身份证号码", "请输入法人手机号码",
                "请输入营业执照号", "请输入营业执照所在地", "请输入营业执照开始时间", "请输入营业执照结束时间", "请输入法定经营范围"};
        for (int i = 0; i < fields.length; i++) {
            tap(form, R.id.commit);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            type(form, fields[i], values[i]);
        }
        tap(form, R.id.commit);
        assertEquals("请上传营业执照电子版", ShadowToast.getTextOfLatestToast());
        // All text checks have passed, but the missing photo still blocks the request.
        assertTrue(requests(backend, "sellerjoinin/step2").isEmpty());

        tap(form, R.id.yyzz_img);
        pickPhoto(form, photo());
        type(form, R.id.user_name_edit, "王小明");
        type(form, R.id.user_phone_edit, "13900139000");
        type(form, R.id.email_edit, "wang@example.com");
        type(form, R.id.zuzhi_edit, "MA5XXXXX1");
        type(form, R.id.shuiwu_edit, "91440300MA5XXXXX1");
        tap(form, R.id.commit);
        Map<String, Object> sent = awaitRequest(backend, "sellerjoinin/step2");
        // Each entry pairs a request parameter with the value it must carry; company_address is
        // the picker's joined text, not a typed value.
        String[][] expected = {
                {"company_name", "深圳小王商贸有限公司"}, {"province_id", "440000"}, {"city_id", "440100"},
                {"district_id", "440104"}, {"company_address", "广东省广州市越秀区"},
                {"company_address_detail", "环市东路1号"}, {"company_registered_capital", "100万"},
                {"business_licence_corporate", "王大明"}, {"corporate_idcrad", "440101198001011234"},
                {"corporate_phone", "13800138000"}, {"business_licence_number", "91440300MA5XXXXX1"},
                {"business_licence_address", "广州市越秀区"}, {"business_licence_start", "2018-01-01"},
                {"business_licence_end", "2038-01-01"}, {"business_sphere", "日用百货零售"},
                {"linkman_name", "王小明"}, {"linkman_phone", "13900139000"}, {"linkman_email", "wang@example.com"},
                {"business_licence_general_code", "MA5XXXXX1"}, {"business_licence_taxpayer", "91440300MA5XXXXX1"},
        };
        for (String[] p : expected) {
            // The parameter name is the assertion message, so a failure names the key that is
            // wrong.
            assertEquals(p[0], p[1], param(sent, p[0]));
        }
        // The licence photo is sent as a file part rather than a text parameter.
        assertNotNull(file(sent, "business_licence_number_electronic"));
        awaitNext(form, CompanyEntryStep2Activity.class);
    }
}
