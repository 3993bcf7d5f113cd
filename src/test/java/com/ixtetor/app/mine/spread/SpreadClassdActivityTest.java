/*
 * Checks the promotion screen's title and its right-hand 数据 button, then taps each of its three
 * entries in turn. The slots entry opens the ad classifier with fromType 1, the release entry
 * opens gold promotion, and the data button opens the ad record.
 */
package com.ixtetor.app.mine.spread;

import static com.ixtetor.app.testing.Session.tap;
import static com.ixtetor.app.testing.Shown.next;
import static com.ixtetor.app.testing.Shown.text;
import static org.junit.Assert.assertEquals;

import com.ixtetor.app.R;
import com.ixtetor.app.ad.AdClassifyActivity;
import com.ixtetor.app.ad.AdRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The promotion screen's three ways on. */
@RunWith(RobolectricTestRunner.class)
public class SpreadClassdActivityTest {

    @Test
    public void thePromotionScreenLeadsToSlotsGoldPromotionAndData() {
        SpreadClassdActivity screen = Robolectric.buildActivity(SpreadClassdActivity.class).setup().get();
        assertEquals("活动推广", text(screen, R.id.title_name));
        assertEquals("数据", text(screen, R.id.finish_btn));

        tap(screen, R.id.ll_accept);
        // Reading with a default of 0 makes a missing fromType fail the test, because the screen
        // must pass 1.
        assertEquals(1, next(screen, AdClassifyActivity.class).getIntExtra("fromType", 0));
        tap(screen, R.id.ll_release);
        next(screen, GoldSpreadActivity.class);
        tap(screen, R.id.finish_btn);
        next(screen, AdRecordActivity.class);
    }
}
