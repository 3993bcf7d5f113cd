/*
 * Checks that the store grade picker loads its grades with a GET to sellerjoinin/step3. Tapping a
 * grade must finish the picker and hand that grade back to its caller. The result carries code 100
 * and the grade's id and name as string extras under storegrade_id and storegrade_name.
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

/** Picking the store grade. */
@RunWith(RobolectricTestRunner.class)
public class SelectStoreGradeEntryActivityTest {

    @Rule
    public MineTesting.OwnData backend = new MineTesting.OwnData();

    @Before
    public void setUp() {
        // The picker is only opened with a logged-in state set first.
        login();
    }

    @Test
    public void thePickedGradeIsHandedBack() {
        SelectStoreGradeEntryActivity grades = Robolectric.buildActivity(SelectStoreGradeEntryActivity.class).setup().get();
        awaitText(grades, "普通店铺");
        assertEquals("GET", awaitRequest(backend, "sellerjoinin/step3").get("method"));
        assertEquals("选择店铺等级", text(grades, R.id.title_name));
        // 旗舰店 is the entry with id 2 in the backend's data, hence the "2" expected below.
        tapText(grades, "旗舰店");
        assertTrue(grades.isFinishing());
        // 100 is the code that marks a grade answer; the type picker answers with 101 instead.
        assertEquals(100, shadowOf(grades).getResultCode());
        Intent picked = shadowOf(grades).getResultIntent();
        assertEquals("2", picked.getStringExtra("storegrade_id"));
        assertEquals("旗舰店", picked.getStringExtra("storegrade_name"));
    }
}
