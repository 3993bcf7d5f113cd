/*
 * Checks the order evaluation screen: it loads the order's goods through the evaluate index
 * request, needs written words for every goods before saving, and sends the words and ratings as a
 * JSON array in the goods parameter with three store scores beside it. inRow finds a goods row's
 * own edit box or rating bar from the goods name, so text and ratings land in the intended row.
 * The second test uses a short screen and ten goods so rows are reused while scrolling, and checks
 * that each goods still sends the words typed for it.
 */
package com.ixtetor.app.shop.activity;

import static com.ixtetor.app.shop.ShopTesting.lastParams;
import static com.ixtetor.app.shop.ShopTesting.requests;
import static com.ixtetor.app.shop.ShopTesting.tap;
import static com.ixtetor.app.shop.ShopTesting.texts;
import static com.ixtetor.app.shop.ShopTesting.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.ixtetor.app.R;
import com.ixtetor.app.shop.ShopTesting;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.OwnData;

import java.util.Arrays;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Evaluating an order (ProductEvaluateActivity, "order_id"): a score and words per goods, three store scores. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ProductEvaluateActivityTest {

    /**
     * Save request path; an empty request list for it shows a submit was blocked before reaching
     * the backend.
     */
    private static final String SAVE = "/api/Memberevaluate/save";

    @Rule
    public Backend backend = new Backend();

    /** The view with this id in the goods row that shows this name. */
    private static View inRow(View list, String name, int id) {
        // Starts at the view showing the name, so the name must be on screen, and the id must lie
        // inside one of that view's ancestors.
        View row = ShopTesting.withText(list, name);
        // Stops at the nearest ancestor holding the id, which is that goods row rather than the
        // whole list, where every row has a view with the same id.
        while (row.findViewById(id) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(id);
    }

    @Test
    public void eachGoodsNeedsWordsThenTheScoresAreSentAndTheScreenCloses() throws Exception {
        ProductEvaluateActivity screen = Robolectric.buildActivity(ProductEvaluateActivity.class,
                new Intent().putExtra("order_id", "9001")).setup().get();
        View list = screen.findViewById(R.id.recycler_view);
        // Waiting on the second goods name shows both goods rows are bound before they are read.
        waitForText(list, "纯棉短袖T恤");
        assertEquals("9001", lastParams(backend, "/api/Memberevaluate/index").get("order_id"));
        assertTrue(texts(screen).containsAll(Arrays.asList("评价", "提交", "保温杯 500ml 不锈钢", "￥59.00", "x2",
                "￥39.90", "x1")));

        ((EditText) inRow(list, "保温杯 500ml 不锈钢", R.id.edit_content)).setText("很保温");
        // With words only for the first goods, submitting toasts a prompt naming the second goods
        // and sends no save request.
        tap(screen.findViewById(R.id.finish_btn));
        assertEquals("请输入纯棉短袖T恤商品评价内容", ShadowToast.getTextOfLatestToast());
        assertTrue(requests(backend, SAVE).isEmpty());

        ((EditText) inRow(list, "纯棉短袖T恤", R.id.edit_content)).setText("有点小");
        ((RatingBar) inRow(list, "纯棉短袖T恤", R.id.rb_1)).setRating(3);
        ((RatingBar) screen.findViewById(R.id.rb_3)).setRating(4);
        // With words for both, the second goods rated 3 and the store's rb_3 set to 4, submitting
        // saves and closes the screen.
        tap(screen.findViewById(R.id.finish_btn));
        Backend.idleUntil(screen::isFinishing);
        Map<String, Object> sent = lastParams(backend, SAVE);
        assertEquals("9001", sent.get("order_id"));
        // goods arrives as one JSON string; its entries follow the list order, each with good_id,
        // comment and score.
        JSONArray goods = new JSONArray((String) sent.get("goods"));
        assertEquals(2, goods.length());
        assertEquals("101", goods.getJSONObject(0).getString("good_id"));
        assertEquals("很保温", goods.getJSONObject(0).getString("comment"));
        // The first goods' bar was never touched, so it sends 5; the two untouched store bars
        // below send 5 as well.
        assertEquals(5, goods.getJSONObject(0).getInt("score"));
        assertEquals("103", goods.getJSONObject(1).getString("good_id"));
        assertEquals("有点小", goods.getJSONObject(1).getString("comment"));
        assertEquals(3, goods.getJSONObject(1).getInt("score"));
        // rb_3 feeds store_deliverycredit, the only store score changed here.
        assertEquals("4", sent.get("store_deliverycredit"));
        assertEquals("5", sent.get("store_desccredit"));
        assertEquals("5", sent.get("store_servicecredit"));
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void eachGoodsKeepsItsOwnWordsWhenRowsAreReused() throws Exception {
        // OwnData is started and stopped by hand with before and after; its answers replace the
        // index and save replies for this test only.
        OwnData own = new OwnData();
        own.before();
        try {
            // Ten goods with ids 200 to 209 and names 商品0 to 商品9, each costing 1.00 with a count
            // of 1.
            JSONArray order = new JSONArray();
            for (int i = 0; i < 10; i++) {
                order.put(new JSONObject().put("goods_id", "20" + i).put("goods_name", "商品" + i)
                        .put("goods_price", "1.00").put("goods_num", "1"));
            }
            own.answer("api/Memberevaluate/index", new JSONObject().put("code", 10000)
                    .put("result", new JSONObject().put("order_goods", order)).toString());
            own.answer("api/Memberevaluate/save", "{\"code\":10000,\"message\":\"评价成功\"}");
            ProductEvaluateActivity screen = Robolectric.buildActivity(ProductEvaluateActivity.class,
                    new Intent().putExtra("order_id", "9002")).setup().get();
            RecyclerView list = screen.findViewById(R.id.recycler_view);
            waitForText(list, "商品0");
            // Each goods is scrolled into view before typing, since on the 640dp screen not every
            // row exists at once and bound views are reused for other positions.
            for (int i = 0; i < 10; i++) {
                list.scrollToPosition(i);
                waitForText(list, "商品" + i);
                ((EditText) inRow(list, "商品" + i, R.id.edit_content)).setText("评价" + i);
            }
            tap(screen.findViewById(R.id.finish_btn));
            Backend.idleUntil(screen::isFinishing);
            // Each comment must match the words typed at its position, so words carried by a
            // reused row into another goods would fail here.
            JSONArray goods = new JSONArray((String) lastParams(own, SAVE).get("goods"));
            for (int i = 0; i < 10; i++) {
                assertEquals("评价" + i, goods.getJSONObject(i).getString("comment"));
            }
        } finally {
            own.after();
        }
    }
}
