/*
 * Checks that tapping an amount in ChoosePriceAct closes the screen with RESULT_OK and hands the
 * amount back in the "price" extra.
 */
package com.ixtetor.app.view.activity;

import static com.ixtetor.app.view.activity.FinanceScreens.awaitShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import com.ixtetor.app.R;
import com.ixtetor.app.testing.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Choosing an amount (选择金额) hands it back to the caller. */
@RunWith(RobolectricTestRunner.class)
public class ChoosePriceActTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void aTappedAmountIsHandedBack() {
        ChoosePriceAct act = FinanceScreens.open(ChoosePriceAct.class);
        awaitShown(act, "选择金额", "100元", "500元", "5000元");
        ListView prices = act.findViewById(R.id.choose_price_list);
        // Index 2 is passed as the child view, the position and the id. The amount at that
        // position is expected back as the bare "500", without 元.
        prices.performItemClick(prices.getChildAt(2), 2, 2);
        assertTrue(act.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        assertEquals("500", shadowOf(act).getResultIntent().getStringExtra("price"));
    }
}
