/*
 * Exercises the screen that puts a reward on post 104: it loads job/rewardConfig on start, checks
 * the price and count, then hands a PayActBean to SelectPayActivity and finishes. The main test
 * steps through the validation toasts, checks the payment figures and follows the payment screen
 * to the payi/commission request. The other tests check that a failed config load or a price that
 * is not a number keeps the screen open with no payment started.
 */
package com.ixtetor.app.mine;

import static com.ixtetor.app.mine.MineTesting.awaitRequest;
import static com.ixtetor.app.mine.MineTesting.login;
import static com.ixtetor.app.mine.MineTesting.next;
import static com.ixtetor.app.mine.MineTesting.param;
import static com.ixtetor.app.mine.MineTesting.tap;
import static com.ixtetor.app.mine.MineTesting.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ixtetor.app.R;
import com.ixtetor.app.SelectPayActivity;
import com.ixtetor.app.bean.PayActBean;
import com.ixtetor.app.testing.Host;

import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Putting a reward on a post. */
@RunWith(RobolectricTestRunner.class)
public class PublishRewardActivityTest {

    @Rule
    public MineTesting.OwnData backend = new MineTesting.OwnData();

    @Before
    public void setUp() {
        login();
    }

    private PublishRewardActivity open() {
        PublishRewardActivity reward = Robolectric.buildActivity(PublishRewardActivity.class,
                new Intent().putExtra("job_id", "104")).setup().get();
        // The config is requested with POST as soon as the screen starts; open() asserts this
        // before any input.
        assertEquals("POST", awaitRequest(backend, "job/rewardConfig").get("method"));
        return reward;
    }

    @Test
    public void theRewardIsCheckedAndGoesToPayment() {
        PublishRewardActivity reward = open();
        // Each tap reports only the first problem, in the order price, count, minimum amount.
        tap(reward, R.id.next);
        assertEquals("请输入悬赏金额", ShadowToast.getTextOfLatestToast());
        type(reward, R.id.et_reward_price, "0.5");
        tap(reward, R.id.next);
        assertEquals("请输入悬赏份数", ShadowToast.getTextOfLatestToast());
        type(reward, R.id.et_num, "3");
        tap(reward, R.id.next);
        // 0.5 is refused because the price must be at least 1, so no payment screen starts.
        assertEquals("悬赏金额不小于1元", ShadowToast.getTextOfLatestToast());
        assertNull(Host.nextScreen(reward));

        type(reward, R.id.et_reward_price, "5");
        tap(reward, R.id.next);
        Intent pay = next(reward, SelectPayActivity.class);
        PayActBean bean = (PayActBean) pay.getSerializableExtra("PayActBean");
        assertEquals(2, bean.getFromType());
        assertEquals("悬赏支付", bean.getTitle());
        // money is the price per share as typed, and show_money is the total, 5 × 3 = 15.0.
        assertEquals("5.0", bean.getMoney());
        assertEquals("4.5", bean.getPure_price());
        assertEquals("15.0", bean.getShow_money());
        assertEquals("104", bean.getJob_id());
        assertEquals("3", bean.getNum());
        // The reward screen finishes once payment starts.
        assertTrue(reward.isFinishing());

        // Starts the payment screen from the same intent, so its pay button sends the job id and
        // count from the bean.
        SelectPayActivity payment = (SelectPayActivity) Host.open(pay).get();
        tap(payment, R.id.pay_btn);
        Map<String, Object> order = awaitRequest(backend, "payi/commission");
        assertEquals("104", param(order, "job_id"));
        assertEquals("3", param(order, "num"));
    }

    @Test
    public void withoutTheConfigNothingIsPaid() throws Exception {
        // With the config load failing, even valid input is refused with the reload toast and the
        // screen stays open.
        backend.answer("api/job/rewardConfig", "{\"code\":10001,\"message\":\"系统繁忙\"}");
        PublishRewardActivity reward = open();
        type(reward, R.id.et_reward_price, "5");
        type(reward, R.id.et_num, "3");
        tap(reward, R.id.next);
        assertEquals("读取数据异常,刷新后重试", ShadowToast.getTextOfLatestToast());
        assertNull(Host.nextScreen(reward));
        assertFalse(reward.isFinishing());
    }

    @Test
    public void aPriceThatIsNoNumberIsRefused() {
        PublishRewardActivity reward = open();
        // A lone "." fails as a number, so the number toast is shown and no payment starts.
        type(reward, R.id.et_reward_price, ".");
        type(reward, R.id.et_num, "2");
        tap(reward, R.id.next);
        assertEquals("请输入正确的数字", ShadowToast.getTextOfLatestToast());
        assertNull(Host.nextScreen(reward));
        assertFalse(reward.isFinishing());
    }
}
