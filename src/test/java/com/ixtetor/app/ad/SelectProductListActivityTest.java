/*
 * Checks the product chooser. It asks for the first page of the member's goods and lists them. On
 * a tap it finishes with RESULT_OK and the product's id and name as extras, which the ad setup
 * reads. An empty goods list must show the no-data view and hide the list.
 */
package com.ixtetor.app.ad;

import static com.ixtetor.app.home.Screen.awaitSent;
import static com.ixtetor.app.home.Screen.awaitText;
import static com.ixtetor.app.home.Screen.params;
import static com.ixtetor.app.home.Screen.tapRow;
import static com.ixtetor.app.home.Screen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixtetor.app.R;
import com.ixtetor.app.testing.Backend;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Choosing the product of a product ad. */
@RunWith(RobolectricTestRunner.class)
public class SelectProductListActivityTest {

    /**
     * Answers the goods request with the default data, which holds the products named below.
     */
    @Rule
    public Backend backend = new Backend();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void myProductsListAndTheTappedOneGoesBackToTheSetup() {
        SelectProductListActivity screen = Robolectric.buildActivity(SelectProductListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Waiting for a row means the goods request has been answered and bound.
        awaitText(list, "土鸡蛋 30枚");
        Map<String, Object> goods = awaitSent(backend, "/api/member/goods_list");
        assertEquals("GET", goods.get("method"));
        // Paging starts at page 1 with 15 items per page.
        assertEquals("1", params(goods).get("page"));
        assertEquals("15", params(goods).get("page_size"));
        assertTrue(texts(screen).contains("商品列表"));

        tapRow(list, "有机大米 5kg");
        // The choice is returned by finishing with a result, not by starting another screen.
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent picked = shadowOf(screen).getResultIntent();
        // Product id 301 comes back as an int extra, and the setup turns it into the string
        // content.
        assertEquals(301, picked.getIntExtra("pro_id", 0));
        assertEquals("有机大米 5kg", picked.getStringExtra("pro_name"));
    }

    @Test
    public void noProductsShowNoData() throws Exception {
        // A second Backend over a fresh data folder with one overriding answer. Its before and
        // after are called by hand, and after runs even on failure.
        Backend own = new Backend(folder.newFolder("data"));
        own.before();
        try {
            own.answer("api/member/goods_list", "{\"code\":10000,\"message\":\"\",\"result\":{\"goods_list\":[]}}");
            SelectProductListActivity screen = Robolectric.buildActivity(SelectProductListActivity.class).setup().get();
            // The no-data view appears only after the answer comes in, so the test idles until it
            // is visible.
            Backend.idleUntil(() -> screen.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, screen.findViewById(R.id.recycler_view).getVisibility());
        } finally {
            own.after();
        }
    }
}
