/*
 * Opens AdRecordActivity, which posts to /api/promote/adv_exposure_data and shows four counts
 * under an update line with a date. An error code is shown as a toast instead. The second test
 * uses its own Backend over a temporary folder so that only its answer changes.
 */
package com.ixtetor.app.ad;

import static com.ixtetor.app.home.Screen.awaitSent;
import static com.ixtetor.app.home.Screen.awaitText;
import static com.ixtetor.app.home.Screen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixtetor.app.testing.Backend;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Ad exposure data. */
@RunWith(RobolectricTestRunner.class)
public class AdRecordActivityTest {

    @Rule
    public Backend backend = new Backend();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void theScreenShowsTodaysFourExposureCounts() {
        AdRecordActivity screen = Robolectric.buildActivity(AdRecordActivity.class).setup().get();
        // The counts arrive asynchronously, so the test waits for the first one to appear.
        awaitText(screen.getWindow().getDecorView(), "1280");
        assertEquals("POST", awaitSent(backend, "/api/promote/adv_exposure_data").get("method"));
        // The expected line is built from the current date, so the test passes on any day only if
        // the screen shows today's date with (今天).
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertTrue(texts(screen).containsAll(Arrays.asList("数据", "更新时间" + today + "(今天)", "1280", "860", "300", "120")));
    }

    @Test
    public void anotherCodeShowsItsMessage() throws Exception {
        Backend own = new Backend(folder.newFolder("data"));
        own.before();
        try {
            // Code 30004 is not success, so the screen toasts the answer's message.
            own.answer("api/promote/adv_exposure_data", "{\"code\":30004,\"message\":\"暂无广告数据\"}");
            Robolectric.buildActivity(AdRecordActivity.class).setup();
            Backend.idleUntil(() -> ShadowToast.showedToast("暂无广告数据"));
        } finally {
            own.after();
        }
    }
}
