/*
 * Checks the merchant home page's four tabs, with the first selected and the home radio button
 * checked. It then opens search and, from the store icon, the store detail. The detail is launched
 * from the captured intent to check its title and right button, and back closes each screen. The
 * test ends by asserting that none of these steps sent a request.
 */
package com.ixtetor.app.mine.store;

import static com.ixtetor.app.testing.Session.tap;
import static com.ixtetor.app.testing.Shown.next;
import static com.ixtetor.app.testing.Shown.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import com.androidkun.xtablayout.XTabLayout;
import com.ixtetor.app.R;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Host;
import com.ixtetor.app.view.activity.SearchAct;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The merchant home page and the store detail it opens (shells). */
@RunWith(RobolectricTestRunner.class)
public class BusinessHomePageActivityTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void theMerchantPageShowsItsTabsAndOpensSearchAndTheStoreDetail() {
        // The first and last tab labels are checked, along with the initial selection on both the
        // tab bar and the bottom radio group.
        BusinessHomePageActivity page = Robolectric.buildActivity(BusinessHomePageActivity.class).setup().get();
        XTabLayout tabs = page.findViewById(R.id.xtablayout);
        assertEquals(4, tabs.getTabCount());
        assertEquals("首页", tabs.getTabAt(0).getText());
        assertEquals("上新", tabs.getTabAt(3).getText());
        assertTrue(tabs.getTabAt(0).isSelected());
        assertTrue(((RadioButton) page.findViewById(R.id.rb_home)).isChecked());

        tap(page, R.id.search_view);
        next(page, SearchAct.class);
        tap(page, R.id.store_icon);
        // Host.open starts the activity that the captured intent names, so the detail screen is
        // checked as a real launch.
        StoreDetailActivity detail = (StoreDetailActivity) Host.open(next(page, StoreDetailActivity.class)).get();
        assertEquals("店铺详情", text(detail, R.id.title_name));
        assertTrue(detail.findViewById(R.id.title_right_btn).isShown());
        tap(detail, R.id.ic_back);
        // Back on the detail finishes only the detail; the page is closed with its own back button
        // afterwards.
        assertTrue(detail.isFinishing());
        tap(page, R.id.ic_back);
        assertTrue(page.isFinishing());
        // The page and the detail are shells, so the rule must have seen no request at all.
        assertTrue(backend.requests().isEmpty());
    }
}
