/*
 * Tests the screen that lists the responders to one job and the resume detail it opens. A fromType
 * extra selects the mode: 2 for rewards, 1 for hires and 0 for deliveries. Each test opens the
 * list through one helper, which also checks that the list request carries that type and job 105.
 * It then finds rows by their name text and checks the requests, dialogs and toasts that follow a
 * tap. Reward rows confirm arrival and take complaints, hire rows only show arrival state, and
 * delivery rows lead to a detail screen that hires or complains. A detail opened for an applicant
 * who was already decided has its buttons locked.
 */
package com.ixtetor.app.mine;

import static com.ixtetor.app.mine.MineTesting.awaitRequest;
import static com.ixtetor.app.mine.MineTesting.awaitText;
import static com.ixtetor.app.mine.MineTesting.awaitToast;
import static com.ixtetor.app.mine.MineTesting.confirm;
import static com.ixtetor.app.mine.MineTesting.dialog;
import static com.ixtetor.app.mine.MineTesting.dialogMessage;
import static com.ixtetor.app.mine.MineTesting.login;
import static com.ixtetor.app.mine.MineTesting.next;
import static com.ixtetor.app.mine.MineTesting.param;
import static com.ixtetor.app.mine.MineTesting.requests;
import static com.ixtetor.app.mine.MineTesting.row;
import static com.ixtetor.app.mine.MineTesting.tap;
import static com.ixtetor.app.mine.MineTesting.tapInDialog;
import static com.ixtetor.app.mine.MineTesting.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.testing.Host;

import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The responders of a reward: hire or reject, confirm arrival, complain. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseResumeActivityTest {

    /**
     * Per-test fake backend; answer() replaces the reply to one path before the screen asks for
     * it.
     */
    @Rule
    public MineTesting.OwnData backend = new MineTesting.OwnData();

    @Before
    public void setUp() {
        login();
    }

    /**
     * Builds the list in the given mode for job 105, waits until a row is drawn and checks the
     * first list request. For example, open(2) expects type "2" and job_id "105". Callers look
     * rows up right away, so the row must be shown before this returns.
     */
    private ReleaseResumeActivity open(int fromType) {
        Intent intent = new Intent().putExtra("fromType", fromType).putExtra("jobId", 105);
        ReleaseResumeActivity list = Robolectric.buildActivity(ReleaseResumeActivity.class, intent).setup().get();
        awaitText(list, "姓名: 李小红");
        Map<String, Object> sent = awaitRequest(backend, "user/response_rewars_list");
        assertEquals(String.valueOf(fromType), param(sent, "type"));
        assertEquals("105", param(sent, "job_id"));
        return list;
    }

    /**
     * Reads the text of one child of a row; the cast throws ClassCastException if the id is not a
     * TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aRewardConfirmsArrivalAndTakesComplaints() {
        ReleaseResumeActivity list = open(2);
        // In reward mode, an applicant whose arrival is already confirmed shows the confirmed text
        // on its action button instead of offering the action.
        assertEquals("已确认到岗", text(row(list, "姓名: 李小红"), R.id.toreward));
        tap(row(list, "姓名: 王小明").findViewById(R.id.toreward));
        // Tapping the action of an unconfirmed row only asks first; nothing is sent until
        // confirm() accepts the dialog.
        assertEquals("是否确认到岗?", dialogMessage());
        confirm();
        Map<String, Object> arrived = awaitRequest(backend, "user/response_reward_status");
        assertEquals("21", param(arrived, "record_id"));
        // Confirming arrival sends the row's record id 21 with response_status "1".
        assertEquals("1", param(arrived, "response_status"));
        // A successful status change reloads the list, so a second request to the list path must
        // arrive.
        awaitRequest(backend, "user/response_rewars_list", 2);

        tap(row(list, "姓名: 王小明").findViewById(R.id.delect));
        // Picks a reason in the complaint sheet before the sheet's confirm button is tapped.
        tapInDialog("涉黄信息");
        tap(dialog().findViewById(R.id.tv_confirm));
        Map<String, Object> complaint = awaitRequest(backend, "user/complaint_reward");
        assertEquals("21", param(complaint, "id"));
        assertEquals("2", param(complaint, "type"));
        // A complaint from this list goes out with type "2", and the picked reason is sent
        // verbatim as complaint_content.
        assertEquals("涉黄信息", param(complaint, "complaint_content"));
        awaitToast("投诉成功!");

        // the next sheet starts with no reason
        tap(row(list, "姓名: 李小红").findViewById(R.id.delect));
        // Confirming a fresh sheet without picking a reason must send no complaint_content, for
        // record 22 this time.
        tap(dialog().findViewById(R.id.tv_confirm));
        Map<String, Object> next = awaitRequest(backend, "user/complaint_reward", 2);
        assertEquals("22", param(next, "id"));
        assertNull(param(next, "complaint_content"));
    }

    @Test
    public void aFailedConfirmationSaysSo() throws Exception {
        // Replying with code 10001 instead of the success code drives the failure branch of the
        // status change.
        backend.answer("api/user/response_reward_status", "{\"code\":10001,\"message\":\"已处理\"}");
        ReleaseResumeActivity list = open(2);
        tap(row(list, "姓名: 王小明").findViewById(R.id.toreward));
        confirm();
        awaitToast("操作失败！");
        // A failed confirmation must not reload: only the opening list request is recorded.
        assertEquals(1, requests(backend, "user/response_rewars_list").size());
    }

    @Test
    public void hiresShowWhetherTheyArrived() {
        ReleaseResumeActivity list = open(1);
        // In hire mode the arrival state is written into tv_money, and the confirm button is
        // hidden for rows that are still waiting.
        assertEquals("等待到岗", text(row(list, "姓名: 王小明"), R.id.tv_money));
        assertEquals("已确认到岗", text(row(list, "姓名: 李小红"), R.id.tv_money));
        assertEquals(View.GONE, row(list, "姓名: 王小明").findViewById(R.id.toreward).getVisibility());
    }

    @Test
    public void aDeliveryIsOpenedAndTheApplicantHired() {
        ReleaseResumeActivity list = open(0);
        assertEquals("等待录用", text(row(list, "姓名: 王小明"), R.id.state));
        assertEquals("已完成", text(row(list, "姓名: 李小红"), R.id.state));

        tapText(list, "姓名: 王小明");
        Intent detail = next(list, AddResumeActivity2.class);
        // The resume id travels as a String and the record id as an int; the -1 default would show
        // up if the int extra were missing.
        assertEquals("12", detail.getStringExtra("resume_id"));
        assertEquals(21, detail.getIntExtra("record_id", -1));
        AddResumeActivity2 resume = (AddResumeActivity2) Host.open(detail).get();
        awaitText(resume, "王小明");
        assertEquals("12", param(awaitRequest(backend, "job/resume_des"), "id"));
        assertEquals("广东省深圳市南山区", ((TextView) resume.findViewById(R.id.tv_jobarea)).getText().toString());

        tap(resume, R.id.tousu);
        tap(dialog().findViewById(R.id.tv_confirm));
        assertEquals("投诉成功!", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(requests(backend, "user/complaint_reward").isEmpty());

        tap(resume, R.id.luyong);
        Map<String, Object> hired = awaitRequest(backend, "user/merchant_reward_status");
        assertEquals("21", param(hired, "record_id"));
        // Hiring sends status "3" for the same record 21, and after the success toast the detail
        // finishes itself.
        assertEquals("3", param(hired, "status"));
        awaitToast("操作成功！");
        assertTrue(resume.isFinishing());
    }

    @Test
    public void aDecidedApplicantCannotBeDecidedAgain() {
        // Opens the detail directly with type 1 and state "2", which is the state of an applicant
        // who was already rejected.
        Intent intent = new Intent(Host.app(), AddResumeActivity2.class).putExtra("type", 1)
                .putExtra("resume_id", "13").putExtra("record_id", 22).putExtra("state", "2");
        AddResumeActivity2 resume = Robolectric.buildActivity(AddResumeActivity2.class, intent).setup().get();
        // Both decisions are locked: the hire button is hidden, and the reject button is disabled
        // and shows the rejected label.
        assertEquals(View.GONE, resume.findViewById(R.id.luyong).getVisibility());
        assertFalse(resume.findViewById(R.id.jujue).isEnabled());
        assertEquals("已拒绝", ((TextView) resume.findViewById(R.id.jujue)).getText().toString());
    }
}
