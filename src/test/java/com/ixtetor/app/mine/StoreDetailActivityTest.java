/*
 * Tests a shop page opened by uid. It waits for the first post, checks the shop info request and
 * the post list request for the first category, and follows a post to its detail. It then switches
 * to another category with a long answer to check that recycled rows drop the attribute line of
 * the post they showed before. Last, it follows the shop through the star in the title bar and
 * waits for the star image to change.
 */
package com.ixtetor.app.mine;

import static com.ixtetor.app.mine.MineTesting.awaitRequest;
import static com.ixtetor.app.mine.MineTesting.awaitText;
import static com.ixtetor.app.mine.MineTesting.awaitToast;
import static com.ixtetor.app.mine.MineTesting.login;
import static com.ixtetor.app.mine.MineTesting.next;
import static com.ixtetor.app.mine.MineTesting.param;
import static com.ixtetor.app.mine.MineTesting.row;
import static com.ixtetor.app.mine.MineTesting.tap;
import static com.ixtetor.app.mine.MineTesting.tapText;
import static com.ixtetor.app.mine.MineTesting.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.home.activity.BrandJoinDetailActivity;
import com.ixtetor.app.testing.Backend;

import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A merchant's shop page, its posts by category, and following it. */
@RunWith(RobolectricTestRunner.class)
public class StoreDetailActivityTest {

    @Rule
    public MineTesting.OwnData backend = new MineTesting.OwnData();

    @Before
    public void setUp() {
        login();
    }

    @Test
    public void theShopShowsItsPostsByCategoryAndIsFollowed() throws Exception {
        StoreDetailActivity shop = Robolectric.buildActivity(StoreDetailActivity.class,
                new Intent().putExtra("uid", "20001")).setup().get();
        awaitText(shop, "九成新自行车转让");
        // The uid extra is sent as shop_uid, both here and in the post list request.
        assertEquals("20001", param(awaitRequest(backend, "user/shop_info"), "shop_uid"));
        assertEquals("小王便利店", text(shop, R.id.title_name));
        assertEquals("商家", text(shop, R.id.tv_identity));
        assertEquals("广东省深圳市南山区", text(shop, R.id.address_detail));
        Map<String, Object> list = awaitRequest(backend, "user/shop_list");
        assertEquals("20001", param(list, "shop_uid"));
        // The first list loads category 1, page 1, with 15 posts per page.
        assertEquals("1", param(list, "cate_id"));
        assertEquals("1", param(list, "page"));
        assertEquals("15", param(list, "page_size"));

        tapText(shop, "九成新自行车转让");
        // The post's numeric id 104 reaches the detail as a String extra.
        assertEquals("104", next(shop, BrandJoinDetailActivity.class).getStringExtra("id"));

        // a long list: rows scrolled in again show no attribute line of the post they showed before
        StringBuilder posts = new StringBuilder();
        // Builds twelve posts with ids 200 to 211, of which only the first six carry attr_arr. For
        // example, i = 0 yields {"id":200,"title":"帖子0","attr_arr":{...}}, and i = 7 yields
        // {"id":207,"title":"帖子7"}.
        for (int i = 0; i < 12; i++) {
            posts.append(i == 0 ? "" : ",").append("{\"id\":").append(200 + i).append(",\"title\":\"帖子").append(i)
                    .append(i < 6 ? "\",\"attr_arr\":{\"attr_name\":\"价格\",\"attr_value\":\"300元\"}}" : "\"}");
        }
        backend.answer("api/user/shop_list", "{\"code\":10000,\"result\":{\"data\":[" + posts + "]}}");
        // The 服务 tab asks for category 4, as the next assertion checks.
        tapText(shop, "服务");
        assertEquals("4", param(awaitRequest(backend, "user/shop_list", 2), "cate_id"));
        awaitText(shop, "帖子0");
        RecyclerView rows = shop.findViewById(R.id.rcyview);
        for (int i = 1; i < 12; i++) {
            // Scrolling one row at a time makes the recycler reuse rows that showed posts with
            // attributes for the later posts that have none.
            rows.scrollToPosition(i + 1); // after the list's header
            awaitText(shop, "帖子" + i);
        }
        // The last post has no attr_arr, so its price field must be empty rather than keep a value
        // from a reused row.
        assertEquals("", ((TextView) row(shop, "帖子11").findViewById(R.id.join_price)).getText().toString());

        ImageView star = shop.findViewById(R.id.title_right_btn);
        tap(star);
        Map<String, Object> follow = awaitRequest(backend, "user/guanzhu_user");
        assertEquals("20001", param(follow, "user_id"));
        // Following sends the shop uid as user_id with type "1".
        assertEquals("1", param(follow, "type"));
        awaitToast("操作成功");
        // The star swaps to the followed icon only after the answer is handled, so this polls on
        // the drawable's resource id.
        Backend.idleUntil(() -> shadowOf(star.getDrawable()).getCreatedFromResId() == R.mipmap.mine_wdsc2_icon);
    }
}
