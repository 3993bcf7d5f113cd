/*
 * Opens the withdrawal result screen through FinanceScreens.open, which takes the extras as
 * alternating keys and values. The test waits until the amount, card, time and note are shown,
 * then checks that the finish button starts MainActivity.
 */
package com.ixtetor.app.view.activity;

import static com.ixtetor.app.view.activity.FinanceScreens.awaitShown;
import static com.ixtetor.app.view.activity.FinanceScreens.tap;
import static org.junit.Assert.assertEquals;

import com.ixtetor.app.MainActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Host;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The withdrawal result (提现结果); 完成 goes to the home screen. */
@RunWith(RobolectricTestRunner.class)
public class WithDrawSuccessActTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void showsTheWithdrawalAndFinishGoesHome() {
        // The extra keys are used exactly as the screen reads them, including "amonut".
        WithDrawSuccessAct act = FinanceScreens.open(WithDrawSuccessAct.class, "amonut", 200.5,
                "bankCardNo", "招商银行(尾号5678)", "time", "2019-07-01 10:20", "title", "预计2小时内到账");
        awaitShown(act, "提现结果", "200.5元", "招商银行(尾号5678)", "2019-07-01 10:20", "预计2小时内到账");
        // The double 200.5 is shown with a 元 suffix, as "200.5元".
        assertEquals("200.5元", ((android.widget.TextView) act.findViewById(R.id.withdraw_money)).getText().toString());
        tap(act, R.id.finish_btn);
        assertEquals(MainActivity.class.getName(), Host.nextScreen(act).getComponent().getClassName());
    }
}
