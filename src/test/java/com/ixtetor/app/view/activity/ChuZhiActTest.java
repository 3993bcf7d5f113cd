/*
 * Checks the customer-service screen ChuZhiAct. It waits for the contact texts, checks that they
 * were fetched by POST, then taps the second contact and expects a toast and the copied contact in
 * the clipboard.
 */
package com.ixtetor.app.view.activity;

import static com.ixtetor.app.view.activity.FinanceScreens.awaitShown;
import static com.ixtetor.app.view.activity.FinanceScreens.tap;
import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;

import com.ixtetor.app.R;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Host;
import com.ixtetor.app.utils.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The customer-service contacts (客服中心); a tap copies a contact. */
@RunWith(RobolectricTestRunner.class)
public class ChuZhiActTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void listsTheContactsAndATapCopiesOne() {
        ChuZhiAct act = FinanceScreens.open(ChuZhiAct.class);
        awaitShown(act, "客服中心", "储值、提现等问题请联系以下客服，点击即可复制联系方式。", "微信客服", "微信号：ixtetor_kf",
                "QQ客服", "QQ号：800123456", "工作时间：周一至周日 9:00-21:00");
        // The contact list is fetched by POST from this path.
        assertEquals("POST", FinanceScreens.lastRequest(backend, "/api/walletRecord/recharge").get("method"));

        PullToRefreshListView list = act.findViewById(R.id.kefu_listview);
        // Row 1 is the QQ contact. Only the number after "QQ号：" is expected in the clipboard, not
        // the whole line.
        tap(FinanceScreens.row(list, 1).findViewById(R.id.kefu_item_view));
        assertEquals("QQ号复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) Host.app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("800123456", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
