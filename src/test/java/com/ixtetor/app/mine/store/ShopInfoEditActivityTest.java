/*
 * Fills in and submits the shop-information form as a logged-in user, against a backend whose
 * answers each test scripts. One test submits a complete form and checks the exact POST fields,
 * the pending-review popup, and that a second submit carries the shop id the server returned.
 * Another taps submit with fields empty and checks that each missing field is named in form order.
 * A third attaches a picked picture and checks that a refusal from the server is toasted without
 * the popup.
 */
package com.ixtetor.app.mine.store;

import static com.ixtetor.app.testing.Session.awaitAnswer;
import static com.ixtetor.app.testing.Session.tap;
import static com.ixtetor.app.testing.Session.type;
import static com.ixtetor.app.testing.Shown.text;
import static com.ixtetor.app.testing.Shown.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.PopupWindow;

import com.ixtetor.app.R;
import com.ixtetor.app.testing.Host;
import com.ixtetor.app.testing.OwnData;
import com.ixtetor.app.testing.Session;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Creating the shop's information (name, owner, phone, address, intro). */
@RunWith(RobolectricTestRunner.class)
public class ShopInfoEditActivityTest {

    /**
     * Scripted backend: shipped and answer set how an endpoint replies, and requests lists what
     * arrived in order.
     */
    @Rule
    public OwnData backend = new OwnData();

    /**
     * Holds the picture file that the picker result points at; it is removed after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ShopInfoEditActivity screen;

    /**
     * Every test starts from a fresh, logged-in form.
     */
    @Before
    public void open() {
        Session.loggedIn();
        screen = Robolectric.buildActivity(ShopInfoEditActivity.class).setup().get();
    }

    /**
     * Fills all five required fields; the address is typed into qq_edit and, as the first test
     * shows, goes out as shop_qq.
     */
    private void fillIn() {
        type(screen, R.id.store_name_edit, "好物小店");
        type(screen, R.id.user_name_edit, "张三");
        type(screen, R.id.phone_num_edit, "13800000000");
        type(screen, R.id.qq_edit, "解放路1号");
        type(screen, R.id.intro_edit, "日用百货");
    }

    @Test
    public void aNewShopIsSentAndThePendingReviewPopupShows() throws Exception {
        backend.shipped("api/shop/user");
        assertEquals("商铺管理", text(screen, R.id.title_name));
        assertEquals("完成", text(screen, R.id.finish_btn));
        fillIn();
        tap(screen, R.id.finish_btn);
        // Waits until the first request to this path has been answered and returns the form it
        // carried.
        Map<String, Object> sent = awaitAnswer(backend, "/api/shop/user");
        assertEquals("POST", backend.requests().get(0).get("method"));
        assertEquals("shop-api.example", backend.requests().get(0).get("host"));
        // A TreeMap sorts the keys, so the comparison does not depend on the order the form was
        // built in. A new shop goes out with shop_id 1 and type 1, and the token t and uid 7
        // belong to the logged-in session.
        assertEquals("{shop_id=1, shop_intro=日用百货, shop_name=好物小店, shop_phone=13800000000, shop_qq=解放路1号,"
                + " token=t, type=1, uid=7, user_name=张三}", String.valueOf(new TreeMap<>(sent)));

        // The popup is attached to the application, so the latest popup is read from the
        // application's shadow.
        PopupWindow popup = shadowOf(Host.app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertTrue(texts(popup.getContentView()).contains("店铺信息已提交"));
        // open_btn closes the popup but leaves the form open for further edits.
        tap(popup.getContentView().findViewById(R.id.open_btn));
        assertFalse(popup.isShowing());
        assertFalse(screen.isFinishing());

        // a later submit carries the shop id that the server gave
        tap(screen, R.id.finish_btn);
        // Waits for the second answered request; its shop_id is the 12 from the first answer, not
        // the initial 1.
        assertEquals("12", awaitAnswer(backend, "/api/shop/user", 2).get("shop_id"));
    }

    @Test
    public void eachEmptyFieldIsNamedInTurnAndNothingIsSent() {
        // Messages and fields are in the order the form checks them. Each pass taps submit with
        // field i and later fields still empty, expects field i's message, and then fills field i.
        // For example, the first tap names the shop name, and after "x" is typed there, the next
        // tap names the owner.
        String[] messages = {"请输入店铺名称", "请输入您的真实姓名", "请输入手机号", "请输入详细地址", "请介绍下自己的店铺"};
        int[] fields = {R.id.store_name_edit, R.id.user_name_edit, R.id.phone_num_edit, R.id.qq_edit, R.id.intro_edit};
        for (int i = 0; i < fields.length; i++) {
            tap(screen, R.id.finish_btn);
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
            type(screen, fields[i], "x");
        }
        // Every tap stopped at a check, so the backend saw no request.
        assertTrue(backend.requests().isEmpty());
    }

    @Test
    public void aPickedShopPictureGoesWithTheFormAndARefusalIsShown() throws Exception {
        // Scripts a refusal with code 400, whose message must reach the user as a toast.
        backend.answer("api/shop/user", "{\"code\":400,\"message\":\"店铺名称已存在\"}");
        // The store icon opens a sheet; choosing photo closes it and starts a GET_CONTENT picker
        // for a result.
        tap(screen, R.id.store_icon);
        Dialog sheet = ShadowDialog.getLatestDialog();
        tap(sheet.findViewById(R.id.photo));
        assertFalse(sheet.isShowing());
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        // Three bytes are enough: the test only needs the file to exist under a known name.
        File picture = folder.newFile("shop.png");
        Files.write(picture.toPath(), new byte[] {1, 2, 3});
        // Returns the file's URI to the screen as if the user had picked it.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        fillIn();
        tap(screen, R.id.finish_btn);
        awaitAnswer(backend, "/api/shop/user");
        // The picture goes with the form as the multipart part file[0], under its file name.
        assertEquals("shop.png", ((Map<?, ?>) backend.requests().get(0).get("files")).get("file[0]"));
        assertEquals("店铺名称已存在", ShadowToast.getTextOfLatestToast());
        // On a refusal, no pending-review popup appears and the form stays open for another try.
        assertNull(shadowOf(Host.app()).getLatestPopupWindow());
        assertFalse(screen.isFinishing());
    }
}
