/*
 * Tests the project detail screen and two steps onward from it: from the borrower papers button
 * into the papers grid, then from the second paper into the image viewer. Each step waits for the
 * backend's answers instead of asserting at once.
 */
package com.ixtetor.app.view.activity;

import static com.ixtetor.app.view.activity.FinanceScreens.awaitSent;
import static com.ixtetor.app.view.activity.FinanceScreens.awaitShown;
import static com.ixtetor.app.view.activity.FinanceScreens.tap;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.AssetDetailsBean;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Session;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A project's detail with its tabs, the borrower's papers (相关资料) and one paper. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailActivityTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void showsTheLoanAndOpensTheBorrowersPapersOneByOne() {
        Session.loggedIn();
        // Only id and title are given here. The rate, term, amount and repayment figures checked
        // below can therefore only come from the project_details answer for id 8.
        AssetDetailsBean.DataBean project = new Gson().fromJson("{\"id\":\"8\",\"title\":\"新手专享标 第8期\"}",
                AssetDetailsBean.DataBean.class);
        ProductDetailActivity act = FinanceScreens.open(ProductDetailActivity.class, "assetDetailsBean", project);
        awaitShown(act, "标的详情", "借款信息", "保障措施", "出借记录", "新手专享标 第8期", "9.6%", "30天", "100000元",
                "到期还本付息");
        assertEquals("8", awaitSent(backend, "/api/project/project_details").get("id"));

        tap(act, R.id.borrower_img_btn);
        BorrowerImgShowAct papers = (BorrowerImgShowAct) FinanceScreens.follow(act);
        awaitShown(papers, "相关资料");
        RecyclerView grid = papers.findViewById(R.id.rcyview);
        // Waits until the grid's adapter holds both papers. Tapping earlier would find no view
        // holder for position 1.
        Backend.idleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2);
        FinanceScreens.settle();
        tap(grid.findViewHolderForAdapterPosition(1).itemView);
        ImgAct paper = (ImgAct) FinanceScreens.follow(papers);
        // Tapping position 1, the second of two papers, must open the viewer at 2/2, which counts
        // from one.
        awaitShown(paper, "2/2");
    }
}
