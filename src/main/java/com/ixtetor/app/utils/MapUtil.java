/*
 * Starts driving routes in one of three map apps, each found by package name. Each open method
 * builds that app's URI and opens it with ACTION_VIEW. The is...Installed methods tell which apps
 * are present. A start latitude of 0 leaves the origin out, so the map app starts from its own
 * position.
 */
package com.ixtetor.app.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.ixtetor.app.service.MyApplication;

/**
 * Navigation through an installed map app (Baidu, Gaode or Tencent), by its URI scheme. A zero
 * start point means "from here".
 */
public class MapUtil {

    public static boolean isBaiduMapInstalled() {
        return isInstalled("com.baidu.BaiduMap");
    }

    public static boolean isGdMapInstalled() {
        return isInstalled("com.autonavi.minimap");
    }

    public static boolean isTencentMapInstalled() {
        return isInstalled("com.tencent.map");
    }

    private static boolean isInstalled(String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for an absent package, which maps to
            // false.
            MyApplication.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void openBaiDuNavi(Context context, double slat, double slon, String sname,
                                     double dlat, double dlon, String dname) {
        // Coordinates are given as gcj02 and names are joined in as they are. Only slat is tested,
        // so a slat of 0 drops slon and sname too.
        String uri = "baidumap://map/direction?" + (slat == 0 ? "" : "origin=latlng:" + slat + "," + slon
                + "|name:" + sname + "&") + "destination=latlng:" + dlat + "," + dlon + "|name:" + dname
                + "&mode=driving&coord_type=gcj02";
        open(context, uri);
    }

    public static void openGaoDeNavi(Context context, double slat, double slon, String sname,
                                     double dlat, double dlon, String dname) {
        String uri = "amapuri://route/plan/?" + (slat == 0 ? "" : "slat=" + slat + "&slon=" + slon + "&sname="
                + sname + "&") + "dlat=" + dlat + "&dlon=" + dlon + "&dname=" + dname + "&dev=0&t=0";
        open(context, uri);
    }

    public static void openTencentMap(Context context, double slat, double slon, String sname,
                                      double dlat, double dlon, String dname) {
        String uri = "qqmap://map/routeplan?type=drive" + (slat == 0 ? "" : "&from=" + sname + "&fromcoord="
                + slat + "," + slon) + "&to=" + dname + "&tocoord=" + dlat + "," + dlon;
        open(context, uri);
    }

    private static void open(Context context, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // NEW_TASK lets a non-Activity context start the map app.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
