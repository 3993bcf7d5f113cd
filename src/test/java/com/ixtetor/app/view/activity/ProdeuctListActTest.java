/*
 * Robolectric tests that drive the project list screen against the Backend rule's canned answers.
 * Each test logs in, opens the list, waits for texts to appear, taps a row or link, and then
 * follows the started activity to check the next screen and the request it sent. The outer
 * product_list holds one child per section, and each section holds its own ListView of projects,
 * so row lookups go through projects().
 */
package com.ixtetor.app.view.activity;

import static com.ixtetor.app.view.activity.FinanceScreens.awaitSent;
import static com.ixtetor.app.view.activity.FinanceScreens.awaitShown;
import static com.ixtetor.app.view.activity.FinanceScreens.tap;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.ixtetor.app.R;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Session;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The loan projects (出借), a project's detail (标的详情) and the ended ones (更多项目). */
@RunWith(RobolectricTestRunner.class)
public class ProdeuctListActTest {

    @Rule
    public Backend backend = new Backend();

    @Before
    public void logIn() {
        Session.loggedIn();
    }

    /**
     * Returns the inner project list of one section, which is the outer list's child at index
     * section. The settle call comes before getChildAt because getChildAt returns null for a row
     * that has not been laid out yet.
     */
    private static ListView projects(android.app.Activity act, int section) {
        ListView sections = act.findViewById(R.id.product_list);
        FinanceScreens.settle();
        return (ListView) sections.getChildAt(section).findViewById(R.id.myproduct_child_listview);
    }

    @Test
    public void listsTheOpenProjectsAndATapOpensTheProjectsDetail() {
        ProdeuctListAct act = FinanceScreens.open(ProdeuctListAct.class);
        awaitShown(act, "出借", "可出借", "新手专享标 第8期", "9.6%", "期限30天", "剩余35000元", "已结束");
        // The list request must carry the logged-in token "t".
        assertEquals("t", awaitSent(backend, "/api/project/project_list").get("token"));

        // Taps the first row of section 0. The detail request below must then carry id 8, so that
        // row has to be project 8 of the canned answer.
        tap(projects(act, 0).getChildAt(0));
        AssetDetailsAct detail = (AssetDetailsAct) FinanceScreens.follow(act);
        awaitShown(detail, "标的详情", "新手专享标 第8期", "9.6%", "出借期限：30天", "借款金额：100000元",
                "剩余金额：35000元", "还款方式：到期还本付息");
        assertEquals("8", awaitSent(backend, "/api/project/project_details").get("id"));
    }

    @Test
    public void moreOpensTheEndedProjects() {
        ProdeuctListAct act = FinanceScreens.open(ProdeuctListAct.class);
        awaitShown(act, "已结束");
        // The more link sits in the outer list's second child (index 1), the ended section.
        // Awaiting 已结束 first makes sure that section has been drawn before its child is looked up.
        tap(((ListView) act.findViewById(R.id.product_list)).getChildAt(1).findViewById(R.id.check_more_view));
        ProductMoreAct more = (ProductMoreAct) FinanceScreens.follow(act);
        awaitShown(more, "更多项目", "稳盈宝 第20期", "新手专享标 第7期");
    }
}
