/*
 * Tests the store business-information step, which company and personal stores share. Scopes
 * chosen earlier are read on creation from the "areaList" entry in the "save_list" preferences and
 * listed as rows. On commit, the store-name check runs first, then the empty-field checks, and
 * then step4 goes to the company or the personal endpoint depending on the "type" extra. Success
 * opens the review screen with state "10". Pickers for grade and store type are started for a
 * result, and their answers are fed back by hand.
 */
package com.ixtetor.app.storeenter;

import static com.ixtetor.app.mine.MineTesting.awaitNext;
import static com.ixtetor.app.mine.MineTesting.awaitRequest;
import static com.ixtetor.app.mine.MineTesting.awaitText;
import static com.ixtetor.app.mine.MineTesting.awaitToast;
import static com.ixtetor.app.mine.MineTesting.login;
import static com.ixtetor.app.mine.MineTesting.next;
import static com.ixtetor.app.mine.MineTesting.param;
import static com.ixtetor.app.mine.MineTesting.requests;
import static com.ixtetor.app.mine.MineTesting.row;
import static com.ixtetor.app.mine.MineTesting.shows;
import static com.ixtetor.app.mine.MineTesting.tap;
import static com.ixtetor.app.mine.MineTesting.tapText;
import static com.ixtetor.app.mine.MineTesting.text;
import static com.ixtetor.app.mine.MineTesting.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ixtetor.app.R;
import com.ixtetor.app.mine.MineTesting;
import com.ixtetor.app.testing.Host;

import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The store's business information, sent for review. */
@RunWith(RobolectricTestRunner.class)
public class CompanyEntryStep3ActivityTest {

    /**
     * One stored scope, in the shape the scope picker saves: three levels of id and name inside an
     * "info" array.
     */
    private static final String SNACKS = "{\"info\":[{\"id1\":\"1\",\"id2\":\"11\",\"id3\":\"111\",\"name1\":\"食品饮料\","
            + "\"name2\":\"休闲零食\",\"name3\":\"坚果\"}]}";
    private static final String DRINKS = "{\"info\":[{\"id1\":\"1\",\"id2\":\"12\",\"id3\":\"121\",\"name1\":\"食品饮料\","
            + "\"name2\":\"酒水饮料\",\"name3\":\"茶饮\"}]}";

    @Rule
    public MineTesting.OwnData backend = new MineTesting.OwnData();

    @Before
    public void setUp() {
        login();
    }

    /** The business scopes picked before, as the scope picker stores them. */
    private static void picked(String... scopes) {
        // Joins the given objects into one JSON array; for example, picked(SNACKS, DRINKS) stores
        // "[{…},{…}]". commit() writes synchronously, so the value is in place before the activity
        // reads it.
        Host.app().getSharedPreferences("save_list", Context.MODE_PRIVATE).edit()
                .putString("areaList", "[" + String.join(",", scopes) + "]").commit();
    }

    /**
     * The intent's extras choose the kind: with no "type" extra the request goes to the company
     * endpoint, and with type 1 it goes to the personal one.
     */
    private static CompanyEntryStep3Activity open(Intent intent) {
        return Robolectric.buildActivity(CompanyEntryStep3Activity.class, intent).setup().get();
    }

    /** Opens the picker that the text starts, taps the row, and hands its answer back. */
    private static void choose(CompanyEntryStep3Activity form, int field, String rowText) {
        // The picker is started for a result, so the test opens it from the recorded intent, taps
        // the row, and passes its result code and intent back with receiveResult; Robolectric does
        // not deliver that result by itself.
        tap(form, field);
        ShadowActivity.IntentForResult started = MineTesting.nextForResult(form);
        Activity picker = Host.open(started.intent).get();
        awaitText(picker, rowText);
        tapText(picker, rowText);
        // The tap must finish the picker; otherwise, there would be no result to hand back.
        assertTrue(picker.isFinishing());
        shadowOf(form).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static void fill(CompanyEntryStep3Activity form) {
        type(form, R.id.seller_name_edit, "王小明");
        type(form, R.id.store_name_edit, "小王便利店");
        type(form, R.id.store_time_edit, "3");
    }

    @Test
    public void theCompanyStoreIsSentForReview() {
        picked(SNACKS, DRINKS);
        CompanyEntryStep3Activity form = open(new Intent());
        assertEquals("店铺经营信息", text(form, R.id.title_name));
        assertTrue(shows(form, "已选：食品饮料,休闲零食,坚果"));
        assertTrue(shows(form, "已选：食品饮料,酒水饮料,茶饮"));
        // Once stored scopes exist, the scope header reads "selected (below)" instead of a prompt.
        assertEquals("经营范围已选(如下)", text(form, R.id.select_cate_area_txt));

        // The grade row picked here is sent as storegrade_id "2", and the store type row as
        // storeclass_id "2".
        choose(form, R.id.select_level_txt, "旗舰店");
        assertEquals("旗舰店", text(form, R.id.select_level_txt));
        choose(form, R.id.select_store_type_txt, "日用百货");
        assertEquals("日用百货", text(form, R.id.select_store_type_txt));
        // The scope picker is only checked for being started with request code 102; it is not run
        // here.
        tap(form, R.id.select_cate_area_txt);
        ShadowActivity.IntentForResult scope = MineTesting.nextForResult(form);
        assertEquals(SelectStoreGCAreactivity.class.getName(), scope.intent.getComponent().getClassName());
        assertEquals(102, scope.requestCode);

        fill(form);
        tap(form, R.id.commit);
        // The name check sends the store name under seller_name, while step4 below sends the owner
        // name under that same key.
        assertEquals("小王便利店", param(awaitRequest(backend, "Sellerjoininc2c/check_seller_name_exist"), "seller_name"));
        Map<String, Object> sent = awaitRequest(backend, "sellerjoinin/step4");
        // Scopes are joined with ";" and each scope's three ids or names with ","; here that gives
        // "1,11,111;1,12,121".
        String[][] expected = {
                {"seller_name", "王小明"}, {"store_name", "小王便利店"}, {"joinin_year", "3"},
                {"storegrade_id", "2"}, {"storeclass_id", "2"}, {"store_class_ids_app", "1,11,111;1,12,121"},
                {"store_class_names_app", "食品饮料,休闲零食,坚果;食品饮料,酒水饮料,茶饮"},
        };
        for (String[] p : expected) {
            assertEquals(p[0], p[1], param(sent, p[0]));
        }
        assertEquals("10", awaitNext(form, ExamineResulteActivity.class).getStringExtra("state"));
    }

    @Test
    public void theFormIsCheckedAfterTheNameIsFree() throws Exception {
        CompanyEntryStep3Activity form = open(new Intent());
        String[] toasts = {"请填写店主名称", "请填写店铺名称", "请填写开店时长"};
        int[] fields = {R.id.seller_name_edit, R.id.store_name_edit, R.id.store_time_edit};
        // Each commit makes a new name check before the field checks, even when fields are empty,
        // so the count i + 1 waits for this press's own check. Typing "3" only makes a field
        // non-empty.
        for (int i = 0; i < toasts.length; i++) {
            tap(form, R.id.commit);
            awaitRequest(backend, "Sellerjoininc2c/check_seller_name_exist", i + 1);
            awaitToast(toasts[i]);
            type(form, fields[i], "3");
        }
        assertTrue(requests(backend, "sellerjoinin/step4").isEmpty());

        // With every field filled, a failing name check still stops before step4 and toasts its
        // message.
        backend.answer("api/Sellerjoininc2c/check_seller_name_exist", "{\"code\":10001,\"message\":\"店铺名称已存在\"}");
        tap(form, R.id.commit);
        awaitToast("店铺名称已存在");
        assertTrue(requests(backend, "sellerjoinin/step4").isEmpty());
    }

    @Test
    public void aPersonalStoreDropsAScopeAndIsSentAsPersonal() {
        picked(SNACKS, DRINKS);
        CompanyEntryStep3Activity form = open(new Intent().putExtra("type", 1));
        // Deleting a scope restarts this screen with the same type rather than updating the list
        // in place, so the test opens that intent itself.
        tap(row(form, "已选：食品饮料,休闲零食,坚果").findViewById(R.id.delete_btn));
        Intent again = next(form, CompanyEntryStep3Activity.class);
        assertEquals(1, again.getIntExtra("type", -1));

        CompanyEntryStep3Activity form2 = (CompanyEntryStep3Activity) Host.open(again).get();
        assertFalse(shows(form2, "已选：食品饮料,休闲零食,坚果"));
        assertTrue(shows(form2, "已选：食品饮料,酒水饮料,茶饮"));
        fill(form2);
        tap(form2, R.id.commit);
        Map<String, Object> sent = awaitRequest(backend, "Sellerjoininc2c/step4");
        // Only the remaining scope's ids are sent, and with no grade picked storegrade_id is
        // empty.
        assertEquals("1,12,121", param(sent, "store_class_ids_app"));
        assertEquals("", param(sent, "storegrade_id"));
        Intent review = awaitNext(form2, ExamineResulteActivity.class);
        assertEquals(1, review.getIntExtra("type", -1));
        // A personal store posts only to the personal endpoint.
        assertTrue(requests(backend, "sellerjoinin/step4").isEmpty());
    }
}
