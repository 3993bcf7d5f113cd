/*
 * Tests InviteRecordActivity, opened for job 101 with fromType 0 against an OwnData rule, covering
 * the rows it lists and the review that each choice sends. open sets the list answer before
 * building the activity, because setup sends the list request, and waits for the answer so rows
 * exist. choose taps a row, then a button in the sheet that the tap opens, and checks that the
 * sheet closed. An accepted review reloads the list, so the list path is asked twice; a refused
 * one shows a toast and sends no second list request.
 */
package com.ixtetor.app.reward;

import static com.ixtetor.app.testing.Session.awaitAnswer;
import static com.ixtetor.app.testing.Session.paths;
import static com.ixtetor.app.testing.Session.tap;
import static com.ixtetor.app.testing.Shown.row;
import static com.ixtetor.app.testing.Shown.text;
import static com.ixtetor.app.testing.Shown.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.ixtetor.app.R;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.OwnData;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The invite records of one reward post, each agreed to or refused. */
@RunWith(RobolectricTestRunner.class)
public class InviteRecordActivityTest {

    @Rule
    public OwnData backend = new OwnData();

    private InviteRecordActivity open() throws Exception {
        // Must come before buildActivity: setup sends the list request at once.
        backend.shipped("api/user/user_com_list_log");
        InviteRecordActivity screen = Robolectric.buildActivity(InviteRecordActivity.class,
                new Intent().putExtra("fromType", 0).putExtra("jobId", 101)).setup().get();
        awaitAnswer(backend, "/api/user/user_com_list_log");
        return screen;
    }

    /** Taps the record's row, then the choice (ll_agree / ll_refuse) in the sheet it opens. */
    private static void choose(InviteRecordActivity screen, String user, int choice) {
        tap(row(screen.findViewById(R.id.rcyview), user, R.id.item_view));
        // The latest dialog is the sheet that the row tap just opened.
        Dialog sheet = ShadowDialog.getLatestDialog();
        tap(sheet.findViewById(choice));
        assertFalse(sheet.isShowing());
    }

    @Test
    public void agreeingToARecordSendsTheReviewAndReloadsTheRecords() throws Exception {
        // The shipped review answer counts as a success, which triggers the reload awaited at the
        // end.
        backend.shipped("api/user/job_reward_list");
        InviteRecordActivity screen = open();
        // The first recorded request is the list load sent by open.
        Map<String, Object> sent = backend.requests().get(0);
        assertEquals("POST", sent.get("method"));
        // Copying into a TreeMap sorts the keys, so the string comparison does not depend on map
        // order; job_id and type come from the jobId and fromType extras.
        assertEquals("{job_id=101, type=0}", String.valueOf(new TreeMap<>((Map<?, ?>) sent.get("params"))));
        assertEquals("邀请记录", text(screen, R.id.title_name));
        View list = screen.findViewById(R.id.rcyview);
        // A row shows user, review state and date in that order; the states 审核中, 审核成功 and 审核失败
        // come from the shipped records.
        assertEquals(Arrays.asList("2031", "审核中", "2020-09-13"), texts(row(list, "2031", R.id.item_view)));
        assertEquals(Arrays.asList("2032", "审核成功", "2020-09-14"), texts(row(list, "2032", R.id.item_view)));
        assertEquals("审核失败", texts(row(list, "2033", R.id.item_view)).get(1));

        choose(screen, "2031", R.id.ll_agree);
        Map<String, Object> review = awaitAnswer(backend, "/api/user/job_reward_list");
        // Agreeing sends status 0; invitee_id and third_id come from the tapped record, and job_id
        // and type come from the screen's extras.
        assertEquals("{invitee_id=2031, job_id=101, status=0, third_id=1001, type=0}",
                String.valueOf(new TreeMap<>(review)));
        // The count 2 waits for the reload after the review, not the first load.
        awaitAnswer(backend, "/api/user/user_com_list_log", 2);
    }

    @Test
    public void refusingSendsStatusOneAndARefusedReviewOnlyShowsTheMessage() throws Exception {
        // Any code other than 10000 is treated as a refusal and its message is shown as a toast.
        backend.answer("api/user/job_reward_list", "{\"code\":10001,\"message\":\"已审核过\"}");
        InviteRecordActivity screen = open();
        choose(screen, "2032", R.id.ll_refuse);
        assertEquals("1", awaitAnswer(backend, "/api/user/job_reward_list").get("status"));
        assertEquals("已审核过", ShadowToast.getTextOfLatestToast());
        // Still one list request: a refused review does not reload.
        assertEquals(1, Collections.frequency(paths(backend), "/api/user/user_com_list_log"));

        tap(row(screen.findViewById(R.id.rcyview), "2033", R.id.item_view));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.cancel));
        Backend.idleUntil(() -> true);
        // Cancelling the sheet sends no review, so the only review request is the refused one
        // above.
        assertEquals(1, Collections.frequency(paths(backend), "/api/user/job_reward_list"));
    }
}
