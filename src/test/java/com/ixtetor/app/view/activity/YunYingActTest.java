/*
 * Drives the takeaway calculator flow: the YunYingAct home card, the YunYingJisuanAct input form,
 * the pay check and YunYingJiLuAct records, with SelectPayActivity in between when no order is
 * paid. The helpers fill the form by typing into views found by id under the decor view. `json`
 * reads the JSON strings that the submission sends under bracketed keys. RunTimeBean.order_no is
 * static and the login outlives a test, so both are cleared before and after each test. The
 * calculator checks its inputs in a fixed order and sends no pay request until all pass.
 */
package com.ixtetor.app.view.activity;

import static com.ixtetor.app.view.activity.ScreenSupport.tap;
import static com.ixtetor.app.view.activity.ScreenSupport.assertShows;
import static com.ixtetor.app.view.activity.ScreenSupport.awaitRequest;
import static com.ixtetor.app.view.activity.ScreenSupport.count;
import static com.ixtetor.app.view.activity.ScreenSupport.params;
import static com.ixtetor.app.view.activity.ScreenSupport.row;
import static com.ixtetor.app.view.activity.ScreenSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixtetor.app.R;
import com.ixtetor.app.SelectPayActivity;
import com.ixtetor.app.home.activity.BrandJoinDetailActivity;
import com.ixtetor.app.home.activity.HomeStoreListActivity;
import com.ixtetor.app.app.RunTimeBean;
import com.ixtetor.app.bean.PayActBean;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Host;
import com.ixtetor.app.view.widget.YunYingView;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The takeaway-shop pricing calculator (运营): home card, inputs, pay check, records. */
@RunWith(RobolectricTestRunner.class)
public class YunYingActTest {

    @Rule
    public Backend backend = new Backend(ScreenSupport.shippedDataCopy());

    @After
    public void forgetTheUserAndTheOrder() { // SharedInfo and RunTimeBean outlive the test
        ScreenSupport.logOut();
        RunTimeBean.order_no = "";
    }

    @Before
    public void nobodyLoggedInAndNoOrderPending() {
        ScreenSupport.logOut();
        RunTimeBean.order_no = "";
    }

    /** YunYingAct as the home page's 运营 card opens it. */
    private YunYingAct openHomeCard() {
        Intent intent = new Intent().putExtra("url", "http://shop.example/api/Article/article_show_h5?article_id=45")
                .putExtra("title", "悬赏攻略");
        YunYingAct act = Robolectric.buildActivity(YunYingAct.class, intent).setup().get();
        ScreenSupport.awaitShown(act, "川味小厨外卖店", "9.9");
        return act;
    }

    /**
     * Waits for the category 快餐, because choosing a category row needs the category list to be
     * loaded.
     */
    private static YunYingJisuanAct waitForCategories(YunYingJisuanAct act) {
        ScreenSupport.awaitShown(act, "快餐");
        return act;
    }

    /** Adds one dish group with one dish to a group list of the calculator. */
    private static void addDish(YunYingView groups, View addGroupButton, String cate, String dish, String cost,
                                String profit) {
        tap(addGroupButton);
        ViewGroup list = (ViewGroup) groups.getChildAt(0);
        View group = list.getChildAt(list.getChildCount() - 1);
        type(group, R.id.pinlei, cate);
        tap(group.findViewById(R.id.add_group));
        View dishRow = ((ViewGroup) group.findViewById(R.id.ll_main)).getChildAt(0);
        type(dishRow, R.id.caiming, dish);
        type(dishRow, R.id.chenben, cost);
        type(dishRow, R.id.lirun, profit);
    }

    /**
     * Inputs without suffix belong to the first platform and those ending in 1 to the second. For
     * example, pingtaichouyong "0.1" becomes shopList[ele] rate and baodi1 "6" becomes
     * shopList[meituan] floors. canhefei and canhefei1 set lunchBoxFee for dinnerList and
     * foodList.
     */
    private static void fillShopInputs(YunYingJisuanAct act) {
        type(act.getWindow().getDecorView(), R.id.chaojihuiyuan, "1");
        type(act.getWindow().getDecorView(), R.id.peisongfei, "2");
        type(act.getWindow().getDecorView(), R.id.pingtaichouyong, "0.1");
        type(act.getWindow().getDecorView(), R.id.baodi, "5");
        type(act.getWindow().getDecorView(), R.id.manjianhuodong, "3");
        type(act.getWindow().getDecorView(), R.id.chaojihuiyuan1, "1.5");
        type(act.getWindow().getDecorView(), R.id.peisongfei1, "2.5");
        type(act.getWindow().getDecorView(), R.id.pingtaichouyong1, "0.2");
        type(act.getWindow().getDecorView(), R.id.baodi1, "6");
        type(act.getWindow().getDecorView(), R.id.canhefei, "1");
        type(act.getWindow().getDecorView(), R.id.canhefei1, "0.5");
    }

    /** A calculator with a category, every input and one dish in each list: ready to submit. */
    private static void fillEverything(YunYingJisuanAct act) {
        View root = act.getWindow().getDecorView();
        View addDinner = act.findViewById(R.id.add_group); // found before any group adds its own
        View addFood = act.findViewById(R.id.add_group2);
        // Category row 0 is sent as cate_id "1".
        tap(row((RecyclerView) act.findViewById(R.id.recycler_view), 0));
        fillShopInputs(act);
        addDish(ScreenSupport.find(root, R.id.ll_main, YunYingView.class), addDinner, "盖饭", "鱼香肉丝饭", "8", "6");
        addDish(ScreenSupport.find(root, R.id.ll_main2, YunYingView.class), addFood, "小吃", "卤蛋", "1", "2");
    }

    /**
     * The value under `key` is itself a JSON text, parsed here into an object.
     */
    private static JsonObject json(Map<String, Object> request, String key) {
        return JsonParser.parseString((String) params(request).get(key)).getAsJsonObject();
    }

    @Test
    public void aPaidCalculationIsSubmittedAndTheRecordsOpenAndTheInputsComeBackNextTime() {
        YunYingAct home = openHomeCard();
        assertShows(home, "餐饮推荐", "外卖", "月销3000单的社区快餐店");
        tap(home.findViewById(R.id.item_view));
        Intent store = Host.nextScreen(home);
        assertEquals(BrandJoinDetailActivity.class.getName(), store.getComponent().getClassName());
        // The store id arrives as the string "21", while the category is an int under `cid`. The
        // store list below reads `cId` with a capital I.
        assertEquals("21", store.getStringExtra("id"));
        assertEquals(5, store.getIntExtra("cid", 0));
        tap(home.findViewById(R.id.more));
        Intent more = Host.nextScreen(home);
        assertEquals(HomeStoreListActivity.class.getName(), more.getComponent().getClassName());
        assertEquals(5, more.getIntExtra("cId", 0));
        assertEquals("餐饮", more.getStringExtra("title"));
        // The login comes only now because the calculator needs one, as the second test shows; the
        // store links above work without it.
        ScreenSupport.logIn();
        tap(home.findViewById(R.id.rl_main2));
        YunYingJisuanAct calc = waitForCategories((YunYingJisuanAct) Host.open(Host.nextScreen(home)).get());
        assertShows(calc, "快餐", "饮品", "烧烤");

        fillEverything(calc);
        tap(calc.findViewById(R.id.queding));
        // The pay check goes first with pay_type "0". With the shipped replies, the submission
        // then follows with order_on "JS10086", without passing through the pay screen.
        Map<String, Object> pay = awaitRequest(backend, "/api/Payi/calculationPay");
        assertEquals("0", params(pay).get("pay_type"));
        Map<String, Object> sent = awaitRequest(backend, "/api/Calculation/index");
        assertEquals("POST", sent.get("method"));
        assertEquals("1", params(sent).get("cate_id"));
        assertEquals("JS10086", params(sent).get("order_on"));
        JsonObject ele = json(sent, "shopList[ele]");
        assertEquals(0.1, ele.get("rate").getAsDouble(), 0);
        assertEquals(3, ele.get("reduce").getAsInt());
        assertEquals(6, json(sent, "shopList[meituan]").get("floors").getAsInt());
        JsonObject dinner = json(sent, "dealList[dinnerList]");
        assertEquals("1", dinner.get("lunchBoxFee").getAsString());
        JsonObject dish = dinner.getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("盖饭", dish.get("cate").getAsString());
        assertEquals("鱼香肉丝饭", dish.getAsJsonArray("list").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals("0.5", json(sent, "dealList[foodList]").get("lunchBoxFee").getAsString());
        // The dealList values are also readable as one dealList object holding foodList, besides
        // the separate bracketed keys.
        assertEquals("小吃", json(sent, "dealList").getAsJsonObject("foodList").getAsJsonArray("list")
                .get(0).getAsJsonObject().get("cate").getAsString());

        // After submitting, the calculator finishes and opens the records screen, which lists 4
        // entries from the shipped reply.
        Backend.idleUntil(calc::isFinishing);
        YunYingJiLuAct records = (YunYingJiLuAct) Host.open(Host.nextScreen(calc)).get();
        ScreenSupport.awaitShown(records, "饿了么：建议设置满30减5引流");
        assertShows(records, "我的记录");
        assertEquals(4, ((RecyclerView) records.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        // A new calculator refills the last inputs, including the dish groups, so values survive
        // across instances.
        YunYingJisuanAct again = Robolectric.buildActivity(YunYingJisuanAct.class).setup().get();
        assertEquals(0.1, Double.parseDouble(ScreenSupport.text(again, R.id.pingtaichouyong)), 0);
        assertEquals(6, Double.parseDouble(ScreenSupport.text(again, R.id.baodi1)), 0);
        assertEquals(0.5, Double.parseDouble(ScreenSupport.text(again, R.id.canhefei1)), 0);
        View dinner2 = ScreenSupport.find(again.getWindow().getDecorView(), R.id.ll_main, YunYingView.class);
        assertEquals("盖饭", ((TextView) dinner2.findViewById(R.id.pinlei)).getText().toString());
        assertEquals("鱼香肉丝饭", ((TextView) dinner2.findViewById(R.id.caiming)).getText().toString());
        View food2 = again.findViewById(R.id.ll_main2);
        assertEquals("卤蛋", ((TextView) food2.findViewById(R.id.caiming)).getText().toString());
    }

    @Test
    public void theCalculatorAndTheRecordsNeedALoginAndTheCalculatorEveryInput() {
        YunYingAct home = openHomeCard();
        tap(home.findViewById(R.id.rl_main2));
        assertEquals("尚未登录,请登录", ShadowToast.getTextOfLatestToast());
        // Logged out, the records button opens nothing, and the calculator button only toasts.
        tap(home.findViewById(R.id.message_btn));
        assertNull(Host.nextScreen(home));

        ScreenSupport.logIn();
        tap(home.findViewById(R.id.message_btn));
        assertEquals(YunYingJiLuAct.class.getName(), Host.nextScreen(home).getComponent().getClassName());

        YunYingJisuanAct calc = waitForCategories(Robolectric.buildActivity(YunYingJisuanAct.class).setup().get());
        View submit = calc.findViewById(R.id.queding);
        // The checks run in a fixed order, and each fix exposes the next: category, first-platform
        // inputs, second-platform delivery fee, dinner box fee, a missing dish group (message with
        // "!"), then an incomplete dish (message without "!").
        tap(submit);
        assertEquals("请选择品类信息", ShadowToast.getTextOfLatestToast());
        tap(row((RecyclerView) calc.findViewById(R.id.recycler_view), 1));
        tap(submit);
        assertEquals("请完善饿了么超级会员信息", ShadowToast.getTextOfLatestToast());
        fillShopInputs(calc);
        type(calc.getWindow().getDecorView(), R.id.peisongfei1, "");
        tap(submit);
        assertEquals("请完善美团配送信息", ShadowToast.getTextOfLatestToast());
        type(calc.getWindow().getDecorView(), R.id.peisongfei1, "2");
        type(calc.getWindow().getDecorView(), R.id.canhefei, "");
        tap(submit);
        assertEquals("请完善正餐餐盒费信息", ShadowToast.getTextOfLatestToast());
        type(calc.getWindow().getDecorView(), R.id.canhefei, "1");
        tap(submit);
        assertEquals("请先完善品类信息!", ShadowToast.getTextOfLatestToast());
        View addDinner = calc.findViewById(R.id.add_group);
        addDish(ScreenSupport.find(calc.getWindow().getDecorView(), R.id.ll_main, YunYingView.class), addDinner,
                "盖饭", "鱼香肉丝饭", "", "6");
        tap(submit);
        assertEquals("请先完善品类信息", ShadowToast.getTextOfLatestToast());
        // `settle()` lets pending work run before counting, so a late pay request would be
        // counted.
        ScreenSupport.settle();
        assertEquals(0, count(backend, "/api/Payi/calculationPay"));
    }

    @Test
    public void withoutAPaidOrderTheCalculatorGoesThroughThePayScreenThenSubmits() throws Exception {
        // This reply has status 0 and a new order number, so the calculator must go through
        // payment before submitting.
        backend.answer("api/Payi/calculationPay", "{\"code\":10000,\"message\":\"ok\",\"result\":{\"status\":0,"
                + "\"order_no\":\"JS20001\",\"payinfo\":\"{\\\"appid\\\":\\\"wx1\\\",\\\"prepayid\\\":\\\"p1\\\"}\"}}");
        ScreenSupport.logIn();
        ActivityController<YunYingJisuanAct> controller = Robolectric.buildActivity(YunYingJisuanAct.class).setup();
        YunYingJisuanAct calc = waitForCategories(controller.get());
        fillEverything(calc);
        tap(calc.findViewById(R.id.queding));
        // Instead of submitting, the calculator starts the pay screen with a PayActBean of
        // from-type 5; the count shows nothing was submitted yet.
        Intent next = Host.waitForStartedActivity(calc);
        assertEquals(0, count(backend, "/api/Calculation/index"));
        PayActBean bean = (PayActBean) next.getSerializableExtra("PayActBean");
        assertEquals(5, bean.getFromType());

        // Pausing and stopping the calculator before opening the pay screen reproduces leaving it
        // for that screen.
        controller.pause().stop();
        ActivityController<? extends android.app.Activity> payScreen = Host.open(next);
        SelectPayActivity pay = (SelectPayActivity) payScreen.get();
        assertShows(pay, "支付");
        tap(pay.findViewById(R.id.ll_wx));
        tap(pay.findViewById(R.id.pay_btn));
        Backend.idleUntil(() -> "JS20001".equals(RunTimeBean.order_no)); // the pay screen keeps the order
        // After choosing ll_wx and paying, the pay check is sent again with pay_type "1".
        assertEquals("1", params(ScreenSupport.lastRequest(backend, "/api/Payi/calculationPay")).get("pay_type"));

        payScreen.pause();
        // The calculator submits only when it is brought back. The submission then carries the
        // order number JS20001 that the pay screen stored in RunTimeBean, together with the dishes
        // entered earlier.
        controller.restart().start().resume();
        Map<String, Object> sent = awaitRequest(backend, "/api/Calculation/index");
        assertEquals("JS20001", params(sent).get("order_on"));
        assertTrue(params(sent).get("dealList[dinnerList]").toString().contains("鱼香肉丝饭"));
    }
}
