/*
 * Wraps an AMap client to get one high-accuracy fix with an address. startLocate replaces any
 * earlier client. The listener method reports a good fix to the callback and then frees the
 * client; on an error or a null location it only logs and frees it.
 */
package com.ixtetor.app.utils;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * One location fix through AMap, with its address; the callback, set after startLocate, gets it
 * when it comes.
 */
public class LocationUtil implements AMapLocationListener {

    private AMapLocationClient client;
    private ILocationCallBack callBack;

    public interface ILocationCallBack {
        void callBack(String address, double lat, double lgt, AMapLocation aMapLocation);
    }

    public void setLocationCallBack(ILocationCallBack callBack) {
        this.callBack = callBack;
    }

    public void startLocate(Context context) {
        // Stops and destroys any earlier client, so one object never runs two requests at once.
        releaseClient();
        // The application context keeps the client from holding on to a screen.
        client = new AMapLocationClient(context.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        client.setLocationOption(option);
        client.setLocationListener(this);
        client.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // A non-zero error code marks a failed fix, and the callback is then not called.
        if (location == null || location.getErrorCode() != 0) {
            LogUtils.e("LocationUtil", location == null ? "no location" : location.getErrorInfo());
            releaseClient();
            return;
        }
        if (callBack != null) {
            callBack.callBack(location.getAddress(), location.getLatitude(), location.getLongitude(), location);
        }
        releaseClient();
    }

    private void releaseClient() {
        if (client != null) {
            client.stopLocation();
            client.onDestroy();
            client = null;
        }
    }
}
