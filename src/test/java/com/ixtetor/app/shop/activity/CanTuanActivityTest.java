/*
 * Checks the screen for joining an open group: it is started with a Gson-built list of two groups
 * plus the order extras, lists each group's member and remaining count, and on a row tap starts
 * order confirmation for the tapped group. The cart, cart flag and group-buy ids pass through
 * unchanged, and only pintuangroup_id comes from the row.
 */
package com.ixtetor.app.shop.activity;

import static com.ixtetor.app.shop.ShopTesting.nextScreen;
import static com.ixtetor.app.shop.ShopTesting.tapRow;
import static com.ixtetor.app.shop.ShopTesting.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixtetor.app.R;
import com.ixtetor.app.shop.bean.ProductDetailBean2.ResultBean.GoodsInfoBean.PintuangroupListBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Joining an open group (CanTuanActivity, handed the goods' open groups by the goods detail). */
@RunWith(RobolectricTestRunner.class)
public class CanTuanActivityTest {

    @Test
    public void theOpenGroupsAreListedAndJoiningOneConfirmsTheOrderForThatGroup() {
        // The TypeToken keeps the element type, so Gson builds PintuangroupListBean items; the
        // list is then cast to Serializable to go in the intent as one extra.
        ArrayList<PintuangroupListBean> groups = new Gson().fromJson("["
                + "{\"pintuangroup_id\":\"71\",\"pintuangroup_avatar\":\"http://127.0.0.1/img/a1.png\","
                + "\"member_name\":\"张三\",\"pintuangroup_surplus\":\"2\"},"
                + "{\"pintuangroup_id\":\"72\",\"pintuangroup_avatar\":\"http://127.0.0.1/img/a2.png\","
                + "\"member_name\":\"王五\",\"pintuangroup_surplus\":\"1\"}]",
                new TypeToken<ArrayList<PintuangroupListBean>>() { }.getType());
        Intent intent = new Intent().putExtra("pintuanList", (Serializable) groups)
                .putExtra("cart_id", "101|1").putExtra("pintuan_id", "7").putExtra("ifcart", 0);
        CanTuanActivity screen = Robolectric.buildActivity(CanTuanActivity.class, intent).setup().get();

        assertTrue(texts(screen).containsAll(Arrays.asList("拼团列表", "张三", "还差2人", "王五", "还差1人")));
        // Tapping the second row must send its group id, 72, not the first row's 71.
        tapRow(screen.findViewById(R.id.recycler_view), "王五", R.id.item_view);
        Intent confirm = nextScreen(screen, ConfirmOrderAct.class);
        assertEquals("101|1", confirm.getStringExtra("cart_id"));
        assertEquals(0, confirm.getIntExtra("ifcart", -1));
        assertEquals("7", confirm.getStringExtra("pintuan_id"));
        assertEquals("72", confirm.getStringExtra("pintuangroup_id"));
    }
}
