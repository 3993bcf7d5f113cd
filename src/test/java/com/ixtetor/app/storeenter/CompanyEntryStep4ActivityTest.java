/*
 * Checks the fee-proof upload for both store kinds. A commit without a photo prompts and sends
 * nothing. With a photo and a remark, it posts the photo as a file and the remark as text to the
 * endpoint of the store's kind. The review screen then opens with state "10" and the same type.
 */
package com.ixtetor.app.storeenter;

import static com.ixtetor.app.mine.MineTesting.awaitNext;
import static com.ixtetor.app.mine.MineTesting.awaitRequest;
import static com.ixtetor.app.mine.MineTesting.file;
import static com.ixtetor.app.mine.MineTesting.login;
import static com.ixtetor.app.mine.MineTesting.param;
import static com.ixtetor.app.mine.MineTesting.photo;
import static com.ixtetor.app.mine.MineTesting.pickPhoto;
import static com.ixtetor.app.mine.MineTesting.requests;
import static com.ixtetor.app.mine.MineTesting.tap;
import static com.ixtetor.app.mine.MineTesting.text;
import static com.ixtetor.app.mine.MineTesting.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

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

/** Uploading the proof of the entry fee. */
@RunWith(RobolectricTestRunner.class)
public class CompanyEntryStep4ActivityTest {

    @Rule
    public MineTesting.OwnData backend = new MineTesting.OwnData();

    @Before
    public void setUp() {
        login();
    }

    /** Uploads the proof with a remark for a store of this kind; returns the review screen's intent. */
    private Intent payFor(int type, String path) {
        // The extras match what the choice and review screens pass: state "20" and the store's
        // type.
        CompanyEntryStep4Activity pay = Robolectric.buildActivity(CompanyEntryStep4Activity.class,
                new Intent().putExtra("state", "20").putExtra("type", type)).setup().get();
        assertEquals("上传支付凭证", text(pay, R.id.title_name));
        tap(pay, R.id.commit);
        assertEquals("请上传支付凭证", ShadowToast.getTextOfLatestToast());
        // The path is the save endpoint for this kind, so the nothing-sent check covers the
        // endpoint that would be used.
        assertTrue(requests(backend, path).isEmpty());

        tap(pay, R.id.pay_img);
        pickPhoto(pay, photo());
        type(pay, R.id.remark_edit, "已转账 2000 元");
        tap(pay, R.id.commit);
        Map<String, Object> sent = awaitRequest(backend, path);
        assertNotNull(file(sent, "paying_money_certificate"));
        assertEquals("已转账 2000 元", param(sent, "paying_money_certificate_explain"));
        Intent review = awaitNext(pay, ExamineResulteActivity.class);
        assertEquals("10", review.getStringExtra("state"));
        return review;
    }

    @Test
    public void aPersonalStoreSendsItsProof() {
        // Type 1 saves through the personal endpoint and keeps type 1 on the review screen.
        assertEquals(1, payFor(1, "Sellerjoininc2c/pay_save").getIntExtra("type", -1));
    }

    @Test
    public void aCompanySendsItsProof() {
        // Type 2 saves through the company endpoint and keeps type 2.
        assertEquals(2, payFor(2, "sellerjoinin/pay_save").getIntExtra("type", -1));
    }
}
