/*
 * Checks that the store type picker loads its types with a GET to sellerjoinin/step3. Tapping a
 * type must finish the picker and hand that type back to its caller. The result carries code 101
 * and the type's id and name as string extras under storeclass_id and storeclass_name.
 */
package com.ixtetor.app.storeenter;

import static com.ixtetor.app.mine.MineTesting.awaitRequest;
import static com.ixtetor.app.mine.MineTesting.awaitText;
import static com.ixtetor.app.mine.MineTesting.login;
import static com.ixtetor.app.mine.MineTesting.tapText;
import static com.ixtetor.app.mine.MineTesting.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixtetor.app.R;
import com.ixtetor.app.mine.MineTesting;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Picking the store type. */
@RunWith(RobolectricTestRunner.class)
public class SelectStoreTypeEntryActivityTest {

    @Rule
    public MineTesting.OwnData backend = new MineTesting.OwnData();

    @Before
    public void setUp() {
        login();
    }

    @Test
    public void thePickedTypeIsHandedBack() {
        SelectStoreTypeEntryActivity types = Robolectric.buildActivity(SelectStoreTypeEntryActivity.class).setup().get();
        awaitText(types, "餐饮");
        // The types come from the same step3 GET as the store grades.
        assertEquals("GET", awaitRequest(backend, "sellerjoinin/step3").get("method"));
        assertEquals("选择店铺类型", text(types, R.id.title_name));
        // 日用百货 has id 2 in the backend's data, hence the "2" expected below.
        tapText(types, "日用百货");
        assertTrue(types.isFinishing());
        // 101 differs from the grade picker's 100, so a caller that gets both answers can tell
        // them apart.
        assertEquals(101, shadowOf(types).getResultCode());
        Intent picked = shadowOf(types).getResultIntent();
        assertEquals("2", picked.getStringExtra("storeclass_id"));
        assertEquals("日用百货", picked.getStringExtra("storeclass_name"));
    }
}
