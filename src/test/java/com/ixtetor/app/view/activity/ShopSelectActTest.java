/*
 * Robolectric tests of ShopSelectAct, which fetches categories (shop/product_class) and goods
 * (shop/product) on their own. The "id" extra becomes the goods request's class_id, and the "name"
 * extra is shown as the title. Picking a category from the 商城精选 popup retitles the screen and
 * fetches goods again for that class. Tapping a goods row opens ProductDetailAct with the product
 * id. With no categories the button toasts instead of opening the popup. With no goods the no-data
 * view is shown.
 */
package com.ixtetor.app.view.activity;

import static com.ixtetor.app.view.activity.ScreenSupport.assertShows;
import static com.ixtetor.app.view.activity.ScreenSupport.awaitRequest;
import static com.ixtetor.app.view.activity.ScreenSupport.count;
import static com.ixtetor.app.view.activity.ScreenSupport.item;
import static com.ixtetor.app.view.activity.ScreenSupport.params;
import static com.ixtetor.app.view.activity.ScreenSupport.tap;
import static com.ixtetor.app.view.activity.ScreenSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.ixtetor.app.R;
import com.ixtetor.app.shop.activity.ProductDetailAct;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Host;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Shop picks (商城精选): goods of a category, another category, a product. */
@RunWith(RobolectricTestRunner.class)
public class ShopSelectActTest {

    @Rule
    public Backend backend = new Backend(ScreenSupport.shippedDataCopy());

    private ShopSelectAct open(Intent intent) {
        ShopSelectAct act = Robolectric.buildActivity(ShopSelectAct.class, intent).setup().get();
        // Waits only until the category request is sent, not until it is answered; that is why the
        // popup tap below is retried.
        Backend.idleUntil(() -> count(backend, "/api/shop/product_class") == 1);
        return act;
    }

    @Test
    public void showsTheGoodsOfACategoryAnotherCategorysAndOpensAProduct() {
        ShopSelectAct act = open(new Intent().putExtra("id", 2).putExtra("name", "美食生鲜"));
        ScreenSupport.awaitShown(act, "蓝牙降噪耳机", "有机红富士苹果 5斤");
        assertShows(act, "商城精选", "美食生鲜", "￥299.0", "￥399.0", "￥39.9");
        Map<String, Object> sent = ScreenSupport.lastRequest(backend, "/api/shop/product");
        assertEquals("POST", sent.get("method"));
        // The int extra 2 is sent as the string "2"; page 1, order 0 and 12 per page are the other
        // values sent.
        assertEquals("2", params(sent).get("class_id"));
        assertEquals("1", params(sent).get("page"));
        assertEquals("0", params(sent).get("order"));
        assertEquals("12", params(sent).get("page_size"));

        // the categories come in on their own; a tap before them says "暂无精选", so tap again
        Backend.idleUntil(() -> {
            // Taps only while no popup exists: an early tap toasts 暂无精选, and idleUntil keeps
            // idling and retrying until the answered categories let a tap open the popup.
            if (shadowOf(Host.app()).getLatestPopupWindow() == null) {
                tap(act.findViewById(R.id.rb_shop_select));
            }
            return shadowOf(Host.app()).getLatestPopupWindow() != null;
        });
        PopupWindow categories = shadowOf(Host.app()).getLatestPopupWindow();
        ListView list = categories.getContentView().findViewById(R.id.listview);
        // Item 0 of the shipped categories is 数码家电.
        assertEquals("数码家电", list.getAdapter().getItem(0));
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals("数码家电", text(act, R.id.product_select_name));
        // Picking a category sends a second goods request, here with class_id 1.
        Backend.idleUntil(() -> count(backend, "/api/shop/product") == 2);
        assertEquals("1", params(ScreenSupport.lastRequest(backend, "/api/shop/product")).get("class_id"));

        tap(item((RecyclerView) act.findViewById(R.id.recycler_view), 0));
        Intent product = Host.nextScreen(act);
        assertEquals(ProductDetailAct.class.getName(), product.getComponent().getClassName());
        // The first goods row passes its id "101" to the product screen.
        assertEquals("101", product.getExtras().get("id"));
    }

    @Test
    public void withoutCategoriesOrGoodsTheScreenSaysSo() throws Exception {
        // Both answers are emptied before the screen is opened, so its first requests get them.
        backend.answer("api/shop/product_class", "{\"code\":200,\"message\":\"成功\",\"data\":[]}");
        backend.answer("api/shop/product", "{\"code\":200,\"message\":\"成功\",\"data\":[]}");
        ShopSelectAct act = open(new Intent());
        Backend.idleUntil(() -> act.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        // Without an "id" extra the goods request falls back to class_id "0".
        assertEquals("0", params(awaitRequest(backend, "/api/shop/product")).get("class_id"));
        tap(act.findViewById(R.id.rb_shop_select));
        // With an empty category list the button gives this toast instead of a popup.
        assertEquals("暂无精选", ShadowToast.getTextOfLatestToast());
    }
}
