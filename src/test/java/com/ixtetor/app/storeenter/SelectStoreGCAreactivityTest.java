/*
 * Drives the three-level business scope picker for a personal store (type 1) against the backend
 * rule's data. The first level comes from Sellerjoininc2c/step3. Each tap on a level asks
 * Mlselection/index for the next level, with the tapped id as pid. Tapping a second-level entry
 * opens the third-level screen, carrying both picked ids and names as extras. Confirming there
 * opens the store info form, whose commit sends the picked ids and names, joined by commas, to
 * Sellerjoininc2c/step4.
 */
package com.ixtetor.app.storeenter;

import static com.ixtetor.app.mine.MineTesting.awaitNext;
import static com.ixtetor.app.mine.MineTesting.awaitRequest;
import static com.ixtetor.app.mine.MineTesting.awaitText;
import static com.ixtetor.app.mine.MineTesting.login;
import static com.ixtetor.app.mine.MineTesting.param;
import static com.ixtetor.app.mine.MineTesting.row;
import static com.ixtetor.app.mine.MineTesting.shows;
import static com.ixtetor.app.mine.MineTesting.tap;
import static com.ixtetor.app.mine.MineTesting.tapText;
import static com.ixtetor.app.mine.MineTesting.text;
import static com.ixtetor.app.mine.MineTesting.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

/** Picking the business scope over three levels. */
@RunWith(RobolectricTestRunner.class)
public class SelectStoreGCAreactivityTest {

    /**
     * The backend rule whose recorded requests every awaitRequest call below reads back.
     */
    @Rule
    public MineTesting.OwnData backend = new MineTesting.OwnData();

    @Before
    public void setUp() {
        login();
    }

    @Test
    public void aPersonalStorePicksItsScopeAndSubmitsAsPersonal() {
        // Type 1 marks the personal-store path; the form intent at the end must still carry it.
        SelectStoreGCAreactivity levels = Robolectric.buildActivity(SelectStoreGCAreactivity.class,
                new Intent().putExtra("type", 1)).setup().get();
        awaitText(levels, "家居日用");
        // The first level is loaded with a GET to step3, not from Mlselection/index.
        assertEquals("GET", awaitRequest(backend, "Sellerjoininc2c/step3").get("method"));
        assertEquals("选择一级分类", text(levels, R.id.title_name));

        tapText(levels, "食品饮料");
        awaitText(levels, "酒水饮料");
        Map<String, Object> second = awaitRequest(backend, "Mlselection/index");
        assertEquals("goodsclass", param(second, "type"));
        // The pid is the tapped first-level id: 食品饮料 is 1, and the third screen gets the same
        // value as pid1.
        assertEquals("1", param(second, "pid"));
        assertEquals("选择二级分类", text(levels, R.id.title_name));
        // Back on the second level returns to the first list instead of closing the screen, so
        // tapping the same entry again has to load the second level anew.
        tap(levels, R.id.ic_back);
        awaitText(levels, "家居日用");
        tapText(levels, "食品饮料");
        awaitText(levels, "休闲零食");

        tapText(levels, "休闲零食");
        // A second-level tap opens a new screen rather than loading in place, and the ids travel
        // as strings.
        Intent third = awaitNext(levels, SelectStoreGCAreactivity3.class);
        assertEquals("1", third.getStringExtra("pid1"));
        assertEquals("11", third.getStringExtra("pid2"));
        assertEquals("食品饮料", third.getStringExtra("name1"));
        assertEquals("休闲零食", third.getStringExtra("name2"));

        SelectStoreGCAreactivity3 last = (SelectStoreGCAreactivity3) Host.open(third).get();
        awaitText(last, "酒水饮料");
        // The third request to Mlselection/index carries pid 11. The first came from the first tap
        // and the second from the tap again after back, so this one is the third screen's own
        // load.
        assertEquals("11", param(awaitRequest(backend, "Mlselection/index", 3), "pid"));
        assertEquals("选择三级分类", text(last, R.id.title_name));
        // Ticks 酒水饮料 through its row's check box; the ids sent at the end show its id is 12.
        tap(row(last, "酒水饮料").findViewById(R.id.check_box));
        tapText(last, "确认");
        awaitNext(last, CompanyEntryStep3Activity.class);
        // back on this screen, the same pick confirmed again is kept once
        tapText(last, "确认");
        Intent form = awaitNext(last, CompanyEntryStep3Activity.class);
        assertEquals(1, form.getIntExtra("type", -1));

        CompanyEntryStep3Activity info = (CompanyEntryStep3Activity) Host.open(form).get();
        // The form lists all three names, comma-joined in level order.
        assertTrue(shows(info, "已选：食品饮料,休闲零食,酒水饮料"));
        type(info, R.id.seller_name_edit, "王小明");
        type(info, R.id.store_name_edit, "小王便利店");
        type(info, R.id.store_time_edit, "3");
        tap(info, R.id.commit);
        Map<String, Object> sent = awaitRequest(backend, "Sellerjoininc2c/step4");
        // The ids keep the same order as the names (levels one, two, three), so 1, 11, 12 pairs
        // with the names below.
        assertEquals("1,11,12", param(sent, "store_class_ids_app"));
        assertEquals("食品饮料,休闲零食,酒水饮料", param(sent, "store_class_names_app"));
    }
}
