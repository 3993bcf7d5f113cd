/*
 * Tests the news list MessageActivity and the news screen NewsAct against the Backend rule. The
 * class_id extra picks the list: 1 gives the media-report title, and no extra sends class_id "0"
 * and gives the industry title. Each load posts page, class_id and page_size to /api/find/news. A
 * push-up loads page 2 and appends it, and a pull-down asks for page 1 again and replaces the
 * list. A row opens WebViewMarkAct with the details URL and the row's title, and a refusal shows
 * the server's message as a toast.
 */
package com.ixtetor.app.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.ixtetor.app.R;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Host;
import com.ixtetor.app.testing.Session;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Info job 4: the media reports / industry news list (MessageActivity) and the news screen NewsAct. */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    /**
     * Title of the first item in the default news answer; the paging test counts its copies to
     * tell appended pages from a replaced list.
     */
    private static final String FIRST = "平台获评年度优秀服务商";

    @Rule
    public Backend backend = new Backend();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void mediaReportsListTheNewsAndARowOpensItsPage() {
        MessageActivity act = Robolectric.buildActivity(MessageActivity.class,
                new Intent().putExtra("class_id", 1)).setup().get();
        assertEquals("媒体报道", InfoScreens.text(act, R.id.title_name));
        Map<String, Object> sent = Session.awaitSent(backend, "/api/find/news");
        assertEquals("1", sent.get("page"));
        assertEquals("1", sent.get("class_id"));
        // The first load asks for page 1 with 15 items per page.
        assertEquals("15", sent.get("page_size"));
        Backend.idleUntil(() -> InfoScreens.texts(act).contains(FIRST));
        List<String> texts = InfoScreens.texts(act);
        assertTrue(texts.contains("近日，平台在行业年会上获得年度优秀服务商称号。"));
        // The expected date is computed from the millisecond timestamp 1700000000000 with the
        // yyyy-MM-dd HH:mm pattern when the test runs, rather than hard-coded, so it follows the
        // time zone the test runs in.
        assertTrue(texts.contains(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(1700000000000L))));

        Session.tap(act, R.id.item_view);
        Intent page = Host.nextScreen(act);
        assertEquals(WebViewMarkAct.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").endsWith("/api/find/news_details?id=101"));
        assertEquals(FIRST, page.getStringExtra("title"));
    }

    @Test
    public void loadingMoreAppendsThePageAndARefreshStartsOver() {
        MessageActivity act = Robolectric.buildActivity(MessageActivity.class,
                new Intent().putExtra("class_id", 1)).setup().get();
        Backend.idleUntil(() -> InfoScreens.texts(act).contains(FIRST));
        View list = act.findViewById(R.id.recycler_view);

        InfoScreens.pushUp(list);
        // The count argument waits for the second request to the path; the first was the initial
        // load.
        assertEquals("2", Session.awaitSent(backend, "/api/find/news", 2).get("page"));
        // Page 2 gets the same answer back, so after appending, the first title appears twice.
        // After the refresh it must appear exactly once, which shows the list was replaced rather
        // than added to.
        Backend.idleUntil(() -> Collections.frequency(InfoScreens.texts(act), FIRST) == 2);

        InfoScreens.pullDown(list);
        assertEquals("1", Session.awaitSent(backend, "/api/find/news", 3).get("page"));
        Backend.idleUntil(() -> Collections.frequency(InfoScreens.texts(act), FIRST) == 1);
    }

    @Test
    public void withoutAKindItIsIndustryNewsAndARefusalIsShown() throws Exception {
        Backend own = new Backend(folder.getRoot());
        own.before();
        try {
            own.answer("api/find/news", "{\"code\":500,\"message\":\"暂无资讯\",\"data\":[]}");
            MessageActivity act = Robolectric.buildActivity(MessageActivity.class).setup().get();
            assertEquals("行业资讯", InfoScreens.text(act, R.id.title_name));
            // Without a class_id extra the request still carries class_id, as "0".
            assertEquals("0", Session.awaitSent(own, "/api/find/news").get("class_id"));
            Backend.idleUntil(() -> ShadowToast.showedToast("暂无资讯"));
        } finally {
            own.after();
        }
    }

    @Test
    public void theNewsScreenListsTheKindItIsOpenedWith() {
        NewsAct act = Robolectric.buildActivity(NewsAct.class, new Intent().putExtra("class_id", 2)).setup().get();
        assertEquals("资讯", InfoScreens.text(act, R.id.actionbar_tv_title));
        assertEquals("2", Session.awaitSent(backend, "/api/find/news").get("class_id"));
        Backend.idleUntil(() -> InfoScreens.texts(act).contains("新版本上线：消息中心全面升级"));
        Session.tap(act, R.id.actionbar_ll_left);
        assertTrue(act.isFinishing());
    }
}
