/*
 * Tests the nearby gas station screen in a tall configuration. The stations request is expected
 * only after a tap on the title's right button. Later requests come from the price filter and the
 * oil-type popup, each checked by the parameter it changes. A row's map button and the recharge
 * button are checked by the toast or the screen they lead to.
 */
package com.ixtetor.app.view.activity;

import static com.ixtetor.app.view.activity.TravelTesting.answered;
import static com.ixtetor.app.view.activity.TravelTesting.count;
import static com.ixtetor.app.view.activity.TravelTesting.next;
import static com.ixtetor.app.view.activity.TravelTesting.popup;
import static com.ixtetor.app.view.activity.TravelTesting.tapInRow;
import static com.ixtetor.app.view.activity.TravelTesting.text;
import static com.ixtetor.app.view.activity.TravelTesting.texts;
import static com.ixtetor.app.view.activity.TravelTesting.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.ixtetor.app.R;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Session;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Nearby gas stations. No location fix comes in the host, so the first load (sent from the
 * fix) never comes; the refresh button loads the stations without one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class NearbyGasStationActTest {

    /**
     * The endpoint path whose requests the tests count and read.
     */
    private static final String STATIONS = "/api/find/oil_local";

    @Rule
    public Backend backend = new Backend();

    @Test
    public void theStationsWaitForAFixAndARefreshLoadsThemWithoutOne() {
        NearbyGasStationAct screen = Robolectric.buildActivity(NearbyGasStationAct.class).setup().get();
        assertEquals("附近加油站", text(screen, R.id.title_name));
        // The condition is already true, so the call only lets pending work run before the zero
        // count is checked.
        Backend.idleUntil(() -> true);
        assertEquals(0, count(backend, STATIONS));

        Session.tap(screen, R.id.title_right_btn);
        // A refresh sends status "1".
        assertEquals("1", answered(backend, STATIONS).get("status"));
        assertTrue(texts(screen).containsAll(Arrays.asList("中国石化文三路加油站", "杭州市西湖区文三路100号", "1.2km",
                "￥7.35/L")));
    }

    @Test
    public void theFiltersReloadAndAStationOffersTheMapApps() {
        NearbyGasStationAct screen = Robolectric.buildActivity(NearbyGasStationAct.class).setup().get();
        Session.tap(screen, R.id.title_right_btn);
        answered(backend, STATIONS);
        Session.tap(screen, R.id.price_filter_btn);
        // The second request comes from the price filter and carries status "2".
        assertEquals("2", answered(backend, STATIONS, 2).get("status"));
        Session.tap(screen, R.id.oil_filter_btn);
        ListView types = popup().findViewById(R.id.listview);
        // Position 2 in the type popup is sent as type "E97" as the third request, and it relabels
        // the filter button.
        types.performItemClick(null, 2, 2);
        ShadowLooper.idleMainLooper();
        assertEquals("E97", answered(backend, STATIONS, 3).get("type"));
        assertEquals("97#汽油", text(screen, R.id.oil_filter_btn));

        tapInRow(screen, "中国石油天目山路加油站", R.id.map_btn);
        Session.tap(popup().findViewById(R.id.map_gaode));
        // With no Gaode map app installed in the host, choosing it only toasts.
        assertEquals("尚未安装高德地图", toast());
        Session.tap(screen, R.id.recharge_oilfees_btn);
        // The recharge button leads to the direct oil-card recharge screen.
        next(screen, OilCardStraightAct.class);
    }
}
