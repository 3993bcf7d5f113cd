/*
 * Drives the category directory screen through Robolectric against a scripted backend. One test
 * checks the GET to /api/job/cate, the categories and tags it draws, that tapping a tag opens
 * HomeStoreListActivity with that tag's id and title, and that pull-to-refresh asks again. The
 * other test serves answers of its own to check the empty and the refused cases.
 */
package com.ixtetor.app.home.activity;

import static com.ixtetor.app.home.Screen.awaitSent;
import static com.ixtetor.app.home.Screen.awaitText;
import static com.ixtetor.app.home.Screen.nextScreen;
import static com.ixtetor.app.home.Screen.pullToRefresh;
import static com.ixtetor.app.home.Screen.tapText;
import static com.ixtetor.app.home.Screen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixtetor.app.R;
import com.ixtetor.app.testing.Backend;

import java.util.Arrays;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The category directory. */
@RunWith(RobolectricTestRunner.class)
public class HomeFenleiActivityTest {

    @Rule
    public Backend backend = new Backend();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void theDirectoryListsCategoriesWithTheirTagsAndATagOpensItsPosts() {
        HomeFenleiActivity screen = Robolectric.buildActivity(HomeFenleiActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Waiting for a tag's text first means the category answer has arrived and been drawn
        // before the request and the texts are checked.
        awaitText(list, "全职");

        Map<String, Object> cate = awaitSent(backend, "/api/job/cate");
        assertEquals("GET", cate.get("method"));
        assertTrue(texts(screen).containsAll(Arrays.asList("分类", "二手交易", "数码", "家具", "招聘求职", "全职", "兼职")));

        tapText(list, "兼职");
        Intent posts = nextScreen(screen, HomeStoreListActivity.class);
        // The expected 22 must match the id this tag has in the default category answer.
        assertEquals(22, posts.getIntExtra("cId", 0));
        assertEquals("兼职", posts.getStringExtra("title"));

        pullToRefresh(list);
        // The count 2 waits for the second request to the same path, so the refresh must reload
        // rather than reuse the first answer.
        awaitSent(backend, "/api/job/cate", 2);
    }

    @Test
    public void anEmptyDirectoryShowsNoDataAndOtherCodesShowTheirMessage() throws Exception {
        // A separate Backend over its own folder lets this test set its own answers, and the
        // try/finally runs after() even when an assertion fails.
        Backend own = new Backend(folder.newFolder("data"));
        own.before();
        try {
            own.answer("api/job/cate", "{\"code\":10000,\"message\":\"成功\",\"result\":[]}");
            HomeFenleiActivity screen = Robolectric.buildActivity(HomeFenleiActivity.class).setup().get();
            // Code 10000 with an empty result must show the no-data view and hide the list.
            Backend.idleUntil(() -> screen.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, screen.findViewById(R.id.recycler_view).getVisibility());

            own.answer("api/job/cate", "{\"code\":30001,\"message\":\"分类维护中\"}");
            // A fresh activity is built so that it loads the second answer, and the message of
            // that non-success code is expected as a toast.
            Robolectric.buildActivity(HomeFenleiActivity.class).setup();
            Backend.idleUntil(() -> ShadowToast.showedToast("分类维护中"));
        } finally {
            own.after();
        }
    }
}
