/*
 * Opens the store share card with a store bean parsed by Gson from JSON and checks its texts, its
 * QR code image and the share menu behind the title's right button. The bean travels as the
 * storeInfo extra, so it has to be a type putExtra accepts.
 */
package com.ixtetor.app.shop.activity;

import static com.ixtetor.app.shop.ShopTesting.tap;
import static com.ixtetor.app.shop.ShopTesting.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.ixtetor.app.R;
import com.ixtetor.app.store.MyStoreInfo;
import com.ixtetor.app.testing.Backend;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** A store's share card (MyVisitingCardActivity, "storeInfo" from the store's home page). */
@RunWith(RobolectricTestRunner.class)
public class MyVisitingCardActivityTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void theCardShowsTheStoreWithItsQrCodeAndSharesASnapshot() {
        // Only the four fields the card uses are set; every other field keeps the value Gson
        // leaves when a key is absent.
        MyStoreInfo.ResultBean.StoreInfoBean store = new Gson().fromJson("{\"store_name\":\"好物旗舰店\","
                + "\"seller_name\":\"李四\",\"store_avatar\":\"http://127.0.0.1/img/store1.png\","
                + "\"share_store\":\"http://127.0.0.1/store/1\"}", MyStoreInfo.ResultBean.StoreInfoBean.class);
        MyVisitingCardActivity screen = Robolectric.buildActivity(MyVisitingCardActivity.class,
                new Intent().putExtra("storeInfo", store)).setup().get();

        assertTrue(texts(screen).containsAll(Arrays.asList("分享店铺", "好物旗舰店", "店主： 李四")));
        // The QR code must be a BitmapDrawable, or the cast fails, and its bitmap is 200 pixels
        // wide.
        BitmapDrawable qr = (BitmapDrawable) ((ImageView) screen.findViewById(R.id.qrcode_img)).getDrawable();
        assertNotNull(qr);
        assertEquals(200, qr.getBitmap().getWidth());

        tap(screen.findViewById(R.id.title_right_btn));
        // The title's right button opens a list dialog with exactly two entries.
        assertEquals(2, ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter().getCount());
    }
}
