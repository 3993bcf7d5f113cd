/*
 * Drives the ad slot flow in Robolectric against a Backend rule that records requests and answers
 * with canned data. The flow runs from the slot list to AdsetActivity, which collects dates, a
 * banner upload, an ad type with its content and an area, then hands a PayActBean2 to
 * AdsetPayActivity. The helpers act as a user: they tap views, fill dialogs and feed result
 * intents back through the shadow activity. Several of them idle the looper because uploads and
 * list binding finish later. The checks cover the order of the validation toasts, the content
 * chosen per type, and an area without districts.
 */
package com.ixtetor.app.ad;

import static com.ixtetor.app.home.Screen.awaitSent;
import static com.ixtetor.app.home.Screen.awaitText;
import static com.ixtetor.app.home.Screen.nextScreen;
import static com.ixtetor.app.home.Screen.row;
import static com.ixtetor.app.home.Screen.tap;
import static com.ixtetor.app.home.Screen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ixtetor.app.AdsetPayActivity;
import com.ixtetor.app.PayActBean2;
import com.ixtetor.app.R;
import com.ixtetor.app.home.Screen;
import com.ixtetor.app.mine.MyPublistListActivity;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.OwnData;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Renting an ad slot, from the slot list through the setup to payment. */
@RunWith(RobolectricTestRunner.class)
public class AdsetActivityTest {

    /**
     * Serves canned answers and records what each request sent, which awaitSent reads back.
     */
    @Rule
    public Backend backend = new Backend();
    /**
     * Holds the picture files that pickPhoto hands back as gallery results; JUnit removes them
     * after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void storageAndCameraAllowed() {
        // Granted before each test, so screens that check for storage or camera access find them
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @Test
    public void theSlotListOffersFreeSlotsAndOpensTheSetupOfOne() {
        // Without a fromType extra the list includes the category page slots, which the
        // recommended list below leaves out.
        AdClassifyActivity all = Robolectric.buildActivity(AdClassifyActivity.class).setup().get();
        RecyclerView list = all.findViewById(R.id.rcyview);
        awaitText(list, "分类页广告");
        // The slots are fetched with POST; awaitSent also waits until that request is logged.
        assertEquals("POST", awaitSent(backend, "/api/promote/ad_list").get("method"));
        assertTrue(texts(all).containsAll(Arrays.asList("广告分类", "首页banner广告", "￥50", "￥100", "剩余3个位置",
                "首页顶部轮播位", "2024-01-01后可推广", "剩余0个位置")));
        // The category page slot cannot be rented, so its status button is disabled, while the
        // banner's status opens the setup.
        assertFalse(row(list, "分类页广告").findViewById(R.id.tv_status).isEnabled());
        tap(row(list, "首页banner广告").findViewById(R.id.tv_status));
        // The slot id travels as the int extra AdID; the default of -1 makes a missing extra fail
        // the check.
        assertEquals(1, nextScreen(all, AdsetActivity.class).getIntExtra("AdID", -1));

        // With fromType 1 the same screen shows the recommended list, with another title and
        // without the category page slot.
        AdClassifyActivity recommended = Robolectric.buildActivity(AdClassifyActivity.class,
                new Intent().putExtra("fromType", 1)).setup().get();
        awaitText(recommended.findViewById(R.id.rcyview), "首页banner推荐位");
        List<String> shown = texts(recommended);
        assertTrue(shown.containsAll(Arrays.asList("推荐推广", "首页banner广告")));
        assertFalse(shown.contains("分类页广告"));
    }

    @Test
    public void theSetupChecksDatesBannerAndTypeThenGoesToPaymentForAProduct() throws Exception {
        // The setup for slot 1 loads the area tree on start, and the address picker later reads
        // it.
        AdsetActivity screen = Robolectric.buildActivity(AdsetActivity.class, new Intent().putExtra("AdID", 1)).setup().get();
        Map<String, Object> areas = awaitSent(backend, "/api/Area/area_app");
        assertEquals("POST", areas.get("method"));

        // Apply runs its checks in a fixed order: time first, then banner, then ad type. Each step
        // below clears one check and reveals the next toast.
        tap(screen.findViewById(R.id.tv_apply));
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
        // Picker months are zero based, so month 0 is January and this sets 2030-01-10 as the
        // start.
        pickDate(screen, R.id.ll_starttime, 2030, 0, 10);
        // An end date before the start is refused with a toast, and the end field keeps its
        // placeholder.
        pickDate(screen, R.id.ll_endtime, 2030, 0, 5);
        assertEquals("到期时间不能晚于开始时间", ShadowToast.getTextOfLatestToast());
        assertEquals("0000-00-00", text(screen, R.id.tv_endtime));
        pickDate(screen, R.id.ll_endtime, 2030, 0, 20);
        // The shown date is not zero padded: January 20 becomes 2030-1-20.
        assertEquals("2030-1-20", text(screen, R.id.tv_endtime));

        tap(screen.findViewById(R.id.tv_apply));
        assertEquals("请上传banner图", ShadowToast.getTextOfLatestToast());
        tap(screen.findViewById(R.id.tv_selectpicture));
        // The banner picker uses request code 101; the content picture grid later uses 100.
        pickPhoto(screen, 101);
        // The picked file is uploaded as the multipart part named file.
        assertTrue(((Map<?, ?>) awaitSent(backend, "/api/common/upload").get("files")).containsKey("file"));
        // The upload answers later, so apply is retried until the banner toast stops appearing.
        applyOnceTheBannerIsIn(screen);
        assertEquals("请选择广告类型", ShadowToast.getTextOfLatestToast());
        // Index 3 of the four type rows is the product type, which shows the product row.
        chooseType(screen, 3);
        assertEquals("商品", text(screen, R.id.tv_selectAdType));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_product).getVisibility());
        tap(screen.findViewById(R.id.ll_product));
        ShadowActivity.IntentForResult products = Screen.nextForResult(screen);
        assertEquals(SelectProductListActivity.class.getName(), products.intent.getComponent().getClassName());
        // Stands in for the product list returning its choice: the setup keeps pro_id as the
        // content and shows pro_name.
        shadowOf(screen).receiveResult(products.intent, Activity.RESULT_OK,
                new Intent().putExtra("pro_id", 301).putExtra("pro_name", "有机大米 5kg"));
        assertEquals("已选：有机大米 5kg", text(screen, R.id.tv_product));

        tap(screen.findViewById(R.id.select_address));
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        // The wheels are collected in view order. Moving the third one to value 1 changes the
        // district, which gives the text and area id 110108 checked below.
        collect(picker.getWindow().getDecorView(), wheels);
        wheels.get(2).setValue(1);
        Screen.tapText(picker.getWindow().getDecorView(), "确定");
        assertEquals("北京市北京市海淀区", text(screen, R.id.tv_selectAddress));

        tap(screen.findViewById(R.id.tv_apply));
        // Apply now passes every check and starts the payment screen, with the setup as the
        // serializable PayActBean extra.
        PayActBean2 pay = (PayActBean2) nextScreen(screen, AdsetPayActivity.class).getSerializableExtra("PayActBean");
        assertEquals("1", pay.getAd_position_id());
        assertEquals("110108", pay.getArea_id());
        assertEquals(3, pay.getAdType());
        assertEquals("http://127.0.0.1/img/upload1.png", pay.getBanner());
        assertEquals("301", pay.getContent());
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        // The times are Unix seconds at local midnight of the picked days. The expected values are
        // therefore parsed in the default zone and their milliseconds divided by 1000.
        assertEquals(String.valueOf(day.parse("2030-01-10").getTime() / 1000), pay.getStart_time());
        assertEquals(String.valueOf(day.parse("2030-01-20").getTime() / 1000), pay.getEnd_time());
        assertEquals("支付", pay.getTitle());

        // The finish button leads to the ad record screen.
        tap(screen.findViewById(R.id.finish_btn));
        nextScreen(screen, AdRecordActivity.class);
    }

    @Test
    public void theContentFollowsTheAdTypeAndABadLinkIsDropped() throws Exception {
        // Slot 3 makes the content checks run on another slot id than the first test.
        AdsetActivity screen = Robolectric.buildActivity(AdsetActivity.class, new Intent().putExtra("AdID", 3)).setup().get();
        pickDate(screen, R.id.ll_starttime, 2030, 0, 10);
        pickDate(screen, R.id.ll_endtime, 2030, 0, 20);
        tap(screen.findViewById(R.id.tv_selectpicture));
        pickPhoto(screen, 101);
        applyOnceTheBannerIsIn(screen);

        // Type 0 is the link type, and its row ll_line appears.
        chooseType(screen, 0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_line).getVisibility());
        // A text that is not a web address is dropped: the payment screen still opens but carries
        // null content.
        enterLink(screen, "不是网址");
        tap(screen.findViewById(R.id.tv_apply));
        assertNull(payment(screen).getContent());
        enterLink(screen, "http://www.example.com/shop");
        tap(screen.findViewById(R.id.tv_apply));
        assertEquals("http://www.example.com/shop", payment(screen).getContent());

        // Type 2 asks for one of the user's posts, picked on MyPublistListActivity opened with
        // fromType 2.
        chooseType(screen, 2);
        tap(screen.findViewById(R.id.ll_invitation));
        ShadowActivity.IntentForResult posts = Screen.nextForResult(screen);
        assertEquals(MyPublistListActivity.class.getName(), posts.intent.getComponent().getClassName());
        assertEquals(2, posts.intent.getIntExtra("fromType", 0));
        shadowOf(screen).receiveResult(posts.intent, Activity.RESULT_OK,
                new Intent().putExtra("tzId", 120).putExtra("tzTitle", "九成新自行车转让"));
        assertEquals("九成新自行车转让", text(screen, R.id.tv_invitation));
        tap(screen.findViewById(R.id.tv_apply));
        // The post id 120 becomes the content as a string.
        assertEquals("120", payment(screen).getContent());

        // Type 1 shows a picture grid whose only cell at first is the add cell.
        chooseType(screen, 1);
        RecyclerView grid = screen.findViewById(R.id.rvc_piclist);
        Backend.idleUntil(() -> grid.getChildCount() == 1);
        tap(grid.getChildAt(0).findViewById(R.id.iv_picture));
        // The grid picker uses request code 100, apart from the banner's 101.
        pickPhoto(screen, 100);
        // This is the second upload, after the banner.
        awaitSent(backend, "/api/common/upload", 2);
        // The uploaded picture is added as a cell, so the grid grows to two.
        Backend.idleUntil(() -> grid.getChildCount() == 2);
        // an uploaded picture is not an add cell: tapping it opens nothing
        tap(grid.getChildAt(0).findViewById(R.id.iv_picture));
        assertNull(Screen.nextForResult(screen));
        tap(screen.findViewById(R.id.tv_apply));
        PayActBean2 pay = payment(screen);
        assertEquals(1, pay.getAdType());
        // One picture gives its URL followed by a comma.
        assertEquals("http://127.0.0.1/img/upload1.png,", pay.getContent());
    }

    @Test
    public void aCityWithoutDistrictsCanBePickedAndItsIdIsSent() throws Exception {
        // A separate OwnData replaces the area answer with a province whose only city has no
        // districts. Its before and after are called by hand because it is not a rule here.
        OwnData own = new OwnData();
        own.before();
        try {
            own.answer("api/Area/area_app", "{\"code\":10000,\"message\":\"成功\",\"result\":{\"area_list\":["
                    + "{\"area_id\":460000,\"area_name\":\"海南省\",\"child\":["
                    + "{\"area_id\":460300,\"area_name\":\"三沙市\",\"child\":null}]}]}}");
            own.shipped("api/common/upload");
            AdsetActivity screen = Robolectric.buildActivity(AdsetActivity.class, new Intent().putExtra("AdID", 1)).setup().get();
            awaitSent(own, "/api/Area/area_app");
            pickDate(screen, R.id.ll_starttime, 2030, 0, 10);
            pickDate(screen, R.id.ll_endtime, 2030, 0, 20);
            tap(screen.findViewById(R.id.tv_selectpicture));
            pickPhoto(screen, 101);
            applyOnceTheBannerIsIn(screen);
            chooseType(screen, 0);

            tap(screen.findViewById(R.id.select_address));
            // Confirming without moving any wheel picks the only province and city. With no
            // districts the text ends at the city, and the city's id is sent.
            Screen.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
            assertEquals("海南省三沙市", text(screen, R.id.tv_selectAddress));
            tap(screen.findViewById(R.id.tv_apply));
            assertEquals("460300", payment(screen).getArea_id());
        } finally {
            // Runs even when an assertion fails, so the next test starts from the shared backend's
            // state.
            own.after();
        }
    }

    /** Taps apply, as a user would again, until the uploaded banner has come back. */
    private static void applyOnceTheBannerIsIn(AdsetActivity screen) {
        // Each pass taps apply and idles. It stops once the latest toast is no longer the banner
        // one, that is, once the uploaded URL is in.
        Backend.idleUntil(() -> {
            screen.findViewById(R.id.tv_apply).performClick();
            return !"请上传banner图".equals(ShadowToast.getTextOfLatestToast());
        });
    }

    private static PayActBean2 payment(AdsetActivity screen) {
        return (PayActBean2) nextScreen(screen, AdsetPayActivity.class).getSerializableExtra("PayActBean");
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void pickDate(AdsetActivity screen, int row, int year, int month, int day) {
        tap(screen.findViewById(row));
        // The row opens a DatePickerDialog, which is fetched as the latest shown dialog.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Sets the date and confirms with the positive button as a user would, so the screen's
        // listener gets the year, zero-based month and day.
        dialog.updateDate(year, month, day);
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Picks "photo" in the sheet and hands back a picture as the system gallery would. */
    private void pickPhoto(AdsetActivity screen, int requestCode) throws Exception {
        // The choice sheet may appear only after a looper pass, so this waits until it shows with
        // its photo entry.
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.photo) != null
                && ShadowDialog.getLatestDialog().isShowing());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.photo));
        // The photo entry starts a gallery intent for result, and its request code tells which
        // picker is meant.
        ShadowActivity.IntentForResult gallery = Screen.nextForResult(screen);
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        assertEquals(requestCode, gallery.requestCode);
        // nanoTime keeps the names apart when one test picks several photos in the same folder.
        File photo = folder.newFile("ad" + System.nanoTime() + ".jpg");
        // A few bytes are enough, since the tests check the upload and not the picture.
        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        // The result is delivered against the gallery's own intent, so the activity gets the
        // matching request code.
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // One idle pass lets the screen handle the result and start the upload.
        Backend.idleUntil(() -> true);
    }

    private static void chooseType(AdsetActivity screen, int index) {
        tap(screen.findViewById(R.id.ll_selectAdType));
        // The type dialog holds a list; waiting until all four rows are bound lets one be clicked
        // by position.
        ListView types = Screen.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        Backend.idleUntil(() -> types.getChildCount() == 4);
        types.performItemClick(types.getChildAt(index), index, index);
        Backend.idleUntil(() -> true);
    }

    private static void enterLink(AdsetActivity screen, String link) {
        tap(screen.findViewById(R.id.ll_line));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Types into the dialog's text field and confirms with the positive button.
        Screen.find(dialog.getWindow().getDecorView(), EditText.class).setText(link);
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static void collect(View view, List<NumberPicker> out) {
        // Walks the view tree depth first, so the wheels come out in layout order.
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
