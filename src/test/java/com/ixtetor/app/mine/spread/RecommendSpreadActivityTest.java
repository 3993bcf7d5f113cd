/*
 * Checks the recommended-promotion screen on a 2000dp-tall display, where the list can bind every
 * placeholder row at once. It checks the title and that five rows each have an expand control. It
 * then expands and collapses one row's details, checks that tapping a row's status opens nothing,
 * and checks that no request reaches the backend.
 */
package com.ixtetor.app.mine.spread;

import static com.ixtetor.app.testing.Session.tap;
import static com.ixtetor.app.testing.Shown.rows;
import static com.ixtetor.app.testing.Shown.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Host;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The recommended-promotion placeholder (five rows, no request). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class RecommendSpreadActivityTest {

    /**
     * Records every request the screen makes, so the end of the test can check that the list is
     * built without a request.
     */
    @Rule
    public Backend backend = new Backend();

    @Test
    public void fivePlaceholderRowsWhoseDetailsOpenAndClose() {
        RecommendSpreadActivity screen = Robolectric.buildActivity(RecommendSpreadActivity.class).setup().get();
        assertEquals("推荐推广", text(screen, R.id.title_name));
        List<View> opens = rows(screen.findViewById(R.id.rcyview), R.id.tv_open);
        assertEquals(5, opens.size());

        // The expand control sits two levels below its row view, so this climb depends on the row
        // layout's nesting.
        View row = (View) opens.get(1).getParent().getParent();
        TextView details = row.findViewById(R.id.tv_details);
        TextView open = (TextView) opens.get(1);
        // Collapsed, the details show one line; expanding raises the limit and relabels the
        // control 收起, and collapsing restores 展开 and one line.
        assertEquals(1, details.getMaxLines());
        tap(open);
        assertEquals("收起", open.getText().toString());
        assertTrue(details.getMaxLines() > 1);
        // The neighbouring row stays at one line, so expanding is per row and not shared across
        // the list.
        assertEquals(1, ((TextView) ((View) opens.get(0).getParent()).findViewById(R.id.tv_details)).getMaxLines());
        tap(open);
        assertEquals("展开", open.getText().toString());
        assertEquals(1, details.getMaxLines());

        // The status control has no action: it opens no screen and sends nothing.
        tap(row.findViewById(R.id.tv_status));
        assertNull(Host.nextScreen(screen));
        assertTrue(backend.requests().isEmpty());
    }
}
