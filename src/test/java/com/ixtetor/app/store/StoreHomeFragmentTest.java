/*
 * Tests a store's home fragment, hosted by StoreTesting in a bare screen whose intent carries
 * store_id 1. The fragment asks store_info for that store and shows its name, keeper, counts and
 * goods. Tapping a goods opens its detail, the share button passes the store info bean to the card
 * screen, and the back icon finishes the host. When store_info is refused there is no bean, so the
 * share button only shows a loading toast.
 */
package com.ixtetor.app.store;

import static com.ixtetor.app.shop.ShopTesting.lastParams;
import static com.ixtetor.app.shop.ShopTesting.nextScreen;
import static com.ixtetor.app.shop.ShopTesting.tap;
import static com.ixtetor.app.shop.ShopTesting.tapRow;
import static com.ixtetor.app.shop.ShopTesting.texts;
import static com.ixtetor.app.shop.ShopTesting.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;

import com.ixtetor.app.R;
import com.ixtetor.app.shop.activity.MyVisitingCardActivity;
import com.ixtetor.app.shop.activity.ProductDetailAct;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Host;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** A store's home page (StoreHomeFragment in a screen with "store_id"), its goods and its share card. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class StoreHomeFragmentTest {

    /**
     * Gives the refused-store test a fresh data folder for its own backend.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Rule
    public Backend backend = new Backend();

    @Test
    public void theStoreAndItsGoodsShowAndTheShareButtonOpensItsCard() {
        FragmentActivity host = StoreTesting.host(new StoreHomeFragment(), "1");
        // The keeper line appears once the store_info answer is bound.
        waitForText(host, "店主：李四");
        assertEquals("1", lastParams(backend, "/api/Store/store_info").get("store_id"));
        assertTrue(texts(host).containsAll(Arrays.asList("好物旗舰店", "在售商品36件  1280人关注",
                "保温杯 500ml 不锈钢", "￥59.00", "￥89.00", "已售1203件", "纯棉短袖T恤")));

        // Tapping the shirt's home_list_item_view opens its detail with goods id 103.
        tapRow(host.findViewById(R.id.recycler_view), "纯棉短袖T恤", R.id.home_list_item_view);
        assertEquals("103", nextScreen(host, ProductDetailAct.class).getStringExtra("id"));
        tap(host.findViewById(R.id.title_right_btn));
        // The card screen gets the whole store bean as a Serializable extra, including its
        // share_store link.
        MyStoreInfo.ResultBean.StoreInfoBean store = (MyStoreInfo.ResultBean.StoreInfoBean)
                nextScreen(host, MyVisitingCardActivity.class).getSerializableExtra("storeInfo");
        assertEquals("好物旗舰店", store.getStore_name());
        assertEquals("http://127.0.0.1/store/1", store.getShare_store());
        tap(host.findViewById(R.id.ic_back));
        assertTrue(host.isFinishing());
    }

    @Test
    public void aRefusedStoreShowsWhyAndHasNoCardToShare() throws Exception {
        Backend own = new Backend(folder.newFolder("data"));
        // Started and stopped by hand, with after() in finally. It answers store_info with error
        // code 10007 and a message, which the fragment shows as a toast.
        own.before();
        try {
            own.answer("api/Store/store_info", "{\"code\":10007,\"message\":\"店铺已关闭\"}");
            FragmentActivity host = StoreTesting.host(new StoreHomeFragment(), "1");
            Backend.idleUntil(() -> ShadowToast.showedToast("店铺已关闭"));
            // With no store info loaded, the share button shows a loading toast and starts no
            // screen.
            tap(host.findViewById(R.id.title_right_btn));
            assertEquals("店铺信息加载中", ShadowToast.getTextOfLatestToast());
            assertNull(Host.nextScreen(host));
        } finally {
            own.after();
        }
    }
}
