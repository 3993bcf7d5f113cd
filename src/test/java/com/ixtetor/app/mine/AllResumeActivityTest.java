/*
 * Tests AllResumeActivity, the resume library an employer browses, against the recording backend.
 * The first test checks the paging parameters of the first load, opens a row as an
 * AddResumeActivity detail, and follows the gold confirmation that replaces the masked phone with
 * the full number. The second test picks an education on the filter wheel and checks that the list
 * reloads from page one. The third checks the toast for an empty list. wheelShowing locates the
 * visible filter wheel by an item it displays.
 */
package com.ixtetor.app.mine;

import static com.ixtetor.app.mine.MineTesting.awaitRequest;
import static com.ixtetor.app.mine.MineTesting.awaitText;
import static com.ixtetor.app.mine.MineTesting.awaitToast;
import static com.ixtetor.app.mine.MineTesting.confirm;
import static com.ixtetor.app.mine.MineTesting.dialogMessage;
import static com.ixtetor.app.mine.MineTesting.login;
import static com.ixtetor.app.mine.MineTesting.next;
import static com.ixtetor.app.mine.MineTesting.param;
import static com.ixtetor.app.mine.MineTesting.tap;
import static com.ixtetor.app.mine.MineTesting.tapText;
import static com.ixtetor.app.mine.MineTesting.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.ixtetor.app.R;
import com.ixtetor.app.testing.Host;

import java.util.Arrays;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An employer browses the resume library and pays to see a contact. */
@RunWith(RobolectricTestRunner.class)
public class AllResumeActivityTest {

    @Rule
    public MineTesting.OwnData backend = new MineTesting.OwnData();

    @Before
    public void setUp() {
        login();
    }

    private AllResumeActivity open() {
        AllResumeActivity library = Robolectric.buildActivity(AllResumeActivity.class).setup().get();
        // The helper waits until a row is rendered, so callers start with the first page loaded.
        awaitText(library, "姓名: 李小红");
        return library;
    }

    @Test
    public void aResumeOfTheLibraryShowsItsContactForGold() {
        AllResumeActivity library = open();
        Map<String, Object> list = awaitRequest(backend, "job/resume_list");
        assertEquals("1", param(list, "page"));
        assertEquals("20", param(list, "page_size"));
        // Without a filter, no education parameter is sent at all.
        assertNull(param(list, "education"));

        tapText(library, "姓名: 王小明");
        // next() returns the started intent without launching it. Host.open then builds the
        // activity from that intent.
        Intent detail = next(library, AddResumeActivity.class);
        // Type 2 opens the resume as a read-only detail keyed by resume_id, not by the own-resume
        // load.
        assertEquals(2, detail.getIntExtra("type", -1));
        assertEquals("12", detail.getStringExtra("resume_id"));

        AddResumeActivity resume = (AddResumeActivity) Host.open(detail).get();
        // The detail shows the phone masked until gold is spent.
        awaitText(resume, "138****8000");
        assertEquals("12", param(awaitRequest(backend, "job/resume_detail"), "id"));
        assertEquals("简历详情", text(resume, R.id.title_name));
        assertFalse(resume.findViewById(R.id.ll_name).isEnabled());

        tap(resume, R.id.ll_phone);
        // Tapping the phone row only asks the question. Nothing is sent before confirm().
        assertEquals("查看联系方式需要消耗金币,是否查看?", dialogMessage());
        confirm();
        assertEquals("12", param(awaitRequest(backend, "job/show_resume"), "id"));
        // Only after show_resume answers does the full number replace the mask.
        awaitText(resume, "13800138000");
    }

    @Test
    public void theFilterNarrowsTheList() {
        AllResumeActivity library = open();
        // The filter wheels get their options from this response, so the test waits for it before
        // opening the filter.
        awaitRequest(backend, "job/attr_cate");
        tapText(library, "学历");
        View filter = library.findViewById(R.id.multview);
        assertEquals(View.VISIBLE, filter.getVisibility());
        NumberPicker education = wheelShowing(filter, "本科");
        // The test selects a wheel value by the index of the item among the wheel's displayed
        // values, because setValue takes an index.
        education.setValue(Arrays.asList(education.getDisplayedValues()).indexOf("本科"));
        tap(filter.findViewById(R.id.tv_confirm));

        // The reload is the second list request. It sends 本科 as "5" and restarts at page "1".
        Map<String, Object> filtered = awaitRequest(backend, "job/resume_list", 2);
        assertEquals("5", param(filtered, "education"));
        assertEquals("1", param(filtered, "page"));
        // Confirming the filter also hides the panel.
        assertEquals(View.GONE, filter.getVisibility());
    }

    @Test
    public void anEmptyLibrarySaysSo() throws Exception {
        backend.answer("api/job/resume_list", "{\"code\":10000,\"message\":\"成功\",\"result\":{\"lists\":[]}}");
        Robolectric.buildActivity(AllResumeActivity.class).setup();
        // An empty list produces a toast instead of rows.
        awaitToast("暂无相关数据");
    }

    /**
     * Searches the view tree depth-first and returns the first shown NumberPicker whose displayed
     * values contain the item, or null if none matches. Pickers without displayed values are
     * skipped.
     */
    private static NumberPicker wheelShowing(View view, String item) {
        if (view instanceof NumberPicker && view.isShown()) {
            String[] shown = ((NumberPicker) view).getDisplayedValues();
            if (shown != null && Arrays.asList(shown).contains(item)) {
                return (NumberPicker) view;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NumberPicker found = wheelShowing(((ViewGroup) view).getChildAt(i), item);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
