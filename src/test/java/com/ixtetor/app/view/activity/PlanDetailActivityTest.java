/*
 * Opens PlanDetailActivity with plan id 31 through FinanceScreens, against a copy of the shipped
 * data, after logging in before each test. The first test checks an unpaid plan's header, price,
 * match and hint text. It then pays for the plan, which must request the details again, and
 * follows the expert. The second test answers the details request with a paid plan, to check the
 * content and the hidden pay bar.
 */
package com.ixtetor.app.view.activity;

import static com.ixtetor.app.view.activity.FinanceScreens.awaitSent;
import static com.ixtetor.app.view.activity.FinanceScreens.awaitShown;
import static com.ixtetor.app.view.activity.FinanceScreens.awaitToast;
import static com.ixtetor.app.view.activity.FinanceScreens.tap;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Session;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An expert's plan (方案详情), opened from the plan lists with its id. */
@RunWith(RobolectricTestRunner.class)
public class PlanDetailActivityTest {

    @Rule
    public Backend backend = new Backend(FinanceScreens.shippedDataCopy());

    @Before
    public void logIn() {
        Session.loggedIn();
    }

    @Test
    public void showsAnUnpaidPlanThenPaysForItAndFollowsTheExpert() {
        PlanDetailActivity act = FinanceScreens.open(PlanDetailActivity.class, "id", 31);
        awaitShown(act, "方案详情", "老王说球", "+关注", "50积分", "销售中", "曼城 VS 热刺", "07-06 19:30", "未开赛");
        // For an unpaid plan, the content view shows the title followed by a line asking the user
        // to pay points to see the content.
        assertEquals("周末英超精选二串一\n支付积分后查看方案内容", ((TextView) act.findViewById(R.id.content)).getText().toString());
        assertEquals("31", awaitSent(backend, "/api/plan/details").get("id"));

        tap(act, R.id.pay_btn);
        assertEquals("31", awaitSent(backend, "/api/plan/buy").get("id"));
        awaitToast("支付成功");
        // A successful purchase reloads the plan, so the details request is sent a second time.
        Backend.idleUntil(() -> FinanceScreens.count(backend, "/api/plan/details") == 2);

        tap(act, R.id.care_txt);
        // The follow request sends the expert's id, 11, not the plan's id.
        assertEquals("11", awaitSent(backend, "/api/member/follow").get("id"));
        awaitToast("关注成功");
    }

    @Test
    public void aPaidPlanShowsItsContentWithoutThePayBar() throws Exception {
        // The answer has isPay 1, isFollow 1 and no matches, and the screen must show the followed
        // and drawn labels for it.
        backend.answer("api/plan/details", "{\"code\":1,\"data\":{\"id\":31,\"title\":\"二串一\",\"content\":\"曼城主胜\","
                + "\"addTime\":1561939200,\"integral\":\"50\",\"matchState\":3,\"isPay\":1,"
                + "\"expert\":{\"id\":11,\"username\":\"老王说球\",\"isFollow\":1},\"matches\":[]}}");
        PlanDetailActivity act = FinanceScreens.open(PlanDetailActivity.class, "id", 31);
        awaitShown(act, "已关注", "已开奖");
        assertEquals("二串一\n曼城主胜", ((TextView) act.findViewById(R.id.content)).getText().toString());
        // The pay bar rel_view is hidden for a paid plan.
        assertEquals(View.GONE, act.findViewById(R.id.rel_view).getVisibility());
    }
}
