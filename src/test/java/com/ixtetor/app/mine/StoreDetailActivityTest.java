package com.ixtetor.app.mine;

import static com.ixtetor.app.mine.MineTesting.awaitRequest;
import static com.ixtetor.app.mine.MineTesting.awaitText;
import static com.ixtetor.app.mine.MineTesting.awaitToast;
import static com.ixtetor.app.mine.MineTesting.login;
import static com.ixtetor.app.mine.MineTesting.next;
import static com.ixtetor.app.mine.MineTesting.param;
import static com.ixtetor.app.mine.MineTesting.tap;
import static com.ixtetor.app.mine.MineTesting.tapText;
import static com.ixtetor.app.mine.MineTesting.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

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

/** J21 of the mine area: a merchant's shop page, its posts by category, and following it. */
@RunWith(RobolectricTestRunner.class)
public class StoreDetailActivityTest {

    @Rule
    public MineTesting.OwnData backend = new MineTesting.OwnData();

    @Before
    public void setUp() {
        login();
    }

    @Test
    public void theShopShowsItsPostsByCategoryAndIsFollowed() {
        StoreDetailActivity shop = Robolectric.buildActivity(StoreDetailActivity.class,
                new Intent().putExtra("uid", "20001")).setup().get();
        awaitText(shop, "九成新自行车转让");
        assertEquals("20001", param(awaitRequest(backend, "user/shop_info"), "shop_uid"));
        assertEquals("小王便利店", text(shop, R.id.title_name));
        assertEquals("商家", text(shop, R.id.tv_identity));
        assertEquals("广东省深圳市南山区", text(shop, R.id.address_detail));
        Map<String, Object> list = awaitRequest(backend, "user/shop_list");
        assertEquals("20001", param(list, "shop_uid"));
        assertEquals("1", param(list, "cate_id"));
        assertEquals("1", param(list, "page"));
        assertEquals("15", param(list, "page_size"));

        tapText(shop, "九成新自行车转让");
        assertEquals("104", next(shop, BrandJoinDetailActivity.class).getStringExtra("id"));

        tapText(shop, "服务");
        assertEquals("4", param(awaitRequest(backend, "user/shop_list", 2), "cate_id"));

        ImageView star = shop.findViewById(R.id.title_right_btn);
        tap(star);
        Map<String, Object> follow = awaitRequest(backend, "user/guanzhu_user");
        assertEquals("20001", param(follow, "user_id"));
        assertEquals("1", param(follow, "type"));
        awaitToast("操作成功");
        Backend.idleUntil(() -> shadowOf(star.getDrawable()).getCreatedFromResId() == R.mipmap.mine_wdsc2_icon);
    }
}
