/*
 * Checks that the market screen shows its 市场 title, leaves its RecyclerView without an adapter,
 * and finishes when the back icon is tapped.
 */
package com.ixtetor.app.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.testing.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The market screen (MarketActivity): a titled, still empty list; back closes it. */
@RunWith(RobolectricTestRunner.class)
public class MarketActivityTest {

    @Test
    public void theMarketScreenShowsItsTitleAndBackClosesIt() {
        MarketActivity act = Robolectric.buildActivity(MarketActivity.class).setup().get();
        assertEquals("市场", ((TextView) act.findViewById(R.id.title_name)).getText().toString());
        RecyclerView list = act.findViewById(R.id.rcyview);
        // No adapter is set, so the list has nothing to draw.
        assertEquals(null, list.getAdapter());
        Session.tap(act, R.id.ic_back);
        // isFinishing being true shows that the back tap finished the activity.
        assertTrue(act.isFinishing());
    }
}
