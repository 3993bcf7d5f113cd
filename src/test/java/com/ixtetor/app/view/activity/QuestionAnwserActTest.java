/*
 * Tests the FAQ screen and its per-category answer screen against the Backend rule. When logged
 * in, the list screen asks problem_class for the categories and problem with is_common 1 for the
 * common questions. Tapping a category passes its class_id and title to the detail screen, which
 * asks problem again for that class. Each question row expands and collapses its own answer
 * independently of the others. When logged out, only the categories are requested and a login
 * timeout toast shows. Every test ends logged out.
 */
package com.ixtetor.app.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.ixtetor.app.R;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Host;
import com.ixtetor.app.testing.Session;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Info job 5: FAQ categories and common questions (QuestionAnwserAct), a category's answers (QuestionAnwserDetaiAct). */
@RunWith(RobolectricTestRunner.class)
public class QuestionAnwserActTest {

    /**
     * Q1 and A1 are one question and its answer from the canned data. Whether A1 shows tells
     * whether that row is expanded.
     */
    private static final String Q1 = "如何修改登录密码？";
    private static final String A1 = "进入“我的-个人资料-修改密码”，输入旧密码和新密码即可。";

    @Rule
    public Backend backend = new Backend();

    @After
    public void logOut() {
        Session.loggedOut();
    }

    @Test
    public void categoriesAndCommonQuestionsShowAndACategoryOpensItsAnswers() {
        Session.loggedIn();
        QuestionAnwserAct act = Robolectric.buildActivity(QuestionAnwserAct.class).setup().get();
        assertEquals("问题解答", InfoScreens.text(act, R.id.title_name));
        Session.awaitAnswer(backend, "/api/user/problem_class");
        assertEquals("1", Session.awaitSent(backend, "/api/user/problem").get("is_common"));
        Backend.idleUntil(() -> InfoScreens.texts(act).contains(Q1));
        assertTrue(InfoScreens.texts(act).containsAll(Arrays.asList("账户问题", "支付问题", "订单问题", "忘记密码怎么办？")));
        // Answers start collapsed, so A1 must not show until its question is tapped.
        assertFalse(InfoScreens.texts(act).contains(A1));

        // Collects each row's item_view in the header recycler. Index 1 is the second category,
        // which the asserts below expect to be 支付问题 with class_id 2.
        List<View> categories = InfoScreens.inRows(act.findViewById(R.id.head_recycler), R.id.item_view);
        Session.tap(categories.get(1));
        Intent detail = Host.nextScreen(act);
        assertEquals(QuestionAnwserDetaiAct.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("class_id", 0));
        assertEquals("支付问题", detail.getStringExtra("title"));

        QuestionAnwserDetaiAct answers = (QuestionAnwserDetaiAct) Host.open(detail).get();
        assertEquals("支付问题", InfoScreens.text(answers, R.id.title_name));
        // The count 2 waits for the second problem request of this run; the first was the list
        // screen's common-questions request. This second request must carry class_id 2.
        assertEquals("2", Session.awaitAnswer(backend, "/api/user/problem", 2).get("class_id"));
        Backend.idleUntil(() -> InfoScreens.texts(answers).contains(Q1));
    }

    @Test
    public void eachQuestionOpensAndClosesItsOwnAnswer() {
        Session.loggedIn();
        QuestionAnwserAct act = Robolectric.buildActivity(QuestionAnwserAct.class).setup().get();
        Backend.idleUntil(() -> InfoScreens.texts(act).contains(Q1));
        ViewGroup list = act.findViewById(R.id.recycler_view);

        Session.tap(InfoScreens.inRows(list, R.id.title_view).get(0));
        assertTrue(InfoScreens.texts(act).contains(A1));
        // Opening a second question leaves the first one open, so both content views are VISIBLE.
        Session.tap(InfoScreens.inRows(list, R.id.title_view).get(1));
        assertEquals(Arrays.asList(View.VISIBLE, View.VISIBLE), answers(list));
        // Tapping the first question again collapses only that row, which gives GONE for row 0 and
        // VISIBLE for row 1.
        Session.tap(InfoScreens.inRows(list, R.id.title_view).get(0));
        assertEquals(Arrays.asList(View.GONE, View.VISIBLE), answers(list));
        assertFalse(InfoScreens.texts(act).contains(A1));
    }

    /**
     * Lists the visibility of each row's answer view in row order, so one list comparison checks
     * every row at once.
     */
    private static List<Integer> answers(ViewGroup list) {
        List<Integer> out = new java.util.ArrayList<>();
        for (View v : InfoScreens.inRows(list, R.id.content_view)) {
            out.add(v.getVisibility());
        }
        return out;
    }

    @Test
    public void withoutAUserOnlyTheCategoriesLoad() {
        Session.loggedOut();
        QuestionAnwserAct act = Robolectric.buildActivity(QuestionAnwserAct.class).setup().get();
        // With nobody logged in, the screen toasts a login timeout but still loads the categories.
        assertEquals("登陆超时，请重新登陆", ShadowToast.getTextOfLatestToast());
        Session.awaitAnswer(backend, "/api/user/problem_class");
        Backend.idleUntil(() -> InfoScreens.texts(act).contains("账户问题"));

        Robolectric.buildActivity(QuestionAnwserDetaiAct.class,
                new Intent().putExtra("class_id", 1).putExtra("title", "账户问题")).setup();
        Backend.idleUntil(() -> true);
        // The request log may hold only the categories request. The detail screen, opened logged
        // out with class_id 1, must not have sent problem.
        assertEquals(Arrays.asList("/api/user/problem_class"), Session.paths(backend));
        assertNull(Session.sent(backend, "/api/user/problem"));
    }
}
