/*
 * Exercises the lottery screen against a copy of shipped test data. A tap on an envelope sends
 * /api/user/lotte with the logged-in token and shows the prize; a tap on the prize view hides it.
 * The second test overrides the lottery answer before each tap. It checks that type 1 shows a coin
 * count with the coupon box hidden, and type 2 shows an interest coupon with the coin view hidden.
 */
package com.ixtetor.app.view.activity;

import static com.ixtetor.app.view.activity.FinanceScreens.awaitSent;
import static com.ixtetor.app.view.activity.FinanceScreens.awaitShown;
import static com.ixtetor.app.view.activity.FinanceScreens.tap;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.ixtetor.app.R;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Session;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The lottery (抽奖): an envelope shows the prize, a tap on the prize puts it away. */
@RunWith(RobolectricTestRunner.class)
public class LotteryActTest {

    @Rule
    public Backend backend = new Backend(FinanceScreens.shippedDataCopy());

    @Before
    public void logIn() {
        Session.loggedIn();
    }

    @Test
    public void anEnvelopeShowsThePrizeUntilItIsTapped() {
        LotteryAct act = FinanceScreens.open(LotteryAct.class);
        tap(act, R.id.lottery_hong);
        // "t" is the token that every logged-in test in these files expects in its requests.
        assertEquals("t", awaitSent(backend, "/api/user/lotte").get("token"));
        awaitShown(act, "红包券", "10￥");
        tap(act, R.id.lotter_liwu);
        assertEquals(View.GONE, act.findViewById(R.id.lotter_liwu).getVisibility());
    }

    @Test
    public void goldAndInterestCouponsShowAsSuch() throws Exception {
        LotteryAct act = FinanceScreens.open(LotteryAct.class);
        // The answer is replaced before each tap, so each envelope gets the answer set just before
        // it; amount "5" with type 1 becomes the "获得了5个金币" text.
        backend.answer("api/user/lotte", "{\"code\":1,\"data\":{\"type\":1,\"amount\":\"5\"}}");
        tap(act, R.id.lottery_huang);
        awaitShown(act, "获得了5个金币");
        assertEquals(View.GONE, act.findViewById(R.id.lotter_liwu_ll).getVisibility());

        backend.answer("api/user/lotte", "{\"code\":1,\"data\":{\"type\":2,\"amount\":\"2\"}}");
        tap(act, R.id.lottery_lan);
        awaitShown(act, "加息券", "2￥");
        assertEquals(View.GONE, act.findViewById(R.id.lotter_liwu_jinbi).getVisibility());
    }
}
