package com.ixtetor.app.nohttp;

import android.app.Activity;

import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;

/**
 * The one request queue of the app: every screen hands its request here with its listener.
 */
public class CallServer {

    private static CallServer callServer;
    private final RequestQueue requestQueue;

    private CallServer() {
        requestQueue = NoHttp.newRequestQueue();
    }

    public synchronized static CallServer getRequestInstance() {
        if (callServer == null) {
            callServer = new CallServer();
        }
        return callServer;
    }

    /**
     * Runs the request; its answer reaches the listener through HttpResponseListener, which shows
     * a loading dialog when isLoading.
     */
    public <T> void add(Activity activity, int what, Request<T> request, HttpListener<T> callback,
                        boolean canCancel, boolean isLoading) {
        requestQueue.add(what, request, new HttpResponseListener<T>(activity, request, callback, canCancel,
                isLoading));
    }

    public void cancelAll() {
        requestQueue.cancelAll();
    }
}
