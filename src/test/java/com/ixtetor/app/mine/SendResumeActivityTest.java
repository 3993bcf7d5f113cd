/*
 * Tests the list of resumes delivered to posts and the read-only detail that each row opens. The
 * first test opens the list for one post through tz_id. It checks the first page request, the
 * salary text of a row, and the detail screen with its phone row disabled and its finish button
 * hidden. The second test opens the list without a post id against an empty answer and waits for
 * the no-data view.
 */
package com.ixtetor.app.mine;

import static com.ixtetor.app.mine.MineTesting.awaitRequest;
import static com.ixtetor.app.mine.MineTesting.awaitText;
import static com.ixtetor.app.mine.MineTesting.login;
import static com.ixtetor.app.mine.MineTesting.next;
import static com.ixtetor.app.mine.MineTesting.param;
import static com.ixtetor.app.mine.MineTesting.tapText;
import static com.ixtetor.app.mine.MineTesting.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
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

/** The resumes delivered to my posts. */
@RunWith(RobolectricTestRunner.class)
public class SendResumeActivityTest {

    @Rule
    public MineTesting.OwnData backend = new MineTesting.OwnData();

    @Before
    public void setUp() {
        login();
    }

    @Test
    public void theResumesOfAPostOpenReadOnly() {
        // The tz_id extra is what later appears as job_id in the list request.
        Intent intent = new Intent().putExtra("fromType", 1).putExtra("tz_id", "104");
        SendResumeActivity delivered = Robolectric.buildActivity(SendResumeActivity.class, intent).setup().get();
        awaitText(delivered, "姓名: 王小明");
        Map<String, Object> list = awaitRequest(backend, "job/deliver_list");
        assertEquals("104", param(list, "job_id"));
        assertEquals("1", param(list, "page"));
        // Paging starts at page 1 with 20 rows per page, both sent as strings.
        assertEquals("20", param(list, "page_size"));
        assertEquals("薪资: 3000~4500", rowText(MineTesting.row(delivered, "姓名: 李小红"), R.id.tv_money));

        tapText(delivered, "姓名: 王小明");
        Intent detail = next(delivered, AddResumeActivity.class);
        // The row opens the detail with type 1. In this mode the checks below expect the phone row
        // disabled and the finish button gone.
        assertEquals(1, detail.getIntExtra("type", -1));
        AddResumeActivity resume = (AddResumeActivity) Host.open(detail).get();
        awaitText(resume, "13800138000");
        // The detail asks for the delivered resume by id 12, the id of the tapped row.
        assertEquals("12", param(awaitRequest(backend, "job/deliver_detail"), "id"));
        assertEquals("王小明", text(resume, R.id.tv_name));
        assertEquals("店长", text(resume, R.id.tv_post));
        assertFalse(resume.findViewById(R.id.ll_phone).isEnabled());
        assertEquals(View.GONE, resume.findViewById(R.id.finish_btn).getVisibility());
    }

    @Test
    public void allDeliveredResumesAndAnEmptyList() throws Exception {
        // A success answer whose lists array is empty should leave the no-data view showing.
        backend.answer("api/job/deliver_list", "{\"code\":10000,\"message\":\"成功\",\"result\":{\"lists\":[]}}");
        SendResumeActivity delivered = Robolectric.buildActivity(SendResumeActivity.class,
                new Intent().putExtra("fromType", 1)).setup().get();
        View noData = delivered.findViewById(R.id.ll_no_data);
        // Polls instead of asserting at once, because the list answer is handled after setup
        // returns.
        Backend.idleUntil(() -> noData.getVisibility() == View.VISIBLE);
        // Without a tz_id extra the list request carries no job_id parameter at all, and param
        // returns null.
        assertEquals(null, param(awaitRequest(backend, "job/deliver_list"), "job_id"));
    }

    /**
     * Reads a TextView child of a row; the cast fails if the id names another kind of view.
     */
    private static String rowText(View row, int id) {
        return ((android.widget.TextView) row.findViewById(id)).getText().toString();
    }
}
