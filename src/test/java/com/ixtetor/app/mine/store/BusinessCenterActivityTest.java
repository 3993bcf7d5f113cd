/*
 * Checks the merchant centre, a page of fixed entries. The shop and product entries open their
 * management screens. Six order entries open the order list, each with its own intentType, five
 * entries open nothing, and back closes the page.
 */
package com.ixtetor.app.mine.store;

import static com.ixtetor.app.testing.Session.tap;
import static com.ixtetor.app.testing.Shown.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixtetor.app.R;
import com.ixtetor.app.shop.activity.MyOrderAct;
import com.ixtetor.app.testing.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The merchant centre, a page of ways on (it loads nothing). */
@RunWith(RobolectricTestRunner.class)
public class BusinessCenterActivityTest {

    @Test
    public void theMerchantCentreLeadsToTheShopTheProductsAndEachOrderList() {
        BusinessCenterActivity screen = Robolectric.buildActivity(BusinessCenterActivity.class).setup().get();
        tap(screen, R.id.dp_guanli_view);
        next(screen, BusinessHomePageActivity.class);
        tap(screen, R.id.shangping_guanli_view);
        next(screen, ProductManageActivity.class);

        // The index of each id in this array is the intentType it must send: for example, daifahuo
        // at index 2 must open MyOrderAct with intentType 2. The default of -1 makes a missing
        // extra fail.
        int[] orders = {R.id.look_over_all_order, R.id.daizhifu, R.id.daifahuo, R.id.daishouhuo, R.id.yiquxiao,
                R.id.pingjia};
        for (int type = 0; type < orders.length; type++) {
            tap(screen, orders[type]);
            assertEquals(type, next(screen, MyOrderAct.class).getIntExtra("intentType", -1));
        }
        // These entries have no handler yet, so each tap must leave no next screen.
        for (int idle : new int[] {R.id.guanzhuwode, R.id.tuikuan, R.id.tuihuo, R.id.fenxiang, R.id.fenleiguanli}) {
            tap(screen, idle);
            assertNull(Host.nextScreen(screen));
        }
        // Back finishes the centre itself instead of opening anything.
        tap(screen, R.id.ic_back);
        assertTrue(screen.isFinishing());
    }
}
