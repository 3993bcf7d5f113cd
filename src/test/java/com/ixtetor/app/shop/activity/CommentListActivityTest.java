/*
 * Checks a goods' comment list, opened with goods id 101. The first page is a GET for page 1 of
 * type 0, the all tag, and tapping a tag asks page 1 again with that tag's type, for example 3 for
 * the bad-comment tag. An empty answer shows the no-data panel and hides the list. last reads the
 * most recent evaluate request from the backend's record.
 */
package com.ixtetor.app.shop.activity;

import static com.ixtetor.app.shop.ShopTesting.requests;
import static com.ixtetor.app.shop.ShopTesting.tap;
import static com.ixtetor.app.shop.ShopTesting.texts;
import static com.ixtetor.app.shop.ShopTesting.waitForText;
import static com.ixtetor.app.shop.ShopTesting.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.ixtetor.app.R;
import com.ixtetor.app.shop.ShopTesting;
import com.ixtetor.app.testing.Backend;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A goods' comments (CommentListActivity, "id" goods id), filtered by the tags 全部/好评/中评/差评. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CommentListActivityTest {

    /**
     * The comment list path; every request counted or read here is filtered on it.
     */
    private static final String EVALUATE = "/api/goods/goods_evaluate";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Rule
    public Backend backend = new Backend();

    private static CommentListActivity open() {
        return Robolectric.buildActivity(CommentListActivity.class, new Intent().putExtra("id", "101")).setup().get();
    }

    /**
     * Assumes at least one request was sent; with none, sent.get(-1) fails with an index error
     * rather than an assertion.
     */
    private static Map<String, Object> last(Backend backend) {
        List<Map<String, Object>> sent = requests(backend, EVALUATE);
        return sent.get(sent.size() - 1);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void allCommentsShowFirstAndATagAsksForItsKind() {
        CommentListActivity screen = open();
        waitForText(screen, "保温效果很好，做工扎实。");
        // the shown tag is 全部, so the first page asks for all kinds (type 0)
        Map<String, Object> first = last(backend);
        assertEquals("GET", first.get("method"));
        Map<String, Object> params = (Map<String, Object>) first.get("params");
        assertEquals("101", params.get("goods_id"));
        assertEquals("1", params.get("page"));
        assertEquals("0", params.get("type"));
        assertTrue(texts(screen).containsAll(Arrays.asList("评论", "全部", "张三",
                "商家回复：感谢您的支持！", "王五", "物流很快，杯盖有点紧。")));
        // The spec text is joined to what comes before it with two spaces, so only the end of the
        // line is matched.
        assertTrue(texts(screen).stream().anyMatch(t -> t.endsWith("  银色 500ml")));

        // The click listener sits on the tag text's parent, so the tap goes there.
        tap((View) withText(screen.findViewById(R.id.taglayout), "差评").getParent());
        // The tag tap sends the second request; the params are read only after its loading dialog
        // closes.
        Backend.idleUntil(() -> requests(backend, EVALUATE).size() == 2);
        ShopTesting.waitForLoadingDialogs();
        params = (Map<String, Object>) last(backend).get("params");
        assertEquals("3", params.get("type"));
        assertEquals("1", params.get("page"));
    }

    @Test
    public void noCommentsShowTheEmptyPanel() throws Exception {
        Backend own = new Backend(folder.newFolder("data"));
        own.before();
        try {
            // An empty goods_eval_list, not an error code, is what must show the no-data panel.
            own.answer("api/goods/goods_evaluate", "{\"code\":10000,\"result\":{\"goods_eval_list\":[]}}");
            CommentListActivity screen = open();
            Backend.idleUntil(() -> screen.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, screen.findViewById(R.id.recycler_view).getVisibility());
        } finally {
            own.after();
        }
    }
}
