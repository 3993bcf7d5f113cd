/*
 * Tests AddResumeActivity in own-resume mode (type 0), in two scenarios. In the first, the backend
 * returns an existing resume: it is displayed, saved again, and every posted field is checked. In
 * the second, the backend answers with a null result, leaving a blank form. Each save there is
 * refused with a toast naming the next missing field, until every picker and dialog is filled and
 * the full request goes out. Every save passes through save(), which answers the confirmation
 * dialog first, so validation only runs after confirmation.
 */
package com.ixtetor.app.mine;

import static com.ixtetor.app.mine.MineTesting.awaitRequest;
import static com.ixtetor.app.mine.MineTesting.awaitText;
import static com.ixtetor.app.mine.MineTesting.confirm;
import static com.ixtetor.app.mine.MineTesting.dialogMessage;
import static com.ixtetor.app.mine.MineTesting.file;
import static com.ixtetor.app.mine.MineTesting.login;
import static com.ixtetor.app.mine.MineTesting.param;
import static com.ixtetor.app.mine.MineTesting.photo;
import static com.ixtetor.app.mine.MineTesting.pick;
import static com.ixtetor.app.mine.MineTesting.pickPhoto;
import static com.ixtetor.app.mine.MineTesting.requests;
import static com.ixtetor.app.mine.MineTesting.tap;
import static com.ixtetor.app.mine.MineTesting.text;
import static com.ixtetor.app.mine.MineTesting.typeInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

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

/** Writing and changing my resume. */
@RunWith(RobolectricTestRunner.class)
public class AddResumeActivityTest {

    @Rule
    public MineTesting.OwnData backend = new MineTesting.OwnData();

    @Before
    public void setUp() {
        login();
    }

    /**
     * The type extra 0 opens the user's own editable resume. AllResumeActivityTest opens the same
     * screen with type 2 as a read-only detail.
     */
    private AddResumeActivity openMine() {
        return Robolectric.buildActivity(AddResumeActivity.class, new Intent().putExtra("type", 0)).setup().get();
    }

    /** Presses 保存/修改 and confirms the question. */
    private void save(AddResumeActivity resume) {
        // The confirmation question appears on every press, even when a field is missing. The
        // toast only follows confirm().
        tap(resume, R.id.finish_btn);
        assertEquals("确定要保存当前简历吗?", dialogMessage());
        confirm();
    }

    @Test
    public void myResumeIsShownAndSavedAgain() {
        AddResumeActivity resume = openMine();
        awaitText(resume, "王小明");
        // The category options are fetched with cid "2" when the screen opens.
        assertEquals("2", param(awaitRequest(backend, "job/attr_cate"), "cid"));
        assertEquals("添加简历", text(resume, R.id.title_name));
        // With an existing resume the button reads 修改 instead of 保存, while the title stays the
        // "add" title.
        assertEquals("修改", text(resume, R.id.finish_btn));
        assertEquals("男", text(resume, R.id.tv_sex));
        assertEquals("5年", text(resume, R.id.tv_jobtime));
        assertEquals("本科", text(resume, R.id.tv_education));
        assertEquals("6000~8000", text(resume, R.id.tv_salary));

        save(resume);
        Map<String, Object> saved = awaitRequest(backend, "job/save_resume");
        // The resume is saved as a POST form.
        assertEquals("POST", saved.get("method"));
        String[][] expected = {
                {"id", "12"}, {"headimg", "http://127.0.0.1/img/resume12.png"}, {"name", "王小明"}, {"sex", "1"},
                {"years", "28"}, {"age", "5"}, {"contact", "13800138000"}, {"education", "5"}, {"cid", "店长"},
                {"min_money", "6000"}, {"max_money", "8000"}, {"city", "广东省深圳市南山区"}, {"desc", "五年餐饮管理经验"},
        };
        for (String[] p : expected) {
            // The parameter name serves as the assertion message, so a mismatch names the failing
            // field.
            assertEquals(p[0], p[1], param(saved, p[0]));
        }
        // Success is reported in a dialog, not a toast, so the test idles until that message
        // appears.
        Backend.idleUntil(() -> "简历保存成功".equals(dialogMessage()));
    }

    @Test
    public void aNewResumeIsCheckedFieldByFieldAndFilledThroughItsPickers() throws Exception {
        // A null result makes the screen start with an empty form.
        backend.answer("api/job/resume", "{\"code\":10000,\"message\":\"成功\",\"result\":null}");
        AddResumeActivity resume = openMine();
        awaitRequest(backend, "job/attr_cate");
        // The test waits for both the 保存 label and exactly one resume load, so the empty answer is
        // applied before the first save.
        Backend.idleUntil(() -> "保存".equals(text(resume, R.id.finish_btn)) && requests(backend, "job/resume").size() == 1);

        save(resume);
        assertEquals("请上传头像", ShadowToast.getTextOfLatestToast());
        // Storage and camera permissions are granted up front, so the avatar tap goes straight to
        // picking a photo.
        shadowOf(Host.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        tap(resume, R.id.ll_avatar);
        pickPhoto(resume, photo());
        // The photo is uploaded as a multipart "file" part as soon as it is picked. The returned
        // URL later becomes headimg.
        Map<String, Object> upload = awaitRequest(backend, "common/upload");
        assertNotNull(file(upload, "file"));

        save(resume);
        assertEquals("请填写名字", ShadowToast.getTextOfLatestToast());
        tap(resume, R.id.ll_name);
        typeInDialog("李小红");
        save(resume);
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        tap(resume, R.id.ll_sex);
        pick(1);
        save(resume);
        assertEquals("请选择年龄", ShadowToast.getTextOfLatestToast());
        tap(resume, R.id.ll_age);
        pick(7);
        save(resume);
        assertEquals("请选择工作时间", ShadowToast.getTextOfLatestToast());
        tap(resume, R.id.ll_jobtime);
        pick(2);
        save(resume);
        assertEquals("请填写手机号", ShadowToast.getTextOfLatestToast());
        tap(resume, R.id.ll_phone);
        // Seven digits pass the presence check but fail the format check. Eleven digits are
        // accepted.
        typeInDialog("1390013");
        save(resume);
        assertEquals("请填写正确手机号", ShadowToast.getTextOfLatestToast());
        tap(resume, R.id.ll_phone);
        typeInDialog("13900139000");
        save(resume);
        assertEquals("请选择学历", ShadowToast.getTextOfLatestToast());
        tap(resume, R.id.ll_education);
        pick(4);
        save(resume);
        assertEquals("请填写求职岗位", ShadowToast.getTextOfLatestToast());
        tap(resume, R.id.ll_post);
        pick(1);
        save(resume);
        assertEquals("请选择期望薪资", ShadowToast.getTextOfLatestToast());
        tap(resume, R.id.ll_salary);
        // Choosing the top salary on both wheels shows "50000+" at each end, but 50000 is sent as
        // both min_money and max_money.
        pick(99, 0);
        assertEquals("50000+~50000+", text(resume, R.id.tv_salary));
        save(resume);
        assertEquals("请选择工作区域", ShadowToast.getTextOfLatestToast());
        tap(resume, R.id.ll_jobarea);
        pick(0, 0, 0);
        // The area is read back from the screen rather than hard-coded, because the expected city
        // must equal whatever the first entries of the three area wheels give.
        String area = text(resume, R.id.tv_jobarea);
        // Ten refused saves produced no save request.
        assertTrue(requests(backend, "job/save_resume").isEmpty());

        save(resume);
        Map<String, Object> saved = awaitRequest(backend, "job/save_resume");
        // A new resume is saved with id "0", and headimg takes the URL returned by the upload.
        String[][] expected = {
                {"id", "0"}, {"headimg", "http://127.0.0.1/img/upload1.png"}, {"name", "李小红"}, {"sex", "2"},
                {"years", "25"}, {"age", "3"}, {"contact", "13900139000"}, {"education", "4"}, {"cid", "求购"},
                {"min_money", "50000"}, {"max_money", "50000"}, {"city", area},
        };
        for (String[] p : expected) {
            assertEquals(p[0], p[1], param(saved, p[0]));
        }
    }
}
