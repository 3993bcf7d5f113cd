/*
 * Covers the past-activities screen PastActAct, fed by /api/index/carousel2. In the shipped
 * answer, the rows show a title and a date, and only the first row opens a page in WebViewMarkAct.
 * A pull-down refresh sends the same request again and must still leave one item decoration on the
 * list. A second Backend on a temporary folder answers with an empty list and then with a refusal,
 * to check the empty text and the error toast. Refreshes depend on spinnerAnimationEnds, because
 * the host's views do not draw.
 */
package com.ixtetor.app.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixtetor.app.R;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Host;
import com.ixtetor.app.testing.Session;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Info job 13: past activities (PastActAct): the list, a row's page, refresh, nothing to show. */
@RunWith(RobolectricTestRunner.class)
public class PastActActTest {

    @Rule
    public Backend backend = new Backend();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void pastActivitiesListAndARowWithAPageOpensIt() {
        PastActAct act = Robolectric.buildActivity(PastActAct.class).setup().get();
        assertEquals("往期活动", InfoScreens.text(act, R.id.actionbar_tv_title));
        Session.awaitSent(backend, "/api/index/carousel2");
        Backend.idleUntil(() -> InfoScreens.texts(act).contains("春季会员日"));
        // The expected date is formatted the way the row shows it: yyyy-MM-dd in the China locale
        // and the default time zone. So 1700000000000 ms matches whatever zone the test runs in.
        assertTrue(InfoScreens.texts(act).contains(
                new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(1700000000000L))));
        assertFalse(((SwipeRefreshLayout) act.findViewById(R.id.swipeLayout)).isRefreshing());

        RecyclerView list = act.findViewById(R.id.rcyview);
        // The second row has no page, so tapping it must start nothing; Host.nextScreen returns
        // null in that case.
        Session.tap(list.getChildAt(1));
        assertNull(Host.nextScreen(act));
        Session.tap(list.getChildAt(0));
        Intent page = Host.nextScreen(act);
        assertEquals(WebViewMarkAct.class.getName(), page.getComponent().getClassName());
        // The url extra comes from the row and the title is the app_name string.
        assertEquals("http://127.0.0.1/act/1.html", page.getStringExtra("url"));
        assertEquals(act.getString(R.string.app_name), page.getStringExtra("title"));
    }

    @Test
    public void aRefreshReloadsTheListWithOneDividerBetweenRows() throws Exception {
        PastActAct act = Robolectric.buildActivity(PastActAct.class).setup().get();
        Backend.idleUntil(() -> InfoScreens.texts(act).contains("春季会员日"));
        SwipeRefreshLayout swipe = act.findViewById(R.id.swipeLayout);
        // pullDown only starts the spinner; the refresh fires when the spinner's animation ends,
        // which spinnerAnimationEnds below brings about.
        InfoScreens.pullDown(swipe);
        assertTrue(swipe.isRefreshing());
        spinnerAnimationEnds(swipe);
        // Two sends in all: the first load and the refresh.
        Session.awaitSent(backend, "/api/index/carousel2", 2);
        Backend.idleUntil(() -> !swipe.isRefreshing() && InfoScreens.texts(act).contains("春季会员日"));
        // Exactly one decoration after two loads shows that the divider is not added again on each
        // reload.
        assertEquals(1, ((RecyclerView) act.findViewById(R.id.rcyview)).getItemDecorationCount());
    }

    /**
     * The spinner tells its screen to refresh when the view animation that a pull starts ends
     * (View.onAnimationEnd, called from drawing). The host's views do not draw (legacy graphics:
     * its animation runner ends animations without that call), so the host makes the call.
     */
    private static void spinnerAnimationEnds(SwipeRefreshLayout swipe) throws Exception {
        // onAnimationEnd is protected in View, so it is called through reflection with access
        // turned on.
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        for (int i = 0; i < swipe.getChildCount(); i++) {
            View child = swipe.getChildAt(i);
            // The spinner child is found by its simple class name rather than by type; other
            // children, such as the list, are skipped.
            if (child.getClass().getSimpleName().equals("CircleImageView")) {
                end.invoke(child);
            }
        }
    }

    @Test
    public void noActivitiesOrARefusalAreShown() throws Exception {
        Backend own = new Backend(folder.getRoot());
        own.before();
        try {
            // Code 1 with an empty data array must show the empty text and hide the list.
            own.answer("api/index/carousel2", "{\"code\":1,\"str\":\"ok\",\"data\":[]}");
            PastActAct act = Robolectric.buildActivity(PastActAct.class).setup().get();
            Backend.idleUntil(() -> InfoScreens.texts(act).contains("暂时还没有活动哦"));
            assertEquals(View.GONE, act.findViewById(R.id.rcyview).getVisibility());

            // Code 0 is a refusal; its str is shown as a toast, so the new screen instance is not
            // kept.
            own.answer("api/index/carousel2", "{\"code\":0,\"str\":\"活动服务维护中\",\"data\":null}");
            Robolectric.buildActivity(PastActAct.class).setup();
            Backend.idleUntil(() -> ShadowToast.showedToast("活动服务维护中"));
        } finally {
            own.after();
        }
    }
}
