/*
 * Opens product management as a logged-in user with intentType 2. It checks the title, the four
 * tabs and that the third tab is selected. It checks that five placeholder rows each offer a 删除
 * button, then switches tabs, opens the filter screen from the right-hand button, and leaves. The
 * backend rule confirms that nothing was requested along the way.
 */
package com.ixtetor.app.mine.store;

import static com.ixtetor.app.testing.Session.tap;
import static com.ixtetor.app.testing.Shown.next;
import static com.ixtetor.app.testing.Shown.rows;
import static com.ixtetor.app.testing.Shown.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.ixtetor.app.R;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Session;
import com.ixtetor.app.view.activity.MyOrderFilterAct;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Product management, a copy of the order list whose rows are still
 * placeholders; its order requests are never sent (callHttp has no caller but its own answers).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ProductManageActivityTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void intentTypePicksTheTabAndTheFilterOpens() {
        // The screen is opened with a stored session, as in normal use, so a missing login cannot
        // be why nothing is sent.
        Session.loggedIn();
        // intentType is a zero-based tab index: 2 selects the third tab, 待审核.
        ProductManageActivity screen = Robolectric.buildActivity(ProductManageActivity.class,
                new Intent().putExtra("intentType", 2)).setup().get();
        assertEquals("商品管理", text(screen, R.id.title_name));
        XTabLayout tabs = screen.findViewById(R.id.xtablayout);
        assertEquals(4, tabs.getTabCount());
        assertEquals("待审核", tabs.getTabAt(2).getText());
        assertTrue(tabs.getTabAt(2).isSelected());

        // Each placeholder row carries an order_btn1 labelled 删除; five rows are expected whatever
        // the tab.
        List<View> deletes = rows(screen.findViewById(R.id.rcyview), R.id.order_btn1);
        assertEquals(5, deletes.size());
        assertEquals("删除", ((TextView) deletes.get(0)).getText().toString());

        // Selecting a tab directly checks that switching works, and the final assertion shows the
        // switch fetches nothing.
        tabs.getTabAt(3).select();
        assertTrue(tabs.getTabAt(3).isSelected());
        tap(screen, R.id.finish_btn);
        next(screen, MyOrderFilterAct.class);
        tap(screen, R.id.ic_back);
        assertTrue(screen.isFinishing());
        assertTrue(backend.requests().isEmpty());
    }
}
