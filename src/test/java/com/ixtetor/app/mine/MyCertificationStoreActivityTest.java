/*
 * Exercises the merchant and enterprise certification form, whose confirm button either refuses
 * with a toast naming the first missing field or sends job/add_auth. The shared helpers keep each
 * step short: upload() taps a photo view, hands the picker a photo and waits for the matching
 * common/upload request, and submit() taps confirm and checks the latest toast. Tests cover three
 * starting records: an approved enterprise record that must be unlocked with the finish button, a
 * null record that the user fills in step by step, and a pending record that cannot be edited. The
 * n passed to upload counts common/upload requests across the whole test, so a second photo always
 * passes 2.
 */
package com.ixtetor.app.mine;

import static com.ixtetor.app.mine.MineTesting.awaitRequest;
import static com.ixtetor.app.mine.MineTesting.awaitText;
import static com.ixtetor.app.mine.MineTesting.confirm;
import static com.ixtetor.app.mine.MineTesting.dialogMessage;
import static com.ixtetor.app.mine.MineTesting.login;
import static com.ixtetor.app.mine.MineTesting.param;
import static com.ixtetor.app.mine.MineTesting.photo;
import static com.ixtetor.app.mine.MineTesting.pick;
import static com.ixtetor.app.mine.MineTesting.pickPhoto;
import static com.ixtetor.app.mine.MineTesting.requests;
import static com.ixtetor.app.mine.MineTesting.tap;
import static com.ixtetor.app.mine.MineTesting.tapInDialog;
import static com.ixtetor.app.mine.MineTesting.text;
import static com.ixtetor.app.mine.MineTesting.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import com.ixtetor.app.R;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Host;

import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The merchant and enterprise certification. */
@RunWith(RobolectricTestRunner.class)
public class MyCertificationStoreActivityTest {

    @Rule
    public MineTesting.OwnData backend = new MineTesting.OwnData();

    @Before
    public void setUp() {
        login();
        // Storage and camera permissions are granted for the whole test, so the photo taps in
        // upload() run without a permission request.
        shadowOf(Host.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    private MyCertificationStoreActivity open() {
        return Robolectric.buildActivity(MyCertificationStoreActivity.class).setup().get();
    }

    /** Taps the photo view and answers the picker with a photo; waits for its n-th upload. */
    private void upload(MyCertificationStoreActivity form, int view, int n) {
        tap(form, view);
        pickPhoto(form, photo());
        awaitRequest(backend, "common/upload", n);
    }

    /**
     * Because the form stops at its first failing check, calling this after each added field walks
     * through the validation order one field at a time.
     */
    private void submit(MyCertificationStoreActivity form, String toast) {
        tap(form, R.id.confirm_btn);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCertifiedEnterpriseIsShownAndCertifiedAgain() {
        MyCertificationStoreActivity form = open();
        awaitText(form, "已认证成功");
        assertEquals("企业", text(form, R.id.tv_identity));
        // While the approved record is shown, the fields are locked and confirm sends nothing.
        assertFalse(form.findViewById(R.id.et_name).isEnabled());
        tap(form, R.id.confirm_btn);
        assertTrue(requests(backend, "job/add_auth").isEmpty());

        tap(form, R.id.finish_btn);
        // The finish button unlocks the fields, after which confirm runs the full validation.
        assertTrue(form.findViewById(R.id.et_name).isEnabled());
        submit(form, "请上传营业执照");
        upload(form, R.id.iv_picture3, 1);
        submit(form, "请设置商家名称");
        type(form, R.id.et_store_name, "小王便利店");
        submit(form, "请填写商家介绍");
        type(form, R.id.store_des_edit, "社区便利店");
        submit(form, "请上传商家头像");
        upload(form, R.id.store_icon, 2);
        tap(form, R.id.confirm_btn);

        Map<String, Object> sent = awaitRequest(backend, "job/add_auth");
        // Both image fields carry upload1.png because the canned upload answer gives the same URL
        // for each upload, while card_front and card_back keep the record's own images.
        String[][] expected = {
                {"id", "1"}, {"area_id", "110101"}, {"real_name", "王小明"}, {"type", "1"},
                {"id_card", "110101199003071234"}, {"phone", "13800138000"}, {"address", "东城区"},
                {"card_front", "http://127.0.0.1/img/card_front.png"}, {"card_back", "http://127.0.0.1/img/card_back.png"},
                {"license_img", "http://127.0.0.1/img/upload1.png"}, {"pic", "http://127.0.0.1/img/upload1.png"},
                {"company_name", "小王便利店"}, {"content", "社区便利店"},
        };
        for (String[] p : expected) {
            // The parameter name is the assertion message, so a failure names the field that
            // differs.
            assertEquals(p[0], p[1], param(sent, p[0]));
        }
        // Polls until the success dialog appears; confirming it finishes the form.
        Backend.idleUntil(() -> "提交成功，请等待审核".equals(dialogMessage()));
        confirm();
        assertTrue(form.isFinishing());
    }

    @Test
    public void aFirstCertificationIsCheckedStepByStep() throws Exception {
        // A null result means no record exists: the finish button is hidden and the form starts
        // editable.
        backend.answer("api/job/user_auth", "{\"code\":10000,\"message\":\"成功\",\"result\":null}");
        MyCertificationStoreActivity form = open();
        awaitRequest(backend, "job/user_auth");
        Backend.idleUntil(() -> form.findViewById(R.id.finish_btn).getVisibility() == View.GONE);

        // The agreement starts ticked, so this first tap unticks it and the submit is refused; the
        // next tap ticks it again.
        tap(form, R.id.select_icon);
        submit(form, "请先同意认证协议相关条例");
        tap(form, R.id.select_icon);
        submit(form, "请输入您的真实姓名");
        type(form, R.id.et_name, "李小红");
        submit(form, "请输入您的证件号");
        type(form, R.id.et_idcard, "110101199505051234");
        submit(form, "请输入正确的手机号");
        type(form, R.id.et_phone, "13900139000");
        submit(form, "请选择认证类型");
        tap(form, R.id.ll_identity);
        tapInDialog("个人");
        // Choosing the personal identity hides the permit section, so no license or store fields
        // are asked for.
        assertEquals(View.GONE, form.findViewById(R.id.ll_permit).getVisibility());
        submit(form, "请选择地址");
        tap(form, R.id.et_area);
        pick(0, 0, 0);
        submit(form, "请输入详细地址");
        type(form, R.id.et_detail_adress, "建国路1号");
        submit(form, "请上传身份证正面照");
        upload(form, R.id.iv_picture1, 1);
        submit(form, "请上传身份证反面照");
        upload(form, R.id.iv_picture2, 2);
        tap(form, R.id.confirm_btn);

        Map<String, Object> sent = awaitRequest(backend, "job/add_auth");
        // A new personal record is sent with id "0" and type "0".
        assertEquals("0", param(sent, "id"));
        assertEquals("0", param(sent, "type"));
        assertEquals("李小红", param(sent, "real_name"));
        assertEquals("http://127.0.0.1/img/upload1.png", param(sent, "card_front"));
        assertEquals("http://127.0.0.1/img/upload1.png", param(sent, "card_back"));
    }

    @Test
    public void aCertificationUnderReviewCannotBeRedone() throws Exception {
        // Status "0" with type "0": the screen shows the pending state and the personal identity.
        backend.answer("api/job/user_auth", "{\"code\":10000,\"message\":\"成功\",\"result\":{\"id\":1,\"real_name\":\"王小明\","
                + "\"id_card\":\"1\",\"phone\":\"13800138000\",\"type\":\"0\",\"status\":\"0\",\"company_name\":\"\","
                + "\"content\":\"\",\"pic\":\"\",\"mergename\":\"\",\"area_id\":\"\",\"address\":\"\",\"card_front\":\"\","
                + "\"card_back\":\"\",\"license_img\":\"\"}}");
        MyCertificationStoreActivity form = open();
        awaitText(form, "审核中");
        assertEquals("个人", text(form, R.id.tv_identity));
        // The finish button only shows a dialog here and leaves the fields locked.
        tap(form, R.id.finish_btn);
        assertEquals("当前资料正在审核中", dialogMessage());
        assertFalse(form.findViewById(R.id.et_name).isEnabled());
    }
}
