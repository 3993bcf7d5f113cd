/*
 * Checks the ad list screen against canned answers. Each test registers an answer for the list
 * request, starts AdReleaseActivity and waits until the request has gone out, then reads the
 * screen. A good answer must become one row per entry with its keywords, title, end date and a
 * status label, and tapping a status opens the slot list. A refused answer must show the server's
 * message as a toast.
 */
package com.ixtetor.app.ad;

import static com.ixtetor.app.testing.Session.awaitAnswer;
import static com.ixtetor.app.testing.Session.tap;
import static com.ixtetor.app.testing.Shown.item;
import static com.ixtetor.app.testing.Shown.next;
import static com.ixtetor.app.testing.Shown.text;
import static com.ixtetor.app.testing.Shown.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;

import com.ixtetor.app.R;
import com.ixtetor.app.testing.OwnData;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * My ads list. The end times are taken at noon UTC so that the date shown
 * is the same in every time zone the tests run in.
 */
@RunWith(RobolectricTestRunner.class)
public class AdReleaseActivityTest {

    /**
     * Serves the registered answers by request path and keeps a log of the requests, which
     * requests() reads back.
     */
    @Rule
    public OwnData backend = new OwnData();

    @Test
    public void myAdsShowTheirStateAndEndDateAndLeadToTheAdSlots() throws Exception {
        // The end time 1735732800 is 1735689600 plus 43200 seconds, so noon UTC on 2025-01-01. The
        // two entries with end time 0 are expected to show no date. Status values 1, 0 and 2 lead
        // to the three labels asserted below.
        backend.answer("api/user/all_job", "{\"code\":10000,\"message\":\"成功\",\"result\":{\"data\":["
                + "{\"title\":\"九成新自行车转让\",\"keywords\":\"二手,自行车\",\"adv_status\":\"1\",\"adv_end_time\":\"1735732800\"},"
                + "{\"title\":\"家电上门维修\",\"keywords\":\"维修\",\"adv_status\":\"0\",\"adv_end_time\":\"0\"},"
                + "{\"title\":\"寻找家教老师\",\"keywords\":\"家教\",\"adv_status\":\"2\",\"adv_end_time\":\"0\"}]}}");
        AdReleaseActivity screen = Robolectric.buildActivity(AdReleaseActivity.class).setup().get();
        // Blocks until the list request has reached the backend, so the rows are bound before they
        // are read.
        awaitAnswer(backend, "/api/user/all_job");
        assertEquals("GET", backend.requests().get(0).get("method"));
        assertEquals("发布广告", text(screen, R.id.title_name));
        RecyclerView list = screen.findViewById(R.id.rcyview);
        assertEquals(Arrays.asList("二手", "自行车", "九成新自行车转让", "2025-01-01到期", "已发布"),
                texts(item(list, "九成新自行车转让")));
        assertEquals(Arrays.asList("维修", "家电上门维修", "发布"), texts(item(list, "家电上门维修")));
        assertEquals(Arrays.asList("家教", "寻找家教老师", "发布失败"), texts(item(list, "寻找家教老师")));

        // Tapping the status of the unpublished ad must open the slot list with no extras at all.
        tap(item(list, "家电上门维修").findViewById(R.id.tv_status));
        assertNull(next(screen, AdClassifyActivity.class).getExtras());
    }

    @Test
    public void aRefusedListShowsTheServersMessage() throws Exception {
        backend.answer("api/user/all_job", "{\"code\":10010,\"message\":\"请先登录\"}");
        Robolectric.buildActivity(AdReleaseActivity.class).setup();
        awaitAnswer(backend, "/api/user/all_job");
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }
}
