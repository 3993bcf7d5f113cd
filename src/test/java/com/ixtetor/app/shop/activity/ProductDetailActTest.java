/*
 * Checks the goods detail screen for goods 101: the goods_detail_app request, the texts drawn from
 * its answer, and where its buttons lead. Every test starts signed out through ShopTesting.logout
 * and signs in with login only where a member is needed, which lets the signed-out test show that
 * buying, the cart and collecting open LoginAct without sending any request beyond the detail.
 * open waits for the store name, which shows the detail answer was drawn. Other tests cover the
 * group-buy buttons and the bargain bar reached with a bargain_id extra.
 */
package com.ixtetor.app.shop.activity;

import static com.ixtetor.app.shop.ShopTesting.lastParams;
import static com.ixtetor.app.shop.ShopTesting.nextScreen;
import static com.ixtetor.app.shop.ShopTesting.requests;
import static com.ixtetor.app.shop.ShopTesting.tap;
import static com.ixtetor.app.shop.ShopTesting.texts;
import static com.ixtetor.app.shop.ShopTesting.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.shop.ShopTesting;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.view.activity.LoginAct;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The goods detail (ProductDetailAct, opened from the goods lists with the goods id). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class ProductDetailActTest {

    /**
     * Detail request path; its goods_id parameter is expected as the string 101 whether the id
     * extra was a String or an int.
     */
    private static final String DETAIL = "/api/Goods/goods_detail_app";

    @Rule
    public Backend backend = new Backend();

    @Before
    public void signedOut() {
        ShopTesting.logout();
    }

    private static ProductDetailAct open(Intent intent) {
        ProductDetailAct screen = Robolectric.buildActivity(ProductDetailAct.class, intent).setup().get();
        waitForText(screen, "好物旗舰店");
        return screen;
    }

    @Test
    public void theGoodsIsShownAndCanBeBoughtOrPutInTheCart() {
        ShopTesting.login();
        ProductDetailAct screen = open(new Intent().putExtra("id", "101"));

        assertEquals("101", lastParams(backend, DETAIL).get("goods_id"));
        List<String> shown = texts(screen);
        // Passing the shown list as the message prints every drawn text when one is missing.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("保温杯 500ml 不锈钢", "24小时长效保温",
                "￥59.00", "￥89.00", "已售1203件", "商品评价(2)", "好评率100%", "小明", "保温效果很好，做工精细。",
                "商家回复：感谢您的支持！", "在售商品36件", "库存：320件", "免运费", "3")));

        tap(screen.findViewById(R.id.buy_now2));
        Intent order = nextScreen(screen, ConfirmOrderAct.class);
        // Buying now hands ConfirmOrderAct a cart_id of goods id and quantity joined by a bar,
        // 101|1, and ifcart 0; the default -1 would reveal a missing extra.
        assertEquals("101|1", order.getStringExtra("cart_id"));
        assertEquals(0, order.getIntExtra("ifcart", -1));

        // Adding to the cart sends goods 101 with quantity 1, shows the success toast, and the
        // cart badge then reads 4.
        tap(screen.findViewById(R.id.add_shopcart_btn));
        Backend.idleUntil(() -> ShadowToast.showedToast("加入购物车成功"));
        Map<String, Object> added = lastParams(backend, "/api/membercart/cart_add");
        assertEquals("101", added.get("goods_id"));
        assertEquals("1", added.get("quantity"));
        assertEquals("4", ((TextView) screen.findViewById(R.id.shop_cart_count)).getText().toString());
    }

    @Test
    public void buyingCollectingAndTheCartNeedASignedInMember() {
        // the web page's goods links pass the id as a number
        ProductDetailAct screen = open(new Intent().putExtra("id", 101));
        // The int id extra used by the web page's links still reaches the request as the string
        // 101.
        assertEquals("101", lastParams(backend, DETAIL).get("goods_id"));

        // Signed out, each of the four buttons opens LoginAct, and afterwards the detail request
        // is the only one the backend saw.
        for (int button : new int[] {R.id.buy_now2, R.id.add_shopcart_btn, R.id.collect_btn, R.id.gouwuche_btn}) {
            tap(screen.findViewById(button));
            nextScreen(screen, LoginAct.class);
        }
        assertEquals(1, backend.requests().size());

        // Once signed in, the first collect tap sends favorites_add; the second only toasts that
        // the goods is already collected, as the single favorites_add request shows.
        ShopTesting.login();
        tap(screen.findViewById(R.id.collect_btn));
        Backend.idleUntil(() -> ShadowToast.showedToast("收藏成功"));
        assertEquals("101", lastParams(backend, "/api/Memberfavorites/favorites_add").get("goods_id"));
        tap(screen.findViewById(R.id.collect_btn));
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(1, requests(backend, "/api/Memberfavorites/favorites_add").size());
        // With a member signed in, the cart icon opens the cart screen instead of LoginAct.
        tap(screen.findViewById(R.id.gouwuche_btn));
        nextScreen(screen, ShopCartActivity.class);
    }

    @Test
    public void aGroupBuyGoodsStartsOrJoinsAGroup() {
        ShopTesting.login();
        ProductDetailAct screen = open(new Intent().putExtra("id", "101"));
        // For a group-buy goods the start button shows the group price with its label, and the
        // group section is on screen.
        TextView start = screen.findViewById(R.id.pintuan_btn);
        assertTrue(start.isShown());
        assertEquals("￥49.00 发起拼团", start.getText().toString());
        assertTrue(screen.findViewById(R.id.pintuan_view).isShown());

        // Starting a group passes pintuan_id 7 and no group id; joining through cantuan_btn also
        // passes pintuangroup_id 71 of an existing group.
        tap(start);
        Intent order = nextScreen(screen, ConfirmOrderAct.class);
        assertEquals("7", order.getStringExtra("pintuan_id"));
        assertNull(order.getStringExtra("pintuangroup_id"));
        tap(screen.findViewById(R.id.cantuan_btn));
        order = nextScreen(screen, ConfirmOrderAct.class);
        assertEquals("7", order.getStringExtra("pintuan_id"));
        assertEquals("71", order.getStringExtra("pintuangroup_id"));
    }

    @Test
    public void aBargainGoodsShowsTheBargainBarAndBuysAtTheBargain() {
        ShopTesting.login();
        // A bargain_id extra is sent with the detail request and swaps the normal bottom bar for
        // the bargain bar showing the bargain price.
        ProductDetailAct screen = open(new Intent().putExtra("id", "101").putExtra("bargain_id", "5"));
        assertEquals("5", lastParams(backend, DETAIL).get("bargain_id"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bottom_bargain_view).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.botoom_nomal_view).getVisibility());
        assertEquals("￥19.90", ((TextView) screen.findViewById(R.id.product_price2)).getText().toString());

        // Continuing the bargain buys at it: ConfirmOrderAct gets bargain_id 5 together with
        // cart_id 101|1.
        tap(screen.findViewById(R.id.continue_bargain_btn));
        Intent order = nextScreen(screen, ConfirmOrderAct.class);
        assertEquals("5", order.getStringExtra("bargain_id"));
        assertEquals("101|1", order.getStringExtra("cart_id"));
    }
}
